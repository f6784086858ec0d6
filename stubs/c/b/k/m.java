/*
 * C0 reports completion synchronously, before it returns.
 */
package c.b.k;

import android.content.Context;

import d.f.b.b.a.y.b_2;
import d.f.b.b.a.y.c_2;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its initialise call and its null check. */
public class m {
    public static class j_2 {
        /** Initialises the ads SDK; the stand-in has nothing to set up and reports complete. */
        public static void C0(Context context, c_2 listener) {
            listener.a(new b_2());
        }

        /** Throws NullPointerException with the message when the value is null. */
        public static void u(Object value, String message) {
            if (value == null) throw new NullPointerException(message);
        }
    }
}
