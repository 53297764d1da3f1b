/*
 * Groups a titled list of sub-menu entries with a count and with visible and enabled flags. Only
 * the title and the items can be read back.
 */
package app.customer;

import java.util.ArrayList;

import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;

public class ServiceBundle {

    private String title;
    private int count;
    private boolean visible;
    private boolean enabled;
    /**
     * Null until setItems is called. setItems keeps the very list passed in, so later changes the
     * caller makes to that list show through getItems.
     */
    private ArrayList<PreCheckSubMenu> items = null;

    public ArrayList<PreCheckSubMenu> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(ArrayList<PreCheckSubMenu> items) {
        this.items = items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
