package vehicle.request;

import pc.c_2;

/**
 * Shares "parntGrop" and "loctnCode" with UserVehicleRequest, but spells its chassis and
 * registration keys differently.
 */
public class ChassisLocationRequest {

    @c_2("chasNumbr")
    private String chasNumbr;

    @c_2("regNumbr")
    private String regNumbr;

    @c_2("parntGrop")
    private String parntGrop;

    @c_2("loctnCode")
    private String loctnCode;

    public void setChasNumbr(String chasNumbr) {
        this.chasNumbr = chasNumbr;
    }

    public void setRegNumbr(String regNumbr) {
        this.regNumbr = regNumbr;
    }

    public void setParntGrop(String parntGrop) {
        this.parntGrop = parntGrop;
    }

    public void setLoctnCode(String loctnCode) {
        this.loctnCode = loctnCode;
    }
}
