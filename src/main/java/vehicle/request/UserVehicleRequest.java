package vehicle.request;

import pc.c_2;

/**
 * Write-only request body. Any field whose setter is never called stays null.
 */
public class UserVehicleRequest {

    @c_2("UserName")
    private String userName;
    @c_2("UserId")
    private String userId;
    @c_2("parntGrop")
    private String parntGrop;
    /**
     * The field is named ChassisNo with a capital C, but setChassisNo writes to it. Only the
     * annotation key "ChassisNo" is fixed.
     */
    @c_2("ChassisNo")
    private String ChassisNo;
    @c_2("Reg_No")
    private String registerNo;
    @c_2("loctnCode")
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
