package session;

import androidx.lifecycle.MutableLiveData;

import app.network.api.Resource;
import app.network.api.ResourceObserver;
import app.network.api.RoApiService;

import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckImageRecord;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckImageUpload;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.UploadImageResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleChecklistDetails;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleChecklistResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleListResponse;

import java.util.ArrayList;

/**
 * A process-wide singleton that holds no API client of its own; every request goes through the
 * session's service.
 */
public class HealthChecklistRepository {

    private static HealthChecklistRepository instance;

    private static final Object LOCK = new Object();

    /**
     * Created once and shared by every caller for as long as the singleton lives.
     */
    private VehicleChecklistDetails checklistModel = new VehicleChecklistDetails();

    private HealthChecklistRepository() {
    }

    /**
     * Synchronized, so concurrent first calls still produce a single instance.
     */
    public static synchronized HealthChecklistRepository getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new HealthChecklistRepository();
            }
        }
        return instance;
    }

    /**
     * Sends the given pre-check image records to the API.
     * @param preCheckImageRecord the records to send
     * @return live data that starts as LOADING and receives the result of the request
     */
    public MutableLiveData<Resource<BasicResponse>> saveChecklistItems(
            ArrayList<PreCheckImageRecord> preCheckImageRecord) {

        MutableLiveData<Resource<BasicResponse>> result = new MutableLiveData<>();

        Resource<BasicResponse> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);

        // The records are passed to deleteVehicleImage.
        getApiService()
                .deleteVehicleImage(preCheckImageRecord)
                .enqueue(new ResourceObserver<>(result));

        return result;
    }

    /**
     * Fetches the pre-check for editing, for the current session's vehicle type.
     * @return live data that starts as LOADING and receives the result of the request
     */
    public MutableLiveData<Resource<VehicleChecklistResponse>> fetchChecklistByIdentifier(
            String ownerUUID, String uuid) {

        MutableLiveData<Resource<VehicleChecklistResponse>> result = new MutableLiveData<>();

        Resource<VehicleChecklistResponse> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);

        // The electric flag is read when the request is built, so setElectricFromType must run
        // before this call.
        getApiService().getRoEditPreCheck(ownerUUID, uuid,
                RepairOrderSession.getInstance().isElectricVehicle())
                .enqueue(new ResourceObserver<>(result));

        return result;
    }

    public RoApiService getApiService() {
        return RepairOrderSession.getInstance().getApiService();
    }

    public MutableLiveData<Resource<VehicleChecklistResponse>> fetchChecklistById(int user) {

        MutableLiveData<Resource<VehicleChecklistResponse>> result = new MutableLiveData<>();

        Resource<VehicleChecklistResponse> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);

        // The electric flag is read at call time, as in fetchChecklistByIdentifier.
        getApiService().getPreCheck(user, RepairOrderSession.getInstance().isElectricVehicle())
                .enqueue(new ResourceObserver<>(result));

        return result;
    }

    public VehicleChecklistDetails getChecklistModel() {
        return checklistModel;
    }

    /**
     * Stamps the session's location and parent code on the checklist and saves it.
     * @param vehicleChecklistDetails details of the vehicle checklist
     * @return live data that starts as LOADING and receives the result of the request
     */
    public MutableLiveData<Resource<VehicleListResponse>> submitChecklist(VehicleChecklistDetails vehicleChecklistDetails) {

        MutableLiveData<Resource<VehicleListResponse>> result = new MutableLiveData<>();
        // This overwrites any location and parent code already on the caller's object before it is
        // sent, using the session values or their stored fallbacks.
        vehicleChecklistDetails.setLocationCode(RepairOrderSession.getInstance().getLocationCode());
        vehicleChecklistDetails.setParentCode(RepairOrderSession.getInstance().getParentCode());
        Resource<VehicleListResponse> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);

        getApiService()
                .saveRoProcess(vehicleChecklistDetails)
                .enqueue(new ResourceObserver<>(result));

        return result;
    }

    /**
     * Uploads a vehicle pre-check image.
     * @param preCheckImageUpload the image upload details
     * @return live data that starts as LOADING and receives the result of the request
     */
    public MutableLiveData<Resource<UploadImageResponse>> fetchWithFilter(PreCheckImageUpload preCheckImageUpload) {

        MutableLiveData<Resource<UploadImageResponse>> result = new MutableLiveData<>();

        Resource<UploadImageResponse> s = new Resource<>();
        s.status = Resource.ResourceStatus.LOADING;
        result.setValue(s);

        getApiService()
                .uploadVehicleImage(preCheckImageUpload)
                .enqueue(new ResourceObserver<>(result));

        return result;
    }
}
