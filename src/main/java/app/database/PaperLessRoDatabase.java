/*
 * Keeps a repair-order draft on the device in an SQLite database of five tables. The createRo
 * table holds one row of booking, inventory, road-test, pickup and drop data per chassis number.
 * The verbatim table holds rows per chassis, and the verbatimLabour and verbatimPart tables hold
 * line items tied to a verbatim through its _id and the chassis. A vehicle_details_table is read
 * back as a single record. Each method gets the helper's database, maps a model object to or from
 * a row column by column, and returns a list, a new row id, an update count or a row count. The
 * column names written out in the CREATE statements, the ContentValues keys and the cursor lookups
 * must stay identical, and raising the schema version discards every local row.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.booking.BookingForm;
import app.booking.CustomerVehicleRecord;
import app.booking.ServiceRecord;
import app.booking.VehicleJobDetails;
import app.booking.VerbatimModel;
import logging.ErrorLogger;

/**
 * Extends SQLiteOpenHelper, so the framework creates the tables on first use through onCreate and
 * rebuilds them through onUpgrade. Every public method reaches the file through
 * getReadableDatabase or getWritableDatabase. Writes use ContentValues with SQLiteDatabase.insert
 * or update, and reads use rawQuery with ? placeholders. Counts go through the package-private
 * count helper. No method opens a transaction, so multi-step operations such as
 * deleteVerbatimCascade, clearAllTables and the insert-or-update in insertRepairOrder run as
 * separate statements.
 */
public class PaperLessRoDatabase extends SQLiteOpenHelper {

	/**
	 * Definition of the repair-order table. _id is the SQLite key, but every lookup and update in
	 * this class matches on mBIChassisNo, which has no UNIQUE constraint. One row per chassis
	 * therefore depends on insertRepairOrder counting before it inserts. The column names here
	 * must match the literal keys used in insertRepairOrder, loadRepairOrders and the update
	 * methods, because getColumnIndexOrThrow throws IllegalArgumentException for a name the cursor
	 * lacks.
	 */
	String createRoTableSql = " CREATE TABLE createRo(_id INTEGER PRIMARY KEY AUTOINCREMENT ,mROid INTEGER ,mBIChassisNo TEXT ,mAppointmentId TEXT ,mAppointmentTrnSk TEXT ,mAppointmentCreationDate TEXT ,mBIRegistrationNo TEXT ,mBIValidEngineNo TEXT ,mBIOdometerReading TEXT ,mBIOdometerChangeReason TEXT ,mBIServiceSource TEXT ,mBIServiceSourceType TEXT ,mBIServiceSourcePos INTEGER ,mBIServiceMSOWType TEXT ,mBICustomerName TEXT ,mBICustomerMobileNo TEXT ,mBIModelGrpCd TEXT ,mBIServiceVehicleTowType TEXT ,mBIServiceCategory TEXT ,mBIServiceCategoryType TEXT ,mBIServiceCategoryPos INTEGER ,mBIServiceType TEXT ,mBIServiceTypeValue TEXT ,mBIServiceTypePos INTEGER ,mBIJobCategory TEXT ,mBIJobCategoryType TEXT ,mBIJobCategoryPos INTEGER ,mBISaleType TEXT ,mBISaleTypeValue TEXT ,mBISaleTypePos TEXT ,mBIVehicleBroughtBy TEXT ,mBIVehicleBroughtBYPos INTEGER ,mBIVehicleBroughtBYName TEXT ,mBIVehicleBroughtBYPhoneNumber TEXT ,mBIVehicleRevisit TEXT ,mBICustomerTaxType TEXT ,mBICustomerTaxTypePos INTEGER ,mBIMenuType TEXT ,mBIMenuTypePos INTEGER ,mBIPresonalCommService TEXT ,mBISpotCare TEXT ,mGramveerName TEXT ,mBIGrambeerId TEXT ,mMitraName TEXT ,mMitraId TEXT ,mPreviosKmReading TEXT ,mTotalKmReading TEXT ,mOdometerResetKm TEXT ,mOdometerReplaceKm TEXT ,mVinNo TEXT ,mCampaignNo TEXT ,mCampaignDesc TEXT ,mCampaignDiscPart TEXT ,mCampaignDiscLabour TEXT ,mCampaignDiscOil TEXT ,mCampaignDiscAccessories TEXT ,mCampaignDiscMaxCr TEXT ,mCampaignDiscLabourMaxCr TEXT ,mPCInventoryData TEXT ,mPCSeatCover TEXT ,mPCTools TEXT ,mPCHorns TEXT ,mPCUPHolstery TEXT ,mPCFloorMat TEXT ,mPCSpeekers TEXT ,mPCDoll TEXT ,mPCDVD TEXT ,mPCFOGLamp TEXT ,mPCSideMirror TEXT ,mPCFuelRating INTEGER ,mPCDescription TEXT ,mPCCarInterior TEXT ,mPCCarExterior TEXT ,mRoadTestDriveStatus TEXT ,mRoadTestQCName TEXT ,mRoadTestQCMileId TEXT ,mRoadTestQCMobileNo TEXT ,mRoadTestType TEXT ,mPreRoadTestStatus TEXT ,mRoadTestStartDate TEXT ,mRoadTestStartTime TEXT ,mRoadTestQCStartKms TEXT ,mRoadTestStopDate TEXT ,mRoadTestStopTime TEXT ,mRoadTestQCStopKms TEXT ,mRoadTestAccompaniedBy TEXT ,mRoadTestAccompainedId INTEGER ,mRoadTestADoneEmpId TEXT ,mPickUpDriver TEXT ,mPickUpDriverPos INTEGER ,mPickUpDriverEmpCode TEXT , mPickUpType TEXT , mPickupTypePos INTEGER ,mPickUpTypeName TEXT ,mPickupStatusName TEXT ,mPickupStatusCode TEXT ,mPickupStatusPos INTEGER, mPickupDate TEXT ,mPickupTime TEXT ,mPickupTimeTo TEXT ,mPickLocation TEXT ,mPickRemark TEXT ,mPickCharge TEXT ,mModeDelivery TEXT ,mDropType TEXT ,mDropTypePos INTEGER ,mDropTypeName TEXT ,mDropTypeStatusName INTEGER ,mDropTypeStatusCode TEXT ,mDropTypeStatusNamePos TEXT ,mDropDate TEXT ,mDropTImeFrom TEXT ,mDropTImeTo TEXT ,mDropLocation TEXT ,mDropDriver TEXT ,mDropDriverPos INTEGER ,mDropDriverEmpCode TEXT ,mDropRemark TEXT ,mDropCharge TEXT ,mCreateRoScreenPos INTEGER, mNNServerId INTEGER, mAlertNotificaionCountType TEXT ,mCustomerSignature TEXT ,mPreConsultancyId TEXT ,mPreConsultancyStatus TEXT ,mPreConsultancyDenyReason TEXT ,mDraftStatus TEXT )";

	/**
	 * Definition of the verbatim table. Its AUTOINCREMENT _id is the value that labour and part
	 * lines store as mVerbatimRowId, and mChessisNo ties each row to a repair order. Part totals
	 * are INTEGER and labour totals FLOAT, matching the int and float parameters of
	 * updateVerbatimPartAmounts and updateVerbatimAmounts, while the after-discount totals are
	 * TEXT. mPreCheckID together with mChessisNo is the pair upsertHealthChecklist uses to find an
	 * existing row.
	 */
	String verbatimTableSql = " CREATE TABLE verbatim(_id INTEGER PRIMARY KEY AUTOINCREMENT ,mChessisNo TEXT ,mROOpenDate TEXT ,mDescription TEXT ,mServiceActionComplainNo TEXT ,mVerRemark TEXT ,mSource TEXT ,mSourcePosition INTEGER ,mSourceType TEXT ,mStatus TEXT ,mStatusPosition INTEGER ,mStatusType TEXT ,mVerbatimAddFrom INTEGER ,mPurplCoupontype TEXT ,mMenuCode TEXT ,mTotalPartAmount INTEGER ,mTotalLaborAmount FLOAT , mTotalLabourCalculatedAmount FLOAT ,  mTotalLabourCalculatedAmountWithoutDiscount FLOAT ,  mTotalPartCalculatedAmount INTEGER , mTotalPartCalculatedAmountWithoutDiscount INTEGER , mTotalPartAfterDiscountAmount TEXT ,mTotalLaborAfterDiscountAmount TEXT , mMenuCodePosition INTEGER ,mMenuCodeCategory TEXT ,mVerInsUpdateInd TEXT ,mMenuCodeDescription TEXT ,mGroup TEXT ,mGroupPosition INTEGER ,mGroupDesc TEXT ,mComplain TEXT ,mComplainPosition INTEGER ,mComplainCode TEXT ,mAddDesc TEXT ,mPreRoadTest TEXT ,mProbingSheetCategory TEXT ,mProbingSheetId TEXT,mOriginalSource TEXT, mPreCheckID INTEGER)";

	/**
	 * Definition of the labour-line table. labourRowId is the key for updateLabour and
	 * deleteLabour. mVerbatimChessisNumber plus mVerbatimRowId select the lines of one verbatim in
	 * loadLabours. Most amounts and rates are TEXT and pass through unchanged; only the two
	 * calculated amounts are FLOAT. No foreign key links this table to verbatim, so deleting a
	 * verbatim leaves its lines unless deleteVerbatimCascade or deleteLabourByVerbatimRowId is
	 * called.
	 */
	String verbatimLabourTableSql = " CREATE TABLE verbatimLabour(labourRowId INTEGER PRIMARY KEY AUTOINCREMENT ,mVerbatimChessisNumber TEXT ,mVerbatimRowId INTEGER ,mLabourDes TEXT ,mLabourCode TEXT ,mLabourSTDHrs TEXT ,mLabourAmount TEXT ,mLabourDiscountAmount TEXT ,mLabourGroup TEXT ,mLabourGroupPos TEXT ,mLabourBillableName TEXT ,mLabourBillableType TEXT ,mLabourBillableTypePos TEXT ,mLabourBillableTypeShortName TEXT ,mLabourDiscountType TEXT ,mLabourDiscountTypePos TEXT ,mLabourDiscRate TEXT ,mLabourMinDiscRate TEXT ,mLabourCustPadId TEXT ,mLabourWarrentyInd TEXT ,mLabourServiceActionMandtryInd TEXT ,mLabourCust TEXT ,mLabourOem TEXT ,mLabourDir TEXT ,mLabourIns TEXT ,mLabourMod TEXT ,mLabourCalculatedAMount FLOAT ,mLabourCalculatedAMountWithoutDiscount FLOAT ,mLabourFlagOut TEXT ,mLabourIsMenuType INTEGER ,mLabourModifyInd TEXT , mLabourInsUpdInd TEXT ,mLabourWarrntyRatePerHrs TEXT ,mLabourCustomerRatePerHrs TEXT ,mLabourRecomndCustomerRatePerHrs TEXT )";

	/**
	 * Definition of the part-line table, shaped like the labour table. pertRowId is the key for
	 * updatePart and deletePart, and mVerbatimRowId with mVerbatimChessisNumber groups lines per
	 * verbatim. mSellingPrice, mPartMRP and mGndpPrice are declared TEXT yet read with getDouble,
	 * so the numeric value depends on SQLite converting the stored text. The calculated prices are
	 * INTEGER and read with getInt.
	 */
	String verbatimPartTableSql = " CREATE TABLE verbatimPart(pertRowId INTEGER PRIMARY KEY AUTOINCREMENT ,mVerbatimChessisNumber TEXT ,mVerbatimRowId INTEGER ,mPartDes TEXT ,mPartNo TEXT ,mPartUOM TEXT ,mPartQuentity TEXT ,mPartRate TEXT , mPartAfterDiscRate TEXT , mPartBillableName TEXT ,mPartBillableType TEXT ,mPartBillableTypePos TEXT ,mPartAMCFlag TEXT ,mPartDiscountType TEXT ,mPartDiscountTypePos TEXT ,mPartDiscRate TEXT , mPartMinDiscRate TEXT , mPartWarrentyInd TEXT , mPartServiceActionMandtryInd TEXT , mPartCust TEXT ,mPartOem TEXT ,mPartDir TEXT ,mPartIns TEXT ,mPartSal TEXT , mSellingPrice TEXT , mPartMRP TEXT , mGndpPrice TEXT , mPartFlagOut TEXT , mPartIsMenuType INTEGER , mPartCalculatedPrice INTEGER , mPartCalculatedPriceWithoutDiscount INTEGER , mPartInsUpdateInd TEXT ,mPartCategory TEXT )";

	/**
	 * Definition of the vehicle and customer profile table. No column in it serves as a lookup
	 * key: loadVehicleDetails reads the whole table into one record and countVehicles counts it
	 * unfiltered. The names here, the keys in insertVehicle and the lookups in loadVehicleDetails
	 * must agree letter for letter, including their unusual spellings.
	 */
	String vehicleTableSql = " CREATE TABLE vehicle_details_table(_Id INTEGER PRIMARY KEY AUTOINCREMENT ,mVehCustGstNo TEXT ,mVehCustAddressDtls TEXT ,mVehCustGender TEXT ,mVehIsSuccessfull TEXT ,mVehKeyAccCode TEXT ,mVehKeyAccName TEXT ,mVehKeyAccSegment TEXT ,mVehKeyDiscAccessory TEXT ,mVehDiscLabor TEXT ,mVehKeyDiscMaxMilePart TEXT ,mVehKeyDiscOil TEXT ,mVehKeyDiscPart TEXT ,mVehKeyMappedDate TEXT ,mVehLcdAccessory TEXT ,mVehLcdIscLabor TEXT ,mVehLcdIscMaximilepart TEXT ,mVehLcdIscOil TEXT ,mVehLcdIscPart TEXT ,mVehLeasingClientCd TEXT ,mVehLeasingClientName TEXT ,mVehRsaDetails TEXT ,mVehSdrDueDate TEXT ,mVehSrdServiceType TEXT ,mVehShieldDetails TEXT ,mVehTotalDamageInd TEXT ,mVehAnniversaryDate TEXT ,mVehBirthdayDate TEXT ,mVehColorName TEXT ,mVehColor TEXT ,mVehContctInd TEXT ,mVehContctEmail TEXT ,mVehCtcVehicleFLag TEXT ,mVehCustomerId TEXT ,mVehDealerCode TEXT ,mVehDeliveryNoteDate TEXT ,mVehDeliveryNoteId TEXT ,mVehDriveDetails TEXT ,mVehDrivingLicnseNo TEXT ,mVehEmpDesign TEXT ,mVehEmpDlrName TEXT ,mVehEmpMobileNo TEXT ,mVehEmpName TEXT ,mVehEngineNo TEXT ,mVehExtndWarntyExpryDate TEXT ,mVehExtendWarntyExpKm TEXT ,mVehFacebookiD TEXT ,mVehFamilyCd TEXT ,mVehFirstName TEXT ,mVehFmcSchema1 TEXT ,mVehFMCSchema1ExpDate TEXT ,mVehFMCSchema1Km TEXT ,mVehFMCSchema1startDate TEXT ,mVehFMCSchema2 TEXT ,mVehFmcSchema2ExpDate TEXT ,mVehFmcSchema2Km TEXT ,mVehFmcSchema2StartDate TEXT ,mVehFmcSchema3 TEXT ,mVehFmcSchema3ExpDate TEXT ,mVehFmcSchema3Km TEXT ,mVehFmcSchema3StartDate TEXT ,mVehInsrncRenwlDate TEXT ,mVehInsrncExpireDate TEXT ,mVehInsrncIssueDate TEXT ,mVehKeyNo TEXT ,mVehKitNo TEXT ,mVehLastFreeServcType TEXT ,mVehLastName TEXT ,mVehLastRmName TEXT ,mVehLastRmNumber TEXT ,mVehLicenceIssueDate TEXT ,mVehLicenceRenwlDate TEXT ,mVehLicenceExpireDate TEXT ,mVehLocationCd TEXT ,mVehMartlInd TEXT ,mVehMFGInvoiceDate TEXT ,mVehMfgSchem1 TEXT ,mVehMfgSchema1ExpDate TEXT ,mVehMfgSchema1Km TEXT ,mVehSchema1StartDate TEXT ,mVehMfgSchema2 TEXT ,mVehMfgSchema2ExpireDate TEXT ,mVehMfgSchema2Km TEXT ,mVehMfgSchemaStartDate TEXT ,mVehMfgSchema3 TEXT ,mVehMfgSchemaExpiryDate TEXT ,mVehMfgSchema3Km TEXT ,mVehMfgSchema3StartDate TEXT ,mVehMgCid TEXT ,mVehMgMiddleName TEXT ,mVehModel TEXT ,mVehModelCOde TEXT ,mVehModelGroup TEXT ,mVehMotherTong TEXT ,mVehOcptn TEXT ,mVehOemModel TEXT ,mVehOrgWarrentyExpDate TEXT ,mVehOrgWarrntyExpKm TEXT ,mVehOrgWarrntyStartDate TEXT ,mVehPanortan TEXT ,mVehParntGroup TEXT ,mVehPucRenwlDate TEXT ,mVehPucExpireDate TEXT ,mVehPucIssueDate TEXT ,mVehPurchasedDate TEXT ,mVehRegNo TEXT ,mVehSeatingCapacity TEXT ,mVehServiceActionInd TEXT ,mVehTheftVehInd TEXT ,mVehTwitterId TEXT ,mVehUserType TEXT ,mVehVarient TEXT ,mVehVdnDate TEXT ,mVehVin TEXT ,mVehVotrId TEXT ,mVehOwnerMobileNo TEXT ,mVehRsaEligible TEXT ,mVehShieldEligible TEXT ,mVehSoldBy TEXT ,mVehTaxiNonTaxiInd TEXT ,mVehVehicleOwnerName TEXT ,mVehVehicleUserName TEXT ,mVehUserMobileNo TEXT ,mPreviligeCustomer TEXT ,mLoyalityCardNo TEXT ,mVehWarrBlockInd TEXT )";

	/**
	 * Uses the file name PaperLessRO.db, schema version 80 and no cursor factory.
	 */
	public PaperLessRoDatabase(Context context) {

		// SQLiteOpenHelper compares this version with the one stored in the file on first open. It
		// calls onCreate for a new file and onUpgrade when the stored version is lower, so raising
		// the number is how changed table definitions reach existing installs, at the price of
		// their data.
		super(context, "PaperLessRO.db", null, 80);

	}

	/**
	 * Runs once, when the file has no schema yet, inside the transaction SQLiteOpenHelper opens
	 * for it. The statements carry no IF NOT EXISTS, so running them against tables that already
	 * exist would fail; that is why onUpgrade drops all five tables before calling back here.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {

		database.execSQL(createRoTableSql);

		database.execSQL(verbatimTableSql);

		database.execSQL(verbatimLabourTableSql);

		database.execSQL(verbatimPartTableSql);

		// The creation order carries no meaning, since no table declares a constraint on another.
		database.execSQL(vehicleTableSql);

	}

	/**
	 * Handles every version increase by discarding data rather than migrating it. All local repair
	 * orders, verbatims, labour and part lines and vehicle rows are lost, and the tables are
	 * rebuilt from the current definitions. Example: a file stored at version 79 opened with
	 * version 80 comes back with five empty tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// Drop other table if existed
		database.execSQL("DROP TABLE IF EXISTS " + "createRo");
		database.execSQL("DROP TABLE IF EXISTS " + "verbatim");
		database.execSQL("DROP TABLE IF EXISTS " + "verbatimLabour");
		database.execSQL("DROP TABLE IF EXISTS " + "verbatimPart");
		// IF EXISTS on each drop lets an older file that lacks one of these tables still upgrade
		// without an error.
		database.execSQL("DROP TABLE IF EXISTS " + "vehicle_details_table");

		// Create tables again
		onCreate(database);

	}

	/**
	 * Returns at most one verbatim, wrapped in a list so callers can handle it like the result of
	 * loadVerbatims. Because _id is AUTOINCREMENT it grows with each insert, so ordering by _id
	 * descending picks the most recently inserted row. With rows 3, 7 and 9 for a chassis, only
	 * row 9 comes back. Unlike loadVerbatims it does not set mOriginalSource or mPreCheckID on the
	 * model.
	 */
	public ArrayList<VerbatimModel> loadLatestVerbatim(String chassisNumber) {
		ArrayList<VerbatimModel> verbatimModel = new ArrayList<VerbatimModel>();

		// A null or empty chassis skips the query and yields the empty list, so a null never
		// reaches rawQuery as a selection argument.
		if (chassisNumber != null && !chassisNumber.isEmpty()) {
			SQLiteDatabase database = this.getReadableDatabase();
			Cursor cursor = null;
			try {
				// The chassis is bound through ? rather than concatenated, so any character in it
				// is compared literally.
				cursor = database.rawQuery("SELECT  * FROM verbatim WHERE mChessisNo= ? ORDER BY _id DESC LIMIT 1 ", new String[]{chassisNumber});

				// moveToFirst is false when nothing matches, which leaves the list empty; with
				// LIMIT 1 the do-while body runs at most once.
				if (cursor.moveToFirst()) {
					do {
						VerbatimModel verbatimModel1 = new VerbatimModel();
						verbatimModel1.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
						verbatimModel1.setChassisNo(cursor.getString(cursor.getColumnIndexOrThrow("mChessisNo")));
						verbatimModel1.setRoOpenDate(cursor.getString(cursor.getColumnIndexOrThrow("mROOpenDate")));
						verbatimModel1.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("mDescription")));
						verbatimModel1.setServiceActionComplainNo(cursor.getString(cursor.getColumnIndexOrThrow("mServiceActionComplainNo")));
						verbatimModel1.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("mVerRemark")));
						verbatimModel1.setSource(cursor.getString(cursor.getColumnIndexOrThrow("mSource")));
						verbatimModel1.setSourcePosition(cursor.getInt(cursor.getColumnIndexOrThrow("mSourcePosition")));
						verbatimModel1.setSourceType(cursor.getString(cursor.getColumnIndexOrThrow("mSourceType")));
						verbatimModel1.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("mStatus")));
						verbatimModel1.setStatusPosition(cursor.getInt(cursor.getColumnIndexOrThrow("mStatusPosition")));
						verbatimModel1.setStatusType(cursor.getString(cursor.getColumnIndexOrThrow("mStatusType")));
						verbatimModel1.setPurpleCouponType(cursor.getString(cursor.getColumnIndexOrThrow("mPurplCoupontype")));
						verbatimModel1.setAddFrom(cursor.getInt(cursor.getColumnIndexOrThrow("mVerbatimAddFrom")));
						verbatimModel1.setMenuCode(cursor.getString(cursor.getColumnIndexOrThrow("mMenuCode")));
						verbatimModel1.setTotalPartAmount(cursor.getInt(cursor.getColumnIndexOrThrow("mTotalPartAmount")));
						verbatimModel1.setTotalLaborAmount(cursor.getFloat(cursor.getColumnIndexOrThrow("mTotalLaborAmount")));
						verbatimModel1.setTotalPartAfterDiscountAmount(cursor.getString(cursor.getColumnIndexOrThrow("mTotalPartAfterDiscountAmount")));
						verbatimModel1.setTotalLaborAfterDiscountAmount(cursor.getString(cursor.getColumnIndexOrThrow("mTotalLaborAfterDiscountAmount")));
						verbatimModel1.setTotalPartCalculatedAmount(cursor.getInt(cursor.getColumnIndexOrThrow("mTotalPartCalculatedAmount")));
						verbatimModel1.setTotalLabourCalculatedAmount(cursor.getFloat(cursor.getColumnIndexOrThrow("mTotalLabourCalculatedAmount")));
						verbatimModel1.setTotalPartCalculatedAmountWithoutDiscount(cursor.getInt(cursor.getColumnIndexOrThrow("mTotalPartCalculatedAmountWithoutDiscount")));
						verbatimModel1.setTotalLabourCalculatedAmountWithoutDiscount(cursor.getFloat(cursor.getColumnIndexOrThrow("mTotalLabourCalculatedAmountWithoutDiscount")));
						verbatimModel1.setMenuCodePosition(cursor.getInt(cursor.getColumnIndexOrThrow("mMenuCodePosition")));
						verbatimModel1.setMenuCodeCategory(cursor.getString(cursor.getColumnIndexOrThrow("mMenuCodeCategory")));
						verbatimModel1.setMenuCodeDescription(cursor.getString(cursor.getColumnIndexOrThrow("mMenuCodeDescription")));
						verbatimModel1.setInsUpdateInd(cursor.getString(cursor.getColumnIndexOrThrow("mVerInsUpdateInd")));
						verbatimModel1.setGroup(cursor.getString(cursor.getColumnIndexOrThrow("mGroup")));
						verbatimModel1.setGroupPosition(cursor.getInt(cursor.getColumnIndexOrThrow("mGroupPosition")));
						verbatimModel1.setGroupDesc(cursor.getString(cursor.getColumnIndexOrThrow("mGroupDesc")));
						verbatimModel1.setComplain(cursor.getString(cursor.getColumnIndexOrThrow("mComplain")));
						verbatimModel1.setComplainPosition(cursor.getInt(cursor.getColumnIndexOrThrow("mComplainPosition")));
						verbatimModel1.setComplainCode(cursor.getString(cursor.getColumnIndexOrThrow("mComplainCode")));
						verbatimModel1.setAddDesc(cursor.getString(cursor.getColumnIndexOrThrow("mAddDesc")));
						verbatimModel1.setPreRoadTest(cursor.getString(cursor.getColumnIndexOrThrow("mPreRoadTest")));
						verbatimModel1.setProbingSheetCategory(cursor.getString(cursor.getColumnIndexOrThrow("mProbingSheetCategory")));
						verbatimModel1.setProbingSheetId(cursor.getString(cursor.getColumnIndexOrThrow("mProbingSheetId")));

						verbatimModel.add(verbatimModel1);

					} while (cursor.moveToNext());

				}

			} finally {
				// The finally block closes the cursor even when a column lookup throws, for
				// example after a column is renamed in verbatimTableSql but not in this mapping.
				if (cursor != null) {
					cursor.close();
				}

			}

			return verbatimModel;
		}

		else {
			return verbatimModel;
		}

	}

	/**
	 * Saves a whole BookingForm as an insert-or-update keyed on chassis number. The ContentValues
	 * for all the form's columns are built first; countRepairOrdersByChassisNo then decides
	 * between database.insert and updateRepairOrder. The return value means different things per
	 * branch. After an insert it is the new _id, or -1 if SQLite rejects the row. After an update
	 * it is the number of rows changed. Example: the first save of a chassis might return 1 as a
	 * row id, and a second save of that chassis returns 1 as an update count.
	 */
	public long insertRepairOrder(BookingForm repairOrder) {

		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mROid", repairOrder.getRoId());
		contentValues.put("mBIChassisNo", repairOrder.getChassisNo());
		contentValues.put("mAppointmentId", repairOrder.getAppointmentId());
		contentValues.put("mAppointmentTrnSk", repairOrder.getAppointmentTrnSk());
		contentValues.put("mAppointmentCreationDate", repairOrder.getAppointmentCreationDate());
		// Pre-consultancy and draft status are written only on first insert; updateRepairOrder
		// does not include them, so later saves through this method keep the first stored values.
		contentValues.put("mPreConsultancyId", repairOrder.getPreConsultancyId());
		contentValues.put("mPreConsultancyStatus", repairOrder.getPreConsultancyStatus());
		contentValues.put("mPreConsultancyDenyReason", repairOrder.getPreConsultancyDenyReason());
		contentValues.put("mDraftStatus", repairOrder.getDraftStatus());
		contentValues.put("mBIRegistrationNo", repairOrder.getRegistrationNo());
		contentValues.put("mBIValidEngineNo", repairOrder.getValidEngineNo());
		contentValues.put("mBIOdometerReading", repairOrder.getOdometerReading());
		contentValues.put("mBIOdometerChangeReason", repairOrder.getOdometerChangeReason());
		contentValues.put("mBIServiceSource", repairOrder.getServiceSource());
		contentValues.put("mBIServiceSourceType", repairOrder.getServiceSourceType());
		contentValues.put("mBIServiceSourcePos", repairOrder.getServiceSourcePos());
		contentValues.put("mBIServiceMSOWType", repairOrder.getServiceMsowType());
		contentValues.put("mBICustomerName", repairOrder.getCustomerName());
		contentValues.put("mBICustomerMobileNo", repairOrder.getCustomerMobileNo());
		contentValues.put("mBIModelGrpCd", repairOrder.getModelGroupCode());
		contentValues.put("mBIServiceVehicleTowType", repairOrder.getServiceVehicleTowType());
		contentValues.put("mBIServiceCategory", repairOrder.getServiceCategory());
		contentValues.put("mBIServiceCategoryType", repairOrder.getServiceCategoryType());
		contentValues.put("mBIServiceCategoryPos", repairOrder.getServiceCategoryPos());
		contentValues.put("mBIServiceType", repairOrder.getServiceType());
		contentValues.put("mBIServiceTypeValue", repairOrder.getServiceTypeValue());
		contentValues.put("mBIServiceTypePos", repairOrder.getServiceTypePos());
		contentValues.put("mBIJobCategory", repairOrder.getJobCategory());
		contentValues.put("mBIJobCategoryType", repairOrder.getJobCategoryType());
		contentValues.put("mBIJobCategoryPos", repairOrder.getJobCategoryPos());
		contentValues.put("mBISaleType", repairOrder.getSaleType());
		contentValues.put("mBISaleTypeValue", repairOrder.getSaleTypeValue());
		contentValues.put("mBISaleTypePos", repairOrder.getSaleTypePos());
		contentValues.put("mBIVehicleBroughtBy", repairOrder.getVehicleBroughtBy());
		contentValues.put("mBIVehicleBroughtBYPos", repairOrder.getVehicleBroughtByPos());
		contentValues.put("mBIVehicleBroughtBYName", repairOrder.getVehicleBroughtByName());
		contentValues.put("mBIVehicleBroughtBYPhoneNumber", repairOrder.getVehicleBroughtByPhoneNumber());
		contentValues.put("mBIVehicleRevisit", repairOrder.getVehicleRevisit());
		contentValues.put("mBICustomerTaxType", repairOrder.getCustomerTaxType());
		contentValues.put("mBICustomerTaxTypePos", repairOrder.getCustomerTaxTypePos());
		contentValues.put("mBIMenuType", repairOrder.getMenuType());
		contentValues.put("mBIMenuTypePos", repairOrder.getMenuTypePos());
		contentValues.put("mBIPresonalCommService", repairOrder.getPersonalCommService());
		contentValues.put("mBISpotCare", repairOrder.getSpotCare());
		contentValues.put("mGramveerName", repairOrder.getGramveerName());
		contentValues.put("mBIGrambeerId", repairOrder.getGramveerId());
		contentValues.put("mMitraName", repairOrder.getMitraName());
		contentValues.put("mMitraId", repairOrder.getMitraId());
		contentValues.put("mPreviosKmReading", repairOrder.getPreviousKmReading());
		contentValues.put("mTotalKmReading", repairOrder.getTotalKmReading());
		contentValues.put("mOdometerResetKm", repairOrder.getOdometerResetKm());
		contentValues.put("mOdometerReplaceKm", repairOrder.getOdometerReplaceKm());
		contentValues.put("mVinNo", repairOrder.getVinNo());
		contentValues.put("mCampaignNo", repairOrder.getCampaignNo());
		contentValues.put("mCampaignDesc", repairOrder.getCampaignDesc());
		contentValues.put("mCampaignDiscPart", repairOrder.getCampaignDiscPart());
		contentValues.put("mCampaignDiscLabour", repairOrder.getCampaignDiscLabour());
		contentValues.put("mCampaignDiscOil", repairOrder.getCampaignDiscOil());
		contentValues.put("mCampaignDiscAccessories", repairOrder.getCampaignDiscAccessories());
		contentValues.put("mCampaignDiscMaxCr", repairOrder.getCampaignDiscMaxCr());
		contentValues.put("mCampaignDiscLabourMaxCr", repairOrder.getCampaignDiscLabourMaxCr());
		contentValues.put("mPCInventoryData", repairOrder.getInventoryData());
		contentValues.put("mPCSeatCover", repairOrder.getSeatCover());
		contentValues.put("mPCTools", repairOrder.getTools());
		contentValues.put("mPCHorns", repairOrder.getHorns());
		contentValues.put("mPCUPHolstery", repairOrder.getUpholstery());
		contentValues.put("mPCFloorMat", repairOrder.getFloorMat());
		contentValues.put("mPCSpeekers", repairOrder.getSpeakers());
		contentValues.put("mPCDoll", repairOrder.getDoll());
		contentValues.put("mPCDVD", repairOrder.getDvd());
		contentValues.put("mPCFOGLamp", repairOrder.getFogLamp());
		contentValues.put("mPCSideMirror", repairOrder.getSideMirror());
		contentValues.put("mPCFuelRating", repairOrder.getFuelRating());
		contentValues.put("mPCDescription", repairOrder.getInventoryDescription());
		contentValues.put("mPCCarInterior", repairOrder.getCarInterior());
		contentValues.put("mPCCarExterior", repairOrder.getCarExterior());
		contentValues.put("mRoadTestDriveStatus", repairOrder.getRoadTestDriveStatus());
		contentValues.put("mRoadTestQCName", repairOrder.getRoadTestQcName());
		contentValues.put("mRoadTestQCMileId", repairOrder.getRoadTestQcMileId());
		contentValues.put("mRoadTestQCMobileNo", repairOrder.getRoadTestQcMobileNo());
		contentValues.put("mRoadTestType", repairOrder.getRoadTestType());
		contentValues.put("mPreRoadTestStatus", repairOrder.getPreRoadTestStatus());
		contentValues.put("mRoadTestStartDate", repairOrder.getRoadTestStartDate());
		contentValues.put("mRoadTestStartTime", repairOrder.getRoadTestStartTime());
		contentValues.put("mRoadTestQCStartKms", repairOrder.getRoadTestQcStartKms());
		contentValues.put("mRoadTestStopDate", repairOrder.getRoadTestStopDate());
		contentValues.put("mRoadTestStopTime", repairOrder.getRoadTestStopTime());
		contentValues.put("mRoadTestQCStopKms", repairOrder.getRoadTestQcStopKms());
		contentValues.put("mRoadTestAccompaniedBy", repairOrder.getRoadTestAccompaniedBy());
		contentValues.put("mRoadTestAccompainedId", repairOrder.getRoadTestAccompaniedId());
		contentValues.put("mRoadTestADoneEmpId", repairOrder.getRoadTestDoneEmpId());
		contentValues.put("mPickUpDriver", repairOrder.getPickupDriver());
		contentValues.put("mPickUpDriverPos", repairOrder.getPickupDriverPos());
		contentValues.put("mPickUpDriverEmpCode", repairOrder.getPickupDriverEmpCode());
		contentValues.put("mPickUpType", repairOrder.getPickupType());
		contentValues.put("mPickupTypePos", repairOrder.getPickupTypePos());
		contentValues.put("mPickUpTypeName", repairOrder.getPickupTypeName());
		contentValues.put("mPickupStatusName", repairOrder.getPickupStatusName());
		contentValues.put("mPickupStatusCode", repairOrder.getPickupStatusCode());
		contentValues.put("mPickupStatusPos", repairOrder.getPickupStatusPos());
		contentValues.put("mPickupDate", repairOrder.getPickupDate());
		contentValues.put("mPickupTime", repairOrder.getPickupTime());
		contentValues.put("mPickupTimeTo", repairOrder.getPickupTimeTo());
		contentValues.put("mPickLocation", repairOrder.getPickupLocation());
		contentValues.put("mPickRemark", repairOrder.getPickupRemark());
		contentValues.put("mPickCharge", repairOrder.getPickupCharge());
		contentValues.put("mModeDelivery", repairOrder.getModeDelivery());
		contentValues.put("mDropType", repairOrder.getDropType());
		contentValues.put("mDropTypePos", repairOrder.getDropTypePos());
		contentValues.put("mDropTypeName", repairOrder.getDropTypeName());
		contentValues.put("mDropTypeStatusName", repairOrder.getDropStatusName());
		contentValues.put("mDropTypeStatusCode", repairOrder.getDropStatusCode());
		contentValues.put("mDropTypeStatusNamePos", repairOrder.getDropStatusPos());
		contentValues.put("mDropDate", repairOrder.getDropDate());
		contentValues.put("mDropTImeFrom", repairOrder.getDropTimeFrom());
		contentValues.put("mDropTImeTo", repairOrder.getDropTimeTo());
		contentValues.put("mDropLocation", repairOrder.getDropLocation());
		contentValues.put("mDropDriver", repairOrder.getDropDriver());
		contentValues.put("mDropDriverPos", repairOrder.getDropDriverPos());
		contentValues.put("mDropDriverEmpCode", repairOrder.getDropDriverEmpCode());
		contentValues.put("mDropRemark", repairOrder.getDropRemark());
		contentValues.put("mDropCharge", repairOrder.getDropCharge());
		contentValues.put("mCreateRoScreenPos", repairOrder.getCreateRoScreenPos());
		contentValues.put("mNNServerId", repairOrder.getNnServerId());
		contentValues.put("mAlertNotificaionCountType", repairOrder.getAlertNotificationCountType());
		// The signature is written here at insert; later changes go through
		// updateCustomerSignature.
		contentValues.put("mCustomerSignature", repairOrder.getCustomerSignature());

		long rowId;

		// A null chassis number counts as 0 and therefore always takes the insert branch. The
		// update branch goes through updateRepairOrder, which writes only the booking columns.
		// When a row for the chassis already exists, the appointment, pre-consultancy, draft,
		// inventory, road test, pickup, drop, server id, alert and signature values in this form
		// are not saved. Those have their own update methods.
		if (this.countRepairOrdersByChassisNo(repairOrder.getChassisNo()) < 1) {
			rowId = database.insert("createRo", null, contentValues);
		}

		else {

			// The int update count widens to long here so both branches share one return type.
			rowId = this.updateRepairOrder(repairOrder.getChassisNo(), repairOrder);
		}

		return rowId;
	}

	/**
	 * Returns how many rows a query yields by running it and reading Cursor.getCount, which makes
	 * SQLite step through the full result set. Every caller passes a SELECT *, so the work grows
	 * with the number of matching rows. It is package-private, and each count method below
	 * delegates to it after screening its own null arguments.
	 */
	int count(String sql, String[] args) {

		int count = 0;
		// Each selection argument must be non-null. A null throws IllegalArgumentException naming
		// its index before any database access; for example, args {"MA1", null} fails on index 1.
		// A null array is accepted for queries without placeholders, as countVehicles passes.
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				if (args[i] == null) {
					throw new IllegalArgumentException("Selection argument at index " + i + " is null.");
				}
			}
		}

		// The readable handle comes from the helper, so calling this after a method that closed
		// the database reopens it.
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = null;
		try {

			cursor = database.rawQuery(sql, args);
			// The null guard keeps the count at 0 when no cursor object is returned.
			count = cursor != null ? cursor.getCount() : 0;
		}

		finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return count;
	}
	/**
	 * Rebuilds BookingForm objects from every createRo row with the given chassis, returning an
	 * empty list for a null or empty chassis or when nothing matches. The query has no ORDER BY,
	 * so if several rows share a chassis their order is whatever SQLite returns. insertRepairOrder
	 * adds a row only when none exists for the chassis, so through that path the list normally
	 * holds one form.
	 */
	public ArrayList<BookingForm> loadRepairOrders(String chassisNumber) {
		ArrayList<BookingForm> ro = new ArrayList<BookingForm>();

		if (chassisNumber != null && !chassisNumber.isEmpty()) {
			SQLiteDatabase database = this.getReadableDatabase();
			Cursor cursor = null;
			try {
				// The third argument is a null CancellationSignal, so the query runs to completion
				// without a way to cancel it.
				cursor = database.rawQuery("SELECT  * FROM createRo WHERE mBIChassisNo=?", new String[]{chassisNumber}, null);
				if (cursor.moveToFirst()) {
					do {
						BookingForm repairOrder = new BookingForm();
						// mROid and the position, fuel-rating, accompanied-id and server-id
						// columns are read with getInt because the BookingForm setters take ints.
						// The rest come back as strings exactly as stored.
						repairOrder.setRoId(cursor.getInt(cursor.getColumnIndexOrThrow("mROid")));
						repairOrder.setChassisNo(cursor.getString(cursor.getColumnIndexOrThrow("mBIChassisNo")));
						repairOrder.setAppointmentId(cursor.getString(cursor.getColumnIndexOrThrow("mAppointmentId")));
						repairOrder.setAppointmentTrnSk(cursor.getString(cursor.getColumnIndexOrThrow("mAppointmentTrnSk")));
						repairOrder.setAppointmentCreationDate(cursor.getString(cursor.getColumnIndexOrThrow("mAppointmentCreationDate")));
						repairOrder.setPreConsultancyId(cursor.getString(cursor.getColumnIndexOrThrow("mPreConsultancyId")));
						repairOrder.setPreConsultancyStatus(cursor.getString(cursor.getColumnIndexOrThrow("mPreConsultancyStatus")));
						repairOrder.setPreConsultancyDenyReason(cursor.getString(cursor.getColumnIndexOrThrow("mPreConsultancyDenyReason")));
						repairOrder.setDraftStatus(cursor.getString(cursor.getColumnIndexOrThrow("mDraftStatus")));
						repairOrder.setRegistrationNo(cursor.getString(cursor.getColumnIndexOrThrow("mBIRegistrationNo")));
						repairOrder.setValidEngineNo(cursor.getString(cursor.getColumnIndexOrThrow("mBIValidEngineNo")));
						repairOrder.setOdometerReading(cursor.getString(cursor.getColumnIndexOrThrow("mBIOdometerReading")));
						repairOrder.setOdometerChangeReason(cursor.getString(cursor.getColumnIndexOrThrow("mBIOdometerChangeReason")));
						repairOrder.setServiceSource(cursor.getString(cursor.getColumnIndexOrThrow("mBIServiceSource")));
						repairOrder.setServiceSourceType(cursor.getString(cursor.getColumnIndexOrThrow("mBIServiceSourceType")));
						repairOrder.setServiceSourcePos(cursor.getInt(cursor.getColumnIndexOrThrow("mBIServiceSourcePos")));
						repairOrder.setServiceMsowType(cursor.getString(cursor.getColumnIndexOrThrow("mBIServiceMSOWType")));
						repairOrder.setCustomerName(cursor.getString(cursor.getColumnIndexOrThrow("mBICustomerName")));
						repairOrder.setCustomerMobileNo(cursor.getString(cursor.getColumnIndexOrThrow("mBICustomerMobileNo")));
						repairOrder.setModelGroupCode(cursor.getString(cursor.getColumnIndexOrThrow("mBIModelGrpCd")));
						repairOrder.setServiceVehicleTowType(cursor.getString(cursor.getColumnIndexOrThrow("mBIServiceVehicleTowType")));
						repairOrder.setServiceCategory(cursor.getString(cursor.getColumnIndexOrThrow("mBIServiceCategory")));
						repairOrder.setServiceCategoryType(cursor.getString(cursor.getColumnIndexOrThrow("mBIServiceCategoryType")));
						repairOrder.setServiceCategoryPos(cursor.getInt(cursor.getColumnIndexOrThrow("mBIServiceCategoryPos")));
						repairOrder.setServiceType(cursor.getString(cursor.getColumnIndexOrThrow("mBIServiceType")));
						repairOrder.setServiceTypeValue(cursor.getString(cursor.getColumnIndexOrThrow("mBIServiceTypeValue")));
						repairOrder.setServiceTypePos(cursor.getInt(cursor.getColumnIndexOrThrow("mBIServiceTypePos")));
						repairOrder.setJobCategory(cursor.getString(cursor.getColumnIndexOrThrow("mBIJobCategory")));
						repairOrder.setJobCategoryType(cursor.getString(cursor.getColumnIndexOrThrow("mBIJobCategoryType")));
						repairOrder.setJobCategoryPos(cursor.getInt(cursor.getColumnIndexOrThrow("mBIJobCategoryPos")));
						repairOrder.setSaleType(cursor.getString(cursor.getColumnIndexOrThrow("mBISaleType")));
						repairOrder.setSaleTypeValue(cursor.getString(cursor.getColumnIndexOrThrow("mBISaleTypeValue")));
						// mBISaleTypePos and mDropTypeStatusNamePos are declared TEXT but read
						// with getInt, which relies on SQLite converting the stored text to an
						// integer on read.
						repairOrder.setSaleTypePos(cursor.getInt(cursor.getColumnIndexOrThrow("mBISaleTypePos")));
						repairOrder.setVehicleBroughtBy(cursor.getString(cursor.getColumnIndexOrThrow("mBIVehicleBroughtBy")));
						repairOrder.setVehicleBroughtByPos(cursor.getInt(cursor.getColumnIndexOrThrow("mBIVehicleBroughtBYPos")));
						repairOrder.setVehicleBroughtByName(cursor.getString(cursor.getColumnIndexOrThrow("mBIVehicleBroughtBYName")));
						repairOrder.setVehicleBroughtByPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow("mBIVehicleBroughtBYPhoneNumber")));
						repairOrder.setVehicleRevisit(cursor.getString(cursor.getColumnIndexOrThrow("mBIVehicleRevisit")));
						repairOrder.setCustomerTaxType(cursor.getString(cursor.getColumnIndexOrThrow("mBICustomerTaxType")));
						repairOrder.setCustomerTaxTypePos(cursor.getInt(cursor.getColumnIndexOrThrow("mBICustomerTaxTypePos")));
						repairOrder.setMenuType(cursor.getString(cursor.getColumnIndexOrThrow("mBIMenuType")));
						repairOrder.setMenuTypePos(cursor.getInt(cursor.getColumnIndexOrThrow("mBIMenuTypePos")));
						repairOrder.setPersonalCommService(cursor.getString(cursor.getColumnIndexOrThrow("mBIPresonalCommService")));
						repairOrder.setSpotCare(cursor.getString(cursor.getColumnIndexOrThrow("mBISpotCare")));
						// The Gramveer and Mitra fields are read in an order that differs from the
						// column order; each lookup is by name, so the order does not affect the
						// result.
						repairOrder.setGramveerId(cursor.getString(cursor.getColumnIndexOrThrow("mBIGrambeerId")));
						repairOrder.setGramveerName(cursor.getString(cursor.getColumnIndexOrThrow("mGramveerName")));
						repairOrder.setMitraId(cursor.getString(cursor.getColumnIndexOrThrow("mMitraId")));

						repairOrder.setPreviousKmReading(cursor.getString(cursor.getColumnIndexOrThrow("mPreviosKmReading")));
						repairOrder.setTotalKmReading(cursor.getString(cursor.getColumnIndexOrThrow("mTotalKmReading")));
						repairOrder.setOdometerResetKm(cursor.getString(cursor.getColumnIndexOrThrow("mOdometerResetKm")));
						repairOrder.setOdometerReplaceKm(cursor.getString(cursor.getColumnIndexOrThrow("mOdometerReplaceKm")));
						repairOrder.setVinNo(cursor.getString(cursor.getColumnIndexOrThrow("mVinNo")));

						repairOrder.setCampaignNo(cursor.getString(cursor.getColumnIndexOrThrow("mCampaignNo")));
						repairOrder.setCampaignDesc(cursor.getString(cursor.getColumnIndexOrThrow("mCampaignDesc")));
						repairOrder.setCampaignDiscPart(cursor.getString(cursor.getColumnIndexOrThrow("mCampaignDiscPart")));
						repairOrder.setCampaignDiscLabour(cursor.getString(cursor.getColumnIndexOrThrow("mCampaignDiscLabour")));
						repairOrder.setCampaignDiscOil(cursor.getString(cursor.getColumnIndexOrThrow("mCampaignDiscOil")));
						repairOrder.setCampaignDiscAccessories(cursor.getString(cursor.getColumnIndexOrThrow("mCampaignDiscAccessories")));
						repairOrder.setCampaignDiscMaxCr(cursor.getString(cursor.getColumnIndexOrThrow("mCampaignDiscMaxCr")));
						repairOrder.setCampaignDiscLabourMaxCr(cursor.getString(cursor.getColumnIndexOrThrow("mCampaignDiscLabourMaxCr")));
						repairOrder.setMitraName(cursor.getString(cursor.getColumnIndexOrThrow("mMitraName")));

						repairOrder.setInventoryData(cursor.getString(cursor.getColumnIndexOrThrow("mPCInventoryData")));
						repairOrder.setSeatCover(cursor.getString(cursor.getColumnIndexOrThrow("mPCSeatCover")));
						repairOrder.setTools(cursor.getString(cursor.getColumnIndexOrThrow("mPCTools")));
						repairOrder.setHorns(cursor.getString(cursor.getColumnIndexOrThrow("mPCHorns")));
						repairOrder.setUpholstery(cursor.getString(cursor.getColumnIndexOrThrow("mPCUPHolstery")));
						repairOrder.setFloorMat(cursor.getString(cursor.getColumnIndexOrThrow("mPCFloorMat")));
						repairOrder.setSpeakers(cursor.getString(cursor.getColumnIndexOrThrow("mPCSpeekers")));
						repairOrder.setDoll(cursor.getString(cursor.getColumnIndexOrThrow("mPCDoll")));
						repairOrder.setDvd(cursor.getString(cursor.getColumnIndexOrThrow("mPCDVD")));
						repairOrder.setFogLamp(cursor.getString(cursor.getColumnIndexOrThrow("mPCFOGLamp")));
						repairOrder.setSideMirror(cursor.getString(cursor.getColumnIndexOrThrow("mPCSideMirror")));
						repairOrder.setFuelRating(cursor.getInt(cursor.getColumnIndexOrThrow("mPCFuelRating")));
						repairOrder.setInventoryDescription(cursor.getString(cursor.getColumnIndexOrThrow("mPCDescription")));
						repairOrder.setCarInterior(cursor.getString(cursor.getColumnIndexOrThrow("mPCCarInterior")));
						repairOrder.setCarExterior(cursor.getString(cursor.getColumnIndexOrThrow("mPCCarExterior")));

						repairOrder.setRoadTestDriveStatus(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestDriveStatus")));
						repairOrder.setRoadTestQcName(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestQCName")));
						repairOrder.setRoadTestQcMileId(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestQCMileId")));
						repairOrder.setRoadTestQcMobileNo(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestQCMobileNo")));
						repairOrder.setRoadTestType(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestType")));
						repairOrder.setPreRoadTestStatus(cursor.getString(cursor.getColumnIndexOrThrow("mPreRoadTestStatus")));
						repairOrder.setRoadTestStartDate(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestStartDate")));
						repairOrder.setRoadTestStartTime(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestStartTime")));
						repairOrder.setRoadTestQcStartKms(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestQCStartKms")));
						repairOrder.setRoadTestStopDate(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestStopDate")));
						repairOrder.setRoadTestStopTime(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestStopTime")));
						repairOrder.setRoadTestQcStopKms(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestQCStopKms")));
						repairOrder.setRoadTestAccompaniedBy(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestAccompaniedBy")));
						repairOrder.setRoadTestAccompaniedId(cursor.getInt(cursor.getColumnIndexOrThrow("mRoadTestAccompainedId")));
						repairOrder.setRoadTestDoneEmpId(cursor.getString(cursor.getColumnIndexOrThrow("mRoadTestADoneEmpId")));
						repairOrder.setPickupDriver(cursor.getString(cursor.getColumnIndexOrThrow("mPickUpDriver")));
						repairOrder.setPickupDriverPos(cursor.getInt(cursor.getColumnIndexOrThrow("mPickUpDriverPos")));
						repairOrder.setPickupDriverEmpCode(cursor.getString(cursor.getColumnIndexOrThrow("mPickUpDriverEmpCode")));

						repairOrder.setPickupType(cursor.getString(cursor.getColumnIndexOrThrow("mPickUpType")));
						repairOrder.setPickupTypePos(cursor.getInt(cursor.getColumnIndexOrThrow("mPickupTypePos")));
						repairOrder.setPickupTypeName(cursor.getString(cursor.getColumnIndexOrThrow("mPickUpTypeName")));

						repairOrder.setPickupStatusName(cursor.getString(cursor.getColumnIndexOrThrow("mPickupStatusName")));
						repairOrder.setPickupStatusCode(cursor.getString(cursor.getColumnIndexOrThrow("mPickupStatusCode")));
						repairOrder.setPickupStatusPos(cursor.getInt(cursor.getColumnIndexOrThrow("mPickupStatusPos")));

						repairOrder.setPickupDate(cursor.getString(cursor.getColumnIndexOrThrow("mPickupDate")));
						repairOrder.setPickupTime(cursor.getString(cursor.getColumnIndexOrThrow("mPickupTime")));
						repairOrder.setPickupTimeTo(cursor.getString(cursor.getColumnIndexOrThrow("mPickupTimeTo")));
						repairOrder.setPickupLocation(cursor.getString(cursor.getColumnIndexOrThrow("mPickLocation")));
						repairOrder.setPickupRemark(cursor.getString(cursor.getColumnIndexOrThrow("mPickRemark")));
						repairOrder.setPickupCharge(cursor.getString(cursor.getColumnIndexOrThrow("mPickCharge")));
						repairOrder.setModeDelivery(cursor.getString(cursor.getColumnIndexOrThrow("mModeDelivery")));

						repairOrder.setDropType(cursor.getString(cursor.getColumnIndexOrThrow("mDropType")));
						repairOrder.setDropTypePos(cursor.getInt(cursor.getColumnIndexOrThrow("mDropTypePos")));
						repairOrder.setDropTypeName(cursor.getString(cursor.getColumnIndexOrThrow("mDropTypeName")));

						repairOrder.setDropStatusName(cursor.getString(cursor.getColumnIndexOrThrow("mDropTypeStatusName")));
						repairOrder.setDropStatusCode(cursor.getString(cursor.getColumnIndexOrThrow("mDropTypeStatusCode")));
						repairOrder.setDropStatusPos(cursor.getInt(cursor.getColumnIndexOrThrow("mDropTypeStatusNamePos")));

						repairOrder.setDropDate(cursor.getString(cursor.getColumnIndexOrThrow("mDropDate")));
						repairOrder.setDropTimeFrom(cursor.getString(cursor.getColumnIndexOrThrow("mDropTImeFrom")));
						repairOrder.setDropTimeTo(cursor.getString(cursor.getColumnIndexOrThrow("mDropTImeTo")));
						repairOrder.setDropLocation(cursor.getString(cursor.getColumnIndexOrThrow("mDropLocation")));
						repairOrder.setDropDriver(cursor.getString(cursor.getColumnIndexOrThrow("mDropDriver")));
						repairOrder.setDropDriverPos(cursor.getInt(cursor.getColumnIndexOrThrow("mDropDriverPos")));
						repairOrder.setDropDriverEmpCode(cursor.getString(cursor.getColumnIndexOrThrow("mDropDriverEmpCode")));

						repairOrder.setDropRemark(cursor.getString(cursor.getColumnIndexOrThrow("mDropRemark")));
						repairOrder.setDropCharge(cursor.getString(cursor.getColumnIndexOrThrow("mDropCharge")));
						repairOrder.setCreateRoScreenPos(cursor.getInt(cursor.getColumnIndexOrThrow("mCreateRoScreenPos")));
						repairOrder.setNnServerId(cursor.getInt(cursor.getColumnIndexOrThrow("mNNServerId")));
						repairOrder.setAlertNotificationCountType(cursor.getString(cursor.getColumnIndexOrThrow("mAlertNotificaionCountType")));

						repairOrder.setCustomerSignature(cursor.getString(cursor.getColumnIndexOrThrow("mCustomerSignature")));

						// Each row becomes a new BookingForm, so the list holds independent
						// objects and editing one changes nothing in the database until an update
						// method is called.
						ro.add(repairOrder);
					} while (cursor.moveToNext());
				}

			} finally {
				if (cursor != null) {
					cursor.close();
				}

			}

			return ro;

		}

		else {
			return ro;
		}

	}

	/**
	 * Returns every verbatim row for a chassis in unspecified order, mapping all columns including
	 * mOriginalSource and mPreCheckID. The _id set on each model is the verbatimRowId that
	 * loadLabours, loadParts and deleteVerbatimCascade expect. A null or empty chassis, or no
	 * match, yields an empty list.
	 */
	public ArrayList<VerbatimModel> loadVerbatims(String chassisNumber) {
		ArrayList<VerbatimModel> verbatims = new ArrayList<VerbatimModel>();

		if (chassisNumber != null && !chassisNumber.isEmpty()) {
			SQLiteDatabase database = this.getReadableDatabase();
			Cursor cursor = null;
			try {
				// mChessisNo is matched exactly, so a chassis stored with different case or
				// surrounding spaces is not found.
				cursor = database.rawQuery("SELECT  * FROM verbatim WHERE mChessisNo= ?", new String[]{chassisNumber}, null);
				if (cursor.moveToFirst()) {
					do {
						VerbatimModel model = new VerbatimModel();
						model.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
						model.setChassisNo(cursor.getString(cursor.getColumnIndexOrThrow("mChessisNo")));
						model.setRoOpenDate(cursor.getString(cursor.getColumnIndexOrThrow("mROOpenDate")));
						model.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("mDescription")));
						model.setServiceActionComplainNo(cursor.getString(cursor.getColumnIndexOrThrow("mServiceActionComplainNo")));
						model.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("mVerRemark")));
						model.setSource(cursor.getString(cursor.getColumnIndexOrThrow("mSource")));
						model.setSourcePosition(cursor.getInt(cursor.getColumnIndexOrThrow("mSourcePosition")));
						model.setSourceType(cursor.getString(cursor.getColumnIndexOrThrow("mSourceType")));
						model.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("mStatus")));
						model.setStatusPosition(cursor.getInt(cursor.getColumnIndexOrThrow("mStatusPosition")));
						model.setStatusType(cursor.getString(cursor.getColumnIndexOrThrow("mStatusType")));
						model.setPurpleCouponType(cursor.getString(cursor.getColumnIndexOrThrow("mPurplCoupontype")));
						model.setAddFrom(cursor.getInt(cursor.getColumnIndexOrThrow("mVerbatimAddFrom")));
						model.setMenuCode(cursor.getString(cursor.getColumnIndexOrThrow("mMenuCode")));
						model.setTotalPartAmount(cursor.getInt(cursor.getColumnIndexOrThrow("mTotalPartAmount")));
						model.setTotalLaborAmount(cursor.getFloat(cursor.getColumnIndexOrThrow("mTotalLaborAmount")));
						model.setTotalPartAfterDiscountAmount(cursor.getString(cursor.getColumnIndexOrThrow("mTotalPartAfterDiscountAmount")));
						model.setTotalLaborAfterDiscountAmount(cursor.getString(cursor.getColumnIndexOrThrow("mTotalLaborAfterDiscountAmount")));
						model.setTotalPartCalculatedAmount(cursor.getInt(cursor.getColumnIndexOrThrow("mTotalPartCalculatedAmount")));
						model.setTotalLabourCalculatedAmount(cursor.getFloat(cursor.getColumnIndexOrThrow("mTotalLabourCalculatedAmount")));
						model.setTotalPartCalculatedAmountWithoutDiscount(cursor.getInt(cursor.getColumnIndexOrThrow("mTotalPartCalculatedAmountWithoutDiscount")));
						model.setTotalLabourCalculatedAmountWithoutDiscount(cursor.getFloat(cursor.getColumnIndexOrThrow("mTotalLabourCalculatedAmountWithoutDiscount")));
						model.setMenuCodePosition(cursor.getInt(cursor.getColumnIndexOrThrow("mMenuCodePosition")));
						model.setMenuCodeCategory(cursor.getString(cursor.getColumnIndexOrThrow("mMenuCodeCategory")));
						model.setMenuCodeDescription(cursor.getString(cursor.getColumnIndexOrThrow("mMenuCodeDescription")));
						model.setInsUpdateInd(cursor.getString(cursor.getColumnIndexOrThrow("mVerInsUpdateInd")));
						model.setGroup(cursor.getString(cursor.getColumnIndexOrThrow("mGroup")));
						model.setGroupPosition(cursor.getInt(cursor.getColumnIndexOrThrow("mGroupPosition")));
						model.setGroupDesc(cursor.getString(cursor.getColumnIndexOrThrow("mGroupDesc")));
						model.setComplain(cursor.getString(cursor.getColumnIndexOrThrow("mComplain")));
						model.setComplainPosition(cursor.getInt(cursor.getColumnIndexOrThrow("mComplainPosition")));
						model.setComplainCode(cursor.getString(cursor.getColumnIndexOrThrow("mComplainCode")));
						model.setAddDesc(cursor.getString(cursor.getColumnIndexOrThrow("mAddDesc")));
						model.setPreRoadTest(cursor.getString(cursor.getColumnIndexOrThrow("mPreRoadTest")));
						model.setProbingSheetCategory(cursor.getString(cursor.getColumnIndexOrThrow("mProbingSheetCategory")));
						model.setProbingSheetId(cursor.getString(cursor.getColumnIndexOrThrow("mProbingSheetId")));
						// These two fields are read only here and not in loadLatestVerbatim.
						model.setOriginalSource(cursor.getString(cursor.getColumnIndexOrThrow("mOriginalSource")));
						model.setPreCheckId(cursor.getInt(cursor.getColumnIndexOrThrow("mPreCheckID")));
						verbatims.add(model);
					} while (cursor.moveToNext());
				}

			} finally {
				if (cursor != null) {
					cursor.close();
				}

			}

			return verbatims;

		}

		else {
			return verbatims;
		}

	}

	/**
	 * Fetches the labour lines of one verbatim by matching both the chassis stored on the line and
	 * the verbatim _id. The int id is bound as text; the INTEGER column's affinity makes the bound
	 * "12" equal to a stored 12. An empty list means no line matched both values.
	 */
	public ArrayList<VehicleJobDetails> loadLabours(String chassisNumber, int verbatimRowId) {

		ArrayList<VehicleJobDetails> verbatimLabours = new ArrayList<VehicleJobDetails>();

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			// Both conditions must hold, so a line whose mVerbatimChessisNumber was stored
			// differently from the verbatim's chassis is not returned even when the row id
			// matches.
			cursor = database.rawQuery("SELECT  * FROM verbatimLabour WHERE mVerbatimChessisNumber= ? AND mVerbatimRowId = ?", new String[]{chassisNumber, String.valueOf(verbatimRowId)}, null);

			if (cursor.moveToFirst()) {
				do {
					VehicleJobDetails model = new VehicleJobDetails();
					model.setLabourRowId(cursor.getInt(cursor.getColumnIndexOrThrow("labourRowId")));
					model.setVerbatimRowId(cursor.getInt(cursor.getColumnIndexOrThrow("mVerbatimRowId")));
					model.setVerbatimChassisNumber(cursor.getString(cursor.getColumnIndexOrThrow("mVerbatimChessisNumber")));
					model.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDes")));
					model.setCode(cursor.getString(cursor.getColumnIndexOrThrow("mLabourCode")));
					model.setStdHrs(cursor.getString(cursor.getColumnIndexOrThrow("mLabourSTDHrs")));
					model.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("mLabourAmount")));
					model.setDiscountAmount(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDiscountAmount")));
					model.setGroup(cursor.getString(cursor.getColumnIndexOrThrow("mLabourGroup")));
					model.setGroupPos(cursor.getString(cursor.getColumnIndexOrThrow("mLabourGroupPos")));
					model.setBillableName(cursor.getString(cursor.getColumnIndexOrThrow("mLabourBillableName")));
					model.setBillableType(cursor.getString(cursor.getColumnIndexOrThrow("mLabourBillableType")));
					model.setBillableTypePos(cursor.getString(cursor.getColumnIndexOrThrow("mLabourBillableTypePos")));
					model.setBillableTypeShortName(cursor.getString(cursor.getColumnIndexOrThrow("mLabourBillableTypeShortName")));
					model.setDiscountType(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDiscountType")));
					model.setDiscountTypePos(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDiscountTypePos")));
					model.setDiscRate(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDiscRate")));
					model.setMinDiscRate(cursor.getString(cursor.getColumnIndexOrThrow("mLabourMinDiscRate")));
					model.setCustPaidId(cursor.getString(cursor.getColumnIndexOrThrow("mLabourCustPadId")));
					model.setWarrantyInd(cursor.getString(cursor.getColumnIndexOrThrow("mLabourWarrentyInd")));
					model.setServiceActionMandatoryInd(cursor.getString(cursor.getColumnIndexOrThrow("mLabourServiceActionMandtryInd")));
					model.setCust(cursor.getString(cursor.getColumnIndexOrThrow("mLabourCust")));
					model.setOem(cursor.getString(cursor.getColumnIndexOrThrow("mLabourOem")));
					model.setDir(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDir")));
					model.setIns(cursor.getString(cursor.getColumnIndexOrThrow("mLabourIns")));
					model.setMod(cursor.getString(cursor.getColumnIndexOrThrow("mLabourMod")));
					// The two calculated amounts come from FLOAT columns via getFloat. The other
					// amounts, rates and positions stay strings exactly as the caller stored them,
					// so any arithmetic on them happens outside this class.
					model.setCalculatedAmount(cursor.getFloat(cursor.getColumnIndexOrThrow("mLabourCalculatedAMount")));
					model.setCalculatedAmountWithoutDiscount(cursor.getFloat(cursor.getColumnIndexOrThrow("mLabourCalculatedAMountWithoutDiscount")));
					model.setFlagOut(cursor.getString(cursor.getColumnIndexOrThrow("mLabourFlagOut")));
					model.setIsMenuType(cursor.getInt(cursor.getColumnIndexOrThrow("mLabourIsMenuType")));
					model.setModifyInd(cursor.getString(cursor.getColumnIndexOrThrow("mLabourModifyInd")));
					model.setInsUpdInd(cursor.getString(cursor.getColumnIndexOrThrow("mLabourInsUpdInd")));
					model.setWarrantyRatePerHrs(cursor.getString(cursor.getColumnIndexOrThrow("mLabourWarrntyRatePerHrs")));
					model.setCustomerRatePerHrs(cursor.getString(cursor.getColumnIndexOrThrow("mLabourCustomerRatePerHrs")));
					model.setRecommendedCustomerRatePerHrs(cursor.getString(cursor.getColumnIndexOrThrow("mLabourRecomndCustomerRatePerHrs")));
					verbatimLabours.add(model);
				} while (cursor.moveToNext());

			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return verbatimLabours;
	}

	/**
	 * Same mapping as loadLabours, narrowed to lines whose mLabourFlagOut equals flagOut exactly.
	 * An empty flagOut matches only lines stored with an empty string, not lines holding NULL,
	 * because = never matches NULL.
	 */
	public ArrayList<VehicleJobDetails> loadLaboursByFlag(String chassisNumber, int verbatimRowId, String flagOut) {

		ArrayList<VehicleJobDetails> verbatimLabours = new ArrayList<VehicleJobDetails>();

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			// The mapping below repeats loadLabours line for line; a column added to the labour
			// table needs adding in both places.
			cursor = database.rawQuery("SELECT  * FROM verbatimLabour WHERE mVerbatimChessisNumber = ? AND mVerbatimRowId = ? AND mLabourFlagOut = ?", new String[]{chassisNumber, String.valueOf(verbatimRowId), flagOut}, null);
			if (cursor.moveToFirst()) {
				do {
					VehicleJobDetails model = new VehicleJobDetails();
					model.setLabourRowId(cursor.getInt(cursor.getColumnIndexOrThrow("labourRowId")));
					model.setVerbatimRowId(cursor.getInt(cursor.getColumnIndexOrThrow("mVerbatimRowId")));
					model.setVerbatimChassisNumber(cursor.getString(cursor.getColumnIndexOrThrow("mVerbatimChessisNumber")));
					model.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDes")));
					model.setCode(cursor.getString(cursor.getColumnIndexOrThrow("mLabourCode")));
					model.setStdHrs(cursor.getString(cursor.getColumnIndexOrThrow("mLabourSTDHrs")));
					model.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("mLabourAmount")));
					model.setDiscountAmount(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDiscountAmount")));
					model.setGroup(cursor.getString(cursor.getColumnIndexOrThrow("mLabourGroup")));
					model.setGroupPos(cursor.getString(cursor.getColumnIndexOrThrow("mLabourGroupPos")));
					model.setBillableName(cursor.getString(cursor.getColumnIndexOrThrow("mLabourBillableName")));
					model.setBillableType(cursor.getString(cursor.getColumnIndexOrThrow("mLabourBillableType")));
					model.setBillableTypePos(cursor.getString(cursor.getColumnIndexOrThrow("mLabourBillableTypePos")));
					model.setBillableTypeShortName(cursor.getString(cursor.getColumnIndexOrThrow("mLabourBillableTypeShortName")));
					model.setDiscountType(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDiscountType")));
					model.setDiscountTypePos(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDiscountTypePos")));
					model.setDiscRate(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDiscRate")));
					model.setMinDiscRate(cursor.getString(cursor.getColumnIndexOrThrow("mLabourMinDiscRate")));
					model.setCustPaidId(cursor.getString(cursor.getColumnIndexOrThrow("mLabourCustPadId")));
					model.setWarrantyInd(cursor.getString(cursor.getColumnIndexOrThrow("mLabourWarrentyInd")));
					model.setServiceActionMandatoryInd(cursor.getString(cursor.getColumnIndexOrThrow("mLabourServiceActionMandtryInd")));
					model.setCust(cursor.getString(cursor.getColumnIndexOrThrow("mLabourCust")));
					model.setOem(cursor.getString(cursor.getColumnIndexOrThrow("mLabourOem")));
					model.setDir(cursor.getString(cursor.getColumnIndexOrThrow("mLabourDir")));
					model.setIns(cursor.getString(cursor.getColumnIndexOrThrow("mLabourIns")));
					model.setMod(cursor.getString(cursor.getColumnIndexOrThrow("mLabourMod")));
					model.setCalculatedAmount(cursor.getFloat(cursor.getColumnIndexOrThrow("mLabourCalculatedAMount")));
					model.setCalculatedAmountWithoutDiscount(cursor.getFloat(cursor.getColumnIndexOrThrow("mLabourCalculatedAMountWithoutDiscount")));
					model.setFlagOut(cursor.getString(cursor.getColumnIndexOrThrow("mLabourFlagOut")));
					model.setIsMenuType(cursor.getInt(cursor.getColumnIndexOrThrow("mLabourIsMenuType")));
					model.setModifyInd(cursor.getString(cursor.getColumnIndexOrThrow("mLabourModifyInd")));
					model.setInsUpdInd(cursor.getString(cursor.getColumnIndexOrThrow("mLabourInsUpdInd")));
					model.setWarrantyRatePerHrs(cursor.getString(cursor.getColumnIndexOrThrow("mLabourWarrntyRatePerHrs")));
					model.setCustomerRatePerHrs(cursor.getString(cursor.getColumnIndexOrThrow("mLabourCustomerRatePerHrs")));
					model.setRecommendedCustomerRatePerHrs(cursor.getString(cursor.getColumnIndexOrThrow("mLabourRecomndCustomerRatePerHrs")));
					verbatimLabours.add(model);
				} while (cursor.moveToNext());

			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return verbatimLabours;
	}

	/**
	 * Fetches all part lines of one verbatim, matched on chassis and verbatim _id, and maps each
	 * to a ServiceRecord. With no matching rows the list comes back empty.
	 */
	public ArrayList<ServiceRecord> loadParts(String chassisNumber, int verbatimRowId) {

		ArrayList<ServiceRecord> verbatimParts = new ArrayList<ServiceRecord>();

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = null;

		try {
			// The verbatim row id is bound as text and compared with an INTEGER column, so
			// affinity turns "5" into 5 before the comparison.
			cursor = database.rawQuery("SELECT  * FROM verbatimPart WHERE mVerbatimChessisNumber= ? AND mVerbatimRowId = ?", new String[]{chassisNumber, String.valueOf(verbatimRowId)}, null);

			if (cursor.moveToFirst()) {
				do {

					ServiceRecord model = new ServiceRecord();
					model.setPartRowId(cursor.getInt(cursor.getColumnIndexOrThrow("pertRowId")));
					model.setVerbatimRowId(cursor.getInt(cursor.getColumnIndexOrThrow("mVerbatimRowId")));
					model.setVerbatimChassisNumber(cursor.getString(cursor.getColumnIndexOrThrow("mVerbatimChessisNumber")));
					model.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("mPartDes")));
					model.setPartNo(cursor.getString(cursor.getColumnIndexOrThrow("mPartNo")));
					model.setUom(cursor.getString(cursor.getColumnIndexOrThrow("mPartUOM")));
					model.setQuantity(cursor.getString(cursor.getColumnIndexOrThrow("mPartQuentity")));
					model.setRate(cursor.getString(cursor.getColumnIndexOrThrow("mPartRate")));
					model.setAfterDiscRate(cursor.getString(cursor.getColumnIndexOrThrow("mPartAfterDiscRate")));
					model.setBillableName(cursor.getString(cursor.getColumnIndexOrThrow("mPartBillableName")));
					model.setBillableType(cursor.getString(cursor.getColumnIndexOrThrow("mPartBillableType")));
					model.setBillableTypePos(cursor.getString(cursor.getColumnIndexOrThrow("mPartBillableTypePos")));
					model.setAmcFlag(cursor.getString(cursor.getColumnIndexOrThrow("mPartAMCFlag")));
					model.setDiscountType(cursor.getString(cursor.getColumnIndexOrThrow("mPartDiscountType")));
					model.setDiscountTypePos(cursor.getString(cursor.getColumnIndexOrThrow("mPartDiscountTypePos")));
					model.setDiscRate(cursor.getString(cursor.getColumnIndexOrThrow("mPartDiscRate")));
					model.setMinDiscRate(cursor.getString(cursor.getColumnIndexOrThrow("mPartMinDiscRate")));
					model.setWarrantyInd(cursor.getString(cursor.getColumnIndexOrThrow("mPartWarrentyInd")));
					model.setServiceActionMandatoryInd(cursor.getString(cursor.getColumnIndexOrThrow("mPartServiceActionMandtryInd")));
					model.setCust(cursor.getString(cursor.getColumnIndexOrThrow("mPartCust")));
					model.setOem(cursor.getString(cursor.getColumnIndexOrThrow("mPartOem")));
					model.setDir(cursor.getString(cursor.getColumnIndexOrThrow("mPartDir")));
					model.setIns(cursor.getString(cursor.getColumnIndexOrThrow("mPartIns")));
					model.setSal(cursor.getString(cursor.getColumnIndexOrThrow("mPartSal")));
					// The three price columns are TEXT, so getDouble depends on SQLite converting
					// the stored value to a floating-point number when the row is read.
					model.setSellingPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("mSellingPrice")));
					model.setMrp(cursor.getDouble(cursor.getColumnIndexOrThrow("mPartMRP")));
					model.setGndpPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("mGndpPrice")));
					model.setFlagOut(cursor.getString(cursor.getColumnIndexOrThrow("mPartFlagOut")));
					model.setIsMenuType(cursor.getInt(cursor.getColumnIndexOrThrow("mPartIsMenuType")));
					// Calculated prices are whole numbers here: the columns are INTEGER and are
					// read with getInt.
					model.setCalculatedPrice(cursor.getInt(cursor.getColumnIndexOrThrow("mPartCalculatedPrice")));
					model.setCalculatedPriceWithoutDiscount(cursor.getInt(cursor.getColumnIndexOrThrow("mPartCalculatedPriceWithoutDiscount")));
					model.setInsUpdateInd(cursor.getString(cursor.getColumnIndexOrThrow("mPartInsUpdateInd")));
					model.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("mPartCategory")));
					verbatimParts.add(model);

				} while (cursor.moveToNext());

			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return verbatimParts;
	}

	/**
	 * Adds an exact match on mPartFlagOut to the filter of loadParts. As with labours, an empty
	 * flagOut does not match lines whose flag is NULL.
	 */
	public ArrayList<ServiceRecord> loadPartsByFlag(String chassisNumber, int verbatimRowId, String flagOut) {

		ArrayList<ServiceRecord> verbatimParts = new ArrayList<ServiceRecord>();

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = null;

		try {
			// The mapping below duplicates loadParts, so a part column added to the table has to
			// be read in both methods.
			cursor = database.rawQuery("SELECT  * FROM verbatimPart WHERE mVerbatimChessisNumber= ? AND mVerbatimRowId = ? AND mPartFlagOut= ?", new String[]{chassisNumber, String.valueOf(verbatimRowId), flagOut}, null);

			if (cursor.moveToFirst()) {
				do {

					ServiceRecord model = new ServiceRecord();
					model.setPartRowId(cursor.getInt(cursor.getColumnIndexOrThrow("pertRowId")));
					model.setVerbatimRowId(cursor.getInt(cursor.getColumnIndexOrThrow("mVerbatimRowId")));
					model.setVerbatimChassisNumber(cursor.getString(cursor.getColumnIndexOrThrow("mVerbatimChessisNumber")));
					model.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("mPartDes")));
					model.setPartNo(cursor.getString(cursor.getColumnIndexOrThrow("mPartNo")));
					model.setUom(cursor.getString(cursor.getColumnIndexOrThrow("mPartUOM")));
					model.setQuantity(cursor.getString(cursor.getColumnIndexOrThrow("mPartQuentity")));
					model.setRate(cursor.getString(cursor.getColumnIndexOrThrow("mPartRate")));
					model.setAfterDiscRate(cursor.getString(cursor.getColumnIndexOrThrow("mPartAfterDiscRate")));
					model.setBillableName(cursor.getString(cursor.getColumnIndexOrThrow("mPartBillableName")));
					model.setBillableType(cursor.getString(cursor.getColumnIndexOrThrow("mPartBillableType")));
					model.setBillableTypePos(cursor.getString(cursor.getColumnIndexOrThrow("mPartBillableTypePos")));
					model.setAmcFlag(cursor.getString(cursor.getColumnIndexOrThrow("mPartAMCFlag")));
					model.setDiscountType(cursor.getString(cursor.getColumnIndexOrThrow("mPartDiscountType")));
					model.setDiscountTypePos(cursor.getString(cursor.getColumnIndexOrThrow("mPartDiscountTypePos")));
					model.setDiscRate(cursor.getString(cursor.getColumnIndexOrThrow("mPartDiscRate")));
					model.setMinDiscRate(cursor.getString(cursor.getColumnIndexOrThrow("mPartMinDiscRate")));
					model.setWarrantyInd(cursor.getString(cursor.getColumnIndexOrThrow("mPartWarrentyInd")));
					model.setServiceActionMandatoryInd(cursor.getString(cursor.getColumnIndexOrThrow("mPartServiceActionMandtryInd")));
					model.setCust(cursor.getString(cursor.getColumnIndexOrThrow("mPartCust")));
					model.setOem(cursor.getString(cursor.getColumnIndexOrThrow("mPartOem")));
					model.setDir(cursor.getString(cursor.getColumnIndexOrThrow("mPartDir")));
					model.setIns(cursor.getString(cursor.getColumnIndexOrThrow("mPartIns")));
					model.setSal(cursor.getString(cursor.getColumnIndexOrThrow("mPartSal")));
					model.setSellingPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("mSellingPrice")));
					model.setMrp(cursor.getDouble(cursor.getColumnIndexOrThrow("mPartMRP")));
					model.setGndpPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("mGndpPrice")));
					model.setFlagOut(cursor.getString(cursor.getColumnIndexOrThrow("mPartFlagOut")));
					model.setIsMenuType(cursor.getInt(cursor.getColumnIndexOrThrow("mPartIsMenuType")));
					model.setCalculatedPrice(cursor.getInt(cursor.getColumnIndexOrThrow("mPartCalculatedPrice")));
					model.setCalculatedPriceWithoutDiscount(cursor.getInt(cursor.getColumnIndexOrThrow("mPartCalculatedPriceWithoutDiscount")));
					model.setInsUpdateInd(cursor.getString(cursor.getColumnIndexOrThrow("mPartInsUpdateInd")));
					model.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("mPartCategory")));
					verbatimParts.add(model);

				} while (cursor.moveToNext());

			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return verbatimParts;
	}

	/**
	 * Removes the createRo row or rows for the chassis. Verbatim, labour and part rows for that
	 * chassis remain and need their own deletes. A chassis with no row deletes nothing without
	 * raising an error.
	 */
	public void deleteRepairOrder(String chassisNumber) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM createRo WHERE mBIChassisNo= ?", new String[]{chassisNumber});
		// The handle is closed after the delete; the next getReadableDatabase or
		// getWritableDatabase call on the helper opens it again.
		db.close();
	}

	/**
	 * Deletes only the verbatim row with this _id, leaving its labour and part lines in their
	 * tables. A non-existent id deletes nothing and raises no error.
	 */
	public void deleteVerbatim(int verbatimId) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM verbatim WHERE _id = " + verbatimId);
		db.close();
	}

	/**
	 * Deletes a verbatim together with every labour and part line whose mVerbatimRowId equals its
	 * id. This runs as three statements without a transaction, so if a later step throws, the
	 * earlier deletes stay. Example: calling it with 15 removes verbatim _id 15, then all
	 * verbatimLabour and verbatimPart rows that carry mVerbatimRowId 15.
	 */
	public void deleteVerbatimCascade(int verbatimId) {
		this.deleteVerbatim(verbatimId);
		// Child lines are matched on the verbatim id alone, not on chassis, so every line pointing
		// at this id goes whichever chassis it was stored under.
		this.deleteLabourByVerbatimRowId(verbatimId);
		this.deletePartsByVerbatimRowId(verbatimId);

	}

	/**
	 * Deletes one labour line by labourRowId; the id bound as text matches the integer key through
	 * column affinity.
	 */
	public void deleteLabour(int labourRowId) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM verbatimLabour WHERE labourRowId = ?", new String[]{String.valueOf(labourRowId)});
		db.close();
	}

	/**
	 * Removes all labour lines attached to one verbatim; only mVerbatimRowId is compared.
	 */
	public void deleteLabourByVerbatimRowId(int verbatimRowId) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM verbatimLabour WHERE mVerbatimRowId = " + verbatimRowId);
		db.close();
	}

	/**
	 * Deletes one part line by its pertRowId, bound as text like deleteLabour.
	 */
	public void deletePart(int partRowId) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM verbatimPart WHERE pertRowId = ?", new String[]{String.valueOf(partRowId)});
		db.close();
	}

	/**
	 * Removes all part lines attached to one verbatim, again matching on mVerbatimRowId only.
	 */
	public void deletePartsByVerbatimRowId(int verbatimRowId) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM verbatimPart WHERE mVerbatimRowId = " + verbatimRowId);
		db.close();
	}

	/**
	 * Empties createRo but keeps the table and its AUTOINCREMENT counter, so later inserts
	 * continue numbering after the last id used instead of restarting at 1.
	 */
	public void clearRepairOrders() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM createRo");
		db.close();
	}

	/**
	 * Empties the verbatim table; existing labour and part lines keep their now-unmatched
	 * mVerbatimRowId values unless those tables are cleared too.
	 */
	public void clearVerbatims() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM verbatim");
		db.close();
	}

	/**
	 * Empties the labour-line table for all chassis at once.
	 */
	public void clearLabours() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM verbatimLabour");
		db.close();
	}

	/**
	 * Empties the part-line table for all chassis at once.
	 */
	public void clearParts() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM verbatimPart");
		db.close();
	}

	/**
	 * Empties all five tables in turn. Each clear opens and closes its own handle and nothing
	 * wraps them in one transaction, so a failure partway leaves the earlier tables empty and the
	 * later ones untouched.
	 */
	public void clearAllTables() {
		clearRepairOrders();
		clearVerbatims();
		clearLabours();
		clearParts();
		clearVehicles();
	}

	/**
	 * Overwrites only the booking columns of the chassis's createRo row and returns the number of
	 * rows changed; 0 means no row had that chassis. These are chassis, registration, engine,
	 * odometer, service, job, sale, vehicle-brought-by, customer, tax, menu, Gramveer, Mitra, km
	 * readings, VIN and campaign. mROid, appointment, pre-consultancy, draft, inventory, road
	 * test, pickup, drop, server id, alert and signature columns keep their stored values.
	 */
	public int updateRepairOrder(String chessisNumber, BookingForm repairOrder) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		// mBIChassisNo is rewritten from the form while the WHERE clause uses the chessisNumber
		// argument. When the two differ, the row moves to the new chassis and later lookups by the
		// old one find nothing.
		contentValues.put("mBIChassisNo", repairOrder.getChassisNo());
		contentValues.put("mBIRegistrationNo", repairOrder.getRegistrationNo());
		contentValues.put("mBIValidEngineNo", repairOrder.getValidEngineNo());
		contentValues.put("mBIOdometerReading", repairOrder.getOdometerReading());
		contentValues.put("mBIOdometerChangeReason", repairOrder.getOdometerChangeReason());
		contentValues.put("mBIServiceSource", repairOrder.getServiceSource());
		contentValues.put("mBIServiceSourceType", repairOrder.getServiceSourceType());
		contentValues.put("mBIServiceSourcePos", repairOrder.getServiceSourcePos());
		contentValues.put("mBIServiceMSOWType", repairOrder.getServiceMsowType());
		contentValues.put("mBICustomerName", repairOrder.getCustomerName());
		contentValues.put("mBICustomerMobileNo", repairOrder.getCustomerMobileNo());
		contentValues.put("mBIModelGrpCd", repairOrder.getModelGroupCode());
		contentValues.put("mBIServiceVehicleTowType", repairOrder.getServiceVehicleTowType());
		contentValues.put("mBIServiceCategory", repairOrder.getServiceCategory());
		contentValues.put("mBIServiceCategoryType", repairOrder.getServiceCategoryType());
		contentValues.put("mBIServiceCategoryPos", repairOrder.getServiceCategoryPos());
		contentValues.put("mBIServiceType", repairOrder.getServiceType());
		contentValues.put("mBIServiceTypeValue", repairOrder.getServiceTypeValue());
		contentValues.put("mBIServiceTypePos", repairOrder.getServiceTypePos());
		contentValues.put("mBIJobCategory", repairOrder.getJobCategory());
		contentValues.put("mBIJobCategoryType", repairOrder.getJobCategoryType());
		contentValues.put("mBIJobCategoryPos", repairOrder.getJobCategoryPos());
		contentValues.put("mBISaleType", repairOrder.getSaleType());
		contentValues.put("mBISaleTypeValue", repairOrder.getSaleTypeValue());
		contentValues.put("mBISaleTypePos", repairOrder.getSaleTypePos());
		contentValues.put("mBIVehicleBroughtBy", repairOrder.getVehicleBroughtBy());
		contentValues.put("mBIVehicleBroughtBYPos", repairOrder.getVehicleBroughtByPos());
		contentValues.put("mBIVehicleBroughtBYName", repairOrder.getVehicleBroughtByName());
		contentValues.put("mBIVehicleBroughtBYPhoneNumber", repairOrder.getVehicleBroughtByPhoneNumber());
		contentValues.put("mBIVehicleRevisit", repairOrder.getVehicleRevisit());
		contentValues.put("mBICustomerTaxType", repairOrder.getCustomerTaxType());
		contentValues.put("mBICustomerTaxTypePos", repairOrder.getCustomerTaxTypePos());
		contentValues.put("mBIMenuType", repairOrder.getMenuType());
		contentValues.put("mBIMenuTypePos", repairOrder.getMenuTypePos());
		contentValues.put("mBIPresonalCommService", repairOrder.getPersonalCommService());
		contentValues.put("mBISpotCare", repairOrder.getSpotCare());
		contentValues.put("mBIGrambeerId", repairOrder.getGramveerId());
		contentValues.put("mGramveerName", repairOrder.getGramveerName());
		contentValues.put("mMitraId", repairOrder.getMitraId());
		contentValues.put("mPreviosKmReading", repairOrder.getPreviousKmReading());
		contentValues.put("mTotalKmReading", repairOrder.getTotalKmReading());
		contentValues.put("mOdometerResetKm", repairOrder.getOdometerResetKm());
		contentValues.put("mOdometerReplaceKm", repairOrder.getOdometerReplaceKm());
		contentValues.put("mVinNo", repairOrder.getVinNo());
		contentValues.put("mMitraName", repairOrder.getMitraName());
		contentValues.put("mCampaignNo", repairOrder.getCampaignNo());
		contentValues.put("mCampaignDesc", repairOrder.getCampaignDesc());
		contentValues.put("mCampaignDiscPart", repairOrder.getCampaignDiscPart());
		contentValues.put("mCampaignDiscLabour", repairOrder.getCampaignDiscLabour());
		contentValues.put("mCampaignDiscOil", repairOrder.getCampaignDiscOil());
		contentValues.put("mCampaignDiscAccessories", repairOrder.getCampaignDiscAccessories());
		contentValues.put("mCampaignDiscMaxCr", repairOrder.getCampaignDiscMaxCr());
		contentValues.put("mCampaignDiscLabourMaxCr", repairOrder.getCampaignDiscLabourMaxCr());
		// All matching rows receive the same values, so the count exceeds 1 only if several
		// createRo rows share the chassis.
		return database.update("createRo", contentValues, "mBIChassisNo= ?", new String[]{chessisNumber});

	}

	/**
	 * Writes the full set of road-test columns for the chassis's row, including start and stop
	 * dates, times, kilometre readings and QC mobile number, and returns the rows-changed count.
	 * Every other column of the row is left as stored.
	 */
	public int updateRoadTest(String chessisNumber, BookingForm repairOrder) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mRoadTestDriveStatus", repairOrder.getRoadTestDriveStatus());
		contentValues.put("mRoadTestQCName", repairOrder.getRoadTestQcName());
		contentValues.put("mRoadTestQCMileId", repairOrder.getRoadTestQcMileId());
		contentValues.put("mRoadTestQCMobileNo", repairOrder.getRoadTestQcMobileNo());
		contentValues.put("mRoadTestType", repairOrder.getRoadTestType());
		contentValues.put("mPreRoadTestStatus", repairOrder.getPreRoadTestStatus());
		contentValues.put("mRoadTestStartDate", repairOrder.getRoadTestStartDate());
		contentValues.put("mRoadTestStartTime", repairOrder.getRoadTestStartTime());
		contentValues.put("mRoadTestQCStartKms", repairOrder.getRoadTestQcStartKms());
		contentValues.put("mRoadTestStopDate", repairOrder.getRoadTestStopDate());
		contentValues.put("mRoadTestStopTime", repairOrder.getRoadTestStopTime());
		contentValues.put("mRoadTestQCStopKms", repairOrder.getRoadTestQcStopKms());
		contentValues.put("mRoadTestAccompaniedBy", repairOrder.getRoadTestAccompaniedBy());
		contentValues.put("mRoadTestAccompainedId", repairOrder.getRoadTestAccompaniedId());
		contentValues.put("mRoadTestADoneEmpId", repairOrder.getRoadTestDoneEmpId());

		return database.update("createRo", contentValues, "mBIChassisNo= ?", new String[]{chessisNumber});

	}

	/**
	 * Writes only the road-test setup fields: drive status, QC name and id, type, pre-road-test
	 * status, accompaniment and done-by employee. Start and stop dates, times, kilometres and the
	 * QC mobile number keep their stored values, so calling this with a form that lacks them does
	 * not erase recorded results.
	 */
	public int updateRoadTestBasic(String chessisNumber, BookingForm repairOrder) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mRoadTestDriveStatus", repairOrder.getRoadTestDriveStatus());
		contentValues.put("mRoadTestQCName", repairOrder.getRoadTestQcName());
		contentValues.put("mRoadTestQCMileId", repairOrder.getRoadTestQcMileId());
		contentValues.put("mRoadTestType", repairOrder.getRoadTestType());
		contentValues.put("mPreRoadTestStatus", repairOrder.getPreRoadTestStatus());
		contentValues.put("mRoadTestAccompaniedBy", repairOrder.getRoadTestAccompaniedBy());
		contentValues.put("mRoadTestAccompainedId", repairOrder.getRoadTestAccompaniedId());
		contentValues.put("mRoadTestADoneEmpId", repairOrder.getRoadTestDoneEmpId());

		return database.update("createRo", contentValues, "mBIChassisNo= ?", new String[]{chessisNumber});

	}

	/**
	 * Writes every pickup and drop column of the chassis's row, including driver, type, status,
	 * date and time window, location, remark, charge and delivery mode. It returns how many rows
	 * changed.
	 */
	public int updatePickupAndDrop(String chessisNumber, BookingForm repairOrder) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mPickUpDriver", repairOrder.getPickupDriver());
		contentValues.put("mPickUpDriverPos", repairOrder.getPickupDriverPos());
		contentValues.put("mPickUpDriverEmpCode", repairOrder.getPickupDriverEmpCode());
		contentValues.put("mPickUpType", repairOrder.getPickupType());
		contentValues.put("mPickupTypePos", repairOrder.getPickupTypePos());
		contentValues.put("mPickUpTypeName", repairOrder.getPickupTypeName());
		contentValues.put("mPickupStatusName", repairOrder.getPickupStatusName());
		contentValues.put("mPickupStatusCode", repairOrder.getPickupStatusCode());
		contentValues.put("mPickupStatusPos", repairOrder.getPickupStatusPos());
		contentValues.put("mPickupDate", repairOrder.getPickupDate());
		contentValues.put("mPickupTime", repairOrder.getPickupTime());
		contentValues.put("mPickupTimeTo", repairOrder.getPickupTimeTo());
		contentValues.put("mPickLocation", repairOrder.getPickupLocation());
		contentValues.put("mPickRemark", repairOrder.getPickupRemark());
		contentValues.put("mPickCharge", repairOrder.getPickupCharge());
		contentValues.put("mModeDelivery", repairOrder.getModeDelivery());
		contentValues.put("mDropType", repairOrder.getDropType());
		contentValues.put("mDropTypePos", repairOrder.getDropTypePos());
		contentValues.put("mDropTypeName", repairOrder.getDropTypeName());
		contentValues.put("mDropTypeStatusName", repairOrder.getDropStatusName());
		contentValues.put("mDropTypeStatusCode", repairOrder.getDropStatusCode());
		contentValues.put("mDropTypeStatusNamePos", repairOrder.getDropStatusPos());
		contentValues.put("mDropDate", repairOrder.getDropDate());
		contentValues.put("mDropTImeFrom", repairOrder.getDropTimeFrom());
		contentValues.put("mDropTImeTo", repairOrder.getDropTimeTo());
		contentValues.put("mDropLocation", repairOrder.getDropLocation());
		contentValues.put("mDropDriver", repairOrder.getDropDriver());
		contentValues.put("mDropDriverPos", repairOrder.getDropDriverPos());
		contentValues.put("mDropDriverEmpCode", repairOrder.getDropDriverEmpCode());
		contentValues.put("mDropRemark", repairOrder.getDropRemark());
		contentValues.put("mDropCharge", repairOrder.getDropCharge());
		// mCreateRoScreenPos is saved together with pickup and drop; apart from this method, only
		// insertRepairOrder writes it.
		contentValues.put("mCreateRoScreenPos", repairOrder.getCreateRoScreenPos());

		return database.update("createRo", contentValues, "mBIChassisNo= ?", new String[]{chessisNumber});

	}

	/**
	 * Looks up the chassis of the first createRo row with this registration number and returns ""
	 * when none matches. If several rows share the registration, which one comes first depends on
	 * SQLite's row order, since the query has no ORDER BY.
	 */
	public String getChassisNoByRegistrationNo(String registrationNumber) {
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = null;
		String chassisNumber = "";
		try {

			cursor = database.rawQuery("SELECT  * FROM createRo WHERE mBIRegistrationNo= ?", new String[]{registrationNumber}, null);

			// getCount is checked before moveToFirst so an empty result keeps the default ""
			// instead of reading from an invalid cursor position.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				chassisNumber = cursor.getString(cursor.getColumnIndexOrThrow("mBIChassisNo"));

			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return chassisNumber;

	}

	/**
	 * Returns mCustomerSignature from the chassis's first createRo row, or "" when the chassis has
	 * no row. The value is the string last stored by insertRepairOrder or updateCustomerSignature.
	 */
	public String getCustomerSignatureByChassisNo(String chassisNumber) {
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = null;
		String signature = "";
		try {

			cursor = database.rawQuery("SELECT  * FROM createRo WHERE mBIChassisNo= ?", new String[]{chassisNumber}, null);

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				signature = cursor.getString(cursor.getColumnIndexOrThrow("mCustomerSignature"));

			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return signature;

	}

	/**
	 * Sets the menu code, position, category and description on one verbatim, matched by both
	 * chassis and _id. An id belonging to another chassis therefore changes nothing. Because _id
	 * is unique the result is 1 when the row is found and 0 otherwise.
	 */
	public int updateVerbatimMenu(int verbatimId, String chassisNo, String menuCode, String menuCodePosId, String menuCat, String menuCodeDesc) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mMenuCode", menuCode);
		// The position arrives as a String but lands in an INTEGER column; numeric text such as
		// "3" is stored as 3 through column affinity.
		contentValues.put("mMenuCodePosition", menuCodePosId);
		contentValues.put("mMenuCodeCategory", menuCat);
		contentValues.put("mMenuCodeDescription", menuCodeDesc);

		return database.update("verbatim", contentValues, "mChessisNo= ? AND _id = ? ", new String[]{chassisNo, String.valueOf(verbatimId)});

	}

	/**
	 * Sets the remark on every verbatim of the chassis whose mDescription equals the given text
	 * exactly, returning how many were changed. Two verbatims with the same description both
	 * receive the remark.
	 */
	public int updateVerbatimRemark(String chessisNumber, String Descrption, String remarks) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mVerRemark", remarks);

		return database.update("verbatim", contentValues, "mChessisNo= ? AND mDescription= ? ", new String[]{chessisNumber, Descrption});

	}

	/**
	 * Stores the second argument in mCustomerSignature for the chassis's row; that string is what
	 * getCustomerSignatureByChassisNo later returns.
	 */
	public int updateCustomerSignature(String chessisNumber, String Descrption) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mCustomerSignature", Descrption);

		return database.update("createRo", contentValues, "mBIChassisNo= ?", new String[]{chessisNumber});

	}

	/**
	 * Writes the inventory checklist items, fuel rating, description and interior and exterior
	 * notes for the chassis's row and returns the rows-changed count.
	 */
	public int updatePcInventory(String chessisNumber, BookingForm repairOrder) {

		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mPCInventoryData", repairOrder.getInventoryData());
		contentValues.put("mPCSeatCover", repairOrder.getSeatCover());
		contentValues.put("mPCTools", repairOrder.getTools());
		contentValues.put("mPCHorns", repairOrder.getHorns());
		contentValues.put("mPCUPHolstery", repairOrder.getUpholstery());
		contentValues.put("mPCFloorMat", repairOrder.getFloorMat());
		contentValues.put("mPCSpeekers", repairOrder.getSpeakers());
		contentValues.put("mPCDoll", repairOrder.getDoll());
		contentValues.put("mPCDVD", repairOrder.getDvd());
		contentValues.put("mPCFOGLamp", repairOrder.getFogLamp());
		contentValues.put("mPCSideMirror", repairOrder.getSideMirror());
		contentValues.put("mPCFuelRating", repairOrder.getFuelRating());
		contentValues.put("mPCDescription", repairOrder.getInventoryDescription());
		contentValues.put("mPCCarInterior", repairOrder.getCarInterior());
		contentValues.put("mPCCarExterior", repairOrder.getCarExterior());
		// mNNServerId is saved here along with the inventory; updateRepairOrder does not touch it.
		contentValues.put("mNNServerId", repairOrder.getNnServerId());

		return database.update("createRo", contentValues, "mBIChassisNo= ?", new String[]{chessisNumber});

	}

	/**
	 * Stores the given value in mAlertNotificaionCountType for the chassis's row without
	 * interpreting it, returning the rows-changed count.
	 */
	public int updateAlertNotification(String chessisNumber, String todayTimeSlot) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mAlertNotificaionCountType", todayTimeSlot);

		return database.update("createRo", contentValues, "mBIChassisNo= ?", new String[]{chessisNumber});

	}

	/**
	 * Overwrites every editable column of one labour line identified by getLabourRowId, returning
	 * 1 if that line exists and 0 otherwise. mVerbatimRowId and mVerbatimChessisNumber are not in
	 * the values, so a line keeps the verbatim it was inserted under.
	 */
	public int updateLabour(VehicleJobDetails verbatimLabour) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mLabourDes", verbatimLabour.getDescription());
		contentValues.put("mLabourCode", verbatimLabour.getCode());
		contentValues.put("mLabourSTDHrs", verbatimLabour.getStdHrs());
		contentValues.put("mLabourAmount", verbatimLabour.getAmount());
		contentValues.put("mLabourDiscountAmount", verbatimLabour.getDiscountAmount());
		contentValues.put("mLabourGroup", verbatimLabour.getGroup());
		contentValues.put("mLabourGroupPos", verbatimLabour.getGroupPos());
		contentValues.put("mLabourBillableName", verbatimLabour.getBillableName());
		contentValues.put("mLabourBillableType", verbatimLabour.getBillableType());
		contentValues.put("mLabourBillableTypePos", verbatimLabour.getBillableTypePos());
		contentValues.put("mLabourBillableTypeShortName", verbatimLabour.getBillableTypeShortName());
		contentValues.put("mLabourDiscountType", verbatimLabour.getDiscountType());
		contentValues.put("mLabourDiscountTypePos", verbatimLabour.getDiscountTypePos());
		contentValues.put("mLabourDiscRate", verbatimLabour.getDiscRate());
		contentValues.put("mLabourMinDiscRate", verbatimLabour.getMinDiscRate());
		contentValues.put("mLabourCustPadId", verbatimLabour.getCustPaidId());
		contentValues.put("mLabourWarrentyInd", verbatimLabour.getWarrantyInd());
		contentValues.put("mLabourServiceActionMandtryInd", verbatimLabour.getServiceActionMandatoryInd());
		contentValues.put("mLabourCust", verbatimLabour.getCust());
		contentValues.put("mLabourOem", verbatimLabour.getOem());
		contentValues.put("mLabourDir", verbatimLabour.getDir());
		contentValues.put("mLabourIns", verbatimLabour.getIns());
		contentValues.put("mLabourMod", verbatimLabour.getMod());
		contentValues.put("mLabourCalculatedAMount", verbatimLabour.getCalculatedAmount());
		contentValues.put("mLabourCalculatedAMountWithoutDiscount", verbatimLabour.getCalculatedAmountWithoutDiscount());
		contentValues.put("mLabourFlagOut", verbatimLabour.getFlagOut());
		contentValues.put("mLabourIsMenuType", verbatimLabour.getIsMenuType());
		contentValues.put("mLabourModifyInd", verbatimLabour.getModifyInd());
		contentValues.put("mLabourInsUpdInd", verbatimLabour.getInsUpdInd());
		contentValues.put("mLabourWarrntyRatePerHrs", verbatimLabour.getWarrantyRatePerHrs());
		contentValues.put("mLabourCustomerRatePerHrs", verbatimLabour.getCustomerRatePerHrs());
		contentValues.put("mLabourRecomndCustomerRatePerHrs", verbatimLabour.getRecommendedCustomerRatePerHrs());

		// The row id is concatenated into the WHERE clause and no selection arguments are passed.
		// An id of 0 or below matches nothing, since AUTOINCREMENT keys start at 1.
		return database.update("verbatimLabour", contentValues, "labourRowId = " + verbatimLabour.getLabourRowId(), null);

	}

	/**
	 * Overwrites one part line identified by getPartRowId and returns 1 if it exists, 0 otherwise.
	 */
	public int updatePart(ServiceRecord verbatimPart) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mPartDes", verbatimPart.getDescription());
		contentValues.put("mPartNo", verbatimPart.getPartNo());
		contentValues.put("mPartUOM", verbatimPart.getUom());
		contentValues.put("mPartQuentity", verbatimPart.getQuantity());
		contentValues.put("mPartRate", verbatimPart.getRate());
		contentValues.put("mPartAfterDiscRate", verbatimPart.getAfterDiscRate());
		contentValues.put("mPartBillableName", verbatimPart.getBillableName());
		contentValues.put("mPartBillableType", verbatimPart.getBillableType());
		contentValues.put("mPartBillableTypePos", verbatimPart.getBillableTypePos());
		contentValues.put("mPartAMCFlag", verbatimPart.getAmcFlag());
		contentValues.put("mPartDiscountType", verbatimPart.getDiscountType());
		contentValues.put("mPartDiscountTypePos", verbatimPart.getDiscountTypePos());
		contentValues.put("mPartDiscRate", verbatimPart.getDiscRate());
		contentValues.put("mPartMinDiscRate", verbatimPart.getMinDiscRate());
		contentValues.put("mPartWarrentyInd", verbatimPart.getWarrantyInd());
		contentValues.put("mPartServiceActionMandtryInd", verbatimPart.getServiceActionMandatoryInd());
		contentValues.put("mPartCust", verbatimPart.getCust());
		contentValues.put("mPartOem", verbatimPart.getOem());
		contentValues.put("mPartDir", verbatimPart.getDir());
		contentValues.put("mPartIns", verbatimPart.getIns());
		contentValues.put("mPartSal", verbatimPart.getSal());
		contentValues.put("mSellingPrice", verbatimPart.getSellingPrice());
		contentValues.put("mPartMRP", verbatimPart.getMrp());
		contentValues.put("mGndpPrice", verbatimPart.getGndpPrice());
		contentValues.put("mPartFlagOut", verbatimPart.getFlagOut());
		contentValues.put("mPartInsUpdateInd", verbatimPart.getInsUpdateInd());
		contentValues.put("mPartCategory", verbatimPart.getCategory());

		contentValues.put("mPartCalculatedPrice", verbatimPart.getCalculatedPrice());
		contentValues.put("mPartCalculatedPriceWithoutDiscount", verbatimPart.getCalculatedPriceWithoutDiscount());

		// mPartIsMenuType, mVerbatimRowId and mVerbatimChessisNumber are not in the values, so
		// they keep what insertPart stored.
		return database.update("verbatimPart", contentValues, "pertRowId = " + verbatimPart.getPartRowId(), null);

	}

	/**
	 * Overwrites one verbatim, found by _id alone, with the model's fields, and returns 1 or 0.
	 * The four calculated totals and mOriginalSource are not written here and keep their stored
	 * values. The calculated totals are set by updateVerbatimAmounts and
	 * updateVerbatimPartAmounts.
	 */
	public int updateVerbatim(VerbatimModel verbatim) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mChessisNo", verbatim.getChassisNo());
		contentValues.put("mROOpenDate", verbatim.getRoOpenDate());
		contentValues.put("mDescription", verbatim.getDescription());
		contentValues.put("mServiceActionComplainNo", verbatim.getServiceActionComplainNo());
		contentValues.put("mVerRemark", verbatim.getRemark());
		contentValues.put("mSource", verbatim.getSource());
		contentValues.put("mSourcePosition", verbatim.getSourcePosition());
		contentValues.put("mSourceType", verbatim.getSourceType());
		contentValues.put("mStatus", verbatim.getStatus());
		contentValues.put("mStatusPosition", verbatim.getStatusPosition());
		contentValues.put("mStatusType", verbatim.getStatusType());
		contentValues.put("mPurplCoupontype", verbatim.getPurpleCouponType());
		contentValues.put("mVerbatimAddFrom", verbatim.getAddFrom());
		contentValues.put("mMenuCode", verbatim.getMenuCode());
		contentValues.put("mTotalPartAmount", verbatim.getTotalPartAmount());

		contentValues.put("mTotalLaborAmount", verbatim.getTotalLaborAmount());
		contentValues.put("mTotalPartAfterDiscountAmount", verbatim.getTotalPartAfterDiscountAmount());
		contentValues.put("mTotalLaborAfterDiscountAmount", verbatim.getTotalLaborAfterDiscountAmount());

		contentValues.put("mMenuCodePosition", verbatim.getMenuCodePosition());
		contentValues.put("mMenuCodeCategory", verbatim.getMenuCodeCategory());
		contentValues.put("mMenuCodeDescription", verbatim.getMenuCodeDescription());
		contentValues.put("mVerInsUpdateInd", verbatim.getInsUpdateInd());

		contentValues.put("mGroup", verbatim.getGroup());
		contentValues.put("mGroupPosition", verbatim.getGroupPosition());
		contentValues.put("mGroupDesc", verbatim.getGroupDesc());

		contentValues.put("mComplain", verbatim.getComplain());
		contentValues.put("mComplainPosition", verbatim.getComplainPosition());
		contentValues.put("mComplainCode", verbatim.getComplainCode());

		contentValues.put("mAddDesc", verbatim.getAddDesc());

		contentValues.put("mPreRoadTest", verbatim.getPreRoadTest());
		contentValues.put("mProbingSheetCategory", verbatim.getProbingSheetCategory());
		contentValues.put("mProbingSheetId", verbatim.getProbingSheetId());
		contentValues.put("mPreCheckID", verbatim.getPreCheckId());
		// Because only _id is matched, the chassis from the model is written as data and can move
		// the verbatim to another chassis.
		return database.update("verbatim", contentValues, "_id = ?", new String[]{String.valueOf(verbatim.getId())});

	}

	/**
	 * Stores the labour totals of one verbatim, matched by chassis and _id. The floats go into
	 * FLOAT columns and the after-discount figure is kept as the given string. Part totals are
	 * stored separately by updateVerbatimPartAmounts, so after recomputing both kinds both methods
	 * must be called.
	 */
	public int updateVerbatimAmounts(int verbatimRowId, String chessisNumber, float totalLabourAmount, String totalAfterDiscountLabourAmount, float totalLabourCalculatedAmount, float totalLabourCalculatedAmountWithoutDiscount) {

		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();

		contentValues.put("mTotalLaborAmount", totalLabourAmount);
		contentValues.put("mTotalLaborAfterDiscountAmount", totalAfterDiscountLabourAmount);
		contentValues.put("mTotalLabourCalculatedAmount", totalLabourCalculatedAmount);
		contentValues.put("mTotalLabourCalculatedAmountWithoutDiscount", totalLabourCalculatedAmountWithoutDiscount);

		return database.update("verbatim", contentValues, "mChessisNo= ? AND _id = ? ", new String[]{chessisNumber, String.valueOf(verbatimRowId)});

	}

	/**
	 * Stores the part totals of one verbatim, matched by chassis and _id, as INTEGER columns plus
	 * the after-discount figure as text. It returns 1 if the verbatim exists for that chassis and
	 * 0 otherwise.
	 */
	public int updateVerbatimPartAmounts(int verbatimRowId, String chessisNumber, int totalPartAmount, String totalAfterDiscountPartAmount, int totalPartCalculatedAmount, int totalPartCalculatedAmountWithoutDiscount) {

		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();

		contentValues.put("mTotalPartAmount", totalPartAmount);
		contentValues.put("mTotalPartAfterDiscountAmount", totalAfterDiscountPartAmount);
		contentValues.put("mTotalPartCalculatedAmount", totalPartCalculatedAmount);
		contentValues.put("mTotalPartCalculatedAmountWithoutDiscount", totalPartCalculatedAmountWithoutDiscount);

		return database.update("verbatim", contentValues, "mChessisNo= ? AND _id = ?", new String[]{chessisNumber, String.valueOf(verbatimRowId)});

	}

	/**
	 * Counts createRo rows for a chassis and returns 0 for null before count could throw on the
	 * null argument. It runs the same query as countRepairOrdersByChassisNo.
	 */
	public int countRepairOrdersByChassis(String chassisNumber) {

		if (chassisNumber == null) {
			return 0;
		}

		String sql = "SELECT  * FROM createRo WHERE mBIChassisNo= ?";
		String[] args = {chassisNumber};

		return count(sql, args);

	}

	/**
	 * Counts verbatims of a chassis with exactly this menu code; a null in either argument returns
	 * 0 without querying.
	 */
	public int countVerbatimsByMenuCode(String chassisNumber, String menuCode) {

		if (chassisNumber == null || menuCode == null) {
			return 0;

		}
		String sql = "SELECT  * FROM verbatim WHERE mChessisNo= ? AND mMenuCode= ?";
		String[] args = {chassisNumber, menuCode};

		return count(sql, args);

	}

	/**
	 * Counts verbatims of the chassis whose mComplain holds the empty string.
	 */
	public int countVerbatimsWithoutComplain(String chassisNumber) {

		if (chassisNumber == null) {
			return 0;

		}
		// Rows where mComplain is NULL are not counted, since = '' is not true for NULL.
		String sql = "SELECT * FROM verbatim WHERE mChessisNo= ? AND mComplain =''";
		String[] args = {chassisNumber};

		return count(sql, args);

	}

	/**
	 * Counts verbatims of the chassis whose mGroup holds the empty string.
	 */
	public int countVerbatimsWithoutGroup(String chassisNumber) {

		if (chassisNumber == null) {
			return 0;

		}
		// As with the complain check, NULL groups fall outside this count and only an empty string
		// matches.
		String sql = "SELECT * FROM verbatim WHERE mChessisNo= ? AND mGroup =''";
		String[] args = {chassisNumber};

		return count(sql, args);

	}

	/**
	 * Counts verbatims of the chassis whose mPurplCoupontype contains the given text anywhere.
	 */
	public int countVerbatimsByPurplCoupon(String chassisNumber, String purpleCoupon) {

		if (chassisNumber == null || purpleCoupon == null) {
			return 0;
		}
		String sql = "SELECT  * FROM verbatim WHERE mChessisNo= ? AND mPurplCoupontype LIKE ?";
		// Wrapping in % turns "PC" into "%PC%", which matches "XPCY". SQLite's LIKE ignores case
		// for ASCII letters, and any % or _ inside the argument also act as wildcards. An empty
		// argument becomes "%%", which matches every non-NULL coupon type.
		String[] args = {chassisNumber, "%" + purpleCoupon + "%"};

		return count(sql, args);

	}

	/**
	 * Counts verbatims of the chassis whose mServiceActionComplainNo equals the second argument
	 * exactly; a null in either argument returns 0.
	 */
	public int countVerbatimsByComplainAction(String chassisNumber, String purpleCoupon) {

		if (chassisNumber == null || purpleCoupon == null) {
			return 0;
		}
		String sql = "SELECT  * FROM verbatim WHERE mChessisNo= ? AND mServiceActionComplainNo= ?";
		String[] args = {chassisNumber, purpleCoupon};

		return count(sql, args);

	}

	/**
	 * Counts verbatims of the chassis with exactly this description; the match is case-sensitive
	 * because it uses = rather than LIKE.
	 */
	public int countVerbatimsByDescription(String chassisNumber, String description) {
		if (chassisNumber == null || description == null) {
			return 0;
		}
		String sql = "SELECT  * FROM verbatim WHERE mChessisNo= ?AND mDescription= ?";
		String[] args = {chassisNumber, description};

		return count(sql, args);

	}

	/**
	 * Counts verbatims of the chassis whose mAddDesc equals addDesc and whose mVerbatimAddFrom is
	 * 6.
	 */
	public int countVerbatimsByAddDescFrom6(String chassisNumber, String addDesc) {
		if (chassisNumber == null || addDesc == null) {
			return 0;
		}
		String sql = "SELECT  * FROM verbatim WHERE mChessisNo= ? AND mAddDesc= ? AND mVerbatimAddFrom= ?";
		// The 6 is passed as the text "6" and compares equal to the stored integer 6 through the
		// INTEGER affinity of mVerbatimAddFrom.
		String[] args = {chassisNumber, addDesc, "6"};

		return count(sql, args);

	}

	/**
	 * Counts verbatims of the chassis with the given add-from value; for example, 2 is bound as
	 * "2" and matches a stored 2.
	 */
	public int countVerbatimsByAddFrom(String chassisNumber, int addFrom) {
		if (chassisNumber == null) {
			return 0;
		}
		String sql = "SELECT  * FROM verbatim WHERE mChessisNo= ? AND mVerbatimAddFrom= ?";
		String[] args = {chassisNumber, String.valueOf(addFrom)};

		return count(sql, args);

	}

	/**
	 * Counts labour lines with this code across every verbatim of the chassis, not within a single
	 * verbatim.
	 */
	public int countLabourByCode(String chassisNumber, String code) {
		if (chassisNumber == null || code == null) {
			return 0;
		}
		String sql = "SELECT  * FROM verbatimLabour WHERE mVerbatimChessisNumber= ? AND mLabourCode= ?";
		String[] args = {chassisNumber, code};

		return count(sql, args);

	}

	/**
	 * Counts every row in vehicle_details_table without a filter; count accepts the null argument
	 * array because the query has no placeholders.
	 */
	public int countVehicles() {

		String sql = "SELECT  * FROM vehicle_details_table";
		return count(sql, null);

	}

	/**
	 * Counts all labour lines for the chassis across its verbatims.
	 */
	public int countLabours(String chassisNumber) {
		if (chassisNumber == null) {
			return 0;
		}
		String sql = "SELECT * FROM verbatimLabour WHERE mVerbatimChessisNumber= ?";
		String[] args = {chassisNumber};

		return count(sql, args);

	}

	/**
	 * Counts labour lines of the chassis whose mLabourIsMenuType is anything but 2.
	 */
	public int countNonMenuLabours(String chassisNumber) {
		if (chassisNumber == null) {
			return 0;
		}
		// A NULL menu type is not counted, because != against NULL yields NULL rather than true.
		String sql = "SELECT * FROM verbatimLabour WHERE mVerbatimChessisNumber= ? AND mLabourIsMenuType != 2";
		String[] args = {chassisNumber};

		return count(sql, args);

	}

	/**
	 * Counts all part lines for the chassis across its verbatims.
	 */
	public int countParts(String chassisNumber) {
		if (chassisNumber == null) {
			return 0;
		}
		String sql = "SELECT * FROM verbatimPart WHERE mVerbatimChessisNumber= ?";
		String[] args = {chassisNumber};

		return count(sql, args);

	}

	/**
	 * Counts part lines of the chassis whose mPartIsMenuType is anything but 2; NULL values are
	 * excluded for the same reason as in countNonMenuLabours.
	 */
	public int countNonMenuParts(String chassisNumber) {
		if (chassisNumber == null) {
			return 0;
		}
		String sql = "SELECT * FROM verbatimPart WHERE mVerbatimChessisNumber= ? AND mPartIsMenuType != 2";
		String[] args = {chassisNumber};

		return count(sql, args);

	}

	/**
	 * Counts createRo rows carrying this registration number, returning 0 for null.
	 */
	public int countRepairOrdersByRegistration(String registrationNumber) {

		if (registrationNumber == null) {
			return 0;
		}

		String sql = "SELECT  * FROM createRo WHERE mBIRegistrationNo= ?";
		String[] args = {registrationNumber};

		return count(sql, args);

	}

	/**
	 * insertRepairOrder calls this to choose its branch: 0 leads to an insert, anything higher to
	 * updateRepairOrder.
	 */
	public int countRepairOrdersByChassisNo(String chassisNumber) {

		if (chassisNumber == null) {
			return 0;
		}

		String sql = "SELECT * FROM createRo WHERE mBIChassisNo = ?";
		String[] args = {chassisNumber};

		return count(sql, args);

	}

	/**
	 * Adds a new verbatim row and returns its _id, or -1 if SQLite rejects the insert. No
	 * duplicate check is made, so inserting the same model twice yields two rows with different
	 * ids. The four calculated totals are not written here and start as NULL until
	 * updateVerbatimAmounts or updateVerbatimPartAmounts sets them.
	 */
	public long insertVerbatim(String chassisNumber, VerbatimModel verbatim) {

		// The log text is built by string concatenation, so the model part comes from
		// VerbatimModel.toString.
		ErrorLogger.log("AddVerbatim" + verbatim);

		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		// The chassisNumber argument is stored, not the chassis held in the model.
		contentValues.put("mChessisNo", chassisNumber);
		contentValues.put("mROOpenDate", verbatim.getRoOpenDate());
		contentValues.put("mDescription", verbatim.getDescription());
		contentValues.put("mServiceActionComplainNo", verbatim.getServiceActionComplainNo());
		contentValues.put("mVerRemark", verbatim.getRemark());
		contentValues.put("mSource", verbatim.getSource());
		contentValues.put("mSourcePosition", verbatim.getSourcePosition());
		contentValues.put("mSourceType", verbatim.getSourceType());
		contentValues.put("mStatus", verbatim.getStatus());
		contentValues.put("mStatusPosition", verbatim.getStatusPosition());
		contentValues.put("mStatusType", verbatim.getStatusType());
		contentValues.put("mPurplCoupontype", verbatim.getPurpleCouponType());
		contentValues.put("mVerbatimAddFrom", verbatim.getAddFrom());
		contentValues.put("mMenuCode", verbatim.getMenuCode());
		contentValues.put("mTotalPartAmount", verbatim.getTotalPartAmount());

		contentValues.put("mTotalLaborAmount", verbatim.getTotalLaborAmount());
		contentValues.put("mTotalPartAfterDiscountAmount", verbatim.getTotalPartAfterDiscountAmount());
		contentValues.put("mTotalLaborAfterDiscountAmount", verbatim.getTotalLaborAfterDiscountAmount());

		contentValues.put("mMenuCodePosition", verbatim.getMenuCodePosition());
		contentValues.put("mMenuCodeCategory", verbatim.getMenuCodeCategory());
		contentValues.put("mMenuCodeDescription", verbatim.getMenuCodeDescription());
		contentValues.put("mVerInsUpdateInd", verbatim.getInsUpdateInd());

		contentValues.put("mGroup", verbatim.getGroup());
		contentValues.put("mGroupPosition", verbatim.getGroupPosition());
		contentValues.put("mGroupDesc", verbatim.getGroupDesc());

		contentValues.put("mComplain", verbatim.getComplain());
		contentValues.put("mComplainPosition", verbatim.getComplainPosition());
		contentValues.put("mComplainCode", verbatim.getComplainCode());

		contentValues.put("mAddDesc", verbatim.getAddDesc());

		contentValues.put("mPreRoadTest", verbatim.getPreRoadTest());
		contentValues.put("mProbingSheetCategory", verbatim.getProbingSheetCategory());
		contentValues.put("mProbingSheetId", verbatim.getProbingSheetId());
		contentValues.put("mOriginalSource", verbatim.getOriginalSource());
		contentValues.put("mPreCheckID", verbatim.getPreCheckId());

		// Inserting Row
		return database.insert("verbatim", null, contentValues);

	}

	/**
	 * Synchronises the verbatim identified by pre-check id and chassis with the model. When a
	 * match exists and the model's description is empty, the match is deleted together with its
	 * labour and part lines; otherwise the match is updated. With no match, a row is inserted only
	 * if the description is non-empty. Example: preCheckId 4 with description "" and an existing
	 * row _id 15 removes row 15 and its children, while the same call with no existing row changes
	 * nothing.
	 */
	public void upsertHealthChecklist(String chassisNumber, VerbatimModel verbatim) {

		ErrorLogger.log("AddVerbatimHealthChecklist" + verbatim);
		SQLiteDatabase database = this.getWritableDatabase();
		// Check if record exists
		Cursor cursor = database.rawQuery("SELECT * FROM verbatim WHERE mPreCheckID = ? AND mChessisNo = ?", new String[]{String.valueOf(verbatim.getPreCheckId()), chassisNumber});
		// The values are built before the branch because the update and insert paths share them.
		// They mirror insertVerbatim, including mOriginalSource and mPreCheckID.
		ContentValues contentValues = new ContentValues();
		contentValues.put("mChessisNo", chassisNumber);
		contentValues.put("mROOpenDate", verbatim.getRoOpenDate());
		contentValues.put("mDescription", verbatim.getDescription());
		contentValues.put("mServiceActionComplainNo", verbatim.getServiceActionComplainNo());
		contentValues.put("mVerRemark", verbatim.getRemark());
		contentValues.put("mSource", verbatim.getSource());
		contentValues.put("mSourcePosition", verbatim.getSourcePosition());
		contentValues.put("mSourceType", verbatim.getSourceType());
		contentValues.put("mStatus", verbatim.getStatus());
		contentValues.put("mStatusPosition", verbatim.getStatusPosition());
		contentValues.put("mStatusType", verbatim.getStatusType());
		contentValues.put("mPurplCoupontype", verbatim.getPurpleCouponType());
		contentValues.put("mVerbatimAddFrom", verbatim.getAddFrom());
		contentValues.put("mMenuCode", verbatim.getMenuCode());
		contentValues.put("mTotalPartAmount", verbatim.getTotalPartAmount());

		contentValues.put("mTotalLaborAmount", verbatim.getTotalLaborAmount());
		contentValues.put("mTotalPartAfterDiscountAmount", verbatim.getTotalPartAfterDiscountAmount());
		contentValues.put("mTotalLaborAfterDiscountAmount", verbatim.getTotalLaborAfterDiscountAmount());

		contentValues.put("mMenuCodePosition", verbatim.getMenuCodePosition());
		contentValues.put("mMenuCodeCategory", verbatim.getMenuCodeCategory());
		contentValues.put("mMenuCodeDescription", verbatim.getMenuCodeDescription());
		contentValues.put("mVerInsUpdateInd", verbatim.getInsUpdateInd());

		contentValues.put("mGroup", verbatim.getGroup());
		contentValues.put("mGroupPosition", verbatim.getGroupPosition());
		contentValues.put("mGroupDesc", verbatim.getGroupDesc());

		contentValues.put("mComplain", verbatim.getComplain());
		contentValues.put("mComplainPosition", verbatim.getComplainPosition());
		contentValues.put("mComplainCode", verbatim.getComplainCode());

		contentValues.put("mAddDesc", verbatim.getAddDesc());

		contentValues.put("mPreRoadTest", verbatim.getPreRoadTest());
		contentValues.put("mProbingSheetCategory", verbatim.getProbingSheetCategory());
		contentValues.put("mProbingSheetId", verbatim.getProbingSheetId());
		contentValues.put("mOriginalSource", verbatim.getOriginalSource());
		contentValues.put("mPreCheckID", verbatim.getPreCheckId());

		// Only the first matching row's _id is read, for the delete path. If several rows share
		// the pre-check id and chassis, the update path changes all of them while the delete path
		// removes only that first row. rowId stays -1 when the cursor has no _id column.
		if (cursor != null && cursor.getCount() > 0) {
			long rowId = -1;
			if (cursor.moveToFirst()) {
				int idIndex = cursor.getColumnIndex("_id");
				if (idIndex != -1) {
					rowId = cursor.getLong(idIndex); // Get the ID of the existing record
				}
			}

			ErrorLogger.log("RecordID" + rowId);

			// If description is empty remove existing record
			if (verbatim.getDescription().isEmpty()) {
				ErrorLogger.log("Delete Record" + rowId);
				// The cast is needed because deleteVerbatimCascade takes an int; it then removes
				// the verbatim and every labour and part line with that verbatim row id.
				deleteVerbatimCascade((int) rowId);
			} else {
				ErrorLogger.log("Update Record");
				// The update matches on pre-check id and chassis rather than on the _id read
				// above.
				database.update("verbatim", contentValues, "mPreCheckID = ? AND mChessisNo = ?", new String[]{String.valueOf(verbatim.getPreCheckId()), chassisNumber});

			}
		} else {
			ErrorLogger.log("Add Record");

			// insert health check
			if (!verbatim.getDescription().isEmpty()) {
				// The new row id from insert is not passed back, since this method returns void.
				database.insert("verbatim", null, contentValues);

			}

		}

		if (cursor != null) {
			cursor.close(); // Always close the cursor to avoid memory leaks
		}
	}

	/**
	 * Adds a labour line and returns its new labourRowId, or -1 if SQLite rejects the insert. The
	 * line links to a verbatim through the model's verbatim row id and chassis, so both need to be
	 * set before the call.
	 */
	public long insertLabour(VehicleJobDetails labour) {

		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		// These two columns are what loadLabours, loadLaboursByFlag and
		// deleteLabourByVerbatimRowId match on; a line stored with another verbatim id or chassis
		// is invisible to the first two.
		contentValues.put("mVerbatimRowId", labour.getVerbatimRowId());
		contentValues.put("mVerbatimChessisNumber", labour.getVerbatimChassisNumber());
		contentValues.put("mLabourDes", labour.getDescription());
		contentValues.put("mLabourCode", labour.getCode());
		contentValues.put("mLabourSTDHrs", labour.getStdHrs());
		contentValues.put("mLabourAmount", labour.getAmount());
		contentValues.put("mLabourDiscountAmount", labour.getDiscountAmount());
		contentValues.put("mLabourGroup", labour.getGroup());
		contentValues.put("mLabourGroupPos", labour.getGroupPos());
		contentValues.put("mLabourBillableName", labour.getBillableName());
		contentValues.put("mLabourBillableType", labour.getBillableType());
		contentValues.put("mLabourBillableTypePos", labour.getBillableTypePos());
		contentValues.put("mLabourBillableTypeShortName", labour.getBillableTypeShortName());
		contentValues.put("mLabourDiscountType", labour.getDiscountType());
		contentValues.put("mLabourDiscountTypePos", labour.getDiscountTypePos());
		contentValues.put("mLabourDiscRate", labour.getDiscRate());
		contentValues.put("mLabourMinDiscRate", labour.getMinDiscRate());
		contentValues.put("mLabourCustPadId", labour.getCustPaidId());
		contentValues.put("mLabourWarrentyInd", labour.getWarrantyInd());
		contentValues.put("mLabourServiceActionMandtryInd", labour.getServiceActionMandatoryInd());
		contentValues.put("mLabourCust", labour.getCust());
		contentValues.put("mLabourOem", labour.getOem());
		contentValues.put("mLabourDir", labour.getDir());
		contentValues.put("mLabourIns", labour.getIns());
		contentValues.put("mLabourMod", labour.getMod());
		// The calculated amounts land in FLOAT columns and the menu-type flag in an INTEGER
		// column. countNonMenuLabours compares that flag with 2.
		contentValues.put("mLabourCalculatedAMount", labour.getCalculatedAmount());
		contentValues.put("mLabourCalculatedAMountWithoutDiscount", labour.getCalculatedAmountWithoutDiscount());
		contentValues.put("mLabourFlagOut", labour.getFlagOut());
		contentValues.put("mLabourIsMenuType", labour.getIsMenuType());
		contentValues.put("mLabourModifyInd", labour.getModifyInd());
		contentValues.put("mLabourInsUpdInd", labour.getInsUpdInd());
		contentValues.put("mLabourWarrntyRatePerHrs", labour.getWarrantyRatePerHrs());
		contentValues.put("mLabourCustomerRatePerHrs", labour.getCustomerRatePerHrs());
		contentValues.put("mLabourRecomndCustomerRatePerHrs", labour.getRecommendedCustomerRatePerHrs());

		// Inserting Row
		return database.insert("verbatimLabour", null, contentValues);

	}

	/**
	 * Adds a part line under the model's verbatim row id and chassis and returns its new
	 * pertRowId, or -1 if SQLite rejects it.
	 */
	public long insertPart(ServiceRecord part) {

		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mVerbatimChessisNumber", part.getVerbatimChassisNumber());
		contentValues.put("mVerbatimRowId", part.getVerbatimRowId());
		contentValues.put("mPartDes", part.getDescription());
		contentValues.put("mPartNo", part.getPartNo());
		contentValues.put("mPartUOM", part.getUom());
		contentValues.put("mPartQuentity", part.getQuantity());
		contentValues.put("mPartRate", part.getRate());
		contentValues.put("mPartAfterDiscRate", part.getAfterDiscRate());
		contentValues.put("mPartBillableName", part.getBillableName());
		contentValues.put("mPartBillableType", part.getBillableType());
		contentValues.put("mPartBillableTypePos", part.getBillableTypePos());
		contentValues.put("mPartAMCFlag", part.getAmcFlag());
		contentValues.put("mPartDiscountType", part.getDiscountType());
		contentValues.put("mPartDiscountTypePos", part.getDiscountTypePos());
		contentValues.put("mPartDiscRate", part.getDiscRate());
		contentValues.put("mPartMinDiscRate", part.getMinDiscRate());
		contentValues.put("mPartWarrentyInd", part.getWarrantyInd());
		contentValues.put("mPartServiceActionMandtryInd", part.getServiceActionMandatoryInd());
		contentValues.put("mPartCust", part.getCust());
		contentValues.put("mPartOem", part.getOem());
		contentValues.put("mPartDir", part.getDir());
		contentValues.put("mPartIns", part.getIns());
		contentValues.put("mPartSal", part.getSal());
		contentValues.put("mSellingPrice", part.getSellingPrice());
		contentValues.put("mPartMRP", part.getMrp());
		contentValues.put("mGndpPrice", part.getGndpPrice());
		contentValues.put("mPartFlagOut", part.getFlagOut());
		// The menu-type flag stored here is what countNonMenuParts compares with 2; updatePart
		// later leaves it unchanged.
		contentValues.put("mPartIsMenuType", part.getIsMenuType());
		contentValues.put("mPartCalculatedPrice", part.getCalculatedPrice());
		contentValues.put("mPartCalculatedPriceWithoutDiscount", part.getCalculatedPriceWithoutDiscount());
		contentValues.put("mPartInsUpdateInd", part.getInsUpdateInd());
		contentValues.put("mPartCategory", part.getCategory());

		// Inserting Row
		return database.insert("verbatimPart", null, contentValues);

	}

	/**
	 * Appends one vehicle row and returns its _id, or -1. Older rows are not removed here, and
	 * loadVehicleDetails reads every row into one record, so without a prior clearVehicles the
	 * returned record depends on all stored rows.
	 */
	public long insertVehicle(CustomerVehicleRecord customerVehicleRecord) {
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		contentValues.put("mVehCustGstNo", customerVehicleRecord.getCustomerGstNo());
		// Address, RSA details and shield details are stored as empty strings rather than taken
		// from the record, and loadVehicleDetails does not read these three columns back.
		contentValues.put("mVehCustAddressDtls", "");
		contentValues.put("mVehCustGender", customerVehicleRecord.getGender());
		contentValues.put("mVehIsSuccessfull", customerVehicleRecord.getIsSuccessful());
		contentValues.put("mVehKeyAccCode", customerVehicleRecord.getKeyAccCode());
		contentValues.put("mVehKeyAccName", customerVehicleRecord.getKeyAccName());
		contentValues.put("mVehKeyAccSegment", customerVehicleRecord.getKeyAccSegment());
		contentValues.put("mVehKeyDiscAccessory", customerVehicleRecord.getKeyDiscAccessory());
		contentValues.put("mVehDiscLabor", customerVehicleRecord.getKeyDiscLabour());
		contentValues.put("mVehKeyDiscMaxMilePart", customerVehicleRecord.getKeyDiscMaxMilePart());
		contentValues.put("mVehKeyDiscOil", customerVehicleRecord.getKeyDiscOil());
		contentValues.put("mVehKeyDiscPart", customerVehicleRecord.getKeyDiscPart());
		contentValues.put("mVehKeyMappedDate", customerVehicleRecord.getKeyMappedDate());
		contentValues.put("mVehLcdAccessory", customerVehicleRecord.getLcDiscAccessory());
		contentValues.put("mVehLcdIscLabor", customerVehicleRecord.getLcDiscLabour());
		contentValues.put("mVehLcdIscMaximilepart", customerVehicleRecord.getLcDiscMaxMilePart());
		contentValues.put("mVehLcdIscOil", customerVehicleRecord.getLcDiscOil());
		contentValues.put("mVehLcdIscPart", customerVehicleRecord.getLcDiscPart());
		contentValues.put("mVehLeasingClientCd", customerVehicleRecord.getLeasingClientCd());
		contentValues.put("mVehLeasingClientName", customerVehicleRecord.getLeasingClientName());
		contentValues.put("mVehRsaDetails", "");
		contentValues.put("mVehSdrDueDate", customerVehicleRecord.getSdrDueDate());
		contentValues.put("mVehSrdServiceType", customerVehicleRecord.getSrdServiceType());
		contentValues.put("mVehShieldDetails", "");
		contentValues.put("mVehTotalDamageInd", customerVehicleRecord.getTotalDamageInd());
		contentValues.put("mVehAnniversaryDate", customerVehicleRecord.getAnniversaryDate());
		contentValues.put("mVehBirthdayDate", customerVehicleRecord.getBirthdayDate());
		contentValues.put("mVehColorName", customerVehicleRecord.getColorName());
		contentValues.put("mVehColor", customerVehicleRecord.getColor());
		contentValues.put("mVehContctInd", customerVehicleRecord.getContactInd());
		contentValues.put("mVehContctEmail", customerVehicleRecord.getContactEmail());
		contentValues.put("mVehCtcVehicleFLag", customerVehicleRecord.getCtcVehicleFlag());
		contentValues.put("mVehCustomerId", customerVehicleRecord.getCustomerId());
		contentValues.put("mVehDealerCode", customerVehicleRecord.getDealerCode());
		contentValues.put("mVehDeliveryNoteDate", customerVehicleRecord.getDeliveryNoteDate());
		contentValues.put("mVehDeliveryNoteId", customerVehicleRecord.getDeliveryNoteId());
		contentValues.put("mVehDriveDetails", customerVehicleRecord.getDriveDetails());
		contentValues.put("mVehDrivingLicnseNo", customerVehicleRecord.getDrivingLicenseNo());
		contentValues.put("mVehEmpDesign", customerVehicleRecord.getEmpDesignation());
		contentValues.put("mVehEmpDlrName", customerVehicleRecord.getEmpDealerName());
		contentValues.put("mVehEmpMobileNo", customerVehicleRecord.getEmpMobileNo());
		contentValues.put("mVehEmpName", customerVehicleRecord.getEmpName());
		contentValues.put("mVehEngineNo", customerVehicleRecord.getEngineNo());
		contentValues.put("mVehExtndWarntyExpryDate", customerVehicleRecord.getExtendedWarrantyExpiryDate());
		contentValues.put("mVehExtendWarntyExpKm", customerVehicleRecord.getExtendedWarrantyExpiryKm());
		contentValues.put("mVehFacebookiD", customerVehicleRecord.getFacebookId());
		contentValues.put("mVehFamilyCd", customerVehicleRecord.getFamilyCd());
		contentValues.put("mVehFirstName", customerVehicleRecord.getFirstName());
		contentValues.put("mVehFmcSchema1", customerVehicleRecord.getFmcScheme1());
		contentValues.put("mVehFMCSchema1ExpDate", customerVehicleRecord.getFmcScheme1ExpiryDate());
		contentValues.put("mVehFMCSchema1Km", customerVehicleRecord.getFmcScheme1Km());
		contentValues.put("mVehFMCSchema1startDate", customerVehicleRecord.getFmcScheme1StartDate());
		contentValues.put("mVehFMCSchema2", customerVehicleRecord.getFmcScheme2());
		contentValues.put("mVehFmcSchema2ExpDate", customerVehicleRecord.getFmcScheme2ExpiryDate());
		contentValues.put("mVehFmcSchema2Km", customerVehicleRecord.getFmcScheme2Km());
		contentValues.put("mVehFmcSchema2StartDate", customerVehicleRecord.getFmcScheme2StartDate());
		contentValues.put("mVehFmcSchema3", customerVehicleRecord.getFmcScheme3());
		contentValues.put("mVehFmcSchema3ExpDate", customerVehicleRecord.getFmcScheme3ExpiryDate());
		contentValues.put("mVehFmcSchema3Km", customerVehicleRecord.getFmcScheme3Km());
		contentValues.put("mVehFmcSchema3StartDate", customerVehicleRecord.getFmcScheme3StartDate());
		contentValues.put("mVehInsrncRenwlDate", customerVehicleRecord.getInsuranceRenewalDate());
		contentValues.put("mVehInsrncExpireDate", customerVehicleRecord.getInsuranceExpiryDate());
		contentValues.put("mVehInsrncIssueDate", customerVehicleRecord.getInsuranceIssueDate());

		contentValues.put("mVehKitNo", customerVehicleRecord.getKitNo());
		contentValues.put("mVehKeyNo", customerVehicleRecord.getKeyNo());
		contentValues.put("mVehLastFreeServcType", customerVehicleRecord.getLastFreeServiceType());
		contentValues.put("mVehLastName", customerVehicleRecord.getLastName());
		contentValues.put("mVehLastRmName", customerVehicleRecord.getLastRmName());
		contentValues.put("mVehLastRmNumber", customerVehicleRecord.getLastRmNumber());
		contentValues.put("mVehLicenceIssueDate", customerVehicleRecord.getLicenceIssueDate());
		contentValues.put("mVehLicenceRenwlDate", customerVehicleRecord.getLicenceRenewalDate());
		contentValues.put("mVehLicenceExpireDate", customerVehicleRecord.getLicenceExpiryDate());
		contentValues.put("mVehLocationCd", customerVehicleRecord.getLocationCd());
		contentValues.put("mVehMartlInd", customerVehicleRecord.getMaritalInd());
		contentValues.put("mVehMFGInvoiceDate", customerVehicleRecord.getMfgInvoiceDate());
		contentValues.put("mVehMfgSchem1", customerVehicleRecord.getMfgScheme1());
		contentValues.put("mVehMfgSchema1ExpDate", customerVehicleRecord.getMfgScheme1ExpiryDate());
		contentValues.put("mVehMfgSchema1Km", customerVehicleRecord.getMfgScheme1Km());
		contentValues.put("mVehSchema1StartDate", customerVehicleRecord.getMfgScheme1StartDate());
		contentValues.put("mVehMfgSchema2", customerVehicleRecord.getMfgScheme2());
		contentValues.put("mVehMfgSchema2ExpireDate", customerVehicleRecord.getMfgScheme2ExpiryDate());
		contentValues.put("mVehMfgSchema2Km", customerVehicleRecord.getMfgScheme2Km());
		contentValues.put("mVehMfgSchemaStartDate", customerVehicleRecord.getMfgScheme2StartDate());
		contentValues.put("mVehMfgSchema3", customerVehicleRecord.getMfgScheme3());
		contentValues.put("mVehMfgSchemaExpiryDate", customerVehicleRecord.getMfgScheme3ExpiryDate());
		contentValues.put("mVehMfgSchema3Km", customerVehicleRecord.getMfgScheme3Km());
		contentValues.put("mVehMfgSchema3StartDate", customerVehicleRecord.getMfgScheme3StartDate());
		contentValues.put("mVehMgCid", customerVehicleRecord.getMgCid());
		contentValues.put("mVehMgMiddleName", customerVehicleRecord.getMiddleName());
		contentValues.put("mVehModel", customerVehicleRecord.getModel());
		contentValues.put("mVehModelCOde", customerVehicleRecord.getModelCode());
		contentValues.put("mVehModelGroup", customerVehicleRecord.getModelGroup());
		contentValues.put("mVehMotherTong", customerVehicleRecord.getMotherTongue());
		contentValues.put("mVehOcptn", customerVehicleRecord.getOccupation());
		contentValues.put("mVehOemModel", customerVehicleRecord.getOemModel());
		contentValues.put("mVehOrgWarrentyExpDate", customerVehicleRecord.getOriginalWarrantyExpiryDate());
		contentValues.put("mVehOrgWarrntyExpKm", customerVehicleRecord.getOriginalWarrantyExpiryKm());
		contentValues.put("mVehOrgWarrntyStartDate", customerVehicleRecord.getOriginalWarrantyStartDate());
		contentValues.put("mVehPanortan", customerVehicleRecord.getPanOrTan());
		contentValues.put("mVehParntGroup", customerVehicleRecord.getParentGroup());
		contentValues.put("mVehPucRenwlDate", customerVehicleRecord.getPucRenewalDate());
		contentValues.put("mVehPucExpireDate", customerVehicleRecord.getPucExpiryDate());
		contentValues.put("mVehPucIssueDate", customerVehicleRecord.getPucIssueDate());
		contentValues.put("mVehPurchasedDate", customerVehicleRecord.getPurchaseDate());
		contentValues.put("mVehRegNo", customerVehicleRecord.getRegNo());
		contentValues.put("mVehSeatingCapacity", customerVehicleRecord.getSeatingCapacity());
		contentValues.put("mVehServiceActionInd", customerVehicleRecord.getServiceActionInd());
		contentValues.put("mVehTheftVehInd", customerVehicleRecord.getTheftVehicleInd());
		contentValues.put("mVehTwitterId", customerVehicleRecord.getTwitterId());
		contentValues.put("mVehUserType", customerVehicleRecord.getUserType());
		contentValues.put("mVehVarient", customerVehicleRecord.getVariant());
		contentValues.put("mVehVdnDate", customerVehicleRecord.getVdnDate());
		contentValues.put("mVehVin", customerVehicleRecord.getVin());
		contentValues.put("mVehVotrId", customerVehicleRecord.getVoterId());
		contentValues.put("mVehOwnerMobileNo", customerVehicleRecord.getOwnerMobileNo());
		contentValues.put("mVehRsaEligible", customerVehicleRecord.getRsaEligible());
		contentValues.put("mVehShieldEligible", customerVehicleRecord.getShieldEligible());
		contentValues.put("mVehSoldBy", customerVehicleRecord.getSoldBy());
		contentValues.put("mVehTaxiNonTaxiInd", customerVehicleRecord.getTaxiNonTaxiInd());
		contentValues.put("mVehVehicleOwnerName", customerVehicleRecord.getVehicleOwnerName());
		contentValues.put("mVehVehicleUserName", customerVehicleRecord.getVehicleUserName());
		contentValues.put("mVehUserMobileNo", customerVehicleRecord.getUserMobileNo());
		contentValues.put("mPreviligeCustomer", customerVehicleRecord.getPrivilegeCustomer());
		contentValues.put("mLoyalityCardNo", customerVehicleRecord.getLoyaltyCardNo());
		contentValues.put("mVehWarrBlockInd", customerVehicleRecord.getWarrBlockInd());


		// Inserting Row
		return database.insert("vehicle_details_table", null, contentValues);
	}

	/**
	 * Empties vehicle_details_table and closes the handle; clearAllTables calls it last.
	 */
	public void clearVehicles() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM vehicle_details_table");

		db.close();
	}

	/**
	 * Returns a CustomerVehicleRecord even when the table is empty. In that case no setter runs
	 * and the record holds only what its constructor sets.
	 */
	public CustomerVehicleRecord loadVehicleDetails() {
		SQLiteDatabase database = this.getReadableDatabase();
		CustomerVehicleRecord vehicle = new CustomerVehicleRecord();
		Cursor cursor = null;
		try {
			cursor = database.rawQuery("SELECT  * FROM vehicle_details_table", null);

			if (cursor.moveToFirst()) {
				// All rows are read into the same record, so the last row wins
				do {
					// Each setter overwrites the value from the previous row, so a field is never
					// merged across rows.
					vehicle.setCustomerGstNo(cursor.getString(cursor.getColumnIndexOrThrow("mVehCustGstNo")));
					vehicle.setGender(cursor.getString(cursor.getColumnIndexOrThrow("mVehCustGender")));
					vehicle.setIsSuccessful(cursor.getString(cursor.getColumnIndexOrThrow("mVehIsSuccessfull")));
					vehicle.setKeyAccCode(cursor.getString(cursor.getColumnIndexOrThrow("mVehKeyAccCode")));
					vehicle.setKeyAccName(cursor.getString(cursor.getColumnIndexOrThrow("mVehKeyAccName")));
					vehicle.setKeyAccSegment(cursor.getString(cursor.getColumnIndexOrThrow("mVehKeyAccSegment")));
					vehicle.setKeyDiscAccessory(cursor.getString(cursor.getColumnIndexOrThrow("mVehKeyDiscAccessory")));
					vehicle.setKeyDiscLabour(cursor.getString(cursor.getColumnIndexOrThrow("mVehDiscLabor")));
					vehicle.setKeyDiscMaxMilePart(cursor.getString(cursor.getColumnIndexOrThrow("mVehKeyDiscMaxMilePart")));
					vehicle.setKeyDiscOil(cursor.getString(cursor.getColumnIndexOrThrow("mVehKeyDiscOil")));
					vehicle.setKeyDiscPart(cursor.getString(cursor.getColumnIndexOrThrow("mVehKeyDiscPart")));
					vehicle.setKeyMappedDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehKeyMappedDate")));
					vehicle.setLcDiscAccessory(cursor.getString(cursor.getColumnIndexOrThrow("mVehLcdAccessory")));
					vehicle.setLcDiscLabour(cursor.getString(cursor.getColumnIndexOrThrow("mVehLcdIscLabor")));
					vehicle.setLcDiscMaxMilePart(cursor.getString(cursor.getColumnIndexOrThrow("mVehLcdIscMaximilepart")));
					vehicle.setLcDiscOil(cursor.getString(cursor.getColumnIndexOrThrow("mVehLcdIscOil")));
					vehicle.setLcDiscPart(cursor.getString(cursor.getColumnIndexOrThrow("mVehLcdIscPart")));
					vehicle.setLeasingClientCd(cursor.getString(cursor.getColumnIndexOrThrow("mVehLeasingClientCd")));
					vehicle.setLeasingClientName(cursor.getString(cursor.getColumnIndexOrThrow("mVehLeasingClientName")));
					vehicle.setSdrDueDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehSdrDueDate")));
					vehicle.setSrdServiceType(cursor.getString(cursor.getColumnIndexOrThrow("mVehSrdServiceType")));
					vehicle.setTotalDamageInd(cursor.getString(cursor.getColumnIndexOrThrow("mVehTotalDamageInd")));
					vehicle.setAnniversaryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehAnniversaryDate")));
					vehicle.setBirthdayDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehBirthdayDate")));
					vehicle.setColorName(cursor.getString(cursor.getColumnIndexOrThrow("mVehColorName")));
					vehicle.setColor(cursor.getString(cursor.getColumnIndexOrThrow("mVehColor")));
					vehicle.setContactInd(cursor.getString(cursor.getColumnIndexOrThrow("mVehContctInd")));
					vehicle.setContactEmail(cursor.getString(cursor.getColumnIndexOrThrow("mVehContctEmail")));
					vehicle.setCtcVehicleFlag(cursor.getString(cursor.getColumnIndexOrThrow("mVehCtcVehicleFLag")));
					vehicle.setCustomerId(cursor.getString(cursor.getColumnIndexOrThrow("mVehCustomerId")));
					vehicle.setDealerCode(cursor.getString(cursor.getColumnIndexOrThrow("mVehDealerCode")));
					vehicle.setDeliveryNoteDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehDeliveryNoteDate")));
					vehicle.setDeliveryNoteId(cursor.getString(cursor.getColumnIndexOrThrow("mVehDeliveryNoteId")));
					vehicle.setDriveDetails(cursor.getString(cursor.getColumnIndexOrThrow("mVehDriveDetails")));
					vehicle.setDrivingLicenseNo(cursor.getString(cursor.getColumnIndexOrThrow("mVehDrivingLicnseNo")));
					vehicle.setEmpDesignation(cursor.getString(cursor.getColumnIndexOrThrow("mVehEmpDesign")));
					vehicle.setEmpDealerName(cursor.getString(cursor.getColumnIndexOrThrow("mVehEmpDlrName")));
					vehicle.setEmpMobileNo(cursor.getString(cursor.getColumnIndexOrThrow("mVehEmpMobileNo")));
					vehicle.setEmpName(cursor.getString(cursor.getColumnIndexOrThrow("mVehEmpName")));
					vehicle.setEngineNo(cursor.getString(cursor.getColumnIndexOrThrow("mVehEngineNo")));
					vehicle.setExtendedWarrantyExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehExtndWarntyExpryDate")));
					vehicle.setExtendedWarrantyExpiryKm(cursor.getString(cursor.getColumnIndexOrThrow("mVehExtendWarntyExpKm")));
					vehicle.setFacebookId(cursor.getString(cursor.getColumnIndexOrThrow("mVehFacebookiD")));
					vehicle.setFamilyCd(cursor.getString(cursor.getColumnIndexOrThrow("mVehFamilyCd")));
					vehicle.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("mVehFirstName")));
					vehicle.setFmcScheme1(cursor.getString(cursor.getColumnIndexOrThrow("mVehFmcSchema1")));
					vehicle.setFmcScheme1ExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehFMCSchema1ExpDate")));
					vehicle.setFmcScheme1Km(cursor.getString(cursor.getColumnIndexOrThrow("mVehFMCSchema1Km")));
					vehicle.setFmcScheme1StartDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehFMCSchema1startDate")));
					vehicle.setFmcScheme2(cursor.getString(cursor.getColumnIndexOrThrow("mVehFMCSchema2")));
					vehicle.setFmcScheme2ExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehFmcSchema2ExpDate")));
					vehicle.setFmcScheme2Km(cursor.getString(cursor.getColumnIndexOrThrow("mVehFmcSchema2Km")));
					vehicle.setFmcScheme2StartDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehFmcSchema2StartDate")));
					vehicle.setFmcScheme3(cursor.getString(cursor.getColumnIndexOrThrow("mVehFmcSchema3")));
					vehicle.setFmcScheme3ExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehFmcSchema3ExpDate")));
					vehicle.setFmcScheme3Km(cursor.getString(cursor.getColumnIndexOrThrow("mVehFmcSchema3Km")));
					vehicle.setFmcScheme3StartDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehFmcSchema3StartDate")));
					vehicle.setInsuranceRenewalDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehInsrncRenwlDate")));
					vehicle.setInsuranceExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehInsrncExpireDate")));
					vehicle.setInsuranceIssueDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehInsrncIssueDate")));
					vehicle.setKitNo(cursor.getString(cursor.getColumnIndexOrThrow("mVehKitNo")));
					vehicle.setKeyNo(cursor.getString(cursor.getColumnIndexOrThrow("mVehKeyNo")));
					vehicle.setLastFreeServiceType(cursor.getString(cursor.getColumnIndexOrThrow("mVehLastFreeServcType")));
					vehicle.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("mVehLastName")));
					vehicle.setLastRmName(cursor.getString(cursor.getColumnIndexOrThrow("mVehLastRmName")));
					vehicle.setLastRmNumber(cursor.getString(cursor.getColumnIndexOrThrow("mVehLastRmNumber")));
					vehicle.setLicenceIssueDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehLicenceIssueDate")));
					vehicle.setLicenceRenewalDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehLicenceRenwlDate")));
					vehicle.setLicenceExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehLicenceExpireDate")));
					vehicle.setLocationCd(cursor.getString(cursor.getColumnIndexOrThrow("mVehLocationCd")));
					vehicle.setMaritalInd(cursor.getString(cursor.getColumnIndexOrThrow("mVehMartlInd")));
					vehicle.setMfgInvoiceDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehMFGInvoiceDate")));
					vehicle.setMfgScheme1(cursor.getString(cursor.getColumnIndexOrThrow("mVehMfgSchem1")));
					vehicle.setMfgScheme1ExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehMfgSchema1ExpDate")));
					vehicle.setMfgScheme1Km(cursor.getString(cursor.getColumnIndexOrThrow("mVehMfgSchema1Km")));
					vehicle.setMfgScheme1StartDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehSchema1StartDate")));
					vehicle.setMfgScheme2(cursor.getString(cursor.getColumnIndexOrThrow("mVehMfgSchema2")));
					vehicle.setMfgScheme2ExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehMfgSchema2ExpireDate")));
					vehicle.setMfgScheme2Km(cursor.getString(cursor.getColumnIndexOrThrow("mVehMfgSchema2Km")));
					vehicle.setMfgScheme2StartDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehMfgSchemaStartDate")));
					vehicle.setMfgScheme3(cursor.getString(cursor.getColumnIndexOrThrow("mVehMfgSchema3")));
					vehicle.setMfgScheme3ExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehMfgSchemaExpiryDate")));
					vehicle.setMfgScheme3Km(cursor.getString(cursor.getColumnIndexOrThrow("mVehMfgSchema3Km")));
					vehicle.setMfgScheme3StartDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehMfgSchema3StartDate")));
					vehicle.setMgCid(cursor.getString(cursor.getColumnIndexOrThrow("mVehMgCid")));
					vehicle.setMiddleName(cursor.getString(cursor.getColumnIndexOrThrow("mVehMgMiddleName")));
					vehicle.setModel(cursor.getString(cursor.getColumnIndexOrThrow("mVehModel")));
					vehicle.setModelCode(cursor.getString(cursor.getColumnIndexOrThrow("mVehModelCOde")));
					vehicle.setModelGroup(cursor.getString(cursor.getColumnIndexOrThrow("mVehModelGroup")));
					vehicle.setMotherTongue(cursor.getString(cursor.getColumnIndexOrThrow("mVehMotherTong")));
					vehicle.setOccupation(cursor.getString(cursor.getColumnIndexOrThrow("mVehOcptn")));
					vehicle.setOemModel(cursor.getString(cursor.getColumnIndexOrThrow("mVehOemModel")));
					vehicle.setOriginalWarrantyExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehOrgWarrentyExpDate")));
					vehicle.setOriginalWarrantyExpiryKm(cursor.getString(cursor.getColumnIndexOrThrow("mVehOrgWarrntyExpKm")));
					vehicle.setOriginalWarrantyStartDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehOrgWarrntyStartDate")));
					vehicle.setPanOrTan(cursor.getString(cursor.getColumnIndexOrThrow("mVehPanortan")));
					vehicle.setParentGroup(cursor.getString(cursor.getColumnIndexOrThrow("mVehParntGroup")));
					vehicle.setPucRenewalDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehPucRenwlDate")));
					vehicle.setPucExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehPucExpireDate")));
					vehicle.setPucIssueDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehPucIssueDate")));
					vehicle.setPurchaseDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehPurchasedDate")));
					vehicle.setRegNo(cursor.getString(cursor.getColumnIndexOrThrow("mVehRegNo")));
					vehicle.setSeatingCapacity(cursor.getString(cursor.getColumnIndexOrThrow("mVehSeatingCapacity")));
					vehicle.setServiceActionInd(cursor.getString(cursor.getColumnIndexOrThrow("mVehServiceActionInd")));
					vehicle.setTheftVehicleInd(cursor.getString(cursor.getColumnIndexOrThrow("mVehTheftVehInd")));
					vehicle.setTwitterId(cursor.getString(cursor.getColumnIndexOrThrow("mVehTwitterId")));
					vehicle.setUserType(cursor.getString(cursor.getColumnIndexOrThrow("mVehUserType")));
					vehicle.setVariant(cursor.getString(cursor.getColumnIndexOrThrow("mVehVarient")));
					vehicle.setVdnDate(cursor.getString(cursor.getColumnIndexOrThrow("mVehVdnDate")));
					vehicle.setVin(cursor.getString(cursor.getColumnIndexOrThrow("mVehVin")));
					vehicle.setVoterId(cursor.getString(cursor.getColumnIndexOrThrow("mVehVotrId")));
					vehicle.setOwnerMobileNo(cursor.getString(cursor.getColumnIndexOrThrow("mVehOwnerMobileNo")));
					vehicle.setRsaEligible(cursor.getString(cursor.getColumnIndexOrThrow("mVehRsaEligible")));
					vehicle.setShieldEligible(cursor.getString(cursor.getColumnIndexOrThrow("mVehShieldEligible")));
					vehicle.setSoldBy(cursor.getString(cursor.getColumnIndexOrThrow("mVehSoldBy")));
					vehicle.setTaxiNonTaxiInd(cursor.getString(cursor.getColumnIndexOrThrow("mVehTaxiNonTaxiInd")));
					vehicle.setVehicleOwnerName(cursor.getString(cursor.getColumnIndexOrThrow("mVehVehicleOwnerName")));
					vehicle.setVehicleUserName(cursor.getString(cursor.getColumnIndexOrThrow("mVehVehicleUserName")));
					vehicle.setUserMobileNo(cursor.getString(cursor.getColumnIndexOrThrow("mVehUserMobileNo")));
					vehicle.setPrivilegeCustomer(cursor.getString(cursor.getColumnIndexOrThrow("mPreviligeCustomer")));
					vehicle.setLoyaltyCardNo(cursor.getString(cursor.getColumnIndexOrThrow("mLoyalityCardNo")));
					vehicle.setWarrBlockInd(cursor.getString(cursor.getColumnIndexOrThrow("mVehWarrBlockInd")));
				} while (cursor.moveToNext());

			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// The result is never null, so an empty table cannot be told apart from a stored row by
		// the return value alone; countVehicles answers that question.
		return vehicle;
	}
}
