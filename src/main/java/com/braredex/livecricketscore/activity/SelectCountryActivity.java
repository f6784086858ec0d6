/*
 * Shows a searchable list of servers held in the shared SplashActivity.servers list and loads ad
 * units around it. When that list is empty, onCreate requests it through the Retrofit ApiService
 * built in the constructor. The response is decrypted by decryptData, using a password derived
 * from the app's signing certificate, and parsed into Server objects. showServers then fills the
 * RecyclerView. The search bar filters the same shared list by country name into filteredServers,
 * and back navigation closes an open search before leaving.
 */
package com.braredex.livecricketscore.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import c.b.k.m;

import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.model.Server;
import com.facebook.ads.NativeBannerAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdConfig;
import app.ads.InterstitialAds;
import app.servers.ServerListAdapter;
import app.ads.api.ApiService;
import app.ads.api.EncryptedResponse;
import app.ads.keyboard.KeyboardVisibilityHelper;
import app.ads.listeners.SelectCountryAdFailureListener;
import app.ads.listeners.SelectCountryGoogleNativeListener;
import app.ads.listeners.SelectCountryNativeAdListener;
import app.ads.listeners.SelectCountryNativeAdLoadedListener;

import d.f.b.b.a.e_2;
import d.f.b.b.e.a.dq;
import d.f.b.b.e.a.eq;
import d.f.b.b.e.a.ho;
import d.f.b.b.e.a.j20;
import d.f.b.b.e.a.km;
import d.f.b.b.e.a.ln;
import d.f.b.b.e.a.m50;
import d.f.b.b.e.a.on;
import d.f.b.b.e.a.qn;
import d.f.b.b.e.a.qq;
import d.f.b.b.e.a.rm;
import d.f.b.b.e.a.rq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCountryActivity extends AppCompatActivity {
    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;
    public static String selectedCountry = "";
    public NativeBannerAd bannerAd;
    public RecyclerView serverRecyclerView;
    public ProgressBar progressBar;
    public ServerListAdapter serverAdapter;
    public RelativeLayout toolbarLayout;
    public LinearLayout searchLayout;
    public String packageSignature;
    public LinearLayout bannerLayout;
    public EditText searchEditText;
    public String nativeAdPlacement = "small_native";
    public LinearLayout adContainer;
    public LinearLayout emptyAdsView;
    public d.f.b.b.a.c0.b_2 adView;
    /**
     * Kept current by the KeyboardVisibilityHelper listener registered in onCreate; closeSearch
     * reads it because toggleSoftInput would open a keyboard that is already closed.
     */
    public boolean keyboardOpen = false;
    /**
     * Reused on every keystroke: it is cleared and refilled in place, and the adapter is handed
     * this same list object.
     */
    public List<Server> filteredServers = new ArrayList<>();
    // The server list's address is a setting ("servers.url"), defaulting to the maker's server.
    public String baseUrl = System.getProperty("servers.url", "https://api.example:2105/");
    public ApiService apiService;
    public Retrofit.Builder retrofitBuilder;
    public Retrofit retrofit;

    /**
     * Field initializers run before this body, so baseUrl already holds the configured address
     * when the builder reads it.
     */
    public SelectCountryActivity() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in "/", so a configured servers.url
        // must keep the trailing slash.
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder = builder;
        retrofit = builder.build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Decrypts a Base64 payload laid out as a 16-byte salt, a 12-byte IV and the AES-GCM ciphertext,
     * using a key derived from the given password with PBKDF2.
     */
    public static String decryptData(String encryptedDataBase64, String passwordString) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] key;
        ByteBuffer buffer = ByteBuffer.wrap(Base64.decode(encryptedDataBase64, Base64.DEFAULT));
        byte[] salt = new byte[16];
        buffer.get(salt);
        byte[] iv = new byte[12];
        buffer.get(iv);
        byte[] ciphertext = new byte[buffer.remaining()];
        buffer.get(ciphertext);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        char[] chars = passwordString.toCharArray();
        SecretKeyFactory secretKeyFactory =
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");

        // The 65535 iterations and 256-bit length must match the settings used to encrypt the
        // payload, or the derived AES key differs and decryption fails.
        PBEKeySpec pbeKeySpec = new PBEKeySpec(chars, salt, 65535, 256);
        key = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();

        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        // A 128-bit tag means the last 16 bytes of the ciphertext are the GCM tag. For example,
        // 100 decoded bytes give 72 ciphertext bytes and 56 plaintext bytes.
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);

        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmParameterSpec);

        // GCM checks the tag here. A wrong password or altered data throws AEADBadTagException, a
        // BadPaddingException, instead of returning garbage text.
        byte[] decryptedData = cipher.doFinal(ciphertext);
        return new String(decryptedData, UTF8_CHARSET);
    }

    /**
     * Finds the banner views and stores them in the activity's fields. It then builds and sends a
     * native ad request whose results go to SelectCountryGoogleNativeListener, rendering into
     * small_google_native, and whose failures go to SelectCountryAdFailureListener.
     */
    public static void loadBannerAds(SelectCountryActivity activity) {
        activity.bannerLayout = activity.findViewById(R.id.small_banner_layout);
        activity.bannerLayout.setBackgroundResource(R.drawable.ads_background);
        activity.emptyAdsView = activity.findViewById(R.id.ivEmptyAdsView);
        SelectCountryNativeAdLoadedListener loadedListener = new SelectCountryNativeAdLoadedListener(activity);

        m.j_2.C0(activity, loadedListener);
        String adUnit = AdConfig.nativeAdUnitAlt;
        m.j_2.u(activity, "context cannot be null");
        on adClient = qn.f.b;
        j20 adapterCreator = new j20();
        ho adLoaderBuilder = (ho) new ln(adClient, activity, adUnit, adapterCreator).d(activity, false);

        FrameLayout nativeLayout = activity.findViewById(R.id.small_google_native);
        SelectCountryGoogleNativeListener listener = new SelectCountryGoogleNativeListener(activity, nativeLayout);
        // Each registration swallows RemoteException on its own, so one failed registration still
        // lets the loader be built and the request sent.
        try {
            adLoaderBuilder.o3(new m50(listener));
        } catch (RemoteException ignored) {

        }
        SelectCountryAdFailureListener failureListener = new SelectCountryAdFailureListener(activity);
        try {
            adLoaderBuilder.x1(new km(failureListener));
        } catch (RemoteException ignored) {

        }
        e_2 adLoader;
        try {
            adLoader = new e_2(activity, adLoaderBuilder.b(), rm.a);
        } catch (RemoteException e) {
            rq emptyLoader = new rq();
            qq fallbackLoader = new qq(emptyLoader);
            adLoader = new e_2(activity, fallbackLoader, rm.a);
        }
        dq requestBuilder = new dq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        eq adRequest = new eq(requestBuilder);
        try {
            adLoader.c_4.X(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException ignored) {

        }
    }
    @Override
    public void onBackPressed() {
        // Back works in two stages. While search is open it only closes the search bar and
        // restores the full shared list to the adapter. Otherwise an interstitial is shown and the
        // activity finishes.
        if (searchLayout.getVisibility() == View.VISIBLE){
            searchLayout.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
            serverAdapter.setServers(SplashActivity.servers);
        } else {
            InterstitialAds.showInterstitial(this);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        String packName = getPackageName();
        String signatureHash = "";
        // The hash of the app's signing certificate is the password for the server list.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(packName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                // "SHA" names SHA-1, so the digest of the first signing certificate is 20 bytes.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                signatureHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (Exception ignored) {
        }
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("vpn_selectcountry_screen", bundle);
        packageSignature = signatureHash;
        // Base64.DEFAULT ends its output with a line break. The 20-byte digest encodes to 28
        // characters plus that break, so whitespace is stripped to give the exact password
        // decryptData receives.
        packageSignature = packageSignature.replaceAll("\\s+", "");
        toolbarLayout = findViewById(R.id.relative_toolbar);
        searchLayout = findViewById(R.id.search_layout);
        searchEditText = findViewById(R.id.et_search);
        // The RecyclerView gets no adapter until showServers runs. showServers replaces this
        // adapter with a new one over the same shared list.
        serverAdapter = new ServerListAdapter(this, SplashActivity.servers);
        serverRecyclerView = findViewById(R.id.server_recyclerView);
        progressBar = findViewById(R.id.progress_bar);
        // The list is static and shared, so a list fetched on an earlier visit is shown directly
        // without a new request.
        if (SplashActivity.servers.size() == 0) {
            Call<EncryptedResponse> encryptedResponseCall = apiService.getServers("YOUR_APP_KEY");
            // Retrofit delivers enqueue callbacks on the Android main thread, which is why the
            // callback can touch views and show toasts directly.
            encryptedResponseCall.enqueue(new Callback<EncryptedResponse>() {
                @Override
                public void onResponse(Call<EncryptedResponse> call, Response<EncryptedResponse> response) {
                    if (response.isSuccessful()) {
                        // Process the successful response
                        EncryptedResponse encryptedResponse = response.body();
                        String encodedData = encryptedResponse.data;
                        if (encodedData != null) {
                            try {
                                // The password is the certificate hash computed above. The payload
                                // only decrypts if it was encrypted with that same value, and any
                                // failure reaches the outer catch.
                                String decodedString = decryptData(encodedData.replaceAll("\\s+", ""), packageSignature);
                                // The shared list is cleared only after decryption succeeds. A
                                // decryption failure keeps any earlier contents, while a missing
                                // "Data" array leaves the list empty.
                                SplashActivity.servers.clear();
                                try {
                                    JSONObject listObject = new JSONObject(decodedString);
                                    JSONArray serverArray = listObject.getJSONArray("Data");
                                    for (int i = 0; i < serverArray.length(); i++) {
                                        // getString throws for a missing key, so an entry lacking
                                        // any of the five fields is skipped while the rest are
                                        // kept. For example, three entries where the second has no
                                        // "Password" yield two servers.
                                        try {
                                            JSONObject serverObject = serverArray.getJSONObject(i);
                                            Server server = new Server();

                                            String countryName = serverObject.getString("Name");
                                            String flagUrl = serverObject.getString("Image");
                                            String ovpn = serverObject.getString("Ovpn");
                                            String ovpnUser = serverObject.getString("Username");
                                            String ovpnPassword = serverObject.getString("Password");

                                            server.setCountry(countryName);
                                            server.setFlagUrl(flagUrl);
                                            server.setOvpn(ovpn);
                                            server.setOvpnUserName(ovpnUser);
                                            server.setOvpnUserPassword(ovpnPassword);

                                            SplashActivity.servers.add(server);

                                        } catch (JSONException ignored) {
                                        }
                                        showServers();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    onFailure(call, e);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A list that can't be decrypted is told to the user as a failed request.
                                onFailure(call, e);
                            }
                        }
                    } else {
                        // Non-2xx responses are wrapped in HttpException so that every failure
                        // path ends in the same onFailure toast and flag.
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<EncryptedResponse> call, Throwable t) {
                    Toast.makeText(SelectCountryActivity.this, "Turn off proxy and try again", Toast.LENGTH_LONG).show();
                    SplashActivity.proxyFailed =true;
                }
            });
        } else {
            showServers();
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // These are the same views loadBannerAds looks up. Here they back the native banner whose
        // load events go to SelectCountryNativeAdListener.
        bannerLayout = findViewById(R.id.small_banner_layout);
        emptyAdsView = findViewById(R.id.ivEmptyAdsView);
        bannerAd = new NativeBannerAd(SelectCountryActivity.this, AdConfig.carouselPlacementIdBackup);
        SelectCountryNativeAdListener bannerListener = new SelectCountryNativeAdListener(this);
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(bannerListener).build());

        // The in-search back arrow mirrors the first stage of onBackPressed and also hides the
        // keyboard through closeSearch.
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            closeSearch();
            serverAdapter.setServers(SplashActivity.servers);
        });
        findViewById(R.id.iv_search).setOnClickListener(view -> {
            searchLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.GONE);
            searchEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            // setText("") fires afterTextChanged with an empty query. Since every name contains
            // "", the adapter is refilled with the whole shared list when search opens.
            searchEditText.setText("");
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The match is a case-insensitive substring test on the country name. For example,
                // the query "IN" lowercases to "in" and matches both "India" and "United Kingdom"
                // through "kingdom".
                filteredServers.clear();
                for (Server serverModel : SplashActivity.servers) {
                    String serverName = serverModel.getCountry().toLowerCase();
                    if (serverName.contains(editable.toString().toLowerCase())) {
                        filteredServers.add(serverModel);
                        serverAdapter.setServers(filteredServers);
                    } else {
                        serverAdapter.setServers(filteredServers);
                    }
                }
            }
        });
        KeyboardVisibilityHelper.register(this, new KeyboardVisibilityHelper.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean open) {
                keyboardOpen = open;
            }
        });
        // An interstitial is requested on entry here as well as on leaving in onBackPressed.
        InterstitialAds.showInterstitial(this);
    }

    /**
     * Hides the search bar and brings the toolbar back. Restoring the full list is left to the
     * caller, as the iv_back handler does.
     */
    public void closeSearch() {
        searchLayout.setVisibility(View.GONE);
        toolbarLayout.setVisibility(View.VISIBLE);
        if (keyboardOpen) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS | InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }

    /**
     * Does nothing while the shared list is empty, leaving the progress bar visible. Once servers
     * exist, it attaches a vertical layout manager and a fresh adapter, then hides the progress
     * bar.
     */
    public final void showServers() {
        if (SplashActivity.servers == null || SplashActivity.servers.isEmpty()) {
            return;
        }
        serverRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Reassigning serverAdapter to the attached adapter means later setServers calls from
        // search and back reach the list on screen.
        serverAdapter = new ServerListAdapter(this, SplashActivity.servers);
        serverRecyclerView.setAdapter(serverAdapter);
        progressBar.setVisibility(View.GONE);
    }
}
