/*
 * setupToolbar reads the framework action bar, so a screen calling it needs a theme that has one.
 */
package avm.androiddukkan.ism.activty;

import androidx.fragment.app.FragmentActivity;

/** The screens' base: the action bar shows the title and, for 1, the Up arrow. */
public class BaseActivity extends FragmentActivity {
    public final void setupToolbar(int up, String title) {
        getActionBar().setTitle(title);
        // Only 1 shows the arrow; any other value hides it.
        getActionBar().setDisplayHomeAsUpEnabled(up == 1);
    }
}
