/*
 * Converts part rows between org.json objects and ServiceRecord instances using the key constants
 * below. It also provides small calculators for labour and part amounts, rounding and discount,
 * plus a check over DateCount pairs. jsonToParts and partToJson map the same keys onto the same
 * ServiceRecord accessors, except that KEY_ID and KEY_ROW_ID are written from rows and columns but
 * never read back; when reading, columns comes from the chassisNum argument instead.
 * calcPartAmount relies on this mapping, multiplying the selling price stored as maximum by the
 * quantity stored as suffix.
 */
package app.workshop;

import app.customer.VehicleRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.vehicle.model.ServiceInvoice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.booking.ServiceRecord;

import app.util.AppUtils;
import app.util.AppUtils2;
import logging.ErrorLogger;

/**
 * Serializes and parses part details.
 */
public class PartsJson {
    /**
     * These strings are the JSON keys on both the read and the write side, so renaming one stops
     * data written under the old key from being read.
     */
    private static final String KEY_ID = "COLUMN_PART_ID";
    private static final String KEY_CHASSIS = "VERBATIM_CHESSIS_NUMBER_PART";
    private static final String KEY_ROW_ID = "VERBATIM_ROW_ID_PART";
    private static final String KEY_DES = "PART_DES";
    private static final String KEY_NO = "PART_NO";
    private static final String KEY_UOM = "PART_UOM";
    private static final String KEY_QUANTITY = "PART_QUENTITY";
    private static final String KEY_RATE = "PART_RATE";
    private static final String KEY_AMOUNT = "PART_AFTER_DISC_RATE";
    private static final String KEY_BILLABLE_NAME = "PART_BILLABLE_NAME";
    private static final String KEY_BILLABLE_TYPE = "PART_BILLABLE_TYPE";
    private static final String KEY_BILLABLE_TYPE_POS = "PART_BILLABLE_TYPE_POS";
    private static final String KEY_AMC_FLAG = "PART_AMC_FLAG";
    private static final String KEY_DISCOUNT_TYPE = "PART_DISCOUNT_TYPE";
    private static final String KEY_DISCOUNT_TYPE_POS = "PART_DISCOUNT_TYPE_POS";
    private static final String KEY_DISCOUNT = "PART_DISC_RATE";
    private static final String KEY_MIN_DISCOUNT = "PART_MIN_DISC_RATE";
    private static final String KEY_WARRENTY_IND = "PART_WARRENTY_IND";
    private static final String KEY_SERVICE_ACTION_MANDTRY_IND = "PART_SERVICE_ACTION_MANDTRY_IND";
    private static final String KEY_CUSTOMER_COL = "PART_CUST";
    private static final String KEY_OEM_COL = "PART_OEM";
    private static final String KEY_DIR_COL = "PART_DIR";
    private static final String KEY_INS_COL = "PART_INS";
    private static final String KEY_SAL_COL = "PART_SAL";
    private static final String KEY_PRICE = "PART_CALCULATED_PRICE";
    private static final String KEY_PRICE_NO_DISC = "PART_CALCULATED_PRICE_WITHOUT_DISCOUNT";
    private static final String KEY_FLAG_OUT = "PART_FLAG_OUT";
    private static final String KEY_IS_MENUTYPE = "PART_IS_MENUTYPE";
    private static final String KEY_INS_UPDATE_IND = "PART_INS_UPDATE_IND";
    private static final String KEY_CATEGORY_CODE = "PART_CATEGORY_CODE";
    private static final String KEY_MRP = "PART_MRP";
    private static final String KEY_SELLING_PRICE = "PART_SELLING_PRICE";

    /**
     * Returns one ServiceRecord per array element, in order, and an empty list for a null array. A
     * JSONException from a missing required key or a wrong type is logged, and the partly filled
     * part is still added. A bad element therefore still produces an entry, and its later fields
     * keep their defaults.
     */
    public static ArrayList<ServiceRecord> jsonToParts(JSONArray jsonArray, long chassisNum) {
        ArrayList<ServiceRecord> list = new ArrayList<>();
        if (jsonArray == null) return list;

        for (int i = 0; i < jsonArray.length(); i++) {
            ServiceRecord part = new ServiceRecord();
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // chassisNum is narrowed to int before being stored as columns.
                part.setColumns((int) chassisNum);
                part.setTitle(jsonObject.getString(KEY_CHASSIS));
                if (jsonObject.has(KEY_DES)) {
                    part.setSubtitle(jsonObject.getString(KEY_DES));
                } else {
                    part.setSubtitle("");
                }
                part.setCaption(jsonObject.getString(KEY_NO));
                part.setFootnote(jsonObject.getString(KEY_UOM));
                part.setSuffix(jsonObject.getString(KEY_QUANTITY));
                part.setTag(jsonObject.getString(KEY_RATE));


                // Selling price and MRP are optional and default to 0.0; getDouble accepts numbers
                // or numeric strings.
                if (jsonObject.has(KEY_SELLING_PRICE))
                    part.setMaximum(jsonObject.getDouble(KEY_SELLING_PRICE));
                else
                    part.setMaximum(Double.valueOf(0));

                part.setKey(jsonObject.getString(KEY_AMOUNT));
                part.setAlias(jsonObject.getString(KEY_BILLABLE_NAME));
                part.setDigest(jsonObject.getString(KEY_BILLABLE_TYPE));
                part.setSignature(jsonObject.getString(KEY_BILLABLE_TYPE_POS));
                part.setHash(jsonObject.getString(KEY_AMC_FLAG));
                part.setToken(jsonObject.getString(KEY_DISCOUNT_TYPE));
                part.setNonce(jsonObject.getString(KEY_DISCOUNT_TYPE_POS));
                part.setPayload(jsonObject.getString(KEY_DISCOUNT));
                part.setCookie(jsonObject.getString(KEY_MIN_DISCOUNT));
                part.setSecret(jsonObject.getString(KEY_WARRENTY_IND));
                if(jsonObject.has(KEY_SERVICE_ACTION_MANDTRY_IND))
                    part.setSalt(jsonObject.getString(KEY_SERVICE_ACTION_MANDTRY_IND));
                else
                    part.setSalt("");
                part.setPepper(jsonObject.getString(KEY_CUSTOMER_COL));
                part.setRibbon(jsonObject.getString(KEY_OEM_COL));
                part.setBanner(jsonObject.getString(KEY_DIR_COL));
                part.setBadge(jsonObject.getString(KEY_INS_COL));
                part.setMode(jsonObject.getString(KEY_SAL_COL));
                // getInt truncates a fractional value, so a price of 12.75 is stored as 12. The
                // no-discount price is read the same way and defaults to 0 when missing.
                part.setStartCount(jsonObject.getInt(KEY_PRICE));
                if(jsonObject.has(KEY_PRICE_NO_DISC))
                    part.setEndCount(jsonObject.getInt(KEY_PRICE_NO_DISC));
                else
                    part.setEndCount(0);
                part.setRegion(jsonObject.getString(KEY_FLAG_OUT));
                part.setScore(jsonObject.getInt(KEY_IS_MENUTYPE));
                part.setBrand(jsonObject.getString(KEY_INS_UPDATE_IND));
                if(jsonObject.has(KEY_CATEGORY_CODE))
                    part.setModel(jsonObject.getString(KEY_CATEGORY_CODE));
                else
                    part.setModel("");

                if(jsonObject.has(KEY_MRP))
                    part.setAverage(jsonObject.getDouble(KEY_MRP));
                else
                    part.setAverage(Double.valueOf(0));

            } catch (JSONException jsonException) {
                ErrorLogger.logException(jsonException);
            }
            list.add(part);
        }
        return list;
    }

    /**
     * Null or empty input gives an empty array. Parts whose conversion returns null are skipped,
     * so the array can be shorter than the list.
     */
    public static JSONArray partsToJsonArray(ArrayList<ServiceRecord> parts) {
        JSONArray partsArray = new JSONArray();

        if (parts != null && !parts.isEmpty()) {
            for (int i = 0; i < parts.size(); i++) {
                JSONObject partObject = partToJson(parts.get(i));
                if (partObject != null) {
                    partsArray.put(partObject);
                }
            }
        }
        return partsArray;
    }

    /**
     * Writes every mapped key from the record's getters, so keys that jsonToParts treats as
     * optional are written too. A getter returning null leaves that key out, since put with a null
     * value removes the key. A NaN or infinite double makes put throw, which is logged and turns
     * the result into null.
     */
    public static JSONObject partToJson(ServiceRecord part) {
        JSONObject partObject = new JSONObject();
        try {
            partObject.put(KEY_ID, part.getRows());
            partObject.put(KEY_CHASSIS, part.getTitle());
            partObject.put(KEY_ROW_ID, part.getColumns());
            partObject.put(KEY_DES, part.getSubtitle());
            partObject.put(KEY_NO, part.getCaption());
            partObject.put(KEY_UOM, part.getFootnote());
            partObject.put(KEY_QUANTITY, part.getSuffix());
            partObject.put(KEY_RATE, part.getTag());
            partObject.put(KEY_AMOUNT, part.getKey());
            partObject.put(KEY_BILLABLE_NAME, part.getAlias());
            partObject.put(KEY_BILLABLE_TYPE, part.getDigest());
            partObject.put(KEY_BILLABLE_TYPE_POS, part.getSignature());
            partObject.put(KEY_AMC_FLAG, part.getHash());
            partObject.put(KEY_DISCOUNT_TYPE, part.getToken());
            partObject.put(KEY_DISCOUNT_TYPE_POS, part.getNonce());
            partObject.put(KEY_DISCOUNT, part.getPayload());
            partObject.put(KEY_MIN_DISCOUNT, part.getCookie());
            partObject.put(KEY_WARRENTY_IND, part.getSecret());
            partObject.put(KEY_SERVICE_ACTION_MANDTRY_IND, part.getSalt());
            partObject.put(KEY_CUSTOMER_COL, part.getPepper());
            partObject.put(KEY_OEM_COL, part.getRibbon());
            partObject.put(KEY_DIR_COL, part.getBanner());
            partObject.put(KEY_INS_COL, part.getBadge());
            partObject.put(KEY_SAL_COL, part.getMode());
            partObject.put(KEY_PRICE, part.getStartCount());
            partObject.put(KEY_PRICE_NO_DISC, part.getEndCount());
            partObject.put(KEY_FLAG_OUT, part.getRegion());
            partObject.put(KEY_IS_MENUTYPE, part.getScore());
            partObject.put(KEY_INS_UPDATE_IND, part.getBrand());
            partObject.put(KEY_CATEGORY_CODE, part.getModel());
            partObject.put(KEY_MRP, part.getAverage());
            partObject.put(KEY_SELLING_PRICE, part.getMaximum());
            return partObject;
        } catch (JSONException e) {
            ErrorLogger.logError("JSONException%s", e.getMessage());
        }
        return null;
    }

    /**
     * The labour amount is nonzero only when getPhone equals C, ignoring case. It is getDiscount
     * times getCode parsed as a double, with unparsable code counting as zero, so 2.5 and "4" give
     * "10.0". Any other type gives "0.0".
     */
    public static String calcLabourAmount(VehicleRecord op) {

        String amount = "0.0";
        if (op.getPhone().equalsIgnoreCase("C")) {
            amount = String.valueOf(op.getDiscount() * AppUtils.parseDoubleOrZero(op.getCode()));
        }
        return amount;
    }

    /**
     * Same rule for parts: only billable type C, held in digest, gives selling price times
     * quantity, so 150.0 and "2" give "300.0".
     */
    public static String calcPartAmount(ServiceRecord part) {
        String amount = "0.0";
        if (part.getDigest().equalsIgnoreCase("C")) {
            amount = String.valueOf(part.getMaximum() * AppUtils.parseDoubleOrZero(part.getSuffix()));
        }
        return amount;
    }

    // Only the value and type are used; the remaining parameters are ignored
    public static int parseRoundedAmount(String type, String str, Double DefaultValue, int position, int branchCode, int compid) {
        // For text that passes isNumeric and a type of C, the value is parsed as a float and
        // rounded half up, so 12.5 becomes 13. Otherwise the result is 0.
        int roundedAmt = 0;
        if (AppUtils2.isNumeric(str)) {
            if (type.equalsIgnoreCase("C")) {
                roundedAmt = Math.round(Float.parseFloat(str));
            }
        }
        return roundedAmt;
    }

    /**
     * The discount factor comes from getPaidDate and the quantity from getPickupTime. A factor of
     * "0", "0.0" or empty gives 0.0. Otherwise the result is taxAmount times quantity divided by
     * 100 times the factor, rounded to a whole number, so 200, "5" and "3" give 30.0. Non-numeric
     * text throws NumberFormatException to the caller.
     */
    public static double calcDiscount(ServiceInvoice si) {
        String discStr = si.getPaidDate();
        double discount = 0.0;
        if (!discStr.equalsIgnoreCase("0.0") && !discStr.equalsIgnoreCase("0") && !discStr.equalsIgnoreCase("")){
            double taxAmount = si.getTaxAmount().doubleValue();
            String strQuantity = si.getPickupTime();
            discount = Math.round((taxAmount * Double.parseDouble(strQuantity) / 100) * Double.parseDouble(discStr));
        }
        return discount;
    }

    /**
     * Returns "Y" as soon as one entry has a date strictly after compareDate and a count strictly
     * greater than eTransId. Entries with a null date, or all entries when compareDate is null,
     * never match, and an empty list gives "N".
     */
    public static String hasPendingItem(Date compareDate, int eTransId, List<DateCount> dateCounts) {

        String hasPending = "N";
        for (DateCount dateCount : dateCounts) {
            if ((dateCount.getDate() != null && compareDate != null && dateCount.getDate().compareTo(compareDate) > 0) && (dateCount.getCount() > eTransId)) {
                hasPending = "Y";
                break;
            }
        }
        return hasPending;
    }

    /**
     * Immutable date and count pair consumed by hasPendingItem; both fields are set once in the
     * constructor.
     */
    public static class DateCount {

        private final Date date;
        private final int count;

        public DateCount(Date date, int count) {
            this.date = date;
            this.count = count;
        }

        public Date getDate() {

            return date;
        }

        public int getCount() {

            return count;
        }
    }
}
