/*
 * Turns a click on a list row into work, with kind choosing which screen target is; any kind but 1
 * falls through the switch and the click is ignored. An installed file is made active by saving
 * its fileName under "activeTranslation" and then rebuilding the list. A download runs on its own
 * thread and reports to a DefaultDownloadReceiver through LocalBroadcastManager. It sends one
 * broadcast per progress step, then one carrying DONE or FAILED, after which the receiver closes
 * the dialog and rebuilds the list.
 */
package androidx.appcompat.widget;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import avm.androiddukkan.ism.DosyaIndirmeYoneticisi;
import avm.androiddukkan.ism.activty.AnaMenu;
import avm.androiddukkan.ism.activty.FileDown;
import avm.androiddukkan.ism.srv.DefaultDownloadReceiver;

import java.io.File;

import translation.TranslationItem;

/**
 * Item-click listener; case 1 is FileDown's list: a header does nothing, an installed file becomes
 * the active one, an available file is downloaded into AnaMenu.dataDir + "mp3/".
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    private final Object target;
    private final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1:
                final FileDown activity = (FileDown) target;
                // position indexes activity.items directly, so it must match the adapter's rows,
                // headers included.
                final TranslationItem item = (TranslationItem) activity.items.get(position);
                if (item.isHeader) return;
                if (item.installed) {
                    // commit writes synchronously, so loadTranslations already sees the new active
                    // file.
                    activity.prefs.edit().putString("activeTranslation", item.fileName).commit();
                    activity.loadTranslations();
                    return;
                }
                FileDown.currentTitle = item.title;
                ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setTitle(item.title);
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.show();
                // The receiver is registered before the thread starts, so no broadcast from the
                // download can arrive before it is listening. It is also kept in
                // activity.downloadReceiver so the screen can reach it later.
                DefaultDownloadReceiver receiver = new DefaultDownloadReceiver();
                receiver.listener = activity;
                receiver.dialog = dialog;
                activity.downloadReceiver = receiver;
                final LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(activity);
                broadcaster.registerReceiver(receiver, new IntentFilter(DefaultDownloadReceiver.ACTION));
                new Thread(new Runnable() {
                    public void run() {
                        // Downloads go into the "mp3" folder under dataDir, which indir needs to
                        // exist before it opens the target file.
                        File folder = new File(AnaMenu.dataDir + "mp3");
                        folder.mkdirs();
                        boolean done = DosyaIndirmeYoneticisi.indir(item.url, new File(folder, item.fileName), new DosyaIndirmeYoneticisi.Ilerleme() {
                            public void ilerle(int yuzde) {
                                // Progress broadcasts carry no STATE, which the receiver reads as
                                // RUNNING.
                                broadcaster.sendBroadcast(new Intent(DefaultDownloadReceiver.ACTION).putExtra(DefaultDownloadReceiver.PROGRESS, yuzde));
                            }
                        });
                        broadcaster.sendBroadcast(new Intent(DefaultDownloadReceiver.ACTION).putExtra(DefaultDownloadReceiver.STATE,
                                done ? DefaultDownloadReceiver.DONE : DefaultDownloadReceiver.FAILED));
                    }
                }).start();
                break;
        }
    }
}
