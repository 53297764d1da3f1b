package com.jallarex.ui.ro.evledex;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.ui.ro.evledex.activities.CloseRoadTestActivity;
import com.jallarex.ui.ro.evledex.estimate.EvleDexEstimate;
import com.jallarex.ui.ro.evledex.fragments.EvleDexServiceHistoryFragment;
import com.jallarex.ui.ro.evledex.fragments.EvleDexVehicleInfoFragment;
import com.jallarex.ui.ro.evledex.menu.CloseROWAPActivity;
import com.jallarex.ui.ro.evledex.menu.EvleDexAlert;
import com.jallarex.ui.ro.evledex.menu.EvleDexOBDCodeActivity;
import com.jallarex.ui.ro.evledex.pickupDrop.EvleDexPickDropFragment;
import com.jallarex.ui.ro.evledex.prechecklist.EvleDexPreCheckList;
import com.jallarex.ui.ro.evledex.preinvoice.EvleDexPreInvoiceFragment;
import com.jallarex.ui.ro.evledex.verbatim.EvleDexVerbatimFragment;
import com.jallarex.ui.ro.evledex.viewmodel.RepairOrderViewModel;
import com.jallarex.ui.ro.zennonex.ZennoNexContainer;

import java.util.ArrayList;
import java.util.List;

import app.callback.ActionCallback;
import app.forms.ServiceDetailsRecord;
import session.RepairOrderSession;

/**
 * Hosts the close-RO (evledex) pages of the ongoing RO that AppointmentOnGoingFragment passes in
 * the extra APPOINTMENT_MODEL (a row of the RO list: the RO number in its job card number). It
 * loads the RO (getRoDetailUrl, as ZennoNexContainer does; its service actions and TEK alerts too) into the close-RO database through the shared
 * RepairOrderViewModel, makes it the session's current RO, then shows the pages (verbatim, pick-up
 * and drop, estimate and pre-invoice in the order the pages step through, then vehicle info and
 * service history); the pre-check
 * list, road tests, OBD codes and WAP open from its menu. Pages that wait on an RO action (ActionCallback) are told
 * when it completes, until they remove themselves.
 */
public class EvleDexContainer extends BaseActivity {

    private RepairOrderViewModel viewModel;
    private final List<ActionCallback> observers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeFlag().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evledex_container);
        ServiceDetailsRecord repairOrder = (ServiceDetailsRecord) getIntent().getSerializableExtra("APPOINTMENT_MODEL");
        ((TextView) findViewById(R.id.title_text)).setText(repairOrder == null ? "Close RO"
                : "Close RO " + repairOrder.getJobCardNumber());
        findViewById(R.id.back_image_top).setOnClickListener(v -> finish());
        findViewById(R.id.tvEvleDexPreCheck).setOnClickListener(v -> startActivity(new Intent(this, EvleDexPreCheckList.class)
                .putExtra("DMSROId", repairOrder == null ? "" : repairOrder.getJobCardNumber())
                .putExtra("ChassisNo", RepairOrderSession.getInstance().getSettings().getChassisNo())));
        findViewById(R.id.tvEvleDexRoadTest).setOnClickListener(v -> startActivity(new Intent(this, CloseRoadTestActivity.class)));
        findViewById(R.id.tvEvleDexObd).setOnClickListener(v -> startActivity(new Intent(this, EvleDexOBDCodeActivity.class)));
        findViewById(R.id.tvEvleDexWap).setOnClickListener(v -> startActivity(new Intent(this, CloseROWAPActivity.class)));
        findViewById(R.id.tvEvleDexAlerts).setOnClickListener(v -> startActivity(new Intent(this, EvleDexAlert.class)));
        getSupportFragmentManager().addFragmentOnAttachListener((fm, fragment) -> {
            if (fragment instanceof ActionCallback) {
                observers.add((ActionCallback) fragment);
            }
        });

        viewModel = new ViewModelProvider(this).get(RepairOrderViewModel.class);
        viewModel.init(this, this);
        if (repairOrder != null) {
            viewModel.setRepairOrderData(repairOrder);
            ZennoNexContainer.loadRepairOrder(this, repairOrder, response -> {
                viewModel.refreshRoState();
                viewModel.parseRepairOrder(response);
                viewModel.parseServiceActions(response);
                showPages();
            });
        }
    }

    public void removeObserver(ActionCallback observer) {
        observers.remove(observer);
    }

    /** Tells the pages still observing that an RO action has completed. */
    public void notifyObservers() {
        for (ActionCallback observer : new ArrayList<>(observers)) {
            observer.onComplete();
        }
    }

    private void showPages() {
        if (isFinishing()) {
            return;
        }
        ViewPager2 pager = findViewById(R.id.vpEvleDex);
        // Every page is made at once: the vehicle info page's answer is the session's vehicle, which closing reports.
        pager.setOffscreenPageLimit(5);
        // The first pages follow the view model's counter, which the pages step on saving (the
        // verbatim to the pick-up and drop, on to the estimate, the estimate to the pre-invoice) and back.
        int[] titles = {R.string.evledex_verbatim, R.string.evledex_pick_drop, R.string.evledex_estimate, R.string.evledex_pre_invoice,
                R.string.evledex_vehicle_info, R.string.evledex_service_history};
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return EvleDexVerbatimFragment.newInstance();
                    case 1:
                        return EvleDexPickDropFragment.newInstance();
                    case 2:
                        return EvleDexEstimate.newInstance();
                    case 3:
                        return EvleDexPreInvoiceFragment.newInstance();
                    case 4:
                        return EvleDexVehicleInfoFragment.newInstance(position, "", RepairOrderSession.getInstance().getSettings().getChassisNo());
                    default:
                        return EvleDexServiceHistoryFragment.newInstance(position, "", RepairOrderSession.getInstance().getSettings().getChassisNo());
                }
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        new TabLayoutMediator((TabLayout) findViewById(R.id.tabsEvleDex), pager,
                (tab, position) -> tab.setText(titles[position])).attach();
        viewModel.getCounterLiveData().observe(this, step -> {
            if (step != null && step < 4) {
                pager.setCurrentItem(step);
            }
        });
    }
}
