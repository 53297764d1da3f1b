/*
 * Sends the service-request related calls to the API service held by RepairOrderSession. Most
 * methods take a MutableLiveData from the caller, post a LOADING resource into it, and enqueue the
 * call with a ResourceObserver on that same LiveData. A caller can therefore keep one LiveData
 * across repeated calls, and each new call overwrites the previous result with LOADING.
 * fetchPendingJobs and fetchServiceHistory instead create and return their own LiveData. The
 * parent and location codes come from RepairOrderSession in most methods, but from the preferences
 * in submitServiceDetails.
 */
package session;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.booking.CustomerVehicleRecord;
import app.booking.VehicleServiceInfo;
import app.core.PaperLessPrefs;
import app.network.api.Resource;
import app.network.api.ResourceObserver;

import com.jallarex.data.remote.request.RoLookupRequest;
import com.jallarex.data.remote.request.VehicleLookupRequest;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.data.remote.response.PendingJobResponse;
import com.jallarex.data.remote.response.RsaSchemaResponse;
import com.jallarex.data.remote.response.ServiceHistoryResponse;

import vehicle.request.ChassisLocationRequest;
import vehicle.request.UserVehicleRequest;
import vehicle.request.VehicleDetailsRequest;
import vehicle.request.VehicleMobileRequest;
import vehicle.request.WarrantyRequest;

public class ServiceRequestRepository {

    private static ServiceRequestRepository instance;

    private static final Object LOCK = new Object();

    /**
     * Lazily creates one shared repository and returns it on every call.
     */
    public static synchronized ServiceRequestRepository getInstance() {

        if (instance == null) {

            synchronized (LOCK) {
                instance = new ServiceRequestRepository();
            }

        }

        return instance;

    }

    private final PaperLessPrefs prefs;

    public PaperLessPrefs getPrefs() {
        return prefs;
    }

    public ServiceRequestRepository() {

        prefs = PaperLessPrefs.getInstance();

    }

    /**
     * Adds the parent code and location code from RepairOrderSession to the requestor and schema
     * code before calling getCampaignDetails.
     */
    public void submitServiceRequest(MutableLiveData<Resource<BasicResponse>> liveData, String requestor, String schemaCode) {

        // setValue needs the main thread, so every method that posts LOADING this way must be
        // called from it.
        Resource<BasicResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        liveData.setValue(loading);

        RepairOrderSession.getInstance().getApiService().getCampaignDetails(requestor, schemaCode
                , RepairOrderSession.getInstance().getParentCode(), RepairOrderSession.getInstance().getLocationCode())
                .enqueue(new ResourceObserver<>(liveData));

    }

    /**
     * Calls getCoupons with the requester and the session's parent code. The outcome goes into the
     * LiveData the caller passed in.
     */
    public void checkStatus(MutableLiveData<Resource<BasicResponse>> liveData, String requestr) {

        Resource<BasicResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        liveData.setValue(loading);

        RepairOrderSession.getInstance().getApiService().getCoupons(requestr, RepairOrderSession.getInstance().getParentCode())
                .enqueue(new ResourceObserver<>(liveData));

    }

    /**
     * Sends the parent code, guid and job status to getServiceSource. The result is written into
     * the caller's LiveData.
     */
    public void updateJobStatus(MutableLiveData<Resource<BasicResponse>> liveData, String guid, String jobStatus) {

        Resource<BasicResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        liveData.setValue(loading);

        RepairOrderSession.getInstance().getApiService().getServiceSource(RepairOrderSession.getInstance().getParentCode(), guid, jobStatus)
                .enqueue(new ResourceObserver<>(liveData));

    }

    /**
     * Sends the request to getRsaSchemeDetails.
     */
    public void fetchRsaSchema(MutableLiveData<Resource<RsaSchemaResponse>> liveData, VehicleMobileRequest rsaSchemaRequest) {

        Resource<RsaSchemaResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        liveData.setValue(loading);

        RepairOrderSession.getInstance().getApiService().getRsaSchemeDetails(rsaSchemaRequest)
                .enqueue(new ResourceObserver<>(liveData));
    }

    /**
     * Sends the request to the roProcessDatetime endpoint, reusing the caller's LiveData.
     */
    public void submitFeedback(MutableLiveData<Resource<BasicResponse>> liveData, UserVehicleRequest request) {

        Resource<BasicResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        liveData.setValue(loading);

        RepairOrderSession.getInstance().getApiService().roProcessDatetime(request)
                .enqueue(new ResourceObserver<>(liveData));
    }

    /**
     * Sends the request to the schemeValidityCheck endpoint.
     */
    public void submitChecklist(MutableLiveData<Resource<BasicResponse>> liveData, WarrantyRequest request) {

        Resource<BasicResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        liveData.setValue(loading);

        RepairOrderSession.getInstance().getApiService().schemeValidityCheck(request)
                .enqueue(new ResourceObserver<>(liveData));

    }

    /**
     * Fetches vehicle details with getVehicleDetails. The CustomerVehicleRecord result is written
     * into the caller's LiveData.
     */
    public void submitInspection(MutableLiveData<Resource<CustomerVehicleRecord>> liveData, VehicleDetailsRequest detailsRequest) {

        Resource<CustomerVehicleRecord> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        liveData.setValue(loading);

        RepairOrderSession.getInstance().getApiService().getVehicleDetails(detailsRequest)
                .enqueue(new ResourceObserver<>(liveData));
    }

    /**
     * Builds the lookup request entirely from stored preferences, so the preferences must hold a
     * chassis or registration number before this is called.
     */
    public void submitServiceDetails(MutableLiveData<Resource<VehicleServiceInfo>> liveData) {

        ChassisLocationRequest vehicleLookupRequest = new ChassisLocationRequest();

        // Look up by registration number when no chassis number is stored
        if (TextUtils.isEmpty(getPrefs().getChessisNo())) {
            // TextUtils.isEmpty is true for null and for an empty string, so a null chassis number
            // also takes this branch. In each branch the identifier that is not used is set to an
            // empty string rather than left unset.
            vehicleLookupRequest.setChasNumbr("");
            vehicleLookupRequest.setRegNumbr(getPrefs().getRegistrationNo());
        } else {
            vehicleLookupRequest.setRegNumbr("");
            vehicleLookupRequest.setChasNumbr(getPrefs().getChessisNo());
        }

        // The parent code and location here come from the preferences, unlike the other methods,
        // which read them from RepairOrderSession.
        vehicleLookupRequest.setParntGrop(getPrefs().getParentCode());
        vehicleLookupRequest.setLoctnCode(getPrefs().getUserLocation());

        Resource<VehicleServiceInfo> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        liveData.setValue(loading);

        // The LOADING resource is posted only after the request is built, just before the call is
        // enqueued.
        RepairOrderSession.getInstance().getApiService().vehicleRoValidation(vehicleLookupRequest)
                .enqueue(new ResourceObserver<>(liveData));
    }

    /**
     * Creates its own LiveData, so each call returns a separate stream. Results from earlier calls
     * are not replayed into it.
     */
    public LiveData<Resource<PendingJobResponse>> fetchPendingJobs(RoLookupRequest roLookupRequest) {

        MutableLiveData<Resource<PendingJobResponse>> liveData = new MutableLiveData<>();

        Resource<PendingJobResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        liveData.setValue(loading);

        RepairOrderSession.getInstance().getApiService().getPendingJobDetails(roLookupRequest)
                .enqueue(new ResourceObserver<>(liveData));


        return liveData;

    }

    /**
     * Same pattern as fetchPendingJobs, but the request goes to the getRoHistory endpoint.
     */
    public LiveData<Resource<ServiceHistoryResponse>> fetchServiceHistory(VehicleLookupRequest request) {

        MutableLiveData<Resource<ServiceHistoryResponse>> liveData = new MutableLiveData<>();

        Resource<ServiceHistoryResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        liveData.setValue(loading);

        RepairOrderSession.getInstance().getApiService().getRoHistory(request)
                .enqueue(new ResourceObserver<>(liveData));

        return liveData;

    }
}
