/*
 * Shows one service action's labour and part lines, which arrive through the intent, and records
 * whether the action was attended. onCreate reads the description, the complaint number, an
 * already-added flag and the two lists, then builds a RecyclerView adapter for each list that is
 * not empty. fetchLabour and fetchPart look up a single line on the server and replace that row in
 * place with its description filled in. When saving with Attend checked, onClick rejects a
 * duplicate description or rows without descriptions, inserts a verbatim row, and
 * addDescriptionsAndFinish stores every part and labour line under the returned id and closes the
 * screen.
 */
package com.jallarex.ui.ro.zennonex.menu;

import app.customer.CustomerVehicle;
import app.customer.VehicleInfo;
import app.customer.VehicleRecord;

import app.booking.LabourItem;
import app.booking.PartItem;

import app.database.RoEditDatabaseHelper;

import app.zennonex.adapters.LabourAdapter;
import app.zennonex.adapters.ServiceActionPartAdapter;

import app.labour.CloseVerbatimAddLabour;

import app.util.ApiConfig;

import logging.ErrorLogger;

import session.RepairOrderSession;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZennoNexServiceActionDetails extends BaseActivity implements View.OnClickListener {

    /**
     * Local edit database, used for the vehicle details read in initViews, for the duplicate check
     * and for every insert on save.
     */
    private RoEditDatabaseHelper dataHelper;
    private LinearLayoutManager labourLayoutManager;
    private CheckBox attendCheck;
    private CheckBox notAttendCheck;
    private RecyclerView labourRecycler;
    private RecyclerView partRecycler;
    private String description;
    private String complainNo;
    /**
     * Vehicle details read once at start; fetchLabour takes the family code from it for its query.
     */
    private CustomerVehicle formHelper;
    private LabourAdapter labourAdapter;
    private ServiceActionPartAdapter partAdapter;
    private LinearLayoutManager partLayoutManager;
    private ImageView backImageTop;
    private TextView titleView;
    private ImageView labourDropUp;
    private TextView noDataText;
    private ImageView partDropUp;
    private LinearLayout labourParent;
    private LinearLayout partParent;
    private LinearLayout partTop;
    private TextView saveNextButton;
    private LinearLayout labourTop;
    private LinearLayout backImage;
    /**
     * Both lists start empty in initViews and are then replaced by the intent's lists, which are
     * null if those extras are absent. The fetch callbacks overwrite rows by index.
     */
    private ArrayList<LabourItem> labourData = null;
    private ArrayList<PartItem> partData = null;

    /**
     * A value of 1 means the action was already added: the save and attend controls are hidden and
     * the screen only shows the lines.
     */
    private int serviceActionAddedFlag = 0;

    /**
     * Binds the views, creates empty lists and the database helper, and reads the vehicle details.
     * It must run after setContentView, because findViewById needs the layout, and before the
     * intent is read, because onCreate then replaces the empty lists.
     */
    private void initViews() {
        this.labourRecycler = (RecyclerView) findViewById(R.id.rvLabour);
        this.partRecycler = (RecyclerView) findViewById(R.id.rvPart);
        this.labourData = new ArrayList<>();
        this.partData = new ArrayList<>();
        this.labourLayoutManager = new LinearLayoutManager(this);
        this.partLayoutManager = new LinearLayoutManager(this);
        this.labourRecycler.setLayoutManager(this.labourLayoutManager);
        this.partRecycler.setLayoutManager(this.partLayoutManager);
        this.noDataText = (TextView) findViewById(R.id.tvNoData);
        this.backImageTop = (ImageView) findViewById(R.id.back_image_top);
        this.titleView = (TextView) findViewById(R.id.title_text);
        this.labourDropUp = (ImageView) findViewById(R.id.imgLabourDropUp);
        this.partDropUp = (ImageView) findViewById(R.id.imgPartDropPart);
        this.labourParent = (LinearLayout) findViewById(R.id.llLabourParent);
        this.labourTop = (LinearLayout) findViewById(R.id.llLabourTop);
        this.partParent = (LinearLayout) findViewById(R.id.llPartParent);
        this.attendCheck = (CheckBox) findViewById(R.id.checkAttend);
        this.notAttendCheck = (CheckBox) findViewById(R.id.checkNotAttend);
        this.saveNextButton = (TextView) findViewById(R.id.save_next);
        this.backImage = (LinearLayout) findViewById(R.id.back_image);
        this.dataHelper = new RoEditDatabaseHelper(this);
        this.formHelper = this.dataHelper.getVehicleDetails();
        this.partTop = (LinearLayout) findViewById(R.id.llPartTop);
    }

    /**
     * Takes the row id returned by insertVerbatim, stores each part and each labour line linked to
     * that id, and then finishes. Parts are stored through insertPart as VehicleRecord rows and
     * labour through insertLabour, both marked as warranty ("Warranty", "W"). The long id is cast
     * to int wherever it is stored.
     */
    private void addDescriptionsAndFinish(long lastInsert) {
        long j = lastInsert;
        if (this.partData != null && this.partData.size() > 0) {
            this.partTop.setVisibility(View.VISIBLE);
            for (int i = 0; i < this.partData.size(); i++) {
                // Field mapping from PartItem: note, quantity, total, amount and description go
                // into label2, category, header, code and extra, and the verbatim id goes into
                // weight.
                VehicleRecord vehicleRecord = new VehicleRecord();
                vehicleRecord.setSlotCount(0);
                vehicleRecord.setTitleText(RepairOrderSession.getInstance().getSettings().getChassisNumber());
                vehicleRecord.setLabel2(this.partData.get(i).getNote());
                vehicleRecord.setCategory(this.partData.get(i).getQuantity());
                vehicleRecord.setHeader(this.partData.get(i).getTotal());
                vehicleRecord.setCode(this.partData.get(i).getAmount());
                vehicleRecord.setRating2(0);
                vehicleRecord.setWeight((int) j);
                vehicleRecord.setSubCode("0");
                vehicleRecord.setNickname("0");
                vehicleRecord.setAddress("Warranty");
                vehicleRecord.setPhone("W");
                vehicleRecord.setEmail("5");
                vehicleRecord.setSubCategory2("");
                vehicleRecord.setCode2("0");
                vehicleRecord.setCategory2("0");
                vehicleRecord.setRemarks("0");
                vehicleRecord.setZone("");
                vehicleRecord.setStatusCode("N");
                vehicleRecord.setExtra(this.partData.get(i).getDescription());
                vehicleRecord.setSubCategory("");
                vehicleRecord.setStatus("");
                vehicleRecord.setStatusText2("");
                vehicleRecord.setCategoryName("");
                vehicleRecord.setSubCode2("false");
                vehicleRecord.setCounterValue(2);
                vehicleRecord.setUnit("N");
                vehicleRecord.setExtra2("I");
                vehicleRecord.setRating(1);
                // MRP becomes a double and defaults to 0.0 when it is null or empty, so "125.50"
                // gives 125.5. Text that is not numeric makes Double.parseDouble throw
                // NumberFormatException.
                vehicleRecord.setTax((this.partData.get(i).getMrp() == null || this.partData.get(i).getMrp().equalsIgnoreCase("")) ? 0.0d : Double.parseDouble(this.partData.get(i).getMrp()));
                this.dataHelper.insertPart(vehicleRecord);
            }
        }
        if (this.labourData != null && !this.labourData.isEmpty()) {
            this.labourTop.setVisibility(View.VISIBLE);
            for (int i2 = 0; i2 < this.labourData.size(); i2++) {
                CloseVerbatimAddLabour closeVerbatimAddLabour = new CloseVerbatimAddLabour();
                closeVerbatimAddLabour.setVerbatimRowId(0);
                closeVerbatimAddLabour.setVerbatimChassisNumber(RepairOrderSession.getInstance().getSettings().getChassisNumber());
                // LabourItem fields are read crosswise: amount holds the labour description that
                // fetchLabour fills in, total the standard hours, hours the money amount, and
                // description the labour group.
                closeVerbatimAddLabour.setLabourDescription(this.labourData.get(i2).getAmount());
                closeVerbatimAddLabour.setLabourCode(this.labourData.get(i2).getCode());
                closeVerbatimAddLabour.setLabourStdHours(this.labourData.get(i2).getTotal());
                closeVerbatimAddLabour.setLabourAddedThruMenuTypeId(0);
                closeVerbatimAddLabour.setLabourAddedThruServiceActionTypeId((int) j);
                closeVerbatimAddLabour.setLabourAmount(this.labourData.get(i2).getHours());
                // the line's amount, which the verbatim page lists and the edit's save sends (as the open RO's save sets it)
                float labourAmount = this.labourData.get(i2).getHours() == null || this.labourData.get(i2).getHours().isEmpty() ? 0 : Float.parseFloat(this.labourData.get(i2).getHours());
                // Both calculated amounts get the same value, since the discounted amount set
                // below is "0"; a null or empty hours string gives 0, and "450" gives 450.0.
                closeVerbatimAddLabour.setCalculatedAmount(labourAmount);
                closeVerbatimAddLabour.setCalculatedAmountWithoutDiscount(labourAmount);
                closeVerbatimAddLabour.setLabourDiscountedAmount("0");
                closeVerbatimAddLabour.setLabourGroup(this.labourData.get(i2).getDescription());
                closeVerbatimAddLabour.setLabourBillableName("Warranty");
                closeVerbatimAddLabour.setLabourBillableType("W");
                closeVerbatimAddLabour.setLabourBillableTypePos("5");
                closeVerbatimAddLabour.setLabourAmcFlag("N");
                closeVerbatimAddLabour.setLabourDiscountType("");
                closeVerbatimAddLabour.setLabourDiscountTypePos("0");
                closeVerbatimAddLabour.setLabourDiscRate("");
                closeVerbatimAddLabour.setLabourMinDiscRate("");
                closeVerbatimAddLabour.setLabourCustPadInd("");
                closeVerbatimAddLabour.setLabourWarrentyInd("");
                closeVerbatimAddLabour.setLabourServiceActionMandatoryFlag(this.labourData.get(i2).getRate());
                closeVerbatimAddLabour.setLabourCust("");
                closeVerbatimAddLabour.setLabourOem("");
                closeVerbatimAddLabour.setLabourDir("");
                closeVerbatimAddLabour.setLabourIns("");
                closeVerbatimAddLabour.setLabourMod("false");
                closeVerbatimAddLabour.setLabourFlagOut("false");
                closeVerbatimAddLabour.setLabourIsMenuType(2);
                closeVerbatimAddLabour.setLabourInsUpdateInd("I");
                closeVerbatimAddLabour.setLabourWarrntyRatePerHour("0");
                closeVerbatimAddLabour.setLabourRecomndCustomerRatePerHour("0");
                closeVerbatimAddLabour.setLabourAddFromCreateOrEdit(1);
                // Rate per hour is amount / standard hours when hours are set, else the plain amount
                closeVerbatimAddLabour.setLabourCustomerRatePerHour((this.labourData.get(i2).getTotal() == null || this.labourData.get(i2).getTotal().equalsIgnoreCase("0") || this.labourData.get(i2).getTotal().equalsIgnoreCase("0.0")) ? this.labourData.get(i2).getHours() : "" + (Double.parseDouble(this.labourData.get(i2).getHours()) / Double.parseDouble(this.labourData.get(i2).getTotal())));
                // Worked rate: an amount of "500" over standard hours of "2.0" gives "250.0".
                // Standard hours of null, "0" or "0.0" keep the amount string unchanged, while
                // other forms such as "0.00" still reach the division.
                this.dataHelper.insertLabour(closeVerbatimAddLabour);
            }
        }
        // The screen closes whether or not any lines were stored.
        finish();
    }

    /**
     * Looks up one labour code in the labour master and, when the lookup succeeds, rebuilds the
     * row at index with the server's description. The query carries the code, the family code from
     * formHelper, the labour group and three session settings, with the description filter sent
     * empty. Hours, customer rate and group come from the caller, and the standard hours are kept
     * from the current row.
     */
    public void fetchLabour(final String labourCode, final String labourGroup, final String laboutHours, final String customerRate, final int index) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        // This builds the same URL as the request below, but only for the log line; it is not what
        // gets sent.
        StringBuilder sb = new StringBuilder();
        sb.append("lplplpl ");
        sb.append(ApiConfig.labourMasterByCodeUrl);
        sb.append("L_CD=");
        sb.append(labourCode);
        sb.append("&FM_CD=");
        sb.append(this.formHelper.getFamilyCd());
        sb.append("&LABRDESC=");
        sb.append("&Labr_GRP=");
        sb.append(labourGroup);
        sb.append("&PT_GROP=");
        sb.append(RepairOrderSession.getInstance().getSettings().getPtGroup());
        sb.append("&ML_GROP_CD=");
        sb.append(RepairOrderSession.getInstance().getSettings().getMlGroupCode());
        sb.append("&LN_CD=");
        sb.append(RepairOrderSession.getInstance().getSettings().getLnCode());
        ErrorLogger.logMessage(sb.toString());

        client.get(this, ApiConfig.labourMasterByCodeUrl + "L_CD=" + labourCode + "&FM_CD=" + this.formHelper.getFamilyCd() + "&LABRDESC=&Labr_GRP=" + labourGroup + "&PT_GROP=" + RepairOrderSession.getInstance().getSettings().getPtGroup() + "&ML_GROP_CD=" + RepairOrderSession.getInstance().getSettings().getMlGroupCode() + "&LN_CD=" + RepairOrderSession.getInstance().getSettings().getLnCode(), new JsonHttpResponseHandler() {
            // Each of the three failure overloads only hides the loader, so no message reaches the
            // user and the row stays unchanged.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ZennoNexServiceActionDetails.this.hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ZennoNexServiceActionDetails.this.hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ZennoNexServiceActionDetails.this.hideLoader();
            }

            @Override
            public void onStart() {
                super.onStart();
                ZennoNexServiceActionDetails.this.showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ZennoNexServiceActionDetails.this.hideLoader();
                try {
                    // MessageCode ACT01 means success; any other code shows the server's Message
                    // text in a dialog. Only the first Data entry is used, so an empty array
                    // throws, is logged, and leaves the row as it was.
                    if (response.getString("MessageCode").toString().equalsIgnoreCase("ACT01")) {
                        JSONArray dataArray = response.getJSONArray("Data");
                        LabourItem newLabourItem = new LabourItem();
                        newLabourItem.setAmount(dataArray.getJSONObject(0).getString("LABR_DESC"));
                        newLabourItem.setCode(labourCode);
                        newLabourItem.setDescription(labourGroup);
                        newLabourItem.setHours(laboutHours);
                        newLabourItem.setRate(customerRate);
                        // The standard hours are read from the row at index before it is replaced,
                        // so index must still be valid in labourData when the reply arrives.
                        newLabourItem.setTotal(ZennoNexServiceActionDetails.this.labourData.get(index).getTotal());
                        // Replace the row at the same position with the looked-up labour
                        ZennoNexServiceActionDetails.this.labourData.set(index, newLabourItem);
                        // Only that row is redrawn; labourAdapter exists only when the labour list
                        // was non-empty in onCreate.
                        ZennoNexServiceActionDetails.this.labourAdapter.notifyItemChanged(index);
                    } else {
                        ZennoNexServiceActionDetails.this.showOkDialog(response.getString("Message"));
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    /**
     * Looks up one part number in the part master and, when the lookup succeeds, replaces row pos
     * with a new PartItem. It takes PART_DESC as its note and MRP from the reply, and keeps
     * quantity, amount, part number, description, price and total from partData1. The sales
     * organization is fixed to A001 and the description filter is sent empty. Values are copied
     * from partData1, but the result is written into this activity's partData at the same
     * position.
     */
    public void fetchPart(String partNumber, int pos, ArrayList<PartItem> partData1) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        StringBuilder sb = new StringBuilder();
        sb.append("Verbatim  Search Part Url  ");
        sb.append(ApiConfig.partMasterByNumberUrl);
        sb.append("PartNumber=");
        sb.append(partNumber);
        sb.append("&SALSORGNZTN=A001");
        sb.append("&PartDesc=");
        ErrorLogger.logMessage(sb.toString());
        client.get(this, ApiConfig.partMasterByNumberUrl + "PartNumber=" + partNumber + "&SALSORGNZTN=A001&PartDesc=", new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ZennoNexServiceActionDetails.this.hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ZennoNexServiceActionDetails.this.hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ZennoNexServiceActionDetails.this.hideLoader();
            }

            @Override
            public void onStart() {
                super.onStart();
                ZennoNexServiceActionDetails.this.showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ZennoNexServiceActionDetails.this.hideLoader();
                // Logs the raw response before it is parsed.
                StringBuilder sb = new StringBuilder();
                sb.append("Verbatim  Search Part Url  ");
                sb.append(response);
                ErrorLogger.logMessage(sb.toString());
                try {
                    // Same ACT01 rule as the labour lookup. Only the first Data entry is read, and
                    // a missing PART_DESC or MRP key throws and is logged with the row left
                    // unchanged.
                    if (response.getString("MessageCode").toString().equalsIgnoreCase("ACT01")) {
                        JSONArray dataArray = response.getJSONArray("Data");
                        PartItem newPartItem = new PartItem();
                        newPartItem.setNote(dataArray.getJSONObject(0).getString("PART_DESC"));
                        newPartItem.setQuantity(((PartItem) partData1.get(pos)).getQuantity());
                        newPartItem.setAmount(((PartItem) partData1.get(pos)).getAmount());
                        newPartItem.setPartNumber(((PartItem) partData1.get(pos)).getPartNumber());
                        newPartItem.setDescription(((PartItem) partData1.get(pos)).getDescription());
                        newPartItem.setPrice(((PartItem) partData1.get(pos)).getPrice());
                        newPartItem.setTotal(((PartItem) partData1.get(pos)).getTotal());
                        newPartItem.setMrp(dataArray.getJSONObject(0).getString("MRP"));
                        StringBuilder sb1 = new StringBuilder();
                        sb1.append("opopopopopokkk 1- ");
                        sb1.append(dataArray);
                        ErrorLogger.logMessage(sb1.toString());
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("opopopopopokkk 2- ");
                        sb2.append(dataArray.getJSONObject(0).getString("PART_DESC"));
                        ErrorLogger.logMessage(sb2.toString());
                        // Replace the row at the same position with the looked-up part
                        ZennoNexServiceActionDetails.this.partData.set(pos, newPartItem);
                        ZennoNexServiceActionDetails.this.partAdapter.notifyItemChanged(pos);
                    } else {
                        ZennoNexServiceActionDetails.this.showOkDialog(response.getString("Message"));
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    /**
     * Handles every click on this screen by view id. The two check boxes act as a pair, so after a
     * tap on either, one is checked and the other is not. Each arrow toggles its own section
     * between visible and gone.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
            case R.id.back_image_top:
            case R.id.title_text:
                finish();
                break;
            case R.id.checkAttend:
                this.attendCheck.setChecked(true);
                this.notAttendCheck.setChecked(false);
                break;
            case R.id.checkNotAttend:
                this.attendCheck.setChecked(false);
                this.notAttendCheck.setChecked(true);
                break;
            case R.id.imgLabourDropUp:
                if (this.labourParent.getVisibility() == View.VISIBLE) {
                    this.labourParent.setVisibility(View.GONE);
                    break;
                } else {
                    this.labourParent.setVisibility(View.VISIBLE);
                    break;
                }
            case R.id.imgPartDropPart:
                if (this.partParent.getVisibility() == View.VISIBLE) {
                    this.partParent.setVisibility(View.GONE);
                    break;
                } else {
                    this.partParent.setVisibility(View.VISIBLE);
                    break;
                }
            case R.id.save_next:
                // Saving without Attend checked just closes the screen and stores nothing.
                if (!this.attendCheck.isChecked()) {
                    finish();
                    break;
                } else if (this.dataHelper.countVerbatimsByDescription(RepairOrderSession.getInstance().getSettings().getChassisNumber(), this.description.toString()) > 0) {
                    showOkDialog("This Verbatim Description is already added");
                    break;
                } else {
                    VehicleInfo visitInfo = new VehicleInfo();
                    // Each flag starts at 1 and drops to 0 if any row lacks its description (the
                    // labour amount, the part note). For example, two labour rows where only the
                    // first has been looked up give 0.
                    int labourDesc = 1;
                    if (this.labourData != null && !this.labourData.isEmpty()) {
                        for (int i = 0; i < this.labourData.size(); i++) {
                            if (this.labourData.get(i).getAmount() == null || this.labourData.get(i).getAmount().equalsIgnoreCase("")) {
                                labourDesc = 0;
                            }
                        }
                    }
                    int partData = 1;
                    if (this.partData != null && !this.partData.isEmpty()) {
                        for (int i2 = 0; i2 < this.partData.size(); i2++) {
                            if (this.partData.get(i2).getNote() == null || this.partData.get(i2).getNote().equalsIgnoreCase("")) {
                                partData = 0;
                            }
                        }
                    }
                    // Missing labour descriptions are reported first; the part dialog shows only
                    // when every labour row is complete.
                    if (labourDesc == 0) {
                        showTwoButtonDialog(this, "", "Add Labour Description", "Ok", "", "");
                        break;
                    } else if (partData == 0) {
                        showTwoButtonDialog(this, "", "Add Part Description", "Ok", "", "");
                        break;
                    } else {
                        // The description is stored twice, as axle name and as body code. The
                        // complaint number is stored as the model name, where the edit database keeps it.
                        visitInfo.setFuelName(RepairOrderSession.getInstance().getSettings().getChassisNumber());
                        visitInfo.setAxleName(this.description);
                        visitInfo.setModelName(this.complainNo);
                        visitInfo.setColorName("");
                        // The remaining fixed values are stored exactly as written for every
                        // verbatim added from this screen.
                        visitInfo.setColorCode("System");
                        visitInfo.setWheelBase(6);
                        visitInfo.setTrimName("Y");
                        visitInfo.setVariantCode("Customer Approved");
                        visitInfo.setSeatTotal(1);
                        visitInfo.setModelCode("CA");
                        visitInfo.setEngineName("I");
                        visitInfo.setDoorTotal(1);
                        visitInfo.setRowTotal(1);
                        visitInfo.setBodyCode(this.description);
                        visitInfo.setPlateNo("");
                        // The id returned by insertVerbatim links every part and labour row stored
                        // by addDescriptionsAndFinish.
                        addDescriptionsAndFinish(this.dataHelper.insertVerbatim(RepairOrderSession.getInstance().getSettings().getChassisNumber(), visitInfo));
                        break;
                    }
                }
            default:
                break;
        }
    }

    /**
     * The theme is applied before setContentView, and initViews runs before the intent is read so
     * that the intent's lists replace the empty ones. If reading the extras throws partway, the
     * fields read so far keep their new values and the rest keep their defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(4, 4);
        if (RepairOrderSession.getInstance().getSettings().getDarkModeFlag().toString().equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_edit_roservice_action_details);
        initViews();
        try {
            this.description = getIntent().getExtras().getString("DESCRIPTION");
            this.complainNo = getIntent().getExtras().getString("COMPLAIN_NO");
            this.serviceActionAddedFlag = getIntent().getExtras().getInt("SERVICE_ACTION_ADDED_OR_NOT");
            // These are unchecked casts: the extras must hold serializable ArrayLists of
            // LabourItem and PartItem, and an absent extra gives null.
            this.labourData = (ArrayList) getIntent().getSerializableExtra("LABOUR_DATA");
            this.partData = (ArrayList) getIntent().getSerializableExtra("PART_DATA");
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        this.titleView.setText("Service Action");
        this.titleView.setOnClickListener(this);
        this.backImageTop.setOnClickListener(this);
        this.labourDropUp.setOnClickListener(this);
        this.partDropUp.setOnClickListener(this);
        this.attendCheck.setOnClickListener(this);
        this.notAttendCheck.setOnClickListener(this);
        this.saveNextButton.setOnClickListener(this);
        this.backImage.setOnClickListener(this);
        // Flag 1 hides the save and attend controls; any other value, including the default 0,
        // shows them.
        if (this.serviceActionAddedFlag == 1) {
            this.saveNextButton.setVisibility(View.GONE);
            this.attendCheck.setVisibility(View.GONE);
            this.notAttendCheck.setVisibility(View.GONE);
        } else {
            this.saveNextButton.setVisibility(View.VISIBLE);
            this.attendCheck.setVisibility(View.VISIBLE);
            this.notAttendCheck.setVisibility(View.VISIBLE);
        }
        // Each adapter is created only for a non-empty list, and the fetch callbacks notify that
        // adapter when they replace a row.
        if (this.labourData == null || this.labourData.size() <= 0) {
            this.labourRecycler.setVisibility(View.GONE);
            this.labourTop.setVisibility(View.GONE);
        } else {
            this.labourTop.setVisibility(View.VISIBLE);
            this.labourRecycler.setVisibility(View.VISIBLE);
            this.labourAdapter = new LabourAdapter(this, this.labourData);
            this.labourRecycler.setAdapter(this.labourAdapter);
        }
        if (this.partData == null || this.partData.size() <= 0) {
            this.partTop.setVisibility(View.GONE);
            this.partRecycler.setVisibility(View.GONE);
        } else {
            this.partTop.setVisibility(View.VISIBLE);
            this.partRecycler.setVisibility(View.VISIBLE);
            this.partAdapter = new ServiceActionPartAdapter(this, this.partData);
            this.partRecycler.setAdapter(this.partAdapter);
        }
        // With neither list present, the no-data text is shown and the controls are hidden, which
        // overrides the visibility set from the flag above.
        if ((this.labourData == null || this.labourData.size() == 0) && (this.partData == null || this.partData.size() == 0)) {
            this.attendCheck.setVisibility(View.GONE);
            this.notAttendCheck.setVisibility(View.GONE);
            this.saveNextButton.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.VISIBLE);
        }
    }
}
