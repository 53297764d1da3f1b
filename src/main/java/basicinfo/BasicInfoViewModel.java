package basicinfo;

import androidx.lifecycle.MutableLiveData;

import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.data.remote.response.RsaSchemaResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.booking.AppointmentRecord;
import app.booking.BookingForm;
import app.booking.CustomerVehicleRecord;
import app.booking.VehicleServiceInfo;
import app.network.api.Resource;
import app.repairorder.RepairOrderViewModel;
import app.util.AppConstants;
import logging.ErrorLogger;
import session.RepairOrderSession;
import session.ServiceRequestRepository;
import vehicle.request.UserVehicleRequest;
import vehicle.request.VehicleDetailsRequest;
import vehicle.request.VehicleMobileRequest;
import vehicle.request.WarrantyRequest;

/**
 * The basic information page's loads (the vehicle's master validation and details, campaigns,
 * coupons, service partners, RSA schemes, pending services) and its saving, each answered into its
 * own LiveData; plus the page's odometer readings, the service types of the chosen category and
 * the shown service source.
 */
public class BasicInfoViewModel extends SessionViewModel {

    public final MutableLiveData<Resource<VehicleServiceInfo>> masterDataResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<CustomerVehicleRecord>> vehicleDetailsResult = new MutableLiveData<>();
    /** The vehicle the page works on, once its details passed. */
    public final MutableLiveData<Resource<CustomerVehicleRecord>> vehicleDetailsData = new MutableLiveData<>();
    public final MutableLiveData<Resource<BasicResponse>> campaignResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<BasicResponse>> couponResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<BasicResponse>> memberResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<BasicResponse>> pendingServicesResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<BasicResponse>> bookingResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<RsaSchemaResponse>> rsaSchemeResult = new MutableLiveData<>();

    /** One service type of the chosen category: its id (the type), code and name. */
    public static class ServiceType {
        private final String id;
        private final String code;
        private final String name;

        ServiceType(String id, String code, String name) {
            this.id = id;
            this.code = code;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    private final ServiceRequestRepository repository = ServiceRequestRepository.getInstance();
    private final List<ServiceType> serviceTypes = new ArrayList<>();
    private final List<String> serviceTypeLabels = new ArrayList<>();
    private RepairOrderViewModel orderViewModel;
    private CustomerVehicleRecord vehicle;
    private long currentOdometer;
    private String odometerText = "";
    private String advisorId = "";
    private String displayCode = "";

    public void setRepairOrderViewModel(RepairOrderViewModel orderViewModel) {
        this.orderViewModel = orderViewModel;
    }

    public RepairOrderSession getSession() {
        return getRoState();
    }

    public AppointmentRecord getAppointment() {
        return orderViewModel.getSelectedRo();
    }

    // ---- loads ----

    /** The vehicle's master validation, by the stored chassis or registration number. */
    public void loadVehicleMaster() {
        repository.submitServiceDetails(masterDataResult);
    }

    public void loadVehicleDetails() {
        VehicleDetailsRequest request = new VehicleDetailsRequest();
        String chassis = getPrefs().getChessisNo();
        request.setChassisNumber(chassis == null ? "" : chassis);
        request.setRegNumber(chassis == null || chassis.isEmpty() ? getPrefs().getRegistrationNo() : "");
        request.setMobileNumber("");
        repository.submitInspection(vehicleDetailsResult, request);
    }

    public void loadCampaigns() {
        repository.submitServiceRequest(campaignResult, getPrefs().getFamilyCd(), getPrefs().getModelGroupCd());
    }

    public void loadCoupons(String vin) {
        repository.checkStatus(couponResult, vin);
    }

    public void loadMembers(String memberType, String partnerCode) {
        repository.updateJobStatus(memberResult, memberType, partnerCode);
    }

    public void loadRsaSchemes(String mobileNumber) {
        VehicleMobileRequest request = new VehicleMobileRequest();
        request.setChassisNumber(getPrefs().getChessisNo());
        request.setMobileNumber(mobileNumber);
        repository.fetchRsaSchema(rsaSchemeResult, request);
    }

    /** The vehicle's pending services, as the shield scheme check reports them. */
    public void loadPendingServices() {
        WarrantyRequest request = new WarrantyRequest();
        request.setChassisNumber(getPrefs().getChessisNo());
        request.setMobileNumber(vehicle == null ? "" : vehicle.getUserMobileNo());
        request.setEnteredKm("50000");
        request.setEmailId("");
        request.setSchemeType("SHLD");
        request.setWarrantyType("Paid within warranty");
        repository.submitChecklist(pendingServicesResult, request);
    }

    /** Records the basic information's saving for the RO (ACT03 when done). */
    public void submitBasicInfo() {
        UserVehicleRequest request = new UserVehicleRequest();
        request.setChassisNo(getPrefs().getChessisNo());
        request.setRegisterNo(getPrefs().getRegistrationNo());
        request.setUserId(getPrefs().getUserId());
        request.setUserName(getPrefs().getSaUserName());
        request.setParntGrop(getPrefs().getParentCode());
        request.setLoctnCode(getPrefs().getUserLocation());
        repository.submitFeedback(bookingResult, request);
    }

    // ---- the vehicle ----

    public void setVehicleDetails(CustomerVehicleRecord vehicle) {
        this.vehicle = vehicle;
        Resource<CustomerVehicleRecord> held = new Resource<>();
        held.status = Resource.Status.SUCCESS;
        held.data = vehicle;
        vehicleDetailsData.setValue(held);
    }

    /** The first failing rule's message (mobile number, then addresses), or null. */
    public String validateVehicleDetails(CustomerVehicleRecord vehicle) {
        String mobile = vehicle.getUserMobileNo();
        if (mobile == null || mobile.length() < AppConstants.retryDelaySeconds
                || vehicle.getOwnerAddressDetails() == null || vehicle.getOwnerAddressDetails().isEmpty()
                || vehicle.getCustmrAddressDetails() == null || vehicle.getCustmrAddressDetails().isEmpty()) {
            return "The user mobile number or address is not valid. Please update the same in the 'Customer Detail' screen in DMS before proceeding further.";
        }
        return null;
    }

    public boolean isMobileVerified() {
        String flag = vehicle == null ? null : vehicle.getMobVerified();
        return flag != null && !flag.isEmpty() && !flag.equalsIgnoreCase("N");
    }

    /** The engine number with its last four characters hidden ("" when shorter). */
    public String formatEngineNumber(String engineNumber) {
        if (engineNumber == null || engineNumber.length() < 4) {
            return "";
        }
        return engineNumber.substring(0, engineNumber.length() - 4) + "****";
    }

    // ---- odometer ----

    public void setCurrentOdometer(long reading) {
        currentOdometer = reading;
    }

    public long getCurrentOdometer() {
        return currentOdometer;
    }

    /** The typed reading; a blank one counts as 0. */
    public void setOdometerInput(String typed) {
        String reading = typed == null ? "" : typed.trim();
        try {
            currentOdometer = reading.isEmpty() ? 0 : Long.parseLong(reading);
        } catch (NumberFormatException e) {
            ErrorLogger.logException(e);
        }
    }

    /** The previous visit's reading, as shown when the page opened. */
    public String getOdometerText() {
        return odometerText;
    }

    public void setOdometerText(String reading) {
        odometerText = reading == null ? "" : reading;
    }

    public long getPreviousOdometer() {
        try {
            return odometerText.isEmpty() ? 0 : Long.parseLong(odometerText.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the RO's basic information is already stored (the RO is being edited). */
    public boolean isRoMode() {
        return !storedForms().isEmpty();
    }

    /** The reading of the stored basic information ("" when there is none). */
    public String getStoredOdometer() {
        List<BookingForm> forms = storedForms();
        return forms.isEmpty() || forms.get(0).getOdometer() == null ? "" : forms.get(0).getOdometer();
    }

    private List<BookingForm> storedForms() {
        List<BookingForm> forms = orderViewModel == null || orderViewModel.getRepository3() == null
                ? null : orderViewModel.getRepository3().loadRepairOrders(getPrefs().getChessisNo());
        return forms == null ? new ArrayList<>() : forms;
    }

    // ---- service types, source, advisor ----

    /** Rebuilds the service types of the category, with the placeholder first. */
    public void setServiceCategory(String category) {
        serviceTypes.clear();
        serviceTypeLabels.clear();
        serviceTypes.add(new ServiceType("", "", ""));
        serviceTypeLabels.add("Service Type");
        try {
            String stored = getPrefs().getServiceTypeDropArray();
            JSONArray types = new JSONArray(stored == null ? "[]" : stored);
            for (int i = 0; i < types.length(); i++) {
                JSONObject type = types.getJSONObject(i);
                if (type.getString("SERVC_CATGRY").equalsIgnoreCase(category)) {
                    serviceTypes.add(new ServiceType(type.getString("Type"), type.getString("Type"), type.getString("Name")));
                    serviceTypeLabels.add(type.getString("Name"));
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
    }

    public List<String> getServiceTypeLabels() {
        return serviceTypeLabels;
    }

    public List<ServiceType> getServiceTypes() {
        return serviceTypes;
    }

    /** The service type at the position, or the placeholder when there is none. */
    public ServiceType getServiceType(int position) {
        return position >= 0 && position < serviceTypes.size() ? serviceTypes.get(position) : new ServiceType("", "", "");
    }

    /**
     * The service source shown: the name of the masters' first source (Appointment) for an RO of
     * an appointment, of the second (Walk-in) otherwise; "" when the list has no such entry.
     */
    public void refreshDisplayCode() {
        try {
            String stored = getPrefs().getSaleTypeDropArraySource();
            JSONArray sources = new JSONArray(stored == null ? "[]" : stored);
            int index = getAppointment() != null ? 0 : 1;
            displayCode = sources.length() > index ? sources.getJSONObject(index).getString("Name") : "";
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public String getAdvisorId() {
        return advisorId;
    }

    public void setAdvisorId(String advisorId) {
        this.advisorId = advisorId;
    }
}
