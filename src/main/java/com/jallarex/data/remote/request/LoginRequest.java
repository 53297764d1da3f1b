package com.jallarex.data.remote.request;

/**
 * Values are stored exactly as passed, including null or empty ones.
 */
@SuppressWarnings("unused")
public class LoginRequest {
    @pc.c_2("userId")
    private String userId;

    @pc.c_2("password")
    private String password;

    @pc.c_2("authCode")
    private String authCode;

    @pc.c_2("fcmTokenId")
    private String fcmTokenId;
    
    /**
     * The four String arguments are matched by position, so reordering them still compiles.
     */
    public LoginRequest(String userId, String password, String authCode, String fcmTokenId) {
        this.userId = userId;
        this.password = password;
        this.authCode = authCode;
        this.fcmTokenId = fcmTokenId;
    }
}
