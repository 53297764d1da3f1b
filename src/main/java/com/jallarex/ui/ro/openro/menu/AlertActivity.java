/*
 * Shows alert lists in swipeable pages with tabs. It counts the entries in two JSON-array strings
 * from the session settings, reads OTHER_COUNT from the launching intent, and passes the three
 * counts to AlertPagerAdapter. The first non-empty list picks the starting page, a
 * TabLayoutMediator labels the tabs from the adapter's page titles, and each tab view gets extra
 * margins. Each of the three header views closes the activity.
 */
package com.jallarex.ui.ro.openro.menu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import logging.ErrorLogger;

import oblenor.AlertPagerAdapter;

import session.RepairOrderSession;

import org.json.JSONArray;

public class AlertActivity extends AppCompatActivity {

    /**
     * Entry counts handed to the adapter; each stays 0 when its source is missing, empty or fails
     * to parse.
     */
    private int firstListSize, secondListSize, otherCount;

    public AlertActivity() {
        firstListSize = 0;
        secondListSize = 0;
        otherCount = 0;
    }

    /**
     * The back arrow, the back row and the title all call finish(), returning to the previous
     * screen.
     */
    private void onBackTopClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onTitleClick(View view) {
        finish();
    }

    /**
     * The mediator calls this once per tab, so a tab's label is always the adapter's title for the
     * same position.
     */
    private static void bindTabTitle(AlertPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // The theme must be set before setContentView so the views inflate with it; a mode of "1"
        // in any case gives the dark theme, anything else the light one.
        int theme = RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1")
                ? com.jallarex.R.style.AppThemeDark
                : com.jallarex.R.style.AppTheme;
        setTheme(theme);
        setContentView(com.jallarex.R.layout.activity_alert);
        ViewPager2 viewPager2 = findViewById(com.jallarex.R.id.alert_view_pager);
        TabLayout tabLayout = findViewById(com.jallarex.R.id.alert_tabs);
        ImageView backImageTop = findViewById(com.jallarex.R.id.back_image_top);
        LinearLayout backImage = findViewById(com.jallarex.R.id.back_image);
        TextView title = findViewById(com.jallarex.R.id.title_text);
        TextView btnSaveNext = findViewById(com.jallarex.R.id.save_next);
        btnSaveNext.setVisibility(View.GONE);
        String alertList = RepairOrderSession.getInstance().getSettings().getAlertList();
        String partRequired = RepairOrderSession.getInstance().getSettings().getPartRequiredList();
        try {
            // With no extras this call fails, the exception is logged and otherCount keeps its 0.
            Bundle bundle = getIntent().getExtras();
            otherCount = bundle.getInt("OTHER_COUNT");
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // A string like "[{},{}]" gives a count of 2; malformed JSON is logged and the count stays
        // 0.
        if (alertList != null && !alertList.equalsIgnoreCase("")) {
            try {
                JSONArray jArray = new JSONArray(alertList);
                firstListSize = jArray.length();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        if (partRequired != null && !partRequired.equalsIgnoreCase("")) {
            try {
                JSONArray jArray = new JSONArray(partRequired);
                secondListSize = jArray.length();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        backImageTop.setOnClickListener(this::onBackTopClick);
        backImage.setOnClickListener(this::onBackClick);
        title.setOnClickListener(this::onTitleClick);
        AlertPagerAdapter adapter = new AlertPagerAdapter(this, firstListSize, secondListSize, otherCount);
        viewPager2.setAdapter(adapter);
        // With an empty first list but a non-empty second one, the pager opens on page 1; with
        // both empty it keeps the pager's default page.
        if (firstListSize > 0)
            viewPager2.setCurrentItem(0);
        else if (secondListSize > 0)
            viewPager2.setCurrentItem(1);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> bindTabTitle(adapter, tab, position));
        // Attaching after setAdapter creates the tabs, so getTabCount below counts them.
        tabLayoutMediator.attach();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The TabLayout's first child is taken to be the strip holding the tab views; each tab
            // gets 30 px left, top and bottom margins and 10 px on the right.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(30, 30, 10, 30);
            tab.requestLayout();
        }
    }

}
