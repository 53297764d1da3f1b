package app.alerts;

import java.util.List;

/**
 * One section of the service action alerts dialog: an alert message and the lines (parts or
 * labours, as "description | number") it is about.
 */
public class ServiceActionSection {
    private final String message;
    private final List<String> parts;

    public ServiceActionSection(String message, List<String> parts) {
        this.message = message;
        this.parts = parts;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getParts() {
        return parts;
    }
}
