/*
 * Robolectric tests of the download screen against a local server serving stubs/files or an empty
 * folder. One installed file, piyano.mp3, exists before each test, so the list has both sections.
 * The helper ac builds a screen and waits for the catalog fetch to end. satirlar flattens the list
 * into a string so whole states can be compared at once.
 */
package avm.androiddukkan.ism.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import ads.AdHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import avm.androiddukkan.ism.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.DosyaSunucusu;
import translation.TranslationItem;

@RunWith(RobolectricTestRunner.class)
public class FileDownTest {
    DosyaSunucusu sunucu;

    @Before
    public void setUp() throws IOException {
        // AnaMenu must be created first, since that sets AnaMenu.dataDir.
        Robolectric.setupActivity(AnaMenu.class);
        new File(AnaMenu.dataDir + "mp3").mkdirs();
        // An empty file is enough to count as installed.
        new FileWriter(AnaMenu.dataDir + "mp3/piyano.mp3").close();
    }

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    ActivityController<FileDown> ac(File kok) throws Exception {
        sunucu = new DosyaSunucusu(kok);
        ActivityController<FileDown> ac = Robolectric.buildActivity(FileDown.class).setup();
        FileDown ekran = ac.get();
        // The fetch ends either with items set or with a message shown.
        AnaMenuTest.bekle(() -> ekran.items != null || ekran.messageArea.length() > 0);
        return ac;
    }

    String satirlar(FileDown ekran) {
        StringBuilder s = new StringBuilder();
        for (Object o : ekran.items) {
            TranslationItem item = (TranslationItem) o;
            // Headers get '#' and the active file '*'. "#İndirilenler Piyano* #İndirilebilir
            // Mehteran" reads as a header, the active Piyano, a header and one available file.
            s.append(item.isHeader ? "#" : "").append(item.title).append(item.active ? "*" : "").append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void theCatalogListsDownloadedThenAvailableAndTheFirstInstalledBecomesActive() throws Exception {
        FileDown ekran = ac(new File("stubs/files")).get();
        assertEquals("#İndirilenler Piyano* #İndirilebilir Mehteran", satirlar(ekran));
        assertEquals("piyano.mp3", ekran.prefs.getString("activeTranslation", null));
        // Four rows: two headers and two files.
        assertEquals(4, ekran.translationList.getAdapter().getCount());
    }

    @Test
    public void anAvailableItemIsDownloadedAndAnInstalledOneIsMadeActive() throws Exception {
        FileDown ekran = ac(new File("stubs/files")).get();
        // Row 3 is Mehteran, the only available file, so this starts its download.
        ekran.translationList.performItemClick(null, 3, 3);
        assertEquals("Mehteran", FileDown.currentTitle);
        // The receiver clears its dialog when the download ends.
        AnaMenuTest.bekle(() -> ekran.downloadReceiver.dialog == null);
        assertEquals("#İndirilenler Mehteran Piyano* #İndirilebilir", satirlar(ekran));
        assertTrue(new File(AnaMenu.dataDir + "mp3/mehter.mp3").isFile());
        // Row 1 is now the installed Mehteran, and clicking it moves the mark from Piyano.
        ekran.translationList.performItemClick(null, 1, 1);
        assertEquals("#İndirilenler Mehteran* Piyano #İndirilebilir", satirlar(ekran));
    }

    @Test
    public void pausingDuringADownloadUnregistersItsReceiver() throws Exception {
        ActivityController<FileDown> ac = ac(new File("stubs/files"));
        ac.get().translationList.performItemClick(null, 3, 3);
        Object receiver = ac.get().downloadReceiver;
        // Reads LocalBroadcastManager's own tables to see that pause removes both the receiver and
        // its action.
        assertTrue(LocalBroadcastManager.getInstance(ac.get()).mReceivers.containsKey(receiver));
        ac.pause();
        assertFalse(LocalBroadcastManager.getInstance(ac.get()).mReceivers.containsKey(receiver));
        assertFalse(LocalBroadcastManager.getInstance(ac.get()).mActions.containsKey("avm.androiddukkan.ism.srv.DOWNLOAD"));
    }

    @Test
    public void aFailedCatalogLoadShowsTheMessage() throws Exception {
        FileDown ekran = ac(Files.createTempDirectory("bos").toFile()).get();
        assertEquals(ekran.getString(R.string.katalog_hatasi), ekran.messageArea.getText().toString());
    }

    @Test
    public void adsFollowTheStatusesAndTheCount() throws Exception {
        FileDown ilk = ac(new File("stubs/files")).get();
        assertEquals(1, ilk.adLayout.getChildCount());
        assertEquals(null, ilk.interstitialAd);
        // The first screen shows a banner and no interstitial; the second opening shows one.
        assertTrue(ac(new File("stubs/files")).get().interstitialAd.shown);
        // "0" hides the ad views, and finally restores "1" so later tests keep their ads.
        AdHelper.bannerStatus = "0";
        try {
            FileDown ekran = ac(new File("stubs/files")).get();
            assertEquals(View.GONE, ekran.findViewById(R.id.reklam).getVisibility());
            assertEquals(View.GONE, ekran.findViewById(R.id.buttonLayout_tmp).getVisibility());
        } finally {
            AdHelper.bannerStatus = "1";
        }
    }
}
