/*
 * Gson-mapped scheme record whose JSON keys use the spellings "shemeCd", "shemeRegDate",
 * "shemeRegNo" and "shldSchemDesc", which the annotations must keep for matching to work. Only
 * expiry kilometres, expiry date and description are readable here.
 */
package app.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchemeDetails {

    @Expose
    @SerializedName("schemAmt")
    private String mSchemaAmount;

    @Expose
    @SerializedName("shemeCd")
    private String mSchemaCd;

    @Expose
    @SerializedName("schemeExpKm")
    private String mSchemaExoKm;

    @Expose
    @SerializedName("schemeExpDate")
    private String mSchemaExpDate;

    @Expose
    @SerializedName("shemeRegDate")
    private String mSchemaRegDate;

    @Expose
    @SerializedName("shemeRegNo")
    private String mSchemaRegNo;

    @Expose
    @SerializedName("schemeStartDate")
    private String mSchemaStartDate;

    @Expose
    @SerializedName("shldSchemDesc")
    private String mShldSchemaDes;

    public String getSchemeExpKm() {
        return mSchemaExoKm;
    }

    public String getSchemeExpDate() {
        return mSchemaExpDate;
    }

    public String getShldSchemaDes() {
        return mShldSchemaDes;
    }
}
