/*
 * Shows the EV charging questionnaire for one item, loads its saved answers through the shared
 * probing view model and posts edits back. onCreate reads the item id, title and journey from the
 * intent. setupViews then prepares collapsed sections, grids and empty view-model lists, and only
 * after that is the network checked and the fetch started. handleProbingResponse turns four answer
 * lists into ScalarHolder rows whose index marks a tick, which collectSelectedAndSubmit later
 * reads back into id lists before submitCharging posts. A successful post records the returned
 * category code in the session and closes the screen once its dialog is confirmed.
 */
package com.jallarex.ui.ro.openro.probingsheet.views.acitivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import app.adapter.CheckedListAdapter;
import databinding.EvChargingQuestionBinding;
import logging.ErrorLogger;
import app.model2.ChargingProbingModel;
import app.model2.RangeResponseModel;
import app.model2.ScalarHolder;
import app.model2.VehicleListResponse;
import app.network.api.Resource;
import app.util.ApiConfig;
import app.util.NetworkChecker;
import viewmodel.ProbingViewModel;
import session.RepairOrderSession;

import java.util.ArrayList;
import java.util.Arrays;

public class EVChargingQuestionActivity extends BaseActivity {
    private int itemId = 0;
    private String title = "";

    /**
     * Starts as the open journey, so the screen is editable when no RO_JOURNEY extra is given.
     * onCreate may replace it before setupViews reads it.
     */
    private String roJourney = ApiConfig.RoAction.OPEN.toString();
    /**
     * Boxed flag refreshed from networkChecker before each fetch or submit. Comparing it with
     * Boolean.TRUE.equals avoids unboxing.
     */
    private Boolean networkAvailable = false;
    private NetworkChecker networkChecker;

    private GridLayoutManager layoutManager;
    private EvChargingQuestionBinding binding;

    private ProbingViewModel viewModel;
    /**
     * Yes/No answer sent on submit. It starts true and is overwritten by the loaded SPD value and
     * by each checkbox tap.
     */
    private boolean spdSelected = true;
    /**
     * Set once in setupViews from roJourney and handed to each CheckedListAdapter, so it has to be
     * decided before the first successful load arrives.
     */
    private boolean editable;
    /**
     * All four adapters are rebuilt on every successful load. Each wraps the matching view-model
     * item list, and collectSelectedAndSubmit reads ticks from those lists.
     */
    private CheckedListAdapter firstAdapter;
    private CheckedListAdapter secondAdapter;
    private CheckedListAdapter thirdAdapter;
    private CheckedListAdapter fourthAdapter;

    /**
     * Must run before the network check in onCreate, because it creates networkChecker. It must
     * also run before any fetch result, because handleProbingResponse and collectSelectedAndSubmit
     * call size and clear on the view-model lists created here.
     */
    private void setupViews() {
        networkChecker = new NetworkChecker(this);

        // All six sections start collapsed with a down arrow, matching the state the toggle
        // handlers expect.
        binding.firstContent.setVisibility(View.GONE);
        binding.firstArrow.setImageResource(R.drawable.down_arrow);

        binding.secondContent.setVisibility(View.GONE);
        binding.secondArrow.setImageResource(R.drawable.down_arrow);

        binding.thirdContent.setVisibility(View.GONE);
        binding.thirdArrow.setImageResource(R.drawable.down_arrow);

        binding.fourthContent.setVisibility(View.GONE);
        binding.fourthArrow.setImageResource(R.drawable.down_arrow);

        binding.fifthContent.setVisibility(View.GONE);
        binding.fifthArrow.setImageResource(R.drawable.down_arrow);

        binding.sixthContent.setVisibility(View.GONE);
        binding.sixthArrow.setImageResource(R.drawable.down_arrow);

        // The first answer grid has three columns and the other three have two.
        layoutManager = new GridLayoutManager(this, 3);
        binding.firstRecycler.setLayoutManager(layoutManager);
        binding.secondRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.thirdRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.fourthRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // Fresh lists replace anything the view model already held, for example after a
        // configuration change, so earlier rows and selections are dropped.
        viewModel.firstItems = new ArrayList<>();
        viewModel.secondItems = new ArrayList<>();
        viewModel.thirdItems = new ArrayList<>();
        viewModel.fourthItems = new ArrayList<>();
        viewModel.firstSelectedIds = new ArrayList<>();
        viewModel.secondSelectedIds = new ArrayList<>();
        viewModel.thirdSelectedIds = new ArrayList<>();
        viewModel.fourthSelectedIds = new ArrayList<>();
        // Only the open journey, matched case-sensitively, gets the save button and editable
        // inputs. Every other journey value makes the screen read-only.
        if (roJourney.equals(ApiConfig.RoAction.OPEN.name())) {
            binding.bottomEvCharging.saveNextText.setVisibility(View.VISIBLE);
            editable = true;
        } else {
            binding.bottomEvCharging.saveNextText.setVisibility(View.GONE);
            editable = false;
        }
        binding.etChargingPlug.setEnabled(editable);
        binding.checkboxSpdYes.setEnabled(editable);
        binding.checkboxSpdNo.setEnabled(editable);
    }


    /**
     * Called from onCreate when online and again by the retry button. Each status it emits goes to
     * handleProbingResponse.
     */
    public void loadProbingSheet() {

        viewModel.fetchProbingData().observe(this, this::handleProbingResponse);


    }

    /**
     * The submit button is wired even when setupViews has hidden it.
     */
    public void setListeners() {
        binding.bottomEvCharging.backImage.setOnClickListener(this::onBottomBack);
        binding.bottomEvCharging.saveNextText.setOnClickListener(this::onSubmitClicked);
        binding.firstHeader.setOnClickListener(this::onFirstSectionToggle);
        binding.secondHeader.setOnClickListener(this::onSecondSectionToggle);
        binding.thirdHeader.setOnClickListener(this::onThirdSectionToggle);
        binding.fourthHeader.setOnClickListener(this::onFourthSectionToggle);
        binding.fifthHeader.setOnClickListener(this::onFifthSectionToggle);
        binding.sixthHeader.setOnClickListener(this::onSixthSectionToggle);
        binding.checkboxSpdYes.setOnClickListener(this::onSpdYesClicked);
        binding.checkboxSpdNo.setOnClickListener(this::onSpdNoClicked);
        binding.errorLayout.btnRetry.setOnClickListener(this::onRetryClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The blur-behind window flag is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // A session theme mode of "1", ignoring case, selects the dark theme. Any other value
        // selects the light one.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeMode().
                equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        binding = EvChargingQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ProbingViewModel.class);
        viewModel.init(this);
        // Missing extras leave itemId at 0, title empty and roJourney at its default. Any
        // exception while reading them is logged and setup carries on.
        try {
            if (getIntent().getExtras() != null) {
                itemId = getIntent().getExtras().getInt("ID");
                title = getIntent().getExtras().getString("TITLE");
                roJourney = getIntent().getExtras().getString("RO_JOURNEY", roJourney);
                binding.toolbar.titleText.setText(title);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);

        }
        // setupViews has to come before the network check below, since networkChecker is created
        // inside it.
        setupViews();
        setListeners();
        binding.toolbar.backImage.setOnClickListener(this::onToolbarBack);
        // When offline, nothing is fetched: only a snackbar appears, and the retry layout is not
        // shown.
        networkAvailable = networkChecker.isNetworkAvailable();
        if (Boolean.TRUE.equals(networkAvailable)) {
            loadProbingSheet();
        } else {
            showNoInternetSnackbar();
        }

    }

    private void onToolbarBack(View view) {
        finish();
    }

    /**
     * Null emissions are ignored. Every other status is handled in the switch below.
     */
    private void handleProbingResponse(Resource resource) {
        if (resource == null) return;
        switch (resource.status) {
            case LOADING:
                // Loading calls showErrorScreen and hides the retry layout, so the content area
                // stays visible.
                showErrorScreen();
                setRetryVisible(false);
                break;
            case SUCCESS:
                setRetryVisible(false);
                hideLoader();
                // Answers are shown only when the message code matches ApiConfig.successCode
                // (ignoring case) and a charging category is present. Otherwise the server's
                // message is shown in a dialog.
                if (((VehicleListResponse) resource.data).getMessageCode().equalsIgnoreCase(ApiConfig.successCode) && ((VehicleListResponse) resource.data).getData().getProbing().getChargingProbingCategory() != null) {
                    ChargingProbingModel model = ((VehicleListResponse) resource.data).getData().getProbing().getChargingProbingCategory();
                    ArrayList<VehicleListResponse.AnswerItem> firstList = model.getCharger();
                    ArrayList<VehicleListResponse.AnswerItem> secondList = model.getChargingPort();
                    ArrayList<VehicleListResponse.AnswerItem> thirdList = model.getChargingProcessLight();
                    ArrayList<VehicleListResponse.AnswerItem> fourthList = model.getNoiseType();
                    binding.etChargingPlug.setText(model.getChargingPlug());
                    // Seeding spdSelected from the loaded answer means a submit without any tap
                    // sends the saved value back.
                    spdSelected = model.getSPD();
                    if (model.getSPD()) {
                        binding.checkboxSpdYes.setChecked(true);
                        binding.checkboxSpdNo.setChecked(false);
                    } else {
                        binding.checkboxSpdYes.setChecked(false);
                        binding.checkboxSpdNo.setChecked(true);
                    }
                    // Clearing first stops a retry or repeated load from appending duplicate rows
                    // to the list the new adapter wraps.
                    if (viewModel.firstItems.size() > 0) {
                        viewModel.firstItems.clear();
                    }

                    // Each answer becomes a holder with number set to the answer ID, text to the
                    // answer value, and flag and index set from the checked state. For example, a
                    // checked answer with ID 12 gives number 12 and index 1, the value
                    // collectSelectedAndSubmit looks for.
                    for (int i = 0; i < firstList.size(); i++) {
                        ScalarHolder holder = new ScalarHolder();
                        holder.setNumber(firstList.get(i).getAnswerID());
                        holder.setText(firstList.get(i).getAnswerValue());
                        holder.setFlag(firstList.get(i).getAnswerCheck());
                        holder.setIndex(firstList.get(i).getAnswerCheck() ? 1 : 0);
                        viewModel.firstItems.add(holder);
                    }
                    // Each new adapter gets the editable flag chosen in setupViews.
                    firstAdapter = new CheckedListAdapter(EVChargingQuestionActivity.this, viewModel.firstItems,editable);
                    binding.firstRecycler.setAdapter(firstAdapter);

                    // The second, third and fourth lists go through the same clear, convert and
                    // rebind steps for their own grids.
                    if (viewModel.secondItems.size() > 0) {
                        viewModel.secondItems.clear();
                    }
                    for (int i = 0; i < secondList.size(); i++) {
                        ScalarHolder holder = new ScalarHolder();
                        holder.setNumber(secondList.get(i).getAnswerID());
                        holder.setText(secondList.get(i).getAnswerValue());
                        holder.setFlag(secondList.get(i).getAnswerCheck());
                        holder.setIndex(secondList.get(i).getAnswerCheck() ? 1 : 0);
                        viewModel.secondItems.add(holder);
                    }
                    secondAdapter = new CheckedListAdapter(EVChargingQuestionActivity.this, viewModel.secondItems,editable);
                    binding.secondRecycler.setAdapter(secondAdapter);
                    if (viewModel.thirdItems.size() > 0) {
                        viewModel.thirdItems.clear();
                    }
                    for (int i = 0; i < thirdList.size(); i++) {
                        ScalarHolder holder = new ScalarHolder();
                        holder.setNumber(thirdList.get(i).getAnswerID());
                        holder.setText(thirdList.get(i).getAnswerValue());
                        holder.setFlag(thirdList.get(i).getAnswerCheck());
                        holder.setIndex(thirdList.get(i).getAnswerCheck() ? 1 : 0);
                        viewModel.thirdItems.add(holder);
                    }
                    thirdAdapter = new CheckedListAdapter(EVChargingQuestionActivity.this, viewModel.thirdItems,editable);
                    binding.thirdRecycler.setAdapter(thirdAdapter);
                    if (viewModel.fourthItems.size() > 0) {
                        viewModel.fourthItems.clear();
                    }
                    for (int i = 0; i < fourthList.size(); i++) {
                        ScalarHolder holder = new ScalarHolder();
                        holder.setNumber(fourthList.get(i).getAnswerID());
                        holder.setText(fourthList.get(i).getAnswerValue());
                        holder.setFlag(fourthList.get(i).getAnswerCheck());
                        holder.setIndex(fourthList.get(i).getAnswerCheck() ? 1 : 0);
                        viewModel.fourthItems.add(holder);
                    }
                    fourthAdapter = new CheckedListAdapter(EVChargingQuestionActivity.this, viewModel.fourthItems,editable);
                    binding.fourthRecycler.setAdapter(fourthAdapter);

                } else
                    showTwoButtonDialog(this, getResources().getString(R.string.dialog_header), ((VehicleListResponse) resource.data).getMessage(), getResources().getString(R.string.ok), "", "");
                break;
            case ERROR:
            // Error and failure are handled alike: the loader is hidden and the retry layout
            // replaces the content.
            case FAILURE:
                hideLoader();
                setRetryVisible(true);
                break;
        }
    }


    private void onBottomBack(View view) {
        finish();
    }

    /**
     * Connectivity is rechecked at tap time rather than reused from onCreate.
     */
    private void onSubmitClicked(View view) {
        networkAvailable = networkChecker.isNetworkAvailable();
        if (Boolean.TRUE.equals(networkAvailable)) {
            collectSelectedAndSubmit();
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * All six header handlers work the same way: a tap flips the content visibility, with an up
     * arrow while open and a down arrow while closed.
     */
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

    private void onFourthSectionToggle(View view) {
        if (binding.fourthContent.getVisibility() == View.VISIBLE) {
            binding.fourthContent.setVisibility(View.GONE);
            binding.fourthArrow.setImageResource(R.drawable.down_arrow);
        } else {
            binding.fourthContent.setVisibility(View.VISIBLE);
            binding.fourthArrow.setImageResource(R.drawable.up_arrow);
        }
    }

    private void onFifthSectionToggle(View view) {
        if (binding.fifthContent.getVisibility() == View.VISIBLE) {
            binding.fifthContent.setVisibility(View.GONE);
            binding.fifthArrow.setImageResource(R.drawable.down_arrow);
        } else {
            binding.fifthContent.setVisibility(View.VISIBLE);
            binding.fifthArrow.setImageResource(R.drawable.up_arrow);
        }
    }

    private void onSixthSectionToggle(View view) {
        if (binding.sixthContent.getVisibility() == View.VISIBLE) {
            binding.sixthContent.setVisibility(View.GONE);
            binding.sixthArrow.setImageResource(R.drawable.down_arrow);
        } else {
            binding.sixthContent.setVisibility(View.VISIBLE);
            binding.sixthArrow.setImageResource(R.drawable.up_arrow);
        }
    }

    /**
     * Posts the item id, the current plug text and the SPD flag. The selected id lists are not
     * arguments; they were rebuilt on the view model just before this call.
     */
    private void submitCharging() {
        // spdSelected holds the loaded answer or the last Yes/No tap.
        viewModel.postChargingData(itemId, binding.etChargingPlug.getText().toString(), spdSelected).observe(this, this::handleSubmitResponse);
    }

    /**
     * A success only counts when the message code is "ACT01", ignoring case. Other codes, errors
     * and failures just hide the loader, with no dialog.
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
                    if (((RangeResponseModel) resource.data).getMessageCode().equalsIgnoreCase("ACT01")) {
                        // The parent code is a list of category codes separated by ", ", and the
                        // returned code is appended only if it is not already there. For example,
                        // "A1" plus "B2" becomes "A1, B2", while "A1, B2" plus "B2" stays
                        // unchanged.
                        String parentCode = RepairOrderSession.getInstance().getSettings().getParentCode();
                        if (!Arrays.asList(parentCode.split(", ")).contains(((RangeResponseModel) resource.data).getData().getQCategoryCode())) {
                            // When no code is stored yet, the new code is stored alone so the list
                            // never starts with a separator.
                            if (parentCode.equalsIgnoreCase(""))
                                RepairOrderSession.getInstance().getSettings().setParentCode(((RangeResponseModel) resource.data).getData().getQCategoryCode());
                            else
                                RepairOrderSession.getInstance().getSettings().setParentCode(parentCode + ", " + ((RangeResponseModel) resource.data).getData().getQCategoryCode());
                        }
                        // The dialog carries the POSTED_SUCCESS code, which onPrimaryAction
                        // answers by finishing the activity.
                        showTwoButtonDialogWithFlag(this, getResources().getString(R.string.dialog_header), ((RangeResponseModel) resource.data).getMessage(), "Ok", "", "POSTED_SUCCESS", false);
                    }
                } catch (Exception e) {
                    // An exception while reading the reply or updating the session is logged. In
                    // that case no dialog is shown.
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
     * true puts the retry layout in place of the content and false does the reverse, so the two
     * are never shown together by this method.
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

    private void onRetryClicked(View view) {
        loadProbingSheet();
    }

    /**
     * The Yes and No boxes act as a radio pair. Each tap sets both boxes and spdSelected, so
     * tapping an already-checked box leaves it checked.
     */
    private void onSpdNoClicked(View view) {
        binding.checkboxSpdYes.setChecked(false);
        binding.checkboxSpdNo.setChecked(true);
        spdSelected = false;
    }

    private void onSpdYesClicked(View view) {
        binding.checkboxSpdYes.setChecked(true);
        binding.checkboxSpdNo.setChecked(false);
        spdSelected = true;
    }

    /**
     * Rebuilds the four selected id lists from the holders' index values, then posts. For example,
     * holders numbered 4, 7 and 9 with indexes 1, 0 and 1 give [4, 9].
     */
    private void collectSelectedAndSubmit() {
        // Clearing first keeps ids from an earlier submit attempt from being sent again.
        viewModel.firstSelectedIds.clear();
        viewModel.secondSelectedIds.clear();
        viewModel.thirdSelectedIds.clear();
        viewModel.fourthSelectedIds.clear();
        for (int i = 0; i < viewModel.firstItems.size(); i++) {
            if (viewModel.firstItems.get(i).getIndex() == 1) {
                viewModel.firstSelectedIds.add(Integer.valueOf(viewModel.firstItems.get(i).getNumber()));
            }
        }
        for (int i = 0; i < viewModel.secondItems.size(); i++) {
            if (viewModel.secondItems.get(i).getIndex() == 1) {
                viewModel.secondSelectedIds.add(Integer.valueOf(viewModel.secondItems.get(i).getNumber()));
            }
        }
        for (int i = 0; i < viewModel.thirdItems.size(); i++) {
            if (viewModel.thirdItems.get(i).getIndex() == 1) {
                viewModel.thirdSelectedIds.add(Integer.valueOf(viewModel.thirdItems.get(i).getNumber()));
            }
        }
        for (int i = 0; i < viewModel.fourthItems.size(); i++) {
            if (viewModel.fourthItems.get(i).getIndex() == 1) {
                viewModel.fourthSelectedIds.add(Integer.valueOf(viewModel.fourthItems.get(i).getNumber()));
            }
        }

        submitCharging();
    }

    /**
     * The base class handles every code. POSTED_SUCCESS, ignoring case, also closes this screen.
     */
    @Override
    public void onPrimaryAction(String code) {
        super.onPrimaryAction(code);

        if (code.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }
}
