/*
 * Lets download code ask a screen to rebuild its file list, as DefaultDownloadReceiver does when a
 * download ends.
 */
package callback;

/** A screen whose list of catalog files is rebuilt when they change. */
public interface TranslationCallback {
    void loadTranslations();
}
