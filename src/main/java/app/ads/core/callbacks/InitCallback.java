/*
 * Keeps an ExitActivity for its callback, but the callback's empty body never reads it or any
 * other state.
 */
package app.ads.core.callbacks;

import com.braredex.livecricketscore.exitactivity.ExitActivity;

public class InitCallback implements d.f.b.b.a.y.c_2 {

    public final ExitActivity activity;

    public InitCallback(ExitActivity activity) {
        this.activity = activity;
    }

    /**
     * The status is ignored, and nothing here waits on this callback.
     */
    @Override
    public void a(d.f.b.b.a.y.b_2 status) {
    }
}
