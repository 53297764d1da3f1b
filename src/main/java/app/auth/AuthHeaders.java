package app.auth;

import java.io.UnsupportedEncodingException;

import encoding.Base64Encoder;

public final class AuthHeaders {
    public static String basicAuthHeader(String username, String password) {
        try {
            // A colon inside username makes the pair split differently once decoded.
            String creds = username + ":" + password;
            // Every Java runtime supports ISO-8859-1, so the catch below is unreachable.
            return "Basic " + Base64Encoder.wrap(creds.getBytes("ISO-8859-1")).toBase64();
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError();
        }
    }
}
