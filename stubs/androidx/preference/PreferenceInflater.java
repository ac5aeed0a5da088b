package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Stand-in for the preference library's inflater: builds a PreferenceScreen from a preferences XML. */
public final class PreferenceInflater {
    /** Sorted by id, as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.entries, android.R.attr.title, android.R.attr.key,
            android.R.attr.summary, android.R.attr.defaultValue, android.R.attr.entryValues};

    private final Context context;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
    }

    public final PreferenceGroup inflate(XmlResourceParser parser) {
        PreferenceScreen screen = new PreferenceScreen();
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                // Every tag but PreferenceScreen becomes a plain Preference added straight to the
                // screen, so nested groups flatten into one list, unlike the library, which builds
                // the class each tag names.
                Preference preference = parser.getName().equals("PreferenceScreen") ? screen : new Preference();
                TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ATTRS);
                preference.entries = attributes.getTextArray(0);
                preference.title = attributes.getText(1);
                preference.key = attributes.getString(2);
                preference.summary = attributes.getText(3);
                preference.defaultValue = attributes.getString(4);
                preference.entryValues = attributes.getTextArray(5);
                attributes.recycle();
                if (preference != screen) screen.children.add(preference);
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
        return screen;
    }
}
