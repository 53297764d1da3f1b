/*
 * Supplies a two-page ViewPager2 adapter for the exterior and interior vehicle checklists. Every
 * page it creates gets the same option listener and read-only flag that were passed to the
 * adapter.
 */
package vehicle.checklist.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallarex.ui.ro.openro.vehiclehealthchecklist.views.ExteriorChecklistFragment;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.views.InteriorChecklistFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Both pages are listed in the constructor, and createFragment builds a fresh instance of the
 * page at the asked position each time.
 */
public class ChecklistPagerAdapter
        extends FragmentStateAdapter {

    /**
     * Only the size of this list is read, which fixes the page count at two; the pages shown come
     * from createFragment, not from these stored instances.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final ChecklistAdapter.ChecklistOptionListener listener;
    private final boolean readOnly;

    public ChecklistPagerAdapter(
            Fragment fragment,
            ChecklistAdapter.ChecklistOptionListener listener,
            boolean readOnly) {

        super(fragment);
        this.listener = listener;
        this.readOnly = readOnly;

        fragments.add(new ExteriorChecklistFragment(listener, readOnly));
        fragments.add(new InteriorChecklistFragment(listener, readOnly));
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 gives the exterior page, and any other value gives the interior page. For
        // example, position 1, or an out-of-range position such as 5, both yield
        // InteriorChecklistFragment.
        return position == 0
                ? new ExteriorChecklistFragment(listener, readOnly)
                : new InteriorChecklistFragment(listener, readOnly);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
