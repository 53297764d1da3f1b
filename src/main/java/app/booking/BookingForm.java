package app.booking;

/**
 * Mutable holder for one booking's form state. Every String field except engineNo starts as an
 * empty string, and every int field starts at 0. So on an untouched form the getters return "" or
 * 0, never null, apart from getEngineNo. Setters store the argument as given, with no checks or
 * trimming. A caller that passes null gets null back from the matching getter.
 */
public class BookingForm {
	/**
	 * Has no initializer, so it reads 0 until setBookingId is called. That is the same value as an
	 * id explicitly set to 0.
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
    /**
     * Held as text exactly as supplied. Nothing in this class checks that it is numeric.
     */
    private String odometerReading = "";
    /**
     * setFuelLevel applies no range check, so any int is stored, negative ones included.
     */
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
    private int pickupType = 0;
    private String pickupDate = "";
    private int deliveryType = 0;
    private String deliveryAddress = "";
    private String deliveryRemark = "";
    private String deliveryCode = "";
    /**
     * priority and priorityLevel are separate fields. Setting one leaves the other unchanged.
     */
    private int priority = 0;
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
     * The only String field without an initializer, so it stays null until setEngineNo is called.
     * It is independent of ownerEngineNumber.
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
    /**
     * Amounts are kept as Strings and no arithmetic is done here. netAmount is not derived from
     * grossAmount, taxAmount or discountAmount. discountAmount and discountPercent are also set
     * independently, so the caller keeps them consistent.
     */
    private String discountAmount = "";
    private String taxCode = "";
    private String taxAmount = "";
    private String netAmount = "";
    private String grossAmount = "";
    /**
     * Stored only. No rounding is applied to the amount fields by this class.
     */
    private int roundingDigits = 0;
    /**
     * chassisNumber (String), chassisNo (int) and chassisNoCopy (String) are three independent
     * fields. No setter updates the others.
     */
    private String chassisNumber = "";
    private String discountPercent = "";
    private int chassisNo = 0;
    private String vehicleCode = "";
    private String pndDriverCode = "";
    private int freeServiceKm = 0;
    private String savedServiceTypeIndex = "";
    private String jobCategoryIndex = "";
    /**
     * Flags here are plain text, not booleans. No conversion or validation is done on them.
     */
    private String warrantyFlag = "";
    private int serviceRemarks = 0;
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
     * Unlike the other dates in this class, this one is an int. 0 is both the initial value and a
     * storable value. It is independent of deliveryNoteDate.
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
    /**
     * An int rather than a boolean, so any int can be stored.
     */
    private int isPreConsultancy = 0;
    private String pcId = "";
    private String pcStatusValue = "";
    private String vehicleImageUrl = "";
    private String pcStatusCode = "";
    private String campaignDialog = "";
    private String gramveerDialog = "";
    private String vehicleModelName = "";
    /**
     * vehicleBroughtByName and vehicleBroughtByNames are separate fields. Setting one does not
     * change the other.
     */
    private String vehicleBroughtByName = "";
    private String vehicleBroughtByNames = "";
    /**
     * Each of these is a single String. This class does not split or parse them.
     */
    private String customerTaxTypeLabels = "";
    private String serviceCategoryLabels = "";
    private String jobCategoryLabels = "";
    private String saleTypeLabels = "";
    private String campaignLabels = "";
    private String customerTaxTypeItems = "";
    
    public String getServiceTypeCode() {
		return serviceTypeCode;
	}
	/**
	 * Returns an int, 0 until setDeliveryDate is called.
	 */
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
	public int getPriority() {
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
	public int getChassisNo() {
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
	public void setPickupType(int pickupType) {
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
	public String getJobCategoryIndex() {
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
	public int getServiceRemarks() {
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
	/**
	 * Can return null, unlike the other String getters here, if setEngineNo was never called.
	 */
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
	public void setPriority(int priority) {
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
	public void setChassisNo(int chassisNo) {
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
	public int getPickupType() {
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
	public void setJobCategoryIndex(String jobCategoryIndex) {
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
	public void setServiceRemarks(int serviceRemarks) {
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
}
