/*
 * Holds a vehicle's registration, policy, owner, dealer and code fields, each with a getter and
 * setter. A second group of accessors at the end adds no storage of its own. Each of those reuses
 * an existing field under another name: the chassis pair uses policyEnd, the engine number
 * policyNo, the fuel level loanCount, the mileage doorCount, the warranty end insurerName, the
 * drop-from time trimCode, and both drop-index pairs yearOfMake. Writing through either name
 * overwrites what the other name returns.
 */
package app.customer;

public class VehicleDetails {

    private String registrationNo;
    /**
     * Shared with getEngineNo and setEngineNo, so setEngineNo("E1") makes getPolicyNo return "E1".
     */
    private String policyNo;
    private String engineType;
    private String bodyType;
    private String ownerAddress;
    private String purchaseDealer;
    private String invoiceNo;
    /**
     * Also backs getChassisNo and setChassisNo; a chassis number written there replaces any policy
     * end date.
     */
    private String purchaseDate;
    private String policyEnd;
    private String ownerCity;
    private String ownerPhone;
    private String ownerEmail;
    private String ownerState;
    private String ownerZip;
    /**
     * Also backs the warranty-end accessors, so setInsurerName and setWarrantyEnd overwrite each
     * other.
     */
    private String insurerName;
    private String ownerCountry;
    private String regionCode;
    private String dealerCode;
    private String branchCode;
    private String modelCode;
    private String variantCode;
    private String colorCode;
    /**
     * Also backs the drop-from time accessors; calling setTrimCode after setDropFromTime discards
     * the time.
     */
    private String trimCode;
    private String fuelType;
    private String transmission;

    /**
     * Each count starts at 0 explicitly, the same value Java would give anyway. loanCount also
     * backs getFuelLevel and setFuelLevel.
     */
    private int loanCount = 0;
    private int mileageLimit = 0;
    private int seatCount = 0;
    /**
     * Backs three pairs of accessors: its own, getDropIndex/setDropIndex, and
     * getDropUpToTimePos/setDropUpToTimePos.
     */
    private int yearOfMake = 0;
    private int wheelCount = 0;
    /**
     * Also read and written as getMileageKm/setMileageKm, so storing a mileage of 45000 makes
     * getDoorCount return 45000.
     */
    private int doorCount = 0;

    public int getDoorCount() { return doorCount; }

    public String getInsurerName() { return insurerName; }

    public String getPolicyNo() { return policyNo; }

    public String getPolicyEnd() { return policyEnd; }

    public int getLoanCount() { return loanCount; }

    public String getOwnerEmail() { return ownerEmail; }

    public String getOwnerZip() { return ownerZip; }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setVariantCode(String variantCode) {
        this.variantCode = variantCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setMileageLimit(int mileageLimit) {
        this.mileageLimit = mileageLimit;
    }

    public void setTrimCode(String trimCode) {
        this.trimCode = trimCode;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setYearOfMake(int yearOfMake) {
        this.yearOfMake = yearOfMake;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setWheelCount(int wheelCount) {
        this.wheelCount = wheelCount;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public void setOwnerCity(String ownerCity) {
        this.ownerCity = ownerCity;
    }

    public void setOwnerState(String ownerState) {
        this.ownerState = ownerState;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setOwnerZip(String ownerZip) {
        this.ownerZip = ownerZip;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setOwnerCountry(String ownerCountry) {
        this.ownerCountry = ownerCountry;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setPurchaseDate(String purchaseDate)
    {
        this.purchaseDate = purchaseDate;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setPurchaseDealer(String purchaseDealer) {
        this.purchaseDealer = purchaseDealer;
    }

    public String getVariantCode() {
        return variantCode;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }
    public String getColorCode() {
        return colorCode;
    }

    public void setDoorCount(int doorCount) {
        this.doorCount = doorCount;
    }

    public int getMileageLimit() {
        return mileageLimit;
    }

    public void setInsurerName(String insurerName) {
        this.insurerName = insurerName;
    }

    public String getTrimCode() {
        return trimCode;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public void setPolicyEnd(String policyEnd) {
        this.policyEnd = policyEnd;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public int getYearOfMake() {
        return yearOfMake;
    }

    public String getEngineType() {
        return engineType;
    }

    public String getBodyType() {
        return bodyType;
    }

    public int getWheelCount() {
        return wheelCount;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getOwnerCity() {
        return ownerCity;
    }

    public String getOwnerState() {
        return ownerState;
    }

    public String getOwnerCountry() {
        return ownerCountry;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getPurchaseDealer() {
        return purchaseDealer;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    // The pick-up and drop's other names for the fields above, as the edit-RO screens and the
    // edit database call them.

    /** The pick-up type's name. */
    public String getChassisNo() {
        // Returns policyEnd unchanged, so setPolicyEnd("X") followed by getChassisNo() yields "X".
        return policyEnd;
    }

    public void setChassisNo(String chassisNo) {
        // Overwrites policyEnd, so any policy end date set earlier is lost.
        this.policyEnd = chassisNo;
    }

    /** The pick-up type's code. */
    public String getEngineNo() {
        return policyNo;
    }

    public void setEngineNo(String engineNo) {
        // Overwrites policyNo, so one object cannot keep both an engine number and a policy
        // number.
        this.policyNo = engineNo;
    }

    /** The pick-up type's position in its list. */
    public int getFuelLevel() {
        return loanCount;
    }

    public void setFuelLevel(int fuelLevel) {
        // Writes the int into loanCount, so setFuelLevel(3) makes getLoanCount return 3 as well.
        this.loanCount = fuelLevel;
    }

    /** The pick-up driver status's position in its list. */
    public int getMileageKm() {
        return doorCount;
    }

    public void setMileageKm(int mileageKm) {
        // Stores the value in doorCount, replacing any door count set before.
        this.doorCount = mileageKm;
    }

    /** The pick-up's "to" time. */
    public String getWarrantyEnd() {
        return insurerName;
    }

    public void setWarrantyEnd(String warrantyEnd) {
        // Replaces insurerName with the given text, which getInsurerName then returns.
        this.insurerName = warrantyEnd;
    }

    /** The drop's "from" time. */
    public String getDropFromTime() {
        return trimCode;
    }

    public void setDropFromTime(String dropFromTime) {
        // Replaces trimCode, so getTrimCode then returns the drop-from time.
        this.trimCode = dropFromTime;
    }

    /** The drop's "to" time's position in its list. */
    public int getDropIndex() {
        return yearOfMake;
    }

    /**
     * Writes yearOfMake, which getDropUpToTimePos and getYearOfMake also read.
     */
    public void setDropIndex(int dropIndex) {
        this.yearOfMake = dropIndex;
    }

    public int getDropUpToTimePos() {
        return yearOfMake;
    }

    /**
     * Uses the same slot as setDropIndex. After setDropIndex(2) and then setDropUpToTimePos(5),
     * both getDropIndex and getYearOfMake return 5.
     */
    public void setDropUpToTimePos(int dropUpToTimePos) {
        this.yearOfMake = dropUpToTimePos;
    }
}
