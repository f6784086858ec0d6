package d.f.b.b.e.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the ad client. */
public class on {
}
