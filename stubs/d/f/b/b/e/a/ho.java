package d.f.b.b.e.a;

import android.os.RemoteException;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the native-ad loader builder. */
public class ho {
    public km b;

    public void o3(m50 loadedListener) throws RemoteException {
    }

    public void x1(km adListener) throws RemoteException {
        this.b = adListener;
    }

    public qq b() throws RemoteException {
        qq loader = new qq(new rq());
        loader.b = this.b;
        return loader;
    }
}
