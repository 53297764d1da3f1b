/*
 * Shows the service line chart fullscreen, themed from the session's dark-mode setting. Tapping
 * the chart opens GraphDialog, and the fullscreen button closes the screen.
 */
package com.jallarex.ui.ro.openro.service360.activity;

import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.ui.ro.openro.service360.dialog.GraphDialog;

import app.binding.ActivityGraphBinding;
import session.RepairOrderSession;
import app.util.AppUtils;

public class GraphActivity extends BaseActivity {
    private ActivityGraphBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the dark mode setting is on, use the dark theme
        if (RepairOrderSession.getInstance().getSettings().getDarkModeSetting().equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeDark);
        } else {
            // Else use the light theme
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        binding = ActivityGraphBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Find the LineChart from the layout
        LineChart chart = binding.lineChart;
        // Chart setup runs only when the layout yields a LineChart.
        if (chart != null) {
            AppUtils.setupLineChart(chart, this);
        }
        // The same fullscreen control that opened this screen now finishes it, returning to the
        // caller.
        binding.btFullscreenAction.setOnClickListener(this::onCloseClick);
        // The dialog is added through the support fragment manager under the tag "GraphDialog".
        binding.lineChart.setOnClickListener(v -> new GraphDialog().show(getSupportFragmentManager(), "GraphDialog"));
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
