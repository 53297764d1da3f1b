package login;

import com.google.gson.annotations.SerializedName;

/**
 * The "Data" part of the app's own sign-in answer: the staff id and the feature flags of the
 * signed-in user.
 */
public class LoginCallback {

    @SerializedName("StaffId")
    private String staffId;

    @SerializedName("IsEvleDex")
    private Boolean evleDex;

    @SerializedName("IsLobbyHostess")
    private Boolean lobbyHostess;

    @SerializedName("IsSecurityGuard")
    private Boolean securityGuard;

    @SerializedName("IsDviEnbl")
    private Boolean dviEnabled;

    @SerializedName("IsVocEnbl")
    private Boolean vocEnabled;

    public String getStaffId() {
        return staffId;
    }

    public Boolean getEvleDex() {
        return evleDex;
    }

    public Boolean getLobbyHostess() {
        return lobbyHostess;
    }

    public Boolean getSecurityGuard() {
        return securityGuard;
    }

    public Boolean getDviEnabled() {
        return dviEnabled;
    }

    public Boolean getVocEnabled() {
        return vocEnabled;
    }
}
