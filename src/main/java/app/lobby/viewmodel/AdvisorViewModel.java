package app.lobby.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallarex.data.remote.response.WalkInLobbyResponse;
import com.jallarex.lobbyHs.network.api.response.AppointmentResponse;
import com.jallarex.lobbyHs.network.api.response.NotificationResponse;
import com.jallarex.lobbyHs.network.api.response.SearchAppointmentResponse;
import com.jallarex.lobbyHs.network.api.response.ServiceAdvisorListResponse;
import com.jallarex.lobbyHs.network.api.response.ServiceAdvisorResponse;
import com.jallarex.lobbyHs.network.api.response.UpdateNotificationResponse;

import app.network.api.Resource;
import app.network.api.ResourceObserver;
import app.network.api.RoApiService;
import lobby.AssignmentRequest;
import lobby.NotificationUpdateRequest;
import lobby.SearchRequest;
import retrofit2.Call;
import session.RepairOrderSession;

/**
 * The lobby's calls to the gateway: the day's appointments, the search by registration number,
 * the walk-in process, the service advisors and their assignment, and the user's notifications.
 * Each call returns (or fills) live data that is LOADING until the answer comes. The location and
 * parent codes are the signed-in user's.
 */
public class AdvisorViewModel {

    private static AdvisorViewModel instance;

    public static synchronized AdvisorViewModel getInstance() {
        if (instance == null) {
            instance = new AdvisorViewModel();
        }
        return instance;
    }

    private RoApiService api() {
        return RepairOrderSession.getInstance().getApiService();
    }

    private String locationCode() {
        return RepairOrderSession.getInstance().getLocationCode();
    }

    private String parentCode() {
        return RepairOrderSession.getInstance().getParentCode();
    }

    private static <T> LiveData<Resource<T>> enqueue(Call<T> call) {
        MutableLiveData<Resource<T>> result = new MutableLiveData<>();
        enqueue(call, result);
        return result;
    }

    private static <T> void enqueue(Call<T> call, MutableLiveData<Resource<T>> result) {
        Resource<T> loading = new Resource<>();
        loading.status = Resource.ResourceStatus.LOADING;
        result.setValue(loading);
        call.enqueue(new ResourceObserver<>(result));
    }

    /** The appointments of one header tab, appointment type tab and status filter, with the header counts. */
    public LiveData<Resource<AppointmentResponse>> fetchAppointments(int mainTabId, int appointmentType, int vehInStatus) {
        return enqueue(api().getAppointment(locationCode(), parentCode(), mainTabId, appointmentType, vehInStatus));
    }

    public LiveData<Resource<SearchAppointmentResponse>> searchAppointments(String regNo) {
        return enqueue(api().getAppointmentByRegNo(regNo, locationCode(), parentCode()));
    }

    /** Looks the vehicle up as a walk-in; the answer goes into the given live data. */
    public void fetchWalkInLobby(MutableLiveData<Resource<WalkInLobbyResponse>> result, SearchRequest request) {
        enqueue(api().walkInProcess(request), result);
    }

    public LiveData<Resource<ServiceAdvisorListResponse>> getServiceAdvisors() {
        return enqueue(api().getServiceAdvisorList(locationCode(), parentCode()));
    }

    public LiveData<Resource<ServiceAdvisorResponse>> assignServiceAdvisor(AssignmentRequest request) {
        return enqueue(api().postServiceAdvisor(request));
    }

    public LiveData<Resource<ServiceAdvisorResponse>> reassignServiceAdvisor(AssignmentRequest request) {
        return enqueue(api().postServiceAdvisors(request));
    }

    public LiveData<Resource<NotificationResponse>> getNotificationsLiveData() {
        return enqueue(api().getUserNotification(RepairOrderSession.getInstance().getUserId(), parentCode(), locationCode()));
    }

    public LiveData<Resource<UpdateNotificationResponse>> updateNotification(NotificationUpdateRequest request) {
        return enqueue(api().updateNotification(request));
    }
}
