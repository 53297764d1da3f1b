/*
 * Runs the vehicle health checklist step as two pager pages, exterior at index 0 and interior at
 * index 1, with custom tabs whose progress bars mirror percentages held in the shared
 * VehicleChecklistViewModel. In edit mode it loads right away by DMS repair-order id and chassis
 * number. Otherwise it waits for a repair-order id on the repository's messages LiveData and then
 * loads by that id. Either response fills the view model's primary (exterior) and secondary
 * (interior) lists, builds the tabs and seeds both progress values. Outside edit mode, the
 * interior page stays locked until the exterior reaches 100. When both pages reach 100, Save/Next
 * submits the checklist and a success code moves the RepairOrderViewModel to its next tab.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentVehicleHealthChecklistBinding;
import app.binding.VehicleChecklistTabBinding;
import app.core.PaperLessPrefs;
import app.network.api.Resource;
import app.repairorder.RepairOrderViewModel;
import app.util.ApiConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.ChecklistData;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckItem;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.StandardChecklist;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleChecklistResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleImage;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleListResponse;

import logging.ErrorLogger;

import session.RepairOrderSession;

import vehicle.checklist.adapters.ChecklistAdapter;
import vehicle.checklist.adapters.ChecklistPagerAdapter;
import listeners.ChecklistActionListener;
import listeners.ChecklistItemListener;

import vehiclehealth.VehicleChecklistViewModel;

import java.util.ArrayList;
import java.util.Arrays;

public class VehicleHealthChecklistFragment extends BaseFragment implements ChecklistAdapter.ChecklistOptionListener , ChecklistActionListener, ChecklistItemListener {
    /**
     * Created empty in onViewCreated and handed to the ChecklistAdapter; this file adds nothing to
     * it.
     */
    private ArrayList<PreCheckItem> checklistItems;
    private ChecklistAdapter adapter;

    /**
     * Passed as-is to the ChecklistAdapter in onViewCreated; this file never assigns it.
     */
    public ChecklistAdapter.ChecklistOptionListener checklistListener;

    private RepairOrderViewModel serviceFlowViewModel;
    /**
     * Static and reassigned on every onViewCreated with the activity-scoped instance, so other
     * classes can reach the current view model without a fragment reference.
     */
    public static VehicleChecklistViewModel checklistViewModel;

    private FragmentVehicleHealthChecklistBinding binding;

    /**
     * Stays 0 until onRoIdChanged parses a non-empty id; fetchEditChecklistByRoId sends whatever
     * value it holds.
     */
    private int roId = 0;

    /**
     * Read from arguments in onCreate; chooses the load path, tab clickability and whether
     * Save/Next and back are shown.
     */
    private boolean isEditMode = false;
    private String dmsRoId;
    private String chassisNumber;

    /**
     * Set to true whenever a load response carries checklist data.
     */
    private boolean isDataLoaded = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorLogger.log("onCreate");
        if (getArguments() != null) {
            isEditMode = getArguments().getBoolean("isEditMode");
            dmsRoId = getArguments().getString("DMS_ROID");
            chassisNumber = getArguments().getString("CHASSIS_NUMBER");
        }
    }

    /**
     * The key strings here must match the ones read in onCreate, or the fragment starts in
     * non-edit mode with null ids.
     */
    public static VehicleHealthChecklistFragment newInstance(boolean isEditMode, String chassisNumber, String dmsRoId) {
        VehicleHealthChecklistFragment fragment = new VehicleHealthChecklistFragment();
        Bundle args = new Bundle();
        args.putBoolean("isEditMode", isEditMode);
        args.putString("CHASSIS_NUMBER", chassisNumber);
        args.putString("DMS_ROID", dmsRoId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVehicleHealthChecklistBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Keeps the retry card and Save/Next mutually exclusive, so a failed load cannot be followed
     * by a submit.
     */
    void toggleErrorView(boolean hasError) {
        binding.layoutRetryCard.container.setVisibility(hasError ? View.VISIBLE : View.GONE);
        binding.bottomVehicleHealth.saveNextText.setVisibility(hasError ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ErrorLogger.log("onResume");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ViewModels are scoped to the activity, so their state is shared with other
        // fragments of the same activity and survives this fragment's view being recreated.
        serviceFlowViewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        checklistViewModel = new ViewModelProvider(requireActivity()).get(VehicleChecklistViewModel.class);
        ErrorLogger.log("onViewCreated");
        if (isAdded()) {
            checklistViewModel.init(this);

            checklistItems = new ArrayList<>();
             // The fragment itself fills three listener roles: fragment host, action listener and
             // item listener.
             adapter = new ChecklistAdapter(checklistItems, this, checklistViewModel, isEditMode, this, this, checklistListener);

            ErrorLogger.log("EditModeMain %s",isEditMode);

            // In edit mode the tabs stay hidden until setupTabs shows them after data arrives.
            // Save/Next and back are hidden as well.
            if (isEditMode) {
                binding.tabLayout.setVisibility(View.GONE);
                fetchEditChecklistByChassis();
                PaperLessPrefs.getInstance().setEditCloseViewMode(false);
                binding.bottomVehicleHealth.saveNextText.setVisibility(View.GONE);
                binding.bottomVehicleHealth.backImage.setVisibility(View.GONE);
            } else {
                binding.bottomVehicleHealth.saveNextText.setVisibility(View.VISIBLE);
            }

            // This observation drives loading outside edit mode; onRoIdChanged ignores every value
            // when isEditMode is true.
            checklistViewModel.getRepository().getMessages().observe(getViewLifecycleOwner(), this::onRoIdChanged);

            binding.bottomVehicleHealth.backImage.setOnClickListener(this::onDoneClicked);

            binding.layoutRetryCard.btnRetry.setOnClickListener(this::onRefreshClicked);

            binding.bottomVehicleHealth.saveNextText.setOnClickListener(this::onNextTabClicked);

            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();

                    if (position == 0) {
                        tab.view.setAlpha(1f);
                        binding.tabLayout.getTabAt(1).view.setAlpha(0.5f);
                    } else if (position == 1) {
                        tab.view.setAlpha(1f);
                        binding.tabLayout.getTabAt(0).view.setAlpha(0.5f);
                    }
                    // Outside edit mode, selecting a tab whose preceding checklist is incomplete snaps back to the current page
                    if (!isEditMode && !isTabCompletionValid(position - 1, true)) {
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(binding.viewPager.getCurrentItem()));
                    } else {
                        binding.viewPager.setCurrentItem(position, true);
                    }}

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }});

        }
    }

    /**
     * The error view is hidden before the request, so a retry card from an earlier failure does
     * not stay up while the new load runs.
     */
    private void fetchEditChecklistByChassis() {
        ErrorLogger.log("fetchEditVehicleCheckList");
        toggleErrorView(false);
        checklistViewModel.loadVehicleEditChecklist(dmsRoId,chassisNumber).observe(getViewLifecycleOwner(), this::handleChassisResponse);
    }

    private void fetchEditChecklistByRoId() {
        ErrorLogger.log("fetchEditVehicleCheckList%s", roId);
        toggleErrorView(false);
        checklistViewModel.fetchChecklist(roId).observe(getViewLifecycleOwner(), this::handleRoIdResponse);
    }


    /**
     * Handles the edit-mode load; handleRoIdResponse applies the same steps to the non-edit load.
     */
    private void handleChassisResponse(Resource<VehicleChecklistResponse> resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    hideLoaderIfAttached();
                    break;
                case SUCCESS:
                    hideLoader();
                    // On SUCCESS, resource.data is dereferenced without a check, so a success
                    // carrying no body would throw here.
                    ChecklistData checklistData = resource.data.getData();
                    ErrorLogger.log("fetchEditVehicleCheckList%s", resource.data.getData());

                    if (checklistData != null) {
                        isDataLoaded = true;
                        StandardChecklist standard = checklistData.getStandard();

                        // A list is replaced only when the server sends one; a missing standard or
                        // list leaves whatever the view model held before.
                        if (standard != null && standard.getChecklistModeExteriorList() != null) {
                            checklistViewModel.setPrimaryChecklist(standard.getChecklistModeExteriorList());
                        }

                        if (standard != null && standard.getChecklistModelInteriorList() != null) {
                            checklistViewModel.setSecondaryChecklist(standard.getChecklistModelInteriorList());
                        }

                        // setupTabs must come before updateProgress, because attaching the
                        // mediator creates the tabs that updateProgress reaches through
                        // getTabAt(1) and the custom views.
                        setupTabs();
                        updateProgress(checklistViewModel.calculateProgress(0), 0);
                        updateProgress(checklistViewModel.calculateProgress(1), 1);
                    } else {
                        // No checklist data shows the server's message in a dialog, and no tabs
                        // are built.
                        showOkDialog(resource.data.getMessage());
                    }
                    break;
                case ERROR:
                    hideLoader();
                    toggleErrorView(true);
                    break;
                case FAILURE:
                    hideLoader();
                    toggleErrorView(true);
                    ErrorLogger.logError(resource.error);
                    break;
            }
        }
    }

    /**
     * Same handling as handleChassisResponse, for the load keyed by the numeric repair-order id.
     */
    private void handleRoIdResponse(Resource<VehicleChecklistResponse> resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    hideLoaderIfAttached();
                    break;
                case SUCCESS:
                    hideLoader();
                    ChecklistData checklistData = resource.data.getData();
                    ErrorLogger.log("fetchEditVehicleCheckList%s", resource.data.getData());

                    if (checklistData != null) {
                        isDataLoaded = true;
                        StandardChecklist standard = checklistData.getStandard();

                        if (standard != null && standard.getChecklistModeExteriorList() != null) {
                            checklistViewModel.setPrimaryChecklist(standard.getChecklistModeExteriorList());
                        }

                        if (standard != null && standard.getChecklistModelInteriorList() != null) {
                            checklistViewModel.setSecondaryChecklist(standard.getChecklistModelInteriorList());
                        }

                        setupTabs();
                        updateProgress(checklistViewModel.calculateProgress(0), 0);
                        updateProgress(checklistViewModel.calculateProgress(1), 1);
                    } else {
                        showOkDialog(resource.data.getMessage());
                    }
                    break;
                case ERROR:
                    hideLoader();
                    toggleErrorView(true);
                    break;
                case FAILURE:
                    hideLoader();
                    toggleErrorView(true);
                    ErrorLogger.logError(resource.error);
                    break;
            }
        }
    }

    /**
     * Example: "1542" sets roId to 1542, stores it in the view model and fetches. Integer.parseInt
     * throws NumberFormatException on non-numeric text, and null or empty values are skipped.
     */
    private void onRoIdChanged(String roId) {
        ErrorLogger.log("preRoId getServiceGenieRepo %s", roId);
        if (!isEditMode && roId != null && !roId.isEmpty()) {
            this.roId = Integer.parseInt(roId);
            checklistViewModel.setRepairOrderId(this.roId);
            fetchEditChecklistByRoId();
        }
    }

    /**
     * The back target index depends on the session's pcYesNo setting: "Yes" (any case) resets tab
     * 3, anything else resets tab 2, then the flow goes back.
     */
    private void onDoneClicked(View view) {
        if (RepairOrderSession.getInstance().getSettings().getPcYesNo().equalsIgnoreCase("Yes")) {
            serviceFlowViewModel.resetTab(3);
        } else {
            serviceFlowViewModel.resetTab(2);
        }
        serviceFlowViewModel.goBack();
    }


    /**
     * Retries whichever load path this fragment uses; in edit mode Save/Next is hidden again
     * because toggleErrorView(false) had shown it.
     */
    private void onRefreshClicked(View view) {
        if (isEditMode) {
            fetchEditChecklistByChassis();
            binding.bottomVehicleHealth.saveNextText.setVisibility(View.GONE);
        } else {
            fetchEditChecklistByRoId();
        }
    }

    /**
     * Trace: exterior 100 and interior 40 while on tab 0 moves to page 1. The same values while on
     * tab 1 call isTabCompletionValid(1, false), which shows the interior dialog. Exterior 60
     * while on tab 0 shows the exterior dialog.
     */
    private void onNextTabClicked(View view) {
        int currentTabPosition = binding.tabLayout.getSelectedTabPosition();

        int percentage0 = checklistViewModel.calculateProgress(0);
        int percentage1 = checklistViewModel.calculateProgress(1);

        if (percentage0 == 100 && percentage1 == 100) {
            onAllTabsComplete();
        } else if (currentTabPosition == 0 && percentage0 == 100) {
            binding.viewPager.setCurrentItem(1, true);
        } else {
            isTabCompletionValid(currentTabPosition, false);
        }
    }

    /**
     * Swiping starts disabled; updateProgress re-enables it once the exterior reaches 100 or in
     * edit mode. An offscreen limit of 2 keeps both pages alive, and each successful load builds a
     * fresh pager adapter and mediator.
     */
    private void setupTabs() {
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.tabLayout.setSelectedTabIndicatorHeight(0);
        binding.viewPager.setUserInputEnabled(false);
        ChecklistPagerAdapter pagerAdapter = new ChecklistPagerAdapter(this, this, isEditMode);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
        attachTabMediator();
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
    }

    /**
     * Gives each new tab the unselected colour and indicator; updateTabUI later overwrites both
     * once progress is known.
     */
    private void applyUnselectedTabStyle(VehicleChecklistTabBinding tabBinding) {
        tabBinding.progressBar.setProgressTintList(ContextCompat.getColorStateList(requireContext(), R.color.pg_color_unselected));
        tabBinding.indicatorImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.tab_unselected_pg));
    }

    /**
     * Called by the mediator once per tab. Outside edit mode, tab 1 is clickable only if flags[1]
     * is already true; a null flags array leaves it unclickable. This is later overridden by
     * updateProgress, which ties tab 1 to exterior progress instead.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        VehicleChecklistTabBinding tabBinding = VehicleChecklistTabBinding.inflate(getLayoutInflater());
        tabBinding.titleText.setText(position == 0 ? "Exterior Checklist" : "Interior Checklist");
        boolean[] tabCompletionStatus = checklistViewModel.getFlags().getValue();
        // Tab 0 is always accessible.
        boolean isTabAccessible = position == 0 || (tabCompletionStatus != null && tabCompletionStatus.length > position && tabCompletionStatus[position]);
        ErrorLogger.log("TabLayoutMediatorposition" + position + "isTabAccessible:" + isTabAccessible + "tabCompletionStatus" + Arrays.toString(tabCompletionStatus));
        if (isEditMode) {
            tab.view.setClickable(true);
        } else {
            tab.view.setClickable(isTabAccessible);
        }
        if (position == 0) {
            tab.view.setAlpha(1f);
        } else if (position == 1) {
            tab.view.setAlpha(0.5f);
        }
        applyUnselectedTabStyle(tabBinding);
        tab.setCustomView(tabBinding.getRoot());
    }

    private void attachTabMediator() {
        // attach() creates the tabs immediately from the pager adapter's item count and invokes
        // configureTab for each.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> configureTab(tab, position)).attach();
    }



    /**
     * Recomputes progress only for the tab that is currently selected, since an option change
     * happens on the visible page.
     */
    @Override
    public void onOptionChanged(PreCheckSubMenu subMenu, int adapterPosition) {
        ErrorLogger.log("onRadioClickPosition InteriorsubMenuId" + subMenu.getPreCheckSubMenuId() + "isChecked" + subMenu.getIsCheck() + "position" + adapterPosition);
        updateProgress(checklistViewModel.calculateProgress(binding.tabLayout.getSelectedTabPosition()), binding.tabLayout.getSelectedTabPosition());
    }

    @Override
    public void startSpeechInput(int adapterPosition) {
    }

    @Override
    public void saveItemOption(int subMenuType, VehicleImage image,String value, String subMenuId) {

    }

    @Override
    public void submitItem(int checklistType, int subMenuId, VehicleImage checklistItem) {

    }

    /**
     * Stores the percentage and a completion flag (true only at exactly 100) for the given tab,
     * then redraws that tab. Tab 1's lock state is always recomputed from exterior progress,
     * whichever tab changed. Edit mode keeps swipe and tab 1 usable even while the exterior is
     * incomplete.
     */
    public void updateProgress(int percentage, int tabPosition) {
        checklistViewModel.setCount(tabPosition, percentage);
        checklistViewModel.setFlag(tabPosition, percentage == 100);
        updateTabUI(tabPosition);
        if (checklistViewModel.calculateProgress(0) == 100) {
            binding.viewPager.setUserInputEnabled(true);
            binding.tabLayout.getTabAt(1).view.setAlpha(1f);
            binding.tabLayout.getTabAt(1).view.setClickable(true);
        } else {
            binding.viewPager.setUserInputEnabled(isEditMode);
            binding.tabLayout.getTabAt(1).view.setClickable(isEditMode);
            binding.tabLayout.getTabAt(1).view.setAlpha(0.5f);
        }
    }

    /**
     * Returns false when the fragment is detached. Positions other than 0 and 1, such as -1 from
     * onTabSelected, always pass. With isTabBasedCompletion true, failures are silent so tab taps
     * do not raise dialogs.
     */
    private boolean isTabCompletionValid(int tabPosition, boolean isTabBasedCompletion) {
        Context context = getContext();
        if (context == null) return false;

        int percentage0 = checklistViewModel.calculateProgress(0);
        int percentage1 = checklistViewModel.calculateProgress(1);

        if (tabPosition == 0) {
            if (percentage0 < 100) {
                if (!isTabBasedCompletion) {
                    showTwoButtonDialog(context, "", "Please Complete the Exterior Checklist", "Ok", "", "");
                }
                return false;
            }
        } else if (tabPosition == 1) {
            if (percentage1 < 100) {
                if (!isTabBasedCompletion) {
                    showTwoButtonDialog(context, "", "Please Complete the Interior Checklist", "Ok", "", "");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Reached only from onNextTabClicked after both pages report 100.
     */
    private void onAllTabsComplete() {
        observeSaveResult();
    }

    private void observeSaveResult() {
        // Each call starts a new submission and adds a new observer for the view's lifecycle.
        checklistViewModel.submitRepairOrder().observe(getViewLifecycleOwner(), this::handleSaveResult);
    }

    /**
     * Success means the message code equals ApiConfig.actionCode01, ignoring case. In that case
     * the stored items are reloaded before the flow advances; any other code shows the server
     * message and stays on this step.
     */
    private void handleSaveResult(Resource<VehicleListResponse> resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    hideLoaderIfAttached();
                    break;

                case SUCCESS:
                    hideLoader();

                    if (resource.data.getMessageCode().equalsIgnoreCase(ApiConfig.actionCode01)) {
                        checklistViewModel.loadStoredItems();
                        onSaveSuccess();
                    } else {
                        showTwoButtonDialog(getContext(), getResources().getString(R.string.dialog_header),
                                resource.data.getMessage(), getResources().getString(R.string.ok), "", "");
                    }
                    ErrorLogger.log(resource.toString());
                    break;

                case ERROR:
                    hideLoader();
                    showTwoButtonDialog(getContext(), getResources().getString(R.string.dialog_header),
                            "Failed to save data. Please try again.", getResources().getString(R.string.ok), "", "ERROR");
                    break;

                case FAILURE:
                    hideLoader();
                    showToast(getResources().getString(R.string.something_went_wrong_message));
                    ErrorLogger.logError(resource.error);
                    break;
            }
        }
    }

    /**
     * Mirrors onDoneClicked: "Yes" resets tab 5, anything else resets tab 4, then the flow moves
     * to the next tab.
     */
    private void onSaveSuccess() {
        if (RepairOrderSession.getInstance().getSettings().getPcYesNo().equalsIgnoreCase("Yes")) {
            serviceFlowViewModel.resetTab(5);
        } else {
            serviceFlowViewModel.resetTab(4);
        }
        serviceFlowViewModel.goToNextTab();
    }

    /**
     * Reads the counts and flags arrays from the view model and assumes both are set and indexable
     * by position. A true flag forces the bar to 100 in green with the checked icon; otherwise the
     * bar shows the stored percentage in the selected colour.
     */
    private void updateTabUI(int position) {
        View tabView = binding.tabLayout.getTabAt(position).getCustomView();
        if (tabView != null) {
            //   Get the custom view
            VehicleChecklistTabBinding tabBinding = VehicleChecklistTabBinding.bind(tabView);

            int percentage = checklistViewModel.getCounts().getValue()[position];
            boolean isCompleted = checklistViewModel.getFlags().getValue()[position];

            if (isCompleted) {
                tabBinding.progressBar.setProgress(100);
                tabBinding.progressBar.setProgressTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
                tabBinding.indicatorImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coupon_checked));
            } else {
                int progress = percentage;
                tabBinding.progressBar.setProgress(progress);
                tabBinding.progressBar.setProgressTintList(ContextCompat.getColorStateList(requireContext(), R.color.pg_color_selected));
                tabBinding.indicatorImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.tab_selected_pg));
            }
        } else {
            Log.e("updateTabUI", "Custom view for tab at position " + position + " is null.");
        }
    }


}
