/*
 * Carries one customer's contact details along with a dealer code, an int status and a service
 * count, each set through its own setter with no checks.
 */
package app.vehicle.model;

public class CustomerRecord {
	private int status;
	private String customerName;
	private String dealerCode;
	private String phoneNumber;
	private String emailAddress;
	private String address;
	/**
	 * status and serviceCount are primitive ints, so they read 0 until set.
	 */
	private int serviceCount;
    public String getDealerCode() {
        return dealerCode;
    }
    public String getCustomerName() {
        return customerName;
    }
  
   
    public int getServiceCount() {
        return serviceCount;
    }
    public String getPhoneNumber() {
        return phoneNumber;
    }
    public String getEmailAddress() {
        return emailAddress;
    }
    public String getAddress() {
        return address;
    }
	public void setStatus(int status) {
		this.status=status;
		
	}
	
    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }
	public void setCustomerName(String customerName) {
		this.customerName=customerName;
		
	}
	/**
	 * Stores the int as given, negatives included; since it takes an int, any conversion from text
	 * has to happen before this call.
	 */
	public void setServiceCount(int parseInt) {
		this.serviceCount=parseInt;
		
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber=phoneNumber;
		
	}
	
	public void setEmailAddress(String emailAddress) {
		this.emailAddress=emailAddress;
		
	}
	
	public void setAddress(String address) {
		this.address=address;
		
	}
}
