/*
 * Screen that lists catalog items in two groups, installed and available, and remembers which
 * installed item is active. An item counts as installed when a file with its fileName exists under
 * AnaMenu.dataDir + "mp3". onCreate sets up the banner and, when the stored counter is even, an
 * interstitial ad. It then builds the list adapter and starts the GetCatalog task.
 * loadTranslations rebuilds the adapter rows from the translations list and stores the active file
 * name in default SharedPreferences under "activeTranslation". onPause detaches the download
 * receiver and removes it from LocalBroadcastManager's internal maps by hand.
 */
package avm.androiddukkan.ism.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ItemClickListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.localbroadcastmanager.content.ReceiverRecord;

import avm.androiddukkan.ism.R;
import avm.androiddukkan.ism.srv.DefaultDownloadReceiver;

import ads.AdHelper;

import callback.TranslationCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import t5.InterstitialAd;

import tasks.GetCatalog;

import translation.InterstitialAdListener;
import translation.TranslationAdapter;
import translation.TranslationItem;

@SuppressLint({"InflateParams", "Override"})
public class FileDown extends BaseActivity implements TranslationCallback {
    public static String currentTitle = "";
    public ListView translationList;
    // Raw list of TranslationItem; loadTranslations does nothing with it while it is still null.
    public List translations;
    //prefs for active translation
    public SharedPreferences prefs;

    public LinearLayout adLayout = null;

    public TranslationAdapter adapter;
    public TextView messageArea;
    // Adapter rows in order: installed header, installed items, available header, not-installed
    // items.
    public ArrayList items;

    // Installed count from the last loadTranslations, so installed rows sit at indexes 1 through
    // downloadedCount.
    public int downloadedCount;

    // fileName of the active installed item, kept in step with the "activeTranslation" preference.
    public String activeTranslation;

    public InterstitialAd interstitialAd = null;

    //flag to indicate whether we've destroyed this activity
    public boolean destroyed = false;

    //receiver for download status broadcasts
    public DefaultDownloadReceiver downloadReceiver = null;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(1, getResources().getString(R.string.dosya));
        setContentView(R.layout.translation_manager);

        adLayout = (LinearLayout) findViewById(R.id.reklam);
        final LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout_tmp);
        AdHelper appHelper = AnaMenu.appHelper;
        // With ads disabled, both the banner area and the button layout are hidden.
        if (!appHelper.isEnabled()) {
            adLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        } else {
            // The same key names the preferences file whose "count" decides the interstitial
            // below.
            appHelper.incrementCount("reklam_cikisTranslationManagerActivity");
            // Any banner status other than "0" posts the banner; "0" hides both layouts as in the
            // disabled case.
            if (!AdHelper.bannerStatus.equals("0")) {
                try {
                    // Posting defers the banner work until the layout is queued on the UI thread;
                    // any exception is swallowed so the list still loads.
                    adLayout.post(new androidx.activity.BannerRunnable(19, this));
                } catch (Exception e) {
                }
            } else {
                adLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
            }

            // Example: a stored count of 4 loads the ad and 3 does not; a missing count defaults
            // to 1, which is odd, so no ad.
            if (!AdHelper.interstitialStatus.equals("0")) {
                try {
                    // interstitial only when the stored count is even
                    if (appHelper.context.getSharedPreferences("reklam_cikisTranslationManagerActivity", Context.MODE_PRIVATE)
                            .getLong("count", 1L) % 2 == 0) {
                        loadInterstitialAd();
                    }
                } catch (Exception e) {
                }
            }
        }

        //make the list
        translationList = (ListView) findViewById(R.id.translation_list);
        adapter = new TranslationAdapter(this, this);
        translationList.setAdapter(adapter);

        //listen for clicks
        messageArea = (TextView) findViewById(R.id.message_area);
        translationList.setOnItemClickListener(new ItemClickListener(this, 1));

        //get shared preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(FileDown.this.getApplicationContext());

        //load the catalog into the listview
        new GetCatalog(FileDown.this).execute();
    }

    //set up the list adapter from the translation catalog
    public final void loadTranslations() {
        // Read before the null check, so activeTranslation is refreshed even when no catalog is
        // loaded yet.
        activeTranslation = prefs.getString("activeTranslation", null);

        if (translations == null) return;

        //get the list of installed translations
        ArrayList installed = new ArrayList();
        ArrayList notInstalled = new ArrayList();

        Iterator iter = translations.iterator();
        while (iter.hasNext()) {
            TranslationItem mi = (TranslationItem) iter.next();
            // dataDir is joined to "mp3" with no separator, so it must already end with one.
            File tFile = new File(AnaMenu.dataDir + "mp3" + File.separator + mi.fileName);
            // The assignment stores the file check on the item itself and also picks the group it
            // goes into.
            if (mi.installed = tFile.exists()) {
                installed.add(mi);
            } else {
                notInstalled.add(mi);
            }
        }

        items = new ArrayList();

        //add a header for installed translations
        TranslationItem header = new TranslationItem(getString(R.string.downloaded_translations));
        header.isHeader = true;
        items.add(header);

        downloadedCount = installed.size();
        Iterator iterator = installed.iterator();
        while (iterator.hasNext()) {
            TranslationItem own = (TranslationItem) iterator.next();
            // Only the item whose fileName equals the stored name is marked active; all others are
            // cleared.
            if ((activeTranslation != null) && (activeTranslation.equals(own.fileName))) own.active = true;
            else own.active = false;
            items.add(own);
        }

        //if there are installed translations, but none active, select the first one
        if ((downloadedCount > 0) && (activeTranslation == null)) {
            ((TranslationItem) items.get(1)).active = true;
            activeTranslation = ((TranslationItem) items.get(1)).fileName;
            // commit writes synchronously, so the choice is on disk before the list is shown.
            prefs.edit().putString("activeTranslation", activeTranslation).commit();
        }

        //add a header for catalog translations
        header = new TranslationItem(getString(R.string.available_translations));
        header.isHeader = true;
        items.add(header);

        Iterator iter_ = notInstalled.iterator();
        while (iter_.hasNext()) {
            items.add(iter_.next());
        }

        // The adapter's rows are replaced as a whole, then the view is told to redraw.
        adapter.items = items;
        adapter.notifyDataSetChanged();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //called when paused - stop listening for download broadcasts

    @Override
    public final void onPause() {
        // Clearing the listener and dismissing the dialog keeps the receiver from touching this
        // paused screen.
        if (this.downloadReceiver != null) {
            downloadReceiver.listener = null;
            if (downloadReceiver.dialog != null) {
                downloadReceiver.dialog.dismiss();
                downloadReceiver.dialog = null;
            }

            LocalBroadcastManager broadcasterInstance = LocalBroadcastManager.getInstance(FileDown.this);
            DefaultDownloadReceiver mReceiver = this.downloadReceiver;
            // Unregisters under the broadcaster's lock: drops the receiver's filter list, marks
            // each record dead, removes its entries from every per-action list and deletes
            // actions left with no receivers.
            synchronized (broadcasterInstance.mReceivers) {
                // The removed value is this receiver's list of filter records; null means it was
                // never registered.
                ArrayList filters = (ArrayList) broadcasterInstance.mReceivers.remove(mReceiver);
                if (filters != null) {
                    for (int i = filters.size() - 1; i >= 0; i--) {
                        ReceiverRecord filter = (ReceiverRecord) filters.get(i);
                        filter.dead = true;
                        for (int j = 0; j < filter.filter.countActions(); j++) {
                            String action = filter.filter.getAction(j);
                            ArrayList receivers = (ArrayList) broadcasterInstance.mActions.get(action);
                            if (receivers != null) {
                                // Walking backwards lets remove(k) run without skipping the next
                                // element.
                                for (int k = receivers.size() - 1; k >= 0; k--) {
                                    ReceiverRecord rec = (ReceiverRecord) receivers.get(k);
                                    if (rec.receiver == mReceiver) {
                                        rec.dead = true;
                                        receivers.remove(k);
                                    }
                                }
                                // An action with no receivers left is dropped from the map.
                                if (receivers.size() <= 0) {
                                    broadcasterInstance.mActions.remove(action);
                                }
                            }
                        }
                    }
                }
            }
            // Nulling the field makes a later onPause skip all of this.
            this.downloadReceiver = null;
        }
        super.onPause();
    }


    /**
     * Loads the interstitial ad.
     */
    public final void loadInterstitialAd() {
        // Any exception is swallowed, leaving interstitialAd as last assigned.
        try {
            interstitialAd = new InterstitialAd(this);
            ArrayList<String> testDeviceHashedIds = new ArrayList<String>();
            testDeviceHashedIds.add("YOUR_TEST_DEVICE_HASHED_ID");
            s5.AdRequest request =
                    new s5.AdRequest("000000000000001_000000000000018", testDeviceHashedIds);

            // The listener is given this activity so ad events can reach the screen.
            interstitialAd = new InterstitialAd(this, request, new InterstitialAdListener(this));

        } catch (Exception e) {
        }
    }

}
