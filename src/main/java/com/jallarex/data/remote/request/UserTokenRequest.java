/*
 * JSON body pairing a UserId with a Token string, both set once in the constructor and written by
 * Gson.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UserTokenRequest {
    @SerializedName("UserId")
    private String userId;

    @SerializedName("Token")
    private String token;

    public UserTokenRequest(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
