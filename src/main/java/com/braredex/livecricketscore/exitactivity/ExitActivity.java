/*
 * Shows an exit confirmation screen that lists other apps in a grid and loads native ads into the
 * same screen. onCreate fills the grid from SplashActivity.moreApps, or shows a placeholder card
 * when that list is null or empty. It also starts a native banner ad whose listener is given this
 * activity. Yes finishes with result code 5, and No behaves like Back. The static loadAds method
 * builds a native ad loader whose callbacks also receive the activity.
 */
package com.braredex.livecricketscore.exitactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;
import c.b.k.m;

import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.activity.SplashActivity;
import com.facebook.ads.NativeBannerAd;

import app.ads.AdConfig;
import app.ads.common.adapters.MoreAppAdapter;
import app.ads.core.callbacks.InitCallback;
import app.ads.core.callbacks.InterstitialCallback;
import app.ads.core.callbacks.NativeAdCallback;
import app.ads.core.callbacks.NativeBannerListener;
import d.f.b.b.a.e_2;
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

public class ExitActivity extends AppCompatActivity {

    public RecyclerView moreAppRecyclerView;
    public String nativeAdSlot = "small_native";
    public StaggeredGridLayoutManager gridLayoutManager;
    public LinearLayout smallBannerLayout, emptyAdsView;
    public TextView moreAppText;
    public CardView noMoreAppsCard;
    public d.f.b.b.a.c0.b_2 nativeAd;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        moreAppText = findViewById(R.id.moreAppText);
        noMoreAppsCard = findViewById(R.id.noMoreApps);
        moreAppRecyclerView = findViewById(R.id.moreApp_recyclerView);


        // Null and empty are treated alike: the heading is hidden and the placeholder card is
        // shown instead.
        if (SplashActivity.moreApps != null && !SplashActivity.moreApps.isEmpty()) {
            // Three vertical columns of staggered cells.
            gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            moreAppRecyclerView.setLayoutManager(gridLayoutManager);
            MoreAppAdapter moreAppAdapter = new MoreAppAdapter(ExitActivity.this, SplashActivity.moreApps);
            moreAppRecyclerView.setAdapter(moreAppAdapter);
        } else {
            moreAppText.setVisibility(View.GONE);
            noMoreAppsCard.setVisibility(View.VISIBLE);

        }

        smallBannerLayout = findViewById(R.id.small_banner_layout);
        emptyAdsView = findViewById(R.id.ivEmptyAdsView);
        // The banner is created with the backup carousel placement from AdConfig and loaded
        // immediately.
        nativeBannerAd = new NativeBannerAd(ExitActivity.this, AdConfig.carouselPlacementIdBackup);
        NativeBannerListener nativeAdListener = new NativeBannerListener(ExitActivity.this);

        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // The caller receives result code 5 with an empty intent; finish follows so that
                // the result is delivered.
                setResult(5, intent);
                ExitActivity.this.finish();
            }
        });

        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining is handled exactly like pressing Back.
                onBackPressed();

            }
        });


    }

    @Override
    public void onDestroy() {
        // The banner ad, and the listener that holds this screen, are released with it.
        nativeBannerAd.destroy();
        super.onDestroy();
    }


    /**
     * Static and takes the activity as a parameter; it looks up the ad views again and gives the
     * banner layout the ads background before building the loader.
     */
    public static void loadAds(ExitActivity activity) {

        activity.smallBannerLayout = activity.findViewById(R.id.small_banner_layout);
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background);
        activity.emptyAdsView = activity.findViewById(R.id.ivEmptyAdsView);
        InitCallback initCallback = new InitCallback(activity);

        m.j_2.C0(activity, initCallback);

        // Native ad loader: native ad callback, ad listener and a request with a test device
        String adUnitId = AdConfig.nativeAdUnitAlt;
        m.j_2.u(activity, "context cannot be null");
        on clientProvider = qn.f.b;
        j20 adapterFactory = new j20();
        // The builder combines the client provider, the activity, the alternate native ad unit and
        // an adapter factory, and every registration below goes through it.
        ho builder = (ho) new ln(clientProvider, activity, adUnitId, adapterFactory).d(activity, false);

        FrameLayout nativeAdContainer = activity.findViewById(R.id.small_google_native);
        NativeAdCallback nativeAdCallback = new NativeAdCallback(activity, nativeAdContainer);
        try {
            // A RemoteException while registering this callback is swallowed and loading continues
            // without it; the same applies to the listener below.
            builder.o3(new m50(nativeAdCallback));
        } catch (RemoteException e) {
        }

        // An InterstitialCallback serves as the ad listener for this native loader.
        InterstitialCallback adListener = new InterstitialCallback(activity);
        try {
            builder.x1(new km(adListener));
        } catch (RemoteException e) {
        }

        e_2 loader;
        // If building from the builder fails, a loader is still made from a fallback object, so
        // the request step always has a loader to call.
        try {
            loader = new e_2(activity, builder.b(), rm.a);
        } catch (RemoteException e) {
            loader = new e_2(activity, new qq(new rq()), rm.a);
        }

        dq requestBuilder = new dq();
        // One fixed identifier is added to the request builder's collection before the request is
        // built from it.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        eq request = new eq(requestBuilder);
        try {
            // The request is sent through the loader's own fields; a RemoteException here ends
            // loadAds silently.
            loader.c_4.X(loader.a.a(loader.b, request));
        } catch (RemoteException e) {
        }

    }


}
