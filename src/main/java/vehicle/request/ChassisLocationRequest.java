/*
 * Request body that carries a chassis number, registration number, parent group and location code.
 * Gson writes each field under its abbreviated key, and the class has only setters, so values
 * leave only through serialization.
 */
package vehicle.request;

import com.google.gson.annotations.SerializedName;

public class ChassisLocationRequest {

    @SerializedName("chasNumbr")
    private String chasNumbr;

    @SerializedName("regNumbr")
    private String regNumbr;

    @SerializedName("parntGrop")
    private String parntGrop;

    @SerializedName("loctnCode")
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
