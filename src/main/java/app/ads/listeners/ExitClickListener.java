package app.ads.listeners;

import android.view.View;

import com.braredex.livecricketscore.AppOpenManagerNew;
import com.braredex.livecricketscore.activity.MainActivity;

public class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.exitDialog.dismiss();
            // Sets isShowingAd true before finish, the same flag the ad callbacks set while an ad
            // is on screen.
            AppOpenManagerNew.isShowingAd = true;
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
