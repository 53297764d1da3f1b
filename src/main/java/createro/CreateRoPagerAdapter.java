/*
 * Builds the RO screen's pages for a ViewPager2 from an array of tab title string ids. The title
 * at each position decides which fragment is created there, so the pages come in whatever order
 * the caller arranged the titles. getItemCount and getPageTitle read the same array, keeping the
 * count and the labels in step with the pages.
 */
package createro;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.basicinformation.BasicInformation;
import com.jallarex.ui.ro.openro.estimate.Estimate;
import com.jallarex.ui.ro.openro.pickupdrop.PickDropFragment;
import com.jallarex.ui.ro.openro.prechecklist.PreCheckList;
import com.jallarex.ui.ro.openro.service360.Service360Fragment;
import com.jallarex.ui.ro.openro.vas.fragments.VasFragment;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.VehicleHealthChecklistFragment;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;

import session.RepairOrderSession;

/**
 * The pages of the RO screen: one per title of tabTitleIds, in that order. The page is chosen by
 * its title, so the order the activity gives (the verbatim page second in pre-consultancy) is the
 * order of the pages.
 */
public class CreateRoPagerAdapter extends FragmentStateAdapter {
    private final Context context;
    private final int[] tabTitleIds;
    private final boolean isPcYes;

    public CreateRoPagerAdapter(Context context, FragmentActivity activity, int[] tabTitleIds, boolean isPcYes) {
        super(activity);
        this.context = context;
        this.tabTitleIds = tabTitleIds;
        this.isPcYes = isPcYes;
    }

    /**
     * ViewPager2 may call this again for a page it has discarded, so each call returns a new
     * fragment.
     */
    @Override
    public Fragment createFragment(int position) {
        int titleId = tabTitleIds[position];
        if (titleId == R.string.tab_text_1) {
            return new BasicInformation();
        } else if (titleId == R.string.tab_text_4) {
            return new VerbatimFragment();
        } else if (titleId == R.string.tab_text_2) {
            return new PreCheckList();
        } else if (titleId == R.string.tab_text_8) {
            return new Service360Fragment();
        } else if (titleId == R.string.tab_text_3) {
            // The chassis number is read from the session when the page is created, not when the
            // adapter is built.
            return VehicleHealthChecklistFragment.newInstance(false, RepairOrderSession.getInstance().getSettings().getChassisNo(), "");
        } else if (titleId == R.string.tab_text_6) {
            return new PickDropFragment();
        } else if (titleId == R.string.tab_text_7) {
            return new VasFragment();
        }
        // Any title id not matched above falls through to the estimate page, which is given its
        // own position.
        return Estimate.newInstance(position);
    }

    /**
     * Not an adapter override; callers such as a tab mediator use it to turn the title id at a
     * position into text.
     */
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(tabTitleIds[position]);
    }

    @Override
    public int getItemCount() {
        return tabTitleIds.length;
    }
}
