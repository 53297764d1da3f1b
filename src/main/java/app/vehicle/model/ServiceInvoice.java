/*
 * Holds one service invoice for a vehicle job: customer and vehicle details, service centre and
 * staff, payment state and dates, and item counts. It also holds amounts, pickup and drop
 * logistics, reminders and feedback. Every String field starts as an empty string, so its getter
 * returns "" until set. The two Double amounts start as null, and the int and double fields start
 * at 0. The gross and tax accessors share the single field taxAmount, so setGrossAmount and
 * setTaxAmount overwrite each other.
 */
package app.vehicle.model;

public class ServiceInvoice {
    /**
     * A setter given null replaces the empty-string default, after which the getter returns null;
     * the "" initializer only covers fields that are never set.
     */
    private String customerName = "";
    private String customerPhone = "";
    private String customerEmail = "";
    private String vehicleRegNo = "";
    private String vehicleModel = "";
    private String vehicleVariant = "";
    private String serviceType = "";
    private String serviceCenter = "";
    private String serviceAdvisor = "";
    private String technicianName = "";
    private String paymentStatus = "";
    /**
     * partsQuantity, laborCount and invoiceCount are independent counts; nothing here recomputes
     * one from another.
     */
    private int partsQuantity;
    private int laborCount;
    private int invoiceCount;
    /**
     * An int, so a fractional percentage such as 12.5 must be rounded by the caller before
     * setDiscountPercent. It is not applied to netAmount or taxAmount in this class.
     */
    private int discountPercent;
    /**
     * Unlike the string fields, these boxed Doubles start null, so getNetAmount and getTaxAmount
     * return null until set, and unboxing that result throws NullPointerException.
     */
    private Double netAmount;
    private Double taxAmount;
    private String invoiceDate = "";

    public String getPickupTime() {
        return pickupTime;
    }

    private String dueDate = "";
    private String paidDate = "";
    private String paymentMode = "";

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getWarrantyNote() {
        return warrantyNote;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleVariant() {
        return vehicleVariant;
    }

    public String getBayNumber() {
        return bayNumber;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getReminderText() {
        return reminderText;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    private String remarks = "";

    public String getRemarks() {
        return remarks;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public String getCustomerName() {
        return customerName;
    }

    private String couponCode = "";

    public int getLaborCount() {
        return laborCount;
    }

    private String promoText = "";
    private String warrantyNote = "";
    private String insurer = "";
    private String policyNumber = "";
    private String bayNumber = "";
    private String jobCardNumber = "";
    /**
     * jobStatusCode, openItems and closedItems start at 0. openItems and closedItems are set
     * separately, so their sum is not kept equal to any total.
     */
    private int jobStatusCode = 0;

    public int getJobStatusCode() {
        return jobStatusCode;
    }

    public double getAverageRating() {
        return averageRating;
    }

    /**
     * The part's rate as the close's parts editor (PartsAdapter) names it: the tax amount, where the
     * RO details keep it and the close reads it.
     */
    public Double getGrossAmount() {
        return taxAmount;
    }

    /**
     * A primitive double, so an invoice with no rating reads 0.0, the same as a real rating of
     * zero.
     */
    private double averageRating = 0.0;
    private int openItems = 0;

    public Double getTaxAmount() {
        return taxAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public int getClosedItems() {
        return closedItems;
    }

    private String pickupLocation = "";
    private String dropLocation = "";
    private String pickupTime = "";
    private String dropTime = "";
    private String reminderText = "";

    public int getInvoiceCount() {
        return invoiceCount;
    }

    private String reminderDate = "";

    public int getDiscountPercent() {
        return discountPercent;
    }

    public String getServiceType() {
        return serviceType;
    }

    private int closedItems = 0;


    public String getDropLocation() {
        return dropLocation;
    }

    private String feedbackText = "";

    public String getServiceCenter() {
        return serviceCenter;
    }

    public String getServiceAdvisor() {
        return serviceAdvisor;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public String getFeedbackText() {
        return feedbackText;
    }


    public String getPromoText() {
        return promoText;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getInsurer() {
        return insurer;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getJobCardNumber() {
        return jobCardNumber;
    }

    public int getPartsQuantity() {
        return partsQuantity;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public int getOpenItems() {
        return openItems;
    }

    public String getDropTime() {
        return dropTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Net and tax (gross) amounts are set independently. Nothing here derives net from tax and
     * discountPercent, or checks that they agree.
     */
    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLaborCount(int laborCount) {
        this.laborCount = laborCount;
    }

    public void setJobStatusCode(int jobStatusCode) {
        this.jobStatusCode = jobStatusCode;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * Writes taxAmount, the same field that setTaxAmount writes. Calling setTaxAmount(18.0) and
     * then setGrossAmount(100.0) leaves both getTaxAmount and getGrossAmount at 100.0, so
     * whichever setter runs last wins.
     */
    public void setGrossAmount(Double grossAmount) {
        this.taxAmount = grossAmount;
    }

    /**
     * Also changes what getGrossAmount returns, since both read taxAmount.
     */
    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setClosedItems(int closedItems) {
        this.closedItems = closedItems;
    }

    public void setInvoiceCount(int invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setDropLocation(String dropLocation) {
        this.dropLocation = dropLocation;
    }

    public void setServiceCenter(String serviceCenter) {
        this.serviceCenter = serviceCenter;
    }

    public void setServiceAdvisor(String serviceAdvisor) {
        this.serviceAdvisor = serviceAdvisor;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setInsurer(String insurer) {
        this.insurer = insurer;
    }

    /**
     * paidDate, invoiceDate and dueDate are plain strings; nothing here compares them or ties them
     * to paymentStatus.
     */
    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setJobCardNumber(String jobCardNumber) {
        this.jobCardNumber = jobCardNumber;
    }

    public void setPartsQuantity(int partsQuantity) {
        this.partsQuantity = partsQuantity;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public void setOpenItems(int openItems) {
        this.openItems = openItems;
    }

    public void setDropTime(String dropTime) {
        this.dropTime = dropTime;
    }

    /**
     * pickupTime and dropTime are free text with no format or order check, so a drop time earlier
     * than the pickup time is accepted.
     */
    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setWarrantyNote(String warrantyNote) {
        this.warrantyNote = warrantyNote;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleVariant(String vehicleVariant) {
        this.vehicleVariant = vehicleVariant;
    }

    public void setBayNumber(String bayNumber) {
        this.bayNumber = bayNumber;
    }

    /**
     * couponCode is stored as given and does not change discountPercent or any amount.
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    /**
     * body and dropLocation2 take the same "" default as the other text fields. dropLocation2 is a
     * separate slot from dropLocation, and setting one leaves the other unchanged.
     */
    private String body = "";
    private String dropLocation2 = "";

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDropLocation2() {
        return dropLocation2;
    }

    public void setDropLocation2(String dropLocation2) {
        this.dropLocation2 = dropLocation2;
    }
}
