/*
 * Static helpers for an Android app: they parse and reformat date-time strings between several
 * fixed patterns, mask e-mails and digit strings, validate ten-digit phone numbers, round and
 * format amounts, filter address lists by type, build JSON request bodies with Gson, hash with a
 * salt, and filter unsafe characters from text input. Nothing is shared between calls except two
 * public static fields and a shared date format read from ApiConfig. Most parsers catch their own
 * exceptions, log them through ErrorLogger, and return a fallback of "", null, false, 0 or the
 * current time, so callers must check for that fallback.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;

import cz.msebera.android.httpclient.entity.StringEntity;

import logging.ErrorLogger;
import app.booking.CustomerAddress;
import app.booking.CustomerAddress2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils2 {

    /**
     * Accepts anything Float.parseFloat accepts, so "1e3", "NaN" and "Infinity" count as numeric,
     * and so does text with leading or trailing whitespace; null and "" are rejected before
     * parsing.
     */
    public static boolean isNumeric(String strNum) {
        if (strNum == null || strNum.isEmpty() ) {
            return false;
        }
        try {
            float i = Float.parseFloat(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;

    }

    /**
     * Masks out the screen-size bits and compares them, so both the large and the xlarge size
     * classes count as a tablet.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Both times are parsed as times of day on the same base day, so only the clock difference
     * counts. Example: now 14:30:00 and roTime 12:00:00 give 9,000,000 ms, which is 0 days, 2
     * hours and 30 minutes. If roTime is later than now, the difference is negative and so are
     * hours and minutes.
     */
    public static boolean isWithinTimeWindow(String roTime) {
        // Formatted as HH:mm:ss, which matches the pattern used for parsing below.
        String currentDatetime = getCurrentTime();
        long days = 0, hours = 0, minutes = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            Date date1 = dateFormat.parse(currentDatetime);
            Date date2 = dateFormat.parse(roTime);
            long difference = date1.getTime() - date2.getTime();
            days = (int) (difference / (1000 * 60 * 60 * 24));
            hours = (difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60);
            minutes = (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

            Log.v("roDatetime", roTime);
            Log.v("currentDatetime", currentDatetime);
            Log.v("days", String.valueOf(days));
            Log.v("hours", String.valueOf(hours));
            Log.v("minutes", String.valueOf(minutes));

            // The window is open while the hour difference is below AppConstants.minQuantity, or
            // equal to it with less than one extra minute.
            return (hours < AppConstants.minQuantity || (hours == AppConstants.minQuantity && minutes < 1));
        } catch (Exception e) {
           ErrorLogger.logError(e);
            return false;
        }

    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        // Strings shorter than AppConstants.maxAttempts are rejected before the pattern check; the
        // pattern itself is then checked on the trimmed text.
        if (phoneNumber.length() < AppConstants.maxAttempts)
            return false;

        String regex = "^[6-9]\\d{9}$"; // Ten digits, starting with 6-9
        return phoneNumber.trim().matches(regex);
    }

        /**
         * Integer division truncates toward zero, so 150,000 ms gives 2 minutes. A promise in the
         * future gives a negative count. The value is 0 for null, empty or unparsable input, the
         * same as a promise that is less than a minute old.
         */
        public static long getMinutesSincePromise(String PromiseTime) {
        try {
            if (PromiseTime != null && !PromiseTime.isEmpty()) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
                Date promiseDate = sdf.parse(PromiseTime);
                Date currentDate = new Date();
                ErrorLogger.logDebug("dddddddd PromiseDate- "+promiseDate+"");
                ErrorLogger.logDebug("dddddddd CurrentDate- "+currentDate+"");

                long diff2 =currentDate.getTime()-promiseDate.getTime();
                ErrorLogger.logDebug("dddddddd Min Diff2- "+diff2/(60 * 1000)+"");
                return diff2/(60 * 1000);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        return 0L; // if invalid
    }



    /**
     * Returns true only when the promise is strictly earlier than 15:00:00 on yesterday's calendar
     * date. Yesterday is found by subtracting 24 hours from now and formatting in the default time
     * zone. Parse errors fall through to false.
     */
    public static boolean isBeforeThreePm(String PromiseTime) {
        try {
            if (PromiseTime != null && !PromiseTime.isEmpty()) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
                Date promiseDate = sdf.parse(PromiseTime);


                // Get yesterday's 3 PM
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy 15:00:00");
                Date yesterday3pm = new Date(new Date().getTime() - (24 * 60 * 60 * 1000));
                String yesterday = format.format(yesterday3pm);

                SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
                 // The default lenient parsing accepts the hour value 15 even though the pattern
                 // uses the 12-hour hh field.
                 Date mYesterday=format2.parse(yesterday);

                ErrorLogger.logDebug("kkkkkkkk PromiseTime- "+promiseDate+"");
                ErrorLogger.logDebug("kkkkkkkk mYesterday- "+mYesterday+"");

                if(promiseDate.before(mYesterday)){
                    ErrorLogger.logDebug("dddddddd follow- Before 3 PM");
                    return true;
                }else{

                    ErrorLogger.logDebug("dddddddd follow- After 3 PM");
                    ErrorLogger.logDebug("kkkkkkk follow- No");
                    return false;
                }


            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        return false; // fallback
    }


    public static String maskEmail(String email) {
        if (email == null || email.isEmpty() || !email.contains("@")) {
            return "-"; // invalid or empty email
        }

        String[] parts = email.split("@");
        if (parts.length < 2 || parts[0].isEmpty() || parts[1].isEmpty()) {
            return "-"; // invalid format
        }

        String localPart = parts[0];
        String domainPart = parts[1];

        // Mask all except last 3 characters of localPart
        if (localPart.length() > 3) {
            String masked = localPart.substring(0, localPart.length() - 3);
            StringBuilder maskedLocalPart = new StringBuilder();
            for (int i = 0; i < masked.length(); i++) {
                maskedLocalPart.append("*");
            }
            maskedLocalPart.append(localPart.substring(localPart.length() - 3));
            return maskedLocalPart + "@" + domainPart;
        } else {
            return email; // too short to mask
        }
    }

    /**
     * The first six characters are replaced with x's: "9876543210" gives "xxxxxx3210". Strings of
     * six characters or fewer become exactly six x's, so their length is hidden.
     */
    public static String maskDigits(String str) {
        if (str.isEmpty()) {
            return "-";
        }

        if (str.length() <= 6) {
            return "xxxxxx"; // mask all if too short
        }

        return "xxxxxx" + str.substring(6);
    }

    /**
     * Parses with the shared ApiConfig.dateFormat and reprints the result as dd-MM-yyyy. The value
     * is "" when parsing fails; the outer catch logs any other exception the same way.
     */
    public static String formatDateDashed(String stringDate) {
        String dateString = "";
        try {
            SimpleDateFormat desiredFormat = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date date = ApiConfig.dateFormat.parse(stringDate);
                dateString = desiredFormat.format(date);
            } catch (ParseException e) {
                ErrorLogger.logError(e);
            }
        } catch (Exception e) {
           ErrorLogger.logError(e);
        }
        return dateString;

    }


    /**
     * Math.round on a float returns an int, so 3.14159 becomes 314.159, then 314, then 3.14.
     * Products beyond the int range saturate at its limits.
     */
    public static float roundToTwoDecimals(float value) {
        float val = Math.round(value * 100) / 100f;
        ErrorLogger.logDebug("roundToTwoDecimals: value"+value+" val: "+val);
        return val;
    }

    /**
     * Unlike parseDate, a failed parse returns the current time instead of null, so callers cannot
     * tell the fallback apart from a real value.
     */
    public static Date parseDateTime(String orderDatetime) {
        Date orderDate = new Date(); // fallback
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
        try {
            orderDate = inputFormat.parse(orderDatetime);
        } catch (Exception e) {
           ErrorLogger.logError(e);
        }
        return orderDate;
    }

    /**
     * Unlike isValidPhoneNumber, the input is not trimmed, so surrounding spaces fail. On failure
     * the message to show is returned as the pair's first element.
     */
    public static Pair<String, Boolean> validatePhoneNumber(String phnNumber) {
        String regex = "^[6-9]\\d{9}$";  // Starts with 6-9, with 10 digits total
        if (phnNumber.matches(regex)) {
            return new Pair<>("", true);
        } else {
            return new Pair<>("Invalid phone number. It must be 10 digits long and cannot start with 0-5.", false);
        }
    }

    /**
     * Converts dd/MM/yyyy HH:mm:ss input to its dd-MM-yyyy date part, or to "" when the input does
     * not parse.
     */
    public static String toDashDate(String sampleDatetime) {
        String dateStr = "";
        try {
            SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
            Date date = parser.parse(sampleDatetime);
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            dateStr = formatter.format(date);
        } catch (Exception e) {
           ErrorLogger.logError(e);
        }
        return dateStr;
    }

    /**
     * Keeps only the 24-hour time part of dd/MM/yyyy HH:mm:ss input; it returns "" on failure.
     */
    public static String extractTime(String sampleDatetime) {
        String timeStr = "";
        try {
            SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
            Date date = parser.parse(sampleDatetime);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            timeStr = formatter.format(date);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return timeStr;
    }

    /**
     * Does the same conversion as extractTime.
     */
    public static String extractTimeOnly(String datetime) {
        String time = "";
        try {
            SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
            Date date = parser.parse(datetime);
            SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
            time = timeFormatter.format(date);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return time;
    }


    /**
     * Month names follow the default locale: in an English locale, a day of 05 in month 03 gives
     * "Mar 05".
     */
    public static String toMonthDay(String promiseDate) {
        String time = "";
        try {
            SimpleDateFormat parser = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date date = parser.parse(promiseDate);
            SimpleDateFormat timeFormatter = new SimpleDateFormat("MMM dd");
            time = timeFormatter.format(date);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return time;
    }

    /**
     * The input uses the 12-hour hh field, and the output prints a 24-hour HH hour followed by the
     * am/pm marker.
     */
    public static String toShortTime(String time) {
        String mExtraTime = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm:ss", Locale.US);
            Date date = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm a");  // e.g. 11:04 AM
            mExtraTime = outputFormat.format(date);
        } catch (Exception e) {
          ErrorLogger.logError(e);
        }
        return mExtraTime;
    }

    /**
     * Tries the spaced pattern first and the pattern with the marker attached second. If both
     * fail, the second ParseException reaches the outer catch and the result is "".
     */
    public static String toMonthDayTime(String promiseDateTime) {
        String formattedDate = "";

        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a"); // Handles dates like "12-06-2025 05:35:00 PM"
            Date date;
            try {
                date = inputFormat.parse(promiseDateTime);
            } catch (ParseException e) {
                inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mma"); // Handles dates like "12-06-2025 01:25pm"
                date = inputFormat.parse(promiseDateTime);
            }

            SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, hh:mm aa");
            formattedDate = outputFormat.format(date);
        } catch (Exception e) {
          ErrorLogger.logError(e);
        }
        return formattedDate;
    }


    /**
     * A null argument throws at toLowerCase, outside the try. The three patterns are tried from
     * the most to the least specific, and only the last failure reaches the outer catch, which
     * leaves the result as "".
     */
    public static String toMonthDayTimeLenient(String promiseDateTimeRaw) {
        String promiseDateTime = promiseDateTimeRaw.toLowerCase();

        if (promiseDateTime.isEmpty()) return "";

        String formattedDate = "";

        try {
            // Covers: dd-MM-yyyy hh:mm:ss a | (am/pm as 12hr with space)
            SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");

            // Covers: dd-MM-yyyy hh:mm:sspm
            SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa"); // attached am/pm

            // Covers: dd-MM-yyyy hh:mmpm (attached am/pm at end)
            SimpleDateFormat format3 = new SimpleDateFormat("dd-MM-yyyy hh:mma");

            Date date;

            try {
                date = format1.parse(promiseDateTime); // am/pm w/ space
            } catch (ParseException e) {
                try {
                    date = format2.parse(promiseDateTime); // am/pm attached
                } catch (ParseException e2) {
                    date = format3.parse(promiseDateTime); // mma attached at end
                }
            }

            SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, hh:mm aa");
            formattedDate = outputFormat.format(date);

        } catch (Exception e) {
           ErrorLogger.logError(e);
        }

        return formattedDate;
    }


    /**
     * Reorders a dd-MM-yyyy date into yyyy-MM-dd, or gives "" when it does not parse.
     */
    public static String toIsoDate(String promiseDate) {
        String time = "";
        try {
            SimpleDateFormat parser = new SimpleDateFormat("dd-MM-yyyy");
            Date date = parser.parse(promiseDate);
            SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyy-MM-dd");
            time = timeFormatter.format(date);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return time;
    }

    /**
     * The text has no zone, so it is read in the device's default time zone.
     * DateFormat.parse(String) ignores any text after the seconds, such as fractions or an offset.
     */
    public static String toReadableDateTime(String datetimeStr) {
        String formatted = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = inputFormat.parse(datetimeStr);

            SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd,yyyy HH:mm");
            formatted = outputFormat.format(date);
        } catch (Exception e) {
           ErrorLogger.logError(e);
        }
        return formatted;
    }

    /**
     * Inserts a space before the attached am/pm marker. Uppercasing the whole string makes the
     * marker capital whatever the locale prints, and an empty result stays "".
     */
    public static String toUpperAmPm(String promiseDateTime) {
        String formattedDate = "";
        try {
            SimpleDateFormat parseFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa");
            Date date = parseFormat.parse(promiseDateTime);
            SimpleDateFormat formatFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
            formattedDate = formatFormat.format(date);
        } catch (Exception e) {
          ErrorLogger.logError(e);
        }

        return formattedDate.toUpperCase();
    }

    /**
     * Serializes any object with a fresh Gson and encodes the body as UTF-8; it returns null if
     * either step throws.
     */
    public static <T> StringEntity toJsonEntity(T data) {
        StringEntity stringEntity = null;
        Gson gson = new Gson();

        try {
            String json = gson.toJson(data);
            stringEntity = new StringEntity(json, "UTF-8");
        } catch (Exception e2) {
            Log.e("Utils", ": ", e2);
        }
        return stringEntity;
    }
    /**
     * Used as the array generator in joinIntegers' stream.
     */
    private static String[] createStringArray(int size) {
        return new String[size];
    }

    /**
     * Base64.DEFAULT accepts standard alphabet input with line breaks; malformed input throws
     * IllegalArgumentException to the caller.
     */
    public static byte[] decodeBase64(String base64String) {
        return Base64.decode(base64String, Base64.DEFAULT);
    }

    /**
     * Matches the address type case-insensitively and copies hits into a new list, leaving the
     * input list unchanged.
     */
    public static List<CustomerAddress> filterByCategory(List<CustomerAddress> originalList, String category) {
        List<CustomerAddress> filteredList = new ArrayList<>();
        for (CustomerAddress item : originalList) {
            if (item.getAddrType().equalsIgnoreCase(category)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    public static List<CustomerAddress2> filterByCategoryNullable(List<CustomerAddress2> originalList, String category) {
        List<CustomerAddress2> filteredList = new ArrayList<>();
        // A null list yields an empty list rather than an exception.
        if (originalList == null) return filteredList;

        for (CustomerAddress2 item : originalList) {
            if (item.getAddressType().equalsIgnoreCase(category)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }



    public static Date parseDefaultDate(String orderDatetime) {

           String pattern="dd-MM-yyyy";
           return parseDate(orderDatetime,pattern);

    }

    /**
     * Returns null both for null or empty input and for a failed parse. Locale.ENGLISH keeps
     * month-name patterns independent of the device language.
     */
    public static Date parseDate(String orderDatetime,String pattern) {
        if (orderDatetime == null || orderDatetime.isEmpty()) return null;

        Date orderDate = null; // fallback
        SimpleDateFormat inputFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            orderDate = inputFormat.parse(orderDatetime);
        } catch (ParseException e) {
            ErrorLogger.logError(e);
        }
        return orderDate;
    }

    public static Date parseShortMonthDate(String orderDatetime) {

        // MMM needs an English month abbreviation because of parseDate's locale. SimpleDateFormat
        // places a two-digit year within 80 years before and 20 years after the moment the format
        // is created.
        String format ="dd-MMM-yy";
       return parseDate(orderDatetime, format);
    }

    public static String formatTwoDecimals(float value) {
        // Rounds first and then formats with the default locale, so the decimal separator may be a
        // comma on some devices.
        return String.format("%.2f", roundToTwoDecimals(value));
    }

    public static String extractDatePart(String dateTimeString) {
        String datePart = "";
        try {
            // The HH field is 24-hour while the pattern still expects an am/pm marker; only the
            // date part is kept afterwards.
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a");
            Date date = dateTimeFormat.parse(dateTimeString);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            datePart = dateFormat.format(date);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        return datePart;
    }



    /**
     * Example: [1, 2, 3] gives "1,2,3", and an empty list gives "".
     */
    public static String joinIntegers(ArrayList<Integer> numbers) {
        return String.join(",", numbers.stream()
                .map(String::valueOf) // Convert Integer to String
                .toArray(AppUtils2::createStringArray)); // Collect String array
    }

    public static String getTodayDisplayDate() {
        Date currentDate = Calendar.getInstance().getTime();
        // Uses the default locale, so the month abbreviation follows the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        return dateFormat.format(currentDate);
    }
    /**
     * Its HH:mm:ss output is what isWithinTimeWindow parses back with the same pattern.
     */
    public static String getCurrentTime() {
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        return timeFormat.format(currentTime);
    }
    /**
     * The salt bytes go into the digest before the input, and both use the platform default
     * charset. Each byte becomes two lowercase hex digits, so the result has 64 characters. The
     * value is null if SHA-256 is unavailable.
     */
    public static String hashWithSalt(String input, String salt) {
        String hashed1 = null;
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");

            md.update(salt.getBytes());
            byte[] digest = md.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 forces three hex digits, and substring(1) keeps the last two: byte
                // 0x0a gives 266, which is "10a" and then "0a".
                sb.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));

            }
            hashed1 = sb.toString();
        } catch (NoSuchAlgorithmException e) {
           ErrorLogger.logError(e);
        }
        return hashed1;
    }
    /**
     * Characters that unsafeCharFilter refuses in edit text.
     */
    public static String unsafeChars = "'`;\"*%_=&\\|*?~<>^()[]{}$";
    public static InputFilter unsafeCharFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted text is looked up as one substring. A single typed character from
            // the set is therefore dropped, while longer inserts are dropped only when they appear
            // as a run inside unsafeChars. Returning null keeps the insert unchanged.
            if (source != null && unsafeChars.contains(source + "")) {
                return "";
            }
            return null;
        }
    };
    public static String getCurrentDate() {  // format is    "dd-MM-yyyy"
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return dateFormat.format(currentDate);
    }
    /**
     * Calendar.add rolls the month and year back when subtracting from the first of a month. The
     * getTime result on the next line is discarded.
     */
    public static String getYesterdayDate() {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.getTime(); // Current date
        calendar.add(Calendar.DAY_OF_MONTH, -1); // Subtract 1 day
        return inputFormat.format(calendar.getTime());
    }

    /** An amount with two decimals, for the estimate's totals. */
    public static String formatAmount(float value) {
        // Delegates to formatTwoDecimals, so it follows the same rounding and the same
        // locale-dependent separator.
        return formatTwoDecimals(value);
    }
}
