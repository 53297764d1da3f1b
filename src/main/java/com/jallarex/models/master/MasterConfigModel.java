/*
 * Gives Gson a target type for one JSON object whose entries are arrays, and keeps each array as a
 * JsonArray tree, so callers pick out elements and their fields themselves. Each @SerializedName
 * maps one JSON key to one field. Deserializing therefore fills only the fields whose keys appear
 * and leaves the rest null. Getters and setters pass the same JsonArray references in and out, so
 * the model and its callers share those arrays. toString renders every field in an order that
 * differs from the declaration order.
 */
package com.jallarex.models.master;

import com.google.gson.JsonArray;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one value per master list, each as a JsonArray stored exactly as given; nothing here parses,
 * checks or defaults a field. Only the implicit no-argument constructor exists, so every field
 * starts null and stays null until its setter runs.
 */
public class MasterConfigModel {

    @SerializedName("Payment_Mode")
    private JsonArray paymentMode;
    @SerializedName("RO_Cust_Aprvl_Stats")
    private JsonArray roCustAprvlStats;
    /**
     * Keys in this class mix several styles, such as upper case with underscores here. Each
     * annotation must copy the sender's key letter for letter rather than follow one pattern.
     */
    @SerializedName("BILL_TYPE")
    private JsonArray billType;
    @SerializedName("RO_SORC")
    private JsonArray roSorc;
    @SerializedName("JOB_CATGRY")
    private JsonArray jobCatgry;
    @SerializedName("Estimation_Variation")
    private JsonArray estimationVariation;
    @SerializedName("SERVC_CATGRY")
    private JsonArray servcCatgry;
    @SerializedName("VERBTM_CLOSD_STATS")
    private JsonArray verbtmClosdStats;
    @SerializedName("SERVCTYPE")
    private JsonArray servcType;
    @SerializedName("VERBTM_SORC")
    private JsonArray verbtmSorc;
    @SerializedName("RO_Sales_Type")
    private JsonArray roSalesType;
    @SerializedName("Verbatim_Status")
    private JsonArray verbatimStatus;
    @SerializedName("APNTMNT_DRIVER_STATS")
    private JsonArray apntmntDriverStats;
    /**
     * DropBy and DropType start with a capital and have no underscore. Because matching is exact,
     * a payload sending dropBy would not fill this field.
     */
    @SerializedName("DropBy")
    private JsonArray dropBy;
    @SerializedName("DropType")
    private JsonArray dropType;
    @SerializedName("PICK_UP")
    private JsonArray pickUp;
    /**
     * This key is spelled the same as the field, so the annotation adds nothing to the mapping
     * now. It does pin the key if the field is renamed.
     */
    @SerializedName("customerTaxType")
    private JsonArray customerTaxType;
    @SerializedName("VerbatimGroupCodeDesc")
    private JsonArray verbatimGroupCodeDesc;
    @SerializedName("Pendency_Reason")
    private JsonArray pendencyReason;
    @SerializedName("Cost_Revision_Approval_Reason")
    private JsonArray costRevisionApprovalReason;
    @SerializedName("RO_Customer_Approval_Delay_Reason")
    private JsonArray roCustomerApprovalDelayReason;
    @SerializedName("Time_Revision_Approval_Reason")
    private JsonArray timeRevisionApprovalReason;
    @SerializedName("Same_day_del_delay_Reason")
    private JsonArray sameDayDelDelayReason;
    @SerializedName("Service_Action")
    private JsonArray serviceAction;
    /**
     * This lower-case key sits beside SV_BAY_MST and SV_TECH_GROP_MST below, which are upper case.
     * Gson matches each of the three on its own exact spelling.
     */
    @SerializedName("sv_key_acnt_mst")
    private JsonArray svKeyAcntMst;
    @SerializedName("Customer_interested_checkbox")
    private JsonArray customerInterestedCheckbox;
    @SerializedName("Issue_Stats")
    private JsonArray issueStats;
    @SerializedName("VehicleStatus")
    private JsonArray vehicleStatus;
    @SerializedName("SV_BAY_MST")
    private JsonArray svBayMst;
    @SerializedName("SV_TECH_GROP_MST")
    private JsonArray svTechGropMst;
    /**
     * Like every field here, this holds whatever array the JSON carries. An empty JSON array gives
     * a non-null JsonArray of size zero, while an absent key gives null, so callers must handle
     * both cases.
     */
    @SerializedName("defaultVerbatim")
    private JsonArray defaultVerbatim;

    /**
     * Getters return the stored JsonArray itself, not a copy. A caller that adds to or removes
     * from it changes this model and its toString. A null result means the field was never filled
     * or was set to null.
     */
    public JsonArray getApntmntDriverStats() {
        return apntmntDriverStats;
    }

    public JsonArray getBillType() {
        return billType;
    }

    public JsonArray getCostRevisionApprovalReason() {
        return costRevisionApprovalReason;
    }

    public JsonArray getCustomerInterestedCheckbox() {
        return customerInterestedCheckbox;
    }

    public JsonArray getCustomerTaxType() {
        return customerTaxType;
    }

    public JsonArray getDefaultVerbatim() {
        return defaultVerbatim;
    }

    public JsonArray getDropBy() {
        return dropBy;
    }

    public JsonArray getDropType() {
        return dropType;
    }

    public JsonArray getEstimationVariation() {
        return estimationVariation;
    }

    public JsonArray getIssueStats() {
        return issueStats;
    }

    public JsonArray getJobCatgry() {
        return jobCatgry;
    }

    public JsonArray getPaymentMode() {
        return paymentMode;
    }

    public JsonArray getPendencyReason() {
        return pendencyReason;
    }

    public JsonArray getPickUp() {
        return pickUp;
    }

    public JsonArray getRoCustAprvlStats() {
        return roCustAprvlStats;
    }

    public JsonArray getRoCustomerApprovalDelayReason() {
        return roCustomerApprovalDelayReason;
    }

    public JsonArray getRoSalesType() {
        return roSalesType;
    }

    public JsonArray getRoSorc() {
        return roSorc;
    }

    public JsonArray getSameDayDelDelayReason() {
        return sameDayDelDelayReason;
    }

    public JsonArray getServcCatgry() {
        return servcCatgry;
    }

    public JsonArray getServcType() {
        return servcType;
    }

    public JsonArray getServiceAction() {
        return serviceAction;
    }

    public JsonArray getSvBayMst() {
        return svBayMst;
    }

    public JsonArray getSvKeyAcntMst() {
        return svKeyAcntMst;
    }

    public JsonArray getSvTechGropMst() {
        return svTechGropMst;
    }

    public JsonArray getTimeRevisionApprovalReason() {
        return timeRevisionApprovalReason;
    }

    public JsonArray getVehicleStatus() {
        return vehicleStatus;
    }

    public JsonArray getVerbatimGroupCodeDesc() {
        return verbatimGroupCodeDesc;
    }

    public JsonArray getVerbatimStatus() {
        return verbatimStatus;
    }

    public JsonArray getVerbtmClosdStats() {
        return verbtmClosdStats;
    }

    public JsonArray getVerbtmSorc() {
        return verbtmSorc;
    }

    /**
     * Setters keep the reference they receive, including null, with no copy or check. A caller
     * that keeps editing that array after the call is also editing the model.
     */
    public void setApntmntDriverStats(JsonArray apntmntDriverStats) {
        this.apntmntDriverStats = apntmntDriverStats;
    }

    public void setBillType(JsonArray billType) {
        this.billType = billType;
    }

    public void setCostRevisionApprovalReason(JsonArray costRevisionApprovalReason) {
        this.costRevisionApprovalReason = costRevisionApprovalReason;
    }

    public void setCustomerInterestedCheckbox(JsonArray customerInterestedCheckbox) {
        this.customerInterestedCheckbox = customerInterestedCheckbox;
    }

    public void setCustomerTaxType(JsonArray customerTaxType) {
        this.customerTaxType = customerTaxType;
    }

    public void setDefaultVerbatim(JsonArray defaultVerbatim) {
        this.defaultVerbatim = defaultVerbatim;
    }

    public void setDropBy(JsonArray dropBy) {
        this.dropBy = dropBy;
    }

    public void setDropType(JsonArray dropType) {
        this.dropType = dropType;
    }

    public void setEstimationVariation(JsonArray estimationVariation) {
        this.estimationVariation = estimationVariation;
    }

    public void setIssueStats(JsonArray issueStats) {
        this.issueStats = issueStats;
    }

    public void setJobCatgry(JsonArray jobCatgry) {
        this.jobCatgry = jobCatgry;
    }

    public void setPaymentMode(JsonArray paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPendencyReason(JsonArray pendencyReason) {
        this.pendencyReason = pendencyReason;
    }

    public void setPickUp(JsonArray pickUp) {
        this.pickUp = pickUp;
    }

    public void setRoCustAprvlStats(JsonArray roCustAprvlStats) {
        this.roCustAprvlStats = roCustAprvlStats;
    }

    public void setRoCustomerApprovalDelayReason(JsonArray roCustomerApprovalDelayReason) {
        this.roCustomerApprovalDelayReason = roCustomerApprovalDelayReason;
    }

    public void setRoSalesType(JsonArray roSalesType) {
        this.roSalesType = roSalesType;
    }

    public void setRoSorc(JsonArray roSorc) {
        this.roSorc = roSorc;
    }

    public void setSameDayDelDelayReason(JsonArray sameDayDelDelayReason) {
        this.sameDayDelDelayReason = sameDayDelDelayReason;
    }

    public void setServcCatgry(JsonArray servcCatgry) {
        this.servcCatgry = servcCatgry;
    }

    public void setServcType(JsonArray servcType) {
        this.servcType = servcType;
    }

    public void setServiceAction(JsonArray serviceAction) {
        this.serviceAction = serviceAction;
    }

    public void setSvBayMst(JsonArray svBayMst) {
        this.svBayMst = svBayMst;
    }

    public void setSvKeyAcntMst(JsonArray svKeyAcntMst) {
        this.svKeyAcntMst = svKeyAcntMst;
    }

    public void setSvTechGropMst(JsonArray svTechGropMst) {
        this.svTechGropMst = svTechGropMst;
    }

    public void setTimeRevisionApprovalReason(JsonArray timeRevisionApprovalReason) {
        this.timeRevisionApprovalReason = timeRevisionApprovalReason;
    }

    public void setVehicleStatus(JsonArray vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVerbatimGroupCodeDesc(JsonArray verbatimGroupCodeDesc) {
        this.verbatimGroupCodeDesc = verbatimGroupCodeDesc;
    }

    public void setVerbatimStatus(JsonArray verbatimStatus) {
        this.verbatimStatus = verbatimStatus;
    }

    public void setVerbtmClosdStats(JsonArray verbtmClosdStats) {
        this.verbtmClosdStats = verbtmClosdStats;
    }

    public void setVerbtmSorc(JsonArray verbtmSorc) {
        this.verbtmSorc = verbtmSorc;
    }

    /**
     * String concatenation turns each JsonArray into its JSON text and each null field into the
     * word null. For example, billType holding one element {"code":"A"} with roSorc unset starts
     * the output as MasterConfigModel{billType=[{"code":"A"}], roSorc=null.
     */
    @Override
    public String toString() {
        // Fields appear here in a different order from their declarations, with paymentMode tenth.
        // Anything reading this output should look for names, not positions, and a new field
        // appears here only if it is added to this chain.
        return "MasterConfigModel{" +
                "billType=" + billType +
                ", roSorc=" + roSorc +
                ", jobCatgry=" + jobCatgry +
                ", servcCatgry=" + servcCatgry +
                ", verbtmClosdStats=" + verbtmClosdStats +
                ", servcType=" + servcType +
                ", verbtmSorc=" + verbtmSorc +
                ", roSalesType=" + roSalesType +
                ", verbatimStatus=" + verbatimStatus +
                ", paymentMode=" + paymentMode +
                ", apntmntDriverStats=" + apntmntDriverStats +
                ", dropBy=" + dropBy +
                ", dropType=" + dropType +
                ", pickUp=" + pickUp +
                ", customerTaxType=" + customerTaxType +
                ", verbatimGroupCodeDesc=" + verbatimGroupCodeDesc +
                ", pendencyReason=" + pendencyReason +
                ", estimationVariation=" + estimationVariation +
                ", costRevisionApprovalReason=" + costRevisionApprovalReason +
                ", roCustAprvlStats=" + roCustAprvlStats +
                ", serviceAction=" + serviceAction +
                ", svKeyAcntMst=" + svKeyAcntMst +
                ", customerInterestedCheckbox=" + customerInterestedCheckbox +
                ", issueStats=" + issueStats +
                ", roCustomerApprovalDelayReason=" + roCustomerApprovalDelayReason +
                ", sameDayDelDelayReason=" + sameDayDelDelayReason +
                ", timeRevisionApprovalReason=" + timeRevisionApprovalReason +
                ", vehicleStatus=" + vehicleStatus +
                ", svBayMst=" + svBayMst +
                ", svTechGropMst=" + svTechGropMst +
                ", defaultVerbatim=" + defaultVerbatim +
                '}';
    }
}
