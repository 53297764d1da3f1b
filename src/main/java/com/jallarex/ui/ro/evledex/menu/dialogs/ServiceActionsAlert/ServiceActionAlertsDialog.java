/*
 * Shows service action alerts in a dialog with two tabs, labour and parts. newInstance stores the
 * alert list, and onViewCreated splits each alert into a labour section and a parts section of
 * "description | code" lines and then picks the starting tab. showTabContent swaps the list
 * adapter and the no-data message whenever a tab is selected. onCreateDialog applies the dialog
 * theme, and onStart sizes the window to its content, lets an outside tap cancel it and consumes
 * the back key.
 */
package com.jallarex.ui.ro.evledex.menu.dialogs.ServiceActionsAlert;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jallarex.R;
import com.jallarex.models.VehicleServiceActionsLabourDetailsModel;
import com.jallarex.models.VehicleServiceActionsPartsDetailsModel;

import app.alerts.ServiceActionAlerts;
import app.alerts.ServiceActionSection;
import servicealert.ServiceAlertAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceActionAlertsDialog extends DialogFragment {
    private ArrayList<ServiceActionAlerts> serviceActions;
    private RecyclerView recyclerView;
    private List<ServiceActionSection> partsItems;
    private List<ServiceActionSection> labourItems;
    private AppCompatTextView noDataText;

    /**
     * Returning true marks the key as handled, so back never closes the dialog while other keys
     * pass on. Outside taps and the close icon still dismiss it.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The list is kept only in a field, not in the fragment's arguments. A copy recreated by the
     * system therefore has it null and closes itself in onViewCreated.
     */
    public static ServiceActionAlertsDialog newInstance(ArrayList<ServiceActionAlerts> serviceActions) {
        ServiceActionAlertsDialog dialog = new ServiceActionAlertsDialog();
        dialog.serviceActions = serviceActions;
        return dialog;
    }

    /**
     * Position 0 is the labour tab and any other position is parts. A new adapter is built on each
     * call, and the no-data message shows only when the chosen list is empty.
     */
    private void showTabContent(int position) {
        if (position == 0) {
            noDataText.setVisibility(labourItems.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setAdapter(new ServiceAlertAdapter(labourItems));
        } else {
            noDataText.setVisibility(partsItems.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setAdapter(new ServiceAlertAdapter(partsItems));
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(
                R.layout.dialog_service_action_alert_messages,
                container,
                false
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // The window exists by onStart, so it is sized here to wrap its content on both axes,
            // with a transparent background.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            // Installed after setCancelable(true), so back is consumed by isBackKey instead of
            // cancelling the dialog.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> isBackKey(dialogInterface, keyCode, event));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips all view setup when the fragment is no longer attached to an activity.
        if (!isAdded()) return;
        if (serviceActions == null) {
            dismiss();
            return;
        }

        TabLayout tabLayout = view.findViewById(R.id.tabLabourParts);
        recyclerView = view.findViewById(R.id.rv_service_actions_alert);
        noDataText = view.findViewById(R.id.tv_no_data_message);

        AppCompatImageView iconClose = view.findViewById(R.id.ivClose);
        iconClose.setOnClickListener(this::onCloseClicked);

        partsItems = new ArrayList<>();
        labourItems = new ArrayList<>();
        // Each alert adds at most one section per tab, titled with its alert message. For example,
        // a part described Filter with number P1 becomes the line "Filter | P1". An alert with no
        // parts is left out of the parts tab, and one with neither parts nor labour appears on no
        // tab.
        for (ServiceActionAlerts action : serviceActions) {
            List<String> partsList = new ArrayList<>();
            for (VehicleServiceActionsPartsDetailsModel part : action.getParts()) {
                partsList.add(part.getPartDescription() + " | " + part.getPartNo());
            }

            List<String> labourList = new ArrayList<>();
            for (VehicleServiceActionsLabourDetailsModel labour : action.getLabours()) {
                labourList.add(labour.getLabDescription() + " | " + labour.getLabCode());
            }

            if (!partsList.isEmpty()) {
                partsItems.add(new ServiceActionSection(
                        action.getAlertMessage(),
                        partsList
                ));
            }

            if (!labourList.isEmpty()) {
                labourItems.add(new ServiceActionSection(
                        action.getAlertMessage(),
                        labourList
                ));
            }
        }
        recyclerView.setLayoutManager(
                new LinearLayoutManager(view.getContext())
        );
        // Labour is shown first unless it has no sections, in which case tab 1 is selected. That
        // happens before the listener is added, so showTabContent is called directly with the
        // chosen position. If both lists are empty, the parts tab shows its no-data message.
        int defaultPosition = 0;
        if (labourItems.isEmpty()) {
            defaultPosition = 1;
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) tab.select();
        }
        showTabContent(defaultPosition);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTabContent(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * setStyle must come before super.onCreateDialog so that the dialog is built with this theme.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, R.style.otpDialogTheme);
        return super.onCreateDialog(savedInstanceState);
    }
}
