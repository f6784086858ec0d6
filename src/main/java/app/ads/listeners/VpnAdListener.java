/*
 * Ad listener for VpnConnected that keeps the activity but leaves c and e empty, so its callbacks
 * change no state.
 */
package app.ads.listeners;

import com.braredex.livecricketscore.activity.VpnConnected;

import d.f.b.b.a.c_2;
import d.f.b.b.a.m;

public class VpnAdListener extends c_2 {
    public final VpnConnected connectedActivity;

    public VpnAdListener(VpnConnected activity) {
        connectedActivity = activity;
    }

    @Override
    public void c(m loadAdError) {
    }

    @Override
    public void e() {

    }
}
