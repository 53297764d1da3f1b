/*
 * Carries one labour record from a reply as text fields, mapped by Gson from the key in each
 * @SerializedName and read back through getters. Amounts, rates, hours and the Perc fields all
 * stay strings, so any arithmetic falls to callers, who must parse them and deal with null or
 * blank values. A constructor that takes all 28 values lets code build an instance by hand, and
 * toString prints every field in declaration order.
 */
package com.jallarex.data.remote.response.rodetails;

import com.google.gson.annotations.SerializedName;

public class LabourDetailsResponse {

    @SerializedName("amcFlag")
    private String amcFlag;

    @SerializedName("basicAmount")
    private String basicAmount;

    @SerializedName("billableType")
    private String billableType;

    @SerializedName("cstmrPaidInd")
    private String cstmrPaidInd;

    @SerializedName("cusPerc")
    private String cusPerc;

    @SerializedName("discRate")
    private String discRate;

    @SerializedName("discType")
    private String discType;

    @SerializedName("dlrPerc")
    private String dlrPerc;

    /**
     * The three doneBy values are separate fields rather than a list; a doneBy4 key in the JSON
     * would be ignored by Gson as unknown, and any missing slot stays null.
     */
    @SerializedName("doneBy1")
    private String doneBy1;

    @SerializedName("doneBy2")
    private String doneBy2;

    @SerializedName("doneBy3")
    private String doneBy3;

    @SerializedName("insPerc")
    private String insPerc;

    @SerializedName("labCode")
    private String labCode;

    @SerializedName("labDescptn")
    private String labDescptn;

    @SerializedName("labGroup")
    private String labGroup;

    @SerializedName("labourCategory")
    private String labourCategory;

    /**
     * Arrives as text; to add it to other amounts a caller must parse it first, e.g. new
     * BigDecimal("450.00") gives 450.00, whereas null throws NullPointerException and "" throws
     * NumberFormatException.
     */
    @SerializedName("labrAmt")
    private String labrAmt;

    @SerializedName("labrRatePerHour")
    private String labrRatePerHour;

    @SerializedName("mod")
    private String mod;

    @SerializedName("oemPerc")
    private String oemPerc;

    /**
     * The key sKey matches the field name exactly; its accessors are spelled getsKey and setsKey
     * and sit after the other accessors.
     */
    @SerializedName("sKey")
    private String sKey;

    @SerializedName("ssKey")
    private String ssKey;

    /**
     * Kept as text like the other numeric values, so comparing two hour counts as strings goes by
     * character order: "10".compareTo("9") is negative, so parse them before ordering or summing.
     */
    @SerializedName("stdHrs")
    private String stdHrs;

    @SerializedName("subConAmt")
    private String subConAmt;

    @SerializedName("subContCode")
    private String subContCode;

    @SerializedName("taxAmount")
    private String taxAmount;

    @SerializedName("totalAmount")
    private String totalAmount;

    @SerializedName("warntyInd")
    private String warntyInd;

    /**
     * All 28 parameters are Strings in the fields' declared order, so the compiler cannot catch
     * two swapped arguments; passing basicAmount where billableType belongs compiles and silently
     * stores the wrong value. Because this is the only constructor, Gson does not run it when
     * deserializing: it allocates the object without a constructor and sets the fields by
     * reflection, so nothing placed here would run for parsed replies.
     */
    public LabourDetailsResponse(String amcFlag, String basicAmount, String billableType, String cstmrPaidInd, String cusPerc, String discRate, String discType, String dlrPerc, String doneBy1, String doneBy2, String doneBy3, String insPerc, String labCode, String labDescptn, String labGroup, String labourCategory, String labrAmt, String labrRatePerHour, String mod, String oemPerc, String sKey, String ssKey, String stdHrs, String subConAmt, String subContCode, String taxAmount, String totalAmount, String warntyInd) {
        this.amcFlag = amcFlag;
        this.basicAmount = basicAmount;
        this.billableType = billableType;
        this.cstmrPaidInd = cstmrPaidInd;
        this.cusPerc = cusPerc;
        this.discRate = discRate;
        this.discType = discType;
        this.dlrPerc = dlrPerc;
        this.doneBy1 = doneBy1;
        this.doneBy2 = doneBy2;
        this.doneBy3 = doneBy3;
        this.insPerc = insPerc;
        this.labCode = labCode;
        this.labDescptn = labDescptn;
        this.labGroup = labGroup;
        this.labourCategory = labourCategory;
        this.labrAmt = labrAmt;
        this.labrRatePerHour = labrRatePerHour;
        this.mod = mod;
        this.oemPerc = oemPerc;
        this.sKey = sKey;
        this.ssKey = ssKey;
        this.stdHrs = stdHrs;
        this.subConAmt = subConAmt;
        this.subContCode = subContCode;
        this.taxAmount = taxAmount;
        this.totalAmount = totalAmount;
        this.warntyInd = warntyInd;
    }

    /**
     * Getters return the stored string unchanged, so a key absent from the JSON gives null here
     * rather than an empty string.
     */
    public String getAmcFlag() {
        return amcFlag;
    }

    public String getBasicAmount() {
        return basicAmount;
    }

    public String getBillableType() {
        return billableType;
    }

    public String getCstmrPaidInd() {
        return cstmrPaidInd;
    }

    public String getCusPerc() {
        return cusPerc;
    }

    public String getDiscRate() {
        return discRate;
    }

    public String getDiscType() {
        return discType;
    }

    public String getDlrPerc() {
        return dlrPerc;
    }

    public String getDoneBy1() {
        return doneBy1;
    }

    public String getDoneBy2() {
        return doneBy2;
    }

    public String getDoneBy3() {
        return doneBy3;
    }

    public String getInsPerc() {
        return insPerc;
    }

    public String getLabCode() {
        return labCode;
    }

    public String getLabDescptn() {
        return labDescptn;
    }

    public String getLabGroup() {
        return labGroup;
    }

    public String getLabourCategory() {
        return labourCategory;
    }

    public String getLabrAmt() {
        return labrAmt;
    }

    public String getLabrRatePerHour() {
        return labrRatePerHour;
    }

    public String getMod() {
        return mod;
    }

    public String getOemPerc() {
        return oemPerc;
    }

    public String getSsKey() {
        return ssKey;
    }

    public String getStdHrs() {
        return stdHrs;
    }

    public String getSubConAmt() {
        return subConAmt;
    }

    public String getSubContCode() {
        return subContCode;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getWarntyInd() {
        return warntyInd;
    }

    /**
     * Spelled with a lowercase s after get to match the field sKey, so callers must write getsKey
     * and not getSKey.
     */
    public String getsKey() {
        return sKey;
    }

    /**
     * Setters overwrite the private field without checks; apart from reflection, these and the
     * constructor are the only way to change a value once the object exists.
     */
    public void setAmcFlag(String amcFlag) {
        this.amcFlag = amcFlag;
    }

    public void setBasicAmount(String basicAmount) {
        this.basicAmount = basicAmount;
    }

    public void setBillableType(String billableType) {
        this.billableType = billableType;
    }

    public void setCstmrPaidInd(String cstmrPaidInd) {
        this.cstmrPaidInd = cstmrPaidInd;
    }

    public void setCusPerc(String cusPerc) {
        this.cusPerc = cusPerc;
    }

    public void setDiscRate(String discRate) {
        this.discRate = discRate;
    }

    public void setDiscType(String discType) {
        this.discType = discType;
    }

    public void setDlrPerc(String dlrPerc) {
        this.dlrPerc = dlrPerc;
    }

    public void setDoneBy1(String doneBy1) {
        this.doneBy1 = doneBy1;
    }

    public void setDoneBy2(String doneBy2) {
        this.doneBy2 = doneBy2;
    }

    public void setDoneBy3(String doneBy3) {
        this.doneBy3 = doneBy3;
    }

    public void setInsPerc(String insPerc) {
        this.insPerc = insPerc;
    }

    public void setLabCode(String labCode) {
        this.labCode = labCode;
    }

    public void setLabDescptn(String labDescptn) {
        this.labDescptn = labDescptn;
    }

    public void setLabGroup(String labGroup) {
        this.labGroup = labGroup;
    }

    public void setLabourCategory(String labourCategory) {
        this.labourCategory = labourCategory;
    }

    public void setLabrAmt(String labrAmt) {
        this.labrAmt = labrAmt;
    }

    public void setLabrRatePerHour(String labrRatePerHour) {
        this.labrRatePerHour = labrRatePerHour;
    }

    public void setMod(String mod) {
        this.mod = mod;
    }

    public void setOemPerc(String oemPerc) {
        this.oemPerc = oemPerc;
    }

    public void setSsKey(String ssKey) {
        this.ssKey = ssKey;
    }

    public void setStdHrs(String stdHrs) {
        this.stdHrs = stdHrs;
    }

    public void setSubConAmt(String subConAmt) {
        this.subConAmt = subConAmt;
    }

    public void setSubContCode(String subContCode) {
        this.subContCode = subContCode;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setWarntyInd(String warntyInd) {
        this.warntyInd = warntyInd;
    }

    public void setsKey(String sKey) {
        this.sKey = sKey;
    }

    /**
     * String concatenation turns a null field into the text null, so amcFlag='null' looks the same
     * whether the field is null or holds the string "null". oemPerc is printed without the quotes
     * the other fields get, so a value of 5 appears as oemPerc=5.
     */
    @Override
    public String toString() {
        return "LabourDetailsResponse{" +
                "amcFlag='" + amcFlag + '\'' +
                ", basicAmount='" + basicAmount + '\'' +
                ", billableType='" + billableType + '\'' +
                ", cstmrPaidInd='" + cstmrPaidInd + '\'' +
                ", cusPerc='" + cusPerc + '\'' +
                ", discRate='" + discRate + '\'' +
                ", discType='" + discType + '\'' +
                ", dlrPerc='" + dlrPerc + '\'' +
                ", doneBy1='" + doneBy1 + '\'' +
                ", doneBy2='" + doneBy2 + '\'' +
                ", doneBy3='" + doneBy3 + '\'' +
                ", insPerc='" + insPerc + '\'' +
                ", labCode='" + labCode + '\'' +
                ", labDescptn='" + labDescptn + '\'' +
                ", labGroup='" + labGroup + '\'' +
                ", labourCategory='" + labourCategory + '\'' +
                ", labrAmt='" + labrAmt + '\'' +
                ", labrRatePerHour='" + labrRatePerHour + '\'' +
                ", mod='" + mod + '\'' +
                ", oemPerc=" + oemPerc +
                ", sKey='" + sKey + '\'' +
                ", ssKey='" + ssKey + '\'' +
                ", stdHrs='" + stdHrs + '\'' +
                ", subConAmt='" + subConAmt + '\'' +
                ", subContCode='" + subContCode + '\'' +
                ", taxAmount='" + taxAmount + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", warntyInd='" + warntyInd + '\'' +
                '}';
    }
}
