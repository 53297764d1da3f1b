package com.jallarex.models;

import pc.c_2;

/**
 * Both fields are public, so code can change them directly without the accessors.
 */
public class MaintenanceModel {

    @c_2("isLogin")
    public int isLogin;

    @c_2("DmsAPIStatus")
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
