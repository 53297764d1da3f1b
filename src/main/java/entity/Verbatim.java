/*
 * Holds one verbatim record as plain fields, each with a getter and a setter; no method checks,
 * converts or links values, so every value stays exactly as the last setter left it. String fields
 * start as null and int fields as 0 until they are set.
 */
package entity;

/**
 * One verbatim (customer complaint) of an RO read back from the server for closing, as the RO
 * details screen stores it: its text, group and menu code, and its source, status and close
 * status with their list positions.
 */
public class Verbatim {

    /**
     * The chassis number is stored in each record; nothing in this class ties it to any other
     * field.
     */
    private String chassisNo;
    private String verbatimDesc;
    private String actionTaken;
    private String pendingRemark;
    private String completionRemark;
    private String observationByQc;
    private String observation;
    /**
     * verbatimGroup and groupName are separate fields; setting one leaves the other unchanged, so
     * a caller that changes the group has to set both.
     */
    private String verbatimGroup;
    private String groupName;
    /**
     * description is a field of its own, apart from verbatimDesc and menuDesc; each setter writes
     * only its own field.
     */
    private String description;
    private String complainCode;
    /**
     * Close status, source and status each come as three independent fields: a value, an int index
     * and a name. No setter updates the other two, so they agree only when the caller sets all
     * three together. An index that was never set reads 0, the same as one set to 0.
     */
    private String closeStatus;
    private int closeStatusIndex;
    private String closeStatusName;
    /**
     * Same three-field pattern as close status: source, sourceIndex and sourceName are each set on
     * their own.
     */
    private String source;
    private int sourceIndex;
    private String sourceName;
    private String status;
    private int statusIndex;
    private String statusName;
    private String verbatimRemarks;
    private String flag;
    /**
     * seqNo and recordStatus are ints, so an unset record reads 0 from both and cannot be told
     * apart from one explicitly set to 0.
     */
    private int seqNo;
    private int recordStatus;
    /**
     * menuCode, menuType and menuDesc are also independent fields, with no link kept between them.
     */
    private String menuCode;
    private String menuType;
    private String menuDesc;

    public String getChassisNo() {
        return chassisNo;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public String getVerbatimDesc() {
        return verbatimDesc;
    }

    public void setVerbatimDesc(String verbatimDesc) {
        this.verbatimDesc = verbatimDesc;
    }

    public String getActionTaken() {
        return actionTaken;
    }

    public void setActionTaken(String actionTaken) {
        this.actionTaken = actionTaken;
    }

    public String getPendingRemark() {
        return pendingRemark;
    }

    public void setPendingRemark(String pendingRemark) {
        this.pendingRemark = pendingRemark;
    }

    public String getCompletionRemark() {
        return completionRemark;
    }

    public void setCompletionRemark(String completionRemark) {
        this.completionRemark = completionRemark;
    }

    public String getObservationByQc() {
        return observationByQc;
    }

    public void setObservationByQc(String observationByQc) {
        this.observationByQc = observationByQc;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public String getVerbatimGroup() {
        return verbatimGroup;
    }

    public void setVerbatimGroup(String verbatimGroup) {
        this.verbatimGroup = verbatimGroup;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComplainCode() {
        return complainCode;
    }

    public void setComplainCode(String complainCode) {
        this.complainCode = complainCode;
    }

    public String getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(String closeStatus) {
        this.closeStatus = closeStatus;
    }

    /**
     * Returns the stored index unchanged; no range is checked here or in the setter, so a negative
     * or out-of-range value set earlier comes back as is.
     */
    public int getCloseStatusIndex() {
        return closeStatusIndex;
    }

    public void setCloseStatusIndex(int closeStatusIndex) {
        this.closeStatusIndex = closeStatusIndex;
    }

    public String getCloseStatusName() {
        return closeStatusName;
    }

    public void setCloseStatusName(String closeStatusName) {
        this.closeStatusName = closeStatusName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusIndex() {
        return statusIndex;
    }

    public void setStatusIndex(int statusIndex) {
        this.statusIndex = statusIndex;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getVerbatimRemarks() {
        return verbatimRemarks;
    }

    public void setVerbatimRemarks(String verbatimRemarks) {
        this.verbatimRemarks = verbatimRemarks;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    public void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }
}
