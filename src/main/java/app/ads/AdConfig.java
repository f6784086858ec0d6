/*
 * Holds the ad unit IDs, carousel placement IDs and ad flags as mutable static fields. Any class
 * can read or reassign them, and they keep their values for the life of the process.
 */
package app.ads;

public class AdConfig {
    public static String nativeAdUnit = "YOUR_NATIVE_AD_UNIT_ID";
    public static String nativeAdUnitAlt = "YOUR_NATIVE_AD_UNIT_ID_2";
    public static String showAdsFlag = "no", interstitialAdUnit = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String carouselPlacementId = "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String carouselPlacementIdBackup = "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String bannerAdUnit = "YOUR_BANNER_AD_UNIT_ID";
    public static String appOpenAdUnit = "YOUR_APP_OPEN_AD_UNIT_ID";

    /**
     * Both start false because Java defaults static booleans to false, and nothing here sets them.
     */
    public static boolean interstitialReady, nativeReady;
}
