/*
 * Shows the connected screen. The country name and flag address come from the default shared
 * preferences under "CountryName" and "CountryFlag". Glide loads the flag and shows the
 * placeholder until the image arrives, and the back view just finishes the activity. A banner
 * request is then built and sent with VpnAdListener attached. A RemoteException while building or
 * sending it abandons only the banner, and the rest of the screen still shows.
 */
package com.braredex.livecricketscore.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdConfig;
import app.ads.listeners.VpnAdListener;

import com.braredex.livecricketscore.R;
import com.bumptech.glide.Glide;

import d.f.b.b.a.e_2;
import d.f.b.b.e.a.dq;
import d.f.b.b.e.a.eq;
import d.f.b.b.e.a.ho;
import d.f.b.b.e.a.j20;
import d.f.b.b.e.a.km;
import d.f.b.b.e.a.ln;
import d.f.b.b.e.a.qn;
import d.f.b.b.e.a.rm;

/**
 * Tells the user the VPN is connected, with the country and flag MainActivity saved on CONNECTED.
 */
public class VpnConnected extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_connected);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        TextView countryText = findViewById(R.id.connected_country);
        ImageView flagImage = findViewById(R.id.connected_flag);
        // A missing key gives an empty name rather than a failure.
        countryText.setText(prefs.getString("CountryName", ""));
        Glide.with(this).load(prefs.getString("CountryFlag", "")).placeholder(R.drawable.country).into(flagImage);
        findViewById(R.id.connected_back).setOnClickListener(view -> finish());

        // The banner's load goes through the ad loader with VpnAdListener hearing its outcome.
        ho adLoaderBuilder = (ho) new ln(qn.f.b, this, AdConfig.bannerAdUnit, new j20()).d(this, false);
        try {
            adLoaderBuilder.x1(new km(new VpnAdListener(this)));
            e_2 adLoader = new e_2(this, adLoaderBuilder.b(), rm.a);
            adLoader.c_4.X(adLoader.a.a(adLoader.b, new eq(new dq())));
        } catch (RemoteException ignored) {
        }
    }
}
