package d.f.b.b.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.f.b.b.a.m;
import d.f.b.b.c.b_2;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a full-screen ad manager (app-open and interstitial); no ad is ever served. */
public class lo {
    public ah a;

    public void u2(an orientation) throws RemoteException {
    }

    public void F0(ah callback) throws RemoteException {
        this.a = callback;
    }

    /** Sends the request; the network has nothing to serve and the load callback hears so. */
    public void X(eq request) throws RemoteException {
        if (a != null) new Handler(Looper.getMainLooper()).post(() -> a.a.a(new m(m.NO_FILL)));
    }

    public void G2(tn callback) throws RemoteException {
    }

    public void p1(b_2<?> activity) throws RemoteException {
    }

    public void z0(b_2<?> activity, tn callback) throws RemoteException {
    }
}
