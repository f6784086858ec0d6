/*
 * Tests the server-picker screen: listing servers with the selected one ticked, filtering by
 * search, failing when nothing answers at servers.url, and picking a server whose config is cached
 * or cannot be found. start fully builds the activity. rowName and rowCheck read a row's label and
 * the drawable its tick came from, and freePort finds a port with nothing listening. Several tests
 * seed the static SplashActivity.servers list before start, and the static fields selectedCountry
 * and proxyFailed carry state between the activity and the assertions.
 */
package com.braredex.livecricketscore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.braredex.livecricketscore.AppTestBase;
import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.model.Server;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class SelectCountryTest extends AppTestBase {

    /**
     * Runs Robolectric's create, start and resume; any static state the test relies on, such as
     * selectedCountry, must be set before this call.
     */
    public SelectCountryActivity start() {
        return Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
    }

    public static String rowName(SelectCountryActivity activity, int row) {
        return ((TextView) activity.serverRecyclerView.getChildAt(row).findViewById(R.id.server_name)).getText().toString();
    }

    /**
     * Returns the resource id the row's tick background was inflated from, so a test can tell
     * R.drawable.ic_select from R.drawable.unchecked_24.
     */
    public static int rowCheck(SelectCountryActivity activity, int row) {
        View check = activity.serverRecyclerView.getChildAt(row).findViewById(R.id.select_country);
        return shadowOf(check.getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsTheDecryptedServersWithTheSelectedOneTicked() {
        // Set before start so that, when the rows bind, Japan is the row drawn ticked.
        SelectCountryActivity.selectedCountry = "Japan";
        SelectCountryActivity select = start();
        // The rows appear only after the server list has loaded; the same load leaves three
        // entries in SplashActivity.servers.
        waitFor(() -> select.serverRecyclerView.getChildCount() == 3);
        assertEquals(3, SplashActivity.servers.size());
        assertEquals("Germany", rowName(select, 0));
        assertEquals("Japan", rowName(select, 1));
        assertEquals("United States", rowName(select, 2));
        assertEquals(R.drawable.unchecked_24, rowCheck(select, 0));
        assertEquals(R.drawable.ic_select, rowCheck(select, 1));
        // Once the list has loaded, the progress bar is hidden.
        assertEquals(View.GONE, select.progressBar.getVisibility());
    }

    @Test
    public void searchFiltersByNameAndClosingRestoresTheList() {
        SplashActivity.servers.add(server("Germany", "germany"));
        SplashActivity.servers.add(server("United States", "united-states"));
        SelectCountryActivity select = start();
        select.findViewById(R.id.iv_search).performClick();
        assertEquals(View.VISIBLE, select.searchLayout.getVisibility());
        // The upper-case query still matches "United States", so the filter ignores case; of the
        // two seeded rows, only that one stays.
        select.searchEditText.setText("UNITED");
        waitFor(() -> select.serverRecyclerView.getChildCount() == 1);
        assertEquals("United States", rowName(select, 0));
        // The back icon closes the search, hides its layout and brings back both seeded rows.
        select.findViewById(R.id.iv_back).performClick();
        waitFor(() -> select.serverRecyclerView.getChildCount() == 2);
        assertEquals(View.GONE, select.searchLayout.getVisibility());
    }

    @Test
    public void unreachableBackendToastsAndSetsProxyFailed() throws IOException {
        // freePort's socket is already closed, so a request to that port finds nothing listening
        // and the fetch fails.
        System.setProperty("servers.url", "http://127.0.0.1:" + freePort() + "/");
        SelectCountryActivity select = start();
        // The failure sets the static proxyFailed flag and shows the proxy toast; the list stays
        // empty and the progress bar stays visible.
        waitFor(() -> SplashActivity.proxyFailed);
        assertEquals("Turn off proxy and try again", ShadowToast.getTextOfLatestToast());
        assertTrue(SplashActivity.servers.isEmpty());
        assertEquals(View.VISIBLE, select.progressBar.getVisibility());
    }

    @Test
    public void cachedConfigReturnsTheServerAtOnce() throws IOException {
        SplashActivity.servers.add(server("Japan", "japan"));
        SelectCountryActivity select = start();
        // Writing Japan.ovpn into the cache directory before the click means no wait is needed:
        // the activity finishes with RESULT_OK straight after the click.
        try (FileWriter cached = new FileWriter(new File(select.getCacheDir(), "Japan.ovpn"))) {
            cached.write("client\n");
        }
        select.serverRecyclerView.getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The result carries the picked Server as Gson JSON under "server", and selectedCountry is
        // updated to the same country.
        Server returned = new Gson().fromJson(shadowOf(select).getResultIntent().getStringExtra("server"), Server.class);
        assertEquals("Japan", returned.getCountry());
        assertEquals("Japan", SelectCountryActivity.selectedCountry);
    }

    @Test
    public void configAddressAnswering404KeepsTheScreenOpen() {
        // Clicking this server's row leads to a not-found config. The screen shows the "try
        // another one" toast, stays open and caches no Atlantis.ovpn file.
        Server gone = server("Atlantis", "atlantis");
        SplashActivity.servers.add(gone);
        SelectCountryActivity select = start();
        select.serverRecyclerView.getChildAt(0).performClick();
        waitFor(() -> "Server not available, try another one".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(select.isFinishing());
        assertFalse(new File(select.getCacheDir(), "Atlantis.ovpn").exists());
    }

    /**
     * Binding port 0 lets the OS pick a free port. The socket is closed before the number is
     * returned, so nothing listens there unless another process takes the port.
     */
    public static int freePort() throws IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
