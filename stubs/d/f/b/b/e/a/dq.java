package d.f.b.b.e.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the request builder, d its test devices. */
public class dq {
    public final List<String> d = new ArrayList<>();
}
