/*
 * Dashboard counters for three vehicle stages, read from the "headerCount" object inside
 * AppointmentData.
 */
package com.jallarex.lobbyHs.network.api.response;

import com.google.gson.annotations.SerializedName;

public class HeaderCount {

    /**
     * The JSON keys end in "Cnt" while the fields do not. The annotations do the mapping, so
     * renaming a field is harmless, but editing an annotation breaks parsing.
     */
    @SerializedName("AssignVehicleCnt")
    private int assignVehicleCount;
    @SerializedName("InServiceCnt")
    private int inServiceCount;
    @SerializedName("VehicleReadyCnt")
    private int vehicleReadyCount;

    public int getAssignVehicleCount() {
        return assignVehicleCount;
    }
    public int getInServiceCount() {
        return inServiceCount;
    }
    public int getVehicleReadyCount() {
        return vehicleReadyCount;
    }

    public void setAssignVehicleCount(int assignVehicleCount) {
        this.assignVehicleCount = assignVehicleCount;
    }
    public void setInServiceCount(int inServiceCount) {
        this.inServiceCount = inServiceCount;
    }
    public void setVehicleReadyCount(int vehicleReadyCount) {
        this.vehicleReadyCount = vehicleReadyCount;
    }
}
