/*
 * Turns the service-action JSON from RepairOrderSession settings into ServiceOrder rows for a
 * recycler, each time the fragment resumes. Each element gets its ids and recall fields copied,
 * and its sequence flag is taken from a database count or from the verbatim FO response string.
 * Labour and part lists are attached when the element has them. onCreateView must run first,
 * because it creates the list, the recycler's layout manager and the database helper that
 * loadServiceActions uses.
 */
package com.jallarex.ui.ro.zennonex.menu.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import app.booking.LabourItem;
import app.booking.PartItem;
import app.booking.ServiceOrder;
import app.database.RoEditDatabaseHelper;
import app.zennonex.adapters.ServiceActionAdapter;
import session.RepairOrderSession;

import logging.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Lists the RO's vehicle's service actions, as the edit's load stores them. Each one carries a
 * sequence flag, a labour list and a part list, and the whole list is rebuilt in onResume.
 */
public class ZennoNexAlertServiceAction extends Fragment {
    private static final String ARG_PARAM1 = "param1";
 
    /**
     * Shared by onResume and loadServiceActions and handed to the adapter. It is created in
     * onCreateView, which runs before onResume clears it.
     */
    private ArrayList<ServiceOrder> serviceActionList;
    RecyclerView serviceRecycler;
    ServiceActionAdapter serviceAdapter;
    LinearLayoutManager layoutManager;
    private RelativeLayout serviceLayout;

    /**
     * Database helper used only for the per-recall verbatim count.
     */
    private RoEditDatabaseHelper recallChecker;





    /**
     * Stores param1 under ARG_PARAM1 in the arguments bundle; a null param1 throws when unboxed.
     */
    public static ZennoNexAlertServiceAction newInstance(Integer param1) {
        ZennoNexAlertServiceAction fragment = new ZennoNexAlertServiceAction();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Any exception inside, such as a missing required key, is logged and ends the load before the
     * adapter is set, leaving the orders added so far in the list.
     */
    private void loadServiceActions(){
        try {
                String serviceDetails = RepairOrderSession.getInstance().getSettings().getServiceAction();
                // A null or empty string adds nothing and sets no adapter.
                if (serviceDetails != null && !serviceDetails.equalsIgnoreCase("")) {
                    JSONArray array = new JSONArray(serviceDetails);
                    for (int i = 0; i < array.length(); i++) {
                        ServiceOrder order = new ServiceOrder();
                        // Fields are stored by position: id to jobNo, compaintDescription to
                        // model, recallNo to make and recallType to registration.
                        order.setJobNo(array.getJSONObject(i).getString("id"));
                        order.setModel(array.getJSONObject(i).getString("compaintDescription"));
                        order.setMake(array.getJSONObject(i).getString("recallNo"));
                        order.setRegistration(array.getJSONObject(i).getString("recallType"));

                        // Sequence 1 when the recall already has verbatims or an attended matching complaint
                        int recallCount = recallChecker.countVerbatimsByServiceAction(RepairOrderSession.getInstance().getSettings().getChassisNumber(), array.getJSONObject(i).getString("recallNo"));

                        // The count is looked up by chassis number and recallNo. Any positive
                        // count sets 1 without reading the FO response.
                        if (recallCount > 0) {
                            order.setSequence(1);

                        } else {
                            String vbtmFOResponse = RepairOrderSession.getInstance().getSettings().getVerbatimFoResponse();
                            if (vbtmFOResponse != null && !vbtmFOResponse.equalsIgnoreCase("")) {

                                JSONArray vbtmFORes = new JSONArray(vbtmFOResponse);

                                // Each non-matching entry sets 0. The first entry whose
                                // complntDesc equals the complaint text (ignoring case) and whose
                                // atndId is Y sets 1 and stops the loop. So entries [mismatch,
                                // match] end at 1, and [mismatch, mismatch] end at 0.
                                for (int j = 0; j < vbtmFORes.length(); j++) {
                                    if (array.getJSONObject(i).getString("compaintDescription").equalsIgnoreCase(vbtmFORes.getJSONObject(j).getString("complntDesc"))
                                            && vbtmFORes.getJSONObject(j).getString("atndId").toString().equalsIgnoreCase("Y")){
                                        order.setSequence(1);
                                        break;
                                    }else {
                                        order.setSequence(0);
                                    }
                                }
                            } else {
                                order.setSequence(0);
                            }
                        }


                        // Without a labourDetails key the labour list is set to null. A present
                        // but empty array leaves the list unset.
                        if (array.getJSONObject(i).has("labourDetails")) {
                            JSONArray labourArray = array.getJSONObject(i).getJSONArray("labourDetails");
                            if (labourArray != null && labourArray.length() > 0) {
                                ArrayList<LabourItem> itemslList = new ArrayList<>();
                                for (int j = 0; j < labourArray.length(); j++) {
                                    LabourItem item = new LabourItem();
                                    item.setCode(labourArray.getJSONObject(j).getString("labCode"));
                                    item.setDescription(labourArray.getJSONObject(j).getString("labGroup"));
                                    item.setHours(labourArray.getJSONObject(j).getString("labrAmt"));
                                    item.setRate(labourArray.getJSONObject(j).getString("mandtryFlg"));
                                    item.setAmount(labourArray.getJSONObject(j).getString("labDescription"));
                                    // Labour keys go in by position: labCode to code, labGroup to
                                    // description, labrAmt to hours, mandtryFlg to rate,
                                    // labDescription to amount. Only standrdHrs is optional,
                                    // defaulting to 0 for total.
                                    item.setTotal(labourArray.getJSONObject(j).has("standrdHrs") ? labourArray.getJSONObject(j).getString("standrdHrs") : "0");
                                    itemslList.add(item);
                                }

                                order.setLabourList(itemslList);
                            }

                        } else {
                            order.setLabourList(null);
                        }

                        // The same rule as for labour applies: an absent partDetails sets null,
                        // and an empty array sets nothing. Keys go in by position: alwLesQty to
                        // code, mandtryFlg to description, partNo to quantity, partTypFlg to
                        // price, reqQty to amount and uom to total, with an empty note.
                        if (array.getJSONObject(i).has("partDetails")) {
                            JSONArray partArray = array.getJSONObject(i).getJSONArray("partDetails");
                            if (partArray != null && partArray.length() > 0) {
                                ArrayList<PartItem> partList = new ArrayList<>();
                                for (int k = 0; k < partArray.length(); k++) {
                                    PartItem item = new PartItem();
                                    item.setCode(partArray.getJSONObject(k).getString("alwLesQty"));
                                    item.setDescription(partArray.getJSONObject(k).getString("mandtryFlg"));
                                    item.setQuantity(partArray.getJSONObject(k).getString("partNo"));
                                    item.setPrice(partArray.getJSONObject(k).getString("partTypFlg"));
                                    item.setAmount(partArray.getJSONObject(k).getString("reqQty"));
                                    item.setTotal(partArray.getJSONObject(k).getString("uom"));
                                    item.setNote("");
                                    partList.add(item);
                                }
                                order.setPartList(partList);


                            }

                        } else {
                            order.setPartList(null);
                        }


                        serviceActionList.add(order);
                    }
                    // A new adapter, given this fragment, is attached after every successful load.
                    serviceAdapter = new ServiceActionAdapter(getActivity(), serviceActionList, this);
                    serviceRecycler.setAdapter(serviceAdapter);

                }

        }catch (Exception ex){
            ErrorLogger.logException(ex);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
    }

    /**
     * The list and database helper are created here, so each new view starts with them ready
     * before onResume calls loadServiceActions.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_edit_r_o_alert_service_action, container, false);
        serviceRecycler = view.findViewById(R.id.service_recycler);
        serviceActionList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        serviceRecycler.setLayoutManager(layoutManager);
        serviceLayout = view.findViewById(R.id.rlServiceAction);
        recallChecker = new RoEditDatabaseHelper(getActivity());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing before the reload stops resumes from appending duplicates: 2 actions resumed
        // twice still show 2 rows.
        if (serviceActionList.size() >0){
            serviceActionList.clear();
        }
        loadServiceActions();
    }

}
