package d.f.b.b.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the ad listener, c(error) when a load fails, e() when an ad loads. */
public abstract class c_2 {
    public void c(m error) {
    }

    public void e() {
    }
}
