package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Arrays;

/**
 * Stand-in for the preference library's Preference: setSummary sets the summary,
 * mOnChangeListener hears changes, mOnClickListener clicks. One with entries is a list preference:
 * a click opens a single-choice dialog, and the chosen value is stored when mOnChangeListener
 * accepts it.
 */
public class Preference {
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public String key;
    public String defaultValue;
    public CharSequence title;
    public CharSequence summary;
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    public OnPreferenceChangeListener mOnChangeListener;
    public OnPreferenceClickListener mOnClickListener;
    public PreferenceManager manager;

    public final void setSummary(CharSequence summary) {
        this.summary = summary;
        if (manager != null && manager.adapter != null) manager.adapter.notifyDataSetChanged();
    }

    public final void click(Context context) {
        // A click listener that returns true stops the dialog in this stub, unlike the library,
        // whose performClick runs onClick, which opens a list preference's dialog, before asking
        // the click listener.
        if (mOnClickListener != null && mOnClickListener.onPreferenceClick(this) || entries == null) {
            return;
        }
        int checked = Arrays.asList(entryValues).indexOf(manager.prefs.getString(key, defaultValue));
        new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(entries, checked, (dialog, which) -> {
            String value = entryValues[which].toString();
            if (mOnChangeListener == null || mOnChangeListener.onPreferenceChange(this, value)) {
                manager.prefs.edit().putString(key, value).apply();
            }
            dialog.dismiss();
        }).show();
    }
}
