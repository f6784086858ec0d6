package d.f.b.b.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad error, b its message. */
public class a {
    public final String b;

    public a(String message) {
        this.b = message;
    }

    @Override
    public String toString() {
        return b;
    }
}
