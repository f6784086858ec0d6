/*
 * Click listener that closes MainActivity's exit dialog. Any exception from dismiss, including a
 * null exitDialog, is caught and printed, so the click never crashes.
 */
package app.ads.listeners;

import android.view.View;

import com.braredex.livecricketscore.activity.MainActivity;

public class DismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.exitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
