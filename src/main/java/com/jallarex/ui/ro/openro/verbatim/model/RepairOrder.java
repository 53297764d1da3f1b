package com.jallarex.ui.ro.openro.verbatim.model;

import pc.c_2;

import java.util.ArrayList;

public class RepairOrder {

    @c_2("roNumber")
    public String roNumber;

    @c_2("roStatus")
    public String roStatus;

    /**
     * These lists hold plain Object elements, so callers must inspect or cast each entry.
     */
    @c_2("DRdetails")
    public ArrayList<Object> dRdetails;

    @c_2("PartDetails")
    public ArrayList<Object> partDetails;

    @c_2("LabourDetails")
    public ArrayList<Object> labourDetails;

    public String getRoNumber() {
        return roNumber;
    }

    public String getRoStatus() {
        return roStatus;
    }
}
