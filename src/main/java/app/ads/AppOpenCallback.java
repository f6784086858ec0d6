/*
 * Callback bound to an AppOpenManagerNew that keeps the manager's static fields in step: c() sets
 * isShowingAd, a() clears the stored app-open ad and the flag and then loads again, and b() does
 * nothing.
 */
package app.ads;

import com.braredex.livecricketscore.AppOpenManagerNew;

import d.f.b.b.a.l;

public class AppOpenCallback extends l {
    public final AppOpenManagerNew manager;

    public AppOpenCallback(AppOpenManagerNew appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void a() {
        // State is reset before loadAd runs, so the new load starts with appOpenAd null and
        // isShowingAd false.
        AppOpenManagerNew.appOpenAd = null;
        AppOpenManagerNew.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void b(d.f.b.b.a.a adError) {
    }

    @Override
    public void c() {
        AppOpenManagerNew.isShowingAd = true;
    }
}
