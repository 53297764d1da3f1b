/*
 * Shows a tabbed screen of alert lists for the current repair order session. onCreate applies the
 * dark or light theme from session settings and then derives three counts: the length of the
 * service-action JSON array, the length of the tech-alert JSON array, and an OTHER_COUNT extra
 * from the launching intent. The counts go to ServiceTabsAdapter, which feeds a ViewPager2, and a
 * TabLayoutMediator titles each tab from the adapter. The top image, the back row and the title
 * each just close the screen.
 */
package com.jallarex.ui.ro.zennonex.menu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jallarex.R;

import app.zennonex.adapters.ServiceTabsAdapter;

import logging.ErrorLogger;

import session.RepairOrderSession;

import org.json.JSONArray;

public class ZennoNexAlert extends AppCompatActivity {
    /**
     * Each count stays 0 when its source is missing or empty, or when parsing fails, because every
     * failure is only logged.
     */
    private int firstCount = 0;
    private int secondCount = 0;
    private int otherCount = 0;

    /**
     * Called by the mediator for each position so that every tab shows the adapter's page title.
     */
    private static void configureTab(ServiceTabsAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    private void onTopImageClick(View view) {
        finish();
    }

    private void onBackImageClick(View view) {
        finish();
    }

    private void onTitleClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(4, 4);
        // The theme is set before setContentView so the inflated views use it; only the value "1",
        // in any case, selects dark mode.
        if (RepairOrderSession.getInstance().getSettings().getDarkModeFlag().equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_edit_roalert);

        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.alert_view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.alert_tabs);
        ImageView ivTop = (ImageView) findViewById(R.id.back_image_top);
        LinearLayout ivBack = (LinearLayout) findViewById(R.id.back_image);
        TextView tvTitle = (TextView) findViewById(R.id.title_text);
        TextView tvSaveNext = (TextView) findViewById(R.id.save_next);
        tvSaveNext.setVisibility(View.GONE);
        String serviceActions = RepairOrderSession.getInstance().getSettings().getServiceAction();
        String tekAlerts = RepairOrderSession.getInstance().getSettings().getTectAlert();
        // If the intent has no extras bundle this throws, the exception is logged, and otherCount
        // stays 0.
        try {
            this.otherCount = getIntent().getExtras().getInt("OTHER_COUNT");
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        // Only a non-empty string is parsed, and the count is the array length, so "[{},{}]" gives
        // 2. Text that is not a JSON array throws and leaves the count at 0.
        if (serviceActions != null && !serviceActions.equalsIgnoreCase("")) {
            try {
                this.firstCount = new JSONArray(serviceActions).length();
            } catch (Exception e2) {
                ErrorLogger.logException(e2);
            }
        }
        if (tekAlerts != null && !tekAlerts.equalsIgnoreCase("")) {
            try {
                this.secondCount = new JSONArray(tekAlerts).length();
            } catch (Exception e3) {
                ErrorLogger.logException(e3);
            }
        }
        final ImageView imageView = ivTop;
        final LinearLayout linearLayout = ivBack;
        final TextView textView = tvTitle;
        imageView.setOnClickListener(v -> onTopImageClick(v));
        linearLayout.setOnClickListener(v -> onBackImageClick(v));
        textView.setOnClickListener(v -> onTitleClick(v));
        ServiceTabsAdapter adapter = new ServiceTabsAdapter(this, this.firstCount, this.secondCount, this.otherCount);
        viewPager.setAdapter(adapter);
        // The pager opens on page 0 when there are service actions, otherwise on page 1 when there
        // are tech alerts; with neither it keeps its default page.
        if (this.firstCount > 0) {
            viewPager.setCurrentItem(0);
        } else if (this.secondCount > 0) {
            viewPager.setCurrentItem(1);
        }
        ServiceTabsAdapter serviceTabsAdapter = adapter;
        // attach() creates the tabs from the adapter, so the margin loop below only finds tabs
        // because it runs after this call.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> configureTab(serviceTabsAdapter, tab, position)).attach();
        // Add spacing around each tab view inside the tab strip
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab2 = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab2.getLayoutParams();
            // The margins are raw pixels, not dp, and requestLayout makes the new margins take
            // effect.
            p.setMargins(30, 30, 10, 30);
            tab2.requestLayout();
        }
    }
}
