package g1;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/** Stand-in for the local-broadcast library's record of one registration: filter a, receiver b, d once dead. */
public final class a_2 {
    public final IntentFilter a;
    public final BroadcastReceiver b;
    public boolean d;

    public a_2(IntentFilter a, BroadcastReceiver b) {
        this.a = a;
        this.b = b;
    }
}
