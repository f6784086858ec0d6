/*
 * Checks three helpers on their own. The first is that AppOpenManagerNew reacts to process start
 * through its generated lifecycle adapter. The second is that APIClient.getResponseString decodes
 * a body in its declared charset without using it up. The third is a Parcel round trip through
 * b_2.
 */
package com.braredex.livecricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.braredex.livecricketscore.activity.VpnConnected;
import com.braredex.livecricketscore.exitactivity.moreapp.APIClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import c.z.b_2;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LibrariesTest extends AppTestBase {

    @Test
    public void appOpenManagerStartsOnTheProcessStartOncePerDispatch() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.braredex.livecricketscore.lifecycle-process");
        AppOpenManagerNew manager = new AppOpenManagerNew((App) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(VpnConnected.class).setup();
        // An activity set up after the manager exists already leaves a load callback in place.
        assertNotNull(manager.loadCallback);

        AppOpenManagerNew_LifecycleAdapter adapter = new AppOpenManagerNew_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();
        manager.loadCallback = null;
        // The logger records each method it approves. The second ON_START with the same logger
        // must not start a second load, and ON_STOP must not start one either.
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        assertNotNull(manager.loadCallback);
        manager.loadCallback = null;
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP, false, null);
        assertNull(manager.loadCallback);
    }

    @Test
    public void apiClientReadsTheBodyInItsCharsetAndHandsOnTheWholeResponse() throws Exception {
        Response response = new Response.Builder().request(new Request.Builder().url(backend.base).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("text/plain; charset=utf-16"), "über")).build();
        // "über" sent as UTF-16 would not come back intact if decoded as UTF-8; the second read
        // proves the body was left readable.
        assertEquals("über", APIClient.getResponseString(response));
        assertEquals("über", response.body().string());
    }

    @Test
    public void versionedParcelReadsFieldsBackById() {
        Parcel parcel = Parcel.obtain();
        b_2 writer = new b_2(parcel);
        writer.l(1);
        parcel.writeInt(42);
        writer.l(2);
        parcel.writeString("two");
        writer.l(3);
        parcel.writeLong(7L);
        writer.a();

        parcel.setDataPosition(0);
        b_2 reader = new b_2(parcel);
        // Values are expected back out of write order: ids 2 and 3 are found in turn, after which
        // 1 no longer is, and a fresh reader finds no 5.
        assertTrue(reader.h(2));
        assertEquals("two", parcel.readString());
        assertTrue(reader.h(3));
        assertEquals(7L, parcel.readLong());
        assertFalse(reader.h(1));

        parcel.setDataPosition(0);
        assertFalse(new b_2(parcel).h(5));
        parcel.recycle();
    }
}
