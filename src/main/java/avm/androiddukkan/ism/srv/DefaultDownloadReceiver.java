/*
 * Connects a background download to the UI. The download thread only sends local broadcasts, and
 * this receiver, to which LocalBroadcastManager delivers on the main thread, is what touches the
 * dialog and the screen.
 */
package avm.androiddukkan.ism.srv;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import avm.androiddukkan.ism.R;

import callback.TranslationCallback;

/**
 * Follows one download's broadcasts: moves the dialog with its progress and, when it ends,
 * dismisses the dialog and has the listener rebuild its list.
 */
public class DefaultDownloadReceiver extends BroadcastReceiver {
    public static final String ACTION = "avm.androiddukkan.ism.srv.DOWNLOAD";
    /** Percent done, while running. */
    public static final String PROGRESS = "progress";
    /** RUNNING, DONE or FAILED. */
    public static final String STATE = "state";
    public static final int RUNNING = 0;
    public static final int DONE = 1;
    public static final int FAILED = 2;

    public TranslationCallback listener;
    public ProgressDialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without STATE counts as RUNNING, which is how the plain progress broadcasts
        // are read.
        int state = intent.getIntExtra(STATE, RUNNING);
        if (state == RUNNING) {
            if (dialog != null) dialog.setProgress(intent.getIntExtra(PROGRESS, 0));
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
            // Clearing dialog makes later broadcasts leave it alone, and FileDownTest waits for
            // this null as the sign that the download ended.
            dialog = null;
        }
        if (state == FAILED) {
            Toast.makeText(context, R.string.indirme_hatasi, Toast.LENGTH_LONG).show();
        }
        // This runs after DONE and FAILED alike, so the list is rebuilt whichever way the download
        // ended.
        if (listener != null) listener.loadTranslations();
    }
}
