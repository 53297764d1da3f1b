package app.booking;

/**
 * One technical alert (instruction) of a vehicle, as the alerts page reads it from the session's
 * JSON. The card shows the instruction id, date and text; "view details" shows instDtl.
 */
public class TekAlert {
    private String id;
    private String instAplcblTo;
    private String instDtl;
    private String instText;
    private String instructionDate;
    private String instructionId;
    private String status;

    public void setId(String id) {
        this.id = id;
    }
    public void setInstAplcblTo(String instAplcblTo) {
        this.instAplcblTo = instAplcblTo;
    }
    public void setInstDtl(String instDtl) {
        this.instDtl = instDtl;
    }
    public void setInstText(String instText) {
        this.instText = instText;
    }
    public void setInstructionDate(String instructionDate) {
        this.instructionDate = instructionDate;
    }
    public void setInstructionId(String instructionId) {
        this.instructionId = instructionId;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getInsId() {
        return instructionId;
    }
    public String getInsDate() {
        return instructionDate;
    }
    public String getInsText() {
        return instText;
    }
    public String getDetails() {
        return instDtl;
    }
    public String getStatus() {
        return status;
    }
}
