/*
 * Shows the part images and optional images recorded as damage for one repair order, found by the
 * intent extras "DMSROId" and "ChassisNo". Each onResume that finds a network and both ids
 * non-empty sends an authorized GET through fetchDamageData. The response handler fills a
 * ViewPager with part images and a three-column grid with optional images, and shows an
 * empty-state text for either list that comes back empty. The next and previous text views step
 * through the pager, and PagerArrows refreshes them whenever the page changes. A successful
 * response replaces the step listeners with ones bound to that response's image list, and the
 * progress dialog opened at request start is closed after success handling or after any failure.
 */
package com.jallarex.ui.ro.zennonex.damagemarking;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import com.jallarex.R;

import app.zennonex.adapters.DamageMarkPagerAdapter;
import app.zennonex.adapters.DamageMarkingAdapter;
import app.util.ApiConfig;
import app.util.AppUtils;
import app.util.NetworkChecker;
import app.util.ProgressDialogHelper;
import app.viewpager.PagerArrows;
import session.RepairOrderSession;

import cz.msebera.android.httpclient.Header;

import logging.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZennoNexDamageMarking extends AppCompatActivity {
    /**
     * Both ids start empty and are then overwritten from the intent in initViews; onResume sends
     * no request unless both are non-empty.
     */
    private String dmsRoId = "", chassisNo = "";

    private TextView nextButton, previousButton, noPartImagesText, noOptionalImagesText;
    private ViewPager partsPager;
    private LinearLayout backLayout;
    private RecyclerView optionalImagesList;
    private NetworkChecker networkChecker;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        // The theme is set before setContentView so the inflated layout uses it; a dark-theme flag
        // of "1", in any letter case, selects the dark style.
        setTheme(RepairOrderSession.getInstance().getSettings().getDarkThemeFlag().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);

        setContentView(R.layout.activity_edit_damage_marking);
        initViews();
        setClickListeners();
    }


    private void initViews() {
        dmsRoId = getIntent().getStringExtra("DMSROId");
        chassisNo = getIntent().getStringExtra("ChassisNo");
        networkChecker = new NetworkChecker(ZennoNexDamageMarking.this);
        backLayout = findViewById(R.id.back_image);
        TextView headerText = findViewById(R.id.save_next);
        headerText.setVisibility(View.GONE);

        partsPager = findViewById(R.id.vpParts);
        optionalImagesList = findViewById(R.id.rvOptionalImages);
        nextButton = findViewById(R.id.tvNext);
        previousButton = findViewById(R.id.tvPrevious);
        noPartImagesText = findViewById(R.id.tvNoPartImages);
        noOptionalImagesText = findViewById(R.id.tvNoOptionalImages);
        context = this;

        // Optional images are laid out three per row.
        optionalImagesList.setLayoutManager(new GridLayoutManager(this, 3));
        // Only page selection is handled, so the arrows are refreshed after swipes as well as
        // after button taps.
        partsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                PagerArrows.updateArrows(partsPager, nextButton, previousButton);
            }
        });
    }

    /**
     * These listeners stay in place until a successful response with part images replaces the next
     * and previous handlers with versions bound to that response's image list.
     */
    private void setClickListeners() {
        backLayout.setOnClickListener(v -> onBackClicked(v));
        nextButton.setOnClickListener(v -> onNextClicked(v));
        previousButton.setOnClickListener(v -> onPreviousClicked(v));
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onNextClicked(View v) {
        // This bound uses the adapter's page count: with 4 pages and the pager at index 3, 3 + 1 <
        // 4 is false, so a toast is shown and the pager does not move.
        if (partsPager.getCurrentItem() + 1 < partsPager.getAdapter().getCount())
            partsPager.setCurrentItem(partsPager.getCurrentItem() + 1, true);
        else
            Toast.makeText(ZennoNexDamageMarking.this, "No more Images", Toast.LENGTH_SHORT).show();
    }

    private void onPreviousClicked(View v) {
        // At index 0 there is no earlier page, so the toast is shown instead.
        if (partsPager.getCurrentItem() > 0)
            partsPager.setCurrentItem(partsPager.getCurrentItem() - 1, true);
        else
            Toast.makeText(ZennoNexDamageMarking.this, "No more Images", Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        ProgressDialogHelper.showProgressSafe(ZennoNexDamageMarking.this, ZennoNexDamageMarking.this.getClass().getName());
    }

    public void hideProgress() {
        ProgressDialogHelper.dismissProgress();
    }

    /**
     * Each call builds a new client with the configured timeout and two headers, and appends the
     * ids to a base URL that already holds a query string, which is why the first added parameter
     * starts with "&".
     */
    public void fetchDamageData() {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.setTimeout(ApiConfig.readTimeout);
        asyncHttpClient.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        asyncHttpClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        asyncHttpClient.get(ZennoNexDamageMarking.this, ApiConfig.roEditDamageMarkingUrl + "&DMSROId=" + dmsRoId + "&ChassisNo=" + chassisNo, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // The dialog opened here is closed at the end of onSuccess or in whichever failure
                // overload runs.
                showProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ErrorLogger.log("popopo  " + response);
                try {
                    // Only the message code "ACT01", in any letter case, counts as success; any
                    // other code shows a toast and leaves the views unchanged, and a missing key
                    // throws into the catch below.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        JSONObject dataObj = response.getJSONObject("Data");
                        JSONArray partsArray = dataObj.getJSONArray("Parts");
                        // getJSONArray throws when a key is absent, so both "Parts" and
                        // "optionalImages" must be present, or the catch below skips every view
                        // update.
                        JSONArray optionalImageArr= dataObj.getJSONArray("optionalImages");

                        ErrorLogger.log("iiiiii Model Res " + response);

                        // An empty parts array hides the pager and both arrows and shows the
                        // no-part-images text.
                        if (partsArray != null && partsArray.length()>0) {
                            partsPager.setVisibility(View.VISIBLE);
                            noPartImagesText.setVisibility(View.GONE);
                            nextButton.setVisibility(View.VISIBLE);
                            previousButton.setVisibility(View.VISIBLE);

                            ArrayList<String> partImages = new ArrayList<>();
                            // Each element must be an object with a "PartImage" string; one bad
                            // element throws and stops the rest of the update, including the
                            // optional images.
                            for (int i = 0; i < partsArray.length(); i++) {
                                JSONObject partObj = partsArray.getJSONObject(i);
                                partImages.add(partObj.getString("PartImage"));
                            }



                            DamageMarkPagerAdapter damageMarkPagerAdapter = new DamageMarkPagerAdapter(ZennoNexDamageMarking.this, partImages);
                            partsPager.setAdapter(damageMarkPagerAdapter);

                            // Setting an adapter does not call onPageSelected for the first page,
                            // so the arrows are refreshed here directly.
                            PagerArrows.updateArrows(partsPager, nextButton, previousButton);
                            // The new next handler compares against the size of this list, and
                            // both lambdas keep this response's data until a later fetch replaces
                            // them.
                            nextButton.setOnClickListener(v -> onNextImage(partImages, v));
                            previousButton.setOnClickListener(v -> onPreviousImage(v));


                        } else {
                            partsPager.setVisibility(View.GONE);
                            noPartImagesText.setVisibility(View.VISIBLE);
                            nextButton.setVisibility(View.GONE);
                            previousButton.setVisibility(View.GONE);
                        }

                        // The optional-image grid is filled whatever the parts outcome, as long as
                        // parsing reached this point.
                        if (optionalImageArr != null && optionalImageArr.length() > 0) {
                            optionalImagesList.setVisibility(View.VISIBLE);
                            noOptionalImagesText.setVisibility(View.GONE);

                            ArrayList<String> optionalImages = new ArrayList<>();
                            for (int i = 0; i < optionalImageArr.length(); i++) {
                                JSONObject partObj = optionalImageArr.getJSONObject(i);
                                optionalImages.add(partObj.getString("Imageoptional"));
                            }
                            DamageMarkingAdapter damageMarkingAdapter = new DamageMarkingAdapter(ZennoNexDamageMarking.this, optionalImages);
                            optionalImagesList.setAdapter(damageMarkingAdapter);

                            // The position from the adapter indexes the same optionalImages list
                            // that the adapter was built from.
                            damageMarkingAdapter.setListener(position -> {
                                onOptionalImageClick(optionalImages, position);
                            });
                        } else {
                            optionalImagesList.setVisibility(View.GONE);
                            noOptionalImagesText.setVisibility(View.VISIBLE);
                        }

                    } else {
                        Toast.makeText(ZennoNexDamageMarking.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
                // hideProgress runs after the try/catch, so the dialog also closes when parsing
                // throws.
                hideProgress();
            }

            private void onOptionalImageClick(ArrayList<String> optionalImages, int position) {
                // The stored value is appended to the blob store base URL to form the full image
                // address for the preview.
                AppUtils.showImagePreview(context, null, ApiConfig.blobStoreBaseUrl + optionalImages.get(position));
            }

            private void onPreviousImage(View v) {
                if (partsPager.getCurrentItem() > 0)
                    partsPager.setCurrentItem(partsPager.getCurrentItem() - 1, true);
                else
                    Toast.makeText(ZennoNexDamageMarking.this, "No more Images", Toast.LENGTH_SHORT).show();
            }

            private void onNextImage(ArrayList<String> partImages, View v) {
                // For example, with 3 images and the pager at index 2, 2 + 1 < 3 is false, so the
                // toast is shown.
                if (partsPager.getCurrentItem() + 1 < partImages.size())
                    partsPager.setCurrentItem(partsPager.getCurrentItem() + 1, true);
                else
                    Toast.makeText(ZennoNexDamageMarking.this, "No more Images", Toast.LENGTH_SHORT).show();
            }

            // The three onFailure overloads cover JSON-array, plain-string and JSON-object error
            // bodies, and each one closes the progress dialog.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
                ErrorLogger.log("popopo err " + errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideProgress();
                ErrorLogger.log("popopo err " + responseString);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
                ErrorLogger.log("popopo err " + errorResponse);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (networkChecker.isNetworkAvailable()) {
            if(!dmsRoId.isEmpty()&&!chassisNo.isEmpty())
                fetchDamageData();
            else
                Toast.makeText(ZennoNexDamageMarking.this, "Something went wrong", Toast.LENGTH_SHORT).show();

        } else
            showNoInternetSnackbar();
    }

    private void showNoInternetSnackbar() {
        // The snackbar is anchored to the consDamage view, and its message text is then set to
        // white and bold.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.consDamage), this.getResources().getString(R.string.internet_connection), Snackbar.LENGTH_LONG);
        TextView mainTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        mainTextView.setTextColor(Color.WHITE);
        mainTextView.setTypeface(mainTextView.getTypeface(), Typeface.BOLD);
        snackbar.show();

    }
}
