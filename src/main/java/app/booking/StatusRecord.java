/*
 * Mutable status entry whose title, note and code are set and read freely, while done can only
 * change from false to true, through markDone.
 */
package app.booking;

/**
 * Data class representing a status entry with title, code, note and completion state.
 */
public class StatusRecord {

    private String title;
    private String code;
    private String note;
    private boolean done;

    public String getTitle() {
        return title;
    }
    public  String getNote(){
        return note;
    }
    public  	String getCode(){
        return code;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * No method clears done, so once an entry is marked it stays done for the life of the object.
     */
    public void markDone() {
        this.done = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
