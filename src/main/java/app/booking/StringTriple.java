/*
 * Holds three independently set strings, each with a matching getter and setter.
 */
package app.booking;

/**
 * Data class, holding three strings
 */
public class StringTriple {

    /**
     * The fields have package access, so other classes in app.booking can read or write them
     * without the accessors.
     */
    String primary;
    String secondary;
    String tertiary;

    public String getSecondary() {
        return secondary;
    }

    public String getPrimary() {
        return primary;
    }

    public String getTertiary() {
        return tertiary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public void setTertiary(String tertiary) {
        this.tertiary = tertiary;
    }
}
