package e0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the compat library's activity starter. */
public final class a_2 {
    public static void b(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
