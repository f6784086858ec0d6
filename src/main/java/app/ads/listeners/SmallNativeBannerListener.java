/*
 * Turns a loaded Facebook native banner into views. onAdLoaded hides ivEmptyAdsView, borders
 * small_banner_layout, unregisters the banner and inflates a fresh container into
 * native_banner_ad_container. It then hands that container to the subclass, fills the AdChoices,
 * text and call to action, and registers the container for interaction; onError only calls the
 * subclass fallback. Subclasses supply the banner, a place to keep the container, and the
 * fallback. All three layout ids must exist on the activity.
 */
package app.ads.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braredex.livecricketscore.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a list screen's small native banner when the ad loads, as FacebookAdListener does for
 * AllowedAppActivity; every error is handed to the screen's Google fallback. A screen's listener
 * says where the screen keeps the ad and its container.
 */
public abstract class SmallNativeBannerListener implements NativeAdListener {

    /**
     * Used for the view lookups and for inflation, so it must be the screen that contains the
     * banner ids.
     */
    public final Activity activity;

    public SmallNativeBannerListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must return the same non-null NativeBannerAd this listener is attached to, since onAdLoaded
     * unregisters it and fills from it.
     */
    public abstract NativeBannerAd bannerAd();

    /**
     * Called once per successful load with the newly inflated container, before its views are
     * filled.
     */
    public abstract void keepAdContainer(LinearLayout adContainer);

    /**
     * Called on every error; this listener counts no attempts and sets no limit on them.
     */
    public abstract void loadFallback();

    /**
     * Empty, so a media download adds no step; rendering happens only in onAdLoaded.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        loadFallback();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // These activity lookups run before anything else, so either id missing from the screen
        // throws before the banner is touched.
        this.activity.findViewById(R.id.ivEmptyAdsView).setVisibility(View.GONE);
        this.activity.findViewById(R.id.small_banner_layout).setBackgroundResource(R.drawable.ads_background_border);
        // Fetched once so every later step uses the same banner, even if the screen's field
        // changes during this method.
        NativeBannerAd bannerAd = bannerAd();
        // Unregister last ad
        bannerAd.unregisterView();


        // The outer container comes from the activity; it is both the inflation parent and the
        // layout the options view is bound to.
        NativeAdLayout mNativeAdLayout = this.activity.findViewById(R.id.native_banner_ad_container);

        // Add Ad Choices Icon
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // attachToRoot is false so the parent's layout params apply. The view is then added
        // explicitly on the next line.
        LinearLayout adContainer = (LinearLayout) inflater
                .inflate(R.layout.small_facebook_banner_ad_layout, mNativeAdLayout, false);
        mNativeAdLayout.addView(adContainer);
        // Kept on the activity so other code can reach this inflated container.
        keepAdContainer(adContainer);
        // The AdChoices slot is looked up inside the new container, not on the activity, so it
        // belongs to this load's views.
        RelativeLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
        // The options view is bound to mNativeAdLayout. Its container is cleared first so only one
        // options icon shows.
        AdOptionsView adOptionsView = new AdOptionsView(this.activity, bannerAd, mNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        // All the asset views are looked up inside adContainer, so their ids must exist in
        // small_facebook_banner_ad_layout, or the calls below throw on null.
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeIcon = adContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift.
        nativeAdCallToAction.setVisibility(
                bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // Advertiser name, social context and sponsored label all come from the ad's own metadata.
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText(bannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action react to clicks. nativeIcon is passed separately
        // as the icon view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Runs after unregisterView at the top, so the banner is bound to this newest container's
        // views.
        bannerAd.registerViewForInteraction(
                adContainer,
                nativeIcon,
                clickableViews);
    }

    /**
     * Empty: clicks and impressions need no action from this listener.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
