/*
 * Shows the result of a gate status update passed in through the launching intent, then sends the
 * user back to the security guard dashboard. onCreate applies the theme from the session settings,
 * inflates the layout and fills in the status, registration number and update time from the intent
 * extra. The Done button and the system back action both open the dashboard and finish this
 * screen, so it does not stay on the back stack.
 */
package com.jallarex.securityguard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.jallarex.R;
import com.jallarex.data.remote.response.securityguard.CommonResponseSG;

import java.util.HashMap;
import java.util.Map;

import app.binding.AcknowledgementBinding;
import app.model.GateStatus;
import session.RepairOrderSession;
import app.util.ApiConfig;
import app.util.AppUtils;

public class AcknowledgementActivity extends AppCompatActivity {

    private AcknowledgementBinding binding;
    private CommonResponseSG.VehicleUpdateData vehicleUpdateData;

    private void populateDetails() {
        // If the extra is absent or null, the views keep their layout defaults and no error is
        // shown.
        if (getIntent().hasExtra(ApiConfig.lastStatusKey)) {
            vehicleUpdateData = getIntent().getParcelableExtra(ApiConfig.lastStatusKey);

            if (vehicleUpdateData == null) {
                return;
            }
            // Any status not listed here is shown as PARKING_OUT
            Map<Integer, GateStatus> statusMap = new HashMap<>();
            statusMap.put(GateStatus.PARKING_IN.getCode(), GateStatus.PARKING_IN);
            statusMap.put(GateStatus.TEST_DRIVE_IN.getCode(), GateStatus.TEST_DRIVE_IN);
            statusMap.put(GateStatus.GET_IN.getCode(), GateStatus.GET_IN);
            statusMap.put(GateStatus.TEST_DRIVE_OUT.getCode(), GateStatus.TEST_DRIVE_OUT);
            statusMap.put(GateStatus.GET_OUT.getCode(), GateStatus.GET_OUT);
            // Example: a new status equal to GET_IN's code shows GET_IN's description followed by
            // " Successful" in the status text.
            GateStatus gateStatus = statusMap.getOrDefault(vehicleUpdateData.getNewStatus(), GateStatus.PARKING_OUT);

            binding.statusText.setText(gateStatus.getDescription() + " Successful");
            binding.registrationNumberText.setText(vehicleUpdateData.getRegistrationNumber());
            binding.intimeStatusText.setText(AppUtils.formatLocalDateTime(vehicleUpdateData.getUpdatedDate()));
        }
    }

    private void openDashboard() {
        startActivity(new Intent(this, SecurityGuardDashboardActivity.class));
        // finish removes this screen, so pressing back on the dashboard does not return to the
        // acknowledgement.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String theme = RepairOrderSession.getInstance().getSettings().getThemeMode();
        // Theme mode "1" selects the dark theme and any other value the default one; setTheme runs
        // before inflation so the views are built with the chosen theme.
        setTheme(theme.equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);

        binding = AcknowledgementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run after setContentView, since it writes into the binding's views.
        populateDetails();

        // The callback is enabled from the start and tied to this activity's lifecycle, so back
        // never simply pops this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                openDashboard();
            }
        });

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDashboard();
            }
        });
    }
}
