package d.f.b.b.e.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: holds the shared ad client b. */
public class qn {
    public static final qn f = new qn();
    public final on b = new on();
}
