/*
 * A selectable option under a checklist entry: its id, parent check id, display name, colour code
 * and checked state. Several accessors are aliases over these five fields.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

public class PreCheckSubMenu {

    @SerializedName("PreCheckSubMenuId")
    int PreCheckSubMenuId;

    @SerializedName("PreCheckId")
    int PreCheckId;

    /**
     * The key is spelled "PreCheckSubMeneName"; Gson matches keys exactly, so changing it would
     * leave the name null.
     */
    @SerializedName("PreCheckSubMeneName")
    String PreCheckSubMeneName;

    @SerializedName("ColorCode")
    String ColorCode;

    public String getColorCode() {
        return ColorCode;
    }

    /**
     * Same value as isSelected; setIsCheck and setChecked both write it.
     */
    public boolean getIsCheck() {
        return IsCheck;
    }

    @SerializedName("IsCheck")
    boolean IsCheck;

    public int getPreCheckId() {
        return PreCheckId;
    }

    public String getPreCheckSubMeneName() {
        return PreCheckSubMeneName;
    }

    public int getPreCheckSubMenuId() {
        return PreCheckSubMenuId;
    }

    public void setIsCheck(boolean isCheck) {
        IsCheck = isCheck;
    }

    public void setSubMenuId(int subMenuId) {
        PreCheckSubMenuId = subMenuId;
    }

    public void setPreCheckId(int preCheckId) {
        PreCheckId = preCheckId;
    }

    /**
     * setSubMenuName and setName both write the name field.
     */
    public void setSubMenuName(String subMenuName) {
        PreCheckSubMeneName = subMenuName;
    }

    public void setName(String name) {
        PreCheckSubMeneName = name;
    }

    public void setChecked(boolean checked) {
        IsCheck = checked;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }

    public boolean isSelected() {
        return IsCheck;
    }

    /**
     * Same id as getPreCheckSubMenuId, which setSubMenuId writes.
     */
    public int getSubPreCheckId() {
        return PreCheckSubMenuId;
    }

    /**
     * Returns the colour code under another name, unchanged.
     */
    public String getRating() {
        return ColorCode;
    }
}
