/*
 * Robolectric tests of Hakkinda's settings list, reached as the first child of R.id.container:
 * they check the row summaries against stored preferences, the single-choice dialog and the value
 * it stores, the storage-permission path to FileDown, and the Up button. tikla idles the main
 * looper after each click so that posted work has run before the asserts.
 */
package avm.androiddukkan.ism.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import avm.androiddukkan.ism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HakkindaTest {
    static final String[] YAZMA = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    ListView liste(Hakkinda ayarlar) {
        return (ListView) ((ViewGroup) ayarlar.findViewById(R.id.container)).getChildAt(0);
    }

    void tikla(ListView liste, int position) {
        liste.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String ozet(ListView liste, int position) {
        // Builds a fresh row from the adapter, so it shows the summary as it stands now, not a
        // cached view.
        return ((TextView) liste.getAdapter().getView(position, null, liste).findViewById(android.R.id.text2)).getText().toString();
    }

    @Test
    public void summariesShowTheStoredChoicesAndAChoiceInTheDialogUpdatesThem() {
        // Written with commit to the default preferences file before the activity starts, so
        // Hakkinda reads it when it builds its summaries.
        RuntimeEnvironment.getApplication().getSharedPreferences("avm.androiddukkan.ism_preferences", 0)
                .edit().putString("fontsize", "5").commit();
        Hakkinda ayarlar = Robolectric.setupActivity(Hakkinda.class);
        ListView liste = liste(ayarlar);
        assertEquals("3. Kayıt", ozet(liste, 0));
        assertEquals("Çok büyük", ozet(liste, 1));
        tikla(liste, 0);
        AlertDialog secim = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Index 2 is the third entry, matching "3. Kayıt"; choosing index 0 must change both the
        // summary and the stored ses value.
        assertEquals(2, secim.getListView().getCheckedItemPosition());
        secim.getListView().performItemClick(null, 0, 0);
        assertEquals("1. Kayıt", ozet(liste, 0));
        assertEquals("1", ayarlar.getSharedPreferences("avm.androiddukkan.ism_preferences", 0).getString("ses", null));
    }

    @Test
    public void dosyaIndirOpensFileDownOnlyWithTheStoragePermission() {
        Hakkinda ayarlar = Robolectric.setupActivity(Hakkinda.class);
        // Without the permission, row 2 must request it with code 77 instead of starting FileDown.
        tikla(liste(ayarlar), 2);
        assertEquals(77, shadowOf(ayarlar).getLastRequestedPermission().requestCode);
        // Cleared so that a null after the denied result proves nothing was started.
        shadowOf(ayarlar).clearNextStartedActivities();
        ayarlar.onRequestPermissionsResult(77, YAZMA, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(ayarlar).getNextStartedActivity());
        ayarlar.onRequestPermissionsResult(77, YAZMA, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(FileDown.class.getName(), shadowOf(ayarlar).getNextStartedActivity().getComponent().getClassName());
        // Once granted, a click starts FileDown without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(YAZMA);
        tikla(liste(ayarlar), 2);
        assertEquals(FileDown.class.getName(), shadowOf(ayarlar).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upFinishes() {
        Hakkinda ayarlar = Robolectric.setupActivity(Hakkinda.class);
        shadowOf(ayarlar).clickMenuItem(android.R.id.home);
        assertTrue(ayarlar.isFinishing());
    }
}
