/*
 * Loads an app-open ad through the ad library's internal classes and shows it when the process
 * comes to the foreground. The constructor registers for activity callbacks, which track
 * currentActivity, and for the process lifecycle, so onStart runs on each foreground start.
 * onStart shows the stored ad over currentActivity if one is loaded, not expired and no ad is
 * showing; otherwise it calls loadAd. appOpenAd and isShowingAd are static and shared, while
 * loadTime belongs to the instance and is set by the load callback.
 */
package com.braredex.livecricketscore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import app.ads.AdConfig;
import app.ads.AppOpenCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import d.f.b.b.a.m;
import d.f.b.b.a.u.a;
import d.f.b.b.b.l.f_2;
import d.f.b.b.c.b_2;
import d.f.b.b.e.a.ah;
import d.f.b.b.e.a.an;
import d.f.b.b.e.a.bh;
import d.f.b.b.e.a.dq;
import d.f.b.b.e.a.eq;
import d.f.b.b.e.a.in;
import d.f.b.b.e.a.j20;
import d.f.b.b.e.a.lo;
import d.f.b.b.e.a.on;
import d.f.b.b.e.a.qn;
import d.f.b.b.e.a.rm;
import d.f.b.b.e.a.sm;

import java.util.Date;

public class AppOpenManagerNew implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Null until the load callback's b stores an ad.
     */
    public static a appOpenAd = null;
    public a.a_2 loadCallback;

    public App app;


    public static boolean isShowingAd = false;

    /**
     * Milliseconds since the epoch when appOpenAd was stored; 0 before any load succeeds.
     */
    public long loadTime = 0;

    /**
     * Set by start and resume, and cleared when any activity is destroyed, even one that is not
     * the current activity.
     */
    public Activity currentActivity;

    /**
     * Constructor.
     */
    public AppOpenManagerNew(App app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        // Register as a lifecycle observer so that onStart() gets called.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load an ad if an unexpired one is already available.
        if (isAdAvailable()) {
            return;
        }

        // b stores the ad and its time; a ignores failures, so the next onStart finds no ad and
        // calls loadAd again.
        loadCallback = new a.a_2() {
            @Override
            public void b(Object ad) {
                AppOpenManagerNew.appOpenAd = (a) ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void a(m loadAdError) {
            }
        };
        dq builder = new dq();
        // Adds a fixed string to the builder's list d before eq is built from the builder.
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        eq request = new eq(builder);
        App context = app;
        String adUnitId = AdConfig.appOpenAdUnit;
        a.a_2 callback = loadCallback;
        c.b.k.m.j_2.u(context, "Context cannot be null.");
        c.b.k.m.j_2.u(adUnitId, "adUnitId cannot be null.");
        j20 adapterCreator = new j20();
        rm requestMapper = rm.a;
        try {
            sm adSizeInfo = sm.c();
            on clientFactory = qn.f.b;
            lo adManager = (lo) new in(clientFactory, context, adSizeInfo, adUnitId, adapterCreator).d(context, false);
            an loadOptions = new an(1);
            // A null manager skips all three calls, so no request is sent and the callback never
            // runs.
            if (adManager != null) {
                adManager.u2(loadOptions);
                adManager.F0(new ah(callback, adUnitId));
                adManager.X(requestMapper.a(context, request));
            }
        } catch (RemoteException e) {
            f_2.n4("#007 Could not call remote method.", e);
        }
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // A loaded ad stays usable for four hours.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    /**
     * Show the ad if one isn't already showing.
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {


        // If the application is in the foreground and an app ad is available, show it.
        if (!isShowingAd && isAdAvailable()) {

            AppOpenCallback callbacks = new AppOpenCallback(this);
            bh ad = (bh) appOpenAd;
            try {
                // Wraps currentActivity in b_2 and passes it with ad.b to z0; a RemoteException is
                // logged, and the callback below is still attached.
                ad.a.z0(new b_2<>(currentActivity), ad.b);
            } catch (RemoteException e) {
                f_2.n4("#007 Could not call remote method.", e);
            }

            // Set the fullscreen callback.
            ((bh) appOpenAd).b.k = callbacks;
        } else {
            // This also runs while an ad is showing, but loadAd then returns at once if the stored
            // ad has not expired.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clearing this on any destroy means onStart may wrap null until another activity starts.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

}
