/*
 * Writes to the static Hakkinda.soundPreference rather than to the preference passed in.
 */
package avm.androiddukkan.ism.activty;

import androidx.preference.Preference;

import avm.androiddukkan.ism.R;

/** Shows the chosen recording (1-based into R.array.mars) as the sound entry's summary. */
public class SoundPreferenceListener implements Preference.OnPreferenceChangeListener {
    private final Hakkinda.SettingsFragment fragment;

    public SoundPreferenceListener(Hakkinda.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String[] soundNames = fragment.getResources().getStringArray(R.array.mars);
        // newValue is 1-based, so "3" shows soundNames[2].
        Hakkinda.soundPreference.setSummary(soundNames[Integer.parseInt((String) newValue) - 1]);
        // Returning true lets the new value be saved.
        return true;
    }
}
