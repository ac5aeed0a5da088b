/*
 * Runs the whole app under Robolectric as a single test and leaves a screenshot behind. Each page
 * is shown in turn so its web view loads. The first page is shown again before the window is
 * drawn.
 */
package avm.androiddukkan.ism.activty;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import avm.androiddukkan.ism.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.DosyaSunucusu;

/**
 * The start: does the host's part only. Serves stubs/files as downloads.example, gives the
 * MediaPlayer a length for any file (the device's part), launches AnaMenu as the launcher would,
 * prints each page's title and URL and writes target/anamenu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The server is neither kept nor stopped, so it stays up for the rest of the run.
        new DosyaSunucusu(new File("stubs/files"));
        // Every file plays as 60 seconds long.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AnaMenu menu = Robolectric.setupActivity(AnaMenu.class);
        for (int i = 0; i < 6; i++) {
            WebView web = (WebView) AnaMenuTest.sayfa(menu, i).getView().findViewById(R.id.web);
            System.out.println(AnaMenuTest.BASLIKLAR[i] + ": " + shadowOf(web).getLastLoadedUrl());
        }
        AnaMenuTest.sayfa(menu, 0);
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes drawing
        // produce real pixels.
        View ekran = menu.getWindow().getDecorView();
        Bitmap resim = Bitmap.createBitmap(ekran.getWidth(), ekran.getHeight(), Bitmap.Config.ARGB_8888);
        ekran.draw(new Canvas(resim));
        // The target folder must already exist, or the write throws.
        try (FileOutputStream out = new FileOutputStream("target/anamenu.png")) {
            resim.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
