package vehicle.request;

import pc.c_2;

/**
 * The setters only store values. Nothing here checks format or presence, and unset fields stay
 * null.
 */
public class WarrantyRequest {

    @c_2("chassisNumber")
    private String chassisNumber;

    @c_2("warrantyType")
    private String warrantyType;

    /**
     * Kept as a String. This class never parses or range-checks the kilometre value.
     */
    @c_2("enteredKm")
    private String enteredKm;

    @c_2("schemeType")
    private String schemeType;

    @c_2("mobileNumber")
    private String mobileNumber;

    @c_2("emailId")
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
