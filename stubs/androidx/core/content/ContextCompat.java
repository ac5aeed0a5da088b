package androidx.core.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the compat library's activity starter. */
public final class ContextCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
