/*
 * A single public field that the response body's data value is mapped into.
 */
package app.ads.api;

/**
 * The server list as the backend sends it: data is the Base64 payload that
 * SelectCountryActivity.decryptData reads.
 */
public class EncryptedResponse {
    public String data;
}
