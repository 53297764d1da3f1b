package com.jallarex.data.remote.response.master;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the service category master list (SERVC_CATGRY): its type code and display name.
 */
public class ServiceCategoryResponse {

    @SerializedName("Type")
    private String type;
    @SerializedName("Name")
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
