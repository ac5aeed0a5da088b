package j1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.BaseAdapter;

import androidx.preference.PreferenceScreen;

/**
 * Stand-in for the preference library's manager: the default shared preferences; d is the editor
 * that holds values while e is set, g the screen shown, adapter the list that shows it.
 */
public final class w_2 {
    public final SharedPreferences prefs;
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;
    public BaseAdapter adapter;

    public w_2(Context context) {
        prefs = context.getSharedPreferences(a(context), 0);
    }

    public static String a(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
