/*
 * Holds the exterior ("CarExt") and interior ("CarInt") entries of a standard checklist.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StandardChecklist {
    @SerializedName("CarExt")
    private List<PreCheckItem> checklistModeExteriorList;

    /**
     * Returns the stored list itself, null if the key was absent.
     */
    public List<PreCheckItem> getChecklistModeExteriorList() {
        return checklistModeExteriorList;
    }

    /**
     * Returns a copy instead, and throws NullPointerException if "CarInt" was absent.
     */
    public ArrayList<PreCheckItem> getChecklistModelInteriorList() {
        return new ArrayList<>(checklistModelInteriorList);
    }

    @SerializedName("CarInt")
    private List<PreCheckItem> checklistModelInteriorList;

}
