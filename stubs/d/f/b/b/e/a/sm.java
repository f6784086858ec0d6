package d.f.b.b.e.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the app-open ad size. */
public class sm {
    public static sm c() {
        return new sm();
    }
}
