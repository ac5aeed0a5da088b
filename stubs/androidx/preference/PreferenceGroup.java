package androidx.preference;

import java.util.ArrayList;

/** Stand-in for the preference library's group: its children, found by key. */
public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    /**
     * Searches direct children only in this stub; the library's also searches nested groups.
     */
    public final Preference findPreference(String key) {
        for (Preference child : children) {
            if (key.equals(child.key)) return child;
        }
        return null;
    }

    /** Detaches the group and its children from their manager. */
    public final void onDetached() {
        manager = null;
        for (Preference child : children) child.manager = null;
    }
}
