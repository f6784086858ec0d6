/*
 * Rebuilds an in-memory map of saved profiles. It reads a set of names from the "VPNList"
 * preferences, deserializes the file for each name from the app's private storage, and keeps only
 * profiles whose l and q0 fields are set.
 */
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
    public final void loadConfigs(Context context) {
        // A new map is made on each call, so a profile dropped from the list does not linger from
        // an earlier load.
        vpnConfigs = new HashMap<>();
        Set<String> vpnlist = context.getSharedPreferences("VPNList", Context.MODE_MULTI_PROCESS).getStringSet("vpnlist", null);
        // A missing set is treated as empty, which leaves the map empty.
        if (vpnlist == null) vpnlist = new HashSet<>();

        for (String vpnName : vpnlist) {

            d_2 profile = null;
            // Each name maps to a file named with that name plus ".vp". The stream is closed even
            // when reading fails, and a missing or unreadable file, or an unknown class, only
            // skips that name.
            try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(vpnName + ".vp"))) {
                profile = (d_2) in.readObject();
                // If two profiles share the same q0 string, the one read later replaces the
                // earlier one.
                if (profile != null && profile.l != null && profile.q0 != null) {
                    profile.m();
                    vpnConfigs.put(profile.q0.toString(), profile);
                }
            } catch (IOException i) {
            } catch (ClassNotFoundException cn) {
            }
        }
    }

}
