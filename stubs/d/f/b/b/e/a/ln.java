package d.f.b.b.e.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: makes the native-ad loader builder for an ad unit. */
public class ln {
    public ln(on client, Context context, String adUnitId, j20 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new ho();
    }
}
