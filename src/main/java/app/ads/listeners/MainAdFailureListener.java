/*
 * Overrides c with an empty body, so the MainActivity it holds is never read and no retry follows
 * a failure.
 */
package app.ads.listeners;

import com.braredex.livecricketscore.activity.MainActivity;

import d.f.b.b.a.c_2;
import d.f.b.b.a.m;

/**
 * Receives load failures for MainActivity's Google native fallbacks; a failure changes no
 * view.
 */
public class MainAdFailureListener extends c_2 {
    public final MainActivity activity;

    public MainAdFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(m loadAdError) {
    }
}
