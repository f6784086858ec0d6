package app.ads.listeners;

import com.braredex.livecricketscore.activity.ConnectedDetailsActivity;

import d.f.b.b.a.c_2;
import d.f.b.b.a.m;

/**
 * Receives load failures for the Google native fallback; a failure changes no view.
 */
public class ConnectedBannerAdListener extends c_2 {
    public final ConnectedDetailsActivity activity;

    public ConnectedBannerAdListener(ConnectedDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(m loadAdError) {
    }
}
