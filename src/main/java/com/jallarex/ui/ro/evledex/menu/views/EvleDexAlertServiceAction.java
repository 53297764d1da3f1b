/*
 * Lists vehicle service actions held by an activity-scoped ServiceActionsViewModel and opens
 * EvleDexServiceActionDetails when one is tapped. onViewCreated gets the view model and binds the
 * views. onResume then rebuilds the list from the view model each time the fragment resumes. The
 * adapter calls back into onServiceAction with the chosen item, which is stored in the view model
 * before the details screen starts.
 */
package com.jallarex.ui.ro.evledex.menu.views;

import app.callback.ServiceActionCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ServiceActionAdapter;

import com.jallarex.R;
import com.jallarex.data.remote.response.rodetails.ServiceActionsResponse;
import com.jallarex.models.VehicleServiceActionsModel;

import app.serviceactions.ServiceActionsViewModel;
import logging.ErrorLogger;

import java.util.ArrayList;

public class EvleDexAlertServiceAction extends Fragment implements ServiceActionCallback {

    private ArrayList<ServiceActionsResponse> serviceList;
    private RecyclerView serviceRecycler;
    private ServiceActionAdapter serviceAdapter;
    private ServiceActionsViewModel viewModel;
    private TextView emptyText;


    public static EvleDexAlertServiceAction newInstance() {
        return new EvleDexAlertServiceAction();
    }




    private void loadServiceActions() {
        // Cleared first because this runs each time through onResume(). The list is rebuilt, not
        // appended to.
        serviceList.clear();
        serviceList.addAll(viewModel.getServiceActionsResponses());
        if (serviceList.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            serviceRecycler.setAdapter(null);
        } else {
            emptyText.setVisibility(View.GONE);
            // The adapter receives the matched actions as a new list, not serviceList itself. When
            // the list is empty the adapter already set is detached from the recycler.
            serviceAdapter = new ServiceActionAdapter(new ArrayList<>(viewModel.matchServiceActions(serviceList)), this);
            serviceRecycler.setAdapter(serviceAdapter);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_close_ro_alert_service_action, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ErrorLogger.logDebug("onDestroyView");
        // serviceAdapter keeps the last adapter created, even after loadServiceActions detaches it
        // for an empty list, so that adapter is still released here; nothing is released if no
        // adapter was ever made.
        if (serviceAdapter != null) {
            serviceAdapter.release();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        ErrorLogger.logDebug("onResume");

        loadServiceActions();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isAdded is checked before requireActivity() below, because requireActivity() throws when
        // the fragment is not attached.
        if (!isAdded()) return;
        ErrorLogger.logDebug("onViewCreated");
        // The view model comes from requireActivity()'s provider, so every caller using that owner gets the
        // same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(ServiceActionsViewModel.class);

        serviceRecycler = view.findViewById(R.id.service_recycler);
        emptyText = view.findViewById(R.id.tvNoData);

        // serviceList is created here, so loadServiceActions, called from onResume, depends on
        // this method having run first.
        serviceList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        serviceRecycler.setLayoutManager(linearLayoutManager);

        ErrorLogger.logDebug("getServiceActionMasterList%s",viewModel.getServiceActionTypes());

    }

    /**
     * The tapped item and its position go to the view model first. The Intent carries no extras,
     * so the selection reaches the next screen only through updateServiceAction.
     */
    @Override
    public void onServiceAction(VehicleServiceActionsModel dmsServiceJobCode, int position) {
        viewModel.updateServiceAction(dmsServiceJobCode, position);
        Intent intent = new Intent(requireContext(), EvleDexServiceActionDetails.class);
        requireActivity().startActivity(intent);
    }
}
