/*
 * Shows a vehicle's past repair orders. onCreateView inflates the layout and binds views through
 * initViews, then calls loadServiceHistory only when NetworkChecker reports a connection. That
 * method builds a JSON body from the chassis and registration numbers held in RepairOrderSession
 * and posts it asynchronously to ApiConfig.roHistoryUrl. The response handler turns the RoDetail
 * array into RepairOrder objects for ServiceHistoryAdapter, then shows either the RecyclerView or
 * the no-data text. initViews must run before the request, since the callbacks write to the views
 * it binds.
 */
package com.jallarex.ui.ro.openro.vehicleInfo.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;

import oblenor.ServiceHistoryAdapter;
import logging.ErrorLogger;
import app.booking.RepairOrder;
import session.RepairOrderSession;
import app.util.ApiConfig;
import app.util.NetworkChecker;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceHistoryFragment extends BaseFragment
{
    private RecyclerView historyRecyclerView;
    private ServiceHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View bottomHistoryView;
    StringEntity requestEntity;
    /**
     * Replaced wholesale by the parsed response on success; initViews sets it to an empty list so
     * it is non-null before any response arrives.
     */
    private ArrayList<RepairOrder> serviceRecords = null;

    LinearLayout backButton;
    TextView saveNextText;
    private ConstraintLayout contentLayout;
    TextView noDataText;
    private Boolean isConnected = false;
    private NetworkChecker networkChecker;

    /**
     * Binds every view field from the inflated layout; onCreateView calls it first, and all later
     * code assumes these are non-null. The back button gets fresh wrap-content RelativeLayout
     * params with fixed 10/30 pixel margins, which replace the layout params it had from the XML.
     */
    private void initViews(View view) {
        historyRecyclerView = view.findViewById(R.id.rvServiceHistory);
        layoutManager = new LinearLayoutManager(getActivity());
        backButton=view.findViewById(R.id.back_image);
        noDataText=view.findViewById(R.id.tvNoData);
        bottomHistoryView=view.findViewById(R.id.bottomHistory);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10,30,10,30);
        backButton.setLayoutParams(layoutParams);
        serviceRecords = new ArrayList<>();
        saveNextText=view.findViewById(R.id.save_next);
        contentLayout=view.findViewById(R.id.consServiceHistory);
        networkChecker=new NetworkChecker(getActivity());
    }

    /**
     * Stores the customer id in the arguments bundle under "param1" so it survives fragment
     * re-creation; loadServiceHistory takes the vehicle from RepairOrderSession, not from this
     * argument.
     */
    public static ServiceHistoryFragment newInstance(Integer CustId) {
        Fragment fragment = new ServiceHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param1", CustId);
        fragment.setArguments(bundle);

        return (ServiceHistoryFragment) fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_history, container, false);
        initViews(view);
        saveNextText.setVisibility(View.GONE);
        historyRecyclerView.setLayoutManager(layoutManager);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole host activity rather than removing only this fragment.
                getActivity().finish();
            }
        });

        // Connectivity is checked once, at view creation; this method does not retry, so with no
        // network the list stays empty unless loadServiceHistory is called again.
        isConnected = networkChecker.isNetworkAvailable();

        if (isConnected) {
            loadServiceHistory();
        }
        else {
            showNoInternetSnackbar();
        }

        return view;
    }

    /**
     * Builds the request body, sets the headers and posts asynchronously; the views change only
     * inside the handler callbacks, after the call returns.
     */
    public void loadServiceHistory ()  {
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject postObject = null;
        try {
            postObject = new JSONObject();


            // Send the chassis number when known, with the registration number if that is known too
            if (RepairOrderSession.getInstance().getData().getChassisNumber() != null &&
                    !RepairOrderSession.getInstance().getData().getChassisNumber().equalsIgnoreCase("") && !RepairOrderSession.getInstance().getData().getChassisNumber().equalsIgnoreCase("null")) {
                // A chassis or registration value counts as missing when it is null, empty, or the
                // text "null" in any letter case. For example, chassis ABC123 with registration
                // "NULL" sends {"chassisNumber":"ABC123","regNumber":""}.
                if (RepairOrderSession.getInstance().getData().getRegNumber() != null &&
                        !RepairOrderSession.getInstance().getData().getRegNumber().equalsIgnoreCase("") && !RepairOrderSession.getInstance().getData().getRegNumber().equalsIgnoreCase("null")) {
                    postObject.put("chassisNumber", RepairOrderSession.getInstance().getData().getChassisNumber());
                    postObject.put("regNumber", RepairOrderSession.getInstance().getData().getRegNumber());
                } else {
                    postObject.put("chassisNumber", RepairOrderSession.getInstance().getData().getChassisNumber());
                    postObject.put("regNumber", "");
                }

            } else {

                // Without a usable chassis number, the registration number is sent exactly as
                // stored, with no empty or "null" check.
                postObject.put("chassisNumber", "");
                postObject.put("regNumber", RepairOrderSession.getInstance().getData().getRegNumber());
            }

        } catch (Exception e) {
            // A failure here is only logged; the request still goes ahead with whatever fields
            // were put before the exception.
            ErrorLogger.logException(e);
        }

        try {
             // The body is serialized once into the requestEntity field, and the post below sends
             // that entity.
             requestEntity = new StringEntity(postObject.toString());
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logException(e);
        }

        // Every request carries the JSON content type, the subscription key and RO source code
        // from ApiConfig, plus the APIM key value taken from the session.
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Content-Type","application/json");
        client.addHeader("client_skey",ApiConfig.subscriptionKey);
        client.addHeader("client_id",ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        // The content type is also set on the entity itself, so the body is tagged
        // application/json whatever the client defaults are.
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        client.post(getActivity(), ApiConfig.roHistoryUrl,requestEntity,"application/json",new JsonHttpResponseHandler(){
            @Override
            public void onStart() {
                super.onStart();
                // The start of the request calls hideLoaderIfAttached; each completion path below
                // calls hideLoader as well.
                hideLoaderIfAttached();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();

                try {
                    // Success means IsSuccessful equals "1", compared case-insensitively as a
                    // string; any other value shows the no-data text instead of the list.
                    if (response.getString("IsSuccessful").equalsIgnoreCase("1")) {

                        JSONArray jsonArray=response.getJSONArray("RoDetail");
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds RepairOrder elements rather than untyped maps.
                        final Type listType = new TypeToken<List<RepairOrder>>() {
                        }.getType();
                        serviceRecords = new GsonBuilder().create().fromJson(jsonArray.toString(), listType);

                        // A null result or an empty RoDetail array falls to the no-data branch;
                        // every successful non-empty load creates a new adapter.
                        if(serviceRecords!=null && serviceRecords.size()>0){
                            noDataText.setVisibility(View.GONE);
                            historyRecyclerView.setVisibility(View.VISIBLE);
                            adapter = new ServiceHistoryAdapter(getActivity(),
                                    serviceRecords);
                            historyRecyclerView.setAdapter(adapter);
                        }else{
                            noDataText.setVisibility(View.VISIBLE);
                            historyRecyclerView.setVisibility(View.GONE);
                        }
                    }else{
                        noDataText.setVisibility(View.VISIBLE);
                        historyRecyclerView.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // A missing key or a malformed entry throws and is only logged here, leaving
                    // both views as they were.
                    ErrorLogger.logException(e);
                }
            }

            // The three onFailure overloads cover an error body parsed as a JSON array, as a JSON
            // object, or left as raw text. Each one only hides the loader, so the current list or
            // message stays visible.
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader();
            }
        });
    }
}
