package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the fragment library's Fragment: mHost is its host once attached. */
public class Fragment {
    public FragmentHostCallback mHost;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Takes the results of a permission request. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Before attachment this stub fails with a NullPointerException on mHost, where the library
     * throws IllegalStateException.
     */
    public final Context requireContext() {
        return mHost.mContext;
    }

    public final FragmentActivity getActivity() {
        return mHost == null ? null : (FragmentActivity) mHost.mContext;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }
}
