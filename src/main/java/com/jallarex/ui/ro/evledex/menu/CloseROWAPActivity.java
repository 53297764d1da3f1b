/*
 * Records a customer interaction for the current repair order: whether one happened, an interest
 * type (EX, AB or NI), a vehicle model and a remark, stored per repair-order id in
 * RoCloseDatabase. onCreate applies the session theme, binds views through initViews, starts
 * loadVehicleModels and routes every clickable control to onClick. loadVehicleModels fills the
 * model spinner from a JSON GET and then restores any saved record into the controls. onClick
 * keeps the choices exclusive and, on save, validates, writes an Interaction and opens a dialog
 * whose "SUBMIT_SUCCESS" tag makes onPrimaryAction close the screen.
 */
package com.jallarex.ui.ro.evledex.menu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import cz.msebera.android.httpclient.Header;

import app.util.ApiConfig;
import app.database.RoCloseDatabase;
import logging.ErrorLogger;
import app.vehicle.model.Interaction;
import app.vehicle.model.StringPair;
import session.RepairOrderSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class will work as WAP activity layout for RO
 */

public class CloseROWAPActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backButtonLayout;
    private TextView saveNextButton;
    private RadioGroup interactionGroup;
    private RadioButton radioYes, radioNo;
    private CheckBox checkExchange, checkAdditionalBy, checkNotInterested;
    private Spinner vehicleModelSpinner;
    private TextInputEditText customerRemarkInput;
    private TextView remarkCountText, interestedText;
    private LinearLayout modelSpinnerLayout;
    /**
     * Parallel lists filled by loadVehicleModels: index 0 is the placeholder and index n holds
     * Data entry n-1, so a spinner position indexes modelGroups directly. Both are only appended
     * to.
     */
    private ArrayList<String> modelNames;
    private ArrayList<StringPair> modelGroups;

    /**
     * Stays empty until a non-placeholder spinner item is chosen; copied into the saved
     * Interaction as its model code.
     */
    private String selectedModelCode = "";
    /**
     * Created in initViews; read when the spinner loads and written when the form is saved.
     */
    private RoCloseDatabase wapRepository;
    /**
     * Dialog tag for validation failures; this class's onPrimaryAction finishes only for
     * "SUBMIT_SUCCESS", so these dialogs leave the form open for correction.
     */
    private final String errorTag = "ERROR";


    /**
     * Must run after setContentView, because findViewById searches the inflated layout. It also
     * creates the empty lists and repository that loadVehicleModels needs, so it must precede that
     * call.
     */
    private void initViews() {

        backButtonLayout = findViewById(R.id.back_image);
        saveNextButton = findViewById(R.id.save_next);

        interactionGroup = findViewById(R.id.radioGrpInteraction);
        radioYes = findViewById(R.id.radioYes);
        radioNo = findViewById(R.id.radioNo);

        checkExchange = findViewById(R.id.checkExchange);
        checkAdditionalBy = findViewById(R.id.checkAdditionalBy);
        checkNotInterested = findViewById(R.id.checkNotInterested);
        vehicleModelSpinner = findViewById(R.id.spnVehicleModel);

        customerRemarkInput = findViewById(R.id.etCustomerRemark);
        remarkCountText = findViewById(R.id.tvWapRemarkCount);
        interestedText = findViewById(R.id.tvCustomerInterested);
        modelSpinnerLayout = findViewById(R.id.llModelSpn);
        modelNames = new ArrayList<>();
        modelGroups = new ArrayList<>();
        wapRepository = new RoCloseDatabase(this);

    }

    /**
     * Asynchronous GET of the model groups; the spinner and the restored form are set only inside
     * the success callback, so until then the spinner is empty.
     */
    public void loadVehicleModels() {

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        // Authorization value is the scheme, one space, then the encoded credentials, all read
        // from ApiConfig.
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        Log.v("API_URL", ApiConfig.getAllWapModelUrl);

        client.get(this, ApiConfig.getAllWapModelUrl, null, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The loader is hidden in the success path and in each failure overload below, so
                // every finished request clears it.
                hideLoader();
                try {
                    // Only a MessageCode of ACT01, matched case-insensitively, builds the spinner;
                    // any other code skips the adapter but still falls through to the restore
                    // below. A missing MessageCode throws JSONException and skips both.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        JSONArray array = response.getJSONArray("Data");
                        if (array != null && array.length() > 0) {
                            // index -1 adds the "Select model" placeholder entry
                            for (int i = -1; i < array.length(); i++) {
                                // With three Data entries the loop runs i = -1, 0, 1, 2 and adds
                                // four items: the placeholder at position 0 and the entries at 1
                                // to 3.
                                if (i == -1) {
                                    StringPair pair = new StringPair();
                                    pair.setValue("");
                                    pair.setKey("");
                                    modelGroups.add(pair);
                                    modelNames.add("Select model");
                                } else {
                                    // A missing MODL_GROP_DESC or MODL_GROP_CD throws and ends
                                    // parsing. Items added before that stay in the lists.
                                    JSONObject object = array.getJSONObject(i);
                                    StringPair pair = new StringPair();
                                    pair.setValue(object.getString("MODL_GROP_DESC"));
                                    pair.setKey(object.getString("MODL_GROP_CD"));
                                    modelGroups.add(pair);
                                    modelNames.add(object.getString("MODL_GROP_DESC"));
                                }

                            }
                        }

                        // Built even when Data is empty; the lists then hold no placeholder
                        // either, so the spinner shows nothing.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(CloseROWAPActivity.this, R.layout.simple_spinner_item_darktheme,
                                modelNames);
                        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                        vehicleModelSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                        vehicleModelSpinner.setAdapter(adapter);
                        vehicleModelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                // Position 0 yields an empty code. Position 2 yields the key of
                                // modelGroups entry 2, which is the second Data entry's
                                // MODL_GROP_CD.
                                selectedModelCode = ((i == 0) ? "" : modelGroups.get(i).getKey());

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    }

                    // Saved records for the current repair-order id. Every pass reads only element
                    // 0, so the form reflects the first record.
                    ArrayList<Interaction> wapValue = wapRepository.getWaps(RepairOrderSession.getInstance().getSettings().getRoId());
                    for (int i = 0; i < wapValue.size(); i++) {

                        if (wapValue.size() > 0) {
                            // Interaction is stored as the text "true" or "false" by the save
                            // branch of onClick.
                            if ((wapValue.get(0).getInteraction()).equalsIgnoreCase("true")) {
                                radioYes.setChecked(true);
                                radioNo.setChecked(false);
                                interestedText.setVisibility(View.VISIBLE);
                                checkExchange.setChecked(true);
                                checkAdditionalBy.setChecked(false);
                                checkNotInterested.setChecked(false);
                                modelSpinnerLayout.setVisibility(View.VISIBLE);

                            } else {
                                // For a saved "No" the interest check boxes and the model row are
                                // hidden and cleared, and the spinner returns to the placeholder.
                                radioYes.setChecked(false);
                                radioNo.setChecked(true);
                                interestedText.setVisibility(View.GONE);
                                checkExchange.setVisibility(View.GONE);
                                checkAdditionalBy.setVisibility(View.GONE);
                                checkNotInterested.setVisibility(View.GONE);
                                checkExchange.setChecked(false);
                                checkAdditionalBy.setChecked(false);
                                checkNotInterested.setChecked(false);
                                vehicleModelSpinner.setSelection(0);
                                modelSpinnerLayout.setVisibility(View.GONE);

                            }

                            // The interest type overrides the check box defaults set above. An
                            // empty type, which the save path writes for "No", matches no branch
                            // and leaves that state unchanged.
                            if ((wapValue.get(0).getInterestType()).equalsIgnoreCase("EX")) {

                                checkExchange.setChecked(true);
                                checkAdditionalBy.setChecked(false);
                                checkNotInterested.setChecked(false);
                                modelSpinnerLayout.setVisibility(View.VISIBLE);

                            } else if ((wapValue.get(0).getInterestType()).equalsIgnoreCase("AB")) {
                                checkExchange.setChecked(false);
                                checkAdditionalBy.setChecked(true);
                                checkNotInterested.setChecked(false);
                                modelSpinnerLayout.setVisibility(View.VISIBLE);

                            } else if ((wapValue.get(0).getInterestType()).equalsIgnoreCase("NI")) {
                                checkExchange.setChecked(false);
                                checkAdditionalBy.setChecked(false);
                                checkNotInterested.setChecked(true);
                                modelSpinnerLayout.setVisibility(View.GONE);


                            }
                            // Restores by position, not by code, so the saved position points to
                            // the same model only if the server returns the list in the same
                            // order.
                            vehicleModelSpinner.setSelection(wapValue.get(0).getModelPosition());
                            customerRemarkInput.setText(wapValue.get(0).getCustomerRemark());

                        }


                    }

                } catch (JSONException e) {
                    // A JSON error is only logged; any restore steps after the throw are skipped.
                    ErrorLogger.logException(e);
                }
            }


            // Each of the three failure overloads, for object, string and array error bodies, only
            // hides the loader, so the spinner stays empty and no saved record is restored.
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

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }
        });


    }

    /**
     * Each control click clears its siblings, so at most one radio and one interest check box end
     * up checked. Every branch except save also resets the spinner to the placeholder, so the
     * model must be chosen after the interest type.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radioYes:
                radioNo.setChecked(false);
                // Choosing Yes defaults the interest to Exchange and enables the check boxes and
                // the spinner.
                checkExchange.setChecked(true);
                checkAdditionalBy.setChecked(false);
                checkNotInterested.setChecked(false);

                checkExchange.setClickable(true);
                checkExchange.setFocusable(true);
                checkExchange.setEnabled(true);
                checkAdditionalBy.setClickable(true);
                checkAdditionalBy.setFocusable(true);
                checkAdditionalBy.setEnabled(true);
                checkNotInterested.setClickable(true);
                checkNotInterested.setFocusable(true);
                checkNotInterested.setEnabled(true);
                vehicleModelSpinner.setSelection(0);
                vehicleModelSpinner.setClickable(true);
                vehicleModelSpinner.setFocusable(true);
                vehicleModelSpinner.setEnabled(true);

                break;
            case R.id.radioNo:
                // Choosing No clears and disables every interest control and the spinner, leaving
                // only the remark to fill in.
                radioYes.setChecked(false);

                checkExchange.setChecked(false);
                checkAdditionalBy.setChecked(false);
                checkNotInterested.setChecked(false);

                checkNotInterested.setEnabled(false);
                checkExchange.setClickable(false);
                checkExchange.setFocusable(false);
                checkExchange.setEnabled(false);
                checkAdditionalBy.setClickable(false);
                checkAdditionalBy.setFocusable(false);
                checkAdditionalBy.setEnabled(false);
                checkNotInterested.setClickable(false);
                checkNotInterested.setFocusable(false);
                checkNotInterested.setEnabled(false);
                vehicleModelSpinner.setSelection(0);
                vehicleModelSpinner.setClickable(false);
                vehicleModelSpinner.setFocusable(false);
                vehicleModelSpinner.setEnabled(false);

                break;
            case R.id.checkExchange:
                // These check boxes behave like radio buttons: a click always leaves the clicked
                // one checked, even if it was already checked, and clears the other two.
                checkExchange.setChecked(true);
                checkAdditionalBy.setChecked(false);
                checkNotInterested.setChecked(false);
                checkNotInterested.setEnabled(true);

                checkExchange.setClickable(true);
                checkExchange.setFocusable(true);
                checkExchange.setEnabled(true);
                checkAdditionalBy.setClickable(true);
                checkAdditionalBy.setFocusable(true);
                checkAdditionalBy.setEnabled(true);
                checkNotInterested.setClickable(true);
                checkNotInterested.setFocusable(true);
                checkNotInterested.setEnabled(true);
                vehicleModelSpinner.setSelection(0);
                vehicleModelSpinner.setClickable(true);
                vehicleModelSpinner.setFocusable(true);
                vehicleModelSpinner.setEnabled(true);
                break;
            case R.id.checkAdditionalBy:
                checkExchange.setChecked(false);
                checkAdditionalBy.setChecked(true);
                checkNotInterested.setChecked(false);
                checkNotInterested.setEnabled(true);

                checkExchange.setClickable(true);
                checkExchange.setFocusable(true);
                checkExchange.setEnabled(true);
                checkAdditionalBy.setClickable(true);
                checkAdditionalBy.setFocusable(true);
                checkAdditionalBy.setEnabled(true);
                checkNotInterested.setClickable(true);
                checkNotInterested.setFocusable(true);
                checkNotInterested.setEnabled(true);
                vehicleModelSpinner.setSelection(0);
                vehicleModelSpinner.setClickable(true);
                vehicleModelSpinner.setFocusable(true);
                vehicleModelSpinner.setEnabled(true);
                break;
            case R.id.checkNotInterested:
                checkExchange.setChecked(false);
                checkAdditionalBy.setChecked(false);
                checkNotInterested.setChecked(true);

                checkNotInterested.setEnabled(true);

                checkExchange.setClickable(true);
                checkExchange.setFocusable(true);
                checkExchange.setEnabled(true);
                checkAdditionalBy.setClickable(true);
                checkAdditionalBy.setFocusable(true);
                checkAdditionalBy.setEnabled(true);
                checkNotInterested.setClickable(true);
                checkNotInterested.setFocusable(true);
                checkNotInterested.setEnabled(true);
                vehicleModelSpinner.setSelection(0);
                // Not Interested disables the spinner because an NI record saves no model.
                vehicleModelSpinner.setClickable(false);
                vehicleModelSpinner.setFocusable(false);
                vehicleModelSpinner.setEnabled(false);

                break;
            case R.id.save_next:
                // The checks below run in order and the first match sets an error message; only
                // when none matches is the record saved.
                String message = "";
                String title = getResources().getString(R.string.dialog_header);
                String buttonTag = "";

                // A No answer requires a non-empty remark.
                if ((radioNo.isChecked() && customerRemarkInput.getText().toString().equalsIgnoreCase(""))) {
                    message = getResources().getString(R.string.wap_enter_cust_remark);
                    buttonTag = errorTag;
                } else if ((radioYes.isChecked() && checkNotInterested.isChecked() && customerRemarkInput.getText().toString().equalsIgnoreCase(""))) {
                    message = getResources().getString(R.string.wap_enter_cust_remark);
                    buttonTag = errorTag;
                } else if (radioYes.isChecked() && (checkExchange.isChecked() || checkAdditionalBy.isChecked()) &&
                        vehicleModelSpinner.getSelectedItemPosition() == 0) {
                    // Yes with Exchange or Additional By requires a model other than the
                    // placeholder at position 0.
                    message = "Select Model";
                    buttonTag = errorTag;
                } else if (radioYes.isChecked() && (checkExchange.isChecked() || checkAdditionalBy.isChecked()) &&
                        vehicleModelSpinner.getSelectedItemPosition() != 0 && customerRemarkInput.getText().toString().equalsIgnoreCase("")) {
                    // After a model is chosen, the remark is still required.
                    message = getResources().getString(R.string.wap_enter_cust_remark);
                    buttonTag = errorTag;
                } else {
                    // Also reached when neither radio is checked, for example a fresh form with
                    // nothing restored. That case falls to the else branch below, which saves
                    // interaction "false" with whatever remark was typed, possibly empty.
                    Interaction value = new Interaction();

                    if (radioYes.isChecked()) {
                        value.setInteraction("true");
                        value.setCustomerRemark(customerRemarkInput.getText().toString());
                        if (checkExchange.isChecked() || checkAdditionalBy.isChecked()) {
                            // Only one interest box can be checked, so Exchange being unchecked
                            // here means Additional By is checked.
                            value.setInterestType(checkExchange.isChecked() ? "EX" : "AB");
                            // Name, position and code are all stored. The restore path in
                            // loadVehicleModels reads only the position.
                            value.setModelName(vehicleModelSpinner.getSelectedItem().toString());
                            value.setModelPosition(vehicleModelSpinner.getSelectedItemPosition());
                            value.setModelCode(selectedModelCode);

                        } else if (checkNotInterested.isChecked()) {
                            value.setInterestType("NI");
                            value.setModelName("");
                            value.setModelPosition(0);
                            value.setModelCode("");

                        }


                    } else {
                        // A No answer blanks every interest and model field, keeping only the
                        // remark.
                        value.setInteraction("false");
                        value.setInterestType("");
                        value.setModelName("");
                        value.setModelPosition(0);
                        value.setModelCode("");
                        value.setCustomerRemark(customerRemarkInput.getText().toString());
                    }

                    // Saved under the current repair-order id, the same key loadVehicleModels
                    // reads from.
                    wapRepository.saveWap(RepairOrderSession.getInstance().getSettings().getRoId(), value);

                    message = "WAP Data submitted successfully";
                    title = getResources().getString(R.string.dialog_header);
                    buttonTag = "SUBMIT_SUCCESS";

                }


                // One dialog serves both errors and success; buttonTag decides what its OK button
                // does through onPrimaryAction.
                showTwoButtonDialog(CloseROWAPActivity.this, title, message, "OK", "", buttonTag);
                break;
        }

    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Theme mode "1" selects the dark theme. setTheme is called before setContentView so the
        // layout is inflated with the chosen theme.
        if (RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1")) {
            this.setTheme(R.style.AppThemeDark);
        } else {
            this.setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_evledex_wap);

        initViews();
        // Relies on initViews having run, because the response handler fills the lists and spinner
        // it created.
        loadVehicleModels();

        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        radioYes.setOnClickListener(this);
        radioNo.setOnClickListener(this);
        checkExchange.setOnClickListener(this);
        checkAdditionalBy.setOnClickListener(this);
        checkNotInterested.setOnClickListener(this);
        saveNextButton.setOnClickListener(this);

        customerRemarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 150, so 42 characters display as "42/150". It
                // only displays the count and does not limit input.
                remarkCountText.setText(editable.length() + "/150");
            }
        });
    }




    @Override
    public void onPrimaryAction(String tag) {
        super.onPrimaryAction(tag);

        // Only the success tag closes the activity; after an error dialog the form stays open.
        if (tag.equalsIgnoreCase("SUBMIT_SUCCESS")) {
            finish();
        }
    }
}
