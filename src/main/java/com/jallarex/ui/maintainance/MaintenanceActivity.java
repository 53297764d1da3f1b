/*
 * Shows a maintenance screen: it blurs whatever lies behind the window, applies the dark or light
 * theme from the stored theme setting, then inflates the maintenance layout and picks the
 * illustration that matches that theme.
 */
package com.jallarex.ui.maintainance;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import session.AppSession;

public class MaintenanceActivity extends BaseActivity {
    private AppCompatImageView serviceGenieImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        // set theme
        String themeStatus = AppSession.getInstance().getSettings().getThemeSetting();
        // A stored setting of "1", in any letter case, selects the dark theme; every other value
        // selects the light theme.
        final int themeId = themeStatus.equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme;
        // The theme is applied before setContentView so the inflated layout uses that theme's
        // attributes.
        setTheme(themeId);

        setContentView(R.layout.layout_maintenance);

        serviceGenieImage = findViewById(R.id.imgServiceGenie);

        // The image is chosen from the theme id resolved above, so it always matches the applied
        // theme.
        if(themeId == R.style.AppThemeDark){
            serviceGenieImage.setImageDrawable(this.getDrawable(R.drawable.service_genie_dark_theme));
        }else{
            serviceGenieImage.setImageDrawable(this.getDrawable(R.drawable.service_genie_light_theme));
        }

    }
}
