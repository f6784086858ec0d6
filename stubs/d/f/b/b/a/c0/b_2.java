package d.f.b.b.a.c0;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the native ad, b() body, c() call to action, d() headline; b_3 its loaded listener. */
public abstract class b_2 extends NativeAd {
    public abstract String b();

    public abstract String c();

    public abstract String d();

    @Override
    public String getHeadline() {
        return d();
    }

    @Override
    public String getBody() {
        return b();
    }

    @Override
    public String getCallToAction() {
        return c();
    }

    public interface b_3 {
        void a(b_2 ad);
    }
}
