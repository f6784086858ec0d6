package d.f.b.b.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad request and its builder a. */
public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
