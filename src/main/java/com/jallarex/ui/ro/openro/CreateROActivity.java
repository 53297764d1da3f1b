/*
 * Runs the repair-order creation screen. It shows an eight-page ViewPager2 with tabs whose order
 * depends on the session PC flag, plus a side drawer, a title and a notification badge. Swipes and
 * tab taps are blocked, so the page changes only when the view model's tab-position LiveData
 * emits; onTabSelected then restyles the tabs and selects one. Back actions check the network and,
 * when repair orders exist for the chassis, may offer to save a draft. Confirming reaches
 * onPrimaryAction, which posts the view model's JSON and, on a success code, clears the job card
 * and opens MainActivity.
 */
package com.jallarex.ui.ro.openro;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.ui.home.MainActivity;
import com.jallarex.ui.ro.openro.customerdetails.CustomerDetails;
import com.jallarex.ui.ro.openro.menu.AlertActivity;
import com.jallarex.ui.ro.openro.vehicleInfo.views.VehicleDetailsActivity;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.AbstractHttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import session.RepairOrderSession;

import app.booking.AppointmentRecord;
import app.booking.BookingForm;
import app.database.PaperLessRoDatabase;
import app.repairorder.RepairOrderViewModel;
import app.util.ApiConfig;
import app.util.NetworkChecker;

import createro.CreateRoPagerAdapter;

import logging.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateROActivity extends BaseActivity {
    public TextView titleRoText;
    public TextView notificationCountText;
    /**
     * Created in onCreate and read by almost every handler below, so none of them may run before
     * onCreate.
     */
    public RepairOrderViewModel viewModel11;
    private TabLayout tabLayout;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    /**
     * Set in onCreate from the PC flag and passed to the pager adapter; both orders hold the same
     * eight string ids.
     */
    private int[] tabTitleIds;
    /**
     * Holds only the latest network check; both back paths overwrite it before reading it, so
     * nothing carries over between presses.
     */
    private boolean validated = false;
    private NetworkChecker formValidator;
    private PaperLessRoDatabase repository;
    /**
     * These start empty, but getStringExtra returns null for an absent key, so once extras exist
     * they may become null.
     */
    private String pcId = "";
    private String pcStatus = "";
    private String pcDenied = "";
    /**
     * Stays null unless the launching intent carries a serializable APPOINTMENT_MODEL extra.
     */
    private AppointmentRecord appointment = null;

    /**
     * Static accessors used by the anonymous back-press callback built in onCreate.
     */
    static DrawerLayout getDrawerLayout(CreateROActivity activity) {
        return activity.drawerLayout;
    }

    static boolean isValidated(CreateROActivity activity) {
        return activity.validated;
    }

    static NetworkChecker getFormValidator(CreateROActivity activity) {
        return activity.formValidator;
    }

    static PaperLessRoDatabase getRepository(CreateROActivity activity) {
        return activity.repository;
    }

    static void setValidated(CreateROActivity activity, boolean value) {
        activity.validated = value;
    }

    /**
     * Observes the string LiveData registered in onCreate; a null value leaves the title as it
     * was.
     */
    private void showRoNumber(String roNumber) {
        if (roNumber != null) {
            this.titleRoText.setText("Repair Order " + roNumber);
        }

    }

    /**
     * Observes the integer LiveData; a null value keeps the last badge text.
     */
    private void showNotificationCount(Integer count) {
        if (count != null) {
            this.notificationCountText.setText(String.valueOf(count));
        }

    }

    /**
     * Marks the chassis alert as seen ("1") only when a repair order exists for it, which lets
     * onResume hide the badge later. The badge text must parse as an integer for the OTHER_COUNT
     * extra.
     */
    private void onNotificationClick(View v) {
        if (this.repository.countRepairOrdersByChassisNo(RepairOrderSession.getInstance().getSettings().getChassisNo()) > 0) {
            this.repository.updateAlertNotification(RepairOrderSession.getInstance().getSettings().getChassisNo(), "1");
        }

        this.resetEditState();
        Intent in = new Intent(this, AlertActivity.class);
        in.putExtra("OTHER_COUNT", Integer.parseInt(this.notificationCountText.getText().toString()));
        this.startActivity(in);
    }

    /**
     * Closes the drawer only when it is open, so a tap on an already closed drawer does nothing.
     */
    private void onCrossClick(View v) {
        if (this.drawerLayout.isDrawerOpen(8388613)) {
            this.drawerLayout.closeDrawer(8388613);
        }

    }

    /**
     * Bound to the header cross, with isPcYes fixed at creation. Offline, only a snackbar shows.
     * If stored orders exist and PC is not Yes, a dialog tagged SAVE_DRAFT asks to save;
     * onPrimaryAction checks for that tag. If no order exists, the activity finishes at once.
     */
    private void onBackClick(boolean isPcYes, View v) {
        this.validated = this.formValidator.isNetworkAvailable();
        if (this.validated) {
            if (this.repository.countRepairOrdersByChassis(RepairOrderSession.getInstance().getSettings().getChassisNo()) > 0) {
                if (!isPcYes) {
                    this.showTwoButtonDialog(this, "", "Do you want to save the data?", "OK", "Cancel", "SAVE_DRAFT");
                } else {
                    // Hands off to the callback registered in onCreate, which runs its own network
                    // and count checks again.
                    this.getOnBackPressedDispatcher().onBackPressed();
                }
            } else {
                this.finish();
            }
        } else {
            this.showNoInternetSnackbar();
        }

    }

    /**
     * Toggles the drawer on the same edge that every other drawer call in this class uses.
     */
    private void onNavIconClick(View v) {
        if (this.drawerLayout.isDrawerOpen(8388613)) {
            this.drawerLayout.closeDrawer(8388613);
        } else {
            this.drawerLayout.openDrawer(8388613);
        }

    }

    /**
     * Each of the three known items clears edit state, opens its screen and closes the drawer if
     * open. Other ids do nothing, but every selection returns true, so the item counts as handled.
     */
    private boolean onNavItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.account) {
            this.resetEditState();
            this.startActivity(new Intent(this, AlertActivity.class));
            if (this.drawerLayout.isDrawerOpen(8388613)) {
                this.drawerLayout.closeDrawer(8388613);
            }
        } else if (itemId == R.id.cust_details) {
            this.resetEditState();
            this.startActivity(new Intent(this, CustomerDetails.class));
            if (this.drawerLayout.isDrawerOpen(8388613)) {
                this.drawerLayout.closeDrawer(8388613);
            }
        } else if (itemId == R.id.settings) {
            this.resetEditState();
            this.startActivity(new Intent(this, VehicleDetailsActivity.class));
            if (this.drawerLayout.isDrawerOpen(8388613)) {
                this.drawerLayout.closeDrawer(8388613);
            }
        }

        return true;
    }

    /**
     * Gets the tab label from the adapter for that position; TabLayoutMediator calls it once per
     * page.
     */
    private static void configureTab(CreateRoPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    // Consumes every touch so tabs cannot be switched by tapping them
    private static boolean onTabTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Posts the view model's repair-order JSON as a UTF-8 body to the draft URL. Callbacks arrive
     * later: onStart shows the loader, and onSuccess and all three failure overloads hide it. If
     * building the body or the request throws, the error is logged and nothing is sent.
     */
    private void submitDraft() {
        AsyncHttpClient client = new AsyncHttpClient();

        try {
            AbstractHttpEntity entity = new StringEntity(this.viewModel11.buildRoJsonObject().toString(), "UTF-8");
            client.setTimeout(ApiConfig.readTimeout);
            client.addHeader("Content-Type", "application/json");
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
            client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
            client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
            client.post(this, ApiConfig.postDraftUrl, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    CreateROActivity.this.hideLoader();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    CreateROActivity.this.hideLoader();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    CreateROActivity.this.hideLoader();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    CreateROActivity.this.showLoader();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    CreateROActivity.this.hideLoader();

                    try {
                        // Only MessageCode ACT01 or ACT03 counts as success; any other code shows
                        // the server message in an OK-only dialog. A missing key throws
                        // JSONException, which is logged below.
                        if (!response.getString("MessageCode").equalsIgnoreCase("ACT01") && !response.getString("MessageCode").equalsIgnoreCase("ACT03")) {
                            CreateROActivity.this.showTwoButtonDialog(CreateROActivity.this, "", response.getString("message"), "OK", "", "");
                        } else {
                            try {
                                // Clearing is best effort: a failure is logged and the success
                                // dialog still appears.
                                CreateROActivity.this.viewModel11.clearJobCard();
                            } catch (Exception e) {
                                ErrorLogger.logError(e);
                            }

                            // The DRAFT_SUCCESS tag makes onPrimaryAction send the user to
                            // MainActivity.
                            CreateROActivity.this.showTwoButtonDialogWithFlag(CreateROActivity.this, "", response.getString("Message"), "OK", "", "DRAFT_SUCCESS", false);
                        }
                    } catch (Exception e) {
                        ErrorLogger.logError(e);
                    }

                }
            });
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

    }

    /**
     * Clears the QC-completed flag; it runs before each navigation away and whenever page 0 is
     * selected.
     */
    void resetEditState() {
        this.viewModel11.setQcCompleted(false);
    }

    /**
     * Runs for each emitted tab position. It paints only the selected tab red and the rest light,
     * sets the right margin to 20 (onCreate used 10), then selects the tab. For position 2 of 8,
     * tab 2 turns red and tabs 0, 1 and 3 to 7 turn light. getTabAt must get a position below the
     * tab count, or select() hits null.
     */
    public void onTabSelected(int selectedPosition) {
        if (selectedPosition == 0) {
            this.resetEditState();
        }

        for (int i = 0; i < this.tabLayout.getTabCount(); ++i) {
            // Tab views are read as children of the TabLayout's first child, the tab strip
            // container.
            View tabView = ((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            int tabBackgroundRes;
            if (i >= selectedPosition && i == selectedPosition) {
                tabBackgroundRes = R.drawable.tab_red_selector;
            } else {
                tabBackgroundRes = R.drawable.tab_layout_selector_light;
            }

            tabView.setBackground(ContextCompat.getDrawable(this, tabBackgroundRes));
            p.setMargins(30, 30, 20, 30);
            tabView.requestLayout();
        }

        // Selecting the tab makes the attached TabLayoutMediator move the pager, which is the only
        // way pages change here.
        this.tabLayout.getTabAt(selectedPosition).select();
    }

    /**
     * Every exit, including those from the back paths, uses the slide-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Forwards each result, whatever the request code, to every attached fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Order matters: the view model comes before its repository and observers, the tab ids before
     * the adapter, and the mediator attach before the tab loop, since tab views exist only after
     * attach.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(4, 4);
        RepairOrderSession.getInstance().setOrderStatus(ApiConfig.RoAction.OPEN);
        // A theme mode of "1" picks the dark theme; any other value picks the default.
        this.setTheme(RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        this.setContentView(R.layout.create_ro_activity);
        this.viewModel11 = (new ViewModelProvider(this)).get(RepairOrderViewModel.class);
        this.viewModel11.initRepository(this);

        try {
            Bundle extras = this.getIntent().getExtras();
            // Extras are read only when present. A failure, such as a wrong serializable type, is
            // logged, and the fields keep what they had already been given.
            if (null != extras) {
                this.appointment = (AppointmentRecord) extras.getSerializable("APPOINTMENT_MODEL");
                this.pcId = this.getIntent().getStringExtra("PC_ID");
                this.pcStatus = this.getIntent().getStringExtra("PC_Status");
                this.pcDenied = this.getIntent().getStringExtra("PC_DENIED");
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        // With the PC flag "Yes", tab_text_4 moves from fifth to second place. Both orders hold
        // the same eight tabs.
        boolean isPcYes = RepairOrderSession.getInstance().getSettings().getPcFlag().equalsIgnoreCase("Yes");
        if (isPcYes) {
            this.tabTitleIds = new int[]{R.string.tab_text_1, R.string.tab_text_4, R.string.tab_text_2, R.string.tab_text_8, R.string.tab_text_3, R.string.tab_text_6, R.string.tab_text_7, R.string.tab_text_5};
        } else {
            this.tabTitleIds = new int[]{R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_8, R.string.tab_text_3, R.string.tab_text_4, R.string.tab_text_6, R.string.tab_text_7, R.string.tab_text_5};
        }

        // Runs even without extras, then receiving a null appointment and empty strings.
        this.viewModel11.setJourney(this.appointment, this.pcId, this.pcStatus, this.pcDenied);
        this.repository = this.viewModel11.getRepository3();
        this.titleRoText = (TextView) this.findViewById(R.id.tv_title_ro);
        ViewPager2 viewPager = (ViewPager2) this.findViewById(R.id.view_pager);
        this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        ImageView navIcon = (ImageView) this.findViewById(R.id.nav_icon);
        this.tabLayout = (TabLayout) this.findViewById(R.id.tabs);
        NavigationView navigationView = (NavigationView) this.findViewById(R.id.nav_view);
        ImageView headerCross = (ImageView) this.findViewById(R.id.header_cross);
        FrameLayout FramellNotification = (FrameLayout) this.findViewById(R.id.FramellNotification);
        this.notificationCountText = (TextView) this.findViewById(R.id.tvNotificationCount);
        View headerView = navigationView.getHeaderView(0);
        ImageView cross = (ImageView) headerView.findViewById(R.id.cross);
        this.formValidator = new NetworkChecker(this);
        // Blocks swiping; with onTabTouch also swallowing taps, only the tab-position LiveData
        // changes pages.
        viewPager.setUserInputEnabled(false);
        this.titleRoText.setText("");
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        this.drawerToggle.syncState();
        this.viewModel11.getErrorMessageLive().observe(this, this::showRoNumber);
        this.viewModel11.getTabSelectionLive().observe(this, this::showNotificationCount);
        FramellNotification.setOnClickListener(this::onNotificationClick);
        cross.setOnClickListener(this::onCrossClick);
        // The lambda captures isPcYes as computed here, so later changes to the flag do not reach
        // onBackClick.
        headerCross.setOnClickListener((v) -> {
            this.onBackClick(isPcYes, v);
        });
        navIcon.setOnClickListener(this::onNavIconClick);
        navigationView.setNavigationItemSelectedListener(this::onNavItemSelected);
        CreateRoPagerAdapter pagerAdapter = new CreateRoPagerAdapter(this, this, this.tabTitleIds, isPcYes);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        (new TabLayoutMediator(this.tabLayout, viewPager, (tab, position) -> {
            configureTab(pagerAdapter, tab, position);
        })).attach();

        // Gives each tab its margins and a touch listener that consumes every touch.
        for (int ctr = 0; ctr < this.tabLayout.getTabCount(); ++ctr) {
            View tabView = ((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(ctr);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            p.setMargins(30, 30, 10, 30);
            tabView.setOnTouchListener((v, event) -> {
                return onTabTouch(v, event);
            });
            tabView.requestLayout();
        }

        // Each emitted position restyles all tabs and moves the pager.
        this.viewModel11.getTabPositionLive().observe(this, this::onTabSelected);
        // Differs from onBackClick: it reads the chassis and PC flag from the view model prefs,
        // finishes directly when PC is Yes, and afterwards closes an open drawer even after
        // finishing or showing the dialog.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                CreateROActivity.setValidated(CreateROActivity.this, CreateROActivity.getFormValidator(CreateROActivity.this).isNetworkAvailable());
                if (CreateROActivity.isValidated(CreateROActivity.this)) {
                    if (CreateROActivity.getRepository(CreateROActivity.this).countRepairOrdersByChassis(CreateROActivity.this.viewModel11.getPrefs().getChassisNo()) > 0) {
                        ErrorLogger.logMessage("ServiceGenieRepo.getInstance().getAppSharedPreference() Pc yes or no on CreateRo: " + RepairOrderSession.getInstance().getSettings().getPcFlag());
                        if (!CreateROActivity.this.viewModel11.getPrefs().getPcFlag().equalsIgnoreCase("Yes")) {
                            CreateROActivity.this.showTwoButtonDialog(CreateROActivity.this, "", "Do you want to save the data?", "OK", "Cancel", "SAVE_DRAFT");
                        } else {
                            CreateROActivity.this.finish();
                        }
                    } else {
                        CreateROActivity.this.finish();
                    }
                } else {
                    CreateROActivity.this.showNoInternetSnackbar();
                }

                if (CreateROActivity.getDrawerLayout(CreateROActivity.this).isDrawerOpen(8388613)) {
                    CreateROActivity.getDrawerLayout(CreateROActivity.this).closeDrawer(8388613);
                }

            }
        };
        // Tied to this activity's lifecycle, so it is removed when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.navigation_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ErrorLogger.logMessage("onDestroy: ");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle handle the item first; otherwise it falls back to the default
        // handling.
        return this.drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Hides the badge when the first stored order for the chassis has alert flag "1", the value
     * onNotificationClick writes. Nothing here makes the badge visible again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<BookingForm> list = this.repository.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo());
        if (list != null && !list.isEmpty() && list.get(0).getAlertNotification() != null && list.get(0).getAlertNotification().equalsIgnoreCase("1")) {
            this.notificationCountText.setVisibility(View.GONE);
        }

    }

    /**
     * SAVE_DRAFT posts only when the chassis number is non-empty; an empty one shows an error
     * dialog instead. DRAFT_SUCCESS starts MainActivity with the flags below, and this method
     * never calls finish.
     */
    @Override
    public void onPrimaryAction(String value) {
        super.onPrimaryAction(value);
        Intent intent;
        if (value.equalsIgnoreCase("SAVE_DRAFT")) {
            if (RepairOrderSession.getInstance().getSettings().getChassisNo().equalsIgnoreCase("")) {
                this.showTwoButtonDialogWithFlag(this, "", "Something went wrong....Please try again", "OK", "", "ERROR_CHESSIS", false);
            } else {
                this.submitDraft();
            }
        } else if (value.equalsIgnoreCase("DRAFT_SUCCESS")) {
            intent = new Intent(this, MainActivity.class);
            this.overridePendingTransition(0, 0);
            intent.setFlags(268468224);
            this.startActivity(intent);
        }

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Swaps a null intent for an empty one before passing it on.
        super.startActivityForResult(intent == null ? new Intent() : intent, requestCode);
    }
}
