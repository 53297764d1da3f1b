/*
 * Shows a repair order's delivery screen as a ViewPager of fragments with a TabLayout bound to it.
 * onCreate applies the theme picked by the session's dark mode flag and reads EDIT_TYPE from the
 * intent. It then initializes the repair order view model's repository and builds the pager. The
 * adapter uses that edit type to choose three or four pages and their titles.
 */
package com.jallarex.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.estimate.Estimate;
import com.jallarex.ui.ro.openro.probingsheet.views.fragment.DeliveryCleanCarSheetFragment;
import com.jallarex.ui.ro.openro.probingsheet.views.fragment.DeliveryInspectionSheetFragment;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;

import app.repairorder.RepairOrderViewModel;
import logging.ErrorLogger;
import session.AppSession;

public class ReadyToDeliveryActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView titleText;
    private View toolbar;
    /**
     * Stays 0 unless the intent supplies another value; the adapter's getItem reads this field
     * directly, while its constructor gets it as a parameter.
     */
    private int editType = 0;


    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);
        titleText = findViewById(R.id.tv_title_ro);
        toolbar = findViewById(R.id.toolbarReadyToDeliver);
        setupPager(viewPager, editType);
        tabLayout.setupWithViewPager(viewPager);
        // The TabLayout's first child is the container holding one view per tab; each tab gets
        // margins in pixels (0 left, 30 top, 20 right, 30 bottom). The loop runs after
        // setupWithViewPager, so the tab views already exist.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 30, 20, 30);
            tab.requestLayout();
        }
    }

    private void setupPager(ViewPager viewPager, int editType) {
        // The adapter is built on the activity's support fragment manager, and setAdapter makes
        // the pager ask it for pages.
        DeliveryPagerAdapter adapter = new DeliveryPagerAdapter(getSupportFragmentManager(), editType);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(4, 4);
        // Set before setContentView so the inflated layout uses it; a flag of "1", in any case,
        // picks the dark theme, and any other value the light one.
        setTheme(AppSession.getInstance().getSettings().getDarkModeFlag().equalsIgnoreCase("1") ?
                R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_ready_to_delivery);

        // A missing extras bundle throws here; the exception is logged and editType stays 0, which
        // gives the four-tab layout. A bundle without the key also yields 0.
        try {
            editType = getIntent().getExtras().getInt("EDIT_TYPE");
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // The pages read the RO's database through the view model, as on the RO screen.
        new ViewModelProvider(this).get(RepairOrderViewModel.class).initRepository(this);
        initViews();
        titleText.setText("Ready HR26 E 6652");
    }


    class DeliveryPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * String resource ids, one per tab; the array length sets the page count.
         */
        int tabTitles[];

        public DeliveryPagerAdapter(FragmentManager supportFragmentManager, int editType) {
            super(supportFragmentManager);

            // Edit type 0 also shows the verbatim tab
            if (editType == 0)
                tabTitles = new int[]{R.string.delivery_tab_1, R.string.delivery_tab_2, R.string.delivery_tab_3, R.string.delivery_tab_4};
            else
                tabTitles = new int[]{R.string.delivery_tab_2, R.string.delivery_tab_3, R.string.delivery_tab_4};
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes tabTitles directly, so it must be below getCount.
            return getResources().getString(tabTitles[position]);
        }

        @Override
        public Fragment getItem(int position) {
            // Must match the order of tabTitles. With editType 0, positions 0 to 3 are verbatim,
            // inspection sheet, clean-car sheet and estimate. Otherwise each page moves down one,
            // so position 2 returns Estimate. Each fragment gets its own position as its argument.
            if (editType == 0) {
                if (position == 0)
                    return VerbatimFragment.newInstance(position);
                else if (position == 1)
                    return DeliveryInspectionSheetFragment.newInstance(position);
                else if (position == 2)
                    return DeliveryCleanCarSheetFragment.newInstance(position);
                else
                    return Estimate.newInstance(position);
            } else {
                if (position == 0)
                    return DeliveryInspectionSheetFragment.newInstance(position);
                else if (position == 1)
                    return DeliveryCleanCarSheetFragment.newInstance(position);
                else
                    return Estimate.newInstance(position);
            }
        }
    }
}
