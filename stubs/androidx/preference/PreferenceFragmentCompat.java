package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the preference library's fragment: when created it makes mPreferenceManager and has
 * onCreatePreferences fill it; its view lists the manager's screen with title and summary.
 * mHavePrefs: a screen waits to be shown; mInitDone: the view exists; mHandler's message 1 shows
 * the screen.
 */
public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager mPreferenceManager;
    public boolean mHavePrefs;
    public boolean mInitDone;
    public final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) bind();
        return true;
    });
    private ListView list;

    /**
     * Takes only rootKey in this stub, where the library's abstract method also takes the
     * saved-state Bundle.
     */
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPreferenceManager = new PreferenceManager(requireContext());
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rows here are two-line items in a ListView, where the library lists preferences in a
        // RecyclerView.
        list = new ListView(requireContext());
        list.setOnItemClickListener((parent, view, position, id) ->
                mPreferenceManager.mPreferenceScreen.children.get(position).click(requireContext()));
        mInitDone = true;
        if (mHavePrefs) bind();
        return list;
    }

    private void bind() {
        mPreferenceManager.adapter = new BaseAdapter() {
            public int getCount() {
                return mPreferenceManager.mPreferenceScreen.children.size();
            }

            public Object getItem(int position) {
                return mPreferenceManager.mPreferenceScreen.children.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                Preference preference = mPreferenceManager.mPreferenceScreen.children.get(position);
                View row = LayoutInflater.from(requireContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                ((TextView) row.findViewById(android.R.id.text1)).setText(preference.title);
                ((TextView) row.findViewById(android.R.id.text2)).setText(preference.summary);
                return row;
            }
        };
        list.setAdapter(mPreferenceManager.adapter);
    }
}
