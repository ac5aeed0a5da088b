package androidx.fragment.app;

import android.content.Context;

/** Stand-in for the fragment library's host: j its context, l its fragment manager. */
public final class y_2 {
    public final Context j;
    public final p0_2 l = new p0_2(this);

    public y_2(Context j) {
        this.j = j;
    }
}
