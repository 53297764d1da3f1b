/*
 * Issues the security guard screens' network requests and keeps the vehicle values those screens
 * set between steps. Every request method follows one pattern. It creates a LiveData of Resource,
 * sets a LOADING resource on it, enqueues the matching RoApiService call with a ResourceObserver
 * on that LiveData, and returns the LiveData. The API service is looked up in RepairOrderSession
 * on every call. The vehicle fields are plain holders, filled by the setters and read back by the
 * getters of the one shared instance, so values survive from one screen to the next only through
 * that instance.
 */
package session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.PaperLessPrefs;
import app.model.Employee;
import app.model.EmployeeListResponse;
import app.network.api.Resource;
import app.network.api.ResourceObserver;
import app.network.api.RoApiService;

import com.jallarex.data.remote.request.NameValuePair;
import com.jallarex.data.remote.request.OdometerUpdateRequest;
import com.jallarex.data.remote.request.OtpVerifyRequest;
import com.jallarex.data.remote.request.LocationDetails;
import com.jallarex.data.remote.request.VehicleDetails;
import com.jallarex.data.remote.request.VehicleInfoRequest;
import com.jallarex.data.remote.request.VehicleStatusUpdateRequest;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.data.remote.response.securityguard.CommonResponseSG;
import com.jallarex.data.remote.response.securityguard.GetVehicleStatusResponse;
import com.jallarex.data.remote.response.securityguard.InsertRegistrationResponse;
import com.jallarex.data.remote.response.securityguard.OdometerResponse;

public class SecurityGuardRepository {

    private static SecurityGuardRepository instance;

    private static final Object LOCK = new Object();

    /**
     * Lazily builds the single shared repository on the first call and returns it afterwards.
     */
    public static synchronized SecurityGuardRepository getInstance() {

        if (instance == null) {

            synchronized (LOCK) {
                instance = new SecurityGuardRepository();
            }

        }

        return instance;

    }

    /**
     * Looked up fresh each time, so every request uses the service RepairOrderSession currently
     * holds.
     */
    public RoApiService getApi() {
        return RepairOrderSession.getInstance().getApiService();
    }

    private final PaperLessPrefs prefs;

    /**
     * Vehicle details are kept as an Employee, matching the type the setter accepts.
     */
    private Employee vehicleDetails;
    private int odometer;
    private String model;
    private String plateNumber;
    private String engineNumber;
    private String branchCode;
    private String vin;
    /**
     * Starts at -1 and keeps that value until setRegistrationStatus is called, so a reader can
     * tell that no status has been stored yet.
     */
    private int registrationStatus = -1;
    private String ownerId;

    public SecurityGuardRepository() {

        prefs = PaperLessPrefs.getInstance();

    }

    /**
     * Location and parent codes are read from the preferences at the moment of the call, not at
     * construction, so changes to the stored codes apply to the next request.
     */
    public LiveData<Resource<EmployeeListResponse>> fetchVehicleLocation(){

        MutableLiveData<Resource<EmployeeListResponse>> response = new MutableLiveData<>();

        // Posting LOADING with setValue before enqueueing means the caller's first observed value
        // is the loading state. It also means the method must run on the main thread.
        Resource<EmployeeListResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().getManagerData(prefs.getLocationCd(), prefs.getParentCode())
                .enqueue(new ResourceObserver<>(response));

        return response;

    }

    /**
     * Sends the given location details to the sendOtp endpoint. The response type is the generic
     * BasicResponse.
     */
    public LiveData<Resource<BasicResponse>> fetchVehicleInfo(LocationDetails loc){

        MutableLiveData<Resource<BasicResponse>> response = new MutableLiveData<>();

        Resource<BasicResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().sendOtp(loc)
                .enqueue(new ResourceObserver<>(response));

        return response;

    }


    /**
     * Passes the request to the verifyOtp endpoint and exposes the BasicResponse through the
     * returned LiveData.
     */
    public LiveData<Resource<BasicResponse>> submitVehicleUpdate(OtpVerifyRequest otpVerifyRequest) {

        MutableLiveData<Resource<BasicResponse>> response = new MutableLiveData<>();

        Resource<BasicResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().verifyOtp(otpVerifyRequest)
                .enqueue(new ResourceObserver<>(response));

        return response;

    }

    /**
     * Sends the vehicle details to insertRegistrationNumber. This parameter shadows the
     * vehicleDetails field, but the field is not touched here.
     */
    public LiveData<Resource<InsertRegistrationResponse>> registerVehicle(VehicleDetails vehicleDetails){

        MutableLiveData<Resource<InsertRegistrationResponse>> response = new MutableLiveData<>();

        Resource<InsertRegistrationResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().insertRegistrationNumber(vehicleDetails)
                .enqueue(new ResourceObserver<>(response));

        return response;

    }

    /**
     * Queries getVehicleStatus with the given request. The result is delivered only through the
     * returned LiveData and is never copied into the stored fields.
     */
    public LiveData<Resource<GetVehicleStatusResponse>> fetchVehicleStatus(VehicleInfoRequest vehicleInfoRequest){

        MutableLiveData<Resource<GetVehicleStatusResponse>> response = new MutableLiveData<>();

        Resource<GetVehicleStatusResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().getVehicleStatus(vehicleInfoRequest)
                .enqueue(new ResourceObserver<>(response));

        return response;

    }

   /**
    * Sends the name/value pair to the uploadOdometerImage endpoint.
    */
   public LiveData<Resource<OdometerResponse>> fetchOdometer(NameValuePair nameValuePair){

        MutableLiveData<Resource<OdometerResponse>> response = new MutableLiveData<>();

        Resource<OdometerResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().uploadOdometerImage(nameValuePair)
                .enqueue(new ResourceObserver<>(response));

        return response;

    }


    /**
     * Sends the name/value pair to uploadRegistrationImage. The result is wrapped in
     * CommonResponseSG carrying RegistrationData.
     */
    public LiveData<Resource<CommonResponseSG<CommonResponseSG.RegistrationData>>> fetchRegistrationData(NameValuePair nameValuePair){

        MutableLiveData<Resource<CommonResponseSG<CommonResponseSG.RegistrationData>>> response = new MutableLiveData<>();

        Resource<CommonResponseSG<CommonResponseSG.RegistrationData>> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().uploadRegistrationImage(nameValuePair)
                .enqueue(new ResourceObserver<>(response));

        return response;

    }

    /**
     * Posts the odometer update to updateOdometer. The result wraps an OdometerStatus.
     */
    public LiveData<Resource<CommonResponseSG<CommonResponseSG.OdometerStatus>>> fetchOdometerStatus(OdometerUpdateRequest odometerUpdateRequest){

        MutableLiveData<Resource<CommonResponseSG<CommonResponseSG.OdometerStatus>>> response = new MutableLiveData<>();

        Resource<CommonResponseSG<CommonResponseSG.OdometerStatus>> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().updateOdometer(odometerUpdateRequest)
                .enqueue(new ResourceObserver<>(response));

        return response;

    }

    /**
     * Posts the status update to updateVehicleStatus. The result wraps VehicleUpdateData.
     */
    public LiveData<Resource<CommonResponseSG<CommonResponseSG.VehicleUpdateData>>> updateVehicleInfo(VehicleStatusUpdateRequest vehicleStatusUpdateRequest){

        MutableLiveData<Resource<CommonResponseSG<CommonResponseSG.VehicleUpdateData>>> response = new MutableLiveData<>();

        Resource<CommonResponseSG<CommonResponseSG.VehicleUpdateData>> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().updateVehicleStatus(vehicleStatusUpdateRequest)
                .enqueue(new ResourceObserver<>(response));

        return response;

    }


    /**
     * Returns whatever was last set. The value is null until setVehicleDetails is called.
     */
    public Employee getVehicleDetails() {
        return vehicleDetails;
    }

    /**
     * Defaults to 0 until setOdometer is called.
     */
    public int getOdometer() {
        return odometer;
    }

    public String getModel() {
        return model;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Returns -1 while no status has been set.
     */
    public int getRegistrationStatus() {
        return registrationStatus;
    }

    public void setVehicleDetails(Employee vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    public void setOdometer(int odometer) {
        this.odometer = odometer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRegistrationStatus(int registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

}
