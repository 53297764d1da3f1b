package com.jallarex.models;

import pc.c_2;

public class LabourGroupModel {

    @c_2("LABR_GROP")
    private String labourGroupName;

    /**
     * Declaring this constructor removes Java's implicit no-argument one. A null name is accepted.
     */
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
