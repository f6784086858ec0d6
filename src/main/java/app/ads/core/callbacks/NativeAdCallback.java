/*
 * Hooks SmallGoogleNativeListener to ExitActivity: the base class renders each loaded ad, and
 * replaceAd swaps it into the activity's nativeAd field.
 */
package app.ads.core.callbacks;

import android.widget.FrameLayout;

import com.braredex.livecricketscore.exitactivity.ExitActivity;

import app.ads.listeners.SmallGoogleNativeListener;

import d.f.b.b.a.c0.b_2;

/**
 * Shows ExitActivity's Google native ad in the layout it is given.
 */
public class NativeAdCallback extends SmallGoogleNativeListener {

    public final ExitActivity screen;

    public NativeAdCallback(ExitActivity activity, FrameLayout layout) {
        super(activity, layout);
        this.screen = activity;
    }

    @Override
    public b_2 replaceAd(b_2 ad) {
        // Read before the write so the base class gets the old ad back to release; it is null on
        // the first load.
        b_2 previous = screen.nativeAd;
        screen.nativeAd = ad;
        return previous;
    }
}
