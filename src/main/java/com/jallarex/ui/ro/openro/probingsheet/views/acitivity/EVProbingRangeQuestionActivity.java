package com.jallarex.ui.ro.openro.probingsheet.views.acitivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import app.binding.EvRangeQuestionBinding;
import logging.ErrorLogger;
import app.model2.RangeResponseModel;
import app.model2.VehicleListResponse;
import app.model2.VehicleUsageDetails;
import app.network.api.Resource;
import app.util.ApiConfig;
import app.util.NetworkChecker;
import viewmodel.ProbingViewModel;
import session.RepairOrderSession;

/**
 * Screen for the EV range probing questions: twelve text fields, a Yes/No pair and three
 * collapsible sections. It is read-only outside the OPEN journey.
 */
public class EVProbingRangeQuestionActivity extends BaseActivity {

    private EvRangeQuestionBinding binding;
    private ProbingViewModel viewModel;

    private int itemId = 0;
    private String title = "";

    private String roJourney = ApiConfig.RoAction.OPEN.toString();
    private Boolean networkAvailable = false;
    private NetworkChecker networkChecker;

    private boolean spdSelected = true;
    private boolean editable;

    private void setupViews() {
        networkChecker = new NetworkChecker(this);

        binding.firstContent.setVisibility(View.GONE);
        binding.firstArrow.setImageResource(R.drawable.down_arrow);

        binding.secondContent.setVisibility(View.GONE);
        binding.secondArrow.setImageResource(R.drawable.down_arrow);

        binding.thirdContent.setVisibility(View.GONE);
        binding.thirdArrow.setImageResource(R.drawable.down_arrow);

        // Listeners are wired here, so setupViews must run exactly once, after the binding is
        // inflated.
        binding.bottomBar.btnBack.setOnClickListener (this::onBottomBack);
        binding.bottomBar.btnSubmit.setOnClickListener (this::onSubmitClicked);
        binding.firstHeader.setOnClickListener(this::onFirstSectionToggle);
        binding.secondHeader.setOnClickListener(this::onSecondSectionToggle);
        binding.thirdHeader.setOnClickListener(this::onThirdSectionToggle);
        binding.checkboxNo.setOnClickListener(this::onSpdNoClicked);
        binding.checkboxYes.setOnClickListener(this::onSpdYesClicked);
        binding.errorLayout.btnRetry.setOnClickListener(this::onRetryClicked);
        // Only the OPEN journey shows submit and enables the fields.
        if (roJourney.equals(ApiConfig.RoAction.OPEN.name())) {
            binding.bottomBar.btnSubmit.setVisibility(View.VISIBLE);
            editable = true;
        } else {
            binding.bottomBar.btnSubmit.setVisibility(View.GONE);
            editable = false;
        }
        binding.etRangeCustomerGot.setEnabled(editable);
        binding.etAvgEfficiency.setEnabled(editable);
        binding.etCalculationShared.setEnabled(editable);
        binding.etMode.setEnabled(editable);
        binding.etSinglePedalDriveUsage.setEnabled(editable);
        binding.etAcUsage.setEnabled(editable);
        binding.etVehicleDrivenIn.setEnabled(editable);
        binding.etTerrainConditions.setEnabled(editable);
        binding.etAvgSpeed.setEnabled(editable);
        binding.etNoOfOccupants.setEnabled(editable);
        binding.etLuggage.setEnabled(editable);
        binding.etResetCarriedOut.setEnabled(editable);
        binding.checkboxYes.setClickable(editable);
        binding.checkboxNo.setEnabled(editable);
    }

    private void onBottomBack(View view) {
        finish();
    }

    private void onSubmitClicked(View view) {
        // Network is rechecked on each submit tap.
        networkAvailable = networkChecker.isNetworkAvailable();
        if (Boolean.TRUE.equals(networkAvailable)){
            startSubmit();
        }else {
            showNoInternetSnackbar();
        }

    }

    private void onFirstSectionToggle(View view) {
        if (binding.firstContent.getVisibility() == View.VISIBLE) {
            binding.firstContent.setVisibility(View.GONE);
            binding.firstArrow.setImageResource(R.drawable.down_arrow);
        } else {
            binding.firstContent.setVisibility(View.VISIBLE);
            binding.firstArrow.setImageResource(R.drawable.up_arrow);
        }
    }

    private void onSecondSectionToggle(View view) {
        if (binding.secondContent.getVisibility() == View.VISIBLE) {
            binding.secondContent.setVisibility(View.GONE);
            binding.secondArrow.setImageResource(R.drawable.down_arrow);
        } else {
            binding.secondContent.setVisibility(View.VISIBLE);
            binding.secondArrow.setImageResource(R.drawable.up_arrow);
        }
    }

    private void onThirdSectionToggle(View view) {
        if (binding.thirdContent.getVisibility() == View.VISIBLE) {
            binding.thirdContent.setVisibility(View.GONE);
            binding.thirdArrow.setImageResource(R.drawable.down_arrow);
        } else {
            binding.thirdContent.setVisibility(View.VISIBLE);
            binding.thirdArrow.setImageResource(R.drawable.up_arrow);
        }
    }

    /**
     * Yes and No act as one choice: each tap unchecks the other and stores the answer in
     * spdSelected.
     */
    private void onSpdNoClicked(View view) {
        binding.checkboxYes.setChecked(false);
        binding.checkboxNo.setChecked(true);
        spdSelected = false;
    }

    private void onSpdYesClicked(View view) {
        binding.checkboxYes.setChecked(true);
        binding.checkboxNo.setChecked(false);
        spdSelected = true;
    }


    private void onRetryClicked(View view) {
        loadProbingData();
    }

    public void loadProbingData() {
        viewModel.fetchProbingData().observe(this, this::handleProbingResponse);
    }

    private void handleProbingResponse(Resource resource) {
        if (resource == null) return;
        switch (resource.status) {
            case LOADING:
                setRetryVisible(false);
                showErrorScreen();
                 break;
            case SUCCESS:
                setRetryVisible(false);
                hideLoader();
                // The fields are filled only when this check passes. Otherwise the server message
                // is shown in a dialog.
                if (((VehicleListResponse) resource.data).getData().getProbing().getChargingProbing() != null&& ((VehicleListResponse) resource.data).getMessageCode().equalsIgnoreCase(ApiConfig.successCode)) {

                    VehicleUsageDetails usageDetails =   ((VehicleListResponse) resource.data).getData().getProbing().getVehicleUsage();
                    binding.etRangeCustomerGot.setText(usageDetails.getRangeCustomerGot());
                    binding.etAvgEfficiency.setText(usageDetails.getAvgEfficiency());
                    binding.etCalculationShared.setText(usageDetails.getCalculationShared());
                    binding.etMode.setText(usageDetails.getMode());
                    binding.etSinglePedalDriveUsage.setText(usageDetails.getSinglePedalDriveUsage());
                    binding.etAcUsage.setText(usageDetails.getACUsage());
                    binding.etVehicleDrivenIn.setText(usageDetails.getVehicleDrivenIn());
                    binding.etTerrainConditions.setText(usageDetails.getTerrainConditions());
                    binding.etAvgSpeed.setText(usageDetails.getAvgSpeed());
                    binding.etNoOfOccupants.setText(usageDetails.getNoOfOccup());
                    binding.etLuggage.setText(usageDetails.getLuggage());
                    binding.etResetCarriedOut.setText(usageDetails.getResetCarriedOut());

                    // The AC usage temperature flag seeds the Yes/No pair, with true checking Yes.
                    if (usageDetails.getACUsageTemp()) {
                        binding.checkboxYes.setChecked(true);
                        binding.checkboxNo.setChecked(false);
                    } else {
                        binding.checkboxYes.setChecked(false);
                        binding.checkboxNo.setChecked(true);
                    }
                }else
                    showTwoButtonDialog(this, getResources().getString(R.string.dialog_header),((VehicleListResponse) resource.data).getMessage(),getResources().getString(R.string.ok), "", "");
                break;
            // ERROR and FAILURE both hide the content and show the retry layout.
            case ERROR:
            case FAILURE:
                hideLoader();
                setRetryVisible(true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeMode().
                equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        binding = EvRangeQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model must be created and initialised before setupViews and before any fetch.
        viewModel = new ViewModelProvider(this).get(ProbingViewModel.class);
        viewModel.init(this);
        setupViews();
        try {
            // Missing extras keep the field defaults. A failure while reading them is logged, and
            // the screen still opens.
            if (getIntent().getExtras() != null) {
                itemId = getIntent().getExtras().getInt("ID");
                title = getIntent().getExtras().getString("TITLE");
                roJourney = getIntent().getExtras().getString("RO_JOURNEY");
                binding.toolbar.tvTitle.setText(title);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        binding.toolbar.ivBack.setOnClickListener(this::onToolbarBack);
        // Without network on open, no fetch is made and only a snackbar is shown.
        networkAvailable = networkChecker.isNetworkAvailable();
        if (Boolean.TRUE.equals(networkAvailable)){
            loadProbingData();
        }else {
            showNoInternetSnackbar();
        }

    }

    private void onToolbarBack(View view) {
        finish();
    }

    private void handleSubmitResponse(Resource resource) {
        if (resource == null) return;

        switch (resource.status) {
            case LOADING:
                showErrorScreen();
                break;
            case SUCCESS:
                hideLoader();
                try {
                    // Here success is judged by the configured success code. On any other code, or
                    // on an exception, only the loader closes.
                    if (((RangeResponseModel) resource.data).getMessageCode().equalsIgnoreCase(ApiConfig.successCode)) {
                        String parentCode = RepairOrderSession.getInstance().getSettings().getParentCode();
                        // The parent code is a comma-separated list of posted items, and an item
                        // is appended only when not already present. For example, "" then X then Y
                        // gives "X, Y".
                        if (!parentCode.contains(((RangeResponseModel) resource.data).getData().getPostedItem())) {
                            if (parentCode.equalsIgnoreCase(""))
                                RepairOrderSession.getInstance().getSettings().setParentCode(((RangeResponseModel) resource.data).getData().getPostedItem());
                            else
                                RepairOrderSession.getInstance().getSettings().setParentCode(parentCode + ", " + ((RangeResponseModel) resource.data).getData().getPostedItem());
                        }
                        // POSTED_SUCCESS is the flag onPrimaryAction matches to close the screen
                        // after the user confirms.
                        showTwoButtonDialogWithFlag(this, getResources().getString(R.string.dialog_header), ((RangeResponseModel) resource.data).getMessage(), "Ok", "", "POSTED_SUCCESS", false);
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }
                break;
            case ERROR:
            case FAILURE:
                hideLoader();
                break;
        }
    }


    private void submitRange() {
        // The whole binding is passed to postRangeData, so the text fields are read there rather
        // than here. spdSelected carries the Yes/No answer.
        viewModel.postRangeData(binding,itemId, spdSelected).observe(this, this::handleSubmitResponse);
    }

    /**
     * The retry layout and the content are shown one at a time.
     */
    private void setRetryVisible(boolean show) {
        if (show) {
            binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.errorLayout.getRoot().setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrimaryAction(String code) {
        super.onPrimaryAction(code);

        if (code.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }

    private void startSubmit(){
        submitRange();
    }

}
