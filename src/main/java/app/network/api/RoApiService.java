package app.network.api;

import al.d_2;

import app.booking.CustomerVehicleRecord;
import app.booking.VehicleServiceInfo;

import cl.a_2;
import cl.f_2;
import cl.o_2;
import cl.t_2;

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

import probing.ProbingDataResponse;
import app.model2.RangeResponseModel;
import app.model2.VehicleRecordForm;
import app.model2.VehicleUsageForm;

import vehicle.request.ChassisLocationRequest;
import vehicle.request.UserVehicleRequest;
import vehicle.request.VehicleDetailsRequest;
import vehicle.request.VehicleMobileRequest;
import vehicle.request.WarrantyRequest;

/**
 * Each method names one gateway endpoint, and the service object is built in
 * ApiClient.createApiService. Query names follow each endpoint's own spelling (LoctnCd, LOCTN_CD,
 * LOCTNCD, LocationCode), so copy the exact name when adding a parameter rather than reusing one
 * from a neighbouring method.
 */
public  interface RoApiService {
    @o_2("paperlessro-InsertPreInvoiceOnlinePaymentDetails-prod/V1/api/WYHApi/InsertPreInvoiceOnlinePaymentDetails")
    d_2<WYHResponse> insertPreInvoicePayment(@a_2 RepairOrderRequest repairOrderRequest);



    @o_2("paperlessro-schemevaliditycheck-prod/V1/DMSContextREST/rest/WYH/SchemeValidityCheck")
    d_2<BasicResponse> schemeValidityCheck(@a_2 WarrantyRequest warrantyRequest);


    @f_2("paperlessro-getprobingdata-prod/V1/api/ROProcess/GetProbingData?")
    d_2<ProbingDataResponse> getProbingData(@t_2("TabId") String queryParam);



    @o_2("paperlessro-refreshtoken-prod/api/ROProcess/RefreshToken")
    d_2<BasicResponse> refreshToken(@a_2 UserTokenRequest request);

    @o_2("paperlessro-SendNotificationSAToLobbyhostes-prod/V1/api/UserNotification/SendNotificationSAToLobbyhostes")
    d_2<BasicResponse> sendSaNotification(@a_2 ServiceAdvisorRequest request);

    /**
     * This call is typed Void, like evleDexLog and logout, so callers have no response model to
     * read.
     */
    @o_2("paperlessro-logger-prod/v1/api/logger/logger")
    d_2<Void> sendLog(@a_2 ApiLogRequest apiLoggerRequest);

    @o_2("paperlessro-getrsaschemedetails-prod/V1/DMSContextREST/rest/WYH/GetRSASchemeDetails")
    d_2<RsaSchemaResponse> getRsaSchemeDetails(@a_2 VehicleMobileRequest vehicleMobileRequest);

    /**
     * The upload, delete and fetch calls for PreCheck all use the V3 routes. The version appears
     * twice in each path, in the prefix and in the route, so change both together.
     */
    @o_2("paperlessro-uploadvehicleimagev3-prod/V3/api/PreCheck/UploadVehicleImageV3")
    d_2<UploadImageResponse> uploadVehicleImage(@a_2 PreCheckImageUpload preCheckImageUpload);

    @o_2("paperlessro-rohistory-prod/V1/DMSContextREST/rest/WYH/ROHistory")
    d_2<ServiceHistoryResponse> getRoHistory(@a_2 VehicleLookupRequest request);

    /**
     * This save also carries V3 in both the prefix and the route, matching the PreCheck calls
     * whose checklist models it shares.
     */
    @o_2("paperlessro-saveroprocessv3-prod/V3/api/ROProcess/saveROProcessV3")
    d_2<VehicleListResponse> saveRoProcess(@a_2 VehicleChecklistDetails vehicleLists);

    @o_2("paperlessro-PostServiceAdvisor-prod/V1/api/lobbyhostessappointment/PostServiceAdvisor")
    d_2<ServiceAdvisorResponse> postServiceAdvisor(@a_2 AssignmentRequest assignmentRequest );


    /**
     * This takes the same three values, under the same names, as getUserNotification, so the count
     * and the list can be fetched with one set of arguments.
     */
    @f_2("paperlessro-GetNotificationCount-prod/V1/api/UserNotification/GetNotificationCount")
    d_2<ApiResponse2> getNotificationCount(@t_2("UserId") String queryParam,@t_2("ParentCode") String qParam, @t_2("LocationCode") String qParam2);

    @o_2("paperlessro-updatenotification-prod/V1/api/UserNotification/UpdateNotification")
    d_2<UpdateNotificationResponse> updateNotification(@a_2 NotificationUpdateRequest assignmentRequest);

    @f_2("paperlessro-getserviceadvisor-prod/V1/api/lobbyhostessappointment/getserviceadvisor?")
    d_2<ServiceAdvisorListResponse> getServiceAdvisorList(@t_2("LoctnCd") String queryParam,@t_2("ParntCode") String qParam);
    /**
     * This has the same path and request type as postServiceAdvisor, and the two methods differ
     * only in name. A change to that endpoint has to touch both.
     */
    @o_2("paperlessro-PostServiceAdvisor-prod/V1/api/lobbyhostessappointment/PostServiceAdvisor")
    d_2<ServiceAdvisorResponse> postServiceAdvisors(@a_2 AssignmentRequest assignmentRequest);
    @f_2("paperlessro-getlobbyhostessappointmentbyregno-prod/V1/api/lobbyhostessappointment/GetAppointmentByRegNo?")
    d_2<SearchAppointmentResponse>  getAppointmentByRegNo(@t_2("RegNo") String queryParam,  @t_2("LoctnCd") String qParam, @t_2("ParntCode") String pParam);

    /**
     * This is the only path given in full rather than as a relative path like every other method
     * here. It takes no parameters.
     */
    @f_2("https://service.example/api/Splash")
    d_2<MaintenanceResponse> getMaintenanceStatus();




    @o_2("paperlessro-uploadodometerimage-prod/V1/api/ScanRegistrationNo/UploadOdometerImage")
    d_2<OdometerResponse> uploadOdometerImage(@a_2 NameValuePair fileRequest);


    /**
     * VerifyOtp2 pairs with SendOtp2 in sendOtp, and both use the "2" routes.
     */
    @o_2("paperlessro-verifyotp2-prod/V1/api/Otp/VerifyOtp2")
    d_2<BasicResponse> verifyOtp(@a_2 OtpVerifyRequest request);

    @o_2("paperlessro-getpendingjobdetails-prod/V1/DMSContextREST/rest/paperlessRO/getPendingJobDetails")
    d_2<PendingJobResponse> getPendingJobDetails(@a_2 RoLookupRequest request);

    /**
     * This is the V2 getappointment route with its own parameter names, so it is not
     * interchangeable with getAppointment below. filterOption is a primitive int, so a value is
     * always supplied.
     */
    @f_2("paperlessro-getappointment-prod/V2/api/Appointment/GetAppointment?")
    d_2<BasicResponse> getAppointmentByFilter(
            @t_2("USER_CD") String userCd,
            @t_2("FilterOption") int filterOption,
            @t_2("LOCTN_CD") String locCd,
            @t_2("FreeText")  String freeText
    );
    /**
     * Each SecurityGuard result wraps CommonResponseSG with its own nested data type. Keep the
     * nested type matched to its endpoint, because updateOdometer and uploadRegistrationImage each
     * use a different one.
     */
    @o_2("paperlessro-updatevehiclestatus-prod/V1/api/SecurityGuard/UpdateVehicleStatus")
    d_2<CommonResponseSG<CommonResponseSG.VehicleUpdateData>> updateVehicleStatus(@a_2 VehicleStatusUpdateRequest requestModel);

    @o_2("paperlessro-WalkInProcess-prod/V1/api/lobbyhostessappointment/walkinprocess")
    d_2<WalkInLobbyResponse> walkInProcess(@a_2 SearchRequest assignmentRequestModel);

    @f_2("paperlessro-getcampaigndetails-prod/V2/api/ROOpenMaster/GetCAMPGNDetailsV2?")
    d_2<BasicResponse> getCampaignDetails(
            @t_2("FAMLYCD") String FamilyCode,
            @t_2("MODLGROPCD") String ModlGropCd,
            @t_2("PARNTGROP") String ParntGrop,
            @t_2("LOCTNCD") String Loctncd
    );

    /**
     * RoId is a boxed Integer and may be passed as null, while isBEV is a primitive and always
     * carries true or false.
     */
    @f_2("paperlessro-getprecheckv3-prod/V3/api/PreCheck/GetPreCheckV3")
    d_2<VehicleChecklistResponse> getPreCheck(
            @t_2("RoId") Integer RoId,
            @t_2("isBEV") boolean isBEV
    );

    @f_2("paperlessro-getcoupans-prod/V1/api/Coupons/GetCoupons?")
    d_2<BasicResponse> getCoupons(
            @t_2("Vin") String Vin,
            @t_2("PARNT_GROUP") String PARNT_GROUP
    );

    /**
     * The charger save and the range save return the same RangeResponseModel but take different
     * request forms.
     */
    @o_2("paperlessro-saveElectricVehicleChargerData-prod/V1/api/QuestionairProbality/saveElectricVehicleChargerData")
    d_2<RangeResponseModel> saveElectricVehicleChargerData(@a_2 VehicleRecordForm request);
    @f_2("paperlessro-getusernotification-prod/V1/api/UserNotification/GetUsernotification")
    d_2<NotificationResponse> getUserNotification(@t_2("UserId") String userId,
                                                      @t_2("ParentCode") String parentCode,
                                                      @t_2("LocationCode") String locationCode);
    @o_2("paperlessro-roprocessdatetime-prod/v1/api/ROProcess/ROProcessDatetime")
    d_2<BasicResponse> roProcessDatetime(@a_2 UserVehicleRequest userVehicleRequest);

    /**
     * The ROEdit variant keys the lookup on DMSROId and ChassisNo as Strings instead of the
     * numeric RoId. It returns the same VehicleChecklistResponse model as getPreCheck.
     */
    @f_2("paperlessro-roedit-getprecheckv3-prod/V3/api/ROEdit/GetPreCheckV3?")
    d_2<VehicleChecklistResponse> getRoEditPreCheck(
            @t_2("DMSROId") String DMSROId,
            @t_2("ChassisNo") String ChassisNo,
            @t_2("isBEV") boolean isBEV);

    @f_2("paperlessro-GetManagerData-prod/V1/api/Otp/GetManagerData")
    d_2<EmployeeListResponse> getManagerData(@t_2("LoctnCd") String loctnCd, @t_2("ParntCode") String parentCode);

    @o_2("paperlessro-getvehicledetails-prod/V1/DMSContextREST/rest/paperlessRO/GetVehicleDetails")
    d_2<CustomerVehicleRecord> getVehicleDetails( @a_2 VehicleDetailsRequest request);

    @o_2("paperlessro-getvehiclestatus-prod/V1/api/SecurityGuard/GetVehicleStatus")
    d_2<GetVehicleStatusResponse> getVehicleStatus(@a_2 VehicleInfoRequest request);

    @o_2("paperlessro-authentication-prod/V1/DMSContextREST/rest/paperlessRO/authentication")
    d_2<LoginDmsAuthResponse> authenticate(@a_2 LoginRequest requestModel);

    /**
     * The body is a list, so one call covers several image records.
     */
    @o_2("paperlessro-deletevehicleimagev3-prod/V3/api/PreCheck/DeleteVehicleImageV3")
    d_2<BasicResponse> deleteVehicleImage(@a_2 ArrayList<PreCheckImageRecord> requestModel);

    @o_2("paperlessro-uploadregistrationimage-prod/V1/api/ScanRegistrationNo/UploadRegistrationImage")
    d_2<CommonResponseSG<CommonResponseSG.RegistrationData>> uploadRegistrationImage(@a_2 NameValuePair fileRequest);

    /**
     * This is the V1 getappointment route under lobbyhostessappointment. All three trailing values
     * are primitive ints, so each is always supplied.
     */
    @f_2("paperlessro-getappointment-prod/V1/api/lobbyhostessappointment/getappointment")
    d_2<AppointmentResponse> getAppointment(
            @t_2("LoctnCd") String queryParam,
            @t_2("ParntCode") String queryParam2,
            @t_2("MainTabId") int queryParam3,
            @t_2("ApntmntType") int queryParam4,
            @t_2("VehInStatus")  int queryParam5

    );

    @o_2("paperlessro-salogin-prod/V1/api/Appointment/SALogin")
    d_2<LoginSGAuthResponse> saLogin(@a_2 DealerRegistrationRequest requestModel);

    @f_2("paperlessro-getServiceSource-prod/V1/api/Masters/GetServiceSource?")
    d_2<BasicResponse> getServiceSource(
            @t_2("PARNTGROP") String parntGrop,
            @t_2("Type") String type,
            @t_2("DESGNTNCD") String desgntCd
    );
    @o_2("paperlessro-insertregistraionnumber-prod/V1/api/SecurityGuard/InsertRegistraionNumber")
    d_2<InsertRegistrationResponse> insertRegistrationNumber(@a_2 VehicleDetails vehicleRequest);

    @o_2("paperlessro-sendotp2-prod/V1/api/Otp/SendOtp2")
    d_2<BasicResponse> sendOtp(@a_2 LocationDetails locationDetails);

    @o_2("paperlessro-saveElectricVehicleRangeData-prod/V1/api/QuestionairProbality/saveElectricVehicleRangeData")
    d_2<RangeResponseModel> saveElectricVehicleRangeData(@a_2 VehicleUsageForm request);
    @o_2("paperlessro-rocloselog-prod/V1/api/ROCloseMaster/ROCloseLog")
    d_2<Void> evleDexLog(@a_2 ActionRequest actionRequest);
    @o_2("paperlessro-insertopenrodetails-prod/V1/api/WYHApi/insertOpenRODetails")
    d_2<WYHResponse> insertOpenRo(@a_2 ServiceOrderRequest serviceOrderRequest);

    @o_2("paperlessro-vehiclerovalidation-prod/V1/DMSContextREST/rest/paperlessRO/vehicleROvalidation")
    d_2<VehicleServiceInfo> vehicleRoValidation(@a_2 ChassisLocationRequest chassisLocationRequest);

    @o_2("paperlessro-updateodometer-prod/V1/api/SecurityGuard/UpdateOdometer")
    d_2<CommonResponseSG<CommonResponseSG.OdometerStatus>> updateOdometer(@a_2 OdometerUpdateRequest request);

    /**
     * userId is passed with the same annotation as the query values elsewhere, not as a body
     * object like the other calls that share this method annotation.
     */
    @o_2("paperlessro-logout-prod/V1/api/login/logout")
    d_2<Void> logout(@t_2("userId") String userId);


}
