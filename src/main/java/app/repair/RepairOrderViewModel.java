/*
 * Holds the state of a repair-order screen. It takes its session, database and selected job card
 * from the app.repairorder.RepairOrderViewModel passed to init, builds service-source and
 * service-type lists from session JSON, and keeps vehicle, odometer and amount values set by
 * callers. Network calls go through the ServiceRequestRepository singleton, which is handed a
 * MutableLiveData to post into, and observers read the matching read-only LiveData field. init
 * must run first: it creates the lists, loads the service sources and categories and picks the
 * default source, and most other methods read what it sets up.
 */
package app.repair;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.booking.AppointmentRecord;
import app.booking.CustomerAddress2;
import app.booking.CustomerVehicleRecord;
import app.booking.StringQuad;
import app.booking.StringTriple;
import app.booking.ValuePair;
import app.booking.VehicleRepairRecord;
import app.booking.VehicleServiceInfo;
import app.database.PaperLessRoDatabase;
import app.network.api.Resource;
import app.util.AppConstants;
import app.util.AppUtils2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.data.remote.response.RsaSchemaResponse;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.ServiceRequestRepository;

import vehicle.request.UserVehicleRequest;
import vehicle.request.VehicleDetailsRequest;
import vehicle.request.VehicleMobileRequest;
import vehicle.request.WarrantyRequest;

public class RepairOrderViewModel extends SessionViewModel {

    private PaperLessRoDatabase database;

    private AppointmentRecord jobCard;
    /**
     * Each MutableLiveData is created once and the LiveData field next to it refers to the same
     * object, so a result the repository posts into the mutable field reaches observers of the
     * LiveData field.
     */
    public MutableLiveData<Resource<VehicleServiceInfo>> mutableServiceDetails;
    public LiveData<Resource<VehicleServiceInfo>> serviceDetails = mutableServiceDetails = new MutableLiveData<>();
    public MutableLiveData<Resource<CustomerVehicleRecord>> mutableVehicleDetails;
    public LiveData<Resource<CustomerVehicleRecord>> vehicleDetailsLiveData = mutableVehicleDetails = new MutableLiveData<>();
    public MutableLiveData<Resource<RsaSchemaResponse>> mutableRsaSchema;
    public LiveData<Resource<RsaSchemaResponse>> rsaSchema = mutableRsaSchema = new MutableLiveData<>();
    public MutableLiveData<Resource<BasicResponse>> mutableCreateJob;
    public LiveData<Resource<BasicResponse>> createJobResult = mutableCreateJob = new MutableLiveData<>();
    public MutableLiveData<Resource<BasicResponse>> mutableBookingResult;
    public LiveData<Resource<BasicResponse>> bookingResult = mutableBookingResult = new MutableLiveData<>();
    public MutableLiveData<Resource<BasicResponse>> mutableContactUpdate;
    public LiveData<Resource<BasicResponse>> contactUpdateResult = mutableContactUpdate = new MutableLiveData<>();
    public MutableLiveData<Resource<BasicResponse>> mutableEstimate;
    public LiveData<Resource<BasicResponse>> estimateResult = mutableEstimate = new MutableLiveData<>();
    public MutableLiveData<Resource<BasicResponse>> mutableClaim;
    public LiveData<Resource<BasicResponse>> claimResult = mutableClaim = new MutableLiveData<>();
    private long mileage;
    private String registrationNumber;
    private String odometerText;
    /**
     * Set by setOdometerText: true once a non-empty odometer reading has been parsed, false when
     * the reading is null or empty.
     */
    private boolean customerLinked = false;
    private long odometer;
    CustomerVehicleRecord vehicleForm = new CustomerVehicleRecord();
    private CustomerVehicleRecord vehicle;
    private String chassisNumber = "";
    public String customerName = "";
    /**
     * The first entry is a prompt label, not a tax type.
     */
    private final String[] taxTypes = { "Select Customer Tax Type", "GEN", "SEZ", "GOVT" };
    private final String[] noOptions = new String[] {};
    private String serviceSource = "";
    private String modelCode = "";
    private String modelName = "";
    private String vehicleType = "";
    private boolean enabledFlag;
    /**
     * Parsed from session JSON in loadServiceSources and read by loadServiceTypes; it stays null
     * until loadServiceSources has run.
     */
    private JSONArray serviceCategories;
    private long amount;
    private ArrayList<String> sourceNames;
    private ArrayList<String> partNames;
    private ArrayList<String> labourNames;
    private ArrayList<String> serviceTypeNames;
    private ArrayList<String> chargeNames;
    private ArrayList<String> extraNames;
    private ArrayList<String> categoryNames;
    /**
     * Name and Type pairs from the session's service-sources JSON, in JSON order;
     * updateServiceSource picks entry 0 or 1 from it.
     */
    private ArrayList<ValuePair> serviceSources;
    private ArrayList<ValuePair> serviceSourceOptions;
    /**
     * Kept index-aligned with serviceTypeNames: position 0 of both is the placeholder, so a
     * position chosen from the names list can be passed straight to getServiceType.
     */
    private ArrayList<StringTriple> serviceTypes;
    private ArrayList<ValuePair> categoryItems;
    private ArrayList<ValuePair> labourItems;
    private ArrayList<ValuePair> partItems;
    private ArrayList<StringQuad> chargeItems;
    private ArrayList<VehicleRepairRecord> extraItems;
    private String sourceName = "";
    public String sourceType = "";
    /**
     * A class with the same simple name from another package; init reads the user session,
     * database, selected job card and journey ids from it.
     */
    private app.repairorder.RepairOrderViewModel orderContext;

    /**
     * Rebuilds the service-type lists for one category id from serviceCategories.
     * loadServiceSources must have filled serviceCategories first, or the loop throws
     * NullPointerException.
     */
    public void loadServiceTypes(String id) {
        try {
            // Both lists are cleared first, so repeated calls replace the previous entries instead
            // of appending to them.
            if (!serviceTypeNames.isEmpty()) {
                serviceTypeNames.clear();
            }
            if (!serviceTypes.isEmpty()) {
                serviceTypes.clear();
            }

            // index -1 adds the empty "Select Service Type" entry first
            for (int i = -1; i < serviceCategories.length(); i++) {
                if (i == -1) {
                    StringTriple serviceTypeModel = new StringTriple();
                    serviceTypeModel.setPrimary("");
                    serviceTypeModel.setSecondary("");
                    serviceTypeModel.setTertiary("");
                    serviceTypes.add(serviceTypeModel);
                    serviceTypeNames.add("Select Service Type");
                } else {
                    JSONObject serviceCategory = serviceCategories.getJSONObject(i);

                    StringTriple serviceTypeModel = new StringTriple();
                    String categoryId = serviceCategory.getString("SERVC_CATGRY");
                    // The match ignores case. For example, with entries whose SERVC_CATGRY values
                    // are "A", "B" and "a" and an id of "A", the result is the placeholder plus
                    // the Names of the first and third entries.
                    if (categoryId.equalsIgnoreCase(id)) {
                        serviceTypeModel.setPrimary(serviceCategory.getString("Name"));
                        serviceTypeModel.setSecondary(serviceCategory.getString("Type"));
                        serviceTypeModel.setTertiary(serviceCategory.getString("SERVC_CATGRY"));
                        serviceTypes.add(serviceTypeModel);
                        serviceTypeNames.add(serviceCategory.getString("Name"));
                    }
                }
            }
            // The recorded count includes the placeholder, so it is 1 when no category matched.
            FirebaseCrashlytics.getInstance().setCustomKey("ArrayListServiceType", +serviceTypes.size());
        } catch (JSONException e) {
            // A missing key or a non-object entry ends the loop here, leaving the lists with
            // whatever was added before the failure.
            ErrorLogger.error(e);
        }
    }

    /**
     * Returns null when the customer passes both checks, otherwise the message for the first check
     * that fails. vehicleModel, its mobile number and its address lists must be non-null.
     */
    public String getCustomerValidationMessage(CustomerVehicleRecord vehicleModel) {
        List<CustomerAddress2> communicationAddress = AppUtils2.filterByCategoryNullable(vehicleModel.getOwnerAddressDetails(), vehicleModel.getComnctnIndLabel());


        // Fails when the mobile number is empty or shorter than AppConstants.retryDelaySeconds
        // characters, or when either address list is empty.
        if (vehicleModel.getUserMobileNo().isEmpty() || vehicleModel.getUserMobileNo().length() < AppConstants.retryDelaySeconds
                || vehicleModel.getOwnerAddressDetails().isEmpty() || vehicleModel.getCustmrAddressDetails().isEmpty()) {
            return "The user mobile number or address is not valid. Please update the same in the 'Customer Detail' screen in DMS before proceeding further.";
        }
        // Reached only when both address lists are non-empty; fails when no owner address matches
        // the vehicle's communication label.
        if (communicationAddress.isEmpty()) {
            return "The 'Communicate To' address details are not present. Please update the same in the customer Details screen in DMS before proceeding further.";
        }
        return null;
    }

    /**
     * Sets sourceName and sourceType from serviceSources. It uses entry 1 when serviceSource is
     * empty and entry 0 otherwise, so serviceSources needs at least two entries in the empty case
     * and one entry otherwise.
     */
    public void updateServiceSource() {
        ErrorLogger.debug("ServiceSource -> %s", serviceSource);

        // A selected job card's service source replaces any value set through setServiceSource.
        if (this.jobCard != null) {
            this.serviceSource = this.jobCard.getServiceSource();
        }

        // For example, with serviceSources [(Walk-in, W), (Online, O)] and an empty source,
        // position is 1, so sourceName becomes Online and sourceType becomes O.
        int position = this.serviceSource.isEmpty() ? 1 : 0;
        this.sourceName = (this.serviceSources.get(position)).getFirst();
        this.sourceType = (this.serviceSources.get(position)).getSecond();
    }


    /**
     * Keeps all but the last four characters and replaces those four with ****. For example,
     * "12345678" gives "1234****" and "1234" gives "****", while null, empty or shorter input
     * returns an empty string.
     */
    public String maskNumber(String phone) {
        String masked = "";

        try {
            if (phone != null && !phone.equalsIgnoreCase("") && phone.length() >= 4) {
                masked = phone.substring(0, phone.length() - 4) + "****";
            }
        } catch (Exception e) {
            ErrorLogger.error(e);
        }

        return masked;
    }


    /**
     * Returns the live list, so a later loadServiceTypes call changes the contents of a list a
     * caller already holds.
     */
    public ArrayList<String> getServiceTypeNames() {
        return serviceTypeNames;
    }

    public ArrayList<StringTriple> getServiceTypes() {
        return serviceTypes;
    }

    /**
     * Sends a service request with the login user and password from orderContext's session. The
     * repository posts the outcome into mutableBookingResult, which is observed through
     * bookingResult; init must have set orderContext first.
     */
    public void submitCustomerDetails() {

        String user = orderContext.getUserSession().getLoginUser();
        String password = orderContext.getUserSession().getLoginPassword();

        ServiceRequestRepository.getInstance().submitServiceRequest( mutableBookingResult, user, password);
    }

    /**
     * The result arrives through estimateResult.
     */
    public void requestEstimate(String mobileNumber) {

        ServiceRequestRepository.getInstance().checkStatus(mutableEstimate, mobileNumber);
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Passes the given values straight to the repository; the chassisNumber field is not read
     * here. The result arrives through contactUpdateResult.
     */
    public void updateContact(String mobileNumber, String chassisNumber) {

        ServiceRequestRepository.getInstance().updateJobStatus(mutableContactUpdate, mobileNumber, chassisNumber);
    }

    /**
     * Builds the request from this view model's own session rather than orderContext's; the result
     * arrives through claimResult.
     */
    public void  submitClaim() {

        UserVehicleRequest request =  new UserVehicleRequest();
        request.setChassisNo(getUserSession().getChassisNumber());
        request.setLoctnCode(getUserSession().getLocationCode());
        request.setParntGrop(getUserSession().getParentGroup());
        request.setUserName(getUserSession().getUserName());
        request.setUserId(getUserSession().getUserId());
        request.setRegisterNo(getUserSession().getRegNumber());

        ServiceRequestRepository.getInstance().submitFeedback(mutableClaim, request);
    }

    public long getMileage() {
        return mileage;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getOdometerText() {
        return odometerText;
    }

    /**
     * Pairs the given mobile number with the chassis number from orderContext's session; the
     * result arrives through rsaSchema.
     */
    public void requestRsaSchema(String mobileNumber) {
        VehicleMobileRequest request = new VehicleMobileRequest();

        TextUtils.isEmpty(orderContext.getUserSession().getChassisNumber());
        request.setMobileNumber(mobileNumber);
        request.setChassisNumber(orderContext.getUserSession().getChassisNumber());

        ServiceRequestRepository.getInstance().fetchRsaSchema(mutableRsaSchema, request);
    }

    /**
     * Takes the mobile number from the database's stored vehicle details in every case, and adds
     * the session chassis number only when the session has one. The result arrives through
     * createJobResult.
     */
    public void submitBooking() {

        WarrantyRequest request =  new WarrantyRequest();

        if (TextUtils.isEmpty(orderContext.getUserSession().getChassisNumber())) {
            request.setMobileNumber(database.loadVehicleDetails().getUserMobileNo());
        } else {
            request.setChassisNumber(orderContext.getUserSession().getChassisNumber());
        }

        request.setMobileNumber(database.loadVehicleDetails().getUserMobileNo());
        // The remaining request fields are fixed literals, not values entered by the user.
        request.setEnteredKm("50000");
        request.setEmailId("");
        request.setSchemeType("SHLD");
        request.setWarrantyType("Paid within warranty");

        ServiceRequestRepository.getInstance().submitChecklist(mutableCreateJob, request);
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Position 0 is the placeholder with three empty strings; an index outside serviceTypes throws
     * IndexOutOfBoundsException.
     */
    public StringTriple getServiceType(int position) {
        return this.serviceTypes.get(position);
    }

    public AppointmentRecord getJobCard() {
        return jobCard;
    }

    /**
     * Looks the vehicle up by chassis number when the session has one, otherwise by registration
     * number. The unused identifier and the mobile number are sent as empty strings, and the
     * result arrives through vehicleDetailsLiveData.
     */
    public void fetchVehicleDetails() {

        VehicleDetailsRequest request = new VehicleDetailsRequest();

        if (TextUtils.isEmpty(getUserSession().getChassisNumber())) {
            request.setChassisNumber("");
            request.setRegNumber(getUserSession().getRegNumber());
        } else {
            request.setRegNumber("");
            request.setChassisNumber(getUserSession().getChassisNumber());
        }

        request.setMobileNumber("");
        ServiceRequestRepository.getInstance().submitInspection( mutableVehicleDetails, request);
    }

    /**
     * The result arrives through serviceDetails.
     */
    public void fetchServiceDetails() {

        ServiceRequestRepository.getInstance().submitServiceDetails( mutableServiceDetails);
    }

    /**
     * True only for a non-null, non-empty mobile-verified flag other than N in any case. For
     * example, "Y" passes while "n" and "" fail; setVehicle must have run first.
     */
    public boolean hasValidVehicle() {
        return vehicle.getMobVerified() != null && !vehicle.getMobVerified().equalsIgnoreCase("N") && !vehicle.getMobVerified().isEmpty();
    }

    public boolean isCustomerLinked() {
        return customerLinked;
    }


    /**
     * Must run before the other methods. It wires in orderContext and its database, then creates
     * every list, and the final two calls fill serviceSources and pick the default source from it.
     */
    public void init(app.repairorder.RepairOrderViewModel repairOrderViewModel) {
        orderContext = repairOrderViewModel;
        database = orderContext.getRepository3();
        this.jobCard = orderContext.getSelectedRo();

        if (jobCard != null) {
            this.serviceSource = this.jobCard.getServiceSource();
        }
        this.modelCode = orderContext.getJourneySourceId();
        this.modelName = orderContext.getJourneyTargetId();
        this.vehicleType = orderContext.getJourneyRef();
        // The comparison ignores case, so "YES" also enables the flag; any other value disables
        // it.
        this.enabledFlag = this.getUserSession().getEnabledFlag().equalsIgnoreCase("yes");
        this.sourceNames = new ArrayList();
        this.partNames = new ArrayList();
        this.labourNames = new ArrayList();
        this.serviceTypeNames = new ArrayList();
        this.chargeNames = new ArrayList();
        this.extraNames = new ArrayList();
        this.categoryNames = new ArrayList();
        this.serviceSources = new ArrayList();
        this.serviceSourceOptions = new ArrayList();
        this.categoryItems = new ArrayList();
        this.serviceTypes = new ArrayList();
        this.labourItems = new ArrayList();
        this.partItems = new ArrayList();
        this.chargeItems = new ArrayList();
        this.extraItems = new ArrayList();
        if (this.jobCard != null) {
            this.serviceSource = this.jobCard.getServiceSource();
            // Parsing the job card's odometer reading also sets customerLinked.
            this.setOdometerText(this.jobCard.getOdometerReading());
        }
        // The order matters: updateServiceSource reads serviceSources, which loadServiceSources
        // fills.
        this.loadServiceSources();
        this.updateServiceSource();
    }

    public void setServiceSource(String serviceSource) {
        this.serviceSource = serviceSource;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAmountText(String text) {
        // Blank text gives 0. Otherwise the untrimmed text is parsed, so digits with surrounding
        // spaces, or any non-numeric text, throw NumberFormatException.
        this.amount = !text.trim().isEmpty() ? Long.parseLong(text) : 0;
    }


    /**
     * Stores the text and also parses it into mileage. Null or empty text gives 0, and non-numeric
     * text throws NumberFormatException.
     */
    public void setRegistrationNumber(String text) {
        this.registrationNumber = text;
        this.mileage = (text != null && !text.isEmpty()) ? Long.parseLong(text) : 0;
    }

    /**
     * For example, "12500" sets odometer to 12500 and customerLinked to true; null or empty text
     * resets them to 0 and false.
     */
    public void setOdometerText(String text) {
        this.odometerText = text;

        if (text != null && !text.isEmpty()) {
            customerLinked = true;
            this.odometer = Long.parseLong(text);
        } else
        {
            this.odometer = 0;
            customerLinked = false;
        }

    }

    public void setChassisNumber(String text) {
        this.chassisNumber = text;
    }

    /**
     * Records the registration and chassis numbers as Crashlytics keys, then keeps the vehicle and
     * copies its chassis number into chassisNumber.
     */
    public void setVehicle(CustomerVehicleRecord vehicleModel) {

        if (vehicleModel != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("vehicle_reg_number", vehicleModel.getRegNo());
            FirebaseCrashlytics.getInstance().setCustomKey("vehicle_chassis_number", vehicleModel.getChassisNumber());

        }

        this.vehicle = vehicleModel;
        setChassisNumber(this.vehicle.getChassisNumber());
    }

    /**
     * Parses the session's service-sources JSON into serviceSources and sourceNames, clearing
     * serviceSources first. It then parses the service-categories JSON that loadServiceTypes
     * reads.
     */
    public void loadServiceSources() {
        try {

            if (this.sourceNames == null) {
                this.sourceNames = new ArrayList();
            }

            this.serviceSources.clear();
            JSONArray services = new JSONArray(orderContext.getUserSession().getServiceSourcesJson());

            for (int i = 0; i < services.length(); ++i) {
                JSONObject service = services.getJSONObject(i);
                ValuePair serviceSourceModel = new ValuePair();
                serviceSourceModel.setFirst(service.getString("Name"));
                serviceSourceModel.setSecond(service.getString("Type"));
                this.serviceSources.add(serviceSourceModel);
                this.sourceNames.add(service.getString("Name"));
            }

            this.serviceCategories = new JSONArray(this.getUserSession().getServiceCategoriesJson());

        } catch (JSONException e) {
            // Malformed JSON or a missing Name or Type key is rethrown unchecked, so init fails
            // instead of continuing with partial lists.
            throw new RuntimeException(e);
        }

    }

}
