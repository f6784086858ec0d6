/*
 * End-to-end checks of the main screen against the backend replacement: choosing a server,
 * connecting through the VPN permission, the traffic broadcasts, disconnecting and the drawer
 * entries. Servers reach MainActivity through SplashActivity.servers, which AppTestBase empties
 * before each test. A test without add calls therefore starts with no server held. Results coming
 * back from other activities are fed in by hand with receiveResult.
 */
package com.braredex.livecricketscore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braredex.livecricketscore.AppTestBase;
import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.appallow.AllowedAppActivity;
import com.braredex.livecricketscore.speedtest.SpeedTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.time.Duration;

import de.blinkt.openvpn.core.OpenVPNService;
import vpn.engine.core.control.VpnManager;

public class HomeTest extends AppTestBase {

    /**
     * setup runs create, start and resume, so the screen is fully shown when returned.
     */
    public MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnOneOfTheHeldServers() {
        SplashActivity.servers.add(server("Germany", "germany"));
        SplashActivity.servers.add(server("Japan", "japan"));
        MainActivity main = start();
        // Either held server may be chosen. The test only requires it to come from the list, be
        // shown, and be mirrored in SelectCountryActivity.
        assertTrue(SplashActivity.servers.contains(main.selectedServer));
        assertEquals(main.selectedServer.getCountry(), text(main, R.id.selected_server));
        assertEquals(main.selectedServer.getCountry(), SelectCountryActivity.selectedCountry);
    }

    @Test
    public void reopenedWhileConnectedWithNoSavedServerKeepsTheHeldOne() {
        SplashActivity.servers.add(server("Japan", "japan"));
        // A service state of CONNECTED makes the screen open as connected; with no saved server in
        // fresh preferences the held Japan stays chosen.
        OpenVPNService.T = "CONNECTED";
        MainActivity main = start();
        assertTrue(main.connected);
        assertEquals("Japan", text(main, R.id.selected_server));
    }

    /** Starts on the held server, once its config is downloaded, and connects through the VPN permission. */
    public MainActivity connect() {
        SplashActivity.servers.add(server("Japan", "japan"));
        MainActivity main = start();
        // The button is pressed only once Japan.ovpn is in the cache.
        waitFor(() -> new File(main.getCacheDir(), "Japan.ovpn").exists());
        main.findViewById(R.id.vpnBtn).performClick();
        // Whatever activity the click started is answered with RESULT_OK, as if the user had
        // granted the VPN permission.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        waitFor(() -> main.connected);
        return main;
    }

    @Test
    public void pickDownloadsTheConfigAndMainShowsAndConnectsTheServer() {
        MainActivity main = start();
        main.findViewById(R.id.server_btnClick).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        SelectCountryActivity select = Robolectric.buildActivity(SelectCountryActivity.class, pick).setup().get();
        // Three rows match the backend replacement's list, and the first row is the Germany
        // server.
        waitFor(() -> select.serverRecyclerView.getAdapter() != null && select.serverRecyclerView.getChildCount() == 3);
        select.serverRecyclerView.getChildAt(0).performClick();
        waitFor(select::isFinishing);
        assertTrue(new File(main.getCacheDir(), "Germany.ovpn").exists());

        Intent permission = new Intent("android.net.vpn.PREPARE");
        // With a prepare intent set, the returned pick must lead MainActivity to start that
        // permission intent.
        ShadowVpnService.setPrepareResult(permission);
        shadowOf(main).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("Germany", text(main, R.id.selected_server));
        assertEquals(permission, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void connectSavesTheServerAndOpensVpnConnected() {
        MainActivity main = connect();
        assertEquals("Connected", text(main, R.id.logTv));
        assertEquals(3, main.loadingButton.buttonState);
        assertEquals(main.getString(R.string.disconnect), text(main, R.id.vpnBtn));
        // The server is saved as JSON in the activity's own preferences, so the quoted country
        // appears in it.
        assertTrue(main.getPreferences(Context.MODE_PRIVATE).getString("SaveServer", "").contains("\"Japan\""));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VpnConnected.class.getName(), opened.getComponent().getClassName());
        VpnConnected connected = Robolectric.buildActivity(VpnConnected.class, opened).setup().get();
        // VpnConnected reads the country back from the default preferences, not from the intent.
        assertEquals("Japan", text(connected, R.id.connected_country));
        connected.findViewById(R.id.connected_back).performClick();
        assertTrue(connected.isFinishing());
    }

    @Test
    public void trafficBroadcastsUpdateCountersAndTimer() {
        MainActivity main = start();
        String[] totals = {"512 B", "1.5 KB", "1.5 MB", "3.0 GB"};
        // 1536 / 1024 = 1.5 KB, 1572864 / 1024² = 1.5 MB and 3 << 30 = 3221225472 = 3.0 GB. Units
        // step by 1024 and keep one decimal from KB up.
        long[] bytes = {512, 1536, 1572864, 3L << 30};
        for (int i = 0; i < bytes.length; i++) {
            LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("connectionState")
                    .putExtra("duration", "00:00:0" + i).putExtra("byteIn", "in").putExtra("byteOut", "out").putExtra("totalCount", bytes[i]));
            // LocalBroadcastManager delivers through the main looper, so one looper step is needed
            // before reading the views.
            waitFor(() -> true);
            assertEquals(totals[i], text(main, R.id.total_download));
        }
        // A state-only broadcast must leave the last byte text in place. The saved timer is the
        // duration of the last counter broadcast, where i = 3.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("connectionState").putExtra("state", "WAIT"));
        waitFor(() -> true);
        assertEquals("in", text(main, R.id.byteInTv));
        assertEquals("00:00:03", PreferenceManager.getDefaultSharedPreferences(main).getString("CounterTimer", ""));
    }

    @Test
    public void disconnectShowsTheSessionDetails() {
        MainActivity main = connect();
        // Five seconds of looper clock drive the session timer; the string compare works because
        // the timer is zero-padded to a fixed width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String timer = PreferenceManager.getDefaultSharedPreferences(main).getString("CounterTimer", "");
        assertTrue(timer, timer.compareTo("00:00:05") >= 0);
        // The click asks for confirmation first; the positive button of the latest dialog carries
        // out the disconnect.
        main.findViewById(R.id.vpnBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(VpnManager.serviceBinder);
        assertEquals("Disconnected", text(main, R.id.logTv));
        assertEquals("0 Kb", text(main, R.id.byteInTv));
        assertEquals("0 Kb", text(main, R.id.total_download));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ConnectedDetailsActivity.class.getName(), details.getComponent().getClassName());
        ConnectedDetailsActivity shown = Robolectric.buildActivity(ConnectedDetailsActivity.class, details).setup().get();
        // The details screen must show the timer value saved before disconnecting and the
        // connected country.
        assertEquals(timer, text(shown, R.id.tv_connect_time));
        assertEquals("Japan", text(shown, R.id.tv_country_name));
        shown.findViewById(R.id.m_back).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void connectWithoutServerOrNetworkOnlyToasts() {
        MainActivity main = start();
        main.findViewById(R.id.vpnBtn).performClick();
        // No server was added, so the first click only toasts.
        assertEquals("Please select server first", ShadowToast.getTextOfLatestToast());
        main.selectedServer = server("Japan", "japan");
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.vpnBtn).performClick();
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.connected);
    }

    @Test
    public void drawerEntriesStartTheirIntents() {
        MainActivity main = start();
        int[] entries = {R.id.nav_speed_test, R.id.nav_allow_apps, R.id.nav_contact_us, R.id.nav_share_app, R.id.nav_more_app, R.id.nav_rate_us, R.id.privacypolicy};
        String[] expected = {SpeedTestActivity.class.getName(), AllowedAppActivity.class.getName(), "message/rfc822", "text/plain",
                MoreAppActivity.class.getName(), "details?id=com.braredex.livecricketscore", "privacy-policy"};
        for (int i = 0; i < entries.length; i++) {
            main.navView.getHeaderView(0).findViewById(entries[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            // Share-type entries wrap their intent in a chooser, so the inner intent is compared.
            if (Intent.ACTION_CHOOSER.equals(started.getAction())) started = started.getParcelableExtra(Intent.EXTRA_INTENT);
            // Component, URI and MIME type are joined so each expected piece can match whichever
            // part holds it.
            String seen = started.getComponent() + " " + started.toUri(0) + " " + started.getType();
            assertTrue(expected[i] + " in " + seen, seen.contains(expected[i]));
        }
        // From here on, an intent that no installed activity handles makes startActivity throw.
        // The privacy-policy entry must catch it and show the fallback toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.navView.getHeaderView(0).findViewById(R.id.privacypolicy).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No application can handle this request"));
    }
}
