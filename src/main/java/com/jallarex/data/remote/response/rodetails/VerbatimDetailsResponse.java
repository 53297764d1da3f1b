/*
 * Holds one verbatim entry parsed by Gson, combining menu data (code, description, type), the
 * verbatim itself (code, description, group, close status), observations, the action taken and a
 * status, plus a key, source and serial number. Every field is a String. Gson sets the fields by
 * reflection, while other code can fill them through the fourteen-argument constructor or the
 * setters.
 */
package com.jallarex.data.remote.response.rodetails;

import com.google.gson.annotations.SerializedName;

public class VerbatimDetailsResponse {
    @SerializedName("actionTaken")
    private String actionTaken;
    @SerializedName("menuCode")
    private String menuCode;
    @SerializedName("menuDesc")
    private String menuDesc;
    @SerializedName("menuType")
    private String menuType;
    @SerializedName("observation")
    private String observation;
    @SerializedName("observationByQC")
    private String observationByQC;
    /**
     * Both the JSON key and the field are sKey, but the accessors are spelled getsKey and setsKey;
     * bean introspection still derives the property name sKey from them, and callers must use
     * these exact names.
     */
    @SerializedName("sKey")
    private String sKey;

    @SerializedName("source")
    private String source;
    @SerializedName("srlNo")
    private String srlNo;
    /**
     * Status and close status come from separate keys, so an entry can carry one without the other
     * and nothing here ties them together.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("verbatimCloseStatus")
    private String verbatimCloseStatus;
    @SerializedName("verbatimCode")
    private String verbatimCode;
    @SerializedName("verbatimDesc")
    private String verbatimDesc;
    @SerializedName("verbatimGroup")
    private String verbatimGroup;

    /**
     * All fourteen parameters are Strings in field declaration order, so the compiler cannot catch
     * two swapped arguments; Gson bypasses this constructor when parsing.
     */
    public VerbatimDetailsResponse(String actionTaken, String menuCode, String menuDesc, String menuType, String observation, String observationByQC, String sKey, String source, String srlNo, String status, String verbatimCloseStatus, String verbatimCode, String verbatimDesc, String verbatimGroup) {
        this.actionTaken = actionTaken;
        this.menuCode = menuCode;
        this.menuDesc = menuDesc;
        this.menuType = menuType;
        this.observation = observation;
        this.observationByQC = observationByQC;
        this.sKey = sKey;
        this.source = source;
        this.srlNo = srlNo;
        this.status = status;
        this.verbatimCloseStatus = verbatimCloseStatus;
        this.verbatimCode = verbatimCode;
        this.verbatimDesc = verbatimDesc;
        this.verbatimGroup = verbatimGroup;
    }

    public String getActionTaken() {
        return actionTaken;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    public String getMenuType() {
        return menuType;
    }

    /**
     * The plain observation and the QC observation are read from different keys and kept
     * independent.
     */
    public String getObservation() {
        return observation;
    }

    public String getObservationByQC() {
        return observationByQC;
    }


    public String getSource() {
        return source;
    }

    public String getSrlNo() {
        return srlNo;
    }

    public String getStatus() {
        return status;
    }

    public String getVerbatimCloseStatus() {
        return verbatimCloseStatus;
    }

    public String getVerbatimCode() {
        return verbatimCode;
    }

    public String getVerbatimDesc() {
        return verbatimDesc;
    }

    public String getVerbatimGroup() {
        return verbatimGroup;
    }

    public String getsKey() {
        return sKey;
    }

    public void setActionTaken(String actionTaken) {
        this.actionTaken = actionTaken;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public void setObservationByQC(String observationByQC) {
        this.observationByQC = observationByQC;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSrlNo(String srlNo) {
        this.srlNo = srlNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVerbatimCloseStatus(String verbatimCloseStatus) {
        this.verbatimCloseStatus = verbatimCloseStatus;
    }

    public void setVerbatimCode(String verbatimCode) {
        this.verbatimCode = verbatimCode;
    }

    public void setVerbatimDesc(String verbatimDesc) {
        this.verbatimDesc = verbatimDesc;
    }

    public void setVerbatimGroup(String verbatimGroup) {
        this.verbatimGroup = verbatimGroup;
    }

    public void setsKey(String sKey) {
        this.sKey = sKey;
    }

    @Override
    public String toString() {
        // Prints all fourteen fields in declaration order, so sKey appears seventh, right after
        // observationByQC, even though its accessors come last; null fields print as 'null'.
        return "VerbatimDetailsResponse{" +
                "actionTaken='" + actionTaken + '\'' +
                ", menuCode='" + menuCode + '\'' +
                ", menuDesc='" + menuDesc + '\'' +
                ", menuType='" + menuType + '\'' +
                ", observation='" + observation + '\'' +
                ", observationByQC='" + observationByQC + '\'' +
                ", sKey='" + sKey + '\'' +
                ", source='" + source + '\'' +
                ", srlNo='" + srlNo + '\'' +
                ", status='" + status + '\'' +
                ", verbatimCloseStatus='" + verbatimCloseStatus + '\'' +
                ", verbatimCode='" + verbatimCode + '\'' +
                ", verbatimDesc='" + verbatimDesc + '\'' +
                ", verbatimGroup='" + verbatimGroup + '\'' +
                '}';
    }
}
