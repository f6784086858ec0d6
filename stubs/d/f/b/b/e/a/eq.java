package d.f.b.b.e.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad request. */
public class eq {
    public eq(dq builder) {
    }
}
