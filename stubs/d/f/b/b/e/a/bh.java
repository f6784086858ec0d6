package d.f.b.b.e.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a loaded app-open ad, a its manager, b its full-screen callback holder. */
public class bh extends d.f.b.b.a.u.a {
    public final lo a;
    public final tn b;

    public bh(lo manager, tn callback) {
        this.a = manager;
        this.b = callback;
    }
}
