/*
 * Turns server appointment data into app objects. parseServiceJob reads the JSON text held in a
 * ServiceBookingRecord into a BookingForm. parseAppointments converts an arbitrary object with
 * Gson, walks its "appointment" array and hands each entry to parseAppointment. parseAppointment
 * fills an AppointmentRecord and labels it Today, Yesterday, Tomorrow, Upcoming or Previous by
 * comparing its date with the dd/MM/yyyy strings from the three date helpers, using parseDate for
 * the Upcoming cutoff. Keys read directly are required, while keys checked with has() are optional
 * and get fallback values.
 */
package app.workshop;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.booking.BookingForm;
import app.booking.AppointmentRecord;
import app.forms.ServiceBookingRecord;
import app.core.PaperLessPrefs;
import logging.ErrorLogger;

/**
 * Parses appointment payloads and creates booking objects.
 */
public class AppointmentParser {

    /**
     * Builds the job card from two sources: a few scalar fields copied from the record, and
     * everything else parsed from the JSON text returned by getVehicleId. A required key that is
     * missing, or a getInt on a value that is not numeric, throws JSONException and the method
     * returns null, so callers must handle a null card. Keys guarded by has() cannot cause that
     * through their absence. Work done before a failure is not undone.
     */
    public static BookingForm parseServiceJob( final ServiceBookingRecord serviceBookingRecord, final PaperLessPrefs paperLessPrefs) {
        BookingForm aVSJobCard = new BookingForm();
        try {
            // The JSON text comes from getVehicleId; text that is not a JSON object throws here
            // and also yields null.
            JSONObject json = new JSONObject(serviceBookingRecord.getVehicleId());


            // These scalar fields are copied from the record itself rather than read from the JSON
            // payload.
            aVSJobCard.setPriority(serviceBookingRecord.getPriority());
            aVSJobCard.setCreatedAt(serviceBookingRecord.getCreatedAt());
            aVSJobCard.setLocation(serviceBookingRecord.getLocation());
            aVSJobCard.setItemCount(serviceBookingRecord.getItemCount());
            aVSJobCard.setBranchCode(serviceBookingRecord.getBranchCode());

            // Key spellings such as ChessisNo and OdometerRading below must match the payload
            // exactly, because each is looked up as written.
            aVSJobCard.setChassisNo(json.getString("ChessisNo"));
            aVSJobCard.setAppointmentNo(json.getString("AppointmentNo"));

            if(json.has("AppointmentCreationDate"))
            {
                aVSJobCard.setAppointmentCreationDate(json.getString("AppointmentCreationDate"));
            }
            else
            {
                // Without a creation date the card gets the current device date in dd-MM-yyyy,
                // with dashes, unlike the dd/MM/yyyy strings built by the day helpers further
                // down.
                Date date = Calendar.getInstance().getTime();
                @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                String today = dateFormat.format(date);
                aVSJobCard.setAppointmentCreationDate(today);
            }

            aVSJobCard.setRegNo(json.getString("RegNo"));
            aVSJobCard.setEngineNo(json.getString("EngineNo"));
            aVSJobCard.setOdometerReading(json.getString("OdometerRading"));
            aVSJobCard.setOdometerChangeReason(json.getString("OdometerChangeReason"));
            aVSJobCard.setServiceSource(json.getString("ServiceSource"));
            aVSJobCard.setServiceSourceType(json.getString("ServiceSourceType"));
            // getInt accepts a JSON number or a numeric string, so "2" gives 2, but text such as
            // "two" throws and makes the whole result null.
            aVSJobCard.setServiceSourcePos(json.getInt("ServiceSourcePos"));
            aVSJobCard.setMsowType(json.getString("MsowType"));
            aVSJobCard.setTowType(json.getString("TowType"));
            aVSJobCard.setServiceCategory(json.getString("ServiceCategory"));
            aVSJobCard.setServiceCategoryType(json.getString("ServiceCategoryType"));
            aVSJobCard.setServiceCategoryPos(json.getInt("ServiceCategoryPos"));
            aVSJobCard.setServiceType(json.getString("ServiceType"));
            aVSJobCard.setServiceTypeValue(json.getString("ServiceTypeValue"));
            aVSJobCard.setServiceTypePos(json.getInt("ServiceTypePos"));
            aVSJobCard.setJobCategory(json.getString("JobCategory"));
            aVSJobCard.setJobCategoryType(json.getString("JobCategoryType"));
            aVSJobCard.setJobCategoryPos(json.getInt("JobCategoryPos"));
            aVSJobCard.setSaleType(json.getString("SaleType"));
            aVSJobCard.setSaleTypeValue(json.getString("SaleTypeValue"));
            aVSJobCard.setSaleTypePos(json.getInt("SaleTypePos"));
            aVSJobCard.setVehicleBroughtBy(json.getString("VehicleBroughtBy"));
            aVSJobCard.setVehicleBroughtByPos(json.getInt("VehicleBroughtByPos"));
            aVSJobCard.setCusTaxType(json.getString("cusTaxType"));
            aVSJobCard.setCusTaxTypePos(json.getInt("cusTaxTypePos"));


            // From here, optional keys fall back to an empty string, to 0 for positions, or to "N"
            // for VehicleRevisit, so a missing key does not abort parsing.
            if (json.has("PcStatus")) {
                aVSJobCard.setPcStatus(json.getString("PcStatus"));
            } else {
                aVSJobCard.setPcStatus("");
            }

            if (json.has("PcId")) {
                aVSJobCard.setPcId(json.getString("PcId"));
            } else {
                aVSJobCard.setPcId("");
            }

            if (json.has("PcDenieReason")) {
                aVSJobCard.setPcDenyReason(json.getString("PcDenieReason"));
            } else {
                aVSJobCard.setPcDenyReason("");
            }

            if(json.has("VehicleBroughtByName")) {
                aVSJobCard.setVehicleBroughtByName(json.getString("VehicleBroughtByName"));
            }else {
                aVSJobCard.setVehicleBroughtByName("");
            }

            if(json.has("vehiclebroughtbycontact")) {
                aVSJobCard.setVehicleBroughtByContact(json.getString("vehiclebroughtbycontact"));
            } else {
                aVSJobCard.setVehicleBroughtByContact("");
            }

            if(json.has("VehicleRevisit")) {
                aVSJobCard.setVehicleRevisit(json.getString("VehicleRevisit"));
            } else {
                aVSJobCard.setVehicleRevisit("N");
            }

            aVSJobCard.setMenuType(json.getString("MenuType"));
            aVSJobCard.setMenuTypePos(json.getInt("MenuTypePos"));
            aVSJobCard.setPersonalComService(json.getString("PersonalComService"));
            aVSJobCard.setSpotCare(json.getString("SpotCare"));
            aVSJobCard.setBiGramveerId(json.getString("BiGramveerId"));
            aVSJobCard.setBiGramveerName(json.getString("BiGramveerName"));
            aVSJobCard.setBiMitraId(json.getString("BiMitraId"));
            aVSJobCard.setBiMitraName(json.getString("BiMitraName"));
            aVSJobCard.setBiPreviousReading(json.getString("BiPreviousReading"));
            aVSJobCard.setBiTotalReading(json.getString("BiTotalReading"));
            aVSJobCard.setBiOdometerResetKm(json.getString("BiOdomtrResetKm"));
            aVSJobCard.setBiOdometerReplaceKm(json.getString("BiOdomtrReplaceKm"));
            aVSJobCard.setBiVinNo(json.getString("BiVinNo"));

            if (json.has("BiCampaignNo")) {
                aVSJobCard.setBiCampaignNo(json.getString("BiCampaignNo"));
            } else {
                aVSJobCard.setBiCampaignNo("");
            }

            if (json.has("BiCampaignDesc")) {
                aVSJobCard.setBiCampaignDesc(json.getString("BiCampaignDesc"));
            } else {
                aVSJobCard.setBiCampaignDesc("");
            }

            if (json.has("BiCampaignPartDisc")) {
                aVSJobCard.setBiCampaignPartDisc(json.getString("BiCampaignPartDisc"));
            } else {
                aVSJobCard.setBiCampaignPartDisc("");
            }

            if (json.has("BiCampaignLabourDisc")) {
                aVSJobCard.setBiCampaignLabourDisc(json.getString("BiCampaignLabourDisc"));
            } else {
                aVSJobCard.setBiCampaignLabourDisc("");
            }

            if (json.has("BiCampaignOilDisc")) {
                aVSJobCard.setBiCampaignOilDisc(json.getString("BiCampaignOilDisc"));
            } else {
                aVSJobCard.setBiCampaignOilDisc("");
            }

            if (json.has("BiCampaignAccessoriesDisc")) {
                aVSJobCard.setBiCampaignAccessoriesDisc(json.getString("BiCampaignAccessoriesDisc"));
            } else {
                aVSJobCard.setBiCampaignAccessoriesDisc("");
            }

            if (json.has("BiCampaignMaxCrDisc")) {
                aVSJobCard.setBiCampaignMaxCrDisc(json.getString("BiCampaignMaxCrDisc"));
            } else {
                aVSJobCard.setBiCampaignMaxCrDisc("");
            }

            if (json.has("BiCampaignLabourMaxCr")) {
                aVSJobCard.setBiCampaignLabourMaxCr(json.getString("BiCampaignLabourMaxCr"));
            } else {
                aVSJobCard.setBiCampaignLabourMaxCr("");
            }

            if (json.has("PDPickType")) {
                aVSJobCard.setPdPickType(json.getString("PDPickType"));
            } else {
                aVSJobCard.setPdPickType("");
            }

            if (json.has("PDPickTypePos")) {
                aVSJobCard.setPdPickTypePos(json.getInt("PDPickTypePos"));
            } else {
                aVSJobCard.setPdPickTypePos(0);
            }

            if (json.has("PDPickDriverStats")) {
                aVSJobCard.setPdPickDriverStats(json.getString("PDPickDriverStats"));
            } else {
                aVSJobCard.setPdPickDriverStats("");
            }

            if (json.has("PDPickDriverStatsPos")) {
                aVSJobCard.setPdPickDriverStatsPos(json.getInt("PDPickDriverStatsPos"));
            } else {
                aVSJobCard.setPdPickDriverStatsPos(0);
            }

            // Unlike the neighbouring stats keys, PDPickupDriver and PDPickDriverPos are required.
            aVSJobCard.setPdPickupDriver(json.getString("PDPickupDriver"));
            aVSJobCard.setPdPickDriverPos(json.getInt("PDPickDriverPos"));

            if (json.has("PDPickupDriverEmpCode")) {
                aVSJobCard.setPdPickupDriverEmpCode(json.getString("PDPickupDriverEmpCode"));
            } else {
                aVSJobCard.setPdPickupDriverEmpCode("");
            }

            aVSJobCard.setPdPickDate(json.getString("PDPickDate"));
            aVSJobCard.setPdPickTiming(json.getString("PDPickTiming"));
            aVSJobCard.setPdPickTimingTo(json.getString("PDPickTimingTo"));
            aVSJobCard.setPdPickLocation(json.getString("PDPickLocation"));
            aVSJobCard.setPdPickRemark(json.getString("PDPickRemark"));
            aVSJobCard.setPdPickCharges(json.getString("PDPickCharges"));
            aVSJobCard.setPdModeDelivery(json.getString("PDModeDelivery"));
            aVSJobCard.setPdDropType(json.getString("PDDropType"));
            aVSJobCard.setPdDropTypePos(json.getInt("PDDropTypePos"));
            aVSJobCard.setPdDropDate(json.getString("PDDropDate"));
            aVSJobCard.setPdDropTimeFrom(json.getString("PDDropTimeFrom"));
            aVSJobCard.setPdDropTimeTo(json.getString("PDDropTimeTo"));
            aVSJobCard.setPdDropLocation(json.getString("PDDropLocation"));
            aVSJobCard.setPdDropDriver(json.getString("PDDropDriver"));
            aVSJobCard.setPdDropDriverPos(json.getInt("PDDropDriverPos"));

            if (json.has("PDDropDriverEmpCode")) {
                aVSJobCard.setPdDropDriverEmpCode(json.getString("PDDropDriverEmpCode"));
            } else {
                aVSJobCard.setPdDropDriverEmpCode("");
            }

            if (json.has("PDDropDriverStats")) {
                aVSJobCard.setPdDropDriverStats(json.getString("PDDropDriverStats"));
            } else {
                aVSJobCard.setPdDropDriverStats("");
            }

            if (json.has("PDDropDriverStatsPos")) {
                aVSJobCard.setPdDropDriverStatsPos(json.getInt("PDDropDriverStatsPos"));
            } else {
                aVSJobCard.setPdDropDriverStatsPos(0);
            }

            // The probing sheet is not stored on the card. It is written straight into the passed
            // PaperLessPrefs, replacing any earlier value with the new one or with an empty
            // string. This happens before the drop remark and the other remaining required keys
            // are read, so the prefs can change even when the method then returns null.
            if(json.has("ProbingSheet"))
            {
                paperLessPrefs.setFilledProbingSheet(json.getString("ProbingSheet"));
            }
            else
            {
                paperLessPrefs.setFilledProbingSheet("");
            }

            aVSJobCard.setPdDropRemark(json.getString("PDDropRemark"));
            aVSJobCard.setPdDropCharge(json.getString("PDDropCharge"));
            aVSJobCard.setRoScreenPos(json.getInt("ROScreenPos"));
            aVSJobCard.setAlertNotificationCountShowType(json.getString("AlrtNotiftonCOuntShowType"));
            aVSJobCard.setEstimateCustomerSignature(json.getString("EstimateCustomerSignature"));

            return aVSJobCard;
        } catch (JSONException e) {
            // The exception is not logged here, so returning null is the only sign of failure.
            return null;
        }
    }

    /**
     * Serializes obj to a Gson tree, so obj must serialize to a JSON object or getAsJsonObject
     * throws. A missing "appointment" key leaves array null and gives an empty list. Each element
     * is turned back into text and reparsed as an org.json object so that parseAppointment can
     * read it.
     */
    public static ArrayList<AppointmentRecord> parseAppointments(Object obj) {

        Gson gson = new Gson();
        JsonObject rootObj = gson.toJsonTree(obj).getAsJsonObject();
        JsonArray array = rootObj.getAsJsonArray("appointment");
        ArrayList<AppointmentRecord> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement o : array) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(o.toString());
                } catch (JSONException e) {
                    ErrorLogger.logException(e);
                    // A reparse failure stops the loop: entries after the bad one are dropped,
                    // while those already added are kept and returned.
                    break;
                }
                AppointmentRecord appointmentRecord = parseAppointment(jsonObject);

                if (appointmentRecord != null) {
                    list.add(appointmentRecord);
                }

            }
        }
        return list;

    }

    /**
     * Always returns a record and never null, because the catch logs any exception and the record
     * is returned as filled so far. A missing required key, an unparsable APNTMNT_FOR_DATE or a
     * short time string therefore leaves every later field unset rather than discarding the
     * appointment. Field order matters, since a failure also skips the day label.
     */
    public static AppointmentRecord parseAppointment(JSONObject json) {
        AppointmentRecord appointment = new AppointmentRecord();
        try {
            appointment.setId(json.getString("ID"));
            appointment.setParentGroup(json.getString("PARNT_GROP"));

            appointment.setLocationCode(json.getString("LOCTN_CD"));
            appointment.setAppointmentTransactionKey(json.getString("SV_APNTMNT_TRN_SK"));
            appointment.setAppointmentId(json.getString("APNTMNT_ID"));
            appointment.setAppointmentSource(json.getString("APNTMNT_SORC"));
            appointment.setCallReceivedDate(json.getString("CALL_RECVD_DATE"));
            appointment.setAppointmentForDate(json.getString("APNTMNT_FOR_DATE"));
            appointment.setAppointmentCreationDate(json.getString("APPOINTMENT_CREATION_DATE"));
            appointment.setAppointmentCreationTime(json.getString("APPOINTMENT_CREATION_TIME"));
            appointment.setCustomerCode(json.getString("CUSTMR_CD"));
            appointment.setCustomerName(json.getString("CUSTMR_NAME"));
            appointment.setRegNumber(json.getString("REG_NUMBR"));
            appointment.setServiceType(json.getString("SERVC_TYPE"));
            appointment.setPickupType(json.getString("PICKUP_TYPE"));
            appointment.setPickupDate(json.getString("PICKUP_DATE"));
            appointment.setPickupLocation(json.getString("PICKUP_LOCTN"));
            appointment.setPickupRate(json.getString("PICKUP_RATE"));
            appointment.setDropDate(json.getString("DROP_DATE"));
            appointment.setDropLocation(json.getString("DROP_LOCTN"));
            appointment.setDropRate(json.getString("DROP_RATE"));
            appointment.setDropType(json.getString("DROP_TYPE"));

            appointment.setModelGroupCode(json.getString("MODL_GROP_CD"));
            appointment.setFamilyCode(json.getString("FAMLY_CD"));
            appointment.setModelCode(json.getString("MODL_CD"));
            appointment.setStatus(json.getString("STATS"));
            appointment.setUserCode(json.getString("USER_CD"));
            appointment.setUserName(json.getString("USER_NAME"));
            appointment.setUserResMobileNumber(json.getString("USER_RES_MOBL_NUMBR"));


            appointment.setUserMobileNumber(json.getString("USER_MOBL_NUMBR"));
            appointment.setContactMobileNumber(json.getString("CONTCT_MOBL_NUMBR"));
            appointment.setMode(json.getString("Mode"));
            // VehArrivalStatusCode is read as an int; a non-numeric value ends parsing at this
            // point through the catch.
            appointment.setVehArrivalStatusCode(json.getInt("VehArrivalStatusCode"));
            appointment.setVehArrivalStatusName(json.getString("VehArrivalStatusName"));
            appointment.setModelName(json.getString("ModelName"));

            // CHASSIS_NO, IN_DATETIME and SERVICE_ADVISOR_NAME are optional and default to an
            // empty string, while CUST_VERBTM between them is required.
            if (json.has("CHASSIS_NO")) {
                appointment.setChassisNo(json.getString("CHASSIS_NO"));
            } else {
                appointment.setChassisNo("");
            }


            if (json.has("IN_DATETIME")) {
                appointment.setInDateTime(json.getString("IN_DATETIME"));
            } else {
                appointment.setInDateTime("");
            }
            appointment.setCustomerVerbatim(json.getString("CUST_VERBTM"));

            if (json.has("SERVICE_ADVISOR_NAME")) {
                appointment.setServiceAdvisorName(json.getString("SERVICE_ADVISOR_NAME"));
            } else {
                appointment.setServiceAdvisorName("");
            }

            // Times are cut to their first five characters, so "10:30:00" becomes "10:30". The
            // text "null" or an empty value gives an empty time. A value shorter than five
            // characters throws and ends parsing through the catch.
            if (json.has("PICKUP_TIME") && !json.getString("PICKUP_TIME").equalsIgnoreCase("null") &&
                    !json.getString("PICKUP_TIME").equalsIgnoreCase("")) {
                String time = json.getString("PICKUP_TIME").substring(0, 5);
                appointment.setPickupTime(time);
            } else {
                appointment.setPickupTime("");
            }

            if (json.has("PICKUP_TO_TIME") && !json.getString("PICKUP_TO_TIME").equalsIgnoreCase("null") &&
                    !json.getString("PICKUP_TO_TIME").equalsIgnoreCase("")) {
                appointment.setPickupToTime(json.getString("PICKUP_TO_TIME").substring(0, 5));
            } else {
                appointment.setPickupToTime("");
            }

            if (json.has("PICKUP_DRIVR_STATS")) {
                appointment.setPickupDriverStatus(json.getString("PICKUP_DRIVR_STATS"));
            } else {
                appointment.setPickupDriverStatus("");
            }

            if (json.has("DROP_TIME") && !json.getString("DROP_TIME").equalsIgnoreCase("null") &&
                    !json.getString("DROP_TIME").equalsIgnoreCase("")) {
                appointment.setDropTime(json.getString("DROP_TIME").substring(0, 5));
            } else {
                appointment.setDropTime("");
            }

            if (json.has("DROP_TO_TIME") && !json.getString("DROP_TO_TIME").equalsIgnoreCase("null") &&
                    !json.getString("DROP_TO_TIME").equalsIgnoreCase("")) {
                appointment.setDropToTime(json.getString("DROP_TO_TIME").substring(0, 5));
            } else {
                appointment.setDropToTime("");
            }

            if (json.has("DROP_DRIVR_STATS")) {
                appointment.setDropDriverStatus(json.getString("DROP_DRIVR_STATS"));
            } else {
                appointment.setDropDriverStatus("");
            }

            // APNTMNT_FOR_DATE must match yyyy-MM-dd'T'HH:mm:ss. It is reformatted to dd/MM/yyyy
            // so it can be compared as text with the helper strings below.
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            DateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Any other shape throws ParseException, which skips the day label and every field
            // after it.
            Date date = originalFormat.parse(json.getString("APNTMNT_FOR_DATE"));
            String formattedDate = targetFormat.format(date);

            // Group the appointment by its day relative to today
            if (formattedDate.equalsIgnoreCase(getTodayDate())) {
                appointment.setDayLabel("Today");
                appointment.setDayOrder(1);
            } else if (formattedDate.equalsIgnoreCase(getYesterdayDate())) {
                appointment.setDayLabel("Yesterday");
                appointment.setDayOrder(2);
            } else if (formattedDate.equalsIgnoreCase(getTomorrowDate())) {
                appointment.setDayLabel("Tomorrow");
                appointment.setDayOrder(3);
            } else if ((date.compareTo(parseDate(getTomorrowDate())) > 0)) {
                // Reached only when the date is not today, yesterday or tomorrow. The date is
                // compared with midnight of tomorrow from parseDate, so an appointment two days
                // ahead is later and gets Upcoming with order 4. Anything before yesterday falls
                // through to Previous with order 5. The orders run 1 to 5 from Today to Previous.
                appointment.setDayLabel("Upcoming");
                appointment.setDayOrder(4);
            } else {
                appointment.setDayLabel("Previous");
                appointment.setDayOrder(5);
            }

            // The PC fields treat the text "null" like a missing key and store an empty string.
            if (json.has("PC_Status") && !json.getString("PC_Status").equalsIgnoreCase("null")) {
                appointment.setPcStatus(json.getString("PC_Status"));
            } else {
                appointment.setPcStatus("");
            }

            if (json.has("PC_ID") && !json.getString("PC_ID").equalsIgnoreCase("null")) {
                appointment.setPcId(json.getString("PC_ID"));
            } else {
                appointment.setPcId("");
            }

            // SG_Odometer and ModelImage are set only when present; otherwise the record keeps
            // whatever AppointmentRecord starts with.
            if (json.has("SG_Odometer")) {
                appointment.setSgOdometer(json.getString("SG_Odometer"));
            }

            if (json.has("ModelImage")) {
                appointment.setModelImage(json.getString("ModelImage"));
            }


        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return appointment;
    }

    /**
     * Returns the current device date as dd/MM/yyyy in the default locale and time zone;
     * parseAppointment compares its text with the reformatted appointment date.
     */
    public static String getTodayDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date date = Calendar.getInstance().getTime();
        return dateFormat.format(date);
    }

    public static String getYesterdayDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.getTime();
        // Calendar.add rolls across month and year ends, so on the first day of a month this
        // yields the last day of the previous month.
        cal.add(Calendar.DATE, -1);
        return dateFormat.format(cal.getTime());
    }

    public static String getTomorrowDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.getTime();
        // Adding one day rolls over the same way, so the last day of a month gives the first day
        // of the next.
        cal.add(Calendar.DATE, 1);
        return dateFormat.format(cal.getTime());
    }

    /**
     * Parses a dd/MM/yyyy string to midnight of that day in the default time zone. On failure it
     * logs and returns the current instant, since testDate starts as new Date().
     */
    public static Date parseDate(String date) {
        Date testDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            testDate = formatter.parse(date);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return testDate;
    }
}
