package d.f.b.b.a.a0;

import d.f.b.b.a.m;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the interstitial load callback, b(ad) loaded, a(error) failed. */
public abstract class b_2 {
    public abstract void b(a ad);

    public abstract void a(m error);
}
