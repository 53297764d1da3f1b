/*
 * Sorts pre-check items in place by the worst colour among their checked sub-menus, so red items
 * come first, then yellow, then green, then items with no ranked check.
 */
package vehicle.health;

import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckItem;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VehicleHealthSorter {

    /**
     * The comparator calls this twice per comparison, so the sub-menus are scanned again each
     * time.
     */
    static int severityRank(PreCheckItem item) {
        return computeSeverity(item);
    }

    // Lower rank is more severe: red 1, yellow 2, green 3; items without checked entries sort last.
    private static int computeSeverity(PreCheckItem item) {
        if (item.getPrecheckSubMenus() == null) return Integer.MAX_VALUE;
        int severity = Integer.MAX_VALUE;

        for (PreCheckSubMenu subMenu : item.getPrecheckSubMenus()) {
            // Unchecked sub-menus never affect the rank, whatever their colour.
            if (!subMenu.getIsCheck()) continue;

            // Codes other than R, Y and G leave the rank unchanged. For example, checked G then Y
            // gives min(MAX, 3) = 3, then min(3, 2) = 2.
            switch (subMenu.getColorCode()) {
                case "R" -> {
                    // Red is the lowest possible rank, so the scan stops at once.
                    return 1;
                }
                case "Y" -> severity = Math.min(severity, 2);
                case "G" -> severity = Math.min(severity, 3);
            }
        }
        return severity;
    }

    public static List<PreCheckItem> sortBySeverity(List<PreCheckItem> items) {
        // Collections.sort is stable, so items of equal rank keep their input order; the caller's
        // list itself is reordered and then returned.
        Collections.sort(items, new Comparator<PreCheckItem>() {
            @Override
            public int compare(PreCheckItem a, PreCheckItem b) {
                return Integer.compare(severityRank(a), severityRank(b));
            }
        });
        return items;
    }
}
