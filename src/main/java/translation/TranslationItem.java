/*
 * A plain data holder for one list row. fileName serves both as the stored active-file value and
 * as the saved file's name.
 */
package translation;

/** One row of the file list: a header, or a catalog file and where to download it. */
public class TranslationItem {
    public String title;
    public String fileName;
    public String url;
    public boolean isHeader;
    public boolean installed;
    public boolean active;

    public TranslationItem(String title) {
        this.title = title;
    }
}
