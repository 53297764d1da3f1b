/*
 * Holds one outbound notification: its channel, template, subject and body, sender and recipient
 * details, and delivery timestamps. It also holds error details, tracking metadata, a record count
 * and two OBD code strings. Each field is a private value written through its setter and returned
 * unchanged by its getter. No validation, formatting or required order of calls applies, so a
 * caller can fill the fields in any order and read any of them at any time.
 */
package app.vehicle.model;

public class NotificationMessage {
    public String getMessageTitle() {
        return messageTitle;
    }

    private String messageTitle;

    public String getSourceSystem() {
        return sourceSystem;
    }

    public String getSourceRef() {
        return sourceRef;
    }

    public String getSentAt() {
        return sentAt;
    }

    public String getDeliveredAt() {
        return deliveredAt;
    }

    public String getReadAt() {
        return readAt;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getPriority() {
        return priority;
    }

    public String getCategory() {
        return category;
    }

    public String getLanguage() {
        return language;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public String getTimezone() {
        return timezone;
    }

    /**
     * totalRecords is a primitive int and reads 0 until set; every other field here is a String
     * and reads null until set.
     */
    private int totalRecords;
    private String sourceSystem;
    private String sourceRef;
    private String campaignCode;

    public void setSentAt(String sentAt) {
        this.sentAt = sentAt;
    }

    public void setDeliveredAt(String deliveredAt) {
        this.deliveredAt = deliveredAt;
    }

    public void setReadAt(String readAt) {
        this.readAt = readAt;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * sentAt, deliveredAt and readAt are strings, not time types; nothing in this class applies
     * the separate timezone field to them or checks that they are in order.
     */
    private String sentAt;
    private String deliveredAt;
    private String readAt;
    /**
     * errorMessage and errorCode are set independently, so setting one leaves the other as it was;
     * a code from an earlier failure stays beside a new message unless both are set.
     */
    private String errorMessage;
    private String errorCode;
    private String attachmentUrl;
    private String trackingId;
    /**
     * priority is a string, so comparing two priorities with compareTo orders them by text, not by
     * any rank.
     */
    private String priority;
    private String category;
    private String language;
    private String timezone;

    public String getNotifyChannel() {
        return notifyChannel;
    }

    /**
     * notifyChannel and templateId are only stored and returned; no dispatch by channel or lookup
     * of the template happens in this class.
     */
    private String notifyChannel;

    public String getTemplateId() {
        return templateId;
    }

    private String templateId;
    /**
     * subject and body are stored verbatim; no template substitution is applied to them here.
     */
    private String subject;
    private String body;
    private String senderName;
    private String recipientName;
    private String recipientPhone;

    public void setNotifyChannel(String notifyChannel) {
        this.notifyChannel = notifyChannel;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public void setSourceRef(String sourceRef) {
        this.sourceRef = sourceRef;
    }

    /**
     * obdCode14 and obdCode15 are two separate string slots with their own accessors, stored as
     * given with no format check.
     */
    private String obdCode14;
    private String obdCode15;
    /**
     * senderAddress and senderName are set independently of each other.
     */
    private String senderAddress;

    public String getObdCode14() {
        return obdCode14;
    }

    public void setObdCode14(String obdCode14) {
        this.obdCode14 = obdCode14;
    }

    public String getObdCode15() {
        return obdCode15;
    }

    public void setObdCode15(String obdCode15) {
        this.obdCode15 = obdCode15;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }
}
