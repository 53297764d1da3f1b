package com.jallarex.base;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jallarex.data.remote.response.MaintenanceResponse;
import com.jallarex.models.master.VehicleBroughtByModel;

import java.io.IOException;
import java.util.ArrayList;

import app.core.PaperLessPrefs;
import app.network.api.Resource;
import app.util.ApiConfig;
import logging.ErrorLogger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import session.RepairOrderSession;

/**
 * The base of the app's view models: reaches the session and the stored settings, and runs the
 * start-up loads the splash waits for (remote configuration, remote data, maintenance status).
 */
public class SessionViewModel extends ViewModel {

    /** Remote configuration keys. */
    public static final String KEY_APP_NAME = "app_name";
    public static final String KEY_FORCE_UPDATE = "force_update_config";
    public static final String KEY_OPEN_RO_ENABLED = "open_ro_enabled";

    /** The login screen, named so the base class doesn't depend on the screens. */
    private static final String LOGIN_SCREEN = "com.jallarex.ui.login.LoginActivity";

    private static final OkHttpClient httpClient = new OkHttpClient();

    private final MutableLiveData<Boolean> remoteConfigLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> firestoreLiveData = new MutableLiveData<>();
    private LiveData<Resource<MaintenanceResponse>> maintenanceLiveData;

    public PaperLessPrefs getUserSession() {
        return PaperLessPrefs.getInstance();
    }

    public PaperLessPrefs getPrefs() {
        return PaperLessPrefs.getInstance();
    }

    public PaperLessPrefs getSharedPreference() {
        return PaperLessPrefs.getInstance();
    }

    public RepairOrderSession getRepository() {
        return RepairOrderSession.getInstance();
    }

    public RepairOrderSession getRoState() {
        return RepairOrderSession.getInstance();
    }

    public RepairOrderSession getMasterData() {
        return RepairOrderSession.getInstance();
    }

    // ---- start-up loads (the splash) ----

    /** Starts the remote configuration fetch and the remote data load; each reports success. */
    public void fetchInitialData() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(task -> remoteConfigLiveData.postValue(task.isSuccessful()));
        Request request = new Request.Builder().url(ApiConfig.SERVER + "remoteData").get().build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ErrorLogger.logException(e);
                firestoreLiveData.postValue(Boolean.FALSE);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean ok = response.isSuccessful();
                if (ok) {
                    // the remote data holds the choices of who brought the vehicle in
                    JsonObject data = new Gson().fromJson(response.body().string(), JsonObject.class);
                    if (data != null && data.has("vehicleBroughtBy")) {
                        getRepository().setVehicleBroughtBy(new Gson().fromJson(data.get("vehicleBroughtBy"),
                                new TypeToken<ArrayList<VehicleBroughtByModel>>() { }.getType()));
                    }
                }
                response.close();
                firestoreLiveData.postValue(ok);
            }
        });
    }

    /** Applies the fetched remote configuration to the session. */
    public void fetchRemoteConfig() {
        applyForceUpdateConfig();
    }

    public void applyForceUpdateConfig() {
        getRepository().setForceUpdateConfig(FirebaseRemoteConfig.getInstance().getString(KEY_FORCE_UPDATE));
    }

    /** Loads the configuration the dashboard needs when the cached master data is empty. */
    public void fetchConfigs() {
        fetchRemoteConfig();
    }

    public LiveData<Boolean> getRemoteConfigLiveData() {
        return remoteConfigLiveData;
    }

    public LiveData<Boolean> getFirestoreLiveData() {
        return firestoreLiveData;
    }

    /** The server's maintenance status, asked once per view model. */
    public LiveData<Resource<MaintenanceResponse>> getMaintenanceLiveData() {
        if (maintenanceLiveData == null) {
            maintenanceLiveData = getRepository().getMaintenanceStatus();
        }
        return maintenanceLiveData;
    }

    public boolean isOpenRoEnabled() {
        return FirebaseRemoteConfig.getInstance().getBoolean(KEY_OPEN_RO_ENABLED);
    }

    // ---- billing ----

    /** Whether the billable type splits the cost between parties (the mixed types, "M..."). */
    public boolean isSplitBillableType(String billableType) {
        return billableType != null && billableType.trim().toUpperCase().startsWith("M");
    }

    /** Whether the RO's line names a billable type, which then goes with it as given (as a part's does). */
    public boolean hasBillableType(String billableType) {
        return billableType != null && !billableType.trim().isEmpty();
    }

    // ---- session end ----

    /** Tells the user the session has ended; OK clears the stored login and opens the login screen. */
    public void showSessionExpiredDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Session expired")
                .setMessage("Your session has expired. Please log in again.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    getUserSession().clearAll();
                    RepairOrderSession.getInstance().clearSession();
                    Intent intent = new Intent().setClassName(activity, LOGIN_SCREEN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                })
                .show();
    }
}
