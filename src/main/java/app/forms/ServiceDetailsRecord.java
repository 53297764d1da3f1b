package app.forms;

import java.io.Serializable;

/**
 * Holds one service details form. Every form value, including dates, km reading and fuel level, is
 * text stored exactly as given; nothing here parses, trims or range-checks it. Because the class
 * is Serializable, adding, removing or retyping a field changes its serialized form.
 */
public class ServiceDetailsRecord implements Serializable {
    /**
     * No field has a default, so each getter returns null until its setter runs, and a setter
     * given null stores null.
     */
    private String      serialNumber;
    /**
     * Starts false. markSynced is the only way to change it, and nothing in this class sets it
     * back to false.
     */
    private boolean     synced;

    private String      dealerCode;
    private String      modelName;
    private String      status;
    private String      engineNumber;
    private String      chassisNumber;
    private String      customerName;
    private String      address;
    private String      mobileNumber;
    private String      registrationDate;
    /**
     * Kept as text like the dates. A caller that needs a number must parse it and handle an empty
     * or null value itself.
     */
    private String      kmReading;
    private String      fuelLevel;
    private String      jobCardNumber;
    private String      serviceDate;
    private String      advisorName;
    private String      remarks;

    /**
     * @param registrationDate the registration Date Of Vehicle to set
     */
    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    /**
     * @param jobCardNumber the jobCardNumber to set
     */
    public void setJobCardNumber(String jobCardNumber) {
        this.jobCardNumber = jobCardNumber;
    }

    /**
     * @param kmReading the kmReading to set
     */
    public void setKmReading(String kmReading) {
        this.kmReading = kmReading;
    }

    /**
     * @param fuelLevel the fuelLevel to set
     */
    public void setFuelLevel(String fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    /**
     * @param serviceDate the serviceDate to set
     */
    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    /**
     * @param advisorName the advisorName to set
     */
    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    /**
     * @param remarks the remarks to set
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * @param status the Status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the dealer code
     */
    public String getDealerCode() {
        return dealerCode;
    }

    /**
     * @return the serial number
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * @return the modelName
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * @return the engineNumber
     */
    public String getEngineNumber() {
        return engineNumber;
    }

    /**
     * @return the chassisNumber
     */
    public String getChassisNumber() {
        return chassisNumber;
    }

    /**
     * @return the customerName
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * @return the mobileNumber
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @return the registrationDate
     */
    public String getRegistrationDate() {
        return registrationDate;
    }

    /**
     * @return the JobCardNumber
     */
    public String getJobCardNumber() {
        return jobCardNumber;
    }

    /**
     * @return the kmReading
     */
    public String getKmReading() {
        return kmReading;
    }

    /**
     * @return the fuelLevel
     */
    public String getFuelLevel() {
        return fuelLevel;
    }

    /**
     * @return the serviceDate
     */
    public String getServiceDate() {
        return serviceDate;
    }

    /**
     * @return the advisorName
     */
    public String getAdvisorName() {
        return advisorName;
    }

    /**
     * @return the remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * A newly created record reports false until markSynced has been called on this instance.
     */
    public boolean isSynced() {
        return synced;
    }

    /**
     * One-way switch: calling it again leaves the record synced, and changing any field afterwards
     * does not clear the flag.
     */
    public void markSynced() {
        this.synced = true;
    }

    /**
     * @param dealerCode the dealer code to set
     */
    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    /**
     * @param serialNumber the serial number to set
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * @param modelName the modelName to set
     */
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * @param engineNumber the engineNumber to set
     */
    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    /**
     * @param chassisNumber the chassisNumber to set
     */
    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    /**
     * @param customerName the customerName to set
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * @param mobileNumber the mobileNumber to set
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(String address) {
        this.address = address;
    }

    private String repairOrderNo;

    public String getRepairOrderNo() {
        return repairOrderNo;
    }

    public void setRepairOrderNo(String repairOrderNo) {
        this.repairOrderNo = repairOrderNo;
    }
}
