/*
 * Gson-mapped repair order whose scalar values are kept as strings and whose "DRdetails",
 * "LabourDetails" and "PartDetails" arrays become lists of DemandRepair, LabourDetail and
 * PartDetail. Gson matches keys case-sensitively, so the capitalised array keys must match the
 * payload exactly. Some fields, such as dealerCode and the amount totals, are filled but have no
 * getter here.
 */
package app.booking;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class RepairOrder {

    @SerializedName("billDate")
    private String billDate;

    @SerializedName("branchName")
    private String branchName;

    /**
     * Stays null, not empty, when the JSON lacks the "DRdetails" key, so callers iterating it must
     * check for null; the same holds for the labour and part lists.
     */
    @SerializedName("DRdetails")
    private ArrayList<DemandRepair> dRdetails;

    @SerializedName("dealerCode")
    private String dealerCode;

    @SerializedName("dealerName")
    private String dealerName;

    @SerializedName("km")
    private String km;

    @SerializedName("laborAmount")
    private String laborAmount;

    @SerializedName("LabourDetails")
    private ArrayList<LabourDetail>  labourDetails;

    /**
     * Filled from the JSON key "roClosingRemarks" and read back through getCloseRemark.
     */
    @SerializedName("roClosingRemarks")
    private String mCloseRemark;

    @SerializedName("mechanicName")
    private String mechanicName;

    @SerializedName("partAmount")
    private String partAmount;

    @SerializedName("PartDetails")
    private ArrayList<PartDetail>  partDetails;

    @SerializedName("recallStatus")
    private String recallStatus;

    @SerializedName("roDate")
    private String roDate;

    @SerializedName("roNumber")
    private String roNumber;

    @SerializedName("serviceType")
    private String serviceType;

    @SerializedName("totalAmount")
    private String totalAmount;

    public String getBillDate() {
        return billDate;
    }

    public String getBranchName() {
        return branchName;
    }

    /**
     * Returns the field's own list, so changes made by the caller alter this order.
     */
    public ArrayList<DemandRepair> getDrDetails() {
        return dRdetails;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getKm() {
        return km;
    }

    public ArrayList<LabourDetail> getLabourDetails() {
        return labourDetails;
    }

    public String getMechanicName() {
        return mechanicName;
    }

    public ArrayList<PartDetail> getPartDetails() {
        return partDetails;
    }

    public String getRoDate() {
        return roDate;
    }

    public String getRoNumber() {
        return roNumber;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getCloseRemark(){
        return mCloseRemark;
    }
}
