/*
 * Wraps the list of labour groups delivered under the JSON key OEMLabrGrp; no other key of the
 * reply is mapped.
 */
package com.jallarex.data.remote.response;

import com.jallarex.models.LabourGroupModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LabourGroupResponse {

    @SerializedName("OEMLabrGrp")
    private ArrayList<LabourGroupModel> labourGroups;

    public LabourGroupResponse(ArrayList<LabourGroupModel> labourGroups) {
        this.labourGroups = labourGroups;
    }

    /**
     * Returns the stored list as is, or null when the key was missing.
     */
    public ArrayList<LabourGroupModel> getLabourGroups() {
        return labourGroups;
    }

    public void setLabourGroups(ArrayList<LabourGroupModel> labourGroups) {
        this.labourGroups = labourGroups;
    }

    @Override
    public String toString() {
        return "LabourGroupResponse{" +
                "labourGroups=" + labourGroups +
                '}';
    }
}
