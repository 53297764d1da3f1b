package vehicle.request;

import pc.c_2;

/**
 * Uses camel-case keys, unlike the lowercase "mobilenumber"/"chassisnumber" keys in
 * VehicleDetailsRequest.
 */
public class VehicleMobileRequest {

    @c_2("mobileNumber")
    private String mobileNumber;
    @c_2("chassisNumber")
    private String chassisNumber;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }
}
