package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: a native banner ad. */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Does nothing here; the SDK registers clicks.
     */
    public void registerViewForInteraction(View view, MediaView icon, List<View> clickableViews) {
    }
}
