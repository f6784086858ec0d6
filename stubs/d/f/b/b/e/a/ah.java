package d.f.b.b.e.a;

import d.f.b.b.a.u.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: wraps an app-open load callback. */
public class ah {
    public final a.a_2 a;

    public ah(a.a_2 callback, String adUnitId) {
        this.a = callback;
    }
}
