package com.jallarex.models.master;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the service action master list (Service_Action): who attends a service action.
 * The service actions page puts a "Select Attendee" entry with id 0 before the list.
 */
public class ServiceActionModel {

    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Flag")
    private String flag;
    @SerializedName("Code")
    private String code;

    public ServiceActionModel(int id, String name, String flag, String code) {
        this.id = id;
        this.name = name;
        this.flag = flag;
        this.code = code;
    }
}
