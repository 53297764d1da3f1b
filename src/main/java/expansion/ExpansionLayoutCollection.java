package expansion;

import com.jallarex.common.expansionpanel.ExpansionLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The expandable sections of one list; with openOnlyOne set, at most one of them stays expanded,
 * also when one is expanded after it was added.
 */
public class ExpansionLayoutCollection {
    private final List<ExpansionLayout> layouts = new ArrayList<>();
    private boolean openOnlyOne = true;

    public ExpansionLayoutCollection add(ExpansionLayout layout) {
        if (layout != null && !layouts.contains(layout)) {
            layouts.add(layout);
            layout.setOnExpandListener(() -> add(layout));
        }
        if (openOnlyOne && layout != null && layout.isExpanded()) {
            for (ExpansionLayout other : layouts) {
                if (other != layout) {
                    other.collapse();
                }
            }
        }
        return this;
    }

    public ExpansionLayoutCollection setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
        return this;
    }
}
