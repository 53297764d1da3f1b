/*
 * Gson-mapped repair order holding its number, status and three untyped detail lists; the JSON
 * keys come from the annotations, so renaming a field leaves its wire name unchanged.
 */
package com.jallarex.ui.ro.openro.verbatim.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RepairOrder {

    @SerializedName("roNumber")
    public String roNumber;

    @SerializedName("roStatus")
    public String roStatus;

    @SerializedName("DRdetails")
    public ArrayList<Object> dRdetails;

    @SerializedName("PartDetails")
    public ArrayList<Object> partDetails;

    @SerializedName("LabourDetails")
    public ArrayList<Object> labourDetails;

    public String getRoNumber() {
        return roNumber;
    }

    public String getRoStatus() {
        return roStatus;
    }
}
