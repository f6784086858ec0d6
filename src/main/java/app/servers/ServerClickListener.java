/*
 * Handles a tap on one server row. It records the server's country as selected and closes the
 * activity's search. If that country's .ovpn file is already in the cache directory, it returns
 * the server as JSON to the caller and finishes the activity. Otherwise it shows a progress dialog
 * that cannot be dismissed and queues a download of the server's config to that cache path. The
 * request carries a ServerDownloadListener built from the activity, the dialog and the server. In
 * either case the adapter then redraws so the check mark moves.
 */
package app.servers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.braredex.livecricketscore.activity.SelectCountryActivity;
import com.braredex.livecricketscore.model.Server;

import app.ads.listeners.SelectCountryStringListener;
import app.ads.listeners.ServerDownloadListener;

import d.d.a.k;
import d.d.a.p;
import d.d.a.q;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ServerClickListener implements View.OnClickListener {

    public final ServerListAdapter adapter;
    public final Server server;

    public ServerClickListener(ServerListAdapter adapter, Server server) {
        this.adapter = adapter;
        this.server = server;
    }

    @Override
    public void onClick(View v) {
        // Set first so that the notifyDataSetChanged at the end redraws the check mark against
        // this country.
        SelectCountryActivity.selectedCountry = server.getCountry();
        SelectCountryActivity activity = adapter.activity;

        activity.closeSearch();

        // The name is the country plus ".ovpn"; for example, "Spain" gives <cache>/Spain.ovpn. The
        // same path is built again below as the download target.
        String filepath = activity.getCacheDir() + "/" + server.getCountry() + ".ovpn";
        File file = new File(filepath);
        if (file.exists()) {
            Intent returnIntent = new Intent();
            Gson gson = new Gson();
            // The caller receives the whole server, serialized by Gson, under the "server" extra.
            returnIntent.putExtra("server", gson.toJson(server));
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();
        } else {
            final ProgressDialog dialog = new ProgressDialog(activity);
            // Neither back nor an outside touch closes the dialog, so it stays until code
            // elsewhere dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setMessage("loading");
            dialog.show();

            // Download the server's config file
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            OkHttpClient client = clientBuilder.build();

            // Set up the downloader
            d.d.a.j_2.a managerConfig = new d.d.a.j_2.a();
            managerConfig.a = activity;
            managerConfig.b = new p(client);
            managerConfig.c = 3;
            managerConfig.d_4 = new SelectCountryStringListener(activity);
            d.d.a.j_2 downloader = new d.d.a.j_2(managerConfig);

            // Adding the request to the downloader
            String path = activity.getCacheDir() + File.separator + server.getCountry() + ".ovpn";

            k.b_2 builder = new k.b_2();
            builder.d(server.getOvpn());
            builder.c_4 = 5;
            builder.c(2L, TimeUnit.SECONDS);
            builder.b(1L, TimeUnit.SECONDS);
            builder.g = q.HIGH;
            builder.i = 3;
            builder.a(path);

            //Adding Listener
            builder.j = new ServerDownloadListener(activity, dialog, server);

            // The request is created only once the builder, including its listener, is fully set,
            // and is then queued on the downloader.
            k request = new k(builder, null);
            downloader.a(request);
        }

        // Runs in both branches so the selection mark updates straight away.
        adapter.notifyDataSetChanged();
    }
}
