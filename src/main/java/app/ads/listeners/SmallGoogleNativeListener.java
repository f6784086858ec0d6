/*
 * Renders each loaded ad through a. The method hides ivEmptyAdsView, asks the subclass to swap the
 * ad into its screen's field and releases the older ad it returns. It then inflates a fresh
 * NativeAdView, fills the headline, body, icon and call to action, binds the ad, and makes the
 * view layout's only child. Subclasses supply only replaceAd, and every screen that uses one must
 * contain ivEmptyAdsView.
 */
package app.ads.listeners;

import android.app.Activity;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braredex.livecricketscore.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import d.f.b.b.e.a.l50;

/**
 * Shows each newly loaded native ad in layout, replacing whatever was shown before, as
 * GoogleBannerAdLoader does for AllowedAppActivity. A screen's listener keeps the ad where its
 * screen holds it.
 */
public abstract class SmallGoogleNativeListener implements d.f.b.b.a.c0.b_2.b_3 {

    /**
     * Used to find ivEmptyAdsView and to inflate the ad view, so it must be the screen that shows
     * layout.
     */
    public final Activity activity;
    public final FrameLayout layout;

    public SmallGoogleNativeListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    /** Keeps the new ad on the screen and returns the one it held before, or null. */
    public abstract d.f.b.b.a.c0.b_2 replaceAd(d.f.b.b.a.c0.b_2 ad);

    @Override
    public void a(d.f.b.b.a.c0.b_2 adview) {
        // Looked up on the activity, so the view must exist on that screen, or this line throws
        // before the new ad is stored.
        this.activity.findViewById(R.id.ivEmptyAdsView).setVisibility(View.GONE);
        // The old ad is released once its reference is replaced. A RemoteException
        // there does not stop the new ad from being shown.
        d.f.b.b.a.c0.b_2 previousAd = replaceAd(adview);
        if (previousAd != null) {
            // Release the previously shown ad
            try {
                ((l50) previousAd).a.h();
            } catch (RemoteException e) {
            }
        }
        // Made visible before the new view exists, so layout still shows the old content until the
        // end of this method.
        layout.setVisibility(View.VISIBLE);
        // Inflated without a parent; it is attached to layout only at the end.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                .inflate(R.layout.small_google_banner_ad_layout, null);

        // The asset views are registered on the NativeAdView so that setNativeAd knows which child
        // plays which role.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(adview.d());
        // A missing body uses INVISIBLE and keeps its space, while a missing icon uses GONE and
        // frees it.
        if (adview.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(adview.b());
        }
        // The icon drawable is read through l50's c field, so every ad passed to a must be an l50,
        // or this cast throws.
        l50 loadedAd = (l50) adview;
        if (loadedAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(loadedAd.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The call to action follows the same rule as the body: INVISIBLE rather than GONE when it
        // is absent, so its space stays.
        if (adview.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(adview.c());
        }
        // Called only after every asset view has been set and filled.
        adView.setNativeAd(adview);

        // Clearing first keeps at most one ad view in layout.
        layout.removeAllViews();
        // The ad view is attached only after setNativeAd has bound it.
        layout.addView(adView);
    }
}
