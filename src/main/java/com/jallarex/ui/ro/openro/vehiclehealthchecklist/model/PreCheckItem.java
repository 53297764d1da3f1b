/*
 * A checklist entry as Gson reads it: a named check with a safety flag, a description, selectable
 * sub-menus and attached vehicle images. Sub-menus come back as stored and images as a copy.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PreCheckItem {

    @SerializedName("VehicleImageList")
    List<VehicleImage> VehicleImageList;

    public void setVehicleImageList(List<VehicleImage> vehicleImageList) {
        VehicleImageList = vehicleImageList;
    }

    /**
     * Copies into a new ArrayList, so adding or removing on the result leaves the stored list
     * alone while the VehicleImage objects stay shared; throws NullPointerException when the list
     * was never set or was missing from the JSON.
     */
    public ArrayList<VehicleImage> getVehicleImageList() {
        return new ArrayList<>(VehicleImageList);
    }

    @SerializedName("IsSafety")
    boolean IsSafety;

    @SerializedName("PreCheckName")
    String PreCheckName;

    @SerializedName("PreCheckId")
    int PreCheckId;

    @SerializedName("precheckSubMenus")
    List<PreCheckSubMenu> precheckSubMenus;

    @SerializedName("AdditionalDescription")
    String AdditionalDescription;

    @SerializedName("IsCheck")
    String IsCheck;

    /**
     * Maps a null description to "" so callers can show or compare it; getComment returns the raw
     * field, null included.
     */
    public String getAdditionalDescription() {
        return AdditionalDescription == null ? "" : AdditionalDescription;
    }

    public void setAdditionalDescription(String additionalDescription) {
        AdditionalDescription = additionalDescription;
    }


    public boolean getIsSafety() {
        return IsSafety;
    }

    public int getPreCheckId() {
        return PreCheckId;
    }

    public String getPreCheckName() {
        return PreCheckName;
    }

    public List<PreCheckSubMenu> getPrecheckSubMenus() {
        return precheckSubMenus;
    }

    /**
     * Same list reference as getPrecheckSubMenus; edits through either reach this item.
     */
    public List<PreCheckSubMenu> getSubMenus() {
        return precheckSubMenus;
    }

    public String getComment() {
        return AdditionalDescription;
    }
}
