/*
 * Computes labour line charges and discounts, and maps labour job-detail records between JSON and
 * VehicleJobDetails. amount derives a line total that discountValue then takes a percentage of,
 * while percentValue applies a percentage to a quantity times a rate. fromJsonArray reads the same
 * JSON keys that toJsonObject writes, and toJsonArray applies toJsonObject to each record of a
 * list. checkRules tests a list of DateThreshold rules. All methods are static and share no state.
 */
package app.workshop;

import com.jallarex.data.remote.response.rodetails.LabourDetailsResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.booking.VehicleJobDetails;
import app.labour.CloseVerbatimAddLabour;
import app.util.AppUtils2;
import logging.ErrorLogger;

public class LabourCalculator {

    /**
     * A mod flag of "Y" in any case takes the stored amount as the total; any other flag
     * multiplies the customer rate by the standard hours, e.g. "450" × "1.5" gives 675.
     * Non-numeric strings make Double.parseDouble throw NumberFormatException, which is not caught
     * here.
     */
    public static double amount(CloseVerbatimAddLabour item) {
        if (item.getLabourMod().equalsIgnoreCase("Y")) {
            return Double.parseDouble(item.getLabourAmount());
        }

        return Double.parseDouble(item.getLabourCustomerRatePerHour()) *
                Double.parseDouble(item.getLabourStdHours());
    }

    public static double discountValue(CloseVerbatimAddLabour item) {
        String s = item.getLabourDiscRate();
        // amount is evaluated before the zero-rate check, so a bad amount string throws even when
        // the discount rate is empty or zero.
        double amt = amount(item);

        // Only the exact strings "0", "0.0" and "" short-circuit; a value such as "0.00" still
        // goes through the formula below and also yields 0.
        if (s.equalsIgnoreCase("0.0") || s.equalsIgnoreCase("0") || s.equalsIgnoreCase("")) {
            return 0d;
        }

        // Takes the rate as a percentage of the amount and rounds to the nearest whole unit, e.g.
        // amount 675 with rate "10" gives 67.5, which rounds to 68.
        return Math.round(amt / 100 * Double.parseDouble(s));
    }

    /**
     * Multiplies calcAmt by the rate and returns percent of that product, but only for mod "C".
     * For example, "2" × "300" with percent 18 gives 600 × 18 / 100 = 108. An empty or non-numeric
     * input, or any other mod, gives 0.
     */
    public static float percentValue(String labourMod, String calcAmt, String totallabourRatePerHrs, int percent) {
        float b = 0f;
        if (!calcAmt.isEmpty() &&
                AppUtils2.isNumeric(calcAmt) && AppUtils2.isNumeric(totallabourRatePerHrs)) {
            float a = Float.parseFloat(calcAmt) * Float.parseFloat(totallabourRatePerHrs);
            if (labourMod.equalsIgnoreCase("C"))
                b = (float) (a * percent) / 100;
        }
        return b;
    }

    /**
     * Returns "Y" on the first rule dated strictly after validDate whose threshold exceeds
     * expected. Rules with a null date, or all rules when validDate is null, are skipped, and an
     * empty list gives "N".
     */
    public static String checkRules(Date validDate, int expected, List<DateThreshold> rules) {
        // Every matching rule yields the same "Y", so the order of the list does not change the
        // result. A null list throws NullPointerException in the for-each loop.
        for (DateThreshold r : rules) {
            if (r.getDate() != null && validDate != null &&
                    r.getDate().compareTo(validDate) > 0) {

                if (r.getThreshold() > expected)
                    return "Y";
            }
        }
        return "N";
    }

    /**
     * A null or empty list gives an empty array. Records that toJsonObject could not convert come
     * back as null and are left out, so the array can be shorter than the list and its positions
     * may not line up with it.
     */
    public static JSONArray toJsonArray(ArrayList<VehicleJobDetails> details) {
        JSONArray array = new JSONArray();
        if (details != null && !details.isEmpty()) {
            for (int i = 0; i < details.size(); i++) {
                JSONObject detailsObj = toJsonObject(details.get(i));
                if (detailsObj != null) {
                    array.put(detailsObj);
                }
            }
        }
        return array;
    }

    public static String resolveLabourRate(LabourDetailsResponse item) {
        // The blank-rate check runs before the group check, so an "MCT" item with a blank rate per
        // hour still gets "0" and not its amount.
        if (item.getLabrRatePerHour() == null || item.getLabrRatePerHour().trim().isEmpty()) {
            return "0";
        }

        // For the "MCT" group, in any case, the amount string is returned exactly as the response
        // holds it, with no blank check.
        if ("MCT".equalsIgnoreCase(item.getLabGroup())) {
            return item.getLabrAmt();
        }

        return item.getLabrRatePerHour();
    }

    /**
     * Follows the same steps and returns the same result as resolveLabourRate.
     */
    public static String resolveLabourRateAlt(LabourDetailsResponse item) {
        if (item.getLabrRatePerHour() == null || item.getLabrRatePerHour().trim().isEmpty()) {
            return "0";
        }

        if ("MCT".equalsIgnoreCase(item.getLabGroup())) {
            return item.getLabrAmt();
        }

        return item.getLabrRatePerHour();
    }

    /**
     * A null array gives an empty list; otherwise the result has exactly one entry per array
     * element.
     */
    public static ArrayList<VehicleJobDetails> fromJsonArray(JSONArray array, long vehicleRefId) {
        ArrayList<VehicleJobDetails> verbatimdetails = new ArrayList<>();
        if (array == null) {
            return verbatimdetails;
        }
        for (int i = 0; i < array.length(); i++) {
            VehicleJobDetails details = new VehicleJobDetails();
            // getString, getDouble and getInt throw JSONException when a key is missing or of the
            // wrong type. The fields after that key keep whatever VehicleJobDetails starts with.
            try {
                JSONObject detailObj = array.getJSONObject(i);
                // The index comes from the vehicleRefId argument, not from the JSON.
                // LABOUR_VERBATIM_ROW_ID and COLUMN_LABOUR_ID, written by toJsonObject, are not
                // read back. The cast to int wraps ids beyond the int range.
                details.setIndex((int) vehicleRefId);
                details.setLabel(detailObj.getString("LABOUR_VERBATIM_CHESSIS_NUMBER"));
                // Only four keys are optional, each with its own default: LABOUR_DES gives "",
                // LABOUR_SERVICE_ACTION_MANDTRY_IND gives "", LABOUR_MODIFY_IND gives "N", and the
                // amount without discount gives 0. Every other key is required.
                if (detailObj.has("LABOUR_DES"))
                    details.setDescription(detailObj.getString("LABOUR_DES"));
                else
                    details.setDescription("");

                details.setCode(detailObj.getString("LABOUR_CODE"));
                details.setUnit(detailObj.getString("LABOUR_STD_HRS"));

                details.setExtra(detailObj.getString("LABOUR_AMOUNT"));
                details.setDetail(detailObj.getString("LABOUR_DISC_AMOUNT"));

                details.setNote(detailObj.getString("LABOUR_GROUP"));
                details.setMemo(detailObj.getString("LABOUR_GROUP_POS"));

                details.setReference(detailObj.getString("LABOUR_BILLABLE_NAME"));
                details.setRemark(detailObj.getString("LABOUR_BILLABLE_TYPE"));
                details.setStatus(detailObj.getString("LABOUR_BILLABLE_TYPE_POS"));

                details.setSummary(detailObj.getString("LABOUR_AMC_FLAG"));

                details.setOrigin(detailObj.getString("LABOUR_DISCOUNT_TYPE"));
                details.setPrefix(detailObj.getString("LABOUR_DISCOUNT_TYPE_POS"));
                details.setQualifier(detailObj.getString("LABOUR_DISC_RATE"));
                details.setRecord(detailObj.getString("LABOUR_MIN_DISC_RATE"));

                details.setSource(detailObj.getString("LABOUR_CUST_PAD_IND"));

                details.setText(detailObj.getString("LABOUR_WARRENTY_IND"));

                if (detailObj.has("LABOUR_SERVICE_ACTION_MANDTRY_IND"))
                    details.setUpper(detailObj.getString("LABOUR_SERVICE_ACTION_MANDTRY_IND"));
                else
                    details.setUpper("");

                details.setCust(detailObj.getString("LABOUR_CUST"));
                details.setWidth(detailObj.getString("LABOUR_OEM"));

                details.setExtension(detailObj.getString("LABOUR_DIR"));
                details.setYear(detailObj.getString("LABOUR_INS"));

                details.setBarcode(detailObj.getString("LABOUR_MOD"));
                // The double read from JSON is narrowed to float, so large or finely fractional
                // amounts can lose precision.
                details.setWeight((float) detailObj.getDouble("LABOUR_CALCULATED_AMOUNT"));

                details.setEntry(detailObj.has("LABOUR_MODIFY_IND") ? detailObj.getString("LABOUR_MODIFY_IND") : "N");


                if (detailObj.has("LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT"))
                    details.setHeight((float) detailObj.getDouble("LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT"));
                else
                    details.setHeight(0f);

                details.setColor(detailObj.getString("LABOUR_FLAG_OUT"));
                // This key must hold an integer value; a non-integer string here throws and ends
                // the fill for this record.
                details.setDayCount(detailObj.getInt("LABOUR_IS_MENUTYPE"));
                details.setFooter(detailObj.getString("LABOUR_INS_UPDT_IND"));
                details.setGap(detailObj.getString("LABOUR_WARRNTY_RATE_PER_HRS"));
                details.setHeader(detailObj.getString("LABOUR_CUSTMER_RATE_PER_HRS"));
                details.setInset(detailObj.getString("LABOUR_RECMND_CUSTMER_RATE_PER_HRS"));

            } catch (JSONException e) {
                ErrorLogger.d(e);
            }
            // partially filled entries are kept on parse errors
            verbatimdetails.add(details);
        }

        return verbatimdetails;
    }

    /**
     * Writes every field under the keys fromJsonArray reads, plus the row id and labour id. A
     * JSONException returns null instead of a partial object, and toJsonArray filters that null
     * out.
     */
    public static JSONObject toJsonObject(VehicleJobDetails details) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("COLUMN_LABOUR_ID", details.getCount());
            jsonObj.put("LABOUR_VERBATIM_CHESSIS_NUMBER", details.getLabel());
            jsonObj.put("LABOUR_VERBATIM_ROW_ID", details.getIndex());
            jsonObj.put("LABOUR_DES", details.getDescription());
            jsonObj.put("LABOUR_CODE", details.getCode());
            jsonObj.put("LABOUR_STD_HRS", details.getUnit());
            jsonObj.put("LABOUR_AMOUNT", details.getExtra());
            jsonObj.put("LABOUR_DISC_AMOUNT", details.getDetail());
            jsonObj.put("LABOUR_GROUP", details.getNote());
            jsonObj.put("LABOUR_GROUP_POS", details.getMemo());
            jsonObj.put("LABOUR_BILLABLE_NAME", details.getReference());
            jsonObj.put("LABOUR_BILLABLE_TYPE", details.getRemark());
            jsonObj.put("LABOUR_BILLABLE_TYPE_POS", details.getStatus());
            jsonObj.put("LABOUR_AMC_FLAG", details.getSummary());
            jsonObj.put("LABOUR_DISCOUNT_TYPE", details.getOrigin());
            jsonObj.put("LABOUR_DISCOUNT_TYPE_POS", details.getPrefix());
            jsonObj.put("LABOUR_DISC_RATE", details.getQualifier());
            jsonObj.put("LABOUR_MIN_DISC_RATE", details.getRecord());
            jsonObj.put("LABOUR_CUST_PAD_IND", details.getSource());
            jsonObj.put("LABOUR_WARRENTY_IND", details.getText());
            jsonObj.put("LABOUR_SERVICE_ACTION_MANDTRY_IND", details.getUpper());
            jsonObj.put("LABOUR_CUST", details.getCust());
            jsonObj.put("LABOUR_OEM", details.getWidth());
            jsonObj.put("LABOUR_DIR", details.getExtension());
            jsonObj.put("LABOUR_INS", details.getYear());
            jsonObj.put("LABOUR_MOD", details.getBarcode());
            jsonObj.put("LABOUR_CALCULATED_AMOUNT", details.getWeight());
            jsonObj.put("LABOUR_CALCULATED_AMOUNT_WITHOUT_DISCOUNT", details.getHeight());
            jsonObj.put("LABOUR_FLAG_OUT", details.getColor());
            jsonObj.put("LABOUR_IS_MENUTYPE", details.getDayCount());
            jsonObj.put("LABOUR_MODIFY_IND", details.getEntry());
            jsonObj.put("LABOUR_INS_UPDT_IND", details.getFooter());
            jsonObj.put("LABOUR_WARRNTY_RATE_PER_HRS", details.getGap());
            jsonObj.put("LABOUR_CUSTMER_RATE_PER_HRS", details.getHeader());
            jsonObj.put("LABOUR_RECMND_CUSTMER_RATE_PER_HRS", details.getInset());
            return jsonObj;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * An immutable date and threshold pair. The date may be null, and checkRules skips such rules.
     */
    public static class DateThreshold {
        private final Date date;
        private final int threshold;

        public DateThreshold(Date date, int threshold) {
            this.date = date;
            this.threshold = threshold;
        }

        public Date getDate() {
            return date;
        }

        public int getThreshold() {
            return threshold;
        }
    }
}
