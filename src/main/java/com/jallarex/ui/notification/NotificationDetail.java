/*
 * Lists the user's notifications in a paged RecyclerView whose adapter is given one shared
 * ArrayList. onResume resets to page 1 and calls loadNotifications as a refresh, which empties the
 * list and shows shimmer rows. Scrolling down to the end raises pageNumber and loads the next page
 * as an append with a progress bar. Each request is an AsyncHttpClient GET whose callbacks set and
 * clear the shared isLoading flag, fill the list from the response's Data array, or pass failures
 * to handleError. handleError rolls back the page number and shows either the session-expired
 * dialog or the retry panel, whose button reloads from page 1.
 */
package com.jallarex.ui.notification;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.base.SessionViewModel;

import cz.msebera.android.httpclient.Header;

import app.binding.ActivityNotificationDetailBinding;
import app.booking.InboxMessage;
import app.list.NotificationAdapter;
import app.util.ApiConfig;
import logging.ErrorLogger;
import app.util.NetworkChecker;
import session.AppSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationDetail extends BaseActivity implements View.OnClickListener{
    ActivityNotificationDetailBinding binding;
    private NotificationAdapter adapter;
    ArrayList<InboxMessage> notifications;
    public  SessionViewModel viewModel7;
    private NetworkChecker sessionHelper;
    private Boolean sessionFlag=false;
    private LinearLayoutManager layoutManager;
    /**
     * True from a request's onStart until its onSuccess or showError; the scroll listener checks
     * it so scrolling does not start another page request while one is in flight.
     */
    boolean isLoading = false;
    /**
     * Page number sent as PageNumber, starting at 1; it is raised before each append request and
     * lowered again by handleError if that request fails.
     */
    private int pageNumber = 1;
    /**
     * Total count reported in TC by the last successful ACT01 response; it is compared with the
     * list size to tell the user that no newer items exist.
     */
    private int totalCount = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        // set theme
        String themeStatus = AppSession.getInstance().getSettings().getThemeSetting();
        final int themeId = themeStatus.equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme;
        setTheme(themeId);

        binding = ActivityNotificationDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Used only by handleError, to show the session-expired dialog on an unauthorized
        // response.
        viewModel7 = new ViewModelProvider(NotificationDetail.this).get(SessionViewModel.class);
        sessionHelper=new NetworkChecker(this);
        // Network availability is read here. The scroll listener reads it again before each
        // page request.
        sessionFlag=sessionHelper.isNetworkAvailable();

        // Created here and reused by the scroll listener, which reads the child count and first
        // visible position from it.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        setupViews();
    }

    private void setupViews() {

        binding.toolbarView.searchImage.setVisibility(View.GONE);
        binding.toolbarView.filterImage.setVisibility(View.GONE);
        binding.toolbarView.notificationLayout.contentLayout.setVisibility(View.GONE);
        binding.toolbarView.logoImage.setVisibility(View.GONE);
        binding.toolbarView.backLayout.setVisibility(View.VISIBLE);
        binding.toolbarView.titleText.setText("Notifications");
        binding.toolbarView.titleText.setVisibility(View.VISIBLE);
        binding.layoutRetry.btnRetry.setOnClickListener(this);

        // The same list instance is passed to the adapter and later changed in place by clear and
        // addAll, each followed by notifyDataSetChanged.
        notifications = new ArrayList<>();
        adapter = new NotificationAdapter(this, notifications);

        binding.notificationList.setLayoutManager(layoutManager);
        binding.notificationList.setAdapter(adapter);

        AppCompatImageView imgBack = findViewById(R.id.imgHome);
        imgBack.setImageDrawable(getDrawable(R.drawable.ic_arrow_full_left));
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(this);

        // load the next page once the list is scrolled to its end
        binding.notificationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, with positive dy, can trigger a page load; upward scrolls
                // and passes with dy of zero return at once.
                if(dy <= 0) return;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.findFirstVisibleItemPosition();
                int firstVisibleItemPosition = adapter.getItemCount();

                // Loads more when the child count plus the first visible position reaches the
                // adapter's item count. For example, 10 rows on screen starting at position 40
                // with 50 items gives 10 + 40 = 50 >= 50, so the next page is requested.
                if (!isLoading && (visibleItemCount + totalItemCount) >= firstVisibleItemPosition) {
                    sessionFlag=sessionHelper.isNetworkAvailable();
                    if(sessionFlag){
                        // The page number is raised before the request; if the request fails,
                        // handleError lowers it so the next scroll asks for the same page again.
                        pageNumber++;
                        loadNotifications(false);
                    }else{
                        showNoInternetSnackbar();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from the first page and drops any pages that were
        // appended earlier.
        pageNumber = 1;
        loadNotifications(true);
    }

    public void loadNotifications(final boolean refresh){
        AsyncHttpClient httpClient=new AsyncHttpClient();
        // Both headers are added to every request; the bearer value comes from getRemoteAppName.
        httpClient.addHeader("Ocp-Apim-Subscription-Key",AppSession.getInstance().getBlankValue(false));
        httpClient.addHeader("Authorization", "Bearer "+getRemoteAppName());
        // The query text is joined to the base URL as it is, with no encoding of the user id.
        String url=ApiConfig.getNotificationsUrl+"UserId="+ AppSession.getInstance().getSettings().getUserId()
                +"&PageNumber="+ pageNumber;
        // Any retry panel left by an earlier failure is hidden before the new request starts.
        binding.layoutRetry.container.setVisibility(View.GONE);
        if (refresh){
            binding.notificationList.setVisibility(View.VISIBLE);
            binding.noDataText.setVisibility(View.GONE);
            // The list is emptied before the request so the refresh starts from an empty list
            // while the shimmer shows.
            if (!notifications.isEmpty()){
                notifications.clear();
                adapter.notifyDataSetChanged();
            }
        }
        httpClient.get(this,url,new JsonHttpResponseHandler(){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                handleError(statusCode, refresh);
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONArray jsonArray) {
                super.onFailure(i, headers, throwable, jsonArray);
                handleError(i, refresh);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                handleError(statusCode,refresh);
            }



            @Override
            public void onStart() {
                super.onStart();
                // Marks a request in flight; the scroll listener will not start another page until
                // onSuccess or showError clears this flag.
                isLoading = true;
                if (refresh){
                    setRefreshing(true);
                }else {
                    setProgressVisible(true);
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // Stops whichever indicator onStart turned on for this kind of load.
                if (refresh){
                    setRefreshing(false);
                }else {
                    setProgressVisible(false);
                }
                isLoading = false;

                try {
                    // Only a MessageCode of ACT01 is treated as data; any other code shows the
                    // empty-state text and leaves the list unchanged.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")){
                        totalCount = response.getInt("TC");
                        JSONArray array = response.getJSONArray("Data");

                        List<InboxMessage> inboxMessageList = new Gson()
                                .fromJson(array.toString(),new TypeToken<List<InboxMessage>>(){}.getType());
                        // With TC above zero the list stays visible. On an append where the list
                        // already holds TC or more items, a toast says nothing new arrived, but
                        // the parsed page is still appended below.
                        if (totalCount>0){
                            binding.notificationList.setVisibility(View.VISIBLE);
                            binding.noDataText.setVisibility(View.GONE);
                            if (notifications.size()>=totalCount && !refresh){
                                showToast(getResources().getString(R.string.no_new_notification_message));
                            }

                        }else {
                            binding.notificationList.setVisibility(View.GONE);
                            binding.noDataText.setVisibility(View.VISIBLE);
                        }

                        // The list is cleared again here so that items added after the clear in
                        // loadNotifications, for example by an earlier overlapping response, are
                        // replaced and not kept.
                        if (refresh && !notifications.isEmpty()){
                            notifications.clear();
                        }
                        notifications.addAll(inboxMessageList);
                        adapter.notifyDataSetChanged();
                    }else {
                        binding.notificationList.setVisibility(View.GONE);
                        binding.noDataText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                    handleError(statusCode, refresh);
                }

            }

        });
    }

    /**
     * Shared by all three onFailure overloads and by the parse catch. On an append it lowers
     * pageNumber so the failed page is requested again: a failing page 3 leaves pageNumber at 2,
     * and the next scroll asks for page 3 again. An unauthorizedCode status shows the
     * session-expired dialog instead of the retry panel.
     */
    void handleError(int i, boolean refresh){

        if (!refresh){
            pageNumber--;
        }
        if (i==ApiConfig.unauthorizedCode){
            viewModel7.showSessionExpiredDialog(this);
        }else {
            showError(refresh,true);
        }
    }
    /**
     * Stops the indicator that the request turned on, shows or hides the retry panel, and clears
     * isLoading so scrolling can start a new request.
     */
    void showError(boolean refresh, boolean visible){
        if (refresh){
            setRefreshing(false);
        }else {
            setProgressVisible(false);
        }

        View view = binding.layoutRetry.container;
        if (visible){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
        isLoading = false;
    }

    void setProgressVisible(boolean visible){
        View view = binding.progressBar;
        // INVISIBLE is used instead of GONE, so the bar keeps its space in the layout.
        if (visible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.INVISIBLE);
    }

    void setRefreshing(boolean value){
        if (adapter!=null){
            // Refresh loads are shown as shimmer rows inside the adapter instead of the progress
            // bar; notifyDataSetChanged redraws the rows in the new state.
            adapter.setShimmerEnabled(value);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view){
        if (view.getId()== R.id.imgHome){
            finish();
        }else if (view.getId() == R.id.btn_retry){
            // Retry always runs as a refresh from page 1, so the list is replaced, not appended.
            pageNumber = 1;
            loadNotifications(true);
        }

    }
}
