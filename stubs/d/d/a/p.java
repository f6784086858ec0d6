package d.d.a;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Working replacement for the download manager that no registry serves: the downloader, a GET with the OkHttp client it is given. */
public class p {
    public final OkHttpClient client;

    public p(OkHttpClient client) {
        this.client = client;
    }

    public Response a(String url) throws IOException {
        return client.newCall(new Request.Builder().url(url).build()).execute();
    }
}
