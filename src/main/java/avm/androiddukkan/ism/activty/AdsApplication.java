/*
 * Application subclass that passes itself to a static call once its base context is attached,
 * before onCreate runs.
 */
package avm.androiddukkan.ism.activty;

import android.app.Application;
import android.content.Context;

public class AdsApplication extends Application {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        i1.c_2.e(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
