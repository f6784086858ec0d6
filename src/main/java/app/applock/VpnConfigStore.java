package app.applock;

import android.content.Context;

import e.a.a.d_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class VpnConfigStore {
    public static VpnConfigStore instance;

    public HashMap<String, d_2> vpnConfigs = new HashMap<>();

    // Reads the saved profiles listed under "vpnlist" and keys them by their id
    public final void loadConfigs(Context c) {
        // A fresh map on each load, so profiles no longer listed drop out.
        vpnConfigs = new HashMap<>();
        // A missing set is treated as empty, which leaves the map empty.
        Set<String> vpnlist = c.getSharedPreferences("VPNList", Context.MODE_MULTI_PROCESS).getStringSet("vpnlist", null);
        if (vpnlist == null) vpnlist = new HashSet<>();

        for (String vpnname : vpnlist) {

            d_2 x = null;
            // Each name maps to "<name>.vp" in app file storage. A file that cannot be read is
            // skipped and the others still load.
            try (ObjectInputStream o = new ObjectInputStream(c.openFileInput(vpnname + ".vp"))) {
                x = (d_2) o.readObject();
                // Profiles missing l or q0 are skipped. The key is q0's string form, so among
                // duplicate ids the last one read wins.
                if (x != null && x.l != null && x.q0 != null) {
                    x.m();
                    vpnConfigs.put(x.q0.toString(), x);
                }
            } catch (IOException i) {
            } catch (ClassNotFoundException cn) {
            }
        }
    }

}
