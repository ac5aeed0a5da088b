/*
 * Fetches the catalog on a background thread and, back on the main thread, either stores the items
 * in FileDown and rebuilds its list or shows an error message. Any failure in fetching or parsing
 * yields null, which is the only error signal.
 */
package tasks;

import android.os.AsyncTask;

import avm.androiddukkan.ism.R;
import avm.androiddukkan.ism.activty.FileDown;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import translation.TranslationItem;

/**
 * Reads the catalog, a JSON list of {"title", "fileName"}, and hands it to FileDown; each file is
 * downloaded from the catalog's folder.
 */
public class GetCatalog extends AsyncTask<Void, Void, List> {
    public static final String FOLDER = "http://downloads.example/mp3/";
    public static final String CATALOG = FOLDER + "catalog.json";

    private final FileDown activity;

    public GetCatalog(FileDown activity) {
        this.activity = activity;
    }

    @Override
    protected List doInBackground(Void... params) {
        try (InputStream in = new URL(CATALOG).openStream()) {
            // The \A delimiter makes the whole stream a single token, and an empty body throws,
            // which the catch turns into null.
            JSONArray catalog = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List items = new ArrayList();
            for (int i = 0; i < catalog.length(); i++) {
                JSONObject entry = catalog.getJSONObject(i);
                TranslationItem item = new TranslationItem(entry.getString("title"));
                item.fileName = entry.getString("fileName");
                // An entry with fileName "a.mp3" is downloaded from FOLDER + "a.mp3".
                item.url = FOLDER + item.fileName;
                items.add(item);
            }
            return items;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(List items) {
        // The screen may be gone by the time the fetch ends, and its views are then left
        // untouched.
        if (activity.destroyed) return;
        if (items == null) {
            activity.messageArea.setText(R.string.katalog_hatasi);
        } else {
            activity.translations = items;
            activity.loadTranslations();
        }
    }
}
