/*
 * Keeps session and work-order state as string and boolean entries in one SharedPreferences store,
 * which the application object returns under the name paperLessRO. Callers reach a single lazily
 * built instance through getInstance. Each setter writes one key through its own editor with
 * apply. Getters read a key back with a fixed default, mostly null; getCurrentDate reads none.
 * Many alias methods forward to a primary accessor, so several names share one key and the last
 * write wins. clearAll and clearVerMenuSettings remove fixed key lists, and other keys, such as
 * the theme and role flags, keep their values.
 */
package app.core;

import android.content.SharedPreferences;

import com.jallarex.ServiceGenieApplication;

public class PaperLessPrefs {
    /**
     * Assigned only inside getInstance, and only while it is still null, so the first object built
     * is kept for the life of the process; clearAll empties keys but keeps this object.
     */
    private static PaperLessPrefs instance;
    /**
     * The one store every accessor uses, so two methods that use the same key string read and
     * write the same value.
     */
    private final SharedPreferences prefs;
    private static final Object lock = new Object();

    /**
     * Runs once, on the first getInstance call; it dereferences
     * ServiceGenieApplication.getInstance(), so that application object must exist before any
     * preference is touched, or this throws NullPointerException.
     */
    private PaperLessPrefs() {
        ServiceGenieApplication application = ServiceGenieApplication.getInstance();
        prefs = application.getPreferences("paperLessRO");
    }

    /**
     * Because the method is static synchronized, the null check and the assignment happen under
     * the class monitor, so two threads calling at once still get the same object; the lock field
     * is taken only while constructing, inside that monitor.
     */
    public static synchronized PaperLessPrefs getInstance() {
        if (instance == null) {
            synchronized (lock) {
                instance = new PaperLessPrefs();
            }
        }
        return instance;
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so getRoAlert
     * called right after sees the new value; passing null to putString removes the key, and the
     * getter then returns its default.
     */
    public void setRoAlert(String roAlert) {
        prefs.edit().putString("mROAlert", roAlert).apply();
    }

    /**
     * Read back by getRegistrationNo and by its aliases getRegNo, getRegNumber and
     * getRegistrationNumber; setRegistrationNumber and setRegNo forward here, and clearAll removes
     * the key.
     */
    public void setRegistrationNo(String registrationNo) {
        prefs.edit().putString("mRegistrationNo", registrationNo).apply();
    }

    public String getRegistrationNo() {
        return prefs.getString("mRegistrationNo",null);
    }

    /**
     * mChessisNo is the most shared key in this class: getChassisNo, getRoId, getRoNumber,
     * getRepairOrderNo, getEstimateId, getOrderKey, getRecordId and getSettingsKey all return it,
     * and setBranchCode, setChassisNo and setChassisNumber all overwrite it.
     */
    public void setChessisNo(String chessisNo) {
        prefs.edit().putString("mChessisNo", chessisNo).apply();
    }

    public String getChessisNo() {
        return prefs.getString("mChessisNo",null);
    }

    /**
     * setTechAlerts also writes this key, and getTekAlerts, getTekAlertsJson and
     * getPartRequiredList read it; clearAll removes it.
     */
    public void setTectAlert(String tectAlert) {
        prefs.edit().putString("mTectAlert", tectAlert).apply();
    }

    public String getTectAlert() {
        return prefs.getString("mTectAlert",null);
    }

    /**
     * setServiceAlertData writes here too, and getAlertList and getServiceAlerts read it back;
     * mGetRoDetailsServiceAction, behind setRoDetailsServiceAction, is a separate key.
     */
    public void setServiceAction(String serviceAction) {
        prefs.edit().putString("mServiceAction", serviceAction).apply();
    }

    public String getServiceAction() {
        return prefs.getString("mServiceAction",null);
    }

    /**
     * setAmcStatus forwards here; the getter below falls back to an empty string, so after
     * clearAll removes mVehicleUnderAmc, getAmcEnabled and getAmcFlag return "" rather than null.
     */
    public void setVehicleUnderAmc(String vehicleUnderAmc) {
        prefs.edit().putString("mVehicleUnderAmc", vehicleUnderAmc).apply();
    }

    public String getVehicleUnderAmc() {
        return prefs.getString("mVehicleUnderAmc","");
    }

    /**
     * setRsaSchemes forwards here and getRsaScheme reads it back; clearAll removes the key.
     */
    public void setRsaDetails(String rsaDetails) {
        prefs.edit().putString("mRsaDetails", rsaDetails).apply();
    }

    public String getRsaDetails() {
        return prefs.getString("mRsaDetails",null);
    }

    /**
     * getShieldScheme is the alias reader; the string is stored exactly as given, and its format
     * is not checked here.
     */
    public void setShieldDetails(String shieldDetails) {
        prefs.edit().putString("mShieldDetails", shieldDetails).apply();
    }

    public String getShieldDetails() {
        return prefs.getString("mShieldDetails",null);
    }

    /**
     * setCustomerInterested forwards here; the checkbox value is kept as a String, not a boolean,
     * so writer and reader must agree on its text.
     */
    public void setObdCustomerInterestCheckbox(String interestCheckbox) {
        prefs.edit().putString("mOBDCustomerInterestCheckbox", interestCheckbox).apply();
    }

    public void setOngoingDftDatalist(String dftDatalist) {
        prefs.edit().putString("mOngoingDftDatalist", dftDatalist).apply();
    }

    /**
     * setDriverStatuses also writes this key, and getDriverStatuses and getDriverStatusJson read
     * it.
     */
    public void setAppointmentDriverStatus(String driverStatus) {
        prefs.edit().putString("mAppointmentDriverStatus", driverStatus).apply();
    }

    public String getAppointmentDriverStatus() {
        return prefs.getString("mAppointmentDriverStatus",null);
    }

    /**
     * setDropByList forwards here; clearAll removes mDropBy.
     */
    public void setDropBy(String driverBy) {
        prefs.edit().putString("mDropBy", driverBy).apply();
    }

    /**
     * setDropTypes forwards here and getDropTypes reads it back.
     */
    public void setDropType(String driverType) {
        prefs.edit().putString("mDropType", driverType).apply();
    }

    public String getDropType() {
        return prefs.getString("mDropType",null);
    }

    /**
     * setPickUpList writes here too, and getPickTypes and getPickUpTypeJson return the same value.
     */
    public void setPickUp(String PickUp) {
        prefs.edit().putString("mPickUp", PickUp).apply();
    }

    public String getPickUp() {
        return prefs.getString("mPickUp",null);
    }

    /**
     * setDropTimeSlots forwards here, so both names write mDropTimeSlot; clearAll removes it.
     */
    public void setDropTimeSlot(String timeSlot) {
        prefs.edit().putString("mDropTimeSlot", timeSlot).apply();
    }

    /**
     * setPickupTimeSlots forwards here, so both names share mPickupTimeSlot.
     */
    public void setPickupTimeSlot(String timeSlot) {
        prefs.edit().putString("mPickupTimeSlot", timeSlot).apply();
    }

    /**
     * setVerbatimGroupCodes forwards here.
     */
    public void setVerbatimGroupCodeDesc(String code) {
        prefs.edit().putString("mVerbatimGroupCodeDesc", code).apply();
    }

    /**
     * setEmployeeListResponse also writes mEmployeeMaster, and getEmployeeMaster reads it;
     * mEmployeesJson, behind setEmployeesJson, is a different key.
     */
    public void setEmployeeMaster(String employeeMaster) {
        prefs.edit().putString("mEmployeeMaster", employeeMaster).apply();
    }

    /**
     * The key string mVehicleWannrtyExpDate is spelled the same way in the getter and in clearAll;
     * if it is changed in only one place, values stored under the old string are no longer read or
     * cleared.
     */
    public void setVehicleWarrantyExpDate(String warrantyExpDate) {
        prefs.edit().putString("mVehicleWannrtyExpDate", warrantyExpDate).apply();
    }
    public String getVehicleWarrantyExpDate()
    {
        return prefs.getString("mVehicleWannrtyExpDate",null);
    }

    /**
     * setEstimationVariations forwards here.
     */
    public void setEstimationVariation(String estimationVariation) {
        prefs.edit().putString("mEstimationVariation", estimationVariation).apply();
    }

    public String getEstimationVariation() {
        return prefs.getString("mEstimationVariation", null);
    }

    /**
     * setPendencyReasons forwards here.
     */
    public void setPendencyReason(String pendencyReason) {
        prefs.edit().putString("mPendencyReason", pendencyReason).apply();
    }

    public String getPendencyReason() {
        return prefs.getString("mPendencyReason", null);
    }

    /**
     * setCostRevisionReasons forwards here.
     */
    public void setCostRevisionApprovalReason(String approvalReason) {
        prefs.edit().putString("mCostRevisionApprovalReason", approvalReason).apply();
    }

    public String getCostRevisionApprovalReason() {
        return prefs.getString("mCostRevisionApprovalReason",null);
    }

    /**
     * setCustomerApprovalStatuses forwards here.
     */
    public void setCustomerApprovalStats(String approvalStats) {
        prefs.edit().putString("mCustomerApprovalStats", approvalStats).apply();
    }

    public String getCustomerApprovalStats() {
        return prefs.getString("mCustomerApprovalStats", null);
    }

    /**
     * getAttendeeJson reads this same key, and clearAll removes it, so all three must keep the
     * identical string mServiceActionStatusAtendeeOrNotAtendee.
     */
    public void setServiceActionStatusAttendeeOrNot(String status) {
        prefs.edit().putString("mServiceActionStatusAtendeeOrNotAtendee", status).apply();
    }

    /**
     * setKeyAccounts forwards here; clearAll removes mSvKeyAccountMaster.
     */
    public void setSvKeyAccountMaster(String master) {
        prefs.edit().putString("mSvKeyAccountMaster", master).apply();
    }

    /**
     * setCustomerApprovalDelayReasons forwards here.
     */
    public void setCustomerApprovalDelayReason(String delayReason) {
        prefs.edit().putString("mCustomerApprovalDelayReason", delayReason).apply();
    }

    public String getCustomerApprovalDelayReason() {
        return prefs.getString("mCustomerApprovalDelayReason", null);
    }

    /**
     * setSameDayDelayReasons forwards here, and getSameDayDelayReasons reads it.
     */
    public void setSameDayDelDeliveryReason(String sameDayDelDeliveryReason) {
        prefs.edit().putString("mSameDayDelDeliveryReason", sameDayDelDeliveryReason).apply();
    }

    public String getSameDayDelDeliveryReason() {
        return prefs.getString("mSameDayDelDeliveryReason", null);
    }

    /**
     * setTimeRevisionReasons forwards here.
     */
    public void setTimeRevisionApprovalReason(String timeRevisionApprovalReason) {
        prefs.edit().putString("mTimeRevisionApprovalReason", timeRevisionApprovalReason).apply();
    }

    public String getTimeRevisionApprovalReason() {
        return prefs.getString("mTimeRevisionApprovalReason", null);
    }

    /**
     * setVehicleStatuses forwards here.
     */
    public void setVehicleStatus(String vehicleStatus) {
        prefs.edit().putString("mVehicleStatus", vehicleStatus).apply();
    }

    public String getVehicleStatus() {
        return prefs.getString("mVehicleStatus", null);
    }

    /**
     * setBays forwards here, so both names share mServiceBayCode.
     */
    public void setServiceBayCode(String serviceBayCode) {
        prefs.edit().putString("mServiceBayCode", serviceBayCode).apply();
    }

    public String getServiceBayCode() {
        return prefs.getString("mServiceBayCode", null);
    }

    /**
     * setTechnicianGroups forwards here; getDesignationName also returns this key's value.
     */
    public void setTechnicalGroupMaster(String technicalGroupMaster) {
        prefs.edit().putString("mTechnicalGroupMaster", technicalGroupMaster).apply();
    }

    public String getTechnicalGroupMaster() {
        return prefs.getString("mTechnicalGroupMaster", null);
    }

    /**
     * setDefaultVerbatims forwards here; getDefaultVerbatims and getVerbatimsJson read it back.
     */
    public void setDefaultVerbatimData(String defaultVerbatimData) {
        prefs.edit().putString("mDefaultVerbatimData", defaultVerbatimData).apply();
    }

    public String getDefaultVerbatimData() {
        return prefs.getString("mDefaultVerbatimData", null);
    }

    /**
     * The key string mMfgWarrntyStartDate is spelled the same way in the setter, the getter and
     * clearAll.
     */
    public void setMfgWarrntyStartDate(String mfgWarrntyStartDate) {
        prefs.edit().putString("mMfgWarrntyStartDate", mfgWarrntyStartDate).apply();
    }

    public String getMfgWarrntyStartDate() {
        return prefs.getString("mMfgWarrntyStartDate", null);
    }

    /**
     * setQcDetails forwards here and getQcDetails reads it; the key is mQCData with uppercase QC,
     * the same string clearAll uses.
     */
    public void setQcData(String QcData) {
        prefs.edit().putString("mQCData", QcData).apply();
    }

    public String getQcData() {
        return prefs.getString("mQCData", null);
    }

    /**
     * setPcConsent forwards here; clearAll leaves mPcYesNo in place, so the value outlives a
     * clearAll call.
     */
    public void setPcYesNo(String mPcYesNo) {
        prefs.edit().putString("mPcYesNo", mPcYesNo).apply();
    }

    /**
     * Falls back to an empty string; getPcFlag, getPcFormFlag, getPreConsultancy,
     * getPreConsultancyFlag and getPcStatus all return this same value.
     */
    public String getPcYesNo() {
        return prefs.getString("mPcYesNo", "");
    }

    /**
     * mEmployeeDesg is not among the keys clearAll removes.
     */
    public void setEmployeeDesg(String EmployeeDesg) {
        prefs.edit().putString("mEmployeeDesg", EmployeeDesg).apply();
    }

    public String getEmployeeDesg() {
        return prefs.getString("mEmployeeDesg", null);
    }

    /**
     * getRoleId returns this code; clearAll keeps mEmployeeDesgCode.
     */
    public void setEmployeeDesgCode(String EmployeeDesgCode) {
        prefs.edit().putString("mEmployeeDesgCode", EmployeeDesgCode).apply();
    }

    public String getEmployeeDesgCode() {
        return prefs.getString("mEmployeeDesgCode", null);
    }

    /**
     * Stored under mVehicleMfgSchema1WarrntyDate, which is spelled differently from the method
     * name; clearAll removes it under that same string.
     */
    public void setVehicleMfgSchema1WarrantyDate(String mVehicleMfgSchema1WarrantyDate) {
        prefs.edit().putString("mVehicleMfgSchema1WarrntyDate", mVehicleMfgSchema1WarrantyDate).apply();
    }

    /**
     * Uses mGetRoDetailsServiceAction, a key distinct from mServiceAction behind setServiceAction.
     */
    public void setRoDetailsServiceAction(String roDetailsServiceAction) {
        prefs.edit().putString("mGetRoDetailsServiceAction", roDetailsServiceAction).apply();
    }

    public String getRoDetailsServiceAction() {
        return prefs.getString("mGetRoDetailsServiceAction", null);
    }

    /**
     * Null when mTMtraqInd is absent; clearAll removes that key.
     */
    public String getTMtraqInd() {
        return prefs.getString("mTMtraqInd", null);
    }

    /**
     * setServiceTypes forwards here; getServiceTypeDropArray and getServiceCategoriesJson read it.
     */
    public void setServiceTypeDropArray(String serviceTypeDropArray) {
        prefs.edit().putString("service_type_drop_array", serviceTypeDropArray).apply();
    }

    /**
     * Read back by getSaDesiganation and by its aliases getUserDescription, getUserRole and
     * getDesignation.
     */
    public void setSaDesiganation(String saDesiganation) {
        prefs.edit().putString("sa_desiganation", saDesiganation).apply();
    }

    /**
     * sa_user_name backs getSaUserName, getServiceAdvisor, getServiceAdvisorName, getUserName and
     * getName.
     */
    public void setSaUserName(String saUserName) {
        prefs.edit().putString("sa_user_name", saUserName).apply();
    }

    /**
     * sa_mobile_no backs getSaMobileNo, getContactNo and getMobileNumber; it is separate from
     * mDealerContact.
     */
    public void setSaMobileNo(String saMobileNo) {
        prefs.edit().putString("sa_mobile_no", saMobileNo).apply();
    }

    /**
     * Stored as a primitive boolean under isEditCloseViewMode, which clearAll does not remove.
     */
    public void setEditCloseViewMode(boolean closeViewMode) {
        prefs.edit().putBoolean("isEditCloseViewMode", closeViewMode).apply();
    }

    /**
     * setSalesTypes forwards here; getSaleTypes reads it back.
     */
    public void setSaleType(String saleType) {
        prefs.edit().putString("sale_type", saleType).apply();
    }

    /**
     * setWarrantyExpiryKm forwards here.
     */
    public void setWarantyExpKm(String warantyExpKm) {
        prefs.edit().putString("waranty_exp_km", warantyExpKm).apply();
    }

    /**
     * setEngineNumber forwards here; getEngineNumber reads it back.
     */
    public void setEngineNo(String engineNo) {
        prefs.edit().putString("engine_no", engineNo).apply();
    }

    /**
     * getDealerGstNo returns this value.
     */
    public void setDealerGstin(String dealerGstin) {
        prefs.edit().putString("dealer_gstin", dealerGstin).apply();
    }

    /**
     * getDeviceId reads this key back; clearAll removes mDeviceId.
     */
    public void setDeviceId(String deviceId) {
        prefs.edit().putString("mDeviceId", deviceId).apply();
    }

    public void setCheckMasterDate(String masterDate) {
        prefs.edit().putString("mCheckMasterDate", masterDate).apply();
    }

    /**
     * getOrderCenterAddress returns this value.
     */
    public void setDealerAddress(String dealerAddress) {
        prefs.edit().putString("dealer_address", dealerAddress).apply();
    }

    public String getDealerAddress() {
        return prefs.getString("dealer_address", null);
    }

    public void setUserLocation(String userLocation) {
        prefs.edit().putString("user_location", userLocation).apply();
    }

    public void setUserAddressDetails(String userAddressDetails) {
        prefs.edit().putString("mUserAddressDetails", userAddressDetails).apply();
    }

    /**
     * setRoSources forwards here; getServiceSourcesJson and getSaleTypeDropArraySource both read
     * this key.
     */
    public void setSourceDropArray(String sourceDropArray) {
        prefs.edit().putString("source_drop_array", sourceDropArray).apply();
    }

    /**
     * setTaxTypes forwards here; getCustomerTaxTypes reads it back.
     */
    public void setCustomerTaxType(String customerTaxType) {
        prefs.edit().putString("customer_tax_type", customerTaxType).apply();
    }

    /**
     * setJobCategories forwards here; getJobCategories reads it back.
     */
    public void setJobCatDropArray(String jobCatDropArray) {
        prefs.edit().putString("job_cat_drop_array", jobCatDropArray).apply();
    }

    public String getDeviceId() {
        return prefs.getString("mDeviceId", null);
    }

    /**
     * setClosedStatuses forwards here; getCloseStatusJson and getStatusJson read it.
     */
    public void setVerbatimCloseStatusArray(String verbatimCloseStatusArray) {
        prefs.edit().putString("verbatim_close_status_array", verbatimCloseStatusArray).apply();
    }

    public String getVerbatimCloseStatusArray() {
        return prefs.getString("verbatim_close_status_array", null);
    }

    /**
     * setVerbatimSources forwards here, and getSourceJson and getVerbatimSources read it;
     * source_drop_array is a separate key.
     */
    public void setVerbtmSourceDropArray(String verbtmSourceDropArray) {
        prefs.edit().putString("verbtm_source_drop_array", verbtmSourceDropArray).apply();
    }

    public String getVerbtmSourceDropArray() {
        return prefs.getString("verbtm_source_drop_array", null);
    }

    /**
     * The key is mAMCSchemaMst with uppercase AMC; clearAll removes it.
     */
    public void setAmcSchemaMst(String amcSchemaMst) {
        prefs.edit().putString("mAMCSchemaMst", amcSchemaMst).apply();
    }

    /**
     * setBillTypes forwards here; getBillableTypes, getBillableTypesJson and getBillableTypeJson
     * all read it.
     */
    public void setBillType(String billType) {
        prefs.edit().putString("mBillType", billType).apply();
    }

    public String getBillType() {
        return prefs.getString("mBillType", null);
    }

    public void setSelectedRoId(String selectedRoId) {
        prefs.edit().putString("selected_ro_id", selectedRoId).apply();
    }

    /**
     * getOrderCenterName returns this value.
     */
    public void setDealerName(String dealerName) {
        prefs.edit().putString("dealer_name", dealerName).apply();
    }

    public String getDealerName() {
        return prefs.getString("dealer_name", null);
    }

    /**
     * getSamileId and getSaMileId both return dms_emp_code.
     */
    public void setDmsEmpCode(String dmsEmpCode) {
        prefs.edit().putString("dms_emp_code", dmsEmpCode).apply();
    }

    /**
     * getProfileCode returns employee_code.
     */
    public void setEmployeeCode(String employeeCode) {
        prefs.edit().putString("employee_code", employeeCode).apply();
    }

    /**
     * getParentGroup returns parent_code.
     */
    public void setParentCode(String parentCode) {
        prefs.edit().putString("parent_code", parentCode).apply();
    }

    /**
     * location_cd backs getLocationCd, getLocationCode, getLocationCodeValue, getWorkshopId and
     * getDealerLocationCode.
     */
    public void setLocationCd(String locationCd) {
        prefs.edit().putString("location_cd", locationCd).apply();
    }

    /**
     * setFamilyCode forwards here; getFamilyCode reads it back.
     */
    public void setFamilyCd(String familyCd) {
        prefs.edit().putString("family_cd", familyCd).apply();
    }

    /**
     * getMlGroupCode and getModelGroupCode both return model_group_cd.
     */
    public void setModelGroupCd(String modelGroupCd) {
        prefs.edit().putString("model_group_cd", modelGroupCd).apply();
    }

    /**
     * Stored under mFSCCustGroupCd, which clearAll removes.
     */
    public void setFscCustGroupCd(String fscCustGroupCd) {
        prefs.edit().putString("mFSCCustGroupCd", fscCustGroupCd).apply();
    }

    public String getLocationCd() {
        return prefs.getString("location_cd", null);
    }

    public String getFamilyCd() {
        return prefs.getString("family_cd", null);
    }

    public String getModelGroupCd() {
        return prefs.getString("model_group_cd", null);
    }

    public String getEmployeeCode() {
        return prefs.getString("employee_code", null);
    }

    public String getDmsEmpCode() {
        return prefs.getString("dms_emp_code", null);
    }

    public String getParentCode() {
        return prefs.getString("parent_code", null);
    }

    /**
     * clearVerMenuSettings clears verMenuType and verLabourGroup together, and so does clearAll.
     */
    public void setVerMenuType(String menuType) {
        prefs.edit().putString("verMenuType", menuType).apply();
    }

    public String getVerMenuType() {
        return prefs.getString("verMenuType", null);
    }

    public String getVerLabourGroup() {
        return prefs.getString("verLabourGroup", null);
    }

    public void setVerLabourGroup(String mVerLabourGroup) {
        prefs.edit().putString("verLabourGroup", mVerLabourGroup).apply();
    }
    /**
     * Writes the logged-in flag and the id in two separate apply calls, flag first, so they are
     * not one combined change; clearAll removes both keys.
     */
    public void saveLogin(String userId) {
        prefs.edit().putBoolean("IsLoggedIn", true).apply();
        prefs.edit().putString("userId", userId).apply();
    }


    /**
     * setThemeFlag, setThemeMode and setThemeSetting all forward here; mThemeType is not among the
     * keys clearAll removes, so the chosen theme survives it.
     */
    public void setThemeType(String themeType) {
        prefs.edit().putString("mThemeType", themeType).apply();
    }

    /**
     * Returns "0" when nothing is stored; getTheme, getThemeFlag, getThemeMode, getThemeSetting,
     * getThemeValue and the five getDark methods all return this same string.
     */
    public String getThemeType() {
        return prefs.getString("mThemeType", "0");
    }

    /**
     * userId backs getUserId, getCreatedBy, getLoginId and getUserKey; saveLogin writes it.
     */
    public String getUserId() {
        return prefs.getString("userId", null);
    }

    public void setIndentPresent(String indentPresent) {
        prefs.edit().putString("mIndentPresent", indentPresent).apply();
    }


    /**
     * A null Boolean throws NullPointerException when it is unboxed for putBoolean. IsEvleDex is
     * not removed by clearAll.
     */
    public void setEvleDex(Boolean ifAuth) {
        prefs.edit().putBoolean("IsEvleDex", ifAuth).apply();
    }

    /**
     * Boxes the primitive read, which falls back to false, so the returned Boolean is never null
     * even when the key is absent.
     */
    public Boolean getLobbyHostess() {
        return prefs.getBoolean("IsLobbyHostess", false);
    }

    /**
     * Unboxing a null Boolean for putBoolean throws NullPointerException; clearAll keeps
     * IsLobbyHostess.
     */
    public void setLobbyHostess(Boolean isLobbyHostess) {
        prefs.edit().putBoolean("IsLobbyHostess", isLobbyHostess).apply();
    }


    /**
     * A null argument throws when unboxed, as in setLobbyHostess; clearAll does not remove
     * IsSecurityGuard.
     */
    public void setSecurityGuard(Boolean isSecurityGuard) {
        prefs.edit().putBoolean("IsSecurityGuard", isSecurityGuard).apply();
    }

    /**
     * Stored under IsDviEnbl; a null argument throws when unboxed, and clearAll keeps the key.
     */
    public void setDviEnabled(Boolean dviEnabled) {
        prefs.edit().putBoolean("IsDviEnbl", dviEnabled).apply();
    }

    /**
     * Stored under IsVocEnbl; a null argument throws when unboxed, and clearAll keeps the key.
     */
    public void setVocEnabled(Boolean vocEnabled) {
        prefs.edit().putBoolean("IsVocEnbl", vocEnabled).apply();
    }

    /**
     * setPaymentModes forwards here; getPaymentModes and getPaymentModesJson read it.
     */
    public void setPaymentMode(String paymentMode) {
        prefs.edit().putString("payment_mode", paymentMode).apply();
    }

    public String getPaymentMode() {
        return prefs.getString("payment_mode", null);
    }
    /**
     * Stored under mSADiscountEligibility, which clearAll removes.
     */
    public void setSaDiscountEligibility(String saDiscountEligibility) {
        prefs.edit().putString("mSADiscountEligibility", saDiscountEligibility).apply();
    }

    public void setSaDiscountSlab(String saDiscountSlab) {
        prefs.edit().putString("mSADiscountSlab", saDiscountSlab).apply();
    }

    /**
     * getDiscountLimit, getDiscountSlab, getMaxDiscount and getMaxDiscountLimit all return this
     * value.
     */
    public String getSaDiscountSlab() {
        return prefs.getString("mSADiscountSlab", null);
    }

    public String getSaDesiganation() {
        return prefs.getString("sa_desiganation", null);
    }

    public String getSaUserName() {
        return prefs.getString("sa_user_name", null);
    }

    public String getSaMobileNo() {
        return prefs.getString("sa_mobile_no", null);
    }

    public String getSaleType() {
        return prefs.getString("sale_type", null);
    }

    public String getWarantyExpKm() {
        return prefs.getString("waranty_exp_km", null);
    }

    public String getEngineNo() {
        return prefs.getString("engine_no", null);
    }

    public String getDealerGstin() {
        return prefs.getString("dealer_gstin", null);
    }

    /**
     * setUserLoginMobileNo writes this key, and clearAll removes it.
     */
    public String getUserLoginMobileNo() {
        return prefs.getString("user_login_mobile_no", null);
    }

    /**
     * getEmailId and getEmail return this value.
     */
    public String getUserLoginEmailId() {
        return prefs.getString("user_login_email_id", null);
    }

    public String getUserLocation() {
        return prefs.getString("user_location", null);
    }

    public String getSourceDropArray() {
        return prefs.getString("source_drop_array", null);
    }

    public String getCustomerTaxType() {
        return prefs.getString("customer_tax_type", null);
    }

    public String getJobCatDropArray() {
        return prefs.getString("job_cat_drop_array", null);
    }

    /**
     * setToken forwards to setFcmToken, so both write mFCMToken; clearAll removes that key but
     * keeps fcmTokenFlag and mTokenUpdated.
     */
    public String getFcmToken() {
        return prefs.getString("mFCMToken", null);
    }

    public void setFcmToken(String mFCMToken) {
        prefs.edit().putString("mFCMToken", mFCMToken).apply();
    }

    /**
     * False when absent; clearAll keeps fcmTokenFlag.
     */
    public boolean getFcmTokenFlag() {
        return prefs.getBoolean("fcmTokenFlag", false);
    }

    public void setFcmTokenFlag(boolean fcmTokenFlag) {
        prefs.edit().putBoolean("fcmTokenFlag", fcmTokenFlag).apply();
    }

    public void setUserLoginMobileNo(String userMobileNo) {
        prefs.edit().putString("user_login_mobile_no", userMobileNo).apply();
    }

    public void setUserLoginEmailId(String UserLoginEmailId) {
        prefs.edit().putString("user_login_email_id", UserLoginEmailId).apply();
    }

    /**
     * setVerbatimStatuses also writes this key.
     */
    public String getVerbatimStatus() {
        return prefs.getString("mVerbatimStatus", null);
    }

    public void setVerbatimStatus(String verbatimStatus) {
        prefs.edit().putString("mVerbatimStatus", verbatimStatus).apply();
    }

    /**
     * Returns an empty string, not null, when absent; getRecallCheckInd, getRecallEnabled and
     * getRecallFlag return the same value.
     */
    public String getRecallInd() {
        return prefs.getString("mRecallInd", "");
    }

    public void setRecallInd(String recallInd) {
        prefs.edit().putString("mRecallInd", recallInd).apply();

    }

    public String getServiceTypeDropArray() {
        return prefs.getString("service_type_drop_array", null);
    }
    /**
     * getAlertData, getAlertDetails and getRoAlerts all return mROAlert.
     */
    public String getRoAlert() {
        return prefs.getString("mROAlert", null);
    }
    public void setUserType(String userType) {
        prefs.edit().putString("user_type", userType).apply();
    }

    public String getUserType() {
        return prefs.getString("user_type", null);
    }


    /**
     * getModel returns vehicle_model; mModelName is a separate key.
     */
    public void setVehicleModel(String vehicleModel) {
        prefs.edit().putString("vehicle_model", vehicleModel).apply();
    }

    public String getVehicleModel() {
        return prefs.getString("vehicle_model", null);
    }


    /**
     * This setter, setCompletedSections, setProbingSheetStatus and setServiceCodes all write
     * mFilledProbingSheet, so the last call wins: setServiceCodes("A") then
     * setCompletedSections("B") makes getServiceCodes return "B". clearAll does not remove this
     * key.
     */
    public void setFilledProbingSheet(String mFilledProbingSheet) {
        prefs.edit().putString("mFilledProbingSheet", mFilledProbingSheet).apply();
    }

    public String getFilledProbingSheet() {
        return prefs.getString("mFilledProbingSheet", null);
    }

    /**
     * Removes just the two menu-setting keys, each in its own editor; clearAll removes both as
     * well.
     */
    public void clearVerMenuSettings() {
        prefs.edit().remove("verMenuType").apply();
        prefs.edit().remove("verLabourGroup").apply();
    }

    /**
     * Each remove runs in its own editor and apply, so the keys go one at a time rather than as
     * one change. Keys not listed keep their values, such as mThemeType, mPcYesNo,
     * mFilledProbingSheet, mKmReading, mCustomerId and the Is role flags. Afterwards getChassisNo
     * returns null and getVehicleUnderAmc returns "", while getThemeType still returns the stored
     * theme.
     */
    public void clearAll() {
        prefs.edit().remove("userId").apply();
        prefs.edit().remove("IsLoggedIn").apply();
        prefs.edit().remove("dob").apply();
        prefs.edit().remove("source_drop_array").apply();
        prefs.edit().remove("customer_tax_type").apply();
        prefs.edit().remove("job_cat_drop_array").apply();
        prefs.edit().remove("service_type_drop_array").apply();
        prefs.edit().remove("verbatim_close_status_array").apply();
        prefs.edit().remove("verbtm_source_drop_array").apply();

        prefs.edit().remove("paperLessRO").apply();
        prefs.edit().remove("reg_id").apply();
        prefs.edit().remove("mCheckMasterDate").apply();
        prefs.edit().remove("user_location").apply();
        prefs.edit().remove("mTMtraqInd").apply();
        prefs.edit().remove("dealer_address").apply();
        prefs.edit().remove("dealer_gstin").apply();
        prefs.edit().remove("sale_type").apply();
        prefs.edit().remove("mVerbatimStatus").apply();
        prefs.edit().remove("waranty_exp_km").apply();
        prefs.edit().remove("engine_no").apply();
        prefs.edit().remove("mChessisNo").apply();
        prefs.edit().remove("mRegistrationNo").apply();
        prefs.edit().remove("sa_mobile_no").apply();
        prefs.edit().remove("selected_ro_id").apply();
        prefs.edit().remove("dealer_name").apply();
        prefs.edit().remove("dms_emp_code").apply();
        prefs.edit().remove("employee_code").apply();
        prefs.edit().remove("parent_code").apply();
        prefs.edit().remove("location_cd").apply();
        prefs.edit().remove("family_cd").apply();
        prefs.edit().remove("model_group_cd").apply();
        prefs.edit().remove("sa_user_name").apply();
        prefs.edit().remove("user_type").apply();

        prefs.edit().remove("verMenuType").apply();
        prefs.edit().remove("mBillType").apply();
        prefs.edit().remove("mROAlert").apply();
        prefs.edit().remove("mServiceAction").apply();
        prefs.edit().remove("mGetRoDetailsServiceAction").apply();
        prefs.edit().remove("mTectAlert").apply();
        prefs.edit().remove("mVehicleWannrtyExpDate").apply();
        prefs.edit().remove("mSADiscountEligibility").apply();

        prefs.edit().remove("mSADiscountSlab").apply();
        prefs.edit().remove("mIndentPresent").apply();
        prefs.edit().remove("mFSCCustGroupCd").apply();
        prefs.edit().remove("mRecallInd").apply();
        prefs.edit().remove("mAMCSchemaMst").apply();
        prefs.edit().remove("mFCMToken").apply();
        prefs.edit().remove("mDeviceId").apply();
        prefs.edit().remove("mUserAddressDetails").apply();
        prefs.edit().remove("mShieldDetails").apply();
        prefs.edit().remove("mRsaDetails").apply();
        prefs.edit().remove("mVehicleUnderAmc").apply();
        prefs.edit().remove("mOngoingDftDatalist").apply();

        prefs.edit().remove("payment_mode").apply();
        prefs.edit().remove("sa_desiganation").apply();
        prefs.edit().remove("user_login_mobile_no").apply();
        prefs.edit().remove("user_login_email_id").apply();
        prefs.edit().remove("vehicle_model").apply();

        prefs.edit().remove("mVehicleMfgSchema1WarrntyDate").apply();
        prefs.edit().remove("mAppointmentDriverStatus").apply();
        prefs.edit().remove("mDropBy").apply();
        prefs.edit().remove("mDropType").apply();
        prefs.edit().remove("mPickUp").apply();
        prefs.edit().remove("mDropTimeSlot").apply();
        prefs.edit().remove("mPickupTimeSlot").apply();
        prefs.edit().remove("mVerbatimGroupCodeDesc").apply();
        prefs.edit().remove("mPendencyReason").apply();
        prefs.edit().remove("mEstimationVariation").apply();
        prefs.edit().remove("mCostRevisionApprovalReason").apply();

        prefs.edit().remove("mCustomerApprovalStats").apply();
        prefs.edit().remove("mServiceActionStatusAtendeeOrNotAtendee").apply();
        prefs.edit().remove("mSvKeyAccountMaster").apply();
        prefs.edit().remove("mOBDCustomerInterestCheckbox").apply();
        prefs.edit().remove("mCustomerApprovalDelayReason").apply();
        prefs.edit().remove("mSameDayDelDeliveryReason").apply();
        prefs.edit().remove("mTimeRevisionApprovalReason").apply();

        prefs.edit().remove("mVehicleStatus").apply();
        prefs.edit().remove("mServiceBayCode").apply();
        prefs.edit().remove("mTechnicalGroupMaster").apply();
        prefs.edit().remove("mDefaultVerbatimData").apply();
        prefs.edit().remove("mMfgWarrntyStartDate").apply();
        prefs.edit().remove("mQCData").apply();
        prefs.edit().remove("verMenuType").apply();
        prefs.edit().remove("verLabourGroup").apply();
        prefs.edit().remove("mEmployeeMaster").apply();
        prefs.edit().remove("token").apply();

    }

    // ---- other names the screens use: each reads and writes the key of the value it names ----

    public String getAlertData() {
        return getRoAlert();
    }

    public String getAlertDetails() {
        return getRoAlert();
    }

    public String getAlertList() {
        return getServiceAction();
    }

    /**
     * Falls back to the text "No", not null, so an absent mAlternateFlow reads as "No".
     */
    public String getAlternateFlow() {
        return prefs.getString("mAlternateFlow", "No");
    }

    public String getAmcEnabled() {
        return getVehicleUnderAmc();
    }

    public String getAmcFlag() {
        return getVehicleUnderAmc();
    }

    /**
     * Reads the key that setServiceActionStatusAttendeeOrNot writes.
     */
    public String getAttendeeJson() {
        return prefs.getString("mServiceActionStatusAtendeeOrNotAtendee", null);
    }

    public String getBillableTypes() {
        return getBillType();
    }

    public String getBillableTypesJson() {
        return getBillType();
    }

    public String getBranchCode() {
        return prefs.getString("mBranchCode", null);
    }

    /**
     * Empty-string default, the same as getCampaignFlag.
     */
    public String getCampaignDiscount() {
        return prefs.getString("mCampaignDiscount", "");
    }

    public String getCampaignFlag() {
        return prefs.getString("mCampaignFlag", "");
    }

    /**
     * Like the RO, order, record and settings-key getters, this returns mChessisNo through
     * getChessisNo.
     */
    public String getChassisNo() {
        return getChessisNo();
    }

    public String getChassisNumber() {
        return getChessisNo();
    }

    public String getCloseStatusJson() {
        return getVerbatimCloseStatusArray();
    }

    public String getCompletedSections() {
        return getFilledProbingSheet();
    }

    public String getContactNo() {
        return getSaMobileNo();
    }

    public String getCreatedBy() {
        return getUserId();
    }

    /**
     * Reads no preference; each call returns whatever AppUtils2.getCurrentDate returns.
     */
    public String getCurrentDate() {
        return app.util.AppUtils2.getCurrentDate();
    }

    /**
     * setSelectedKmReading writes mKmReading, and getVehicleActualOdometer reads it too; clearAll
     * keeps the key.
     */
    public String getCurrentMileage() {
        return prefs.getString("mKmReading", null);
    }

    public String getCurrentRoId() {
        return getChessisNo();
    }

    public String getCurrentRoNumber() {
        return getChessisNo();
    }

    public String getDarkMode() {
        return getThemeType();
    }

    public String getDarkModeFlag() {
        return getThemeType();
    }

    public String getDarkModeSetting() {
        return getThemeType();
    }

    public String getDarkTheme() {
        return getThemeType();
    }

    public String getDarkThemeFlag() {
        return getThemeType();
    }

    public String getDealerCode() {
        return prefs.getString("mDealerCode", null);
    }

    public String getDefaultVerbatims() {
        return getDefaultVerbatimData();
    }

    public String getDiscountLimit() {
        return getSaDiscountSlab();
    }

    public String getDiscountSlab() {
        return getSaDiscountSlab();
    }

    public String getDriverStatuses() {
        return getAppointmentDriverStatus();
    }

    public String getDropTypes() {
        return getDropType();
    }

    public String getEmailId() {
        return getUserLoginEmailId();
    }

    /**
     * An absent mExtraTabFlag reads as "No".
     */
    public String getExtraTabFlag() {
        return prefs.getString("mExtraTabFlag", "No");
    }

    public String getFamilyCode() {
        return getFamilyCd();
    }

    public String getId() {
        return prefs.getString("mId", null);
    }

    /**
     * getLnCode reads the same mLineCode key.
     */
    public String getLineCode() {
        return prefs.getString("mLineCode", null);
    }

    public String getLnCode() {
        return prefs.getString("mLineCode", null);
    }

    public String getLocationCode() {
        return getLocationCd();
    }

    public String getLocationCodeValue() {
        return getLocationCd();
    }

    public String getLoginId() {
        return getUserId();
    }

    public String getMaxDiscount() {
        return getSaDiscountSlab();
    }

    public String getMaxDiscountLimit() {
        return getSaDiscountSlab();
    }

    public String getMlGroupCode() {
        return getModelGroupCd();
    }

    public String getModel() {
        return getVehicleModel();
    }

    public String getModelGroupCode() {
        return getModelGroupCd();
    }

    public String getOrderCenterAddress() {
        return getDealerAddress();
    }

    /**
     * mOrderCenterContactNo is separate from mDealerContact and from sa_mobile_no.
     */
    public String getOrderCenterContactNo() {
        return prefs.getString("mOrderCenterContactNo", null);
    }

    public String getOrderCenterName() {
        return getDealerName();
    }

    public String getOrderKey() {
        return getChessisNo();
    }

    public String getParentGroup() {
        return getParentCode();
    }

    /**
     * getPtGroup reads the same mPartGroup key.
     */
    public String getPartGroup() {
        return prefs.getString("mPartGroup", null);
    }

    public String getPartRequiredList() {
        return getTectAlert();
    }

    public String getPaymentModes() {
        return getPaymentMode();
    }

    public String getPaymentModesJson() {
        return getPaymentMode();
    }

    public String getPcFlag() {
        return getPcYesNo();
    }

    public String getPcFormFlag() {
        return getPcYesNo();
    }

    public String getPickTypes() {
        return getPickUp();
    }

    public String getPreConsultancy() {
        return getPcYesNo();
    }

    public String getPreConsultancyFlag() {
        return getPcYesNo();
    }

    public String getProbingSheet() {
        return getFilledProbingSheet();
    }

    public String getProbingSheetStatus() {
        return getFilledProbingSheet();
    }

    public String getProfileCode() {
        return getEmployeeCode();
    }

    public String getPtGroup() {
        return prefs.getString("mPartGroup", null);
    }

    public String getQcDetails() {
        return getQcData();
    }

    public String getRecallCheckInd() {
        return getRecallInd();
    }

    public String getRecallEnabled() {
        return getRecallInd();
    }

    public String getRecallFlag() {
        return getRecallInd();
    }

    public String getRecordId() {
        return getChessisNo();
    }

    public String getRegNo() {
        return getRegistrationNo();
    }

    public String getRepairOrderId() {
        return getChessisNo();
    }

    public String getRepairOrderNo() {
        return getChessisNo();
    }

    public String getRoAlerts() {
        return getRoAlert();
    }

    public String getRoId() {
        return getChessisNo();
    }

    public String getRoNumber() {
        return getChessisNo();
    }

    public String getRoReferenceId() {
        return getChessisNo();
    }

    public String getRoleId() {
        return getEmployeeDesgCode();
    }

    public String getRsaScheme() {
        return getRsaDetails();
    }

    public String getSamileId() {
        return getDmsEmpCode();
    }

    public String getServiceAdvisor() {
        return getSaUserName();
    }

    public String getServiceAdvisorName() {
        return getSaUserName();
    }

    public String getServiceAlerts() {
        return getServiceAction();
    }

    public String getServiceCodes() {
        return getFilledProbingSheet();
    }

    /**
     * Returns the string "0" when mServiceFlag is absent.
     */
    public String getServiceFlag() {
        return prefs.getString("mServiceFlag", "0");
    }

    public String getSessionId() {
        return prefs.getString("mSessionId", null);
    }

    public String getSettingsKey() {
        return getChessisNo();
    }

    public String getShieldScheme() {
        return getShieldDetails();
    }

    public String getSourceJson() {
        return getVerbtmSourceDropArray();
    }

    public String getStartDate() {
        return prefs.getString("mStartDate", null);
    }

    public String getStartKm() {
        return prefs.getString("mStartKm", null);
    }

    public String getStatusJson() {
        return getVerbatimCloseStatusArray();
    }

    public String getTekAlerts() {
        return getTectAlert();
    }

    public String getTekAlertsJson() {
        return getTectAlert();
    }

    public String getTheme() {
        return getThemeType();
    }

    public String getThemeFlag() {
        return getThemeType();
    }

    public String getThemeMode() {
        return getThemeType();
    }

    public String getThemeSetting() {
        return getThemeType();
    }

    public String getThemeValue() {
        return getThemeType();
    }

    public String getUserDescription() {
        return getSaDesiganation();
    }

    public String getUserKey() {
        return getUserId();
    }

    public String getUserName() {
        return getSaUserName();
    }

    public String getUserRole() {
        return getSaDesiganation();
    }

    /**
     * Reads the same mKmReading key as getCurrentMileage.
     */
    public String getVehicleActualOdometer() {
        return prefs.getString("mKmReading", null);
    }

    public String getVerbatimFoResponse() {
        return prefs.getString("mVerbatimFoResponse", null);
    }

    public String getVerbatimSources() {
        return getVerbtmSourceDropArray();
    }

    /**
     * Empty string when absent, like getWarrantyAllowedFlag.
     */
    public String getWarrantyFlag() {
        return prefs.getString("mWarrantyFlag", "");
    }

    public String getWorkshopId() {
        return getLocationCd();
    }

    /**
     * False when mAddRestricted is absent.
     */
    public boolean isAddRestricted() {
        return prefs.getBoolean("mAddRestricted", false);
    }

    /**
     * setTokenUpdated and setTokenSynced write this key; clearAll keeps mTokenUpdated, so the flag
     * can stay true after mFCMToken has been removed.
     */
    public boolean isTokenUpdated() {
        return prefs.getBoolean("mTokenUpdated", false);
    }

    /** The ongoing list hands the chassis number of the RO or draft it opens here. */
    public void setBranchCode(String value) {
        setChessisNo(value);
    }

    public void setChassisNo(String value) {
        setChessisNo(value);
    }

    public void setChassisNumber(String value) {
        setChessisNo(value);
    }

    public void setCompletedSections(String value) {
        setFilledProbingSheet(value);
    }

    /**
     * getCustomerId reads this back; clearAll keeps mCustomerId.
     */
    public void setCustomerId(String value) {
        prefs.edit().putString("mCustomerId", value).apply();
    }

    /**
     * mDraftRoDate, mDraftRoNumber and mDraftStatus are not among the keys clearAll removes.
     */
    public void setDraftRoDate(String value) {
        prefs.edit().putString("mDraftRoDate", value).apply();
    }

    public void setDraftRoNumber(String value) {
        prefs.edit().putString("mDraftRoNumber", value).apply();
    }

    public void setDraftStatus(String value) {
        prefs.edit().putString("mDraftStatus", value).apply();
    }

    public void setDropTimeSlots(String value) {
        setDropTimeSlot(value);
    }

    public void setEmployeeListResponse(String value) {
        setEmployeeMaster(value);
    }

    public void setEngineNumber(String value) {
        setEngineNo(value);
    }

    public void setFamilyCode(String value) {
        setFamilyCd(value);
    }

    public void setNotes(String value) {
        prefs.edit().putString("mNotes", value).apply();
    }

    public void setPickupTimeSlots(String value) {
        setPickupTimeSlot(value);
    }

    public void setProbingSheetStatus(String value) {
        setFilledProbingSheet(value);
    }

    public void setQcDetails(String value) {
        setQcData(value);
    }

    public void setRegistrationNumber(String value) {
        setRegistrationNo(value);
    }

    /**
     * mSelectedDealerCode is separate from mDealerCode, which setDealerCode and getDealerCode use.
     */
    public void setSelectedDealerCode(String value) {
        prefs.edit().putString("mSelectedDealerCode", value).apply();
    }

    /**
     * getCurrentMileage and getVehicleActualOdometer read this key.
     */
    public void setSelectedKmReading(String value) {
        prefs.edit().putString("mKmReading", value).apply();
    }

    public void setServiceCodes(String value) {
        setFilledProbingSheet(value);
    }

    public void setThemeFlag(String value) {
        setThemeType(value);
    }

    public void setThemeMode(String value) {
        setThemeType(value);
    }

    /**
     * Boolean key mTokenSyncPending, separate from mTokenUpdated.
     */
    public void setTokenSyncPending(boolean value) {
        prefs.edit().putBoolean("mTokenSyncPending", value).apply();
    }

    public void setTokenUpdated(boolean value) {
        prefs.edit().putBoolean("mTokenUpdated", value).apply();
    }

    public void setUpdateFlag(String value) {
        prefs.edit().putString("mUpdateFlag", value).apply();
    }

    public void setWarrantyExpiryKm(String value) {
        setWarantyExpKm(value);
    }

    public String getRegNumber() {
        return getRegistrationNo();
    }

    public String getRegistrationNumber() {
        return getRegistrationNo();
    }

    public String getEngineNumber() {
        return getEngineNo();
    }

    public String getMobileNumber() {
        return getSaMobileNo();
    }

    public String getName() {
        return getSaUserName();
    }

    public String getEmail() {
        return getUserLoginEmailId();
    }

    public String getDesignation() {
        return getSaDesiganation();
    }

    /**
     * Returns the mTechnicalGroupMaster value; getDesignation reads sa_desiganation instead.
     */
    public String getDesignationName() {
        return getTechnicalGroupMaster();
    }

    public String getDealerLocationCode() {
        return getLocationCd();
    }

    public String getSaMileId() {
        return getDmsEmpCode();
    }

    public String getDealerGstNo() {
        return getDealerGstin();
    }

    public String getPcStatus() {
        return getPcYesNo();
    }

    public String getDriverStatusJson() {
        return getAppointmentDriverStatus();
    }

    public String getBillableTypeJson() {
        return getBillType();
    }

    public String getJobCategories() {
        return getJobCatDropArray();
    }

    public String getServiceSourcesJson() {
        return getSourceDropArray();
    }

    public String getServiceCategoriesJson() {
        return getServiceTypeDropArray();
    }

    public String getCustomerTaxTypes() {
        return getCustomerTaxType();
    }

    public String getSaleTypes() {
        return getSaleType();
    }

    /**
     * Reads source_drop_array, the same key as getServiceSourcesJson, not sale_type.
     */
    public String getSaleTypeDropArraySource() {
        return getSourceDropArray();
    }

    public String getPickUpTypeJson() {
        return getPickUp();
    }

    public String getSameDayDelayReasons() {
        return getSameDayDelDeliveryReason();
    }

    public void setDriverStatuses(String value) {
        setAppointmentDriverStatus(value);
    }

    public void setDropTypes(String value) {
        setDropType(value);
    }

    public void setPaymentModes(String value) {
        setPaymentMode(value);
    }

    public void setVerbatimSources(String value) {
        setVerbtmSourceDropArray(value);
    }

    public void setDefaultVerbatims(String value) {
        setDefaultVerbatimData(value);
    }

    public void setThemeSetting(String value) {
        setThemeType(value);
    }

    public void setRegNo(String value) {
        setRegistrationNo(value);
    }

    public void setBillTypes(String value) {
        setBillType(value);
    }

    public void setJobCategories(String value) {
        setJobCatDropArray(value);
    }

    public void setRoSources(String value) {
        setSourceDropArray(value);
    }

    public void setServiceTypes(String value) {
        setServiceTypeDropArray(value);
    }

    public void setTaxTypes(String value) {
        setCustomerTaxType(value);
    }

    public void setSalesTypes(String value) {
        setSaleType(value);
    }

    public void setPickUpList(String value) {
        setPickUp(value);
    }

    public void setDropByList(String value) {
        setDropBy(value);
    }

    /**
     * mEmployeesJson has its own key, apart from mEmployeeMaster behind setEmployeeMaster and
     * setEmployeeListResponse.
     */
    public void setEmployeesJson(String value) {
        prefs.edit().putString("mEmployeesJson", value).apply();
    }

    public void setEstimationVariations(String value) {
        setEstimationVariation(value);
    }

    public void setPendencyReasons(String value) {
        setPendencyReason(value);
    }

    public void setCostRevisionReasons(String value) {
        setCostRevisionApprovalReason(value);
    }

    public void setCustomerApprovalStatuses(String value) {
        setCustomerApprovalStats(value);
    }

    public void setCustomerApprovalDelayReasons(String value) {
        setCustomerApprovalDelayReason(value);
    }

    public void setSameDayDelayReasons(String value) {
        setSameDayDelDeliveryReason(value);
    }

    public void setTimeRevisionReasons(String value) {
        setTimeRevisionApprovalReason(value);
    }

    public void setVehicleStatuses(String value) {
        setVehicleStatus(value);
    }

    public void setBays(String value) {
        setServiceBayCode(value);
    }

    public void setTechnicianGroups(String value) {
        setTechnicalGroupMaster(value);
    }

    public void setKeyAccounts(String value) {
        setSvKeyAccountMaster(value);
    }

    public void setClosedStatuses(String value) {
        setVerbatimCloseStatusArray(value);
    }

    public void setVerbatimStatuses(String value) {
        setVerbatimStatus(value);
    }

    public void setVerbatimGroupCodes(String value) {
        setVerbatimGroupCodeDesc(value);
    }

    public void setTechAlerts(String value) {
        setTectAlert(value);
    }

    public void setRsaSchemes(String value) {
        setRsaDetails(value);
    }

    public void setServiceAlertData(String value) {
        setServiceAction(value);
    }

    public void setPcConsent(String value) {
        setPcYesNo(value);
    }

    public void setAmcStatus(String value) {
        setVehicleUnderAmc(value);
    }

    public void setCustomerInterested(String value) {
        setObdCustomerInterestCheckbox(value);
    }

    public String getCompanyCode() {
        return prefs.getString("mCompanyCode", null);
    }

    /**
     * getDealerPhone, getDealerContact and getDealerContactNo all read mDealerContact, which
     * setContactNumber writes.
     */
    public String getDealerPhone() {
        return prefs.getString("mDealerContact", null);
    }

    public String getDealerContact() {
        return prefs.getString("mDealerContact", null);
    }

    public String getDealerContactNo() {
        return prefs.getString("mDealerContact", null);
    }

    /**
     * Writes the dealer contact key that the three dealer contact getters read, not sa_mobile_no.
     */
    public void setContactNumber(String value) {
        prefs.edit().putString("mDealerContact", value).apply();
    }

    public String getDealerEmail() {
        return prefs.getString("mDealerEmail", null);
    }

    public String getDealerCity() {
        return prefs.getString("mDealerCity", null);
    }

    public void setDealerCity(String value) {
        prefs.edit().putString("mDealerCity", value).apply();
    }

    public void setDealerState(String value) {
        prefs.edit().putString("mDealerState", value).apply();
    }

    /**
     * getDealerCode reads this back; mSelectedDealerCode is a separate key.
     */
    public void setDealerCode(String value) {
        prefs.edit().putString("mDealerCode", value).apply();
    }

    public void setDealerToken(String value) {
        prefs.edit().putString("mDealerToken", value).apply();
    }

    public void setPcJson(String value) {
        prefs.edit().putString("mPcJson", value).apply();
    }

    /**
     * clearAll keeps mRoDraft, and also mDraftData, mRoPendingData, mRoPendingFlag and
     * mPendingActions below.
     */
    public void setRoDraft(String value) {
        prefs.edit().putString("mRoDraft", value).apply();
    }

    public void setDraftData(String value) {
        prefs.edit().putString("mDraftData", value).apply();
    }

    public void setRoPendingData(String value) {
        prefs.edit().putString("mRoPendingData", value).apply();
    }

    public void setRoPendingFlag(String value) {
        prefs.edit().putString("mRoPendingFlag", value).apply();
    }

    public void setPendingActions(String value) {
        prefs.edit().putString("mPendingActions", value).apply();
    }

    public void setSessionValues(String value) {
        prefs.edit().putString("mSessionValues", value).apply();
    }

    public void setServiceActionsJson(String value) {
        prefs.edit().putString("mServiceActionsJson", value).apply();
    }

    public void setKeyAlertData(String value) {
        prefs.edit().putString("mKeyAlertData", value).apply();
    }

    public void setCampaignAlertData(String value) {
        prefs.edit().putString("mCampaignAlertData", value).apply();
    }

    /**
     * mNotificationData, mAppliedSchemeData and mRafServiceData fall back to an empty string,
     * while the service, parts and labour keys below fall back to null.
     */
    public String getNotificationData() {
        return prefs.getString("mNotificationData", "");
    }

    public String getAppliedSchemeData() {
        return prefs.getString("mAppliedSchemeData", "");
    }

    public String getRafServiceData() {
        return prefs.getString("mRafServiceData", "");
    }

    public String getServiceData() {
        return prefs.getString("mServiceData", null);
    }

    public String getPartsData() {
        return prefs.getString("mPartsData", null);
    }

    public String getLabourData() {
        return prefs.getString("mLabourData", null);
    }

    public String getVerbatimsJson() {
        return getDefaultVerbatimData();
    }

    /**
     * mRoadTestEnabled, mEditFlag and mEnabledFlag all read as "No" when absent.
     */
    public String getRoadTestEnabled() {
        return prefs.getString("mRoadTestEnabled", "No");
    }

    public String getEditFlag() {
        return prefs.getString("mEditFlag", "No");
    }

    public String getEnabledFlag() {
        return prefs.getString("mEnabledFlag", "No");
    }

    public String getWarrantyAllowedFlag() {
        return prefs.getString("mWarrantyAllowedFlag", "");
    }

    /**
     * False when mDateFilterDisabled is absent.
     */
    public boolean isDateFilterDisabled() {
        return prefs.getBoolean("mDateFilterDisabled", false);
    }

    public String getAccountId() {
        return prefs.getString("mAccountId", null);
    }

    public String getEstimateId() {
        return getChessisNo();
    }

    public String getLoginUser() {
        return prefs.getString("mLoginUser", null);
    }

    public String getLoginPassword() {
        return prefs.getString("mLoginPassword", null);
    }

    public String getCustomerId() {
        return prefs.getString("mCustomerId", null);
    }

    /**
     * setToken and setFcmToken write the same mFCMToken key.
     */
    public void setToken(String value) {
        setFcmToken(value);
    }

    /**
     * Forwards to setTokenUpdated, so isTokenUpdated returns the value passed here.
     */
    public void setTokenSynced(boolean value) {
        setTokenUpdated(value);
    }

    /**
     * mVersion, mWarrantyType and the vehicle and owner keys below each have their own key, and
     * clearAll keeps all of them.
     */
    public void setVersion(String value) {
        prefs.edit().putString("mVersion", value).apply();
    }

    public void setWarrantyType(String value) {
        prefs.edit().putString("mWarrantyType", value).apply();
    }

    public void setFreeServiceKm(String value) {
        prefs.edit().putString("mFreeServiceKm", value).apply();
    }

    public void setModelFamily(String value) {
        prefs.edit().putString("mModelFamily", value).apply();
    }

    public void setAdditionalInfo(String value) {
        prefs.edit().putString("mAdditionalInfo", value).apply();
    }

    public void setLastSyncDate(String value) {
        prefs.edit().putString("mLastSyncDate", value).apply();
    }

    public void setOwnerName(String value) {
        prefs.edit().putString("mOwnerName", value).apply();
    }

    public void setOwnerMobileNo(String value) {
        prefs.edit().putString("mOwnerMobileNo", value).apply();
    }

    /**
     * mModelName is separate from vehicle_model, behind setVehicleModel and getModel.
     */
    public void setModelName(String value) {
        prefs.edit().putString("mModelName", value).apply();
    }

    public void setVariantName(String value) {
        prefs.edit().putString("mVariantName", value).apply();
    }

    public void setVinNo(String value) {
        prefs.edit().putString("mVinNo", value).apply();
    }

    public void setSaleDate(String value) {
        prefs.edit().putString("mSaleDate", value).apply();
    }

    /** The staff list of the location as the pick-up and drop page cached it (setEmployeeMaster). */
    public String getEmployeeMaster() {
        // Null when absent, including after clearAll, which removes mEmployeeMaster.
        return prefs.getString("mEmployeeMaster", null);
    }
}
