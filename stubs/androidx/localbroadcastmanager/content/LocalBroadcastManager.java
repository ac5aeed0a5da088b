package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the local-broadcast library's manager: broadcasts within the app, delivered on the
 * main thread. mReceivers maps a receiver to its records, mActions an action to its records.
 */
public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) instance = new LocalBroadcastManager(context.getApplicationContext());
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mReceivers) {
            ReceiverRecord record = new ReceiverRecord(filter, receiver);
            mReceivers.computeIfAbsent(receiver, r -> new ArrayList<>()).add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                mActions.computeIfAbsent(filter.getAction(i), r -> new ArrayList<>()).add(record);
            }
        }
    }

    /**
     * Receivers are matched by action only and nothing is returned in this stub, unlike the
     * library, which also matches each filter against the intent's type, data and categories and
     * returns whether any receiver matched.
     */
    public void sendBroadcast(final Intent intent) {
        final ArrayList<ReceiverRecord> records;
        synchronized (mReceivers) {
            ArrayList<ReceiverRecord> registered = mActions.get(intent.getAction());
            if (registered == null) return;
            records = new ArrayList<>(registered);
        }
        handler.post(() -> {
            for (ReceiverRecord record : records) {
                if (!record.dead) record.receiver.onReceive(context, intent);
            }
        });
    }
}
