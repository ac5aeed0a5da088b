/*
 * A click never falls through: the listener returns true whether it opened FileDown or asked for
 * the permission.
 */
package avm.androiddukkan.ism.activty;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.preference.Preference;

/** Opens FileDown when storage may be written, else asks for it with request code 77. */
public class DownloadPreferenceListener implements Preference.OnPreferenceClickListener {
    private final Hakkinda.SettingsFragment fragment;

    public DownloadPreferenceListener(Hakkinda.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (fragment.getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            fragment.openFileDown();
        } else {
            // The answer reaches the activity's permission callback under request code 77, and
            // this listener does not open FileDown in that case.
            fragment.getActivity().requestPermissions(new String[] {permission}, 77);
        }
        return true;
    }
}
