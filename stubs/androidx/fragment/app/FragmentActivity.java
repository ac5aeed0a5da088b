package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for the fragment library's FragmentActivity: an Activity whose y.i is its host y_2;
 * permission results go on to its fragments.
 */
public class FragmentActivity extends Activity {
    public static final class Controller {
        public final Object i;

        Controller(Object i) {
            this.i = i;
        }
    }

    public final Controller y = new Controller(new y_2(this));

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Fragment fragment : ((y_2) y.i).l.fragments) {
            fragment.A(requestCode, permissions, grantResults);
        }
    }
}
