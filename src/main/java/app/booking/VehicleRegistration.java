/*
 * Plain holder of registration values: each setter stores its argument unchanged and each getter
 * returns the last stored value.
 */
package app.booking;

/**
 * A vehicle registration
 */
public class VehicleRegistration {

    /**
     * The String fields start as null, so their getters return null until they are set.
     */
    private String name;
    private String address;
    private String city;
    private String zip;
    private String make;
    private String model;
    private String color;
    private String plate;
    /**
     * Stored exactly as given; no length or character check is made.
     */
    private String vin;
    private String owner;
    /**
     * weight is a primitive float, so getWeight returns 0.0 rather than null before setWeight is
     * called.
     */
    private float weight;
    private String notes;

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public String getPlate() {
        return plate;
    }

    public String getAddress() {
        return address;
    }

    public float getWeight() {
        return weight;
    }

    public String getMake() {
        return make;
    }

    public String getNotes() {
        return notes;
    }

    public String getModel() {
        return model;
    }

    public String getVin() {
        return vin;
    }

    public String getColor() {
        return color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
