/*
 * Loads one vehicle's details from a remote service and fills a screen that has a collapsible info
 * section and separate RSA and shield lists. The registration and chassis numbers come from the
 * arguments set by newInstance. onCreateView binds the views, first through bindViews and then
 * inline, wires up the back button and the expand toggle, and calls loadVehicleInfo once if a
 * network is available. On success, the reply is mapped to a CustomerVehicleRecord, stored in
 * RepairOrderSession, and used to fill the text views and both adapters, while "userMobVerified"
 * is forwarded to the activity-scoped RepairOrderViewModel. onCreateView sends the request before
 * onViewCreated assigns viewModel, and the success handler is the one that later reads it.
 */
package com.jallarex.ui.ro.evledex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.CustomerVehicleRecord;

import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.ro.evledex.viewmodel.RepairOrderViewModel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import logging.ErrorLogger;

import session.RepairOrderSession;

import app.util.ApiConfig;
import app.util.NetworkChecker;

import java.io.UnsupportedEncodingException;

import vehicleadapters.RsaAdapter;
import vehicleadapters.ShieldAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class EvleDexVehicleInfoFragment extends BaseFragment {

    StringEntity requestEntity;
    private NetworkChecker connectionDetector;
    TextView vehicleIdText;
    TextView regnNumberText;
    TextView modelNameText;
    TextView modelFamilyText;
    TextView repairCodeText;
    TextView modelCodeText;
    TextView modelVariantText;
    TextView modelDescText;
    TextView modelColorText;
    TextView warExpDateText;
    private TextView mfgInvoiceDateText;
    private TextView deliveryDateText;
    private TextView mfgWarDateText;
    private TextView subExpDateText;
    LinearLayout backLayout;
    TextView rsaCountText,shieldCountText;
    TextView saveNextText;
    /**
     * Holds the result of the single network check made in onCreateView.
     */
    private Boolean hasNetwork = false;
    private String regNumber, chassisNumber;
    private ConstraintLayout consLayout;
    private View bottomView;
    /**
     * Obtained from the activity, so every fragment in the same activity that asks for
     * RepairOrderViewModel gets this same instance.
     */
    private RepairOrderViewModel viewModel;


    /**
     * The RSA and shield lists each get their own layout manager, because RecyclerView rejects a
     * LayoutManager that is already attached to another RecyclerView.
     */
    RecyclerView.LayoutManager layoutManager;
    private LinearLayoutManager shieldLayoutManager;
    RsaAdapter rsaAdapter;
    ShieldAdapter shieldAdapter;
    RecyclerView rsaRecycler,shieldRecycler;
    ImageView expandIcon;
    TextView taxiNonTaxiText,soldByText;
    LinearLayout vehicleInfoLayout,infoLayout;
    /**
     * Kept as a field because bindViews looks up views through it, so it must be assigned before
     * bindViews is called.
     */
    View rootView;
    private RelativeLayout expandLayout;

    public EvleDexVehicleInfoFragment() {
    }

    /**
     * param1 becomes regNumber and param2 becomes chassisNumber; "paramCount" is stored but not
     * read here, and a null paramCount throws when it is unboxed.
     */
    public static EvleDexVehicleInfoFragment newInstance(final Integer paramCount, final String param1, final String param2) {
        EvleDexVehicleInfoFragment fragment = new EvleDexVehicleInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("param2", param2);
        bundle.putInt("paramCount", paramCount);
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
        rootView = inflater.inflate(R.layout.fragment_close_ro_vehicle_info, container, false);
        // Has to run after rootView is assigned above, otherwise bindViews dereferences null.
        bindViews();

        rsaRecycler = rootView.findViewById(R.id.rvRsaSchema);

        // The margins (10, 30, 10, 30) are pixels, and these params replace the back view's own
        // layout params.
        RelativeLayout.LayoutParams cardViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        cardViewParams.setMargins(10, 30, 10, 30);
        expandIcon = rootView.findViewById(R.id.imgExpendShrink);
        expandLayout = rootView.findViewById(R.id.rlExpend);
        vehicleInfoLayout = rootView.findViewById(R.id.vehicle_in_layout);
        backLayout = rootView.findViewById(R.id.back_image);
        backLayout.setLayoutParams(cardViewParams);
        rsaCountText = rootView.findViewById(R.id.tvRsaCount);
        saveNextText = rootView.findViewById(R.id.save_next);
        layoutManager = new LinearLayoutManager(getActivity());
        rsaRecycler.setLayoutManager(layoutManager);

        shieldRecycler = rootView.findViewById(R.id.rvRsaShield);
        shieldCountText = rootView.findViewById(R.id.tvShieldCount);
        shieldLayoutManager = new LinearLayoutManager(getActivity());
        shieldRecycler.setLayoutManager(shieldLayoutManager);

        mfgInvoiceDateText = rootView.findViewById(R.id.tvMfgInvoicDate);
        deliveryDateText = rootView.findViewById(R.id.tvDeliveryDate);
        mfgWarDateText = rootView.findViewById(R.id.tvMfgWarDate);
        taxiNonTaxiText = rootView.findViewById(R.id.tvTaxiNonTaxi);
        soldByText = rootView.findViewById(R.id.tvSoldBy);
        consLayout = rootView.findViewById(R.id.consVehicleInfo);
        bottomView = rootView.findViewById(R.id.bottomVehicleInfo);
        subExpDateText = rootView.findViewById(R.id.tvSubExpDate);
        connectionDetector = new NetworkChecker(getActivity());

        saveNextText.setVisibility(View.GONE);


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        hasNetwork = connectionDetector.isNetworkAvailable();
        if (hasNetwork == true) {
            loadVehicleInfo();
        } else {
            showNoInternetSnackbar();
        }

        // The info section starts expanded with the up arrow, and the listener below keeps the
        // arrow in step with the section's visibility.
        vehicleInfoLayout.setVisibility(View.VISIBLE);
        expandIcon.setImageResource(R.drawable.up_arrow);
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only VISIBLE collapses the section; GONE or INVISIBLE both expand it again.
                if (vehicleInfoLayout.getVisibility() == View.VISIBLE) {
                    vehicleInfoLayout.setVisibility(View.GONE);
                    expandIcon.setImageResource(R.drawable.ic_drop_down_arrow);
                } else {
                    vehicleInfoLayout.setVisibility(View.VISIBLE);
                    expandIcon.setImageResource(R.drawable.up_arrow);
                }
            }
        });

        return rootView;
    }

    private void showLoader() {
        hideLoaderIfAttached();
    }

    private void hideLoader3() {
        hideLoader();
    }


    public void loadVehicleInfo () {
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject jsonParams = null;

        try {
            jsonParams = new JSONObject();

            // Only null and "" count as absent here, so a chassis of "null" is sent as it is; with
            // chassis "MA1" the body carries chassis "MA1" and an empty reg, and without a chassis
            // it carries regNumber, whose key is dropped by put when it is null.
            if (chassisNumber != null && !chassisNumber.equalsIgnoreCase("") ) {
                jsonParams.put("chassisnumber", chassisNumber);
                jsonParams.put("regNumber", "");
            } else {
                jsonParams.put("chassisnumber", "");
                jsonParams.put("regNumber", regNumber);
            }

            // The mobile number is always sent as an empty string from this screen.
            jsonParams.put("mobilenumber", "");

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
        // The subscription key is read from RepairOrderSession at call time.
        String key = RepairOrderSession.getInstance().getBlankValue(true);
        client.addHeader("Ocp-Apim-Subscription-Key", key);

        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));

        client.post(getActivity(), ApiConfig.VEHICLE_INFO_URL, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader3();
                // Gson maps the whole reply object onto CustomerVehicleRecord; this runs outside
                // the try, so a mapping exception is not caught by it, and a null reply maps to a
                // null record, which then fails at the first getter inside the try.
                CustomerVehicleRecord customerVehicleRecord = new GsonBuilder().create().fromJson(String.valueOf(response), CustomerVehicleRecord.class);
                // The record is stored in the session before any view is filled, so it is saved
                // even when filling the views fails later.
                RepairOrderSession.getInstance().setRepairOrderModel(customerVehicleRecord);
                try {

                    // userMobVerified is forwarded only when the reply contains it. viewModel is
                    // assigned in onViewCreated only when isAdded() returns true. Any exception in this
                    // block skips every field update after it, because they all share the one
                    // catch.
                    if (response.has("userMobVerified")) {
                        String mobVerified = response.getString("userMobVerified");
                        viewModel.setFlagFromText(mobVerified);
                    }

                    vehicleIdText.setText(customerVehicleRecord.getVin());
                    regnNumberText.setText(customerVehicleRecord.getRegNo());
                    modelNameText.setText(customerVehicleRecord.getModel());
                    modelFamilyText.setText(customerVehicleRecord.getModel());
                    modelVariantText.setText(customerVehicleRecord.getVariant());
                    // The model and variant are joined with no separator, so "Alto" and "LXi"
                    // appear as "AltoLXi".
                    modelDescText.setText(customerVehicleRecord.getModel() + customerVehicleRecord.getVariant());
                    repairCodeText.setText(customerVehicleRecord.getSeatingCapacity());
                    modelColorText.setText(customerVehicleRecord.getColour());
                    modelCodeText.setText(customerVehicleRecord.getPanOrTan());
                    mfgInvoiceDateText.setText(customerVehicleRecord.getMfgInvoiceDate());
                    deliveryDateText.setText(customerVehicleRecord.getDlvryNoteDate());
                    mfgWarDateText.setText(customerVehicleRecord.getOrgnlWarntyStartDate());
                    warExpDateText.setText(customerVehicleRecord.getOrgnlWarntyExpryDate());
                    taxiNonTaxiText.setText(customerVehicleRecord.getTaxiNonTaxiInd());
                    soldByText.setText(customerVehicleRecord.getMSoldBy());
                    // An empty expiry date shows "NA", while a null one throws inside the try, and
                    // that skips both list sections below.
                    subExpDateText.setText(customerVehicleRecord.getEsimSubsExpDate().isEmpty() ? "NA" : customerVehicleRecord.getEsimSubsExpDate());

                    // With three RSA entries, for example, the header reads "RSA Details (3)" and
                    // the list is shown; a null or empty list hides both the header and the list.
                    if (customerVehicleRecord.getRsaDetails() != null && customerVehicleRecord.getRsaDetails().size() > 0) {
                        rsaCountText.setText("RSA Details (" + customerVehicleRecord.getRsaDetails().size() + ")");
                        rsaCountText.setVisibility(View.VISIBLE);
                        rsaRecycler.setVisibility(View.VISIBLE);
                        rsaAdapter = new RsaAdapter(getActivity(), customerVehicleRecord.getRsaDetails());
                        rsaRecycler.setAdapter(rsaAdapter);
                    } else {
                        rsaCountText.setVisibility(View.GONE);
                        rsaRecycler.setVisibility(View.GONE);
                    }

                    // Works the same way as the RSA block, for example "Shield Details (2)" for
                    // two entries, with a null or empty list hiding both views.
                    if (customerVehicleRecord.getShieldDetails() != null && customerVehicleRecord.getShieldDetails().size() > 0) {
                        shieldCountText.setText("Shield Details (" + customerVehicleRecord.getShieldDetails().size() + ")");
                        shieldCountText.setVisibility(View.VISIBLE);
                        shieldRecycler.setVisibility(View.VISIBLE);
                        shieldAdapter = new ShieldAdapter(getActivity(), customerVehicleRecord.getShieldDetails());
                        shieldRecycler.setAdapter(shieldAdapter);
                    } else {
                        shieldCountText.setVisibility(View.GONE);
                        shieldRecycler.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }

            // Each failure overload, whether the body is a JSON object, a JSON array or text, only
            // calls hideLoader3, so the fields keep their layout defaults.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader3();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader3();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader3();
            }
        });
    }

    /**
     * Public, but it depends on rootView already holding the inflated layout; it binds the first
     * group of text views that the success handler fills.
     */
    public void bindViews() {
        vehicleIdText = rootView.findViewById(R.id.ve_id);
        regnNumberText = rootView.findViewById(R.id.regn_number);
        modelNameText = rootView.findViewById(R.id.model_name);
        modelFamilyText = rootView.findViewById(R.id.model_family);
        repairCodeText = rootView.findViewById(R.id.repair_code);
        modelCodeText = rootView.findViewById(R.id.model_code);
        modelVariantText = rootView.findViewById(R.id.model_varient);
        modelDescText = rootView.findViewById(R.id.model_des);
        infoLayout =  rootView.findViewById(R.id.llInfoLayout);
        modelColorText = rootView.findViewById(R.id.model_color);
        warExpDateText = rootView.findViewById(R.id.tvWarExpDate);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Here we can initialized our viewmodel.
        if (isAdded()) {
            viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        }
    }

}
