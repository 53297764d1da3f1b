/*
 * Carries two string lists, ParentCodes and LocationCodes, decoded by Gson. Each stays null when
 * its key is absent, and toString prints them in list form such as [A, B].
 */
package com.jallarex.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FirestoreDbConfigModel {

    @SerializedName("ParentCodes")
    private List<String> parentCodes;

    @SerializedName("LocationCodes")
    private List<String> locationCodes;

    //Getters methods
    public List<String> getLocationCodes() {
        return locationCodes;
    }

    public List<String> getParentCodes() {
        return parentCodes;
    }

    //Setters methods
    public void setLocationCodes(List<String> locationCodes) {
        this.locationCodes = locationCodes;
    }

    public void setParentCodes(List<String> parentCodes) {
        this.parentCodes = parentCodes;
    }

    //Override toString()
    @Override
    public String toString() {
        return "FirestoreDbConfigModel{" +
                "parentCodes=" + parentCodes +
                ", locationCodes=" + locationCodes +
                '}';
    }
}
