/*
 * Carries two status values decoded by Gson, an int isLogin and a boolean DmsAPIStatus. Both are
 * public fields that are also reachable through getters, and absent keys leave them at 0 and
 * false.
 */
package com.jallarex.models;

import com.google.gson.annotations.SerializedName;

public class MaintenanceModel {

    @SerializedName("isLogin")
    public int isLogin;

    @SerializedName("DmsAPIStatus")
    public boolean DmsAPIStatus;

    //Getter methods
    public int getIsLogin() {
        return isLogin;
    }

    public boolean isDmsAPIStatus() {
        return DmsAPIStatus;
    }

    //Override toString()
    @Override
    public String toString() {
        return "MaintenanceModel{" +
                "isLogin=" + isLogin +
                ", DmsAPIStatus=" + DmsAPIStatus +
                '}';
    }
}
