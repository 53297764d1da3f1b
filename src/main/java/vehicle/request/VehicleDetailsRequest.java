/*
 * Request body that carries registration, mobile and chassis numbers. Gson writes the last two
 * under the all-lowercase keys "mobilenumber" and "chassisnumber", not under the camel-case field
 * names.
 */
package vehicle.request;

import com.google.gson.annotations.SerializedName;

public class VehicleDetailsRequest {

    @SerializedName("regNumber")
    private String regNumber;

    @SerializedName("mobilenumber")
    private String mobileNumber;

    @SerializedName("chassisnumber")
    private String chassisNumber;

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    /**
     * Prints all three values, including the mobile number, in plain text; a field that was never
     * set appears as null.
     */
    @Override
    public String toString() {
        return "VehicleDetailsRequest{" +
                "regNumber='" + regNumber + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", chassisNumber='" + chassisNumber + '\'' +
                '}';
    }
}
