package d.f.b.b.e.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: makes the app-open ad manager for an ad unit. */
public class in {
    public in(on client, Context context, sm size, String adUnitId, j20 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new lo();
    }
}
