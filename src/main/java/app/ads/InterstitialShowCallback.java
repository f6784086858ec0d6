/*
 * Callback attached to each loaded interstitial. It mirrors the ad's on-screen state into
 * AppOpenManagerNew.isShowingAd: c() sets the flag and starts the next load, a() clears it, and
 * b() drops the stored ad.
 */
package app.ads;

import android.content.Context;

import com.braredex.livecricketscore.AppOpenManagerNew;

import d.f.b.b.a.l;

public class InterstitialShowCallback extends l {
    public final Context context;

    public InterstitialShowCallback(Context context) {
        this.context = context;
    }

    @Override
    public void a() {
        AppOpenManagerNew.isShowingAd = false;
    }

    @Override
    public void b(d.f.b.b.a.a adError) {
        InterstitialAds.interstitialAd = null;
        // As after a failed load, the next show attempt loads a new one.
        InterstitialAds.pendingLoad = true;
    }

    @Override
    public void c() {
        AppOpenManagerNew.isShowingAd = true;
        // The next load starts while the current ad is still up; when it succeeds, it replaces
        // InterstitialAds.interstitialAd.
        InterstitialAds.loadInterstitial(context);
    }
}
