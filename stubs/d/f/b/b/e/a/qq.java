package d.f.b.b.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.f.b.b.a.m;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a native-ad loader; the network has nothing to serve, so X reports the failure. */
public class qq {
    /** The ad listener set on the builder; null for the empty fallback loader. */
    public km b;

    public qq(rq loader) {
    }

    public void X(eq request) throws RemoteException {
        if (b != null) new Handler(Looper.getMainLooper()).post(() -> b.a.c(new m(m.NO_FILL)));
    }
}
