package d.f.b.b.e.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: maps a request for sending; the stand-in sends it as it is. */
public class rm {
    public static final rm a = new rm();

    public eq a(Context context, eq request) {
        return request;
    }
}
