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
public final class e_2 implements Runnable {
    private final int a;
    private final Object b;

    public e_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (a) {
            case 19:
                TextView banner = new TextView((Context) b);
                banner.setText(R.string.reklam);
                banner.setGravity(Gravity.CENTER);
                banner.setBackgroundColor(Color.rgb(255, 224, 130));
                banner.setTextColor(Color.BLACK);
                banner.setHeight(100);
                ((FileDown) b).adLayout.addView(banner);
                break;
        }
    }
}
