/*
 * Gives SmallNativeBannerListener the three SelectCountryActivity hooks: which banner to render,
 * where to keep the inflated container, and which fallback to load.
 */
package app.ads.listeners;

import android.widget.LinearLayout;

import com.braredex.livecricketscore.activity.SelectCountryActivity;
import com.facebook.ads.NativeBannerAd;

/**
 * SelectCountryActivity's small native banner; an error falls back to SelectCountryActivity.loadBannerAds.
 */
public class SelectCountryNativeAdListener extends SmallNativeBannerListener {

    public final SelectCountryActivity screen;

    public SelectCountryNativeAdListener(SelectCountryActivity activity) {
        super(activity);
        this.screen = activity;
    }

    @Override
    public NativeBannerAd bannerAd() {
        // Read on every load, so bannerAd must be the same non-null ad this listener is attached
        // to when onAdLoaded runs.
        return screen.bannerAd;
    }

    @Override
    public void keepAdContainer(LinearLayout adContainer) {
        screen.adContainer = adContainer;
    }

    @Override
    public void loadFallback() {
        SelectCountryActivity.loadBannerAds(screen);
    }
}
