package androidx.preference;

import j1.w_2;

/**
 * Stand-in for the preference library's screen: k attaches it and its children to a manager and
 * stores each default value not stored yet, through the manager's editor d while e is set.
 */
public final class PreferenceScreen extends PreferenceGroup {
    public final void k(w_2 manager) {
        this.manager = manager;
        for (Preference child : children) {
            child.manager = manager;
            if (child.defaultValue != null && !manager.prefs.contains(child.key)) {
                if (manager.d == null) manager.d = manager.prefs.edit();
                manager.d.putString(child.key, child.defaultValue);
                if (!manager.e) {
                    manager.d.apply();
                    manager.d = null;
                }
            }
        }
    }
}
