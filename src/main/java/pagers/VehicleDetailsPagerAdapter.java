/*
 * Supplies a ViewPager2 with the vehicle info page at position 0 and the service history page at
 * any other position, and gives each page's tab title from TAB_TITLES.
 */
package pagers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.vehicleInfo.VehicleInfoFragment;
import com.jallarex.ui.ro.openro.vehicleInfo.views.ServiceHistoryFragment;

/**
 * The two pages of the vehicle details screen: the vehicle's information and its service history.
 */
public class VehicleDetailsPagerAdapter extends FragmentStateAdapter {
    private static final int[] TAB_TITLES = {R.string.vehicle_info_tab, R.string.service_history_tab};
    private final Context context;

    public VehicleDetailsPagerAdapter(Context context, FragmentActivity activity) {
        super(activity);
        this.context = context;
    }

    @Override
    public Fragment createFragment(int position) {
        // getItemCount is 2, so only position 1 reaches the service history page; each fragment
        // gets its position as its argument.
        if (position == 0) {
            return VehicleInfoFragment.newInstance(position);
        }
        return ServiceHistoryFragment.newInstance(position);
    }

    /**
     * Not an override of the adapter; callers ask it for titles, and a position outside 0..1
     * throws ArrayIndexOutOfBoundsException.
     */
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getItemCount() {
        return TAB_TITLES.length;
    }
}
