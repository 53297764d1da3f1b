/*
 * Opens the vehicle health checklist. It applies the session theme, reads the repair order id and
 * chassis number from the launching intent, and hides the header's save-next action. It then
 * places VehicleHealthChecklistFragment into the container without adding it to the back stack.
 * The back and close buttons both just finish the activity.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import logging.ErrorLogger;
import session.RepairOrderSession;
import app.util.FragmentNavigator;

public class VehicleHealthChecklistActivity extends BaseActivity {

    private String dmsRoId;
    private String chassisNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(RepairOrderSession.getInstance().getData().getDarkThemeFlag().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_vehicle_health_checklist);

        Bundle bundle = getIntent().getExtras();
        // When the intent has no extras, both fields stay null and are passed on to the fragment
        // as null.
        if (bundle != null) {
            dmsRoId = getIntent().getStringExtra("DMSROId");
            chassisNumber = getIntent().getStringExtra("ChassisNo");
        }

        TextView saveNextText= findViewById(R.id.save_next);
        LinearLayout back= findViewById(R.id.back_image);
        AppCompatImageView closeButton=findViewById(R.id.header_cross);
        saveNextText.setVisibility(View.GONE);

        back.setOnClickListener(this::onBackClick);

        closeButton.setOnClickListener(this::onCloseClick);

        ErrorLogger.logMessage("onClickHealthCheckList");
        // Because the transaction is not added to the back stack, there is no back-stack entry
        // that would remove this fragment.
        FragmentNavigator.Builder uitBuilder = new FragmentNavigator.Builder(this, VehicleHealthChecklistFragment.newInstance(true,chassisNumber,dmsRoId),R.id.container);
        uitBuilder.setAddToBackStack(false);
        uitBuilder.setAnimate(true);
        FragmentNavigator uit = uitBuilder.build();
        uit.commitTransaction(false);

    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }
}
