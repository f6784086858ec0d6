/*
 * Has no error code or message, unlike the SDK's AdError.
 */
package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: a load error. */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
