/*
 * Keeps an AllowedAppActivity reference and overrides the interface method a with an empty body,
 * so the status it receives is ignored.
 */
package app.applock;

import com.braredex.livecricketscore.appallow.AllowedAppActivity;

public class AllowedAppAdListener implements d.f.b.b.a.y.c_2 {

    public final AllowedAppActivity activity;

    public AllowedAppAdListener(AllowedAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.f.b.b.a.y.b_2 status) {
    }
}
