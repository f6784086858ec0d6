/*
 * Shows connection stats read from default shared preferences: download, upload, connect time,
 * country name and flag, with ads around them. onCreate logs an analytics event, starts a Facebook
 * native ad load whose listener receives this activity, sizes a spacer, fills the views and shows
 * an interstitial. populateNativeAd is public and takes a Google native ad and a frame; it
 * releases the previous ad, fills an inflated layout and puts it in the frame. Leaving by either
 * back route shows an interstitial first, and onDestroy destroys both ads.
 */
package com.braredex.livecricketscore.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import app.ads.AdConfig;
import app.ads.InterstitialAds;
import app.ads.listeners.ConnectedNativeAdListener;

import androidx.appcompat.app.AppCompatActivity;

import com.braredex.livecricketscore.R;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import d.f.b.b.a.c0.b_2;
import d.f.b.b.e.a.l50;

public class ConnectedDetailsActivity extends AppCompatActivity {

  public TextView downloadText,uploadText,countryText,connectTimeText,serverIpText;
   public ImageView flagImage,backButton;

    public com.facebook.ads.NativeAd nativeAd;
    /**
     * The ad last passed to populateNativeAd; it stays null until then, which onDestroy and
     * populateNativeAd check.
     */
    public b_2 googleNativeAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adHolder;
    public FrameLayout adContainer;
    /**
     * Placeholder text that is hidden once a Google ad is shown.
     */
    public TextView spaceText;

    @Override
    public void onBackPressed() {
        // The interstitial is requested first, then back handling goes on through the dispatcher.
        InterstitialAds.showInterstitial(this);
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

     super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_details);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The event is logged with an empty bundle, so it carries only its name.
        mFirebaseAnalytics.logEvent("vpn_disconnected_screen", bundle);

        adContainer = findViewById(R.id.fb_google_ads_layout);
        spaceText = findViewById(R.id.tvSpace);

            nativeAdContainer = findViewById(R.id.native_ad_container);
            nativeAd = new com.facebook.ads.NativeAd(this, AdConfig.carouselPlacementId);

            ConnectedNativeAdListener nativeAdListener = new ConnectedNativeAdListener(this);
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE)
                            .build()
            );
        Space space = findViewById(R.id.space);
        ViewGroup.LayoutParams spaceParams = space.getLayoutParams();
        // Integer division: a screenHeight of 1920 gives a spacer 384 pixels tall, and a
        // screenHeight of 0 gives 0.
        spaceParams.height = SplashActivity.screenHeight/5;
        spaceParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(spaceParams);

        backButton=findViewById(R.id.m_back);

        downloadText = findViewById(R.id.tv_data_download);
        uploadText = findViewById(R.id.tv_data_upload);
        countryText = findViewById(R.id.tv_country_name);
        serverIpText = findViewById(R.id.tv_server_ip);
        flagImage = findViewById(R.id.iv_country_flag);
        connectTimeText = findViewById(R.id.tv_connect_time);

        // Missing keys yield an empty string, so the views show blank text rather than failing.
        String dataUpload =PreferenceManager.getDefaultSharedPreferences(this).getString("DataUploads","");
        String dataDownload =PreferenceManager.getDefaultSharedPreferences(this).getString("DataDownloads","");

        downloadText.setText(dataDownload);
        uploadText.setText(dataUpload);

        connectTimeText.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("CounterTimer",""));

        String countryName = PreferenceManager.getDefaultSharedPreferences(this).getString("CountryName","");
        String countryFlag = PreferenceManager.getDefaultSharedPreferences(this).getString("CountryFlag","");

        countryText.setText(countryName);
        // The stored string is the image source, and the placeholder drawable shows while it
        // loads.
        Glide.with(this).load(countryFlag).placeholder(R.drawable.country).into(flagImage);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through the override, so the button shows the interstitial just as the
                // system back does.
                onBackPressed();
            }
        });

        // Another interstitial is requested on opening, so both entering and leaving request one.
        InterstitialAds.showInterstitial(this);


    }

    @Override
    public void onDestroy() {
        // The screen's ads, and the listener that holds it, are released with it.
        nativeAd.destroy();
        if (googleNativeAd != null) googleNativeAd.destroy();
        super.onDestroy();
    }
    public void populateNativeAd(FrameLayout mainLayout, b_2 nativeAd) {

        // Release the previously shown ad.
        if (this.googleNativeAd != null) {
            try {
                ((l50) this.googleNativeAd).a.h();
            } catch (RemoteException ignored) {}
        }

        this.googleNativeAd = nativeAd;
        // The frame may start hidden; the first ad makes it visible.
        if(mainLayout.getVisibility() == View.GONE){
            mainLayout.setVisibility(View.VISIBLE);
        }

        adContainer.setBackgroundResource(R.drawable.ads_background);
        // GONE also frees the space the placeholder took.
        spaceText.setVisibility(View.GONE);


        // Inflate a layout and add it to the parent ViewGroup.
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ads_native_google, null);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        MediaView mediaView = adView.findViewById(R.id.ad_media);

        ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
        // The same one-fifth screen height as the spacer above.
        mediaParams.height = SplashActivity.screenHeight/5;
        mediaParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(mediaParams);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        l50 adImpl = (l50) nativeAd;
        // When the l50 field c is null the icon view is hidden; otherwise the drawable in its
        // field b is shown.
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Set other ad assets.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        if (nativeAd.b() == null) {
            // INVISIBLE keeps the body's space, so the layout does not shift when the body is
            // missing; the call-to-action below is handled the same way.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if(nativeAd.c()==null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }
        else{
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        // Remove all views other than the inflated layout.
        mainLayout.removeAllViews();

        // insert the adView into the FrameLayout
        mainLayout.addView(adView);

    }

}
