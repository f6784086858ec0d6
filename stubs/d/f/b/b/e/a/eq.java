package d.f.b.b.e.a;

import java.util.List;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad request. */
public class eq {
    public final List<String> testDevices;

    public eq(dq builder) {
        this.testDevices = builder.d;
    }
}
