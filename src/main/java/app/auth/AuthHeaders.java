/*
 * Builds an HTTP Basic authorization value by joining username and password with a colon, taking
 * the ISO-8859-1 bytes and Base64-encoding them through okio.
 */
package app.auth;

import java.io.UnsupportedEncodingException;

import okio.ByteString;

public final class AuthHeaders {
    public static String basicAuthHeader(String username, String password) {
        try {
            String creds = username + ":" + password;
            return "Basic " + ByteString.of(creds.getBytes("ISO-8859-1")).base64();
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError();
        }
    }
}
