/*
 * Mutable holder for a repair order's vehicle and owner header: registration, model, engine,
 * chassis, colour, owner, address and phone, each set individually. Model, engine and owner have
 * setters but no getters here, so they can be written yet not read back through this class. Any
 * field not set stays null.
 */
package app.booking;

public class RepairOrderHeader {

    private  String regNo;
    private String model;
    private  String engine;
    private  String chassis;
    private String color;
    private String owner;
    private String address;
    private String phone;

    /**
     * Returns null until setRegNo has been called.
     */
    public String getRegNo() {
        return regNo;
    }

    public String getChassis() {
        return chassis;
    }

    public String getColor() {
        return color;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
