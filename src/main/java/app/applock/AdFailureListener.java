/*
 * Holds a reference to an AllowedAppActivity and overrides the inherited callback c with an empty
 * body, so that call does nothing.
 */
package app.applock;

import com.braredex.livecricketscore.appallow.AllowedAppActivity;

import d.f.b.b.a.m;

public class AdFailureListener extends d.f.b.b.a.c_2 {

    public final AllowedAppActivity activity;

    public AdFailureListener(AllowedAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(m error) {
    }
}
