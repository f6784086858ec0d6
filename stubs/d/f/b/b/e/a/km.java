package d.f.b.b.e.a;

import d.f.b.b.a.c_2;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: wraps an ad listener. */
public class km {
    public final c_2 a;

    public km(c_2 listener) {
        this.a = listener;
    }
}
