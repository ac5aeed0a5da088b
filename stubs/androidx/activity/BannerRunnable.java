package androidx.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import avm.androiddukkan.ism.R;
import avm.androiddukkan.ism.activty.FileDown;

/**
 * Stand-in for the ad service's merged runnable (ads are not rebuilt); case 19 puts a plain banner
 * placeholder into FileDown's ad row.
 */
public final class BannerRunnable implements Runnable {
    private final int kind;
    private final Object target;

    public BannerRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19:
                TextView banner = new TextView((Context) target);
                banner.setText(R.string.reklam);
                banner.setGravity(Gravity.CENTER);
                banner.setBackgroundColor(Color.rgb(255, 224, 130));
                banner.setTextColor(Color.BLACK);
                banner.setHeight(100);
                ((FileDown) target).adLayout.addView(banner);
                break;
        }
    }
}
