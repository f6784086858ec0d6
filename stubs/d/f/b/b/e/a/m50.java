package d.f.b.b.e.a;

import d.f.b.b.a.c0.b_2;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: wraps a native-ad loaded listener. */
public class m50 {
    public m50(b_2.b_3 listener) {
    }
}
