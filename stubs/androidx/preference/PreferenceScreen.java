package androidx.preference;

/**
 * Stand-in for the preference library's screen: onAttachedToHierarchy attaches it and its
 * children to a manager and stores each default value not stored yet, through the manager's
 * mEditor while mNoCommit is set.
 */
public final class PreferenceScreen extends PreferenceGroup {
    public final void onAttachedToHierarchy(PreferenceManager manager) {
        this.manager = manager;
        for (Preference child : children) {
            child.manager = manager;
            // Only string defaults are stored, through putString, in this stub; the library
            // persists each default by its preference's own type.
            if (child.defaultValue != null && !manager.prefs.contains(child.key)) {
                if (manager.mEditor == null) manager.mEditor = manager.prefs.edit();
                manager.mEditor.putString(child.key, child.defaultValue);
                if (!manager.mNoCommit) {
                    manager.mEditor.apply();
                    manager.mEditor = null;
                }
            }
        }
    }
}
