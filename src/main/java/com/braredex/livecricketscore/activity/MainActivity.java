/*
 * Runs the main VPN screen: it picks a server, asks for VPN permission, reads that server's .ovpn
 * config and passes it to h_2.v, then follows the tunnel through local "connectionState"
 * broadcasts. onResume registers statusReceiver for those broadcasts and onPause unregisters it.
 * The receiver feeds onVpnStateChanged and updateTraffic, which drive the connect button through
 * setButtonState and the shared connected flag. The connect buttons and result paths lead into
 * startVpn, stopVpn or loadConfigAndConnect, all reading selectedServer. That server is picked at
 * random in onCreate, replaced by SelectCountryActivity results, and persisted on connect and in
 * onStop. The activity also builds the drawer, the exit dialog and two native ad slots.
 */
package com.braredex.livecricketscore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.InterstitialAds;
import app.ads.VpnPreferences;
import app.ads.common.connectionHelper;
import app.ads.common.dialog.loadingDialog;
import app.ads.listeners.DialogShowRunnable;
import app.ads.listeners.DismissClickListener;
import app.ads.listeners.ExitClickListener;
import app.ads.listeners.MainNativeAdListener;
import app.ads.listeners.MainNativeAdListener2;
import app.ads.listeners.RateAppClickListener;
import app.ads.keyboard.KeyboardVisibilityHelper;

import com.bumptech.glide.Glide;
import com.braredex.livecricketscore.App;
import com.braredex.livecricketscore.AppOpenManagerNew;
import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.appallow.AllowedAppActivity;
import com.braredex.livecricketscore.buttonanimation.MyLoadingButton;
import com.braredex.livecricketscore.model.Server;
import com.braredex.livecricketscore.speedtest.SpeedTestActivity;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import d.d.a.k;
import d.d.a.o;
import d.d.a.p;
import d.d.a.q;
import d.f.b.c.f0.h_2;

import de.blinkt.openvpn.core.OpenVPNService;

import okhttp3.OkHttpClient;

import vpn.engine.core.control.VpnManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Activity-private preferences from getPreferences. The CONNECTED case writes the chosen
     * server here as Gson JSON under "SaveServer", and onCreate reads it back to restore the
     * server of a live tunnel.
     */
    public SharedPreferences prefs;
    /**
     * Written only in onStop, where the selected server's five fields are committed through its
     * editor.
     */
    public VpnPreferences serverPrefsStore;
    public VpnManager vpnProfileManager = new VpnManager();
    public OpenVPNService openVpnService = new OpenVPNService();
    public MyLoadingButton loadingButton;
    public CardView noMoreAppsCard;
    public RecyclerView moreAppRecyclerView;
    public ImageView selectedServerIcon;
    public TextView connectButtonText, logText, byteInText, byteOutText, selectedServerText, totalDownloadText;
    /**
     * Local mirror of the tunnel state. A CONNECTED state sets it true; DISCONNECTED or a
     * successful stopVpn sets it false; onCreate seeds it from OpenVPNService.T. Both click
     * handlers, startVpn and the restart paths in onActivityResult branch on it.
     */
    public boolean connected = false;
    /**
     * Null until onCreate picks one from SplashActivity.servers. It stays null when that list is
     * empty, which is why the click handlers check it before calling startVpn.
     */
    public Server selectedServer;
    public FrameLayout mainAdsLayout;
    public TextView mainSpaceText;
    public NativeAdLayout mainNativeAdLayout;
    public FrameLayout dialogAdsLayout;
    public TextView dialogSpaceText;
    public NativeAdLayout dialogNativeAdLayout;
    /**
     * Facebook ads for the main screen and the exit dialog, both loaded in onCreate with the same
     * placement id but different listener classes.
     */
    public NativeAd mainFacebookAd;
    public NativeAd dialogFacebookAd;
    /**
     * Google native ads currently shown in each slot. showMainAd and showDialogAd destroy the
     * previous one before storing the new one, so each slot holds at most one live ad.
     */
    public com.google.android.gms.ads.nativead.NativeAd mainGoogleAd;
    public com.google.android.gms.ads.nativead.NativeAd dialogGoogleAd;
    public DrawerLayout drawerLayout;
    public NavigationView navView;
    public Toolbar toolbar;
    public LinearLayout speedTestLayout, allowAppsLayout, contactUsLayout, shareAppLayout, moreAppLayout, rateUsLayout, privacyPolicyLayout, serverButtonLayout, mainActivityLayoutLeft, mainActivityLayoutRight, dialogSideLayoutLeft;
    /**
     * Built once in onCreate and reused by every back press that reaches it.
     */
    public Dialog exitDialog;
    public connectionHelper connectionHelper;

    /**
     * The two try blocks are independent. A failure in state handling, such as a broadcast with no
     * "state" extra reaching the switch as null, does not stop the traffic update that follows.
     */
    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String state = intent.getStringExtra("state");
                onVpnStateChanged(state);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String duration = intent.getStringExtra("duration");
                String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");
                // A missing totalCount reads as 0, which updateTraffic then shows in the byte
                // unit.
                long totalCount = intent.getLongExtra("totalCount", 0L);
                // A state broadcast carries no traffic, so only one with a duration updates it.
                if (duration != null) updateTraffic(duration, byteIn, byteOut, totalCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds a send intent of type message/rfc822 so the chooser offers mail clients. The subject
     * holds the app name and the body lists device and app version details below a separator.
     */
    public static void sendQueryEmail(Context context) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@studio.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Query from android app " + context.getString(R.string.app_name));
        String body = null;
        try {
            String pkgName = context.getPackageName();
            String versionName = context.getPackageManager().
                    getPackageInfo(pkgName, 0).versionName;
            String deviceOs = "Device OS: Android " + "\n";
            String deviceOsVersion = " Device OS version: " + Build.VERSION.RELEASE + "\n";
            String androidVersion = " App Version: " + versionName + "\n";
            String deviceBrand = " Device Brand: " + Build.BRAND + "\n";
            String deviceModel = " Device Model: " + Build.MODEL + "\n";
            String deviceManufacturer = " Device Manufacturer: " + Build.MANUFACTURER;

            // If the package lookup throws NameNotFoundException, body stays null and the intent
            // carries a null text extra.
            body = "\n\n-----------------------------\nPlease don't remove this information\n " + deviceOs + deviceOsVersion + androidVersion + deviceBrand + deviceModel + deviceManufacturer;
        } catch (PackageManager.NameNotFoundException e) {
        }
        i.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(i, context.getString(R.string.choose_email_client)));
    }

    // Downloads the server's .ovpn config into the cache unless it is already there
    public void downloadConfig(Server server) {

        // The cache file is named after the server's country, the same path loadConfigAndConnect
        // checks first.
        String tempFileName = getCacheDir() + "/" + server.getCountry() + ".ovpn";

        File f = new File(tempFileName);

        // An existing file, even one left by an earlier run, ends the method with no request made.
        // Two servers sharing a country therefore share one cached file.
        if (f.exists())
            return;
        OkHttpClient client = new OkHttpClient.Builder().build();
        // The fields set here are consumed by d.d.a.j_2, and the o callback discards every message
        // it receives.
        d.d.a.j_2.a managerConfig = new d.d.a.j_2.a();
        managerConfig.a = this;
        managerConfig.b = new p(client);
        managerConfig.c = 3;
        managerConfig.d_4 = new o() {
            @Override
            public void a(String message) {
            }
        };
        d.d.a.j_2 downloader = new d.d.a.j_2(managerConfig);

        String filePath = getCacheDir() + File.separator + server.getCountry() + ".ovpn";
        // builder.d receives the same getOvpn() value that loadConfigAndConnect uses as a bundled
        // asset name. The output goes to filePath in the cache.
        k.b_2 builder = new k.b_2();
        builder.d(server.getOvpn());
        builder.c_4 = 5;
        builder.c(2L, TimeUnit.SECONDS);
        builder.b(1L, TimeUnit.SECONDS);
        builder.g = q.HIGH;
        builder.i = 3;
        builder.a(filePath);
        // Every callback in this d.d.a.a is empty, so nothing here learns whether the file
        // arrived. loadConfigAndConnect reads the bundled asset for as long as the file is absent.
        builder.j = new d.d.a.a() {

            @Override
            public void e(int downloadId, String filePath) {
            }

            @Override
            public void a(int downloadId, int error, String errorMessage) {

            }

            @Override
            public void b(int downloadId, long total, long downloaded) {

            }

            @Override
            public void c(int downloadId) {

            }

            @Override
            public void d(int downloadId, long speedInBytesPerMS) {

            }
        };
        downloader.a(new k(builder, null));
    }

    /**
     * Maps a state string from the receiver, or from OpenVPNService.T in onCreate, onto the
     * button, the log text and the connected flag. Unknown strings fall to default and change
     * nothing. A null state throws from the switch, and only the receiver's try block catches
     * that.
     */
    public void onVpnStateChanged(String state) {

        switch (state) {
            case "CONNECTED":
                connected = true;
                setButtonState("connected");
                logText.setText("Connected");
                Toast.makeText(MainActivity.this, "Vpn Connected", Toast.LENGTH_SHORT).show();
                // On connect the server is stored in two places: country and flag in default
                // preferences, and the whole Server as JSON under "SaveServer" in the activity
                // preferences that onCreate reads back.
                PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit()
                        .putString("CountryName", selectedServer.getCountry())
                        .apply();
                PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit()
                        .putString("CountryFlag", selectedServer.getFlagUrl())
                        .apply();
                SharedPreferences.Editor prefsEditor = prefs.edit();
                Gson gson = new Gson();
                String json = gson.toJson(selectedServer);
                prefsEditor.putString("SaveServer", json);
                prefsEditor.commit();

                // VpnConnected opens on every CONNECTED state. That includes the one onCreate
                // replays from OpenVPNService.T when this screen is recreated while the tunnel is
                // up.
                startActivity(new Intent(MainActivity.this, VpnConnected.class));
                break;
            case "RECONNECTING":
                setButtonState("connecting");
                logText.setText("Reconnecting...");
                break;
            case "DISCONNECTED":
                setButtonState("connect");
                connected = false;
                // Setting OpenVPNService.T to an empty string means a later onCreate finds no
                // "CONNECTED" in it and starts in the disconnected state.
                OpenVPNService.T = "";
                logText.setText("Disconnected");
                Toast.makeText(MainActivity.this, "Vpn Disconnected", Toast.LENGTH_SHORT).show();
                break;
            case "AUTH":
                setButtonState("connecting");
                logText.setText("server authenticating!!");
                break;
            case "WAIT":
                setButtonState("connecting");
                logText.setText("waiting for server connection!!");
                break;
            case "NONETWORK":
                // setButtonState("connect") stops the loading animation, then startLoading
                // restarts it. The button ends with the connect label but still animating.
                loadingButton.setBackgroundResource(R.drawable.backclick);
                setButtonState("connect");
                loadingButton.startLoading();
                logText.setText("No network connection");
                break;
            default:
                break;
        }
    }

    /**
     * Reads the cached config when downloadConfig has written it, else the asset named by
     * getOvpn(). It joins the lines and passes the text, country, user name and password to h_2.v.
     * startVpn calls it when no permission prompt is needed, and onActivityResult calls it after
     * the prompt is accepted. A read or remote failure resets the button to connect and shows a
     * toast.
     */
    public final void loadConfigAndConnect() {
        InputStream configStream = null;
        String configText = "";
        try {

            String tempFileName = getCacheDir() + "/" + selectedServer.getCountry() + ".ovpn";
            File f = new File(tempFileName);

            // The cache file takes priority over the bundled asset whenever it exists.
            if (!f.exists()) {
                configStream = getAssets().open(selectedServer.getOvpn());
            } else {
                configStream = new FileInputStream(f);
            }


            InputStreamReader configInput = new InputStreamReader(configStream);
            BufferedReader br = new BufferedReader(configInput);
            String line;

            // The whole file is built in memory. Every line, including the last, gets a trailing
            // newline, so a three-line file yields three newline-terminated lines.
            while ((line = br.readLine()) != null)
                configText += line + "\n";

            // Closing the BufferedReader also closes the InputStreamReader and the stream beneath
            // it.
            br.close();

            // The text is handed over in full before the log shows Connecting...; the final state
            // arrives later as a broadcast.
            h_2.v(MainActivity.this, configText,
                    selectedServer.getCountry(),
                    selectedServer.getOvpnUserName(), selectedServer.getOvpnUserPassword());
            logText.setText("Connecting...");
        } catch (IOException | RemoteException e) {
            e.printStackTrace();
            setButtonState("connect");
            Toast.makeText(MainActivity.this, "The server's config could not be read", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Keyed by plain strings. Any other value, including a misspelling, leaves the views
     * unchanged. Only connect, connecting and connected touch the loading button; the last four
     * cases only relabel the text view.
     */
    public void setButtonState(String buttonState) {
        if (buttonState.equals("connect")) {
            connectButtonText.setText(getString(R.string.connect));
            loadingButton.stopLoading();
            loadingButton.setBackgroundResource(R.drawable.backclick);
        } else if (buttonState.equals("connecting")) {
            loadingButton.setBackgroundResource(R.drawable.backclick);
            loadingButton.startLoading();
            connectButtonText.setText(getString(R.string.connecting));
        } else if (buttonState.equals("connected")) {
            // Plays the button's done animation and locks it in state 3
            loadingButton.animation.morphToIdle(loadingButton.buttonLayout);
            loadingButton.animation.crossFadeToLabel(loadingButton.progressBar, loadingButton.progressDoneLayout);
            loadingButton.animation.showDoneLayout(loadingButton.progressDoneLayout);
            loadingButton.animation.fadeIn(loadingButton.buttonLabel);
            loadingButton.buttonLayout.setClickable(false);
            loadingButton.buttonState = 3;
            loadingButton.setBackgroundResource(R.drawable.but1);
            connectButtonText.setText(getString(R.string.disconnect));
            connectButtonText.setBackgroundResource(R.drawable.but1);
        } else if (buttonState.equals("tryDifferentServer")) {
            // The newline splits the label over two lines inside the button text view.
            connectButtonText.setText("Try Different\nServer");
        } else if (buttonState.equals("loading")) {
            connectButtonText.setText("Loading Server..");
        } else if (buttonState.equals("invalidDevice")) {
            connectButtonText.setText("Invalid Device");
        } else if (buttonState.equals("authenticationCheck")) {
            connectButtonText.setText("Authentication \n Checking...");
        }
    }

    /**
     * Goes through the static VpnManager.serviceBinder and vpnProcess. If either is null or
     * throws, the exception is printed, false is returned, and the button and connected flag stay
     * as they were. On success it resets both at once instead of waiting for a DISCONNECTED
     * broadcast.
     */
    public boolean stopVpn() {
        try {
            VpnManager.serviceBinder.stopVpn();
            VpnManager.vpnProcess.destroy();
            setButtonState("connect");
            connected = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * The in and out strings are shown exactly as received. Only the running total is formatted
     * here, and the duration string is stored under "CounterTimer" in default preferences.
     */
    public void updateTraffic(String counterTime, String in, String out, long byteTotal) {

        byteInText.setText(in);
        byteOutText.setText(out);

        // Picks the power of 1024. For 3,145,728 bytes the ratio is about 2.16, giving index 2 and
        // value 3.0 in the mbyte string. A total of 0 gives log of -Infinity, which casts to
        // Integer.MIN_VALUE and is clamped to 0. Totals of 1024^4 or more are clamped to 3 and
        // shown in gigabytes.
        int digitGroups = (int) (Math.log(byteTotal) / Math.log(1024));
        int index = Math.max(0, Math.min(digitGroups, 3));
        float byteValue = (float) (byteTotal / Math.pow(1024, index));
        String byteString = "";
        Resources res = getResources();
        switch (index) {
            case 0:
                byteString = res.getString(R.string.volume_byte, byteValue);
                break;
            case 1:
                byteString = res.getString(R.string.volume_kbyte, byteValue);
                break;
            case 2:
                byteString = res.getString(R.string.volume_mbyte, byteValue);
                break;
            case 3:
                byteString = res.getString(R.string.volume_gbyte, byteValue);
                break;
        }

        // %2$s prints only the second argument, so the result equals byteString; the
        // statusline_bytecount string is passed but does not appear.
        byteString = String.format("%2$s", getString(R.string.statusline_bytecount), byteString);

        totalDownloadText.setText(byteString);
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("CounterTimer", counterTime).apply();
    }

    /**
     * Glide loads the flag URL into the server icon; callers set the country text themselves.
     */
    public void loadFlag(String flagUrl) {
        Glide.with(MainActivity.this).load(flagUrl).into(selectedServerIcon);
    }

    /**
     * Dispatches on the request codes used in this activity: 2 from SelectCountryActivity, 11 from
     * AllowedAppActivity, and 1 from the VpnService.prepare prompt. Request 15 with result 5
     * finishes the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 15 && resultCode == 5) {
            finish();
        } else if (requestCode == 11 && resultCode == RESULT_CANCELED) {
            // AllowedAppActivity signals a changed app list through its static userChangedApps
            // flag. Clearing it here means the restart prompt appears once per change, and only
            // when that screen returns RESULT_CANCELED.
            if (AllowedAppActivity.userChangedApps) {
                AllowedAppActivity.userChangedApps = false;
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle(R.string.configuration_changed);
                alertDialog.setMessage(this.getString(R.string.restart_vpn_after_change));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, this.getString(R.string.restart),
                        (dialog, which) -> {
                            // If stopVpn fails, connected stays true, so the delayed startVpn
                            // takes its disconnect branch instead of reconnecting.
                            if (MainActivity.this.connected) {
                                MainActivity.this.stopVpn();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startVpn();
                                    }
                                }, 500);
                            } else if (selectedServer != null)
                                startVpn();
                            else
                                Toast.makeText(MainActivity.this, "Please select server first", Toast.LENGTH_SHORT).show();
                        });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, this.getString(R.string.ignore), (dialog, which) -> {
                });
                alertDialog.show();
            }
        } else {
            if (requestCode == 2 && resultCode == RESULT_OK) {
                // The chosen server comes back as Gson JSON in the "server" extra and replaces
                // selectedServer. Picking a server always leads to startVpn, with a live tunnel
                // first stopped and restarted 500 ms later.
                String server = data.getStringExtra("server");
                Gson gson = new Gson();
                selectedServer = gson.fromJson(server, Server.class);
                loadFlag(selectedServer.getFlagUrl());
                selectedServerText.setText(selectedServer.getCountry());
                if (connected) {
                    stopVpn();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startVpn();
                        }
                    }, 500);
                } else
                    startVpn();
                return;
            }
            // Reached after the user answers the VpnService.prepare prompt; declining resets the button.
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK)
                    loadConfigAndConnect();
                else
                    setButtonState("connect");
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it logs an analytics event and does nothing
        // if the exit dialog is already showing.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            FirebaseAnalytics.getInstance(MainActivity.this).logEvent("vpn_mainactivity_onbackpress", new Bundle());
            if (exitDialog != null && exitDialog.isShowing())
                return;
            if (!isFinishing()) {
                // With an interstitial loaded, the ad is shown and a DialogShowRunnable is posted
                // one second later instead of showing the exit dialog here.
                if (InterstitialAds.interstitialAd != null) {
                    InterstitialAds.showInterstitial(MainActivity.this);
                    new Handler().postDelayed(new DialogShowRunnable(MainActivity.this), 1000);
                } else
                    exitDialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        FirebaseAnalytics.getInstance(MainActivity.this).logEvent("vpn_mainactivity", new Bundle());
        // SplashActivity.showLoadingDialog decides whether a non-cancelable loadingDialog with a
        // transparent window is shown. This method keeps no reference to it after show.
        if (SplashActivity.showLoadingDialog) {
            Dialog dialog = null;
            try {
                dialog = new loadingDialog(this);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            } catch (Exception ep) {
                ep.printStackTrace();
            }
        }

        prefs = getPreferences(MODE_PRIVATE);
        loadingButton = findViewById(R.id.my_loading_button);
        noMoreAppsCard = findViewById(R.id.noMoreApps);
        moreAppRecyclerView = findViewById(R.id.moreApp_recyclerView);
        selectedServerIcon = findViewById(R.id.selectedServerIcon);
        selectedServerText = findViewById(R.id.selected_server);
        totalDownloadText = findViewById(R.id.total_download);
        connectButtonText = findViewById(R.id.vpnBtn);
        logText = findViewById(R.id.logTv);
        byteInText = findViewById(R.id.byteInTv);
        byteOutText = findViewById(R.id.byteOutTv);

        // The text view and the loading button share one rule: confirm a disconnect when
        // connected, start when a server exists, otherwise show a toast.
        findViewById(R.id.vpnBtn).setOnClickListener(view -> {
            if (connected) {
                showDisconnectConfirm();
            } else if (selectedServer != null) {
                startVpn();
            } else {
                Toast.makeText(MainActivity.this, "Please select server first", Toast.LENGTH_SHORT).show();
            }
        });
        loadingButton.setOnClickListener(view -> {
            if (connected) {
                showDisconnectConfirm();
            } else if (selectedServer != null) {
                startVpn();
            } else {
                Toast.makeText(MainActivity.this, "Please select server first", Toast.LENGTH_SHORT).show();
            }
        });


        serverPrefsStore = new VpnPreferences(this);


        // A random server from the list SplashActivity filled is preselected, and its config
        // download starts at once. With an empty list, selectedServer stays null and the world
        // image stands in for the flag.
        Random rand = new Random();
        if (SplashActivity.servers.size() > 0) {
            selectedServer = SplashActivity.servers.get(rand.nextInt(SplashActivity.servers.size()));
            SelectCountryActivity.selectedCountry = selectedServer.getCountry();
            downloadConfig(selectedServer);
            loadFlag(selectedServer.getFlagUrl());
            selectedServerText.setText(selectedServer.getCountry());
        } else
            Glide.with(MainActivity.this).load(R.drawable.world).into(selectedServerIcon);

        connectionHelper = new connectionHelper();
        // connected depends on whether OpenVPNService.T contains "CONNECTED". When it does, the
        // server saved under "SaveServer" replaces the random pick and its flag and name are
        // shown.
        connected = OpenVPNService.T.contains("CONNECTED");
        if (connected) {
            Gson gson = new Gson();
            String json = prefs.getString("SaveServer", "");
            Server savedServer = gson.fromJson(json, Server.class);
            // Nothing is saved when CONNECTED came while paused; the server chosen above stays then.
            if (savedServer != null) selectedServer = savedServer;
            SelectCountryActivity.selectedCountry = selectedServer.getCountry();
            downloadConfig(selectedServer);
            loadFlag(selectedServer.getFlagUrl());
            selectedServerText.setText(selectedServer.getCountry());
        } else {
            loadingButton.stopLoading();
        }
        // Replaying OpenVPNService.T makes the button, the log and, for CONNECTED, the
        // VpnConnected screen match it. A value matching no case changes nothing.
        onVpnStateChanged(OpenVPNService.T);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer; syncState sets the icon to
        // the drawer's current open state.
        ActionBarDrawerToggle toggle = new
                ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navView = findViewById(R.id.nav_view);
        // The drawer entries are views inside the navigation header with their own listeners.
        // onNavigationItemSelected is a second path with similar actions, except that its
        // more-apps item opens a store developer page rather than MoreAppActivity.
        View navHeader = navView.getHeaderView(0);
        navView.setNavigationItemSelectedListener(this);

        speedTestLayout = navHeader.findViewById(R.id.nav_speed_test);
        allowAppsLayout = navHeader.findViewById(R.id.nav_allow_apps);
        contactUsLayout = navHeader.findViewById(R.id.nav_contact_us);
        shareAppLayout = navHeader.findViewById(R.id.nav_share_app);
        moreAppLayout = navHeader.findViewById(R.id.nav_more_app);
        rateUsLayout = navHeader.findViewById(R.id.nav_rate_us);
        privacyPolicyLayout = navHeader.findViewById(R.id.privacypolicy);
        serverButtonLayout = findViewById(R.id.server_btnClick);

        serverButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                Intent myIntent = new Intent(MainActivity.this, SelectCountryActivity.class);
                // Request code 2 routes the picked server back through onActivityResult.
                startActivityForResult(myIntent, 2);
            }
        });

        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
                drawerLayout.closeDrawers();
            }
        });

        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without a browser, startActivity throws ActivityNotFoundException, which
                    // this catch turns into a long toast.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/privacy-policy.html"));
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, "No application can handle this request Please install a web browser", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });

        moreAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MoreAppActivity.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
            }
        });

        speedTestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SpeedTestActivity.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
            }
        });

        allowAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AllowedAppActivity.class);
                // Request code 11 lets onActivityResult offer a VPN restart after the allowed-app
                // list changes.
                startActivityForResult(intent, 11);
                drawerLayout.closeDrawers();
            }
        });

        contactUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendQueryEmail(MainActivity.this);
                drawerLayout.closeDrawers();
            }
        });

        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                share_intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                share_intent.putExtra(Intent.EXTRA_TEXT, "\nLet Me Recommend You This Best Application: \n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                startActivity(Intent.createChooser(share_intent, "choose one"));
                drawerLayout.closeDrawers();
            }
        });

        // Built once with an untitled, transparent window. Its rate, no and yes buttons get
        // listener objects that take this activity, and its ad views are looked up below from the
        // dialog's own content.
        exitDialog = new Dialog(MainActivity.this);
        exitDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitDialog.setContentView(R.layout.exit_dialog);
        Button noExitButton = exitDialog.findViewById(R.id.btn_no);
        Button yesExitButton = exitDialog.findViewById(R.id.btn_yes);
        Button rateButton = exitDialog.findViewById(R.id.btn_rate);

        rateButton.setOnClickListener(new RateAppClickListener(MainActivity.this));
        noExitButton.setOnClickListener(new DismissClickListener(MainActivity.this));
        yesExitButton.setOnClickListener(new ExitClickListener(MainActivity.this));

        mainAdsLayout = findViewById(R.id.fb_google_ads_layout);
        mainSpaceText = findViewById(R.id.tvSpace);
        mainNativeAdLayout = findViewById(R.id.native_ad_container);
        dialogAdsLayout = exitDialog.findViewById(R.id.fb_google_ads_layout);
        dialogSpaceText = exitDialog.findViewById(R.id.tvSpace);
        dialogNativeAdLayout = exitDialog.findViewById(R.id.native_ad_container);

        // Both Facebook native ads use the same placement id with media caching off. The dialog ad
        // gets MainNativeAdListener, and the main-screen ad below gets MainNativeAdListener2.
        dialogFacebookAd = new NativeAd(MainActivity.this, AdConfig.carouselPlacementId);
        MainNativeAdListener dialogFacebookAdListener = new MainNativeAdListener(MainActivity.this);
        NativeAdBase.NativeLoadAdConfig dialogLoadAdConfig = dialogFacebookAd.buildLoadAdConfig().withAdListener(dialogFacebookAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE).build();
        dialogFacebookAd.loadAd(dialogLoadAdConfig);

        Space spaceDialog = exitDialog.findViewById(R.id.space);
        ViewGroup.LayoutParams params = spaceDialog.getLayoutParams();
        // Spacer height is a fifth of SplashActivity.screenHeight, so a height of 2400 px gives
        // 480 px. The same ratio sizes the main spacer and the Google media view.
        params.height = SplashActivity.screenHeight / 5;  // Height in pixels
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spaceDialog.setLayoutParams(params);

        mainFacebookAd = new NativeAd(MainActivity.this, AdConfig.carouselPlacementId);
        MainNativeAdListener2 mainFacebookAdListener = new MainNativeAdListener2(MainActivity.this);
        NativeAdBase.NativeLoadAdConfig mainLoadAdConfig = mainFacebookAd.buildLoadAdConfig().withAdListener(mainFacebookAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE).build();
        mainFacebookAd.loadAd(mainLoadAdConfig);

        Space space = findViewById(R.id.space);
        ViewGroup.LayoutParams spaceParams = space.getLayoutParams();
        spaceParams.height = SplashActivity.screenHeight / 5;  // Height in pixels
        spaceParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(spaceParams);

        // AdConfig.nativeReady is cleared before the interstitial shows, so each time the flag is
        // set it yields at most one show here.
        if (AdConfig.nativeReady) {
            AdConfig.nativeReady = false;
            InterstitialAds.showInterstitial(MainActivity.this);
        }

        // A new AppOpenManagerNew is created only when the App instance exists and no app-open ad
        // is held yet.
        if (App.instance != null) {
            if (AppOpenManagerNew.appOpenAd == null)
                new AppOpenManagerNew(App.instance);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the toolbar's navigation button, which opens the drawer from the start
        // edge.
        if (id == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pairs with the register call in onResume. State broadcasts sent while another screen is
        // in front never reach statusReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        // A new keyboard listener is registered on every resume. When it reports the keyboard
        // visible, it calls toggleSoftInput with SHOW_IMPLICIT and SHOW_FORCED.
        KeyboardVisibilityHelper.register(MainActivity.this, new KeyboardVisibilityHelper.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                if (isVisible) {
                    InputMethodManager imm = (InputMethodManager) MainActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        // Only local broadcasts with action "connectionState" reach statusReceiver.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(statusReceiver, new IntentFilter("connectionState"));
        super.onResume();
    }

    @Override
    public void onStop() {
        // Persists country, flag, config name and credentials with a synchronous commit. This is
        // skipped when no server was ever chosen.
        if (selectedServer != null) {
            serverPrefsStore.editor.putString("server_country", selectedServer.getCountry());
            serverPrefsStore.editor.putString("server_flag", selectedServer.getFlagUrl());
            serverPrefsStore.editor.putString("server_ovpn", selectedServer.getOvpn());
            serverPrefsStore.editor.putString("server_ovpn_user", selectedServer.getOvpnUserName());
            serverPrefsStore.editor.putString("server_ovpn_password", selectedServer.getOvpnUserPassword());
            serverPrefsStore.editor.commit();
        }
        super.onStop();
    }

    /**
     * Yes stops the VPN, sets the three traffic labels to "0 Kb" and opens
     * ConnectedDetailsActivity, whatever stopVpn returned. No closes the dialog with no other
     * effect.
     */
    public void showDisconnectConfirm() {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        String message = MainActivity.this.getString(R.string.connection_close_confirm);
        builder.setMessage(message);
        builder.setPositiveButton(MainActivity.this.getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Toast.makeText(MainActivity.this, "Vpn Disconnected", Toast.LENGTH_SHORT).show();
                        MainActivity.this.stopVpn();
                        logText.setText("Disconnected");
                        totalDownloadText.setText("0 Kb");
                        byteInText.setText("0 Kb");
                        byteOutText.setText("0 Kb");
                        startActivity(new Intent(MainActivity.this, ConnectedDetailsActivity.class));
                    }
                });
        builder.setNegativeButton(MainActivity.this.getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        builder.create().show();
    }

    /**
     * True when an active network exists and is connected or connecting. startVpn checks this
     * before asking for VPN permission.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Each handled item starts its screen or intent. Every item, handled or not, closes the drawer
     * and returns true, marking the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_speed_test:
                Intent intent = new Intent(MainActivity.this, SpeedTestActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_allow_apps:
                intent = new Intent(MainActivity.this, AllowedAppActivity.class);
                startActivityForResult(intent, 11);
                break;
            case R.id.nav_contact_us:
                sendQueryEmail(MainActivity.this);
                break;

            case R.id.nav_share_app:
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                share_intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                share_intent.putExtra(Intent.EXTRA_TEXT, "\nLet Me Recommend You This Best Application: \n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                startActivity(Intent.createChooser(share_intent, "choose one"));

                break;

            case R.id.nav_more_app:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(i);
                break;
            case R.id.nav_rate_us:
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(in);
                break;
        }
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Destroys the dialog slot's previous Google ad and makes the frame visible. It swaps the
     * placeholder text for the ad background, then replaces the frame's children with a freshly
     * inflated ads_native_google view. The frame passed in is the one shown, while the background
     * and placeholder changes always target dialogAdsLayout and dialogSpaceText.
     */
    public void showDialogAd(FrameLayout frameLayout, com.google.android.gms.ads.nativead.NativeAd ad){
        if (dialogGoogleAd != null)
            dialogGoogleAd.destroy();
        dialogGoogleAd = ad;

        if (frameLayout.getVisibility() == FrameLayout.GONE)
            frameLayout.setVisibility(FrameLayout.VISIBLE);

        dialogAdsLayout.setBackgroundResource(R.drawable.ads_background);
        dialogSpaceText.setVisibility(View.GONE);

        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ads_native_google, null);
        populateAdView(ad, adView);

        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Same steps as showDialogAd, applied to the main screen's slot and tracked in mainGoogleAd.
     */
    public void showMainAd(FrameLayout frameLayout, com.google.android.gms.ads.nativead.NativeAd ad){
        if (mainGoogleAd != null)
            mainGoogleAd.destroy();
        mainGoogleAd = ad;

        if (frameLayout.getVisibility() == FrameLayout.GONE)
            frameLayout.setVisibility(FrameLayout.VISIBLE);

        mainAdsLayout.setBackgroundResource(R.drawable.ads_background);
        mainSpaceText.setVisibility(View.GONE);

        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ads_native_google, null);
        populateAdView(ad, adView);

        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Binds the inflated view's asset views to the ad's fields, and only then registers the ad
     * with setNativeAd. Media height follows the same screenHeight / 5 rule as the spacers.
     */
    public final void populateAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
        mediaParams.height = SplashActivity.screenHeight / 5;  // Height in pixels
        mediaParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(mediaParams);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // A missing icon removes the icon view from the layout (GONE), while a missing body or
        // call to action only hides its view (INVISIBLE) and keeps its space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Acts as a toggle. When not connected and online, it calls VpnService.prepare: a non-null
     * intent means permission is missing and is launched with request code 1, and a null one means
     * permission is held, so the config is read now. When connected, it disconnects and toasts
     * only if stopVpn succeeds.
     */
    public final void startVpn() {
        if (!connected) {
            if (isNetworkAvailable()) {
                Intent intent = VpnService.prepare(this);
                // The button shows "connecting" in both paths, before the permission prompt is
                // answered and before a failed config read sets it back.
                setButtonState("connecting");
                if (intent != null) {
                    startActivityForResult(intent, 1);
                } else {
                    loadConfigAndConnect();
                }
            } else {
                // Offline, nothing changes but the toast; the button keeps whatever state it had.
                Toast.makeText(MainActivity.this, "you have no internet connection !!", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (stopVpn()) {
                Toast.makeText(MainActivity.this, "Disconnect Successfully", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
