/*
 * Holds a reply listing applicable schemes together with cUSTGSTNO, chassis plant state and code,
 * dealer code, locnCd, parentGp, registration number, sale date and the status fields. No field
 * has @SerializedName, so under Gson's default naming each JSON key must match its field name
 * exactly, including the case of cUSTGSTNO.
 */
package com.jallarex.data.remote.response;

import java.util.List;

public class RsaSchemaResponse {
    /**
     * Typed as List<Object>, so each scheme arrives as an untyped map or value that callers must
     * convert themselves.
     */
    private List<Object> applicableSchemes;
    private String cUSTGSTNO;
    private String chassisPlantState;
    private String chassisPlantStateCode;
    private String dealerCode;
    private String isSuccessful;
    private String locnCd;
    private String message;
    private String messageCode;
    private String parentGp;
    private String registrationNumber;
    private String saleDate;

    public List<Object> getApplicableSchemes() {
        return applicableSchemes;
    }

    public String getCUSTGSTNO() {
        return cUSTGSTNO;
    }

    public String getChassisPlantState() {
        return chassisPlantState;
    }

    public String getChassisPlantStateCode() {
        return chassisPlantStateCode;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getIsSuccessful() {
        return isSuccessful;
    }

    public String getLocnCd() {
        return locnCd;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getParentGp() {
        return parentGp;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getSaleDate() {
        return saleDate;
    }
}
