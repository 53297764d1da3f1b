/*
 * Supplies one fragment per tab to a ViewPager2: position 0 builds a new upcoming fragment, 1 an
 * ongoing fragment and 2 a delivery fragment.
 */
package app.appointments.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallarex.ui.dashboardDetails.views.AppointmentDeliveryFragment;
import com.jallarex.ui.dashboardDetails.views.AppointmentOnGoingFragment;
import com.jallarex.ui.dashboardDetails.views.AppointmentUpcomingFragment;

import java.util.ArrayList;

public class TabsAdapter extends FragmentStateAdapter {

    private final ArrayList<String> tabTitles;

    public TabsAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<String> tabTitles) {
        super(fragmentActivity);
        this.tabTitles = tabTitles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = AppointmentUpcomingFragment.newInstance();
                break;
            case 1:
                fragment = AppointmentOnGoingFragment.newInstance();
                break;
            case 2:
                fragment = AppointmentDeliveryFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The tab count comes from the titles list, so its size decides which positions
        // createFragment is asked for; only positions 0 to 2 map to a fragment.
        return tabTitles.size();
    }

}
