/*
 * Supplies the tabs of a ViewPager2 alert screen: one fragment per position and a title per tab,
 * built from the three counts given to the constructor. The titles list always holds three
 * entries, so getItemCount fixes the tab count at three and createFragment is asked only for
 * positions 0 to 2.
 */
package oblenor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallarex.ui.ro.openro.menu.views.AlertOthersFragment;
import com.jallarex.ui.ro.openro.menu.views.AlertServiceActionFragment;
import com.jallarex.ui.ro.openro.menu.views.AlertTekAlertsFragment;

import java.util.ArrayList;

public class AlertPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<String> titles = new ArrayList<>();

    public AlertPagerAdapter(FragmentActivity fragmentManager, int count1, int count2, int count3) {
        super(fragmentManager);


        // A zero count shows the bare label, and any other count is appended in parentheses. With
        // counts 2, 1 and 5 the tabs read "Service Action(2)", "Tekalert(1)" and "Others(2)",
        // because 5 - 1 - 2 = 2.
        titles.add(count1 == 0 ? "Service Action": "Service Action(" + count1 + ")");
        titles.add(count2 == 0 ? "Tekalert": "Tekalert(" + count2 + ")");
        // The "Others" count excludes service actions and tekalerts
        titles.add(count3 == 0 ? "Others": "Others(" + (count3 - count2-count1) + ")");
    }

    @Override
    public Fragment createFragment(int position)
    {
        switch (position) {
            case 0:
                return AlertServiceActionFragment.newInstance(position);

            case 1:
                return AlertTekAlertsFragment.newInstance(position);

            case 2:
                return AlertOthersFragment.newInstance(position);

            default:
                return null;
        }


    }

    /**
     * This is not a ViewPager2 override, so callers fetch titles by position; a position outside 0
     * to 2 throws IndexOutOfBoundsException.
     */
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
