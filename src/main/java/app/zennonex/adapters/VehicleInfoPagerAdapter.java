/*
 * Drives a ViewPager2 with two fragments, each created on demand with the page position and the
 * vehicle and chassis numbers, and supplies the tab titles from TAB_TITLES.
 */
package app.zennonex.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.vehicledetails.views.ZennoNexServiceHistoryFragment;
import com.jallarex.ui.ro.zennonex.vehicledetails.views.ZennoNexVehicleInfoFragment;

/**
 * The two pages of the edit-RO vehicle details screen: the vehicle's information and its service
 * history, both for the vehicle and chassis numbers given.
 */
public class VehicleInfoPagerAdapter extends FragmentStateAdapter {
    private static final int[] TAB_TITLES = {R.string.vehicle_info_tab, R.string.service_history_tab};
    private final Context context;
    private final String vehicleNum;
    private final String chassisNum;

    public VehicleInfoPagerAdapter(Context context, FragmentActivity activity, String vehicleNum, String chassisNum) {
        super(activity);
        this.context = context;
        this.vehicleNum = vehicleNum;
        this.chassisNum = chassisNum;
    }

    @Override
    public Fragment createFragment(int position) {
        // Only position 0 gets the vehicle information page; every other position falls through to
        // the service history page.
        if (position == 0) {
            return ZennoNexVehicleInfoFragment.newInstance(position, vehicleNum, chassisNum);
        }
        return ZennoNexServiceHistoryFragment.newInstance(position, vehicleNum, chassisNum);
    }

    /**
     * Not an override of FragmentStateAdapter; it indexes TAB_TITLES directly, so a position other
     * than 0 or 1 throws ArrayIndexOutOfBoundsException.
     */
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getItemCount() {
        // The page count follows the title array, so adding a page means adding a title and a
        // branch in createFragment.
        return TAB_TITLES.length;
    }
}
