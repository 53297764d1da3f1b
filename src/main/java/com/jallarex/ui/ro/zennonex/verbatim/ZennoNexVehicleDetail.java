/*
 * Shows vehicle details in a tabbed ViewPager2 whose pages come from VehicleInfoPagerAdapter,
 * built from the session's actual odometer value and chassis number. It applies the session theme,
 * sets a fixed title, hides the top back image, links the tabs to the pages with
 * TabLayoutMediator, and then sets margins on each tab view.
 */
package com.jallarex.ui.ro.zennonex.verbatim;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jallarex.R;

import session.RepairOrderSession;

import app.zennonex.adapters.VehicleInfoPagerAdapter;

public class ZennoNexVehicleDetail extends AppCompatActivity {
    /**
     * TabLayoutMediator calls this once per page to take the label from the adapter.
     */
    private static void configureTab(VehicleInfoPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(4, 4);
        this.setTheme(RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        this.setContentView(R.layout.activity_edit_ro_vehicle_detail);
        ViewPager2 pager = (ViewPager2) this.findViewById(R.id.alert_view_pager);
        TabLayout tabLayout = (TabLayout) this.findViewById(R.id.alert_tabs);
        ImageView backImageTop = (ImageView) this.findViewById(R.id.back_image_top);
        TextView titleText = (TextView) this.findViewById(R.id.title_text);
        titleText.setText("Vehicle Details");
        backImageTop.setVisibility(View.GONE);
        String VehicleActualodometer = RepairOrderSession.getInstance().getSettings().getVehicleActualOdometer();
        // Holds the chassis number, passed to the adapter as its fourth argument.
        String variant = RepairOrderSession.getInstance().getSettings().getChassisNo();
        VehicleInfoPagerAdapter pagerAdapter = new VehicleInfoPagerAdapter(this, this, VehicleActualodometer, variant);
        pager.setAdapter(pagerAdapter);
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> {
            configureTab(pagerAdapter, tab, position);
        }).attach();

        // Runs after attach, when the tab views exist; swipes and tab taps stay enabled here.
        for (int ctr = 0; ctr < tabLayout.getTabCount(); ++ctr) {
            View tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(ctr);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            params.setMargins(30, 30, 10, 30);
            tabView.requestLayout();
        }
    }
}
