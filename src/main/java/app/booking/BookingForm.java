/*
 * Holds the editable state of one service booking form as mutable fields. Almost all of them are
 * pre-set to "" or 0, so getters return an empty value before anything is assigned; engineNo is
 * the one String field left null. Beyond assignment there is no logic: each getter returns a field
 * and each setter overwrites one, with no null check, so passing null replaces the empty default.
 * Many fields sit behind several accessor names (plain, Bi-prefixed, Pd- and PD-prefixed, and Pos
 * versus Position spellings) that all use the same field. A value written under one name is read
 * back under the others, and the last write wins.
 */
package app.booking;

/**
 * There is no constructor, so a new form holds the declared defaults until setters run. No method
 * reads one field to compute another.
 */
public class BookingForm {
	/**
	 * Declared without an initialiser, but as an int it still starts at 0.
	 */
	private int bookingId;
	private String bookingNo = "";
	private String bookingDate = "";
	private String bookingTime = "";
	private String bookingStatus = "";
	private String serviceAdvisor = "";
    private String customerId = "";
    private String vehicleId = "";
    private String registrationNo = "";
    private String odometerReading = "";
    private int fuelLevel = 0;
    private String customerPhone = "";
    private String customerEmail = "";
    private String contactPerson = "";
    private String remarks = "";
    private String ownerCode = "";
    private String driverLabel = "";
    private String driverPhone = "";
    private int serviceCount = 0;
    private String serviceTypeCode = "";
    private String serviceTypeName = "";
    private int jobCount = 0;
    private String warrantyNo = "";
    private String warrantyStatus = "";
    private int freeServiceCount = 0;
    private String address = "";
    private String tempCode = "";
    private String pickupType = "";
    private String pickupDate = "";
    private int deliveryType = 0;
    private String deliveryAddress = "";
    private String deliveryRemark = "";
    private String deliveryCode = "";
    private String priority = "";
    private String estimateNo = "";
    private int estimateCount = 0;
    private String promisedDate = "";
    private String completedDate = "";
    private String insuranceNo = "";
    private String insuranceCompany = "";
    private String reportNo = "";
    private String reportDate = "";
    private String reportStatus = "";
    /**
     * Has no "" default, unlike the other String fields, so getEngineNo and getValidEngineNo both
     * return null until setEngineNo or setValidEngineNo runs. All four of those names use this one
     * field.
     */
    private String engineNo;
    private String serviceCategory = "";
    private String appointmentDate = "";
    private String appointmentTime = "";
    private String appointmentStatus = "";
	private String appointmentRemark = "";
	private String appointmentRef = "";
    private String slotCode = "";
    private String slotTime = "";
    private String bayCode = "";
    private String bayName = "";
    private String mechanicId = "";
    private String mechanicName = "";
    private String workOrderNo = "";
    private String workOrderDate = "";
    private String workOrderStatus = "";
    private int priorityLevel = 0;
    private String invoiceNo = "";
    private String invoiceDate = "";
    private String invoiceStatus = "";
    private String paymentMode = "";
    private String paymentRef = "";
    private String paymentDate = "";
    private String paymentStatus = "";
    private String refundNo = "";
    private String refundDate = "";
    private String refundStatus = "";
    private String discountCode = "";
    private String discountAmount = "";
    private String taxCode = "";
    private String taxAmount = "";
    private String netAmount = "";
    private String grossAmount = "";
    private int roundingDigits = 0;
    /**
     * chassisNumber, chassisNo and chassisNoCopy (all String) (String) are three independent
     * fields. No setter updates the others.
     */
    private String chassisNumber = "";
    private String discountPercent = "";
    /**
     * getChessisNo and setChessisNo also read and write this field, so those names and
     * getChassisNo/setChassisNo act on the same value.
     */
    private String chassisNo = "";
    private String vehicleCode = "";
    private String pndDriverCode = "";
    private int freeServiceKm = 0;
    private String savedServiceTypeIndex = "";
    private int jobCategoryIndex = 0;
    private String warrantyFlag = "";
    private String serviceRemarks = "";
    private String customerContact = "";
    private String vehicleAge = "";
    private String wheelBase = "";
    private String lastServiceStatus = "";
    private String ownerEngineNumber = "";
    private String odometerDescription = "";
    private String ownerUsername = "";
    private String ownerName = "";
    private int driverCode = 0;
    private String isVehicleFreeServiceFlag = "";
    private String deliveryNoteDate = "";
    private String driverName = "";
    /**
     * Kept as an int starting at 0, unlike the String date fields that start as "".
     * getDeliveryDate and setDeliveryDate pass the number through unchanged.
     */
    private int deliveryDate = 0;
    private String damageStatus = "";
    private String campaignId = "";
    private String transitStatus = "";
    private String chassisNoCopy = "";
    private String deliveryStatus = "";
    private int campaignDiscountOwner = 0;
    private String campaignDiscountCode = "";
    private String mmtId = "";
    private String mmtPartnerCode = "";
    private int schemeCount = 0;
    private int isPreConsultancy = 0;
    private String pcId = "";
    private String pcStatusValue = "";
    private String vehicleImageUrl = "";
    private String pcStatusCode = "";
    private String campaignDialog = "";
    private String gramveerDialog = "";
    private String vehicleModelName = "";
    private String vehicleBroughtByName = "";
    private String vehicleBroughtByNames = "";
    private String customerTaxTypeLabels = "";
    private String serviceCategoryLabels = "";
    private String jobCategoryLabels = "";
    private String saleTypeLabels = "";
    private String campaignLabels = "";
    private String customerTaxTypeItems = "";
    
    public String getServiceTypeCode() {
		return serviceTypeCode;
	}
	public int getDeliveryDate() {
		return deliveryDate;
	}
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}
	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}
	public void setChassisNumber(String chassisNumber) {
		this.chassisNumber = chassisNumber;
	}
	public String getChassisNumber() {
		return chassisNumber;
	}
	public int getJobCount() {
		return jobCount;
	}
	public String getChassisNoCopy() {
		return chassisNoCopy;
	}
	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}
	public void setInvoiceStatus(String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}
	public void setRefundDate(String refundDate) {
		this.refundDate = refundDate;
	}
	public String getServiceTypeName() {
		return serviceTypeName;
	}
	public String getMmtId() {
		return mmtId;
	}
	public void setWarrantyNo(String warrantyNo) {
		this.warrantyNo = warrantyNo;
	}
	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}
	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}
	public String getCompletedDate() {
		return completedDate;
	}
	public String getCampaignId() {
		return campaignId;
	}
	public void setFreeServiceCount(int freeServiceCount) {
		this.freeServiceCount = freeServiceCount;
	}
	public void setWorkOrderNo(String workOrderNo) {
		this.workOrderNo = workOrderNo;
	}
	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	public String getServiceAdvisor() {
		return serviceAdvisor;
	}
	public String getTransitStatus() {
		return transitStatus;
	}
	public void setWarrantyStatus(String warrantyStatus) {
		this.warrantyStatus = warrantyStatus;
	}
	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}
	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}
	public String getPickupDate() {
		return pickupDate;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}
	public void setMechanicName(String mechanicName) {
		this.mechanicName = mechanicName;
	}
	public void setNetAmount(String netAmount) {
		this.netAmount = netAmount;
	}
	public String getDeliveryAddress() {
		return deliveryAddress;
	}
	public String getIsVehicleFreeServiceFlag() {
		return isVehicleFreeServiceFlag;
	}
	public void setEstimateNo(String estimateNo) {
		this.estimateNo = estimateNo;
	}
	public void setWorkOrderDate(String workOrderDate) {
		this.workOrderDate = workOrderDate;
	}
	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}
	public String getDeliveryRemark() {
		return deliveryRemark;
	}
	public int getDriverCode() {
		return driverCode;
	}
	public void setEstimateCount(int estimateCount) {
		this.estimateCount = estimateCount;
	}
	public void setBayName(String bayName) {
		this.bayName = bayName;
	}
	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
	}
	public int getDeliveryType() {
		return deliveryType;
	}
	public String getOwnerUsername() {
		return ownerUsername;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setSlotTime(String slotTime) {
		this.slotTime = slotTime;
	}
	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}
	public String getDeliveryCode() {
		return deliveryCode;
	}
	public String getOdometerDescription() {
		return odometerDescription;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setAppointmentRemark(String appointmentRemark) {
		this.appointmentRemark = appointmentRemark;
	}
	public void setTaxAmount(String taxAmount) {
		this.taxAmount = taxAmount;
	}
	public String getPriority() {
		return priority;
	}
	public String getCustomerContact() {
		return customerContact;
	}
	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}
	public void setAppointmentRef(String appointmentRef) {
		this.appointmentRef = appointmentRef;
	}
	public void setRefundNo(String refundNo) {
		this.refundNo = refundNo;
	}
	public String getOwnerCode() {
		return ownerCode;
	}
	public String getDiscountPercent() {
		return discountPercent;
	}
	public void setPromisedDate(String promisedDate) {
		this.promisedDate = promisedDate;
	}
	public void setWorkOrderStatus(String workOrderStatus) {
		this.workOrderStatus = workOrderStatus;
	}
	public void setSchemeCount(int schemeCount) {
		this.schemeCount = schemeCount;
	}
	public String getCampaignDialog() {
		return campaignDialog;
	}
	public String getVehicleCode() {
		return vehicleCode;
	}
	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}
	public void setMechanicId(String mechanicId) {
		this.mechanicId = mechanicId;
	}
	public void setServiceCategory(String serviceCategory) {
		this.serviceCategory = serviceCategory;
	}
	public String getVehicleBroughtByNames() {
		return vehicleBroughtByNames;
	}
	public String getChassisNo() {
		return chassisNo;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setSlotCode(String slotCode) {
		this.slotCode = slotCode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	public String getVehicleModelName() {
		return vehicleModelName;
	}
	public String getLastServiceStatus() {
		return lastServiceStatus;
	}
	public void setPickupType(String pickupType) {
		this.pickupType = pickupType;
	}
	public void setBayCode(String bayCode) {
		this.bayCode = bayCode;
	}
	public void setAppointmentStatus(String appointmentStatus) {
		this.appointmentStatus = appointmentStatus;
	}
	public String getServiceCategoryLabels() {
		return serviceCategoryLabels;
	}
	public String getOwnerEngineNumber() {
		return ownerEngineNumber;
	}
	public void setTempCode(String tempCode) {
		this.tempCode = tempCode;
	}
	public void setMmtPartnerCode(String mmtPartnerCode) {
		this.mmtPartnerCode = mmtPartnerCode;
	}
	public void setGrossAmount(String grossAmount) {
		this.grossAmount = grossAmount;
	}
	public String getCustomerTaxTypeLabels() {
		return customerTaxTypeLabels;
	}
	public String getVehicleAge() {
		return vehicleAge;
	}
	public void setDriverLabel(String driverLabel) {
		this.driverLabel = driverLabel;
	}
	public void setDamageStatus(String damageStatus) {
		this.damageStatus = damageStatus;
	}
	public String getWheelBase() {
		return wheelBase;
	}
	public void setServiceCount(int serviceCount) {
		this.serviceCount = serviceCount;
	}
	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}
	public void setPaymentRef(String paymentRef) {
		this.paymentRef = paymentRef;
	}
	public String getGramveerDialog() {
		return gramveerDialog;
	}
	public String getCampaignLabels() {
		return campaignLabels;
	}
	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}
	public void setCampaignDiscountCode(String campaignDiscountCode) {
		this.campaignDiscountCode = campaignDiscountCode;
	}
	public String getPcStatusCode() {
		return pcStatusCode;
	}
	public String getSaleTypeLabels() {
		return saleTypeLabels;
	}
	public void setRegistrationNo(String registrationNo) {
		this.registrationNo = registrationNo;
	}
	public void setCampaignDiscountOwner(int campaignDiscountOwner) {
		this.campaignDiscountOwner = campaignDiscountOwner;
	}
	public String getCustomerTaxTypeItems() {
		return customerTaxTypeItems;
	}
	public String getJobCategoryLabels() {
		return jobCategoryLabels;
	}
	public void setFuelLevel(int fuelLevel) {
		this.fuelLevel = fuelLevel;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getPcStatusValue() {
		return pcStatusValue;
	}
	public String getWarrantyFlag() {
		return warrantyFlag;
	}
	public void setOdometerReading(String odometerReading) {
		this.odometerReading = odometerReading;
	}
	public void setDeliveryNoteDate(String deliveryNoteDate) {
		this.deliveryNoteDate = deliveryNoteDate;
	}
	public int getPriorityLevel() {
		return priorityLevel;
	}
	public int getJobCategoryIndex() {
		return jobCategoryIndex;
	}
	public void setServiceTypeCode(String serviceTypeCode) {
		this.serviceTypeCode = serviceTypeCode;
	}
	public void setDeliveryDate(int deliveryDate) {
		this.deliveryDate = deliveryDate;
	}
	public String getInsuranceCompany() {
		return insuranceCompany;
	}
	public String getServiceRemarks() {
		return serviceRemarks;
	}
	public void setJobCount(int jobCount) {
		this.jobCount = jobCount;
	}
	public void setChassisNoCopy(String chassisNoCopy) {
		this.chassisNoCopy = chassisNoCopy;
	}
	public String getInsuranceNo() {
		return insuranceNo;
	}
	public String getSavedServiceTypeIndex() {
		return savedServiceTypeIndex;
	}
	public void setServiceTypeName(String serviceTypeName) {
		this.serviceTypeName = serviceTypeName;
	}
	public void setMmtId(String mmtId) {
		this.mmtId = mmtId;
	}
	public String getReportDate() {
		return reportDate;
	}
	public int getFreeServiceKm() {
		return freeServiceKm;
	}
	public void setCompletedDate(String completedDate) {
		this.completedDate = completedDate;
	}
	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}
	public String getVehicleImageUrl() {
		return vehicleImageUrl;
	}
	public String getReportNo() {
		return reportNo;
	}
	public String getPndDriverCode() {
		return pndDriverCode;
	}
	public void setServiceAdvisor(String serviceAdvisor) {
		this.serviceAdvisor = serviceAdvisor;
	}
	public void setTransitStatus(String transitStatus) {
		this.transitStatus = transitStatus;
	}
	public String getBookingDate() {
		return bookingDate;
	}
	public int getIsPreConsultancy() {
		return isPreConsultancy;
	}
	public String getReportStatus() {
		return reportStatus;
	}
	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public String getBookingTime() {
		return bookingTime;
	}
	public String getPcId() {
		return pcId;
	}
	public int getBookingId() {
		return bookingId;
	}
	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}
	public void setIsVehicleFreeServiceFlag(String isVehicleFreeServiceFlag) {
		this.isVehicleFreeServiceFlag = isVehicleFreeServiceFlag;
	}
	public void setDeliveryRemark(String deliveryRemark) {
		this.deliveryRemark = deliveryRemark;
	}
	public void setDriverCode(int driverCode) {
		this.driverCode = driverCode;
	}
	public String getContactPerson() {
		return contactPerson;
	}
	public String getAppointmentDate() {
		return appointmentDate;
	}
	public String getEngineNo() {
		return engineNo;
	}
	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}
	public void setOwnerUsername(String ownerUsername) {
		this.ownerUsername = ownerUsername;
	}
	public String getCustomerEmail() {
		return customerEmail;
	}
	public String getInvoiceStatus() {
		return invoiceStatus;
	}
	public String getRefundDate() {
		return refundDate;
	}
	public void setDeliveryCode(String deliveryCode) {
		this.deliveryCode = deliveryCode;
	}
	public void setOdometerDescription(String odometerDescription) {
		this.odometerDescription = odometerDescription;
	}
	public String getWarrantyNo() {
		return warrantyNo;
	}
	public String getInvoiceDate() {
		return invoiceDate;
	}
	public String getPaymentDate() {
		return paymentDate;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}
	public void setCustomerContact(String customerContact) {
		this.customerContact = customerContact;
	}
	public int getFreeServiceCount() {
		return freeServiceCount;
	}
	public String getWorkOrderNo() {
		return workOrderNo;
	}
	public String getPaymentStatus() {
		return paymentStatus;
	}
	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}
	public void setDiscountPercent(String discountPercent) {
		this.discountPercent = discountPercent;
	}
	public String getWarrantyStatus() {
		return warrantyStatus;
	}
	public String getInvoiceNo() {
		return invoiceNo;
	}
	public String getDiscountAmount() {
		return discountAmount;
	}
	public void setCampaignDialog(String campaignDialog) {
		this.campaignDialog = campaignDialog;
	}
	public void setVehicleCode(String vehicleCode) {
		this.vehicleCode = vehicleCode;
	}
	public String getCustomerPhone() {
		return customerPhone;
	}
	public String getMechanicName() {
		return mechanicName;
	}
	public String getNetAmount() {
		return netAmount;
	}
	public void setVehicleBroughtByNames(String vehicleBroughtByNames) {
		this.vehicleBroughtByNames = vehicleBroughtByNames;
	}
	public void setChassisNo(String chassisNo) {
		this.chassisNo = chassisNo;
	}
	public String getEstimateNo() {
		return estimateNo;
	}
	public String getWorkOrderDate() {
		return workOrderDate;
	}
	public String getRefundStatus() {
		return refundStatus;
	}
	public void setVehicleModelName(String vehicleModelName) {
		this.vehicleModelName = vehicleModelName;
	}
	public void setLastServiceStatus(String lastServiceStatus) {
		this.lastServiceStatus = lastServiceStatus;
	}
	public int getEstimateCount() {
		return estimateCount;
	}
	public String getBayName() {
		return bayName;
	}
	public String getDiscountCode() {
		return discountCode;
	}
	public void setServiceCategoryLabels(String serviceCategoryLabels) {
		this.serviceCategoryLabels = serviceCategoryLabels;
	}
	public void setOwnerEngineNumber(String ownerEngineNumber) {
		this.ownerEngineNumber = ownerEngineNumber;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getSlotTime() {
		return slotTime;
	}
	public String getTaxCode() {
		return taxCode;
	}
	public void setCustomerTaxTypeLabels(String customerTaxTypeLabels) {
		this.customerTaxTypeLabels = customerTaxTypeLabels;
	}
	public void setVehicleAge(String vehicleAge) {
		this.vehicleAge = vehicleAge;
	}
	public String getCustomerId() {
		return customerId;
	}
	public String getAppointmentRemark() {
		return appointmentRemark;
	}
	public String getTaxAmount() {
		return taxAmount;
	}
	public void setVehicleBroughtByName(String vehicleBroughtByName) {
		this.vehicleBroughtByName = vehicleBroughtByName;
	}
	public String getVehicleBroughtByName() {
		return vehicleBroughtByName;
	}
	public void setWheelBase(String wheelBase) {
		this.wheelBase = wheelBase;
	}
	public String getVehicleId() {
		return vehicleId;
	}
	public String getAppointmentRef() {
		return appointmentRef;
	}
	public String getRefundNo() {
		return refundNo;
	}
	public void setGramveerDialog(String gramveerDialog) {
		this.gramveerDialog = gramveerDialog;
	}
	public void setCampaignLabels(String campaignLabels) {
		this.campaignLabels = campaignLabels;
	}
	public String getPromisedDate() {
		return promisedDate;
	}
	public String getWorkOrderStatus() {
		return workOrderStatus;
	}
	public int getSchemeCount() {
		return schemeCount;
	}
	public void setPcStatusCode(String pcStatusCode) {
		this.pcStatusCode = pcStatusCode;
	}
	public void setSaleTypeLabels(String saleTypeLabels) {
		this.saleTypeLabels = saleTypeLabels;
	}
	public String getBookingStatus() {
		return bookingStatus;
	}
	public String getMechanicId() {
		return mechanicId;
	}
	public String getServiceCategory() {
		return serviceCategory;
	}
	public void setCustomerTaxTypeItems(String customerTaxTypeItems) {
		this.customerTaxTypeItems = customerTaxTypeItems;
	}
	public void setJobCategoryLabels(String jobCategoryLabels) {
		this.jobCategoryLabels = jobCategoryLabels;
	}
	public String getAddress() {
		return address;
	}
	public String getSlotCode() {
		return slotCode;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPcStatusValue(String pcStatusValue) {
		this.pcStatusValue = pcStatusValue;
	}
	public void setWarrantyFlag(String warrantyFlag) {
		this.warrantyFlag = warrantyFlag;
	}
	public String getPickupType() {
		return pickupType;
	}
	public String getBayCode() {
		return bayCode;
	}
	public String getAppointmentStatus() {
		return appointmentStatus;
	}
	public void setPriorityLevel(int priorityLevel) {
		this.priorityLevel = priorityLevel;
	}
	public void setJobCategoryIndex(int jobCategoryIndex) {
		this.jobCategoryIndex = jobCategoryIndex;
	}
	public String getTempCode() {
		return tempCode;
	}
	public String getMmtPartnerCode() {
		return mmtPartnerCode;
	}
	public String getGrossAmount() {
		return grossAmount;
	}
	public void setInsuranceCompany(String insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}
	public void setServiceRemarks(String serviceRemarks) {
		this.serviceRemarks = serviceRemarks;
	}
	public String getDriverLabel() {
		return driverLabel;
	}
	public String getDamageStatus() {
		return damageStatus;
	}
	public int getRoundingDigits() {
		return roundingDigits;
	}
	public void setRoundingDigits(int roundingDigits) {
		this.roundingDigits = roundingDigits;
	}
	public void setInsuranceNo(String insuranceNo) {
		this.insuranceNo = insuranceNo;
	}
	public void setSavedServiceTypeIndex(String savedServiceTypeIndex) {
		this.savedServiceTypeIndex = savedServiceTypeIndex;
	}
	public int getServiceCount() {
		return serviceCount;
	}
	public String getDeliveryStatus() {
		return deliveryStatus;
	}
	public String getPaymentRef() {
		return paymentRef;
	}
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}
	public void setFreeServiceKm(int freeServiceKm) {
		this.freeServiceKm = freeServiceKm;
	}
	public String getDriverPhone() {
		return driverPhone;
	}
	public String getCampaignDiscountCode() {
		return campaignDiscountCode;
	}
	public void setVehicleImageUrl(String vehicleImageUrl) {
		this.vehicleImageUrl = vehicleImageUrl;
	}
	public void setReportNo(String reportNo) {
		this.reportNo = reportNo;
	}
	public void setPndDriverCode(String pndDriverCode) {
		this.pndDriverCode = pndDriverCode;
	}
	public String getRegistrationNo() {
		return registrationNo;
	}
	public int getCampaignDiscountOwner() {
		return campaignDiscountOwner;
	}
	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}
	public void setIsPreConsultancy(int isPreConsultancy) {
		this.isPreConsultancy = isPreConsultancy;
	}
	public void setReportStatus(String reportStatus) {
		this.reportStatus = reportStatus;
	}
	public int getFuelLevel() {
		return fuelLevel;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setBookingTime(String bookingTime) {
		this.bookingTime = bookingTime;
	}
	public void setPcId(String pcId) {
		this.pcId = pcId;
	}
	public void setBookingId(int bookingId) {
		this.bookingId = bookingId;
	}
	public String getOdometerReading() {
		return odometerReading;
	}
	public String getDeliveryNoteDate() {
		return deliveryNoteDate;
	}
	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}
	public String getBookingNo() {
		return bookingNo;
	}
	public void setAppointmentTime(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}
	public String getAppointmentTime() {
		return appointmentTime;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	/**
	 * Second group of fields, again each pre-set to "" or 0. Many are shared by several accessor
	 * names below, and the field a name reads or writes is not always the one that name suggests,
	 * so check the accessor body to see where a value is kept.
	 */
	private String accessoryDiscount = "";
	private String advisorId = "";
	private String alertNotification = "";
	private String alertNotificationCountShowType = "";
	private String alertNotificationCountType = "";
	private String appointmentId = "";
	private String appointmentTrnSk = "";
	private String campaignDiscAccessories = "";
	private String campaignDesc = "";
	private String campaignDiscLabour = "";
	private String campaignDiscLabourMaxCr = "";
	private String campaignDiscMaxCr = "";
	private String campaignDiscOil = "";
	private String campaignDiscPart = "";
	private String gramveerId = "";
	private String gramveerName = "";
	private String mitraId = "";
	private String mitraName = "";
	private String odometerResetKm = "";
	private String previousKmReading = "";
	private String totalKmReading = "";
	private String vinNo = "";
	private String broughtByCode = "";
	private String broughtByName = "";
	private String broughtByPhone = "";
	private String campaignCode = "";
	private String campaignDescription = "";
	private String campaignDiscount = "";
	private String campaignNumber = "";
	private String campaignType = "";
	private String carExterior = "";
	private String carInterior = "";
	private int createRoScreenPos = 0;
	private String customerMobileNo = "";
	private String customerSignature = "";
	private String customerTaxType = "";
	private int customerTaxTypeIndex = 0;
	private int customerTaxTypePos = 0;
	private String defaultCampaignDiscount = "";
	private String deliveryMode = "";
	private String doll = "";
	private String draftStatus = "";
	private String dropCharge = "";
	private String dropDate = "";
	private String dropDriver = "";
	private String dropDriverCode = "";
	private String dropDriverEmpCode = "";
	private String dropDriverName = "";
	private int dropDriverPos = 0;
	private int dropDriverPosition = 0;
	private String dropDriverStatus = "";
	private String dropDriverStatusName = "";
	private int dropDriverStatusPosition = 0;
	private String dropFromTime = "";
	private String dropLocation = "";
	private String dropRemark = "";
	private String dropStatusCode = "";
	private String dropStatusName = "";
	private int dropStatusPos = 0;
	private String dropTimeFrom = "";
	private String dropTimeTo = "";
	private String dropToTime = "";
	private String dropType = "";
	private String dropTypeCode = "";
	private String dropTypeName = "";
	private int dropTypePos = 0;
	private int dropTypePosition = 0;
	private String dvd = "";
	private String floorMat = "";
	private String fogLamp = "";
	private int fuelRating = 0;
	private String gramveerCode = "";
	private String horns = "";
	private String inventoryData = "";
	private String inventoryDescription = "";
	private String jobCategory = "";
	private int jobCategoryPos = 0;
	private String jobCategoryType = "";
	private String labourCampaignDiscount = "";
	private String labourDiscount = "";
	private String labourMaxDiscount = "";
	private String locationCode = "";
	private String maxDiscount = "";
	private String mcCampaignDiscount = "";
	private String mctDiscount = "";
	private String menuType = "";
	private int menuTypePos = 0;
	private String mmtName = "";
	private String modeDelivery = "";
	private String msowType = "";
	private String nnRowId = "";
	private int nnServerId = 0;
	private String oilCampaignDiscount = "";
	private String oilDiscount = "";
	private String pickupCharge = "";
	private int pickupDriverPos = 0;
	private String pickupDriverStatus = "";
	private int pickDriverStatusPosition = 0;
	private String pickupLocation = "";
	private String pickupRemark = "";
	private String pickupFromTime = "";
	private String pickupTimeTo = "";
	private int pickupTypePos = 0;
	private String pickupDriver = "";
	private String pickupDriverEmpCode = "";
	private String partDiscount = "";
	private String pcDenyReason = "";
	private String pcRejectionReason = "";
	private String pcStatus = "";
	private String personalComService = "";
	private String personalCommService = "";
	private String pickDriverCode = "";
	private String pickDriverName = "";
	private int pickDriverPosition = 0;
	private String pickDriverStatusCode = "";
	private String pickDriverStatusName = "";
	private String pickTypeCode = "";
	private int pickTypePosition = 0;
	private String pickupStatusCode = "";
	private String pickupStatusName = "";
	private int pickupStatusPos = 0;
	private String pickupTime = "";
	private String pickupToTime = "";
	private String pickupTypeName = "";
	private String preConsultancyDenyReason = "";
	private String preConsultancyId = "";
	private String preConsultancyStatus = "";
	private String preRoadTestStatus = "";
	private int rOScreenPos = 0;
	private String remarkText = "";
	private String replace = "";
	private String roDate = "";
	private int roId = 0;
	private String roadTestAccompaniedBy = "";
	private int roadTestAccompaniedId = 0;
	private String roadTestDoneEmpId = "";
	private String roadTestDriveStatus = "";
	private String roadTestInKms = "";
	private String roadTestOutKms = "";
	private String roadTestQcName = "";
	private String roadTestQcMileId = "";
	private String roadTestQcMobileNo = "";
	private String roadTestQcStartKms = "";
	private String roadTestQcStopKms = "";
	private String roadTestStartDate = "";
	private String roadTestStartTime = "";
	private String roadTestStatus = "";
	private String roadTestStopDate = "";
	private String roadTestStopTime = "";
	private String roadTestType = "";
	private String saleType = "";
	private int saleTypeIndex = 0;
	private int saleTypePos = 0;
	private String seatCover = "";
	private String secondaryRemark = "";
	private String serviceCategoryCode = "";
	private int serviceCategoryIndex = 0;
	private int serviceCategoryPos = 0;
	private String serviceCategoryType = "";
	private String serviceMsowType = "";
	private String serviceSource = "";
	private int serviceSourcePos = 0;
	private String serviceSourceType = "";
	private String serviceType = "";
	private int serviceTypeIndex = 0;
	private int serviceTypePos = 0;
	private String serviceVehicleTowType = "";
	private String sideMirror = "";
	private String speakers = "";
	private String spotCare = "";
	private String tools = "";
	private String towType = "";
	private String upholstery = "";
	private String usedKm = "";
	private String vehicleBroughtBy = "";
	private String vehicleBroughtByPhoneNumber = "";
	private int vehicleBroughtByPos = 0;
	private String vehicleRevisit = "";
	private String appointmentType = "";
	private String branchCode = "";
	private int broughtByIndex = 0;
	private String customerContactOld = "";
	private String customerTaxTypeCode = "";
	private String dealerCode = "";
	private String denyReason = "";
	private String description = "";
	private String discountRate = "";
	private String displayCode = "";
	private String dropAddress = "";
	private String dropDateRaw = "";
	private String dropDriverStatusCode = "";
	private String dropRequired = "";
	private String dropSlot = "";
	private String dropStatus = "";
	private int dropStatusFlag = 0;
	private int dropStatusIndex = 0;
	private String freeServiceFlag = "";
	private String inventoryCheck = "";
	private int itemCount = 0;
	private String jobCategoryCode = "";
	private String jobCategoryName = "";
	private String jobStatus = "";
	private String lastOdometer = "";
	private String odometerOld = "";
	private String pickTypeName = "";
	private String pickupAddress = "";
	private String pickupRequired = "";
	private String pickupSlot = "";
	private String pickupStatus = "";
	private int pickupStatusFlag = 0;
	private int pickupStatusIndex = 0;
	private String registeredMobile = "";
	private String roadTestAppointmentId = "";
	private String roadTestContactNo = "";
	private int roadTestPosition = 0;
	private String roadTestRemarks = "";
	private String roadTestVehicleNo = "";
	private String saleTypeCode = "";
	private String saleTypeName = "";
	private int savedRoId = 0;
	private String serviceCategoryName = "";
	private String serviceRemarksOld = "";
	private String serviceTypeId = "";
	private String standardCarExterior = "";
	private String standardCarInterior = "";
	private String synced = "";
	private String underFiveThousandFlag = "";
	private String uploaded = "";
	private String warrantyFlagOld = "";
	public String getAccessoryDiscount() {
		return accessoryDiscount;
	}
	public void setAccessoryDiscount(String accessoryDiscount) {
		this.accessoryDiscount = accessoryDiscount;
	}
	public String getAdvisorId() {
		return advisorId;
	}
	public void setAdvisorId(String advisorId) {
		this.advisorId = advisorId;
	}
	public String getAlertNotification() {
		return alertNotification;
	}
	public String getAlertNotificationCountShowType() {
		return alertNotificationCountShowType;
	}
	/**
	 * A second reader of alertNotificationCountShowType that returns exactly what
	 * getAlertNotificationCountShowType returns. setAlertNotificationCountShowType fills the value
	 * both getters see.
	 */
	public String getAlrtNotiftonCOuntShowType() {
		return alertNotificationCountShowType;
	}
	public void setAlertNotificationCountShowType(String alertNotificationCountShowType) {
		this.alertNotificationCountShowType = alertNotificationCountShowType;
	}
	public String getAlertNotificationCountType() {
		return alertNotificationCountType;
	}
	public void setAlertNotificationCountType(String alertNotificationCountType) {
		this.alertNotificationCountType = alertNotificationCountType;
	}
	public String getAppointmentCreationDate() {
		return appointmentDate;
	}
	public void setAppointmentCreationDate(String appointmentCreationDate) {
		this.appointmentDate = appointmentCreationDate;
	}
	public String getAppointmentId() {
		return appointmentId;
	}
	public void setAppointmentId(String appointmentId) {
		this.appointmentId = appointmentId;
	}
	/**
	 * Appointment number and appointment id are one field: getAppointmentNo, setAppointmentNo,
	 * getAppointmentId and setAppointmentId all use appointmentId. Setting a number through either
	 * setter replaces the other's value.
	 */
	public String getAppointmentNo() {
		return appointmentId;
	}
	public void setAppointmentNo(String appointmentNo) {
		this.appointmentId = appointmentNo;
	}
	public String getAppointmentTrnSk() {
		return appointmentTrnSk;
	}
	public void setAppointmentTrnSk(String appointmentTrnSk) {
		this.appointmentTrnSk = appointmentTrnSk;
	}
	/**
	 * getBiCampaignAccessoriesDisc, getCampaignAccessoriesDisc and getCampaignDiscAccessories all
	 * read campaignDiscAccessories, and setBiCampaignAccessoriesDisc and
	 * setCampaignDiscAccessories both write it. For example, setBiCampaignAccessoriesDisc("5")
	 * makes getCampaignDiscAccessories() return "5".
	 */
	public String getBiCampaignAccessoriesDisc() {
		return campaignDiscAccessories;
	}
	public String getCampaignAccessoriesDisc() {
		return campaignDiscAccessories;
	}
	public String getCampaignDiscAccessories() {
		return campaignDiscAccessories;
	}
	public void setBiCampaignAccessoriesDisc(String biCampaignAccessoriesDisc) {
		campaignDiscAccessories = biCampaignAccessoriesDisc;
	}
	public void setCampaignDiscAccessories(String campaignDiscAccessories) {
		this.campaignDiscAccessories = campaignDiscAccessories;
	}
	/**
	 * getBiCampaignDesc and getCampaignDesc read one field, and setBiCampaignDesc and
	 * setCampaignDesc both overwrite it. The Bi and plain names are therefore interchangeable for
	 * this value, and the later setter call wins.
	 */
	public String getBiCampaignDesc() {
		return campaignDesc;
	}
	public String getCampaignDesc() {
		return campaignDesc;
	}
	public void setBiCampaignDesc(String biCampaignDesc) {
		campaignDesc = biCampaignDesc;
	}
	public void setCampaignDesc(String campaignDesc) {
		this.campaignDesc = campaignDesc;
	}
	/**
	 * Three getters (getBiCampaignLabourDisc, getCampaignDiscLabour, getCampaignLabourDisc) and
	 * two setters (setBiCampaignLabourDisc, setCampaignDiscLabour) share campaignDiscLabour, so
	 * any of the setters changes what every one of these getters returns.
	 */
	public String getBiCampaignLabourDisc() {
		return campaignDiscLabour;
	}
	public String getCampaignDiscLabour() {
		return campaignDiscLabour;
	}
	public String getCampaignLabourDisc() {
		return campaignDiscLabour;
	}
	public void setBiCampaignLabourDisc(String biCampaignLabourDisc) {
		campaignDiscLabour = biCampaignLabourDisc;
	}
	public void setCampaignDiscLabour(String campaignDiscLabour) {
		this.campaignDiscLabour = campaignDiscLabour;
	}
	/**
	 * campaignDiscLabourMaxCr sits behind getBiCampaignLabourMaxCr, getCampaignDiscLabourMaxCr and
	 * getCampaignLabourMaxCr, and is written by setBiCampaignLabourMaxCr and
	 * setCampaignDiscLabourMaxCr. A value stored under any of these names is seen under all of the
	 * getters.
	 */
	public String getBiCampaignLabourMaxCr() {
		return campaignDiscLabourMaxCr;
	}
	public String getCampaignDiscLabourMaxCr() {
		return campaignDiscLabourMaxCr;
	}
	public String getCampaignLabourMaxCr() {
		return campaignDiscLabourMaxCr;
	}
	public void setBiCampaignLabourMaxCr(String biCampaignLabourMaxCr) {
		campaignDiscLabourMaxCr = biCampaignLabourMaxCr;
	}
	public void setCampaignDiscLabourMaxCr(String campaignDiscLabourMaxCr) {
		this.campaignDiscLabourMaxCr = campaignDiscLabourMaxCr;
	}
	/**
	 * getBiCampaignMaxCrDisc, getCampaignDiscMaxCr and getCampaignMaxCrDisc return the same
	 * campaignDiscMaxCr field. setBiCampaignMaxCrDisc and setCampaignDiscMaxCr both overwrite it,
	 * so the last of the two calls decides the value.
	 */
	public String getBiCampaignMaxCrDisc() {
		return campaignDiscMaxCr;
	}
	public String getCampaignDiscMaxCr() {
		return campaignDiscMaxCr;
	}
	public String getCampaignMaxCrDisc() {
		return campaignDiscMaxCr;
	}
	public void setBiCampaignMaxCrDisc(String biCampaignMaxCrDisc) {
		campaignDiscMaxCr = biCampaignMaxCrDisc;
	}
	public void setCampaignDiscMaxCr(String campaignDiscMaxCr) {
		this.campaignDiscMaxCr = campaignDiscMaxCr;
	}
	public String getBiCampaignNo() {
		return invoiceNo;
	}
	public String getCampaignNo() {
		return invoiceNo;
	}
	public void setBiCampaignNo(String biCampaignNo) {
		invoiceNo = biCampaignNo;
	}
	public void setCampaignNo(String campaignNo) {
		this.invoiceNo = campaignNo;
	}
	/**
	 * campaignDiscOil is read by getBiCampaignOilDisc, getCampaignDiscOil and getCampaignOilDisc,
	 * and written by setBiCampaignOilDisc and setCampaignDiscOil. Each getter reflects whichever
	 * of those setters ran last.
	 */
	public String getBiCampaignOilDisc() {
		return campaignDiscOil;
	}
	public String getCampaignDiscOil() {
		return campaignDiscOil;
	}
	public String getCampaignOilDisc() {
		return campaignDiscOil;
	}
	public void setBiCampaignOilDisc(String biCampaignOilDisc) {
		campaignDiscOil = biCampaignOilDisc;
	}
	public void setCampaignDiscOil(String campaignDiscOil) {
		this.campaignDiscOil = campaignDiscOil;
	}
	/**
	 * getBiCampaignPartDisc, getCampaignDiscPart and getCampaignPartDisc share campaignDiscPart
	 * with setBiCampaignPartDisc and setCampaignDiscPart. For example, setCampaignDiscPart("10")
	 * followed by setBiCampaignPartDisc("12") leaves all three getters returning "12".
	 */
	public String getBiCampaignPartDisc() {
		return campaignDiscPart;
	}
	public String getCampaignDiscPart() {
		return campaignDiscPart;
	}
	public String getCampaignPartDisc() {
		return campaignDiscPart;
	}
	public void setBiCampaignPartDisc(String biCampaignPartDisc) {
		campaignDiscPart = biCampaignPartDisc;
	}
	public void setCampaignDiscPart(String campaignDiscPart) {
		this.campaignDiscPart = campaignDiscPart;
	}
	/**
	 * The Bi and plain gramveerId accessors use one field. Data mapped in under either name is
	 * read back under both, and the later setter overwrites the earlier one.
	 */
	public String getBiGramveerId() {
		return gramveerId;
	}
	public String getGramveerId() {
		return gramveerId;
	}
	public void setBiGramveerId(String biGramveerId) {
		gramveerId = biGramveerId;
	}
	public void setGramveerId(String gramveerId) {
		this.gramveerId = gramveerId;
	}
	/**
	 * getBiGramveerName/getGramveerName and setBiGramveerName/setGramveerName share gramveerName,
	 * so the two spellings cannot hold different names at once.
	 */
	public String getBiGramveerName() {
		return gramveerName;
	}
	public String getGramveerName() {
		return gramveerName;
	}
	public void setBiGramveerName(String biGramveerName) {
		gramveerName = biGramveerName;
	}
	public void setGramveerName(String gramveerName) {
		this.gramveerName = gramveerName;
	}
	/**
	 * mitraId is shared by the Bi-prefixed and plain accessor pairs. Setting it through one pair
	 * changes what the other pair's getter returns.
	 */
	public String getBiMitraId() {
		return mitraId;
	}
	public String getMitraId() {
		return mitraId;
	}
	public void setBiMitraId(String biMitraId) {
		mitraId = biMitraId;
	}
	public void setMitraId(String mitraId) {
		this.mitraId = mitraId;
	}
	/**
	 * The Bi and plain mitraName accessors read and write the same field, so a value set through
	 * setBiMitraName is returned by getMitraName.
	 */
	public String getBiMitraName() {
		return mitraName;
	}
	public String getMitraName() {
		return mitraName;
	}
	public void setBiMitraName(String biMitraName) {
		mitraName = biMitraName;
	}
	public void setMitraName(String mitraName) {
		this.mitraName = mitraName;
	}
	public String getBiOdometerReplaceKm() {
		return vehicleCode;
	}
	public String getBiOdomtrReplaceKm() {
		return vehicleCode;
	}
	public String getOdometerReplaceKm() {
		return vehicleCode;
	}
	public void setBiOdometerReplaceKm(String biOdometerReplaceKm) {
		vehicleCode = biOdometerReplaceKm;
	}
	public void setBiOdomtrReplaceKm(String biOdomtrReplaceKm) {
		vehicleCode = biOdomtrReplaceKm;
	}
	public void setOdometerReplaceKm(String odometerReplaceKm) {
		this.vehicleCode = odometerReplaceKm;
	}
	/**
	 * odometerResetKm has three getter spellings (getBiOdometerResetKm, getBiOdomtrResetKm,
	 * getOdometerResetKm) and three matching setters. Each setter overwrites the single field, and
	 * all three getters return the latest value.
	 */
	public String getBiOdometerResetKm() {
		return odometerResetKm;
	}
	public String getBiOdomtrResetKm() {
		return odometerResetKm;
	}
	public String getOdometerResetKm() {
		return odometerResetKm;
	}
	public void setBiOdometerResetKm(String biOdometerResetKm) {
		odometerResetKm = biOdometerResetKm;
	}
	public void setBiOdomtrResetKm(String biOdomtrResetKm) {
		odometerResetKm = biOdomtrResetKm;
	}
	public void setOdometerResetKm(String odometerResetKm) {
		this.odometerResetKm = odometerResetKm;
	}
	/**
	 * getBiPreviousReading, getPreviousKmReading and getPreviousReading all read
	 * previousKmReading. setBiPreviousReading, setPreviousKmReading and setPreviousOdometer all
	 * write it, so the last of these calls is the reading every getter returns.
	 */
	public String getBiPreviousReading() {
		return previousKmReading;
	}
	public String getPreviousKmReading() {
		return previousKmReading;
	}
	public String getPreviousReading() {
		return previousKmReading;
	}
	public void setBiPreviousReading(String biPreviousReading) {
		previousKmReading = biPreviousReading;
	}
	public void setPreviousKmReading(String previousKmReading) {
		this.previousKmReading = previousKmReading;
	}
	/**
	 * getBiTotalReading, getTotalKmReading and getTotalReading return the same totalKmReading
	 * field, which setBiTotalReading and setTotalKmReading both overwrite.
	 */
	public String getBiTotalReading() {
		return totalKmReading;
	}
	public String getTotalKmReading() {
		return totalKmReading;
	}
	public String getTotalReading() {
		return totalKmReading;
	}
	public void setBiTotalReading(String biTotalReading) {
		totalKmReading = biTotalReading;
	}
	public void setTotalKmReading(String totalKmReading) {
		this.totalKmReading = totalKmReading;
	}
	/**
	 * The Bi and plain vinNo accessors use one field, so the two spellings cannot hold different
	 * values and the later setter call wins.
	 */
	public String getBiVinNo() {
		return vinNo;
	}
	public String getVinNo() {
		return vinNo;
	}
	public void setBiVinNo(String biVinNo) {
		vinNo = biVinNo;
	}
	public void setVinNo(String vinNo) {
		this.vinNo = vinNo;
	}
	public String getBroughtByCode() {
		return broughtByCode;
	}
	public void setBroughtByCode(String broughtByCode) {
		this.broughtByCode = broughtByCode;
	}
	public String getBroughtByName() {
		return broughtByName;
	}
	public void setBroughtByName(String broughtByName) {
		this.broughtByName = broughtByName;
	}
	public String getBroughtByPhone() {
		return broughtByPhone;
	}
	/**
	 * Its name is close to setBroughtByPhone, but it writes vehicleBroughtByPhoneNumber, not
	 * broughtByPhone. The value comes back through getVehicleBroughtByPhoneNumber or
	 * getVehicleBroughtByContact, and getBroughtByPhone is unaffected.
	 */
	public void setBoughtByPhone(String boughtByPhone) {
		vehicleBroughtByPhoneNumber = boughtByPhone;
	}
	public void setBroughtByPhone(String broughtByPhone) {
		this.broughtByPhone = broughtByPhone;
	}
	public String getCampaignCode() {
		return campaignCode;
	}
	public String getCampaignDescription() {
		return campaignDescription;
	}
	public void setCampaignDescription(String campaignDescription) {
		this.campaignDescription = campaignDescription;
	}
	public String getCampaignDiscount() {
		return campaignDiscount;
	}
	public String getCampaignNumber() {
		return campaignNumber;
	}
	public void setCampaignNumber(String campaignNumber) {
		this.campaignNumber = campaignNumber;
	}
	public String getCampaignType() {
		return campaignType;
	}
	public String getCarExterior() {
		return carExterior;
	}
	public void setCarExterior(String carExterior) {
		this.carExterior = carExterior;
	}
	public String getCarInterior() {
		return carInterior;
	}
	public void setCarInterior(String carInterior) {
		this.carInterior = carInterior;
	}
	/**
	 * Reads chassisNo, the same field as getChassisNo. setChessisNo and setChassisNo therefore
	 * replace each other's value, and neither touches chassisNumber or chassisNoCopy.
	 */
	public String getChessisNo() {
		return chassisNo;
	}
	public void setChessisNo(String chessisNo) {
		chassisNo = chessisNo;
	}
	public String getColor() {
		return campaignDiscLabourMaxCr;
	}
	public void setColor(String color) {
		this.campaignDiscLabourMaxCr = color;
	}
	public int getCreateRoScreenPos() {
		return createRoScreenPos;
	}
	public void setCreateRoScreenPos(int createRoScreenPos) {
		this.createRoScreenPos = createRoScreenPos;
	}
	/**
	 * getCusTaxType/setCusTaxType and getCustomerTaxType/setCustomerTaxType use the one
	 * customerTaxType field, so either spelling sets the value both getters return.
	 */
	public String getCusTaxType() {
		return customerTaxType;
	}
	public void setCusTaxType(String cusTaxType) {
		this.customerTaxType = cusTaxType;
	}
	/**
	 * customerTaxTypePos is behind three getter/setter pairs: CusTaxTypePos, CustomerTaxTypePos
	 * and CustomerTaxTypePosition. Each setter overwrites the same int. customerTaxTypeIndex is a
	 * separate field and is not changed by any of them.
	 */
	public int getCusTaxTypePos() {
		return customerTaxTypePos;
	}
	public void setCusTaxTypePos(int cusTaxTypePos) {
		this.customerTaxTypePos = cusTaxTypePos;
	}
	public String getCustomerMobileNo() {
		return customerMobileNo;
	}
	public void setCustomerMobileNo(String customerMobileNo) {
		this.customerMobileNo = customerMobileNo;
	}
	public String getCustomerName() {
		return campaignDesc;
	}
	public void setCustomerName(String customerName) {
		this.campaignDesc = customerName;
	}
	public String getCustomerSignature() {
		return customerSignature;
	}
	public void setCustomerSignature(String customerSignature) {
		this.customerSignature = customerSignature;
	}
	public String getCustomerTaxType() {
		return customerTaxType;
	}
	public void setCustomerTaxType(String customerTaxType) {
		this.customerTaxType = customerTaxType;
	}
	public int getCustomerTaxTypeIndex() {
		return customerTaxTypeIndex;
	}
	public void setCustomerTaxTypeIndex(int customerTaxTypeIndex) {
		this.customerTaxTypeIndex = customerTaxTypeIndex;
	}
	public int getCustomerTaxTypePos() {
		return customerTaxTypePos;
	}
	public void setCustomerTaxTypePos(int customerTaxTypePos) {
		this.customerTaxTypePos = customerTaxTypePos;
	}
	public int getCustomerTaxTypePosition() {
		return customerTaxTypePos;
	}
	public void setCustomerTaxTypePosition(int customerTaxTypePosition) {
		this.customerTaxTypePos = customerTaxTypePosition;
	}
	public String getDefaultCampaignDiscount() {
		return defaultCampaignDiscount;
	}
	/**
	 * Stores into modeDelivery, shared with getModeDelivery, getModeOfDelivery, getPDModeDelivery,
	 * getPdModeDelivery, setModeDelivery and setPdModeDelivery. A delivery mode set through any of
	 * these names is returned by all of the getters.
	 */
	public String getDeliveryMode() {
		return modeDelivery;
	}
	public void setDeliveryMode(String deliveryMode) {
		this.modeDelivery = deliveryMode;
	}
	public String getDoll() {
		return doll;
	}
	public void setDoll(String doll) {
		this.doll = doll;
	}
	/**
	 * A second name for setDoll. Both write doll, which getDoll returns, so the later of the two
	 * calls decides the value.
	 */
	public void setDollIdol(String dollIdol) {
		doll = dollIdol;
	}
	public String getDraftStatus() {
		return draftStatus;
	}
	public void setDraftStatus(String draftStatus) {
		this.draftStatus = draftStatus;
	}
	/**
	 * dropCharge is read by getDropCharge, getDropCharges, getPDDropCharge and getPdDropCharge,
	 * and written by setDropCharge, setDropCharges and setPdDropCharge. For example,
	 * setPdDropCharge("150") makes getDropCharges() return "150".
	 */
	public String getDropCharge() {
		return dropCharge;
	}
	public String getDropCharges() {
		return dropCharge;
	}
	public String getPDDropCharge() {
		return dropCharge;
	}
	public String getPdDropCharge() {
		return dropCharge;
	}
	public void setDropCharge(String dropCharge) {
		this.dropCharge = dropCharge;
	}
	public void setDropCharges(String dropCharges) {
		dropCharge = dropCharges;
	}
	public void setPdDropCharge(String pdDropCharge) {
		dropCharge = pdDropCharge;
	}
	/**
	 * getDropDate, getPDDropDate and getPdDropDate return one field that setDropDate and
	 * setPdDropDate both overwrite. dropDateRaw is kept separately by setDropDateRaw and is not
	 * kept in step with this one.
	 */
	public String getDropDate() {
		return dropDate;
	}
	public String getPDDropDate() {
		return dropDate;
	}
	public String getPdDropDate() {
		return dropDate;
	}
	public void setDropDate(String dropDate) {
		this.dropDate = dropDate;
	}
	public void setPdDropDate(String pdDropDate) {
		dropDate = pdDropDate;
	}
	/**
	 * dropDriver holds the driver name. It is read by getDropDriver, getPDDropDriver,
	 * getPdDropDriver and getDropDriverName, and written by setDropDriver, setPdDropDriver and
	 * setDropDriverName, so every one of these names refers to the same value.
	 */
	public String getDropDriver() {
		return dropDriver;
	}
	public String getPDDropDriver() {
		return dropDriver;
	}
	public String getPdDropDriver() {
		return dropDriver;
	}
	public void setDropDriver(String dropDriver) {
		this.dropDriver = dropDriver;
	}
	public void setPdDropDriver(String pdDropDriver) {
		dropDriver = pdDropDriver;
	}
	/**
	 * Returns dropDriverEmpCode, the field also behind getDropDriverEmpCode,
	 * getPDDropDriverEmpCode and getPdDropDriverEmpCode. setDropDriverCode, setDropDriverEmpCode
	 * and setPdDropDriverEmpCode all overwrite it, so "code" and "emp code" are one value here.
	 */
	public String getDropDriverCode() {
		return dropDriverEmpCode;
	}
	public void setDropDriverCode(String dropDriverCode) {
		this.dropDriverEmpCode = dropDriverCode;
	}
	public String getDropDriverEmpCode() {
		return dropDriverEmpCode;
	}
	public String getPDDropDriverEmpCode() {
		return dropDriverEmpCode;
	}
	public String getPdDropDriverEmpCode() {
		return dropDriverEmpCode;
	}
	public void setDropDriverEmpCode(String dropDriverEmpCode) {
		this.dropDriverEmpCode = dropDriverEmpCode;
	}
	public void setPdDropDriverEmpCode(String pdDropDriverEmpCode) {
		dropDriverEmpCode = pdDropDriverEmpCode;
	}
	public String getDropDriverName() {
		return dropDriver;
	}
	public void setDropDriverName(String dropDriverName) {
		this.dropDriver = dropDriverName;
	}
	/**
	 * dropDriverPos is read by getDropDriverPos, getPDDropDriverPos, getPdDropDriverPos and
	 * getDropDriverPosition, and written by setDropDriverPos, setPdDropDriverPos and
	 * setDropDriverPosition. A position stored through any setter is what each getter returns.
	 */
	public int getDropDriverPos() {
		return dropDriverPos;
	}
	public int getPDDropDriverPos() {
		return dropDriverPos;
	}
	public int getPdDropDriverPos() {
		return dropDriverPos;
	}
	public void setDropDriverPos(int dropDriverPos) {
		this.dropDriverPos = dropDriverPos;
	}
	public void setPdDropDriverPos(int pdDropDriverPos) {
		dropDriverPos = pdDropDriverPos;
	}
	public int getDropDriverPosition() {
		return dropDriverPos;
	}
	public void setDropDriverPosition(int dropDriverPosition) {
		this.dropDriverPos = dropDriverPosition;
	}
	/**
	 * Returns dropStatusCode, which is also read by getPDDropDriverStats, getPdDropDriverStats and
	 * getDropStatusCode. setDropDriverStatus, setPdDropDriverStats, setDropStatusCode and
	 * setDropDriverStatusCode all write it, so a driver status and a status code set through
	 * different names overwrite each other.
	 */
	public String getDropDriverStatus() {
		return dropStatusCode;
	}
	public String getPDDropDriverStats() {
		return dropStatusCode;
	}
	public String getPdDropDriverStats() {
		return dropStatusCode;
	}
	public void setDropDriverStatus(String dropDriverStatus) {
		this.dropStatusCode = dropDriverStatus;
	}
	public void setPdDropDriverStats(String pdDropDriverStats) {
		dropStatusCode = pdDropDriverStats;
	}
	/**
	 * dropStatusName is shared by the DropDriverStatusName and DropStatusName pairs. Setting a
	 * name through either pair changes what both getters return, and it is independent of the
	 * status code.
	 */
	public String getDropDriverStatusName() {
		return dropStatusName;
	}
	public void setDropDriverStatusName(String dropDriverStatusName) {
		this.dropStatusName = dropDriverStatusName;
	}
	/**
	 * dropStatusPos is read by five getters: getDropDriverStatusPos, getDropDriverStatusPosition,
	 * getPDDropDriverStatsPos, getPdDropDriverStatsPos and getDropStatusPos. It is written by
	 * setDropDriverStatusPosition, setPdDropDriverStatsPos and setDropStatusPos, and the last
	 * setter call wins for all of them.
	 */
	public int getDropDriverStatusPos() {
		return dropStatusPos;
	}
	public int getDropDriverStatusPosition() {
		return dropStatusPos;
	}
	public int getPDDropDriverStatsPos() {
		return dropStatusPos;
	}
	public int getPdDropDriverStatsPos() {
		return dropStatusPos;
	}
	public void setDropDriverStatusPosition(int dropDriverStatusPosition) {
		this.dropStatusPos = dropDriverStatusPosition;
	}
	public void setPdDropDriverStatsPos(int pdDropDriverStatsPos) {
		dropStatusPos = pdDropDriverStatsPos;
	}
	/**
	 * Reads and writes dropTimeFrom, the field also used by getDropTimeFrom, getPDDropTimeFrom,
	 * getPdDropTimeFrom, setDropTimeFrom, setPdDropTimeFrom and setDropTime. A start time set
	 * under any of these names is returned by every one of the getters.
	 */
	public String getDropFromTime() {
		return dropTimeFrom;
	}
	public void setDropFromTime(String dropFromTime) {
		this.dropTimeFrom = dropFromTime;
	}
	/**
	 * getDropLocation, getPDDropLocation and getPdDropLocation return the one dropLocation field,
	 * which setDropLocation and setPdDropLocation both overwrite.
	 */
	public String getDropLocation() {
		return dropLocation;
	}
	public String getPDDropLocation() {
		return dropLocation;
	}
	public String getPdDropLocation() {
		return dropLocation;
	}
	public void setDropLocation(String dropLocation) {
		this.dropLocation = dropLocation;
	}
	public void setPdDropLocation(String pdDropLocation) {
		dropLocation = pdDropLocation;
	}
	/**
	 * dropRemark is shared by the plain, PD and Pd remark getters and by setDropRemark and
	 * setPdDropRemark. A remark set through either setter is the one all three getters return.
	 */
	public String getDropRemark() {
		return dropRemark;
	}
	public String getPDDropRemark() {
		return dropRemark;
	}
	public String getPdDropRemark() {
		return dropRemark;
	}
	public void setDropRemark(String dropRemark) {
		this.dropRemark = dropRemark;
	}
	public void setPdDropRemark(String pdDropRemark) {
		dropRemark = pdDropRemark;
	}
	public String getDropStatusCode() {
		return dropStatusCode;
	}
	public void setDropStatusCode(String dropStatusCode) {
		this.dropStatusCode = dropStatusCode;
	}
	public String getDropStatusName() {
		return dropStatusName;
	}
	public void setDropStatusName(String dropStatusName) {
		this.dropStatusName = dropStatusName;
	}
	public int getDropStatusPos() {
		return dropStatusPos;
	}
	public void setDropStatusPos(int dropStatusPos) {
		this.dropStatusPos = dropStatusPos;
	}
	public String getDropTimeFrom() {
		return dropTimeFrom;
	}
	public String getPDDropTimeFrom() {
		return dropTimeFrom;
	}
	public String getPdDropTimeFrom() {
		return dropTimeFrom;
	}
	public void setDropTimeFrom(String dropTimeFrom) {
		this.dropTimeFrom = dropTimeFrom;
	}
	public void setPdDropTimeFrom(String pdDropTimeFrom) {
		dropTimeFrom = pdDropTimeFrom;
	}
	/**
	 * dropTimeTo is read by getDropTimeTo, getPDDropTimeTo, getPdDropTimeTo and getDropToTime, and
	 * written by setDropTimeTo, setPdDropTimeTo and setDropToTime. "TimeTo" and "ToTime" are two
	 * spellings of one end time.
	 */
	public String getDropTimeTo() {
		return dropTimeTo;
	}
	public String getPDDropTimeTo() {
		return dropTimeTo;
	}
	public String getPdDropTimeTo() {
		return dropTimeTo;
	}
	public void setDropTimeTo(String dropTimeTo) {
		this.dropTimeTo = dropTimeTo;
	}
	public void setPdDropTimeTo(String pdDropTimeTo) {
		dropTimeTo = pdDropTimeTo;
	}
	public String getDropToTime() {
		return dropTimeTo;
	}
	public void setDropToTime(String dropToTime) {
		this.dropTimeTo = dropToTime;
	}
	/**
	 * dropType is read by getDropType, getPDDropType, getPdDropType and getDropTypeCode, and
	 * written by setDropType, setPdDropType and setDropTypeCode, so the type and the type code are
	 * one value. dropTypeName is separate, so setting a code leaves the name unchanged.
	 */
	public String getDropType() {
		return dropType;
	}
	public String getPDDropType() {
		return dropType;
	}
	public String getPdDropType() {
		return dropType;
	}
	public void setDropType(String dropType) {
		this.dropType = dropType;
	}
	public void setPdDropType(String pdDropType) {
		dropType = pdDropType;
	}
	public String getDropTypeCode() {
		return dropType;
	}
	public void setDropTypeCode(String dropTypeCode) {
		this.dropType = dropTypeCode;
	}
	public String getDropTypeName() {
		return dropTypeName;
	}
	public void setDropTypeName(String dropTypeName) {
		this.dropTypeName = dropTypeName;
	}
	/**
	 * dropTypePos sits behind getDropTypePos, getPDDropTypePos, getPdDropTypePos and
	 * getDropTypePosition, and is written by setDropTypePos, setPdDropTypePos and
	 * setDropTypePosition. The Pos and Position spellings cannot diverge.
	 */
	public int getDropTypePos() {
		return dropTypePos;
	}
	public int getPDDropTypePos() {
		return dropTypePos;
	}
	public int getPdDropTypePos() {
		return dropTypePos;
	}
	public void setDropTypePos(int dropTypePos) {
		this.dropTypePos = dropTypePos;
	}
	public void setPdDropTypePos(int pdDropTypePos) {
		dropTypePos = pdDropTypePos;
	}
	public int getDropTypePosition() {
		return dropTypePos;
	}
	public void setDropTypePosition(int dropTypePosition) {
		this.dropTypePos = dropTypePosition;
	}
	/**
	 * setCdDvd and setDvd both store into dvd, so getDvd returns whichever ran last.
	 */
	public String getDvd() {
		return dvd;
	}
	public void setCdDvd(String cdDvd) {
		dvd = cdDvd;
	}
	public void setDvd(String dvd) {
		this.dvd = dvd;
	}
	public String getEngineNumber() {
		return campaignDiscOil;
	}
	public void setEngineNumber(String engineNumber) {
		campaignDiscOil = engineNumber;
	}
	/**
	 * The estimate signature and the customer signature are one field: these accessors and
	 * getCustomerSignature/setCustomerSignature all use customerSignature, so storing one replaces
	 * the other.
	 */
	public String getEstimateCustomerSignature() {
		return customerSignature;
	}
	public void setEstimateCustomerSignature(String estimateCustomerSignature) {
		this.customerSignature = estimateCustomerSignature;
	}
	public String getFloorMat() {
		return floorMat;
	}
	public void setFloorMat(String floorMat) {
		this.floorMat = floorMat;
	}
	public String getFogLamp() {
		return fogLamp;
	}
	public void setFogLamp(String fogLamp) {
		this.fogLamp = fogLamp;
	}
	public int getFuelRating() {
		return fuelRating;
	}
	public void setFuelRating(int fuelRating) {
		this.fuelRating = fuelRating;
	}
	public String getFuelType() {
		return campaignDiscMaxCr;
	}
	public void setFuelType(String fuelType) {
		this.campaignDiscMaxCr = fuelType;
	}
	public String getGramveerCode() {
		return gramveerCode;
	}
	public void setGramveerCode(String gramveerCode) {
		this.gramveerCode = gramveerCode;
	}
	public String getHorns() {
		return horns;
	}
	public void setHorns(String horns) {
		this.horns = horns;
	}
	public String getInventoryData() {
		return inventoryData;
	}
	public void setInventoryData(String inventoryData) {
		this.inventoryData = inventoryData;
	}
	public String getInventoryDescription() {
		return inventoryDescription;
	}
	public void setInventoryDescription(String inventoryDescription) {
		this.inventoryDescription = inventoryDescription;
	}
	public String getJobCategory() {
		return jobCategory;
	}
	public void setJobCategory(String jobCategory) {
		this.jobCategory = jobCategory;
	}
	/**
	 * jobCategoryPos is shared by the JobCategoryPos and JobCategoryPosition pairs.
	 * jobCategoryIndex in the first field group is a different int with its own accessors and is
	 * not updated by either pair.
	 */
	public int getJobCategoryPos() {
		return jobCategoryPos;
	}
	public void setJobCategoryPos(int jobCategoryPos) {
		this.jobCategoryPos = jobCategoryPos;
	}
	public int getJobCategoryPosition() {
		return jobCategoryPos;
	}
	public void setJobCategoryPosition(int jobCategoryPosition) {
		this.jobCategoryPos = jobCategoryPosition;
	}
	public String getJobCategoryType() {
		return jobCategoryType;
	}
	public void setJobCategoryType(String jobCategoryType) {
		this.jobCategoryType = jobCategoryType;
	}
	public String getLabourCampaignDiscount() {
		return labourCampaignDiscount;
	}
	public String getLabourDiscount() {
		return labourDiscount;
	}
	public void setLabourDiscount(String labourDiscount) {
		this.labourDiscount = labourDiscount;
	}
	public String getLabourMaxDiscount() {
		return labourMaxDiscount;
	}
	public void setLabourMaxDiscount(String labourMaxDiscount) {
		this.labourMaxDiscount = labourMaxDiscount;
	}
	public String getLocationCode() {
		return locationCode;
	}
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	public String getMaxDiscount() {
		return maxDiscount;
	}
	public void setMaxDiscount(String maxDiscount) {
		this.maxDiscount = maxDiscount;
	}
	public String getMcCampaignDiscount() {
		return mcCampaignDiscount;
	}
	public String getMctDiscount() {
		return mctDiscount;
	}
	public String getMenuType() {
		return menuType;
	}
	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}
	/**
	 * menuTypePos is written and read by both the MenuTypePos and MenuTypePosition pairs, so a
	 * position set under one spelling is returned under the other.
	 */
	public int getMenuTypePos() {
		return menuTypePos;
	}
	public void setMenuTypePos(int menuTypePos) {
		this.menuTypePos = menuTypePos;
	}
	public int getMenuTypePosition() {
		return menuTypePos;
	}
	public void setMenuTypePosition(int menuTypePosition) {
		this.menuTypePos = menuTypePosition;
	}
	public String getMileage() {
		return campaignDiscAccessories;
	}
	public void setMileage(String mileage) {
		this.campaignDiscAccessories = mileage;
	}
	public String getMmtName() {
		return mmtName;
	}
	public void setMmtName(String mmtName) {
		this.mmtName = mmtName;
	}
	public String getModeDelivery() {
		return modeDelivery;
	}
	public String getModeOfDelivery() {
		return modeDelivery;
	}
	public String getPDModeDelivery() {
		return modeDelivery;
	}
	public String getPdModeDelivery() {
		return modeDelivery;
	}
	public void setModeDelivery(String modeDelivery) {
		this.modeDelivery = modeDelivery;
	}
	public void setPdModeDelivery(String pdModeDelivery) {
		modeDelivery = pdModeDelivery;
	}
	public String getModelGroupCode() {
		return customerEmail;
	}
	public void setModelGroupCode(String modelGroupCode) {
		this.customerEmail = modelGroupCode;
	}
	public String getMsowType() {
		return msowType;
	}
	public void setMsowType(String msowType) {
		this.msowType = msowType;
	}
	/**
	 * getNNRowId and getNnRowId return the same nnRowId field, which starts as "".
	 */
	public String getNNRowId() {
		return nnRowId;
	}
	public String getNnRowId() {
		return nnRowId;
	}
	public int getNnServerId() {
		return nnServerId;
	}
	public void setNnServerId(int nnServerId) {
		this.nnServerId = nnServerId;
	}
	/**
	 * Returns odometerReading, the same field as getOdometerReading. setOdometer and
	 * setOdometerReading overwrite each other's value.
	 */
	public String getOdometer() {
		return odometerReading;
	}
	public void setOdometer(String odometer) {
		this.odometerReading = odometer;
	}
	/**
	 * odometerDescription is reached through three getter/setter pairs: OdometerDescription,
	 * OdometerChangeReason and OdometerRemark. A change reason and a remark set through different
	 * names replace one another.
	 */
	public String getOdometerChangeReason() {
		return odometerDescription;
	}
	public void setOdometerChangeReason(String odometerChangeReason) {
		this.odometerDescription = odometerChangeReason;
	}
	public String getOdometerRemark() {
		return odometerDescription;
	}
	public void setOdometerRemark(String odometerRemark) {
		this.odometerDescription = odometerRemark;
	}
	public String getOilCampaignDiscount() {
		return oilCampaignDiscount;
	}
	public String getOilDiscount() {
		return oilDiscount;
	}
	public void setOilDiscount(String oilDiscount) {
		this.oilDiscount = oilDiscount;
	}
	/**
	 * pickupCharge is read by getPDPickCharges, getPdPickCharges, getPickupCharge and
	 * getPickupCharges. It is written by setPdPickCharges, setPickupCharge, setPickupCharges and
	 * setPickupRate, so a rate set through setPickupRate is what every one of these getters
	 * returns.
	 */
	public String getPDPickCharges() {
		return pickupCharge;
	}
	public String getPdPickCharges() {
		return pickupCharge;
	}
	public String getPickupCharge() {
		return pickupCharge;
	}
	public String getPickupCharges() {
		return pickupCharge;
	}
	public void setPdPickCharges(String pdPickCharges) {
		pickupCharge = pdPickCharges;
	}
	public void setPickupCharge(String pickupCharge) {
		this.pickupCharge = pickupCharge;
	}
	public void setPickupCharges(String pickupCharges) {
		this.pickupCharge = pickupCharges;
	}
	/**
	 * Returns pickupDate, the same field as getPickupDate in the first field group. setPdPickDate
	 * and setPickupDate overwrite each other.
	 */
	public String getPDPickDate() {
		return pickupDate;
	}
	public String getPdPickDate() {
		return pickupDate;
	}
	public void setPdPickDate(String pdPickDate) {
		pickupDate = pdPickDate;
	}
	/**
	 * pickupDriverPos is read by getPDPickDriverPos, getPdPickDriverPos, getPickupDriverPos and
	 * getPickDriverPosition, and written by setPdPickDriverPos, setPickupDriverPos and
	 * setPickDriverPosition. All of these names share one int.
	 */
	public int getPDPickDriverPos() {
		return pickupDriverPos;
	}
	public int getPdPickDriverPos() {
		return pickupDriverPos;
	}
	public int getPickupDriverPos() {
		return pickupDriverPos;
	}
	public void setPdPickDriverPos(int pdPickDriverPos) {
		pickupDriverPos = pdPickDriverPos;
	}
	public void setPickupDriverPos(int pickupDriverPos) {
		this.pickupDriverPos = pickupDriverPos;
	}
	/**
	 * Returns pickupStatusCode. getPdPickDriverStats, getPickupDriverStatus,
	 * getPickDriverStatusCode and getPickupStatusCode read the same field. setPdPickDriverStats,
	 * setPickUpDriverStatus, setPickDriverStatusCode and setPickupStatusCode all write it, so a
	 * pickup driver status and a pickup status code share one value.
	 */
	public String getPDPickDriverStats() {
		return pickupStatusCode;
	}
	public String getPdPickDriverStats() {
		return pickupStatusCode;
	}
	public String getPickupDriverStatus() {
		return pickupStatusCode;
	}
	public void setPdPickDriverStats(String pdPickDriverStats) {
		pickupStatusCode = pdPickDriverStats;
	}
	/**
	 * Spelled with an upper-case U, while the matching getter getPickupDriverStatus uses a
	 * lower-case u. Both still use pickupStatusCode, but JavaBeans introspection derives two
	 * different property names from them.
	 */
	public void setPickUpDriverStatus(String pickUpDriverStatus) {
		pickupStatusCode = pickUpDriverStatus;
	}
	/**
	 * pickupStatusPos is read by getPDPickDriverStatsPos, getPdPickDriverStatsPos,
	 * getPickDriverStatusPosition, getPickupDriverStatusPos and getPickupStatusPos. It is written
	 * by setPdPickDriverStatsPos, setPickDriverStatusPosition and setPickupStatusPos, and the
	 * latest setter call is what all five getters return.
	 */
	public int getPDPickDriverStatsPos() {
		return pickupStatusPos;
	}
	public int getPdPickDriverStatsPos() {
		return pickupStatusPos;
	}
	public int getPickDriverStatusPosition() {
		return pickupStatusPos;
	}
	public int getPickupDriverStatusPos() {
		return pickupStatusPos;
	}
	public void setPdPickDriverStatsPos(int pdPickDriverStatsPos) {
		pickupStatusPos = pdPickDriverStatsPos;
	}
	public void setPickDriverStatusPosition(int pickDriverStatusPosition) {
		this.pickupStatusPos = pickDriverStatusPosition;
	}
	/**
	 * getPDPickLocation, getPdPickLocation and getPickupLocation return one field, which
	 * setPdPickLocation and setPickupLocation both overwrite.
	 */
	public String getPDPickLocation() {
		return pickupLocation;
	}
	public String getPdPickLocation() {
		return pickupLocation;
	}
	public String getPickupLocation() {
		return pickupLocation;
	}
	public void setPdPickLocation(String pdPickLocation) {
		pickupLocation = pdPickLocation;
	}
	public void setPickupLocation(String pickupLocation) {
		this.pickupLocation = pickupLocation;
	}
	/**
	 * pickupRemark is shared by the PD, Pd and plain remark getters and by setPdPickRemark and
	 * setPickupRemark, so a remark stored under one name is read back under the others.
	 */
	public String getPDPickRemark() {
		return pickupRemark;
	}
	public String getPdPickRemark() {
		return pickupRemark;
	}
	public String getPickupRemark() {
		return pickupRemark;
	}
	public void setPdPickRemark(String pdPickRemark) {
		pickupRemark = pdPickRemark;
	}
	public void setPickupRemark(String pickupRemark) {
		this.pickupRemark = pickupRemark;
	}
	/**
	 * pickupTime holds the start of the pickup window. It is read by getPDPickTiming,
	 * getPdPickTiming, getPickupFromTime, getPickupTimeFrom and getPickupTime, and written by
	 * setPdPickTiming, setPickupFromTime and setPickupTime.
	 */
	public String getPDPickTiming() {
		return pickupTime;
	}
	public String getPdPickTiming() {
		return pickupTime;
	}
	public String getPickupFromTime() {
		return pickupTime;
	}
	public String getPickupTimeFrom() {
		return pickupTime;
	}
	public void setPdPickTiming(String pdPickTiming) {
		pickupTime = pdPickTiming;
	}
	public void setPickupFromTime(String pickupFromTime) {
		this.pickupTime = pickupFromTime;
	}
	/**
	 * pickupTimeTo is read by getPDPickTimingTo, getPdPickTimingTo, getPickupTimeTo and
	 * getPickupToTime, and written by setPdPickTimingTo, setPickupTimeTo and setPickupToTime. The
	 * "TimeTo" and "ToTime" spellings are one end time.
	 */
	public String getPDPickTimingTo() {
		return pickupTimeTo;
	}
	public String getPdPickTimingTo() {
		return pickupTimeTo;
	}
	public String getPickupTimeTo() {
		return pickupTimeTo;
	}
	public void setPdPickTimingTo(String pdPickTimingTo) {
		pickupTimeTo = pdPickTimingTo;
	}
	public void setPickupTimeTo(String pickupTimeTo) {
		this.pickupTimeTo = pickupTimeTo;
	}
	/**
	 * Returns pickupType, the field also behind getPdPickType, getPickTypeCode and getPickupType.
	 * setPdPickType, setPickTypeCode and setPickupType all overwrite it, so the pickup type and
	 * its code are one value.
	 */
	public String getPDPickType() {
		return pickupType;
	}
	public String getPdPickType() {
		return pickupType;
	}
	public void setPdPickType(String pdPickType) {
		pickupType = pdPickType;
	}
	/**
	 * pickupTypePos is shared by the PD, Pd and plain PickupTypePos getters, getPickTypePosition,
	 * and setPdPickTypePos, setPickupTypePos and setPickTypePosition.
	 */
	public int getPDPickTypePos() {
		return pickupTypePos;
	}
	public int getPdPickTypePos() {
		return pickupTypePos;
	}
	public int getPickupTypePos() {
		return pickupTypePos;
	}
	public void setPdPickTypePos(int pdPickTypePos) {
		pickupTypePos = pdPickTypePos;
	}
	public void setPickupTypePos(int pickupTypePos) {
		this.pickupTypePos = pickupTypePos;
	}
	/**
	 * pickupDriver is read by getPDPickupDriver, getPdPickupDriver, getPickupDriver and
	 * getPickDriverName, and written by setPdPickupDriver, setPickupDriver and setPickDriverName.
	 * The driver and the driver name are one value.
	 */
	public String getPDPickupDriver() {
		return pickupDriver;
	}
	public String getPdPickupDriver() {
		return pickupDriver;
	}
	public String getPickupDriver() {
		return pickupDriver;
	}
	public void setPdPickupDriver(String pdPickupDriver) {
		pickupDriver = pdPickupDriver;
	}
	public void setPickupDriver(String pickupDriver) {
		this.pickupDriver = pickupDriver;
	}
	/**
	 * pickupDriverEmpCode is behind the PD, Pd and plain emp-code getters and getPickDriverCode.
	 * setPdPickupDriverEmpCode, setPickupDriverEmpCode and setPickDriverCode all write it, so the
	 * code and the emp code are one value.
	 */
	public String getPDPickupDriverEmpCode() {
		return pickupDriverEmpCode;
	}
	public String getPdPickupDriverEmpCode() {
		return pickupDriverEmpCode;
	}
	public String getPickupDriverEmpCode() {
		return pickupDriverEmpCode;
	}
	public void setPdPickupDriverEmpCode(String pdPickupDriverEmpCode) {
		pickupDriverEmpCode = pdPickupDriverEmpCode;
	}
	public void setPickupDriverEmpCode(String pickupDriverEmpCode) {
		this.pickupDriverEmpCode = pickupDriverEmpCode;
	}
	public String getPartDiscount() {
		return partDiscount;
	}
	public void setPartDiscount(String partDiscount) {
		this.partDiscount = partDiscount;
	}
	/**
	 * A second reader of pcDenyReason, returning exactly what getPcDenyReason returns.
	 * setPcDenyReason fills both. pcRejectionReason is a separate field.
	 */
	public String getPcDenieReason() {
		return pcDenyReason;
	}
	public String getPcDenyReason() {
		return pcDenyReason;
	}
	public void setPcDenyReason(String pcDenyReason) {
		this.pcDenyReason = pcDenyReason;
	}
	public String getPcRejectionReason() {
		return pcRejectionReason;
	}
	public void setPcRejectionReason(String pcRejectionReason) {
		this.pcRejectionReason = pcRejectionReason;
	}
	public String getPcStatus() {
		return pcStatus;
	}
	public void setPcStatus(String pcStatus) {
		this.pcStatus = pcStatus;
	}
	/**
	 * personalComService (one m) and personalCommService (two m) are distinct fields, and each
	 * accessor pair uses only its own. A value set through one spelling is not visible through the
	 * other.
	 */
	public String getPersonalComService() {
		return personalComService;
	}
	public void setPersonalComService(String personalComService) {
		this.personalComService = personalComService;
	}
	public String getPersonalCommService() {
		return personalCommService;
	}
	public void setPersonalCommService(String personalCommService) {
		this.personalCommService = personalCommService;
	}
	public String getPickDriverCode() {
		return pickupDriverEmpCode;
	}
	public void setPickDriverCode(String pickDriverCode) {
		this.pickupDriverEmpCode = pickDriverCode;
	}
	public String getPickDriverName() {
		return pickupDriver;
	}
	public void setPickDriverName(String pickDriverName) {
		this.pickupDriver = pickDriverName;
	}
	public int getPickDriverPosition() {
		return pickupDriverPos;
	}
	public void setPickDriverPosition(int pickDriverPosition) {
		this.pickupDriverPos = pickDriverPosition;
	}
	public String getPickDriverStatusCode() {
		return pickupStatusCode;
	}
	public void setPickDriverStatusCode(String pickDriverStatusCode) {
		this.pickupStatusCode = pickDriverStatusCode;
	}
	/**
	 * pickupStatusName is read by getPickDriverStatusName, getPickupDriverStatusName and
	 * getPickupStatusName, and written by setPickDriverStatusName and setPickupStatusName. It
	 * changes independently of the status code.
	 */
	public String getPickDriverStatusName() {
		return pickupStatusName;
	}
	public String getPickupDriverStatusName() {
		return pickupStatusName;
	}
	public void setPickDriverStatusName(String pickDriverStatusName) {
		this.pickupStatusName = pickDriverStatusName;
	}
	public String getPickTypeCode() {
		return pickupType;
	}
	public void setPickTypeCode(String pickTypeCode) {
		this.pickupType = pickTypeCode;
	}
	public int getPickTypePosition() {
		return pickupTypePos;
	}
	public void setPickTypePosition(int pickTypePosition) {
		this.pickupTypePos = pickTypePosition;
	}
	public String getPickupStatusCode() {
		return pickupStatusCode;
	}
	public void setPickupStatusCode(String pickupStatusCode) {
		this.pickupStatusCode = pickupStatusCode;
	}
	public String getPickupStatusName() {
		return pickupStatusName;
	}
	public void setPickupStatusName(String pickupStatusName) {
		this.pickupStatusName = pickupStatusName;
	}
	public int getPickupStatusPos() {
		return pickupStatusPos;
	}
	public void setPickupStatusPos(int pickupStatusPos) {
		this.pickupStatusPos = pickupStatusPos;
	}
	public String getPickupTime() {
		return pickupTime;
	}
	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}
	public String getPickupToTime() {
		return pickupTimeTo;
	}
	public void setPickupToTime(String pickupToTime) {
		this.pickupTimeTo = pickupToTime;
	}
	public String getPickupTypeName() {
		return pickupTypeName;
	}
	public void setPickupTypeName(String pickupTypeName) {
		this.pickupTypeName = pickupTypeName;
	}
	public String getPreConsultancyDenyReason() {
		return preConsultancyDenyReason;
	}
	public void setPreConsultancyDenyReason(String preConsultancyDenyReason) {
		this.preConsultancyDenyReason = preConsultancyDenyReason;
	}
	public String getPreConsultancyId() {
		return preConsultancyId;
	}
	public void setPreConsultancyId(String preConsultancyId) {
		this.preConsultancyId = preConsultancyId;
	}
	public String getPreConsultancyStatus() {
		return preConsultancyStatus;
	}
	public void setPreConsultancyStatus(String preConsultancyStatus) {
		this.preConsultancyStatus = preConsultancyStatus;
	}
	public String getPreRoadTestStatus() {
		return preRoadTestStatus;
	}
	public void setPreRoadTestStatus(String preRoadTestStatus) {
		this.preRoadTestStatus = preRoadTestStatus;
	}
	/**
	 * getROScreenPos and getRoScreenPos both read rOScreenPos, which setRoScreenPos writes.
	 * createRoScreenPos is a separate int with its own pair.
	 */
	public int getROScreenPos() {
		return rOScreenPos;
	}
	public int getRoScreenPos() {
		return rOScreenPos;
	}
	public void setRoScreenPos(int roScreenPos) {
		rOScreenPos = roScreenPos;
	}
	/**
	 * Returns registrationNo, the same field as getRegistrationNo. setRegNo and setRegistrationNo
	 * overwrite each other.
	 */
	public String getRegNo() {
		return registrationNo;
	}
	public void setRegNo(String regNo) {
		registrationNo = regNo;
	}
	public String getRemarkText() {
		return remarkText;
	}
	public void setRemarkText(String remarkText) {
		this.remarkText = remarkText;
	}
	public String getReplace() {
		return replace;
	}
	public void setReplace(String replace) {
		this.replace = replace;
	}
	public String getRoDate() {
		return roDate;
	}
	public int getRoId() {
		return roId;
	}
	public void setRoId(int roId) {
		this.roId = roId;
	}
	/**
	 * A second reader of roadTestAccompaniedBy alongside getRoadTestAccompaniedBy.
	 * setAccompaniedBy and setRoadTestAccompaniedBy both write the field, so the later call wins.
	 */
	public String getRoadTestAccompainedBy() {
		return roadTestAccompaniedBy;
	}
	public String getRoadTestAccompaniedBy() {
		return roadTestAccompaniedBy;
	}
	public void setAccompaniedBy(String accompaniedBy) {
		roadTestAccompaniedBy = accompaniedBy;
	}
	public void setRoadTestAccompaniedBy(String roadTestAccompaniedBy) {
		this.roadTestAccompaniedBy = roadTestAccompaniedBy;
	}
	/**
	 * setAccompaniedId and setRoadTestAccompaniedId both store into this int, so
	 * getRoadTestAccompaniedId returns whichever ran last.
	 */
	public int getRoadTestAccompaniedId() {
		return roadTestAccompaniedId;
	}
	public void setAccompaniedId(int accompaniedId) {
		roadTestAccompaniedId = accompaniedId;
	}
	public void setRoadTestAccompaniedId(int roadTestAccompaniedId) {
		this.roadTestAccompaniedId = roadTestAccompaniedId;
	}
	/**
	 * roadTestDoneEmpId is written by setRoadTestDoneEmpId and also by setEmpId, so an employee id
	 * stored through setEmpId is what this getter returns.
	 */
	public String getRoadTestDoneEmpId() {
		return roadTestDoneEmpId;
	}
	public void setRoadTestDoneEmpId(String roadTestDoneEmpId) {
		this.roadTestDoneEmpId = roadTestDoneEmpId;
	}
	/**
	 * getRoadTestDrive and getRoadTestDriveStatus read one field. setRoadTestDriveStatus and
	 * setRoadTestFlag both write it, so a flag stored through setRoadTestFlag is returned as the
	 * drive status.
	 */
	public String getRoadTestDrive() {
		return roadTestDriveStatus;
	}
	public String getRoadTestDriveStatus() {
		return roadTestDriveStatus;
	}
	public void setRoadTestDriveStatus(String roadTestDriveStatus) {
		this.roadTestDriveStatus = roadTestDriveStatus;
	}
	public String getRoadTestInKms() {
		return roadTestInKms;
	}
	public String getRoadTestOutKms() {
		return roadTestOutKms;
	}
	/**
	 * getRoadTestQCName and getRoadTestQcName read the same field. Every roadTestQc field can also
	 * be set through a shorter name (setQcName, setQcMileId, setQcMobileNumber, setQcStartKms,
	 * setQcStopKms), which writes the same field as the full-name setter.
	 */
	public String getRoadTestQCName() {
		return roadTestQcName;
	}
	public String getRoadTestQcName() {
		return roadTestQcName;
	}
	public void setQcName(String qcName) {
		roadTestQcName = qcName;
	}
	public void setRoadTestQcName(String roadTestQcName) {
		this.roadTestQcName = roadTestQcName;
	}
	public String getRoadTestQcMileId() {
		return roadTestQcMileId;
	}
	public void setQcMileId(String qcMileId) {
		roadTestQcMileId = qcMileId;
	}
	public void setRoadTestQcMileId(String roadTestQcMileId) {
		this.roadTestQcMileId = roadTestQcMileId;
	}
	public String getRoadTestQcMobileNo() {
		return roadTestQcMobileNo;
	}
	public void setQcMobileNumber(String qcMobileNumber) {
		roadTestQcMobileNo = qcMobileNumber;
	}
	public void setRoadTestQcMobileNo(String roadTestQcMobileNo) {
		this.roadTestQcMobileNo = roadTestQcMobileNo;
	}
	public String getRoadTestQcStartKms() {
		return roadTestQcStartKms;
	}
	public void setQcStartKms(String qcStartKms) {
		roadTestQcStartKms = qcStartKms;
	}
	public void setRoadTestQcStartKms(String roadTestQcStartKms) {
		this.roadTestQcStartKms = roadTestQcStartKms;
	}
	public String getRoadTestQcStopKms() {
		return roadTestQcStopKms;
	}
	public void setQcStopKms(String qcStopKms) {
		roadTestQcStopKms = qcStopKms;
	}
	public void setRoadTestQcStopKms(String roadTestQcStopKms) {
		this.roadTestQcStopKms = roadTestQcStopKms;
	}
	public String getRoadTestStartDate() {
		return roadTestStartDate;
	}
	public void setRoadTestStartDate(String roadTestStartDate) {
		this.roadTestStartDate = roadTestStartDate;
	}
	public String getRoadTestStartTime() {
		return roadTestStartTime;
	}
	public void setRoadTestStartTime(String roadTestStartTime) {
		this.roadTestStartTime = roadTestStartTime;
	}
	public String getRoadTestStatus() {
		return roadTestStatus;
	}
	public void setRoadTestStatus(String roadTestStatus) {
		this.roadTestStatus = roadTestStatus;
	}
	public String getRoadTestStopDate() {
		return roadTestStopDate;
	}
	public void setRoadTestStopDate(String roadTestStopDate) {
		this.roadTestStopDate = roadTestStopDate;
	}
	public String getRoadTestStopTime() {
		return roadTestStopTime;
	}
	public void setRoadTestStopTime(String roadTestStopTime) {
		this.roadTestStopTime = roadTestStopTime;
	}
	public String getRoadTestType() {
		return roadTestType;
	}
	public void setRoadTestType(String roadTestType) {
		this.roadTestType = roadTestType;
	}
	/**
	 * saleType is shared by the SaleType and SaleTypeValue pairs. saleTypeCode and saleTypeName
	 * are separate fields that these setters do not change.
	 */
	public String getSaleType() {
		return saleType;
	}
	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}
	public int getSaleTypeIndex() {
		return saleTypeIndex;
	}
	public void setSaleTypeIndex(int saleTypeIndex) {
		this.saleTypeIndex = saleTypeIndex;
	}
	/**
	 * saleTypePos is behind both the SaleTypePos and SaleTypePosition pairs. saleTypeIndex is a
	 * separate int and is not updated when a position is set.
	 */
	public int getSaleTypePos() {
		return saleTypePos;
	}
	public void setSaleTypePos(int saleTypePos) {
		this.saleTypePos = saleTypePos;
	}
	public int getSaleTypePosition() {
		return saleTypePos;
	}
	public void setSaleTypePosition(int saleTypePosition) {
		this.saleTypePos = saleTypePosition;
	}
	public String getSaleTypeValue() {
		return saleType;
	}
	public void setSaleTypeValue(String saleTypeValue) {
		this.saleType = saleTypeValue;
	}
	public String getSeatCover() {
		return seatCover;
	}
	public void setSeatCover(String seatCover) {
		this.seatCover = seatCover;
	}
	public String getSecondaryRemark() {
		return secondaryRemark;
	}
	public void setSecondaryRemark(String secondaryRemark) {
		this.secondaryRemark = secondaryRemark;
	}
	public String getServiceCategoryCode() {
		return serviceCategoryCode;
	}
	public void setServiceCategoryCode(String serviceCategoryCode) {
		this.serviceCategoryCode = serviceCategoryCode;
	}
	public int getServiceCategoryIndex() {
		return serviceCategoryIndex;
	}
	public void setServiceCategoryIndex(int serviceCategoryIndex) {
		this.serviceCategoryIndex = serviceCategoryIndex;
	}
	/**
	 * serviceCategoryPos is read and written by both the Pos and Position pairs.
	 * serviceCategoryIndex is a separate int with its own accessors.
	 */
	public int getServiceCategoryPos() {
		return serviceCategoryPos;
	}
	public void setServiceCategoryPos(int serviceCategoryPos) {
		this.serviceCategoryPos = serviceCategoryPos;
	}
	public int getServiceCategoryPosition() {
		return serviceCategoryPos;
	}
	public void setServiceCategoryPosition(int serviceCategoryPosition) {
		this.serviceCategoryPos = serviceCategoryPosition;
	}
	public String getServiceCategoryType() {
		return serviceCategoryType;
	}
	public void setServiceCategoryType(String serviceCategoryType) {
		this.serviceCategoryType = serviceCategoryType;
	}
	public String getServiceMsowType() {
		return serviceMsowType;
	}
	public void setServiceMsowType(String serviceMsowType) {
		this.serviceMsowType = serviceMsowType;
	}
	public String getServiceSource() {
		return serviceSource;
	}
	public void setServiceSource(String serviceSource) {
		this.serviceSource = serviceSource;
	}
	/**
	 * The ServiceSourcePos and ServiceSourcePosition pairs share one int, so a position set
	 * through either is returned by both getters.
	 */
	public int getServiceSourcePos() {
		return serviceSourcePos;
	}
	public void setServiceSourcePos(int serviceSourcePos) {
		this.serviceSourcePos = serviceSourcePos;
	}
	public int getServiceSourcePosition() {
		return serviceSourcePos;
	}
	public void setServiceSourcePosition(int serviceSourcePosition) {
		this.serviceSourcePos = serviceSourcePosition;
	}
	/**
	 * serviceSourceType is written by setServiceSourceType and by setRoSourceType, so
	 * getServiceSourceType returns whichever ran last.
	 */
	public String getServiceSourceType() {
		return serviceSourceType;
	}
	public void setServiceSourceType(String serviceSourceType) {
		this.serviceSourceType = serviceSourceType;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public int getServiceTypeIndex() {
		return serviceTypeIndex;
	}
	public void setServiceTypeIndex(int serviceTypeIndex) {
		this.serviceTypeIndex = serviceTypeIndex;
	}
	/**
	 * serviceTypePos is shared by the Pos and Position pairs. serviceTypeIndex and the String
	 * savedServiceTypeIndex are separate fields that these setters do not touch.
	 */
	public int getServiceTypePos() {
		return serviceTypePos;
	}
	public void setServiceTypePos(int serviceTypePos) {
		this.serviceTypePos = serviceTypePos;
	}
	public int getServiceTypePosition() {
		return serviceTypePos;
	}
	public void setServiceTypePosition(int serviceTypePosition) {
		this.serviceTypePos = serviceTypePosition;
	}
	/**
	 * Reads serviceTypeCode, the same field as getServiceTypeCode. setServiceTypeValue and
	 * setServiceTypeCode overwrite each other.
	 */
	public String getServiceTypeValue() {
		return serviceTypeCode;
	}
	public void setServiceTypeValue(String serviceTypeValue) {
		this.serviceTypeCode = serviceTypeValue;
	}
	public String getServiceVehicleTowType() {
		return serviceVehicleTowType;
	}
	public void setServiceVehicleTowType(String serviceVehicleTowType) {
		this.serviceVehicleTowType = serviceVehicleTowType;
	}
	public String getSideMirror() {
		return sideMirror;
	}
	public void setSideMirror(String sideMirror) {
		this.sideMirror = sideMirror;
	}
	/**
	 * setSpeaker and setSpeakers both store into speakers, so the singular and plural names are
	 * interchangeable for writing.
	 */
	public String getSpeakers() {
		return speakers;
	}
	public void setSpeaker(String speaker) {
		speakers = speaker;
	}
	public void setSpeakers(String speakers) {
		this.speakers = speakers;
	}
	public String getSpotCare() {
		return spotCare;
	}
	public void setSpotCare(String spotCare) {
		this.spotCare = spotCare;
	}
	public String getStatus() {
		return branchCode;
	}
	public String getTools() {
		return tools;
	}
	public void setTools(String tools) {
		this.tools = tools;
	}
	public String getTowType() {
		return towType;
	}
	public void setTowType(String towType) {
		this.towType = towType;
	}
	public String getUpholstery() {
		return upholstery;
	}
	public void setUpholstery(String upholstery) {
		this.upholstery = upholstery;
	}
	public String getUsedKm() {
		return usedKm;
	}
	public String getValidEngineNo() {
		return engineNo;
	}
	public void setValidEngineNo(String validEngineNo) {
		this.engineNo = validEngineNo;
	}
	/**
	 * vehicleBroughtBy is written by setVehicleBroughtBy and by setVehicleBroughtByCode, so a code
	 * stored through the latter is returned here.
	 */
	public String getVehicleBroughtBy() {
		return vehicleBroughtBy;
	}
	public void setVehicleBroughtBy(String vehicleBroughtBy) {
		this.vehicleBroughtBy = vehicleBroughtBy;
	}
	/**
	 * vehicleBroughtByPhoneNumber is read by getVehicleBroughtByContact and
	 * getVehicleBroughtByPhoneNumber. It is written by setVehicleBroughtByContact,
	 * setVehicleBroughtByPhoneNumber and setBoughtByPhone, and is separate from broughtByPhone.
	 */
	public String getVehicleBroughtByContact() {
		return vehicleBroughtByPhoneNumber;
	}
	public void setVehicleBroughtByContact(String vehicleBroughtByContact) {
		this.vehicleBroughtByPhoneNumber = vehicleBroughtByContact;
	}
	public String getVehicleBroughtByPhoneNumber() {
		return vehicleBroughtByPhoneNumber;
	}
	public void setVehicleBroughtByPhoneNumber(String vehicleBroughtByPhoneNumber) {
		this.vehicleBroughtByPhoneNumber = vehicleBroughtByPhoneNumber;
	}
	/**
	 * setVehicleBroughtByPos and setVehicleBroughtByPosition both write this int. broughtByIndex
	 * is a separate field, set by setBroughtByIndex.
	 */
	public int getVehicleBroughtByPos() {
		return vehicleBroughtByPos;
	}
	public void setVehicleBroughtByPos(int vehicleBroughtByPos) {
		this.vehicleBroughtByPos = vehicleBroughtByPos;
	}
	public void setVehicleBroughtByPosition(int vehicleBroughtByPosition) {
		vehicleBroughtByPos = vehicleBroughtByPosition;
	}
	public String getVehicleModel() {
		return campaignDiscLabour;
	}
	public void setVehicleModel(String vehicleModel) {
		this.campaignDiscLabour = vehicleModel;
	}
	public String getVehicleNo() {
		return campaignDiscPart;
	}
	public void setVehicleNo(String vehicleNo) {
		this.campaignDiscPart = vehicleNo;
	}
	public String getVehicleRevisit() {
		return vehicleRevisit;
	}
	public void setVehicleRevisit(String vehicleRevisit) {
		this.vehicleRevisit = vehicleRevisit;
	}
	/**
	 * Plural-named alias of setAppointmentRemark. Both write appointmentRemark, which
	 * getAppointmentRemark returns.
	 */
	public void setAppointmentRemarks(String appointmentRemarks) {
		appointmentRemark = appointmentRemarks;
	}
	public void setAppointmentType(String appointmentType) {
		this.appointmentType = appointmentType;
	}
	/**
	 * Writes vehicleBroughtByName, the field also set by setVehicleBroughtByName and read by
	 * getVehicleBroughtByName. broughtByName keeps its own value.
	 */
	public void setBoughtBy(String boughtBy) {
		this.vehicleBroughtByName = boughtBy;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	public void setBroughtByIndex(int broughtByIndex) {
		this.broughtByIndex = broughtByIndex;
	}
	public void setCreatedAt(String createdAt) {
		customerMobileNo = createdAt;
	}
	public void setCreationDate(String creationDate) {
		this.appointmentDate = creationDate;
	}
	public void setCustomerContactOld(String customerContactOld) {
		this.customerContactOld = customerContactOld;
	}
	/**
	 * Writes customerMobileNo, the same field as setCustomerMobileNo, so getCustomerMobileNo
	 * returns the later of the two.
	 */
	public void setCustomerMobile(String customerMobile) {
		this.customerMobileNo = customerMobile;
	}
	public void setCustomerTaxTypeCode(String customerTaxTypeCode) {
		this.customerTaxTypeCode = customerTaxTypeCode;
	}
	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}
	public void setDenyReason(String denyReason) {
		this.denyReason = denyReason;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDiscountRate(String discountRate) {
		this.discountRate = discountRate;
	}
	public void setDisplayCode(String displayCode) {
		this.displayCode = displayCode;
	}
	public void setDropAddress(String dropAddress) {
		this.dropAddress = dropAddress;
	}
	public void setDropDateRaw(String dropDateRaw) {
		this.dropDateRaw = dropDateRaw;
	}
	public void setDropDriverStatusCode(String dropDriverStatusCode) {
		this.dropStatusCode = dropDriverStatusCode;
	}
	public void setDropRequired(String dropRequired) {
		this.dropRequired = dropRequired;
	}
	public void setDropSlot(String dropSlot) {
		this.dropSlot = dropSlot;
	}
	/**
	 * dropStatus is distinct from dropStatusCode and dropStatusName, so this setter changes
	 * neither getDropDriverStatus nor getDropStatusName.
	 */
	public void setDropStatus(String dropStatus) {
		this.dropStatus = dropStatus;
	}
	public void setDropStatusFlag(int dropStatusFlag) {
		this.dropStatusFlag = dropStatusFlag;
	}
	public void setDropStatusIndex(int dropStatusIndex) {
		this.dropStatusIndex = dropStatusIndex;
	}
	/**
	 * Writes dropTimeFrom, so getDropTime is not involved: the value comes back through
	 * getDropFromTime or getDropTimeFrom.
	 */
	public void setDropTime(String dropTime) {
		this.dropTimeFrom = dropTime;
	}
	public void setEmpId(String empId) {
		roadTestDoneEmpId = empId;
	}
	public void setEngineCode(String engineCode) {
		this.odometerResetKm = engineCode;
	}
	public void setFreeServiceFlag(String freeServiceFlag) {
		this.freeServiceFlag = freeServiceFlag;
	}
	public void setInventoryCheck(String inventoryCheck) {
		this.inventoryCheck = inventoryCheck;
	}
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}
	public void setJobCategoryCode(String jobCategoryCode) {
		this.jobCategoryCode = jobCategoryCode;
	}
	public void setJobCategoryName(String jobCategoryName) {
		this.jobCategoryName = jobCategoryName;
	}
	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}
	public void setLastOdometer(String lastOdometer) {
		this.lastOdometer = lastOdometer;
	}
	public void setLocation(String location) {
		customerEmail = location;
	}
	public void setModelCode(String modelCode) {
		this.totalKmReading = modelCode;
	}
	public void setOdometerOld(String odometerOld) {
		this.odometerOld = odometerOld;
	}
	/**
	 * Writes pickupTypeName, the same field as setPickupTypeName, which getPickupTypeName returns.
	 */
	public void setPickTypeName(String pickTypeName) {
		this.pickupTypeName = pickTypeName;
	}
	public void setPickupAddress(String pickupAddress) {
		this.pickupAddress = pickupAddress;
	}
	/**
	 * Stores the rate as pickupCharge, so getPickupCharge, getPickupCharges and the PD/Pd
	 * pick-charge getters return it.
	 */
	public void setPickupRate(String pickupRate) {
		this.pickupCharge = pickupRate;
	}
	public void setPickupRequired(String pickupRequired) {
		this.pickupRequired = pickupRequired;
	}
	public void setPickupSlot(String pickupSlot) {
		this.pickupSlot = pickupSlot;
	}
	/**
	 * pickupStatus is distinct from pickupStatusCode and pickupStatusName, so this setter does not
	 * affect getPickupDriverStatus or getPickupStatusName.
	 */
	public void setPickupStatus(String pickupStatus) {
		this.pickupStatus = pickupStatus;
	}
	public void setPickupStatusFlag(int pickupStatusFlag) {
		this.pickupStatusFlag = pickupStatusFlag;
	}
	public void setPickupStatusIndex(int pickupStatusIndex) {
		this.pickupStatusIndex = pickupStatusIndex;
	}
	/**
	 * Writes previousKmReading, which getPreviousKmReading, getPreviousReading and
	 * getBiPreviousReading return.
	 */
	public void setPreviousOdometer(String previousOdometer) {
		this.previousKmReading = previousOdometer;
	}
	public void setRegisteredMobile(String registeredMobile) {
		this.registeredMobile = registeredMobile;
	}
	/**
	 * Stores into serviceSourceType, the same field as setServiceSourceType, which
	 * getServiceSourceType returns.
	 */
	public void setRoSourceType(String roSourceType) {
		this.serviceSourceType = roSourceType;
	}
	public void setRoadTestAppointmentId(String roadTestAppointmentId) {
		this.roadTestAppointmentId = roadTestAppointmentId;
	}
	public void setRoadTestContactNo(String roadTestContactNo) {
		this.roadTestContactNo = roadTestContactNo;
	}
	public void setRoadTestFlag(String roadTestFlag) {
		roadTestDriveStatus = roadTestFlag;
	}
	public void setRoadTestPosition(int roadTestPosition) {
		this.roadTestPosition = roadTestPosition;
	}
	public void setRoadTestRemarks(String roadTestRemarks) {
		this.roadTestRemarks = roadTestRemarks;
	}
	public void setRoadTestVehicleNo(String roadTestVehicleNo) {
		this.roadTestVehicleNo = roadTestVehicleNo;
	}
	public void setSaleTypeCode(String saleTypeCode) {
		this.saleTypeCode = saleTypeCode;
	}
	public void setSaleTypeName(String saleTypeName) {
		this.saleTypeName = saleTypeName;
	}
	public void setSavedRoId(int savedRoId) {
		this.savedRoId = savedRoId;
	}
	public void setServiceCategoryName(String serviceCategoryName) {
		this.serviceCategoryName = serviceCategoryName;
	}
	public void setServiceRemarksOld(String serviceRemarksOld) {
		this.serviceRemarksOld = serviceRemarksOld;
	}
	public void setServiceTypeId(String serviceTypeId) {
		this.serviceTypeId = serviceTypeId;
	}
	public void setStandardCarExterior(String standardCarExterior) {
		this.standardCarExterior = standardCarExterior;
	}
	public void setStandardCarInterior(String standardCarInterior) {
		this.standardCarInterior = standardCarInterior;
	}
	public void setSynced(String synced) {
		this.synced = synced;
	}
	/**
	 * Writes appointmentTrnSk, the same field as setAppointmentTrnSk, so getAppointmentTrnSk
	 * returns the later of the two.
	 */
	public void setTransactionSk(String transactionSk) {
		this.appointmentTrnSk = transactionSk;
	}
	public void setUnderFiveThousandFlag(String underFiveThousandFlag) {
		this.underFiveThousandFlag = underFiveThousandFlag;
	}
	public void setUploaded(String uploaded) {
		this.uploaded = uploaded;
	}
	public void setVehicleBroughtByCode(String vehicleBroughtByCode) {
		this.vehicleBroughtBy = vehicleBroughtByCode;
	}
	public void setVehicleVariant(String vehicleVariant) {
		this.vinNo = vehicleVariant;
	}
	public void setWarrantyFlagOld(String warrantyFlagOld) {
		this.warrantyFlagOld = warrantyFlagOld;
	}
}
