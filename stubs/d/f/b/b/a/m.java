package d.f.b.b.a;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a load error. */
public class m extends a {
    /** What the stand-in network answers every load with. */
    public static final String NO_FILL = "No fill: no ad to serve";

    public m(String message) {
        super(message);
    }
}
