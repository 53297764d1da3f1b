/*
 * A plain holder for a service's status: codes, names, title, label, note, category, a numeric
 * rate and an amount. Every field has a getter and setter except region, which can only be set.
 */
package app.customer;

public class ServiceStatus {

    private String serviceCode;
    /**
     * A primitive double, so an unset rate reads as 0.0. The amount below is text and stays null
     * until it is set.
     */
    private double rate;
    /**
     * Kept as a String, so any arithmetic combining it with rate needs the caller to parse it
     * first; nothing here converts it.
     */
    private String amount;
    private String region;
    private String note;
    private String category;
    private String title;
    private String statusCode;
    private String codeText;
    private String serviceName;
    private String label;
    /**
     * Separate from statusCode and label; setting it changes only what getStatusLabel returns.
     */
    private String statusLabel;

    public String getAmount() {
        return amount;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getTitle() {
        return title;
    }

    public double getRate() {
        return rate;
    }

    public String getNote() {
        return note;
    }

    public String getCategory() {
        return category;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getCodeText() {
        return codeText;
    }

    public String getLabel() {
        return label;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setCodeText(String codeText) {
        this.codeText = codeText;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStatusLabel() {
        return statusLabel;
    }
}
