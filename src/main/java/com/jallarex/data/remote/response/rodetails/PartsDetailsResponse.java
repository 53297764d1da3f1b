/*
 * Carries one parts record from a reply as text fields that Gson fills from the key in each
 * @SerializedName and that callers read and change through getters and setters. Quantities, rates,
 * amounts and the Perc fields all stay strings, so callers must parse them before any arithmetic
 * or comparison and must allow for null. The class declares no constructor, so the implicit no-arg
 * one is what Gson and hand-written code both use, leaving every field null until it is set.
 */
package com.jallarex.data.remote.response.rodetails;

import com.google.gson.annotations.SerializedName;

public class PartsDetailsResponse {

    @SerializedName("amcFlag")
    private String amcFlag;

    @SerializedName("basicAmount")
    private String basicAmount;

    @SerializedName("billableType")
    private String billableType;

    @SerializedName("cusPerc")
    private String cusPerc;

    @SerializedName("discRate")
    private String discRate;

    @SerializedName("discType")
    private String discType;

    @SerializedName("dlrPerc")
    private String dlrPerc;

    @SerializedName("insPerc")
    private String insPerc;

    /**
     * issueQty and reqQty are both text, so comparing them as strings goes by character order:
     * "10".compareTo("9") is negative even though ten exceeds nine, so parse both before checking
     * an issued amount against a requested one.
     */
    @SerializedName("issueQty")
    private String issueQty;

    @SerializedName("oemPerc")
    private String oemPerc;

    @SerializedName("partCategory")
    private String partCategory;

    @SerializedName("partDescptn")
    private String partDescptn;

    @SerializedName("partNo")
    private String partNo;

    @SerializedName("partsIssueNo")
    private String partsIssueNo;

    /**
     * A caller computing a line value must parse this and any quantity first, e.g. rate "12.50"
     * times issueQty "4" gives 50.00 once both pass through new BigDecimal; null or "" in either
     * one throws instead.
     */
    @SerializedName("rate")
    private String rate;

    @SerializedName("reqNumber")
    private String reqNumber;

    @SerializedName("reqQty")
    private String reqQty;

    /**
     * The key and the field are both sKey; its accessors, getsKey and setsKey, come after all the
     * others and keep the lowercase s.
     */
    @SerializedName("sKey")
    private String sKey;

    @SerializedName("salPerc")
    private String salPerc;

    @SerializedName("ssKey")
    private String ssKey;

    @SerializedName("taxAmount")
    private String taxAmount;

    @SerializedName("totalAmount")
    private String totalAmount;

    @SerializedName("uom")
    private String uom;

    @SerializedName("verbatimDesc")
    private String verbatimDesc;

    @SerializedName("warntyInd")
    private String warntyInd;

    /**
     * Each getter returns the stored string as is, so any key missing from the reply comes back as
     * null, not as an empty string.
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

    public String getInsPerc() {
        return insPerc;
    }

    public String getIssueQty() {
        return issueQty;
    }

    public String getOemPerc() {
        return oemPerc;
    }

    public String getPartCategory() {
        return partCategory;
    }

    public String getPartDescptn() {
        return partDescptn;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getPartsIssueNo() {
        return partsIssueNo;
    }

    public String getRate() {
        return rate;
    }

    public String getReqNumber() {
        return reqNumber;
    }

    public String getReqQty() {
        return reqQty;
    }

    public String getSalPerc() {
        return salPerc;
    }

    public String getSsKey() {
        return ssKey;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUom() {
        return uom;
    }

    public String getVerbatimDesc() {
        return verbatimDesc;
    }

    public String getWarntyInd() {
        return warntyInd;
    }

    /**
     * Spelled getsKey with a lowercase s to match the field, so a call written as getSKey will not
     * compile.
     */
    public String getsKey() {
        return sKey;
    }

    /**
     * Setters replace the private field with no checking; with no other constructor, they are the
     * only non-reflective way to fill an instance built by hand.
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

    public void setInsPerc(String insPerc) {
        this.insPerc = insPerc;
    }

    public void setIssueQty(String issueQty) {
        this.issueQty = issueQty;
    }

    public void setOemPerc(String oemPerc) {
        this.oemPerc = oemPerc;
    }

    public void setPartCategory(String partCategory) {
        this.partCategory = partCategory;
    }

    public void setPartDescptn(String partDescptn) {
        this.partDescptn = partDescptn;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public void setPartsIssueNo(String partsIssueNo) {
        this.partsIssueNo = partsIssueNo;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setReqNumber(String reqNumber) {
        this.reqNumber = reqNumber;
    }

    public void setReqQty(String reqQty) {
        this.reqQty = reqQty;
    }

    public void setSalPerc(String salPerc) {
        this.salPerc = salPerc;
    }

    public void setSsKey(String ssKey) {
        this.ssKey = ssKey;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public void setVerbatimDesc(String verbatimDesc) {
        this.verbatimDesc = verbatimDesc;
    }

    public void setWarntyInd(String warntyInd) {
        this.warntyInd = warntyInd;
    }

    public void setsKey(String sKey) {
        this.sKey = sKey;
    }

    @Override
    public String toString() {
        // Prints all 25 fields in declaration order, each wrapped in single quotes; concatenation
        // turns a null into the text null, so partNo='null' cannot be told apart from the string
        // "null".
        return "PartsDetailsResponse{" +
                "amcFlag='" + amcFlag + '\'' +
                ", basicAmount='" + basicAmount + '\'' +
                ", billableType='" + billableType + '\'' +
                ", cusPerc='" + cusPerc + '\'' +
                ", discRate='" + discRate + '\'' +
                ", discType='" + discType + '\'' +
                ", dlrPerc='" + dlrPerc + '\'' +
                ", insPerc='" + insPerc + '\'' +
                ", issueQty='" + issueQty + '\'' +
                ", oemPerc='" + oemPerc + '\'' +
                ", partCategory='" + partCategory + '\'' +
                ", partDescptn='" + partDescptn + '\'' +
                ", partNo='" + partNo + '\'' +
                ", partsIssueNo='" + partsIssueNo + '\'' +
                ", rate='" + rate + '\'' +
                ", reqNumber='" + reqNumber + '\'' +
                ", reqQty='" + reqQty + '\'' +
                ", sKey='" + sKey + '\'' +
                ", salPerc='" + salPerc + '\'' +
                ", ssKey='" + ssKey + '\'' +
                ", taxAmount='" + taxAmount + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", uom='" + uom + '\'' +
                ", verbatimDesc='" + verbatimDesc + '\'' +
                ", warntyInd='" + warntyInd + '\'' +
                '}';
    }
}
