/*
 * Fetches a vehicle's past repair orders from a remote service and shows them in a list, or shows
 * a no-data message instead. newInstance stores the registration and chassis numbers as arguments,
 * and onCreate reads them back. onCreateView binds the views through initViews, then calls
 * loadServiceHistory once if a network is available, or the no-internet snackbar otherwise.
 * loadServiceHistory posts a JSON body, and its asynchronous handler uses Gson to turn the
 * "RoDetail" array into RepairOrder items for ServiceHistoryAdapter. The handler calls showLoader
 * when the request starts and hideLoader2 on success and on each failure path.
 */
package com.jallarex.ui.ro.evledex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import oblenor.ServiceHistoryAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.RepairOrder;

import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import logging.ErrorLogger;

import session.RepairOrderSession;

import app.util.ApiConfig;
import app.util.NetworkChecker;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EvleDexServiceHistoryFragment extends BaseFragment {
    private NetworkChecker connectionDetector;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    StringEntity requestEntity;
    /**
     * Starts null, becomes an empty list in initViews, and is replaced by the Gson result on each
     * successful reply.
     */
    private ArrayList<RepairOrder> serviceHistoryList = null;
    private ServiceHistoryAdapter adapter;
    private View bottomView;
    TextView noDataText,saveNextText;
    /**
     * Holds the result of the network check in onCreateView, not whether the reply contained any
     * rows.
     */
    private Boolean hasData = false;
    /**
     * Read from the arguments "param1" and "param2", and stay null when the fragment has no
     * arguments.
     */
    private String regNumber, chassisNumber;

    LinearLayout backLayout;

    private ConstraintLayout consLayout;

    /**
     * Must run before anything else touches the view fields, which is why onCreateView calls it
     * right after inflating the layout.
     */
    private void initViews(View rootView) {

        recyclerView = rootView.findViewById(R.id.rvServiceHistory);
        layoutManager = new LinearLayoutManager(getActivity());
        backLayout = rootView.findViewById(R.id.back_image);
        noDataText = rootView.findViewById(R.id.tvNoData);
        bottomView = rootView.findViewById(R.id.bottomHistory);
        // Replaces the back view's layout params with wrap-content ones whose margins (10, 30, 10,
        // 30) are in pixels, not dp.
        RelativeLayout.LayoutParams cardViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        cardViewParams.setMargins(10, 30, 10, 30);
        backLayout.setLayoutParams(cardViewParams);

        serviceHistoryList = new ArrayList<>();
        saveNextText = rootView.findViewById(R.id.save_next);
        consLayout = rootView.findViewById(R.id.consServiceHistory);
        connectionDetector = new NetworkChecker(getActivity());


    }

    public EvleDexServiceHistoryFragment() {
    }

    /**
     * param1 becomes regNumber and param2 becomes chassisNumber in onCreate, while "paramCount" is
     * stored but never read in this class; a null paramCount throws NullPointerException when it
     * is unboxed for putInt.
     */
    public static EvleDexServiceHistoryFragment newInstance(final Integer paramCount, final String param1, final String param2) {
        EvleDexServiceHistoryFragment fragment = new EvleDexServiceHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("param2", param2);
        bundle.putInt("paramCount", paramCount);
        fragment.setArguments(bundle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            regNumber = getArguments().getString("param1");
            chassisNumber = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_r_o_service_history, container, false);
        initViews(view);
        saveNextText.setVisibility(View.GONE);
        recyclerView.setLayoutManager(layoutManager);

        // Back finishes the whole host activity instead of popping this fragment.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Network availability is checked only once, when the view is created, and nothing retries
        // later.
        hasData = connectionDetector.isNetworkAvailable();
        if (hasData == true) {
            loadServiceHistory();
        }
        else {
            showNoInternetSnackbar();
        }

        return view;
    }

    private void showLoader() {
        hideLoaderIfAttached();
    }

    private void hideLoader2() {
        hideLoader();
    }


    public void loadServiceHistory () {
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject jsonParams = null;

        try {
            jsonParams = new JSONObject();

            // The strings "" and "null" both count as absent; for example chassis "MA1" with reg
            // "KA01" sends both values, chassis "MA1" with a null reg sends reg "", and a chassis
            // of "null" sends chassis "" plus regNumber unchanged.
            if (chassisNumber != null && !chassisNumber.equalsIgnoreCase("")
                    && !chassisNumber.equalsIgnoreCase("null")) {
                if (regNumber != null && !regNumber.equalsIgnoreCase("")
                        && !regNumber.equalsIgnoreCase("null")) {
                    jsonParams.put("chassisNumber", chassisNumber);
                    jsonParams.put("regNumber", regNumber);

                } else {
                    jsonParams.put("chassisNumber", chassisNumber);
                    jsonParams.put("regNumber", "");
                }
            } else {
                jsonParams.put("chassisNumber", "");
                // With the Android JSONObject, putting a null regNumber removes the key, so when
                // neither number was given the body is {"chassisNumber":""}.
                jsonParams.put("regNumber", regNumber);
            }

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            requestEntity = new StringEntity(jsonParams.toString());
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logException(e);
        }

        client.setTimeout(ApiConfig.REQUEST_TIMEOUT);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.CLIENT_SECRET_KEY);
        client.addHeader("client_id", ApiConfig.CLIENT_ID);
        // The subscription key comes from the shared RepairOrderSession at request time, so its
        // current value is used on every call.
        String key = RepairOrderSession.getInstance().getBlankValue(true);
        client.addHeader("Ocp-Apim-Subscription-Key", key);

        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));

        // post returns at once, and the handler below runs later, after the response or failure
        // arrives.
        client.post(getActivity(), ApiConfig.SERVICE_HISTORY_URL, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader2();


                try {
                    // getString turns a numeric 1 into "1", so the flag can be sent either as a
                    // number or as a string; if the key is missing, getString throws and the catch
                    // below leaves the views as they were.
                    if (response.getString("IsSuccessful").equalsIgnoreCase("1")) {
                        JSONArray array = response.getJSONArray("RoDetail");
                        // The anonymous TypeToken subclass keeps the generic List<RepairOrder>
                        // type at runtime, so Gson builds RepairOrder objects instead of plain
                        // maps.
                        Type arrayListType = new com.google.gson.reflect.TypeToken<List<RepairOrder>>(){}.getType();
                        serviceHistoryList = new GsonBuilder().create().fromJson(array.toString(), arrayListType);


                        // An empty "RoDetail" array gives an empty list, and that shows the
                        // no-data text just as a failed reply does.
                        if (serviceHistoryList != null && serviceHistoryList.size() > 0) {
                            noDataText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            // A new adapter is built for each successful reply instead of updating
                            // the old one.
                            adapter = new ServiceHistoryAdapter(getActivity(), serviceHistoryList);
                            recyclerView.setAdapter(adapter);
                        }
                        else {
                            noDataText.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }

            // The three failure overloads cover an error body that is a JSON object, a JSON array,
            // or plain text; each one only calls hideLoader2 and leaves the list and no-data text
            // as they were.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader2();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader2();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader2();
            }
        });
    }
}
