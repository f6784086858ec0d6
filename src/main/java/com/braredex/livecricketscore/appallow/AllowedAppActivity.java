/*
 * Shows a list of apps that the user can mark one at a time or all at once, saving each choice
 * through an AppListAdapter that is built on a VPN profile taken from VpnConfigStore. onCreate
 * gets that profile, fills the list on a background thread, restores the "select all" box from
 * preferences and shows a help dialog. Both the single-row and the all-apps paths set
 * userChangedApps, save the changed packages through the adapter and show a toast. loadAds is
 * static and separate: it builds a native ad request whose result goes into the activity's
 * small_google_native container.
 */
package com.braredex.livecricketscore.appallow;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import c.b.k.m;

import com.braredex.livecricketscore.R;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;

import app.ads.AdConfig;
import app.applock.AllowedAppAdListener;
import app.applock.AppEntry;
import app.applock.AppListAdapter;
import app.applock.FacebookAdListener;
import app.applock.AdFailureListener;
import app.applock.GoogleBannerAdLoader;
import app.applock.VpnConfigStore;
import d.f.b.b.a.c0.b_2;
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

import e.a.a.d_2;

import java.util.ArrayList;
import java.util.Collections;

public class AllowedAppActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Static, so it outlives this activity instance; onItemClick and setAllAppsLocked set it to
     * true, and nothing shown here sets it back to false.
     */
    public static boolean userChangedApps;
    public NativeBannerAd bannerAd;
    public AppListAdapter appAdapter;
    public d_2 profile;
    public b_2 adView;
    public Toast toast;
    public CheckBox checkAllBox;
    public ImageView helpIcon;
    public LinearLayout adContainer;
    public LinearLayout smallBannerLayout;
    public LinearLayout emptyAdsView;
    /**
     * Assigned only in the unchecked branch of the "select all" listener, where it becomes false.
     */
    public boolean allChecked;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allowed_app);
        smallBannerLayout = findViewById(R.id.small_banner_layout);
        emptyAdsView = findViewById(R.id.ivEmptyAdsView);
        // The banner ad loads with a FacebookAdListener that is given this activity.
        bannerAd = new NativeBannerAd(this, AdConfig.carouselPlacementIdBackup);
        NativeAdBase.NativeAdListener nativeAdListener = new FacebookAdListener(this);
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        // The store is created, and its configs are loaded, only when no shared instance exists
        // yet.
        if (VpnConfigStore.instance == null) {
            VpnConfigStore.instance = new VpnConfigStore();
            VpnConfigStore.instance.loadConfigs(this);
        }
        VpnConfigStore vpnConfigStore = VpnConfigStore.instance;
        d_2 prof = null;
        if(vpnConfigStore!=null) prof = vpnConfigStore.vpnConfigs.get("de.vpn123.openvpn.profileUUID");
        // If the profile is missing or its l0 field is negative, the thread sleeps 100 ms, the
        // configs are reloaded and the lookup runs once more; the result can still be null and is
        // handed to the adapter either way.
        if(prof==null || prof.l0<0){
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            VpnConfigStore.instance.loadConfigs(this);
            vpnConfigStore = VpnConfigStore.instance;
            prof = vpnConfigStore != null ? vpnConfigStore.vpnConfigs.get("de.vpn123.openvpn.profileUUID") : null;
        }
        profile = prof;
        final ListView list = findViewById(R.id.lvAppList);
        findViewById( R.id.back ).setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
               onBackPressed();
            }
        } );
        checkAllBox = findViewById(R.id.check_all_app);
        helpIcon = findViewById(R.id.apps_help);

        // The adapter reads and writes app choices against this profile, so it must be set before
        // the adapter is built.
        appAdapter = new AppListAdapter(this, profile);
        list.setAdapter(appAdapter);
        list.setOnItemClickListener(this);
        // The saved state is restored before the listener is attached, so setChecked here does not
        // fire the listener and set every app again.
        SharedPreferences checkBoxState = getSharedPreferences("checkBox", MODE_PRIVATE);
        checkAllBox.setChecked(checkBoxState.getBoolean("checkBoxx",false));
        checkAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change of the box saves "state" as true in "statesave" with a synchronous
                // commit, the same flag that a row click sets.
                SharedPreferences sharedPreferences = getSharedPreferences("statesave", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("state", true);
                editor.commit();
                // Both branches save the new box state under "checkBoxx" and then apply that state
                // to every app with a package name.
                if(isChecked){
                    saveCheckState(AllowedAppActivity.this,"checkBoxx",isChecked);
                    setAllAppsLocked(AllowedAppActivity.this, true);
                }
                else {
                    saveCheckState(AllowedAppActivity.this,"checkBoxx",isChecked);
                    allChecked = isChecked;
                    setAllAppsLocked(AllowedAppActivity.this, false);
                }
            }
        });
        // The loading view shows until the adapter has items.
        list.setEmptyView(findViewById(R.id.loading_container));
        // loadApps runs off the UI thread so that reading the app list does not block onCreate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                appAdapter.loadApps();
            }
        }).start();
        // Each tap builds a new dialog from dialog_app_updates; only its OK button is wired, not
        // its checkbox.
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AllowedAppActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.dialog_app_updates, null);

                final TextView okBtn = dialogLayout.findViewById(R.id.action_ok_btn);
                alertDialog.setView(dialogLayout);
                final AlertDialog dialog = alertDialog.create();
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // This startup dialog is shown on every creation; its checkbox saves "item" through
        // saveDialogState, and that value is read below.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_app_updates, null);
        CheckBox checkBox = dialogLayout.findViewById(R.id.checkBox);

        final TextView okBtn = dialogLayout.findViewById(R.id.action_ok_btn);
        alertDialog.setView(dialogLayout);
        final AlertDialog dialog = alertDialog.create();
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked())
                    saveDialogState(AllowedAppActivity.this,true);

                else
                    saveDialogState(AllowedAppActivity.this,false);
            }
        });
        // If "item" was saved as true on an earlier visit, the dialog that was just shown is
        // closed again.
        SharedPreferences prefs = getSharedPreferences("CheckItem",MODE_PRIVATE);
        boolean itemChecked = prefs.getBoolean("item",false);
        if (itemChecked)
            dialog.dismiss();
        else
            dialog.show();
    }
    /**
     * Each binder step catches RemoteException on its own, so one failing step skips only that
     * step; if building the loader fails, the fallback loader is used and the request is still
     * sent.
     */
    public static void loadAds(AllowedAppActivity ctx){
        ctx.smallBannerLayout = ctx.findViewById(R.id.small_banner_layout);
        ctx.smallBannerLayout.setBackgroundResource(R.drawable.ads_background);
        ctx.emptyAdsView = ctx.findViewById(R.id.ivEmptyAdsView);
        // The AllowedAppAdListener is given the activity before the ad loader is built.
        m.j_2.C0(ctx, new AllowedAppAdListener(ctx));
        String adUnitId = AdConfig.nativeAdUnitAlt;
        m.j_2.u(ctx, "context cannot be null");
        on clientFactory = qn.f.b;
        j20 adapterCreator = new j20();
        // The object cast to ho gets the native-ad listener and the failure listener below, and
        // its b() result feeds the loader.
        ho builder = (ho) new ln(clientFactory, ctx, adUnitId, adapterCreator).d(ctx, false);
        FrameLayout nativeContainer = ctx.findViewById(R.id.small_google_native);
        // GoogleBannerAdLoader gets the native container, so a loaded ad is placed in
        // small_google_native.
        GoogleBannerAdLoader nativeAdListener = new GoogleBannerAdLoader(ctx, nativeContainer);
        try {
            builder.o3(new m50(nativeAdListener));
        } catch (RemoteException e) {
        }
        AdFailureListener failureListener = new AdFailureListener(ctx);
        try {
            builder.x1(new km(failureListener));
        } catch (RemoteException e) {
        }
        d.f.b.b.a.e_2 adLoader;
        try {
            adLoader = new d.f.b.b.a.e_2(ctx, builder.b(), rm.a);
        } catch (RemoteException e) {
            // fall back to a loader that does nothing
            adLoader = new d.f.b.b.a.e_2(ctx, new qq(new rq()), rm.a);
        }
        dq requestBuilder = new dq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        eq request = new eq(requestBuilder);
        try {
            // A RemoteException here is ignored, so no ad appears and no error reaches the user.
            adLoader.c_4.X(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The position is used directly as an index into items, so the list has no header rows.
        AppEntry entry = appAdapter.items.get(position);
        // The change is recorded before the package-name check, so a click on a row without a
        // package still sets userChangedApps and "state".
        userChangedApps = true;
        SharedPreferences sharedPreferences = getSharedPreferences("statesave", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("state", true);
        editor.commit();
        if (!entry.hasPackageName())
            return;

        // Only this one package is saved; apply writes the preferences without blocking.
        entry.selected = !entry.selected;
        appAdapter.setPackagesSelected(entry.selected, entry.packageName);
        appAdapter.prefsEditor.apply();
        // remember whether the list is no longer in sorted order
        ArrayList<AppEntry> sortedApps = new ArrayList<>(appAdapter.items);
        Collections.sort(sortedApps);
        boolean orderChanged = !sortedApps.equals(appAdapter.items);
        // The loading flag is used to record that the list is out of order; for example, if items
        // is [B, A] and sorting gives [A, B], orderChanged is true.
        if (appAdapter.loading != orderChanged) appAdapter.loading = orderChanged;
        // Any earlier toast is cancelled so that quick clicks do not queue up messages.
        final String toastMsg = entry.selected ? getString(R.string.apps_toast_locked_single, entry.title) : getString(R.string.apps_toast_unlocked_single, entry.title);
        if (toast != null) toast.cancel();
        toast = Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT);
        toast.show();
        // Only the clicked row's view is changed and the list is not re-sorted here, which is why
        // the order state is kept in loading.
        v.findViewById(R.id.applist_item_image).setVisibility(entry.selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets every app that has a package name to the given state and saves them in one call. The
     * list is then re-sorted and refreshed, which is why the loading flag is cleared. This calls
     * notifyDataSetChanged, so it must run on the UI thread.
     */
    public static void setAllAppsLocked(AllowedAppActivity activity, final boolean locked) {
        userChangedApps = true;
        AppListAdapter adapter = activity.appAdapter;
        ArrayList<String> packageNames = new ArrayList<>();
        // Entries without a package name keep their old selected value and are not saved.
        for (AppEntry entry : adapter.items) {
            if (entry.hasPackageName()) {
                entry.selected = locked;
                packageNames.add(entry.packageName);
            }
        }
        // All packages go in one call; with no eligible entries an empty array is passed, and the
        // toast still shows.
        adapter.setPackagesSelected(locked, packageNames.toArray(new String[packageNames.size()]));
        Collections.sort(adapter.items);
        adapter.notifyDataSetChanged();
        if (adapter.loading) adapter.loading = false;
        adapter.prefsEditor.apply();
        final String toastMsg = activity.getString(locked ? R.string.apps_toast_locked_all : R.string.apps_toast_unlocked_all);
        if (activity.toast != null) activity.toast.cancel();
        activity.toast = Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT);
        activity.toast.show();

    }
    /**
     * Saves "item" in "CheckItem" without blocking; onCreate reads it on a later visit to close
     * the startup dialog.
     */
    public static void saveDialogState(AllowedAppActivity activity, boolean isChecked){
        SharedPreferences pref = activity.getSharedPreferences("CheckItem",MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("item", isChecked);
        editor.apply();
    }
    /**
     * Writes the key in "checkBox" with a synchronous commit; the only caller shown uses
     * "checkBoxx", the key onCreate restores from.
     */
    public static void saveCheckState(AllowedAppActivity activity, String key, boolean isChecked){
        SharedPreferences sharedPreferences = activity.getSharedPreferences("checkBox",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, isChecked);
        editor.commit();
    }
}
