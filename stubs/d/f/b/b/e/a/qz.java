package d.f.b.b.e.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a loaded interstitial, c its manager. */
public class qz extends d.f.b.b.a.a0.a {
    public final lo c;

    public qz(lo manager) {
        this.c = manager;
    }
}
