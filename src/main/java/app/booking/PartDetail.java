/*
 * Gson-mapped part line from a repair order's "PartDetails" array, carrying part number,
 * description, quantity, amount and billable type as strings plus an int serial.
 */
package app.booking;

import com.google.gson.annotations.SerializedName;

public class PartDetail {

    @SerializedName("amcFlag")
    private String amcFlag;

    @SerializedName("billableType")
    private String billableType;

    @SerializedName("partAmount")
    private String partAmount;

    @SerializedName("partDescription")
    private String partDescription;

    @SerializedName("partNumber")
    private String partNumber;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("srl")
    private int srl;

    /**
     * Substitutes "" for a missing or null billableType so callers can compare or display it
     * without a null check.
     */
    public String getBillableType() {
        return billableType==null?"":billableType;
    }

    public String getPartDescription() {
        return partDescription;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getSrl() {
        return srl;
    }
}
