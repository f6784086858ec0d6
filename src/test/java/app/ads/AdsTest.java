/*
 * Robolectric checks of how the ad listeners and the loader fill the app's ad layouts. Each test
 * builds the real activity. It then either lets the activity's own ad requests fail or calls a
 * listener directly with an ad whose texts were set by fill. The shown texts are read back through
 * text.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braredex.livecricketscore.AppTestBase;
import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.activity.ConnectedDetailsActivity;
import com.braredex.livecricketscore.appallow.AllowedAppActivity;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ads.listeners.ConnectedNativeAdListener;
import app.applock.FacebookAdListener;
import app.applock.GoogleBannerAdLoader;
import d.f.b.b.e.a.l50;

public class AdsTest extends AppTestBase {

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the four texts the layouts show; tests change single fields afterwards to probe missing
     * values.
     */
    public static void fill(NativeAdBase ad) {
        ad.advertiserName = "Bat Shop";
        ad.adBodyText = "Willow bats";
        ad.adSocialContext = "2k fans";
        ad.adCallToAction = "Shop now";
    }

    @Test
    public void failedLoadsFallBackWithoutACrash() {
        ConnectedDetailsActivity details = Robolectric.buildActivity(ConnectedDetailsActivity.class).setup().get();
        // The native container hides once the requests have failed. The extra always-true wait
        // runs one more 100 ms looper step, so callbacks posted after that also run.
        waitFor(() -> details.nativeAdContainer.getVisibility() == View.GONE);
        waitFor(() -> true);
        assertEquals(View.GONE, details.findViewById(R.id.google_native_ads_layout).getVisibility());
        // spaceText is the fallback view left visible when no ad is shown.
        assertEquals(View.VISIBLE, details.spaceText.getVisibility());
        assertEquals(null, details.googleNativeAd);
    }

    @Test
    public void facebookNativeAdFillsItsLayout() {
        ConnectedDetailsActivity details = Robolectric.buildActivity(ConnectedDetailsActivity.class).setup().get();
        ConnectedNativeAdListener listener = new ConnectedNativeAdListener(details);
        // An ad other than the activity's own nativeAd is expected to be ignored, so adHolder
        // stays null.
        listener.onAdLoaded(new NativeAd(details, "other"));
        assertEquals(null, details.adHolder);
        fill(details.nativeAd);
        listener.onAdLoaded(details.nativeAd);
        assertEquals("Bat Shop", text(details.adHolder, R.id.native_ad_title));
        assertEquals("Willow bats", text(details.adHolder, R.id.native_ad_body));
        assertEquals("2k fans", text(details.adHolder, R.id.native_ad_social_context));
        assertEquals("Shop now", text(details.adHolder, R.id.native_ad_call_to_action));
        // The sponsored label is fixed text, not one of the fields fill sets.
        assertEquals("Sponsored", text(details.adHolder, R.id.native_ad_sponsored_label));
        assertEquals(View.GONE, details.spaceText.getVisibility());
    }

    @Test
    public void facebookNativeBannerFillsItsLayout() {
        AllowedAppActivity allowed = Robolectric.buildActivity(AllowedAppActivity.class).setup().get();
        fill(allowed.bannerAd);
        // With no call to action, the button is expected INVISIBLE, keeping its space, rather than
        // GONE.
        allowed.bannerAd.adCallToAction = null;
        new FacebookAdListener(allowed).onAdLoaded(allowed.bannerAd);
        assertEquals(View.GONE, allowed.emptyAdsView.getVisibility());
        assertEquals("Bat Shop", text(allowed.adContainer, R.id.native_ad_title));
        assertEquals("2k fans", text(allowed.adContainer, R.id.native_ad_social_context));
        assertEquals(View.INVISIBLE, allowed.adContainer.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void googleNativeAdFillsItsLayoutAndReleasesThePreviousOne() {
        AllowedAppActivity allowed = Robolectric.buildActivity(AllowedAppActivity.class).setup().get();
        FrameLayout slot = allowed.findViewById(R.id.small_google_native);
        GoogleBannerAdLoader loader = new GoogleBannerAdLoader(allowed, slot);
        // Two ads are handed over in turn; the first must end up destroyed and the slot must hold
        // only the second's view.
        l50 first = new l50("Old", null, null, null);
        loader.a(first);
        loader.a(new l50("Bat Shop", "Willow bats", "Shop now", null));
        assertTrue(first.destroyed);
        assertEquals(1, slot.getChildCount());
        NativeAdView adView = (NativeAdView) slot.getChildAt(0);
        assertEquals("Bat Shop", text(adView, R.id.ad_headline));
        assertEquals("Willow bats", text(adView, R.id.ad_body));
        assertEquals("Shop now", text(adView, R.id.ad_call_to_action));
        // The expected texts match the three strings given; with no further value the icon view
        // must be GONE.
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        assertEquals(View.VISIBLE, slot.getVisibility());
    }
}
