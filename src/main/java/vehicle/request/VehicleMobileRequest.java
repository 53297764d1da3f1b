/*
 * Request body that pairs a mobile number with a chassis number; the Gson keys match the field
 * names, and the class has only setters.
 */
package vehicle.request;

import com.google.gson.annotations.SerializedName;

public class VehicleMobileRequest {

    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("chassisNumber")
    private String chassisNumber;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }
}
