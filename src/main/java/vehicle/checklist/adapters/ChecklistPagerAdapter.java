package vehicle.checklist.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallarex.ui.ro.openro.vehiclehealthchecklist.views.ExteriorChecklistFragment;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.views.InteriorChecklistFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Both pages are built once, in the constructor, and createFragment hands back those same
 * instances.
 */
public class ChecklistPagerAdapter
        extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public ChecklistPagerAdapter(
            Fragment fragment,
            ChecklistAdapter.ChecklistOptionListener listener,
            boolean readOnly) {

        super(fragment);

        // The order sets the pages: 0 is exterior, 1 is interior. The count is always two.
        fragments.add(new ExteriorChecklistFragment(listener, readOnly));
        fragments.add(new InteriorChecklistFragment(listener, readOnly));
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
