/*
 * Holds a person's first, middle and last names, plus a flag that marks the record as done.
 */
package app.customer;

public class ServiceRecord {

    private String firstName;
    private String middleName;
    private String lastName;

    private boolean done;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * A one-way switch: done starts false and this sets it to true, and no method here sets it
     * back to false.
     */
    public void markDone() {
        this.done = true;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

}
