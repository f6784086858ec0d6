package d.f.b.b.e.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the app-open orientation option. */
public class an {
    public an(int orientation) {
    }
}
