/*
 * A plain holder for one service entry: part number, type, count, date, center, note and chassis
 * number, each with a getter and setter. The serviceId can be set but has no getter.
 */
package app.customer;

public class ServiceInfo {

    private int serviceId;
    private String partNumber;
    private String serviceType;
    /**
     * An int that defaults to 0, so an unset count reads as 0.
     */
    private int serviceCount;
    /**
     * The date is kept as the text given; nothing here parses it or checks its format.
     */
    private String serviceDate;
    private String serviceCenter;
    private String serviceNote;

    public String getPartNumber() {
        return partNumber;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getServiceCenter() {
        return serviceCenter;
    }

    public String getServiceNote() {
        return serviceNote;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setServiceCenter(String serviceCenter) {
        this.serviceCenter = serviceCenter;
    }

    public void setServiceNote(String serviceNote) {
        this.serviceNote = serviceNote;
    }

    /**
     * Declared after the methods; it starts null like the other String fields.
     */
    private String chassisNo;

    public String getChassisNo() {
        return chassisNo;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }
}
