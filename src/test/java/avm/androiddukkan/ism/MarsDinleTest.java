/*
 * Robolectric tests of the first page, the one that plays the chosen recording. A local
 * DosyaSunucusu serves stubs/files in place of the download server. ShadowMediaPlayer reports
 * every file as 100 seconds long, so timings are checked by advancing the main looper's clock.
 * Recordings land in the fixed /sdcard folder, and tearDown clears them so each test starts with
 * none present.
 */
package avm.androiddukkan.ism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.SeekBar;

import avm.androiddukkan.ism.activty.AnaMenu;
import avm.androiddukkan.ism.activty.AnaMenuTest;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import server.DosyaSunucusu;

@RunWith(RobolectricTestRunner.class)
public class MarsDinleTest {
    static final File KLASOR = new File("/sdcard/androidavm/istkring");
    DosyaSunucusu sunucu;
    AnaMenu menu;
    Fragment dinle;

    @Before
    public void setUp() throws IOException {
        sunucu = new DosyaSunucusu(new File("stubs/files"));
        // With 100000 ms for any source and the bar in percent, 10 seconds of play shows progress
        // 10, and progress 40 means 40000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        menu = Robolectric.setupActivity(AnaMenu.class);
        // Position 0 of the pager is the listening page.
        dinle = AnaMenuTest.sayfa(menu, 0);
    }

    @After
    public void tearDown() {
        sunucu.durdur();
        for (String ad : new String[] {"00.mp3", "01.mp3", "02.mp3"}) new File(KLASOR, ad).delete();
        // Walks up from KLASOR removing each folder; delete fails on a folder that still holds
        // files, so only emptied folders go.
        for (File klasor = KLASOR; klasor != null; klasor = klasor.getParentFile()) klasor.delete();
    }

    void tikla(int id) {
        dinle.getView().findViewById(id).performClick();
        // Clicks post work to the main looper, which Robolectric only runs when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    MediaPlayer oynatici() {
        // The field is read afresh each time, since pressing Play again can put a new player in
        // it.
        return ReflectionHelpers.getField(dinle, "mediaPlayer");
    }

    SeekBar cubuk() {
        return (SeekBar) dinle.getView().findViewById(R.id.SeekBarTestPlay);
    }

    /** Presses Play with the file missing and runs the download screen it starts to its end. */
    void playIndirir() throws InterruptedException {
        tikla(R.id.btnBaslat);
        // Robolectric records the started activity but does not run it. The test builds it from
        // the intent and waits until it finishes itself after the download thread ends.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(DosyaIndirmeYoneticisi.class.getName(), intent.getComponent().getClassName());
        Activity indirici = Robolectric.buildActivity(DosyaIndirmeYoneticisi.class, intent).setup().get();
        AnaMenuTest.bekle(indirici::isFinishing);
    }

    @Test
    public void theChosenRecordingIsStoredAndRestored() {
        tikla(R.id.radio0);
        // Default 2 makes a missing value fail the check for 0.
        assertEquals(0, menu.getSharedPreferences("IMarsi", 0).getLong("radio", 2));
        AnaMenu yeni = Robolectric.setupActivity(AnaMenu.class);
        assertTrue(((RadioButton) AnaMenuTest.sayfa(yeni, 0).getView().findViewById(R.id.radio0)).isChecked());
    }

    @Test
    public void playDownloadsAMissingRecordingThenPlaysItTheBarFollowsAndPlayAgainReleasesTheFirst() throws Exception {
        tikla(R.id.radio1);
        playIndirir();
        assertTrue(new File(KLASOR, "01.mp3").isFile());
        tikla(R.id.btnBaslat);
        assertTrue(oynatici().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(10, cubuk().getProgress());
        MediaPlayer ilk = oynatici();
        tikla(R.id.btnBaslat);
        // The first player must have been released before the new one plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ilk).getState());
        assertTrue(oynatici().isPlaying());
    }

    @Test
    public void pauseResumeStopAndSeekByTouch() throws Exception {
        // An empty 02.mp3 is enough because the shadow supplies the length, and with no choice
        // made Play uses this file.
        KLASOR.mkdirs();
        new FileWriter(new File(KLASOR, "02.mp3")).close();
        tikla(R.id.btnBaslat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tikla(R.id.btnBeklet);
        assertFalse(oynatici().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Paused playback does not move: after five more seconds the position is still 5000.
        assertEquals(5000, oynatici().getCurrentPosition());
        tikla(R.id.btnDevam);
        assertTrue(oynatici().isPlaying());
        cubuk().setProgress(40);
        long simdi = SystemClock.uptimeMillis();
        // The test expects a touch to seek to the bar's progress, 40% of 100000 ms.
        cubuk().dispatchTouchEvent(MotionEvent.obtain(simdi, simdi, MotionEvent.ACTION_DOWN, 10, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40000, oynatici().getCurrentPosition());
        tikla(R.id.btnDurdur);
        assertFalse(oynatici().isPlaying());
        tikla(R.id.btnDevam);
        // After stop, Devam does not restart playback.
        assertFalse(oynatici().isPlaying());
    }

    /** The device's part: a player left with no media answers 0 for its length, as a real one does. */
    @Implements(MediaPlayer.class)
    public static class CihazOynaticisi extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected int getDuration() {
            // With no media info the page is given a length of 0, the value it meets after a
            // failed load.
            return getMediaInfo() == null ? 0 : super.getDuration();
        }
    }

    @Test
    @Config(shadows = CihazOynaticisi.class)
    public void anUnreadableFileIsDeletedAndAFailedDownloadLeavesNoFile() throws Exception {
        File bozuk = new File(KLASOR, "02.mp3");
        KLASOR.mkdirs();
        new FileWriter(bozuk).close();
        // setDataSource on this path throws, so the page meets an unreadable file.
        ShadowMediaPlayer.addException(DataSource.toDataSource(bozuk.getPath()), new IOException("bozuk"));
        tikla(R.id.btnBaslat);
        assertFalse(bozuk.exists());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("bozuk dosya silindi"));
        playIndirir();
        // The test expects the download of 02.mp3 to fail and indir's cleanup to leave no file.
        assertFalse(bozuk.exists());
        assertEquals(menu.getString(R.string.indirme_hatasi), ShadowToast.getTextOfLatestToast());
    }
}
