/*
 * Holds the state of one repair-order session in a single shared instance, and wraps the API calls
 * that need that state. Login fills it through applyLoginResponse, which writes the identity
 * fields here and mirrors them, with dealer and feature flags, into PaperLessPrefs. Getters for
 * the user id, user name, location code and parent code return the in-memory value, or the stored
 * preference while that value is still empty. Every request method builds a MutableLiveData, sets
 * a LOADING Resource on it synchronously, enqueues the Retrofit-style call with a ResourceObserver
 * wrapping that live data, and returns it at once. Many later methods are alternate names that
 * only delegate to earlier members.
 */
package session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.api.ApiClient;
import app.network.api.Resource;
import app.network.api.ResourceObserver;
import app.network.api.RoApiService;

import app.booking.CustomerVehicleRecord;
import app.booking.ProbingSheetData;

import com.jallarex.data.remote.request.ApiLogRequest;
import com.jallarex.data.remote.request.ServiceAdvisorRequest;
import com.jallarex.data.remote.request.ServiceOrderRequest;
import com.jallarex.data.remote.request.UserTokenRequest;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.data.remote.response.MaintenanceResponse;
import com.jallarex.data.remote.response.WYHResponse;
import com.jallarex.data.remote.response.login.LoginDmsAuthResponse;
import com.jallarex.data.remote.response.master.BillableTypeResponse;
import com.jallarex.data.remote.response.master.ServiceCategoryResponse;
import com.jallarex.models.master.EmployeeMasterModel;
import com.jallarex.models.master.ServiceActionModel;
import com.jallarex.models.master.VehicleBroughtByModel;

import app.core.PaperLessPrefs;
import app.customer.CustomerVehicle;
import app.forms.ServiceDetailsRecord;
import login.LoginCallback;
import app.model.ApiResponse2;
import app.util.ApiConfig;
import app.model2.VehicleListResponse;
import app.model2.RangeResponseModel;
import app.model2.VehicleRecordForm;
import app.model2.VehicleUsageForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;

/**
 * Session-wide state of the current repair order and the API calls that use it.
 */
public class RepairOrderSession {

    // ── Singleton ─────────────────────────────────────────────────────────
    private static RepairOrderSession instance;
    /**
     * Lock object used only inside getInstance.
     */
    private static final Object LOCK = new Object();

    /**
     * The flags from here down to dataLoaded start false and change only through their setters, or
     * clearSession for orderLocked.
     */
    private boolean pendingSync;
    private List<String> groupCodes;
    private List<String> selectedCodes;
    private ArrayList<VehicleBroughtByModel> vehicleBroughtByList;
    private CustomerVehicleRecord repairOrderModel;
    /**
     * Written by setOrderDetails and cleared by clearSession; nothing in this class reads it.
     */
    private CustomerVehicle orderDetails;
    private boolean orderLocked;
    private List<ServiceActionModel> serviceActions;
    private ArrayList<ProbingSheetData> jobLines;
    private boolean ready;
    private boolean loaded;
    private ArrayList<EmployeeMasterModel> employees;
    private List<BillableTypeResponse> billableTypes;
    private List<ServiceCategoryResponse> serviceCategories;
    /**
     * Null until setOrderStatus is called; getOrderStatus reports null as OPEN.
     */
    private ApiConfig.RoAction orderStatus;
    /**
     * Only ever cleared, by clearSession; nothing here reads or sets it otherwise.
     */
    private JSONObject jsonData;
    private String dealerToken;
    /**
     * Holds the value passed to setBranchCode, which is also written to the stored chassis number;
     * getBranchCode does not read this field.
     */
    private String branchCode;
    private String customerId;
    private String dealerCode;
    private String mobileNo;
    private boolean saved;
    private boolean dataLoaded;
    private String branchName;
    private String designationName;
    private String requestId;
    /**
     * These strings start empty rather than null, so the isEmpty checks in the fallback getters
     * work before any setter runs.
     */
    private String customerName = "";
    private String displayName = "";
    private String referenceId = "";
    private String userId = "";
    private String parentCode = "";
    private String locationCode = "";
    private String mobileAlias = "";
    private String reserved = "";
    private String pendingUser = "";
    private String userName = "";
    private boolean refreshing = false;
    private boolean fillPreCheckTypeInAllModel = false;
    private boolean validated = false;
    /**
     * Starts as TRUE, so an observer sees the progress indicator as visible until
     * setProgressVisible posts another value.
     */
    private MutableLiveData<Boolean> progressVisible = new MutableLiveData<>(Boolean.TRUE);
    private boolean accessGranted = false;
    /**
     * Starts empty; postMessage pushes new text to observers of getMessages.
     */
    private MutableLiveData<String> messages = new MutableLiveData<>("");
    private boolean electricVehicle = false;
    /**
     * Fetched once, when the session is constructed, and reused by every preference read and write
     * below.
     */
    private PaperLessPrefs settings = PaperLessPrefs.getInstance();
    private MutableLiveData<List<ServiceDetailsRecord>> pendingList = new MutableLiveData<>();

    // ── API layer ─────────────────────────────────────────────────────────
    private final RoApiService apiService = new ApiClient().getApiService();

    /**
     * The method-level synchronized already serialises callers, so the first call creates the
     * instance and every later call returns that same object.
     */
    public static synchronized RepairOrderSession getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new RepairOrderSession();
            }
        }
        return instance;
    }

    /**
     * Linear search over the employee list that setEmployees installed. It reads the field
     * directly, unlike getEmployees, so that list must be set first. The first exact,
     * case-sensitive full-name match wins, and no match gives "".
     */
    public String findEmployeeCodeByName(String name) {
        for (EmployeeMasterModel e : employees) {
            if (e.getFullName().equals(name)) {
                return e.getCode();
            }
        }
        return "";
    }

    public void setFillPreCheckTypeInAllModel(boolean fillPreCheckTypeInAllModel) {
        this.fillPreCheckTypeInAllModel = fillPreCheckTypeInAllModel;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setGroupCodes(List<String> groupCodes) {
        this.groupCodes = groupCodes;
    }

    public List<ServiceCategoryResponse> getServiceCategories() {
        // A null list yields a fresh empty list, so callers can iterate without a check; adding to
        // that empty list does not store anything here.
        return serviceCategories == null ? new ArrayList<>() : serviceCategories;
    }

    public void setParentCode(String s) {
        this.parentCode = s;
    }

    /**
     * Maps a service category type to its display name; unknown types are returned unchanged.
     */
    public String getServiceCategoryName(String name) {
        // Null or empty input returns "" before the loop is reached.
        if (name == null || name.isEmpty()) {
            return "";
        }
        // The type comparison ignores case, and the first match wins. For example, with a category
        // of type "PM" named "Periodic", the input "pm" returns "Periodic", while "XYZ" with no
        // match comes back as "XYZ".
        for (ServiceCategoryResponse model : getServiceCategories()) {
            if (model.getType().equalsIgnoreCase(name)) {
                name = model.getName();
                break;
            }
        }
        return name;
    }

    public void postMessage(String msg) {
        messages.postValue(msg);
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setCustomerId(String s) {
        this.customerId = s;
    }

    // Session value first, stored login value as fallback
    public String getUserId() {
        // For example, after clearSession the in-memory userId is untouched, so it is still used;
        // only an empty value defers to the stored login id.
        return userId.isEmpty() ? settings.getUserId() : userId;
    }

    public void setDealerCode(String s) {
        this.dealerCode = s;
    }

    public String getDefaultDealerCode() {
        return settings.getUserLoginMobileNo();
    }

    public void setServiceCategories(List<ServiceCategoryResponse> serviceCategories) {
        this.serviceCategories = serviceCategories;
    }

    public boolean isOrderLocked() {
        return orderLocked;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getUserName() {
        // Same rule as getUserId: an empty userName, as before login, returns the name saved in
        // preferences.
        return userName.isEmpty() ? settings.getSaUserName() : userName;
    }

    public void setUserId(String s) {
        this.userId = s;
    }

    public ApiConfig.RoAction getOrderStatus() {
        // Callers never receive null here; an unset status counts as OPEN.
        return orderStatus == null ? ApiConfig.RoAction.OPEN : orderStatus;
    }

    public void setOrderLocked(boolean locked) {
        this.orderLocked = locked;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setOrderStatus(ApiConfig.RoAction s) {
        this.orderStatus = s;
    }

    public ArrayList<VehicleBroughtByModel> getVehicleBroughtBy() {
        // Null gives a new empty list that is not stored back into the field.
        return vehicleBroughtByList == null ? new ArrayList<>() : vehicleBroughtByList;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public CustomerVehicleRecord getRepairOrderModel() {
        return repairOrderModel;
    }

    public void setVehicleBroughtBy(ArrayList<VehicleBroughtByModel> vehicleBroughtByList) {
        this.vehicleBroughtByList = vehicleBroughtByList;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setOrderDetails(CustomerVehicle orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * Distinct verbatim codes of the given items, in order of first appearance.
     */
    public ArrayList<String> getDistinctNames(ArrayList<ProbingSheetData> allProbingData) {

        // Keeps the first occurrence of each verbatim code, using equals. For example, items with
        // codes A, B, A give [A, B]. An empty input list gives an empty result.
        List<String> names = allProbingData.stream()
                .map(ProbingSheetData::getVerbatimCode)
                .distinct()
                .collect(Collectors.toList());

        // Copied into an ArrayList so the declared return type holds, whatever list type the
        // collector produced.
        return new ArrayList<>(names);
    }

    public void setRepairOrderModel(CustomerVehicleRecord repairOrderModel) {
        this.repairOrderModel = repairOrderModel;
    }

    /**
     * Distinct verbatim groups of the given items, in order of first appearance.
     */
    public ArrayList<String> getDistinctCodes(ArrayList<ProbingSheetData> allProbingData) {

        // Same approach as getDistinctNames, but keyed by verbatim group, for example groups G1,
        // G1, G2 give [G1, G2].
        List<String> names = allProbingData.stream()
                .map(ProbingSheetData::getVerbatimGroup)
                .distinct()
                .collect(Collectors.toList());

        return new ArrayList<>(names);
    }

    public void setJobLines(ArrayList<ProbingSheetData> jobLines) {
        this.jobLines = jobLines;
    }

    /**
     * Electric vehicles get every job line; others only those without an emission type.
     */
    public ArrayList<ProbingSheetData> getFilteredJobLines() {
        // A new list is built on each call, so the stored jobLines are never changed. jobLines
        // must have been set through setJobLines or setProbingSheetData first.
        ArrayList<ProbingSheetData> filteredList = new ArrayList<>();
        for (ProbingSheetData item : jobLines) {
            // For electric vehicles every line is kept and the emission-type test is skipped.
            if (electricVehicle) {
                filteredList.add(item);
                continue;
            }
            // Otherwise only lines whose emission type is exactly "" are kept. For example, lines
            // with types "", "EV", "" give two lines. A null emission type cannot reach equals
            // safely, so each line needs a non-null value.
            if (!electricVehicle && item.getEmissionType().equals("")) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    public void setValidatedFlag(boolean validated) {
        this.validated = validated;
    }

    public boolean isElectricVehicle() {
        return electricVehicle;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isServiceFlagEnabled() {
        // The flag is on only when the stored service flag equals "1", ignoring case.
        return getSettings().getServiceFlag().equalsIgnoreCase("1");
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public boolean hasAccess() {
        return accessGranted;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isFillPreCheckTypeInAllModel() {
        return fillPreCheckTypeInAllModel;
    }

    /**
     * Sends the current user id, from memory or from preferences, to the logout endpoint; the
     * returned live data starts at LOADING.
     */
    public LiveData<Resource<Void>> logout() {
        MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
        Resource<Void> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        // setValue, unlike postValue, must run on the main thread, so every request method here
        // has to be called from it.
        result.setValue(s);
        getApiService()
                .logout(getUserId())
                .enqueue(new ResourceObserver<>(result));
        return result;
    }

    public LiveData<Resource<Void>> sendLog(ApiLogRequest apiLogRequest) {
        MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
        Resource<Void> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);
        getApiService()
                .sendLog(apiLogRequest)
                .enqueue(new ResourceObserver<>(result));
        return result;
    }

    /**
     * Resets only the order-specific fields listed here. The user id, name, location and parent
     * codes, electric flag, master lists and referenceId keep their values, and preferences are
     * untouched.
     */
    public void clearSession() {
        jsonData = null;
        branchCode = null;
        customerId = null;
        orderLocked = false;
        accessGranted = false;
        orderDetails = null;
        repairOrderModel = null;
    }

    public MutableLiveData<Resource<RangeResponseModel>> saveElectricVehicleChargerData(VehicleRecordForm vehicleRecordForm) {
        MutableLiveData<Resource<RangeResponseModel>> result = new MutableLiveData<>();
        Resource<RangeResponseModel> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);
        getApiService()
                .saveElectricVehicleChargerData(vehicleRecordForm)
                .enqueue(new ResourceObserver<>(result));
        return result;
    }

    /**
     * Clears every stored preference and the reference id, but leaves the in-memory session fields
     * set.
     */
    public void resetOrder() {
        getSettings().clearAll();
        referenceId = "";
    }

    public MutableLiveData<Resource<RangeResponseModel>> saveElectricVehicleRangeData(VehicleUsageForm vehicleChargerForm) {
        MutableLiveData<Resource<RangeResponseModel>> result = new MutableLiveData<>();
        Resource<RangeResponseModel> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);
        getApiService()
                .saveElectricVehicleRangeData(vehicleChargerForm)
                .enqueue(new ResourceObserver<>(result));
        return result;
    }

    public PaperLessPrefs getSettings() {
        return settings;
    }

    public LiveData<Resource<BasicResponse>> refreshToken(UserTokenRequest userTokenRequest) {
        MutableLiveData<Resource<BasicResponse>> result = new MutableLiveData<>();
        Resource<BasicResponse> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);
        getApiService()
                .refreshToken(userTokenRequest)
                .enqueue(new ResourceObserver<>(result));
        return result;
    }

    public String getParentCodeValue() {
        // Returns the dealer token stored by setDealerToken, not parentCode; getParentCode is the
        // one with the preference fallback.
        return dealerToken;
    }

    public LiveData<Resource<BasicResponse>> fetchByRegistration(String regNo) {
        // The request body is built from the session's fallback-resolved user id, user name,
        // parent code and location code, plus the given registration number, and is sent to the SA
        // notification endpoint.
        ServiceAdvisorRequest body = new ServiceAdvisorRequest(
                getUserId(), getUserName(),
                getParentCode(), getLocationCode(),
                regNo);
        MutableLiveData<Resource<BasicResponse>> result = new MutableLiveData<>();
        Resource<BasicResponse> loadingResource = new Resource<>();
        loadingResource.status = Resource.ResourceStatus.LOADING;
        result.setValue(loadingResource);
        getApiService()
                .sendSaNotification(body)
                .enqueue(new ResourceObserver<>(result));
        return result;
    }

    public LiveData<Resource<BasicResponse>> updateJobLine(int line, String filter) {
        MutableLiveData<Resource<BasicResponse>> result = new MutableLiveData<>();
        Resource<BasicResponse> loadingResource = new Resource<>();
        loadingResource.status = Resource.ResourceStatus.LOADING;
        result.setValue(loadingResource);
        // Sends the user id and location code from the session along with the caller's line number
        // and filter text.
        getApiService()
                .getAppointmentByFilter(getUserId(), line, getLocationCode(), filter)
                .enqueue(new ResourceObserver<>(result));
        return result;
    }

    public LiveData<Resource<WYHResponse>> getOpenRoForEdit(ServiceOrderRequest serviceOrderRequest) {
        MutableLiveData<Resource<WYHResponse>> result = new MutableLiveData<>();
        Resource<WYHResponse> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);
        getApiService()
                .insertOpenRo(serviceOrderRequest)
                .enqueue(new ResourceObserver<>(result));
        return result;
    }

    public String getSessionName() {
        return getDisplayName();
    }

    /**
     * Copies the DMS login result into this session and the stored preferences.
     */
    public void applyLoginResponse(
            LoginDmsAuthResponse loginDmsAuthResponse,
            LoginCallback callback, String fcmToken, String deviceId) {
        // The three setters fill the in-memory session so the fallback getters use these values;
        // userName is assigned directly because it has no setter.
        this.setUserId(loginDmsAuthResponse.userID);
        this.setLocationCode(loginDmsAuthResponse.locationcode);
        this.setParentCode(loginDmsAuthResponse.parentcode);
        this.userName = loginDmsAuthResponse.userName;
        // Each login value is also written to preferences, which the fallback getters read when
        // the session strings are empty.
        getSettings().setLocationCd(loginDmsAuthResponse.locationcode);
        getSettings().setSaMobileNo(loginDmsAuthResponse.dealerMobileNo);
        getSettings().setDealerName(loginDmsAuthResponse.dealerName);
        getSettings().setDealerAddress(loginDmsAuthResponse.mDealerAddress);
        getSettings().setDealerGstin(loginDmsAuthResponse.mGstnId);
        getSettings().setDmsEmpCode(loginDmsAuthResponse.dmsEmpcode);
        getSettings().setEmployeeCode(loginDmsAuthResponse.employeecode);
        getSettings().setParentCode(loginDmsAuthResponse.parentcode);
        getSettings().setSaUserName(loginDmsAuthResponse.userName);
        getSettings().setUserType(loginDmsAuthResponse.userType);
        getSettings().saveLogin(loginDmsAuthResponse.userID);
        getSettings().setUserLocation(loginDmsAuthResponse.locationcode);
        getSettings().setEmployeeDesgCode(loginDmsAuthResponse.designationCode);
        getSettings().setEmployeeDesg(loginDmsAuthResponse.mDesignationName);
        // These five feature flags come from the callback, not from the login response.
        getSettings().setEvleDex(callback.getEvleDex());
        getSettings().setLobbyHostess(callback.getLobbyHostess());
        getSettings().setSecurityGuard(callback.getSecurityGuard());
        getSettings().setDviEnabled(callback.getDviEnabled());
        getSettings().setVocEnabled(callback.getVocEnabled());
        // The eligibility value must be non-null. Any case of "Y" stores the response's own value
        // and slab verbatim, for example "y" with slab "5". Every other value stores "N" with slab
        // "0".
        if (loginDmsAuthResponse.mSADiscountEligibility.equalsIgnoreCase("Y")) {
            getSettings().setSaDiscountEligibility(loginDmsAuthResponse.mSADiscountEligibility);
            getSettings().setSaDiscountSlab(loginDmsAuthResponse.mSADiscountSlab);
        } else {
            getSettings().setSaDiscountEligibility("N");
            getSettings().setSaDiscountSlab("0");
        }
        getSettings().setSaDesiganation(loginDmsAuthResponse.mDesignationName);
        getSettings().setUserLoginMobileNo(loginDmsAuthResponse.mUserMobileNo);
        getSettings().setUserLoginEmailId(loginDmsAuthResponse.mUserEmailId);
        // The FCM token and device id come from the caller; getDeviceId reads the device id back
        // from preferences.
        getSettings().setFcmToken(fcmToken);
        getSettings().setDeviceId(deviceId);
    }

    public String getBlankValue(boolean isElectric) {
        // Ignores its argument and always returns "", so every key getter that delegates here also
        // returns "".
        return "";
    }

    public void setDealerToken(String s) {
        this.dealerToken = s;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public List<BillableTypeResponse> getBillableTypes() {
        return billableTypes;
    }

    public void setElectricFromType(String isElectricVehicle) {
        // Case-sensitive exact match: "ELECTRIC" sets true, while "Electric" or "" sets false. The
        // argument must not be null.
        this.electricVehicle = isElectricVehicle.equals("ELECTRIC");
    }

    /** The signed-in branch's code, its location (branchCode keeps the RO's chassis: setBranchCode). */
    public String getBranchCode() {
        // Resolves through getLocationCode, so the stored location is used until the session value
        // is set.
        return getLocationCode();
    }

    public void setBillableTypes(List<BillableTypeResponse> billableTypes) {
        this.billableTypes = billableTypes;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setBranchCode(String s) {
        // The value is also stored as the chassis number in preferences; getChassisNo and getLabel
        // read it from there.
        settings.setChessisNo(s);
        this.branchCode = s;
    }

    public ArrayList<EmployeeMasterModel> getEmployees() {
        // Null gives a new empty list; findEmployeeCodeByName does not share this guard.
        return employees == null ? new ArrayList<>() : employees;
    }

    public void setPendingSync(boolean pendingSync) {
        this.pendingSync = pendingSync;
    }

    public LiveData<Resource<VehicleListResponse>> getProbingData(String code) {
        MutableLiveData<Resource<VehicleListResponse>> result = new MutableLiveData<>();
        Resource<VehicleListResponse> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);
        getApiService()
                .getProbingData(code)
                .enqueue(new ResourceObserver<>(result));
        return result;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getDesignationName() {
        return designationName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The signed-in branch's name: the dealer name its login gave. */
    public String getBranchName() {
        // Reads the dealer name stored by applyLoginResponse; the branchName field set by
        // setBranchName is not consulted.
        return settings.getDealerName();
    }

    public void setEmployees(ArrayList<EmployeeMasterModel> employees) {
        this.employees = employees;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setDataLoaded(boolean loaded) {
        this.dataLoaded = loaded;
    }

    // Stream: UI progress visibility
    public LiveData<Boolean> getProgressLiveData() {
        return progressVisible;
    }

    public void setSaved(boolean save) {
        this.saved = save;
    }

    public void setDesignationName(String designationName) {
        this.designationName = designationName;
    }

    public List<String> getSelectedCodes() {
        // An unset list yields the immutable shared empty list, so callers must not add to the
        // result.
        return selectedCodes == null ? Collections.emptyList() : selectedCodes;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getLocationCode() {
        // An empty session value falls back to the location code saved at login.
        return locationCode.isEmpty() ? settings.getLocationCd() : locationCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public LiveData<Resource<MaintenanceResponse>> getMaintenanceStatus() {
        MutableLiveData<Resource<MaintenanceResponse>> result = new MutableLiveData<>();
        Resource<MaintenanceResponse> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);
        // Uses the field directly; getApiService returns the same object, so the behaviour matches
        // the other request methods.
        apiService
                .getMaintenanceStatus()
                .enqueue(new ResourceObserver<>(result));
        return result;
    }

    public void setProgressVisible(Boolean value) {
        // postValue allows any thread to call this; observers get the latest value on the main
        // thread, and values posted in quick succession may collapse into one.
        progressVisible.postValue(value);
    }

    public List<ServiceActionModel> getServiceActions() {
        return serviceActions == null ? new ArrayList<>() : serviceActions;
    }

    public void setAccessGranted(boolean granted) {
        this.accessGranted = granted;
    }

    public LiveData<Resource<ApiResponse2>> getNotificationCount() {
        MutableLiveData<Resource<ApiResponse2>> result = new MutableLiveData<>();
        Resource<ApiResponse2> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);
        getApiService()
                .getNotificationCount(getUserId(), getParentCode(), getLocationCode())
                .enqueue(new ResourceObserver<>(result));
        return result;
    }

    public void setSelectedCodes(List<String> selectedCodes) {
        this.selectedCodes = selectedCodes;
    }

    public String getParentCode() {
        // As with the location code, an empty session value falls back to the parent code stored
        // in preferences.
        return parentCode.isEmpty() ? settings.getParentCode() : parentCode;
    }

    public void setLocationCode(String s) {
        this.locationCode = s;
    }

    public LiveData<String> getMessages() {
        return messages;
    }

    public void setLoaded(boolean isDataLoaded) {
        this.loaded = isDataLoaded;
    }

    public RoApiService getApiService() {
        return apiService;
    }

    public void setServiceActions(List<ServiceActionModel> actions) {
        this.serviceActions = actions;
    }

    // ── Other names the screens use for the values above ─────────────────
    private String forceUpdateConfig = "";

    public String getForceUpdateConfig() {
        // Null, possible only after setForceUpdateConfig(null), reads back as "".
        return forceUpdateConfig == null ? "" : forceUpdateConfig;
    }

    public void setForceUpdateConfig(String forceUpdateConfig) {
        this.forceUpdateConfig = forceUpdateConfig;
    }

    public String getSubscriptionKey(boolean isElectric) {
        // All three key getters ignore the session state and resolve to "" through getBlankValue.
        return getBlankValue(isElectric);
    }

    public String getApiKey(boolean isElectric) {
        return getBlankValue(isElectric);
    }

    public String getApimKey(boolean isElectric) {
        return getBlankValue(isElectric);
    }

    public PaperLessPrefs getPreferences() {
        // These four getters all return the same PaperLessPrefs instance.
        return getSettings();
    }

    public PaperLessPrefs getConfig() {
        return getSettings();
    }

    public PaperLessPrefs getData() {
        return getSettings();
    }

    public PaperLessPrefs getLoginDetails() {
        return getSettings();
    }

    public String getDeviceId() {
        return settings.getDeviceId();
    }

    public boolean getElectric() {
        // These three getters all report the electric-vehicle flag set by setElectricFromType.
        return isElectricVehicle();
    }

    public boolean isFeatureEnabled() {
        return isElectricVehicle();
    }

    public boolean isReadyForSubmit() {
        return isElectricVehicle();
    }

    public ApiConfig.RoAction getJourney() {
        return getOrderStatus();
    }

    /** The signed-in user's id (sent where the request names it the location name). */
    public String getLocationName() {
        return getUserId();
    }

    /** The signed-in user's name (sent as the security name). */
    public String getLatitude() {
        return getUserName();
    }

    /** The signed-in user's mobile number (sent as the security contact). */
    public String getLongitude() {
        return getMobileNo();
    }

    /** Whether the dark theme is on. */
    public boolean isDmsEnabled() {
        // True only when the stored dark-mode value is "1", ignoring case; a null value gives
        // false because the literal is the receiver.
        return "1".equalsIgnoreCase(settings.getDarkMode());
    }

    public void setDarkTheme(boolean dark) {
        // Stores "1" for true and "0" for false through the theme flag preference.
        settings.setThemeFlag(dark ? "1" : "0");
    }

    public CustomerVehicleRecord getVehicleDetails() {
        return getRepairOrderModel();
    }

    public void setCustomerVehicleRecord(CustomerVehicleRecord record) {
        // This and the other record setters below all replace the same repairOrderModel field.
        setRepairOrderModel(record);
    }

    /**
     * Plain values with empty defaults; only their own getters and setters touch them.
     */
    private String version = "";
    private String vehicleType = "";

    public String findEmployeeCode(String name) {
        return findEmployeeCodeByName(name);
    }

    public String getChassisNo() {
        // Reads the value that setBranchCode last wrote to preferences.
        return settings.getChessisNo();
    }

    public String getLabel() {
        return getChassisNo();
    }

    public String getLoggedInUserId() {
        return getUserId();
    }

    public String getParentGroup() {
        return getParentCode();
    }

    public List<ServiceActionModel> getServiceActionModels() {
        return getServiceActions();
    }

    public boolean isMasterDataAvailable() {
        // Reports accessGranted, which clearSession resets to false.
        return hasAccess();
    }

    public boolean isAvailable() {
        // Reports the dataLoaded flag from setDataLoaded, not the separate loaded flag from
        // setLoaded.
        return isDataLoaded();
    }

    public boolean isSaved() {
        return saved;
    }

    public String resolveServiceCategory(String type) {
        return getServiceCategoryName(type);
    }

    public void setAction(ApiConfig.RoAction action) {
        setOrderStatus(action);
    }

    public void setRepairOrder(CustomerVehicleRecord record) {
        setRepairOrderModel(record);
    }

    public void setVehicleRecord(CustomerVehicleRecord record) {
        setRepairOrderModel(record);
    }

    public void setProbingSheetData(ArrayList<ProbingSheetData> probingSheetData) {
        // Installs the list that getFilteredJobLines reads.
        setJobLines(probingSheetData);
    }

    public LiveData<Resource<WYHResponse>> submitServiceOrder(ServiceOrderRequest request) {
        // Sends the request to the open-RO insert endpoint by way of getOpenRoForEdit.
        return getOpenRoForEdit(request);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
