/*
 * Concrete in this stub; the library's class is abstract.
 */
package androidx.fragment.app;

import android.content.Context;

/** Stand-in for the fragment library's host: its context and its fragment manager. */
public final class FragmentHostCallback {
    public final Context mContext;
    public final FragmentManager mFragmentManager = new FragmentManager(this);

    public FragmentHostCallback(Context context) {
        this.mContext = context;
    }
}
