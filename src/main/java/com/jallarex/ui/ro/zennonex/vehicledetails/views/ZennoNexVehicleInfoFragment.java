/*
 * Shows one vehicle's details, plus its RSA and Shield entries, from a POST to
 * ApiConfig.getVehicleDetailsUrl. Arguments flow the same way as in the service history screen:
 * newInstance stores them and onCreate reads them back. onCreateView binds views (some through
 * initViews, the rest inline), starts loadVehicleInfo if the network is available, and wires a
 * toggle that shows or hides the detail section. On success the whole JSON response is mapped by
 * Gson to a CustomerVehicleRecord. Its fields are copied into the text views, and each non-empty
 * RSA or Shield list gets its own adapter and a count header.
 */
package com.jallarex.ui.ro.zennonex.vehicledetails.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.UnsupportedEncodingException;

import vehicleadapters.RsaAdapter;
import vehicleadapters.ShieldAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.booking.CustomerVehicleRecord;

import app.util.NetworkChecker;
import app.util.ApiConfig;

public class ZennoNexVehicleInfoFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM_COUNT = "paramCount";

    /**
     * Rebuilt on every loadVehicleInfo call and then handed to client.post.
     */
    StringEntity requestEntity;
    LinearLayout backButton,vehicleInfoLayout,llInfoLayout;
    TextView saveNextText;
    TextView vehicleIdText;
    TextView registrationText;
    TextView modelNameText;
    TextView modelFamilyText;
    TextView repairCodeText;
    TextView modelCodeText;
    TextView modelVariantText;
    TextView modelDescText;
    TextView colorText;
    TextView warrantyExpText;
    /**
     * Holds the inflated layout. initViews and onCreateView look up all their views from it, so it
     * must be set before either of them runs.
     */
    View rootView;
    private TextView mfgWarrantyDateText, subExpDateText, deliveryDateText, mfgInvoiceDateText;
    TextView rsaCountText, shieldCountText, taxiText, soldByText;
    private ConstraintLayout vehicleInfoConstraint;
    private NetworkChecker connectionChecker;
    private String regNumber,chassisNumber;
    private Boolean hasNetwork=false;
    /**
     * Each RecyclerView has its own LinearLayoutManager, because one layout manager cannot be
     * attached to two RecyclerViews at once.
     */
    RecyclerView.LayoutManager rsaLayoutManager;
    RsaAdapter rsaAdapter;
    RecyclerView rsaRecyclerView,shieldRecyclerView;
    ShieldAdapter shieldAdapter;
    private LinearLayoutManager shieldLayoutManager;
    /**
     * Tapping this flips vehicleInfoLayout between visible and gone and swaps expandArrow to
     * match.
     */
    private RelativeLayout expandToggle;
    ImageView expandArrow;
    private View bottomView;

    public ZennoNexVehicleInfoFragment() {
        // Required empty public constructor
    }

    /**
     * As in the service history screen, param is unboxed by putInt and must not be null, while the
     * vehicle and chassis strings may be null.
     */
    public static ZennoNexVehicleInfoFragment newInstance( Integer param,String vehicleNum, String chassisNum) {
        ZennoNexVehicleInfoFragment fragment = new ZennoNexVehicleInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, vehicleNum);
        args.putString(ARG_PARAM2, chassisNum);
        args.putInt(ARG_PARAM_COUNT,param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both numbers stay null, and loadVehicleInfo then sends an empty
        // chassisnumber together with a null regNumber.
        if (getArguments() != null) {
            regNumber = getArguments().getString(ARG_PARAM1);
            chassisNumber=getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView= inflater.inflate(R.layout.fragment_edit_r_o_vehicle_info, container, false);
        // Called after rootView has been assigned, since initViews reads every view from it.
        initViews();
        rsaRecyclerView=rootView.findViewById(R.id.rvRsaSchema);
        RelativeLayout.LayoutParams linear = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 10 px left and right and 30 px top and bottom, applied to the
        // back button below.
        linear.setMargins(10, 30, 10, 30);
        expandArrow = (ImageView) rootView.findViewById(R.id.imgExpendShrink);
        expandToggle = (RelativeLayout) rootView.findViewById(R.id.rlExpend);
        vehicleInfoLayout=rootView.findViewById(R.id.vehicle_in_layout);
        backButton=rootView.findViewById(R.id.back_image);
        backButton.setLayoutParams(linear);
        rsaCountText=rootView.findViewById(R.id.tvRsaCount);
        saveNextText=rootView.findViewById(R.id.save_next);
        rsaLayoutManager=new LinearLayoutManager(getActivity());

        rsaRecyclerView.setLayoutManager(rsaLayoutManager);
        shieldRecyclerView=rootView.findViewById(R.id.rvRsaShield);
        shieldCountText=rootView.findViewById(R.id.tvShieldCount);
        shieldLayoutManager=new LinearLayoutManager(getActivity());
        // The Shield list gets a second LinearLayoutManager instead of sharing the RSA one.
        shieldRecyclerView.setLayoutManager(shieldLayoutManager);
        mfgInvoiceDateText=rootView.findViewById(R.id.tvMfgInvoicDate);
        deliveryDateText=rootView.findViewById(R.id.tvDeliveryDate);
        mfgWarrantyDateText=rootView.findViewById(R.id.tvMfgWarDate);
        taxiText=rootView.findViewById(R.id.tvTaxiNonTaxi);
        soldByText=rootView.findViewById(R.id.tvSoldBy);
        vehicleInfoConstraint=rootView.findViewById(R.id.consVehicleInfo);
        bottomView=rootView.findViewById(R.id.bottomVehicleInfo);
        subExpDateText=rootView.findViewById(R.id.tvSubExpDate);
        connectionChecker=new NetworkChecker(getActivity());
        // The save/next action is hidden on this read-only screen.
        saveNextText.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });

        // The request is asynchronous, so the expand toggle below is wired before any response can
        // arrive and update the views.
        hasNetwork=connectionChecker.isNetworkAvailable();
        if(hasNetwork){
            loadVehicleInfo();
        }else {
            showNoInternetSnackbar();
        }

        // The section starts expanded with the up arrow. The click handler decides by the current
        // visibility, so this starting state and the arrow image have to match.
        vehicleInfoLayout.setVisibility(View.VISIBLE);
        expandArrow.setImageResource(R.drawable.up_arrow);
        expandToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the section is visible it is collapsed and shows the drop-down arrow;
                // otherwise it is expanded and shows the up arrow.
                if (vehicleInfoLayout.getVisibility() == View.VISIBLE) {
                    vehicleInfoLayout.setVisibility(View.GONE);
                    expandArrow.setImageResource(R.drawable.ic_drop_down_arrow);
                }else {
                    vehicleInfoLayout.setVisibility(View.VISIBLE);
                    expandArrow.setImageResource(R.drawable.up_arrow);
                }
            }
        });

        return rootView;
    }

    /**
     * Builds the lookup body, sets the headers and posts it. The view updates happen in the
     * handler callbacks.
     */
    public void loadVehicleInfo(){
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject jsonParams = null;
        try {
            jsonParams = new JSONObject();
            // A chassis number counts as present when it is non-null and non-empty; unlike the
            // service history request, the text "null" is sent as a real value. For example,
            // chassis "" with reg "KA01" produces
            // {"chassisnumber":"","regNumber":"KA01","mobilenumber":""}.
            if(chassisNumber!=null && !chassisNumber.equalsIgnoreCase("")) {
                jsonParams.put("chassisnumber", chassisNumber);
                jsonParams.put("regNumber", "");
            }else {
                jsonParams.put("chassisnumber", "");
                jsonParams.put("regNumber", regNumber);
            }
            // mobilenumber is sent as an empty string on every request.
            jsonParams.put("mobilenumber","");
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            // jsonParams is always non-null here, because it is created before any put that could
            // throw.
            requestEntity = new StringEntity(jsonParams.toString());
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logException(e);
        }

        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        // The body goes to ApiConfig.getVehicleDetailsUrl. One of the failure variants or
        // onSuccess ends the request, and each of them calls hideLoader first.
        client.post(getActivity(), ApiConfig.getVehicleDetailsUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                hideLoaderIfAttached();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // On any failure the detail views keep their layout defaults, and this class shows
                // no error to the user.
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
            public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                super.onSuccess(statusCode, headers, object);
                hideLoader();
                // The whole response object is parsed here, before the try block, so the catch
                // below only covers the view updates.
                CustomerVehicleRecord record= (new GsonBuilder()).create().fromJson(String.valueOf(object),CustomerVehicleRecord.class);
                try {
                    vehicleIdText.setText(record.getVin());
                    registrationText.setText(record.getRegNo());
                    modelNameText.setText(record.getModel());
                    // Model name and model family are both filled from getModel.
                    modelFamilyText.setText(record.getModel());
                    modelVariantText.setText(record.getVariant());
                    // The description joins model and variant with no separator, so a model "X"
                    // and a variant "LX" show as "XLX".
                    modelDescText.setText(record.getModel()+record.getVariant());
                    repairCodeText.setText(record.getSeatingCapacity());
                    colorText.setText(record.getColour());
                    modelCodeText.setText(record.getPanOrTan());
                    mfgInvoiceDateText.setText(record.getMfgInvoiceDate());
                    deliveryDateText.setText(record.getDlvryNoteDate());
                    mfgWarrantyDateText.setText(record.getOrgnlWarntyStartDate());
                    warrantyExpText.setText(record.getOrgnlWarntyExpryDate());
                    taxiText.setText(record.getTaxiNonTaxiInd());
                    soldByText.setText(record.getMSoldBy());
                    String esimDate=record.getEsimSubsExpDate();
                    // An empty or missing ESIM date is shown as "NA".
                    subExpDateText.setText(esimDate==null||esimDate.isEmpty()?"NA":esimDate);

                    // The RSA header shows the entry count, so three entries display "RSA Details
                    // (3)". If the list is null or empty, both the header and the list are hidden.
                    if(record.getRsaDetails()!=null && record.getRsaDetails().size()>0){
                        rsaCountText.setText("RSA Details ("+record.getRsaDetails().size()+")");
                        rsaCountText.setVisibility(View.VISIBLE);
                        rsaRecyclerView.setVisibility(View.VISIBLE);
                        rsaAdapter=new RsaAdapter(getActivity(),record.getRsaDetails());
                        rsaRecyclerView.setAdapter(rsaAdapter);
                    }else {
                        rsaCountText.setVisibility(View.GONE);
                        rsaRecyclerView.setVisibility(View.GONE);
                    }
                    // Works the same way for Shield entries, with its own adapter and its own
                    // "Shield Details (n)" header.
                    if(record.getShieldDetails()!=null && record.getShieldDetails().size()>0){
                        shieldCountText.setText("Shield Details ("+record.getShieldDetails().size()+")");
                        shieldCountText.setVisibility(View.VISIBLE);
                        shieldRecyclerView.setVisibility(View.VISIBLE);
                        shieldAdapter=new ShieldAdapter(getActivity(),record.getShieldDetails());
                        shieldRecyclerView.setAdapter(shieldAdapter);
                    }
                    else{
                        shieldCountText.setVisibility(View.GONE);
                        shieldRecyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // If a view update throws partway through, the fields set before it keep their
                    // new values and the rest keep their old ones.
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    /**
     * Binds the core detail text views from rootView, so it only works after the layout has been
     * inflated. The date, RSA, Shield and toggle views are bound in onCreateView instead.
     */
    public void initViews(){
        vehicleIdText=rootView.findViewById(R.id.ve_id);
        registrationText=rootView.findViewById(R.id.regn_number);
        modelNameText=rootView.findViewById(R.id.model_name);
        modelFamilyText=rootView.findViewById(R.id.model_family);
        repairCodeText=rootView.findViewById(R.id.repair_code);
        modelCodeText=rootView.findViewById(R.id.model_code);
        modelVariantText=rootView.findViewById(R.id.model_varient);
        modelDescText=rootView.findViewById(R.id.model_des);
        llInfoLayout=rootView.findViewById(R.id.llInfoLayout);
        colorText=rootView.findViewById(R.id.model_color);
        warrantyExpText=rootView.findViewById(R.id.tvWarExpDate);
    }
}
