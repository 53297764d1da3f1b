/*
 * Holds one application user's profile: identity, role, contact details, status, locale, timezone
 * and login tracking. Values are stored through setters and returned unchanged by getters.
 * userPhone starts as "" while the other strings start as null, and loginCount starts at 0.
 */
package app.vehicle.model;

public class UserProfile {
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getUserTimezone() {
        return userTimezone;
    }

    public String getUserLocale() {
        return userLocale;
    }

    private String userId;
    private String userRole;
    private String userEmail;
    /**
     * Because of the "" default, getUserPhone returns "" for a profile whose phone was never set,
     * whereas getUserEmail returns null in the same case.
     */
    private String userPhone = "";
    private String userStatus;


    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserStatus() {
        return userStatus;
    }
    private String userLocale;
    private String userTimezone;
    /**
     * setLoginCount replaces the count wholesale, so recording a new login means reading, adding
     * one and writing back.
     */
    private int loginCount;
    /**
     * lastLoginIp is a plain string; no address format is checked.
     */
    private String lastLoginIp;
    public int getLoginCount() {
        return loginCount;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
    public void setUserLocale(String userLocale) {
        this.userLocale = userLocale;
    }
    public void setUserTimezone(String userTimezone) {
        this.userTimezone = userTimezone;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
