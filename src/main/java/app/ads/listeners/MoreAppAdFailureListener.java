/*
 * Extends c_2 only to override c with an empty body, and that override never reads the
 * MoreAppActivity it holds.
 */
package app.ads.listeners;

import com.braredex.livecricketscore.activity.MoreAppActivity;

import d.f.b.b.a.m;

public class MoreAppAdFailureListener extends d.f.b.b.a.c_2 {

    public final MoreAppActivity activity;

    public MoreAppAdFailureListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors passed here are dropped, and no retry starts from this listener.
     */
    @Override
    public void c(m error) {
    }
}
