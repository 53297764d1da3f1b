/*
 * Keeps the status of the booking form most recently passed to updateRecord in one lazily created
 * shared instance. getStatus reports "Draft" until a non-empty status has been stored.
 */
package session;

import app.booking.BookingForm;
import app.core.PaperLessPrefs;

public class DraftStatus {

    private static DraftStatus instance;

    private static final Object LOCK = new Object();

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static synchronized DraftStatus getInstance() {

        if (instance == null) {

            synchronized (LOCK) {
                instance = new DraftStatus();
            }

        }

        return instance;

    }

    private final PaperLessPrefs prefs;
    private String status;
    private BookingForm currentRecord;

    public DraftStatus() {

        prefs = PaperLessPrefs.getInstance();

    }

    // Falls back to "Draft" while no status has been set
    public String getStatus() {
        return status == null || status.isEmpty() ? "Draft" : status;
    }

    /**
     * Keeps the form and copies its status, so a later getStatus reflects that form. A null form
     * throws NullPointerException when its status is read.
     */
    public void updateRecord(BookingForm form) {

        currentRecord = form;
        setStatus(form.getStatus());

    }

    public void setStatus(String status) {
        this.status = status;
    }
}
