/*
 * Settings screen that hosts SettingsFragment in a FrameLayout with id container. The fragment
 * inflates R.xml.settings through the preference library's internals and installs the resulting
 * screen on its PreferenceManager. It then stores three preferences in static fields, sets the
 * sound and font-size summaries from stored 1-based indexes, and attaches listeners. A granted
 * permission result for request code 77 opens FileDown through the fragment's host.
 */
package avm.androiddukkan.ism.activty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import avm.androiddukkan.ism.R;

public class Hakkinda extends BaseActivity {
    /**
     * These three static fields are filled each time onCreatePreferences runs and stay null before
     * that.
     */
    public static Preference soundPreference = null;
    public static Preference downloadPreference = null ;
    public static Preference fontSizePreference = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar(1,getResources().getString(R.string.settings_activity_title_tr));
        // This FrameLayout becomes the content view in place of activity_settings, and its id is
        // what the fragment transaction targets.
        FrameLayout fl = new FrameLayout(this);
        fl.setId(R.id.container);
        setContentView(fl);
        // put the settings fragment into the container
        FragmentManager fragmentManager = mFragments.mHost.mFragmentManager;
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(R.id.container, new SettingsFragment(), null, 2);
        transaction.commitInternal(false);
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored: Home finishes the activity and every other item
        // returns false.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        /**
         * Set in onCreatePreferences; openFileDown builds its Intent from it.
         */
        public static FragmentActivity activity;

        public SettingsFragment() {
            super();
        }

        @Override
        public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Only code 77 is handled; a denial, an empty result or any other code does nothing.
            switch (requestCode) {
                case 77: {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openFileDown();
                    }
                    break;
                }
            }
        }

        @Override
        public final void onCreatePreferences(String rootKey) {
            // inflate the settings screen and attach it to the preference manager
            PreferenceManager preferenceManager = this.mPreferenceManager;
            // A null manager means the fragment's onCreate has not run yet.
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            } else {
                Context context = requireContext();
                // mNoCommit stays true from inflation until the pending editor is applied below.
                preferenceManager.mNoCommit = true;
                PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
                XmlResourceParser parser = context.getResources().getXml(R.xml.settings);

                PreferenceGroup inflated;
                try {
                    // The finally block closes the parser even when inflation throws.
                    inflated = inflater.inflate(parser);
                } finally {
                    parser.close();
                }

                // The root element of the settings XML must be a PreferenceScreen, otherwise this
                // cast throws.
                PreferenceScreen screen = (PreferenceScreen) inflated;
                screen.onAttachedToHierarchy(preferenceManager);
                SharedPreferences.Editor editor = preferenceManager.mEditor;
                if (editor != null) {
                    editor.apply();
                }

                preferenceManager.mNoCommit = false;

                // rootKey selects a nested screen. Example: a key naming a plain preference throws
                // IllegalArgumentException.
                if (rootKey != null) {
                    Preference preference = screen.findPreference(rootKey);
                    if (!(preference instanceof PreferenceScreen)) {
                        throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                    }

                    screen = (PreferenceScreen) preference;
                }

                boolean screenChanged = false;
                PreferenceGroup previousScreen = preferenceManager.mPreferenceScreen;
                // The previous screen gets onDetached() only when a different one replaces it.
                if (screen != previousScreen) {
                    if (previousScreen != null) {
                        previousScreen.onDetached();
                    }

                    preferenceManager.mPreferenceScreen = screen;
                    screenChanged = true;
                }

                // When init is already done, message 1 is queued; the hasMessages check keeps
                // duplicates out of the queue.
                if (screenChanged && screen != null) {
                    mHavePrefs = true;
                    if (mInitDone) {
                        if (!mHandler.hasMessages(1)) {
                            mHandler.obtainMessage(1).sendToTarget();
                        }
                    }
                }

            }

            activity = getActivity();
            // setTheme runs on the host activity each time the preferences are created.
            activity.setTheme(R.style.DarkText);

            // These keys must exist in the settings XML, or the summary and listener lines below
            // fail on null.
            soundPreference = this.mPreferenceManager.mPreferenceScreen.findPreference("ses");
            fontSizePreference = this.mPreferenceManager.mPreferenceScreen.findPreference("fontsize");
            downloadPreference = this.mPreferenceManager.mPreferenceScreen.findPreference("dosya_indir");
            SharedPreferences soundPrefs = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE);
            // The stored "ses" string is a 1-based index into R.array.mars. Example: the default
            // "3" shows soundNames[2]. A non-numeric value, 0 or a value past the array's length
            // throws.
            int soundIndex = Integer.parseInt(soundPrefs.getString("ses", "3"));
            StringBuilder soundSummary = new StringBuilder();
            String[] soundNames = this.getResources().getStringArray(R.array.mars);
            soundSummary.append(soundNames[soundIndex - 1]);
            soundPreference.setSummary(soundSummary.toString());
            SharedPreferences fontPrefs = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE);
            // Same rule for "fontsize" against R.array.font_size; the default "3" shows element 2.
            int fontIndex = Integer.parseInt(fontPrefs.getString("fontsize", "3"));
            StringBuilder fontSummary = new StringBuilder();
            String[] fontSizes = activity.getResources().getStringArray(R.array.font_size);
            fontSummary.append(fontSizes[fontIndex - 1]);
            fontSizePreference.setSummary(fontSummary.toString());

            // Listeners are written straight into the preference fields rather than set through
            // setter methods.
            fontSizePreference.mOnChangeListener = new FontSizePreferenceListener();
            downloadPreference.mOnClickListener = new DownloadPreferenceListener(this);

            soundPreference.mOnChangeListener = new SoundPreferenceListener(this);
        }

        public final void openFileDown() {
            Intent intent = new Intent(activity, FileDown.class);
            // A detached fragment has no host, so starting FileDown throws instead.
            FragmentHostCallback host = mHost;
            if (host == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            } else {
                ContextCompat.startActivity(host.mContext, intent, null);
            }
        }
    }
}
