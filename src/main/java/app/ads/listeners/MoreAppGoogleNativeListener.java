/*
 * Plugs MoreAppActivity into SmallGoogleNativeListener: the base class renders each loaded ad, and
 * replaceAd swaps it into nativeAd.
 */
package app.ads.listeners;

import android.widget.FrameLayout;

import com.braredex.livecricketscore.activity.MoreAppActivity;

import d.f.b.b.a.c0.b_2;

/**
 * Shows MoreAppActivity's Google native ad in the layout it is given.
 */
public class MoreAppGoogleNativeListener extends SmallGoogleNativeListener {

    public final MoreAppActivity screen;

    public MoreAppGoogleNativeListener(MoreAppActivity activity, FrameLayout layout) {
        super(activity, layout);
        this.screen = activity;
    }

    @Override
    public b_2 replaceAd(b_2 ad) {
        // Returns the ad held before, or null on the first load, so the base class can release it.
        b_2 previous = screen.nativeAd;
        screen.nativeAd = ad;
        return previous;
    }
}
