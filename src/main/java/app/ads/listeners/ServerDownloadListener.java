/*
 * Holds the activity, the progress dialog and the chosen server for one download, and acts only on
 * its e and a callbacks; b, c and d have empty bodies.
 */
package app.ads.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.braredex.livecricketscore.activity.SelectCountryActivity;
import com.braredex.livecricketscore.model.Server;
import com.google.gson.Gson;

/**
 * Ends a server's config download: when it is done, the server goes back to MainActivity as
 * ServerClickListener's cached branch sends it; when it fails, the user is told and the screen
 * stays open. The dialog is dismissed either way.
 */
public class ServerDownloadListener implements d.d.a.a {
    public final SelectCountryActivity activity;
    public final ProgressDialog dialog;
    public final Server server;

    public ServerDownloadListener(SelectCountryActivity activity, ProgressDialog dialog, Server server) {
        this.activity = activity;
        this.dialog = dialog;
        this.server = server;
    }

    @Override
    public void e(int downloadId, String filePath) {
        // Dismissed before finish so the dialog is not left attached to an activity that is
        // closing.
        dialog.dismiss();
        Intent returnIntent = new Intent();
        // The whole Server goes as JSON in the server extra, so the receiver must parse it with a
        // matching model; filePath is not passed on.
        returnIntent.putExtra("server", new Gson().toJson(server));
        // setResult comes before finish so that RESULT_OK and the extra reach the calling
        // activity.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }

    @Override
    public void a(int downloadId, int error, String errorMessage) {
        dialog.dismiss();
        // Neither error nor errorMessage is shown; every failure produces the same fixed message.
        Toast.makeText(activity, "Server not available, try another one", Toast.LENGTH_LONG).show();
    }

    @Override
    public void b(int downloadId, long total, long downloaded) {
    }

    @Override
    public void c(int downloadId) {
    }

    @Override
    public void d(int downloadId, long speedInBytesPerMS) {
    }
}
