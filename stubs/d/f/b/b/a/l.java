package d.f.b.b.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the full-screen callback, a() dismissed, b(error) failed to show, c() shown. */
public abstract class l {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
