package com.braredex.livecricketscore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braredex.livecricketscore.AppTestBase;
import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.exitactivity.ExitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreAppsAndExitTest extends AppTestBase {

    @Test
    public void moreAppsShowsTheListTheLauncherLoadedAndOpensTheStore() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.loaded);
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        waitFor(() -> more.recyclerView.getChildCount() == 3);
        assertEquals(View.GONE, more.noDataView.getVisibility());
        View cell = more.recyclerView.getChildAt(1);
        assertEquals("Score Board", ((TextView) cell.findViewById(R.id.more_app_name)).getText().toString());
        cell.performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.scoreboard", store.getDataString());
        more.findViewById(R.id.back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void emptyListShowsNoData() {
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        assertEquals(View.VISIBLE, more.noDataView.getVisibility());
        assertEquals(0, more.recyclerView.getChildCount());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertEquals(View.VISIBLE, exit.noMoreAppsCard.getVisibility());
    }

    @Test
    public void exitYesReturnsFiveAndMainFinishesNoGoesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent exitIntent = new Intent(main, ExitActivity.class);
        main.startActivityForResult(exitIntent, 15);
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        exit.findViewById(R.id.btn_no).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(exit).getResultCode());

        ExitActivity again = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        again.findViewById(R.id.btn_yes).performClick();
        assertTrue(again.isFinishing());
        assertEquals(5, shadowOf(again).getResultCode());
        shadowOf(main).receiveResult(exitIntent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertTrue(main.isFinishing());
    }
}
