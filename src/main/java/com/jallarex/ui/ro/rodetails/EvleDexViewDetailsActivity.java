/*
 * Shows the header of one delivered repair order in a read-only screen, fetched from the server by
 * the RO number and chassis carried in the launching row. onCreate applies the session theme,
 * reads the row from the intent and, only when a row is present and the device is online, calls
 * fetchRoDetails. That method posts a JSON request whose asynchronous callbacks show and hide the
 * loader, pass a successful answer to the view model and then render the view model's RepairOrder
 * through showDetails. Every refusal or failure ends in an OK dialog instead.
 */
package com.jallarex.ui.ro.rodetails;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.ui.ro.rodetails.viewmodel.RoDetailsViewModel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import app.customer.RepairOrder;
import app.forms.ServiceDetailsRecord;
import app.util.ApiConfig;
import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;
import logging.ErrorLogger;
import session.RepairOrderSession;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The details of a delivered RO, opened from the delivery list (AppointmentDeliveryFragment) with
 * its row in the extra DELIVERED_MODEL. The RO is read from the server (getRoDetailUrl) into
 * RoDetailsViewModel, which keeps its header and stores its verbatims, labours, parts and menus in
 * the close tables; the header is shown.
 */
public class EvleDexViewDetailsActivity extends BaseActivity {

    /**
     * Survives configuration changes through ViewModelProvider and holds the parsed RO that
     * showDetails reads after loadFromJson.
     */
    private RoDetailsViewModel viewModel;
    /**
     * Launching row from the intent; null when the extra is missing, and fetchRoDetails
     * dereferences it, so it must only run after the null check.
     */
    private ServiceDetailsRecord delivered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeFlag().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_ro_view_details);
        ((TextView) findViewById(R.id.title_text)).setText("RO Details");
        ImageView back = findViewById(R.id.back_image_top);
        back.setOnClickListener(v -> finish());

        // The view model is obtained and initialized before any request, because the success
        // callback calls loadFromJson on it.
        viewModel = new ViewModelProvider(this).get(RoDetailsViewModel.class);
        viewModel.initialize(this);
        delivered = (ServiceDetailsRecord) getIntent().getSerializableExtra("DELIVERED_MODEL");
        // A missing row shows the generic error and sends no request; being offline shows a
        // snackbar and nothing retries the fetch.
        if (delivered == null) {
            showOkDialog(getString(R.string.something_went_wrong_message));
        } else if (isConnected()) {
            fetchRoDetails();
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * The delivery row keeps the chassis number in its dealer code and the RO number in its job
     * card number (RepairOrderManager.parseRoDetails).
     */
    private void fetchRoDetails() {
        StringEntity entity;
        try {
            // Keys are sent exactly as the server names them, including the abbreviated parntGrop
            // and loctnCode; requestFrom is always the literal T.
            JSONObject body = new JSONObject();
            body.put("userId", RepairOrderSession.getInstance().getSettings().getUserId());
            body.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            body.put("loctnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            body.put("roId", delivered.getJobCardNumber());
            body.put("chassisNo", delivered.getDealerCode());
            body.put("requestFrom", "T");
            entity = new StringEntity(body.toString());
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return;
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // The configured read timeout bounds the wait; a timeout arrives through one of the
        // onFailure overloads below.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.post(this, ApiConfig.getRoDetailUrl, entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The loader shown here is hidden first in every callback, so no path leaves it
                // spinning once the request completes.
                showLoader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // Success is the IsSuccessful field equal to 1, ignoring case; any other value
                    // shows the server's message field. A missing key makes getString throw, which
                    // the catch turns into the generic message.
                    if (response.getString("IsSuccessful").equalsIgnoreCase("1")) {
                        // Loading must finish before getDetails is read, since showDetails takes
                        // its values from what loadFromJson parsed.
                        viewModel.loadFromJson(response);
                        showDetails(viewModel.getDetails());
                    } else {
                        showOkDialog(response.getString("message"));
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                    showOkDialog(getString(R.string.something_went_wrong_message));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                hideLoader();
                showOkDialog(getString(R.string.something_went_wrong_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray response) {
                super.onFailure(statusCode, headers, t, response);
                hideLoader();
                showOkDialog(getString(R.string.something_went_wrong_message));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject response) {
                super.onFailure(statusCode, headers, t, response);
                hideLoader();
                // A JSON error body without a message key, or with no body at all, falls back to
                // the generic message.
                showOkDialog(response != null ? response.optString("message", getString(R.string.something_went_wrong_message))
                        : getString(R.string.something_went_wrong_message));
            }
        });
    }

    /**
     * Copies header fields to their text views as the server sent them, without formatting;
     * delivery date and time are joined with one space.
     */
    private void showDetails(RepairOrder ro) {
        ((TextView) findViewById(R.id.tvRoViewNo)).setText(ro.getRepairOrderNo());
        ((TextView) findViewById(R.id.tvRoViewStatus)).setText(ro.getRoStatus());
        ((TextView) findViewById(R.id.tvRoViewRegNo)).setText(ro.getRegNo());
        ((TextView) findViewById(R.id.tvRoViewChassisNo)).setText(ro.getChassisNo());
        ((TextView) findViewById(R.id.tvRoViewCustomer)).setText(ro.getCustName());
        ((TextView) findViewById(R.id.tvRoViewServiceType)).setText(ro.getServiceType());
        ((TextView) findViewById(R.id.tvRoViewOdometer)).setText(ro.getOdomtReading());
        ((TextView) findViewById(R.id.tvRoViewDate)).setText(ro.getDateAndTime());
        ((TextView) findViewById(R.id.tvRoViewDelivery)).setText(ro.getVehicleDeliveryDate() + " " + ro.getVehicleDeliveryTime());
        ((TextView) findViewById(R.id.tvRoViewLabour)).setText(ro.getLabourTotalAmount());
        ((TextView) findViewById(R.id.tvRoViewParts)).setText(ro.getPartTotalAmount());
        ((TextView) findViewById(R.id.tvRoViewTotal)).setText(ro.getTotalAmount());
    }
}
