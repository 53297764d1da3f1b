/*
 * Stores contact fields, plus a second group of coupon, enrollment and document fields, as
 * Strings, each filled by its own setter with a plain assignment. There is no constructor or
 * initialiser, so every field starts null. setContactValue is the one setter whose value this
 * class hands back, through getContactValue.
 */
package app.booking;

public class ContactDetails {
    private String contactLabel;
    private String phoneNumber;
    private String mobileNumber;
    private String faxNumber;
    private String emailAddress;
    private String contactValue;
    private String whatsappNumber;
    private String landlineNumber;
    private String officeNumber;
    private String extension;
    private String preferredMode;
    private String salutation;
    private String firstName;
    private String lastName;
    private String middleName;
    private String nickName;
    private String referenceNo;
	/**
	 * Returns null until setContactValue runs. Passing null to setContactValue puts it back in
	 * that state.
	 */
	public String getContactValue() {
		return contactValue;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public void setContactValue(String contactValue) {
		this.contactValue = contactValue;
	}
	public void setOfficeNumber(String officeNumber) {
		this.officeNumber = officeNumber;
	}
	public void setLandlineNumber(String landlineNumber) {
		this.landlineNumber = landlineNumber;
	}
	public void setWhatsappNumber(String whatsappNumber) {
		this.whatsappNumber = whatsappNumber;
	}
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}
	public void setSalutation(String salutation) {
		this.salutation = salutation;
	}
	public void setPreferredMode(String preferredMode) {
		this.preferredMode = preferredMode;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public void setContactLabel(String contactLabel) {
		this.contactLabel = contactLabel;
	}
    


	/**
	 * Second group of fields, written through the setters below. Like the first group they start
	 * null, and setters store whatever is passed, null included.
	 */
	private String authManagerEmployeeCode;
	private String complimentReason;
	private String couponAmount;
	private String couponNumber;
	private String discountType;
	private String docNumber;
	private String docType;
	/**
	 * Separate from emailAddress: setEmailId and setEmailAddress fill different fields, so setting
	 * one leaves the other unchanged.
	 */
	private String emailId;
	private String enrolledByEmployeeCode;
	private String enrollmentDate;
	private String enrollmentNumber;
	private String labourCode;
	private String labourGroup;
	private String locationCode;
	private String redeemedAmount;
	private String registrationHeaderKey;
	private String registrationNumber;
	public void setAuthManagerEmployeeCode(String authManagerEmployeeCode) {
		this.authManagerEmployeeCode = authManagerEmployeeCode;
	}
	public void setComplimentReason(String complimentReason) {
		this.complimentReason = complimentReason;
	}
	public void setCouponAmount(String couponAmount) {
		this.couponAmount = couponAmount;
	}
	public void setCouponNumber(String couponNumber) {
		this.couponNumber = couponNumber;
	}
	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}
	public void setDocNumber(String docNumber) {
		this.docNumber = docNumber;
	}
	public void setDocType(String docType) {
		this.docType = docType;
	}
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
	public void setEnrolledByEmployeeCode(String enrolledByEmployeeCode) {
		this.enrolledByEmployeeCode = enrolledByEmployeeCode;
	}
	public void setEnrollmentDate(String enrollmentDate) {
		this.enrollmentDate = enrollmentDate;
	}
	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}
	public void setLabourCode(String labourCode) {
		this.labourCode = labourCode;
	}
	public void setLabourGroup(String labourGroup) {
		this.labourGroup = labourGroup;
	}
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	public void setRedeemedAmount(String redeemedAmount) {
		this.redeemedAmount = redeemedAmount;
	}
	public void setRegistrationHeaderKey(String registrationHeaderKey) {
		this.registrationHeaderKey = registrationHeaderKey;
	}
	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}
}
