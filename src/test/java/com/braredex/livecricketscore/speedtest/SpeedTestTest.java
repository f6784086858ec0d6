/*
 * Tests the speed-test screen opened from MainActivity's drawer header. A run disables the start
 * button until it ends. It then shows either a rate with two decimals, such as "8.50 Mbps", or the
 * speed_failed string when nothing answers at the servers.url address.
 */
package com.braredex.livecricketscore.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.braredex.livecricketscore.AppTestBase;
import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.activity.MainActivity;
import com.braredex.livecricketscore.activity.SelectCountryTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SpeedTestTest extends AppTestBase {

    /**
     * Builds SpeedTestActivity from the exact intent main started, so the screen receives whatever
     * main puts in that intent.
     */
    public SpeedTestActivity openFromDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navView.getHeaderView(0).findViewById(R.id.nav_speed_test).performClick();
        return Robolectric.buildActivity(SpeedTestActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void measuresADownloadFromTheBackend() {
        SpeedTestActivity speed = openFromDrawer();
        speed.startButton.performClick();
        assertFalse(speed.startButton.isEnabled());
        waitFor(() -> speed.startButton.isEnabled());
        // The rate must have exactly two decimals: "8.50 Mbps" matches, "8.5 Mbps" does not.
        assertTrue(speed.resultText.getText().toString().matches("\\d+\\.\\d\\d Mbps"));
    }

    @Test
    public void backendDownShowsTheFailure() throws Exception {
        // Points servers.url at a port with nothing listening, so the download fails.
        System.setProperty("servers.url", "http://127.0.0.1:" + SelectCountryTest.freePort() + "/");
        SpeedTestActivity speed = openFromDrawer();
        speed.startButton.performClick();
        waitFor(() -> speed.startButton.isEnabled());
        assertEquals(speed.getString(R.string.speed_failed), speed.resultText.getText().toString());
    }
}
