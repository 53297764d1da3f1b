/*
 * Holds one alert that Gson maps from JSON, each field bound to the key named in its
 * @SerializedName annotation.
 */
package app.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertInfo {
    @Expose
    @SerializedName("alertFlag")
    private String alertFlag;

    @Expose
    @SerializedName("alertType")
    private String alertType;

    @Expose
    @SerializedName("alertMsg")
    private String alertMsg;

    public String getAlertMsg() {
        return alertMsg;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertFlag(String alertFlag) {
        this.alertFlag = alertFlag;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }
    /**
     * Returns the same alertMsg field as getAlertMsg, so the two getters never differ.
     */
    public String getMessage() {
        return alertMsg;
    }
}
