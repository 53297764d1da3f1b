/*
 * Holds a postal address as four strings. They can be given all at once through the four-argument
 * constructor or set one at a time after the no-argument constructor.
 */
package app.vehicle.model;

public class PostalAddress {
    /**
     * Arguments are stored in the order street, city, state, postalCode. Swapping two of them
     * compiles but puts the values in the wrong fields, and none is checked for null or format.
     */
    public PostalAddress(String street, String city, String state, String postalCode) {
        this.street = street;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
    }

    /**
     * Leaves all four fields null until their setters are called.
     */
    public PostalAddress() {
    }

    private String street;

    private String city;
    private String state;


    private String postalCode;

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
