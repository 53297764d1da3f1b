/*
 * Holds one vehicle's service record. It covers identity (registration, engine and chassis
 * numbers), owner and dealer details, service dates and counts, and booking fields such as slot,
 * delivery date and retry counters. Fields are private values written through setters with no
 * checks, and every int counter starts at 0. getVehicleModel and getLastServiceDate return "" in
 * place of null; every other String getter returns the field as stored, null included.
 */
package app.vehicle.model;

public class ServiceRecord {
    public int getOdometerReading() {
        return odometerReading;
    }

    /**
     * An int, so a reading above Integer.MAX_VALUE (2,147,483,647) cannot be held, and a negative
     * value is stored unchecked.
     */
    private int odometerReading = 0;

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getServiceAdvisor() {
        return serviceAdvisor;
    }

    public String getWarrantyStatus() {
        return warrantyStatus;
    }

    public int getJobCount() {
        return jobCount;
    }

    /**
     * setVehicleModel stores null as given; only the getter maps it to "".
     */
    public void setVehicleModel(String vehicleModel) { this.vehicleModel = vehicleModel; }
    public void setVehicleVariant(String vehicleVariant) { this.vehicleVariant = vehicleVariant; }
    public void setServiceCenterCode(String serviceCenterCode) { this.serviceCenterCode = serviceCenterCode; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
    public void setOwnerAddress(String ownerAddress) { this.ownerAddress = ownerAddress; }
    public void setPurchaseDate(String purchaseDate) { this.purchaseDate = purchaseDate; }
    private int jobCount = 0;

    /**
     * Registration, engine and chassis numbers are stored exactly as given, with no trimming or
     * case folding, so "ab12" and "AB12" stay different values.
     */
    public void setRegNumber(String regNumber) { this.regNumber = regNumber; }
    public void setEngineNumber(String engineNumber) { this.engineNumber = engineNumber; }
    public void setChassisNumber(String chassisNumber) { this.chassisNumber = chassisNumber; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public void setBranchCode(String branchCode) { this.branchCode = branchCode; }
    public void setDealerName(String dealerName) { this.dealerName = dealerName; }
    public void setContactEmail(String contactEmail) { this.contactEmail = contactEmail; }
    public void setFuelType(String fuelType) { this.fuelType = fuelType; }
    public void setColour(String colour) { this.colour = colour; }
    public void setInsuranceId(String insuranceId) { this.insuranceId = insuranceId; }

    private String regNumber;

    public String getRegNumber() {
        return regNumber;
    }

    private String engineNumber;
    private String chassisNumber;
    private String customerId;
    private String branchCode;
    private String dealerName;
    private String contactEmail;

    private String serviceAdvisor;

    private String warrantyStatus;
    private String fuelType;

    /**
     * lastServiceDate and nextServiceDate are plain strings with no format imposed; nothing here
     * derives one from the other or checks their order.
     */
    private String lastServiceDate;
    private String nextServiceDate;
    private String colour;

    public int getPartsCount() {
        return partsCount;
    }

    private String insuranceId;
    private String invoiceNumber;
    private String paymentMode;
    private String vehicleModel;
    private String vehicleVariant;

    public String getVehicleModel() {
        // Returns "" when vehicleModel is null, so callers can call String methods on the result
        // without a null check; getVehicleVariant does no such mapping.
        return vehicleModel != null ? vehicleModel: "";
    }

    public String getVehicleVariant() {
        return vehicleVariant;
    }

    public String getServiceCenterCode() {
        return serviceCenterCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public int getSlotNumber() {
        return slotNumber;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getLastServiceDate() {
        // Maps a null lastServiceDate to "", whereas getNextServiceDate returns null when unset,
        // so code reading both dates has to handle the two cases differently.
        return lastServiceDate != null ? lastServiceDate: "";
    }

    public String getNextServiceDate() {
        return nextServiceDate;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getColour() {
        return colour;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    private int partsCount = 0;
    /**
     * laborHours is an int, so a value such as 1.5 hours must be rounded by the caller before it
     * is stored.
     */
    private int laborHours = 0;

    public int getLaborHours() {
        return laborHours;
    }

    public void setLaborHours(int laborHours) {
        this.laborHours = laborHours;
    }

    public void setLastServiceDate(String lastServiceDate) {
        this.lastServiceDate = lastServiceDate;
    }

    public void setNextServiceDate(String nextServiceDate) {
        this.nextServiceDate = nextServiceDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setOdometerReading(int odometerReading) {
        this.odometerReading = odometerReading;
    }

    public void setServiceAdvisor(String serviceAdvisor) {
        this.serviceAdvisor = serviceAdvisor;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setPartsCount(int partsCount) {
        this.partsCount = partsCount;
    }

    public void setSlotNumber(int slotNumber) {
        this.slotNumber = slotNumber;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private String serviceCenterCode;
    private String ownerName;
    private String ownerAddress;
    private String purchaseDate;
    /**
     * slotNumber reads 0 until set, which cannot be told apart from a real slot 0.
     */
    private int slotNumber = 0;
    private String deliveryDate;
    /**
     * retryCount and dropRetryCount are separate counters. Each is replaced wholesale by its
     * setter rather than incremented here, so adding one means reading, adding and writing back.
     */
    private int retryCount = 0;
    private String remarks;
    private String statusText;

    private int dropRetryCount;

    public int getDropRetryCount() {
        return dropRetryCount;
    }

    public void setDropRetryCount(int dropRetryCount) {
        this.dropRetryCount = dropRetryCount;
    }
}
