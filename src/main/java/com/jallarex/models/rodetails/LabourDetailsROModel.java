/*
 * Carries one labour line as a flat set of String fields that Gson fills from, and writes to, the
 * JSON keys named in each @SerializedName. Amounts, rates, percentages and hours are all kept as
 * text, so nothing here computes or checks them. Any arithmetic needs the caller to parse them
 * first. Fields stay null until Gson or a setter fills them, and toString prints every field.
 */
package com.jallarex.models.rodetails;

import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, and Gson uses it to create the object before
 * assigning the fields found in the JSON. Keys absent from the JSON leave their fields null.
 */
public class LabourDetailsROModel {
    @SerializedName("amcFlag")
    private String amcFlag;
    /**
     * The amount fields are separate Strings, and nothing keeps them consistent: setting taxAmount
     * does not update totalAmount. Gson reads a JSON number into a String field as its text, so
     * 1250.5 arrives as "1250.5".
     */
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
    /**
     * discRate and discType are independent Strings, and nothing here applies a discount to any
     * amount.
     */
    @SerializedName("discType")
    private String discType;
    @SerializedName("dlrPerc")
    private String dlrPerc;
    /**
     * doneBy1, doneBy2 and doneBy3 are three independent slots. Nothing orders them, requires the
     * first to be filled before the second, or rejects the same value in more than one.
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
    @SerializedName("labrAmt")
    private String labrAmt;
    @SerializedName("labrRatePerHour")
    private String labrRatePerHour;
    @SerializedName("mod")
    private String mod;
    @SerializedName("oemPerc")
    private String oemPerc;
    /**
     * sKey and ssKey map to separate keys that differ by one letter, so a payload carrying only
     * one of them fills only that field.
     */
    @SerializedName("sKey")
    private String sKey;
    @SerializedName("ssKey")
    private String ssKey;
    /**
     * stdHrs, labrRatePerHour and labrAmt are stored separately, so labrAmt is not derived from
     * hours times rate here. Whatever the JSON or a setter supplies is kept as is.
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
     * The accessor pair for sKey is named getsKey and setsKey, with a lower-case s. Gson reads and
     * writes the field itself through reflection, so these names do not affect the JSON mapping.
     * Code that looks up accessors by name must use these exact spellings.
     */
    public String getsKey() {
        return sKey;
    }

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

    @Override
    public String toString() {
        // Text-like fields are wrapped in single quotes, while amount, rate, percentage and hour
        // fields are left bare, though all are Strings. So a null amcFlag prints amcFlag='null', a
        // null basicAmount prints basicAmount=null, and a basicAmount of "abc" prints
        // basicAmount=abc.
        return "LabourDetailsROModel{" +
                "amcFlag='" + amcFlag + '\'' +
                ", basicAmount=" + basicAmount +
                ", billableType='" + billableType + '\'' +
                ", cstmrPaidInd='" + cstmrPaidInd + '\'' +
                ", cusPerc=" + cusPerc +
                ", discRate=" + discRate +
                ", discType='" + discType + '\'' +
                ", dlrPerc=" + dlrPerc +
                ", doneBy1='" + doneBy1 + '\'' +
                ", doneBy2='" + doneBy2 + '\'' +
                ", doneBy3='" + doneBy3 + '\'' +
                ", insPerc=" + insPerc +
                ", labCode='" + labCode + '\'' +
                ", labDescptn='" + labDescptn + '\'' +
                ", labGroup='" + labGroup + '\'' +
                ", labourCategory='" + labourCategory + '\'' +
                ", labrAmt=" + labrAmt +
                ", labrRatePerHour=" + labrRatePerHour +
                ", mod='" + mod + '\'' +
                ", oemPerc=" + oemPerc +
                ", sKey='" + sKey + '\'' +
                ", ssKey='" + ssKey + '\'' +
                ", stdHrs=" + stdHrs +
                ", subConAmt=" + subConAmt +
                ", subContCode='" + subContCode + '\'' +
                ", taxAmount=" + taxAmount +
                ", totalAmount=" + totalAmount +
                ", warntyInd='" + warntyInd + '\'' +
                '}';
    }
}
