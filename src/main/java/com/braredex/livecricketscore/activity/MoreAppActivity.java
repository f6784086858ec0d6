/*
 * Lists other apps from SplashActivity.moreApps in a three-column staggered grid and loads ads
 * beside it. onCreate sets up the grid only when the list has entries, leaving the no-data text
 * visible otherwise, then starts a Facebook native banner load whose listener receives this
 * activity. The static loadSmallBanner takes the activity and builds a Google native ad loader
 * from the ad library's internal classes. It attaches one listener that writes into the
 * small_google_native frame and another for failures, then sends a request. onDestroy destroys the
 * banner ad.
 */
package com.braredex.livecricketscore.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads.AdConfig;
import app.ads.common.adapters.MoreAppAdapter;
import app.ads.listeners.MoreAppAdFailureListener;
import app.ads.listeners.MoreAppGoogleNativeListener;
import app.ads.listeners.MoreAppNativeAdListener;
import app.ads.listeners.MoreAppNativeAdLoadedListener;

import androidx.appcompat.app.AppCompatActivity;
import c.b.k.m;

import com.braredex.livecricketscore.R;
import com.facebook.ads.NativeBannerAd;

import d.f.b.b.a.c0.b_2;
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

public class MoreAppActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView noDataView;
     public StaggeredGridLayoutManager layoutManager;
    public NativeBannerAd nativeBannerAd;
    public b_2 nativeAd;
    public LinearLayout smallBannerLayout;
    public LinearLayout emptyAdsLayout;
    public String nativeAdType = "small_native";
    public LinearLayout bannerLayout;

    public void onBackPressedClick(View v){
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        recyclerView = findViewById(R.id.moreApp_recyclerView);
        noDataView = findViewById(R.id.text_view_no_data);

        // A null or empty list leaves the recycler without an adapter and noDataView shown.
        if(SplashActivity.moreApps!=null && !SplashActivity.moreApps.isEmpty()){

            // Three columns.
            layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new MoreAppAdapter(MoreAppActivity.this, SplashActivity.moreApps));

            noDataView.setVisibility(View.GONE);

        }

        smallBannerLayout=findViewById(R.id.small_banner_layout);
        emptyAdsLayout=findViewById(R.id.ivEmptyAdsView);

        // Uses the backup placement id rather than the one in ConnectedDetailsActivity.
        nativeBannerAd = new NativeBannerAd(this, AdConfig.carouselPlacementIdBackup);

        MoreAppNativeAdListener nativeAdListener = new MoreAppNativeAdListener(this);
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    @Override
    public void onDestroy() {
        // The banner ad, and the listener that holds this screen, are released with it.
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    public static void loadSmallBanner(MoreAppActivity activity) {

        // Looks the views up again instead of relying on the fields set in onCreate, so the method
        // depends only on the activity passed in.
        activity.smallBannerLayout = activity.findViewById(R.id.small_banner_layout);
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background);
        activity.emptyAdsLayout = activity.findViewById(R.id.ivEmptyAdsView);


        m.j_2.C0(activity, new MoreAppNativeAdLoadedListener(activity));
        String adUnitId = AdConfig.nativeAdUnitAlt;
        m.j_2.u(activity, "context cannot be null");
        on clientFactory = qn.f.b;
        j20 adapterCreator = new j20();
        // The builder comes from ln.d for this activity and nativeAdUnitAlt.
        ho adLoaderBuilder = (ho) new ln(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
        FrameLayout frameLayout = activity.findViewById(R.id.small_google_native);

        MoreAppGoogleNativeListener moreAppGoogleNativeListener = new MoreAppGoogleNativeListener(activity, frameLayout);
        // A RemoteException is dropped, so the loader is built without the native listener; the
        // failure listener below is handled the same way.
        try {
            adLoaderBuilder.o3(new m50(moreAppGoogleNativeListener));
        } catch (RemoteException e) {

        }

        MoreAppAdFailureListener moreAppAdFailureListener = new MoreAppAdFailureListener(activity);
        try {
            adLoaderBuilder.x1(new km(moreAppAdFailureListener));
        } catch (RemoteException e) {
        }

        e_2 adLoader;
        try {
            // If building through the remote builder fails, a loader is made from qq over a new rq
            // instead.
            adLoader = new e_2(activity, adLoaderBuilder.b(), rm.a);
        } catch (RemoteException e) {
            // Build the loader without the remote builder when that call fails.
            rq fallback = new rq();
            adLoader = new e_2(activity, new qq(fallback), rm.a);
        }
        dq requestBuilder = new dq();
        // Adds the same fixed string that AppOpenManagerNew adds to its request.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        eq adRequest = new eq(requestBuilder);
        try {
                // The request is mapped with adLoader.b and sent through c_4.X; a failure here is
                // dropped, and nothing else in this method reports it.
                adLoader.c_4.X(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {

        }
    }

}
