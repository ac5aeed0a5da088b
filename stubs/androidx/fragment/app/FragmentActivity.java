package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for the fragment library's FragmentActivity: an Activity. */
public class FragmentActivity extends Activity {
}
