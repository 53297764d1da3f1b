package com.jallarex.models.master;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of who brought the vehicle in: its key, its shown name, and whether the phone field
 * shows and the name field can be edited for it.
 */
public class VehicleBroughtByModel {

    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("showPhoneField")
    private boolean showPhoneField;
    @SerializedName("nameFieldEditable")
    private boolean nameFieldEditable;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isShowPhoneField() {
        return showPhoneField;
    }

    public boolean isNameFieldEditable() {
        return nameFieldEditable;
    }
}
