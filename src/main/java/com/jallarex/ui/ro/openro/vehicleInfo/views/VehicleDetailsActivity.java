/*
 * Hosts vehicle details as swipeable tabs. It picks the theme from the session's dark-theme flag
 * and sets a fixed title. A ViewPager2 backed by VehicleDetailsPagerAdapter is paired with a
 * TabLayout through TabLayoutMediator, after which each tab view gets extra margins.
 */
package com.jallarex.ui.ro.openro.vehicleInfo.views;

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

import pagers.VehicleDetailsPagerAdapter;
import session.RepairOrderSession;

public class VehicleDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(4,4);
        // The theme is set before setContentView so the inflated views use it.
        setTheme(RepairOrderSession.getInstance().getData().getDarkThemeFlag().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_vehicle_details);

        ViewPager2 vehicleDetailsViewpager2 = findViewById(R.id.alert_view_pager);

        TabLayout tabLayout = findViewById(R.id.alert_tabs);

        ImageView backImageTop = findViewById(R.id.back_image_top);

        TextView titleText= findViewById(R.id.title_text);
        titleText.setText("Vehicle Details");
        backImageTop.setVisibility(View.GONE);

       VehicleDetailsPagerAdapter vehicleDetailsPagerAdapter = new VehicleDetailsPagerAdapter(this, this);

       vehicleDetailsViewpager2.setAdapter(vehicleDetailsPagerAdapter);

       // attach() creates one tab per adapter page and takes each label from getPageTitle, so the
       // margin loop below must come after it.
       new TabLayoutMediator(tabLayout, vehicleDetailsViewpager2, (tab, position) -> tab.setText(vehicleDetailsPagerAdapter.getPageTitle(position))).attach();

        for(int i=0; i < tabLayout.getTabCount(); i++) {
            // The tab views sit inside the TabLayout's first child, the tab strip. Margins are raw
            // pixels: 30 left, top and bottom, and 10 right.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(30, 30, 10, 30);
            tab.requestLayout();
        }
    }
}
