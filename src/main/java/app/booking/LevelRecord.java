package app.booking;

/**
 * Model class holding a numeric level, a label and a selection status.
 */
public class LevelRecord {

    private int level;
    private String label;
    /**
     * Starts false, and level starts at 0 until set. setLevel accepts any int, including
     * negatives.
     */
    private boolean active;

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    public boolean isActive() {
        return active;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
