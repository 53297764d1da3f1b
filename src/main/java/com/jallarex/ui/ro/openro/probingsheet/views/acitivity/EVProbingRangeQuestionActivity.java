/*
 * Shows the EV range questionnaire, with twelve text answers and an AC-usage Yes/No, loaded from
 * and posted through the shared probing view model. onCreate reads the id, title and journey from
 * the intent. setupViews then collapses the three sections, wires the handlers and sets
 * editability, and after that the network is checked and the fetch started. handleProbingResponse
 * copies the range details into the fields and seeds the Yes/No flag, and submitRange posts the
 * whole binding with that flag. A successful post adds the returned category code to the session's
 * parent code list and closes the screen after the dialog.
 */
package com.jallarex.ui.ro.openro.probingsheet.views.acitivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;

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

public class EVProbingRangeQuestionActivity extends BaseActivity {

    private EvRangeQuestionBinding binding;
    private ProbingViewModel viewModel;

    private int itemId = 0;
    private String title = "";

    private String roJourney = ApiConfig.RoAction.OPEN.toString();
    private Boolean networkAvailable = false;
    private NetworkChecker networkChecker;

    /**
     * Holds the AC usage answer. It starts true, takes the loaded value, and changes with each AC
     * checkbox tap.
     */
    private boolean spdSelected = true;
    /**
     * Decided in setupViews from roJourney, which onCreate sets from the intent first.
     */
    private boolean editable;

    /**
     * Must run before the network check in onCreate because it creates networkChecker. It also
     * wires every handler except the toolbar back button, which onCreate adds.
     */
    private void setupViews() {
        networkChecker = new NetworkChecker(this);

        binding.llFirstChild.setVisibility(View.GONE);
        binding.imgDropDownFirst.setImageResource(R.drawable.down_arrow);

        binding.llSecondChild.setVisibility(View.GONE);
        binding.imgDropdownSecond.setImageResource(R.drawable.down_arrow);

        binding.llThirdChild.setVisibility(View.GONE);
        binding.imgDropdownThird.setImageResource(R.drawable.down_arrow);

        binding.bottomEvCharging.backImage.setOnClickListener (this::onBottomBack);
        binding.bottomEvCharging.saveNextText.setOnClickListener (this::onSubmitClicked);
        binding.llFirstParent.setOnClickListener(this::onFirstSectionToggle);
        binding.llSecondParent.setOnClickListener(this::onSecondSectionToggle);
        binding.llThird.setOnClickListener(this::onThirdSectionToggle);
        binding.checkboxACNo.setOnClickListener(this::onSpdNoClicked);
        binding.checkboxACYes.setOnClickListener(this::onSpdYesClicked);
        binding.layoutRetryCard.btnRetry.setOnClickListener(this::onRetryClicked);
        // Only the open journey, matched case-sensitively, shows the save button and enables the
        // inputs. Any other value makes the screen read-only.
        if (roJourney.equals(ApiConfig.RoAction.OPEN.name())) {
            binding.bottomEvCharging.saveNextText.setVisibility(View.VISIBLE);
            editable = true;
        } else {
            binding.bottomEvCharging.saveNextText.setVisibility(View.GONE);
            editable = false;
        }
        binding.etRange.setEnabled(editable);
        binding.etAverageEfficiency.setEnabled(editable);
        binding.etCalculation.setEnabled(editable);
        binding.etMode.setEnabled(editable);
        binding.etDriveUsage.setEnabled(editable);
        binding.etAcCooling.setEnabled(editable);
        binding.etVehicleDriven.setEnabled(editable);
        binding.etTerrainCondition.setEnabled(editable);
        binding.etAvgSpeed.setEnabled(editable);
        binding.etOccupants.setEnabled(editable);
        binding.etLuggage.setEnabled(editable);
        binding.etReset.setEnabled(editable);
        binding.checkboxACYes.setClickable(editable);
        binding.checkboxACNo.setEnabled(editable);
    }

    private void onBottomBack(View view) {
        finish();
    }

    /**
     * Connectivity is rechecked on each tap. When offline, a snackbar is shown and nothing is
     * posted.
     */
    private void onSubmitClicked(View view) {
        networkAvailable = networkChecker.isNetworkAvailable();
        if (Boolean.TRUE.equals(networkAvailable)){
            startSubmit();
        }else {
            showNoInternetSnackbar();
        }

    }

    /**
     * All three section handlers work the same way: a tap flips visibility, with an up arrow while
     * open and a down arrow while closed.
     */
    private void onFirstSectionToggle(View view) {
        if (binding.llFirstChild.getVisibility() == View.VISIBLE) {
            binding.llFirstChild.setVisibility(View.GONE);
            binding.imgDropDownFirst.setImageResource(R.drawable.down_arrow);
        } else {
            binding.llFirstChild.setVisibility(View.VISIBLE);
            binding.imgDropDownFirst.setImageResource(R.drawable.up_arrow);
        }
    }

    private void onSecondSectionToggle(View view) {
        if (binding.llSecondChild.getVisibility() == View.VISIBLE) {
            binding.llSecondChild.setVisibility(View.GONE);
            binding.imgDropdownSecond.setImageResource(R.drawable.down_arrow);
        } else {
            binding.llSecondChild.setVisibility(View.VISIBLE);
            binding.imgDropdownSecond.setImageResource(R.drawable.up_arrow);
        }
    }

    private void onThirdSectionToggle(View view) {
        if (binding.llThirdChild.getVisibility() == View.VISIBLE) {
            binding.llThirdChild.setVisibility(View.GONE);
            binding.imgDropdownThird.setImageResource(R.drawable.down_arrow);
        } else {
            binding.llThirdChild.setVisibility(View.VISIBLE);
            binding.imgDropdownThird.setImageResource(R.drawable.up_arrow);
        }
    }

    /**
     * The Yes and No boxes behave as a radio pair. Each tap sets both boxes and the flag, so
     * repeating a tap changes nothing.
     */
    private void onSpdNoClicked(View view) {
        binding.checkboxACYes.setChecked(false);
        binding.checkboxACNo.setChecked(true);
        spdSelected = false;
    }

    private void onSpdYesClicked(View view) {
        binding.checkboxACYes.setChecked(true);
        binding.checkboxACNo.setChecked(false);
        spdSelected = true;
    }


    private void onRetryClicked(View view) {
        loadProbingData();
    }

    /**
     * Called from onCreate when online and again from the retry button. Each emitted status goes
     * to handleProbingResponse.
     */
    public void loadProbingData() {
        viewModel.fetchProbingData().observe(this, this::handleProbingResponse);
    }

    /**
     * Loading hides the retry layout and calls showErrorScreen, and error or failure brings the
     * retry layout back. Success fills the fields only when the message code matches successCode
     * and range details exist; otherwise it shows the server message in a dialog.
     */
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
                if (((VehicleListResponse) resource.data).getMessageCode().equalsIgnoreCase(ApiConfig.successCode) && ((VehicleListResponse) resource.data).getData().getProbing().getRange() != null) {

                    VehicleUsageDetails usageDetails =   ((VehicleListResponse) resource.data).getData().getProbing().getRange();
                    binding.etRange.setText(usageDetails.getRangeCustomerGot());
                    binding.etAverageEfficiency.setText(usageDetails.getAvgEfficiency());
                    binding.etCalculation.setText(usageDetails.getCalculationShared());
                    binding.etMode.setText(usageDetails.getMode());
                    binding.etDriveUsage.setText(usageDetails.getSinglePedalDriveUsage());
                    binding.etAcCooling.setText(usageDetails.getACUsageTemp());
                    binding.etVehicleDriven.setText(usageDetails.getVehicleDrivenIn());
                    binding.etTerrainCondition.setText(usageDetails.getTerrainConditions());
                    binding.etAvgSpeed.setText(usageDetails.getAvgSpeed());
                    binding.etOccupants.setText(usageDetails.getNoOfOccup());
                    binding.etLuggage.setText(usageDetails.getLuggage());
                    binding.etReset.setText(usageDetails.getResetCarriedOut());

                    // The flag mirrors the loaded AC usage, so a submit with no tap sends the
                    // saved answer back unchanged.
                    if (usageDetails.getACUsage()) {
                        binding.checkboxACYes.setChecked(true);
                        binding.checkboxACNo.setChecked(false);
                        spdSelected = true;
                    } else {
                        binding.checkboxACYes.setChecked(false);
                        binding.checkboxACNo.setChecked(true);
                        spdSelected = false;
                    }
                }else
                    showTwoButtonDialog(this, getResources().getString(R.string.dialog_header),((VehicleListResponse) resource.data).getMessage(),getResources().getString(R.string.ok), "", "");
                break;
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
        // A session theme mode of "1", ignoring case, selects the dark theme. Any other value
        // selects the light one.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeMode().
                equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        binding = EvRangeQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ProbingViewModel.class);
        viewModel.init(this);
        // Missing extras leave itemId at 0, title empty and roJourney at its default. Any
        // exception here is logged and setup continues.
        try {
            if (getIntent().getExtras() != null) {
                itemId = getIntent().getExtras().getInt("ID");
                title = getIntent().getExtras().getString("TITLE");
                roJourney = getIntent().getExtras().getString("RO_JOURNEY", roJourney);
                binding.llToolbarEvCharging.titleText.setText(title);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        // setupViews has to precede the network check below, since networkChecker is created
        // there.
        setupViews();
        binding.llToolbarEvCharging.backImage.setOnClickListener(this::onToolbarBack);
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

    /**
     * Success counts only when the message code matches ApiConfig.successCode, ignoring case.
     * Errors, failures and other codes just hide the loader.
     */
    private void handleSubmitResponse(Resource resource) {
        if (resource == null) return;

        switch (resource.status) {
            case LOADING:
                showErrorScreen();
                break;
            case SUCCESS:
                hideLoader();
                try {
                    if (((RangeResponseModel) resource.data).getMessageCode().equalsIgnoreCase(ApiConfig.successCode)) {
                        // The returned category code is appended to the ", "-separated parent code
                        // only when absent. For example, "A1" plus "C3" gives "A1, C3", and an
                        // empty list gives just the new code.
                        String parentCode = RepairOrderSession.getInstance().getSettings().getParentCode();
                        if (!Arrays.asList(parentCode.split(", ")).contains(((RangeResponseModel) resource.data).getData().getQCategoryCode())) {
                            if (parentCode.equalsIgnoreCase(""))
                                RepairOrderSession.getInstance().getSettings().setParentCode(((RangeResponseModel) resource.data).getData().getQCategoryCode());
                            else
                                RepairOrderSession.getInstance().getSettings().setParentCode(parentCode + ", " + ((RangeResponseModel) resource.data).getData().getQCategoryCode());
                        }
                        // POSTED_SUCCESS tells onPrimaryAction to finish the activity when the
                        // dialog reports it.
                        showTwoButtonDialogWithFlag(this, getResources().getString(R.string.dialog_header), ((RangeResponseModel) resource.data).getMessage(), "Ok", "", "POSTED_SUCCESS", false);
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply or updating the session is logged. In
                    // that case no dialog appears.
                    ErrorLogger.logError(e);
                }
                break;
            case ERROR:
            case FAILURE:
                hideLoader();
                break;
        }
    }


    /**
     * The text answers are not extracted here. The whole binding is handed to postRangeData
     * together with the item id and AC flag.
     */
    private void submitRange() {
        viewModel.postRangeData(binding,itemId, spdSelected).observe(this, this::handleSubmitResponse);
    }

    /**
     * true swaps the content for the retry layout and false swaps it back.
     */
    private void setRetryVisible(boolean show) {
        if (show) {
            binding.layoutRetryCard.getRoot().setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.layoutRetryCard.getRoot().setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrimaryAction(String code) {
        super.onPrimaryAction(code);

        // Every code still reaches the base class first. Only POSTED_SUCCESS, ignoring case, also
        // closes the screen.
        if (code.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }

    /**
     * Called by the save button once connectivity is confirmed; it only delegates to submitRange.
     */
    private void startSubmit(){
        submitRange();
    }

}
