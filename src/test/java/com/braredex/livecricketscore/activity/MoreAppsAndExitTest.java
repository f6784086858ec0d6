/*
 * Drives the more-apps screen and the exit flow through Robolectric. The first test runs
 * SplashActivity before opening MoreAppActivity and gets three rows. The second opens
 * MoreAppActivity with no splash run and gets the no-data view, so the more-apps list comes from
 * what the splash screen loaded earlier in the same test. The exit test walks MainActivity's back
 * dialog through its No, Rate and Yes buttons. It then builds the ExitActivity that main started
 * for a result and hands that result back, to check which exit button finishes main.
 */
package com.braredex.livecricketscore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.braredex.livecricketscore.AppTestBase;
import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.exitactivity.ExitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MoreAppsAndExitTest extends AppTestBase {

    @Test
    public void moreAppsShowsTheListTheLauncherLoadedAndOpensTheStore() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The more-apps screen only has entries once the splash load has set loaded; opening it
        // before that gives the empty list that emptyListShowsNoData expects.
        waitFor(() -> splash.loaded);
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        // Three rows come from the splash load; the row at index 1 is the one inspected and
        // clicked below.
        waitFor(() -> more.recyclerView.getChildCount() == 3);
        assertEquals(View.GONE, more.noDataView.getVisibility());
        View cell = more.recyclerView.getChildAt(1);
        assertEquals("Score Board", ((TextView) cell.findViewById(R.id.more_app_name)).getText().toString());
        // Clicking a row starts an activity whose data string must be the Play Store details
        // address for that row's app.
        cell.performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.scoreboard", store.getDataString());
        // The back view finishes the screen rather than starting anything.
        more.findViewById(R.id.back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void emptyListShowsNoData() {
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        // No splash load ran in this test, so there are no rows and the no-data view is shown.
        assertEquals(View.VISIBLE, more.noDataView.getVisibility());
        assertEquals(0, more.recyclerView.getChildCount());
    }

    @Test
    public void backOffersExitWhoseYesOpensTheExitScreenWhoseYesFinishesMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.btn_no).performClick();
        assertFalse(main.exitDialog.isShowing());
        // Clearing the active network is what makes Rate answer with the connection toast checked
        // below.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.btn_rate).performClick();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        // Two passes through the same path: pressing No on the exit screen must leave main open,
        // and pressing Yes must finish it.
        for (int button : new int[]{R.id.btn_no, R.id.btn_yes}) {
            main.onBackPressed();
            main.exitDialog.findViewById(R.id.btn_yes).performClick();
            // Yes in the dialog starts ExitActivity for a result with request code 15, using the
            // intent that is handed back later.
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(ExitActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(15, started.requestCode);
            ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started.intent).setup().get();
            assertEquals(View.VISIBLE, exit.noMoreAppsCard.getVisibility());
            exit.findViewById(button).performClick();
            assertTrue(exit.isFinishing());
            // Robolectric does not pass results between activities here, so the exit screen's
            // result code and intent are delivered to main by hand.
            shadowOf(main).receiveResult(started.intent, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
            assertEquals(button == R.id.btn_yes, main.isFinishing());
        }
    }
}
