/*
 * Opens a private shared-preferences file by a fixed name and keeps one editor on it; edits
 * persist only after commit or apply.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class VpnPreferences {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public VpnPreferences(Context context) {
        prefs = context.getSharedPreferences("CakeVPNPreference", Context.MODE_PRIVATE);
        editor = prefs.edit();

    }
}
