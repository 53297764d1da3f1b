/*
 * Hosts the lobby dashboard: a toolbar, a navigation drawer and a content frame that starts with
 * LobbyHsHomeFragment under the tag "HOME". The same string serves as the fragment tag and the
 * back-stack entry name, which lets back handling and the drawer's Home item tell when home is on
 * top. An AppointmentViewModel feeds a notification count badge that opens the notifications
 * screen. Changing the theme writes the session flag and recreates the activity, and onCreate then
 * reads that flag again to pick the theme and the toggle icon.
 */
package com.jallarex.lobbyHs.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;
import com.jallarex.lobbyHs.ui.fragment.LobbyHsHomeFragment;
import com.jallarex.ui.profile.SAProfileActivity;

import app.binding.DashboardBinding;
import app.lobby.viewmodel.AppointmentViewModel;
import app.network.api.Resource;
import app.model.ApiResponse2;
import app.util.ApiConfig;
import session.RepairOrderSession;

public class LobbyHsDashboardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This value is compared with back-stack entry names, so it must match the tag passed to
     * replaceFragment for the home fragment.
     */
    private String homeTag = "HOME";
    private String homeTitle = "Home";
    private DashboardBinding binding;
    private AppointmentViewModel viewModel2;

    /**
     * replaceFragment uses the tag as the back-stack name, so the top entry's name identifies the
     * visible fragment; an empty stack counts as not home.
     */
    private boolean isHomeOnTop() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManager()
                    .getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
            String currentFragmentTag = entry.getName();

            return homeTag.equals(currentFragmentTag);
        }

        return false;
    }

    /**
     * Tying the observer to this activity's lifecycle means results are only delivered while the
     * activity is started.
     */
    private void observeViewModel() {
        viewModel2.getResourceLiveData().observe(this, this::handleResource);
    }

    private void setupBackPressed() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so it
        // replaces the default back behaviour. Home is pushed onto the back stack in onCreate, so
        // on a stack of just [HOME] back finishes the activity rather than popping to an empty
        // frame; on [HOME, X] it pops X.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // If the back stack is not empty
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // Get the name of the top fragment
                    FragmentManager.BackStackEntry entry = getSupportFragmentManager()
                            .getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
                    String currentFragmentTag = entry.getName();

                    // If the current fragment is not Home, go back
                    if (!homeTag.equals(currentFragmentTag)) {
                        getSupportFragmentManager().popBackStack();
                    } else {
                        // If it's Home, finish the activity
                        finish();
                    }
                } else {
                    // If the back stack is empty, finish the activity
                    finish();
                }
            }
        };

        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * SUCCESS and error results drive the notification badge; FAILURE and ERROR share one branch.
     */
    private void handleResource(Resource resource) {
        if (resource == null) return;

        switch (resource.status) {
            case LOADING:
                showErrorScreen();
                break;
            case SUCCESS:
                hideLoader();
                // The response data is cast to ApiResponse2; when it has no error the badge shows
                // its data concatenated into a string, e.g. a count of 3 becomes "3".
                if (!((ApiResponse2) resource.data).isHasError()) {
                    binding.notificationLayout.notificationCard.setVisibility(View.VISIBLE);
                    binding.notificationLayout.bellCountText.setText(""+((ApiResponse2) resource.data).getData());
                }
                else {
                    showToast(((ApiResponse2) resource.data).getMessage());
                    binding.notificationLayout.notificationCard.setVisibility(View.GONE);
                }
                break;
            case FAILURE:
            case ERROR:
                // An unauthorized code opens the session-expired dialog and leaves the badge as it
                // was; any other failure shows a toast and hides the badge.
                if (resource.errorCode == ApiConfig.UNAUTHORIZED_CODE) {
                    viewModel2.showSessionExpiredDialog(LobbyHsDashboardActivity.this);
                }
                else {
                    showToast(getString(R.string.something_went_wrong_message));
                    binding.notificationLayout.notificationCard.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Every call adds a back-stack entry named after the tag, which is what isHomeOnTop and the
     * back callback read.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, tag).addToBackStack(tag).commit();
    }

    private void setClickListeners() {
        binding.closeImage.setOnClickListener(this);
        binding.navHomeText.setOnClickListener(this);
        binding.hamburgerImage.setOnClickListener(this);
        binding.navHeaderViewProfile.setOnClickListener(this);
        binding.logoutImage.setOnClickListener(this);
        binding.changeThemeLayout.setOnClickListener(this);
        binding.notificationLayout.contentLayout.setOnClickListener(this);
    }

    private void setToolbarTitle(String title) {
        binding.titleText.setText(title);
    }

    /**
     * The built-in title is turned off so only the custom titleText shows, and it is set only when
     * an action bar exists.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            setToolbarTitle(homeTitle);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNvHome:
                // If home is already on top, only the drawer closes, so repeated taps do not stack
                // further home entries.
                if (isHomeOnTop()) {
                    binding.drawerLayout.closeDrawer(Gravity.START);
                    return;
                }
                replaceFragment(new LobbyHsHomeFragment(), homeTag);
                setToolbarTitle(homeTitle);
                break;

            case R.id.imgHamburger:
                binding.drawerLayout.openDrawer(Gravity.START);
                break;

            case R.id.imgClose:
                binding.drawerLayout.closeDrawer(Gravity.START);
                break;

            case R.id.tvNavHeaderViewProfile:
                binding.drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(LobbyHsDashboardActivity.this, SAProfileActivity.class));
                break;

            case R.id.imgLogout:
                showLogoutDialog();
                break;

            case R.id.llChangeTheme:
                // Toggle the stored theme flag and restart the activity to apply it
                boolean isDark = RepairOrderSession.getInstance().getSettings().getThemeFlag().equals("1");
                // The toggle flips the flag: from "1" it writes "0", passes true to
                // setProgressVisible and forces night mode off; from anything else it writes "1",
                // passes false and forces night mode on.
                RepairOrderSession.getInstance().getSettings().setThemeFlag(isDark ? "0" : "1");
                RepairOrderSession.getInstance().setProgressVisible(isDark);
                AppCompatDelegate.setDefaultNightMode(isDark ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);

                // Recreating runs onCreate again, which reads the new flag to choose the theme and
                // the toggle icon.
                recreate();
                break;

            case R.id.layoutNotification:
                startActivity(new Intent(LobbyHsDashboardActivity.this, LobbyHsNotificationsActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read once and used both for the theme and for the icon choice below.
        String dayNight = RepairOrderSession.getInstance().getSettings().getThemeFlag();
        if (dayNight.equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        // The binding is created before the observer is attached because handleResource writes to
        // binding views.
        binding = DashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel2 = new ViewModelProvider(this).get(AppointmentViewModel.class);
        observeViewModel();
        if (dayNight.equalsIgnoreCase("1"))
            binding.changeThemeImage.setImageDrawable(ContextCompat.getDrawable(LobbyHsDashboardActivity.this, R.drawable.theme_changer_2));
        else binding.changeThemeImage.setImageDrawable(ContextCompat.getDrawable(LobbyHsDashboardActivity.this, R.drawable.theme_changer_1));

        setClickListeners();
        setupToolbar();
        // The home fragment is added with addToBackStack, so the stack starts at one entry, which
        // the back callback relies on to finish from home.
        replaceFragment(new LobbyHsHomeFragment(), homeTag);
        setupBackPressed();

        binding.navHeaderName.setText(RepairOrderSession.getInstance().getSettings().getUserName());
        binding.navHeaderDescription.setText(RepairOrderSession.getInstance().getSettings().getUserDescription());
        // If the package lookup throws, the exception is only printed and the version text keeps
        // its layout default.
        try {
            String versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0)
                    .versionName;
            binding.appVersionText.setText("App Version - "+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
