/*
 * Enum pairing each request type with its display label; REPAIR is shown as "Recommended".
 */
package com.jallarex.ui.ro.openro.verbatim.model;

public enum RequestType {
    DEMANDED("Demanded"),
    REPAIR("Recommended");

    private final String label;

    RequestType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
