/*
 * Reads the names through the static Hakkinda.SettingsFragment.activity, so that must be set
 * before the first change.
 */
package avm.androiddukkan.ism.activty;

import androidx.preference.Preference;

import avm.androiddukkan.ism.R;

/** Shows the chosen font size (1-based into R.array.font_size) as the font-size entry's summary. */
public class FontSizePreferenceListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String[] fontSizes = Hakkinda.SettingsFragment.activity.getResources().getStringArray(R.array.font_size);
        // newValue is a 1-based digit string: "2" shows fontSizes[1], while "0" or a non-number
        // would throw.
        Hakkinda.fontSizePreference.setSummary(fontSizes[Integer.parseInt((String) newValue) - 1]);
        return true;
    }
}
