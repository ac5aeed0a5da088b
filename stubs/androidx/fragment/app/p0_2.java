package androidx.fragment.app;

import java.util.ArrayList;

/** Stand-in for the fragment library's manager: its host and the fragments added to it. */
public final class p0_2 {
    final y_2 host;
    final ArrayList<Fragment> fragments = new ArrayList<>();

    p0_2(y_2 host) {
        this.host = host;
    }
}
