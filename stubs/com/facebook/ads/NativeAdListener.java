package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: the native-ad listener; NativeAdBase.NativeAdListener is the same listener. */
public interface NativeAdListener extends NativeAdBase.NativeAdListener {
}
