/*
 * Lists the user's notifications and lets them be marked read or cleared. A fetch runs on every
 * onResume when the network is available, and its result toggles between the list and an empty
 * state. Tapping an unread item marks it read locally and sends a READ update; the overflow popup
 * sends MARK_ALL_READ or CLEAR_ALL. A successful update calls onResume again, so the list is
 * reloaded from the server. Every request reuses the user, branch and profile codes read from the
 * session in onCreate.
 */
package com.jallarex.lobbyHs.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.lobbyHs.network.api.response.NotificationResponse;
import com.jallarex.lobbyHs.network.api.response.UpdateNotificationResponse;

import app.binding.LobbyNotificationsBinding;
import app.lobby.adapters.NotificationAdapter;
import app.lobby.viewmodel.AdvisorViewModel;
import lobby.NotificationUpdateRequest;
import app.network.api.Resource;
import app.ro.util.AppointmentType;
import app.util.NetworkChecker;
import session.RepairOrderSession;

import java.util.ArrayList;

public class LobbyHsNotificationsActivity extends BaseActivity {

    private LobbyNotificationsBinding binding;
    private AdvisorViewModel viewModel3;
    private NotificationAdapter adapter;
    private NetworkChecker networkChecker;
    /**
     * After each successful fetch this field points at the same list handed to the adapter, so
     * adapter positions index into it directly.
     */
    private ArrayList<NotificationResponse.Notification> notifications = new ArrayList<>();
    private String profileCode;
    private String branchCode;
    private String userId;
    /**
     * Refreshed before every fetch and update, so each request checks the network state at that
     * moment.
     */
    private boolean hasNetwork = false;
    private PopupWindow popupWindow;

    /**
     * Without network only a snackbar is shown and the current list stays on screen.
     */
    private void fetchNotifications() {
        hasNetwork = networkChecker.isNetworkAvailable();

        if (hasNetwork) {
            viewModel3.getNotificationsLiveData().observe(this, this::handleNotificationsResult);
        } else {
            showNoInternetSnackbar();
        }
    }

    private void handleNotificationsResult(Resource resource) {
        if (resource == null) return;

        switch (resource.status) {
            case LOADING:
                showErrorScreen();
                break;

            case SUCCESS:
                hideLoader();
                NotificationResponse response = (NotificationResponse) resource.data;
                if (!response.isHasError()) {
                    // The old list is emptied before the field is pointed at the response's list.
                    if (notifications != null) 
                        notifications.clear();
                    notifications = response.getData();

                    // An empty result shows the empty state and hides both the list and the "more"
                    // button, since the popup actions have nothing to act on.
                    if (notifications.isEmpty()) {
                        binding.emptyState.noDataLayout.setVisibility(View.VISIBLE);
                        binding.more.setVisibility(View.GONE);
                        binding.notificationsList.setVisibility(View.GONE);
                    } else {
                        binding.emptyState.noDataLayout.setVisibility(View.GONE);
                        binding.more.setVisibility(View.VISIBLE);
                        binding.notificationsList.setVisibility(View.VISIBLE);

                        adapter.setNotifications(notifications);
                    }
                }
                else {
                    binding.emptyState.noDataLayout.setVisibility(View.VISIBLE);
                    binding.notificationsList.setVisibility(View.GONE);
                    binding.more.setVisibility(View.GONE);
                }
                break;

            case ERROR:
                hideLoader();
                binding.emptyState.noDataLayout.setVisibility(View.VISIBLE);
                binding.more.setVisibility(View.GONE);
                binding.notificationsList.setVisibility(View.GONE);

                showToast(getString(R.string.something_went_wrong_message));
                break;

            // FAILURE only shows a toast with the error message and leaves the views as they were.
            case FAILURE:
                showToast("fetchAllNotifications API FAILURE: " + resource.error.getMessage());
                hideLoader();
                break;
        }

    }

    /**
     * The item is looked up by position i in the field, not through the passed notification. Items
     * already read send nothing, so repeated taps cause no duplicate requests.
     */
    private void onNotificationClicked(NotificationResponse.Notification notification, int i) {
        if (!notifications.get(i).isRead()) {
            // The flag is set locally before the request is sent, so a second tap is ignored even
            // while the update is still pending.
            notifications.get(i).setRead(true);
            NotificationUpdateRequest request = new NotificationUpdateRequest();
            request.setUserId(userId);
            // The user id is sent as both the user id and the login id.
            request.setLoginId(userId);
            request.setBranchCode(branchCode);
            request.setProfileCode(profileCode);
            request.setType(AppointmentType.READ);
            request.setNotificationId(notifications.get(i).getNotifiId());
            sendUpdate(request);
        }
    }

    private void handleUpdateResult(Resource resource) {
        if (resource == null) return;

        switch (resource.status) {
            case LOADING:
                showErrorScreen();
                break;

            case SUCCESS:
                hideLoader();
                if (!((UpdateNotificationResponse) resource.data).isHasError()) {
                    // Calling onResume runs fetchNotifications, so the list reloads and shows the
                    // server's updated read or cleared state.
                    onResume();
                }
                else {
                    showToast(getString(R.string.something_went_wrong_message));
                }
                break;

            case FAILURE:
                showToast("updateAllNotification API FAILURE: " + resource.error.getMessage());
                hideLoader();
                break;

            case ERROR:
                hideLoader();
                showToast(getString(R.string.something_went_wrong_message));
                break;
        }
    }

    private void setToolbarTitle(String title) {
        binding.title.setText(title);
    }

    /**
     * The popup is built once here and shown again on each "more" tap.
     */
    private void setupPopup() {
        View popupContentView = getLayoutInflater().inflate(R.layout.notification_popup_layout, null);
        popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvMarkAllRead = popupContentView.findViewById(R.id.tvMarkAllAsRead);
        tvMarkAllRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUpdateRequest request = new NotificationUpdateRequest();
                request.setUserId(userId);
                request.setLoginId(userId);
                request.setBranchCode(branchCode);
                request.setProfileCode(profileCode);
                // Bulk requests carry no notification id, unlike the per-item READ request.
                request.setType(AppointmentType.MARK_ALL_READ);
                sendUpdate(request);
                popupWindow.dismiss();
            }
        });

        TextView tvClearAll = popupContentView.findViewById(R.id.tvClearAll);
        tvClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUpdateRequest request = new NotificationUpdateRequest();
                request.setUserId(userId);
                request.setLoginId(userId);
                request.setBranchCode(branchCode);
                request.setProfileCode(profileCode);
                request.setType(AppointmentType.CLEAR_ALL);
                sendUpdate(request);
                popupWindow.dismiss();
            }
        });

        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    private void showPopupAtLocation() {
        View rootView = findViewById(android.R.id.content);
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);

        // Offsets are taken from the content root's screen position plus fractions of the toolbar
        // size, using integer division. For example, with the root at (0, 80) and a toolbar of
        // 1080 by 160, x = 0 + 108 = 108 and y = 80 + 80 + 16 = 176. With END gravity, x is
        // measured in from the trailing edge.
        int xOffset = location[0] + binding.toolbar.getWidth() / 10;
        int yOffset = location[1] + binding.toolbar.getHeight()/2 + binding.toolbar.getHeight()/10;

        popupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.END, xOffset, yOffset);
    }

    private void sendUpdate(NotificationUpdateRequest request) {
        hasNetwork = networkChecker.isNetworkAvailable();

        if (hasNetwork) {
            // Each call observes the new LiveData that updateNotification returns, with
            // handleUpdateResult as the handler.
            viewModel3.updateNotification(request).observe(this, this::handleUpdateResult);
        }
        else {
            showNoInternetSnackbar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (RepairOrderSession.getInstance().getSettings().getThemeFlag().equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }

        binding = LobbyNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        userId = RepairOrderSession.getInstance().getSettings().getUserId();
        branchCode = RepairOrderSession.getInstance().getSettings().getBranchCode();
        profileCode = RepairOrderSession.getInstance().getSettings().getProfileCode();

        // The network checker and view model must exist before onResume, which runs after onCreate
        // and triggers the first fetch.
        networkChecker = new NetworkChecker(this);
        viewModel3 = new AdvisorViewModel();

        setToolbarTitle("Notifications");

        setupPopup();

        // Taps arrive with the item and its adapter position; onNotificationClicked uses the
        // position.
        adapter = new NotificationAdapter(this, this::onNotificationClicked);
        binding.notificationsList.setAdapter(adapter);
        binding.notificationsList.setLayoutManager(new LinearLayoutManager(this));

        // The "more" button opens the popup with the mark-all-read and clear-all actions.
        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupAtLocation();
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, both when the user returns to this screen and when
        // handleUpdateResult calls onResume.
        fetchNotifications();
    }
}
