package app.ads.listeners;

import android.content.Intent;
import android.view.View;

import com.braredex.livecricketscore.AppOpenManagerNew;
import com.braredex.livecricketscore.activity.MainActivity;
import com.braredex.livecricketscore.exitactivity.ExitActivity;

public class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.exitDialog.dismiss();
            // Sets isShowingAd true before the exit screen opens, the same flag the ad callbacks
            // set while an ad is on screen. Its Yes returns 5 for request 15, which finishes
            // MainActivity.
            AppOpenManagerNew.isShowingAd = true;
            activity.startActivityForResult(new Intent(activity, ExitActivity.class), 15);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
