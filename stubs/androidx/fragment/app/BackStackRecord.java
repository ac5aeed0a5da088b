package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for the fragment library's transaction, replace only: doAddOp(container, fragment,
 * tag, 2) records it, commitInternal commits it: the fragment is attached and created and its view fills the container.
 */
public final class BackStackRecord {
    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public final void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    /**
     * In this stub the replace runs at once, and op, tag and allowStateLoss are ignored, unlike
     * the library, whose commit queues the transaction for later on the main thread.
     */
    public final void commitInternal(boolean allowStateLoss) {
        Activity activity = (Activity) manager.host.mContext;
        ViewGroup container = (ViewGroup) activity.findViewById(containerId);
        fragment.mHost = manager.host;
        manager.fragments.add(fragment);
        fragment.onCreate(null);
        container.removeAllViews();
        container.addView(fragment.onCreateView(LayoutInflater.from(activity), container, null));
    }
}
