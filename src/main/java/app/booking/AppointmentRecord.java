/*
 * Holds one service-booking entry as plain String, int and boolean fields, filled through setters
 * and read back through getters, with no checks on the values. Several setters store under a field
 * with another name, or write two fields at once. For example, setRegNumber fills both regNo and
 * vehicleNo, and setMode fills both appointmentType and bookingType, so either naming can be used
 * when mapping incoming data. A few methods derive display values. getDelayLabel turns a code into
 * text, isWalkIn and getAppointmentLabel compare appointmentType with ApiConfig.walkinType, and
 * getQueueNote returns an empty string in place of null. Every field is a String or a primitive,
 * so the Serializable marker lets instances go through Java serialization as they are.
 */
package app.booking;

import app.util.ApiConfig;
import java.io.Serializable;

/**
 * There is no constructor and no field initialiser, so every String starts null, every int 0 and
 * every boolean false. A getter returns null for anything its setter has not yet received, and
 * callers that format values must handle that themselves, except where getQueueNote does it for
 * them.
 */
public class AppointmentRecord implements Serializable {

    private String jobCardNo;
    private String jobCardDate;
    private String jobCardStatus;

    /**
     * advisorName is reached through two name pairs: getAdvisorName/setAdvisorName and
     * getServiceAdvisorName/setServiceAdvisorName. Both setters overwrite this one field, so the
     * most recent call decides what both getters return.
     */
    private String advisorName;
    private String advisorCode;
    private String technicianName;
    private String technicianCode;

    private String bayNo;
    private String slotStart;
    private String slotEnd;

    private String serviceDuration;
    private String expectedDelivery;
    private String actualDelivery;

    private String customerRemarks;
    private String internalRemarks;

    /**
     * Holds the raw code only. The readable text comes from getDelayLabel, which takes the code as
     * an argument instead of reading this field, so the label for this record is
     * getDelayLabel(getDelayCode()). While unset the code is 0, which labels as the empty string.
     */
    private int delayCode;
    private String lateReason;

    private String reminderDate;
    /**
     * isWalkIn and getAppointmentLabel both call equals on this field, so it must be non-null
     * before either runs. It is written by setAppointmentType, and also by setMode, which puts the
     * same value into bookingType.
     */
    private String appointmentType;
    private String confirmationStatus;

    private String pickupLocation;
    private String dropLocation;
    private String bookingSource;
    private String bookingChannel;

    private String appointmentNote;
    private String vehicleNote;
    private String partsNote;
    private String slotNote;

    private String appointmentId;
    private String estimatedCost;
    private String actualCost;
    private String paymentNote;

    private boolean checkedIn;
    private int queueNumber;
    /**
     * May hold null, either because it was never set or because setQueueNote(null) stored it.
     * getQueueNote turns that into an empty string for callers.
     */
    private String queueNote;

    private String promisedTime;
    private String reportedTime;

    private String walkInNote;
	private String customerName;
	/**
	 * Written by setVehicleNo and by setRegNumber, and read by both getVehicleNo and
	 * getVehicleNumber, so those two getters always return the same value.
	 */
	private String vehicleNo;
	private String serviceNote;
	private String ownerPhone;
	private String ownerEmail;
	private String driverNo;
	private String startTime;
	private String endTime;
	private String status;
	private String cancelReason;
	private String rescheduleReason;
	private String reviewNote;
	private String feedback;
	private String comments;
	

	public String getAppointmentId() {
		return appointmentId;
	}
	public void setTechnicianCode(String technicianCode) {
		this.technicianCode = technicianCode;
	}
	public String getPickupLocation() {
		return pickupLocation;
	}
	public void setSlotStart(String slotStart) {
		this.slotStart = slotStart;
	}
	public String getVehicleNo() {
		return vehicleNo;
	}
	public void setAppointmentId(String appointmentId) {
		this.appointmentId = appointmentId;
	}
	public String getAppointmentType() {
		return appointmentType;
	}
	public void setPickupLocation(String pickupLocation) {
		this.pickupLocation = pickupLocation;
	}
	public String getSlotEnd() {
		return slotEnd;
	}
	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}
	public String getBayNo() {
		return bayNo;
	}
	public void setAppointmentType(String appointmentType) {
		this.appointmentType = appointmentType;
	}
	/**
	 * Returns 0 until setDelayCode is called. getDelayLabel's switch has no case for 0, so an
	 * unset code labels as the empty string.
	 */
	public int getDelayCode() {
		return delayCode;
	}
	public void setSlotEnd(String slotEnd) {
		this.slotEnd = slotEnd;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setBayNo(String bayNo) {
		this.bayNo = bayNo;
	}
	public String getActualCost() {
		return actualCost;
	}
	public void setDelayCode(int delayCode) {
		this.delayCode = delayCode;
	}
	public String getJobCardNo() {
		return jobCardNo;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getAppointmentNote() {
		return appointmentNote;
	}
	public void setActualCost(String actualCost) {
		this.actualCost = actualCost;
	}
	public String getBookingSource() {
		return bookingSource;
	}
	public void setJobCardNo(String jobCardNo) {
		this.jobCardNo = jobCardNo;
	}
	public void setAppointmentNote(String appointmentNote) {
		this.appointmentNote = appointmentNote;
	}
	public String getJobCardDate() {
		return jobCardDate;
	}
	public void setBookingSource(String bookingSource) {
		this.bookingSource = bookingSource;
	}
	public String getJobCardStatus() {
		return jobCardStatus;
	}
	public void setJobCardDate(String jobCardDate) {
		this.jobCardDate = jobCardDate;
	}
	public String getComments() {
		return comments;
	}
	public void setJobCardStatus(String jobCardStatus) {
		this.jobCardStatus = jobCardStatus;
	}
	public String getBookingChannel() {
		return bookingChannel;
	}
	public void setBookingChannel(String bookingChannel) {
		this.bookingChannel = bookingChannel;
	}
	public String getPaymentNote() {
		return paymentNote;
	}
	public String getReviewNote() {
		return reviewNote;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getDropLocation() {
		return dropLocation;
	}
	public void setPaymentNote(String paymentNote) {
		this.paymentNote = paymentNote;
	}
	public void setReviewNote(String reviewNote) {
		this.reviewNote = reviewNote;
	}
	public String getServiceNote() {
		return serviceNote;
	}
	public void setDropLocation(String dropLocation) {
		this.dropLocation = dropLocation;
	}
	public String getFeedback() {
		return feedback;
	}
	public void setServiceNote(String serviceNote) {
		this.serviceNote = serviceNote;
	}
	public String getServiceDuration() {
		return serviceDuration;
	}
	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}
	public String getExpectedDelivery() {
		return expectedDelivery;
	}
	public void setServiceDuration(String serviceDuration) {
		this.serviceDuration = serviceDuration;
	}
	public String getInternalRemarks() {
		return internalRemarks;
	}
	public void setExpectedDelivery(String expectedDelivery) {
		this.expectedDelivery = expectedDelivery;
	}
	public String getActualDelivery() {
		return actualDelivery;
	}
	public void setInternalRemarks(String internalRemarks) {
		this.internalRemarks = internalRemarks;
	}
	/**
	 * Picks a fixed label by switch: 1 gives "Before Time", 2 gives "On Time", and 3 and 4 give
	 * the two delay bands split at 15 minutes. Every other value, including 0 and negatives, falls
	 * to default and yields "". Only the argument decides the result, never this record's
	 * delayCode, so the same call returns the same text on any record.
	 */
	public String getDelayLabel(int delayCode) {
        switch (delayCode) {
            case 1: return "Before Time";
            case 2: return "On Time";
            case 3: return "Delay < 15min";
            case 4: return "Delay > 15min";
            default: return "";
        }
	}
	public boolean isCheckedIn() {
		return checkedIn;
	}
	public void setActualDelivery(String actualDelivery) {
		this.actualDelivery = actualDelivery;
	}
	public String getReportedTime() {
		return reportedTime;
	}
	/**
	 * Tests appointmentType.equals(ApiConfig.walkinType), which is an exact, case-sensitive match.
	 * If appointmentType is still null the call throws NullPointerException, so setAppointmentType
	 * or setMode must run first. A null walkinType simply makes the result false.
	 */
	public boolean isWalkIn() {
        return (this.appointmentType.equals(ApiConfig.walkinType));
    }
    public void setCustomerRemarks(String customerRemarks) {
		this.customerRemarks = customerRemarks;
	}
	public String getCustomerRemarks() {
		return customerRemarks;
	}
    /**
     * Chooses the caption prefix with the same comparison as isWalkIn, so it has the same need for
     * a non-null appointmentType. After setMode(ApiConfig.walkinType) it yields "Walk in at:";
     * after setMode with any other value it yields "Appointment on:".
     */
    public String getAppointmentLabel() {
        return (this.appointmentType.equals(ApiConfig.walkinType))? "Walk in at:":"Appointment on:";
    }
	public void setReportedTime(String reportedTime) {
		this.reportedTime = reportedTime;
	}
	public String getPromisedTime() {
		return promisedTime;
	}
	public void setPromisedTime(String promisedTime) {
		this.promisedTime = promisedTime;
	}
	public int getQueueNumber() {
		return queueNumber;
	}
	/**
	 * Repeated calls leave checkedIn true, and no other method assigns checkedIn. Once called,
	 * isCheckedIn reports true for the rest of this object's life.
	 */
	public void markCheckedIn() {
        this.checkedIn = true;
    }
	/**
	 * A note that is null, whether never set or set to null, comes back as "", so displaying or
	 * concatenating it never prints the word null. A non-null note, even an empty one, is returned
	 * exactly as stored.
	 */
	public String getQueueNote() {
		return (queueNote==null)? "": queueNote;
	}
	public void setQueueNumber(int queueNumber) {
		this.queueNumber = queueNumber;
	}
	public String getStatus() {
		return status;
	}
	public void setWalkInNote(String walkInNote) {
		this.walkInNote = walkInNote;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setQueueNote(String queueNote) {
		this.queueNote = queueNote;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getOwnerPhone() {
		return ownerPhone;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getOwnerEmail() {
		return ownerEmail;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getDriverNo() {
		return driverNo;
	}
	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}
	public String getConfirmationStatus() {
		return confirmationStatus;
	}
	public void setOwnerEmail(String ownerEmail) {
		this.ownerEmail = ownerEmail;
	}
	public String getLateReason() {
		return lateReason;
	}
	public void setDriverNo(String driverNo) {
		this.driverNo = driverNo;
	}
	public String getReminderDate() {
		return reminderDate;
	}
	public void setConfirmationStatus(String confirmationStatus) {
		this.confirmationStatus = confirmationStatus;
	}
	public String getCancelReason() {
		return cancelReason;
	}
	public void setLateReason(String lateReason) {
		this.lateReason = lateReason;
	}
	public String getRescheduleReason() {
		return rescheduleReason;
	}
	public void setReminderDate(String reminderDate) {
		this.reminderDate = reminderDate;
	}
	public String getEstimatedCost() {
		return estimatedCost;
	}
	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}
	public String getAdvisorName() {
		return advisorName;
	}
	public void setRescheduleReason(String rescheduleReason) {
		this.rescheduleReason = rescheduleReason;
	}
	public String getSlotNote() {
		return slotNote;
	}
	public void setEstimatedCost(String estimatedCost) {
		this.estimatedCost = estimatedCost;
	}
	public String getVehicleNote() {
		return vehicleNote;
	}
	public void setAdvisorName(String advisorName) {
		this.advisorName = advisorName;
	}
	public String getAdvisorCode() {
		return advisorCode;
	}
	public void setSlotNote(String slotNote) {
		this.slotNote = slotNote;
	}
	public String getTechnicianName() {
		return technicianName;
	}
	public void setVehicleNote(String vehicleNote) {
		this.vehicleNote = vehicleNote;
	}
	public String getPartsNote() {
		return partsNote;
	}
	public void setAdvisorCode(String advisorCode) {
		this.advisorCode = advisorCode;
	}
	public String getTechnicianCode() {
		return technicianCode;
	}
	public void setTechnicianName(String technicianName) {
		this.technicianName = technicianName;
	}
	public String getSlotStart() {
		return slotStart;
	}
	public void setPartsNote(String partsNote) {
		this.partsNote = partsNote;
	}
    
	/**
	 * Like the fields above, these start null, 0 or false. Several are written only by a setter
	 * with a different name: headerTitle by setDayLabel, entryDate by setInDateTime, sortOrder by
	 * setDayOrder. Searching for a setter named after the field will not find it.
	 */
	private String address;
	private String advisorId;
	/**
	 * Written together with appointmentDateTime by setAppointmentForDate, and alone by
	 * setAppointmentDate. After a later setAppointmentDate, the two fields can hold different
	 * text.
	 */
	private String appointmentDate;
	private String appointmentDateTime;
	private String appointmentStatus;
	private String appointmentTime;
	private String bookingDate;
	/**
	 * Has no setter of its own. setMode fills it with the same value it puts into appointmentType.
	 */
	private String bookingType;
	private String carImage;
	private String chassisNo;
	private String city;
	private String colour;
	private String contactNumber;
	private String contactPerson;
	private String createdBy;
	private String creationDate;
	private String customerId;
	private String dealerCode;
	private String dealerToken;
	private String dropAddress;
	private String dropCharges;
	private String dropDate;
	private String dropDateRaw;
	private String dropDriverStatus;
	private String dropRequired;
	private String dropSlot;
	private String dropStatus;
	private String dropTime;
	private String dropToTime;
	private String dropType;
	private String emailId;
	private String engineNo;
	private String entryDate;
	private String headerTitle;
	private String keyTag;
	private String locationCode;
	private String mobileNo;
	private String modelCode;
	private String modelDescription;
	private String modelGroupCode;
	private String modelName;
	private String modelType;
	private String odometerReading;
	private String orderNo;
	private String pcId;
	private String pcStatus;
	private String pickUpDriverStatus;
	private String pickupAddress;
	private String pickupDate;
	private String pickupRate;
	private String pickupRequired;
	private String pickupSlot;
	private String pickupStatus;
	private String pickupTime;
	private String pickupToTime;
	private String pickupType;
	private String primaryMobile;
	/**
	 * Set alone by setRegNo, or together with vehicleNo by setRegNumber. Only setRegNumber keeps
	 * getRegNo and getVehicleNo in step.
	 */
	private String regNo;
	private String remarks;
	private String saleDate;
	private String secondaryMobile;
	private String serialNo;
	/**
	 * One field behind two getters, getTransactionSk and getServiceAppointmentKey, and two
	 * setters, setAppointmentTransactionKey and setServiceAppointmentKey. Whichever setter ran
	 * last decides what both getters return.
	 */
	private String transactionSk;
	private String serviceCategory;
	private String serviceSource;
	private String serviceType;
	private String sortOrder;
	private String source;
	private String state;
	private int statusCode;
	private String variant;
	private String vehicleCategory;
	private String warrantyStatus;
	/**
	 * Assigned only by markAsHeader, and only to true. Once a record is marked, isHeader keeps
	 * returning true; records never marked report false.
	 */
	private boolean header;
	private boolean statusHidden;
	private String appointmentCreationTime;
	private String appointmentForDate;
	private String appointmentSource;
	private String callReceivedDate;
	private String customerCode;
	private String customerVerbatim;
	private String dayLabel;
	private int dayOrder;
	private String dropRate;
	private String familyCode;
	private String fuelType;
	private String id;
	private String inDateTime;
	private String mode;
	private String modelImage;
	private String parentGroup;
	private String sgOdometer;
	private String userCode;
	private String userMobileNumber;
	private String userName;
	private String userResMobileNumber;
	private int vehArrivalStatusCode;
	private String vehArrivalStatusName;
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAdvisorId() {
		return advisorId;
	}
	public void setAdvisorId(String advisorId) {
		this.advisorId = advisorId;
	}
	public String getAppointmentDate() {
		return appointmentDate;
	}
	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}
	public String getAppointmentDateTime() {
		return appointmentDateTime;
	}
	public void setAppointmentDateTime(String appointmentDateTime) {
		this.appointmentDateTime = appointmentDateTime;
	}
	public String getAppointmentStatus() {
		return appointmentStatus;
	}
	public String getAppointmentTime() {
		return appointmentTime;
	}
	public void setAppointmentTime(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}
	public String getBookingDate() {
		return bookingDate;
	}
	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}
	public String getBookingType() {
		return bookingType;
	}
	public String getCarImage() {
		return carImage;
	}
	public String getChassisNo() {
		return chassisNo;
	}
	public void setChassisNo(String chassisNo) {
		this.chassisNo = chassisNo;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getColour() {
		return colour;
	}
	public void setColour(String colour) {
		this.colour = colour;
	}
	public String getContactNumber() {
		return contactNumber;
	}
	/**
	 * The only writer of contactNumber, the field getContactNumber reads. The setter's name
	 * differs from the field, so there is no setContactNumber to look for.
	 */
	public void setContactMobileNumber(String contactMobileNumber) {
		contactNumber = contactMobileNumber;
	}
	public String getContactPerson() {
		return contactPerson;
	}
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	public String getCreationDate() {
		return creationDate;
	}
	/**
	 * Stores into creationDate, which getCreationDate returns. The creation time is kept apart in
	 * appointmentCreationTime through setAppointmentCreationTime.
	 */
	public void setAppointmentCreationDate(String appointmentCreationDate) {
		creationDate = appointmentCreationDate;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getDealerCode() {
		return dealerCode;
	}
	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}
	public String getDealerToken() {
		return dealerToken;
	}
	public String getDropAddress() {
		return dropAddress;
	}
	public String getDropCharges() {
		return dropCharges;
	}
	public String getDropDate() {
		return dropDate;
	}
	public void setDropDate(String dropDate) {
		this.dropDate = dropDate;
	}
	public String getDropDateRaw() {
		return dropDateRaw;
	}
	public String getDropDriverStatus() {
		return dropDriverStatus;
	}
	public void setDropDriverStatus(String dropDriverStatus) {
		this.dropDriverStatus = dropDriverStatus;
	}
	public String getDropRequired() {
		return dropRequired;
	}
	public String getDropSlot() {
		return dropSlot;
	}
	public String getDropStatus() {
		return dropStatus;
	}
	public String getDropTime() {
		return dropTime;
	}
	public void setDropTime(String dropTime) {
		this.dropTime = dropTime;
	}
	public String getDropToTime() {
		return dropToTime;
	}
	public void setDropToTime(String dropToTime) {
		this.dropToTime = dropToTime;
	}
	public String getDropType() {
		return dropType;
	}
	public void setDropType(String dropType) {
		this.dropType = dropType;
	}
	public String getEmailId() {
		return emailId;
	}
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
	public String getEngineNo() {
		return engineNo;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	public String getEntryDate() {
		return entryDate;
	}
	public String getHeaderTitle() {
		return headerTitle;
	}
	public String getKeyTag() {
		return keyTag;
	}
	public void setKeyTag(String keyTag) {
		this.keyTag = keyTag;
	}
	public String getLocationCode() {
		return locationCode;
	}
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public String getModelCode() {
		return modelCode;
	}
	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}
	public String getModelDescription() {
		return modelDescription;
	}
	public void setModelDescription(String modelDescription) {
		this.modelDescription = modelDescription;
	}
	public String getModelGroupCode() {
		return modelGroupCode;
	}
	public void setModelGroupCode(String modelGroupCode) {
		this.modelGroupCode = modelGroupCode;
	}
	public String getModelName() {
		return modelName;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public String getModelType() {
		return modelType;
	}
	public String getOdometerReading() {
		return odometerReading;
	}
	public void setOdometerReading(String odometerReading) {
		this.odometerReading = odometerReading;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getPcId() {
		return pcId;
	}
	public void setPcId(String pcId) {
		this.pcId = pcId;
	}
	public String getPcStatus() {
		return pcStatus;
	}
	public void setPcStatus(String pcStatus) {
		this.pcStatus = pcStatus;
	}
	public String getPickUpDriverStatus() {
		return pickUpDriverStatus;
	}
	/**
	 * Writes pickUpDriverStatus, which getPickUpDriverStatus reads. The setter spells the word
	 * with a lower-case u and the getter with an upper-case U, so tools that pair accessors by
	 * exact JavaBeans property name see two different properties, even though both use one field.
	 */
	public void setPickupDriverStatus(String pickupDriverStatus) {
		pickUpDriverStatus = pickupDriverStatus;
	}
	public String getPickupAddress() {
		return pickupAddress;
	}
	public void setPickupAddress(String pickupAddress) {
		this.pickupAddress = pickupAddress;
	}
	public String getPickupDate() {
		return pickupDate;
	}
	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}
	public String getPickupRate() {
		return pickupRate;
	}
	public void setPickupRate(String pickupRate) {
		this.pickupRate = pickupRate;
	}
	public String getPickupRequired() {
		return pickupRequired;
	}
	public void setPickupRequired(String pickupRequired) {
		this.pickupRequired = pickupRequired;
	}
	public String getPickupSlot() {
		return pickupSlot;
	}
	public String getPickupStatus() {
		return pickupStatus;
	}
	public String getPickupTime() {
		return pickupTime;
	}
	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}
	public String getPickupToTime() {
		return pickupToTime;
	}
	public void setPickupToTime(String pickupToTime) {
		this.pickupToTime = pickupToTime;
	}
	public String getPickupType() {
		return pickupType;
	}
	public void setPickupType(String pickupType) {
		this.pickupType = pickupType;
	}
	public String getPrimaryMobile() {
		return primaryMobile;
	}
	public String getRegNo() {
		return regNo;
	}
	public void setRegNo(String regNo) {
		this.regNo = regNo;
	}
	/**
	 * A chained assignment puts the same string into regNo and vehicleNo. getRegNo, getVehicleNo
	 * and getVehicleNumber then all return it until one of the two fields is set again on its own.
	 */
	public void setRegNumber(String regNumber) {
		regNo = vehicleNo = regNumber;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getSaleDate() {
		return saleDate;
	}
	public void setSaleDate(String saleDate) {
		this.saleDate = saleDate;
	}
	public String getSecondaryMobile() {
		return secondaryMobile;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public String getServiceAdvisorName() {
		return advisorName;
	}
	public void setServiceAdvisorName(String serviceAdvisorName) {
		advisorName = serviceAdvisorName;
	}
	public String getServiceAppointmentKey() {
		return transactionSk;
	}
	public String getTransactionSk() {
		return transactionSk;
	}
	public void setAppointmentTransactionKey(String appointmentTransactionKey) {
		transactionSk = appointmentTransactionKey;
	}
	public void setServiceAppointmentKey(String serviceAppointmentKey) {
		transactionSk = serviceAppointmentKey;
	}
	public String getServiceCategory() {
		return serviceCategory;
	}
	public void setServiceCategory(String serviceCategory) {
		this.serviceCategory = serviceCategory;
	}
	public String getServiceSource() {
		return serviceSource;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getSortOrder() {
		return sortOrder;
	}
	public String getSource() {
		return source;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public int getStatusCode() {
		return statusCode;
	}
	public String getVariant() {
		return variant;
	}
	public void setVariant(String variant) {
		this.variant = variant;
	}
	public String getVehicleCategory() {
		return vehicleCategory;
	}
	public void setVehicleCategory(String vehicleCategory) {
		this.vehicleCategory = vehicleCategory;
	}
	public String getVehicleNumber() {
		return vehicleNo;
	}
	public String getWarrantyStatus() {
		return warrantyStatus;
	}
	public void setWarrantyStatus(String warrantyStatus) {
		this.warrantyStatus = warrantyStatus;
	}
	public boolean isHeader() {
		return header;
	}
	public boolean isStatusHidden() {
		return statusHidden;
	}
	public void setAppointmentCreationTime(String appointmentCreationTime) {
		this.appointmentCreationTime = appointmentCreationTime;
	}
	/**
	 * Puts the same text into appointmentDate and appointmentDateTime without parsing it, so both
	 * getters return exactly what was passed. A later setAppointmentDate or setAppointmentDateTime
	 * changes only its own field.
	 */
	public void setAppointmentForDate(String appointmentForDate) {
		appointmentDate = appointmentDateTime = appointmentForDate;
	}
	/**
	 * Stores into source, which getSource returns. serviceSource is a separate field and this
	 * setter leaves it unchanged.
	 */
	public void setAppointmentSource(String appointmentSource) {
		source = appointmentSource;
	}
	public void setCallReceivedDate(String callReceivedDate) {
		this.callReceivedDate = callReceivedDate;
	}
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}
	public void setCustomerVerbatim(String customerVerbatim) {
		this.customerVerbatim = customerVerbatim;
	}
	/**
	 * Stores the label as headerTitle, the value getHeaderTitle returns. No other method in the
	 * class writes headerTitle.
	 */
	public void setDayLabel(String dayLabel) {
		headerTitle = dayLabel;
	}
	/**
	 * String.valueOf converts the number before it is stored in sortOrder, so 3 becomes "3" and -1
	 * becomes "-1". getSortOrder returns that text, and comparing such strings as text puts "10"
	 * before "9".
	 */
	public void setDayOrder(int dayOrder) {
		sortOrder = String.valueOf(dayOrder);
	}
	public void setDropRate(String dropRate) {
		this.dropRate = dropRate;
	}
	public void setFamilyCode(String familyCode) {
		this.familyCode = familyCode;
	}
	public String getFuelType() {
		return fuelType;
	}
	public void setFuelType(String fuelType) {
		this.fuelType = fuelType;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Stores the value as entryDate, the field getEntryDate returns, without parsing or
	 * reformatting it.
	 */
	public void setInDateTime(String inDateTime) {
		entryDate = inDateTime;
	}
	/**
	 * Fills appointmentType and bookingType with the same value. isWalkIn and getAppointmentLabel
	 * read appointmentType, so calling this first is one way to make those methods safe to call.
	 */
	public void setMode(String mode) {
		appointmentType = bookingType = mode;
	}
	public void setModelImage(String modelImage) {
		this.modelImage = modelImage;
	}
	public void setParentGroup(String parentGroup) {
		this.parentGroup = parentGroup;
	}
	public void setSgOdometer(String sgOdometer) {
		this.sgOdometer = sgOdometer;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	/**
	 * Stores into primaryMobile, which getPrimaryMobile reads. setUserResMobileNumber does the
	 * same for secondaryMobile.
	 */
	public void setUserMobileNumber(String userMobileNumber) {
		primaryMobile = userMobileNumber;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserResMobileNumber(String userResMobileNumber) {
		secondaryMobile = userResMobileNumber;
	}
	public void setVehArrivalStatusCode(int vehArrivalStatusCode) {
		this.vehArrivalStatusCode = vehArrivalStatusCode;
	}
	public void setVehArrivalStatusName(String vehArrivalStatusName) {
		this.vehArrivalStatusName = vehArrivalStatusName;
	}
	public void markAsHeader() {
		this.header = true;
	}
}
