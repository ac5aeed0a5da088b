package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.BaseAdapter;

/**
 * Stand-in for the preference library's manager: the default shared preferences; mEditor holds
 * values while mNoCommit is set, mPreferenceScreen is the screen shown, adapter the list that shows
 * it.
 */
public final class PreferenceManager {
    public final SharedPreferences prefs;
    public SharedPreferences.Editor mEditor;
    public boolean mNoCommit;
    public PreferenceScreen mPreferenceScreen;
    public BaseAdapter adapter;

    public PreferenceManager(Context context) {
        prefs = context.getSharedPreferences(getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE);
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
