/*
 * Backs a ViewPager2 with three fixed tabs: service actions, tekalerts and others. Each tab's
 * fragment is created with its own tab index. Titles are built once in the constructor from the
 * counts passed in, so a change in counts needs a new adapter. getPageTitle is not a
 * FragmentStateAdapter override, so whatever labels the tabs has to call it explicitly.
 */
package app.zennonex.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallarex.ui.ro.zennonex.menu.views.ZennoNexAlertOthers;
import com.jallarex.ui.ro.zennonex.menu.views.ZennoNexAlertServiceAction;
import com.jallarex.ui.ro.zennonex.menu.views.ZennoNexAlertTekAlerts;

import java.util.ArrayList;

public class ServiceTabsAdapter extends FragmentStateAdapter {
    private final ArrayList<String> tabTitles = new ArrayList<>();

    public ServiceTabsAdapter(FragmentActivity fragmentActivity, int serviceActionSize, int tekAlertSize, int otherAlertSize) {
        super(fragmentActivity);
        // Only a count of exactly 0 gives the plain title. A count of 3 gives "Service Action(3)",
        // and a negative count such as -1 gives "Service Action(-1)".
        String title1 = serviceActionSize == 0 ? "Service Action" : "Service Action(" + serviceActionSize + ")";
        tabTitles.add(title1);

        String title2 = tekAlertSize == 0 ? "Tekalert" : "Tekalert(" + tekAlertSize + ")";
        tabTitles.add(title2);

        // The others count shown excludes the service action and tekalert counts.
        int othersCount = otherAlertSize - tekAlertSize - serviceActionSize;
        String title3 = othersCount <= 0 ? "Others" : "Others(" + othersCount + ")";
        // With others 5, tekalert 2 and service action 1 the title is "Others(2)". When the shown
        // number would be 0 or less, the title is plain "Others".
        tabTitles.add(title3);
    }

    @Override
    public Fragment createFragment(int position) {
        // The pager asks only for positions below getItemCount, which is 3, so the default branch
        // is never reached through it.
        switch (position) {
            case 0:
                return ZennoNexAlertServiceAction.newInstance(position);
            case 1:
                return ZennoNexAlertTekAlerts.newInstance(position);
            case 2:
                return ZennoNexAlertOthers.newInstance(position);
            default:
                return null;
        }
    }

    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @Override
    public int getItemCount() {
        // This is 3, because the constructor adds exactly three titles.
        return tabTitles.size();
    }
}
