/*
 * Mutable record with ten string fields that serves two roles: vehicle-repair details (invoice,
 * customer, vehicle, engine, mileage, fuel, colour, insurer, remarks) and a discount campaign
 * whose accessors reuse those same fields. Because the campaign getters and setters read and write
 * the repair fields directly, setting a discount overwrites the matching repair value and vice
 * versa, so one record holds one kind of data at a time.
 */
package app.booking;

public class VehicleRepairRecord {

    private String invoiceNo;
    private String customerName;
    private String vehicleNo;
    private String vehicleModel;
    private String engineNo;
    private String mileage;
    private String fuelType;
    private String color;
    private String insurer;
    private String remarks;

    public String getCustomerName() {
        return customerName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInsurer() {
        return insurer;
    }

    public String getMileage() {
        return mileage;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getColor() {
        return color;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setInsurer(String insurer) {
        this.insurer = insurer;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
    /**
     * Reads mileage: after setMileage("12000"), getAccessoryDiscount() returns "12000".
     */
    public String getAccessoryDiscount() {
        return mileage;
    }
    public void setAccessoryDiscount(String accessoryDiscount) {
        mileage = accessoryDiscount;
    }
    /**
     * Campaign description and number share customerName and invoiceNo, so setCampaignNumber("C1")
     * makes getInvoiceNo() return "C1".
     */
    public String getCampaignDescription() {
        return customerName;
    }
    public void setCampaignDescription(String campaignDescription) {
        customerName = campaignDescription;
    }
    public String getCampaignNumber() {
        return invoiceNo;
    }
    public void setCampaignNumber(String campaignNumber) {
        invoiceNo = campaignNumber;
    }
    /**
     * Labour discount, labour maximum discount and overall maximum discount map onto vehicleModel,
     * color and fuelType respectively.
     */
    public String getLabourDiscount() {
        return vehicleModel;
    }
    public void setLabourDiscount(String labourDiscount) {
        vehicleModel = labourDiscount;
    }
    public String getLabourMaxDiscount() {
        return color;
    }
    public void setLabourMaxDiscount(String labourMaxDiscount) {
        color = labourMaxDiscount;
    }
    public String getMaxDiscount() {
        return fuelType;
    }
    public void setMaxDiscount(String maxDiscount) {
        fuelType = maxDiscount;
    }
    /**
     * Oil and part discounts are stored in engineNo and vehicleNo.
     */
    public String getOilDiscount() {
        return engineNo;
    }
    public void setOilDiscount(String oilDiscount) {
        engineNo = oilDiscount;
    }
    public String getPartDiscount() {
        return vehicleNo;
    }
    public void setPartDiscount(String partDiscount) {
        vehicleNo = partDiscount;
    }
    /**
     * End and start dates have setters only; they land in remarks and insurer, so getRemarks and
     * getInsurer return them.
     */
    public void setEndDate(String endDate) {
        remarks = endDate;
    }
    public void setStartDate(String startDate) {
        insurer = startDate;
    }
}
