/*
 * Request body that links a user name and user id to a vehicle's chassis and registration numbers,
 * parent group and location code. The class has only setters, so values leave through Gson
 * serialization.
 */
package vehicle.request;

import com.google.gson.annotations.SerializedName;

public class UserVehicleRequest {

    @SerializedName("UserName")
    private String userName;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("parntGrop")
    private String parntGrop;
    @SerializedName("ChassisNo")
    private String ChassisNo;
    /**
     * The JSON keys mix naming styles: "UserName", "parntGrop" and "Reg_No". Each key must match
     * the receiving side exactly, whatever the Java field is called.
     */
    @SerializedName("Reg_No")
    private String registerNo;
    @SerializedName("loctnCode")
    private String loctnCode;


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setParntGrop(String parntGrop) {
        this.parntGrop = parntGrop;
    }
    public void setChassisNo(String chassisNo) {
        this.ChassisNo = chassisNo;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public void setLoctnCode(String loctnCode) {
        this.loctnCode = loctnCode;
    }

}
