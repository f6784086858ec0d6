package d.f.b.b.a;

import android.content.Context;

import d.f.b.b.e.a.qq;
import d.f.b.b.e.a.rm;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the ad loader; c_4.X(a.a(b, request)) sends a request. */
public class e_2 {
    public final rm a;
    public final Context b;
    public final qq c_4;

    public e_2(Context context, qq loader, rm mapper) {
        this.b = context;
        this.c_4 = loader;
        this.a = mapper;
    }
}
