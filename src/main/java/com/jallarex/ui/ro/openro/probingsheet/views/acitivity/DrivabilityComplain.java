/*
 * Runs the drivability probing questionnaire for the repair order stored under the session's
 * chassis number. onCreate binds the views, reads the category id and title from the intent and
 * collapses every section. When a network is available it then calls loadProbingData, which
 * fetches the saved answers and fills the checklists, spinners, text fields and segmented choices
 * from them. Taps go through onClick, which keeps the chosen weather, load, slope and test-drive
 * values in string fields; Save and Next runs validateAndSubmit, which gathers the checked answer
 * ids and calls submitComplaint to post everything as JSON. The category id decides which branch
 * of the fetched data is read and which save URL is used, and a successful post shows a dialog
 * whose POSTED_SUCCESS action closes the activity.
 */
package com.jallarex.ui.ro.openro.probingsheet.views.acitivity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.adapter.CheckedListAdapter;
import app.database.PaperLessRoDatabase;
import logging.ErrorLogger;
import app.model2.ScalarHolder;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;
import session.RepairOrderSession;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own View.OnClickListener, so one onClick serves every view registered in
 * onCreate. The one exception is backLayout, which gets a separate anonymous listener.
 */
public class DrivabilityComplain extends BaseActivity implements View.OnClickListener {

    private ConstraintLayout rootLayout;
    private RecyclerView symptomList, oftenOccureList, fuelUsedList, vehicleDrivenList;
    /**
     * Ids of the checked answers in each checklist. validateAndSubmit rebuilds them right before
     * every post, and submitComplaint sends each one as comma-separated text.
     */
    private ArrayList<Integer> symptomIds = null;
    private ArrayList<Integer> oftenOccureIds = null;
    private ArrayList<Integer> fuelUsedIds = null;
    private ArrayList<Integer> vehicleDrivenIds = null;
    private GridLayoutManager symptomLayoutManager, oftenOccureLayoutManager;
    private GridLayoutManager fuelUsedLayoutManager, vehicleDrivenLayoutManager;
    /**
     * Checklist rows built from the fetched data. Each holder carries the answer id as its number,
     * the answer text, and index 1 when checked. The same list object is handed to a new
     * CheckedListAdapter on each load.
     */
    private ArrayList<ScalarHolder> symptomItems = null;
    private ArrayList<ScalarHolder> oftenOccureItems = null;
    private ArrayList<ScalarHolder> fuelUsedItems = null;
    private AppCompatSpinner fuelBrandSpinner, fuelLocationSpinner;
    private ArrayAdapter<String> fuelBrandAdapter, fuelLocationAdapter;
    /**
     * Spinner labels kept parallel to fuelBrandItems: spinner position p is entry p of both lists,
     * and position 0 is a placeholder.
     */
    private ArrayList<String> fuelBrandNames = null;
    private ArrayList<ScalarHolder> fuelBrandItems = null;
    private ArrayList<String> fuelLocationNames = null;
    private ArrayList<ScalarHolder> fuelLocationItems = null;
    private ArrayList<ScalarHolder> vehicleDrivenItems = null;
    private TextView wetWeatherView, hotWeatherView, dryWeatherView, coldWeatherView;
    private TextView loadOneView, loadTwoView, loadThreeView, loadFourView, loadFiveView;
    private TextView upHillView, downHillView, accelerationView, deaccelerationView;
    private LinearLayout symptomParentLayout, fuelAvgParentLayout, oftenOccureParentLayout;
    private LinearLayout whenOccureParentLayout, problemStartParentLayout;
    private LinearLayout fuelUsedParentLayout, vehicleDrivenParentLayout;
    private LinearLayout symptomChildLayout, fuelAvgChildLayout, oftenOccureChildLayout;
    private LinearLayout whenOccureChildLayout, problemStartChildLayout;
    private LinearLayout fuelUsedChildLayout, vehicleDrivenChildLayout;
    private LinearLayout backLayout;
    private ImageView symptomDropdownIcon, fuelAvgDropdownIcon, oftenOccureDropdownIcon;
    private ImageView whenOccureDropdownIcon, problemStartDropdownIcon;
    private ImageView fuelUsedDropdownIcon, vehicleDrivenDropdownIcon;
    private EditText odometerInput, cityWithAcInput, cityWithoutAcInput, highwayWithAcInput;
    private EditText highwayWithoutAcInput, vehicleUsedAreaInput;
    private EditText typeCommentInput, previousHistoryInput;
    private CheckBox yesCheckBox, noCheckBox;
    private Calendar calendar;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * dateView holds the problem date as month-day-year text. That text is what the screen shows,
     * what validateAndSubmit checks and what submitComplaint converts and posts.
     */
    private TextView dateView, saveNextButton;
    private PaperLessRoDatabase probingDao;
    private ImageView backIcon, calendarIcon;
    private TextView titleView;
    /**
     * Current choice of each segmented row. Each stays empty until a tap or the fetched data picks
     * one, and is posted as it stands.
     */
    private String weatherValue = "";
    private String loadValue = "";
    private String slopeValue = "";
    /**
     * Name of the chosen fuel brand. validateAndSubmit refuses to post while it is empty, and
     * setupSpinners uses it to preselect the spinner row.
     */
    private String fuelBrandValue = "";
    private String fuelLocationValue = "";
    /**
     * Starts as "true" to agree with the Yes box that onCreate checks. Only the two checkbox
     * branches of onClick and the fetched data change it.
     */
    private String testDriveValue = "true";
    /**
     * Read from the intent extra "ID". It decides which part of the fetched data is read and which
     * save URL is used.
     */
    private int categoryId = 0;
    /**
     * Answer ids posted as FuelBrand and FuelLocation. They stay 0 until a checked entry is loaded
     * or a non-placeholder spinner row is chosen.
     */
    private int fuelBrandId = 0;
    private int fuelLocationId = 0;
    /**
     * Only the adapter built last in loadProbingData stays in this field; each RecyclerView keeps
     * its own reference to its adapter.
     */
    private CheckedListAdapter answerAdapter;
    private String title = "";
    private NetworkChecker connectionChecker;
    private Boolean connectionAvailable = false;
    /**
     * These labels are matched, ignoring case, against the fetched LoadWithPerson2 value and are
     * also stored in slopeValue. The posted text is therefore exactly the label.
     */
    private final String upHillLabel = "Up-Hill", downHillLabel = "Down-Hill";
    private final String acceleratingLabel = "Accelerating", deacceleratingLabel = "Deaccelerating";
    private TextView driveCondLabel, highwayCondLabel, previousHistoryLabel, testDriveLabel;
    private StringEntity entity;
    private View toolbarView, bottomView;

    /**
     * Builds the JSON body from the form state and the stored repair order, then posts it. It must
     * be called only after validateAndSubmit has refilled the id lists, because their current
     * contents are what gets sent.
     */
    private void submitComplaint() {

        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject postParams = null;
        try {
            postParams = new JSONObject();

            // Every loadRepairOrders(...).get(0) call in this block needs at least one stored
            // repair order for the session chassis number. If there is none, get(0) throws, the
            // catch below logs it, and nothing is posted.
            postParams.put("RoId", probingDao.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChessisNo()).get(0).getRoId());
            postParams.put("QCategoryId", categoryId);
            // Each id list is flattened by stripping the brackets from ArrayList.toString(). For
            // example, [3, 7] becomes "3, 7", and an empty list becomes an empty string.
            postParams.put("Symptoms", symptomIds.toString().replace("[", "").replace("]", ""));
            postParams.put("InCityWithAC", cityWithAcInput.getText().toString());
            postParams.put("InCityWithoutAC", cityWithoutAcInput.getText().toString());
            postParams.put("InHighwayWithAC", highwayWithAcInput.getText().toString());
            postParams.put("InHighwayWithoutAC", highwayWithoutAcInput.getText().toString());
            postParams.put("OftenOccure", oftenOccureIds.toString().replace("[", "").replace("]", ""));

            postParams.put("WhenWeatherIs", weatherValue);
            postParams.put("LoadWithPerson", loadValue);
            postParams.put("LoadWithPerson2", slopeValue);
            postParams.put("OdometerReading", odometerInput.getText().toString());
            // convertToServerDate reorders the month-day-year text written by the picker into
            // year-month-day. Empty or unparseable text gives an empty string.
            postParams.put("ProblemDate", convertToServerDate(dateView.getText().toString()));
            postParams.put("FuelUsed", fuelUsedIds.toString().replace("[", "").replace("]", ""));
            postParams.put("FuelBrand", fuelBrandId);
            postParams.put("FuelLocation", fuelLocationId);
            postParams.put("VehicleMostlydrivenby", vehicleDrivenIds.toString().replace("[", "").replace("]", ""));
            postParams.put("Typeareawherevehicleused", vehicleUsedAreaInput.getText().toString());
            postParams.put("TypeComments", typeCommentInput.getText().toString());
            postParams.put("PreviousHistory", previousHistoryInput.getText().toString());
            postParams.put("TestDriveTaken", testDriveValue);
            // PC_ID is the stored order's PcId parsed as an integer when it is present and
            // non-empty, and 0 otherwise. A non-numeric PcId makes parseInt throw, which falls
            // into the catch below, so nothing is posted.
            if (probingDao.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChessisNo()).get(0).getPcId() != null && !probingDao.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChessisNo()).get(0).getPcId().equalsIgnoreCase(""))
                postParams.put("PC_ID", Integer.parseInt(probingDao.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChessisNo()).get(0).getPcId()));
            else
                postParams.put("PC_ID", 0);
            // The identity fields come from the session settings. RoId and APNTMNT_ID come from
            // the first stored repair order for that chassis number, which is the same order whose
            // data loadProbingData fetched.
            postParams.put("ChassisNo", RepairOrderSession.getInstance().getSettings().getChessisNo());
            postParams.put("Reg_No", RepairOrderSession.getInstance().getSettings().getRegistrationNo());
            postParams.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentCode());
            postParams.put("loctnCode", RepairOrderSession.getInstance().getSettings().getUserLocation());
            postParams.put("APNTMNT_ID", probingDao.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChessisNo()).get(0).getAppointmentId());
            // dataForm is "PC" when the session's PcYesNo setting equals "Yes" in any letter case,
            // and "RO" for every other value.
            postParams.put("dataForm", RepairOrderSession.getInstance().getSettings().getPcYesNo().equalsIgnoreCase("Yes") ? "PC" : "RO");
            postParams.put("CreatedBy", RepairOrderSession.getInstance().getSettings().getUserId());
        } catch (Exception e) {
            // Filling stops at the first exception, and nothing is posted.
            ErrorLogger.d(e);
            return;
        }
        try {
            // The body is the JSON text encoded as UTF-8. Content-Type is set both as a client
            // header and on the entity itself.
            entity = new StringEntity(postParams.toString(), "application/json", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.d(e);
        }

        // The timeout, subscription key and Authorization headers match the ones loadProbingData
        // sends.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        String UrL = "";
        if (categoryId == 4)//Diesel
        {
            UrL = ApiConfig.saveQuestionnaireUrl;
        } else if (categoryId == 10)//Petrol
        {
            UrL = ApiConfig.saveDriveabilityPetrolUrl;
        }
        // The handler's callbacks run asynchronously. onStart calls showErrorScreen, and each
        // success and failure callback shown here calls hideLoader once.
        client.post(DrivabilityComplain.this, UrL, entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // Only MessageCode ACT01 counts as saved: it shows the server's Message in a
                    // dialog flagged POSTED_SUCCESS, and that dialog's primary action finishes the
                    // activity in onPrimaryAction. Any other code hides the loader and leaves the
                    // form open.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        showTwoButtonDialogWithFlag(DrivabilityComplain.this, getResources().getString(R.string.dialog_header), response.getString("Message"),
                                "Ok", "", "POSTED_SUCCESS", false);
                        // FilledProbingSheet is a comma-separated list of sheet tags, and this
                        // category's tag (PS2 for 4, PS3 for 10) is added only once. For example,
                        // "" becomes "PS2", "PS3" becomes "PS3, PS2", and a value that already
                        // contains "PS2" is left unchanged. The early return only skips this
                        // bookkeeping, because the dialog has already been shown.
                        String str = RepairOrderSession.getInstance().getSettings().getFilledProbingSheet();

                        if (categoryId == 4) {
                            if (str.contains("PS2")) return;
                            else if (str.equalsIgnoreCase("")) {
                                RepairOrderSession.getInstance().getSettings().setFilledProbingSheet("PS2");
                            } else {
                                RepairOrderSession.getInstance().getSettings().setFilledProbingSheet(str + ", " + "PS2");
                            }
                        } else if (categoryId == 10) {
                            if (str.contains("PS3")) return;
                            else if (str.equalsIgnoreCase("")) {
                                RepairOrderSession.getInstance().getSettings().setFilledProbingSheet("PS3");
                            } else {
                                RepairOrderSession.getInstance().getSettings().setFilledProbingSheet(str + ", " + "PS3");
                            }
                        }
                    }
                } catch (Exception e) {
                    // A missing MessageCode or Message ends up here and is only logged; the form
                    // stays open.
                    ErrorLogger.d(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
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

    /**
     * Fetches the saved probing answers for the stored repair order and fills every control from
     * them. It needs at least one repair order stored for the session chassis number, and it must
     * run after bindViews has created the item lists. Filling happens in the response callback, so
     * until the response arrives the controls show their defaults.
     */
    public void loadProbingData() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        // The repair order id is appended directly after "TabId=" on getProbingDataUrl, and no
        // other query parameters are added.
        client.get(DrivabilityComplain.this, ApiConfig.getProbingDataUrl + "TabId=" + probingDao.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChessisNo()).get(0).getRoId(), null, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // Any code other than ACT01 leaves the form as it is. On ACT01 the data is
                    // read from Data, then Probing, then the "Diesel" object for category 4 or the
                    // "Petrol" object for any other category. Every key read below must be
                    // present: a missing one throws JSONException, which stops the whole fill at
                    // that point and is only logged.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        response = response.getJSONObject("Data");
                        response = response.getJSONObject("Probing");
                        if (categoryId == 4) { // Diesel
                            response = response.getJSONObject("Diesel");
                        } else {//Petrol
                            response = response.getJSONObject("Petrol");
                        }
                        JSONArray symptoms = response.getJSONArray("Symptoms");
                        JSONArray oftenOccure = response.getJSONArray("OftenOccure");
                        JSONArray fuelUsed = response.getJSONArray("FuelUsed");
                        JSONArray vehicleUsed = response.getJSONArray("VehicleMostlydrivenby");
                        JSONArray fuelBrand = response.getJSONArray("FuelBrand");
                        JSONArray fuelLocation = response.getJSONArray("FuelLocation");
                        String inCityWithAC = response.getString("InCityWithAC");
                        String inCityWithoutAC = response.getString("InCityWithoutAC");
                        String inHighwayWithAC = response.getString("InHighwayWithAC");
                        String inHighwayWithoutAC = response.getString("InHighwayWithoutAC");
                        String weatherIs = response.getString("WhenWeatherIs");
                        String odometerReading = response.getString("OdometerReading");
                        String problemDate = response.getString("ProblemDate");
                        String typeWhereVehicleUsed = response.getString("Typeareawherevehicleused");
                        String typeComments = response.getString("TypeComments");
                        String previousHistory = response.getString("PreviousHistory");
                        Boolean testDriveTaken = response.getBoolean("TestDriveTaken");
                        String loadWithPerson = response.getString("LoadWithPerson");
                        String loadWithPerson2 = response.getString("LoadWithPerson2");
                        response.getInt("QCategoryId");

                        // Each checklist is rebuilt from scratch: the old rows are cleared, one
                        // holder is made per answer, and a new adapter is attached. An empty array
                        // hides the list and leaves its rows untouched.
                        if (symptoms != null && symptoms.length() > 0) {
                            symptomList.setVisibility(View.VISIBLE);
                            if (symptomItems.size() > 0) {
                                symptomItems.clear();
                            }
                            for (int i = 0; i < symptoms.length(); i++) {
                                ScalarHolder qstns = new ScalarHolder();
                                qstns.setNumber(symptoms.getJSONObject(i).getInt("AnswerID"));
                                qstns.setText(symptoms.getJSONObject(i).getString("AnswerValue"));
                                qstns.setFlag(symptoms.getJSONObject(i).getBoolean("AnswerCheck"));
                                // validateAndSubmit collects rows by index == 1, not by flag. So
                                // the index, set here to 1 for AnswerCheck true and 0 otherwise,
                                // decides whether an answer is posted.
                                qstns.setIndex(symptoms.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                symptomItems.add(qstns);
                            }
                            answerAdapter = new CheckedListAdapter(DrivabilityComplain.this, symptomItems);
                            symptomList.setAdapter(answerAdapter);
                        } else {
                            symptomList.setVisibility(View.GONE);
                        }

                        if (oftenOccure != null && oftenOccure.length() > 0) {
                            oftenOccureList.setVisibility(View.VISIBLE);
                            if (oftenOccureItems.size() > 0) {
                                oftenOccureItems.clear();
                            }
                            for (int i = 0; i < oftenOccure.length(); i++) {
                                ScalarHolder qstns = new ScalarHolder();
                                qstns.setNumber(oftenOccure.getJSONObject(i).getInt("AnswerID"));
                                qstns.setText(oftenOccure.getJSONObject(i).getString("AnswerValue"));
                                qstns.setFlag(oftenOccure.getJSONObject(i).getBoolean("AnswerCheck"));
                                qstns.setIndex(oftenOccure.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                oftenOccureItems.add(qstns);
                            }
                            answerAdapter = new CheckedListAdapter(DrivabilityComplain.this, oftenOccureItems);
                            oftenOccureList.setAdapter(answerAdapter);
                        } else {
                            oftenOccureList.setVisibility(View.GONE);
                        }

                        if (fuelUsed != null && fuelUsed.length() > 0) {
                            fuelUsedList.setVisibility(View.VISIBLE);
                            if (fuelUsedItems.size() > 0) {
                                fuelUsedItems.clear();
                            }
                            for (int i = 0; i < fuelUsed.length(); i++) {
                                ScalarHolder qstns = new ScalarHolder();
                                qstns.setNumber(fuelUsed.getJSONObject(i).getInt("AnswerID"));
                                qstns.setText(fuelUsed.getJSONObject(i).getString("AnswerValue"));
                                qstns.setFlag(fuelUsed.getJSONObject(i).getBoolean("AnswerCheck"));
                                qstns.setIndex(fuelUsed.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                fuelUsedItems.add(qstns);
                            }
                            answerAdapter = new CheckedListAdapter(DrivabilityComplain.this, fuelUsedItems);
                            fuelUsedList.setAdapter(answerAdapter);
                        } else {
                            fuelUsedList.setVisibility(View.GONE);
                        }

                        // An empty brand array leaves both brand lists as they were. On the first
                        // load they are still empty, so the spinner gets no rows at all.
                        if (fuelBrand != null && fuelBrand.length() > 0) {
                            if (fuelBrandItems.size() > 0) {
                                fuelBrandItems.clear();
                            }
                            if (fuelBrandNames.size() > 0) {
                                fuelBrandNames.clear();
                            }
                            // Starting at -1 puts a placeholder with number 0 at position 0 of
                            // both parallel lists, so spinner position p maps to
                            // fuelBrandItems.get(p). For example, with three brands the lists hold
                            // four entries, and position 2 is the brand at JSON index 1.
                            for (int i = -1; i < fuelBrand.length(); i++) {
                                ScalarHolder qstns = new ScalarHolder();
                                if (i == -1) {
                                    qstns.setNumber(0);
                                    qstns.setText("Select Fuel Brand");
                                    qstns.setIndex(0);
                                    fuelBrandNames.add("Select Fuel Brand");
                                    fuelBrandItems.add(qstns);
                                } else {
                                    qstns.setNumber(fuelBrand.getJSONObject(i).getInt("AnswerID"));
                                    qstns.setText(fuelBrand.getJSONObject(i).getString("AnswerValue"));
                                    qstns.setIndex(0);
                                    // A checked brand is remembered by its name and its id here:
                                    // the id is sent even when the spinner, in its folded section,
                                    // never reports the selection. setupSpinners selects it by
                                    // matching that name, and with duplicate names indexOf picks
                                    // the first.
                                    if (fuelBrand.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        // If more than one brand is flagged as checked, each one
                                        // overwrites the previous, so the last checked entry in
                                        // the array is the one kept.
                                        fuelBrandValue = fuelBrand.getJSONObject(i).getString("AnswerValue");
                                        fuelBrandId = fuelBrand.getJSONObject(i).getInt("AnswerID");
                                    }
                                    fuelBrandNames.add(fuelBrand.getJSONObject(i).getString("AnswerValue"));
                                    fuelBrandItems.add(qstns);
                                }
                            }
                        }

                        // Built like the brand lists, with a "Select Location" placeholder at
                        // position 0. Here the holders also carry the checked state, and the last
                        // checked location wins.
                        if (fuelLocation != null && fuelLocation.length() > 0) {
                            if (fuelLocationItems.size() > 0) {
                                fuelLocationItems.clear();
                            }
                            if (fuelLocationNames.size() > 0) {
                                fuelLocationNames.clear();
                            }
                            for (int i = -1; i < fuelLocation.length(); i++) {
                                ScalarHolder qstns = new ScalarHolder();
                                if (i == -1) {
                                    qstns.setNumber(0);
                                    qstns.setText("Select Location");
                                    qstns.setFlag(false);
                                    qstns.setIndex(0);
                                    fuelLocationNames.add("Select Location");
                                    fuelLocationItems.add(qstns);
                                } else {
                                    qstns.setNumber(fuelLocation.getJSONObject(i).getInt("AnswerID"));
                                    qstns.setText(fuelLocation.getJSONObject(i).getString("AnswerValue"));
                                    qstns.setFlag(fuelLocation.getJSONObject(i).getBoolean("AnswerCheck"));
                                    qstns.setIndex(fuelLocation.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                    if (fuelLocation.getJSONObject(i).getBoolean("AnswerCheck")) {
                                        fuelLocationValue = fuelLocation.getJSONObject(i).getString("AnswerValue");
                                        fuelLocationId = fuelLocation.getJSONObject(i).getInt("AnswerID");
                                    }
                                    fuelLocationNames.add(fuelLocation.getJSONObject(i).getString("AnswerValue"));
                                    fuelLocationItems.add(qstns);
                                }
                            }
                        }

                        if (vehicleUsed != null && vehicleUsed.length() > 0) {
                            vehicleDrivenList.setVisibility(View.VISIBLE);
                            if (vehicleDrivenItems.size() > 0) {
                                vehicleDrivenItems.clear();
                            }
                            for (int i = 0; i < vehicleUsed.length(); i++) {
                                ScalarHolder qstns = new ScalarHolder();
                                qstns.setNumber(vehicleUsed.getJSONObject(i).getInt("AnswerID"));
                                qstns.setText(vehicleUsed.getJSONObject(i).getString("AnswerValue"));
                                qstns.setFlag(vehicleUsed.getJSONObject(i).getBoolean("AnswerCheck"));
                                qstns.setIndex(vehicleUsed.getJSONObject(i).getBoolean("AnswerCheck") ? 1 : 0);
                                vehicleDrivenItems.add(qstns);
                            }
                            answerAdapter = new CheckedListAdapter(DrivabilityComplain.this, vehicleDrivenItems);
                            vehicleDrivenList.setAdapter(answerAdapter);
                        } else {
                            vehicleDrivenList.setVisibility(View.GONE);
                        }

                        cityWithAcInput.setText(inCityWithAC);
                        cityWithoutAcInput.setText(inCityWithoutAC);
                        highwayWithAcInput.setText(inHighwayWithAC);
                        highwayWithoutAcInput.setText(inHighwayWithoutAC);
                        // Server values are matched ignoring case but stored in the same spelling
                        // onClick uses. A value that matches none of the four leaves the row
                        // unselected and weatherValue unchanged.
                        if (weatherIs.equalsIgnoreCase("Wet")) {
                            wetWeatherView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                            hotWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            dryWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            coldWeatherView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            weatherValue = "Wet";
                        } else if (weatherIs.equalsIgnoreCase("Hot")) {
                            wetWeatherView.setBackgroundResource(R.drawable.left_curve_unselected);
                            hotWeatherView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            dryWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            coldWeatherView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            weatherValue = "Hot";
                        } else if (weatherIs.equalsIgnoreCase("Dry")) {
                            wetWeatherView.setBackgroundResource(R.drawable.left_curve_unselected);
                            hotWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            dryWeatherView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            coldWeatherView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            weatherValue = "Dry";
                        } else if (weatherIs.equalsIgnoreCase("Cold")) {
                            wetWeatherView.setBackgroundResource(R.drawable.left_curve_unselected);
                            hotWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            dryWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            coldWeatherView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                            weatherValue = "Cold";
                        }

                        // Load is stored as the digit text "1" to "5" that LoadWithPerson carries;
                        // any other text selects nothing.
                        if (loadWithPerson.equalsIgnoreCase("1")) {
                            loadOneView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "1";
                        } else if (loadWithPerson.equalsIgnoreCase("2")) {
                            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "2";
                        } else if (loadWithPerson.equalsIgnoreCase("3")) {
                            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "3";
                        } else if (loadWithPerson.equalsIgnoreCase("4")) {
                            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            loadValue = "4";
                        } else if (loadWithPerson.equalsIgnoreCase("5")) {
                            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
                            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            loadFiveView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                            loadValue = "5";
                        }

                        // The slope and driving row is read from LoadWithPerson2 and posted back
                        // under that same key.
                        if (loadWithPerson2.equalsIgnoreCase(upHillLabel)) {
                            upHillView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                            downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            accelerationView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            deaccelerationView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            slopeValue = upHillLabel;
                        } else if (loadWithPerson2.equalsIgnoreCase(downHillLabel)) {
                            upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
                            downHillView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            accelerationView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            deaccelerationView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            slopeValue = downHillLabel;
                        } else if (loadWithPerson2.equalsIgnoreCase(acceleratingLabel)) {
                            upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
                            downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            accelerationView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                            deaccelerationView.setBackgroundResource(R.drawable.right_curve_unseleted);
                            slopeValue = acceleratingLabel;
                        } else if (loadWithPerson2.equalsIgnoreCase(deacceleratingLabel)) {
                            upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
                            downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            accelerationView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            deaccelerationView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                            slopeValue = deacceleratingLabel;
                        }
                        odometerInput.setText(odometerReading);
                        // The fetched ProblemDate is turned into the month-day-year text the
                        // picker writes, so convertToServerDate can read it back on submit.
                        // calendar is not updated here, so the picker still opens on its own last
                        // date.
                        dateView.setText(convertServerDate(problemDate));
                        vehicleUsedAreaInput.setText(typeWhereVehicleUsed);
                        typeCommentInput.setText(typeComments);
                        previousHistoryInput.setText(previousHistory);
                        // Both boxes are set together so that exactly one is checked, and
                        // testDriveValue takes the matching text that is posted as TestDriveTaken.
                        if (testDriveTaken) {
                            yesCheckBox.setChecked(true);
                            noCheckBox.setChecked(false);
                            testDriveValue = "true";
                        } else {
                            yesCheckBox.setChecked(false);
                            noCheckBox.setChecked(true);
                            testDriveValue = "false";
                        }

                        // setupSpinners runs last because it needs the rebuilt name lists and the
                        // checked brand and location names found above in order to preselect them.
                        setupSpinners();
                    }
                } catch (JSONException e) {
                    ErrorLogger.d(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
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

    /**
     * Looks up every view and creates the item and id lists, the database helper and the network
     * checker. onCreate calls it right after setContentView, before anything else touches these
     * fields. loadProbingData and validateAndSubmit call clear and add on the lists created here.
     */
    private void bindViews() {
        toolbarView = findViewById(R.id.llToolbarDrivalityComplain);
        bottomView = findViewById(R.id.bottomDrivalityComplain);
        symptomDropdownIcon = (ImageView) findViewById(R.id.imgDropDown);
        fuelAvgDropdownIcon = (ImageView) findViewById(R.id.imgFuelAvgDropdown);
        oftenOccureDropdownIcon = (ImageView) findViewById(R.id.imgOftenOccureDropdown);
        whenOccureDropdownIcon = (ImageView) findViewById(R.id.imgWhenOccureDropdown);
        problemStartDropdownIcon = (ImageView) findViewById(R.id.imgProblemStartDropdown);
        fuelUsedDropdownIcon = (ImageView) findViewById(R.id.imgFuelusedDropdown);
        vehicleDrivenDropdownIcon = (ImageView) findViewById(R.id.imgVehicleDrivenDropDown);
        symptomParentLayout = (LinearLayout) findViewById(R.id.llSymptomParent);
        symptomChildLayout = (LinearLayout) findViewById(R.id.llSymptomChild);
        fuelAvgParentLayout = (LinearLayout) findViewById(R.id.llFuelAvgParent);
        fuelAvgChildLayout = (LinearLayout) findViewById(R.id.llFuelAvgChild);
        oftenOccureParentLayout = (LinearLayout) findViewById(R.id.llOftenOccureParent);
        oftenOccureChildLayout = (LinearLayout) findViewById(R.id.llOftenOccureChild);
        whenOccureParentLayout = (LinearLayout) findViewById(R.id.llWhenOccureParent);
        whenOccureChildLayout = (LinearLayout) findViewById(R.id.llWhenOccureChild);
        problemStartParentLayout = (LinearLayout) findViewById(R.id.llProblmeStartParent);
        problemStartChildLayout = (LinearLayout) findViewById(R.id.llStartProblmeChild);
        fuelUsedParentLayout = (LinearLayout) findViewById(R.id.llFuelUsedParent);
        fuelUsedChildLayout = (LinearLayout) findViewById(R.id.llFuelUsedChild);
        vehicleDrivenParentLayout = (LinearLayout) findViewById(R.id.llVehicleDrivenParent);
        vehicleDrivenChildLayout = (LinearLayout) findViewById(R.id.llVehicleDrivenChild);
        odometerInput = (EditText) findViewById(R.id.etOdoMeterReading);

        symptomList = (RecyclerView) findViewById(R.id.rvSymptom);
        oftenOccureList = (RecyclerView) findViewById(R.id.rvOftenOccure);
        fuelUsedList = (RecyclerView) findViewById(R.id.rvFuelUsed);
        vehicleDrivenList = (RecyclerView) findViewById(R.id.rvVehicleDrivenBy);

        wetWeatherView = (TextView) findViewById(R.id.tvWeatherWet);
        hotWeatherView = (TextView) findViewById(R.id.tvWeatherHot);
        dryWeatherView = (TextView) findViewById(R.id.tvWeatherDry);
        coldWeatherView = (TextView) findViewById(R.id.tvWeatherCold);

        loadOneView = (TextView) findViewById(R.id.tvLoadOne);
        loadTwoView = (TextView) findViewById(R.id.tvLoadTwo);
        loadThreeView = (TextView) findViewById(R.id.tvLoadThree);
        loadFourView = (TextView) findViewById(R.id.tvLoadFour);
        loadFiveView = (TextView) findViewById(R.id.tvLoadFive);

        upHillView = (TextView) findViewById(R.id.tvWeatherUpHill);
        downHillView = (TextView) findViewById(R.id.tvWeatherDownHill);
        accelerationView = (TextView) findViewById(R.id.tvWeatherAccelerat);
        deaccelerationView = (TextView) findViewById(R.id.tvWeatherDeaccelerate);

        backLayout = (LinearLayout) findViewById(R.id.back_image);

        calendarIcon = (ImageView) findViewById(R.id.imgCalander);

        // Symptom and often-occur answers are laid out two per row; fuel-used and driven-by
        // answers are laid out three per row.
        symptomLayoutManager = new GridLayoutManager(DrivabilityComplain.this, 2);
        oftenOccureLayoutManager = new GridLayoutManager(DrivabilityComplain.this, 2);
        fuelUsedLayoutManager = new GridLayoutManager(DrivabilityComplain.this, 3);
        vehicleDrivenLayoutManager = new GridLayoutManager(DrivabilityComplain.this, 3);

        symptomList.setLayoutManager(symptomLayoutManager);
        oftenOccureList.setLayoutManager(oftenOccureLayoutManager);
        fuelUsedList.setLayoutManager(fuelUsedLayoutManager);
        vehicleDrivenList.setLayoutManager(vehicleDrivenLayoutManager);

        symptomItems = new ArrayList<ScalarHolder>();
        oftenOccureItems = new ArrayList<ScalarHolder>();
        fuelUsedItems = new ArrayList<ScalarHolder>();

        fuelBrandItems = new ArrayList<ScalarHolder>();
        fuelBrandNames = new ArrayList<String>();

        fuelLocationItems = new ArrayList<ScalarHolder>();
        fuelLocationNames = new ArrayList<String>();

        vehicleDrivenItems = new ArrayList<ScalarHolder>();

        cityWithAcInput = (EditText) findViewById(R.id.etCityDriveWithAC);
        cityWithoutAcInput = (EditText) findViewById(R.id.etCityDriveWithoutAC);
        highwayWithAcInput = (EditText) findViewById(R.id.etHighwayDriveWithAC);
        highwayWithoutAcInput = (EditText) findViewById(R.id.etHighwayDriveWithoutAC);
        fuelBrandSpinner = (AppCompatSpinner) findViewById(R.id.spnFuelBrand);
        fuelLocationSpinner = (AppCompatSpinner) findViewById(R.id.spnFuelLocation);
        vehicleUsedAreaInput = (EditText) findViewById(R.id.etVehicleUsedArea);

        typeCommentInput = (EditText) findViewById(R.id.etTypeComment);
        previousHistoryInput = (EditText) findViewById(R.id.etPreviousHistory);
        yesCheckBox = (CheckBox) findViewById(R.id.checkboxYes);
        noCheckBox = (CheckBox) findViewById(R.id.checkboxNo);
        // calendar starts at the current time and afterwards holds the last date picked; the date
        // picker opens on it.
        calendar = Calendar.getInstance();
        dateView = (TextView) findViewById(R.id.tvDate);
        saveNextButton = (TextView) findViewById(R.id.save_next);
        symptomIds = new ArrayList<Integer>();
        oftenOccureIds = new ArrayList<Integer>();
        fuelUsedIds = new ArrayList<Integer>();
        vehicleDrivenIds = new ArrayList<Integer>();
        probingDao = new PaperLessRoDatabase(DrivabilityComplain.this);
        backIcon = (ImageView) findViewById(R.id.imgBack);
        titleView = (TextView) findViewById(R.id.tvTitle);
        connectionChecker = new NetworkChecker(DrivabilityComplain.this);
        rootLayout = (ConstraintLayout) findViewById(R.id.consDrivabilityComplain);
        driveCondLabel = (TextView) findViewById(R.id.tvDCDriveCond);
        highwayCondLabel = (TextView) findViewById(R.id.tvDCHighwayCond);
        previousHistoryLabel = (TextView) findViewById(R.id.tvDCPreviousHistory);
        testDriveLabel = (TextView) findViewById(R.id.tvDCTestDriveTaken);
    }

    /**
     * Handles every registered tap by view id. Section headers toggle their child between GONE and
     * VISIBLE and flip the arrow. Segmented buttons restyle their whole row and store the picked
     * value, and the two checkboxes act as a pair. The date text opens a picker, and Save and Next
     * checks the network before validating.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.llSymptomParent) {
            // A section's only state is its child's visibility, so each tap flips it. onCreate
            // starts every section collapsed.
            if (symptomChildLayout.getVisibility() == View.VISIBLE) {
                symptomChildLayout.setVisibility(View.GONE);
                symptomDropdownIcon.setImageResource(R.drawable.down_arrow);

            } else {
                symptomChildLayout.setVisibility(View.VISIBLE);
                symptomDropdownIcon.setImageResource(R.drawable.up_arrow);

            }
        } else if (id == R.id.llFuelAvgParent) {
            if (fuelAvgChildLayout.getVisibility() == View.VISIBLE) {
                fuelAvgChildLayout.setVisibility(View.GONE);
                fuelAvgDropdownIcon.setImageResource(R.drawable.down_arrow);
            } else {
                fuelAvgChildLayout.setVisibility(View.VISIBLE);
                fuelAvgDropdownIcon.setImageResource(R.drawable.up_arrow);
            }
        } else if (id == R.id.llOftenOccureParent) {
            if (oftenOccureChildLayout.getVisibility() == View.VISIBLE) {
                oftenOccureChildLayout.setVisibility(View.GONE);
                oftenOccureDropdownIcon.setImageResource(R.drawable.down_arrow);
            } else {
                oftenOccureChildLayout.setVisibility(View.VISIBLE);
                oftenOccureDropdownIcon.setImageResource(R.drawable.up_arrow);
            }
        } else if (id == R.id.llWhenOccureParent) {
            if (whenOccureChildLayout.getVisibility() == View.VISIBLE) {
                whenOccureChildLayout.setVisibility(View.GONE);
                whenOccureDropdownIcon.setImageResource(R.drawable.down_arrow);
            } else {
                whenOccureChildLayout.setVisibility(View.VISIBLE);
                whenOccureDropdownIcon.setImageResource(R.drawable.up_arrow);
            }
        } else if (id == R.id.llProblmeStartParent) {
            if (problemStartChildLayout.getVisibility() == View.VISIBLE) {
                problemStartChildLayout.setVisibility(View.GONE);
                problemStartDropdownIcon.setImageResource(R.drawable.down_arrow);
            } else {
                problemStartChildLayout.setVisibility(View.VISIBLE);
                problemStartDropdownIcon.setImageResource(R.drawable.up_arrow);
            }
        } else if (id == R.id.llFuelUsedParent) {
            if (fuelUsedChildLayout.getVisibility() == View.VISIBLE) {
                fuelUsedChildLayout.setVisibility(View.GONE);
                fuelUsedDropdownIcon.setImageResource(R.drawable.down_arrow);
            } else {
                fuelUsedChildLayout.setVisibility(View.VISIBLE);
                fuelUsedDropdownIcon.setImageResource(R.drawable.up_arrow);
            }
        } else if (id == R.id.llVehicleDrivenParent) {
            if (vehicleDrivenChildLayout.getVisibility() == View.VISIBLE) {
                vehicleDrivenChildLayout.setVisibility(View.GONE);
                vehicleDrivenDropdownIcon.setImageResource(R.drawable.down_arrow);
            } else {
                vehicleDrivenChildLayout.setVisibility(View.VISIBLE);
                vehicleDrivenDropdownIcon.setImageResource(R.drawable.up_arrow);
            }
        } else if (id == R.id.tvWeatherWet) {
            // In each row the first button uses a left-curved drawable, the last a right-curved
            // one and the middle ones straight ones. A selection sets every button of the row to
            // its selected or unselected variant, so the previous choice is always cleared.
            wetWeatherView.setBackgroundResource(R.drawable.left_curve_selected_lite);
            hotWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            dryWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            coldWeatherView.setBackgroundResource(R.drawable.right_curve_unseleted);
            weatherValue = "Wet";
        } else if (id == R.id.tvWeatherHot) {
            wetWeatherView.setBackgroundResource(R.drawable.left_curve_unselected);
            hotWeatherView.setBackgroundResource(R.drawable.without_curve_selected_blue);
            dryWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            coldWeatherView.setBackgroundResource(R.drawable.right_curve_unseleted);
            weatherValue = "Hot";
        } else if (id == R.id.tvWeatherDry) {
            wetWeatherView.setBackgroundResource(R.drawable.left_curve_unselected);
            hotWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            dryWeatherView.setBackgroundResource(R.drawable.without_curve_selected_blue);
            coldWeatherView.setBackgroundResource(R.drawable.right_curve_unseleted);
            weatherValue = "Dry";
        } else if (id == R.id.tvWeatherCold) {
            wetWeatherView.setBackgroundResource(R.drawable.left_curve_unselected);
            hotWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            dryWeatherView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            coldWeatherView.setBackgroundResource(R.drawable.right_curve_selected_lite);
            weatherValue = "Cold";
        } else if (id == R.id.tvLoadOne) {
            loadOneView.setBackgroundResource(R.drawable.left_curve_selected_lite);
            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
            loadValue = "1";
        } else if (id == R.id.tvLoadTwo) {
            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
            loadTwoView.setBackgroundResource(R.drawable.without_curve_selected_blue);
            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
            loadValue = "2";
        } else if (id == R.id.tvLoadThree) {
            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadThreeView.setBackgroundResource(R.drawable.without_curve_selected_blue);
            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
            loadValue = "3";
        } else if (id == R.id.tvLoadFour) {
            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadFourView.setBackgroundResource(R.drawable.without_curve_selected_blue);
            loadFiveView.setBackgroundResource(R.drawable.right_curve_unseleted);
            loadValue = "4";
        } else if (id == R.id.tvLoadFive) {
            loadOneView.setBackgroundResource(R.drawable.left_curve_unselected);
            loadTwoView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadThreeView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadFourView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            loadFiveView.setBackgroundResource(R.drawable.right_curve_selected_lite);
            loadValue = "5";
        } else if (id == R.id.tvWeatherUpHill) {
            upHillView.setBackgroundResource(R.drawable.left_curve_selected_lite);
            downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            accelerationView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            deaccelerationView.setBackgroundResource(R.drawable.right_curve_unseleted);
            slopeValue = upHillLabel;
        } else if (id == R.id.tvWeatherDownHill) {
            upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
            downHillView.setBackgroundResource(R.drawable.without_curve_selected_blue);
            accelerationView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            deaccelerationView.setBackgroundResource(R.drawable.right_curve_unseleted);
            slopeValue = downHillLabel;
        } else if (id == R.id.tvWeatherAccelerat) {
            upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
            downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            accelerationView.setBackgroundResource(R.drawable.without_curve_selected_blue);
            deaccelerationView.setBackgroundResource(R.drawable.right_curve_unseleted);
            slopeValue = acceleratingLabel;
        } else if (id == R.id.tvWeatherDeaccelerate) {
            upHillView.setBackgroundResource(R.drawable.left_curve_unselected);
            downHillView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            accelerationView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
            deaccelerationView.setBackgroundResource(R.drawable.right_curve_selected_lite);
            slopeValue = deacceleratingLabel;
        } else if (id == R.id.checkboxYes) {
            // CompoundButton toggles its checked state before calling the click listener, so
            // re-tapping the checked box would uncheck it. Setting both boxes here keeps exactly
            // one checked.
            yesCheckBox.setChecked(true);
            noCheckBox.setChecked(false);
            testDriveValue = "true";
        } else if (id == R.id.checkboxNo) {
            yesCheckBox.setChecked(false);
            noCheckBox.setChecked(true);
            testDriveValue = "false";
        } else if (id == R.id.tvDate) {
            // The picker opens on the date held in calendar. onDateSet copies the picked day back
            // into calendar and writes it to dateView.
            DatePickerDialog dialog = new DatePickerDialog(DrivabilityComplain.this, R.style.MyTimePickerDialogTheme, dateSetListener,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
            // The limits, from two years ago to now, are applied after show() on the live
            // DatePicker. Both come from fresh Calendar instances, so they are relative to the
            // moment of the tap.
            Calendar mStartCal = Calendar.getInstance();
            mStartCal.add(Calendar.YEAR, -2);
            Calendar mEndCal = Calendar.getInstance();
            dialog.getDatePicker().setMinDate(mStartCal.getTimeInMillis()); //set mindate to mStartCal time
            dialog.getDatePicker().setMaxDate(mEndCal.getTimeInMillis()); //set maxdate to mEndCal time
        } else if (id == R.id.imgCalander) {
            // Reuses the tvDate branch so that the icon and the date text open the same picker.
            dateView.performClick();
        } else if (id == R.id.save_next) {
            // Connectivity is checked on every tap, so a lost connection stops the post before
            // validation runs.
            connectionAvailable = connectionChecker.isNetworkAvailable();
            if (connectionAvailable) {
                validateAndSubmit();
            } else {

                showNoInternetSnackbar();
            }
        }

    }

    /**
     * Attaches adapters over fuelBrandNames and fuelLocationNames, preselects the names found
     * checked in the fetched data, and installs listeners that keep the value and id fields in
     * step with each spinner. Only loadProbingData calls it, once the lists have been rebuilt.
     */
    private void setupSpinners() {
        fuelBrandAdapter = new ArrayAdapter<String>(DrivabilityComplain.this, R.layout.simple_spinner_item_pickdrop, fuelBrandNames);
        fuelBrandAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        fuelBrandSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme);
        fuelBrandSpinner.setAdapter(fuelBrandAdapter);
        // contains guards indexOf, which would return -1 for a name not in the list. In that case
        // the spinner keeps its first row, the placeholder.
        if (fuelBrandNames.contains(fuelBrandValue))
            fuelBrandSpinner.setSelection(fuelBrandNames.indexOf(fuelBrandValue));

        fuelBrandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the placeholder row: choosing it clears fuelBrandValue, and
                // validateAndSubmit then refuses with "Select Fuel Brand". Any other position
                // reads the id from fuelBrandItems at the same position, which depends on the two
                // lists staying parallel.
                if (position == 0) {
                    fuelBrandValue = "";
                } else {
                    fuelBrandValue = fuelBrandSpinner.getSelectedItem().toString();
                    fuelBrandId = fuelBrandItems.get(position).getNumber();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        fuelLocationAdapter = new ArrayAdapter<String>(DrivabilityComplain.this, R.layout.simple_spinner_item_pickdrop, fuelLocationNames);
        fuelLocationAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        fuelLocationSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme);
        fuelLocationSpinner.setAdapter(fuelLocationAdapter);
        if (fuelLocationNames.contains(fuelLocationValue))
            fuelLocationSpinner.setSelection(fuelLocationNames.indexOf(fuelLocationValue));

        fuelLocationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same placeholder handling as the brand spinner: position 0 clears
                // fuelLocationValue, and other positions take the name and id from the parallel
                // lists.
                if (position == 0) {
                    fuelLocationValue = "";
                } else {
                    fuelLocationValue = fuelLocationSpinner.getSelectedItem().toString();
                    fuelLocationId = fuelLocationItems.get(position).getNumber();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


    }

    /**
     * Checks the required inputs in a fixed order and shows a dialog for the first one that is
     * missing: odometer, then date, fuel brand and test drive. Only when all of them pass does it
     * rebuild the four id lists from the checklist rows and call submitComplaint, which reads
     * those lists.
     */
    private void validateAndSubmit() {
        if (odometerInput.getText().toString().equalsIgnoreCase(""))
        {
            showTwoButtonDialog(DrivabilityComplain.this, getResources().getString(R.string.dialog_header), "Enter Odometer Reading ",
                    "Ok", "", "ERROR");
        } else if (dateView.getText().toString().equalsIgnoreCase("")) {
            showTwoButtonDialog(DrivabilityComplain.this, getResources().getString(R.string.dialog_header), "Enter Date",
                    "Ok", "", "ERROR");
        } else if (fuelBrandValue.equalsIgnoreCase("")) {
            showTwoButtonDialog(DrivabilityComplain.this, getResources().getString(R.string.dialog_header), "Select Fuel Brand",
                    "Ok", "", "ERROR");
        } else if (testDriveValue.equalsIgnoreCase("")) {
            showTwoButtonDialog(DrivabilityComplain.this, getResources().getString(R.string.dialog_header), "Select Test Drive taken along with customer",
                    "Ok", "", "ERROR");
        } else {
            // collect the checked answer ids afresh for this submission
            symptomIds.clear();
            oftenOccureIds.clear();
            fuelUsedIds.clear();
            vehicleDrivenIds.clear();
            // A row counts as checked when its index is 1. Ids are added in the row order of the
            // fetched data and go out in that order.
            for (int i = 0; i < symptomItems.size(); i++) {
                if (symptomItems.get(i).getIndex() == 1) {
                    symptomIds.add(symptomItems.get(i).getNumber());
                }
            }
            for (int i = 0; i < oftenOccureItems.size(); i++) {
                if (oftenOccureItems.get(i).getIndex() == 1) {
                    oftenOccureIds.add(oftenOccureItems.get(i).getNumber());
                }
            }
            for (int i = 0; i < fuelUsedItems.size(); i++) {
                if (fuelUsedItems.get(i).getIndex() == 1) {
                    fuelUsedIds.add(fuelUsedItems.get(i).getNumber());
                }
            }
            for (int i = 0; i < vehicleDrivenItems.size(); i++) {
                if (vehicleDrivenItems.get(i).getIndex() == 1) {
                    vehicleDrivenIds.add(vehicleDrivenItems.get(i).getNumber());
                }
            }

            submitComplaint();
        }
    }

    /**
     * Sets up the screen and starts the first fetch. The order of steps matters: the theme is set
     * before setContentView, bindViews runs before any field is used, and dateSetListener is
     * assigned before any tap on the date can build a picker.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Theme type "1" picks the dark theme and any other value the default one. setTheme has to
        // come before setContentView to affect the inflated layout.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeType().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_drivability_complain);
        bindViews();
        try {
            // When the intent has no extras, getExtras() returns null, the call throws, and the
            // catch logs it. A missing "ID" key reads as 0, so in either case categoryId stays 0.
            categoryId = getIntent().getExtras().getInt("ID");
            title = getIntent().getExtras().getString("TITLE");
            titleView.setText(title);
        } catch (Exception e) {
            ErrorLogger.d(e);
        }
        // Every section starts collapsed with a down arrow, and onClick toggles them from this
        // state.
        symptomChildLayout.setVisibility(View.GONE);
        symptomDropdownIcon.setImageResource(R.drawable.down_arrow);
        fuelAvgChildLayout.setVisibility(View.GONE);
        fuelAvgDropdownIcon.setImageResource(R.drawable.down_arrow);
        oftenOccureChildLayout.setVisibility(View.GONE);
        oftenOccureDropdownIcon.setImageResource(R.drawable.down_arrow);
        whenOccureChildLayout.setVisibility(View.GONE);
        whenOccureDropdownIcon.setImageResource(R.drawable.down_arrow);
        problemStartChildLayout.setVisibility(View.GONE);
        problemStartDropdownIcon.setImageResource(R.drawable.down_arrow);
        fuelUsedChildLayout.setVisibility(View.GONE);
        fuelUsedDropdownIcon.setImageResource(R.drawable.down_arrow);
        vehicleDrivenChildLayout.setVisibility(View.GONE);
        vehicleDrivenDropdownIcon.setImageResource(R.drawable.down_arrow);

        // setFilters replaces each field's whole filter array, so any length filter from the
        // layout is replaced. The odometer's 8-character cap comes from the text watcher added
        // below.
        cityWithAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        cityWithoutAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayWithAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        highwayWithoutAcInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        vehicleUsedAreaInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        typeCommentInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        previousHistoryInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        odometerInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        backIcon.setOnClickListener(this);
        symptomParentLayout.setOnClickListener(this);
        fuelAvgParentLayout.setOnClickListener(this);
        oftenOccureParentLayout.setOnClickListener(this);
        whenOccureParentLayout.setOnClickListener(this);
        problemStartParentLayout.setOnClickListener(this);
        fuelUsedParentLayout.setOnClickListener(this);
        vehicleDrivenParentLayout.setOnClickListener(this);
        wetWeatherView.setOnClickListener(this);
        hotWeatherView.setOnClickListener(this);
        dryWeatherView.setOnClickListener(this);
        coldWeatherView.setOnClickListener(this);

        loadOneView.setOnClickListener(this);
        loadTwoView.setOnClickListener(this);
        loadThreeView.setOnClickListener(this);
        loadFourView.setOnClickListener(this);
        loadFiveView.setOnClickListener(this);
        upHillView.setOnClickListener(this);
        downHillView.setOnClickListener(this);
        accelerationView.setOnClickListener(this);
        deaccelerationView.setOnClickListener(this);
        dateView.setOnClickListener(this);
        saveNextButton.setOnClickListener(this);
        // Yes starts checked to agree with testDriveValue's initial "true"; the fetched data may
        // change both.
        yesCheckBox.setChecked(true);
        noCheckBox.setChecked(false);
        yesCheckBox.setOnClickListener(this);
        noCheckBox.setOnClickListener(this);
        calendarIcon.setOnClickListener(this);
        // backLayout has its own listener and finishes the activity, the same as the imgBack
        // branch in onClick.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The picker reports the month zero-based, the same convention Calendar.MONTH uses, so the
        // month is stored unchanged.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateView();

            }
        };


        odometerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // When the text exceeds 8 characters, the character at the end is dropped,
                // wherever the new one was typed, and a dialog is shown. setText runs this watcher
                // again, so a longer paste is cut one character per pass until 8 remain.
                if (s.length() > 8) {
                    String str = odometerInput.getText().toString();
                    odometerInput.setText(str.substring(0, str.length() - 1));
                    showTwoButtonDialog(DrivabilityComplain.this, "", "You can't enter more than 8 digits in the odometer reading", "OK", "", "CHARACTER_ERROR");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The first fetch runs only when a network is available; otherwise a snackbar is shown and
        // nothing is fetched.
        connectionAvailable = connectionChecker.isNetworkAvailable();
        if (connectionAvailable) {
            loadProbingData();
        } else {
            showNoInternetSnackbar();
        }

    }

    /**
     * Writes the picked day as month-day-year in the US locale. convertToServerDate parses this
     * same pattern, so the two must change together.
     */
    private void updateDateView() {
        String myFormat = "MM-dd-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateView.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Turns the month-day-year text from dateView into year-month-day for the server. Empty input
     * is returned as an empty string without parsing, and text that does not parse is logged and
     * also returns an empty string. The parser is lenient by default, so out-of-range fields roll
     * over instead of failing.
     */
    private String convertToServerDate(String sourceDate) {
        String finalDate = "";
        try {
            if (!sourceDate.equalsIgnoreCase("")) {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
                Date date;
                date = format.parse(sourceDate);
                finalDate = new SimpleDateFormat("yyyy-MM-dd").format(date);

            }
        } catch (Exception e) {
            ErrorLogger.d(e);
        }
        return finalDate;
    }

    /**
     * Turns the server timestamp (date, 'T', then time to the second) into the month-day-year text
     * dateView uses, dropping the time. DateFormat.parse may stop before the end of the text, so
     * trailing parts such as fractional seconds are ignored. Text that does not start in that
     * pattern is logged and gives an empty string.
     */
    private String convertServerDate(String sourceDate) {
        String finalDate = "";
        try {
            if (!sourceDate.equalsIgnoreCase("")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date date;
                date = format.parse(sourceDate);
                finalDate = new SimpleDateFormat("MM-dd-yyyy").format(date);

            }
        } catch (Exception e) {
            ErrorLogger.d(e);
        }
        return finalDate;

    }

    /**
     * Only the POSTED_SUCCESS flag, which submitComplaint attaches to its success dialog, closes
     * the activity. The ERROR and CHARACTER_ERROR flags used elsewhere in this class leave it
     * open.
     */
    @Override
    public void onPrimaryAction(String btnAction) {
        super.onPrimaryAction(btnAction);
        if (btnAction.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }
}
