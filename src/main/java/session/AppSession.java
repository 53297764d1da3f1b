package session;

/**
 * The session under the name some screens use: the same single RepairOrderSession.
 */
public final class AppSession {

    private AppSession() {
    }

    public static RepairOrderSession getInstance() {
        return RepairOrderSession.getInstance();
    }
}
