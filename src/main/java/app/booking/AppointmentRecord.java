package app.booking;

import app.util.ApiConfig;
import java.io.Serializable;

/**
 * Serializable record of one appointment. All String fields start null, ints start at 0 and
 * checkedIn starts false. Only getQueueNote substitutes "" for null. Every field is a String, int
 * or boolean, so default serialization covers the whole object.
 */
public class AppointmentRecord implements Serializable {

    private String jobCardNo;
    private String jobCardDate;
    private String jobCardStatus;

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
     * 0 until set. getDelayLabel gives "" for 0 and for any code outside 1 to 4.
     */
    private int delayCode;
    private String lateReason;

    private String reminderDate;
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

    /**
     * Starts false, and markCheckedIn is the only method here that changes it.
     */
    private boolean checkedIn;
    /**
     * 0 until setQueueNumber is called.
     */
    private int queueNumber;
    private String queueNote;

    private String promisedTime;
    private String reportedTime;

    private String walkInNote;
	private String customerName;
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
	 * Maps the argument, not the stored field, because the parameter shadows delayCode. To label
	 * this record, pass getDelayCode(). Codes 1 to 4 map to fixed labels, for example 3 gives
	 * "Delay < 15min". Any other value, including 0 and negatives, gives "".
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
	 * Precondition: appointmentType must be set. It starts null and equals is called on it, so an
	 * unset type throws NullPointerException. The match against ApiConfig.walkinType is exact and
	 * case-sensitive.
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
     * Same test and same null precondition as isWalkIn. Keep the two in step so the label always
     * agrees with the flag.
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
	 * One-way: no method in this class sets checkedIn back to false.
	 */
	public void markCheckedIn() {
        this.checkedIn = true;
    }
	/**
	 * Returns "" instead of null when no note was set or null was stored, so callers can display
	 * or concatenate it without a null check.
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
    
}
