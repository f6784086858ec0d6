package d.f.b.b.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import d.f.b.b.a.c0.b_2;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a loaded native ad; a releases it, c is its icon (b the drawable), null when it has none. */
public class l50 extends b_2 {
    public final Remote a = this::destroy;
    public final Icon c;
    public final String headline, body, callToAction;
    public boolean destroyed;

    public l50(String headline, String body, String callToAction, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon == null ? null : new Icon(icon);
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public NativeAd.Image getIcon() {
        return c;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public interface Remote {
        void h() throws RemoteException;
    }

    public static class Icon extends NativeAd.Image {
        public final Drawable b;

        public Icon(Drawable drawable) {
            this.b = drawable;
        }

        @Override
        public Drawable getDrawable() {
            return b;
        }
    }
}
