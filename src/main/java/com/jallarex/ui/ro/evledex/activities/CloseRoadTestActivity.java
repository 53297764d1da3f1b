/*
 * Shows the road-test state of the current repair order in two swipeable tabs: one for the
 * pre-road test and one for Q Gate 2. onCreate reads the order's row from the local
 * RoCloseDatabase and turns each stored status into a label. When a row exists, it posts to the QC
 * details service to match the stored employee ids to officer names. A success reply with the
 * expected message code, and each failure callback, end in setupPagerAdapter, which hands the
 * labels and names to RoadTestPagerAdapter before the tab layout is bound to the pager. The status
 * and name fields are shared between onCreate and the asynchronous callbacks.
 */
package com.jallarex.ui.ro.evledex.activities;

import app.customer.RepairOrder;
import app.booking.ContactInfo;
import app.database.RoCloseDatabase;
import app.util.ApiConfig;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.ui.ro.evledex.fragments.EvleDexPostRoadTestFragment;
import com.jallarex.ui.ro.evledex.fragments.EvleDexPreRoadTestFragment;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import logging.ErrorLogger;

import session.RepairOrderSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloseRoadTestActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout backImage;
    private TextView saveNext;
    private RoCloseDatabase dataSource;

    private StringEntity requestBody;
    /**
     * Filled by onCreate and the QC callback, then passed to the pager; empty strings are what the
     * tabs receive when no row or no matching officer is found.
     */
    private String preStatus = "", preOfficerName = "";
    private String postStatus = "", postOfficerName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(4, 4);


        // The theme is set before setContentView so the inflated layout picks up the theme's
        // attributes.
        if (RepairOrderSession.getInstance().getSettings().getDarkThemeFlag().equalsIgnoreCase("1"))
            setTheme(R.style.AppThemeDark);
        else
            setTheme(R.style.AppTheme);

        setContentView(R.layout.activity_close_road_test);

        // initViews creates dataSource, so it has to run before the database lookup below.
        initViews();

        ArrayList<RepairOrder> tempList = dataSource.getRoDetails(RepairOrderSession.getInstance().getSettings().getCurrentRoNumber());

        // Only the first row returned is used for both statuses and both employee ids.
        if (tempList != null && tempList.size() > 0) {
            // Comparison ignores case: a stored "C" or "c" gives "Completed", and any other value,
            // including an empty one, gives "Not Completed".
            if (tempList.get(0).getPreRoadTestStatus().equalsIgnoreCase("C"))
                preStatus = "Completed";
            else
                preStatus = "Not Completed";

            if (tempList.get(0).getPostRoadTestStatus().equalsIgnoreCase("C"))
                postStatus = "Completed";
            else
                postStatus = "Not Completed";

            // The pager is built only inside the request callbacks, so the tabs appear once the
            // lookup answers or fails.
            loadOfficerDetails(tempList.get(0).getPreRoadTestEmpId(), tempList.get(0).getPostRoadTestEmpId());

        } else {
            // With no stored row there are no ids to look up, so both tabs are built at once with
            // empty status and name.
            setupPagerAdapter(viewPager, "", "", "", "");
            tabLayout.setupWithViewPager(viewPager);
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initViews() {


        tabLayout = findViewById(R.id.tabRoadTest);
        viewPager = findViewById(R.id.viewpager);
        backImage = findViewById(R.id.back_image);
        saveNext = findViewById(R.id.save_next);

        dataSource = new RoCloseDatabase(this);

        saveNext.setVisibility(View.GONE);
    }

    private void loadOfficerDetails(String preEmpID, String postEmpID) {

        // QC details service called to get the officer names for the given employee ids
        AsyncHttpClient mDetailsClient = new AsyncHttpClient();
        // The body carries only the parent group and location code; officer names are picked out
        // on the client by matching employee ids against the returned list.
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            jsonParams.put("locatnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());

            requestBody = new StringEntity(jsonParams.toString());

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        mDetailsClient.setTimeout(ApiConfig.connectTimeout);

        mDetailsClient.addHeader("Content-Type", "application/json");
        mDetailsClient.addHeader("client_skey", ApiConfig.subscriptionKey);
        mDetailsClient.addHeader("client_id", ApiConfig.roSourceCode);
        mDetailsClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getApimKey(true));
        // The entity's own content type is set to JSON, alongside the client-level header.
        requestBody.setContentType(new BasicHeader("Content-Type", "application/json"));

        mDetailsClient.post(this, ApiConfig.getQcDetailsUrl, requestBody, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                /*for Loader*/
                hideLoader();

                try {
                    // Only this message code is handled as success; any other code shows the
                    // service's Message text in a dialog, and on that path the pager is not set
                    // up.
                    if (response.getString("messageCode").equalsIgnoreCase("25")) {

                        JSONArray jsonArray = response.getJSONArray("qcDetails");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            ContactInfo m;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Only entries with one of these two designation codes are
                                // considered for either officer name.
                                if (jsonArray.getJSONObject(i).getString("desigCode").equalsIgnoreCase("29") ||
                                        jsonArray.getJSONObject(i).getString("desigCode").equalsIgnoreCase("406")) {
                                    m = new ContactInfo();
                                    m.setDesignationDesc(jsonArray.getJSONObject(i).getString("desigDesc"));
                                    m.setDesignationCode(jsonArray.getJSONObject(i).getString("desigCode"));
                                    m.setEmpId(jsonArray.getJSONObject(i).getString("empId"));
                                    m.setMileId(jsonArray.getJSONObject(i).getString("mileId"));
                                    m.setName(jsonArray.getJSONObject(i).getString("name"));
                                    m.setSrNo(jsonArray.getJSONObject(i).getString("srNo"));

                                    // An empty stored id skips matching and leaves the name empty.
                                    // The loop does not stop at a match, so a later entry with the
                                    // same id overwrites the earlier name: with entries "E1" then
                                    // "e1" and a stored "E1", both match and the second entry's
                                    // name is kept.
                                    if (!preEmpID.equalsIgnoreCase(""))
                                        if (jsonArray.getJSONObject(i).getString("empId").equalsIgnoreCase(preEmpID)) {
                                            preOfficerName = jsonArray.getJSONObject(i).getString("name");
                                        }

                                    if (!postEmpID.equalsIgnoreCase(""))
                                        if (jsonArray.getJSONObject(i).getString("empId").equalsIgnoreCase(postEmpID)) {
                                            postOfficerName = jsonArray.getJSONObject(i).getString("name");
                                        }
                                }
                            }
                        }

                        //Call UI Method
                        setupPagerAdapter(viewPager, preStatus, preOfficerName, postStatus, postOfficerName);
                        // Binding after setAdapter lets the tab layout read its tab titles from
                        // the adapter's getPageTitle.
                        tabLayout.setupWithViewPager(viewPager);
                    }
                    else {
                        showOkDialog(response.getString("Message"));
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }

            }

            // All three failure overloads do the same thing: the tabs are still built, using the
            // statuses read from the database and whatever names are set, which are empty by
            // default.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                /*for Loader*/
                hideLoader();
                setupPagerAdapter(viewPager, preStatus, preOfficerName, postStatus, postOfficerName);
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                /*for Loader*/
                hideLoader();
                setupPagerAdapter(viewPager, preStatus, preOfficerName, postStatus, postOfficerName);
                tabLayout.setupWithViewPager(viewPager);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                /*for Loader*/
                hideLoader();
                setupPagerAdapter(viewPager, preStatus, preOfficerName, postStatus, postOfficerName);
                tabLayout.setupWithViewPager(viewPager);
            }
        });
    }

    /**
     * Each call replaces the pager's adapter with a new one holding the given strings.
     */
    private void setupPagerAdapter(ViewPager pager, String prestatus, String presfoName, String postStatus, String postSfoName) {
        pager.setAdapter(new RoadTestPagerAdapter(getSupportFragmentManager(), prestatus, presfoName, postStatus, postSfoName));
    }

    /**
     * Serves two fixed pages. Position 0 gets the pre-road-test status and officer name, and every
     * other position gets the post-road-test pair. The titles list is indexed by the same
     * position.
     */
    class RoadTestPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<String> titles = new ArrayList<>();
        private final String preFirstArg;
        private final String preSecondArg;
        private final String postFirstArg;
        private final String postSecondArg;

        public RoadTestPagerAdapter(FragmentManager fm, String preString, String preSecondArg, String postString, String postSecondArg) {
            super(fm);
            this.preFirstArg = preString;
            this.preSecondArg = preSecondArg;
            this.postFirstArg = postString;
            this.postSecondArg = postSecondArg;

            // The order of these titles matters: index 0 titles the pre-road-test page returned by
            // getItem(0), and index 1 titles the post page.
            titles.add("Pre-Road Test");
            titles.add("Q Gate 2");

        }

        @Override
        public int getCount() {
            // This must not exceed the two entries in titles, because getPageTitle indexes that
            // list directly.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0)
                return EvleDexPreRoadTestFragment.newInstance(preFirstArg, preSecondArg);
            else
                return EvleDexPostRoadTestFragment.newInstance(postFirstArg, postSecondArg);
        }
    }
}
