/*
 * Robolectric tests of the launcher's pages and its Back handling, plus two helpers the other
 * tests share. sayfa brings a page onto the screen and fetches its fragment. bekle polls for
 * background work while letting main-thread posts run.
 */
package avm.androiddukkan.ism.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import avm.androiddukkan.ism.R;

import java.security.Permission;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnaMenuTest {
    /**
     * These are the expected page titles in pager order, and SAYFALAR gives the asset each page
     * loads.
     */
    static final String[] BASLIKLAR = {"Dinle", "Sözleri", "Notalar", "Orjinal", "Tarihçe", "Yazar"};
    static final String[] SAYFALAR = {"imars1", "imars", "imarsn", "imarso", "itarihce", "ihayat"};

    /** The page at position, made shown first. */
    public static Fragment sayfa(AnaMenu menu, int position) {
        ((ViewPager) menu.findViewById(R.id.pager)).setCurrentItem(position, false);
        // Idling attaches the page's fragment, so the tag lookup can find it.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /** Lets the main looper run until kosul holds, for up to ten seconds of background work. */
    public static void bekle(BooleanSupplier kosul) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds, and idling each round lets runOnUiThread and
        // broadcast work land.
        for (int i = 0; i < 500 && !kosul.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the time runs out.
        assertTrue(kosul.getAsBoolean());
    }

    @Test
    public void opensOnSixTitledPagesEachShowingItsOwnAsset() throws Exception {
        AnaMenu menu = Robolectric.setupActivity(AnaMenu.class);
        ViewPager pager = (ViewPager) menu.findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(BASLIKLAR[i], pager.getAdapter().getPageTitle(i));
            WebView web = (WebView) sayfa(menu, i).getView().findViewById(R.id.web);
            assertEquals("file:///android_asset/" + SAYFALAR[i] + ".html", shadowOf(web).getLastLoadedUrl());
            // Opening the asset proves the file is actually bundled.
            menu.getAssets().open(SAYFALAR[i] + ".html").close();
        }
    }

    @Test
    public void backOnAPageEndsTheProcess() {
        AnaMenu menu = Robolectric.setupActivity(AnaMenu.class);
        sayfa(menu, 4);
        // checkPermission allows everything so the test runs normally; only checkExit throws,
        // turning System.exit into an exception that carries its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            menu.onBackPressed();
            fail("the process was not ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so the manager does not outlive this test.
            System.setSecurityManager(null);
        }
    }
}
