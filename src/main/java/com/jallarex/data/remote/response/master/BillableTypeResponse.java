package com.jallarex.data.remote.response.master;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the billable type master list (BILL_TYPE): its type code and display name.
 */
public class BillableTypeResponse {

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
