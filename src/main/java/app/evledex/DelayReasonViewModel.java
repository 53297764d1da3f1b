/*
 * Backs a same-day delay reason picker for a repair order. initialize must run first: it stores
 * the navigator and database, reads the account id and vehicle details, creates every backing list
 * through initLists and builds a NetworkChecker. loadDayDelayReasons then turns the session's JSON
 * array of delay reasons into two parallel lists, value pairs and display names, led by a
 * placeholder entry. It also publishes through selectedReasonIndex the position of the reason
 * whose Type matches the repair order's saved code. The other LiveData fields reach observers only
 * through read-only getters.
 */
package app.evledex;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.booking.ValuePair;
import app.customer.CustomerVehicle;
import app.customer.RepairOrder;
import app.database.RoCloseDatabase;
import app.util.NetworkChecker;

import com.jallarex.base.SessionViewModel;
import com.jallarex.ui.ro.evledex.viewmodel.RepairOrderViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DelayReasonViewModel extends SessionViewModel {

    private RepairOrderViewModel navigator;

    private RoCloseDatabase settings;

    private CustomerVehicle session;

    private RepairOrder repairOrder;

    private String accountId;

    private JSONArray jsonD, jsonE, jsonF, jsonG, jsonH,
            jsonI, jsonJ, jsonK, jsonL, jsonM, jsonN,
            jsonO, jsonP, jsonQ, jsonR, jsonS, jsonT,
            jsonU, jsonV, jsonW, jsonX;

    private NetworkChecker helper;

    private final JSONObject configJson = null;
    private final String message = "";

    private ArrayList<ValuePair> dayDelayReasons, pendingReasons, stagedReasons, selectedReasons, loadedReasons, uploadReasons, syncReasons;

    private ArrayList<String> dayDelayReasonNames, pendingReasonNames, stagedReasonNames, selectedReasonNames, loadedReasonNames, uploadReasonNames, syncReasonNames;

    private final MutableLiveData<Float> startLatitude = new MutableLiveData<>();
    private final MutableLiveData<Float> startLongitude = new MutableLiveData<>();
    private final MutableLiveData<Float> endLatitude = new MutableLiveData<>();
    private final MutableLiveData<Integer> endLongitude = new MutableLiveData<>();
    private final MutableLiveData<Float> minimumDistance = new MutableLiveData<>();
    private final MutableLiveData<Float> maximumDistance = new MutableLiveData<>();
    private final MutableLiveData<Float> averageSpeed = new MutableLiveData<>();
    private final MutableLiveData<Integer> retryCount = new MutableLiveData<>();
    private final MutableLiveData<Float> uploadProgress = new MutableLiveData<>();
    private final MutableLiveData<Float> syncProgress = new MutableLiveData<>();
    private final MutableLiveData<Float> loadingProgress = new MutableLiveData<>();
    private final MutableLiveData<Float> totalProgress = new MutableLiveData<>();
    private final MutableLiveData<Float> progressFactor = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedReasonIndex = new MutableLiveData<>();

    private final int delayCount = 0, pendingCount = 0, loadingCount = 0, totalCount = 0, uploadCount = 0, syncCount = 0;

    /**
     * Returns the list itself, not a copy, so later loads show through it; it is null until
     * initialize runs. Its positions line up with dayDelayReasons and with selectedReasonIndex.
     */
    public ArrayList<String> getDayDelayReasonNames() {
        return dayDelayReasonNames;
    }

    /**
     * Each getter hands out its MutableLiveData typed as LiveData, so observers can read and
     * observe but not set values.
     */
    public LiveData<Float> getProgressFactor() {
        return progressFactor;
    }

    public LiveData<Float> getMinimumDistance() {
        return minimumDistance;
    }

    public LiveData<Float> getMaximumDistance() {
        return maximumDistance;
    }

    public LiveData<Float> getAverageSpeed() {
        return averageSpeed;
    }

    public LiveData<Integer> getRetryCount() {
        return retryCount;
    }

    public LiveData<Float> getStartLatitude() {
        return startLatitude;
    }

    public LiveData<Float> getStartLongitude() {
        return startLongitude;
    }

    public LiveData<Float> getEndLatitude() {
        return endLatitude;
    }

    public LiveData<Integer> getEndLongitude() {
        return endLongitude;
    }

    public LiveData<Integer> getSelectedReasonIndex() {
        return selectedReasonIndex;
    }

    public LiveData<Float> getLoadingProgress() {
        return loadingProgress;
    }

    public LiveData<Float> getTotalProgress() {
        return totalProgress;
    }

    public LiveData<Float> getUploadProgress() {
        return uploadProgress;
    }

    public LiveData<Float> getSyncProgress() {
        return syncProgress;
    }

    /**
     * Must precede loadDayDelayReasons, which clears and fills lists that only initLists creates;
     * settings must be non-null since getVehicleDetails is called on it at once.
     */
    public void initialize(RepairOrderViewModel navigator, RoCloseDatabase settings, Context context) {
        this.navigator = navigator;
        this.settings = settings;
        // The account id is read once here, so a later session change is not picked up.
        this.accountId = getUserSession().getAccountId();
        this.session = this.settings.getVehicleDetails();
        initLists();
        this.helper = new NetworkChecker(context);
    }

    /**
     * Rebuilds both picker lists from the session's JSON; a malformed array or entry is rethrown
     * as an unchecked RuntimeException wrapping the JSONException.
     */
    public void loadDayDelayReasons() {
        try {
            // With no repair order the saved code falls back to an empty string instead of null,
            // so the comparison below cannot throw.
            String savedDelayReasonCode = repairOrder != null ? repairOrder.getDelayReasonCode() : "";
            JSONArray jsonArray = new JSONArray(getUserSession().getSameDayDelayReasons());
            // An empty array leaves the previous entries and selection in place rather than
            // clearing them.
            if (jsonArray.length() > 0) {
                if (!dayDelayReasons.isEmpty())
                    dayDelayReasons.clear();
                if (!dayDelayReasonNames.isEmpty())
                    dayDelayReasonNames.clear();

                // Index -1 adds the placeholder entry shown before the real reasons
                for (int i = -1; i < jsonArray.length(); i++) {
                    if (i == -1) {
                        ValuePair first = new ValuePair();
                        first.setFirst("");
                        first.setSecond("");
                        dayDelayReasons.add(first);
                        dayDelayReasonNames.add("Select Same Day Delay Reason");
                    } else {
                        // getJSONObject and getString throw when an entry or its Name or Type is
                        // missing, which aborts the loop after the lists were cleared and leaves
                        // them partly filled.
                        JSONObject delay = jsonArray.getJSONObject(i);
                        ValuePair pair = new ValuePair();
                        pair.setFirst(delay.getString("Name"));
                        pair.setSecond(delay.getString("Type"));
                        // Positions shift by one for the placeholder: with entries Parts/P and
                        // Tech/T and saved code "t", the case-insensitive match is at i = 1, so
                        // index 2 is published. Later matches overwrite earlier ones, and with no
                        // match the previous index stays.
                        if (savedDelayReasonCode.equalsIgnoreCase(delay.getString("Type"))) {
                            // LiveData.setValue must be called on the main thread, so this method
                            // must be too.
                            selectedReasonIndex.setValue(i + 1);
                        }
                        dayDelayReasons.add(pair);
                        dayDelayReasonNames.add(delay.getString("Name"));
                    }
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Replaces every container with a new empty one, so calling it again drops whatever the lists
     * held, and callers holding the old lists keep stale references.
     */
    void initLists() {
        jsonD = new JSONArray();
        jsonE = new JSONArray();
        jsonF = new JSONArray();
        jsonG = new JSONArray();
        jsonH = new JSONArray();
        jsonI = new JSONArray();
        jsonJ = new JSONArray();
        jsonK = new JSONArray();
        jsonL = new JSONArray();
        jsonM = new JSONArray();
        jsonN = new JSONArray();
        jsonO = new JSONArray();
        jsonP = new JSONArray();
        jsonQ = new JSONArray();
        jsonR = new JSONArray();
        jsonS = new JSONArray();
        jsonT = new JSONArray();
        jsonU = new JSONArray();
        jsonV = new JSONArray();
        jsonW = new JSONArray();
        jsonX = new JSONArray();

        dayDelayReasons = new ArrayList<>();
        dayDelayReasonNames = new ArrayList<>();

        pendingReasons = new ArrayList<>();
        pendingReasonNames = new ArrayList<>();

        stagedReasonNames = new ArrayList<>();
        stagedReasons = new ArrayList<>();

        selectedReasonNames = new ArrayList<>();
        selectedReasons = new ArrayList<>();

        loadedReasonNames = new ArrayList<>();
        loadedReasons = new ArrayList<>();

        uploadReasonNames = new ArrayList<>();
        uploadReasons = new ArrayList<>();

        syncReasonNames = new ArrayList<>();
        syncReasons = new ArrayList<>();
    }

}
