package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the fragment library's Fragment: A is its host once attached. */
public class Fragment {
    public y_2 A;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Takes the results of a permission request. */
    public void A(int requestCode, String[] permissions, int[] grantResults) {
    }

    public final Context K() {
        return A.j;
    }

    public final FragmentActivity f() {
        return A == null ? null : (FragmentActivity) A.j;
    }

    public final Resources l() {
        return K().getResources();
    }
}
