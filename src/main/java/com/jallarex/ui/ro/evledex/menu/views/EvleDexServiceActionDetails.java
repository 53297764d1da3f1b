/*
 * Shows the labour and parts details of one selected service action and records whether it was
 * attended. The view model is initialised with the local database, and it supplies the selected
 * model, both detail lists, the alert list and the validation and approval checks. Every click
 * goes through onClick: choosing attended depends on viewModel.validate(), and saving either
 * records attendance, opens the alerts dialog, or for not attended requires approval. Labour rows
 * marked as added from the adapter are flagged locally with billable type W and then validated
 * again.
 */
package com.jallarex.ui.ro.evledex.menu.views;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ServiceActionLabourAdapter;
import adapters.PartsAdapter;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.models.VehicleServiceActionsLabourDetailsModel;
import com.jallarex.ui.ro.evledex.menu.dialogs.ServiceActionsAlert.ServiceActionAlertsDialog;

import app.serviceactions.ServiceActionDetailViewModel;

import app.database.RoCloseDatabase;

import app.util.ApiConfig;

import app.util.FragmentNavigator;

import logging.ErrorLogger;

import listeners.LabourDetailsListener;

import session.RepairOrderSession;

public class EvleDexServiceActionDetails extends BaseActivity implements View.OnClickListener, LabourDetailsListener {

    private RecyclerView rvLabour, rvPart;
    private ServiceActionLabourAdapter labourAdapter;
    private TextView title, saveNext, noData;
    private LinearLayout llLabourParent, llLabourTop, llPartParent, llPartsTop;
    private CheckBox attendedCheckBox, notAttendedCheckBox;
    /**
     * Obtained through ViewModelProvider, so the same instance is returned to this activity across
     * configuration changes.
     */
    private ServiceActionDetailViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // The theme is chosen before setContentView, because views inflated before setTheme would
        // not use it. A flag of "1" selects the dark theme.
        if (RepairOrderSession.getInstance().getSettings().getDarkThemeFlag().equalsIgnoreCase("1")){
            setTheme(R.style.AppThemeDark);
        } else setTheme(R.style.AppTheme);

        setContentView(R.layout.activity_edit_roservice_action_details);
        viewModel= new ViewModelProvider(this).get(ServiceActionDetailViewModel.class);
        // init must run before any getter below reads the selected model or the detail lists.
        viewModel.init(new RoCloseDatabase(this));
        initViews();
        title.setText(viewModel.getSelectedModel().getComplaintDescription());
        saveNext.setVisibility(View.VISIBLE);
        attendedCheckBox.setVisibility(View.VISIBLE);
        notAttendedCheckBox.setVisibility(View.VISIBLE);
        // With neither labour nor parts, the attendance controls and save button are hidden and
        // only the no-data text shows.
        if (viewModel.getLabourDetails().isEmpty() && viewModel.getPartDetails().isEmpty()) {
            attendedCheckBox.setVisibility(View.GONE);
            notAttendedCheckBox.setVisibility(View.GONE);
            saveNext.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
        if (viewModel.getLabourDetails().isEmpty()) {
            llLabourTop.setVisibility(View.GONE);
        } else {
            llLabourTop.setVisibility(View.VISIBLE);
            // labourAdapter is created only here, and onLabourAdded relies on it, so it is used
            // only when labour rows exist.
            labourAdapter = new ServiceActionLabourAdapter(viewModel.getLabourDetails(), this);
            rvLabour.setAdapter(labourAdapter);
        }
        if (viewModel.getPartDetails().isEmpty()) {
            llPartsTop.setVisibility(View.GONE);
        } else {
            llPartsTop.setVisibility(View.VISIBLE);
            PartsAdapter partsAdapter = new PartsAdapter(viewModel.getPartDetails());
            rvPart.setAdapter(partsAdapter);
        }
        // Starts from the model's saved state. setAttendedState changes nothing while the action
        // type is still DEFAULT, and checkAttendedVisibility(false) only validates and logs.
        setAttendedState(viewModel.getSelectedModel().isServiceActionAdded());
        checkAttendedVisibility(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
            case R.id.back_image_top:
            case R.id.title_text:
                finish();
                break;
            // Clicking a header toggles whether its section is shown.
            case R.id.llLabourHeader:
                if (llLabourParent.getVisibility() == View.VISIBLE)
                    llLabourParent.setVisibility(View.GONE);
                else
                    llLabourParent.setVisibility(View.VISIBLE);
                break;

            case R.id.llPartsHeader:
                if (llPartParent.getVisibility() == View.VISIBLE)
                    llPartParent.setVisibility(View.GONE);
                else
                    llPartParent.setVisibility(View.VISIBLE);
                break;

            case R.id.checkNotAttend:
                // The type is set before setAttendedState so that its DEFAULT guard lets the
                // checkbox change through.
                viewModel.setServiceActionType(ApiConfig.AttendanceStatus.NOT_ATTENDED);
                setAttendedState(false);
                break;
            case R.id.checkAttend:
                // Checking attended sets the type, then validate decides the boxes: if validate
                // returns false, not attended ends up checked instead.
                viewModel.setServiceActionType(ApiConfig.AttendanceStatus.ATTENDED);
                checkAttendedVisibility(true);
                if(!viewModel.getAlertList().isEmpty())
                    showServiceActionAlert();
                break;
            case R.id.save_next:
                // Attended with no alerts calls updateAttendance(false) and closes; with alerts it
                // opens the alerts dialog and stays open. Not attended calls
                // updateAttendance(true) and closes only when isApproved is true; otherwise a
                // dialog explains that approval is needed.
                if (attendedCheckBox.isChecked()) {
                    checkAttendedVisibility(false);
                    if(viewModel.getAlertList().isEmpty()) {
                        viewModel.updateAttendance(false);
                        finish();
                    } else
                        showServiceActionAlert();
                } else{
                    if(viewModel.isApproved()) {
                        viewModel.updateAttendance(true);
                        finish();
                    } else
                        showTwoButtonDialog(this,"","RO can not be closed for non attended service actions without SH approval","Ok","","");
                }
                break;
        }
    }

    private void showServiceActionAlert() {
        ServiceActionAlertsDialog alertsDialog = ServiceActionAlertsDialog.newInstance(viewModel.getAlertList());
        // Shown under the tag "ServiceActionDetails" in this activity's fragment manager.
        FragmentNavigator.showDialogFragment(getSupportFragmentManager(), alertsDialog, "ServiceActionDetails");
    }

    private void initViews() {
        rvLabour = findViewById(R.id.rvLabour);
        rvPart = findViewById(R.id.rvPart);
        noData = findViewById(R.id.tvNoData);

        ImageView back = findViewById(R.id.back_image_top);
        title = findViewById(R.id.title_text);
        llLabourParent = findViewById(R.id.llLabourParent);
        llLabourTop = findViewById(R.id.llLabourTop);
        llPartParent = findViewById(R.id.llPartParent);
        attendedCheckBox = findViewById(R.id.checkAttend);
        notAttendedCheckBox = findViewById(R.id.checkNotAttend);
        saveNext = findViewById(R.id.save_next);
        LinearLayout backTop = findViewById(R.id.back_image);
        llPartsTop = findViewById(R.id.llPartTop);
        LinearLayout llLabourHead = findViewById(R.id.llLabourHeader);
        LinearLayout llPartsHead = findViewById(R.id.llPartsHeader);

        title.setOnClickListener(this);
        back.setOnClickListener(this);
        llLabourHead.setOnClickListener(this);
        llPartsHead.setOnClickListener(this);
        attendedCheckBox.setOnClickListener(this);
        notAttendedCheckBox.setOnClickListener(this);
        saveNext.setOnClickListener(this);
        backTop.setOnClickListener(this);

        // Each RecyclerView gets its own layout manager, because a layout manager cannot be
        // attached to two RecyclerViews. The divider takes its orientation from the first manager
        // and is shared by both lists.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, manager.getOrientation());
        rvLabour.setLayoutManager(manager);
        rvLabour.addItemDecoration(dividerItemDecoration);
        rvPart.setLayoutManager(manager2);
        rvPart.addItemDecoration(dividerItemDecoration);
        ErrorLogger.logMessage("initalize State"+notAttendedCheckBox.isChecked()+"\t"+attendedCheckBox.isChecked());
    }

    /**
     * Always runs validate. It changes the checkboxes only when true is passed, setting attended
     * to the validation result.
     */
    private void checkAttendedVisibility(boolean isAttendedChecked) {
      boolean checkAttendedVisibilityLogic = viewModel.validate();
        ErrorLogger.logMessage("checkAttendedVisibilityLogic"+checkAttendedVisibilityLogic+"isAttendedCheckedLogic"+isAttendedChecked);

        if (isAttendedChecked)
            setAttendedState(checkAttendedVisibilityLogic);
    }

    /**
     * Keeps the two checkboxes mutually exclusive. It does nothing while the view model's type is
     * DEFAULT.
     */
    private void setAttendedState(boolean isAttended) {
        ErrorLogger.logMessage("attendedCheckboxToggle"+notAttendedCheckBox.isChecked()+"checkAttend"+attendedCheckBox.isChecked());
        if (ApiConfig.AttendanceStatus.DEFAULT != viewModel.getServiceActionType()) {
            if (isAttended) {
                attendedCheckBox.setChecked(true);
                notAttendedCheckBox.setChecked(false);
            } else {
                attendedCheckBox.setChecked(false);
                notAttendedCheckBox.setChecked(true);
            }
        }
    }

    @Override
    public void onLabourAdded(VehicleServiceActionsLabourDetailsModel model, int position) {
        ErrorLogger.logMessage("Add labourDetailsModel"+model.toString()+"position"+position);
        viewModel.getLabourDetails().get(position).setLabourAdded(true);
        viewModel.getLabourDetails().get(position).setLabourLocallyAdded(true);
        viewModel.getLabourDetails().get(position).setBillableType("W");
        labourAdapter.notifyItemChanged(position);
        checkAttendedVisibility(false);
    }


}
