/*
 * Enumerates three staff roles, each pairing a list of integer ids with a display label; toString
 * joins them, as in "Service Advisor ([7])".
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public enum StaffRole {
    SECURITY_GUARD(Arrays.asList(280, 353), "Security Guard"),
    HOSTESS(ListOfTwo.of(50, 403), "Host / Hostess"),
    SA(ListOfOne.of(7), "Service Advisor");

    private final List<Integer> ids;
    private final String label;

    StaffRole(List<Integer> ids, String label) { this.ids = ids; this.label = label; }
    public List<Integer> getIds() { return ids; }

    @Override public String toString() { return label + " (" + ids + ")"; }
}
