/*
 * Shows a vehicle's appointments in three tabs (upcoming, ongoing, deliveries), using the
 * RepairOrderManager view model seeded with the appointment lists passed in the intent. onCreate
 * applies the session theme, wires the views, then fills the view model and the pager from the
 * extras. The add button opens a dialog that takes a chassis or registration number, saves it in
 * the session settings and queries the draft-exists endpoint. The response code decides whether to
 * open repair order creation, jump to a tab, or show a message whose OK button returns through
 * onPrimaryAction using the numbers saved in the chassisNo and registrationNo fields.
 */
package com.jallarex.ui.dashboardDetails;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.appointments.adapter.TabsAdapter;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.ui.notification.NotificationDetail;
import com.jallarex.ui.ro.openro.CreateROActivity;

import cz.msebera.android.httpclient.Header;

import logging.ErrorLogger;

import repairorder.RepairOrderManager;

import session.RepairOrderSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppointmentActivity extends BaseActivity {

    /**
     * Holds the appointment lists and the selected id and sub-type position, and also supplies the
     * version text and clears job data before a new repair order is created.
     */
    private RepairOrderManager viewModel5;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Tab index read from the extras; getInt gives 0 when the key is missing, so the first tab
     * opens.
     */
    private int appointmentPosition = 0;
    /**
     * Kept so that each later setupViewPager call can detach the previous mediator before
     * attaching a new one.
     */
    private TabLayoutMediator tabMediator;

    private NetworkChecker connectivity;
    /**
     * Refreshed from the network checker just before each action that needs the network.
     */
    private Boolean connected = false;
    /* Variables */
    private String registrationNo = "";
    private String chassisNo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // A theme mode of "1" picks the dark theme and any other value picks the default one;
        // setTheme runs before setContentView so the layout is inflated with the chosen theme.
        int themeResId = RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1") ?
                R.style.AppThemeDark : R.style.AppTheme;

        setTheme(themeResId);
        setContentView(R.layout.activity_appointment);
        // The view model must exist before initViews, which reads the version string from its
        // repository.
        viewModel5 = new ViewModelProvider(this).get(RepairOrderManager.class);
        initViews();
        try {
            // If an extra is not an ArrayList, the cast throws and the exception is only logged,
            // so the pager is left without an adapter.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                appointmentPosition = bundle.getInt("APPOINTMENT_POS");
                int subTypePos = bundle.getInt("SUB_TYPE_POS");
                String registrationOrChassisNo = bundle.getString("REG_CHESSIS_NO");
                ArrayList aphmtList = (ArrayList) getIntent().getSerializableExtra(
                        ApiConfig.ongoingAppointmentStatus);
                ArrayList delivList = (ArrayList) getIntent().getSerializableExtra(
                        ApiConfig.deliveredAppointmentStatus);
                viewModel5.initialize(this, aphmtList, delivList);
                setupViewPager(appointmentPosition, subTypePos, registrationOrChassisNo);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

    }

    private void showRegistrationDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.create_ro_walking);
        dialog.show();
        // The dialog cannot be dismissed by back or an outside touch; it closes only through the
        // close icon or after a successful server response.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the full width and is as
        // tall as its content.
        window.setLayout(-1, -2);

        ImageView closeView = dialog.findViewById(R.id.imgClose);
        TextView tvClear = dialog.findViewById(R.id.tvClear);
        TextView tvDone = dialog.findViewById(R.id.tvDone);
        EditText edt_chasis = dialog.findViewById(R.id.edt_chasis);

        RadioButton radio_chassis = dialog.findViewById(R.id.radio_chassis);
        RadioButton radio_registration = dialog.findViewById(R.id.radio_registration);
        edt_chasis.setHint("Enter registration number");
        edt_chasis.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        radio_registration.setChecked(true);
        // The two radio buttons are toggled by hand; switching clears the field and changes the
        // hint, so text typed for one number type is never sent as the other.
        radio_chassis.setOnClickListener(v -> {
            radio_chassis.setChecked(true);
            radio_registration.setChecked(false);
            edt_chasis.setText("");
            edt_chasis.setHint("Enter chassis number");
        });
        radio_registration.setOnClickListener(v -> {
            radio_chassis.setChecked(false);
            radio_registration.setChecked(true);
            edt_chasis.setText("");
            edt_chasis.setHint("Enter registration number");
        });
        closeView.setOnClickListener(v -> dialog.dismiss());

        tvClear.setOnClickListener(v -> {
            edt_chasis.setText("");
            // Cancel followed by show leaves the dialog open with an empty field.
            dialog.cancel();
            dialog.show();
        });

        edt_chasis.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only registration numbers are capped at 20 characters; chassis numbers have no
                // cap here. Longer text is cut to its first 20 characters, and the user is told
                // why.
                if (radio_registration.isChecked() && s.length() > 20) {
                    // The text is read back from the field and trimmed, e.g. 25 pasted characters
                    // become the first 20. The setText call runs this watcher again, but at length
                    // 20 the check fails, so it does not loop.
                    String temps = edt_chasis.getText().toString();
                    temps = temps.substring(0, 20);
                    edt_chasis.setText(temps);
                    showTwoButtonDialog(AppointmentActivity.this, "", "You can't enter more than 20 char in the Registration No", "OK", "", "CHARACTER_ERROR");
                }
            }
        });

        tvDone.setOnClickListener(v -> {
            // Only an empty field is rejected; text made only of spaces passes and is sent as it
            // is.
            if (edt_chasis.getText().toString().equalsIgnoreCase("") && radio_chassis.isChecked()) {
                Toast.makeText(AppointmentActivity.this, "Enter Chassis Number", Toast.LENGTH_SHORT).show();
                return;
            }
            if (edt_chasis.getText().toString().equalsIgnoreCase("") && radio_registration.isChecked()) {
                Toast.makeText(AppointmentActivity.this, "Enter Registration Number", Toast.LENGTH_SHORT).show();
                return;
            }

            connected = connectivity.isNetworkAvailable();
            if (connected) {
                if (radio_chassis.isChecked()) {
                    // The session keeps only one of the two numbers and clears the other, to match
                    // the query sent to the server.
                    RepairOrderSession.getInstance().getSettings().setChassisNo(edt_chasis.getText().toString());
                    RepairOrderSession.getInstance().getSettings().setRegistrationNo("");
                    checkAppointmentStatus(edt_chasis.getText().toString(), "", dialog);
                } else {
                    RepairOrderSession.getInstance().getSettings().setChassisNo("");
                    RepairOrderSession.getInstance().getSettings().setRegistrationNo(edt_chasis.getText().toString());
                    checkAppointmentStatus("", edt_chasis.getText().toString(), dialog);
                }
            } else {
                showNoInternetSnackbar();
            }
        });
    }

    /**
     * Looks up the screen's views and binds their clicks; the floating add button is hidden when
     * the session settings restrict adding.
     */
    private void initViews() {

        tabLayout = findViewById(R.id.tabAppointment);
        viewPager = findViewById(R.id.viewpager);
        ImageView imgHome = findViewById(R.id.imgHome);
        ConstraintLayout layoutNotification = findViewById(R.id.layoutNotification);
        ImageView imgLogo = findViewById(R.id.imgLogo);
        FloatingActionButton fabAdd = findViewById(R.id.fabAdd);

        connectivity = new NetworkChecker(this);

        imgHome.setVisibility(View.VISIBLE);
        layoutNotification.setVisibility(View.GONE);
        if (RepairOrderSession.getInstance().getSettings().isAddRestricted()) {
            fabAdd.setVisibility(View.GONE);
        } else {
            fabAdd.setVisibility(View.VISIBLE);
        }

        TextView versionTv = findViewById(R.id.tv_version);
        versionTv.setVisibility(View.VISIBLE);
        versionTv.setText(viewModel5.getRepository().getVersion());

        imgLogo.setOnClickListener(this::onLogoClick);
        imgHome.setOnClickListener(this::onHomeClick);
        layoutNotification.setOnClickListener(this::openNotifications);
        fabAdd.setOnClickListener(this::onAddClick);
    }

    /**
     * The logo and the home icon both finish this activity and return to the previous screen.
     */
    private void onLogoClick(View view) {
        finish();
    }

    private void onHomeClick(View view) {
        finish();
    }

    private void openNotifications(View view) {
        startActivity(new Intent(this, NotificationDetail.class));
        // Passing 0 for both animations turns off the transition animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Connectivity is checked before the dialog opens and checked again when the dialog is
     * submitted.
     */
    private void onAddClick(View view) {
        connected = connectivity.isNetworkAvailable();
        if (connected) showRegistrationDialog();
        else showNoInternetSnackbar();
    }

    /**
     * Sends a GET to the draft-exists URL with the chassis number, registration number (one of
     * them empty), user id, parent group and location code from the session, plus authorization
     * and subscription-key headers. The dialog may be null.
     */
    public void checkAppointmentStatus(String chassisNo, String registrationNo, Dialog dialog) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getCustomerName());

        client.get(AppointmentActivity.this, ApiConfig.getDraftExistsUrl + "Chassis_No=" + chassisNo + "&Reg_No="
                + registrationNo + "&UserId=" + RepairOrderSession.getInstance().getUserId()
                + "&parntGrop=" + RepairOrderSession.getInstance().getParentCode()
                + "&loctnCode=" + RepairOrderSession.getInstance().getLocationCode(), new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Each overridden result callback (onSuccess and the three onFailure variants)
                // calls hideLoader; the failure callbacks do nothing else, so no message is shown
                // on failure.
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // The entry dialog is dismissed before the response is acted on.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // ACT02 opens repair order creation, ACT01 jumps to the ongoing tab, ACT08 and
                    // ACT10 save the numbers and show the server message with a flag for
                    // onPrimaryAction, and any other code shows the message with the ERROR flag. A
                    // missing MessageCode throws and is only logged.
                    String messageCode = response.getString("MessageCode");
                    if (messageCode.equalsIgnoreCase("ACT02")) {
                        viewModel5.clearJobData();
                        Intent intent = new Intent(AppointmentActivity.this, CreateROActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } else if(messageCode.equalsIgnoreCase("ACT01")) {
                        // The registration number wins when it is given; for example, a
                        // registration of "" and a chassis of "ABC" select "ABC".
                        String regNo = registrationNo.toString().equalsIgnoreCase("") ? chassisNo : registrationNo;
                        setupViewPager(1, 1, regNo);
                    } else if (messageCode.equalsIgnoreCase("ACT08")) {
                        AppointmentActivity.this.chassisNo = chassisNo;
                        AppointmentActivity.this.registrationNo = registrationNo;
                        showTwoButtonDialogWithFlag(AppointmentActivity.this, "", response.getString("Message"), "OK", "", "APPOINTMENT_EXIST", false);
                    } else if (messageCode.equalsIgnoreCase("ACT10")) {
                        AppointmentActivity.this.chassisNo = chassisNo;
                        AppointmentActivity.this.registrationNo = registrationNo;
                        showTwoButtonDialogWithFlag(AppointmentActivity.this, "", response.getString("Message"), "OK", "", "WALK_IN_EXIST", false);
                    } else {
                        showTwoButtonDialog(AppointmentActivity.this, "", response.getString("Message"), "OK", "", "ERROR");
                    }

                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                hideLoader();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray response) {
                super.onFailure(statusCode, headers, t, response);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject response) {
                super.onFailure(statusCode, headers, t, response);
                hideLoader();

            }


        });
    }

    //setup view pager
    void setupViewPager(int pos, int subTypePos, String regChessisNo) {
        // The selected id and sub-type position are stored in the view model before the new
        // adapter is built and set.
        viewModel5.setSelectedId(regChessisNo);
        viewModel5.setSelectedPos(subTypePos);
        TabsAdapter tabsAdapter = null;
        ArrayList<String> tabTitles = new ArrayList<>();
        // The upcoming tab shows its count when the list has items, e.g. three items give
        // "UPCOMING (3)"; a null or empty list gives just "UPCOMING".
        tabTitles.add(viewModel5.getObjectList() != null && !viewModel5.getObjectList().isEmpty() ? "UPCOMING (" + viewModel5.getObjectList().size() + ")" : "UPCOMING");
        tabTitles.add("ONGOING");
        tabTitles.add("DELIVERIES");
        tabsAdapter = new TabsAdapter(this, tabTitles);
        viewPager.setAdapter(tabsAdapter);
        // The page is selected after the adapter is set; with no adapter set, the position would
        // have no pages to select.
        viewPager.setCurrentItem(pos);
        // Detaching the old mediator first keeps two mediators from driving the same TabLayout and
        // ViewPager2 when this method runs again.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        // Tab labels come from the same list that was given to the adapter, so labels and pages
        // line up by index.
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabTitles.get(position)));
        tabMediator.attach();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPrimaryAction(String flag) {
        super.onPrimaryAction(flag);
        // APPOINTMENT_EXIST opens the first tab with sub-type 0, and WALK_IN_EXIST opens it with
        // sub-type 1. Other flags, such as ERROR and CHARACTER_ERROR, get only the base handling.
        if (flag.equalsIgnoreCase("APPOINTMENT_EXIST")) {
            setupViewPager(0, 0, registrationNo.equalsIgnoreCase("") ? chassisNo: registrationNo);
        } else if (flag.equalsIgnoreCase("WALK_IN_EXIST")) {
            setupViewPager(0, 1, registrationNo.equalsIgnoreCase("") ? chassisNo: registrationNo);
        }
    }


}
