/*
 * Keeps a MoreAppActivity for its one callback, a, whose empty body reads neither it nor any other
 * state.
 */
package app.ads.listeners;

import com.braredex.livecricketscore.activity.MoreAppActivity;

public class MoreAppNativeAdLoadedListener implements d.f.b.b.a.y.c_2 {

    public final MoreAppActivity activity;

    public MoreAppNativeAdLoadedListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    /**
     * The status is ignored, and nothing here waits on this callback.
     */
    @Override
    public void a(d.f.b.b.a.y.b_2 status) {
    }
}
