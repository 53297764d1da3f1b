package com.jallarex.data.remote.request;

@SuppressWarnings("unused")
public class NameValuePair {

    /**
     * Both fields have package access, so other classes in this package can change them after
     * construction.
     */
    @pc.c_2("name")
    String name;
    @pc.c_2("data")
    String data;

    public NameValuePair(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
