/*
 * Keeps one interstitial ad in static state. loadInterstitial requests an ad for
 * AdConfig.interstitialAdUnit. On success the request callback stores the ad, clears pendingLoad
 * and attaches an InterstitialShowCallback. On failure it nulls the ad and sets pendingLoad.
 * showInterstitial shows the stored ad when there is one. With no ad, it only starts a new load,
 * and only when pendingLoad is true and the device reports a connected network.
 * InterstitialShowCallback shares both static fields and also clears or reloads them.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;

import d.f.b.b.a.m;
import d.f.b.b.e.a.lo;
import d.f.b.b.e.a.qz;
import d.f.b.b.e.a.tn;

public class InterstitialAds {

    public static d.f.b.b.a.a0.a interstitialAd;
    /**
     * Boxed flag that starts false, so with no ad and no failed load yet, showInterstitial does
     * nothing.
     */
    public static Boolean pendingLoad = false;

    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            qz loadedAd = (qz) interstitialAd;
            try {
                // The ad is shown through the c field of the qz object; when c is null nothing is
                // shown and nothing is reloaded.
                lo remoteAd = loadedAd.c;
                if (remoteAd != null) {
                    remoteAd.p1(new d.f.b.b.c.b_2<>(activity));
                }
            } catch (RemoteException e) {
                // The exception is logged and swallowed, so interstitialAd stays set after a
                // failed show.
                d.f.b.b.b.l.f_2.n4("#007 Could not call remote method.", e);
            }
        } else if (pendingLoad) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo counts as offline, so no load is started.
            boolean isNetworkAvailable = (networkInfo != null && networkInfo.isConnected());
            if (isNetworkAvailable) {
                // This only loads; the new ad can appear on a later showInterstitial call, not
                // this one.
                InterstitialAds.loadInterstitial(activity);
            }
        }
    }

    public static void loadInterstitial(final Context context) {
        d.f.b.b.a.f_2 adRequest = new d.f.b.b.a.f_2(new d.f.b.b.a.f_2.a());

        d.f.b.b.a.a0.a.a(context, AdConfig.interstitialAdUnit, adRequest,
                new d.f.b.b.a.a0.b_2() {
                    @Override
                    public void b(d.f.b.b.a.a0.a ad) {
                        pendingLoad = false;
                        interstitialAd = ad;
                        // Each loaded ad gets its own callback holding the load's context, which
                        // the callback later uses to load the next ad.
                        InterstitialShowCallback fullScreenContentCallback = new InterstitialShowCallback(context);
                        qz loadedAd = (qz) ad;
                        try {
                            lo remoteAd = loadedAd.c;
                            if (remoteAd != null) {
                                // The callback is attached through the same c field the show path
                                // uses; if c is null, the ad is stored but gets no callback.
                                remoteAd.G2(new tn(fullScreenContentCallback));
                            }
                        } catch (RemoteException e) {
                            d.f.b.b.b.l.f_2.n4("#007 Could not call remote method.", e);
                        }
                    }

                    @Override
                    public void a(m loadAdError) {
                        // After a failure the next showInterstitial call retries the load,
                        // provided the network is up.
                        interstitialAd = null;
                        pendingLoad = true;
                    }
                });
    }
}
