/*
 * Gson target for a checklist reply's data object, whose "Standard" key holds the exterior and
 * interior checklists.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

public class ChecklistData {
    @SerializedName("Standard")
    private StandardChecklist standard;

    public StandardChecklist getStandard() {
        return standard;
    }
}
