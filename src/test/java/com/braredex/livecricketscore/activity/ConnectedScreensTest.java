package com.braredex.livecricketscore.activity;

import static com.braredex.livecricketscore.activity.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.braredex.livecricketscore.AppTestBase;
import com.braredex.livecricketscore.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ConnectedScreensTest extends AppTestBase {

    @Test
    public void vpnConnectedShowsTheSavedCountry() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("CountryName", "Japan").putString("CountryFlag", backend.base + "img/japan.png").commit();
        VpnConnected connected = Robolectric.buildActivity(VpnConnected.class).setup().get();
        waitFor(() -> true);
        assertEquals("Japan", text(connected, R.id.connected_country));
        connected.findViewById(R.id.connected_back).performClick();
        assertTrue(connected.isFinishing());
    }

    @Test
    public void detailsShowTheSavedConnection() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("DataUploads", "12 KB").putString("DataDownloads", "3.4 MB")
                .putString("CounterTimer", "00:12:34").putString("CountryName", "Germany").commit();
        ConnectedDetailsActivity details = Robolectric.buildActivity(ConnectedDetailsActivity.class).setup().get();
        assertEquals("12 KB", text(details, R.id.tv_data_upload));
        assertEquals("3.4 MB", text(details, R.id.tv_data_download));
        assertEquals("00:12:34", text(details, R.id.tv_connect_time));
        assertEquals("Germany", text(details, R.id.tv_country_name));
        details.findViewById(R.id.m_back).performClick();
        assertTrue(details.isFinishing());
    }
}
