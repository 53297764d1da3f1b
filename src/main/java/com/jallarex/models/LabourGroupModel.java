/*
 * Wraps one labour group name read from the LABR_GROP key, set either through the constructor or
 * the setter, and holds no other state.
 */
package com.jallarex.models;

import com.google.gson.annotations.SerializedName;

public class LabourGroupModel {

    @SerializedName("LABR_GROP")
    private String labourGroupName;

    public LabourGroupModel(String labourGroupName) {
        this.labourGroupName = labourGroupName;
    }

    public String getLabourGroupName() {
        return labourGroupName;
    }

    public void setLabourGroupName(String labourGroupName) {
        this.labourGroupName = labourGroupName;
    }
}
