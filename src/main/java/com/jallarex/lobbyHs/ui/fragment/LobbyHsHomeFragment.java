/*
 * Drives a lobby screen that lists appointments under three top cells (assign vehicle, in service,
 * vehicle ready), each with a badge count, and shows rows of tabs and filter chips that vary by
 * cell. A tap on a cell, tab or chip updates the shared appointmentType, statusIndex, tabIndex and
 * filterIndex and then calls applyFilters. That call either fetches the list through the view
 * model or, while a registration search is active, filters the cached search hits locally with
 * AppointmentFilter. Tapping a row sends a vehicle lookup; its result, observed once in
 * onViewCreated, patches that row in the adapter at the stored selected position. A row's action
 * opens an advisor dialog whose choice is posted as an assignment or reassignment, and success
 * opens a confirmation screen.
 */
package com.jallarex.lobbyHs.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.lobby.adapters.AppointmentAdapter;
import app.lobby.viewmodel.AdvisorViewModel;
import appointment.AppointmentCallback;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.data.remote.response.WalkInLobbyResponse;
import com.jallarex.lobbyHs.network.api.response.AdvisorResponse;
import com.jallarex.lobbyHs.network.api.response.AppointmentModel;
import com.jallarex.lobbyHs.network.api.response.AppointmentResponse;
import com.jallarex.lobbyHs.network.api.response.HeaderCount;
import com.jallarex.lobbyHs.network.api.response.SearchAppointmentResponse;
import com.jallarex.lobbyHs.network.api.response.ServiceAdvisorResponse;
import com.jallarex.lobbyHs.ui.activity.LobbyHsAssignedSuccessfullyActivity;
import app.util.ApiConfig;
import app.binding.FragmentLobbyHomeBinding;
import logging.ErrorLogger;
import lobby.AssignmentRequest;
import lobby.SearchRequest;
import app.network.api.Resource;
import session.RepairOrderSession;
import app.ro.util.AppointmentFilter;
import app.ro.util.AppointmentType;
import app.ro.util.ServiceAdvisorDialog;
import app.lobby.viewmodel.AppointmentViewModel;

import java.util.ArrayList;

public class LobbyHsHomeFragment extends BaseFragment
        implements AppointmentAdapter.AppointmentActionListener,
        View.OnClickListener, AppointmentCallback {
    private final String TAG = "LobbyHsHomeFragment";

    private FragmentLobbyHomeBinding binding;
    private String[] inServiceNames;
    private String[] filterNames;
    private String[] appointmentTypeNames;

    /**
     * Selected tab in the row built by populateStatusTabs; in in-service mode a change also remaps
     * filterIndex.
     */
    private int statusIndex = 0;
    /**
     * Selected tab in the appointment-type row; tabs 2 and 3 hide the filter chips (see
     * onStatusTabClick).
     */
    private int tabIndex = 0;
    /**
     * Selected filter chip, or in in-service mode the value mapRequestType derives from the status
     * tab; passed to fetchAppointments and to the local filter for the current list.
     */
    private int filterIndex = 0;
    /**
     * Current top cell; starts at 1 and is overwritten by onClick, which onViewCreated triggers
     * for the assign cell before any load.
     */
    private int appointmentType = 1;

    private AppointmentAdapter appointmentAdapter;
    private AdvisorViewModel appointmentRepository;
    private AppointmentViewModel viewModel;

    /**
     * True from onCreateView until the first onResume consumes it; a recreated view sets it again.
     */
    private Boolean skipNextResume;
    /**
     * Kept so showAssignedSuccess can dismiss the advisor dialog once a post succeeds; replaced
     * each time a row action opens a new one.
     */
    private ServiceAdvisorDialog assignDialog;
    /**
     * List last shown by the adapter: the fetched list or the locally filtered search hits.
     * handleWalkInResponse reads rows from it by adapter position, so its order has to match the
     * adapter's.
     */
    private ArrayList<AppointmentModel> appointments;

    /**
     * When true, applyFilters filters searchAppointments locally instead of fetching; set by a
     * search of at least four characters, cleared when the search box is emptied or cleared.
     */
    private Boolean isSearchActive = false;
    /**
     * Last successful search result; left unchanged when a search answers with an error, so that
     * case re-shows the previous hits.
     */
    private ArrayList<AppointmentModel> searchAppointments;
    /**
     * LiveData of the latest fetch, kept so its observers can be dropped before the next fetch
     * starts.
     */
    private LiveData<Resource<AppointmentResponse>> appointmentsLiveData;


    /**
     * Subscribes once per view to the lookup results that submitVehicleSearch triggers; the view
     * lifecycle owner removes the observer with the view, so recreated views do not stack
     * observers.
     */
    private void observeProcess() {
        ErrorLogger.debug("GetAprocess");
        viewModel.appointments
                .observe(getViewLifecycleOwner(), this::handleWalkInResponse);
    }

    private void hideLoading() {
        hideLoader();
    }

    /**
     * Inflates the binding, creates the advisor view model used by the assign dialog and the
     * assignment posts, and loads the three label arrays the tab builders iterate. viewModel is
     * only assigned in onViewCreated, so nothing here touches it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        skipNextResume = true;
        binding = FragmentLobbyHomeBinding.inflate(inflater, container, false);
        appointmentRepository = new AdvisorViewModel();

        inServiceNames = getResources().getStringArray(R.array.list_in_service);
        appointmentTypeNames = getResources().getStringArray(R.array.list_appointment);
        filterNames = getResources().getStringArray(R.array.appointment_filters);
        binding.rlAssignVehicle.setOnClickListener(this);
        binding.rlInService.setOnClickListener(this);
        binding.rlVehicleReady.setOnClickListener(this);

        return binding.getRoot();
    }

    /**
     * Builds a lookup request for one registration number with the dealer and location codes from
     * the session settings and hands it to the view model; the result arrives through
     * observeProcess. A null number sends nothing.
     */
    void submitVehicleSearch(String regNo) {
        SearchRequest request = new SearchRequest();
        if (regNo != null) {
            request.setRegNo(regNo);
            request.setDealerCode(RepairOrderSession.getInstance().getSettings().getDealerCode());
            request.setLocationCode(RepairOrderSession.getInstance().getSettings().getLocationCode());
            viewModel.observe(request);
        }
    }

    /**
     * Later resumes, such as returning from the success screen, refresh the list through
     * applyFilters with the current cell and indexes, keeping search mode if it is on.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onViewCreated, which already loads the list.
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            applyFilters();
        }
    }

    /**
     * Called by the adapter for a row's action; the dialog loads advisors through
     * appointmentRepository and reports the chosen one, which drives assignAdvisor with the same
     * row and reassign flag.
     */
    @Override
    public void onAppointmentAction(AppointmentModel vehicle, boolean isReassign) {
        assignDialog = new ServiceAdvisorDialog(
                requireActivity(), appointmentRepository, getViewLifecycleOwner(),
                advisor -> onAdvisorSelected(vehicle, isReassign, advisor)
        );
        assignDialog.show();
    }

    private void onAdvisorSelected(AppointmentModel vehicle, boolean isReassign, AdvisorResponse advisorTO) {
        assignAdvisor(vehicle, isReassign, advisorTO);
    }

    /**
     * The view model builds the request from the current cell, row, flag and advisor. The endpoint
     * depends on appointmentType alone: -1 or a null request posts nothing, 1 posts an assignment
     * and any other value a reassignment; isReassign only reaches createRequest.
     */
    private void assignAdvisor(AppointmentModel vehicle, boolean isReassign, AdvisorResponse advisor) {
        AssignmentRequest request = viewModel.createRequest(
                appointmentType, vehicle, isReassign, advisor);
        if (appointmentType != -1) {
            if (request != null) {
                if (appointmentType == 1) {
                    submitAssignmentRequest(request);
                } else {
                    submitReassignmentRequest(request);
                }
            }
        }
    }


    /**
     * Wires the list, the search box and the lookup observer once the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isAdded()) {
            viewModel = new ViewModelProvider(this).get(AppointmentViewModel.class);
        }
        binding.rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        appointmentAdapter = new AppointmentAdapter(requireActivity(), this, this);
        binding.rvMain.setAdapter(appointmentAdapter);
        // This simulated tap selects the assign cell, builds its tabs and starts the first fetch,
        // so viewModel and the adapter must already exist: onClick styles cells through viewModel
        // and the response feeds the adapter.
        binding.rlAssignVehicle.performClick();

        observeProcess();
        binding.tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only restyles the box while it has text. Emptying it during a search leaves
                // search mode and re-taps the assign cell, which, with isSearchActive now false,
                // fetches the full list again.
                if (editable.toString().trim().length() > 0) {
                    binding.llSearchView.setBackgroundResource(R.drawable.rounded_boarder_solid_white);
                    binding.imgClearSearch.setVisibility(View.VISIBLE);
                    binding.imgSearchIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.llSearchView.setBackgroundResource(R.drawable.rounded_boarder_grey_search);
                    binding.imgClearSearch.setVisibility(View.GONE);
                    binding.imgSearchIcon.setVisibility(View.VISIBLE);
                    if (isSearchActive) {
                        isSearchActive = false;
                        binding.rlAssignVehicle.performClick();
                        binding.tvSearch.clearFocus();
                        binding.imgSearchIcon.setVisibility(View.VISIBLE);
                        binding.imgClearSearch.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Searches need more than three characters after trimming: "AB1 " trims to
                    // length 3 and only shows the toast, while "AB12" searches. The untrimmed text
                    // is what gets sent. Returning true in both cases consumes the search action;
                    // other actions fall through with false.
                    if (binding.tvSearch.getText().toString().trim().length() > 3) {
                        binding.imgSearchIcon.setVisibility(View.GONE);
                        isSearchActive = true;
                        searchRemote(binding.tvSearch.getText().toString());
                    } else {
                        showToast(LobbyHsHomeFragment.this.getString(R.string.minimum_4_characters_should_be_required));
                    }
                    return true;
                }
                return false;
            }
        });

        binding.imgClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit from search mode as emptying the text, but the re-tap runs before the
                // text is cleared, so the watcher then sees isSearchActive already false and does
                // not tap the cell a second time.
                if (isSearchActive) {
                    isSearchActive = false;
                    binding.rlAssignVehicle.performClick();
                }
                binding.tvSearch.getText().clear();
                binding.tvSearch.clearFocus();
                binding.imgSearchIcon.setVisibility(View.VISIBLE);
                binding.imgClearSearch.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Refresh point for cell, tab and chip changes and later resumes: in search mode it re-filters
     * the cached hits without a network call; otherwise it fetches with the current type and
     * indexes.
     */
    private void applyFilters() {
        if (isSearchActive) {
            showLocalSearchResults();
        } else
            fetchAppointments();

    }


    /**
     * Switches the top cell: sets appointmentType, resets all three indexes to 0, rebuilds the tab
     * rows, restyles the three cells and shows the rows that cell uses, then refreshes. Any other
     * view id returns before the refresh.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlAssignVehicle) {
            appointmentType = AppointmentType.ASSIGN_VEHICLE;
            resetIndexes();
            populateStatusTabs();
            // populateAppointmentTabs clears llAppointment again, so after this branch the row
            // holds the appointment-type tabs and the status tabs built just before are gone.
            populateAppointmentTabs();
            populateFilterTabs();
            binding.viewFilterSeprator.setVisibility(View.VISIBLE);
            binding.llAppointmentFilters.setVisibility(View.VISIBLE);
            viewModel.styleSelectedCell(requireActivity(), binding.tvAssignVehicle,
                    binding.cvAssignVehicleBadgeCount, binding.viewAssignVehicle);
            viewModel.styleUnselectedCell(requireActivity(), binding.tvInService,
                    binding.cvInServiceBadgeCount, binding.viewInService);
            viewModel.styleUnselectedCell(requireActivity(), binding.tvVehicleReady,
                    binding.cvVehicleReadyBadgeCount, binding.viewVehicleReady);
            binding.hsAppointment.setVisibility(View.VISIBLE);
            binding.llFilters.setVisibility(View.VISIBLE);
            binding.hsFilters.setVisibility(View.VISIBLE);


        } else if (v.getId() == R.id.rlInService) {
            appointmentType = AppointmentType.IN_SERVICE;
            resetIndexes();
            populateStatusTabs();
            viewModel.styleSelectedCell(requireActivity(), binding.tvInService,
                    binding.cvInServiceBadgeCount, binding.viewInService);
            viewModel.styleUnselectedCell(requireActivity(), binding.tvAssignVehicle,
                    binding.cvAssignVehicleBadgeCount, binding.viewAssignVehicle);
            viewModel.styleUnselectedCell(requireActivity(), binding.tvVehicleReady,
                    binding.cvVehicleReadyBadgeCount, binding.viewVehicleReady);
            binding.hsAppointment.setVisibility(View.VISIBLE);
            binding.llFilters.setVisibility(View.VISIBLE);
            // In-service keeps the status tabs built above and hides the chip row container; its
            // filter value comes from onTypeTabClick instead.
            binding.hsFilters.setVisibility(View.GONE);

        } else if (v.getId() == R.id.rlVehicleReady) {
            appointmentType = AppointmentType.VEHICLE_READY;
            resetIndexes();
            populateStatusTabs();
            populateAppointmentTabs();
            populateFilterTabs();
            viewModel.styleSelectedCell(requireActivity(), binding.tvVehicleReady,
                    binding.cvVehicleReadyBadgeCount, binding.viewVehicleReady);
            viewModel.styleUnselectedCell(requireActivity(), binding.tvAssignVehicle,
                    binding.cvAssignVehicleBadgeCount, binding.viewAssignVehicle);
            viewModel.styleUnselectedCell(requireActivity(), binding.tvInService,
                    binding.cvInServiceBadgeCount, binding.viewInService);
            // Vehicle-ready hides both tab rows even though they were rebuilt, so its list loads
            // with all indexes at 0.
            binding.hsAppointment.setVisibility(View.GONE);
            binding.llFilters.setVisibility(View.GONE);
        } else {
            return;
        }
        applyFilters();
    }

    void resetIndexes() {
        statusIndex = 0;
        filterIndex = 0;
        tabIndex = 0;
    }

    /**
     * Only the newest request may update the screen: the previous LiveData's observers are removed
     * first, so a slower earlier response cannot overwrite the list for a newer selection. Without
     * network nothing is requested and a snackbar shows.
     */
    private void fetchAppointments() {
        if (viewModel.createLoadingDialog(getContext()).isNetworkAvailable()) {
            if (appointmentsLiveData != null) appointmentsLiveData.removeObservers(this);
            appointmentsLiveData = viewModel.fetchAppointments(appointmentType,
                            tabIndex, filterIndex);
            appointmentsLiveData.observe(this, this::handleAppointmentsResponse);
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Filters the cached search hits for the current cell and indexes and recomputes each badge
     * from the same hits. When the filtered list is empty, the adapter keeps its old rows but the
     * list is hidden behind the no-data layout.
     */
    private void showLocalSearchResults() {
        if (searchAppointments != null && !searchAppointments.isEmpty()) {
            AppointmentFilter filter = new AppointmentFilter(searchAppointments);
            appointments = filter.
                    filterAppointments(appointmentType, tabIndex, filterIndex);
            // Badges use different index pairs: assign uses tabIndex and filterIndex, in-service 0
            // and statusIndex, vehicle-ready 0 and 0. With tabIndex 1 and statusIndex 2, the
            // assign badge counts hits for tab 1 and the in-service badge counts hits for status
            // 2.
            binding.tvAssignVehicleBadgeCount.setText("" + filter.filterAppointments(
                    AppointmentType.ASSIGN_VEHICLE, tabIndex, filterIndex).size());
            binding.tvInServiceBadgeCount.setText("" + filter.filterAppointments(
                    AppointmentType.IN_SERVICE, 0, statusIndex).size());
            binding.tvVehicleReadyBadgeCount.setText("" + filter.filterAppointments(
                    AppointmentType.VEHICLE_READY, 0, 0).size());


            if (appointments != null && !appointments.isEmpty()) {
                appointmentAdapter.updateAppointments(appointmentType, tabIndex, appointments);
                binding.llNoDataFound.noDataLayout.setVisibility(View.GONE);
                binding.rvMain.setVisibility(View.VISIBLE);
            } else {
                binding.llNoDataFound.noDataLayout.setVisibility(View.VISIBLE);
                binding.rvMain.setVisibility(View.GONE);
            }
        } else {
            // No cached hits at all: every badge reads 0 and the no-data layout replaces the list.
            binding.tvAssignVehicleBadgeCount.setText("0");
            binding.tvInServiceBadgeCount.setText("0");
            binding.tvVehicleReadyBadgeCount.setText("0");
            binding.llNoDataFound.noDataLayout.setVisibility(View.VISIBLE);
            binding.rvMain.setVisibility(View.GONE);
        }
    }

    /**
     * The search result lands in handleSearchResponse, observed with the fragment as owner.
     */
    private void searchRemote(String regNo) {
        if (viewModel.createLoadingDialog(getContext()).isNetworkAvailable()) {
            viewModel.searchAppointments(regNo)
                    .observe(this, this::handleSearchResponse);
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Handles the lookup for the row chosen in onAppointmentSelected, relying on the position
     * stored there before the request. actionCode03 either toasts the server's error or replaces
     * that row with the returned model. actionCode05 writes the server's message onto the existing
     * row as its not-found text and redraws it. Other codes change nothing.
     */
    private void handleWalkInResponse(Resource<WalkInLobbyResponse> response) {
        if (response == null) return;

        switch (response.status) {
            case LOADING:
                showLoading();
                break;

            case SUCCESS:
                hideLoading();
                ErrorLogger.debug("ApiResponse %s", response.data.getData());
                if (response.data.getMessageCode().equals(ApiConfig.actionCode03)) {
                    if (response.data.isHasError()) {
                        showToast(response.data.getMessage());
                    } else {
                        AppointmentModel responseData = response.data.getData();
                        if (responseData != null) {
                            int selectedPosition = viewModel.getSelectedPosition().getValue();
                            appointmentAdapter.updateAppointment(selectedPosition, responseData);

                        } else showToast(getString(R.string.something_went_wrong_message));

                    }
                } else if (response.data.getMessageCode().equals(ApiConfig.actionCode05)) {
                    AppointmentModel updateItem = appointments.get((int) viewModel.getSelectedPosition().getValue());
                    updateItem.setMsgVehicleNotFound(response.data.getMessage());
                    appointmentAdapter.updateAppointment((int) viewModel.getSelectedPosition().getValue(), updateItem);

                }
                break;

            case ERROR:
            case FAILURE:
                hideLoading();
                showToast(getString(R.string.something_went_wrong_message));
                break;
        }
    }

    /**
     * On success the previous list is cleared and replaced by the server's list. A non-empty list
     * shows the recycler and goes to updateCounts. An empty list or a server error falls through
     * to hide the recycler, and a server error also resets every badge to 0. FAILURE logs the
     * exception and toasts its message.
     */
    private void handleAppointmentsResponse(Resource<AppointmentResponse> response) {
        if (response == null) return;

        switch (response.status) {
            case LOADING:
                showLoading();
                break;

            case SUCCESS:
                hideLoading();
                AppointmentResponse responseData = response.data;
                if (!responseData.isHasError()) {
                    if (appointments != null) {
                        appointments.clear();
                    }
                    appointments = responseData.getData().getAppointmentList();

                    if (appointments != null && !appointments.isEmpty()) {
                        binding.llNoDataFound.noDataLayout.setVisibility(View.GONE);
                        binding.rvMain.setVisibility(View.VISIBLE);

                        updateCounts(appointments.size(), responseData.getData().getHeaderCount());
                        // Breaking here skips the shared line below that hides the list.
                        break;
                    } else {
                        binding.llNoDataFound.noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.llNoDataFound.noDataLayout.setVisibility(View.VISIBLE);
                    updateCounts(0, null);
                }
                binding.rvMain.setVisibility(View.GONE);
                break;

            case FAILURE:
                hideLoading();
                ErrorLogger.error(response.error);
                showToast("fetchAppointments API Error: " + response.error.getMessage());
                break;
            case ERROR:
                hideLoading();
                showToast(getString(R.string.something_went_wrong_message));
                break;
        }
    }

    /**
     * On success without error, the hits are cached and the assign cell is re-tapped; with
     * isSearchActive already true, that tap resets the indexes and shows the hits through
     * showLocalSearchResults. A result flagged as an error re-shows whatever hits were cached
     * before.
     */
    private void handleSearchResponse(Resource<SearchAppointmentResponse> response) {
        if (response == null) return;

        switch (response.status) {
            case LOADING:
                showLoading();
                break;

            case SUCCESS:

                hideLoading();
                SearchAppointmentResponse responseData = response.data;
                if (responseData.isHasError()) {
                    showLocalSearchResults();
                } else {

                    searchAppointments = (ArrayList<AppointmentModel>) responseData.getData();
                    binding.rlAssignVehicle.performClick();
                }
                break;

            case FAILURE:
                hideLoading();
                showToast(getString(R.string.something_went_wrong_message));
                break;
            case ERROR:
                hideLoading();
                showToast(getString(R.string.something_went_wrong_message));
                break;
        }
    }

    private void showLoading() {
        hideLoaderIfAttached();
    }

    /**
     * Feeds the adapter only when count is not 0, so an empty result leaves the old rows in the
     * adapter. Without header counts all three badges show the same count, e.g. updateCounts(0,
     * null) sets each to 0; with them, each badge shows its own server count.
     */
    private void updateCounts(int count, HeaderCount headerCount) {
        if (count != 0)
            appointmentAdapter.updateAppointments(appointmentType, tabIndex, appointments);

        if (headerCount == null) {
            binding.tvAssignVehicleBadgeCount.setText("" + count);
            binding.tvInServiceBadgeCount.setText("" + count);
            binding.tvVehicleReadyBadgeCount.setText("" + count);
        } else {
            binding.tvAssignVehicleBadgeCount.setText("" + headerCount.getAssignVehicleCount());
            binding.tvInServiceBadgeCount.setText("" + headerCount.getInServiceCount());
            binding.tvVehicleReadyBadgeCount.setText("" + headerCount.getVehicleReadyCount());
        }
    }

    /**
     * Success without error dismisses the dialog and opens the success screen with the created
     * date; an error flag toasts the server message, FAILURE toasts the exception message and
     * ERROR the generic text.
     */
    private void handleAssignmentResponse(Resource<ServiceAdvisorResponse> response) {
        String api = "postServiceAdvisorData";
        if (response == null) return;

        switch (response.status) {
            case LOADING:
                showLoading();
                break;

            case SUCCESS:
                hideLoading();
                ServiceAdvisorResponse responseData = response.data;
                if (!responseData.isHasError()) {
                    showAssignedSuccess(responseData.getData().getCreatedDate());
                } else {
                    showToast(responseData.getMessage());
                }
                break;

            case FAILURE:
                showToast(api + " API Error: " + response.error.getMessage());
                hideLoading();
                break;
            case ERROR:
                showToast(getString(R.string.something_went_wrong_message));
                hideLoading();
                break;
        }
    }

    /**
     * Handles reassignment results exactly like handleAssignmentResponse, including the same label
     * in the failure toast.
     */
    private void handleReassignmentResponse(Resource<ServiceAdvisorResponse> response) {
        String api = "postServiceAdvisorData";
        if (response == null) return;

        switch (response.status) {
            case LOADING:
                showLoading();
                break;

            case SUCCESS:
                hideLoading();
                ServiceAdvisorResponse responseData = response.data;
                if (!responseData.isHasError()) {
                    showAssignedSuccess(responseData.getData().getCreatedDate());
                } else {
                    showToast(responseData.getMessage());
                }
                break;

            case FAILURE:
                showToast(api + " API Error: " + response.error.getMessage());
                hideLoading();
                break;
            case ERROR:
                showToast(getString(R.string.something_went_wrong_message));
                hideLoading();
                break;
        }
    }

    /**
     * The advisor view model performs the post; the result is observed with the fragment as owner.
     */
    private void submitAssignmentRequest(AssignmentRequest request) {
        appointmentRepository.assignServiceAdvisor(request)
                .observe(this, this::handleAssignmentResponse);
    }

    private void submitReassignmentRequest(AssignmentRequest request) {
        appointmentRepository.reassignServiceAdvisor(request)
                .observe(this, this::handleReassignmentResponse);
    }

    /**
     * Rebuilds the status row from inServiceNames. Each label is inflated detached and then added,
     * so child index equals array index and the click handler can recover the tapped position with
     * indexOfChild. Only the tab at statusIndex starts highlighted.
     */
    private void populateStatusTabs() {
        binding.llAppointment.removeAllViews();
        for (int i = 0; i < inServiceNames.length; i++) {
            String statusText = inServiceNames[i];
            TextView tvStatus;
            View subFilterView = getLayoutInflater()
                    .inflate(com.jallarex.R.layout.item_appoinment,
                            binding.llAppointment, false);

            tvStatus = subFilterView.findViewById(R.id.item_text);
            tvStatus.setText(statusText);

            if (statusIndex == i) {
                subFilterView.setBackgroundResource(com.jallarex.R.drawable.large_selected_background);
                tvStatus.setTextColor(Color.WHITE);
            }

            // The lambda captures this tab and its label so the handler can style them as
            // selected.
            subFilterView.setOnClickListener(view -> onTypeTabClick(subFilterView, tvStatus, view));
            binding.llAppointment.addView(subFilterView);
        }
    }

    /**
     * Same construction for the appointment-type labels, highlighting tabIndex and routing taps to
     * onStatusTabClick; it shares llAppointment with the status row, so whichever builder runs
     * last decides what the row shows.
     */
    private void populateAppointmentTabs() {
        binding.llAppointment.removeAllViews();
        for (int i = 0; i < appointmentTypeNames.length; i++) {
            String statusText = appointmentTypeNames[i];
            TextView tvStatus;
            View subFilterView = getLayoutInflater()
                    .inflate(com.jallarex.R.layout.item_appoinment,
                            binding.llAppointment, false);

            tvStatus = subFilterView.findViewById(R.id.item_text);
            tvStatus.setText(statusText);

            if (tabIndex == i) {
                subFilterView.setBackgroundResource(com.jallarex.R.drawable.large_selected_background);
                tvStatus.setTextColor(Color.WHITE);
            }

            subFilterView.setOnClickListener(view -> onStatusTabClick(subFilterView, tvStatus, view));
            binding.llAppointment.addView(subFilterView);
        }
    }

    /**
     * Builds the chips in their own container with a separate item layout, highlighting
     * filterIndex and routing taps to onFilterTabClick.
     */
    private void populateFilterTabs() {
        binding.llAppointmentFilters.removeAllViews();
        for (int i = 0; i < filterNames.length; i++) {
            String statusText = filterNames[i];
            TextView tvStatus;
            View subFilterView = getLayoutInflater()
                    .inflate(R.layout.item_appoinment_filter,
                            binding.llAppointmentFilters, false);

            tvStatus = subFilterView.findViewById(R.id.item_text);
            tvStatus.setText(statusText);

            if (filterIndex == i) {
                subFilterView.setBackgroundResource(com.jallarex.R.drawable.large_selected_background);
                tvStatus.setTextColor(Color.WHITE);
            }

            subFilterView.setOnClickListener(view -> onFilterTabClick(subFilterView, tvStatus, view));
            binding.llAppointmentFilters.addView(subFilterView);
        }
    }

    /**
     * Un-highlights the tab at the old statusIndex before that index is overwritten; otherwise the
     * previous tab would stay highlighted. Then it stores the new index, refreshes and highlights
     * the tapped tab. getChildAt returns null if the old index lies outside the current row.
     */
    private void onTypeTabClick(View selectedView, TextView tvSelected, View tappedView) {
        View previousTab = binding.llAppointment.getChildAt(statusIndex);
        if (previousTab != null) {
            previousTab.setBackgroundResource(R.drawable.large_unselected_background);
            TextView previousTextView = previousTab.findViewById(R.id.item_text);
            viewModel.applyThemeTextColor(previousTextView, requireContext(), R.attr.text_color);
        }

        // In in-service mode, the tab position also becomes the filter value through
        // mapRequestType, and the fetch then receives that value as filterIndex.
        if (appointmentType == AppointmentType.IN_SERVICE) {
            statusIndex = binding.llAppointment.indexOfChild(selectedView);
            filterIndex = viewModel.mapRequestType(binding.llAppointment.indexOfChild(selectedView));
        } else {
            statusIndex = binding.llAppointment.indexOfChild(selectedView);
        }

        applyFilters();

        selectedView.setBackgroundResource(R.drawable.large_selected_background);
        tvSelected.setTextColor(Color.WHITE);
    }

    /**
     * Same un-highlight, store, refresh and highlight steps for the appointment-type row, tracking
     * tabIndex. Tabs 2 and 3 hide the chips and separator, others show them; filterIndex keeps its
     * last value either way and still reaches the refresh.
     */
    private void onStatusTabClick(View selectedView, TextView tvSelected, View tappedView) {

        View previousTab = binding.llAppointment.getChildAt(tabIndex);
        if (previousTab != null) {
            previousTab.setBackgroundResource(R.drawable.large_unselected_background);
            TextView previousTextView = previousTab.findViewById(R.id.item_text);
            viewModel
                    .applyThemeTextColor(previousTextView, requireContext(), R.attr.text_color);
        }

        tabIndex = binding.llAppointment.indexOfChild(selectedView);
        if (tabIndex == 2 || tabIndex == 3) {
            binding.viewFilterSeprator.setVisibility(View.GONE);
            binding.llAppointmentFilters.setVisibility(View.GONE);
        } else {
            binding.viewFilterSeprator.setVisibility(View.VISIBLE);
            binding.llAppointmentFilters.setVisibility(View.VISIBLE);
        }
        applyFilters();

        selectedView.setBackgroundResource(R.drawable.large_selected_background);
        tvSelected.setTextColor(Color.WHITE);
    }

    /**
     * This handler highlights the tapped chip before storing its index and refreshing;
     * applyFilters does not rebuild the chip row, so the highlight survives the refresh.
     */
    private void onFilterTabClick(View selectedView, TextView tvSelected, View tappedView) {

        View previousTab = binding.llAppointmentFilters.getChildAt(filterIndex);
        if (previousTab != null) {
            previousTab.setBackgroundResource(R.drawable.large_unselected_background);
            TextView previousTextView = previousTab.findViewById(R.id.item_text);
            viewModel.applyThemeTextColor(previousTextView, requireContext(), R.attr.text_color);
        }

        selectedView.setBackgroundResource(R.drawable.large_selected_background);
        tvSelected.setTextColor(Color.WHITE);

        filterIndex = binding.llAppointmentFilters.indexOfChild(selectedView);
        applyFilters();
    }

    /**
     * Closes the advisor dialog if one was opened and starts the success screen; the vehicle,
     * advisor and reassigned flag come from the view model, the type from the current cell.
     */
    private void showAssignedSuccess(String assignedDate) {
        if (assignDialog != null) assignDialog.dismiss();
        Intent intent = new Intent(getActivity(), LobbyHsAssignedSuccessfullyActivity.class);
        intent.putExtra("VEHICLE", viewModel.getAppointment())
                .putExtra("ADVISOR", viewModel.getAdvisor())
                .putExtra("TYPE", appointmentType)
                .putExtra("Date", assignedDate)
                .putExtra("REASSIGNED", viewModel.isAdvisorSelected());
        startActivity(intent);
    }


    /**
     * Adapter callback for a row tap: the position is stored before the lookup is sent because
     * handleWalkInResponse reads it to decide which row to patch.
     */
    @Override
    public void onAppointmentSelected(AppointmentModel vehicle, int pos) {
        viewModel.setSelectedPosition(pos);
        submitVehicleSearch(vehicle.getRegNo());
    }
}
