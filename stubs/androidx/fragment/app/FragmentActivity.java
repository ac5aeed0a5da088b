/*
 * Extends Activity directly in this stub, where the library's FragmentActivity extends
 * ComponentActivity; nothing here drives its fragments' lifecycle.
 */
package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for the fragment library's FragmentActivity: an Activity whose mFragments.mHost is its
 * host; permission results go on to its fragments.
 */
public class FragmentActivity extends Activity {
    public static final class FragmentController {
        public final FragmentHostCallback mHost;

        FragmentController(FragmentHostCallback host) {
            this.mHost = host;
        }
    }

    public final FragmentController mFragments = new FragmentController(new FragmentHostCallback(this));

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Fragment fragment : mFragments.mHost.mFragmentManager.fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
