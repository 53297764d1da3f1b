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
import com.jallarex.ui.ro.evledex.menu.EvleDexOBDCodeActivity;
import com.jallarex.ui.ro.evledex.pickupDrop.EvleDexPickDropFragment;
import com.jallarex.ui.ro.evledex.prechecklist.EvleDexPreCheckList;
import com.jallarex.ui.ro.evledex.viewmodel.RepairOrderViewModel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.callback.ActionCallback;
import app.forms.ServiceDetailsRecord;
import app.util.ApiConfig;
import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import logging.ErrorLogger;
import session.RepairOrderSession;

/**
 * Hosts the close-RO (evledex) pages of the ongoing RO that AppointmentOnGoingFragment passes in
 * the extra APPOINTMENT_MODEL (a row of the RO list: the RO number in its job card number). It
 * loads the RO (getRoDetailUrl) into the close-RO database through the shared
 * RepairOrderViewModel, makes it the session's current RO, then shows the pages; the pre-check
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
        getSupportFragmentManager().addFragmentOnAttachListener((fm, fragment) -> {
            if (fragment instanceof ActionCallback) {
                observers.add((ActionCallback) fragment);
            }
        });

        viewModel = new ViewModelProvider(this).get(RepairOrderViewModel.class);
        viewModel.init(this, this);
        if (repairOrder != null) {
            viewModel.setRepairOrderData(repairOrder);
            loadRepairOrder(repairOrder);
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

    private void loadRepairOrder(ServiceDetailsRecord repairOrder) {
        StringEntity requestEntity;
        try {
            JSONObject request = new JSONObject();
            request.put("userId", RepairOrderSession.getInstance().getSettings().getUserId());
            request.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            request.put("loctnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            request.put("roId", repairOrder.getJobCardNumber());
            request.put("chassisNo", repairOrder.getChassisNumber());
            request.put("requestFrom", "T");
            requestEntity = new StringEntity(request.toString());
        } catch (Exception e) {
            ErrorLogger.log(e);
            return;
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        client.post(this, ApiConfig.getRoDetailUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showLoader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                hideLoader();
                try {
                    if (!response.getString("IsSuccessful").equalsIgnoreCase("1")) {
                        showOkDialog(response.getString("message"));
                        return;
                    }
                    RepairOrderSession.getInstance().getSettings().setChessisNo(response.getString("chassisNo"));
                    viewModel.refreshRoState();
                    viewModel.parseRepairOrder(response);
                    showPages();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                hideLoader();
            }
        });
    }

    private void showPages() {
        if (isFinishing()) {
            return;
        }
        ViewPager2 pager = findViewById(R.id.vpEvleDex);
        int[] titles = {R.string.evledex_vehicle_info, R.string.evledex_service_history,
                R.string.evledex_pick_drop, R.string.evledex_estimate};
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new EvleDexVehicleInfoFragment();
                    case 1:
                        return new EvleDexServiceHistoryFragment();
                    case 2:
                        return EvleDexPickDropFragment.newInstance();
                    default:
                        return EvleDexEstimate.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        new TabLayoutMediator((TabLayout) findViewById(R.id.tabsEvleDex), pager,
                (tab, position) -> tab.setText(titles[position])).attach();
    }
}
