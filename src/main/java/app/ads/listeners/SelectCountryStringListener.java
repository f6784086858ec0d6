/*
 * Implements o by writing each message it gets to the debug log under the SelectCountry tag, and
 * never reads the activity it holds.
 */
package app.ads.listeners;

import android.util.Log;

import com.braredex.livecricketscore.activity.SelectCountryActivity;

import d.d.a.o;

/**
 * The config download manager's logger for SelectCountryActivity.
 */
public class SelectCountryStringListener implements o {
    public final SelectCountryActivity activity;

    public SelectCountryStringListener(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String message) {
        Log.d("SelectCountry", message);
    }
}
