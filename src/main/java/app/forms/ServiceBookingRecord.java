package app.forms;

/**
 * Holds one service booking. String fields start as null and are stored exactly as given; no
 * setter trims, checks or rejects a value.
 */
public class ServiceBookingRecord {
    private String      customerId;
    private String      vehicleId;
    private String      location;
    private String      priority;
    private String      serviceType;
    /**
     * Starts at 0. setItemCount accepts any int, including zero and negative values.
     */
    private int         itemCount;
    private String      workshopCode;
    private String      reference;

    private String      bookingId;
    private String      branchCode;
    /**
     * Free text. Nothing in this class ties a particular status value to the completed flag.
     */
    private String      status;
    private String      technicianName;
    private String      notes;
    /**
     * Kept as text; this class does not parse it or check that it is a valid time.
     */
    private String      createdAt;

    /**
     * Defaults to false and only setCompleted changes it. It is separate from status, so the two
     * stay consistent only if callers set both.
     */
    private boolean     completed;

    /**
     * @return the Booking Id
     */
    public String getBookingId() {
        return bookingId;
    }

    /**
     * @return the Created At
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @return the Priority
     */
    public String getPriority() {
        return priority;
    }

    /**
     * @return the Vehicle Id
     */
    public String getVehicleId() {
        return vehicleId;
    }

   /**
     * @return the Status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return the Location
     */
    public String getLocation() {
        return location;
    }

    /**
     * @return the Items Count
     */
    public int getItemCount() {
        return itemCount;
    }

    /**
     * @return the Workshop Code
     */
    public String getWorkshopCode() {
        return workshopCode;
    }

    /**
     * @return the Customer Id
     */
    public String getCustomerId() {
        return customerId;
    }

    /**
     * @return the Branch Code
     */
    public String getBranchCode() {
        return branchCode;
    }

    /**
     * @return the Technician Name
     */
    public String getTechnicianName() {
        return technicianName;
    }

    /**
     * @return the Service Type
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * @return the Completed
     */
    public boolean isCompleted() {
        return completed;
    }

    /**
     * @param bookingId the BookingId to set
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * @param vehicleId the VehicleId to set
     */
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * @param notes the Notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }


    /**
     * @param technicianName the TechnicianName to set
     */
    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    /**
     * @param priority the Priority to set
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * @param location the Location to set
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * @param workshopCode the WorkshopCode to set
     */
    public void setWorkshopCode(String workshopCode) {
        this.workshopCode = workshopCode;
    }

    /**
     * @param serviceType the serviceType to set
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * @param createdAt the createdAt to set
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @param customerId the CustomerId to set
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * @param branchCode the BranchCode to set
     */
    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @param reference the reference to set
     */
    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * @param completed the completed to set
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * @param itemCount the itemCount to set
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** A draft's job JSON, which the draft list keeps as the vehicle id (its JsonData). */
    public String getRemarks() {
        return vehicleId;
    }

    /** A draft's road test JSON, which the draft list keeps as the technician name (its MTraqData). */
    public String getSelectedRoId() {
        return technicianName;
    }
}
