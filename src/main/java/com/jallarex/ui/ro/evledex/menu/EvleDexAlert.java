package com.jallarex.ui.ro.evledex.menu;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.ui.ro.evledex.menu.views.EvleDexAlertOthers;
import com.jallarex.ui.ro.evledex.menu.views.EvleDexAlertServiceAction;
import com.jallarex.ui.ro.evledex.menu.views.EvleDexAlertTekAlerts;

import app.serviceactions.ServiceActionsViewModel;
import app.zennonex.adapters.ServiceTabsAdapter;
import logging.ErrorLogger;
import session.RepairOrderSession;

import org.json.JSONArray;

/**
 * The alerts of the RO being closed, opened from the close's menu (EvleDexContainer), in the shape
 * of Edit RO's ZennoNexAlert: its service actions, TEK alerts and other alerts in three tabs, each
 * counting what the close's load stored (the vehicle's service actions, TEK alerts and RO alerts).
 * The service action page reads this activity's ServiceActionsViewModel, made ready here.
 */
public class EvleDexAlert extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(RepairOrderSession.getInstance().getSettings().getDarkModeFlag().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_roalert);
        findViewById(R.id.save_next).setVisibility(View.GONE);
        for (int id : new int[]{R.id.back_image_top, R.id.back_image, R.id.title_text}) {
            findViewById(id).setOnClickListener(v -> finish());
        }
        ServiceActionsViewModel viewModel = new ViewModelProvider(this).get(ServiceActionsViewModel.class);
        viewModel.init(this);
        int tekAlertCount = count(RepairOrderSession.getInstance().getSettings().getTekAlertsJson());
        int roAlertCount = count(RepairOrderSession.getInstance().getSettings().getRoAlerts());
        ViewPager2 viewPager = findViewById(R.id.alert_view_pager);
        // the Others title counts the RO alerts (the adapter takes all the alerts' count); 0, no count, when there are none
        ServiceTabsAdapter adapter = new ServiceTabsAdapter(this, viewModel.getServiceActionCount(), tekAlertCount,
                roAlertCount == 0 ? 0 : viewModel.getServiceActionCount() + tekAlertCount + roAlertCount) {
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? EvleDexAlertServiceAction.newInstance()
                        : position == 1 ? EvleDexAlertTekAlerts.newInstance() : EvleDexAlertOthers.newInstance();
            }
        };
        viewPager.setAdapter(adapter);
        new TabLayoutMediator((TabLayout) findViewById(R.id.alert_tabs), viewPager,
                (tab, position) -> tab.setText(adapter.getPageTitle(position))).attach();
    }

    /** The length of a stored JSON list ("" or none: 0). */
    private static int count(String list) {
        if (list != null && !list.isEmpty()) {
            try {
                return new JSONArray(list).length();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
        return 0;
    }
}
