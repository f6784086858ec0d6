/*
 * Extends c_2 only to override c with an empty body, and that override never reads the
 * ExitActivity it holds.
 */
package app.ads.core.callbacks;

import com.braredex.livecricketscore.exitactivity.ExitActivity;

import d.f.b.b.a.m;

public class InterstitialCallback extends d.f.b.b.a.c_2 {

    public final ExitActivity activity;

    public InterstitialCallback(ExitActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors passed here are dropped, and no retry starts from this listener.
     */
    @Override
    public void c(m error) {
    }
}
