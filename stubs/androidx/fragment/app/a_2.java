package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for the fragment library's transaction, replace only: f(container, fragment, tag, 2)
 * records it, d commits it: the fragment is attached and created and its view fills the container.
 */
public final class a_2 {
    private final p0_2 manager;
    private int containerId;
    private Fragment fragment;

    public a_2(p0_2 manager) {
        this.manager = manager;
    }

    public final void f(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    public final void d(boolean allowStateLoss) {
        Activity activity = (Activity) manager.host.j;
        ViewGroup container = (ViewGroup) activity.findViewById(containerId);
        fragment.A = manager.host;
        manager.fragments.add(fragment);
        fragment.onCreate(null);
        container.removeAllViews();
        container.addView(fragment.onCreateView(LayoutInflater.from(activity), container, null));
    }
}
