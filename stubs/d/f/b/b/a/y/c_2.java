package d.f.b.b.a.y;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the initialisation-complete listener. */
public interface c_2 {
    void a(b_2 status);
}
