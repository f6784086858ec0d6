package d.f.b.b.e.a;

import d.f.b.b.a.l;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: holds a full-screen callback k. */
public class tn {
    public l k;

    public tn(l callback) {
        this.k = callback;
    }
}
