/*
 * Carries the user, branch, profile and notification fields of a notification update, which Gson
 * turns into JSON under the annotated names; there are setters only.
 */
package lobby;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the notification update: one notification read, or all read or cleared, by type.
 */
public class NotificationUpdateRequest {

    @SerializedName("UserId")
    private String userId;
    @SerializedName("LoginId")
    private String loginId;
    @SerializedName("BranchCode")
    private String branchCode;
    @SerializedName("ProfileCode")
    private String profileCode;
    /**
     * type and notificationId are ints that default to 0, so one left unset is sent as 0.
     */
    @SerializedName("Type")
    private int type;
    /**
     * The Java field name can change freely; the server sees only the key in the annotation.
     */
    @SerializedName("NotifiId")
    private int notificationId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setProfileCode(String profileCode) {
        this.profileCode = profileCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
