/*
 * Reads the service-alert JSON string from the repair-order session settings, turns each element
 * into a ServiceOrder with optional labour and part lists, and shows them in a vertical
 * RecyclerView through ServiceActionAdapter. onCreateView creates the list, the backing ArrayList
 * and the database helper. onResume then empties that list and rebuilds it, so the alerts are
 * parsed again each time the fragment resumes. loadServiceAlerts needs onCreateView to have run
 * first, because it uses serviceAlerts, recyclerView and recallChecker. A parsing error stops the
 * loop and is only logged.
 */
package com.jallarex.ui.ro.openro.menu.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import oblenor.ServiceActionAdapter;

import app.booking.LabourItem;
import app.booking.PartItem;
import app.booking.ServiceOrder;
import app.database.PaperLessRoDatabase;

import com.jallarex.R;

import logging.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONArray;

import session.RepairOrderSession;

public class AlertServiceActionFragment extends Fragment {

    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    ServiceActionAdapter adapter;
    private ArrayList<ServiceOrder> serviceAlerts;
    private RelativeLayout layout;
    private PaperLessRoDatabase recallChecker;

    /**
     * Puts param1 into the argument bundle under the key "param1"; passing a null Integer throws
     * when it is unboxed for putInt.
     */
    public static AlertServiceActionFragment newInstance(Integer param1) {
        AlertServiceActionFragment fragment = new AlertServiceActionFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_service_action, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.service_recycler);
        // A fresh list is made on each view creation; onResume calls size() on it, so it must
        // exist before the first resume.
        serviceAlerts = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        layout = (RelativeLayout)view.findViewById(R.id.rlServiceAction);
        // Database helper queried once per alert to count the verbatims already stored for that
        // recall.
        recallChecker = new PaperLessRoDatabase(getActivity());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first matters because loadServiceAlerts only appends, so a resume without it
        // would show every alert twice; the existing adapter is notified so it does not keep rows
        // for cleared items.
        if (serviceAlerts.size() > 0) {
                serviceAlerts.clear();;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
        }
        loadServiceAlerts();
    }

    private void loadServiceAlerts() {
        try {
            String mServiceAlert = RepairOrderSession.getInstance().getSettings().getServiceAlerts();
            ErrorLogger.log("mServiceAlert check : "+mServiceAlert);
            // With a null or empty string, nothing is parsed and no adapter is set, so after a
            // clear in onResume the previous adapter shows an empty list.
            if (mServiceAlert != null && !mServiceAlert.equalsIgnoreCase("")){
                // The JSONArray constructor throws if the text is not a JSON array, and the catch
                // at the end logs it.
                JSONArray jsonArray = new JSONArray(mServiceAlert);
                for (int i = 0; i < jsonArray.length(); i++) {
                    ServiceOrder order = new ServiceOrder();
                    // getString throws when a key is absent, so every element must carry id,
                    // compaintDescription, recallNo and recallType. They are stored through the
                    // setters as written: the description goes to model, the recall number to make
                    // and the recall type to registration.
                    order.setJobNo(jsonArray.getJSONObject(i).getString("id"));
                    order.setModel(jsonArray.getJSONObject(i).getString("compaintDescription"));
                    order.setMake(jsonArray.getJSONObject(i).getString("recallNo"));
                    order.setRegistration(jsonArray.getJSONObject(i).getString("recallType"));
                     // Sequence 1 means at least one verbatim is already stored for this
                     // repair order and recall number; otherwise it is 0.
                     if(recallChecker.countVerbatimsByComplainAction(RepairOrderSession.getInstance().getSettings().getRoNumber(),jsonArray.getJSONObject(i).getString("recallNo"))>0  ) {
                         order.setSequence(1);
                     }else   order.setSequence(0);


                    //load labour details
                    if (jsonArray.getJSONObject(i).has("labourDetails")){
                        JSONArray labourArray = jsonArray.getJSONObject(i).getJSONArray("labourDetails");
                        if (labourArray != null && labourArray.length() > 0){
                            ArrayList<LabourItem> labourItems = new ArrayList<>();
                            for (int j = 0; j < labourArray.length(); j++) {
                                LabourItem labour = new LabourItem();
                                labour.setCode(labourArray.getJSONObject(j).getString("labCode"));

                                labour.setDescription(labourArray.getJSONObject(j).getString("labGroup"));
                                labour.setHours(labourArray.getJSONObject(j).getString("labrAmt"));
                                labour.setRate(labourArray.getJSONObject(j).getString("mandtryFlg"));
                                labour.setAmount(labourArray.getJSONObject(j).getString("labDescription"));
                                // standrdHrs is the only optional labour key and defaults to "0";
                                // a missing key among the other five aborts the whole load.
                                labour.setTotal(labourArray.getJSONObject(j).has("standrdHrs") ? labourArray.getJSONObject(j).getString("standrdHrs") : "0");

                                labourItems.add(labour);
                            }

                            order.setLabourList(labourItems);
                        }
                    } else
                        order.setLabourList(null);

                    //load part details
                    if (jsonArray.getJSONObject(i).has("partDetails")){
                        JSONArray partArray = jsonArray.getJSONObject(i).getJSONArray("partDetails");
                        if (partArray != null && partArray.length() > 0){
                            ArrayList<PartItem> partItems = new ArrayList<>();
                            for (int j = 0; j < partArray.length(); j++) {
                                PartItem partItem = new PartItem();
                                // All seven part keys are required; one missing key throws and
                                // ends parsing for every remaining alert.
                                partItem.setCode(partArray.getJSONObject(j).getString("alwLesQty"));

                                partItem.setDescription(partArray.getJSONObject(j).getString("mandtryFlg"));
                                partItem.setQuantity(partArray.getJSONObject(j).getString("partNo"));
                                partItem.setPrice(partArray.getJSONObject(j).getString("partTypFlg"));
                                partItem.setAmount(partArray.getJSONObject(j).getString("reqQty"));
                                partItem.setTotal(partArray.getJSONObject(j).getString("uom"));

                                partItem.setNote(partArray.getJSONObject(j).getString("partDescription"));

                                partItems.add(partItem);
                            }

                            order.setPartList(partItems);
                        }
                    } else
                        order.setPartList(null);

                    // The order is added only after its labour and part lists are attached, so the
                    // adapter never sees a half-built entry from this loop.
                    serviceAlerts.add(order);
                }

                // A new adapter is built on every load over the same list instance, with this
                // fragment passed as the third argument.
                adapter = new ServiceActionAdapter(getActivity(), serviceAlerts, this);
                recyclerView.setAdapter(adapter);
            }

        } catch (Exception e) {
            // Orders added before the failure stay in serviceAlerts, but no new adapter is set for
            // them.
            ErrorLogger.logException(e);
        }
    }
}
