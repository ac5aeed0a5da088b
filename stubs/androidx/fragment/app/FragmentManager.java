package androidx.fragment.app;

import java.util.ArrayList;

/** Stand-in for the fragment library's manager: its host and the fragments added to it. */
public final class FragmentManager {
    final FragmentHostCallback host;
    final ArrayList<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }
}
