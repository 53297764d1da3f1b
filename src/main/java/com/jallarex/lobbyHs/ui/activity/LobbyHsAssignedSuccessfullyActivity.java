/*
 * Shows a confirmation screen for an advisor assignment, filled from three intent extras:
 * "ADVISOR" for the advisor name, "VEHICLE" for the registration number and visit type, and "Date"
 * for the assignment time. The only action, the close button, leaves the screen the same way the
 * system back button does.
 */
package com.jallarex.lobbyHs.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.lobbyHs.network.api.response.AdvisorResponse;
import com.jallarex.lobbyHs.network.api.response.AppointmentModel;

import app.binding.LobbyAssignedBinding;
import app.ro.util.DateUtils;
import session.RepairOrderSession;

public class LobbyHsAssignedSuccessfullyActivity extends BaseActivity {
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before the layout is inflated so the views pick up its styles; a stored
        // flag of "1" selects the dark theme and any other value the default one.
        if (RepairOrderSession.getInstance().getSettings().getThemeFlag().equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        LobbyAssignedBinding binding = LobbyAssignedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Either extra may be missing; the lines below check both for null and show empty text
        // instead of failing.
        AdvisorResponse advisorResponse = (AdvisorResponse) getIntent().getSerializableExtra("ADVISOR");
        AppointmentModel model = (AppointmentModel) getIntent().getSerializableExtra("VEHICLE");
        String advisorAssignedTime = getIntent().getStringExtra("Date");

        binding.successTick.setVisibility(View.VISIBLE);
        binding.message.setText("SA Assigned Successfully");
        binding.registrationNo.setText("For Registration No.: "+(model == null ? "" : model.getRegNo()));
        binding.assignedTime.setText(DateUtils.formatDate(advisorAssignedTime));
        binding.assignedSA.setText(advisorResponse != null ? advisorResponse.getEmpName() : "");
        binding.visitType.setText(model != null ? model.getApntmntType() : "");
        binding.close.setVisibility(View.VISIBLE);

        // Routing the close button through onBackPressed makes it behave exactly like the system
        // back button.
        binding.close.setOnClickListener(this::onBackClicked);
    }
}
