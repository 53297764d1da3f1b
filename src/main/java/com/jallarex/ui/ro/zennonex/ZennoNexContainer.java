package com.jallarex.ui.ro.zennonex;

import android.os.Bundle;
import android.widget.TextView;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import app.forms.ServiceDetailsRecord;
import session.RepairOrderSession;

/**
 * Hosts the edit-RO (zennonex) pages of the ongoing RO that AppointmentOnGoingFragment passes in
 * the extra APPOINTMENT_MODEL (a row of the RO list: the RO number in its job card number, the
 * registration number in its km reading). The pages come with the edit-RO screens.
 */
public class ZennoNexContainer extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeFlag().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_ro_container);
        ServiceDetailsRecord repairOrder = (ServiceDetailsRecord) getIntent().getSerializableExtra("APPOINTMENT_MODEL");
        ((TextView) findViewById(R.id.title_text)).setText(repairOrder == null ? "Edit RO"
                : "Edit RO " + repairOrder.getJobCardNumber() + " (" + repairOrder.getKmReading() + ")");
        findViewById(R.id.back_image_top).setOnClickListener(v -> finish());
    }
}
