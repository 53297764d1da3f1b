/*
 * Request body for a warranty query. It carries the chassis number, warranty type, scheme type,
 * entered distance, and contact mobile and email. Gson writes each field under its camel-case key,
 * and fields that were never set stay null, which Gson omits by default.
 */
package vehicle.request;

import com.google.gson.annotations.SerializedName;

public class WarrantyRequest {

    @SerializedName("chassisNumber")
    private String chassisNumber;

    @SerializedName("warrantyType")
    private String warrantyType;

    /**
     * enteredKm is a String, so it is sent exactly as set, with no parsing or range check in this
     * class.
     */
    @SerializedName("enteredKm")
    private String enteredKm;

    @SerializedName("schemeType")
    private String schemeType;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("emailId")
    private String emailId;

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setEnteredKm(String enteredKm) {
        this.enteredKm = enteredKm;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public void setWarrantyType(String warrantyType) {
        this.warrantyType = warrantyType;
    }
}
