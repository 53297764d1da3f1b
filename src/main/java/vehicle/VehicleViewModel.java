/*
 * Gives vehicle screens a way to read and write gate and registration state through the shared
 * SecurityGuardRepository singleton, and builds request objects for its network calls, each
 * returned as LiveData of a Resource. Values saved with the save and update methods are read back
 * by the getters. The request builders combine those values with dealer and location codes from
 * getRepository() and user data from getUserSession(). Only vehicleId, currentStatus and the
 * created NetworkChecker live in the view model itself; everything else sits in the singleton
 * repository and is shared with its other users. resetState clears both kinds before a new
 * vehicle.
 */
package vehicle;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.EmployeeListResponse;
import app.model.GateStatus;
import app.network.api.Resource;

import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.request.LocationDetails;
import com.jallarex.data.remote.request.NameValuePair;
import com.jallarex.data.remote.request.OdometerUpdateRequest;
import com.jallarex.data.remote.request.OtpVerifyRequest;
import com.jallarex.data.remote.request.VehicleDetails;
import com.jallarex.data.remote.request.VehicleInfoRequest;
import com.jallarex.data.remote.request.VehicleStatusUpdateRequest;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.data.remote.response.securityguard.CommonResponseSG;
import com.jallarex.data.remote.response.securityguard.GetVehicleStatusResponse;
import com.jallarex.data.remote.response.securityguard.InsertRegistrationResponse;
import com.jallarex.data.remote.response.securityguard.OdometerResponse;
import com.jallarex.lobbyHs.network.api.response.AppointmentResponse;

import session.RepairOrderSession;
import session.SecurityGuardRepository;

import java.util.HashMap;
import java.util.Map;

import app.util.NetworkChecker;

public class VehicleViewModel extends SessionViewModel {

  public MutableLiveData<Resource<AppointmentResponse>> mutableAppointments = new MutableLiveData<>();
  /**
   * Read-only view of mutableAppointments; both fields refer to the same object, so values posted
   * to one are seen through the other.
   */
  public LiveData<Resource<AppointmentResponse>> appointments = mutableAppointments;
  private String vehicleId;
  private int currentStatus;
  /**
   * Stays null until initSpinnerAdapter runs.
   */
  private NetworkChecker spinnerAdapter;

  public LiveData<Resource<OdometerResponse>> getOdometer(String vehicleId, String plate) {
    // Pairs the vehicle id with the plate for the odometer lookup.
    NameValuePair request = new NameValuePair(vehicleId, plate);
    return SecurityGuardRepository.getInstance().fetchOdometer(request);
  }

  public LiveData<Resource<CommonResponseSG<CommonResponseSG.RegistrationData>>> getRegistrationData(String vId, String dealerCode) {
    NameValuePair request = new NameValuePair(vId, dealerCode);
    return SecurityGuardRepository.getInstance().fetchRegistrationData(request);
  }

  public NetworkChecker getSpinnerAdapter() {
    return spinnerAdapter;
  }

  /**
   * Reads the repository's odometer value; updateStatus writes it, and insertRegistration,
   * getOdometerStatus and updateParkingOut send it as the status code.
   */
  public int getStatusCode() {
    return SecurityGuardRepository.getInstance().getOdometer();
  }


  public LiveData<Resource<EmployeeListResponse>> getServiceInfo() {
    return SecurityGuardRepository.getInstance().fetchVehicleLocation();
  }

  public String getModelName() {
    return SecurityGuardRepository.getInstance().getModel();
  }

  public String getPlateNumber() {
    return SecurityGuardRepository.getInstance().getPlateNumber();
  }

  /**
   * Returns the repository's branch code, which saveDealerName stores.
   */
  public String getVinNumber() {
    return SecurityGuardRepository.getInstance().getBranchCode();
  }

  /**
   * Returns the repository's VIN value, which saveCustomerName stores; requests send it as the
   * dealer id.
   */
  public String getDealerId() {
    return SecurityGuardRepository.getInstance().getVin();
  }

  public String getVehicleId() {
    return this.vehicleId;
  }

  /**
   * Looks up the next gate status for a code, rebuilding the map on each call. Any code not in the
   * map, such as GET_IN, gives PARKING_OUT, while RO_BILLED gives GET_OUT.
   */
  public int getNextStatus(int currentStatus) {
    Map<Integer, Integer> updateFlow = new HashMap<>();
    updateFlow.put(GateStatus.PARKING_OUT.getCode(), GateStatus.PARKING_IN.getCode()); // Parking Out -> Parking In
    updateFlow.put(GateStatus.TEST_DRIVE_OUT.getCode(), GateStatus.TEST_DRIVE_IN.getCode()); // Test Drive Out -> Test Drive In
    updateFlow.put(GateStatus.VEHICLE_NOT_FOUND.getCode(), GateStatus.GET_IN.getCode()); // Vehicle Not Found -> Get In
    updateFlow.put(GateStatus.TEST_DRIVE_IN.getCode(), GateStatus.TEST_DRIVE_OUT.getCode()); // Test Drive In -> Test Drive Out
    updateFlow.put(GateStatus.RO_BILLED.getCode(), GateStatus.GET_OUT.getCode()); // RO Billed -> Get Out
    updateFlow.put(GateStatus.RO_CLOSED.getCode(), GateStatus.PARKING_OUT.getCode()); // RO Closed -> Parking Out
    updateFlow.put(GateStatus.IN_SERVICE.getCode(), GateStatus.TEST_DRIVE_OUT.getCode()); // In Service -> Test Drive Out

    return updateFlow.getOrDefault(currentStatus, GateStatus.PARKING_OUT.getCode());
  }

  // Gets the status of the vehicle with the given registration number.
  public LiveData<Resource<GetVehicleStatusResponse>> getVehicleStatus(String regNo) {
    VehicleInfoRequest request = new VehicleInfoRequest(regNo, getRepository().getDealerCode(), getRepository().getLocationCode());
    return SecurityGuardRepository.getInstance().fetchVehicleStatus(request);
  }

  /**
   * Reads the repository's registration status, which updateAppointmentStatus writes and
   * resetState sets to -1.
   */
  public int getCompanyId() {
    return SecurityGuardRepository.getInstance().getRegistrationStatus();
  }

  public void initSpinnerAdapter(Context context) {
    this.spinnerAdapter = new NetworkChecker(context);
  }

  public LiveData<Resource<InsertRegistrationResponse>> insertRegistration(boolean wheelLock, boolean keyMain, boolean keySpare) {
    // Arguments are in the order VehicleDetails takes them: getDealerId() is the stored VIN value
    // and getVinNumber() is the stored branch code.
    VehicleDetails request = new VehicleDetails(getDealerId(), getRepository().getDealerCode(), getRepository().getLocationCode(), getVinNumber(), getStatusCode(), getUserSession().getUserName(), wheelLock, getUserSession().getUserId(), keyMain, keySpare);
    return SecurityGuardRepository.getInstance().registerVehicle(request);
  }

  public LiveData<Resource<BasicResponse>> submitRegistration(String plate, String customerName) {
    // The third argument is always an empty string; location name and coordinates come from the
    // RepairOrderSession singleton.
    LocationDetails locationDetails = new LocationDetails(getRepository().getDealerCode(), getRepository().getLocationCode(), "", RepairOrderSession.getInstance().getLocationName(), plate, customerName, RepairOrderSession.getInstance().getLatitude(), RepairOrderSession.getInstance().getLongitude());
    return SecurityGuardRepository.getInstance().fetchVehicleInfo(locationDetails);
  }

  public void updateStatus(int registerStatus) {
    SecurityGuardRepository.getInstance().setOdometer(registerStatus);
  }

  public void saveModelName(String name) {
    SecurityGuardRepository.getInstance().setModel(name);
  }

  public void saveSessionToken(String code) {
    SecurityGuardRepository.getInstance().setPlateNumber(code);
  }

  public void saveDealerName(String id) {
    SecurityGuardRepository.getInstance().setBranchCode(id);

  }

  public void saveCustomerName(String no) {
    SecurityGuardRepository.getInstance().setVin(no);

  }

  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }

  public void setCurrentStatus(int registerStatus) {
    this.currentStatus = registerStatus;
  }

  public void updateAppointmentStatus(int registerStatus) {
    SecurityGuardRepository.getInstance().setRegistrationStatus(registerStatus);
  }

  public LiveData<Resource<CommonResponseSG<CommonResponseSG.OdometerStatus>>> getOdometerStatus(boolean isPostOdometer, boolean isFuel) {
    // Integer.parseInt needs the stored plate number to be decimal integer text. A null value, as
    // after resetState, or any other text throws NumberFormatException before a request is built.
    OdometerUpdateRequest request = new OdometerUpdateRequest(getCompanyId(), Integer.parseInt(getPlateNumber()), getModelName(), isPostOdometer, getUserSession().getUserId(),getStatusCode(),getDealerId(),isFuel);
    return SecurityGuardRepository.getInstance().fetchOdometerStatus(request);
  }



  public void saveLocationId(String locId) {
    SecurityGuardRepository.getInstance().setEngineNumber(locId);
  }

  public void saveUserToken(String userToken) {
    SecurityGuardRepository.getInstance().setOwnerId(userToken);
  }

  public LiveData<Resource<CommonResponseSG<CommonResponseSG.VehicleUpdateData>>> updateParkingOut(boolean s) {
    // With s true the status sent is PARKING_OUT. Otherwise it is getNextStatus of the stored
    // odometer value, so a stored RO_CLOSED code sends PARKING_OUT and IN_SERVICE sends
    // TEST_DRIVE_OUT.
    VehicleStatusUpdateRequest request = new VehicleStatusUpdateRequest(getCompanyId(), s ? GateStatus.PARKING_OUT.getCode() : getNextStatus(getStatusCode()), getUserSession().getUserId(),getDealerId());
    return SecurityGuardRepository.getInstance().updateVehicleInfo(request);
  }

  public LiveData<Resource<CommonResponseSG<CommonResponseSG.VehicleUpdateData>>> updateVehicleStatus(boolean isBilled) {
    // When not billed, the status sent is the currentStatus field from setCurrentStatus, which is
    // 0 after resetState.
    VehicleStatusUpdateRequest request = new VehicleStatusUpdateRequest(getCompanyId(), isBilled ? GateStatus.PARKING_OUT.getCode() : currentStatus, getUserSession().getUserId(), getDealerId());
    return SecurityGuardRepository.getInstance().updateVehicleInfo(request);
  }

  public LiveData<Resource<BasicResponse>> submitServiceRequest(String code, String regNo) {
    OtpVerifyRequest request = new OtpVerifyRequest(code, regNo);
    return SecurityGuardRepository.getInstance().submitVehicleUpdate(request);
  }

  /**
   * Clears what the last vehicle left (its id, status and the stored values), before a new capture.
   */
  public void resetState() {
    this.vehicleId = null;
    this.currentStatus = 0;
    // The stored odometer value goes to 0 and the registration status to -1, so getStatusCode and
    // getCompanyId return these until new values are saved.
    updateStatus(0);
    updateAppointmentStatus(-1);
    saveModelName(null);
    saveSessionToken(null);
    saveDealerName(null);
    saveCustomerName(null);
    saveLocationId(null);
    saveUserToken(null);
  }
}
