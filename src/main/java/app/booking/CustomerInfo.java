/*
 * Mutable holder for one customer's code, name, contact and an integer count, filled through
 * setters and read through getters; customerCode can be set but has no getter here.
 */
package app.booking;

public class CustomerInfo {

    private String customerCode;
    private String customerName;
    private String contact;
    /**
     * Stays 0 until setCount is called.
     */
    private int count;

    public String getCustomerName() {
        return customerName;
    }

    public String getContact() {
        return contact;
    }

    public int getCount() {
        return count;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
