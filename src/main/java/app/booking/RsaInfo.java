/*
 * Holds one RSA record that Gson maps from the JSON keys named in @SerializedName; only the expiry
 * date, start date and scheme description have getters here.
 */
package app.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RsaInfo {
    @Expose
    @SerializedName("rsaCd")
    private String rsaCd;

    @Expose
    @SerializedName("rsaRegDate")
    private String rsaRegDate;

    @Expose
    @SerializedName("rsaRegNo")
    private String rsaRegNo;

    @Expose
    @SerializedName("rsaType")
    private String rsaType;

    /**
     * Dates stay as the raw JSON strings; no parsing happens, so a malformed date is stored as is.
     */
    @Expose
    @SerializedName("rsaExpryDate")
    private String rsaExpryDate;

    @Expose
    @SerializedName("rsaStartDate")
    private String rsaStartDate;

    @Expose
    @SerializedName("rsaSchemDesc")
    private String rsaSchemDesc;

    @Expose
    @SerializedName("apldRsaAmnt")
    private String apldRsaAmnt;

    public String getRsaExpryDate() {
        return rsaExpryDate;
    }

    public String getRsaSchemDesc() {
        return rsaSchemDesc;
    }

    public String getRsaStartDate() {
        return rsaStartDate;
    }
}
