package j1;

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
import androidx.preference.Preference;

/**
 * Stand-in for the preference library's fragment: when created it makes d0 and has Q fill it; its
 * view lists d0.g's preferences with title and summary. f0: a screen waits to be shown; g0: the
 * view exists; i0's message 1 shows the screen.
 */
public abstract class p_2 extends Fragment {
    public w_2 d0;
    public boolean f0;
    public boolean g0;
    public final Handler i0 = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) bind();
        return true;
    });
    private ListView list;

    public abstract void Q(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        d0 = new w_2(requireContext());
        Q(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(requireContext());
        list.setOnItemClickListener((parent, view, position, id) -> d0.g.children.get(position).click(requireContext()));
        g0 = true;
        if (f0) bind();
        return list;
    }

    private void bind() {
        d0.adapter = new BaseAdapter() {
            public int getCount() {
                return d0.g.children.size();
            }

            public Object getItem(int position) {
                return d0.g.children.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                Preference preference = d0.g.children.get(position);
                View row = LayoutInflater.from(requireContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                ((TextView) row.findViewById(android.R.id.text1)).setText(preference.title);
                ((TextView) row.findViewById(android.R.id.text2)).setText(preference.summary);
                return row;
            }
        };
        list.setAdapter(d0.adapter);
    }
}
