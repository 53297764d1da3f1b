/*
 * Holds the constants the rest of the app reads: endpoint URLs, timeouts, header values, response
 * and error codes, limits, tags and small enums. Each URL is built once, when the class loads, by
 * appending a fixed path to SERVER. SERVER comes from the system property servicegenie.server,
 * which has a built-in default, and withSlash gives it a trailing slash, so no path needs a
 * leading one. Many values exist under several names. An alias defined from another field follows
 * that field, while one written as its own literal must be changed separately. The static block
 * fills roActionLabels after the map is created; that map and the shared date format are the only
 * mutable objects here.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Gateway addresses, request settings, message codes and keys shared by the screens.
 * Every base URL comes from the one setting {@code servicegenie.server}; each gateway path is
 * taken under it.
 */
public final class ApiConfig {

    /**
     * Only static members exist; the private constructor keeps the class from being instantiated.
     */
    private ApiConfig() {
    }

    /** The one setting all base URLs come from. */
    public static final String SERVER = withSlash(System.getProperty("servicegenie.server", "http://127.0.0.1:8089/"));

    /**
     * SERVER is declared above these fields because a static initializer cannot read a later field
     * by its simple name. gatewayBaseUrl is that base itself, slash included, and a base B gives a
     * blob store base of B + "blobStoreBaseUrl/".
     */
    public static final String gatewayBaseUrl = SERVER;
    /**
     * Unlike the endpoints below, the two image bases end in a slash, so a file name or key can be
     * appended straight after them.
     */
    public static final String blobStoreBaseUrl = SERVER + "blobStoreBaseUrl/";
    public static final String vehicleImageBaseUrl = SERVER + "vehicleImageBaseUrl/";

    // ---- gateway endpoints (AsyncHttpClient callers) ----
    public static final String getAppointmentUrl = SERVER + "paperlessro-getappointment-prod/V2/api/Appointment/GetAppointment?";
    /**
     * Endpoints ending in "?" are query bases: parameters such as "a=1&b=2" are appended directly,
     * with no separator added here. The others end at the path.
     */
    public static final String getCouponsUrl = SERVER + "paperlessro-getcoupans-prod/V1/api/Coupons/GetCoupons?";
    public static final String getCampaignDetailsUrl = SERVER + "paperlessro-getcampaigndetails-prod/V2/api/ROOpenMaster/GetCAMPGNDetailsV2?";
    public static final String getProbingDataUrl = SERVER + "paperlessro-getprobingdata-prod/V1/api/ROProcess/GetProbingData?";
    /**
     * These three names are the same string as getProbingDataUrl, so changing that field's path
     * changes all of them, while redefining one alias on its own breaks the sharing.
     */
    public static final String GET_PROBING_DATA_URL = getProbingDataUrl;
    public static final String probingDetailsUrl = getProbingDataUrl;
    public static final String drivabilityProbingUrl = getProbingDataUrl;
    public static final String getPreCheckUrl = SERVER + "paperlessro-getprecheckv3-prod/V3/api/PreCheck/GetPreCheckV3?";
    /**
     * This has the same versioned path shape as getPreCheckUrl but a different gateway prefix and
     * controller segment, so the two are separate endpoints.
     */
    public static final String roEditPreCheckUrl = SERVER + "paperlessro-roedit-getprecheckv3-prod/V3/api/ROEdit/GetPreCheckV3?";
    public static final String getVehicleDetailsUrl = SERVER + "paperlessro-getvehicledetails-prod/V1/DMSContextREST/rest/paperlessRO/GetVehicleDetails";
    /**
     * vehicleDetailsUrl and VEHICLE_INFO_URL are the very string in getVehicleDetailsUrl; the same
     * aliasing holds for the upper-case names below.
     */
    public static final String vehicleDetailsUrl = getVehicleDetailsUrl;
    public static final String VEHICLE_INFO_URL = getVehicleDetailsUrl;
    public static final String schemeValidityCheckUrl = SERVER + "paperlessro-schemevaliditycheck-prod/V1/DMSContextREST/rest/WYH/SchemeValidityCheck";
    public static final String SCHEME_VALIDITY_CHECK_URL = schemeValidityCheckUrl;
    public static final String getRsaSchemeDetailsUrl = SERVER + "paperlessro-getrsaschemedetails-prod/V1/DMSContextREST/rest/WYH/GetRSASchemeDetails";
    public static final String RSA_SCHEME_DETAILS_URL = getRsaSchemeDetailsUrl;
    public static final String roHistoryUrl = SERVER + "paperlessro-rohistory-prod/V1/DMSContextREST/rest/WYH/ROHistory";
    public static final String SERVICE_HISTORY_URL = roHistoryUrl;
    public static final String saveRoProcessUrl = SERVER + "paperlessro-saveroprocessv3-prod/V3/api/ROProcess/saveROProcessV3";
    public static final String roProcessDatetimeUrl = SERVER + "paperlessro-roprocessdatetime-prod/v1/api/ROProcess/ROProcessDatetime";
    public static final String insertOpenRoUrl = SERVER + "paperlessro-insertopenrodetails-prod/V1/api/WYHApi/insertOpenRODetails";
    public static final String INSERT_OPEN_RO_URL = insertOpenRoUrl;
    public static final String vehicleRoValidationUrl = SERVER + "paperlessro-vehiclerovalidation-prod/V1/DMSContextREST/rest/paperlessRO/vehicleROvalidation";
    public static final String sendOtpUrl = SERVER + "paperlessro-sendotp2-prod/V1/api/Otp/SendOtp2";
    public static final String verifyOtpUrl = SERVER + "paperlessro-verifyotp2-prod/V1/api/Otp/VerifyOtp2";
    public static final String getServiceSourceUrl = SERVER + "paperlessro-getServiceSource-prod/V1/api/Masters/GetServiceSource?";
    public static final String getNotificationsUrl = SERVER + "paperlessro-getusernotification-prod/V1/api/UserNotification/GetUsernotification?";

    // endpoints whose gateway path the code doesn't give: "<name>" under the base
    public static final String CREATE_RO_URL = SERVER + "CREATE_RO_URL";
    /**
     * CREATE_RO_URL and createRoUrl look alike but end in different segments, so they are two
     * distinct URLs, not aliases. The same holds for getLabourMasterByCodeUrl and
     * labourMasterByCodeUrl.
     */
    public static final String createRoUrl = SERVER + "createRoUrl";
    public static final String GENERATE_RO_PDF_URL = SERVER + "GENERATE_RO_PDF_URL";
    public static final String GET_OPEN_RO_URL = SERVER + "GET_OPEN_RO_URL";
    public static final String LABOUR_SEARCH_URL = SERVER + "LABOUR_SEARCH_URL?";
    public static final String PART_SEARCH_URL = SERVER + "PART_SEARCH_URL?";
    public static final String SAVE_AIR_CONDITIONING_URL = SERVER + "SAVE_AIR_CONDITIONING_URL";
    public static final String SAVE_DRAFT_URL = SERVER + "SAVE_DRAFT_URL";
    /**
     * A trailing "?" here marks a query base, just as it does for the gateway endpoints above.
     */
    public static final String deleteDraftUrl = SERVER + "deleteDraftUrl?";
    public static final String driverLeaveUrl = SERVER + "driverLeaveUrl?";
    public static final String employeeListUrl = SERVER + "employeeListUrl";
    public static final String generatePreInvoiceLinkUrl = SERVER + "generatePreInvoiceLinkUrl";
    public static final String getAllMastersUrl = SERVER + "getAllMastersUrl";
    public static final String getAllWapModelUrl = SERVER + "getAllWapModelUrl";
    public static final String getDraftExistsUrl = SERVER + "getDraftExistsUrl?";
    public static final String getEmplyHoldysUrl = SERVER + "getEmplyHoldysUrl?";
    public static final String getHeaderCountUrl = SERVER + "getHeaderCountUrl?";
    public static final String getLabourMasterByCodeUrl = SERVER + "getLabourMasterByCodeUrl?";
    public static final String labourMasterByCodeUrl = SERVER + "labourMasterByCodeUrl?";
    public static final String partMasterByNumberUrl = SERVER + "partMasterByNumberUrl?";
    public static final String getPcUrl = SERVER + "getPcUrl?";
    public static final String postPcUrl = SERVER + "postPcUrl";
    public static final String postDraftUrl = SERVER + "postDraftUrl";
    public static final String getQcDetailsUrl = SERVER + "getQcDetailsUrl";
    public static final String getQuestionnaireCategoryUrl = SERVER + "getQuestionnaireCategoryUrl";
    public static final String getRecallUrl = SERVER + "getRecallUrl?";
    public static final String getRoDetailUrl = SERVER + "getRoDetailUrl";
    public static final String getRoListUrl = SERVER + "getRoListUrl";
    public static final String getTekAlertsUrl = SERVER + "getTekAlertsUrl?";
    public static final String getTimeSlotUrl = SERVER + "getTimeSlotUrl?";
    public static final String roCloseUrl = SERVER + "roCloseUrl";
    public static final String roEditDamageMarkingUrl = SERVER + "roEditDamageMarkingUrl?";
    public static final String roEditPdfUrl = SERVER + "roEditPdfUrl";
    public static final String saveDriveabilityPetrolUrl = SERVER + "saveDriveabilityPetrolUrl";
    public static final String saveHighFuelConsumptionUrl = SERVER + "saveHighFuelConsumptionUrl";
    public static final String saveQuestionnaireUrl = SERVER + "saveQuestionnaireUrl";
    public static final String saveSteeringSuspensionUrl = SERVER + "saveSteeringSuspensionUrl";
    public static final String saveTransmissionClutchUrl = SERVER + "saveTransmissionClutchUrl";

    // ---- request settings (milliseconds) ----
    public static final int connectTimeout = 60_000;
    /**
     * Every timeout is 60 000 ms, one minute, but each is its own literal, so changing one name
     * leaves the other six at a minute.
     */
    public static final int readTimeout = 60_000;
    public static final int requestTimeout = 60_000;
    public static final int timeOut = 60_000;
    public static final int TIMEOUT = 60_000;
    public static final int READ_TIMEOUT = 60_000;
    public static final int REQUEST_TIMEOUT = 60_000;

    // ---- request headers ----
    public static final String roSourceCode = "servicegenie-app";
    /**
     * RO_SOURCE_CODE and CLIENT_ID are the same string as roSourceCode, so code that uses any of
     * the three sends the same value.
     */
    public static final String RO_SOURCE_CODE = roSourceCode;
    public static final String CLIENT_ID = roSourceCode;
    public static final String subscriptionKey = "servicegenie-key";
    /**
     * The three names here are aliases of subscriptionKey, just as the access-token names below
     * are aliases of accessToken.
     */
    public static final String SUBSCRIPTION_KEY = subscriptionKey;
    public static final String CLIENT_SKEY = subscriptionKey;
    public static final String CLIENT_SECRET_KEY = subscriptionKey;
    /**
     * This holds only the scheme word; the encoded credential is a separate field.
     */
    public static final String basicAuthScheme = "Basic";
    public static final String encodedCredentialsPrimary = "c2ImzgcgVMcntaulCwIljsJcO6GjHU6rQS==";
    public static final String tokenType = "Bearer";
    /**
     * TOKEN_TYPE and AUTH_TYPE both follow tokenType.
     */
    public static final String TOKEN_TYPE = tokenType;
    public static final String AUTH_TYPE = tokenType;
    public static final String accessToken = "servicegenie-token";
    public static final String ACCESS_TOKEN = accessToken;
    public static final String AUTH_TOKEN = accessToken;

    // ---- response codes ----
    public static final String successCode = "ACT01";
    /**
     * successCode, actionCode01 and actionCode01Alt all hold "ACT01", so an equals check against
     * any of them gives the same answer. Codes read from a response are separate String objects,
     * so they must be compared with equals, not ==.
     */
    public static final String actionCode01 = "ACT01";
    public static final String actionCode01Alt = "ACT01";
    /**
     * actionCode022 is the six-character "ACT022", which is not equal to the "ACT02" held here.
     */
    public static final String actionCode02Alt = "ACT02";
    public static final String actionCode022 = "ACT022";
    public static final String actionCode03 = "ACT03";
    public static final String actionCode05 = "ACT05";
    public static final String actionCode07 = "ACT07";
    /**
     * The 401 codes are ints for comparing with an HTTP status number, unlike the status codes
     * below, which are strings compared as text.
     */
    public static final int unauthorizedCode = 401;
    public static final int UNAUTHORIZED_CODE = 401;
    public static final String statusCode101 = "101";
    public static final String statusCode102 = "102";
    public static final String statusCode103 = "103";

    // ---- error-state codes shown by the screens ----
    public static final String campaignErrorCode = "CAMPAIGN";
    /**
     * All eight error-state values are different, so a stored code identifies one screen state.
     */
    public static final String pendingServicesErrorCode = "PENDING_SERVICES";
    public static final String rsaSchemeErrorCode = "RSA_SCHEME";
    public static final String vehicleDetailsErrorCode = "VEHICLE_DETAILS";
    public static final String vehicleMasterErrorCode = "VEHICLE_MASTER";
    public static final String SG_MAINTENANCE = "SG_MAINTENANCE";
    public static final String SG_MASTER = "SG_MASTER";
    public static final String SG_NOTIFICATION = "SG_NOTIFICATION";

    // ---- where a verbatim row was added from (stored in mVerbatimAddFrom) ----
    public static final int VERBATIM_FROM_DEFAULT = 1;
    /**
     * The two origins are 1 and 2, so a stored mVerbatimAddFrom tells them apart. The counts and
     * limits that follow are separate settings, each with its own value from 3 to 10.
     */
    public static final int VERBATIM_FROM_SERVICE_ACTION = 2;
    public static final int retryLimit = 3;
    public static final int stepValue = 4;
    public static final int maxDisplayCount = 5;
    public static final int pageLimit = 6;
    public static final int defaultDisplayCount = 7;
    public static final int listLimit = 10;

    // ---- intent extras, dialog tags, analytics events ----
    public static final String todayAppointmentStatus = "todayAppointmentStatus";
    public static final String ongoingAppointmentStatus = "ongoingAppointmentStatus";
    public static final String deliveredAppointmentStatus = "deliveredAppointmentStatus";
    public static final String lastStatusKey = "lastStatusKey";
    public static final String otpSendDialogTag = "OtpSendDialog";
    /**
     * This is an alias of otpSendDialogTag, so a dialog looked up by either name is the same one.
     */
    public static final String otpDialogTag = otpSendDialogTag;
    public static final String otpVerifyDialogTag = "OtpVerifyDialog";
    public static final String ANALYTICS_EVENT_RO_CREATED = "ro_created";
    public static final String ANALYTICS_EVENT_RO_FLOW = "ro_flow";
    public static final String roSubmitEvent = "ro_submit";
    public static final String roCloseEvent = "ro_close";
    public static final String whatsAppShareEvent = "whatsapp_share";

    public static final String walkinType = "W";

    /** The server's date format (shared: use on the main thread). */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /** Repair types that bring the washing and cleaning row in a body shop RO. */
    public static final List<String> specialRepairTypes = Collections.unmodifiableList(Arrays.asList("Accidental", "Bodyshop", "Insurance"));

    /**
     * Each constant has a label in roActionLabels, filled by the static block below.
     */
    public enum RoAction { OPEN, EDIT, CLOSE }

    /** The JourneyType header for each RO action. */
    public static final Map<RoAction, String> roActionLabels = new EnumMap<>(RoAction.class);

    static {
        // This runs once at class load, after roActionLabels has been created above it. EnumMap
        // keeps keys in RoAction order, so iteration gives OPEN, EDIT, CLOSE. A new RoAction
        // constant needs a put here, or get returns null for it.
        roActionLabels.put(RoAction.OPEN, "OPEN");
        roActionLabels.put(RoAction.EDIT, "EDIT");
        roActionLabels.put(RoAction.CLOSE, "CLOSE");
    }

    public enum AttendanceStatus { DEFAULT, ATTENDED, NOT_ATTENDED }

    public enum PartsIssueType { LABOUR_PART_ISSUE_TYPE, LABOUR_PART_MISSING, PARTS_ISSUE_QTY }

    /**
     * These constants are in mixed case, so name() gives, for example, "CustomerApproval", unlike
     * the upper-case names of the other enums.
     */
    public enum ApprovalMode { CustomerApproval, NonCustomerApproval, OnlyUpdate }

    public enum AppointmentListType { APPOINTMENT, APPOINTMENT_EXIST, APPOINTMENT_WALKIN, DELIVERED, DRAFT_RO, ONGOING_RO }

    /**
     * Adds "/" only when it is missing: a base ending in "api" gains a slash, and one ending in
     * "/" is kept as is. It never receives null, because getProperty is called with a default.
     */
    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
