/*
 * Generic pair sent as {"name": ..., "data": ...}; its fields are package-private, so classes in
 * this package can read them directly.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class NameValuePair {

    @SerializedName("name")
    String name;
    @SerializedName("data")
    String data;

    public NameValuePair(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
