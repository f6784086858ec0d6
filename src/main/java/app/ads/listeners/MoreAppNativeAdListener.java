/*
 * Gives SmallNativeBannerListener the three MoreAppActivity hooks: which banner to render, where
 * to keep the inflated container, and which fallback to load.
 */
package app.ads.listeners;

import android.widget.LinearLayout;

import com.braredex.livecricketscore.activity.MoreAppActivity;
import com.facebook.ads.NativeBannerAd;

/**
 * MoreAppActivity's small native banner; an error falls back to MoreAppActivity.loadSmallBanner.
 */
public class MoreAppNativeAdListener extends SmallNativeBannerListener {

    public final MoreAppActivity screen;

    public MoreAppNativeAdListener(MoreAppActivity activity) {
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
        screen.bannerLayout = adContainer;
    }

    @Override
    public void loadFallback() {
        MoreAppActivity.loadSmallBanner(screen);
    }
}
