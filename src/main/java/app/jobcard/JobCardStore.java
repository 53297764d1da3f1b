/*
 * Reads the pick-up, drop and driver-status lists from the user session as JSON arrays when
 * constructed, along with the employee master string and the chassis number. It then answers
 * position and type questions for the pick-up and drop screens. It also loads and saves pick-up
 * and drop details in the repair-order database under that chassis number, which needs initialize
 * to have run first.
 */
package app.jobcard;

import android.content.Context;

import app.booking.BookingForm;
import app.database.PaperLessRoDatabase;

import com.jallarex.base.SessionViewModel;

import logging.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class JobCardStore extends SessionViewModel {
    /**
     * Null until initialize runs.
     */
    private PaperLessRoDatabase repository6;
    /**
     * Replaced when the constructor runs; ends up null if the session string does not parse as a
     * JSON array.
     */
    private JSONArray serviceArray = new JSONArray();
    private JSONArray partsArray = new JSONArray();
    private JSONArray labourArray = new JSONArray();
    /**
     * Read once, in loadJsonData; later changes to the session chassis number are not seen here.
     */
    private String chassisNo = "";
    private String registrationNo;
    private ArrayList<String> categories =new ArrayList<>();
    private ArrayList<String> paymentStatuses =new ArrayList<>();

    public JSONArray getDriverStatuses() {
        return labourArray;
    }

    public JSONArray getDropTypes() {
        return partsArray;
    }

    public JSONArray getPickTypes() {
        return serviceArray;
    }

    public String getEmployeeListResponse() {
        return registrationNo;
    }

    public JobCardStore() {
          loadJsonData();

    }

    public ArrayList<BookingForm> getSavedDetails() {
        return repository6.loadRepairOrders(chassisNo);
    }

    /**
     * Each array is parsed on its own, so one bad session string nulls only that array and its
     * getter, while the others still load.
     */
    void loadJsonData() {

        try {
            serviceArray = new JSONArray(getUserSession().getPickUp());
        } catch (JSONException e) {
            serviceArray = null;
        }


        try {
            partsArray = new JSONArray(getUserSession().getDropType());
        } catch (JSONException e) {
            partsArray = null;
        }

        try {
            labourArray = new JSONArray(getUserSession().getAppointmentDriverStatus());
        } catch (JSONException e) {
            labourArray = null;
        }
        registrationNo=getUserSession().getEmployeeMaster();
        chassisNo=getUserSession().getChassisNo();
    }

    /**
     * Must run before getSavedDetails or savePickDropDetails, which use the repository set here.
     */
    public void initialize(Context context) {
        repository6 = new PaperLessRoDatabase(context);
    }
    public boolean isDropChargeEnabled(int position) {
        // The position indexes the list passed to setDropTypeNames. A position outside it
        // throws.
        return paymentStatuses.get(position).equalsIgnoreCase("paid");
    }

    /**
     * The log line reads the entry at position first, so a position outside the status list throws
     * even for 2 or 4. The result depends on position alone: true only for 2 and 4.
     */
    public boolean isDropDetailsEnabled(int position) {
        ErrorLogger.log("isEnableAllFields"+paymentStatuses.get(position)+"position"+position);
        return position == 2|| position == 4;

    }

    /**
     * True only for a non-null value with at least one non-whitespace character.
     */
    public boolean hasEmployeeList() {
        return registrationNo != null && !registrationNo.trim().isEmpty() && !registrationNo.trim().equalsIgnoreCase("");
    }

    /**
     * Matches "free" or "paid" ignoring case, so "PAID" passes; a null type throws
     * NullPointerException.
     */
    public boolean isPickTypePaidOrFree(String type) {
        return type.equalsIgnoreCase("free") || type.equalsIgnoreCase("paid");
    }
    public boolean isDropTypePaidOrFree(String type) {
        return type.equalsIgnoreCase("free") || type.equalsIgnoreCase("paid");
    }

    /**
     * The list is kept by reference, so later changes by the caller show in isDropChargeEnabled.
     */
    public void setDropTypeNames(ArrayList<String> paymentStatuses) {
        this.paymentStatuses = paymentStatuses;
    }

    public void setPickTypeNames(ArrayList<String> categories) {
        this.categories = categories;
    }

    /**
     * Writes under the chassis number captured at construction, not the current session value.
     */
    public void savePickDropDetails(BookingForm form) {
        repository6.updatePickupAndDrop(chassisNo,form);
    }

}
