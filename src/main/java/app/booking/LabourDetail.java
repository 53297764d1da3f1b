/*
 * Gson-mapped labour line from a repair order's "LabourDetails" array; Gson fills each annotated
 * field from the matching JSON key, though only billable type, labour code, description and serial
 * are readable through getters.
 */
package app.booking;

import com.google.gson.annotations.SerializedName;

public class LabourDetail {

    @SerializedName("amcFlag")
    private String amcFlag;

    @SerializedName("billableType")
    private String billableType;

    @SerializedName("laborCode")
    private String laborCode;

    @SerializedName("laborDescription")
    private String laborDescription;

    @SerializedName("labourAmount")
    private String labourAmount;

    @SerializedName("labourGroupCode")
    private String labourGroupCode;

    @SerializedName("srl")
    private int srl;

    /**
     * Returns null when the JSON omits the key, unlike the PartDetail version, which substitutes
     * an empty string.
     */
    public String getBillableType() {
        return billableType;
    }

    public String getLaborCode() {
        return laborCode;
    }

    public String getLaborDescription() {
        return laborDescription;
    }

    public int getSrl() {
        return srl;
    }
}
