package d.f.b.b.b.l;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its logger. */
public class f_2 {
    public static void n4(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
