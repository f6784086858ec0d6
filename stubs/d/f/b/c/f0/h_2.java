package d.f.b.c.f0;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.blinkt.openvpn.core.OpenVPNService;
import vpn.engine.core.control.VpnManager;

/**
 * Stand-in for the OpenVPN engine (a device-level engine, not rebuilt here): v starts a
 * connection and reports it the way the engine does, as local "connectionState" broadcasts: the
 * states WAIT, AUTH and CONNECTED, then each second the time since connecting and the traffic,
 * which stays at zero bytes since no tunnel carries any. stopVpn ends it with DISCONNECTED.
 */
public class h_2 {
    public static final long STEP_MS = 500;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long startedAt = SystemClock.elapsedRealtime();
    public final Runnable traffic = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
            Intent intent = new Intent("connectionState");
            intent.putExtra("duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            intent.putExtra("byteIn", "0 B");
            intent.putExtra("byteOut", "0 B");
            intent.putExtra("totalCount", 0L);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("DataDownloads", "0 B").putString("DataUploads", "0 B").apply();
            handler.postDelayed(this, 1000);
        }
    };

    public h_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts a connection with the given config text and credentials. */
    public static void v(Context context, String config, String name, String user, String password) throws RemoteException {
        h_2 connection = new h_2(context);
        VpnManager.serviceBinder = connection;
        VpnManager.vpnProcess = connection;
        connection.handler.post(() -> connection.report("WAIT"));
        connection.handler.postDelayed(() -> connection.report("AUTH"), STEP_MS);
        connection.handler.postDelayed(() -> {
            connection.report("CONNECTED");
            connection.traffic.run();
        }, 2 * STEP_MS);
    }

    public void report(String state) {
        OpenVPNService.T = state;
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void stopVpn() {
        handler.removeCallbacksAndMessages(null);
        report("DISCONNECTED");
    }

    public void destroy() {
        VpnManager.serviceBinder = null;
        VpnManager.vpnProcess = null;
    }
}
