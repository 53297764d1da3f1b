package app.booking;

/**
 * Contact holder whose fields all start null. Setters store values unchecked, null included. Only
 * contactValue can be read back through this class. It is independent of phoneNumber,
 * mobileNumber, emailAddress and the other number fields, and setting those does not update it.
 */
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
	 * Returns null until setContactValue has stored a value.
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
    


}
