package app.customer;

/**
 * One non-standard accessory of the pre-check list: its id, name and whether it is ticked.
 */
public class AccessoryItem {

    private int id;
    private String name;
    private boolean checked;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
