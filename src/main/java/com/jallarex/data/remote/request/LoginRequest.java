/*
 * Login body with user id, password, authCode and fcmTokenId, which Gson writes under camelCase
 * keys equal to the field names.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LoginRequest {
    @SerializedName("userId")
    private String userId;

    @SerializedName("password")
    private String password;

    @SerializedName("authCode")
    private String authCode;

    /**
     * Under Gson's default settings a null token leaves the fcmTokenId key out of the JSON.
     */
    @SerializedName("fcmTokenId")
    private String fcmTokenId;
    
    public LoginRequest(String userId, String password, String authCode, String fcmTokenId) {
        this.userId = userId;
        this.password = password;
        this.authCode = authCode;
        this.fcmTokenId = fcmTokenId;
    }
}
