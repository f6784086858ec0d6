package d.f.b.b.a.a0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.b.a.f_2;
import d.f.b.b.a.m;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the interstitial ad. */
public abstract class a {
    /** Loads an interstitial; the stand-in network has none to serve and says so on the main looper. */
    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new m(m.NO_FILL)));
    }
}
