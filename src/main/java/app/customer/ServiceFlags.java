/*
 * Holds a flag's code, label, active state, level and priority; only isActive and getLabel read
 * values back.
 */
package app.customer;

public class ServiceFlags {

    private String code;
    private String label;
    /**
     * False until setActive(true) is called, since a boolean field defaults to false.
     */
    private boolean active;
    private int level;
    private int priority;

    public boolean isActive() {
        return active;
    }

    public String getLabel() {
        return label;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
