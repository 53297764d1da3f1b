/*
 * Displays a vehicle's details fetched from the vehicle details service and lets the user collapse
 * the details section. onCreateView inflates the layout, calls bindViews and looks up the
 * remaining views. When the network check passes, it calls loadVehicleInfo, which posts a JSON
 * body built from the session vehicle's chassis number or, failing that, its registration number.
 * The success handler parses the response with Gson into CustomerVehicleRecord, then fills the
 * text views and the RSA and Shield lists. Because that handler writes to fields assigned in
 * bindViews and onCreateView, loadVehicleInfo must only run after those views are found.
 */
package com.jallarex.ui.ro.openro.vehicleInfo;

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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.booking.CustomerVehicleRecord;
import app.util.ApiConfig;
import app.util.NetworkChecker;

import logging.ErrorLogger;

import session.AppSession;

import java.io.UnsupportedEncodingException;

import vehicleadapters.RsaAdapter;
import vehicleadapters.ShieldAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class VehicleInfoFragment extends BaseFragment {

    /**
     * RecyclerView found by rvRsaSchema; loadVehicleInfo attaches an RsaAdapter to it, or hides it
     * when the response has no RSA details.
     */
    RecyclerView r;
    TextView t1, t21, t32, t33, t38, t39;
    /**
     * linearLayout is the collapsible details section toggled through rl; img is the back
     * container, and a tap on it finishes the activity.
     */
    LinearLayout linearLayout, img;
    /**
     * The arrow icon follows linearLayout: up_arrow while the section is shown, ic_drop_down_arrow
     * while it is hidden.
     */
    ImageView b;
    private NetworkChecker vehicleSession;

    RecyclerView.LayoutManager layoutManager;

    private TextView mfgInvoicDate, deliveryDate, mfgWarDate;
    private RelativeLayout rl;
    RecyclerView shieldrecyclerview;
    private LinearLayoutManager layoutManager2;

    private ConstraintLayout vehicleInfo;
    private View vehicleInfoBottom;

    View view;
    /**
     * Holds the result of the single network check made in onCreateView; it is not checked again
     * later.
     */
    private Boolean isNwAvail = false;
    RsaAdapter rsaAdapter;
    ShieldAdapter shieldAdapter;
    TextView subExpDate;

    /**
     * Creates the fragment with sectionNumber stored under the argument key "param1"; a null
     * sectionNumber would fail when the Integer is unboxed for putInt.
     */
    public static VehicleInfoFragment newInstance(Integer sectionNumber) {
        VehicleInfoFragment fragment = new VehicleInfoFragment();
        Bundle args = new Bundle();
        args.putInt("param1", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // view is kept in a field because bindViews looks up its views through it, so it must be
        // assigned before bindViews runs.
        view = inflater.inflate(R.layout.fragment_vehicle_info, container, false);
        bindViews();
        r = view.findViewById(R.id.rvRsaSchema);
        // Margins are in pixels (left 10, top 30, right 10, bottom 30), and these params replace
        // whatever the back container had in the layout file.
        RelativeLayout.LayoutParams l1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        l1.setMargins(10, 30, 10, 30);
        b = (ImageView) view.findViewById(R.id.imgExpendShrink);
        rl = (RelativeLayout) view.findViewById(R.id.rlExpend);
        linearLayout = (LinearLayout) view.findViewById(R.id.vehicle_in_layout);
        img = (LinearLayout) view.findViewById(R.id.back_image);
        img.setLayoutParams(l1);
        t21 = (TextView) view.findViewById(R.id.tvRsaCount);
        t32 = (TextView) view.findViewById(R.id.save_next);


        layoutManager = new LinearLayoutManager(getActivity());
        r.setLayoutManager(layoutManager);


        shieldrecyclerview = (RecyclerView) view.findViewById(R.id.rvRsaShield);
        t33 = (TextView) view.findViewById(R.id.tvShieldCount);
        layoutManager2 = new LinearLayoutManager(getActivity());
        shieldrecyclerview.setLayoutManager(layoutManager2);


        mfgInvoicDate = (TextView) view.findViewById(R.id.tvMfgInvoicDate);
        deliveryDate = (TextView) view.findViewById(R.id.tvDeliveryDate);
        mfgWarDate = (TextView) view.findViewById(R.id.tvMfgWarDate);
        t38 = (TextView) view.findViewById(R.id.tvTaxiNonTaxi);
        t39 = (TextView) view.findViewById(R.id.tvSoldBy);
        vehicleInfo = (ConstraintLayout) view.findViewById(R.id.consVehicleInfo);
        vehicleInfoBottom = (View) view.findViewById(R.id.bottomVehicleInfo);

        subExpDate =(TextView) view.findViewById(R.id.tvSubExpDate);


        vehicleSession = new NetworkChecker(getActivity());

        // The save-next text is hidden, which leaves the back control as the only way off this
        // screen.
        t32.setVisibility(View.GONE);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity rather than removing only this fragment.
                getActivity().finish();
            }
        });

        // When no network is available, the request is never sent and the fields keep their layout
        // defaults after the snackbar appears.
        isNwAvail = vehicleSession.isNetworkAvailable();

        if (isNwAvail) {
            loadVehicleInfo();
        } else {
            showNoInternetSnackbar();
        }


        // The section starts expanded, with the arrow pointing up to match.
        linearLayout.setVisibility(View.VISIBLE);
        b.setImageResource(R.drawable.up_arrow);


        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle keeps its state only in the section's visibility: a visible section
                // is hidden and gets the drop-down arrow, otherwise it is shown and gets the up
                // arrow.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                    b.setImageResource(R.drawable.ic_drop_down_arrow);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    b.setImageResource(R.drawable.up_arrow);
                }
            }
        });


        return view;
    }

    /**
     * Request body for the latest loadVehicleInfo call; because it is a field, each call
     * overwrites it.
     */
    StringEntity requestEntity;

    /**
     * Builds the request body, sets the timeout and headers, then posts asynchronously; the
     * handler alone updates the views.
     */
    public void loadVehicleInfo() {
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject jsonParams = null;
        try {
            jsonParams = new JSONObject();

            // A present, non-empty chassis number wins and is sent with an empty regNumber;
            // otherwise an empty chassisnumber is sent with the registration number. For example,
            // chassis "ABC" gives {"chassisnumber":"ABC","regNumber":""}.
            if (AppSession.getInstance().getVehicleDetails().getChassisNumber() != null && !AppSession.getInstance().getVehicleDetails().getChassisNumber().equalsIgnoreCase("")) {
                jsonParams.put("chassisnumber", AppSession.getInstance().getVehicleDetails().getChassisNumber());
                jsonParams.put("regNumber", "");
            } else {
                jsonParams.put("chassisnumber", "");
                jsonParams.put("regNumber", AppSession.getInstance().getVehicleDetails().getRegNo());
            }

            // mobilenumber is sent as an empty string in both branches.
            jsonParams.put("mobilenumber", "");

        } catch (Exception e) {
            // Exceptions from reading the session or putting values are passed to ErrorLogger.d,
            // and the method continues to build the request.
            ErrorLogger.d(e);
        }

        try {
            // StringEntity turns the JSON text into the request body; its content type is set
            // separately below.
            requestEntity = new StringEntity(jsonParams.toString());
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.d(e);
        }

        // The timeout and headers are set on the client before post so that they go out with this
        // request.
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", AppSession.getInstance().getBlankValue(true));
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        String vehicleDetailsUrl = ApiConfig.vehicleDetailsUrl;

        // post is asynchronous: this method returns at once, and the handler runs when a response
        // or an error arrives.
        client.post(getActivity(), vehicleDetailsUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
            // The three onFailure overloads cover failures with a plain-text, JSON array or JSON
            // object body; each calls the superclass and hideLoader and leaves the views
            // untouched.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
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
            public void onStart() {
                super.onStart();
                hideLoaderIfAttached();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                // The response object is turned back into text and mapped by Gson onto
                // CustomerVehicleRecord, so the JSON keys must match that class's field mapping.
                Gson g = new GsonBuilder().create();
                CustomerVehicleRecord customerVehicleRecordModel = g.fromJson(String.valueOf(response), CustomerVehicleRecord.class);
                // Any exception while filling the views is passed to ErrorLogger.d, and views
                // after the failing line stay unset for this response.
                try {
                    t1.setText(customerVehicleRecordModel.getVin());
                    t2.setText(customerVehicleRecordModel.getRegNo());
                    t3.setText(customerVehicleRecordModel.getModel());
                    t4.setText(customerVehicleRecordModel.getModel());
                    t8.setText(customerVehicleRecordModel.getVariant());
                    // Model and variant are joined with no separator; for example, "X" and "LX"
                    // give "XLX".
                    t9.setText(customerVehicleRecordModel.getModel() + customerVehicleRecordModel.getVariant());
                    t6.setText(customerVehicleRecordModel.getSeatingCapacity());
                    t10.setText(customerVehicleRecordModel.getColour());
                    t7.setText(customerVehicleRecordModel.getPanOrTan());
                    mfgInvoicDate.setText(customerVehicleRecordModel.getMfgInvoiceDate());
                    deliveryDate.setText(customerVehicleRecordModel.getDlvryNoteDate());
                    mfgWarDate.setText(customerVehicleRecordModel.getOrgnlWarntyStartDate());
                    t31.setText(customerVehicleRecordModel.getOrgnlWarntyExpryDate());
                    t38.setText(customerVehicleRecordModel.getTaxiNonTaxiInd());
                    t39.setText(customerVehicleRecordModel.getMSoldBy());
                    // An empty subscription expiry date is shown as "NA"; a non-empty one is shown
                    // as given.
                    subExpDate.setText(customerVehicleRecordModel.getEsimSubsExpDate().isEmpty() ? "NA" : customerVehicleRecordModel.getEsimSubsExpDate());


                    // A non-null, non-empty RSA list shows the heading with its size and a new
                    // RsaAdapter; for example, three entries give "RSA Details (3)". Otherwise the
                    // heading and the list are hidden.
                    if (customerVehicleRecordModel.getRsaDetails() != null && customerVehicleRecordModel.getRsaDetails().size() > 0) {
                        t21.setText("RSA Details (" + customerVehicleRecordModel.getRsaDetails().size() + ")");
                        t21.setVisibility(View.VISIBLE);
                        r.setVisibility(View.VISIBLE);
                        rsaAdapter = new RsaAdapter(getActivity(), customerVehicleRecordModel.getRsaDetails());
                        r.setAdapter(rsaAdapter);
                    } else {
                        t21.setVisibility(View.GONE);
                        r.setVisibility(View.GONE);
                    }
                    // Shield details follow the same rule: two entries show "Shield Details (2)"
                    // with a new ShieldAdapter, and no entries hides both views.
                    if (customerVehicleRecordModel.getShieldDetails() != null && customerVehicleRecordModel.getShieldDetails().size() > 0) {
                        t33.setText("Shield Details (" + customerVehicleRecordModel.getShieldDetails().size() + ")");
                        t33.setVisibility(View.VISIBLE);
                        shieldrecyclerview.setVisibility(View.VISIBLE);
                        shieldAdapter = new ShieldAdapter(getActivity(), customerVehicleRecordModel.getShieldDetails());
                        shieldrecyclerview.setAdapter(shieldAdapter);
                    } else {
                        t33.setVisibility(View.GONE);
                        shieldrecyclerview.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    ErrorLogger.d(e);
                }
            }

        });
    }


    /**
     * Declared after loadVehicleInfo but assigned in bindViews, which onCreateView calls before
     * any request is sent.
     */
    TextView t2, t3, t4;
    TextView t6, t7, t8, t9, t10, t31;
    LinearLayout l2;


    /**
     * Looks up, through the view field, the text views that the success handler fills, so it needs
     * view assigned first; onCreateView calls it right after inflating.
     */
    public void bindViews() {
        t1 = (TextView) view.findViewById(R.id.ve_id);
        t2 = (TextView) view.findViewById(R.id.regn_number);
        t3 = (TextView) view.findViewById(R.id.model_name);
        t4 = (TextView) view.findViewById(R.id.model_family);
        t6 = (TextView) view.findViewById(R.id.repair_code);
        t7 = (TextView) view.findViewById(R.id.model_code);
        t8 = (TextView) view.findViewById(R.id.model_varient);
        t9 = (TextView) view.findViewById(R.id.model_des);
        l2 = (LinearLayout) view.findViewById(R.id.llInfoLayout);
        t10 = (TextView) view.findViewById(R.id.model_color);
        t31 = (TextView) view.findViewById(R.id.tvWarExpDate);
    }
}
