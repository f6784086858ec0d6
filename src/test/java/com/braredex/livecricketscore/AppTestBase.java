/*
 * Base for every Robolectric test here. One backend replacement is started per JVM and kept in a
 * static field. Before each test the URL properties are pointed at it, and the static state the
 * app keeps across screens is put back to its start values. Subclasses build servers against it
 * with server and step the main looper with waitFor.
 */
package com.braredex.livecricketscore;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braredex.livecricketscore.activity.SelectCountryActivity;
import com.braredex.livecricketscore.activity.SplashActivity;
import com.braredex.livecricketscore.appallow.AllowedAppActivity;
import com.braredex.livecricketscore.model.Server;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ads.InterstitialAds;
import backend.BackendServer;
import de.blinkt.openvpn.core.OpenVPNService;
import vpn.engine.core.control.VpnManager;

/** Starts the backend replacement once, points the app at it and clears the app's shared state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static BackendServer backend;

    static {
        // Retrofit hands callbacks to the main thread only on the Android VM, which it knows by name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void resetApp() throws IOException {
        if (backend == null) backend = new BackendServer(0);
        // These are set before each test, so app code that reads the properties reaches the
        // replacement.
        System.setProperty("moreapps.url", backend.base);
        System.setProperty("servers.url", backend.base);
        SplashActivity.servers.clear();
        // A fresh list rather than clear, since SplashActivity swaps in the list from a response.
        SplashActivity.moreApps = new ArrayList<>();
        SplashActivity.proxyFailed = false;
        SelectCountryActivity.selectedCountry = "";
        AllowedAppActivity.userChangedApps = false;
        OpenVPNService.T = "";
        VpnManager.serviceBinder = null;
        VpnManager.vpnProcess = null;
        InterstitialAds.interstitialAd = null;
        InterstitialAds.pendingLoad = false;
        AppOpenManagerNew.appOpenAd = null;
    }

    /** A server of the backend replacement's list. */
    public static Server server(String country, String file) {
        Server server = new Server();
        server.setCountry(country);
        server.setFlagUrl(backend.base + "img/" + file + ".png");
        server.setOvpn(backend.base + "ovpn/" + file + ".ovpn");
        server.setOvpnUserName("vpn");
        server.setOvpnUserPassword("secret");
        return server;
    }

    /** Runs the main looper (its clock 100 ms a step) until the condition holds, while background threads work. */
    public static void waitFor(BooleanSupplier condition) {
        // Each round advances the looper clock 100 ms, checks the condition and sleeps 20 ms of
        // real time so network threads can progress. After 30 s of real time the test fails. The
        // condition is checked only after a step, so waitFor(() -> true) runs exactly one step.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        fail("condition not met in time");
    }
}
