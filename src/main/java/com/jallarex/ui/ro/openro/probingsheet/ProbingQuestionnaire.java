/*
 * Activity that gathers probing-sheet ids from the verbatims stored locally for the session's
 * chassis number. It posts them with type "PC" to the questionnaire-category endpoint and shows
 * the returned categories in a two-column grid. onCreate applies the theme, calls initViews, then
 * checks connectivity. The request is sent only when online; otherwise a snackbar is shown and the
 * grid stays empty. The back area finishes the activity, and the drivability area opens
 * DrivabilityComplain.
 */
package com.jallarex.ui.ro.openro.probingsheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProbQuestionCatAdapter;

import app.booking.QuestionCategory;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import app.util.ApiConfig;
import app.util.NetworkChecker;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.DrivabilityComplain;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import session.RepairOrderSession;

public class ProbingQuestionnaire extends BaseActivity {

    private Toolbar toolbar;
    private LinearLayout drivabilityLayout;
    private LinearLayout backLayout;
    private TextView saveNextView;
    private RecyclerView questionsRecycler;
    private GridLayoutManager gridLayoutManager;
    private ProbQuestionCatAdapter questionAdapter;
    private ArrayList<QuestionCategory> categories = null;
    private View bottomLayout;

    private Boolean isConnected = false;
    private NetworkChecker networkChecker;
    private ConstraintLayout rootLayout;
    private PaperLessRoDatabase probingSheetStore;
    private StringEntity requestBody;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the blur-behind window flag before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // A theme value of "1" selects the dark theme. setTheme comes before setContentView so
        // that the layout is inflated with the chosen style.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeValue().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_probing_questionnaire);

        // Must run before the connectivity check, because networkChecker is created inside
        // initViews.
        initViews();

        isConnected = networkChecker.isNetworkAvailable();

        if (isConnected){
            loadQuestionnaire();

        } else {
            showNoInternetSnackbar();
        }

        // The submit button is hidden on this screen, although its text is still set.
        saveNextView.setVisibility(View.GONE);
        saveNextView.setText("SUBMIT");
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        drivabilityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ProbingQuestionnaire.this,DrivabilityComplain.class);
                startActivity(intent1);
            }
        });
    }

    private void initViews() {
        drivabilityLayout = findViewById(R.id.drivability_layout);
        backLayout = findViewById(R.id.back_image);
        saveNextView = findViewById(R.id.save_next);
        questionsRecycler = findViewById(R.id.rvProbQues);
        toolbar = findViewById(R.id.toolbarQuestionary);
        bottomLayout = findViewById(R.id.bottomQuestionary);

        // Two columns, so categories are laid out in pairs per row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        questionsRecycler.setLayoutManager(gridLayoutManager);
        // Filled later in onSuccess, which clears it before refilling so a repeated load does not
        // duplicate categories.
        categories = new ArrayList<>();

        rootLayout = findViewById(R.id.consProbingQuestionare);
        networkChecker = new NetworkChecker(this);
        probingSheetStore = new PaperLessRoDatabase(this);
    }

    public void loadQuestionnaire() {
        AsyncHttpClient client = new AsyncHttpClient();

        //probing sheet id from local verbatim
        JSONArray mainArray = new JSONArray();

        // Only verbatims stored under the current chassis number contribute ids.
        List<VerbatimModel> models = probingSheetStore.loadVerbatims(RepairOrderSession.getInstance().getSettings().getChassisNo());
        for (VerbatimModel model : models) {
            // Duplicates are detected by looking for the quoted id in the serialised array, so
            // "1" is still added when "12" is already present.
            if (!mainArray.toString().contains("\"" + model.getProbingSheetId() + "\"") &&
                    !model.getProbingSheetId().equalsIgnoreCase("")) {
                ErrorLogger.log("probing sheet id : " + model.getProbingSheetId());
                // A comma-separated id is split into separate entries, while the duplicate check
                // looks at the whole string. For example, "3,7" gives ["3","7"], and a later "7"
                // is skipped, but a second "3,7" is added again, giving four entries.
                if (model.getProbingSheetId().contains(",")) {
                    String[] arr;
                    arr = model.getProbingSheetId().split(",");
                    for (String s : arr)
                        mainArray.put(s);
                } else
                    mainArray.put(model.getProbingSheetId());
            }

        }

        try {
            // The body sent is {"categoryIds":[...],"type":"PC"}; with no stored ids the array is
            // simply empty.
            JSONObject object = new JSONObject();
            object.put("categoryIds", mainArray);
            object.put("type", "PC");
            requestBody = new StringEntity(object.toString());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // Timeout and the Authorization header come from ApiConfig; the subscription-key header
        // value comes from the session.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        // Posts the body as application/json; the handler below receives the outcome, and each
        // completion path calls hideLoader.
        client.post(this, ApiConfig.getQuestionnaireCategoryUrl, requestBody, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Called when the request starts, before any response arrives.
                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    // getJSONArray throws if "Data" is absent; the catch only logs it, so the grid
                    // keeps whatever it showed before.
                    JSONArray jsonArray = response.getJSONArray("Data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        questionsRecycler.setVisibility(View.VISIBLE);
                        if (categories.size() > 0)
                            categories.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            QuestionCategory category = new QuestionCategory();
                            // QCategoryId must be an integer, and the icon is read from the key
                            // QCateogoryIcon as spelled.
                            category.setCategoryId(jsonArray.getJSONObject(i).getInt("QCategoryId"));
                            category.setCategoryName(jsonArray.getJSONObject(i).getString("QCategoryName"));
                            category.setCategoryIcon(jsonArray.getJSONObject(i).getString("QCateogoryIcon"));
                            categories.add(category);
                        }

                        questionAdapter = new ProbQuestionCatAdapter(ProbingQuestionnaire.this, categories);
                        questionsRecycler.setAdapter(questionAdapter);
                    } else {
                        // An empty Data array hides the grid instead of showing an empty one.
                        questionsRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader();
            }
        });
    }

}
