/*
 * Gson-mapped entry of a repair order's "DRdetails" list, holding the demand text and its integer
 * serial number.
 */
package app.booking;

import com.google.gson.annotations.SerializedName;

public class DemandRepair {

    @SerializedName("demandRepair")
    private String demandRepair;

    @SerializedName("srl")
    private int srl;

    public String getDemandRepair() {
        return demandRepair;
    }

    public int getSrl() {
        return srl;
    }
}
