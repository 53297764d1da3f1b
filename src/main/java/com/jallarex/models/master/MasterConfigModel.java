package com.jallarex.models.master;

import com.google.gson.i_2;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one value per master list, each as an i_2 stored exactly as given; nothing here parses,
 * checks or defaults a field. Only the implicit no-argument constructor exists, so every field
 * starts null and stays null until its setter runs.
 */
public class MasterConfigModel {

    /**
     * Each annotation string is a separate literal from the field name beside it and keeps its own
     * casing, for example "Payment_Mode", "BILL_TYPE" and "customerTaxType". Renaming a field
     * leaves its annotation string untouched, and editing a string does not rename the field.
     */
    @SerializedName("Payment_Mode")
    private i_2 paymentMode;
    @SerializedName("RO_Cust_Aprvl_Stats")
    private i_2 roCustAprvlStats;
    @SerializedName("BILL_TYPE")
    private i_2 billType;
    @SerializedName("RO_SORC")
    private i_2 roSorc;
    @SerializedName("JOB_CATGRY")
    private i_2 jobCatgry;
    @SerializedName("Estimation_Variation")
    private i_2 estimationVariation;
    @SerializedName("SERVC_CATGRY")
    private i_2 servcCatgry;
    @SerializedName("VERBTM_CLOSD_STATS")
    private i_2 verbtmClosdStats;
    @SerializedName("SERVCTYPE")
    private i_2 servcType;
    @SerializedName("VERBTM_SORC")
    private i_2 verbtmSorc;
    @SerializedName("RO_Sales_Type")
    private i_2 roSalesType;
    @SerializedName("Verbatim_Status")
    private i_2 verbatimStatus;
    @SerializedName("APNTMNT_DRIVER_STATS")
    private i_2 apntmntDriverStats;
    @SerializedName("DropBy")
    private i_2 dropBy;
    @SerializedName("DropType")
    private i_2 dropType;
    @SerializedName("PICK_UP")
    private i_2 pickUp;
    @SerializedName("customerTaxType")
    private i_2 customerTaxType;
    @SerializedName("VerbatimGroupCodeDesc")
    private i_2 verbatimGroupCodeDesc;
    @SerializedName("Pendency_Reason")
    private i_2 pendencyReason;
    @SerializedName("Cost_Revision_Approval_Reason")
    private i_2 costRevisionApprovalReason;
    @SerializedName("RO_Customer_Approval_Delay_Reason")
    private i_2 roCustomerApprovalDelayReason;
    @SerializedName("Time_Revision_Approval_Reason")
    private i_2 timeRevisionApprovalReason;
    @SerializedName("Same_day_del_delay_Reason")
    private i_2 sameDayDelDelayReason;
    @SerializedName("Service_Action")
    private i_2 serviceAction;
    @SerializedName("sv_key_acnt_mst")
    private i_2 svKeyAcntMst;
    @SerializedName("Customer_interested_checkbox")
    private i_2 customerInterestedCheckbox;
    @SerializedName("Issue_Stats")
    private i_2 issueStats;
    @SerializedName("VehicleStatus")
    private i_2 vehicleStatus;
    @SerializedName("SV_BAY_MST")
    private i_2 svBayMst;
    @SerializedName("SV_TECH_GROP_MST")
    private i_2 svTechGropMst;
    @SerializedName("defaultVerbatim")
    private i_2 defaultVerbatim;

    /**
     * Getters hand back the stored reference as it is, with no copy and no null check. A null
     * result means no non-null value has been set.
     */
    public i_2 getApntmntDriverStats() {
        return apntmntDriverStats;
    }

    public i_2 getBillType() {
        return billType;
    }

    public i_2 getCostRevisionApprovalReason() {
        return costRevisionApprovalReason;
    }

    public i_2 getCustomerInterestedCheckbox() {
        return customerInterestedCheckbox;
    }

    public i_2 getCustomerTaxType() {
        return customerTaxType;
    }

    public i_2 getDefaultVerbatim() {
        return defaultVerbatim;
    }

    public i_2 getDropBy() {
        return dropBy;
    }

    public i_2 getDropType() {
        return dropType;
    }

    public i_2 getEstimationVariation() {
        return estimationVariation;
    }

    public i_2 getIssueStats() {
        return issueStats;
    }

    public i_2 getJobCatgry() {
        return jobCatgry;
    }

    public i_2 getPaymentMode() {
        return paymentMode;
    }

    public i_2 getPendencyReason() {
        return pendencyReason;
    }

    public i_2 getPickUp() {
        return pickUp;
    }

    public i_2 getRoCustAprvlStats() {
        return roCustAprvlStats;
    }

    public i_2 getRoCustomerApprovalDelayReason() {
        return roCustomerApprovalDelayReason;
    }

    public i_2 getRoSalesType() {
        return roSalesType;
    }

    public i_2 getRoSorc() {
        return roSorc;
    }

    public i_2 getSameDayDelDelayReason() {
        return sameDayDelDelayReason;
    }

    public i_2 getServcCatgry() {
        return servcCatgry;
    }

    public i_2 getServcType() {
        return servcType;
    }

    public i_2 getServiceAction() {
        return serviceAction;
    }

    public i_2 getSvBayMst() {
        return svBayMst;
    }

    public i_2 getSvKeyAcntMst() {
        return svKeyAcntMst;
    }

    public i_2 getSvTechGropMst() {
        return svTechGropMst;
    }

    public i_2 getTimeRevisionApprovalReason() {
        return timeRevisionApprovalReason;
    }

    public i_2 getVehicleStatus() {
        return vehicleStatus;
    }

    public i_2 getVerbatimGroupCodeDesc() {
        return verbatimGroupCodeDesc;
    }

    public i_2 getVerbatimStatus() {
        return verbatimStatus;
    }

    public i_2 getVerbtmClosdStats() {
        return verbtmClosdStats;
    }

    public i_2 getVerbtmSorc() {
        return verbtmSorc;
    }

    /**
     * Setters store whatever they receive, null included, and replace any earlier value. Nothing
     * here rejects an empty or repeated value.
     */
    public void setApntmntDriverStats(i_2 apntmntDriverStats) {
        this.apntmntDriverStats = apntmntDriverStats;
    }

    public void setBillType(i_2 billType) {
        this.billType = billType;
    }

    public void setCostRevisionApprovalReason(i_2 costRevisionApprovalReason) {
        this.costRevisionApprovalReason = costRevisionApprovalReason;
    }

    public void setCustomerInterestedCheckbox(i_2 customerInterestedCheckbox) {
        this.customerInterestedCheckbox = customerInterestedCheckbox;
    }

    public void setCustomerTaxType(i_2 customerTaxType) {
        this.customerTaxType = customerTaxType;
    }

    public void setDefaultVerbatim(i_2 defaultVerbatim) {
        this.defaultVerbatim = defaultVerbatim;
    }

    public void setDropBy(i_2 dropBy) {
        this.dropBy = dropBy;
    }

    public void setDropType(i_2 dropType) {
        this.dropType = dropType;
    }

    public void setEstimationVariation(i_2 estimationVariation) {
        this.estimationVariation = estimationVariation;
    }

    public void setIssueStats(i_2 issueStats) {
        this.issueStats = issueStats;
    }

    public void setJobCatgry(i_2 jobCatgry) {
        this.jobCatgry = jobCatgry;
    }

    public void setPaymentMode(i_2 paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPendencyReason(i_2 pendencyReason) {
        this.pendencyReason = pendencyReason;
    }

    public void setPickUp(i_2 pickUp) {
        this.pickUp = pickUp;
    }

    public void setRoCustAprvlStats(i_2 roCustAprvlStats) {
        this.roCustAprvlStats = roCustAprvlStats;
    }

    public void setRoCustomerApprovalDelayReason(i_2 roCustomerApprovalDelayReason) {
        this.roCustomerApprovalDelayReason = roCustomerApprovalDelayReason;
    }

    public void setRoSalesType(i_2 roSalesType) {
        this.roSalesType = roSalesType;
    }

    public void setRoSorc(i_2 roSorc) {
        this.roSorc = roSorc;
    }

    public void setSameDayDelDelayReason(i_2 sameDayDelDelayReason) {
        this.sameDayDelDelayReason = sameDayDelDelayReason;
    }

    public void setServcCatgry(i_2 servcCatgry) {
        this.servcCatgry = servcCatgry;
    }

    public void setServcType(i_2 servcType) {
        this.servcType = servcType;
    }

    public void setServiceAction(i_2 serviceAction) {
        this.serviceAction = serviceAction;
    }

    public void setSvBayMst(i_2 svBayMst) {
        this.svBayMst = svBayMst;
    }

    public void setSvKeyAcntMst(i_2 svKeyAcntMst) {
        this.svKeyAcntMst = svKeyAcntMst;
    }

    public void setSvTechGropMst(i_2 svTechGropMst) {
        this.svTechGropMst = svTechGropMst;
    }

    public void setTimeRevisionApprovalReason(i_2 timeRevisionApprovalReason) {
        this.timeRevisionApprovalReason = timeRevisionApprovalReason;
    }

    public void setVehicleStatus(i_2 vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVerbatimGroupCodeDesc(i_2 verbatimGroupCodeDesc) {
        this.verbatimGroupCodeDesc = verbatimGroupCodeDesc;
    }

    public void setVerbatimStatus(i_2 verbatimStatus) {
        this.verbatimStatus = verbatimStatus;
    }

    public void setVerbtmClosdStats(i_2 verbtmClosdStats) {
        this.verbtmClosdStats = verbtmClosdStats;
    }

    public void setVerbtmSorc(i_2 verbtmSorc) {
        this.verbtmSorc = verbtmSorc;
    }

    /**
     * Fields print in a different order from their declarations, so any text comparison depends on
     * the order below rather than on the field list. A null field prints as null, and every other
     * value prints through its own toString.
     */
    @Override
    public String toString() {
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
