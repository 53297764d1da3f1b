/*
 * Holds service-action state for the vehicle being worked on and starts the two related API calls.
 * One list holds the response objects and a parallel list holds the models built from them. The
 * getters substitute empty lists while either list is unset. selectVehicle records a vehicle and
 * its position. updateSelectedVehicle later writes a replacement at that same position in both
 * lists, so the lists must stay aligned index for index.
 */
package session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.PaperLessPrefs;
import app.customer.RepairOrder;
import app.network.api.Resource;
import app.network.api.ResourceObserver;
import app.network.api.RoApiService;
import app.vehicle.model.VehicleRecordAlerts;

import com.jallarex.data.remote.request.ActionRequest;
import com.jallarex.data.remote.request.RepairOrderRequest;
import com.jallarex.data.remote.response.WYHResponse;
import com.jallarex.data.remote.response.rodetails.ServiceActionsResponse;
import com.jallarex.models.VehicleServiceActionsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class ServiceActionsStore {

    private static ServiceActionsStore instance;

    private static final Object LOCK = new Object();

    /**
     * Returns the single shared store, creating it on the first call.
     */
    public static synchronized ServiceActionsStore getInstance() {

        if (instance == null) {

            synchronized (LOCK) {
                instance = new ServiceActionsStore();
            }

        }

        return instance;

    }

    /**
     * Fetched from RepairOrderSession on every call rather than stored.
     */
    public RoApiService getApi() {
        return RepairOrderSession.getInstance().getApiService();
    }

    private final PaperLessPrefs prefs;

    private String dealerCode;
    private String registrationNumber;
    private VehicleServiceActionsModel selectedVehicle;
    private int selectedIndex;

    private ArrayList<ServiceActionsResponse> serviceActions;
    private List<VehicleServiceActionsModel> vehicleActions;
    private VehicleRecordAlerts serviceInfo;

    private RepairOrder observer;

    public ServiceActionsStore() {

        prefs = PaperLessPrefs.getInstance();

    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public VehicleServiceActionsModel getSelectedVehicle() {
        return selectedVehicle;
    }

    /**
     * When no list has been set, this returns a new empty ArrayList on each call. Items added to
     * that list are not kept by the store.
     */
    public ArrayList<ServiceActionsResponse> getServiceActions() {
        return Optional.ofNullable(serviceActions).orElseGet(ArrayList::new);
    }

    /**
     * When unset, this returns the immutable empty list, so adding to the result throws
     * UnsupportedOperationException.
     */
    public List<VehicleServiceActionsModel> getVehicleActions() {
        return vehicleActions == null? Collections.emptyList():vehicleActions;
    }

    public VehicleRecordAlerts getServiceInfo() {
        return serviceInfo;
    }

    /**
     * The result type is Void, so observers get only the status of the evleDexLog call and no
     * data.
     */
    public LiveData<Resource<Void>> fetchServiceActions(ActionRequest request) {

        MutableLiveData<Resource<Void>> response = new MutableLiveData<>();

        Resource<Void> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().evleDexLog(request)
                .enqueue(new ResourceObserver<>(response));


        return response;

    }

    /**
     * Sends the request to insertPreInvoicePayment. The WYHResponse arrives through the returned
     * LiveData.
     */
    public LiveData<Resource<WYHResponse>> fetchVehicleDetails(RepairOrderRequest request) {

        MutableLiveData<Resource<WYHResponse>> response = new MutableLiveData<>();

        Resource<WYHResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().insertPreInvoicePayment(request)
                .enqueue(new ResourceObserver<>(response));

        return response;

    }

    public void setObserver(RepairOrder observer) {
        this.observer = observer;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    /**
     * The index is remembered for updateSelectedVehicle. It must be the vehicle's position in both
     * lists; for example, index 2 points at element 2 of each.
     */
    public void selectVehicle(VehicleServiceActionsModel vehicle, int index) {

        this.selectedVehicle = vehicle;
        selectedIndex = index;
    }

    public void setServiceActions(ArrayList<ServiceActionsResponse> serviceActions) {
        this.serviceActions = serviceActions;
    }

    public void setVehicleActions(List<VehicleServiceActionsModel> vehicleActions) {
        this.vehicleActions = vehicleActions;
    }

    public void setServiceInfo(VehicleRecordAlerts serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    // Replaces the selected entry in both the model list and the response list
    public void updateSelectedVehicle(VehicleServiceActionsModel vsam) {
        // This uses the fields directly, not the getters. If either list is unset it throws
        // NullPointerException, and if selectedIndex is out of range for either list it throws
        // IndexOutOfBoundsException.
        selectedVehicle = vsam;
        vehicleActions.set(selectedIndex, vsam);
        serviceActions.set(selectedIndex, vsam.getServiceActionsResponse());
    }
}
