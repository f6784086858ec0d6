/*
 * Plugs SelectCountryActivity into SmallGoogleNativeListener; this screen keeps the loaded ad in
 * its adView field.
 */
package app.ads.listeners;

import android.widget.FrameLayout;

import com.braredex.livecricketscore.activity.SelectCountryActivity;

import d.f.b.b.a.c0.b_2;

/**
 * Shows SelectCountryActivity's Google native ad in the layout it is given.
 */
public class SelectCountryGoogleNativeListener extends SmallGoogleNativeListener {

    public final SelectCountryActivity screen;

    public SelectCountryGoogleNativeListener(SelectCountryActivity activity, FrameLayout layout) {
        super(activity, layout);
        this.screen = activity;
    }

    @Override
    public b_2 replaceAd(b_2 ad) {
        // Returns the ad held before, or null on the first load, so the base class can release it.
        b_2 previous = screen.adView;
        screen.adView = ad;
        return previous;
    }
}
