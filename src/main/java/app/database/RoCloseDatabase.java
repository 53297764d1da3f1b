package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.customer.CustomerVehicle;
import app.customer.RepairOrder;
import app.labour.CloseVerbatimAddLabour;
import app.vehicle.model.CustomerRecord;
import app.vehicle.model.Interaction;
import app.vehicle.model.NotificationMessage;
import app.vehicle.model.ServiceInvoice;
import app.vehicle.model.ServiceRecord;
import app.vehicle.model.UserProfile;
import app.vehicle.model.VehicleServiceDetails;

/**
 * The local store of the RO being closed: its details, vehicle, verbatims with their labour and
 * parts, menu types, pick-up/drop, tek alerts, WAPs and OBD codes. Each row keeps the model as JSON
 * with the columns the lookups need (the RO's chassis number or id, the verbatim it belongs to, a
 * code and a flag). All values go in as parameters.
 */
public class RoCloseDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ro_close.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE = "ro_close_record";
    private static final String COL_ID = "_id";
    private static final String COL_KIND = "kind";
    private static final String COL_RO = "ro";
    private static final String COL_PARENT = "parent";
    private static final String COL_CODE = "code";
    private static final String COL_GROUP = "grp";
    private static final String COL_FLAG = "flag";
    private static final String COL_JSON = "json";

    private static final String KIND_RO = "ro";
    private static final String KIND_VEHICLE = "vehicle";
    private static final String KIND_VERBATIM = "verbatim";
    private static final String KIND_LABOUR = "labour";
    private static final String KIND_PART = "part";
    private static final String KIND_MENU = "menu";
    private static final String KIND_PICK_DROP = "pickDrop";
    private static final String KIND_TEK_ALERT = "tekAlert";
    private static final String KIND_WAP = "wap";
    private static final String KIND_OBD = "obd";

    private final Gson gson = new Gson();

    public RoCloseDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_KIND + " TEXT NOT NULL, " + COL_RO + " TEXT, " + COL_PARENT + " INTEGER, "
                + COL_CODE + " TEXT, " + COL_GROUP + " TEXT, " + COL_FLAG + " TEXT, " + COL_JSON + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    // ---- rows ----

    private long insert(String kind, String ro, int parent, String code, String group, String flag, Object model) {
        ContentValues values = new ContentValues();
        values.put(COL_KIND, kind);
        values.put(COL_RO, ro);
        values.put(COL_PARENT, parent);
        values.put(COL_CODE, code);
        values.put(COL_GROUP, group);
        values.put(COL_FLAG, flag);
        values.put(COL_JSON, gson.toJson(model));
        return getWritableDatabase().insert(TABLE, null, values);
    }

    private int updateJson(String where, String[] args, Object model) {
        ContentValues values = new ContentValues();
        values.put(COL_JSON, gson.toJson(model));
        return getWritableDatabase().update(TABLE, values, where, args);
    }

    private <T> ArrayList<T> load(Class<T> type, String where, String[] args, RowId<T> rowId) {
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_ID, COL_JSON}, where, args,
                null, null, COL_ID)) {
            while (cursor.moveToNext()) {
                T model = gson.fromJson(cursor.getString(1), type);
                if (model != null) {
                    if (rowId != null) {
                        rowId.set(model, cursor.getInt(0));
                    }
                    list.add(model);
                }
            }
        }
        return list;
    }

    /** Rewrites the row of this kind and id, with its flag. */
    private int updateRow(String kind, int id, String flag, Object model) {
        ContentValues values = new ContentValues();
        values.put(COL_FLAG, flag);
        values.put(COL_JSON, gson.toJson(model));
        return getWritableDatabase().update(TABLE, values, COL_KIND + " = ? AND " + COL_ID + " = ?",
                new String[]{kind, String.valueOf(id)});
    }

    private int count(String where, String[] args) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, where, args);
    }

    private int delete(String where, String[] args) {
        return getWritableDatabase().delete(TABLE, where, args);
    }

    private interface RowId<T> {
        void set(T model, int id);
    }

    private static String kindAnd(String column) {
        return COL_KIND + " = ? AND " + column + " = ?";
    }

    /** Empties every table. */
    public void clearAll() {
        delete(null, null);
    }

    /**
     * Empties what the RO's details fill again (parseRepairOrder); the WAP and TEK alerts, which
     * they don't give back, stay for the close request.
     */
    public void resetDatabase() {
        delete(COL_KIND + " NOT IN (?, ?)", new String[]{KIND_WAP, KIND_TEK_ALERT});
    }

    // ---- RO details ----

    public long insertRoDetails(RepairOrder repairOrder) {
        return insert(KIND_RO, repairOrder.getChassisNo(), 0, null, null, null, repairOrder);
    }

    public ArrayList<RepairOrder> getRoDetails(String roId) {
        return load(RepairOrder.class, kindAnd(COL_RO), new String[]{KIND_RO, roId}, null);
    }

    public int countRoDetails(String roId) {
        return count(kindAnd(COL_RO), new String[]{KIND_RO, roId});
    }

    public int deleteRoDetails(String roId) {
        return delete(kindAnd(COL_RO), new String[]{KIND_RO, roId});
    }

    public int updateRoDetails(String roId, RepairOrder repairOrder) {
        return updateJson(kindAnd(COL_RO), new String[]{KIND_RO, roId}, repairOrder);
    }

    /** Keeps the remarks entered with the pre-invoice as the RO's latest pre-invoice date field. */
    public void updatePreInvoiceLatestDate(String roId, String remarks) {
        for (RepairOrder ro : getRoDetails(roId)) {
            ro.setPreInvoiceLatestDate(remarks);
            updateRoDetails(roId, ro);
        }
    }

    public void updateDeliveryDateTime(String roId, String deliveryDateTime, String date, String time) {
        for (RepairOrder ro : getRoDetails(roId)) {
            ro.setDeliveryDateText(deliveryDateTime);
            ro.setPromiseDeliveryDate(date);
            ro.setPromiseDeliveryTime(time);
            updateRoDetails(roId, ro);
        }
    }

    // ---- vehicle ----

    /** The RO's vehicle; an empty one when none is stored. */
    public CustomerVehicle getVehicleDetails() {
        ArrayList<CustomerVehicle> list = load(CustomerVehicle.class, COL_KIND + " = ?", new String[]{KIND_VEHICLE}, null);
        return list.isEmpty() ? new CustomerVehicle() : list.get(0);
    }

    /** Keeps the RO's vehicle, in place of any kept before. */
    public void insertVehicleDetails(CustomerVehicle vehicle) {
        delete(COL_KIND + " = ?", new String[]{KIND_VEHICLE});
        insert(KIND_VEHICLE, null, 0, null, null, null, vehicle);
    }

    /** The vehicle's owner details (the stored vehicle). */
    public CustomerVehicle getUserDetails() {
        return getVehicleDetails();
    }

    // ---- verbatims ----

    /** Stores the verbatim under the RO; its row id comes back in quantity when it is loaded. */
    public long insertVerbatim(String roId, VehicleServiceDetails verbatim) {
        return insert(KIND_VERBATIM, roId, 0, null, verbatim.getBrand(), null, verbatim);
    }

    /** A verbatim as the RO details read it (RoDetailsViewModel), kept under the RO with the others. */
    public long insertVerbatim(String roId, entity.Verbatim verbatim) {
        return insert(KIND_VERBATIM, roId, 0, null, verbatim.getVerbatimDesc(), null, verbatim);
    }

    public ArrayList<VehicleServiceDetails> getVerbatims(String roId) {
        return load(VehicleServiceDetails.class, kindAnd(COL_RO), new String[]{KIND_VERBATIM, roId},
                VehicleServiceDetails::setQuantity);
    }

    /** Rewrites the verbatim with the row id it carries in quantity. */
    public int updateVerbatim(VehicleServiceDetails verbatim) {
        return updateJson(COL_KIND + " = ? AND " + COL_ID + " = ?", new String[]{KIND_VERBATIM, String.valueOf(verbatim.getQuantity())}, verbatim);
    }

    /** Deletes the verbatim with this row id. */
    public void deleteVerbatim(int rowId) {
        delete(COL_KIND + " = ? AND " + COL_ID + " = ?", new String[]{KIND_VERBATIM, String.valueOf(rowId)});
    }

    /** Links the RO's verbatim with this description to a recall (its complaint number). */
    public int updateVerbatimComplainNo(String description, String roId, String recallNo) {
        ContentValues values = new ContentValues();
        values.put(COL_CODE, recallNo);
        return getWritableDatabase().update(TABLE, values,
                COL_KIND + " = ? AND " + COL_RO + " = ? AND " + COL_GROUP + " = ?",
                new String[]{KIND_VERBATIM, roId, description});
    }

    /** How many of the RO's verbatims are linked to the recall. */
    public int countVerbatimComplain(String roId, String recallNo) {
        return count(COL_KIND + " = ? AND " + COL_RO + " = ? AND " + COL_CODE + " = ?",
                new String[]{KIND_VERBATIM, roId, recallNo});
    }

    // ---- labour ----

    public long insertVerbatimLabour(CloseVerbatimAddLabour labour) {
        return insert(KIND_LABOUR, labour.getVerbatimChassisNumber(), labour.getVerbatimRowId(),
                labour.getLabourCode(), labour.getLabourGroup(), labour.getLabourFlagOut(), labour);
    }

    public ArrayList<CloseVerbatimAddLabour> getLabours(String roId) {
        return load(CloseVerbatimAddLabour.class, kindAnd(COL_RO), new String[]{KIND_LABOUR, roId},
                CloseVerbatimAddLabour::setLabourId);
    }

    public ArrayList<CloseVerbatimAddLabour> getLabourByChassisAndFlag(String roId, String flag) {
        return load(CloseVerbatimAddLabour.class, COL_KIND + " = ? AND " + COL_RO + " = ? AND " + COL_FLAG + " = ?",
                new String[]{KIND_LABOUR, roId, flag}, CloseVerbatimAddLabour::setLabourId);
    }

    /** Rewrites the labour with the row id it carries in labourId. */
    public int updateVerbatimLabour(CloseVerbatimAddLabour labour) {
        return updateRow(KIND_LABOUR, labour.getLabourId(), labour.getLabourFlagOut(), labour);
    }

    public void deleteLabourByRowId(int rowId) {
        delete(COL_KIND + " = ? AND " + COL_ID + " = ?", new String[]{KIND_LABOUR, String.valueOf(rowId)});
    }

    public int countVerbatimLabour(String roId, String labourCode) {
        return count(COL_KIND + " = ? AND " + COL_RO + " = ? AND " + COL_CODE + " = ?",
                new String[]{KIND_LABOUR, roId, labourCode});
    }

    /** Marks the labour with this code and group as added through the service action (recall). */
    public void updateLabourServiceActionId(String labourCode, String labourGroup, String recallId) {
        String where = COL_KIND + " = ? AND " + COL_CODE + " = ? AND " + COL_GROUP + " = ?";
        String[] args = {KIND_LABOUR, labourCode, labourGroup};
        int id;
        try {
            id = Integer.parseInt(recallId.trim());
        } catch (RuntimeException e) {
            id = 0;
        }
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_ID, COL_JSON}, where, args,
                null, null, null)) {
            while (cursor.moveToNext()) {
                CloseVerbatimAddLabour labour = gson.fromJson(cursor.getString(1), CloseVerbatimAddLabour.class);
                labour.setLabourAddedThruServiceActionTypeId(id);
                updateJson(COL_ID + " = ?", new String[]{String.valueOf(cursor.getInt(0))}, labour);
            }
        }
    }

    /** Deletes the labour of the verbatim with this row id. */
    public void deleteVerbatimLabours(int verbatimRowId) {
        delete(kindAnd(COL_PARENT), new String[]{KIND_LABOUR, String.valueOf(verbatimRowId)});
    }

    // ---- parts (the RO's id travels in customerName, the flag in dropLocation2) ----

    public long insertVerbatimPart(ServiceInvoice part) {
        return insert(KIND_PART, part.getCustomerName(), 0, null, null, part.getDropLocation2(), part);
    }

    public ArrayList<ServiceInvoice> getParts(String roId) {
        return load(ServiceInvoice.class, kindAnd(COL_RO), new String[]{KIND_PART, roId}, ServiceInvoice::setPartsQuantity);
    }

    public ArrayList<ServiceInvoice> getPartsByFlag(String roId, String flag) {
        return load(ServiceInvoice.class, COL_KIND + " = ? AND " + COL_RO + " = ? AND " + COL_FLAG + " = ?",
                new String[]{KIND_PART, roId, flag}, ServiceInvoice::setPartsQuantity);
    }

    /** Rewrites the part with the row id it carries in partsQuantity. */
    public int updateVerbatimPart(ServiceInvoice part) {
        return updateRow(KIND_PART, part.getPartsQuantity(), part.getDropLocation2(), part);
    }

    public void deletePartByRowId(int rowId) {
        delete(COL_KIND + " = ? AND " + COL_ID + " = ?", new String[]{KIND_PART, String.valueOf(rowId)});
    }

    /** Deletes the parts of the verbatim with this row id. */
    public void deleteVerbatimParts(int verbatimRowId) {
        delete(kindAnd(COL_PARENT), new String[]{KIND_PART, String.valueOf(verbatimRowId)});
    }

    // ---- menu types (the RO in customerName, the menu code in dealerCode) ----

    public long insertMenuType(String roId, CustomerRecord menu) {
        return insert(KIND_MENU, roId, 0, menu.getDealerCode(), null, null, menu);
    }

    public ArrayList<CustomerRecord> getMenuTypes(String roId) {
        return load(CustomerRecord.class, kindAnd(COL_RO), new String[]{KIND_MENU, roId}, null);
    }

    public int countMenuType(String roId, String menuCode) {
        return count(COL_KIND + " = ? AND " + COL_RO + " = ? AND " + COL_CODE + " = ?",
                new String[]{KIND_MENU, roId, menuCode});
    }

    // ---- pick-up and drop (the RO in customerId) ----

    public long insertPickDrop(ServiceRecord record) {
        return insert(KIND_PICK_DROP, record.getCustomerId(), 0, null, null, null, record);
    }

    public ArrayList<ServiceRecord> getPickDrops(String roId) {
        return load(ServiceRecord.class, kindAnd(COL_RO), new String[]{KIND_PICK_DROP, roId}, null);
    }

    public int updatePickDrop(ServiceRecord record, String roId) {
        return updateJson(kindAnd(COL_RO), new String[]{KIND_PICK_DROP, roId}, record);
    }

    public int countPickDrop(String roId) {
        return count(kindAnd(COL_RO), new String[]{KIND_PICK_DROP, roId});
    }

    public int deletePickDrop(String roId) {
        return delete(kindAnd(COL_RO), new String[]{KIND_PICK_DROP, roId});
    }

    // ---- tek alerts, WAPs, OBD codes ----

    public long insertTekAlert(String roId, UserProfile alert) {
        return insert(KIND_TEK_ALERT, roId, 0, null, null, null, alert);
    }

    public ArrayList<UserProfile> getTekAlerts(String roId) {
        return load(UserProfile.class, kindAnd(COL_RO), new String[]{KIND_TEK_ALERT, roId}, null);
    }

    public int countTekAlert() {
        return count(COL_KIND + " = ?", new String[]{KIND_TEK_ALERT});
    }

    public void clearTekAlert() {
        delete(COL_KIND + " = ?", new String[]{KIND_TEK_ALERT});
    }

    public long saveWap(String roId, Interaction wap) {
        return insert(KIND_WAP, roId, 0, null, null, null, wap);
    }

    public ArrayList<Interaction> getWaps(String roId) {
        return load(Interaction.class, kindAnd(COL_RO), new String[]{KIND_WAP, roId}, null);
    }

    public long saveObd(String roId, NotificationMessage obd) {
        return insert(KIND_OBD, roId, 0, null, null, null, obd);
    }

    public ArrayList<NotificationMessage> getObds(String roId) {
        return load(NotificationMessage.class, kindAnd(COL_RO), new String[]{KIND_OBD, roId}, null);
    }

    /** The service action id as the service action screen holds it (the verbatim row id). */
    public void updateLabourServiceActionId(String labourCode, String labourGroup, int recallId) {
        updateLabourServiceActionId(labourCode, labourGroup, String.valueOf(recallId));
    }
}
