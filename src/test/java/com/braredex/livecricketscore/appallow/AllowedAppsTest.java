/*
 * Tests the allowed-apps screen, which chooses which apps go through the VPN. install registers
 * fake launcher apps with Robolectric's package manager so the screen has something to list. The
 * long test opens the screen from MainActivity's drawer header, toggles one app and then all of
 * them, and checks what lands in shared preferences. It then passes the screen's result back to
 * main to see the restart dialog appear once and only once. The second test checks that the
 * first-run dialog stops appearing after its checkbox is ticked and OK is pressed, and that the
 * help icon opens a separate dialog.
 */
package com.braredex.livecricketscore.appallow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import com.braredex.livecricketscore.AppTestBase;
import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.applock.AppEntry;

public class AllowedAppsTest extends AppTestBase {

    /**
     * Registers a ResolveInfo that answers a MAIN intent in the LAUNCHER category. Its label comes
     * from nonLocalizedLabel, and the package name is set on both activityInfo and its
     * applicationInfo.
     */
    public static void install(String packageName, String label) {
        ResolveInfo app = new ResolveInfo();
        app.nonLocalizedLabel = label;
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Main";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER), app);
    }

    @Test
    public void listsTogglesAndSavesAppsThenOffersARestartOnce() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navView.getHeaderView(0).findViewById(R.id.nav_allow_apps).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        AllowedAppActivity allowed = Robolectric.buildActivity(AllowedAppActivity.class, open).setup().get();
        ListView list = allowed.findViewById(R.id.lvAppList);
        // Waits until the adapter has items and the ListView has a laid-out child for each of
        // them, so getChildAt(0) below returns a row.
        waitFor(() -> !allowed.appAdapter.items.isEmpty() && list.getChildCount() == allowed.appAdapter.getCount());
        List<String> packages = new ArrayList<>();
        for (AppEntry entry : allowed.appAdapter.items) packages.add(entry.packageName);
        // Exactly the two installed packages are listed; their order is not checked.
        assertEquals(2, packages.size());
        assertTrue(packages.contains("com.example.mail") && packages.contains("com.example.maps"));

        AppEntry first = allowed.appAdapter.items.get(0);
        // A row click toggles its entry: the first click selects it and toasts that it goes
        // through the VPN, and the second click clears it again.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(first.selected);
        assertEquals(first.title + " goes through the VPN", ShadowToast.getTextOfLatestToast());
        // The selection is saved under the package name in the com.twinone.locker.prefs.apps file;
        // the wait allows for a write that lands after the click returns.
        waitFor(() -> allowed.getSharedPreferences("com.twinone.locker.prefs.apps", Context.MODE_PRIVATE).contains(first.packageName));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(first.title + " no longer goes through the VPN", ShadowToast.getTextOfLatestToast());

        // Ticking check-all saves every listed package, and also saves the checkbox state as
        // checkBoxx in the checkBox preferences file.
        allowed.checkAllBox.setChecked(true);
        assertEquals("All apps go through the VPN", ShadowToast.getTextOfLatestToast());
        waitFor(() -> allowed.getSharedPreferences("com.twinone.locker.prefs.apps", Context.MODE_PRIVATE).getAll().keySet().containsAll(packages));
        assertTrue(allowed.getSharedPreferences("checkBox", Context.MODE_PRIVATE).getBoolean("checkBoxx", false));

        allowed.onBackPressed();
        assertTrue(allowed.isFinishing());
        // A canceled result from the allowed-apps intent makes main show the configuration_changed
        // dialog; a second identical result further down must not show it again.
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.configuration_changed), shadowOf(restart).getTitle().toString());
        // Accepting the restart with no server chosen only gives the "select server" toast; no
        // activity is started.
        restart.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs anything the click left queued on the main looper before the toast and the started
        // activities are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select server first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Clears the recorded dialogs, so that a null result below proves no new dialog was shown.
        ShadowAlertDialog.reset();
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void firstRunDialogShowsUntilDeclinedAndHelpShowsItsOwn() {
        AllowedAppActivity allowed = Robolectric.buildActivity(AllowedAppActivity.class).setup().get();
        Dialog firstRun = ShadowDialog.getLatestDialog();
        assertTrue(firstRun.isShowing());
        ((CheckBox) firstRun.findViewById(R.id.checkBox)).setChecked(true);
        firstRun.findViewById(R.id.action_ok_btn).performClick();
        assertFalse(firstRun.isShowing());
        allowed.helpIcon.performClick();
        assertTrue(ShadowDialog.getLatestDialog() != firstRun && ShadowDialog.getLatestDialog().isShowing());

        // On a second launch the latest dialog is not showing, which means the declined first-run
        // dialog did not come back.
        Robolectric.buildActivity(AllowedAppActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
