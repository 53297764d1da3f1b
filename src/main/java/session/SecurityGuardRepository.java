package session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.t_2;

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

/**
 * API calls for the security guard flow, plus vehicle fields kept between calls. These fields live
 * as long as the shared instance.
 */
public class SecurityGuardRepository {

    private static SecurityGuardRepository instance;

    private static final Object LOCK = new Object();

    /**
     * Lazily created once under the synchronized method. The public constructor can still make
     * separate instances.
     */
    public static synchronized SecurityGuardRepository getInstance() {

        if (instance == null) {

            synchronized (LOCK) {
                instance = new SecurityGuardRepository();
            }

        }

        return instance;

    }

    public RoApiService getApi() {
        return RepairOrderSession.getInstance().getApiService();
    }

    private final PaperLessPrefs prefs;

    private Employee vehicleDetails;
    /**
     * Stays 0 until set, and that cannot be told apart from a real reading of 0.
     */
    private int odometer;
    private String model;
    private String plateNumber;
    private String engineNumber;
    private String branchCode;
    private String vin;
    /**
     * Starts at -1 rather than the int default of 0, so an unset status differs from a stored 0.
     */
    private int registrationStatus = -1;
    private String ownerId;

    public SecurityGuardRepository() {

        prefs = PaperLessPrefs.getInstance();

    }

    /**
     * Location and parent codes are read from prefs when the call is made.
     * ServiceRequestRepository instead reads them from RepairOrderSession.
     */
    public LiveData<Resource<EmployeeListResponse>> fetchVehicleLocation(){

        t_2<Resource<EmployeeListResponse>> response = new t_2<>();

        Resource<EmployeeListResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.n(loading);

        getApi().getManagerData(prefs.getLocationCd(), prefs.getParentCode())
                .e0(new ResourceObserver<>(response));

        return response;

    }

    /**
     * The location details are passed to sendOtp.
     */
    public LiveData<Resource<BasicResponse>> fetchVehicleInfo(LocationDetails loc){

        t_2<Resource<BasicResponse>> response = new t_2<>();

        Resource<BasicResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.n(loading);

        getApi().sendOtp(loc)
                .e0(new ResourceObserver<>(response));

        return response;

    }


    /**
     * The request is passed to verifyOtp.
     */
    public LiveData<Resource<BasicResponse>> submitVehicleUpdate(OtpVerifyRequest otpVerifyRequest) {

        t_2<Resource<BasicResponse>> response = new t_2<>();

        Resource<BasicResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.n(loading);

        getApi().verifyOtp(otpVerifyRequest)
                .e0(new ResourceObserver<>(response));

        return response;

    }

    /**
     * The details are passed to insertRegistrationNumber, and none of the stored fields are set
     * here.
     */
    public LiveData<Resource<InsertRegistrationResponse>> registerVehicle(VehicleDetails vehicleDetails){

        t_2<Resource<InsertRegistrationResponse>> response = new t_2<>();

        Resource<InsertRegistrationResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.n(loading);

        getApi().insertRegistrationNumber(vehicleDetails)
                .e0(new ResourceObserver<>(response));

        return response;

    }

    public LiveData<Resource<GetVehicleStatusResponse>> fetchVehicleStatus(VehicleInfoRequest vehicleInfoRequest){

        t_2<Resource<GetVehicleStatusResponse>> response = new t_2<>();

        Resource<GetVehicleStatusResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.n(loading);

        getApi().getVehicleStatus(vehicleInfoRequest)
                .e0(new ResourceObserver<>(response));

        return response;

    }

   public LiveData<Resource<OdometerResponse>> fetchOdometer(NameValuePair nameValuePair){

        t_2<Resource<OdometerResponse>> response = new t_2<>();

        Resource<OdometerResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.n(loading);

        getApi().getOdometerReading(nameValuePair)
                .e0(new ResourceObserver<>(response));

        return response;

    }


    /**
     * The name-value pair is passed to uploadRegistrationImage.
     */
    public LiveData<Resource<CommonResponseSG<CommonResponseSG.RegistrationData>>> fetchRegistrationData(NameValuePair nameValuePair){

        t_2<Resource<CommonResponseSG<CommonResponseSG.RegistrationData>>> response = new t_2<>();

        Resource<CommonResponseSG<CommonResponseSG.RegistrationData>> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.n(loading);

        getApi().uploadRegistrationImage(nameValuePair)
                .e0(new ResourceObserver<>(response));

        return response;

    }

    /**
     * The request is passed to updateOdometer. The stored odometer field does not change here and
     * only changes through setOdometer.
     */
    public LiveData<Resource<CommonResponseSG<CommonResponseSG.OdometerStatus>>> fetchOdometerStatus(OdometerUpdateRequest odometerUpdateRequest){

        t_2<Resource<CommonResponseSG<CommonResponseSG.OdometerStatus>>> response = new t_2<>();

        Resource<CommonResponseSG<CommonResponseSG.OdometerStatus>> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.n(loading);

        getApi().updateOdometer(odometerUpdateRequest)
                .e0(new ResourceObserver<>(response));

        return response;

    }

    /**
     * The request is passed to updateVehicleStatus, and the stored vehicle fields stay as they
     * are.
     */
    public LiveData<Resource<CommonResponseSG<CommonResponseSG.VehicleUpdateData>>> updateVehicleInfo(VehicleStatusUpdateRequest vehicleStatusUpdateRequest){

        t_2<Resource<CommonResponseSG<CommonResponseSG.VehicleUpdateData>>> response = new t_2<>();

        Resource<CommonResponseSG<CommonResponseSG.VehicleUpdateData>> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.n(loading);

        getApi().updateVehicleStatus(vehicleStatusUpdateRequest)
                .e0(new ResourceObserver<>(response));

        return response;

    }


    /**
     * The value is typed as Employee and is set only through setVehicleDetails.
     */
    public Employee getVehicleDetails() {
        return vehicleDetails;
    }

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
