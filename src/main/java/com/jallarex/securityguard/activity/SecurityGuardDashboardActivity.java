/*
 * Hosts the security guard home screen inside a navigation drawer and routes the drawer's actions.
 * onCreate applies the session theme, sets up the toolbar, fills the drawer header from session
 * settings and the app version, then shows SGHomeFragment with the home title as both fragment tag
 * and back-stack name. That name is how the back handler and the home item tell whether home is on
 * top: back pops any other top entry and otherwise finishes the activity. onClick dispatches by
 * view id to open or close the drawer, open the profile, show home again, toggle the theme or show
 * the logout dialog.
 */
package com.jallarex.securityguard.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.securityguard.fragment.SGHomeFragment;
import com.jallarex.ui.profile.SAProfileActivity;

import app.binding.DashboardBinding;
import session.RepairOrderSession;

public class SecurityGuardDashboardActivity extends BaseActivity implements View.OnClickListener {

    private DashboardBinding binding;
    /**
     * Localized home string used as the header text and as the home fragment's tag and back-stack
     * name, so the home checks depend on it matching exactly.
     */
    private String homeTitle;

    /**
     * True only when the top back-stack entry's name equals homeTitle; an empty back stack counts
     * as not shown.
     */
    private boolean isHomeShown() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            String currentTag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            return homeTitle.equals(currentTag);
        }
        return false;
    }

    private void setupBackHandling() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    String currentTag = getSupportFragmentManager()
                            .getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1)
                            .getName();
                    // Example: with entries [Home, X], back pops X and leaves Home; with Home on
                    // top, the activity finishes instead of popping to an empty content frame.
                    if (!homeTitle.equals(currentTag)) {
                        getSupportFragmentManager().popBackStack();
                        return;
                    }
                }
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    private void showFragment(Fragment fragment, String title) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in content_frame, and addToBackStack under the
        // title lets back undo it and gives isHomeShown a name to compare.
        fragmentTransaction.replace(R.id.content_frame, fragment, title);
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.commit();
    }

    private void setHeaderTitle(String title) {
        binding.titleText.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the initial fragment display, the header and the back handling all
        // read it.
        homeTitle = getString(R.string.home);

        String theme = RepairOrderSession.getInstance().getSettings().getThemeMode();
        setTheme(theme.equalsIgnoreCase("1") ? R.style.AppThemeDark : com.jallarex.R.style.AppTheme);

        binding = DashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.notificationLayout.notificationIcon.setVisibility(View.GONE);
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar above is what makes getSupportActionBar return this toolbar's action
        // bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        binding.closeImage.setOnClickListener(this);
        binding.navHomeText.setOnClickListener(this);
        binding.hamburgerImage.setOnClickListener(this);
        binding.navHeaderViewProfile.setOnClickListener(this);
        binding.logoutImage.setOnClickListener(this);
        binding.changeThemeLayout.setOnClickListener(this);

        binding.changeThemeLayout.setVisibility(View.VISIBLE);
        binding.navHeaderName.setText(RepairOrderSession.getInstance().getSettings().getUserName());
        binding.navHeaderDescription.setText(RepairOrderSession.getInstance().getSettings().getUserRole());

        if (theme.equalsIgnoreCase("1")) {
            binding.changeThemeImage.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.theme_changer_2));
        } else {
            binding.changeThemeImage.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.theme_changer_1));
        }

        // If the package lookup fails, only the stack trace is printed and the version text keeps
        // its layout default.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            binding.appVersionText.setText("App Version - " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Home itself goes on the back stack, so after creation the stack always has at least one
        // entry, and back on home finishes rather than popping it.
        showFragment(new SGHomeFragment(), homeTitle);
        setHeaderTitle(homeTitle);
        setupBackHandling();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released so the destroyed view hierarchy is no longer referenced by the activity.
        binding = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgHamburger:
                binding.drawerLayout.openDrawer(GravityCompat.START);
                return;
            case R.id.tvNavHeaderViewProfile:
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this, SAProfileActivity.class));
                return;
            case R.id.tvNvHome:
                // When home is already on top, break skips adding another home entry and falls
                // through to closing the drawer.
                if (isHomeShown()) {
                    break;
                }
                showFragment(new SGHomeFragment(), homeTitle);
                setHeaderTitle(homeTitle);
                return;
            case R.id.llChangeTheme:
                // Mode "1" means dark. Example: from "1", the mode becomes "0", progress
                // visibility is set true, night mode is forced off, and recreate rebuilds the
                // activity so onCreate applies the light theme.
                boolean isDark = RepairOrderSession.getInstance().getSettings().getThemeMode().equals("1");
                RepairOrderSession.getInstance().getSettings().setThemeMode(isDark ? "0" : "1");
                RepairOrderSession.getInstance().setProgressVisible(isDark);

                AppCompatDelegate.setDefaultNightMode(isDark
                        ? AppCompatDelegate.MODE_NIGHT_NO
                        : AppCompatDelegate.MODE_NIGHT_YES);
                recreate();
                return;
            case R.id.imgLogout:
                showLogoutDialog();
                return;
            case R.id.imgClose:
                // Close reaches the drawer close after the switch, while unknown ids return
                // without touching the drawer.
                break;
            default:
                return;
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

}
