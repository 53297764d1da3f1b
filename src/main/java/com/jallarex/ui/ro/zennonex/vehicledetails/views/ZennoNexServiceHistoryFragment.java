/*
 * Shows a vehicle's past repair orders in a list fetched from a remote endpoint. newInstance
 * stores the registration and chassis strings in the arguments bundle, onCreate reads them back,
 * and onCreateView binds the views through initViews. If the network is available, onCreateView
 * calls loadServiceHistory; otherwise it calls showNoInternetSnackbar. loadServiceHistory posts a
 * JSON body, and on success Gson maps the "RoDetail" array to RepairOrder objects for
 * ServiceHistoryAdapter, or the no-data text is shown instead.
 */
package com.jallarex.ui.ro.zennonex.vehicledetails.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import logging.ErrorLogger;

import session.RepairOrderSession;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.booking.RepairOrder;

import oblenor.ServiceHistoryAdapter;

import app.util.NetworkChecker;
import app.util.ApiConfig;

public class ZennoNexServiceHistoryFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onCreate: ARG_PARAM1 carries the registration number
     * and ARG_PARAM2 the chassis number.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM_COUNT = "paramCount";

    LinearLayout backButton;
    TextView saveNextText;
    /**
     * Rebuilt on every loadServiceHistory call from the current JSON body and then passed to
     * client.post.
     */
    StringEntity requestEntity;
    TextView noDataText;
    private ConstraintLayout serviceHistoryConstraint;
    private RecyclerView recyclerView;
    private View bottomView;
    private LinearLayoutManager layoutManager;
    private NetworkChecker connectionChecker;
    private String regNumber,chassisNumber;
    private ServiceHistoryAdapter adapter;
    /**
     * Starts as an empty list in initViews and is replaced by the Gson-parsed list when a
     * successful response arrives.
     */
    private ArrayList<RepairOrder> records=null;
    private Boolean hasNetwork=false;

    /**
     * Every field the rest of the class touches is set here, so it has to run before any of them
     * is used; onCreateView calls it right after inflating. The layout manager is only created
     * here and is attached in onCreateView.
     */
    private void initViews(View view){
        recyclerView=view.findViewById(R.id.rvServiceHistory);
        layoutManager = new LinearLayoutManager(getActivity());
        backButton=view.findViewById(R.id.back_image);
        noDataText=view.findViewById(R.id.tvNoData);
        bottomView=view.findViewById(R.id.bottomHistory);
        RelativeLayout.LayoutParams linear;

        linear = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so this is 10 px left and right and 30 px top and bottom,
        // whatever the screen density.
        linear.setMargins(10, 30, 10, 30);
        backButton.setLayoutParams(linear);
        records=new ArrayList<>();
        saveNextText=view.findViewById(R.id.save_next);
        serviceHistoryConstraint=view.findViewById(R.id.consServiceHistory);
        connectionChecker=new NetworkChecker(getActivity());
    }

    public ZennoNexServiceHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * param is unboxed by putInt, so passing null throws a NullPointerException. The two strings
     * may be null and are sent as-is to loadServiceHistory.
     */
    public static ZennoNexServiceHistoryFragment newInstance(Integer param, String vehicleNum, String chassisNum) {
        ZennoNexServiceHistoryFragment fragment = new ZennoNexServiceHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, vehicleNum);
        args.putString(ARG_PARAM2, chassisNum);
        args.putInt(ARG_PARAM_COUNT,param);
        fragment.setArguments(args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both numbers stay null. loadServiceHistory then takes its last branch,
        // which sends an empty chassisNumber and a null regNumber; Android's JSONObject.put with a
        // null value removes that key.
        if (getArguments() != null) {
            regNumber = getArguments().getString(ARG_PARAM1);
            chassisNumber=getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_edit_r_o_service_history, container, false);
        // This must come before the next two lines, because saveNextText and layoutManager are
        // only assigned inside initViews.
        initViews(view);
        saveNextText.setVisibility(View.GONE);
        recyclerView.setLayoutManager(layoutManager);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole host activity rather than only removing this fragment.
                getActivity().finish();
            }
        });

        // Connectivity is checked once, when the view is created, and this class never retries the
        // request later.
        hasNetwork=connectionChecker.isNetworkAvailable();
        if(hasNetwork){
            loadServiceHistory();
        }else {
            showNoInternetSnackbar();
        }
        return view;
    }

    /**
     * Builds the request body from chassisNumber and regNumber, adds the headers and posts
     * asynchronously. All UI changes happen in the handler callbacks.
     */
    public void loadServiceHistory(){
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject jsonParams = null;
        try {
            jsonParams = new JSONObject();
            // A chassis number counts as present only if it is non-null, non-empty and not the
            // text "null" in any letter case. For example, chassis "NULL" with reg "MH12" falls to
            // the else branch and sends chassisNumber "" and regNumber "MH12".
            if (chassisNumber != null && !chassisNumber.equalsIgnoreCase("") && !chassisNumber.equalsIgnoreCase("null")) {
                // When a chassis is present, a missing registration (null, empty or "null") is
                // sent as an empty string rather than omitted.
                if (regNumber == null || regNumber.equalsIgnoreCase("") || regNumber.equalsIgnoreCase("null")) {
                    jsonParams.put("chassisNumber", chassisNumber);
                    jsonParams.put("regNumber", "");
                } else {
                    jsonParams.put("chassisNumber", chassisNumber);
                    jsonParams.put("regNumber", regNumber);
                }
            } else {
                // Here regNumber is sent without the checks applied above, so the text "null"
                // would be sent literally.
                jsonParams.put("chassisNumber", "");
                jsonParams.put("regNumber", regNumber);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            // jsonParams is never null here, because it is assigned before any put that could
            // throw.
            requestEntity = new StringEntity(jsonParams.toString());
            ErrorLogger.logMessage("klklklklk Input- " + jsonParams);
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logException(e);
        }

        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        ErrorLogger.logMessage("klklklklk Url- " + ApiConfig.roHistoryUrl);
        // Only one of the onFailure variants or onSuccess finishes the request. Each of them calls
        // hideLoader first.
        client.post(getActivity(), ApiConfig.roHistoryUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // At start this shows the loader, but only while the fragment is attached.
                hideLoaderIfAttached();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // Failures leave the list and the no-data text in whatever state they already had,
                // and the user sees no message from this class.
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // The flag is read as a string and compared with "1". If "IsSuccessful" or
                    // "RoDetail" is missing, getString or getJSONArray throws, and the catch below
                    // only logs it.
                    if (response.getString("IsSuccessful").equalsIgnoreCase("1")) {
                        JSONArray items = response.getJSONArray("RoDetail");
                        // A TypeToken keeps the generic element type, so Gson builds RepairOrder
                        // objects rather than untyped maps.
                        Type listType = new TypeToken<List<RepairOrder>>() {
                        }.getType();
                        records = (new GsonBuilder()).create().fromJson(items.toString(), listType);
                        // An empty "RoDetail" array is handled like an unsuccessful response: it
                        // shows the no-data text and hides the list.
                        if(records!=null && records.size()>0){
                            noDataText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter=new ServiceHistoryAdapter(getActivity(),records);
                            recyclerView.setAdapter(adapter);
                        }else{
                            noDataText.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any failure while parsing or updating the views is logged only, and the
                    // screen stays as it was before the response.
                    ErrorLogger.logException(e);
                }
            }
        });
    }
}
