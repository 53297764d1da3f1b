/*
 * Holds one pre-check entry, filled through setters, with no logic of its own.
 */
package precheck;

import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;

import java.util.ArrayList;

/**
 * One pre-check of the interior, exterior or engine list, with its sub-menu choices.
 */
public class PreCheckCategory {

    private int preCheckId;
    private String preCheckName;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean checked;
    private boolean safety;
    /**
     * Null until setSubMenus is called; the getter returns the very list that was set, so changes
     * made to it through either side show in this object.
     */
    private ArrayList<PreCheckSubMenu> subMenus;

    public void setPreCheckId(int preCheckId) {
        this.preCheckId = preCheckId;
    }

    public void setPreCheckName(String preCheckName) {
        this.preCheckName = preCheckName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSafety(boolean safety) {
        this.safety = safety;
    }

    public void setSubMenus(ArrayList<PreCheckSubMenu> subMenus) {
        this.subMenus = subMenus;
    }

    public int getPreCheckId() {
        return preCheckId;
    }

    public String getPreCheckName() {
        return preCheckName;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSafety() {
        return safety;
    }

    public ArrayList<PreCheckSubMenu> getSubMenus() {
        return subMenus;
    }
}
