/*
 * Shows the signed-in staff member's profile from the AppSession settings as a header plus a
 * RecyclerView of label/value rows. The role id picks one of two layouts. Hostess and security
 * guard roles get a read-only profile with dashes for missing values. Other roles get raw values,
 * a close button, a logout entry and a dark/light theme picker. Picking a theme stores it,
 * switches the app's night mode and recreates the activity, whose onCreate then reads the new
 * setting.
 */
package com.jallarex.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import app.core.StaffRole;
import app.binding.SaProfileBinding;
import profilelist.ProfileAdapter;
import profilemodel.ProfileItem;
import session.AppSession;

import java.util.ArrayList;

public class SAProfileActivity extends BaseActivity {
    /**
     * Maps null or empty text to "-", so the rows in the receptionist layout never show a blank
     * value.
     */
    private String valueOrDash(String value) {
        return value == null || value.isEmpty() ? "-" : value;
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onActionClicked(View view) {
        showLogoutDialog();
    }

    /**
     * Writes "1" for dark and "0" for light, the same values onCreate reads. recreate() then
     * rebuilds the activity so setTheme runs again with the new choice.
     */
    private void onThemeChanged(RadioGroup group, int checkedId) {
        boolean isDark = checkedId == R.id.radio_dark;
        AppSession.getInstance().getSettings().setThemeSetting(isDark ? "1" : "0");
        AppSession.getInstance().setDarkTheme(isDark);
        AppCompatDelegate.setDefaultNightMode(isDark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        // set theme
        String themeStatus = AppSession.getInstance().getSettings().getThemeSetting();
        // This one flag drives the theme style, the switch state and the checked radio button.
        final boolean flag = themeStatus.equalsIgnoreCase("1");
        final int themeId = flag ? R.style.AppThemeDark : R.style.AppTheme;
        setTheme(themeId);

        SaProfileBinding binding = SaProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Integer.parseInt throws NumberFormatException if the stored role id is not numeric. The
        // role counts as a receptionist when its id is in the id set of either HOSTESS or
        // SECURITY_GUARD.
        boolean isReceptionist = StaffRole.HOSTESS.getIds().contains(Integer.parseInt(AppSession.getInstance().getSettings().getRoleId()))
                || StaffRole.SECURITY_GUARD.getIds().contains(Integer.parseInt(AppSession.getInstance().getSettings().getRoleId()));

        binding.toolbarSaProfile.backImageTop.setOnClickListener(this::onBackClicked);

        ArrayList<ProfileItem> profileItems = new ArrayList<>();
        // Name and email are first set with the dash fallback; the non-receptionist branch
        // overwrites both with the raw values.
        binding.tvProfileName.setText(valueOrDash(AppSession.getInstance().getSettings().getName()));
        binding.tvProfileEmail.setText(valueOrDash(AppSession.getInstance().getSettings().getEmail()));
        if (isReceptionist) {
            binding.toolbarSaProfile.titleText.setText("Profile");
            profileItems.add(new ProfileItem("Mile ID", valueOrDash(AppSession.getInstance().getSettings().getEmployeeCode())));
            profileItems.add(new ProfileItem("Designation", valueOrDash(AppSession.getInstance().getSettings().getDesignation())));
            profileItems.add(new ProfileItem("Mobile", valueOrDash(AppSession.getInstance().getSettings().getMobileNumber())));
            profileItems.add(new ProfileItem("Dealership Name", valueOrDash(AppSession.getInstance().getSettings().getDealerName())));
            profileItems.add(new ProfileItem("Workshop Location", valueOrDash(AppSession.getInstance().getSettings().getLocationCode())));

            // Receptionist roles get no bottom bar, no theme picker and no logout entry.
            binding.rlBottomSaProfile.setVisibility(View.GONE);
            binding.radioTheme.setVisibility(View.GONE);
            binding.llLogout.setVisibility(View.GONE);
        } else {
            binding.toolbarSaProfile.titleText.setText("My Profile");
            // Unlike the receptionist rows, these values are shown raw, without the dash fallback.
            profileItems.add(new ProfileItem("Dealer Name", AppSession.getInstance().getSettings().getDealerName()));
            profileItems.add(new ProfileItem("Contact Number", AppSession.getInstance().getSettings().getMobileNumber()));
            profileItems.add(new ProfileItem("Employee Code", AppSession.getInstance().getSettings().getEmployeeCode()));
            profileItems.add(new ProfileItem("Dealer Address", AppSession.getInstance().getSettings().getDealerAddress()));
            profileItems.add(new ProfileItem("Location Code", AppSession.getInstance().getSettings().getLocationCode()));
            binding.tvProfileName.setText(AppSession.getInstance().getSettings().getName());
            binding.tvProfileEmail.setText(AppSession.getInstance().getSettings().getEmail());

            binding.rlBottomSaProfile.setVisibility(View.VISIBLE);
            binding.radioTheme.setVisibility(View.VISIBLE);
            binding.llLogout.setVisibility(View.VISIBLE);
            binding.bottomSaProfile.backImage.setVisibility(View.GONE);
            // The bottom bar's text only closes the screen, and its back image is hidden.
            binding.bottomSaProfile.saveNextText.setOnClickListener(this::onCloseClicked);
            binding.llLogout.setOnClickListener(this::onActionClicked);
            binding.mCustomSwitch.setChecked(flag);
            // The saved choice is checked before the listener is attached, so restoring it does
            // not call onThemeChanged and recreate the activity again.
            binding.radioTheme.check(flag ? R.id.radio_dark: R.id.radio_light);
            binding.radioTheme.setOnCheckedChangeListener(this::onThemeChanged);
        }
        // The adapter is built after the branch from whichever rows that branch added.
        ProfileAdapter adapter = new ProfileAdapter(profileItems);
        binding.rvProfile.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProfile.setAdapter(adapter);
    }
}
