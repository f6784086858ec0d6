package d.f.b.b.e.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the empty loader a failed build falls back to. */
public class rq {
}
