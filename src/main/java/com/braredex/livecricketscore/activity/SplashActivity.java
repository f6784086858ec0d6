/*
 * Runs the launch screen. TypeWriterView types the app name while a Retrofit call fetches the
 * more-apps list. Each of the two finishing events sets its own flag and calls openMain, so
 * MainActivity starts after whichever event ends last. Retrofit on Android and the typing handler
 * both deliver on the main thread, so the two flags need no locking. The static fields outlive
 * this activity; other screens and the tests read and reset them.
 */
package com.braredex.livecricketscore.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAds;
import app.typewriter.TypeWriterCallback;

import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.animation.TypeWriterView;
import com.braredex.livecricketscore.exitactivity.moreapp.APIClient;
import com.braredex.livecricketscore.exitactivity.moreapp.MoreAppAPIInterface;
import com.braredex.livecricketscore.exitactivity.moreapp.MoreAppList;
import com.braredex.livecricketscore.model.Server;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: types the app name out while the more-apps list loads, then opens MainActivity
 * once both are done. Holds the lists and flags the other screens share.
 */
public class SplashActivity extends AppCompatActivity implements TypeWriterCallback {

    /**
     * Display height in pixels, refreshed on each onCreate; it stays 0 until the splash has run
     * once.
     */
    public static int screenHeight;
    public static ArrayList<Server> servers = new ArrayList<>();
    /**
     * Only a successful response with a body touches this field, and it replaces the whole list
     * instead of adding to it.
     */
    public static List<MoreAppList.MoreAppData> moreApps = new ArrayList<>();
    public static boolean showLoadingDialog;
    public static boolean proxyFailed;
    /**
     * Each flag becomes true once, and openMain goes ahead only when both are true.
     */
    public boolean typed, loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        InterstitialAds.loadInterstitial(this);

        TypeWriterView appName = findViewById(R.id.app_name_text);
        appName.setCallback(this);
        appName.animateText(getString(R.string.app_name));

        // A failed load leaves the list empty; MainActivity opens either way.
        APIClient.getClient().create(MoreAppAPIInterface.class).getMoreAppList("Example Studio")
                .enqueue(new Callback<MoreAppList>() {
                    @Override
                    public void onResponse(Call<MoreAppList> call, Response<MoreAppList> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            moreApps = response.body().getData();
                        }
                        loaded = true;
                        openMain();
                    }

                    @Override
                    public void onFailure(Call<MoreAppList> call, Throwable t) {
                        loaded = true;
                        openMain();
                    }
                });
    }

    public void openMain() {
        // openMain is called twice, once per finished event, and the first call returns early
        // while the other event is still pending. The isFinishing check keeps any later call from
        // starting MainActivity a second time.
        if (typed && loaded && !isFinishing()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * The splash reacts only to onFinish; the start, progress and error callbacks are left empty.
     */
    @Override
    public void onStart(String value) {
    }

    @Override
    public void onProgress(String value, int speed) {
    }

    @Override
    public void onFinish(String value) {
        typed = true;
        openMain();
    }

    @Override
    public void onError(String error) {
    }
}
