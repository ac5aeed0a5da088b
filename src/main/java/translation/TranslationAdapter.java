/*
 * Turns the public items list into rows, reading it afresh on every call. Whoever changes items
 * must notify the adapter before the rows match the list.
 */
package translation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import callback.TranslationCallback;

import java.util.ArrayList;

/** Shows items: headers as plain rows, files as rows checked when active. */
public class TranslationAdapter extends BaseAdapter {
    public ArrayList items = new ArrayList();
    private final LayoutInflater inflater;

    public TranslationAdapter(Context context, TranslationCallback callback) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TranslationItem item = (TranslationItem) items.get(position);
        if (item.isHeader) {
            TextView header = (TextView) inflater.inflate(android.R.layout.preference_category, parent, false);
            header.setText(item.title);
            return header;
        }
        // convertView is not reused; each row is inflated fresh in the layout its kind needs.
        CheckedTextView row = (CheckedTextView) inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        row.setText(item.title);
        row.setChecked(item.active);
        return row;
    }
}
