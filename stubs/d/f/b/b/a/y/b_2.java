package d.f.b.b.a.y;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the initialisation status. */
public class b_2 {
}
