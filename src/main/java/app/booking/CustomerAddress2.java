/*
 * Models one customer address record that Gson reads from or writes to JSON, each field taking the
 * key given in @SerializedName. The getAddressLine, getCity, getPinCode and getState methods are
 * second names for the same fields as the cust-prefixed getters, so both sets always agree.
 */
package app.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerAddress2 {

    @Expose
    @SerializedName("addressType")
    private String addressType;

    @Expose
    @SerializedName("custAddress1")
    private String custAddress1;

    @Expose
    @SerializedName("custAddress2")
    private String custAddress2;

    /**
     * The locality, tehsil, district, phone and fax fields have no accessors here; Gson reads and
     * writes them by reflection, and a key absent from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("custLocality")
    private String custLocality;

    @Expose
    @SerializedName("custCityCode")
    private String custCityCode;

    @Expose
    @SerializedName("custTehsilCode")
    private String custTehsilCode;

    @Expose
    @SerializedName("custDistrictCode")
    private String custDistrictCode;

    @Expose
    @SerializedName("custStatusCode")
    private String custStatusCode;

    @Expose
    @SerializedName("custPinCode")
    private String custPinCode;

    /**
     * The Java name differs from the JSON key custAddress3. Renaming the field keeps the mapping
     * intact, while changing the annotation breaks it.
     */
    @Expose
    @SerializedName("custAddress3")
    private String customerAddress3;

    @Expose
    @SerializedName("customerId")
    private String customerId;

    @Expose
    @SerializedName("custPhone1")
    private String custPhone1;

    @Expose
    @SerializedName("custPhone2")
    private String custPhone2;

    @Expose
    @SerializedName("custFax")
    private String custFax;


    public String getAddressType() {
        return addressType;
    }

    public String getCustAddress1() {
        return custAddress1;
    }

    public String getCustAddress2() {
        return custAddress2;
    }

    public String getCustCityCode() {
        return custCityCode;
    }

    public String getCustPinCode() {
        return custPinCode;
    }

    public String getCustStatusCode() {
        return custStatusCode;
    }


    public String getCustomerAddress3() {
        return customerAddress3;
    }

    public String getCustomerId() {
        return customerId;
    }
    public String getAddressLine1() {
        return custAddress1;
    }
    public String getAddressLine2() {
        return custAddress2;
    }
    public String getAddressLine3() {
        return customerAddress3;
    }
    /**
     * Returns the city code field, not a city name, exactly as getCustCityCode does.
     */
    public String getCity() {
        return custCityCode;
    }
    public String getPinCode() {
        return custPinCode;
    }
    /**
     * Returns custStatusCode, the same value as getCustStatusCode.
     */
    public String getState() {
        return custStatusCode;
    }
}
