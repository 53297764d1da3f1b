package ng;

/**
 * The server calls of the estimate page's RO submission, each with the label its log lines use.
 * (Not the verbatim model's RequestType, which tells demanded from recommended work.)
 */
public enum RequestType {
    CREATERO("Create RO"),
    GETOPENRO("Get Open RO"),
    ROGENERATEPDF("RO Generate PDF"),
    INSERTOPENROWYH("Insert Open RO WYH");

    private final String label;

    RequestType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
