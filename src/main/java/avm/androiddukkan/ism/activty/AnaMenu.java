/*
 * Sets up the launcher and the two statics other screens depend on: the shared AdHelper and the
 * downloads folder. Both are written in onCreate, so they are only usable after the launcher has
 * been created. Back is routed to whichever page is showing, found through the tag
 * FragmentPagerAdapter gives its fragments. Only when no page is found does the activity handle
 * Back itself.
 */
package avm.androiddukkan.ism.activty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import avm.androiddukkan.ism.MarsDinle;
import avm.androiddukkan.ism.MarsNotalar;
import avm.androiddukkan.ism.MarsOrjinal;
import avm.androiddukkan.ism.MarsSozleri;
import avm.androiddukkan.ism.MarsTarihce;
import avm.androiddukkan.ism.MarsYazar;
import avm.androiddukkan.ism.R;

import ads.AdHelper;

import java.io.File;

/**
 * Launcher: the six anthem pages in a pager, each titled from R.array.sayfalar.
 */
public class AnaMenu extends FragmentActivity {
    public static AdHelper appHelper;

    /** The folder of the app's downloads on external storage, ending with a separator. */
    public static String dataDir;

    private ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper = new AdHelper(getApplicationContext());
        // This stays null until the launcher has been created, which is why FileDownTest creates
        // AnaMenu first.
        dataDir = getExternalFilesDir(null) + File.separator;
        setContentView(R.layout.anamenu);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new SayfaAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.sayfalar)));
    }

    /**
     * Hands back on to the page that is shown.
     */
    @Override
    public void onBackPressed() {
        // FragmentPagerAdapter tags each page as "android:switcher:<pager id>:<position>", so this
        // finds the page on screen. A page not yet created gives null and falls through to super.
        Fragment sayfa = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
        if (sayfa instanceof MarsDinle) ((MarsDinle) sayfa).onBackPressed();
        else if (sayfa instanceof MarsSozleri) ((MarsSozleri) sayfa).onBackPressed();
        else if (sayfa instanceof MarsNotalar) ((MarsNotalar) sayfa).onBackPressed();
        else if (sayfa instanceof MarsOrjinal) ((MarsOrjinal) sayfa).onBackPressed();
        else if (sayfa instanceof MarsTarihce) ((MarsTarihce) sayfa).onBackPressed();
        else if (sayfa instanceof MarsYazar) ((MarsYazar) sayfa).onBackPressed();
        else super.onBackPressed();
    }

    private static class SayfaAdapter extends FragmentPagerAdapter {
        private final String[] basliklar;

        SayfaAdapter(FragmentManager fm, String[] basliklar) {
            super(fm);
            this.basliklar = basliklar;
        }

        @Override
        public Fragment getItem(int position) {
            // The page count comes from the array length, and any position from 5 up gets
            // MarsYazar, so seven titles would give two author pages.
            String baslik = basliklar[position];
            switch (position) {
                case 0: return MarsDinle.newInstance(baslik);
                case 1: return MarsSozleri.newInstance(baslik);
                case 2: return MarsNotalar.newInstance(baslik);
                case 3: return MarsOrjinal.newInstance(baslik);
                case 4: return MarsTarihce.newInstance(baslik);
                default: return MarsYazar.newInstance(baslik);
            }
        }

        @Override
        public int getCount() {
            return basliklar.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return basliklar[position];
        }
    }
}
