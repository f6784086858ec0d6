/*
 * Click listener that closes the exit dialog and then opens the store page for this app's package
 * when MainActivity reports a network; otherwise it shows a short toast.
 */
package app.ads.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.braredex.livecricketscore.activity.MainActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed in both cases, before the network check.
        activity.exitDialog.dismiss();
        if (activity.isNetworkAvailable()) {
            // The URL is built from getPackageName, so it always names the installed package.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + activity.getPackageName())));
        } else {
            Toast.makeText(activity, "Please Check Internet Connection",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
