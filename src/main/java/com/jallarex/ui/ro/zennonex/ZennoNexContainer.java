package com.jallarex.ui.ro.zennonex;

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
import com.jallarex.ui.ro.zennonex.customerdetails.ZennoNexCustomerDetails;
import com.jallarex.ui.ro.zennonex.damagemarking.ZennoNexDamageMarking;
import com.jallarex.ui.ro.zennonex.estimate.ZennoNexEstimate;
import com.jallarex.ui.ro.zennonex.menu.ZennoNexAlert;
import com.jallarex.ui.ro.zennonex.pickupdrop.views.ZennoNexPickDropFragment;
import com.jallarex.ui.ro.zennonex.prechecklist.ZennoNexPreCheckList;
import com.jallarex.ui.ro.zennonex.probingsheet.views.ZennoNexDrivabilityComplain;
import com.jallarex.ui.ro.zennonex.verbatim.ZennoNexVehicleDetail;
import com.jallarex.ui.ro.zennonex.verbatim.views.ZennoNexVerbatimFragment;
import com.jallarex.ui.ro.zennonex.viewmodel.RepairOrderViewModel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import java.util.function.Consumer;

import app.forms.ServiceDetailsRecord;
import app.util.ApiConfig;
import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import logging.ErrorLogger;
import session.RepairOrderSession;

/**
 * Hosts the edit-RO (zennonex) pages of the ongoing RO that AppointmentOnGoingFragment passes in
 * the extra APPOINTMENT_MODEL (a row of the RO list: the RO number in its job card number). It
 * loads the RO (getRoDetailUrl) into the edit database through the zennonex RepairOrderViewModel,
 * makes its chassis the session's current one, then shows the verbatim, pick-up and drop and
 * estimate pages, moving to the one the pages step to (the view model's progress); the vehicle
 * and customer details, pre-check list, damage marking, probing sheet and alerts open from its
 * menu.
 */
public class ZennoNexContainer extends BaseActivity {

    private RepairOrderViewModel viewModel;
    private ServiceDetailsRecord repairOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeFlag().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zennonex_container);
        repairOrder = (ServiceDetailsRecord) getIntent().getSerializableExtra("APPOINTMENT_MODEL");
        ((TextView) findViewById(R.id.title_text)).setText(repairOrder == null ? "Edit RO"
                : "Edit RO " + repairOrder.getJobCardNumber());
        findViewById(R.id.back_image_top).setOnClickListener(v -> finish());
        findViewById(R.id.tvZennoNexVehicle).setOnClickListener(v -> startActivity(new Intent(this, ZennoNexVehicleDetail.class)));
        findViewById(R.id.tvZennoNexCustomer).setOnClickListener(v -> startActivity(new Intent(this, ZennoNexCustomerDetails.class)));
        findViewById(R.id.tvZennoNexPreCheck).setOnClickListener(v -> startActivity(withRo(new Intent(this, ZennoNexPreCheckList.class))));
        findViewById(R.id.tvZennoNexDamage).setOnClickListener(v -> startActivity(withRo(new Intent(this, ZennoNexDamageMarking.class))));
        findViewById(R.id.tvZennoNexProbing).setOnClickListener(v -> startActivity(new Intent(this, ZennoNexDrivabilityComplain.class)
                .putExtra("ID", 10).putExtra("TITLE", getString(R.string.zennonex_probing))));
        findViewById(R.id.tvZennoNexAlerts).setOnClickListener(v -> startActivity(new Intent(this, ZennoNexAlert.class)
                .putExtra("OTHER_COUNT", viewModel.getAlertCount())));

        viewModel = new ViewModelProvider(this).get(RepairOrderViewModel.class);
        viewModel.init(this, repairOrder);
        if (repairOrder != null) {
            loadRepairOrder();
        }
    }

    /** The RO's number and chassis, as the pre-check list and damage marking read them. */
    private Intent withRo(Intent intent) {
        return intent.putExtra("DMSROId", repairOrder == null ? "" : repairOrder.getJobCardNumber())
                .putExtra("ChassisNo", RepairOrderSession.getInstance().getSettings().getChassisNo());
    }

    private void loadRepairOrder() {
        loadRepairOrder(this, repairOrder, response -> {
            viewModel.getDatabase().resetAll();
            viewModel.loadRepairOrder(response);
            showPages();
        });
    }

    /**
     * Asks the server for the ongoing RO (getRoDetailUrl; the list row holds its number in the job
     * card number and its chassis in the dealer code), makes its chassis the session's current
     * one and hands the answer on; a refusal shows the server's message. The close-RO screen
     * loads its RO the same way.
     */
    public static void loadRepairOrder(BaseActivity host, ServiceDetailsRecord repairOrder, Consumer<JSONObject> onLoaded) {
        StringEntity requestEntity;
        try {
            JSONObject request = new JSONObject();
            request.put("userId", RepairOrderSession.getInstance().getSettings().getUserId());
            request.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            request.put("loctnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            request.put("roId", repairOrder.getJobCardNumber());
            request.put("chassisNo", repairOrder.getDealerCode());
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
        client.post(host, ApiConfig.getRoDetailUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                host.showLoader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                host.hideLoader();
                try {
                    if (!response.getString("IsSuccessful").equalsIgnoreCase("1")) {
                        host.showOkDialog(response.getString("message"));
                        return;
                    }
                    RepairOrderSession.getInstance().getSettings().setChessisNo(response.getString("chassisNo"));
                    onLoaded.accept(response);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                host.hideLoader();
                host.showOkDialog("Unable to load the RO. Please try again.");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                host.hideLoader();
                host.showOkDialog("Unable to load the RO. Please try again.");
            }
        });
    }

    private void showPages() {
        if (isFinishing()) {
            return;
        }
        ViewPager2 pager = findViewById(R.id.vpZennoNex);
        int[] titles = {R.string.zennonex_verbatim, R.string.zennonex_pick_drop, R.string.zennonex_estimate};
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new ZennoNexVerbatimFragment();
                    case 1:
                        return ZennoNexPickDropFragment.newInstance(position);
                    default:
                        return ZennoNexEstimate.newInstance(position);
                }
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        new TabLayoutMediator((TabLayout) findViewById(R.id.tabsZennoNex), pager,
                (tab, position) -> tab.setText(titles[position])).attach();
        // The pages step through the RO with the view model's progress: 1 the verbatim, 2 the
        // pick-up and drop, 3 the estimate.
        viewModel.getProgress().observe(this, step -> {
            if (step != null && step >= 1 && step <= titles.length) {
                pager.setCurrentItem(step - 1);
            }
        });
    }
}
