package d.f.b.b.c;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a wrapper that hands an object to the SDK. */
public class b_2<T> {
    public b_2(T object) {
    }
}
