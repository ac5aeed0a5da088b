package g1;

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
 * main thread. b maps a receiver to its records, c an action to its records.
 */
public final class b_2 {
    private static b_2 instance;

    public final HashMap<BroadcastReceiver, ArrayList<a_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<a_2>> c = new HashMap<>();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private b_2(Context context) {
        this.context = context;
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) instance = new b_2(context.getApplicationContext());
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (b) {
            a_2 record = new a_2(filter, receiver);
            b.computeIfAbsent(receiver, r -> new ArrayList<>()).add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                c.computeIfAbsent(filter.getAction(i), r -> new ArrayList<>()).add(record);
            }
        }
    }

    public void sendBroadcast(final Intent intent) {
        final ArrayList<a_2> records;
        synchronized (b) {
            ArrayList<a_2> registered = c.get(intent.getAction());
            if (registered == null) return;
            records = new ArrayList<>(registered);
        }
        handler.post(() -> {
            for (a_2 record : records) {
                if (!record.d) record.b.onReceive(context, intent);
            }
        });
    }
}
