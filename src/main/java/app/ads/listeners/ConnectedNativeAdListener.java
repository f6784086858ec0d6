/*
 * Fills ConnectedDetailsActivity with a Facebook native ad, falling back to a Google native ad
 * when the Facebook one fails. On load, the ad must be the activity's current nativeAd. A new
 * ads_native_fb view is then inflated into nativeAdContainer, filled with the ad's text, given its
 * media height, and wired for clicks on the title and call-to-action. On error the container is
 * hidden and a Google native ad request is built for AdConfig.nativeAdUnit. A loaded Google ad
 * goes to populateNativeAd in google_native_ads_layout, and failures go to
 * ConnectedBannerAdListener. The activity's view fields must be set before either callback runs.
 */
package app.ads.listeners;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.activity.ConnectedDetailsActivity;
import com.braredex.livecricketscore.activity.SplashActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import app.ads.AdConfig;
import d.f.b.b.a.c0.b_2;
import d.f.b.b.e.a.dq;
import d.f.b.b.e.a.eq;
import d.f.b.b.e.a.ho;
import d.f.b.b.e.a.j20;
import d.f.b.b.e.a.km;
import d.f.b.b.e.a.ln;
import d.f.b.b.e.a.m50;
import d.f.b.b.e.a.on;
import d.f.b.b.e.a.qn;
import d.f.b.b.e.a.qq;
import d.f.b.b.e.a.rm;
import d.f.b.b.e.a.rq;

import java.util.ArrayList;
import java.util.List;

public class ConnectedNativeAdListener implements NativeAdListener {
    public final ConnectedDetailsActivity activity;

    public ConnectedNativeAdListener(ConnectedDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The Facebook container is hidden first; the fallback ad is placed in a different layout,
        // not in this container.
        activity.nativeAdContainer.setVisibility(View.GONE);
        // Fall back to a Google native ad
        String adUnitId = AdConfig.nativeAdUnit;
        c.b.k.m.j_2.u(activity, "context cannot be null");
        on clientFactory = qn.f.b;
        j20 adapterCreator = new j20();
        ho adLoaderBuilder = (ho) new ln(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
        // The layout is looked up once here, and the lambda below captures it for when the Google
        // ad arrives.
        FrameLayout adsLayout = activity.findViewById(R.id.google_native_ads_layout);
        b_2.b_3 nativeAdLoadedListener = nativeAd -> activity.populateNativeAd(adsLayout, nativeAd);
        // Each RemoteException below is swallowed: a failed step just leaves that listener
        // unattached, and the code still goes on to send the request.
        try {
            adLoaderBuilder.o3(new m50(nativeAdLoadedListener));
        } catch (RemoteException e) {
        }
        ConnectedBannerAdListener adListener = new ConnectedBannerAdListener(activity);
        try {
            adLoaderBuilder.x1(new km(adListener));
        } catch (RemoteException e) {
        }
        d.f.b.b.a.e_2 adLoader;
        try {
            // If building the loader throws, an e_2 over qq(new rq()) is made instead, so the
            // request call below always has a loader object.
            adLoader = new d.f.b.b.a.e_2(activity, adLoaderBuilder.b(), rm.a);
        } catch (RemoteException e) {
            rq emptyLoader = new rq();
            adLoader = new d.f.b.b.a.e_2(activity, new qq(emptyLoader), rm.a);
        }
        dq requestBuilder = new dq();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        eq adRequest = new eq(requestBuilder);
        try {
            // A RemoteException here is swallowed, so no Google ad appears and no listener is
            // called.
            adLoader.c_4.X(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The container is made visible before the identity check, so it also becomes visible for
        // an ad that the check then ignores.
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        // Only the ad the activity currently holds is rendered; a callback for any other Ad object
        // returns here.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        activity.adContainer.setBackgroundResource(R.drawable.ads_background_border);
        activity.spaceText.setVisibility(View.GONE);
        // The ad's earlier view registration is dropped before registerViewForInteraction runs on
        // the new view.
        activity.nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the native ad view to your ad container
        activity.adHolder = (LinearLayout) inflater.inflate(R.layout.ads_native_fb, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(activity.adHolder);

        LinearLayout adChoicesContainer = activity.adHolder.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdContainer);
        // Old children are cleared, so the ad-choices slot holds just the new AdOptionsView at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = activity.adHolder.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adHolder.findViewById(R.id.native_ad_title);

        MediaView nativeAdMedia = activity.adHolder.findViewById(R.id.native_ad_media);
        // Height is SplashActivity.screenHeight / 5 with integer division, e.g. 1001 gives 200; width fills
        // the parent.
        ViewGroup.LayoutParams layoutParams = nativeAdMedia.getLayoutParams();
        // Set the new height and width
        layoutParams.height = SplashActivity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(layoutParams);
        TextView nativeAdSocialContext = activity.adHolder.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adHolder.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adHolder.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adHolder.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call-to-action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

// Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and button are clickable; the media and icon views are passed to
        // registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
// Register the Title and CTA button to listen for clicks.
        activity.nativeAd.registerViewForInteraction(
                activity.adHolder,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
