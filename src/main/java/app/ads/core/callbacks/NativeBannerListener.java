/*
 * Gives SmallNativeBannerListener the three ExitActivity hooks it needs: which banner to render,
 * where to keep the inflated container, and what to load on error.
 */
package app.ads.core.callbacks;

import android.widget.LinearLayout;

import com.braredex.livecricketscore.exitactivity.ExitActivity;
import com.facebook.ads.NativeBannerAd;

import app.ads.listeners.SmallNativeBannerListener;

/**
 * ExitActivity's small native banner; an error falls back to ExitActivity.loadAds.
 */
public class NativeBannerListener extends SmallNativeBannerListener {

    public final ExitActivity screen;

    public NativeBannerListener(ExitActivity activity) {
        super(activity);
        this.screen = activity;
    }

    @Override
    public NativeBannerAd bannerAd() {
        // Read on every load, so nativeBannerAd must be the same non-null ad this listener is
        // attached to when onAdLoaded runs.
        return screen.nativeBannerAd;
    }

    @Override
    public void keepAdContainer(LinearLayout adContainer) {
        screen.adContainer = adContainer;
    }

    @Override
    public void loadFallback() {
        ExitActivity.loadAds(screen);
    }
}
