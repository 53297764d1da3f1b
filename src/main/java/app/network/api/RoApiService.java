/*
 * Declares the gateway endpoints as a Retrofit interface; ApiClient turns it into a proxy whose
 * methods each return an unstarted Call, which callers run with execute or enqueue. POST methods
 * serialize their @Body argument to JSON through the Gson built in ApiClient, so null fields are
 * written out, while GET methods and logout carry their arguments as URL query parameters. Every
 * path is relative and resolves against the configured gateway base URL, and each response body is
 * parsed into the declared model type.
 */
package app.network.api;

import retrofit2.Call;

import app.booking.CustomerVehicleRecord;
import app.booking.VehicleServiceInfo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.jallarex.data.remote.request.ApiLogRequest;
import com.jallarex.data.remote.request.ActionRequest;
import com.jallarex.data.remote.request.UserTokenRequest;
import com.jallarex.data.remote.request.ServiceOrderRequest;
import com.jallarex.data.remote.request.RepairOrderRequest;
import com.jallarex.data.remote.request.VehicleDetails;
import com.jallarex.data.remote.request.LoginRequest;
import com.jallarex.data.remote.request.DealerRegistrationRequest;
import com.jallarex.data.remote.request.NameValuePair;
import com.jallarex.data.remote.request.RoLookupRequest;
import com.jallarex.data.remote.request.ServiceAdvisorRequest;
import com.jallarex.data.remote.request.LocationDetails;
import com.jallarex.data.remote.request.VehicleLookupRequest;
import com.jallarex.data.remote.request.OdometerUpdateRequest;
import com.jallarex.data.remote.request.VehicleStatusUpdateRequest;
import com.jallarex.data.remote.request.VehicleInfoRequest;
import com.jallarex.data.remote.request.OtpVerifyRequest;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.data.remote.response.MaintenanceResponse;
import com.jallarex.data.remote.response.PendingJobResponse;
import com.jallarex.data.remote.response.RsaSchemaResponse;
import com.jallarex.data.remote.response.ServiceHistoryResponse;
import com.jallarex.data.remote.response.WYHResponse;
import com.jallarex.data.remote.response.WalkInLobbyResponse;
import com.jallarex.data.remote.response.login.LoginDmsAuthResponse;
import com.jallarex.data.remote.response.login.LoginSGAuthResponse;
import com.jallarex.data.remote.response.securityguard.CommonResponseSG;
import com.jallarex.data.remote.response.securityguard.GetVehicleStatusResponse;
import com.jallarex.data.remote.response.securityguard.InsertRegistrationResponse;
import com.jallarex.data.remote.response.securityguard.OdometerResponse;
import com.jallarex.lobbyHs.network.api.response.AppointmentResponse;
import com.jallarex.lobbyHs.network.api.response.NotificationResponse;
import com.jallarex.lobbyHs.network.api.response.SearchAppointmentResponse;
import com.jallarex.lobbyHs.network.api.response.ServiceAdvisorListResponse;
import com.jallarex.lobbyHs.network.api.response.ServiceAdvisorResponse;
import com.jallarex.lobbyHs.network.api.response.UpdateNotificationResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckImageRecord;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckImageUpload;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.UploadImageResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleChecklistDetails;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleChecklistResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleListResponse;

import java.util.ArrayList;

import lobby.AssignmentRequest;
import lobby.NotificationUpdateRequest;
import lobby.SearchRequest;

import app.model.ApiResponse2;
import app.model.EmployeeListResponse;

import app.model2.RangeResponseModel;
import app.model2.VehicleRecordForm;
import app.model2.VehicleUsageForm;

import vehicle.request.ChassisLocationRequest;
import vehicle.request.UserVehicleRequest;
import vehicle.request.VehicleDetailsRequest;
import vehicle.request.VehicleMobileRequest;
import vehicle.request.WarrantyRequest;

/**
 * A Call returned here can be executed only once; running the same instance again throws
 * IllegalStateException, so a retry needs call.clone().
 */
public  interface RoApiService {
    /**
     * Posts the repair order as JSON and parses the reply as WYHResponse, the same response type
     * insertOpenRo uses.
     */
    @POST("paperlessro-InsertPreInvoiceOnlinePaymentDetails-prod/V1/api/WYHApi/InsertPreInvoiceOnlinePaymentDetails")
    Call<WYHResponse> insertPreInvoicePayment(@Body RepairOrderRequest repairOrderRequest);



    /**
     * The warranty request goes in the body and the verdict comes back as the generic
     * BasicResponse, so callers read its fields rather than a dedicated model.
     */
    @POST("paperlessro-schemevaliditycheck-prod/V1/DMSContextREST/rest/WYH/SchemeValidityCheck")
    Call<BasicResponse> schemeValidityCheck(@Body WarrantyRequest warrantyRequest);


    /**
     * The result type is written in full because the imported VehicleListResponse is a different
     * class, the one saveRoProcess returns; TabId is sent as text, and a null argument drops the
     * parameter from the URL.
     */
    @GET("paperlessro-getprobingdata-prod/V1/api/ROProcess/GetProbingData?")
    Call<app.model2.VehicleListResponse> getProbingData(@Query("TabId") String queryParam);



    @POST("paperlessro-refreshtoken-prod/api/ROProcess/RefreshToken")
    Call<BasicResponse> refreshToken(@Body UserTokenRequest request);

    @POST("paperlessro-SendNotificationSAToLobbyhostes-prod/V1/api/UserNotification/SendNotificationSAToLobbyhostes")
    Call<BasicResponse> sendSaNotification(@Body ServiceAdvisorRequest request);

    /**
     * This call is typed Void, like evleDexLog and logout, so callers have no response model to
     * read.
     */
    @POST("paperlessro-logger-prod/v1/api/logger/logger")
    Call<Void> sendLog(@Body ApiLogRequest apiLoggerRequest);

    @POST("paperlessro-getrsaschemedetails-prod/V1/DMSContextREST/rest/WYH/GetRSASchemeDetails")
    Call<RsaSchemaResponse> getRsaSchemeDetails(@Body VehicleMobileRequest vehicleMobileRequest);

    /**
     * The upload is a JSON body built from PreCheckImageUpload rather than a multipart request, so
     * whatever image data that object holds is serialized as JSON text.
     */
    @POST("paperlessro-uploadvehicleimagev3-prod/V3/api/PreCheck/UploadVehicleImageV3")
    Call<UploadImageResponse> uploadVehicleImage(@Body PreCheckImageUpload preCheckImageUpload);

    @POST("paperlessro-rohistory-prod/V1/DMSContextREST/rest/WYH/ROHistory")
    Call<ServiceHistoryResponse> getRoHistory(@Body VehicleLookupRequest request);

    /**
     * Returns the checklist-model VehicleListResponse imported at the top, not the app.model2
     * class that getProbingData returns.
     */
    @POST("paperlessro-saveroprocessv3-prod/V3/api/ROProcess/saveROProcessV3")
    Call<VehicleListResponse> saveRoProcess(@Body VehicleChecklistDetails vehicleLists);

    @POST("paperlessro-PostServiceAdvisor-prod/V1/api/lobbyhostessappointment/PostServiceAdvisor")
    Call<ServiceAdvisorResponse> postServiceAdvisor(@Body AssignmentRequest assignmentRequest );


    @GET("paperlessro-GetNotificationCount-prod/V1/api/UserNotification/GetNotificationCount")
    Call<ApiResponse2> getNotificationCount(@Query("UserId") String queryParam,@Query("ParentCode") String qParam, @Query("LocationCode") String qParam2);

    @POST("paperlessro-updatenotification-prod/V1/api/UserNotification/UpdateNotification")
    Call<UpdateNotificationResponse> updateNotification(@Body NotificationUpdateRequest assignmentRequest);

    /**
     * This endpoint spells its keys LoctnCd and ParntCode, unlike the LocationCode and ParentCode
     * of the notification calls; key text is sent verbatim, so it must match each endpoint.
     */
    @GET("paperlessro-getserviceadvisor-prod/V1/api/lobbyhostessappointment/getserviceadvisor?")
    Call<ServiceAdvisorListResponse> getServiceAdvisorList(@Query("LoctnCd") String queryParam,@Query("ParntCode") String qParam);
    /**
     * Same path and body type as postServiceAdvisor, so both methods send identical requests.
     */
    @POST("paperlessro-PostServiceAdvisor-prod/V1/api/lobbyhostessappointment/PostServiceAdvisor")
    Call<ServiceAdvisorResponse> postServiceAdvisors(@Body AssignmentRequest assignmentRequest);
    /**
     * Retrofit URL-encodes query values, so a registration number containing & is sent as %26 and
     * reaches the server as one value.
     */
    @GET("paperlessro-getlobbyhostessappointmentbyregno-prod/V1/api/lobbyhostessappointment/GetAppointmentByRegNo?")
    Call<SearchAppointmentResponse>  getAppointmentByRegNo(@Query("RegNo") String queryParam,  @Query("LoctnCd") String qParam, @Query("ParntCode") String pParam);

    /**
     * A relative path like every other method here (it was the one path given in full), so it goes
     * to the same server. It takes no parameters.
     */
    @GET("api/Splash")
    Call<MaintenanceResponse> getMaintenanceStatus();




    /**
     * The file arrives as a NameValuePair body, the same request type uploadRegistrationImage
     * uses, but the reply is OdometerResponse rather than a CommonResponseSG wrapper.
     */
    @POST("paperlessro-uploadodometerimage-prod/V1/api/ScanRegistrationNo/UploadOdometerImage")
    Call<OdometerResponse> uploadOdometerImage(@Body NameValuePair fileRequest);


    /**
     * Shares the OTP path group with sendOtp, and both reply with BasicResponse, so the outcome
     * must be read from its fields.
     */
    @POST("paperlessro-verifyotp2-prod/V1/api/Otp/VerifyOtp2")
    Call<BasicResponse> verifyOtp(@Body OtpVerifyRequest request);

    @POST("paperlessro-getpendingjobdetails-prod/V1/DMSContextREST/rest/paperlessRO/getPendingJobDetails")
    Call<PendingJobResponse> getPendingJobDetails(@Body RoLookupRequest request);

    /**
     * filterOption is a primitive int, so it is always sent, e.g. 2 becomes FilterOption=2, while
     * a null string for any other key drops that key; the path and version differ from
     * getAppointment below.
     */
    @GET("paperlessro-getappointment-prod/V2/api/Appointment/GetAppointment?")
    Call<BasicResponse> getAppointmentByFilter(
            @Query("USER_CD") String userCd,
            @Query("FilterOption") int filterOption,
            @Query("LOCTN_CD") String locCd,
            @Query("FreeText")  String freeText
    );
    /**
     * Retrofit hands the full generic type to Gson, so the data part of CommonResponseSG is parsed
     * as VehicleUpdateData; updateOdometer and uploadRegistrationImage use the same wrapper with
     * other payload types.
     */
    @POST("paperlessro-updatevehiclestatus-prod/V1/api/SecurityGuard/UpdateVehicleStatus")
    Call<CommonResponseSG<CommonResponseSG.VehicleUpdateData>> updateVehicleStatus(@Body VehicleStatusUpdateRequest requestModel);

    @POST("paperlessro-WalkInProcess-prod/V1/api/lobbyhostessappointment/walkinprocess")
    Call<WalkInLobbyResponse> walkInProcess(@Body SearchRequest assignmentRequestModel);

    /**
     * The upper-case keys FAMLYCD, MODLGROPCD, PARNTGROP and LOCTNCD are sent exactly as written
     * and in this order, whatever the Java parameters are called.
     */
    @GET("paperlessro-getcampaigndetails-prod/V2/api/ROOpenMaster/GetCAMPGNDetailsV2?")
    Call<BasicResponse> getCampaignDetails(
            @Query("FAMLYCD") String FamilyCode,
            @Query("MODLGROPCD") String ModlGropCd,
            @Query("PARNTGROP") String ParntGrop,
            @Query("LOCTNCD") String Loctncd
    );

    /**
     * RoId is a boxed Integer, so null omits it from the URL, while isBEV is a primitive and
     * always goes out as true or false.
     */
    @GET("paperlessro-getprecheckv3-prod/V3/api/PreCheck/GetPreCheckV3")
    Call<VehicleChecklistResponse> getPreCheck(
            @Query("RoId") Integer RoId,
            @Query("isBEV") boolean isBEV
    );

    @GET("paperlessro-getcoupans-prod/V1/api/Coupons/GetCoupons?")
    Call<BasicResponse> getCoupons(
            @Query("Vin") String Vin,
            @Query("PARNT_GROUP") String PARNT_GROUP
    );

    /**
     * Both electric-vehicle save calls reply with RangeResponseModel but take different bodies:
     * VehicleRecordForm here, VehicleUsageForm for the range data.
     */
    @POST("paperlessro-saveElectricVehicleChargerData-prod/V1/api/QuestionairProbality/saveElectricVehicleChargerData")
    Call<RangeResponseModel> saveElectricVehicleChargerData(@Body VehicleRecordForm request);
    /**
     * Uses the same three keys as getNotificationCount, so one set of user, parent and location
     * values serves both calls.
     */
    @GET("paperlessro-getusernotification-prod/V1/api/UserNotification/GetUsernotification")
    Call<NotificationResponse> getUserNotification(@Query("UserId") String userId,
                                                      @Query("ParentCode") String parentCode,
                                                      @Query("LocationCode") String locationCode);
    @POST("paperlessro-roprocessdatetime-prod/v1/api/ROProcess/ROProcessDatetime")
    Call<BasicResponse> roProcessDatetime(@Body UserVehicleRequest userVehicleRequest);

    /**
     * Counterpart of getPreCheck that identifies the order by the DMSROId and ChassisNo strings
     * instead of a numeric RoId, returning the same VehicleChecklistResponse.
     */
    @GET("paperlessro-roedit-getprecheckv3-prod/V3/api/ROEdit/GetPreCheckV3?")
    Call<VehicleChecklistResponse> getRoEditPreCheck(
            @Query("DMSROId") String DMSROId,
            @Query("ChassisNo") String ChassisNo,
            @Query("isBEV") boolean isBEV);

    @GET("paperlessro-GetManagerData-prod/V1/api/Otp/GetManagerData")
    Call<EmployeeListResponse> getManagerData(@Query("LoctnCd") String loctnCd, @Query("ParntCode") String parentCode);

    @POST("paperlessro-getvehicledetails-prod/V1/DMSContextREST/rest/paperlessRO/GetVehicleDetails")
    Call<CustomerVehicleRecord> getVehicleDetails( @Body VehicleDetailsRequest request);

    @POST("paperlessro-getvehiclestatus-prod/V1/api/SecurityGuard/GetVehicleStatus")
    Call<GetVehicleStatusResponse> getVehicleStatus(@Body VehicleInfoRequest request);

    /**
     * Credentials travel in the JSON body; because of serializeNulls, an unset field is sent as
     * null instead of being left out.
     */
    @POST("paperlessro-authentication-prod/V1/DMSContextREST/rest/paperlessRO/authentication")
    Call<LoginDmsAuthResponse> authenticate(@Body LoginRequest requestModel);

    /**
     * The body is a JSON array of PreCheckImageRecord, so several images can be removed in one
     * request; an empty list sends [].
     */
    @POST("paperlessro-deletevehicleimagev3-prod/V3/api/PreCheck/DeleteVehicleImageV3")
    Call<BasicResponse> deleteVehicleImage(@Body ArrayList<PreCheckImageRecord> requestModel);

    @POST("paperlessro-uploadregistrationimage-prod/V1/api/ScanRegistrationNo/UploadRegistrationImage")
    Call<CommonResponseSG<CommonResponseSG.RegistrationData>> uploadRegistrationImage(@Body NameValuePair fileRequest);

    @GET("paperlessro-getappointment-prod/V1/api/lobbyhostessappointment/getappointment")
    Call<AppointmentResponse> getAppointment(
            @Query("LoctnCd") String queryParam,
            @Query("ParntCode") String queryParam2,
            @Query("MainTabId") int queryParam3,
            @Query("ApntmntType") int queryParam4,
            @Query("VehInStatus")  int queryParam5

    );

    /**
     * A second login call that takes a DealerRegistrationRequest and returns LoginSGAuthResponse
     * instead of the LoginDmsAuthResponse of authenticate.
     */
    @POST("paperlessro-salogin-prod/V1/api/Appointment/SALogin")
    Call<LoginSGAuthResponse> saLogin(@Body DealerRegistrationRequest requestModel);

    @GET("paperlessro-getServiceSource-prod/V1/api/Masters/GetServiceSource?")
    Call<BasicResponse> getServiceSource(
            @Query("PARNTGROP") String parntGrop,
            @Query("Type") String type,
            @Query("DESGNTNCD") String desgntCd
    );
    @POST("paperlessro-insertregistraionnumber-prod/V1/api/SecurityGuard/InsertRegistraionNumber")
    Call<InsertRegistrationResponse> insertRegistrationNumber(@Body VehicleDetails vehicleRequest);

    @POST("paperlessro-sendotp2-prod/V1/api/Otp/SendOtp2")
    Call<BasicResponse> sendOtp(@Body LocationDetails locationDetails);

    @POST("paperlessro-saveElectricVehicleRangeData-prod/V1/api/QuestionairProbality/saveElectricVehicleRangeData")
    Call<RangeResponseModel> saveElectricVehicleRangeData(@Body VehicleUsageForm request);
    /**
     * Typed Void, so Retrofit discards the body; the outcome shows only through the response code
     * or the failure callback.
     */
    @POST("paperlessro-rocloselog-prod/V1/api/ROCloseMaster/ROCloseLog")
    Call<Void> evleDexLog(@Body ActionRequest actionRequest);
    @POST("paperlessro-insertopenrodetails-prod/V1/api/WYHApi/insertOpenRODetails")
    Call<WYHResponse> insertOpenRo(@Body ServiceOrderRequest serviceOrderRequest);

    @POST("paperlessro-vehiclerovalidation-prod/V1/DMSContextREST/rest/paperlessRO/vehicleROvalidation")
    Call<VehicleServiceInfo> vehicleRoValidation(@Body ChassisLocationRequest chassisLocationRequest);

    @POST("paperlessro-updateodometer-prod/V1/api/SecurityGuard/UpdateOdometer")
    Call<CommonResponseSG<CommonResponseSG.OdometerStatus>> updateOdometer(@Body OdometerUpdateRequest request);

    @POST("paperlessro-logout-prod/V1/api/login/logout")
    Call<Void> logout(@Query("userId") String userId);


}
