/*
 * Keeps a local SQLite store for editing one repair order at a time: a repair-order header table,
 * a vehicle details table, verbatim rows, labour and part rows that point back to a verbatim by
 * its row id, menu type rows, and pick and drop rows. Write methods copy model getters into
 * ContentValues column by column, and read methods walk a cursor and copy each column back into a
 * fresh model object through setters. Most lookups and updates filter on a chassis number column,
 * while labour, part and menu rows are also reached by their own autoincrement id, by parent
 * verbatim id, or by the menu or service action id stored on them. No migration is kept: a schema
 * version change drops and recreates every table, and the bulk clear methods empty tables one
 * statement at a time.
 */
package app.database;

import app.customer.CustomerVehicle;
import app.customer.RepairOrder;
import app.customer.ServiceInfo;
import app.customer.VehicleDetails;
import app.customer.VehicleInfo;
import app.customer.VehicleRecord;
import app.labour.CloseVerbatimAddLabour;
import logging.ErrorLogger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Holds no state of its own apart from what SQLiteOpenHelper caches. Each public method asks the
 * helper for a database on every call, and the delete methods call db.close() afterwards. The
 * helper reopens the file on the next getReadableDatabase or getWritableDatabase call, so after a
 * delete the next method of any kind pays for a reopen, and a method never relies on a database
 * object kept from an earlier call.
 */
public class RoEditDatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name that SQLiteOpenHelper opens or creates in the app's database directory the first
     * time a database is requested. Changing this string makes the helper create an empty database
     * in a new file on the next open and leaves the old file on disk. Data in the old file is
     * neither moved nor deleted.
     */
    private static final String DB_NAME = "PaperLessROEdit.db";
    /**
     * Schema version handed to SQLiteOpenHelper. When it is higher than the version recorded in
     * the file, onUpgrade runs on the next open and drops every table, so raising it is the way to
     * apply an edit to any CREATE string below, and the cost is all stored edit data. Lowering it
     * below the recorded version makes SQLiteOpenHelper's default downgrade handling throw when
     * the database is opened.
     */
    private static final int DB_VERSION = 76;

    /**
     * Stores only the name, version and a null cursor factory. Nothing is opened or created here.
     * The file is touched on the first getReadableDatabase or getWritableDatabase call, which is
     * also when onCreate or onUpgrade runs. The null factory means the default SQLite cursors back
     * every rawQuery in this class.
     */
    public RoEditDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    // ─── Table Names ───
    private static final String TABLE_MENU_TYPE   = "menu_type_edit";
    /**
     * The vehicle details table has no chassis column. Nothing can select one vehicle from it:
     * getVehicleDetails reads all rows with no WHERE, and countVehicleDetails counts them all. To
     * keep one record per vehicle, the table has to be cleared with deleteAllVehicleDetails or
     * resetAll before each insert.
     */
    private static final String TABLE_VEHICLE_DETAILS = "vehicle_details_edit_table";
    /**
     * getPickDrops and updatePickDrop match pick and drop rows only on mPDChassisNo. Several rows
     * that share one chassis value are therefore read back together as a list and updated together
     * by one call. The table has no unique constraint to stop such duplicates.
     */
    private static final String TABLE_PICK_DROP = "pickDrop_edit";
    /**
     * Verbatim rows act as parents for labour and part rows. Those rows keep the verbatim's _id in
     * their mVerbatimRowId column. No foreign key is declared, so SQLite does not cascade or check
     * anything. Removing a verbatim and its children takes three separate calls, one for each
     * table, and the code does not enforce any order among them.
     */
    private static final String TABLE_VERBATIM = "verbatim_edit";
    /**
     * Each labour row carries three links used as bulk delete keys: the parent verbatim id, the id
     * of the menu type that added it, and the id of the service action that added it. Its own key,
     * labourRowId, is the value updateLabour and deleteLabourById expect.
     */
    private static final String TABLE_VERBATIM_LABOUR = "verbatimLabour_edit";
    /**
     * This table is keyed by mChassisNo in practice. insertRoDetails inserts a row only when no
     * row has that chassis and otherwise falls through to an update, which keeps one row per
     * chassis. The column itself has no UNIQUE constraint, and every update method changes all
     * rows that share the chassis.
     */
    private static final String TABLE_GET_RO_DETAILS = "mGetRoDetails";
    /**
     * Part rows mirror labour rows. They carry the parent verbatim id and the ids of the menu type
     * and service action that added them, and each of these is a bulk delete key. Their own key,
     * pertRowId, is what updatePart and deletePartById use.
     */
    private static final String TABLE_VERBATIM_PART = "verbatimPart_edit";

    /**
     * Autoincrement key of the repair-order table. No method here reads it back or filters on it,
     * and getRoDetails does not map it into RepairOrder. Rows in this table are found only through
     * the chassis column.
     */
    private static final String KEY_ID = "_id";
// ─── Menu Type Columns ──────────────────────────────────
private static final String MENU_ID = "mMenuTypeId";
    /**
     * countMenuTypes matches on this column together with MENU_CODE. MENU_ID, declared just above,
     * is the autoincrement key that getMenuTypes returns through setServiceId. updateMenuType and
     * deleteMenuTypeById filter on that key.
     */
    private static final String MENU_CHASSIS = "mMenuTypeChassisNo";
    private static final String MENU_CODE = "mMenuMenuCode";
    private static final String MENU_DESC = "mMenuMenuDESC";
    private static final String MENU_HDSK = "mMenuMenuHdsk";
    private static final String MENU_TYPE = "mMenuMenuType";
    /**
     * Declared TEXT, but getMenuTypes reads it with getInt. Under TEXT affinity a written 1 is
     * kept as the text '1', and getInt converts it back to 1. Text that is not numeric reads back
     * as 0, so only values that parse as integers survive the round trip.
     */
    private static final String MENU_ADD_FROM = "mMenuMenuTypeAddFromCreateOrEdit";


    // ─── Pick & Drop Columns ───────────────────────────────
    private static final String PICKDROP_ID = "mPickDropId";
    /**
     * The only column that any pick and drop query filters on. insertPickDrop fills it from
     * pickDrop.getOwnerAddress(). That getter's value is therefore what getPickDrops and
     * updatePickDrop must be given to find the row again.
     */
    private static final String PICKDROP_CHASSIS = "mPDChassisNo";
    private static final String PICKDROP_PICK_DRIV_STATUS = "mPDPickDrivStatus";
    /**
     * The *_POS columns in this table are declared INTEGER and sit beside the text value and name
     * columns they belong with. Every other pick and drop column is TEXT, so only these positions
     * keep integer storage, and getPickDrops reads only these with getInt.
     */
    private static final String PICKDROP_PICK_DRIV_STATUS_POS = "mPDPickDrivStatusPos";
    private static final String PICKDROP_PICK_DRIV_STATUS_NAME = "mPDPickDrivStatusName";
    private static final String PICKDROP_PICK_REMARK = "mPDPickRemark";
    private static final String PICKDROP_PICK_TYPE = "mPDPickType";
    private static final String PICKDROP_PICK_TYPE_POS = "mPDPickTypePos";
    private static final String PICKDROP_PICK_TYPE_NAME = "mPDPickTypeName";
    private static final String PICKDROP_PICK_CHARGE = "mPDPickCharge";
    private static final String PICKDROP_PICK_UP_BY = "mPDPickupBy";
    private static final String PICKDROP_PICK_UP_BY_NAME = "mPDPickupByName";
    private static final String PICKDROP_PICKUP_BY_DATE = "mPDPickupByDate";
    private static final String PICKDROP_PICK_UP_FROM_TIME = "mPDPickupFromTime";
    private static final String PICKDROP_PICK_UP_BY_TO_TIME = "mPDPickupByToTime";
    private static final String PICKDROP_PICK_UP_LOCATION = "mPDPickupLocation";
    private static final String PICKDROP_DROP_UP_BY = "mPDDropUpBy";
    private static final String PICKDROP_DROP_UP_BY_NAME = "mPDDropUpByName";
    private static final String PICKDROP_DROP_UP_CHARGE = "mPDDropUpCharge";
    private static final String PICKDROP_DROP_UP_DATE = "mPDDropUpDate";
    private static final String PICKDROP_DROP_UP_DRIV_STATUS = "mPDDropUpDrvStatus";
    private static final String PICKDROP_DROP_UP_DRIV_STATUS_POS = "mPDDropUpDrvStatusPos";
    private static final String PICKDROP_DROP_UP_DRIV_STATUS_NAME = "mPDDropUpDrvStatusName";
    private static final String PICKDROP_DROP_UP_FROM_TIME = "mPDDropUpFromTime";
    private static final String PICKDROP_DROP_UP_FROM_TIME_POS = "mPDDropUpFromTimePos";
    private static final String PICKDROP_DROP_UP_LOCATION = "mPDDropLocation";
    private static final String PICKDROP_DROP_UP_REMARK = "mPDDropUpRemark";
    private static final String PICKDROP_DROP_UP_TO_TIME = "mPDDropUpToTime";
    private static final String PICKDROP_DROP_UP_TO_TIME_POS = "mPDDropUpToTimePos";
    private static final String PICKDROP_DROP_UP_TYPE = "mPDDropUpType";
    private static final String PICKDROP_DROP_UP_TYPE_POS = "mPDDropUpTypePos";
    private static final String PICKDROP_DROP_UP_TYPE_NAME = "mPDDropUpTypeName";


    // ─── Vehicle Details Columns ─────────────────────────────
    private static final String VEHICLE_DETAILS_ID = "_Id";
    /**
     * Every column after the _Id key is TEXT, and getVehicleDetails reads each of them with
     * getString. A non-string value put into one of these columns is stored as its text form under
     * TEXT affinity, and it comes back as that string, not as a number.
     */
    private static final String VEHICLE_DETAILS_CUST_GST_NO = "mVehCustGstNo";
    /**
     * insertVehicleDetails writes an empty string here instead of a value from the object. It does
     * the same for the RSA details and shield details columns. getVehicleDetails does not read any
     * of these three columns back, so they carry no data between a write and a read.
     */
    private static final String VEHICLE_DETAILS_CUST_ADDRESS_DETAILS = "mVehCustAddressDtls";
    private static final String VEHICLE_DETAILS_CUST_GENDER = "mVehCustGender";
    private static final String VEHICLE_DETAILS_IS_SUCCESSFUL = "mVehIsSuccessfull";
    private static final String VEHICLE_DETAILS_KEY_ACC_CODE = "mVehKeyAccCode";
    private static final String VEHICLE_DETAILS_KEY_ACC_NAME = "mVehKeyAccName";
    private static final String VEHICLE_DETAILS_KEY_ACC_SEGMENT = "mVehKeyAccSegment";
    private static final String VEHICLE_DETAILS_KEY_DISC_ACCESSORY = "mVehKeyDiscAccessory";
    private static final String VEHICLE_DETAILS_DISC_LABOUR = "mVehDiscLabor";
    private static final String VEHICLE_DETAILS_KEY_DISC_MAX_MILE_PART = "mVehKeyDiscMaxMilePart";
    private static final String VEHICLE_DETAILS_KEY_DISC_OIL = "mVehKeyDiscOil";
    private static final String VEHICLE_DETAILS_KEY_DISC_PART = "mVehKeyDiscPart";
    private static final String VEHICLE_DETAILS_KEY_MAPPED_DATE = "mVehKeyMappedDate";
    private static final String VEHICLE_DETAILS_LCD_ACCESSORY = "mVehLcdAccessory";
    private static final String VEHICLE_DETAILS_LCD_ISC_LABOUR = "mVehLcdIscLabor";
    private static final String VEHICLE_DETAILS_LCD_ISC_MAXIMILE_PART = "mVehLcdIscMaximilepart";
    private static final String VEHICLE_DETAILS_LCD_ISC_OIL = "mVehLcdIscOil";
    private static final String VEHICLE_DETAILS_LCD_ISC_PART = "mVehLcdIscPart";
    private static final String VEHICLE_DETAILS_LEASING_CLIENT_CD = "mVehLeasingClientCd";
    private static final String VEHICLE_DETAILS_LEASING_CLIENT_NAME = "mVehLeasingClientName";
    private static final String VEHICLE_DETAILS_RSA_DETAILS = "mVehRsaDetails";
    private static final String VEHICLE_DETAILS_SDR_DUE_DATE = "mVehSdrDueDate";
    private static final String VEHICLE_DETAILS_SRD_SERVICE_TYPE = "mVehSrdServiceType";
    private static final String VEHICLE_DETAILS_SHIELD_DETAILS = "mVehShieldDetails";
    private static final String VEHICLE_DETAILS_TOTAL_DAMAGE_IND = "mVehTotalDamageInd";
    private static final String VEHICLE_DETAILS_ANNIVERSARY_DATE = "mVehAnniversaryDate";
    private static final String VEHICLE_DETAILS_BIRTHDAY_DATE = "mVehBirthdayDate";
    private static final String VEHICLE_DETAILS_COLOR_NAME = "mVehColorName";
    private static final String VEHICLE_DETAILS_COLOR = "mVehColor";
    private static final String VEHICLE_DETAILS_CONTCT_IND = "mVehContctInd";
    private static final String VEHICLE_DETAILS_CONTCT_EMAIL = "mVehContctEmail";
    private static final String VEHICLE_DETAILS_CTC_VEHICLE_FLAG = "mVehCtcVehicleFLag";
    private static final String VEHICLE_DETAILS_CUSTOMER_ID = "mVehCustomerId";
    private static final String VEHICLE_DETAILS_DEALER_CODE = "mVehDealerCode";
    private static final String VEHICLE_DETAILS_DELIVERY_NOTE_DATE = "mVehDeliveryNoteDate";
    private static final String VEHICLE_DETAILS_DELIVERY_NOTE_ID = "mVehDeliveryNoteId";
    private static final String VEHICLE_DETAILS_DRIVE_DETAILS = "mVehDriveDetails";
    private static final String VEHICLE_DETAILS_DRIVING_LICNS_NO = "mVehDrivingLicnseNo";
    private static final String VEHICLE_DETAILS_EMP_DESIGN = "mVehEmpDesign";
    private static final String VEHICLE_DETAILS_EMP_DLR_NAME = "mVehEmpDlrName";
    private static final String VEHICLE_DETAILS_EMP_MOBILE_NO = "mVehEmpMobileNo";
    private static final String VEHICLE_DETAILS_EMP_NAME = "mVehEmpName";
    private static final String VEHICLE_DETAILS_ENGINE_NO = "mVehEngineNo";
    private static final String VEHICLE_DETAILS_EXTEND_WARNTY_EXPIRY_DATE = "mVehExtndWarntyExpryDate";
    private static final String VEHICLE_DETAILS_EXTEND_WARNTY_EXP_KM = "mVehExtendWarntyExpKm";
    private static final String VEHICLE_DETAILS_FACEBOOK_ID = "mVehFacebookiD";
    private static final String VEHICLE_DETAILS_FAMILY_CD = "mVehFamilyCd";
    private static final String VEHICLE_DETAILS_FIRST_NAME = "mVehFirstName";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA1 = "mVehFmcSchema1";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA1_EXPIRY_DATE = "mVehFMCSchema1ExpDate";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA1_KM = "mVehFMCSchema1Km";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA1_START_DATE = "mVehFMCSchema1startDate";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA2 = "mVehFMCSchema2";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA2_EXPIRY_DATE = "mVehFmcSchema2ExpDate";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA2_KM = "mVehFmcSchema2Km";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA2_START_DATE = "mVehFmcSchema2StartDate";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA3 = "mVehFmcSchema3";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA3_EXPIRY_DATE = "mVehFmcSchema3ExpDate";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA3_KM = "mVehFmcSchema3Km";
    private static final String VEHICLE_DETAILS_FMC_SCHEMA3_START_DATE = "mVehFmcSchema3StartDate";
    private static final String VEHICLE_DETAILS_INSRNC_RENWL_DATE = "mVehInsrncRenwlDate";
    private static final String VEHICLE_DETAILS_INSRNC_EXPIRY_DATE = "mVehInsrncExpireDate";
    private static final String VEHICLE_DETAILS_INSRNC_ISSUE_DATE = "mVehInsrncIssueDate";
    private static final String VEHICLE_DETAILS_KEY_NO = "mVehKeyNo";
    private static final String VEHICLE_DETAILS_KIT_NO = "mVehKitNo";
    private static final String VEHICLE_DETAILS_LAST_FREE_SERVC_TYPE = "mVehLastFreeServcType";
    private static final String VEHICLE_DETAILS_LAST_NAME = "mVehLastName";
    private static final String VEHICLE_DETAILS_LAST_RM_NAME = "mVehLastRmName";
    private static final String VEHICLE_DETAILS_LAST_RM_NUMBER = "mVehLastRmNumber";
    private static final String VEHICLE_DETAILS_LICENCE_ISSUE_DATE ="mVehLicenceIssueDate";
    private static final String VEHICLE_DETAILS_LICENCE_RENWL_DATE ="mVehLicenceRenwlDate";
    private static final String VEHICLE_DETAILS_LICENCE_EXPIRE_DATE ="mVehLicenceExpireDate";
    private static final String VEHICLE_DETAILS_LOCATION_CD ="mVehLocationCd";
    private static final String VEHICLE_DETAILS_MARTL_IND ="mVehMartlInd";
    private static final String VEHICLE_DETAILS_MFG_INVOICE_DATE ="mVehMFGInvoiceDate";
    private static final String VEHICLE_DETAILS_MFG_SCHEMA1 ="mVehMfgSchem1";
    private static final String VEHICLE_DETAILS_MFG_SCHEMA1_EXPIRY_DATE = "mVehMfgSchema1ExpDate";
    private static final String VEHICLE_DETAILS_MFG_SCHEMA1_KM = "mVehMfgSchema1Km";
    /**
     * Unlike its neighbours, this constant name lacks the MFG prefix. insertVehicleDetails still
     * pairs it with getMfgSchem1StartDate, and getVehicleDetails pairs it with
     * setMfgSchem1StartDate. Search for the constant, not a pattern, when tracing that field.
     */
    private static final String VEHICLE_DETAILS_SCHEMA1_START_DATE = "mVehSchema1StartDate";
    private static final String VEHICLE_DETAILS_MFG_SCHEMA2 = "mVehMfgSchema2";
    private static final String VEHICLE_DETAILS_MFG_SCHEMA2_EXPIRY_DATE = "mVehMfgSchema2ExpireDate";
    private static final String VEHICLE_DETAILS_MFG_SCHEMA2_KM = "mVehMfgSchema2Km";
    /**
     * The column strings for the schema 2 start date and the schema 3 expiry date below leave the
     * schema number out of the text. A search for a numbered column name will not find them. The
     * constant names are the reliable handles for those two columns.
     */
    private static final String VEHICLE_DETAILS_MFG_SCHEMA2_START_DATE = "mVehMfgSchemaStartDate";
    private static final String VEHICLE_DETAILS_MFG_SCHEMA3 = "mVehMfgSchema3";
    private static final String VEHICLE_DETAILS_MFG_SCHEMA3_EXPIRY_DATE = "mVehMfgSchemaExpiryDate";
    private static final String VEHICLE_DETAILS_MFG_SCHEMA3_KM = "mVehMfgSchema3Km";
    private static final String VEHICLE_DETAILS_MFG_SCHEMA3_START_DATE = "mVehMfgSchema3StartDate";
    private static final String VEHICLE_DETAILS_MG_CID = "mVehMgCid";
    private static final String VEHICLE_DETAILS_MIDDLE_NAME = "mVehMgMiddleName";
    private static final String VEHICLE_DETAILS_MODEL = "mVehModel";
    private static final String VEHICLE_DETAILS_MODEL_CODE = "mVehModelCOde";
    private static final String VEHICLE_DETAILS_MODEL_GROUP = "mVehModelGroup";
    private static final String VEHICLE_DETAILS_MOTHER_TONGUE = "mVehMotherTong";
    private static final String VEHICLE_DETAILS_OCPTN = "mVehOcptn";
    private static final String VEHICLE_DETAILS_OEM_MODEL = "mVehOemModel";
    private static final String VEHICLE_DETAILS_ORG_WARNTY_EXP_DATE = "mVehOrgWarrentyExpDate";
    private static final String VEHICLE_DETAILS_ORG_WARNTY_EXP_KM = "mVehOrgWarrntyExpKm";
    private static final String VEHICLE_DETAILS_ORG_WARNTY_START_DATE = "mVehOrgWarrntyStartDate";
    private static final String VEHICLE_DETAILS_PANOR_TAN = "mVehPanortan";
    private static final String VEHICLE_DETAILS_PARNT_GROUP = "mVehParntGroup";
    private static final String VEHICLE_DETAILS_PUC_RENWL_DATE = "mVehPucRenwlDate";
    private static final String VEHICLE_DETAILS_PUC_EXPIRE_DATE = "mVehPucExpireDate";
    private static final String VEHICLE_DETAILS_PUC_ISSUE_DATE = "mVehPucIssueDate";
    private static final String VEHICLE_DETAILS_PUR_CHASE_DATE = "mVehPurchasedDate";
    private static final String VEHICLE_DETAILS_REG_NO = "mVehRegNo";
    private static final String VEHICLE_DETAILS_SEATING_CAPACITY = "mVehSeatingCapacity";
    private static final String VEHICLE_DETAILS_SERVICE_ACTION_IND = "mVehServiceActionInd";
    private static final String VEHICLE_DETAILS_THEFT_VEH_IND = "mVehTheftVehInd";
    private static final String VEHICLE_DETAILS_TWITTER_ID = "mVehTwitterId";
    private static final String VEHICLE_DETAILS_USER_TYPE = "mVehUserType";
    private static final String VEHICLE_DETAILS_VARIENT = "mVehVarient";
    private static final String VEHICLE_DETAILS_VDN_DATE = "mVehVdnDate";
    private static final String VEHICLE_DETAILS_VIN = "mVehVin";
    private static final String VEHICLE_DETAILS_VOTR_ID = "mVehVotrId";
    private static final String VEHICLE_DETAILS_OWNER_MOBILE_NO = "mVehOwnerMobileNo";
    private static final String VEHICLE_DETAILS_RSA_ELIGIBLE = "mVehRsaEligible";
    private static final String VEHICLE_DETAILS_SHIELD_ELIGIBLE = "mVehShieldEligible";
    private static final String VEHICLE_DETAILS_SOLD_BY = "mVehSoldBy";
    private static final String VEHICLE_DETAILS_TAXI_NON_TAXI_IND = "mVehTaxiNonTaxiInd";
    private static final String VEHICLE_DETAILS_VEHICLE_OWNER_NAME = "mVehVehicleOwnerName";
    private static final String VEHICLE_DETAILS_VEHICLE_USER_NAME = "mVehVehicleUserName";
    private static final String VEHICLE_DETAILS_USER_MOBILE_NO = "mVehUserMobileNo";
    private static final String VEHICLE_DETAILS_PREVILIGE_CUSTOMER = "mPreviligeCustomer";
    private static final String VEHICLE_DETAILS_LOYALITY_CARD_NO = "mLoyalityCardNo";
    private static final String VEHICLE_DETAILS_WARR_BLOCK_IND = "mVehWarrBlockInd";
    private static final String VEHICLE_DETAILS_MOBILE_VERIFIED = "mMobileVerified";


    // ─── Ro Edit Columns ───────────────────────────────────
    private static final String RO_ID = "mROid" ;
    /**
     * Apart from the _id key and mEditNotificationShowType, every repair-order column is TEXT.
     * Amounts, percentages, kilometres and dates are therefore stored and returned as strings.
     * getRoDetails reads each column with getString except that last one, which it reads with
     * getInt.
     */
    private static final String RO_BASE_COST_EXCLUDING_GST  = "mBaseCostExcludingGST";
    private static final String RO_GST_APPLIED_ON_BASE_COST = "mGSTAppliedOnBaseCost";
    private static final String RO_VEHICLE_DELIVERY_DATE = "mVehicleDeliveryDate";
    private static final String RO_VEHICLE_DELIVERY_TIME = "mVehicleDeliveryTime";
    private static final String RO_APPOINTMENT_CREATION_DATE = "mAppointmentCreationDate";
    private static final String RO_APPROVAL_SOURCE = "mApprovalSource";
    private static final String RO_APPROVAL_STATUS = "mApprovalStatus";
    private static final String RO_BAY_CODE = "mBayCode";
    private static final String RO_BODY_PAINT_DESC = "mBodyPaintDesc";
    private static final String RO_BREAK_DOWN = "mBreakDown";
    private static final String RO_BROUGHT_BY_NAME = "mBroughtByName";
    private static final String RO_BUY_BACK = "mBuyBack";
    private static final String RO_CAMPAIN_NO = "mCampainNo";
    /**
     * The lookup key for the repair-order table. countRoDetailsByChassis, getRoDetails and all
     * four update methods match on it with '= ?'. That is an exact, case-sensitive comparison
     * under SQLite's default BINARY collation, so 'ab12' and 'AB12' are different chassis.
     */
    private static final String RO_CHASSIS_NO = "mChassisNo";
    private static final String RO_CLOSED_DATE = "mClosedDate";
    private static final String RO_COM_EXP_OR_PER_QWIK = "mComExpOrPerQwik";
    private static final String RO_COST_REV_APPRVL_RSN_CODE = "mCostRevApprvlRsnCode";
    private static final String RO_COST_REV_APRVL_RSN_RMRKS = "mCostRevAprvlRsnRmrks";
    private static final String RO_CRITICAL_QUALITY_FLAG = "mCriticalQualityFlag";
    private static final String RO_CUST_NAME = "mCustName";
    private static final String RO_CUST_TAX_TYPE = "mCustTaxType";
    private static final String RO_DATE_AND_TIME = "mDateAndTime";
    private static final String RO_DELAY_REASON_CODE = "mDelayReasonCode";
    private static final String RO_DISC_AUTH_BY = "mDiscAuthBy";
    private static final String RO_ESTI_VARIANCE_REASON = "mEstiVarianceReason";
    private static final String RO_GRAMVEER_ID = "mGramveerId";
    private static final String RO_GRAMVEER_NAME = "mGramveerName";
    private static final String RO_INITL_ESTMTD_LABOUR_AMT_WOUT_TAX = "mInitlEstmtdLabourAmtWoutTax";
    private static final String RO_INITL_ESTMTD_PART_AMT_WOUT_TAX = "mInitlEstmtdPartAmtWoutTax";
    private static final String RO_INITL_ESTMTD_TOTAL_AMT_WOUT_TAX = "mInitlEstmtdTotalAmtWoutTax";
    private static final String RO_JOB_CATEGORY = "mJobCategory";
    private static final String RO_KEY_ACCOUNT_FLAG = "mKeyAccountFlag";
    private static final String RO_LABOUR_DISC_PERCNTG = "mLabourDiscPercntg";
    private static final String RO_LABOUR_TOTAL_AMOUNT = "mLabourTotalAmount";
    private static final String RO_LAST_FOLLOWUP_BY = "mLastFollowupBy";
    private static final String RO_LAST_FOLLOWUP_DATE = "mLastFollowupDate" ;
    private static final String RO_LAST_FOLLOWUP_STATUS = "mLastFollowupStatus";
    private static final String RO_LEGAL_STATUS = "mLegalStatus";
    private static final String RO_LOCATION_CODE = "mLocationCode";
    private static final String RO_LOYALTY_CARD_NO = "mLoyaltyCardNo";
    private static final String RO_MAHINDRA_N_MAHINDRA = "mMahindraNMahindra";
    private static final String RO_MITRA_ID = "mMitraId";
    private static final String RO_MITRA_NAME = "mMitraName";
    private static final String RO_PACT_APP_ID = "mPactAppId";
    private static final String RO_MTREC_STATUS = "mMtrecStatus";
    private static final String RO_NN_ROW_ID = "mNNRowId";
    private static final String RO_ODOMT_KM_CHANGE_REASON = "mOdomtKMchangeReason";
    private static final String RO_ODOMT_READING = "mOdomtReading";
    private static final String RO_ODOMT_REPLC_KM = "mOdomtReplcKM";
    private static final String RO_ODOMT_RESET_KM = "mOdomtResetKM";
    private static final String RO_OEM_PRIVILEGE_CUST = "mOemPrivilegeCust";
    private static final String RO_PARENT_GROUP = "mParentGroup";
    private static final String RO_PART_DISC_PERCNTG = "mPartDiscPercntg";
    private static final String RO_PART_TOTAL_AMOUNT = "mPartTotalAmount";
    private static final String RO_PAYMENT_MODE = "mPaymentMode";
    private static final String RO_PRE_INVOICE_AMT = "mPreInvoiceAmt";
    private static final String RO_PRE_INVOICE_NO_SK = "mPreInvoiceNumberSk";
    private static final String RO_PREINVOICE_LATEST_DATE = "mPreInvoicelatestDate";
    private static final String RO_PREVIOUS_KM = "mPreviousKm";
    private static final String RO_PROMISED_DEL_DT_TIME = "mPromisedDelDtTime";
    private static final String RO_PURPLE_CLUB_TYPE = "mPurpleClubType";
    private static final String RO_PURPLE_COUPN_NO = "mPurpleCoupnNo";
    private static final String RO_QG_REJECTION = "mQGRejection";
    private static final String RO_REASON_VALUE = "mReasonValue";
    private static final String RO_REF_COUPN_NO = "mRefCoupnNo";
    private static final String RO_REG_NO = "mRegNo";
    private static final String RO_REMARKS = "mRemarks";
    private static final String RO_REV_PROMISED_DEL_DT = "mRevPromisedDelDt";
    private static final String RO_REVISIT_IND = "mRevisitInd";
    private static final String RO_REOPEN_DATE = "mRoReopenDate";
    private static final String RO_STATUS = "mRoStatus";
    private static final String RO_SA_EMP_CODE = "mSaEmpCode";
    private static final String RO_SALE_TYPE = "mSaleType";
    private static final String RO_SAME_DAY_DELAY_REASON_CD = "mSameDaydelayReasonCd";
    private static final String RO_SCHEDULE_IND = "mScheduleInd";
    private static final String RO_SERVICE_CATEGORY = "mServiceCategory";
    private static final String RO_SERVICE_CATEGORY_NAME = "mServiceCategoryName";
    private static final String RO_SERVICE_TYPE = "mServiceType";
    private static final String RO_SHORTAGE_FLAG =  "mShortageFlag";
    private static final String RO_SOURCE = "mSource";
    private static final String RO_SPOT_CARE_APP_FLAG = "mSpotCareAppFlag";
    private static final String RO_SV_ROHD_SK = "mSvRohdSk";
    private static final String RO_TECH_EMP_CODE = "mTechEmpCode";
    private static final String RO_TECH_SPECLST_CD = "mTechSpeclstCd";
    private static final String RO_TECHNICIAN_GROUP = "mTechnicianGroup";
    private static final String RO_TIME_REV_APRVL_RSN_CODE = "mTimeRevAprvlRsnCode";
    private static final String RO_TIME_REV_APRVL_RSN_RMRKS = "mTimeRevAprvlRsnRmrks";
    private static final String RO_TOP_GEAR_COUPN_NO = "mTopGearCoupnNo";
    private static final String RO_TOTAL_AMOUNT = "mTotalAmount";
    private static final String RO_TOTAL_KM = "mTotalKm";
    private static final String RO_TOTAL_LABOUR_HRS =  "mTotalLabourHrs";
    private static final String RO_UDAY_BOOKLET_NO = "mUdayBookletNo";
    private static final String RO_VEHICLE_BROUGHT_BY = "mVehicleBroughtBy";
    private static final String RO_VEHICLE_BROUGHT_BY_NAME = "mVehicleBroughtByName";
    private static final String RO_VEHICLE_READY = "mVehicleReady";
    private static final String RO_VEHICLE_TOE_IND = "mVehicleToeInd";
    private static final String RO_VIP_OEM_IND = "mVipOemInd";
    private static final String RO_WAP_IND = "mWapInd";
    private static final String RO_XUV_EXTNL_WARR_CERT_RECEIVED = "mXuvExtnlWarrCertReceived";
    private static final String RO_CAMPAIGN_DESC = "mCampaignDesc";
    private static final String RO_CAMPAIGN_DISC_PRCNT_PART = "mCampaignDiscPrcntPart";
    private static final String RO_CAMPAIGN_DISC_PRCNT_LABOUR = "mCampaignDiscPrcntLabour";
    private static final String RO_CAMPAIGN_DISC_PRCNT_OIL = "mCampaignDiscPrcntOil";
    private static final String RO_CAMPAIGN_DISC_PRCNT_ACCESSRS = "mCampaignDiscPrcntAccessrs";
    private static final String RO_CAMPAIGN_DISC_PRCNT_MAXCR = "mCampaignDiscPrcntMaxcr";
    private static final String RO_CAMPAIGN_DISC_PRCNT_LABR_MAXCR = "mCampaignDiscPrcntLabrMaxcr";
    private static final String RO_ROAD_TEST_SRL_NO = "mROadTestSrlNo";
    private static final String RO_PRE_ROAD_TEST_STATUS = "mPreRoadTestStatus";
    private static final String RO_PRE_ROAD_TEST_DONE_BY = "mPreRoadTestDoneBy";
    private static final String RO_PRE_ROAD_TEST_OBSERVATION = "mPreRoadTestObservation";
    private static final String RO_POST_ROAD_TEST_STATUS = "mPostRoadTestStatus";
    private static final String RO_POST_ROAD_TEST_DONE_BY = "mPostRoadTestDoneBy";
    private static final String RO_POST_ROAD_TEST_OBSERVATION = "mPostRoadTestObservation";
    /**
     * insertRoDetails writes this column only when it creates a row for a new chassis. After that,
     * only updateVehicleVinNo changes it, because updateRoDetails leaves it out. Calling
     * insertRoDetails again with a new VIN does not change the stored one.
     */
    private static final String RO_VEHICLE_VIN_NO = "mVehicleVinNO";
    /**
     * Set on first insert and afterwards changed only through updateEditNotificationShowType. An
     * insertRoDetails call that falls through to updateRoDetails leaves the stored show type as it
     * was. The declared type is INTEGER, unlike the TEXT columns around it.
     */
    private static final String RO_EDIT_NOTIFICATION_SHOW_TYPE = "mEditNotificationShowType";


    // ─── Verbatim Columns ──────────────────────────────────
    private static final String VERBATIM_ROW_ID = "_id";
    /**
     * Filter column for getVerbatims and the four count methods. It is also half of the key,
     * together with _id, that the menu-code and totals updates match on. updateVerbatim matches on
     * _id alone and rewrites this column from verbatim.getChassisNo().
     */
    private static final String VERBATIM_CHESSIS_NO = "mChessisNo";
    private static final String VERBATIM_DESCRIPTION = "mDescription";
    /**
     * countVerbatimsWithoutCode compares this column with the empty string. A NULL stored here is
     * not counted, because NULL = '' is not true in SQL. Only rows whose code was stored as ''
     * count as having no code.
     */
    private static final String VERBATIM_CODE = "mVerbatimCode";
    private static final String VERBATIM_CODE_DESC = "mVerbatimCodeDesc";
    private static final String VERBATIM_CODE_POS = "mVerbatimCodePos";
    private static final String VERBATIM_GROUP = "mVerbatimGroup";
    private static final String VERBATIM_GROUP_DESC = "mVerbatimGroupDesc";
    private static final String VERBATIM_GROUP_POS = "mVerbatimGroupPos";
    private static final String VERBATIM_ACTION_TAKEN = "mVerbatimActionTaken";
    private static final String VERBATIM_SERVICE_ACTION_COMPLAIN_NO = "mServiceActionComplainNo";
    private static final String VERBATIM_REMARK = "mVerRemark";
    private static final String VERBATIM_OBSERVATION = "mObservation";
    private static final String VERBATIM_SOURCE = "mSource";
    private static final String VERBATIM_SOURCE_POS = "mSourcePosition";
    private static final String VERBATIM_SOURCE_TYPE = "mSourceType";
    private static final String VERBATIM_STATUS = "mStatus";
    private static final String VERBATIM_STATUS_POS = "mStatusPosition";
    private static final String VERBATIM_STATUS_TYPE = "mStatusType";
    private static final String VERBATIM_ADD_FROM = "mVerbatimAddFrom";
    private static final String VERBATIM_PURPLE_CLUB_TYPE = "mPurplCoupontype";
    private static final String VERBATIM_MENU_CODE = "mMenuCode";
    /**
     * Part totals live in INTEGER columns and labour totals in FLOAT columns. getVerbatims reads
     * the part totals with getInt and the labour totals with getFloat. A fractional part total
     * stored here as REAL loses its fraction on the way out; for example 12.75 comes back as 12.
     */
    private static final String VERBATIM_TOTAL_PART_AMOUNT = "mTotalPartAmount";
    private static final String VERBATIM_TOTAL_LABOUR_AMOUNT = "mTotalLaborAmount";
    /**
     * The two after-discount totals are TEXT and travel as strings in both directions: the totals
     * updates and the insert write them as strings, and getVerbatims reads them with getString.
     * The numeric totals beside them are converted to numbers on the way out.
     */
    private static final String VERBATIM_TOTAL_PART_AMOUNT_AFTER = "mTotalPartAfterDiscountAmount";
    private static final String VERBATIM_TOTAL_LABOUR_AMOUNT_AFTER = "mTotalLaborAfterDiscountAmount";
    private static final String VERBATIM_ADD_FROM_C_OR_E = "mVerbatimAddFromCreateOrEdit";
    private static final String VERBATIM_MENU_CODE_CATEGORY = "mMenuCodeCategory";
    private static final String VERBATIM_MENU_CODE_DESCRIPTION = "mMenuCodeDescription";
    private static final String VERBATIM_INS_UPDATE_IND = "mVerInsUpdateInd";
    private static final String VERBATIM_ADD_REMARK = "mVerbatimAddRemark";
    private static final String VERBATIM_PRE_ROAD_TEST = "mVerbatimPreRoadTest";
    private static final String VERBATIM_PROBING_CATEGORY = "mVerbatimProbingCategory";
    private static final String VERBATIM_PROBING_ID = "mVerbatimProbingId";
    private static final String VERBATIM_TOTAL_LABOUR_CALCULATED_AMOUNT = "mTotalLabourCalculatedAmount";
    private static final String VERBATIM_TOTAL_LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT = "mTotalLabourCalculatedAmountWithoutDiscount";
    private static final String VERBATIM_TOTAL_PART_CALCULATED_AMOUNT = "mTotalPartCalculatedAmount";
    private static final String VERBATIM_TOTAL_PART_CALCULATED_AMOUNT_WITHOUT_DISCOUNT = "mTotalPartCalculatedAmountWithoutDiscount";


    // ─── Labour Columns ────────────────────────────────────
    private static final String LABOUR_ROW_ID = "labourRowId" ;
    /**
     * Labour and part tables both name their chassis column mVerbatimChessisNumber and their
     * parent link mVerbatimRowId. The repeated strings cause no conflict because each query names
     * a single table. getLabours and getLaboursByChassisAndFlag filter on this column.
     */
    private static final String LABOUR_CHASSIS_NO = "mVerbatimChessisNumber" ;
    /**
     * Holds the parent verbatim's _id. Only insertLabour writes it. updateLabour leaves both this
     * column and the chassis column out of its values, so an update cannot move a labour to
     * another verbatim or chassis.
     */
    private static final String LABOUR_VERBATIM_ROW_ID = "mVerbatimRowId" ;
    /**
     * Holds the ids of the menu type and the service action that added the labour.
     * deleteLabourByMenuCode and deleteLabourByServiceAction delete every row whose id equals the
     * int they are given. A labour added neither way keeps whatever value the object supplied on
     * insert.
     */
    private static final String LABOUR_ADDED_THRU_MENU_CD = "mLabourAddedThruMenuCode";
    private static final String LABOUR_ADDED_THRU_SERVICE_ACTION = "mLabourAddedThruServiceAction";
    private static final String LABOUR_DESCRIPTION = "mLabourDes";
    private static final String LABOUR_CODE = "mLabourCode";
    private static final String LABOUR_STD_HRS = "mLabourSTDHrs";
    private static final String LABOUR_AMOUNT = "mLabourAmount";
    private static final String LABOUR_DISCOUNT_AMOUNT = "mLabourDiscountAmount";
    private static final String LABOUR_GROUP = "mLabourGroup";
    private static final String LABOUR_GROUP_POS = "mLabourGroupPos" ;
    private static final String LABOUR_BILLABLE_NAME = "mLabourBillableName";
    private static final String LABOUR_BILLABLE_TYPE = "mLabourBillableType";
    private static final String LABOUR_BILLABLE_TYPE_POS = "mLabourBillableTypePos";
    /**
     * The constant is called LABOUR_AMCFLAG, but the column string it names is
     * mLabourBillableTypeShortName. Code reaches the column through the constant, paired with
     * getLabourAmcFlag and setLabourAmcFlag. The string is what appears in the table and in any
     * raw SQL.
     */
    private static final String LABOUR_AMCFLAG = "mLabourBillableTypeShortName";
    private static final String LABOUR_DISCOUNT_TYPE = "mLabourDiscountType";
    private static final String LABOUR_DISCOUNT_TYPE_POS = "mLabourDiscountTypePos";
    private static final String LABOUR_DISC_RATE = "mLabourDiscRate";
    private static final String LABOUR_MIN_DISC_RATE = "mLabourMinDiscRate";
    private static final String LABOUR_CUST_PAD_IND = "mLabourCustPadId";
    private static final String LABOUR_WARRENTY_IND = "mLabourWarrentyInd";
    private static final String LABOUR_SERVICE_ACTION_MANDATORY_FLAG = "mLabourServiceActionMandtryInd";
    private static final String LABOUR_CUST = "mLabourCust";
    private static final String LABOUR_OEM = "mLabourOem";
    private static final String LABOUR_DIR = "mLabourDir";
    private static final String LABOUR_INS = "mLabourIns";
    private static final String LABOUR_MOD = "mLabourMod";
    private static final String LABOUR_DO_BY1 = "mLabourDoneBy1";
    private static final String LABOUR_DO_BY2 = "mLabourDoneBy2";
    private static final String LABOUR_DO_BY3 = "mLabourDoneBy3";
    private static final String LABOUR_BASE_AMOUNT = "mLabourBaseAmount";
    private static final String LABOUR_TAX_AMOUNT = "mLabourTaxAmount";
    private static final String LABOUR_TOTAL_AMOUNT = "mLabourTotalAmount";
    private static final String LABOUR_SUBCONT_AMOUNT = "mLabourSubConAmount";
    private static final String LABOUR_SUBCONT_CD = "mLabourSubContCode";
    /**
     * Declared INTEGER, yet getLabours reads these two columns with getFloat. Under INTEGER
     * affinity a fractional value such as 150.5 stays REAL and comes back as 150.5. A value such
     * as 150.0 is stored as the integer 150 and returned as 150.0.
     */
    private static final String LABOUR_CALCULATED_AMOUNT = "mLabourCalculatedAMount" ;
    private static final String LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT = "mLabourCalculatedAMountWithoutDiscount";
    /**
     * Text flag that getLaboursByChassisAndFlag matches exactly, together with the chassis column.
     * Because the comparison is exact, a row whose flag differs only in case or in trailing spaces
     * is not returned.
     */
    private static final String LABOUR_FLAGOUT = "mLabourFlagOut" ;
    private static final String ISMENUTYPE = "mLabourIsMenuType";
    private static final String LABOUR_MODFBL_IND = "mLabourModifyInd";
    private static final String LABOUR_INSUPDATE_IND = "mLabourInsUpdInd";
    private static final String LABOUR_WARRENTY_RATE_PER_HRS = "mLabourWarrntyRatePerHrs";
    private static final String LABOUR_CUSTOMER_RATE_PER_HRS = "mLabourCustomerRatePerHrs";
    private static final String LABOUR_RECOMNED_CUSTOMER_RATE_PER_HRS = "mLabourRecomndCustomerRatePerHrs" ;
    private static final String LABOUR_ADDFROMCREATEOREDIT = "mLabourAddFromCreateOrEdit" ;

    // ─── Part Columns ──────────────────────────────────────
    private static final String PART_ROW_ID = "pertRowId";
    /**
     * Filter column for getParts and getPartsByChassisAndFlag. insertPart fills it from
     * part.getTitleText(), and getParts hands it back through setTitleText. That pairing must hold
     * for parts to be found by chassis again.
     */
    private static final String PART_CHASSIS_NO = "mVerbatimChessisNumber" ;
    /**
     * Parent verbatim _id, written from part.getSlotCount() and read back through setSlotCount.
     * updatePart leaves this column unchanged, together with the chassis, both added-through ids
     * and the menu-type flag, because none of them are in its values.
     */
    private static final String PART_VERBATIM_ROW_ID = "mVerbatimRowId" ;
    /**
     * Holds the ids of the menu type and service action that added the part. insertPart writes
     * them from getRating2 and getWeight. deletePartsByMenuCode and deletePartsByServiceAction
     * compare against these stored values.
     */
    private static final String PART_ADDED_THRU_MENU_CD = "mPartAddedThruMenuCode";
    private static final String PART_ADDED_THRU_SERVICE_ACTION = "mPartAddedThruServiceAction";
    private static final String PART_DESCRIPTION = "mPartDes" ;
    private static final String PART_NO = "mPartNo";
    private static final String PART_UOM = "mPartUOM" ;
    private static final String PART_QTY = "mPartQuentity";
    private static final String PART_CATEGORY = "mPartCategory";
    private static final String PART_RATE = "mPartRate" ;
    private static final String PART_AFTER_DISC_RATE = "mPartAfterDiscRate" ;
    private static final String PART_BILLABLE_NAME = "mPartBillableName";
    private static final String PART_BILLABLE_TYPE = "mPartBillableType";
    private static final String PART_BILLABLE_TYPE_POS = "mPartBillableTypePos";
    private static final String PART_AMCFLAG = "mPartAMCFlag";
    private static final String PART_DISCOUNT_TYPE = "mPartDiscountType";
    private static final String PART_DISCOUNT_TYPE_POS = "mPartDiscountTypePos";
    private static final String PART_DISC_RATE = "mPartDiscRate" ;
    private static final String PART_MIN_DISC_RATE = "mPartMinDiscRate" ;
    private static final String PART_WARRENTY_IND = "mPartWarrentyInd";
    private static final String PART_SERVICE_ACTION_MANDATORY_FLAG = "mPartServiceActionMandtryInd" ;
    private static final String PART_CUST = "mPartCust";
    private static final String PART_OEM = "mPartOem";
    private static final String PART_DIR = "mPartDir";
    private static final String PART_INS = "mPartIns";
    private static final String PART_SAL = "mPartSal";
    /**
     * Selling price, MRP and GNDP price are TEXT columns that getParts and
     * getPartsByChassisAndFlag read with getDouble. Numeric text such as '249.5' converts to
     * 249.5. Text that is not a number reads back as 0.0.
     */
    private static final String PART_SELLING_PRICE = "mSellingPrice";
    private static final String PART_MRP = "mPartMRP";
    private static final String PART_GNDP_PRICE = "mGndpPrice";
    /**
     * Text flag matched exactly by getPartsByChassisAndFlag, together with the chassis column.
     * updatePart rewrites it from getSubCode2, so changing that value moves a part in or out of a
     * given flag query.
     */
    private static final String PART_FLAGOUT = "mPartFlagOut";
    private static final String PART_IS_MENUTYPE = "mPartIsMenuType" ;
    /**
     * INTEGER columns written from getStartIndex and getEndIndex and read back with getInt. Both
     * insertPart and updatePart write them, so unlike the added-through ids they follow every
     * update.
     */
    private static final String PART_CALCULATED_PRICE = "mPartCalculatedPrice" ;
    private static final String PART_CALCULATED_PRICE_WITHOUT_DISCOUNT = "mPartCalculatedPriceWithoutDiscount";
    private static final String PART_INSUPDATE_IND = "mPartInsUpdateInd" ;
    private static final String PART_BASIC_AMOUNT = "mPartBasicAmount";
    private static final String PART_ISSUE_QTY = "mPartIssueQuantity";
    private static final String PART_ISSUE_NO = "mPartIssueNo";
    private static final String PART_TAX_AMOUNT = "mPartTaxAmount";
    private static final String PART_TOTAL_AMOUNT = "mPartTotalAmount";
    private static final String PART_ADDFROMCREATEOREDIT = "mPartAddFromCreateOrEdit";

    //Create ro details Table
    String createRoDetailsSql = " CREATE TABLE " + TABLE_GET_RO_DETAILS + "("
            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + " ,"
            + RO_ID + " TEXT" + " ,"
            + RO_BASE_COST_EXCLUDING_GST + " TEXT" + " ,"
            + RO_GST_APPLIED_ON_BASE_COST + " TEXT" + " ,"
            + RO_VEHICLE_DELIVERY_DATE + " TEXT" + " ,"
            + RO_VEHICLE_DELIVERY_TIME + " TEXT" + " ,"
            + RO_APPOINTMENT_CREATION_DATE + " TEXT" + " ,"
            + RO_APPROVAL_SOURCE + " TEXT" + " ,"
            + RO_APPROVAL_STATUS + " TEXT" + " ,"
            + RO_BAY_CODE + " TEXT" + " ,"
            + RO_BODY_PAINT_DESC + " TEXT" + " ,"
            + RO_BREAK_DOWN + " TEXT" + " ,"
            + RO_BROUGHT_BY_NAME + " TEXT" + " ,"
            + RO_BUY_BACK + " TEXT" + " ,"
            + RO_CAMPAIN_NO + " TEXT" + " ,"
            + RO_CHASSIS_NO + " TEXT" + " ,"
            + RO_CLOSED_DATE + " TEXT" + " ,"
            + RO_COM_EXP_OR_PER_QWIK + " TEXT" + " ,"
            + RO_COST_REV_APPRVL_RSN_CODE + " TEXT" + " ,"
            + RO_COST_REV_APRVL_RSN_RMRKS + " TEXT" + " ,"
            + RO_CRITICAL_QUALITY_FLAG + " TEXT" + " ,"
            + RO_CUST_NAME + " TEXT" + " ,"
            + RO_CUST_TAX_TYPE + " TEXT" + " ,"
            + RO_DATE_AND_TIME + " TEXT" + " ,"
            + RO_DELAY_REASON_CODE + " TEXT" + " ,"
            + RO_DISC_AUTH_BY + " TEXT" + " ,"
            + RO_ESTI_VARIANCE_REASON + " TEXT" + " ,"
            + RO_GRAMVEER_ID + " TEXT" + " ,"
            + RO_GRAMVEER_NAME + " TEXT" + " ,"
            + RO_INITL_ESTMTD_LABOUR_AMT_WOUT_TAX + " TEXT" + " ,"
            + RO_INITL_ESTMTD_PART_AMT_WOUT_TAX + " TEXT" + " ,"
            + RO_INITL_ESTMTD_TOTAL_AMT_WOUT_TAX + " TEXT" + " ,"
            + RO_JOB_CATEGORY + " TEXT" + " ,"
            + RO_KEY_ACCOUNT_FLAG + " TEXT" + " ,"
            + RO_LABOUR_DISC_PERCNTG + " TEXT" + " ,"
            + RO_LABOUR_TOTAL_AMOUNT + " TEXT" + " ,"
            + RO_LAST_FOLLOWUP_BY + " TEXT" + " ,"
            + RO_LAST_FOLLOWUP_DATE + " TEXT" + " ,"
            + RO_LAST_FOLLOWUP_STATUS + " TEXT" + " ,"
            + RO_LEGAL_STATUS + " TEXT" + " ,"
            + RO_LOCATION_CODE + " TEXT" + " ,"
            + RO_LOYALTY_CARD_NO + " TEXT" + " ,"
            + RO_MAHINDRA_N_MAHINDRA + " TEXT" + " ,"
            + RO_MITRA_ID + " TEXT" + " ,"
            + RO_MITRA_NAME + " TEXT" + " ,"
            + RO_PACT_APP_ID + " TEXT" + " ,"
            + RO_MTREC_STATUS + " TEXT" + " ,"
            + RO_NN_ROW_ID + " TEXT" + " ,"
            + RO_ODOMT_KM_CHANGE_REASON + " TEXT" + " ,"
            + RO_ODOMT_READING + " TEXT" + " ,"
            + RO_ODOMT_REPLC_KM + " TEXT" + " ,"
            + RO_ODOMT_RESET_KM + " TEXT" + " ,"
            + RO_OEM_PRIVILEGE_CUST + " TEXT" + " ,"
            + RO_PARENT_GROUP + " TEXT" + " ,"
            + RO_PART_DISC_PERCNTG + " TEXT" + " ,"
            + RO_PART_TOTAL_AMOUNT + " TEXT" + " ,"
            + RO_PAYMENT_MODE + " TEXT" + " ,"
            + RO_PRE_INVOICE_AMT + " TEXT" + " ,"
            + RO_PRE_INVOICE_NO_SK + " TEXT" + " ,"
            + RO_PREINVOICE_LATEST_DATE + " TEXT" + " ,"
            + RO_PREVIOUS_KM + " TEXT" + " ,"
            + RO_PROMISED_DEL_DT_TIME + " TEXT" + " ,"
            + RO_PURPLE_CLUB_TYPE + " TEXT" + " ,"
            + RO_PURPLE_COUPN_NO + " TEXT" + " ,"
            + RO_QG_REJECTION + " TEXT" + " ,"
            + RO_REASON_VALUE + " TEXT" + " ,"
            + RO_REF_COUPN_NO + " TEXT" + " ,"
            + RO_REG_NO + " TEXT" + " ,"
            + RO_REMARKS + " TEXT" + " ,"
            + RO_REV_PROMISED_DEL_DT + " TEXT" + " ,"
            + RO_REVISIT_IND + " TEXT" + " ,"
            + RO_REOPEN_DATE + " TEXT" + " ,"
            + RO_STATUS + " TEXT" + " ,"
            + RO_SA_EMP_CODE + " TEXT" + " ,"
            + RO_SALE_TYPE + " TEXT" + " ,"
            + RO_SAME_DAY_DELAY_REASON_CD + " TEXT" + " ,"
            + RO_SCHEDULE_IND + " TEXT" + " ,"
            + RO_SERVICE_CATEGORY + " TEXT" + " ,"
            + RO_SERVICE_CATEGORY_NAME + " TEXT" + " ,"
            + RO_SERVICE_TYPE + " TEXT" + " ,"
            + RO_SHORTAGE_FLAG + " TEXT" + " ,"
            + RO_SOURCE + " TEXT" + " ,"
            + RO_SPOT_CARE_APP_FLAG + " TEXT" + " ,"
            + RO_SV_ROHD_SK + " TEXT" + " ,"
            + RO_TECH_EMP_CODE + " TEXT" + " ,"
            + RO_TECH_SPECLST_CD + " TEXT" + " ,"
            + RO_TECHNICIAN_GROUP + " TEXT" + " ,"
            + RO_TIME_REV_APRVL_RSN_CODE + " TEXT" + " ,"
            + RO_TIME_REV_APRVL_RSN_RMRKS + " TEXT" + " ,"
            + RO_TOP_GEAR_COUPN_NO + " TEXT" + " ,"
            + RO_TOTAL_AMOUNT + " TEXT" + " ,"
            + RO_TOTAL_KM + " TEXT" + " ,"
            + RO_TOTAL_LABOUR_HRS + " TEXT" + " ,"
            + RO_UDAY_BOOKLET_NO + " TEXT" + " ,"
            + RO_VEHICLE_BROUGHT_BY + " TEXT" + " ,"
            + RO_VEHICLE_BROUGHT_BY_NAME + " TEXT" + " ,"
            + RO_VEHICLE_READY + " TEXT" + " ,"
            + RO_VEHICLE_TOE_IND + " TEXT" + " ,"
            + RO_VIP_OEM_IND + " TEXT" + " ,"
            + RO_WAP_IND + " TEXT" + " ,"
            + RO_XUV_EXTNL_WARR_CERT_RECEIVED + " TEXT" + " ,"
            + RO_CAMPAIGN_DESC + " TEXT" + " ,"
            + RO_CAMPAIGN_DISC_PRCNT_PART + " TEXT" + " ,"
            + RO_CAMPAIGN_DISC_PRCNT_LABOUR + " TEXT" + " ,"
            + RO_CAMPAIGN_DISC_PRCNT_OIL + " TEXT" + " ,"
            + RO_CAMPAIGN_DISC_PRCNT_ACCESSRS + " TEXT" + " ,"
            + RO_CAMPAIGN_DISC_PRCNT_MAXCR + " TEXT" + " ,"
            + RO_CAMPAIGN_DISC_PRCNT_LABR_MAXCR + " TEXT" + " ,"
            + RO_ROAD_TEST_SRL_NO + " TEXT" + " ,"
            + RO_PRE_ROAD_TEST_STATUS + " TEXT" + " ,"
            + RO_PRE_ROAD_TEST_OBSERVATION + " TEXT" + " ,"
            + RO_PRE_ROAD_TEST_DONE_BY + " TEXT" + " ,"
            + RO_POST_ROAD_TEST_OBSERVATION + " TEXT" + " ,"
            + RO_POST_ROAD_TEST_STATUS + " TEXT" + " ,"
            + RO_POST_ROAD_TEST_DONE_BY + " TEXT" + " ,"
            + RO_VEHICLE_VIN_NO + " TEXT" + " ,"
            + RO_EDIT_NOTIFICATION_SHOW_TYPE + " INTEGER )";

    // Create vehicle details table
    String createVehicleDetailsSql = " CREATE TABLE " + TABLE_VEHICLE_DETAILS + "("
            + VEHICLE_DETAILS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + " ,"
            + VEHICLE_DETAILS_CUST_GST_NO + " TEXT" + " ,"
            + VEHICLE_DETAILS_CUST_ADDRESS_DETAILS + " TEXT" + " ,"
            + VEHICLE_DETAILS_CUST_GENDER + " TEXT" + " ,"
            + VEHICLE_DETAILS_IS_SUCCESSFUL + " TEXT" + " ,"
            + VEHICLE_DETAILS_KEY_ACC_CODE + " TEXT" + " ,"
            + VEHICLE_DETAILS_KEY_ACC_NAME + " TEXT" + " ,"
            + VEHICLE_DETAILS_KEY_ACC_SEGMENT + " TEXT" + " ,"
            + VEHICLE_DETAILS_KEY_DISC_ACCESSORY + " TEXT" + " ,"
            + VEHICLE_DETAILS_DISC_LABOUR + " TEXT" + " ,"
            + VEHICLE_DETAILS_KEY_DISC_MAX_MILE_PART + " TEXT" + " ,"
            + VEHICLE_DETAILS_KEY_DISC_OIL + " TEXT" + " ,"
            + VEHICLE_DETAILS_KEY_DISC_PART + " TEXT" + " ,"
            + VEHICLE_DETAILS_KEY_MAPPED_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_LCD_ACCESSORY + " TEXT" + " ,"
            + VEHICLE_DETAILS_LCD_ISC_LABOUR + " TEXT" + " ,"
            + VEHICLE_DETAILS_LCD_ISC_MAXIMILE_PART + " TEXT" + " ,"
            + VEHICLE_DETAILS_LCD_ISC_OIL + " TEXT" + " ,"
            + VEHICLE_DETAILS_LCD_ISC_PART + " TEXT" + " ,"
            + VEHICLE_DETAILS_LEASING_CLIENT_CD + " TEXT" + " ,"
            + VEHICLE_DETAILS_LEASING_CLIENT_NAME + " TEXT" + " ,"
            + VEHICLE_DETAILS_RSA_DETAILS + " TEXT" + " ,"
            + VEHICLE_DETAILS_SDR_DUE_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_SRD_SERVICE_TYPE + " TEXT" + " ,"
            + VEHICLE_DETAILS_SHIELD_DETAILS + " TEXT" + " ,"
            + VEHICLE_DETAILS_TOTAL_DAMAGE_IND + " TEXT" + " ,"
            + VEHICLE_DETAILS_ANNIVERSARY_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_BIRTHDAY_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_COLOR_NAME + " TEXT" + " ,"
            + VEHICLE_DETAILS_COLOR + " TEXT" + " ,"
            + VEHICLE_DETAILS_CONTCT_IND + " TEXT" + " ,"
            + VEHICLE_DETAILS_CONTCT_EMAIL + " TEXT" + " ,"
            + VEHICLE_DETAILS_CTC_VEHICLE_FLAG + " TEXT" + " ,"
            + VEHICLE_DETAILS_CUSTOMER_ID + " TEXT" + " ,"
            + VEHICLE_DETAILS_DEALER_CODE + " TEXT" + " ,"
            + VEHICLE_DETAILS_DELIVERY_NOTE_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_DELIVERY_NOTE_ID + " TEXT" + " ,"
            + VEHICLE_DETAILS_DRIVE_DETAILS + " TEXT" + " ,"
            + VEHICLE_DETAILS_DRIVING_LICNS_NO + " TEXT" + " ,"
            + VEHICLE_DETAILS_EMP_DESIGN + " TEXT" + " ,"
            + VEHICLE_DETAILS_EMP_DLR_NAME + " TEXT" + " ,"
            + VEHICLE_DETAILS_EMP_MOBILE_NO + " TEXT" + " ,"
            + VEHICLE_DETAILS_EMP_NAME + " TEXT" + " ,"
            + VEHICLE_DETAILS_ENGINE_NO + " TEXT" + " ,"
            + VEHICLE_DETAILS_EXTEND_WARNTY_EXPIRY_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_EXTEND_WARNTY_EXP_KM + " TEXT" + " ,"
            + VEHICLE_DETAILS_FACEBOOK_ID + " TEXT" + " ,"
            + VEHICLE_DETAILS_FAMILY_CD + " TEXT" + " ,"
            + VEHICLE_DETAILS_FIRST_NAME + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA1 + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA1_EXPIRY_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA1_KM + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA1_START_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA2 + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA2_EXPIRY_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA2_KM + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA2_START_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA3 + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA3_EXPIRY_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA3_KM + " TEXT" + " ,"
            + VEHICLE_DETAILS_FMC_SCHEMA3_START_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_INSRNC_RENWL_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_INSRNC_EXPIRY_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_INSRNC_ISSUE_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_KEY_NO + " TEXT" + " ,"
            + VEHICLE_DETAILS_KIT_NO + " TEXT" + " ,"
            + VEHICLE_DETAILS_LAST_FREE_SERVC_TYPE + " TEXT" + " ,"
            + VEHICLE_DETAILS_LAST_NAME + " TEXT" + " ,"
            + VEHICLE_DETAILS_LAST_RM_NAME + " TEXT" + " ,"
            + VEHICLE_DETAILS_LAST_RM_NUMBER + " TEXT" + " ,"
            + VEHICLE_DETAILS_LICENCE_ISSUE_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_LICENCE_RENWL_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_LICENCE_EXPIRE_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_LOCATION_CD + " TEXT" + " ,"
            + VEHICLE_DETAILS_MARTL_IND + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_INVOICE_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_SCHEMA1 + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_SCHEMA1_EXPIRY_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_SCHEMA1_KM + " TEXT" + " ,"
            + VEHICLE_DETAILS_SCHEMA1_START_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_SCHEMA2 + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_SCHEMA2_EXPIRY_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_SCHEMA2_KM + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_SCHEMA2_START_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_SCHEMA3 + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_SCHEMA3_EXPIRY_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_SCHEMA3_KM + " TEXT" + " ,"
            + VEHICLE_DETAILS_MFG_SCHEMA3_START_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_MG_CID + " TEXT" + " ,"
            + VEHICLE_DETAILS_MIDDLE_NAME + " TEXT" + " ,"
            + VEHICLE_DETAILS_MODEL + " TEXT" + " ,"
            + VEHICLE_DETAILS_MODEL_CODE + " TEXT" + " ,"
            + VEHICLE_DETAILS_MODEL_GROUP + " TEXT" + " ,"
            + VEHICLE_DETAILS_MOTHER_TONGUE + " TEXT" + " ,"
            + VEHICLE_DETAILS_OCPTN + " TEXT" + " ,"
            + VEHICLE_DETAILS_OEM_MODEL + " TEXT" + " ,"
            + VEHICLE_DETAILS_ORG_WARNTY_EXP_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_ORG_WARNTY_EXP_KM + " TEXT" + " ,"
            + VEHICLE_DETAILS_ORG_WARNTY_START_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_PANOR_TAN + " TEXT" + " ,"
            + VEHICLE_DETAILS_PARNT_GROUP + " TEXT" + " ,"
            + VEHICLE_DETAILS_PUC_RENWL_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_PUC_EXPIRE_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_PUC_ISSUE_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_PUR_CHASE_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_REG_NO + " TEXT" + " ,"
            + VEHICLE_DETAILS_SEATING_CAPACITY + " TEXT" + " ,"
            + VEHICLE_DETAILS_SERVICE_ACTION_IND + " TEXT" + " ,"
            + VEHICLE_DETAILS_THEFT_VEH_IND + " TEXT" + " ,"
            + VEHICLE_DETAILS_TWITTER_ID + " TEXT" + " ,"
            + VEHICLE_DETAILS_USER_TYPE + " TEXT" + " ,"
            + VEHICLE_DETAILS_VARIENT + " TEXT" + " ,"
            + VEHICLE_DETAILS_VDN_DATE + " TEXT" + " ,"
            + VEHICLE_DETAILS_VIN + " TEXT" + " ,"
            + VEHICLE_DETAILS_VOTR_ID + " TEXT" + " ,"
            + VEHICLE_DETAILS_OWNER_MOBILE_NO + " TEXT" + " ,"
            + VEHICLE_DETAILS_RSA_ELIGIBLE + " TEXT" + " ,"
            + VEHICLE_DETAILS_SHIELD_ELIGIBLE + " TEXT" + " ,"
            + VEHICLE_DETAILS_SOLD_BY + " TEXT" + " ,"
            + VEHICLE_DETAILS_TAXI_NON_TAXI_IND + " TEXT" + " ,"
            + VEHICLE_DETAILS_VEHICLE_OWNER_NAME + " TEXT" + " ,"
            + VEHICLE_DETAILS_VEHICLE_USER_NAME + " TEXT" + " ,"
            + VEHICLE_DETAILS_USER_MOBILE_NO + " TEXT" + " ,"
            + VEHICLE_DETAILS_PREVILIGE_CUSTOMER + " TEXT" + " ,"
            + VEHICLE_DETAILS_LOYALITY_CARD_NO + " TEXT" + " ,"
            + VEHICLE_DETAILS_WARR_BLOCK_IND + " TEXT" + " ,"
            + VEHICLE_DETAILS_MOBILE_VERIFIED + " TEXT" + "  )";



    // Create Verbatim Table
    String createVerbatimSql = " CREATE TABLE " + TABLE_VERBATIM + "("
            + VERBATIM_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + " ,"
            + VERBATIM_CHESSIS_NO + " TEXT" + " ,"
            + VERBATIM_DESCRIPTION + " TEXT" + " ,"
            + VERBATIM_CODE + " TEXT" + " ,"
            + VERBATIM_CODE_DESC + " TEXT" + " ,"
            + VERBATIM_CODE_POS + " INTEGER" + " ,"
            + VERBATIM_GROUP + " TEXT" + " ,"
            + VERBATIM_GROUP_DESC + " TEXT" + " ,"
            + VERBATIM_GROUP_POS + " INTEGER" + " ,"
            + VERBATIM_ACTION_TAKEN + " TEXT" + " ,"
            + VERBATIM_SERVICE_ACTION_COMPLAIN_NO +  " TEXT" + " ,"
            + VERBATIM_REMARK + " TEXT" + " ,"
            + VERBATIM_OBSERVATION + " TEXT" + " ,"
            + VERBATIM_SOURCE + " TEXT" + " ,"
            + VERBATIM_SOURCE_POS + " INTEGER" + " ,"
            + VERBATIM_SOURCE_TYPE + " TEXT" + " ,"
            + VERBATIM_STATUS + " TEXT" + " ,"
            + VERBATIM_STATUS_POS + " INTEGER" + " ,"
            + VERBATIM_STATUS_TYPE + " TEXT" + " ,"
            + VERBATIM_ADD_FROM + " INTEGER" + " ,"
            + VERBATIM_PURPLE_CLUB_TYPE + " TEXT" + " ,"
            + VERBATIM_MENU_CODE + " TEXT" + " ,"
            + VERBATIM_TOTAL_PART_AMOUNT + " INTEGER" + " ,"
            + VERBATIM_TOTAL_LABOUR_AMOUNT + " FLOAT" + " , "
            + VERBATIM_TOTAL_LABOUR_CALCULATED_AMOUNT + " FLOAT" + " , "
            + VERBATIM_TOTAL_LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT + " FLOAT" + " , "
            + VERBATIM_TOTAL_PART_CALCULATED_AMOUNT + " INTEGER" + " , "
            + VERBATIM_TOTAL_PART_CALCULATED_AMOUNT_WITHOUT_DISCOUNT + " INTEGER" + " , "
            + VERBATIM_TOTAL_PART_AMOUNT_AFTER + " TEXT" + " ,"
            + VERBATIM_TOTAL_LABOUR_AMOUNT_AFTER + " TEXT" + " , "
            + VERBATIM_ADD_FROM_C_OR_E + " INTEGER" + " , "
            + VERBATIM_MENU_CODE_CATEGORY + " TEXT" + " ,"
            + VERBATIM_INS_UPDATE_IND + " TEXT" + " ,"
            + VERBATIM_MENU_CODE_DESCRIPTION + " TEXT" + " ,"
            + VERBATIM_ADD_REMARK + " TEXT" + " ,"
            + VERBATIM_PRE_ROAD_TEST + " TEXT" + " ,"
            + VERBATIM_PROBING_CATEGORY + " TEXT" + " ,"
            + VERBATIM_PROBING_ID + " TEXT "
            +")";


    // Create Verbatim labour table
    String createVerbatimLabourSql = " CREATE TABLE " + TABLE_VERBATIM_LABOUR + "("
            + LABOUR_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + " ,"
            + LABOUR_CHASSIS_NO + " TEXT" + " ,"
            + LABOUR_VERBATIM_ROW_ID + " INTEGER" + " ,"
            + LABOUR_ADDED_THRU_MENU_CD + " INTEGER" + " ,"
            + LABOUR_ADDED_THRU_SERVICE_ACTION + " INTEGER" + " ,"
            + LABOUR_DESCRIPTION + " TEXT" + " ,"
            + LABOUR_CODE + " TEXT" + " ,"
            + LABOUR_STD_HRS + " TEXT" + " ,"
            + LABOUR_AMOUNT + " TEXT" + " ,"
            + LABOUR_DISCOUNT_AMOUNT + " TEXT" + " ,"
            + LABOUR_GROUP + " TEXT" + " ,"
            + LABOUR_GROUP_POS + " TEXT" + " ,"
            + LABOUR_BILLABLE_NAME + " TEXT" + " ,"
            + LABOUR_BILLABLE_TYPE + " TEXT" + " ,"
            + LABOUR_BILLABLE_TYPE_POS + " TEXT" + " ,"
            + LABOUR_AMCFLAG + " TEXT" + " ,"
            + LABOUR_DISCOUNT_TYPE + " TEXT" + " ,"
            + LABOUR_DISCOUNT_TYPE_POS + " TEXT" + " ,"
            + LABOUR_DISC_RATE + " TEXT" + " ,"
            + LABOUR_MIN_DISC_RATE + " TEXT" + " ,"
            + LABOUR_CUST_PAD_IND + " TEXT" + " ,"
            + LABOUR_WARRENTY_IND + " TEXT" + " ,"
            + LABOUR_SERVICE_ACTION_MANDATORY_FLAG + " TEXT" + " ,"
            + LABOUR_CUST + " TEXT" + " ,"
            + LABOUR_OEM + " TEXT" + " ,"
            + LABOUR_DIR + " TEXT" + " ,"
            + LABOUR_INS + " TEXT" + " ,"
            + LABOUR_MOD + " TEXT" + " ,"
            + LABOUR_DO_BY1 + " TEXT" + " ,"
            + LABOUR_DO_BY2 + " TEXT" + " ,"
            + LABOUR_DO_BY3 + " TEXT" + " ,"
            + LABOUR_BASE_AMOUNT + " TEXT" + " ,"
            + LABOUR_TAX_AMOUNT + " TEXT" + " ,"
            + LABOUR_TOTAL_AMOUNT + " TEXT" + " ,"
            + LABOUR_SUBCONT_AMOUNT + " TEXT" + " ,"
            + LABOUR_SUBCONT_CD + " TEXT" + " ,"
            + LABOUR_CALCULATED_AMOUNT + " INTEGER" + " ,"
            + LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT+ " INTEGER" + " ,"
            + LABOUR_FLAGOUT + " TEXT" + " ,"
            + ISMENUTYPE + " INTEGER" + " ,"
            + LABOUR_MODFBL_IND + " TEXT" + " , "
            + LABOUR_INSUPDATE_IND + " TEXT" + " ,"
            + LABOUR_WARRENTY_RATE_PER_HRS +  " TEXT" + " ,"
            + LABOUR_CUSTOMER_RATE_PER_HRS + " TEXT" + " ,"
            + LABOUR_RECOMNED_CUSTOMER_RATE_PER_HRS + " TEXT" + " ,"
            + LABOUR_ADDFROMCREATEOREDIT + " INTEGER )";


    // Create menu type table
    String createMenuTypeSql = " CREATE TABLE " + TABLE_MENU_TYPE + "("
            + MENU_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + " ,"
            + MENU_CHASSIS + " TEXT" + " ,"
            + MENU_CODE + " TEXT" + " ,"
            + MENU_DESC + " TEXT" + " ,"
            + MENU_HDSK + " TEXT" + " ,"
            + MENU_TYPE + " TEXT" + " ,"
            + MENU_ADD_FROM + " TEXT" + " )";


    // Create Verbatim Parts table
    String createVerbatimPartSql = " CREATE TABLE " + TABLE_VERBATIM_PART + "("
            + PART_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + " ,"
            + PART_CHASSIS_NO + " TEXT" + " ,"
            + PART_VERBATIM_ROW_ID + " INTEGER" + " ,"
            + PART_ADDED_THRU_MENU_CD + " INTEGER" + " ,"
            + PART_ADDED_THRU_SERVICE_ACTION + " INTEGER" + " ,"
            + PART_DESCRIPTION + " TEXT" + " ,"
            + PART_NO + " TEXT" + " ,"
            + PART_UOM + " TEXT" + " ,"
            + PART_QTY + " TEXT" + " ,"
            + PART_CATEGORY + " TEXT" + " ,"
            + PART_RATE + " TEXT" + " ,"
            + PART_AFTER_DISC_RATE + " TEXT" + " , "
            + PART_BILLABLE_NAME + " TEXT" + " ,"
            + PART_BILLABLE_TYPE + " TEXT" + " ,"
            + PART_BILLABLE_TYPE_POS + " TEXT" + " ,"
            + PART_AMCFLAG + " TEXT" + " ,"
            + PART_DISCOUNT_TYPE + " TEXT" + " ,"
            + PART_DISCOUNT_TYPE_POS + " TEXT" + " ,"
            + PART_DISC_RATE + " TEXT" + " , "
            + PART_MIN_DISC_RATE + " TEXT" + " , "
            + PART_WARRENTY_IND + " TEXT" + " , "
            + PART_SERVICE_ACTION_MANDATORY_FLAG + " TEXT" + " , "
            + PART_CUST + " TEXT" + " ,"
            + PART_OEM + " TEXT" + " ,"
            + PART_DIR + " TEXT" + " ,"
            + PART_INS + " TEXT" + " ,"
            + PART_SAL + " TEXT" + " , "
            + PART_SELLING_PRICE + " TEXT" + " , "
            + PART_MRP + " TEXT" + " , "
            + PART_GNDP_PRICE + " TEXT" + " , "
            + PART_FLAGOUT + " TEXT" + " , "
            + PART_IS_MENUTYPE + " INTEGER" + " , "
            + PART_CALCULATED_PRICE + " INTEGER" + " , "
            + PART_CALCULATED_PRICE_WITHOUT_DISCOUNT + " INTEGER" + " , "
            + PART_INSUPDATE_IND + " TEXT" + " , "
            + PART_BASIC_AMOUNT + " TEXT" + " , "
            + PART_ISSUE_QTY + " TEXT" + " , "
            + PART_ISSUE_NO + " TEXT" + " , "
            + PART_TAX_AMOUNT + " TEXT" + " , "
            + PART_TOTAL_AMOUNT + " TEXT" + " , "
            + PART_ADDFROMCREATEOREDIT + " INTEGER )";


    // Create table for pick and drop
    String createPickDropSql = " CREATE TABLE " + TABLE_PICK_DROP + "("
            + PICKDROP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + " ,"
            + PICKDROP_CHASSIS + " TEXT" + " ,"
            + PICKDROP_PICK_DRIV_STATUS + " TEXT" + " ,"
            + PICKDROP_PICK_DRIV_STATUS_POS + " INTEGER" + " ,"
            + PICKDROP_PICK_DRIV_STATUS_NAME + " TEXT" + " ,"
            + PICKDROP_PICK_REMARK + " TEXT" + " ,"
            + PICKDROP_PICK_TYPE + " TEXT" + " ,"
            + PICKDROP_PICK_TYPE_POS + " INTEGER" + " ,"
            + PICKDROP_PICK_TYPE_NAME + " TEXT" + " ,"
            + PICKDROP_PICK_CHARGE + " TEXT" + " ,"
            + PICKDROP_PICK_UP_BY + " TEXT" + " ,"
            + PICKDROP_PICK_UP_BY_NAME + " TEXT" + " ,"
            + PICKDROP_PICKUP_BY_DATE + " TEXT" + " ,"
            + PICKDROP_PICK_UP_FROM_TIME + " TEXT" + " ,"
            + PICKDROP_PICK_UP_BY_TO_TIME + " TEXT" + " ,"
            + PICKDROP_PICK_UP_LOCATION + " TEXT" + " ,"
            + PICKDROP_DROP_UP_BY + " TEXT" + " ,"
            + PICKDROP_DROP_UP_BY_NAME + " TEXT" + " ,"
            + PICKDROP_DROP_UP_CHARGE + " TEXT" + " , "
            + PICKDROP_DROP_UP_DATE + " TEXT" + " , "
            + PICKDROP_DROP_UP_DRIV_STATUS + " TEXT" + " , "
            + PICKDROP_DROP_UP_DRIV_STATUS_POS + " INTEGER" + " , "
            + PICKDROP_DROP_UP_DRIV_STATUS_NAME + " TEXT" + " , "
            + PICKDROP_DROP_UP_FROM_TIME + " TEXT" + " ,"
            + PICKDROP_DROP_UP_FROM_TIME_POS + " INTEGER" + " , "
            + PICKDROP_DROP_UP_LOCATION + " TEXT" + " , "
            + PICKDROP_DROP_UP_REMARK + " TEXT" + " ,"
            + PICKDROP_DROP_UP_TO_TIME + " TEXT" + " ,"
            + PICKDROP_DROP_UP_TO_TIME_POS + " INTEGER" + " , "
            + PICKDROP_DROP_UP_TYPE + " TEXT" + " , "
            + PICKDROP_DROP_UP_TYPE_POS + " INTEGER" + " , "
            + PICKDROP_DROP_UP_TYPE_NAME + " TEXT" + " )";






    /**
     * Runs once, when the file has no tables yet. SQLiteOpenHelper calls it inside a transaction.
     * The seven CREATE strings are instance fields built when the helper is constructed, so they
     * exist before the first open triggers this call.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The order of these statements carries no dependency, because no table declares a foreign
        // key. If any statement throws, the helper's transaction rolls back and the version is not
        // recorded. The next open then runs onCreate again from scratch.
        db.execSQL(createRoDetailsSql);
        db.execSQL(createVehicleDetailsSql);
        db.execSQL(createVerbatimSql);
        db.execSQL(createVerbatimLabourSql);
        db.execSQL(createVerbatimPartSql);
        db.execSQL(createMenuTypeSql);
        db.execSQL(createPickDropSql);

    }

    /**
     * Ignores oldVersion and newVersion. Any version step, even by one, discards every stored row
     * in all seven tables and rebuilds the current schema. IF EXISTS keeps a DROP from failing
     * when one of these tables is absent from the old file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GET_RO_DETAILS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VEHICLE_DETAILS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VERBATIM);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VERBATIM_LABOUR);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VERBATIM_PART);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MENU_TYPE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PICK_DROP);

        // Reuses onCreate, so the schema after an upgrade is exactly the one a fresh install gets.
        // Columns added to the CREATE strings take effect only through this drop-and-recreate
        // path.
        onCreate(db);
    }


    /**
     * Delete the specified row in verbatim Part table
     */
    public void deletePartById(int partRowId) {
        // Binds the id as a string argument. SQLite applies the key column's INTEGER affinity to
        // it, so '42' matches row 42. An id with no row deletes nothing and raises no error.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VERBATIM_PART
                + " WHERE " + PART_ROW_ID + " = ?", new String[]{String.valueOf(partRowId)});
        db.close();
    }

    /**
     * Delete the specified row in verbatimLabour table
     */
    public void deleteLabourById(int labourRowId) {
        // Removes one labour only. The labour totals stored on its verbatim row are not
        // recalculated here. They change only when updateVerbatimLabourTotals is called with new
        // values.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VERBATIM_LABOUR
                + " WHERE " + LABOUR_ROW_ID + " = ?", new String[]{String.valueOf(labourRowId)});
        db.close();
    }

    /**
     * Delete all labours by specified verbatim row id
     */
    public void deleteLabourByVerbatimRowId(int verbatimRowId) {
        // Appends the int straight into the SQL text, giving for example a WHERE clause of
        // mVerbatimRowId = 7. Every labour under that verbatim goes in one statement, and an id
        // with no labours deletes nothing.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VERBATIM_LABOUR
                + " WHERE " + LABOUR_VERBATIM_ROW_ID + " = " + verbatimRowId);
        db.close();
    }

    /**
     * Delete all parts by specified verbatim row id
     */
    public void deletePartsByVerbatimRowId(int verbatimRowId) {
        // Touches only the part table. Removing a verbatim completely takes this call,
        // deleteLabourByVerbatimRowId and deleteVerbatimById, each with the same id, because no
        // foreign keys cascade.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VERBATIM_PART
                + " WHERE " + PART_VERBATIM_ROW_ID + " = " + verbatimRowId);
        db.close();
    }

    /**
     * Delete all labours added by specified menu type
     */
    public void deleteLabourByMenuCode(int menuCode) {
        // Compares the int with mLabourAddedThruMenuCode. That column holds what insertLabour or
        // updateLabour stored from getLabourAddedThruMenuTypeId. The argument must therefore equal
        // that stored id for a row to go.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VERBATIM_LABOUR
                + " WHERE " + LABOUR_ADDED_THRU_MENU_CD + " = " + menuCode);
        db.close();
    }

    /**
     * Delete all parts added by specified menu type
     */
    public void deletePartsByMenuCode(int menuCode) {
        // Compares the int with mPartAddedThruMenuCode. insertPart filled that column from
        // part.getRating2(), and updatePart never changes it. A part keeps the menu id it was
        // inserted with.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VERBATIM_PART
                + " WHERE " + PART_ADDED_THRU_MENU_CD + " = " + menuCode);
        db.close();
    }

    /**
     * Delete all labours added by specified service action
     */
    public void deleteLabourByServiceAction(int serviceActionId) {
        // Compares the int with mLabourAddedThruServiceAction. insertLabour and updateLabour both
        // write that column from getLabourAddedThruServiceActionTypeId, so the latest stored value
        // decides which labours are removed.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VERBATIM_LABOUR
                + " WHERE " + LABOUR_ADDED_THRU_SERVICE_ACTION + " = " + serviceActionId);
        db.close();
    }

    /**
     * Delete all parts added by specified service action
     */
    public void deletePartsByServiceAction(int serviceActionId) {
        // Compares the int with mPartAddedThruServiceAction. insertPart wrote that column from
        // part.getWeight(), and updatePart leaves it untouched afterwards.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VERBATIM_PART
                + " WHERE " + PART_ADDED_THRU_SERVICE_ACTION + " = " + serviceActionId);
        db.close();
    }


    /**
     * delete all vehicle details from database
     */
    public void deleteAllVehicleDetails() {
        // A DELETE without a WHERE empties the table but leaves the AUTOINCREMENT counter in
        // sqlite_sequence. The next inserted vehicle therefore gets an _Id one above the highest
        // ever used, not 1.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VEHICLE_DETAILS);
        db.close();
    }

    /**
     * delete all verbatims from database
     */
    public void deleteAllVerbatims() {
        // Clears verbatims only. Labours and parts stay until deleteAllLabours and deleteAllParts
        // run; deleteAllTables calls those right after this one.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VERBATIM);
        db.close();
    }

    /**
     * delete all labours from database
     */
    public void deleteAllLabours() {
        // Opens, runs one statement and closes, like the other bulk deletes. A caller running
        // several of these in a row reopens the database each time.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VERBATIM_LABOUR);
        db.close();
    }

    /**
     * delete all parts from database
     */
    public void deleteAllParts() {
        // Empties the part table without resetting its AUTOINCREMENT counter. New parts keep
        // receiving ids above every earlier pertRowId.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_VERBATIM_PART);
        db.close();
    }

    /**
     * delete all menu type details from database
     */
    public void deleteAllMenuTypes() {
        // Clears every menu type for every chassis. Labours and parts added through those menu
        // types keep their stored menu ids until their own tables are cleared.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_MENU_TYPE);
        db.close();
    }

    /**
     * delete all rodetails from database
     */
    public void deleteAllRoDetails() {
        // Removes every repair-order row. The next insertRoDetails for any chassis then finds a
        // count of 0 and inserts a full row again.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_GET_RO_DETAILS);
        db.close();
    }

    /**
     * Delete all pick and drop data from database
     */
    public void deleteAllPickDrops() {
        // Removes every pick and drop row for every chassis. The table has no per-chassis delete
        // method.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_PICK_DROP);
        db.close();
    }

    /********************************
     * Methods for handling table ROs
     ********************************/

    public long insertRoDetails(RepairOrder ro) {
        // Opens the writable database before anything else. Every column, including the chassis,
        // the VIN and the notification show type, is then placed into values before the code
        // checks whether a row for this chassis already exists.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // The full set of values is built even when a row already exists. In that case this set is
        // discarded, because the update branch builds its own smaller set from ro.
        values.put(RO_ID, ro.getRepairOrderNo());
        values.put(RO_BASE_COST_EXCLUDING_GST, ro.getBaseCostExcludingGst());
        values.put(RO_GST_APPLIED_ON_BASE_COST, ro.getGstAppliedOnBaseCost());
        values.put(RO_VEHICLE_DELIVERY_DATE, ro.getVehicleDeliveryDate());
        values.put(RO_VEHICLE_DELIVERY_TIME, ro.getVehicleDeliveryTime());
        values.put(RO_APPOINTMENT_CREATION_DATE, ro.getAppointmentCreationDate());
        values.put(RO_APPROVAL_SOURCE, ro.getApprovalSource());
        values.put(RO_APPROVAL_STATUS, ro.getApprovalStatus());
        values.put(RO_BAY_CODE, ro.getBayCode());
        values.put(RO_BODY_PAINT_DESC, ro.getBodyPaintDesc());
        values.put(RO_BREAK_DOWN, ro.getBreakDown());
        values.put(RO_BROUGHT_BY_NAME, ro.getBroughtByName());
        values.put(RO_BUY_BACK, ro.getBuyBack());
        values.put(RO_CAMPAIN_NO, ro.getCampainNo());
        values.put(RO_CHASSIS_NO, ro.getChassisNo());
        values.put(RO_CLOSED_DATE, ro.getClosedDate());
        values.put(RO_COM_EXP_OR_PER_QWIK, ro.getComExpOrPerQwik());
        values.put(RO_COST_REV_APPRVL_RSN_CODE, ro.getCostRevApprvlRsnCode());
        values.put(RO_COST_REV_APRVL_RSN_RMRKS, ro.getCostRevAprvlRsnRmrks());
        values.put(RO_CRITICAL_QUALITY_FLAG, ro.getCriticalQualityFlag());
        values.put(RO_CUST_NAME, ro.getCustName());
        values.put(RO_CUST_TAX_TYPE, ro.getCustTaxType());
        values.put(RO_DATE_AND_TIME, ro.getDateAndTime());
        values.put(RO_DELAY_REASON_CODE, ro.getDelayReasonCode());
        values.put(RO_DISC_AUTH_BY, ro.getDiscAuthBy());
        values.put(RO_ESTI_VARIANCE_REASON, ro.getEstiVarianceReason());
        values.put(RO_GRAMVEER_ID, ro.getGramveerId());
        values.put(RO_GRAMVEER_NAME, ro.getGramveerName());
        values.put(RO_INITL_ESTMTD_LABOUR_AMT_WOUT_TAX, ro.getInitlEstmtdLabourAmtWoutTax());
        values.put(RO_INITL_ESTMTD_PART_AMT_WOUT_TAX, ro.getInitlEstmtdPartAmtWoutTax());
        values.put(RO_INITL_ESTMTD_TOTAL_AMT_WOUT_TAX, ro.getInitlEstmtdTotalAmtWoutTax());
        values.put(RO_JOB_CATEGORY, ro.getJobCategory());
        values.put(RO_KEY_ACCOUNT_FLAG, ro.getKeyAccountFlag());
        values.put(RO_LABOUR_DISC_PERCNTG, ro.getLabourDiscPercntg());
        values.put(RO_LABOUR_TOTAL_AMOUNT, ro.getLabourTotalAmount());
        values.put(RO_LAST_FOLLOWUP_BY, ro.getLastFollowupBy());
        values.put(RO_LAST_FOLLOWUP_DATE, ro.getLastFollowupDate());
        values.put(RO_LAST_FOLLOWUP_STATUS, ro.getLastFollowupStatus());
        values.put(RO_LEGAL_STATUS, ro.getLegalStatus());
        values.put(RO_LOCATION_CODE, ro.getLocationCode());
        values.put(RO_LOYALTY_CARD_NO, ro.getLoyaltyCardNo());
        values.put(RO_MAHINDRA_N_MAHINDRA, ro.getMahindraNMahindra());
        values.put(RO_MITRA_ID, ro.getMitraId());
        values.put(RO_MITRA_NAME, ro.getMitraName());
        values.put(RO_PACT_APP_ID, ro.getPactAppId());
        values.put(RO_MTREC_STATUS, ro.getMtrecStatus());
        values.put(RO_NN_ROW_ID, ro.getNnRowId());
        values.put(RO_ODOMT_KM_CHANGE_REASON, ro.getOdomtKmChangeReason());
        values.put(RO_ODOMT_READING, ro.getOdomtReading());
        values.put(RO_ODOMT_REPLC_KM, ro.getOdomtReplcKm());
        values.put(RO_ODOMT_RESET_KM, ro.getOdomtResetKm());
        values.put(RO_OEM_PRIVILEGE_CUST, ro.getOemPrivilegeCust());
        values.put(RO_PARENT_GROUP, ro.getParentGroup());
        values.put(RO_PART_DISC_PERCNTG, ro.getPartDiscPercntg());
        values.put(RO_PART_TOTAL_AMOUNT, ro.getPartTotalAmount());
        values.put(RO_PAYMENT_MODE, ro.getPaymentMode());
        values.put(RO_PRE_INVOICE_AMT, ro.getPreInvoiceAmt());
        values.put(RO_PRE_INVOICE_NO_SK, ro.getPreInvoiceNumberSk());
        values.put(RO_PREINVOICE_LATEST_DATE, ro.getPreInvoicelatestDate());
        values.put(RO_PREVIOUS_KM, ro.getPreviousKm());
        values.put(RO_PROMISED_DEL_DT_TIME, ro.getPromisedDelDtTime());
        values.put(RO_PURPLE_CLUB_TYPE, ro.getPurpleClubType());
        values.put(RO_PURPLE_COUPN_NO, ro.getPurpleCoupnNo());
        values.put(RO_QG_REJECTION, ro.getQgRejection());
        values.put(RO_REASON_VALUE, ro.getReasonValue());
        values.put(RO_REF_COUPN_NO, ro.getRefCoupnNo());
        values.put(RO_REG_NO, ro.getRegNo());
        values.put(RO_REMARKS, ro.getRemarks());
        values.put(RO_REV_PROMISED_DEL_DT, ro.getRevPromisedDelDt());
        values.put(RO_REVISIT_IND, ro.getRevisitInd());
        values.put(RO_REOPEN_DATE, ro.getRoReopenDate());
        values.put(RO_STATUS, ro.getRoStatus());
        values.put(RO_SA_EMP_CODE, ro.getSaEmpCode());
        values.put(RO_SALE_TYPE, ro.getSaleType());
        values.put(RO_SAME_DAY_DELAY_REASON_CD, ro.getSameDaydelayReasonCd());
        values.put(RO_SCHEDULE_IND, ro.getScheduleInd());
        values.put(RO_SERVICE_CATEGORY, ro.getServiceCategory());
        values.put(RO_SERVICE_CATEGORY_NAME, ro.getServiceCategoryName());
        values.put(RO_SERVICE_TYPE, ro.getServiceType());
        values.put(RO_SHORTAGE_FLAG, ro.getShortageFlag());
        values.put(RO_SOURCE, ro.getSource());
        values.put(RO_SPOT_CARE_APP_FLAG, ro.getSpotCareAppFlag());
        values.put(RO_SV_ROHD_SK, ro.getSvRohdSk());
        values.put(RO_TECH_EMP_CODE, ro.getTechEmpCode());
        values.put(RO_TECH_SPECLST_CD, ro.getTechSpeclstCd());
        values.put(RO_TECHNICIAN_GROUP, ro.getTechnicianGroup());
        values.put(RO_TIME_REV_APRVL_RSN_CODE, ro.getTimeRevAprvlRsnCode());
        values.put(RO_TIME_REV_APRVL_RSN_RMRKS, ro.getTimeRevAprvlRsnRmrks());
        values.put(RO_TOP_GEAR_COUPN_NO, ro.getTopGearCoupnNo());
        values.put(RO_TOTAL_AMOUNT, ro.getTotalAmount());
        values.put(RO_TOTAL_KM, ro.getTotalKm());
        values.put(RO_TOTAL_LABOUR_HRS, ro.getTotalLabourHrs());
        values.put(RO_UDAY_BOOKLET_NO, ro.getUdayBookletNo());
        values.put(RO_VEHICLE_BROUGHT_BY, ro.getVehicleBroughtBy());
        values.put(RO_VEHICLE_BROUGHT_BY_NAME, ro.getVehicleBroughtByName());
        values.put(RO_VEHICLE_READY, ro.getVehicleReady());
        values.put(RO_VEHICLE_TOE_IND, ro.getVehicleToeInd());
        values.put(RO_VIP_OEM_IND, ro.getVipOemInd());
        values.put(RO_WAP_IND, ro.getWapInd());
        values.put(RO_XUV_EXTNL_WARR_CERT_RECEIVED, ro.getXuvExtnlWarrCertReceived());
        values.put(RO_CAMPAIGN_DESC, ro.getCampaignDesc());
        values.put(RO_CAMPAIGN_DISC_PRCNT_PART, ro.getCampaignDiscPrcntPart());
        values.put(RO_CAMPAIGN_DISC_PRCNT_LABOUR, ro.getCampaignDiscPrcntLabour());
        values.put(RO_CAMPAIGN_DISC_PRCNT_OIL, ro.getCampaignDiscPrcntOil());
        values.put(RO_CAMPAIGN_DISC_PRCNT_ACCESSRS, ro.getCampaignDiscPrcntAccessrs());
        values.put(RO_CAMPAIGN_DISC_PRCNT_MAXCR, ro.getCampaignDiscPrcntMaxcr());
        values.put(RO_CAMPAIGN_DISC_PRCNT_LABR_MAXCR, ro.getCampaignDiscPrcntLabrMaxcr());
        values.put(RO_ROAD_TEST_SRL_NO, ro.getRoadTestSrlNo());
        values.put(RO_PRE_ROAD_TEST_OBSERVATION, ro.getPreRoadTestObservation());
        values.put(RO_PRE_ROAD_TEST_DONE_BY, ro.getPreRoadTestDoneBy());
        values.put(RO_PRE_ROAD_TEST_STATUS, ro.getPreRoadTestStatus());
        values.put(RO_POST_ROAD_TEST_OBSERVATION, ro.getPostRoadTestObservation());
        values.put(RO_POST_ROAD_TEST_STATUS, ro.getPostRoadTestStatus());
        values.put(RO_POST_ROAD_TEST_DONE_BY, ro.getPostRoadTestDoneBy());
        values.put(RO_VEHICLE_VIN_NO, ro.getVehicleVinNo());
        values.put(RO_EDIT_NOTIFICATION_SHOW_TYPE, ro.getEditNotificationShowType());

        // Counts stored rows that share this chassis. rawQuery binds the chassis as a string and
        // rejects a null bind value. ro.getChassisNo() must therefore be non-null, or this call
        // throws before anything is written.
        int chassisNoCount = countRoDetailsByChassis(ro.getChassisNo());

        // With no row for chassis 'C1' the count is 0, a new row is inserted, and its new _id is
        // returned, for example 5. With one row the count is 1, and the update branch returns how
        // many rows changed, typically 1. The same long therefore carries either a row id or a row
        // count, and -1 comes only from a failed insert.
        if (chassisNoCount < 1) {

            long id = db.insert(TABLE_GET_RO_DETAILS, null, values);
            return id;
        }
        else
        {
            // Only the six fields that updateRoDetails writes are refreshed. Status, VIN, campaign
            // fields and every other value in ro keep what the first insert stored.
            return updateRoDetails(ro.getChassisNo(), ro);
        }

    }

    /**
     * Check if the specified chassis no is in Ro Details table, if yes returns their count
     * else returns 0.
     */
    public int countRoDetailsByChassis(String chassisNo) {
        // Selects full rows only to count them through countRows. The result is 0 for an unknown
        // chassis. A result above 1 means several rows share the chassis, and every update method
        // would then change all of them.
        String queryToExecute = "SELECT  * FROM " + TABLE_GET_RO_DETAILS
                + " WHERE " + RO_CHASSIS_NO + "= ?";
        return countRows(queryToExecute, new String[]{chassisNo});
    }

    /**
     * Returns a list containing already stored ro details for specified chassis no if there is any.
     */
    public ArrayList<RepairOrder> getRoDetails(String chassisNo) {
        ArrayList<RepairOrder> roArrayList = new ArrayList<>();

        // A null or empty chassis skips the query and returns the empty list. The database is
        // never opened in that case, and rows whose chassis happens to be empty are not returned.
        if (chassisNo != null && chassisNo.isEmpty() == false) {
            // Select All Query
            String selectQuery = "SELECT  * FROM " + TABLE_GET_RO_DETAILS + " WHERE " + RO_CHASSIS_NO + "=?";

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = null;

            try {
                // Binds the chassis as a parameter. Without ORDER BY, SQLite gives no ordering
                // guarantee, so callers should not depend on the position of a repair order in the
                // returned list.
                cursor = db.rawQuery(selectQuery, new String[]{chassisNo});

                // moveToFirst returns false on an empty result. The do-while body then never runs,
                // and the list comes back empty rather than null.
                if (cursor.moveToFirst()) {
                    do {
                        //Create ro object and add details to it
                        RepairOrder roObject = new RepairOrder();

                        // Each getColumnIndexOrThrow looks the column up by name and throws
                        // IllegalArgumentException when the table lacks it. A column constant
                        // added here without raising DB_VERSION fails on every read from an
                        // existing file.
                        roObject.setRepairOrderNo(cursor.getString(cursor.getColumnIndexOrThrow(RO_ID)));
                        roObject.setBaseCostExcludingGst(cursor.getString(cursor.getColumnIndexOrThrow(RO_BASE_COST_EXCLUDING_GST)));
                        roObject.setGstAppliedOnBaseCost(cursor.getString(cursor.getColumnIndexOrThrow(RO_GST_APPLIED_ON_BASE_COST)));
                        roObject.setVehicleDeliveryDate(cursor.getString(cursor.getColumnIndexOrThrow(RO_VEHICLE_DELIVERY_DATE)));
                        roObject.setVehicleDeliveryTime(cursor.getString(cursor.getColumnIndexOrThrow(RO_VEHICLE_DELIVERY_TIME)));
                        roObject.setAppointmentCreationDate(cursor.getString(cursor.getColumnIndexOrThrow(RO_APPOINTMENT_CREATION_DATE)));
                        roObject.setApprovalSource(cursor.getString(cursor.getColumnIndexOrThrow(RO_APPROVAL_SOURCE)));
                        roObject.setApprovalStatus(cursor.getString(cursor.getColumnIndexOrThrow(RO_APPROVAL_STATUS)));
                        roObject.setBayCode(cursor.getString(cursor.getColumnIndexOrThrow(RO_BAY_CODE)));
                        roObject.setBodyPaintDesc(cursor.getString(cursor.getColumnIndexOrThrow(RO_BODY_PAINT_DESC)));
                        roObject.setBreakDown(cursor.getString(cursor.getColumnIndexOrThrow(RO_BREAK_DOWN)));
                        roObject.setBroughtByName(cursor.getString(cursor.getColumnIndexOrThrow(RO_BROUGHT_BY_NAME)));
                        roObject.setBuyBack(cursor.getString(cursor.getColumnIndexOrThrow(RO_BUY_BACK)));
                        roObject.setCampainNo(cursor.getString(cursor.getColumnIndexOrThrow(RO_CAMPAIN_NO)));
                        roObject.setChassisNo(cursor.getString(cursor.getColumnIndexOrThrow(RO_CHASSIS_NO)));
                        roObject.setClosedDate(cursor.getString(cursor.getColumnIndexOrThrow(RO_CLOSED_DATE)));
                        roObject.setComExpOrPerQwik(cursor.getString(cursor.getColumnIndexOrThrow(RO_COM_EXP_OR_PER_QWIK)));
                        roObject.setCostRevApprvlRsnCode(cursor.getString(cursor.getColumnIndexOrThrow(RO_COST_REV_APPRVL_RSN_CODE)));
                        roObject.setCostRevAprvlRsnRmrks(cursor.getString(cursor.getColumnIndexOrThrow(RO_COST_REV_APRVL_RSN_RMRKS)));
                        roObject.setCriticalQualityFlag(cursor.getString(cursor.getColumnIndexOrThrow(RO_CRITICAL_QUALITY_FLAG)));
                        roObject.setCustName(cursor.getString(cursor.getColumnIndexOrThrow(RO_CUST_NAME)));
                        roObject.setCustTaxType(cursor.getString(cursor.getColumnIndexOrThrow(RO_CUST_TAX_TYPE)));
                        roObject.setDateAndTime(cursor.getString(cursor.getColumnIndexOrThrow(RO_DATE_AND_TIME)));
                        roObject.setDelayReasonCode(cursor.getString(cursor.getColumnIndexOrThrow(RO_DELAY_REASON_CODE)));
                        roObject.setDiscAuthBy(cursor.getString(cursor.getColumnIndexOrThrow(RO_DISC_AUTH_BY)));
                        roObject.setEstiVarianceReason(cursor.getString(cursor.getColumnIndexOrThrow(RO_ESTI_VARIANCE_REASON)));
                        roObject.setGramveerId(cursor.getString(cursor.getColumnIndexOrThrow(RO_GRAMVEER_ID)));
                        roObject.setGramveerName(cursor.getString(cursor.getColumnIndexOrThrow(RO_GRAMVEER_NAME)));
                        roObject.setInitlEstmtdLabourAmtWoutTax(cursor.getString(cursor.getColumnIndexOrThrow(RO_INITL_ESTMTD_LABOUR_AMT_WOUT_TAX)));
                        roObject.setInitlEstmtdPartAmtWoutTax(cursor.getString(cursor.getColumnIndexOrThrow(RO_INITL_ESTMTD_PART_AMT_WOUT_TAX)));
                        roObject.setInitlEstmtdTotalAmtWoutTax(cursor.getString(cursor.getColumnIndexOrThrow(RO_INITL_ESTMTD_TOTAL_AMT_WOUT_TAX)));
                        roObject.setJobCategory(cursor.getString(cursor.getColumnIndexOrThrow(RO_JOB_CATEGORY)));
                        roObject.setKeyAccountFlag(cursor.getString(cursor.getColumnIndexOrThrow(RO_KEY_ACCOUNT_FLAG)));
                        roObject.setLabourDiscPercntg(cursor.getString(cursor.getColumnIndexOrThrow(RO_LABOUR_DISC_PERCNTG)));
                        roObject.setLabourTotalAmount(cursor.getString(cursor.getColumnIndexOrThrow(RO_LABOUR_TOTAL_AMOUNT)));
                        roObject.setLastFollowupBy(cursor.getString(cursor.getColumnIndexOrThrow(RO_LAST_FOLLOWUP_BY)));
                        roObject.setLastFollowupDate(cursor.getString(cursor.getColumnIndexOrThrow(RO_LAST_FOLLOWUP_DATE)));
                        roObject.setLastFollowupStatus(cursor.getString(cursor.getColumnIndexOrThrow(RO_LAST_FOLLOWUP_STATUS)));
                        roObject.setLegalStatus(cursor.getString(cursor.getColumnIndexOrThrow(RO_LEGAL_STATUS)));
                        roObject.setLocationCode(cursor.getString(cursor.getColumnIndexOrThrow(RO_LOCATION_CODE)));
                        roObject.setLoyaltyCardNo(cursor.getString(cursor.getColumnIndexOrThrow(RO_LOYALTY_CARD_NO)));
                        roObject.setMahindraNMahindra(cursor.getString(cursor.getColumnIndexOrThrow(RO_MAHINDRA_N_MAHINDRA)));
                        roObject.setMitraId(cursor.getString(cursor.getColumnIndexOrThrow(RO_MITRA_ID)));
                        roObject.setMitraName(cursor.getString(cursor.getColumnIndexOrThrow(RO_MITRA_NAME)));
                        roObject.setPactAppId(cursor.getString(cursor.getColumnIndexOrThrow(RO_PACT_APP_ID)));
                        roObject.setMtrecStatus(cursor.getString(cursor.getColumnIndexOrThrow(RO_MTREC_STATUS)));
                        roObject.setNnRowId(cursor.getString(cursor.getColumnIndexOrThrow(RO_NN_ROW_ID)));
                        roObject.setOdomtKmChangeReason(cursor.getString(cursor.getColumnIndexOrThrow(RO_ODOMT_KM_CHANGE_REASON)));
                        roObject.setOdomtReading(cursor.getString(cursor.getColumnIndexOrThrow(RO_ODOMT_READING)));
                        roObject.setOdomtReplcKm(cursor.getString(cursor.getColumnIndexOrThrow(RO_ODOMT_REPLC_KM)));
                        roObject.setOdomtResetKm(cursor.getString(cursor.getColumnIndexOrThrow(RO_ODOMT_RESET_KM)));
                        roObject.setOemPrivilegeCust(cursor.getString(cursor.getColumnIndexOrThrow(RO_OEM_PRIVILEGE_CUST)));
                        roObject.setParentGroup(cursor.getString(cursor.getColumnIndexOrThrow(RO_PARENT_GROUP)));
                        roObject.setPartDiscPercntg(cursor.getString(cursor.getColumnIndexOrThrow(RO_PART_DISC_PERCNTG)));
                        roObject.setPartTotalAmount(cursor.getString(cursor.getColumnIndexOrThrow(RO_PART_TOTAL_AMOUNT)));
                        roObject.setPaymentMode(cursor.getString(cursor.getColumnIndexOrThrow(RO_PAYMENT_MODE)));
                        roObject.setPreInvoiceAmt(cursor.getString(cursor.getColumnIndexOrThrow(RO_PRE_INVOICE_AMT)));
                        roObject.setPreInvoiceNumberSk(cursor.getString(cursor.getColumnIndexOrThrow(RO_PRE_INVOICE_NO_SK)));
                        roObject.setPreInvoicelatestDate(cursor.getString(cursor.getColumnIndexOrThrow(RO_PREINVOICE_LATEST_DATE)));
                        roObject.setPreviousKm(cursor.getString(cursor.getColumnIndexOrThrow(RO_PREVIOUS_KM)));
                        roObject.setPromisedDelDtTime(cursor.getString(cursor.getColumnIndexOrThrow(RO_PROMISED_DEL_DT_TIME)));
                        roObject.setPurpleClubType(cursor.getString(cursor.getColumnIndexOrThrow(RO_PURPLE_CLUB_TYPE)));
                        roObject.setPurpleCoupnNo(cursor.getString(cursor.getColumnIndexOrThrow(RO_PURPLE_COUPN_NO)));
                        roObject.setQgRejection(cursor.getString(cursor.getColumnIndexOrThrow(RO_QG_REJECTION)));
                        roObject.setReasonValue(cursor.getString(cursor.getColumnIndexOrThrow(RO_REASON_VALUE)));
                        roObject.setRefCoupnNo(cursor.getString(cursor.getColumnIndexOrThrow(RO_REF_COUPN_NO)));
                        roObject.setRegNo(cursor.getString(cursor.getColumnIndexOrThrow(RO_REG_NO)));
                        roObject.setRemarks(cursor.getString(cursor.getColumnIndexOrThrow(RO_REMARKS)));
                        roObject.setRevPromisedDelDt(cursor.getString(cursor.getColumnIndexOrThrow(RO_REV_PROMISED_DEL_DT)));
                        roObject.setRevisitInd(cursor.getString(cursor.getColumnIndexOrThrow(RO_REVISIT_IND)));
                        roObject.setRoReopenDate(cursor.getString(cursor.getColumnIndexOrThrow(RO_REOPEN_DATE)));
                        roObject.setRoStatus(cursor.getString(cursor.getColumnIndexOrThrow(RO_STATUS)));
                        roObject.setSaEmpCode(cursor.getString(cursor.getColumnIndexOrThrow(RO_SA_EMP_CODE)));
                        roObject.setSaleType(cursor.getString(cursor.getColumnIndexOrThrow(RO_SALE_TYPE)));
                        roObject.setSameDaydelayReasonCd(cursor.getString(cursor.getColumnIndexOrThrow(RO_SAME_DAY_DELAY_REASON_CD)));
                        roObject.setScheduleInd(cursor.getString(cursor.getColumnIndexOrThrow(RO_SCHEDULE_IND)));
                        roObject.setServiceCategory(cursor.getString(cursor.getColumnIndexOrThrow(RO_SERVICE_CATEGORY)));
                        roObject.setServiceCategoryName(cursor.getString(cursor.getColumnIndexOrThrow(RO_SERVICE_CATEGORY_NAME)));
                        roObject.setServiceType(cursor.getString(cursor.getColumnIndexOrThrow(RO_SERVICE_TYPE)));
                        roObject.setShortageFlag(cursor.getString(cursor.getColumnIndexOrThrow(RO_SHORTAGE_FLAG)));
                        roObject.setSource(cursor.getString(cursor.getColumnIndexOrThrow(RO_SOURCE)));
                        roObject.setSpotCareAppFlag(cursor.getString(cursor.getColumnIndexOrThrow(RO_SPOT_CARE_APP_FLAG)));
                        roObject.setSvRohdSk(cursor.getString(cursor.getColumnIndexOrThrow(RO_SV_ROHD_SK)));
                        roObject.setTechEmpCode(cursor.getString(cursor.getColumnIndexOrThrow(RO_TECH_EMP_CODE)));
                        roObject.setTechSpeclstCd(cursor.getString(cursor.getColumnIndexOrThrow(RO_TECH_SPECLST_CD)));
                        roObject.setTechnicianGroup(cursor.getString(cursor.getColumnIndexOrThrow(RO_TECHNICIAN_GROUP)));
                        roObject.setTimeRevAprvlRsnCode(cursor.getString(cursor.getColumnIndexOrThrow(RO_TIME_REV_APRVL_RSN_CODE)));
                        roObject.setTimeRevAprvlRsnRmrks(cursor.getString(cursor.getColumnIndexOrThrow(RO_TIME_REV_APRVL_RSN_RMRKS)));
                        roObject.setTopGearCoupnNo(cursor.getString(cursor.getColumnIndexOrThrow(RO_TOP_GEAR_COUPN_NO)));
                        roObject.setTotalAmount(cursor.getString(cursor.getColumnIndexOrThrow(RO_TOTAL_AMOUNT)));
                        roObject.setTotalKm(cursor.getString(cursor.getColumnIndexOrThrow(RO_TOTAL_KM)));
                        roObject.setTotalLabourHrs(cursor.getString(cursor.getColumnIndexOrThrow(RO_TOTAL_LABOUR_HRS)));
                        roObject.setUdayBookletNo(cursor.getString(cursor.getColumnIndexOrThrow(RO_UDAY_BOOKLET_NO)));
                        roObject.setVehicleBroughtBy(cursor.getString(cursor.getColumnIndexOrThrow(RO_VEHICLE_BROUGHT_BY)));
                        roObject.setVehicleBroughtByName(cursor.getString(cursor.getColumnIndexOrThrow(RO_VEHICLE_BROUGHT_BY_NAME)));
                        roObject.setVehicleReady(cursor.getString(cursor.getColumnIndexOrThrow(RO_VEHICLE_READY)));
                        roObject.setVehicleToeInd(cursor.getString(cursor.getColumnIndexOrThrow(RO_VEHICLE_TOE_IND)));
                        roObject.setVipOemInd(cursor.getString(cursor.getColumnIndexOrThrow(RO_VIP_OEM_IND)));
                        roObject.setWapInd(cursor.getString(cursor.getColumnIndexOrThrow(RO_WAP_IND)));
                        roObject.setXuvExtnlWarrCertReceived(cursor.getString(cursor.getColumnIndexOrThrow(RO_XUV_EXTNL_WARR_CERT_RECEIVED)));
                        roObject.setCampaignDesc(cursor.getString(cursor.getColumnIndexOrThrow(RO_CAMPAIGN_DESC)));
                        roObject.setCampaignDiscPrcntPart(cursor.getString(cursor.getColumnIndexOrThrow(RO_CAMPAIGN_DISC_PRCNT_PART)));
                        roObject.setCampaignDiscPrcntLabour(cursor.getString(cursor.getColumnIndexOrThrow(RO_CAMPAIGN_DISC_PRCNT_LABOUR)));
                        roObject.setCampaignDiscPrcntOil(cursor.getString(cursor.getColumnIndexOrThrow(RO_CAMPAIGN_DISC_PRCNT_OIL)));
                        roObject.setCampaignDiscPrcntAccessrs(cursor.getString(cursor.getColumnIndexOrThrow(RO_CAMPAIGN_DISC_PRCNT_ACCESSRS)));
                        roObject.setCampaignDiscPrcntMaxcr(cursor.getString(cursor.getColumnIndexOrThrow(RO_CAMPAIGN_DISC_PRCNT_MAXCR)));
                        roObject.setCampaignDiscPrcntLabrMaxcr(cursor.getString(cursor.getColumnIndexOrThrow(RO_CAMPAIGN_DISC_PRCNT_LABR_MAXCR)));
                        roObject.setRoadTestSrlNo(cursor.getString(cursor.getColumnIndexOrThrow(RO_ROAD_TEST_SRL_NO)));
                        roObject.setPreRoadTestStatus(cursor.getString(cursor.getColumnIndexOrThrow(RO_PRE_ROAD_TEST_STATUS)));
                        roObject.setPreRoadTestDoneBy(cursor.getString(cursor.getColumnIndexOrThrow(RO_PRE_ROAD_TEST_DONE_BY)));
                        roObject.setPreRoadTestObservation(cursor.getString(cursor.getColumnIndexOrThrow(RO_PRE_ROAD_TEST_OBSERVATION)));
                        roObject.setPostRoadTestStatus(cursor.getString(cursor.getColumnIndexOrThrow(RO_POST_ROAD_TEST_STATUS)));
                        roObject.setPostRoadTestDoneBy(cursor.getString(cursor.getColumnIndexOrThrow(RO_POST_ROAD_TEST_DONE_BY)));
                        roObject.setPostRoadTestObservation(cursor.getString(cursor.getColumnIndexOrThrow(RO_POST_ROAD_TEST_OBSERVATION)));
                        roObject.setVehicleVinNo(cursor.getString(cursor.getColumnIndexOrThrow(RO_VEHICLE_VIN_NO)));
                        // The only column in this loop read with getInt. That matches the INTEGER
                        // declaration of mEditNotificationShowType; every other repair-order field
                        // comes back as a string.
                        roObject.setEditNotificationShowType(cursor.getInt(cursor.getColumnIndexOrThrow(RO_EDIT_NOTIFICATION_SHOW_TYPE)));

                        //Add object to arraylist
                        roArrayList.add(roObject);

                    } while (cursor.moveToNext());
                }
            }
            finally {
                // Runs even if a column lookup throws, so the cursor is released on every path.
                // The database itself is left open for later calls.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return roArrayList;
    }

    /**
     * Update data in repair order table.
     * Returns integer stating the number of rows updated.
     */
    public int updateRoDetails(String chassisNo, RepairOrder roObject) {
        // Writes only the six fields listed below. Every row whose chassis equals chassisNo is
        // changed. A chassis with no row returns 0 and inserts nothing, so this method never
        // creates a repair order.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(RO_JOB_CATEGORY, roObject.getJobCategory());
        values.put(RO_SALE_TYPE, roObject.getSaleType());
        values.put(RO_CUST_TAX_TYPE, roObject.getCustTaxType());
        values.put(RO_REMARKS, roObject.getRemarks());
        values.put(RO_COM_EXP_OR_PER_QWIK, roObject.getComExpOrPerQwik());
        values.put(RO_SPOT_CARE_APP_FLAG, roObject.getSpotCareAppFlag());

        return db.update(TABLE_GET_RO_DETAILS, values, RO_CHASSIS_NO + "= ?",
                new String[]{chassisNo});
    }

    /**
     * Update column mEditNotificationShowType in mGetRoDetails table for specified chassis no.
     * Returns integer stating the number of rows updated.
     */
    public int updateEditNotificationShowType(String chassisNo, int showType) {
        // Changes one column on every row with the chassis and returns how many rows changed. A
        // result of 0 means no repair order for that chassis is stored, and nothing is inserted in
        // that case.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(RO_EDIT_NOTIFICATION_SHOW_TYPE, showType);

        return db.update(TABLE_GET_RO_DETAILS, values, RO_CHASSIS_NO + "= ?",
                new String[]{chassisNo});
    }

    /**
     * Update column mVehicleVinNO in mGetRoDetails table for specified chassis no.
     * Returns integer stating the number of rows updated.
     */
    public int updateVehicleVinNo(String chassisNo, String vinNo) {
        // Like the show-type update, this writes nothing when no row has the chassis. A null vinNo
        // is stored by ContentValues as SQL NULL and later comes back through getRoDetails as
        // null.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(RO_VEHICLE_VIN_NO, vinNo);

        return db.update(TABLE_GET_RO_DETAILS, values, RO_CHASSIS_NO + "= ?",
                new String[]{chassisNo});
    }

    /**
     * Returns all vehicle data if there is any.
     * If no data exists, no attributes are set and empty object is returned.
     */
    public CustomerVehicle getVehicleDetails() {
        // Reads every vehicle row into one object. Each pass of the loop calls the same setters
        // again. With two rows, for example, the returned object holds the values of the second
        // row the cursor visits, and the first row's values are overwritten.
        SQLiteDatabase db = this.getReadableDatabase();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_VEHICLE_DETAILS;

        //Create vehicle object to return
        CustomerVehicle vehiclejobecttoreturn = new CustomerVehicle();

        Cursor cursor = null;

        try {
            // The query has no WHERE because the table has no chassis column. An empty table
            // leaves the object exactly as new CustomerVehicle() built it.
            cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {

                    //Vehicle Details
                    vehiclejobecttoreturn.setCUSTGSTNO(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_CUST_GST_NO)));
                    // The address, RSA details and shield details columns are not read back in
                    // this loop. insertVehicleDetails only ever writes empty strings into those
                    // three columns.
                    vehiclejobecttoreturn.setGender(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_CUST_GENDER)));
                    vehiclejobecttoreturn.setIsSuccessful(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_IS_SUCCESSFUL)));
                    vehiclejobecttoreturn.setKeyAccCode(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_KEY_ACC_CODE)));
                    vehiclejobecttoreturn.setKeyAccName(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_KEY_ACC_NAME)));
                    vehiclejobecttoreturn.setKeyAccSegment(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_KEY_ACC_SEGMENT)));
                    vehiclejobecttoreturn.setKeyDiscAccessories(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_KEY_DISC_ACCESSORY)));
                    vehiclejobecttoreturn.setKeyDiscLabour(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_DISC_LABOUR)));
                    vehiclejobecttoreturn.setKeyDiscMaximileParts(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_KEY_DISC_MAX_MILE_PART)));
                    vehiclejobecttoreturn.setKeyDiscOil(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_KEY_DISC_OIL)));
                    vehiclejobecttoreturn.setKeyDiscPart(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_KEY_DISC_PART)));
                    vehiclejobecttoreturn.setKeyMappedDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_KEY_MAPPED_DATE)));
                    vehiclejobecttoreturn.setLCDiscAccessories(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LCD_ACCESSORY)));
                    vehiclejobecttoreturn.setLCDiscLabour(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LCD_ISC_LABOUR)));
                    vehiclejobecttoreturn.setLCDiscMaximileParts(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LCD_ISC_MAXIMILE_PART)));
                    vehiclejobecttoreturn.setLCDiscOil(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LCD_ISC_OIL)));
                    vehiclejobecttoreturn.setLCDiscPart(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LCD_ISC_PART)));
                    vehiclejobecttoreturn.setLeasingClientCd(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LEASING_CLIENT_CD)));
                    vehiclejobecttoreturn.setLeasingClientName(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LEASING_CLIENT_NAME)));
                    vehiclejobecttoreturn.setSDRDueDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_SDR_DUE_DATE)));
                    vehiclejobecttoreturn.setSDRServiceType(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_SRD_SERVICE_TYPE)));
                    vehiclejobecttoreturn.setTotlDamgdInd(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_TOTAL_DAMAGE_IND)));
                    vehiclejobecttoreturn.setAnvrsryDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_ANNIVERSARY_DATE)));
                    vehiclejobecttoreturn.setBirthDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_BIRTHDAY_DATE)));
                    vehiclejobecttoreturn.setColorName(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_COLOR_NAME)));
                    vehiclejobecttoreturn.setColour(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_COLOR)));
                    vehiclejobecttoreturn.setComnctnInd(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_CONTCT_IND)));
                    vehiclejobecttoreturn.setContctEmail(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_CONTCT_EMAIL)));
                    vehiclejobecttoreturn.setCtcVehclFlg(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_CTC_VEHICLE_FLAG)));
                    vehiclejobecttoreturn.setCustmrId(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_CUSTOMER_ID)));
                    vehiclejobecttoreturn.setDealerCode(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_DEALER_CODE)));
                    vehiclejobecttoreturn.setDlvryNoteDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_DELIVERY_NOTE_DATE)));
                    vehiclejobecttoreturn.setDlvryNoteID(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_DELIVERY_NOTE_ID)));
                    vehiclejobecttoreturn.setDriveDetails(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_DRIVE_DETAILS)));
                    vehiclejobecttoreturn.setDrvngLicnseNo(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_DRIVING_LICNS_NO)));
                    vehiclejobecttoreturn.setEmpDesig(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_EMP_DESIGN)));
                    vehiclejobecttoreturn.setEmpDlrName(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_EMP_DLR_NAME)));
                    vehiclejobecttoreturn.setEmpMobNumber(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_EMP_MOBILE_NO)));
                    vehiclejobecttoreturn.setEmpName(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_EMP_NAME)));
                    vehiclejobecttoreturn.setEnginenumber(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_ENGINE_NO)));
                    vehiclejobecttoreturn.setExtndWarntyExpryDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_EXTEND_WARNTY_EXPIRY_DATE)));
                    vehiclejobecttoreturn.setExtndWarntyExpryKm(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_EXTEND_WARNTY_EXP_KM)));
                    vehiclejobecttoreturn.setFacebookId(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FACEBOOK_ID)));
                    vehiclejobecttoreturn.setFamilyCd(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FAMILY_CD)));
                    vehiclejobecttoreturn.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FIRST_NAME)));
                    vehiclejobecttoreturn.setFmcSchem1(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA1)));
                    vehiclejobecttoreturn.setFmcSchem1ExpryDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA1_EXPIRY_DATE)));
                    vehiclejobecttoreturn.setFmcSchem1Km(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA1_KM)));
                    vehiclejobecttoreturn.setFmcSchem1StartDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA1_START_DATE)));
                    vehiclejobecttoreturn.setFmcSchem2(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA2)));
                    vehiclejobecttoreturn.setFmcSchem2ExpryDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA2_EXPIRY_DATE)));
                    vehiclejobecttoreturn.setFmcSchem2Km(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA2_KM)));
                    vehiclejobecttoreturn.setFmcSchem2StartDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA2_START_DATE)));
                    vehiclejobecttoreturn.setFmcSchem3(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA3)));
                    vehiclejobecttoreturn.setFmcSchem3ExpryDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA3_EXPIRY_DATE)));
                    vehiclejobecttoreturn.setFmcSchem3Km(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA3_KM)));
                    vehiclejobecttoreturn.setFmcSchem3StartDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_FMC_SCHEMA3_START_DATE)));
                    vehiclejobecttoreturn.setInsrncRenwlDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_INSRNC_RENWL_DATE)));
                    vehiclejobecttoreturn.setInsuranceexpirydt(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_INSRNC_EXPIRY_DATE)));
                    vehiclejobecttoreturn.setInsuranceissuedt(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_INSRNC_ISSUE_DATE)));
                    vehiclejobecttoreturn.setKitNum(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_KIT_NO)));
                    vehiclejobecttoreturn.setKeyNo(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_KEY_NO)));
                    vehiclejobecttoreturn.setLastFreeServcType(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LAST_FREE_SERVC_TYPE)));
                    vehiclejobecttoreturn.setLastName(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LAST_NAME)));
                    vehiclejobecttoreturn.setLastRMName(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LAST_RM_NAME)));
                    vehiclejobecttoreturn.setLastRMNumber(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LAST_RM_NUMBER)));
                    vehiclejobecttoreturn.setLicenseIssueDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LICENCE_ISSUE_DATE)));
                    vehiclejobecttoreturn.setLicenseRenewalDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LICENCE_RENWL_DATE)));
                    vehiclejobecttoreturn.setLicnsExpryDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LICENCE_EXPIRE_DATE)));
                    vehiclejobecttoreturn.setLocnCd(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LOCATION_CD)));
                    vehiclejobecttoreturn.setMartlInd(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MARTL_IND)));
                    vehiclejobecttoreturn.setMfgInvoiceDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_INVOICE_DATE)));
                    vehiclejobecttoreturn.setMfgSchem1(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_SCHEMA1)));
                    vehiclejobecttoreturn.setMfgSchem1ExpryDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_SCHEMA1_EXPIRY_DATE)));
                    vehiclejobecttoreturn.setMfgSchem1Km(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_SCHEMA1_KM)));
                    vehiclejobecttoreturn.setMfgSchem1StartDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_SCHEMA1_START_DATE)));
                    vehiclejobecttoreturn.setMfgSchem2(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_SCHEMA2)));
                    vehiclejobecttoreturn.setMfgSchem2ExpryDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_SCHEMA2_EXPIRY_DATE)));
                    vehiclejobecttoreturn.setMfgSchem2Km(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_SCHEMA2_KM)));
                    vehiclejobecttoreturn.setMfgSchem2StartDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_SCHEMA2_START_DATE)));
                    vehiclejobecttoreturn.setMfgSchem3(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_SCHEMA3)));
                    vehiclejobecttoreturn.setMfgSchem3ExpryDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_SCHEMA3_EXPIRY_DATE)));
                    vehiclejobecttoreturn.setMfgSchem3Km(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_SCHEMA3_KM)));
                    vehiclejobecttoreturn.setMfgSchem3StartDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MFG_SCHEMA3_START_DATE)));
                    vehiclejobecttoreturn.setMgcid(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MG_CID)));
                    vehiclejobecttoreturn.setMiddleName(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MIDDLE_NAME)));
                    vehiclejobecttoreturn.setModel(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MODEL)));
                    vehiclejobecttoreturn.setModelCode(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MODEL_CODE)));
                    vehiclejobecttoreturn.setModelGrup(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MODEL_GROUP)));
                    vehiclejobecttoreturn.setMotherTonge(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MOTHER_TONGUE)));
                    vehiclejobecttoreturn.setOcptn(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_OCPTN)));
                    vehiclejobecttoreturn.setOemModl(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_OEM_MODEL)));
                    vehiclejobecttoreturn.setOrgnlWarntyExpryDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_ORG_WARNTY_EXP_DATE)));
                    vehiclejobecttoreturn.setOrgnlWarntyExpryKm(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_ORG_WARNTY_EXP_KM)));
                    vehiclejobecttoreturn.setOrgnlWarntyStartDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_ORG_WARNTY_START_DATE)));
                    vehiclejobecttoreturn.setPanOrTan(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_PANOR_TAN)));
                    vehiclejobecttoreturn.setParentGp(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_PARNT_GROUP)));
                    vehiclejobecttoreturn.setPucRenwlDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_PUC_RENWL_DATE)));
                    vehiclejobecttoreturn.setPucexpirydt(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_PUC_EXPIRE_DATE)));
                    vehiclejobecttoreturn.setPucissuedt(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_PUC_ISSUE_DATE)));
                    vehiclejobecttoreturn.setPurchasedt(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_PUR_CHASE_DATE)));
                    vehiclejobecttoreturn.setRegNo(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_REG_NO)));
                    vehiclejobecttoreturn.setSeatingCapacity(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_SEATING_CAPACITY)));
                    vehiclejobecttoreturn.setServActionInd(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_SERVICE_ACTION_IND)));
                    vehiclejobecttoreturn.setTheftVehInd(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_THEFT_VEH_IND)));
                    vehiclejobecttoreturn.setTwitterId(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_TWITTER_ID)));
                    vehiclejobecttoreturn.setUserType(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_USER_TYPE)));
                    vehiclejobecttoreturn.setVariant(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_VARIENT)));
                    vehiclejobecttoreturn.setVdnDate(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_VDN_DATE)));
                    vehiclejobecttoreturn.setVin(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_VIN)));
                    vehiclejobecttoreturn.setVotrId(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_VOTR_ID)));
                    vehiclejobecttoreturn.setOwnerMobileNo(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_OWNER_MOBILE_NO)));
                    vehiclejobecttoreturn.setRsaEligible(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_RSA_ELIGIBLE)));
                    vehiclejobecttoreturn.setShieldEligible(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_SHIELD_ELIGIBLE)));
                    vehiclejobecttoreturn.setSoldBy(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_SOLD_BY)));
                    vehiclejobecttoreturn.setTaxiNonTaxiInd(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_TAXI_NON_TAXI_IND)));
                    vehiclejobecttoreturn.setVehicleOwnerName(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_VEHICLE_OWNER_NAME)));
                    vehiclejobecttoreturn.setVehicleUserName(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_VEHICLE_USER_NAME)));
                    vehiclejobecttoreturn.setUserMobileNo(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_USER_MOBILE_NO)));
                    vehiclejobecttoreturn.setPrivilegeCustomer(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_PREVILIGE_CUSTOMER)));
                    vehiclejobecttoreturn.setLoyaltyCardNumber(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_LOYALITY_CARD_NO)));
                    vehiclejobecttoreturn.setWarrBlockInd(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_WARR_BLOCK_IND)));
                    vehiclejobecttoreturn.setMobVerified(cursor.getString(cursor.getColumnIndexOrThrow(VEHICLE_DETAILS_MOBILE_VERIFIED)));
                }

                while (cursor.moveToNext());
            }

        }
        finally {
            // Closes the cursor even if a getColumnIndexOrThrow call throws part way through. In
            // that case the half-filled object is never returned, because the exception passes to
            // the caller.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Return vehicle object
        return vehiclejobecttoreturn;
    }

    /**
     * Runs a full select through countRows. A result of 0 means getVehicleDetails would return an
     * object with no field set. A result above 1 means its values come from whichever row the
     * cursor visits last.
     */
    public int countVehicleDetails() {
        String queryToExecute = "SELECT  * FROM " + TABLE_VEHICLE_DETAILS;
        return countRows(queryToExecute, null);
    }

    /**
     * Update campaign columns in mGetRoDetails table for specified chassis no
     */
    public int updateCampaignDetails(String chassisNo, String mCampaignDesc,
                                     String mCampaignDiscPrcntPart, String mCampaignDiscPrcntLabour,
                                     String mCampaignDiscPrcntOil, String mCampaignDiscPrcntAccessrs,
                                     String mCampaignDiscPrcntMaxcr, String mCampaignDiscPrcntLabrMaxcr) {
        // Overwrites all seven campaign columns on every row with the chassis. Each value is
        // stored as given, so passing null for one of them clears that column to NULL instead of
        // keeping the old value. The method returns 0 and inserts nothing when the chassis is
        // unknown.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(RO_CAMPAIGN_DESC, mCampaignDesc);
        values.put(RO_CAMPAIGN_DISC_PRCNT_PART, mCampaignDiscPrcntPart);
        values.put(RO_CAMPAIGN_DISC_PRCNT_LABOUR, mCampaignDiscPrcntLabour);
        values.put(RO_CAMPAIGN_DISC_PRCNT_OIL, mCampaignDiscPrcntOil);
        values.put(RO_CAMPAIGN_DISC_PRCNT_ACCESSRS, mCampaignDiscPrcntAccessrs);
        values.put(RO_CAMPAIGN_DISC_PRCNT_MAXCR, mCampaignDiscPrcntMaxcr);
        values.put(RO_CAMPAIGN_DISC_PRCNT_LABR_MAXCR, mCampaignDiscPrcntLabrMaxcr);

        return db.update(TABLE_GET_RO_DETAILS, values, RO_CHASSIS_NO + "= ?",
                new String[]{chassisNo});
    }

    /*****************************
     * Methods for handling table vehicleDetails
     ******************************/

    /**
     * Inserts one row to vehicle detail table.
     * Returns row id of inserted data.
     */
    public long insertVehicleDetails(CustomerVehicle vehicle1) {
        // Always inserts a new row. There is no check for an existing one and no key to replace,
        // so to keep a single record the table must be cleared first with deleteAllVehicleDetails
        // or resetAll.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(VEHICLE_DETAILS_CUST_GST_NO, vehicle1.getCUSTGSTNO() );
        // The address, RSA details and shield details columns are written as empty strings, not
        // taken from vehicle1. These columns therefore never hold data from the object.
        values.put(VEHICLE_DETAILS_CUST_ADDRESS_DETAILS, "" );
        values.put(VEHICLE_DETAILS_CUST_GENDER, vehicle1.getGender() );
        values.put(VEHICLE_DETAILS_IS_SUCCESSFUL, vehicle1.getIsSuccessful() );
        values.put(VEHICLE_DETAILS_KEY_ACC_CODE, vehicle1.getKeyAccCode() );
        values.put(VEHICLE_DETAILS_KEY_ACC_NAME, vehicle1.getKeyAccName() );
        values.put(VEHICLE_DETAILS_KEY_ACC_SEGMENT, vehicle1.getKeyAccSegment() );
        values.put(VEHICLE_DETAILS_KEY_DISC_ACCESSORY, vehicle1.getKeyDiscAccessories() );
        values.put(VEHICLE_DETAILS_DISC_LABOUR, vehicle1.getKeyDiscLabour() );
        values.put(VEHICLE_DETAILS_KEY_DISC_MAX_MILE_PART, vehicle1.getKeyDiscMaximileParts() );
        values.put(VEHICLE_DETAILS_KEY_DISC_OIL, vehicle1.getKeyDiscOil() );
        values.put(VEHICLE_DETAILS_KEY_DISC_PART, vehicle1.getKeyDiscPart() );
        values.put(VEHICLE_DETAILS_KEY_MAPPED_DATE, vehicle1.getKeyMappedDate() );
        values.put(VEHICLE_DETAILS_LCD_ACCESSORY, vehicle1.getLCDiscAccessories() );
        values.put(VEHICLE_DETAILS_LCD_ISC_LABOUR, vehicle1.getLCDiscLabour() );
        values.put(VEHICLE_DETAILS_LCD_ISC_MAXIMILE_PART, vehicle1.getLCDiscMaximileParts() );
        values.put(VEHICLE_DETAILS_LCD_ISC_OIL, vehicle1.getLCDiscOil() );
        values.put(VEHICLE_DETAILS_LCD_ISC_PART, vehicle1.getLCDiscPart() );
        values.put(VEHICLE_DETAILS_LEASING_CLIENT_CD, vehicle1.getLeasingClientCd() );
        values.put(VEHICLE_DETAILS_LEASING_CLIENT_NAME, vehicle1.getLeasingClientName() );
        values.put(VEHICLE_DETAILS_RSA_DETAILS, "" );
        values.put(VEHICLE_DETAILS_SDR_DUE_DATE, vehicle1.getSDRDueDate() );
        values.put(VEHICLE_DETAILS_SRD_SERVICE_TYPE, vehicle1.getSDRServiceType() );
        values.put(VEHICLE_DETAILS_SHIELD_DETAILS, "" );
        values.put(VEHICLE_DETAILS_TOTAL_DAMAGE_IND, vehicle1.getTotlDamgdInd());
        values.put(VEHICLE_DETAILS_ANNIVERSARY_DATE, vehicle1.getAnvrsryDate() );
        values.put(VEHICLE_DETAILS_BIRTHDAY_DATE, vehicle1.getBirthDate() );
        values.put(VEHICLE_DETAILS_COLOR_NAME, vehicle1.getColorName() );
        values.put(VEHICLE_DETAILS_COLOR, vehicle1.getColour() );
        values.put(VEHICLE_DETAILS_CONTCT_IND, vehicle1.getComnctnInd() );
        values.put(VEHICLE_DETAILS_CONTCT_EMAIL, vehicle1.getContctEmail() );
        values.put(VEHICLE_DETAILS_CTC_VEHICLE_FLAG, vehicle1.getCtcVehclFlg() );
        values.put(VEHICLE_DETAILS_CUSTOMER_ID, vehicle1.getCustmrId() );
        values.put(VEHICLE_DETAILS_DEALER_CODE, vehicle1.getDealerCode() );
        values.put(VEHICLE_DETAILS_DELIVERY_NOTE_DATE, vehicle1.getDlvryNoteDate() );
        values.put(VEHICLE_DETAILS_DELIVERY_NOTE_ID, vehicle1.getDlvryNoteID() );
        values.put(VEHICLE_DETAILS_DRIVE_DETAILS, vehicle1.getDriveDetails() );
        values.put(VEHICLE_DETAILS_DRIVING_LICNS_NO, vehicle1.getDrvngLicnseNo() );
        values.put(VEHICLE_DETAILS_EMP_DESIGN, vehicle1.getEmpDesig() );
        values.put(VEHICLE_DETAILS_EMP_DLR_NAME, vehicle1.getEmpDlrName() );
        values.put(VEHICLE_DETAILS_EMP_MOBILE_NO, vehicle1.getEmpMobNumber() );
        values.put(VEHICLE_DETAILS_EMP_NAME, vehicle1.getEmpName() );
        values.put(VEHICLE_DETAILS_ENGINE_NO, vehicle1.getEnginenumber() );
        values.put(VEHICLE_DETAILS_EXTEND_WARNTY_EXPIRY_DATE, vehicle1.getExtndWarntyExpryDate() );
        values.put(VEHICLE_DETAILS_EXTEND_WARNTY_EXP_KM, vehicle1.getExtndWarntyExpryKm() );
        values.put(VEHICLE_DETAILS_FACEBOOK_ID, vehicle1.getFacebookId() );
        values.put(VEHICLE_DETAILS_FAMILY_CD, vehicle1.getFamilyCd() );
        values.put(VEHICLE_DETAILS_FIRST_NAME, vehicle1.getFirstName() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA1, vehicle1.getFmcSchem1() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA1_EXPIRY_DATE, vehicle1.getFmcSchem1ExpryDate() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA1_KM, vehicle1.getFmcSchem1Km() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA1_START_DATE, vehicle1.getFmcSchem1StartDate() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA2, vehicle1.getFmcSchem2() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA2_EXPIRY_DATE, vehicle1.getFmcSchem2ExpryDate() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA2_KM, vehicle1.getFmcSchem2Km() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA2_START_DATE, vehicle1.getFmcSchem2StartDate() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA3, vehicle1.getFmcSchem3() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA3_EXPIRY_DATE, vehicle1.getFmcSchem3ExpryDate() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA3_KM, vehicle1.getFmcSchem3Km() );
        values.put(VEHICLE_DETAILS_FMC_SCHEMA3_START_DATE, vehicle1.getFmcSchem3StartDate() );
        values.put(VEHICLE_DETAILS_INSRNC_RENWL_DATE, vehicle1.getInsrncRenwlDate() );
        values.put(VEHICLE_DETAILS_INSRNC_EXPIRY_DATE, vehicle1.getInsuranceexpirydt() );
        values.put(VEHICLE_DETAILS_INSRNC_ISSUE_DATE, vehicle1.getInsuranceissuedt() );
        values.put(VEHICLE_DETAILS_KEY_NO, vehicle1.getKeyNo() );
        values.put(VEHICLE_DETAILS_KIT_NO, vehicle1.getKitNum() );
        values.put(VEHICLE_DETAILS_LAST_FREE_SERVC_TYPE, vehicle1.getLastFreeServcType() );
        values.put(VEHICLE_DETAILS_LAST_NAME, vehicle1.getLastName() );
        values.put(VEHICLE_DETAILS_LAST_RM_NAME, vehicle1.getLastRMName() );
        values.put(VEHICLE_DETAILS_LAST_RM_NUMBER, vehicle1.getLastRMNumber() );
        values.put(VEHICLE_DETAILS_LICENCE_ISSUE_DATE, vehicle1.getLicenseIssueDate() );
        values.put(VEHICLE_DETAILS_LICENCE_RENWL_DATE, vehicle1.getLicenseRenewalDate() );
        values.put(VEHICLE_DETAILS_LICENCE_EXPIRE_DATE, vehicle1.getLicnsExpryDate() );
        values.put(VEHICLE_DETAILS_LOCATION_CD, vehicle1.getLocnCd() );
        values.put(VEHICLE_DETAILS_MARTL_IND, vehicle1.getMartlInd() );
        values.put(VEHICLE_DETAILS_MFG_INVOICE_DATE, vehicle1.getMfgInvoiceDate() );
        values.put(VEHICLE_DETAILS_MFG_SCHEMA1, vehicle1.getMfgSchem1() );
        values.put(VEHICLE_DETAILS_MFG_SCHEMA1_EXPIRY_DATE, vehicle1.getMfgSchem1ExpryDate() );
        values.put(VEHICLE_DETAILS_MFG_SCHEMA1_KM, vehicle1.getMfgSchem1Km() );
        values.put(VEHICLE_DETAILS_SCHEMA1_START_DATE, vehicle1.getMfgSchem1StartDate() );
        values.put(VEHICLE_DETAILS_MFG_SCHEMA2, vehicle1.getMfgSchem2() );
        values.put(VEHICLE_DETAILS_MFG_SCHEMA2_EXPIRY_DATE, vehicle1.getMfgSchem2ExpryDate() );
        values.put(VEHICLE_DETAILS_MFG_SCHEMA2_KM, vehicle1.getMfgSchem2Km() );
        values.put(VEHICLE_DETAILS_MFG_SCHEMA2_START_DATE, vehicle1.getMfgSchem2StartDate() );
        values.put(VEHICLE_DETAILS_MFG_SCHEMA3, vehicle1.getMfgSchem3() );
        values.put(VEHICLE_DETAILS_MFG_SCHEMA3_EXPIRY_DATE, vehicle1.getMfgSchem3ExpryDate() );
        values.put(VEHICLE_DETAILS_MFG_SCHEMA3_KM, vehicle1.getMfgSchem3Km() );
        values.put(VEHICLE_DETAILS_MFG_SCHEMA3_START_DATE, vehicle1.getMfgSchem3StartDate() );
        values.put(VEHICLE_DETAILS_MG_CID, vehicle1.getMgcid() );
        values.put(VEHICLE_DETAILS_MIDDLE_NAME, vehicle1.getMiddleName() );
        values.put(VEHICLE_DETAILS_MODEL, vehicle1.getModel() );
        values.put(VEHICLE_DETAILS_MODEL_CODE, vehicle1.getModelCode() );
        values.put(VEHICLE_DETAILS_MODEL_GROUP, vehicle1.getModelGrup() );
        values.put(VEHICLE_DETAILS_MOTHER_TONGUE, vehicle1.getMotherTonge() );
        values.put(VEHICLE_DETAILS_OCPTN, vehicle1.getOcptn() );
        values.put(VEHICLE_DETAILS_OEM_MODEL, vehicle1.getOemModl() );
        values.put(VEHICLE_DETAILS_ORG_WARNTY_EXP_DATE, vehicle1.getOrgnlWarntyExpryDate() );
        values.put(VEHICLE_DETAILS_ORG_WARNTY_EXP_KM, vehicle1.getOrgnlWarntyExpryKm() );
        values.put(VEHICLE_DETAILS_ORG_WARNTY_START_DATE, vehicle1.getOrgnlWarntyStartDate() );
        values.put(VEHICLE_DETAILS_PANOR_TAN, vehicle1.getPanOrTan() );
        values.put(VEHICLE_DETAILS_PARNT_GROUP, vehicle1.getParentGp() );
        values.put(VEHICLE_DETAILS_PUC_RENWL_DATE, vehicle1.getPucRenwlDate() );
        values.put(VEHICLE_DETAILS_PUC_EXPIRE_DATE, vehicle1.getPucexpirydt() );
        values.put(VEHICLE_DETAILS_PUC_ISSUE_DATE, vehicle1.getPucissuedt() );
        values.put(VEHICLE_DETAILS_PUR_CHASE_DATE, vehicle1.getPurchasedt() );
        values.put(VEHICLE_DETAILS_REG_NO, vehicle1.getRegNo() );
        values.put(VEHICLE_DETAILS_SEATING_CAPACITY, vehicle1.getSeatingCapacity() );
        values.put(VEHICLE_DETAILS_SERVICE_ACTION_IND, vehicle1.getServActionInd() );
        values.put(VEHICLE_DETAILS_THEFT_VEH_IND, vehicle1.getTheftVehInd() );
        values.put(VEHICLE_DETAILS_TWITTER_ID, vehicle1.getTwitterId() );
        values.put(VEHICLE_DETAILS_USER_TYPE, vehicle1.getUserType() );
        values.put(VEHICLE_DETAILS_VARIENT, vehicle1.getVariant() );
        values.put(VEHICLE_DETAILS_VDN_DATE, vehicle1.getVdnDate() );
        values.put(VEHICLE_DETAILS_VIN, vehicle1.getVin() );
        values.put(VEHICLE_DETAILS_VOTR_ID, vehicle1.getVotrId() );

        values.put(VEHICLE_DETAILS_OWNER_MOBILE_NO, vehicle1.getOwnerMobileNo() );
        values.put(VEHICLE_DETAILS_RSA_ELIGIBLE, vehicle1.getRsaEligible() );
        values.put(VEHICLE_DETAILS_SHIELD_ELIGIBLE, vehicle1.getShieldEligible() );
        values.put(VEHICLE_DETAILS_SOLD_BY, vehicle1.getSoldBy() );
        values.put(VEHICLE_DETAILS_TAXI_NON_TAXI_IND, vehicle1.getTaxiNonTaxiInd() );
        values.put(VEHICLE_DETAILS_VEHICLE_OWNER_NAME, vehicle1.getVehicleOwnerName() );
        values.put(VEHICLE_DETAILS_VEHICLE_USER_NAME, vehicle1.getVehicleUserName() );
        values.put(VEHICLE_DETAILS_USER_MOBILE_NO, vehicle1.getUserMobileNo() );

        values.put(VEHICLE_DETAILS_PREVILIGE_CUSTOMER, vehicle1.getPrivilegeCustomer() );
        values.put(VEHICLE_DETAILS_LOYALITY_CARD_NO, vehicle1.getLoyaltyCardNumber() );
        values.put(VEHICLE_DETAILS_WARR_BLOCK_IND, vehicle1.getWarrBlockInd() );
        values.put(VEHICLE_DETAILS_MOBILE_VERIFIED, vehicle1.getMobVerified() );


        // Returns the new _Id, or -1 when SQLite rejects the row. insert() reports failure through
        // that value instead of throwing.
        long id = db.insert(TABLE_VEHICLE_DETAILS, null, values);

        return id;
    }

    /*************************************
     * Methods for handling table Verbatim
     ************************************/

    /**
     * Updates menu code, menu code category and menu code description of specified verbatim row id and chassis no.
     * Returns integer stating number of rows affected.
     */
    public int updateVerbatimMenuCode(int verbatimRowId,String chessisNo,String menuCode,String totalLaborAmountAfterDiscount, String menuCodeCategory, String menuCodeDescription){
        // Changes the three menu fields of one verbatim. The row must match both chassis and _id,
        // so a row id that belongs to another chassis updates nothing and the method returns 0.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(VERBATIM_MENU_CODE, menuCode);
        values.put(VERBATIM_MENU_CODE_CATEGORY,menuCodeCategory);
        values.put(VERBATIM_MENU_CODE_DESCRIPTION,menuCodeDescription);

        return db.update(TABLE_VERBATIM,
                values,
                VERBATIM_CHESSIS_NO + "= ?" + " AND " + VERBATIM_ROW_ID + " = ? ",
                new String[]{chessisNo,String.valueOf(verbatimRowId)});

    }

    //updates total laboramount value
    public int updateVerbatimLabourTotals(int verbatimRowId,String chessisNo, float totalLaborAmount, String totalLaborAmountAfterDiscount,
                                          float totalLabourCalculatedAmount, float totalLabourCalculatedAmountWithoutDiscount) {
        // Stores totals that the caller has already worked out. Nothing here sums labour rows, so
        // the stored labour totals change only when this method is called with new values.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The float totals go into FLOAT columns after widening to double. 1250.5f is stored
        // exactly as 1250.5, while 0.1f is stored as 0.10000000149011612. The after-discount
        // amount goes into a TEXT column as the string given.
        values.put(VERBATIM_TOTAL_LABOUR_AMOUNT, totalLaborAmount);
        values.put(VERBATIM_TOTAL_LABOUR_AMOUNT_AFTER, totalLaborAmountAfterDiscount);
        values.put(VERBATIM_TOTAL_LABOUR_CALCULATED_AMOUNT, totalLabourCalculatedAmount);
        values.put(VERBATIM_TOTAL_LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT, totalLabourCalculatedAmountWithoutDiscount);

        return db.update(TABLE_VERBATIM,
                values,
                VERBATIM_CHESSIS_NO + "= ?" + " AND " + VERBATIM_ROW_ID + " = ? ",
                new String[]{chessisNo,String.valueOf(verbatimRowId)});

    }

    //updates total partamount value
    public int updateVerbatimPartTotals(int verbatimRowId,String chessisNo, int totalPartAmount, String totalPartAmountAfterDiscount,
                                        int parCalculatedAmount, int parCalculatedAmountWithoutDiscount){
        // Uses the same matching rule as the labour totals: chassis and _id must both match. The
        // totals arrive as ints, so any fraction was already dropped before the call. A part total
        // computed as 1999.99 and cast to int is stored as 1999.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(VERBATIM_TOTAL_PART_AMOUNT, totalPartAmount);
        values.put(VERBATIM_TOTAL_PART_AMOUNT_AFTER, totalPartAmountAfterDiscount);
        values.put(VERBATIM_TOTAL_PART_CALCULATED_AMOUNT, parCalculatedAmount);
        values.put(VERBATIM_TOTAL_PART_CALCULATED_AMOUNT_WITHOUT_DISCOUNT, parCalculatedAmountWithoutDiscount);

        return db.update(TABLE_VERBATIM,
                values,
                VERBATIM_CHESSIS_NO + "= ?" + " AND " + VERBATIM_ROW_ID + " = ?",
                new String[]{chessisNo,String.valueOf(verbatimRowId)});

    }

    /**
     * Inserts one row to verbatim table.
     * Returns row id of inserted data.
     */
    public long insertVerbatim(String chessisNo, VehicleInfo verbatim)
    {
        // Copies each VehicleInfo getter into the verbatim column named on its line. That pairing
        // is set only by these lines and by the same list in updateVerbatim. getVerbatims reads
        // the columns back through its own setters, so all three lists need checking when a column
        // is added.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The chassis comes from the chessisNo argument here, not from the object. updateVerbatim
        // takes it from verbatim.getChassisNo() instead.
        values.put(VERBATIM_CHESSIS_NO, chessisNo);
        values.put(VERBATIM_DESCRIPTION, verbatim.getAxleName());
        values.put(VERBATIM_CODE, verbatim.getFamilyCode());
        values.put(VERBATIM_CODE_DESC, verbatim.getTypeCode());
        values.put(VERBATIM_CODE_POS, verbatim.getFuelCode());
        values.put(VERBATIM_GROUP, verbatim.getSeriesCode());
        values.put(VERBATIM_GROUP_DESC, verbatim.getRowTotal());
        values.put(VERBATIM_GROUP_POS, verbatim.getMonthCount());
        values.put(VERBATIM_ACTION_TAKEN, verbatim.getBrandCode());
        values.put(VERBATIM_SERVICE_ACTION_COMPLAIN_NO, verbatim.getModelName());
        values.put(VERBATIM_REMARK, verbatim.getBodyName());
        values.put(VERBATIM_OBSERVATION, verbatim.getColorName());
        values.put(VERBATIM_SOURCE, verbatim.getColorCode());
        values.put(VERBATIM_SOURCE_POS, verbatim.getWheelBase());
        values.put(VERBATIM_SOURCE_TYPE, verbatim.getTrimName());
        values.put(VERBATIM_STATUS, verbatim.getVariantName());
        values.put(VERBATIM_STATUS_POS, verbatim.getYearCount());
        values.put(VERBATIM_STATUS_TYPE, verbatim.getSerialNo());
        values.put(VERBATIM_PURPLE_CLUB_TYPE, verbatim.getPlateNo());
        values.put(VERBATIM_ADD_FROM, verbatim.getSeatTotal());
        values.put(VERBATIM_MENU_CODE, verbatim.getGearName());
        values.put(VERBATIM_TOTAL_PART_AMOUNT, verbatim.getTypeName());
        values.put(VERBATIM_TOTAL_LABOUR_AMOUNT, verbatim.getPower());
        values.put(VERBATIM_TOTAL_PART_AMOUNT_AFTER, verbatim.getMinSeats());
        values.put(VERBATIM_TOTAL_LABOUR_AMOUNT_AFTER, verbatim.getTorque());
        values.put(VERBATIM_ADD_FROM_C_OR_E, verbatim.getDoorTotal());
        values.put(VERBATIM_MENU_CODE_CATEGORY,verbatim.getBrandName());
        values.put(VERBATIM_MENU_CODE_DESCRIPTION,verbatim.getFamilyName());
        values.put(VERBATIM_INS_UPDATE_IND,verbatim.getEngineName());
        values.put(VERBATIM_ADD_REMARK, verbatim.getBodyCode());
        values.put(VERBATIM_PRE_ROAD_TEST, verbatim.getRemarkText());
        values.put(VERBATIM_PROBING_CATEGORY, verbatim.getRemarkCode());
        values.put(VERBATIM_PROBING_ID, verbatim.getRemarkNote());

        // Returns the new _id, or -1 on failure. The new id is also passed to ErrorLogger.log with
        // a fixed prefix. Labour and part rows carry this id in mVerbatimRowId to point at this
        // verbatim.
        long id = db.insert(TABLE_VERBATIM, null, values);
        ErrorLogger.log("oiputrwe DatabseId- " + id);
        return id;
    }

    /**
     * Updates the verbatim row with the row id of specified verbatim.
     * Returns integer stating number of rows affected.
     */
    public int updateVerbatim(VehicleInfo verbatim)
    {
        // Finds the row only by _id from verbatim.getRowId(). Every column listed is then
        // overwritten, the chassis included, so fields left unset on the object replace stored
        // values. The result is 1 when the id exists and 0 otherwise, because _id is the primary
        // key.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(VERBATIM_CHESSIS_NO, verbatim.getChassisNo());
        values.put(VERBATIM_DESCRIPTION, verbatim.getAxleName());
        values.put(VERBATIM_CODE, verbatim.getFamilyCode());
        values.put(VERBATIM_CODE_DESC, verbatim.getTypeCode());
        values.put(VERBATIM_CODE_POS, verbatim.getFuelCode());
        values.put(VERBATIM_GROUP, verbatim.getSeriesCode());
        values.put(VERBATIM_GROUP_DESC, verbatim.getRowTotal());
        values.put(VERBATIM_GROUP_POS, verbatim.getMonthCount());
        values.put(VERBATIM_ACTION_TAKEN, verbatim.getBrandCode());
        values.put(VERBATIM_SERVICE_ACTION_COMPLAIN_NO, verbatim.getModelName());
        values.put(VERBATIM_REMARK, verbatim.getBodyName());
        values.put(VERBATIM_OBSERVATION, verbatim.getColorName());
        values.put(VERBATIM_SOURCE, verbatim.getColorCode());
        values.put(VERBATIM_SOURCE_POS, verbatim.getWheelBase());
        values.put(VERBATIM_SOURCE_TYPE, verbatim.getTrimName());
        values.put(VERBATIM_STATUS, verbatim.getVariantName());
        values.put(VERBATIM_STATUS_POS, verbatim.getYearCount());
        values.put(VERBATIM_STATUS_TYPE, verbatim.getSerialNo());
        values.put(VERBATIM_PURPLE_CLUB_TYPE, verbatim.getPlateNo());
        values.put(VERBATIM_ADD_FROM, verbatim.getSeatTotal());
        values.put(VERBATIM_MENU_CODE, verbatim.getGearName());
        values.put(VERBATIM_TOTAL_PART_AMOUNT, verbatim.getTypeName());
        values.put(VERBATIM_TOTAL_LABOUR_AMOUNT, verbatim.getPower());
        values.put(VERBATIM_TOTAL_PART_AMOUNT_AFTER, verbatim.getMinSeats());
        values.put(VERBATIM_TOTAL_LABOUR_AMOUNT_AFTER, verbatim.getTorque());
        values.put(VERBATIM_ADD_FROM_C_OR_E, verbatim.getDoorTotal());
        values.put(VERBATIM_MENU_CODE_CATEGORY,verbatim.getBrandName());
        values.put(VERBATIM_MENU_CODE_DESCRIPTION,verbatim.getFamilyName());
        values.put(VERBATIM_INS_UPDATE_IND,verbatim.getEngineName());
        values.put(VERBATIM_ADD_REMARK, verbatim.getBodyCode());
        values.put(VERBATIM_PRE_ROAD_TEST, verbatim.getRemarkText());
        values.put(VERBATIM_PROBING_CATEGORY, verbatim.getRemarkCode());
        values.put(VERBATIM_PROBING_ID, verbatim.getRemarkNote());

        return db.update(TABLE_VERBATIM,
                values,
                VERBATIM_ROW_ID + " = ?",
                new String[]{String.valueOf(verbatim.getRowId())});
    }

    /**
     * delete the specified Verbatim id
     */
    public void deleteVerbatimById(int verbatimRowId)
    {
        // Deletes the verbatim row only. Its labours and parts keep their mVerbatimRowId and stay
        // in their tables until deleteLabourByVerbatimRowId and deletePartsByVerbatimRowId run
        // with the same id.
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("DELETE FROM " + TABLE_VERBATIM
                + " WHERE " + VERBATIM_ROW_ID + " = " + verbatimRowId);

        db.close();
    }

    /**
     * Returns number of rows in verbatim table for specified chessis no with an empty verbatim code.
     */
    public int countVerbatimsWithoutCode(String chessisNo) {
        // Counts rows whose code is exactly the empty string. For one chassis with codes 'A1', ''
        // and NULL, the result is 1, because the NULL row fails the =''' test.
        String queryToExecute = "SELECT * FROM " + TABLE_VERBATIM
                + " WHERE " + VERBATIM_CHESSIS_NO + "= ? AND " + VERBATIM_CODE + " =''";
        return countRows(queryToExecute, new String[]{chessisNo});
    }

    /**
     * Returns number of rows in verbatim table for specified chessis no with an empty verbatim group.
     */
    public int countVerbatimsWithoutGroup(String chessisNo) {
        // Applies the same empty-string test to mVerbatimGroup. A verbatim stored with a NULL
        // group is not counted, so such a row does not show up in this check.
        String queryToExecute = "SELECT * FROM " + TABLE_VERBATIM
                + " WHERE " + VERBATIM_CHESSIS_NO + "= ? AND " + VERBATIM_GROUP + " =''";
        return countRows(queryToExecute, new String[]{chessisNo});
    }

    /**
     * Returns number of rows in verbatim table for specified chessis no and service action complain no.
     */
    public int countVerbatimsByServiceAction(String chessisNo, String serviceActionComplainNo) {
        // Both arguments are bound as strings and matched exactly. A null serviceActionComplainNo
        // cannot be bound, so rawQuery throws instead of counting rows whose complain number is
        // NULL.
        String queryToExecute = "SELECT  * FROM " + TABLE_VERBATIM
                + " WHERE " + VERBATIM_CHESSIS_NO + "= ? AND " + VERBATIM_SERVICE_ACTION_COMPLAIN_NO + "= ?";
        return countRows(queryToExecute, new String[]{chessisNo, serviceActionComplainNo});
    }

    /**
     * Returns number of rows in verbatim table for specified chessis no and description.
     */
    public int countVerbatimsByDescription(String chessisNo, String description) {
        // Compares the description with '=' under SQLite's default BINARY collation. 'Noise' and
        // 'noise' count as different descriptions, and trailing spaces also count.
        String queryToExecute = "SELECT  * FROM " + TABLE_VERBATIM
                + " WHERE " + VERBATIM_CHESSIS_NO + "= ? AND " + VERBATIM_DESCRIPTION + "= ?";
        return countRows(queryToExecute, new String[]{chessisNo, description});
    }

    /**
     * Returns a list containing already stored verbatim if there is any.
     */
    public ArrayList<VehicleInfo> getVerbatims(String chessisNo) {
        // A null or empty chassis returns this empty list without opening the database. Otherwise
        // the list holds one object per stored verbatim for the chassis.
        ArrayList<VehicleInfo> verbatimArraylisttoreturn = new ArrayList<>();

        if (chessisNo != null && chessisNo.isEmpty() == false) {
            // Select All Query
            String selectQuery = "SELECT  * FROM " + TABLE_VERBATIM + " WHERE " + VERBATIM_CHESSIS_NO + "= ?";

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = null;

            try {
                cursor = db.rawQuery(selectQuery, new String[]{chessisNo});

                if (cursor.moveToFirst()) {
                    do {
                        //Create values object and add details to it
                        VehicleInfo valuestoaddtolist = new VehicleInfo();
                        // Each column is read into the setter named on its line; for example, the
                        // _id key comes back through setVersionNo and the chassis through
                        // setFuelName. Code that uses the returned objects finds each stored field
                        // under that setter, not under the getter insertVerbatim took it from.
                        valuestoaddtolist.setVersionNo(cursor.getInt(cursor.getColumnIndexOrThrow(VERBATIM_ROW_ID)));
                        valuestoaddtolist.setFuelName(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_CHESSIS_NO)));
                        valuestoaddtolist.setAxleName(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_DESCRIPTION)));
                        valuestoaddtolist.setFamilyCode(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_CODE)));
                        valuestoaddtolist.setSeriesCode(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_GROUP)));
                        valuestoaddtolist.setBrandCode(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_ACTION_TAKEN)));
                        valuestoaddtolist.setSerialNo(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_SERVICE_ACTION_COMPLAIN_NO)));
                        valuestoaddtolist.setColorName(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_REMARK)));
                        valuestoaddtolist.setBodyName(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_OBSERVATION)));
                        valuestoaddtolist.setColorCode(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_SOURCE)));
                        // Columns declared INTEGER are read with getInt, and the labour totals
                        // with getFloat to match their FLOAT type. The text columns,
                        // after-discount totals included, stay strings.
                        valuestoaddtolist.setWheelBase(cursor.getInt(cursor.getColumnIndexOrThrow(VERBATIM_SOURCE_POS)));
                        valuestoaddtolist.setTrimName(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_SOURCE_TYPE)));
                        valuestoaddtolist.setVariantCode(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_STATUS)));
                        valuestoaddtolist.setSeatTotal(cursor.getInt(cursor.getColumnIndexOrThrow(VERBATIM_STATUS_POS)));
                        valuestoaddtolist.setModelCode(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_STATUS_TYPE)));
                        valuestoaddtolist.setPlateNo(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_PURPLE_CLUB_TYPE)));
                        valuestoaddtolist.setDoorTotal(cursor.getInt(cursor.getColumnIndexOrThrow(VERBATIM_ADD_FROM)));
                        valuestoaddtolist.setBrandName(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_MENU_CODE)));
                        valuestoaddtolist.setRowCount(cursor.getInt(cursor.getColumnIndexOrThrow(VERBATIM_TOTAL_PART_AMOUNT)));
                        valuestoaddtolist.setPower(cursor.getFloat(cursor.getColumnIndexOrThrow(VERBATIM_TOTAL_LABOUR_AMOUNT)));
                        valuestoaddtolist.setTypeName(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_TOTAL_PART_AMOUNT_AFTER)));
                        valuestoaddtolist.setGearName(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_TOTAL_LABOUR_AMOUNT_AFTER)));
                        valuestoaddtolist.setRowTotal(cursor.getInt(cursor.getColumnIndexOrThrow(VERBATIM_ADD_FROM_C_OR_E)));
                        valuestoaddtolist.setMaxSeats(cursor.getInt(cursor.getColumnIndexOrThrow(VERBATIM_TOTAL_PART_CALCULATED_AMOUNT)));
                        valuestoaddtolist.setEngineCapacity(cursor.getFloat(cursor.getColumnIndexOrThrow(VERBATIM_TOTAL_LABOUR_CALCULATED_AMOUNT)));
                        valuestoaddtolist.setMinSeats(cursor.getInt(cursor.getColumnIndexOrThrow(VERBATIM_TOTAL_PART_CALCULATED_AMOUNT_WITHOUT_DISCOUNT)));
                        valuestoaddtolist.setTorque(cursor.getFloat(cursor.getColumnIndexOrThrow(VERBATIM_TOTAL_LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT)));
                        valuestoaddtolist.setMenuCodeCategory(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_MENU_CODE_CATEGORY)));
                        valuestoaddtolist.setSeriesName(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_MENU_CODE_DESCRIPTION)));
                        valuestoaddtolist.setEngineName(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_INS_UPDATE_IND)));
                        valuestoaddtolist.setFuelCode(cursor.getInt(cursor.getColumnIndexOrThrow(VERBATIM_GROUP_DESC)));
                        valuestoaddtolist.setYearCount(cursor.getInt(cursor.getColumnIndexOrThrow(VERBATIM_GROUP_POS)));
                        valuestoaddtolist.setTypeCode(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_CODE_DESC)));
                        valuestoaddtolist.setMonthCount(cursor.getInt(cursor.getColumnIndexOrThrow(VERBATIM_CODE_POS)));
                        valuestoaddtolist.setBodyCode(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_ADD_REMARK)));
                        valuestoaddtolist.setRemarkText(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_PRE_ROAD_TEST)));
                        valuestoaddtolist.setRemarkCode(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_PROBING_CATEGORY)));
                        valuestoaddtolist.setRemarkNote(cursor.getString(cursor.getColumnIndexOrThrow(VERBATIM_PROBING_ID)));

                        //Add values to list
                        verbatimArraylisttoreturn.add(valuestoaddtolist);

                    } while (cursor.moveToNext());
                }
            } finally {
                // Releases the cursor even when a column lookup throws. In that case the partly
                // built list is not returned.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // returning values list
        return verbatimArraylisttoreturn;
    }

    /*******************************************
     * Methods for handling table Verbatim Labour
     *******************************************/

    /**
     * Inserts specified labour object in database and returns row id of inserted one.
     */
    public long insertLabour(CloseVerbatimAddLabour labour)
    {
        // Writes every labour column, including the verbatim row id and chassis that later updates
        // never change. The labour's own id is not written, because labourRowId is AUTOINCREMENT
        // and SQLite assigns it.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(LABOUR_VERBATIM_ROW_ID, labour.getVerbatimRowId());
        values.put(LABOUR_CHASSIS_NO, labour.getVerbatimChassisNumber());
        values.put(LABOUR_ADDED_THRU_MENU_CD, labour.getLabourAddedThruMenuTypeId());
        values.put(LABOUR_ADDED_THRU_SERVICE_ACTION, labour.getLabourAddedThruServiceActionTypeId());
        values.put(LABOUR_DESCRIPTION, labour.getLabourDescription());
        values.put(LABOUR_CODE, labour.getLabourCode());
        values.put(LABOUR_STD_HRS, labour.getLabourStdHours());
        values.put(LABOUR_AMOUNT, labour.getLabourAmount() );
        values.put(LABOUR_DISCOUNT_AMOUNT, labour.getLabourDiscountedAmount());
        values.put(LABOUR_GROUP, labour.getLabourGroup());
        values.put(LABOUR_GROUP_POS, labour.getLabourGroupPos());
        values.put(LABOUR_BILLABLE_NAME, labour.getLabourBillableName());
        values.put(LABOUR_BILLABLE_TYPE, labour.getLabourBillableType());
        values.put(LABOUR_BILLABLE_TYPE_POS, labour.getLabourBillableTypePos());
        values.put(LABOUR_AMCFLAG, labour.getLabourAmcFlag());
        values.put(LABOUR_DISCOUNT_TYPE, labour.getLabourDiscountType());
        values.put(LABOUR_DISCOUNT_TYPE_POS, labour.getLabourDiscountTypePos());
        values.put(LABOUR_DISC_RATE, labour.getLabourDiscRate() );
        values.put(LABOUR_MIN_DISC_RATE, labour.getLabourMinDiscRate());
        values.put(LABOUR_CUST_PAD_IND, labour.getLabourCustPadInd() );
        values.put(LABOUR_WARRENTY_IND, labour.getLabourWarrentyInd());
        values.put(LABOUR_SERVICE_ACTION_MANDATORY_FLAG,labour.getLabourServiceActionMandatoryFlag());
        values.put(LABOUR_CUST, labour.getLabourCust());
        values.put(LABOUR_OEM, labour.getLabourOem() );
        values.put(LABOUR_DIR, labour.getLabourDir() );
        values.put(LABOUR_INS, labour.getLabourIns() );
        values.put(LABOUR_MOD, labour.getLabourMod() );
        values.put(LABOUR_DO_BY1, labour.getLabourDoneBy1() );
        values.put(LABOUR_DO_BY2, labour.getLabourDoneBy2() );
        values.put(LABOUR_DO_BY3, labour.getLabourDoneBy3() );
        values.put(LABOUR_BASE_AMOUNT, labour.getLabourBaseAmount() );
        values.put(LABOUR_TAX_AMOUNT, labour.getLabourTaxAmount() );
        values.put(LABOUR_TOTAL_AMOUNT, labour.getLabourTotalAmount() );
        values.put(LABOUR_SUBCONT_AMOUNT, labour.getLabourSubContAmount() );
        values.put(LABOUR_SUBCONT_CD, labour.getLabourSubContCode() );
        // Calculated amounts go into INTEGER columns. Under INTEGER affinity a fractional value
        // survives as REAL, and getLabours returns it through getFloat.
        values.put(LABOUR_CALCULATED_AMOUNT,labour.getCalculatedAmount());
        values.put(LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT, labour.getCalculatedAmountWithoutDiscount());
        values.put(LABOUR_FLAGOUT, labour.getLabourFlagOut());
        values.put(ISMENUTYPE,labour.getLabourIsMenuType());
        values.put(LABOUR_MODFBL_IND, labour.getLabourModfblInd());
        values.put(LABOUR_INSUPDATE_IND,labour.getLabourInsUpdateInd());
        values.put(LABOUR_WARRENTY_RATE_PER_HRS,labour.getLabourWarrntyRatePerHour());
        values.put(LABOUR_CUSTOMER_RATE_PER_HRS,labour.getLabourCustomerRatePerHour());
        values.put(LABOUR_RECOMNED_CUSTOMER_RATE_PER_HRS,labour.getLabourRecomndCustomerRatePerHour());
        values.put(LABOUR_ADDFROMCREATEOREDIT,labour.getLabourAddFromCreateOrEdit());

        // Returns the new labourRowId, or -1 on failure. updateLabour later expects this id back
        // from labour.getLabourId().
        long id = db.insert(TABLE_VERBATIM_LABOUR, null, values);
        return id;
    }

    /**
     * Updates labour row if with specified id with specified labour details.
     * Returns integer to check successful or not.
     */
    public int updateLabour(CloseVerbatimAddLabour labour)
    {

        // Rewrites every labour field except chassis and verbatim row id, which keep their insert
        // values. The WHERE text embeds getLabourId(), for example labourRowId = 12. An id of 0
        // matches nothing because AUTOINCREMENT ids start at 1, and the method then returns 0.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(LABOUR_DESCRIPTION, labour.getLabourDescription());
        values.put(LABOUR_ADDED_THRU_MENU_CD, labour.getLabourAddedThruMenuTypeId());
        values.put(LABOUR_ADDED_THRU_SERVICE_ACTION, labour.getLabourAddedThruServiceActionTypeId());
        values.put(LABOUR_CODE, labour.getLabourCode());
        values.put(LABOUR_STD_HRS, labour.getLabourStdHours());
        values.put(LABOUR_AMOUNT, labour.getLabourAmount() );
        values.put(LABOUR_DISCOUNT_AMOUNT, labour.getLabourDiscountedAmount());
        values.put(LABOUR_GROUP, labour.getLabourGroup());
        values.put(LABOUR_GROUP_POS, labour.getLabourGroupPos());
        values.put(LABOUR_BILLABLE_NAME, labour.getLabourBillableName());
        values.put(LABOUR_BILLABLE_TYPE, labour.getLabourBillableType());
        values.put(LABOUR_BILLABLE_TYPE_POS, labour.getLabourBillableTypePos());
        values.put(LABOUR_AMCFLAG, labour.getLabourAmcFlag());
        values.put(LABOUR_DISCOUNT_TYPE, labour.getLabourDiscountType());
        values.put(LABOUR_DISCOUNT_TYPE_POS, labour.getLabourDiscountTypePos());
        values.put(LABOUR_DISC_RATE, labour.getLabourDiscRate() );
        values.put(LABOUR_MIN_DISC_RATE, labour.getLabourMinDiscRate());
        values.put(LABOUR_CUST_PAD_IND, labour.getLabourCustPadInd() );
        values.put(LABOUR_WARRENTY_IND, labour.getLabourWarrentyInd());
        values.put(LABOUR_SERVICE_ACTION_MANDATORY_FLAG,labour.getLabourServiceActionMandatoryFlag());
        values.put(LABOUR_CUST, labour.getLabourCust());
        values.put(LABOUR_OEM, labour.getLabourOem() );
        values.put(LABOUR_DIR, labour.getLabourDir() );
        values.put(LABOUR_INS, labour.getLabourIns() );
        values.put(LABOUR_MOD, labour.getLabourMod() );
        values.put(LABOUR_DO_BY1, labour.getLabourDoneBy1() );
        values.put(LABOUR_DO_BY2, labour.getLabourDoneBy2() );
        values.put(LABOUR_DO_BY3, labour.getLabourDoneBy3() );
        values.put(LABOUR_BASE_AMOUNT, labour.getLabourBaseAmount() );
        values.put(LABOUR_TAX_AMOUNT, labour.getLabourTaxAmount() );
        values.put(LABOUR_TOTAL_AMOUNT, labour.getLabourTotalAmount() );
        values.put(LABOUR_SUBCONT_AMOUNT, labour.getLabourSubContAmount() );
        values.put(LABOUR_SUBCONT_CD, labour.getLabourSubContCode() );
        values.put(LABOUR_CALCULATED_AMOUNT,labour.getCalculatedAmount());
        values.put(LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT, labour.getCalculatedAmountWithoutDiscount());
        values.put(LABOUR_FLAGOUT, labour.getLabourFlagOut());
        values.put(ISMENUTYPE,labour.getLabourIsMenuType());
        values.put(LABOUR_MODFBL_IND, labour.getLabourModfblInd());
        values.put(LABOUR_INSUPDATE_IND,labour.getLabourInsUpdateInd());
        values.put(LABOUR_WARRENTY_RATE_PER_HRS,labour.getLabourWarrntyRatePerHour());
        values.put(LABOUR_CUSTOMER_RATE_PER_HRS,labour.getLabourCustomerRatePerHour());
        values.put(LABOUR_RECOMNED_CUSTOMER_RATE_PER_HRS,labour.getLabourRecomndCustomerRatePerHour());
        values.put(LABOUR_ADDFROMCREATEOREDIT,labour.getLabourAddFromCreateOrEdit());


        int i = db.update(TABLE_VERBATIM_LABOUR,
                values,
                LABOUR_ROW_ID + " = " + labour.getLabourId() ,
                null);

        return i;
    }

    /**
     * Returns list of all labours stored in database for specified chassis number
     */
    public ArrayList<CloseVerbatimAddLabour> getLabours(String chassisNo)
    {
        // A null or empty chassis returns an empty list. Otherwise every labour for the chassis is
        // returned, whatever verbatim it belongs to, so grouping by verbatim is left to the caller
        // through getVerbatimRowId.
        ArrayList<CloseVerbatimAddLabour> arrayList = new ArrayList<>();

        if (chassisNo != null && chassisNo.isEmpty() == false) {

            // Select All Query
            String selectQuery = "SELECT  * FROM " + TABLE_VERBATIM_LABOUR + " WHERE " + LABOUR_CHASSIS_NO + "= ? ";

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = null;

            try {
                cursor = db.rawQuery(selectQuery, new String[]{chassisNo});

                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    do {
                        //Create values object and add details to it
                        CloseVerbatimAddLabour mAddLabourDetails = new CloseVerbatimAddLabour();
                        // labourRowId is read into setLabourId. That is the id updateLabour and
                        // deleteLabourById need later for this labour.
                        mAddLabourDetails.setLabourId(cursor.getInt(cursor.getColumnIndexOrThrow(LABOUR_ROW_ID)));

                        mAddLabourDetails.setVerbatimRowId(cursor.getInt(cursor.getColumnIndexOrThrow(LABOUR_VERBATIM_ROW_ID)));
                        mAddLabourDetails.setVerbatimChassisNumber(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CHASSIS_NO)));
                        mAddLabourDetails.setLabourDescription(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DESCRIPTION)));
                        mAddLabourDetails.setLabourAddedThruMenuTypeId(cursor.getInt(cursor.getColumnIndexOrThrow(LABOUR_ADDED_THRU_MENU_CD)));
                        mAddLabourDetails.setLabourAddedThruServiceActionTypeId(cursor.getInt(cursor.getColumnIndexOrThrow(LABOUR_ADDED_THRU_SERVICE_ACTION)));
                        mAddLabourDetails.setLabourCode(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CODE)));
                        mAddLabourDetails.setLabourStdHours(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_STD_HRS)));
                        mAddLabourDetails.setLabourAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_AMOUNT)));
                        mAddLabourDetails.setLabourDiscountedAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DISCOUNT_AMOUNT)));
                        mAddLabourDetails.setLabourGroup(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_GROUP)));
                        mAddLabourDetails.setLabourGroupPos(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_GROUP_POS)));
                        mAddLabourDetails.setLabourBillableName(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_BILLABLE_NAME)));
                        mAddLabourDetails.setLabourBillableType(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_BILLABLE_TYPE)));
                        mAddLabourDetails.setLabourBillableTypePos(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_BILLABLE_TYPE_POS)));
                        mAddLabourDetails.setLabourAmcFlag(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_AMCFLAG)));
                        mAddLabourDetails.setLabourDiscountType(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DISCOUNT_TYPE)));
                        mAddLabourDetails.setLabourDiscountTypePos(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DISCOUNT_TYPE_POS)));
                        mAddLabourDetails.setLabourDiscRate(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DISC_RATE)));
                        mAddLabourDetails.setLabourMinDiscRate(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_MIN_DISC_RATE)));
                        mAddLabourDetails.setLabourCustPadInd(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CUST_PAD_IND)));
                        mAddLabourDetails.setLabourWarrentyInd(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_WARRENTY_IND)));
                        mAddLabourDetails.setLabourServiceActionMandatoryFlag(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_SERVICE_ACTION_MANDATORY_FLAG)));
                        mAddLabourDetails.setLabourCust(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CUST)));
                        mAddLabourDetails.setLabourOem(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_OEM)));
                        mAddLabourDetails.setLabourDir(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DIR)));
                        mAddLabourDetails.setLabourIns(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_INS)));
                        mAddLabourDetails.setLabourMod(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_MOD)));
                        mAddLabourDetails.setLabourDoneBy1(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DO_BY1)));
                        mAddLabourDetails.setLabourDoneBy2(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DO_BY2)));
                        mAddLabourDetails.setLabourDoneBy3(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DO_BY3)));
                        mAddLabourDetails.setLabourBaseAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_BASE_AMOUNT)));
                        mAddLabourDetails.setLabourTaxAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_TAX_AMOUNT)));
                        mAddLabourDetails.setLabourTotalAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_TOTAL_AMOUNT)));
                        mAddLabourDetails.setLabourSubContAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_SUBCONT_AMOUNT)));
                        mAddLabourDetails.setLabourSubContCode(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_SUBCONT_CD)));
                        // Both calculated amounts come back through getFloat. An integer stored
                        // value such as 150 returns as 150.0.
                        mAddLabourDetails.setCalculatedAmount(cursor.getFloat(cursor.getColumnIndexOrThrow(LABOUR_CALCULATED_AMOUNT)));
                        mAddLabourDetails.setCalculatedAmountWithoutDiscount(cursor.getFloat(cursor.getColumnIndexOrThrow(LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT)));
                        mAddLabourDetails.setLabourFlagOut(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_FLAGOUT)));
                        mAddLabourDetails.setLabourIsMenuType(cursor.getInt(cursor.getColumnIndexOrThrow(ISMENUTYPE)));
                        mAddLabourDetails.setLabourModfblInd(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_MODFBL_IND)));
                        mAddLabourDetails.setLabourInsUpdateInd(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_INSUPDATE_IND)));
                        mAddLabourDetails.setLabourWarrntyRatePerHour(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_WARRENTY_RATE_PER_HRS)));
                        // The customer rate column is read twice: once for the ErrorLogger.log
                        // message and once for the setter. Both reads return the same string.
                        ErrorLogger.log("labour rate on edit database 1 : "+cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CUSTOMER_RATE_PER_HRS)));
                        mAddLabourDetails.setLabourCustomerRatePerHour(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CUSTOMER_RATE_PER_HRS)));
                        mAddLabourDetails.setLabourRecomndCustomerRatePerHour(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_RECOMNED_CUSTOMER_RATE_PER_HRS)));
                        mAddLabourDetails.setLabourAddFromCreateOrEdit(cursor.getInt(cursor.getColumnIndexOrThrow(LABOUR_ADDFROMCREATEOREDIT)));


                        //Add values to list
                        arrayList.add(mAddLabourDetails);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // returning values list
        return arrayList;
    }

    /**
     * Returns list of labours stored in database for specified chassis no and flag out
     */
    public ArrayList<CloseVerbatimAddLabour> getLaboursByChassisAndFlag(String chassisNo, String flagOut)
    {
        // Unlike getLabours, this method has no guard on chassisNo. Both arguments are bound
        // directly, so neither may be null. An empty chassis still runs the query and matches only
        // rows whose chassis is empty.
        ArrayList<CloseVerbatimAddLabour> arrayList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_VERBATIM_LABOUR + " WHERE " + LABOUR_CHASSIS_NO
                + " = ? AND " + LABOUR_FLAGOUT + " = ?";

        Cursor cursor = null;

        try {
            // flagOut is compared exactly with mLabourFlagOut. Rows flagged 'Y' are returned for
            // 'Y', but not for 'y' or 'Y '.
            cursor = db.rawQuery(selectQuery, new String[]{chassisNo, flagOut});

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    //Create values object and add details to it
                    CloseVerbatimAddLabour mAddLabourDetails = new CloseVerbatimAddLabour();
                    // The mapping below repeats getLabours column for column, the logging line
                    // included. A column added to one list has to be added to the other, or the
                    // two methods return differently filled objects.
                    mAddLabourDetails.setLabourId(cursor.getInt(cursor.getColumnIndexOrThrow(LABOUR_ROW_ID)));

                    mAddLabourDetails.setVerbatimRowId(cursor.getInt(cursor.getColumnIndexOrThrow(LABOUR_VERBATIM_ROW_ID)));
                    mAddLabourDetails.setVerbatimChassisNumber(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CHASSIS_NO)));
                    mAddLabourDetails.setLabourDescription(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DESCRIPTION)));
                    mAddLabourDetails.setLabourAddedThruMenuTypeId(cursor.getInt(cursor.getColumnIndexOrThrow(LABOUR_ADDED_THRU_MENU_CD)));
                    mAddLabourDetails.setLabourAddedThruServiceActionTypeId(cursor.getInt(cursor.getColumnIndexOrThrow(LABOUR_ADDED_THRU_SERVICE_ACTION)));
                    mAddLabourDetails.setLabourCode(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CODE)));
                    mAddLabourDetails.setLabourStdHours(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_STD_HRS)));
                    mAddLabourDetails.setLabourAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_AMOUNT)));
                    mAddLabourDetails.setLabourDiscountedAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DISCOUNT_AMOUNT)));
                    mAddLabourDetails.setLabourGroup(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_GROUP)));
                    mAddLabourDetails.setLabourGroupPos(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_GROUP_POS)));
                    mAddLabourDetails.setLabourBillableName(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_BILLABLE_NAME)));
                    mAddLabourDetails.setLabourBillableType(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_BILLABLE_TYPE)));
                    mAddLabourDetails.setLabourBillableTypePos(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_BILLABLE_TYPE_POS)));
                    mAddLabourDetails.setLabourAmcFlag(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_AMCFLAG)));
                    mAddLabourDetails.setLabourDiscountType(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DISCOUNT_TYPE)));
                    mAddLabourDetails.setLabourDiscountTypePos(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DISCOUNT_TYPE_POS)));
                    mAddLabourDetails.setLabourDiscRate(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DISC_RATE)));
                    mAddLabourDetails.setLabourMinDiscRate(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_MIN_DISC_RATE)));
                    mAddLabourDetails.setLabourCustPadInd(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CUST_PAD_IND)));
                    mAddLabourDetails.setLabourWarrentyInd(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_WARRENTY_IND)));
                    mAddLabourDetails.setLabourServiceActionMandatoryFlag(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_SERVICE_ACTION_MANDATORY_FLAG)));
                    mAddLabourDetails.setLabourCust(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CUST)));
                    mAddLabourDetails.setLabourOem(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_OEM)));
                    mAddLabourDetails.setLabourDir(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DIR)));
                    mAddLabourDetails.setLabourIns(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_INS)));
                    mAddLabourDetails.setLabourMod(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_MOD)));
                    mAddLabourDetails.setLabourDoneBy1(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DO_BY1)));
                    mAddLabourDetails.setLabourDoneBy2(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DO_BY2)));
                    mAddLabourDetails.setLabourDoneBy3(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_DO_BY3)));
                    mAddLabourDetails.setLabourBaseAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_BASE_AMOUNT)));
                    mAddLabourDetails.setLabourTaxAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_TAX_AMOUNT)));
                    mAddLabourDetails.setLabourTotalAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_TOTAL_AMOUNT)));
                    mAddLabourDetails.setLabourSubContAmount(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_SUBCONT_AMOUNT)));
                    mAddLabourDetails.setLabourSubContCode(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_SUBCONT_CD)));
                    mAddLabourDetails.setCalculatedAmount(cursor.getFloat(cursor.getColumnIndexOrThrow(LABOUR_CALCULATED_AMOUNT)));
                    mAddLabourDetails.setCalculatedAmountWithoutDiscount(cursor.getFloat(cursor.getColumnIndexOrThrow(LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT)));
                    mAddLabourDetails.setLabourFlagOut(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_FLAGOUT)));
                    mAddLabourDetails.setLabourIsMenuType(cursor.getInt(cursor.getColumnIndexOrThrow(ISMENUTYPE)));
                    mAddLabourDetails.setLabourModfblInd(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_MODFBL_IND)));
                    mAddLabourDetails.setLabourInsUpdateInd(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_INSUPDATE_IND)));
                    mAddLabourDetails.setLabourWarrntyRatePerHour(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_WARRENTY_RATE_PER_HRS)));
                    ErrorLogger.log("labour rate on edit database 2 : "+cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CUSTOMER_RATE_PER_HRS)));
                    mAddLabourDetails.setLabourCustomerRatePerHour(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_CUSTOMER_RATE_PER_HRS)));
                    mAddLabourDetails.setLabourRecomndCustomerRatePerHour(cursor.getString(cursor.getColumnIndexOrThrow(LABOUR_RECOMNED_CUSTOMER_RATE_PER_HRS)));
                    mAddLabourDetails.setLabourAddFromCreateOrEdit(cursor.getInt(cursor.getColumnIndexOrThrow(LABOUR_ADDFROMCREATEOREDIT)));

                    //Add values to list
                    arrayList.add(mAddLabourDetails);

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        // returning values list

        return arrayList;
    }

    /*******************************************
     * Methods for handling table Verbatim Part
     *******************************************/

    /**
     * Inserts specified Part object in database and returns row id of inserted one.
     */
    public long insertPart(VehicleRecord part)
    {
        // Writes every part column from VehicleRecord getters, including the verbatim id from
        // getSlotCount and the chassis from getTitleText. getParts reads the same columns back
        // through the matching setters, so this list and that one together describe the row.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(PART_CHASSIS_NO, part.getTitleText());
        values.put(PART_VERBATIM_ROW_ID,part.getSlotCount());
        values.put(PART_ADDED_THRU_MENU_CD,part.getRating2());
        values.put(PART_ADDED_THRU_SERVICE_ACTION, part.getWeight());
        values.put(PART_DESCRIPTION, part.getLabel2());
        values.put(PART_NO, part.getCategory());
        values.put(PART_UOM,part.getHeader());
        values.put(PART_QTY,part.getCode());
        values.put(PART_CATEGORY, part.getRegion());
        values.put(PART_RATE, part.getSubCode());
        values.put(PART_AFTER_DISC_RATE, part.getNickname());
        values.put(PART_BILLABLE_NAME, part.getAddress());
        values.put(PART_BILLABLE_TYPE, part.getPhone());
        values.put(PART_BILLABLE_TYPE_POS, part.getEmail());
        values.put(PART_AMCFLAG, part.getUnit());
        values.put(PART_DISCOUNT_TYPE, part.getSubCategory2());
        values.put(PART_DISCOUNT_TYPE_POS, part.getCode2());
        values.put(PART_DISC_RATE,part.getCategory2());
        values.put(PART_MIN_DISC_RATE,part.getRemarks());
        values.put(PART_WARRENTY_IND,part.getStatusCode());
        values.put(PART_SERVICE_ACTION_MANDATORY_FLAG,part.getExtra());
        values.put(PART_CUST, part.getZone());
        values.put(PART_OEM, part.getSubCategory());
        values.put(PART_DIR,part.getStatus());
        values.put(PART_INS,part.getStatusText2());
        values.put(PART_SAL, part.getCategoryName());
        // Selling price, MRP and GNDP price go into TEXT columns from getDiscount, getTax and
        // getTotal. TEXT affinity stores a number as text, for example 249.5 as '249.5'. getParts
        // converts it back with getDouble.
        values.put(PART_SELLING_PRICE, part.getDiscount());
        values.put(PART_MRP, part.getTax());
        values.put(PART_GNDP_PRICE, part.getTotal());
        values.put(PART_FLAGOUT, part.getSubCode2());
        values.put(PART_IS_MENUTYPE, part.getCounterValue());
        // Calculated prices go into INTEGER columns from getStartIndex and getEndIndex. getParts
        // reads them back with getInt.
        values.put(PART_CALCULATED_PRICE, part.getStartIndex());
        values.put(PART_CALCULATED_PRICE_WITHOUT_DISCOUNT, part.getEndIndex());
        values.put(PART_INSUPDATE_IND, part.getExtra2());
        values.put(PART_BASIC_AMOUNT,part.getLocale());
        values.put(PART_ISSUE_QTY,part.getStatusText());
        values.put(PART_ISSUE_NO,part.getStatusCode2());
        values.put(PART_TAX_AMOUNT,part.getNote());
        values.put(PART_TOTAL_AMOUNT,part.getFooter());
        values.put(PART_ADDFROMCREATEOREDIT,part.getRating());

        // Returns the new pertRowId, or -1 on failure. updatePart later expects this id back from
        // part.getId().
        long id = db.insert(TABLE_VERBATIM_PART, null, values);

        return id;
    }

    /**
     * Updates Part row if with specified id with specified Part details.
     * Returns integer to check successful or not.
     */
    public int updatePart(VehicleRecord part)
    {

        // Leaves the chassis, the verbatim row id, both added-through ids and the menu-type flag
        // as inserted, and overwrites the other columns. The WHERE text embeds part.getId(), for
        // example pertRowId = 31. An id of 0 or an unknown id changes no row and returns 0.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(PART_DESCRIPTION, part.getLabel2());
        values.put(PART_NO, part.getCategory());
        values.put(PART_UOM,part.getHeader());
        values.put(PART_QTY,part.getCode());
        values.put(PART_CATEGORY, part.getRegion());
        values.put(PART_RATE, part.getSubCode());
        values.put(PART_AFTER_DISC_RATE, part.getNickname());
        values.put(PART_BILLABLE_NAME, part.getAddress());
        values.put(PART_BILLABLE_TYPE, part.getPhone());
        values.put(PART_BILLABLE_TYPE_POS, part.getEmail());
        values.put(PART_AMCFLAG, part.getUnit());
        values.put(PART_DISCOUNT_TYPE, part.getSubCategory2());
        values.put(PART_DISCOUNT_TYPE_POS, part.getCode2());
        values.put(PART_DISC_RATE,part.getCategory2());
        values.put(PART_MIN_DISC_RATE,part.getRemarks());
        values.put(PART_WARRENTY_IND,part.getStatusCode());
        values.put(PART_SERVICE_ACTION_MANDATORY_FLAG,part.getExtra());
        values.put(PART_CUST, part.getZone());
        values.put(PART_OEM, part.getSubCategory());
        values.put(PART_DIR,part.getStatus());
        values.put(PART_INS,part.getStatusText2());
        values.put(PART_SAL, part.getCategoryName());
        values.put(PART_SELLING_PRICE, part.getDiscount());
        values.put(PART_MRP, part.getTax());
        values.put(PART_GNDP_PRICE, part.getTotal());
        values.put(PART_FLAGOUT, part.getSubCode2());
        values.put(PART_INSUPDATE_IND, part.getExtra2());
        values.put(PART_BASIC_AMOUNT,part.getLocale());
        values.put(PART_ISSUE_QTY,part.getStatusText());
        values.put(PART_ISSUE_NO,part.getStatusCode2());
        values.put(PART_TAX_AMOUNT,part.getNote());
        values.put(PART_TOTAL_AMOUNT,part.getFooter());
        values.put(PART_ADDFROMCREATEOREDIT,part.getRating());
        values.put(PART_CALCULATED_PRICE, part.getStartIndex());
        values.put(PART_CALCULATED_PRICE_WITHOUT_DISCOUNT, part.getEndIndex());

        int i = db.update(TABLE_VERBATIM_PART,
                values,
                PART_ROW_ID + " = " + part.getId(),
                null);

        return i;
    }

    /**
     * Returns list of all parts stored in database for specified chassis number
     */
    public ArrayList<VehicleRecord> getParts(String chassisNo)
    {
        // A null or empty chassis returns an empty list without querying. Otherwise the list holds
        // every part for the chassis, across all verbatims.
        ArrayList<VehicleRecord> arrayList = new ArrayList<>();

        if (chassisNo != null && chassisNo.isEmpty() == false) {

            // Select All Query
            String selectQuery = "SELECT  * FROM " + TABLE_VERBATIM_PART + " WHERE " + PART_CHASSIS_NO + "= ? ";

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = null;

            try {
                cursor = db.rawQuery(selectQuery, new String[]{chassisNo});

                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    do {
                        //Create values object and add details to it
                        VehicleRecord part = new VehicleRecord();

                        // pertRowId goes into setId. That is the value updatePart and
                        // deletePartById need later for this part.
                        part.setId(cursor.getInt(cursor.getColumnIndexOrThrow(PART_ROW_ID)));
                        part.setSlotCount(cursor.getInt(cursor.getColumnIndexOrThrow(PART_VERBATIM_ROW_ID)));
                        part.setRating2(cursor.getInt(cursor.getColumnIndexOrThrow(PART_ADDED_THRU_MENU_CD)));
                        part.setWeight(cursor.getInt(cursor.getColumnIndexOrThrow(PART_ADDED_THRU_SERVICE_ACTION)));
                        part.setTitleText(cursor.getString(cursor.getColumnIndexOrThrow(PART_CHASSIS_NO)));
                        part.setLabel2(cursor.getString(cursor.getColumnIndexOrThrow(PART_DESCRIPTION)));
                        part.setCategory(cursor.getString(cursor.getColumnIndexOrThrow(PART_NO)));
                        part.setHeader(cursor.getString(cursor.getColumnIndexOrThrow(PART_UOM)));
                        part.setCode(cursor.getString(cursor.getColumnIndexOrThrow(PART_QTY)));
                        part.setRegion(cursor.getString(cursor.getColumnIndexOrThrow(PART_CATEGORY)));
                        part.setSubCode(cursor.getString(cursor.getColumnIndexOrThrow(PART_RATE)));
                        part.setNickname(cursor.getString(cursor.getColumnIndexOrThrow(PART_AFTER_DISC_RATE)));
                        part.setAddress(cursor.getString(cursor.getColumnIndexOrThrow(PART_BILLABLE_NAME)));
                        part.setPhone(cursor.getString(cursor.getColumnIndexOrThrow(PART_BILLABLE_TYPE)));
                        part.setEmail(cursor.getString(cursor.getColumnIndexOrThrow(PART_BILLABLE_TYPE_POS)));
                        part.setUnit(cursor.getString(cursor.getColumnIndexOrThrow(PART_AMCFLAG)));
                        part.setSubCategory2(cursor.getString(cursor.getColumnIndexOrThrow(PART_DISCOUNT_TYPE)));
                        part.setCode2(cursor.getString(cursor.getColumnIndexOrThrow(PART_DISCOUNT_TYPE_POS)));
                        part.setCategory2(cursor.getString(cursor.getColumnIndexOrThrow(PART_DISC_RATE)));
                        part.setRemarks(cursor.getString(cursor.getColumnIndexOrThrow(PART_MIN_DISC_RATE)));
                        part.setStatusCode(cursor.getString(cursor.getColumnIndexOrThrow(PART_WARRENTY_IND)));
                        part.setExtra(cursor.getString(cursor.getColumnIndexOrThrow(PART_SERVICE_ACTION_MANDATORY_FLAG)));
                        part.setZone(cursor.getString(cursor.getColumnIndexOrThrow(PART_CUST)));
                        part.setSubCategory(cursor.getString(cursor.getColumnIndexOrThrow(PART_OEM)));
                        part.setStatus(cursor.getString(cursor.getColumnIndexOrThrow(PART_DIR)));
                        part.setStatusText2(cursor.getString(cursor.getColumnIndexOrThrow(PART_INS)));
                        part.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow(PART_SAL)));
                        // These three prices are read with getDouble from TEXT columns. Text such
                        // as '249.5' becomes 249.5, and text that is not a number becomes 0.0.
                        part.setDiscount(cursor.getDouble(cursor.getColumnIndexOrThrow(PART_SELLING_PRICE)));
                        part.setTax(cursor.getDouble(cursor.getColumnIndexOrThrow(PART_MRP)));
                        part.setTotal(cursor.getDouble(cursor.getColumnIndexOrThrow(PART_GNDP_PRICE)));
                        part.setSubCode2(cursor.getString(cursor.getColumnIndexOrThrow(PART_FLAGOUT)));
                        part.setCounterValue(cursor.getInt(cursor.getColumnIndexOrThrow(PART_IS_MENUTYPE)));
                        part.setStartIndex(cursor.getInt(cursor.getColumnIndexOrThrow(PART_CALCULATED_PRICE)));
                        part.setEndIndex(cursor.getInt(cursor.getColumnIndexOrThrow(PART_CALCULATED_PRICE_WITHOUT_DISCOUNT)));
                        part.setExtra2(cursor.getString(cursor.getColumnIndexOrThrow(PART_INSUPDATE_IND)));
                        part.setLocale(cursor.getString(cursor.getColumnIndexOrThrow(PART_BASIC_AMOUNT)));
                        part.setStatusText(cursor.getString(cursor.getColumnIndexOrThrow(PART_ISSUE_QTY)));
                        part.setStatusCode2(cursor.getString(cursor.getColumnIndexOrThrow(PART_ISSUE_NO)));
                        part.setNote(cursor.getString(cursor.getColumnIndexOrThrow(PART_TAX_AMOUNT)));
                        part.setFooter(cursor.getString(cursor.getColumnIndexOrThrow(PART_TOTAL_AMOUNT)));
                        part.setRating(cursor.getInt(cursor.getColumnIndexOrThrow(PART_ADDFROMCREATEOREDIT)));


                        //Add values to list
                        arrayList.add(part);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // returning values list
        return arrayList;
    }

    /**
     * Returns list of parts for specified flag out and specified chassis No
     */
    public ArrayList<VehicleRecord> getPartsByChassisAndFlag(String chassisNo, String flagOut)
    {
        // Has no chassis guard, unlike getParts. Both arguments are bound directly, so neither may
        // be null, and an empty chassis matches only rows whose chassis is empty.
        ArrayList<VehicleRecord> arrayList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_VERBATIM_PART + " WHERE " + PART_CHASSIS_NO
                + "= ? AND " + PART_FLAGOUT + "= ?";

        Cursor cursor = null;

        try {
            // flagOut must equal mPartFlagOut exactly, which holds the value last written from
            // getSubCode2. A part whose flag changed through updatePart moves to the new flag's
            // result.
            cursor = db.rawQuery(selectQuery, new String[]{chassisNo,flagOut});

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    //Create values object and add details to it
                    VehicleRecord part = new VehicleRecord();

                    // The mapping below repeats getParts line for line. A change to either list
                    // must be made in both, or the two methods return differently filled objects.
                    part.setId(cursor.getInt(cursor.getColumnIndexOrThrow(PART_ROW_ID)));
                    part.setSlotCount(cursor.getInt(cursor.getColumnIndexOrThrow(PART_VERBATIM_ROW_ID)));
                    part.setRating2(cursor.getInt(cursor.getColumnIndexOrThrow(PART_ADDED_THRU_MENU_CD)));
                    part.setWeight(cursor.getInt(cursor.getColumnIndexOrThrow(PART_ADDED_THRU_SERVICE_ACTION)));
                    part.setTitleText(cursor.getString(cursor.getColumnIndexOrThrow(PART_CHASSIS_NO)));
                    part.setLabel2(cursor.getString(cursor.getColumnIndexOrThrow(PART_DESCRIPTION)));
                    part.setCategory(cursor.getString(cursor.getColumnIndexOrThrow(PART_NO)));
                    part.setHeader(cursor.getString(cursor.getColumnIndexOrThrow(PART_UOM)));
                    part.setCode(cursor.getString(cursor.getColumnIndexOrThrow(PART_QTY)));
                    part.setRegion(cursor.getString(cursor.getColumnIndexOrThrow(PART_CATEGORY)));
                    part.setSubCode(cursor.getString(cursor.getColumnIndexOrThrow(PART_RATE)));
                    part.setNickname(cursor.getString(cursor.getColumnIndexOrThrow(PART_AFTER_DISC_RATE)));
                    part.setAddress(cursor.getString(cursor.getColumnIndexOrThrow(PART_BILLABLE_NAME)));
                    part.setPhone(cursor.getString(cursor.getColumnIndexOrThrow(PART_BILLABLE_TYPE)));
                    part.setEmail(cursor.getString(cursor.getColumnIndexOrThrow(PART_BILLABLE_TYPE_POS)));
                    part.setUnit(cursor.getString(cursor.getColumnIndexOrThrow(PART_AMCFLAG)));
                    part.setSubCategory2(cursor.getString(cursor.getColumnIndexOrThrow(PART_DISCOUNT_TYPE)));
                    part.setCode2(cursor.getString(cursor.getColumnIndexOrThrow(PART_DISCOUNT_TYPE_POS)));
                    part.setCategory2(cursor.getString(cursor.getColumnIndexOrThrow(PART_DISC_RATE)));
                    part.setRemarks(cursor.getString(cursor.getColumnIndexOrThrow(PART_MIN_DISC_RATE)));
                    part.setStatusCode(cursor.getString(cursor.getColumnIndexOrThrow(PART_WARRENTY_IND)));
                    part.setExtra(cursor.getString(cursor.getColumnIndexOrThrow(PART_SERVICE_ACTION_MANDATORY_FLAG)));
                    part.setZone(cursor.getString(cursor.getColumnIndexOrThrow(PART_CUST)));
                    part.setSubCategory(cursor.getString(cursor.getColumnIndexOrThrow(PART_OEM)));
                    part.setStatus(cursor.getString(cursor.getColumnIndexOrThrow(PART_DIR)));
                    part.setStatusText2(cursor.getString(cursor.getColumnIndexOrThrow(PART_INS)));
                    part.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow(PART_SAL)));
                    part.setDiscount(cursor.getDouble(cursor.getColumnIndexOrThrow(PART_SELLING_PRICE)));
                    part.setTax(cursor.getDouble(cursor.getColumnIndexOrThrow(PART_MRP)));
                    part.setTotal(cursor.getDouble(cursor.getColumnIndexOrThrow(PART_GNDP_PRICE)));
                    part.setSubCode2(cursor.getString(cursor.getColumnIndexOrThrow(PART_FLAGOUT)));
                    part.setCounterValue(cursor.getInt(cursor.getColumnIndexOrThrow(PART_IS_MENUTYPE)));
                    part.setStartIndex(cursor.getInt(cursor.getColumnIndexOrThrow(PART_CALCULATED_PRICE)));
                    part.setEndIndex(cursor.getInt(cursor.getColumnIndexOrThrow(PART_CALCULATED_PRICE_WITHOUT_DISCOUNT)));
                    part.setExtra2(cursor.getString(cursor.getColumnIndexOrThrow(PART_INSUPDATE_IND)));
                    part.setLocale(cursor.getString(cursor.getColumnIndexOrThrow(PART_BASIC_AMOUNT)));
                    part.setStatusText(cursor.getString(cursor.getColumnIndexOrThrow(PART_ISSUE_QTY)));
                    part.setStatusCode2(cursor.getString(cursor.getColumnIndexOrThrow(PART_ISSUE_NO)));
                    part.setNote(cursor.getString(cursor.getColumnIndexOrThrow(PART_TAX_AMOUNT)));
                    part.setFooter(cursor.getString(cursor.getColumnIndexOrThrow(PART_TOTAL_AMOUNT)));
                    part.setRating(cursor.getInt(cursor.getColumnIndexOrThrow(PART_ADDFROMCREATEOREDIT)));


                    //Add values to list
                    arrayList.add(part);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        // returning values list

        return arrayList;
    }


    /**********
     * Pick and Drop methods
     **********/

    /**
     * Inserts one row to Pick and Drop table
     * Returns row id of inserted data.
     */
    public long insertPickDrop(String chassiss, VehicleDetails pickDrop)
    {
        // Every pick and drop column is filled from a VehicleDetails getter. The chassis column
        // takes getOwnerAddress(), which is the value later lookups match on.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PICKDROP_CHASSIS, pickDrop.getOwnerAddress());
        values.put(PICKDROP_PICK_DRIV_STATUS, pickDrop.getPurchaseDealer());
        values.put(PICKDROP_PICK_DRIV_STATUS_POS, pickDrop.getMileageKm());
        values.put(PICKDROP_PICK_DRIV_STATUS_NAME, pickDrop.getInvoiceNo());
        values.put(PICKDROP_PICK_REMARK, pickDrop.getPurchaseDate());
        values.put(PICKDROP_PICK_TYPE, pickDrop.getEngineNo());
        values.put(PICKDROP_PICK_TYPE_POS, pickDrop.getFuelLevel());
        values.put(PICKDROP_PICK_TYPE_NAME, pickDrop.getChassisNo());
        values.put(PICKDROP_PICK_CHARGE, pickDrop.getOwnerCity());
        values.put(PICKDROP_PICK_UP_BY, pickDrop.getOwnerPhone());
        values.put(PICKDROP_PICK_UP_BY_NAME, pickDrop.getOwnerEmail());
        values.put(PICKDROP_PICKUP_BY_DATE, pickDrop.getOwnerState());
        values.put(PICKDROP_PICK_UP_FROM_TIME, pickDrop.getOwnerZip());
        values.put(PICKDROP_PICK_UP_BY_TO_TIME, pickDrop.getWarrantyEnd());
        values.put(PICKDROP_PICK_UP_LOCATION, pickDrop.getOwnerCountry());
        values.put(PICKDROP_DROP_UP_BY, pickDrop.getRegionCode());
        values.put(PICKDROP_DROP_UP_BY_NAME, pickDrop.getDealerCode());
        values.put(PICKDROP_DROP_UP_CHARGE, pickDrop.getBranchCode());
        values.put(PICKDROP_DROP_UP_DATE, pickDrop.getModelCode());
        values.put(PICKDROP_DROP_UP_DRIV_STATUS, pickDrop.getVariantCode());
        values.put(PICKDROP_DROP_UP_DRIV_STATUS_POS, pickDrop.getMileageLimit());
        values.put(PICKDROP_DROP_UP_DRIV_STATUS_NAME, pickDrop.getColorCode());
        values.put(PICKDROP_DROP_UP_FROM_TIME, pickDrop.getTrimCode());
        values.put(PICKDROP_DROP_UP_FROM_TIME_POS, pickDrop.getSeatCount());
        values.put(PICKDROP_DROP_UP_LOCATION, pickDrop.getFuelType());
        values.put(PICKDROP_DROP_UP_REMARK, pickDrop.getTransmission());
        values.put(PICKDROP_DROP_UP_TO_TIME, pickDrop.getRegistrationNo());
        values.put(PICKDROP_DROP_UP_TO_TIME_POS, pickDrop.getYearOfMake());
        values.put(PICKDROP_DROP_UP_TYPE, pickDrop.getEngineType());
        values.put(PICKDROP_DROP_UP_TYPE_POS, pickDrop.getWheelCount());
        values.put(PICKDROP_DROP_UP_TYPE_NAME, pickDrop.getBodyType());

        // Returns the new mPickDropId, or -1 on failure. There is no duplicate check, so two
        // inserts for one chassis leave two rows. getPickDrops then returns both, and
        // updatePickDrop changes both.
        long id = db.insert(TABLE_PICK_DROP, null, values);

        return id;
    }

    /**
     * Update specified details for Pick and drop
     */
    public int updatePickDrop(VehicleDetails pickDrop, String chassisNo) {
        // Rewrites only the drop-side columns; the pick-side columns keep their inserted values.
        // Every row whose chassis column equals chassisNo is changed. The method returns 0 without
        // inserting when none match.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(PICKDROP_DROP_UP_BY, pickDrop.getRegionCode());
        values.put(PICKDROP_DROP_UP_BY_NAME, pickDrop.getDealerCode());
        values.put(PICKDROP_DROP_UP_CHARGE, pickDrop.getBranchCode());
        values.put(PICKDROP_DROP_UP_DATE, pickDrop.getModelCode());
        values.put(PICKDROP_DROP_UP_DRIV_STATUS, pickDrop.getVariantCode());
        values.put(PICKDROP_DROP_UP_DRIV_STATUS_POS, pickDrop.getMileageLimit());
        values.put(PICKDROP_DROP_UP_DRIV_STATUS_NAME, pickDrop.getColorCode());
        values.put(PICKDROP_DROP_UP_FROM_TIME, pickDrop.getTrimCode());
        values.put(PICKDROP_DROP_UP_FROM_TIME_POS, pickDrop.getSeatCount());
        values.put(PICKDROP_DROP_UP_LOCATION, pickDrop.getFuelType());
        values.put(PICKDROP_DROP_UP_REMARK, pickDrop.getTransmission());
        values.put(PICKDROP_DROP_UP_TO_TIME, pickDrop.getRegistrationNo());
        values.put(PICKDROP_DROP_UP_TO_TIME_POS, pickDrop.getYearOfMake());
        values.put(PICKDROP_DROP_UP_TYPE, pickDrop.getEngineType());
        values.put(PICKDROP_DROP_UP_TYPE_POS, pickDrop.getWheelCount());
        values.put(PICKDROP_DROP_UP_TYPE_NAME, pickDrop.getBodyType());

        return db.update(TABLE_PICK_DROP, values, PICKDROP_CHASSIS + "= ?",
                new String[]{chassisNo});
    }

    /**
     * returns list of all pick and drop in database for specified chassis no
     */
    public ArrayList<VehicleDetails> getPickDrops(String chassisNo)
    {
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_PICK_DROP
                + " WHERE " + PICKDROP_CHASSIS + "= ?";

        // The query string is built before the guard, but the database opens only for a non-null,
        // non-empty chassis. Any other input returns this empty list.
        ArrayList<VehicleDetails> allWork = new ArrayList<>();


        if (chassisNo != null && chassisNo.isEmpty() == false ) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = null;

            try {
                cursor = db.rawQuery(selectQuery, new String[]{chassisNo});

                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    do {
                        VehicleDetails pick = new VehicleDetails();
                        // Each column is read into the setter named on its line. The chassis
                        // column comes back through setOwnerAddress, the counterpart of the getter
                        // insertPickDrop wrote it from.
                        pick.setOwnerAddress(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_CHASSIS)));
                        pick.setPurchaseDealer(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICK_DRIV_STATUS)));
                        pick.setDoorCount(cursor.getInt(cursor.getColumnIndexOrThrow(PICKDROP_PICK_DRIV_STATUS_POS)));
                        pick.setInvoiceNo(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICK_DRIV_STATUS_NAME)));
                        pick.setPurchaseDate(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICK_REMARK)));
                        pick.setPolicyNo(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICK_TYPE)));
                        pick.setLoanCount(cursor.getInt(cursor.getColumnIndexOrThrow(PICKDROP_PICK_TYPE_POS)));
                        pick.setPolicyEnd(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICK_TYPE_NAME)));
                        pick.setOwnerCity(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICK_CHARGE)));
                        pick.setOwnerPhone(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICK_UP_BY)));
                        pick.setOwnerEmail(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICK_UP_BY_NAME)));
                        pick.setOwnerState(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICKUP_BY_DATE)));
                        pick.setOwnerZip(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICK_UP_FROM_TIME)));
                        pick.setInsurerName(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICK_UP_BY_TO_TIME)));
                        pick.setOwnerCountry(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_PICK_UP_LOCATION)));
                        pick.setRegionCode(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_BY)));
                        pick.setDealerCode(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_BY_NAME)));
                        pick.setBranchCode(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_CHARGE)));
                        pick.setModelCode(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_DATE)));
                        pick.setVariantCode(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_DRIV_STATUS)));
                        pick.setMileageLimit(cursor.getInt(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_DRIV_STATUS_POS)));
                        pick.setColorCode(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_DRIV_STATUS_NAME)));
                        pick.setTrimCode(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_FROM_TIME)));
                        pick.setSeatCount(cursor.getInt(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_FROM_TIME_POS)));
                        pick.setFuelType(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_LOCATION)));
                        pick.setTransmission(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_REMARK)));
                        pick.setRegistrationNo(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_TO_TIME)));
                        pick.setDropUpToTimePos(cursor.getInt(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_TO_TIME_POS)));
                        pick.setEngineType(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_TYPE)));
                        pick.setWheelCount(cursor.getInt(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_TYPE_POS)));
                        pick.setBodyType(cursor.getString(cursor.getColumnIndexOrThrow(PICKDROP_DROP_UP_TYPE_NAME)));

                        // Adding value to list
                        allWork.add(pick);
                    } while (cursor.moveToNext());
                }
            } finally {
                // Closes the cursor on every path, including a column lookup that throws. The
                // database stays open for the next call.
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        // return value list
        return allWork;
    }



    /*************************
     * Methods for menu type table-
     ************************/

    /**
     * Inserts one row to Menu Type table array
     * Returns row id of inserted data.
     * The chassis no is taken from the menu type object, not from the parameter.
     */
    public long insertMenuType(String chessisNo, ServiceInfo serviceInfo)
    {
        // Always inserts. The table has no unique constraint on chassis and code, so
        // countMenuTypes is the way to check whether a pair is already stored before calling this.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MENU_CHASSIS, serviceInfo.getChassisNo());
        values.put(MENU_CODE, serviceInfo.getPartNumber());
        values.put(MENU_DESC, serviceInfo.getServiceDate());
        values.put(MENU_HDSK, serviceInfo.getServiceCenter());
        values.put(MENU_TYPE, serviceInfo.getServiceNote());
        values.put(MENU_ADD_FROM, serviceInfo.getServiceCount());

        // Returns the new mMenuTypeId, or -1 on failure. getMenuTypes later exposes that id
        // through setServiceId, and it is what updateMenuType and deleteMenuTypeById take.
        long id = db.insert(TABLE_MENU_TYPE, null, values);

        return id;
    }

    /**
     * Returns total number of MenuType in the table matching current menu type
     */
    public int countMenuTypes(String chessisNo, String menuCode)
    {
        // Counts rows that match both chassis and code exactly; 0 means the pair is not stored
        // yet. Both values are bound as arguments, so neither may be null.
        String queryToExecute = "SELECT  * FROM " + TABLE_MENU_TYPE
                + " WHERE " + MENU_CHASSIS + "= ?" + " AND " + MENU_CODE + "= ?";
        return countRows(queryToExecute, new String[]{chessisNo, menuCode});
    }

    /**
     * Returns a list containing already stored menu type if there is any.
     */
    public ArrayList<ServiceInfo> getMenuTypes(String chessisNo)
    {
        // A null or empty chassis returns an empty list. The returned objects do not get the
        // chassis set, because MENU_CHASSIS is not read in the loop below.
        ArrayList<ServiceInfo> arrayList = new ArrayList<>();

        if (chessisNo != null && chessisNo.isEmpty() == false) {
            // Select All Query
            String selectQuery = "SELECT  * FROM " + TABLE_MENU_TYPE
                    + " WHERE " + MENU_CHASSIS + "= ?";

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = null;

            try {
                cursor = db.rawQuery(selectQuery, new String[]{chessisNo});

                if (cursor.moveToFirst()) {
                    do {
                        //Create values object
                        ServiceInfo serviceInfo = new ServiceInfo();

                        //Add details to object
                        serviceInfo.setServiceId(cursor.getInt(cursor.getColumnIndexOrThrow(MENU_ID)));
                        // MENU_ID goes into setServiceId just above, and the remaining columns
                        // follow the same getter pairing insertMenuType wrote them with.
                        // MENU_ADD_FROM is TEXT and comes back through getInt.
                        serviceInfo.setPartNumber(cursor.getString(cursor.getColumnIndexOrThrow(MENU_CODE)));
                        serviceInfo.setServiceDate(cursor.getString(cursor.getColumnIndexOrThrow(MENU_DESC)));
                        serviceInfo.setServiceCenter(cursor.getString(cursor.getColumnIndexOrThrow(MENU_HDSK)));
                        serviceInfo.setServiceNote(cursor.getString(cursor.getColumnIndexOrThrow(MENU_TYPE)));
                        serviceInfo.setServiceCount(cursor.getInt(cursor.getColumnIndexOrThrow(MENU_ADD_FROM)));

                        //Add object to list
                        arrayList.add(serviceInfo);

                    } while (cursor.moveToNext());
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return arrayList;

    }

    /**
     * Deletes row with specified menu type id
     */
    public void deleteMenuTypeById(int menuTypeId)
    {
        // Deletes the menu type row only. Labours and parts that carry its id stay until
        // deleteLabourByMenuCode and deletePartsByMenuCode run with the id those rows store.
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("DELETE FROM " + TABLE_MENU_TYPE + " WHERE " + MENU_ID + " = ?",
                new String[]{String.valueOf(menuTypeId)});

        db.close();
    }

    /**
     * Updates fields of rows in database with specified object and returns total
     * rows affected.
     */
    public int updateMenuType(String chessisNo, ServiceInfo serviceInfo, int menuTypeId)
    {

        // Unlike insertMenuType, this method takes the chassis from the chessisNo argument. The
        // row is found by menuTypeId alone, so the call can also move a menu type to another
        // chassis. It returns 1 when the id exists and 0 otherwise.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MENU_CHASSIS, chessisNo);
        values.put(MENU_CODE, serviceInfo.getPartNumber());
        values.put(MENU_DESC, serviceInfo.getServiceDate());
        values.put(MENU_HDSK, serviceInfo.getServiceCenter());
        values.put(MENU_TYPE, serviceInfo.getServiceNote());
        values.put(MENU_ADD_FROM, serviceInfo.getServiceCount());


        int i = db.update(TABLE_MENU_TYPE,
                values,
                MENU_ID + "= ?",
                new String[] {String.valueOf(menuTypeId)});

        return i;
    }

    /************************************************
     * Methods for handling multiple Tables
     ************************************************/

    /**
     * Clears all tables including vehicle details
     */
    public void resetAll()
    {
        // Clears the six edit tables first, then vehicle details. Each call opens and closes the
        // database separately, with no shared transaction. An exception partway leaves the tables
        // already cleared empty and the rest untouched.
        deleteAllTables();
        deleteAllVehicleDetails();
    }

    /**
     * Clears all tables except vehicle details
     */
    public void deleteAllTables()
    {
        // Leaves vehicle details in place. Verbatims are cleared before their labours and parts,
        // which is possible because no foreign keys tie the tables together.
        deleteAllRoDetails();
        deleteAllVerbatims();
        deleteAllLabours();
        deleteAllParts();
        deleteAllMenuTypes();
        deleteAllPickDrops();
    }


    /**
     * Returns number of rows present in a table which satisfies queryToExecute param
     */
    int countRows(String queryToExecute,String[] selectionArgs)
    {
        // result starts at 0 but is replaced as soon as the query returns. An exception from
        // rawQuery reaches the caller instead of being turned into a count of 0.
        int result = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        try {
            // Runs the caller's full SELECT with its bound arguments. Passing null selectionArgs,
            // as countVehicleDetails does, is valid only when the query has no '?' placeholders.
            cursor = db.rawQuery(queryToExecute, selectionArgs);

            // getCount makes the cursor step through every matching row before it returns. For a
            // chassis with three verbatims, two of which share a description,
            // countVerbatimsByDescription with that description returns 2.
            result = cursor.getCount();

        }finally {
            // The cursor is closed even when getCount throws. The database is left open because
            // other methods of the helper reuse it.
            if(cursor != null)
            {
                cursor.close();
            }
        }

        return result;
    }

}
