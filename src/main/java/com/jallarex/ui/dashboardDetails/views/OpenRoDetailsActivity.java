/*
 * Shows one repair order's details under a titled toolbar, with a blurred window behind and a
 * theme taken from the session setting. onCreate reads the order id from the launching intent.
 * When the base class reports a WYH_SUCCESS action, it restarts MainActivity in a fresh task.
 */
package com.jallarex.ui.dashboardDetails.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.ui.home.MainActivity;

import logging.ErrorLogger;
import session.RepairOrderSession;

public class OpenRoDetailsActivity extends BaseActivity {


    private ImageView backImage;
    private TextView titleText;
    private LinearLayout llOpenRo;
    private View toolbar;
    private String roId = "";

    private void bindViews(){
        backImage = findViewById(R.id.back_image_top);
        titleText = findViewById(R.id.title_text);
        llOpenRo = findViewById(R.id.llOpenRo);
        toolbar = findViewById(R.id.toolbarOpenRo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // The theme is chosen before setContentView so the layout is inflated with it; a flag of
        // "1" picks the dark theme.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeFlag().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_open_ro_details);
        try {
            // With no extras the exception is caught and roId stays empty; extras without RO_ID
            // set it to null.
            roId = getIntent().getExtras().getString("RO_ID");
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        bindViews();
        titleText.setText("RO Details");

    }

    @Override
    public void onPrimaryAction(String tag) {
        super.onPrimaryAction(tag);
        if (tag.equalsIgnoreCase("WYH_SUCCESS")){
            Intent intent = new Intent(OpenRoDetailsActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }
}
