/*
 * Extends c_2 only to override c with an empty body, and that override never reads the
 * SelectCountryActivity it holds.
 */
package app.ads.listeners;

import com.braredex.livecricketscore.activity.SelectCountryActivity;

import d.f.b.b.a.m;

public class SelectCountryAdFailureListener extends d.f.b.b.a.c_2 {

    public final SelectCountryActivity activity;

    public SelectCountryAdFailureListener(SelectCountryActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors passed here are dropped, and no retry starts from this listener.
     */
    @Override
    public void c(m error) {
    }
}
