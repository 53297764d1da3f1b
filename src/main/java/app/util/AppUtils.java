/*
 * Collects stateless helpers for the screens; most return a fallback such as "", "-", 0 or null
 * instead of throwing on null, blank or unreadable input. The date display methods share one path:
 * parseDate tries the server forms in order with non-lenient parsing, then reformat or formatClock
 * writes the chosen display form, passing unreadable text through. The keyboard helpers end in
 * hideViewKeyboard, which uses the focused view or else the window's decor view. For pictures,
 * createImageFile makes the target file, compressAndRotate scales, turns and JPEG-compresses a
 * bitmap, and encodeBitmapBase64 turns one into text. The no-whitespace filter is defined here;
 * the unsafe-character one is taken from AppUtils2.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.text.InputFilter;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.network.api.Resource;
import logging.ErrorLogger;

/**
 * Small helpers the screens share: text and number parsing, date formats for display, the
 * keyboard, toasts, pictures and input filters.
 */
public final class AppUtils {

    /** The date-time forms the server sends, tried in order. */
    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "yyyy-MM-dd", "dd-MM-yyyy", "MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy",
            "MM/dd/yyyy",
    };

    /** Drops typed whitespace. */
    public static final InputFilter NO_WHITESPACE_FILTER = (source, start, end, dest, dstart, dend) -> {
        // Only the inserted range source[start, end) is scanned; dest and its positions are not
        // needed.
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isWhitespace(c)) {
                kept.append(c);
            }
        }
        // Returning null accepts the insertion as typed; otherwise the kept text replaces it.
        // Pasting "ab c" (start 0, end 4) keeps "abc", whose length 3 is not 4, so "abc" goes in.
        // Typing a single space returns "", which blocks it.
        return kept.length() == end - start ? null : kept.toString();
    };

    /** The characters the server refuses in free text (AppUtils2's filter). */
    public static final InputFilter unsafeCharFilter = AppUtils2.unsafeCharFilter;

    /**
     * Only static members exist; no instances are made.
     */
    private AppUtils() {
    }

    // ---- text and numbers ----

    public static String orDash(String value) {
        // A blank value gives "-", but any other value comes back untrimmed, so "  x " stays "  x
        // ".
        return value == null || value.trim().isEmpty() ? "-" : value;
    }

    public static String emptyIfBlank(String value) {
        // The text "null", in any case and with spaces around it, also counts as empty, so " NULL
        // " gives "". Other values are returned untrimmed.
        return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim()) ? "" : value;
    }

    public static boolean isYes(String value) {
        // The value is trimmed before comparing, so " yes " and "y" are true, while "true", "1"
        // and null are false.
        return value != null && ("Y".equalsIgnoreCase(value.trim()) || "Yes".equalsIgnoreCase(value.trim()));
    }

    public static int parseIntOrZero(String value) {
        try {
            // Both "4.5" and a number past int range, such as "3000000000", throw
            // NumberFormatException and give 0, while " 42 " gives 42.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDoubleOrZero(String value) {
        try {
            // Double.parseDouble also accepts "NaN", "Infinity" and "1e3", which give NaN,
            // infinity and 1000.0 rather than 0.
            return value == null ? 0d : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** The ids joined with commas, e.g. "1,4,7". */
    public static String joinIds(Collection<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        if (ids != null) {
            for (Integer id : ids) {
                // A comma goes before every id except the first. A null or empty collection gives
                // "", and a null element is written as "null", so [1, null] gives "1,null".
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }

    /** Whether text holds word as a whole word (case ignored). */
    public static boolean containsWord(String text, String word) {
        // A null or blank word never matches, so containsWord("abc", " ") is false.
        if (text == null || word == null || word.trim().isEmpty()) {
            return false;
        }
        // Pattern.quote makes any symbols in the word literal, and the \b boundaries make "car"
        // match "Car wash" but not "carpet". A word that starts or ends with a symbol needs a
        // letter or digit on the far side of it, so "(x)" is not found in "a (x) b". The pattern
        // is compiled on each call.
        return Pattern.compile("\\b" + Pattern.quote(word.trim()) + "\\b", Pattern.CASE_INSENSITIVE)
                .matcher(text).find();
    }

    /** The verbatim text of a pre-check item: its name and what was noted, or "" when nothing was. */
    public static String buildVerbatimText(PreCheckItem item) {
        if (item == null) {
            return "";
        }
        // The note decides the result: a blank note gives "" even when the item has a name.
        String note = emptyIfBlank(item.getAdditionalDescription()).trim();
        if (note.isEmpty()) {
            return "";
        }
        String name = emptyIfBlank(item.getPreCheckName()).trim();
        // Name "Brakes" and note " noise " give "Brakes: noise"; a blank name gives just "noise".
        return name.isEmpty() ? note : name + ": " + note;
    }

    /** The message a finished request leaves: the resource's message, else its error's. */
    public static String getResultMessage(Resource<?> resource) {
        if (resource == null) {
            return "";
        }
        // An empty message falls through to the error's message.
        if (resource.message != null && !resource.message.isEmpty()) {
            return resource.message;
        }
        if (resource.error != null && resource.error.getMessage() != null) {
            return resource.error.getMessage();
        }
        // When neither message exists, the status is turned into text with String.valueOf, so a
        // null status gives "null".
        return String.valueOf(resource.status);
    }

    // ---- dates ----

    /** Reads a date in any of the server's forms; null when blank or unreadable. */
    public static Date parseDate(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        // Forms are tried in order with fresh, non-lenient instances, so no parser state is shared
        // between calls, and the device's default time zone applies. parse(String) needs only a
        // leading match, which is why longer forms come first: with "yyyy-MM-dd" tried first, a
        // yyyy-MM-dd'T'HH:mm:ss value would lose its time. A "yyyy-MM-dd HH:mm" value fails the
        // two 'T' forms and the ":ss" form, then matches the fourth. For slash dates with no time,
        // "dd/MM/yyyy" comes first, so the month-first form only takes values whose middle number
        // is above 12.
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(value.trim());
            } catch (ParseException ignored) {
                // next form
            }
        }
        // Reached only when every form has failed.
        return null;
    }

    private static String reformat(String value, String pattern) {
        Date date = parseDate(value);
        // Unreadable text is returned as given, or as "" when it is blank or "null", rather than
        // dropped.
        return date == null ? emptyIfBlank(value) : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** Whole months from one date to the other (0 when either is missing). */
    public static int monthsBetween(Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        // Only year, month and day are compared; the time of day plays no part.
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        int months = (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
        // A month counts only once its day is reached. From the 31st of one month to the 28th of
        // the next gives 1 - 1 = 0, and from the 15th to the 20th fourteen months later gives 14.
        // When to is before from, the result is negative.
        if (b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return months;
    }

    /**
     * These three give the same "dd-MM-yyyy" text; they differ only in name.
     */
    public static String formatAppointmentDate(String value) {
        return reformat(value, "dd-MM-yyyy");
    }

    public static String toDayMonthYear(String value) {
        return reformat(value, "dd-MM-yyyy");
    }

    public static String toShortDate(String dateTime) {
        return reformat(dateTime, "dd-MM-yyyy");
    }

    /**
     * Month names come from Locale.US, so "MMM" always gives English abbreviations.
     */
    public static String formatDisplayDate(String value) {
        return reformat(value, "dd MMM yyyy");
    }

    public static String formatDayMonth(String value) {
        return reformat(value, "dd MMM");
    }

    /**
     * No form reads a zone, so a trailing 'Z' or offset is skipped by the leading-match parse, and
     * the time is read and written in the device's zone with no shift.
     */
    public static String formatLocalDateTime(String value) {
        return reformat(value, "dd MMM yyyy, hh:mm a");
    }

    /** A time such as "14:30" as "02:30 pm". */
    public static String formatDisplayTime(String time) {
        return formatClock(time, false);
    }

    /**
     * This gives the same result as formatDisplayTime.
     */
    public static String formatTime(String time) {
        return formatClock(time, false);
    }

    /** The time of a date-time, as "02:30 PM". */
    public static String formatTimeUpper(String dateTime) {
        return formatClock(dateTime, true);
    }

    private static String formatClock(String value, boolean upper) {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        Date date = null;
        // Non-lenient hours reject a leading four-digit year, so a full date-time fails all three
        // clock forms and goes on to parseDate below.
        for (String pattern : new String[]{"hh:mm a", "HH:mm:ss", "HH:mm"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                date = format.parse(value.trim());
                // break keeps the first form that parses.
                break;
            } catch (ParseException ignored) {
                // next form
            }
        }
        if (date == null) {
            date = parseDate(value);
        }
        if (date == null) {
            // Unreadable text comes back unchanged, untrimmed and in its own case.
            return value;
        }
        // Locale.US writes "AM" or "PM", and the case is then forced, so "09:05:00" gives "09:05
        // AM" in upper case and "09:05 am" in lower case.
        String text = new SimpleDateFormat("hh:mm a", Locale.US).format(date);
        return upper ? text.toUpperCase(Locale.US) : text.toLowerCase(Locale.US);
    }

    /** Today, e.g. "Tuesday, 15 Dec 2026". */
    public static String getTodayLabel() {
        // This uses the device clock and time zone; the day and month names are English because of
        // Locale.US.
        return new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.US).format(new Date());
    }

    // ---- keyboard ----

    public static void hideKeyboard(Activity activity) {
        // This does the same as hideActivityKeyboard.
        hideActivityKeyboard(activity);
    }

    public static void hideActivityKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view is used, whose window token still belongs to the
        // activity's window.
        hideViewKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideDialogKeyboard(Dialog dialog) {
        // A null dialog, or one without a window, is skipped.
        if (dialog != null && dialog.getWindow() != null) {
            View focus = dialog.getCurrentFocus();
            hideViewKeyboard(focus != null ? focus : dialog.getWindow().getDecorView());
        }
    }

    public static void hideViewKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard whichever way it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // This toggles: it shows the keyboard when hidden and hides it when shown, so two
            // calls return to the first state.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /** Gives the field the focus and the keyboard, or takes them away. */
    public static void setEditTextFocus(EditText editText, boolean focus, Activity activity) {
        if (editText == null) {
            return;
        }
        // Focusable is set first, so the focus request can succeed even if the field had been made
        // unfocusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        if (focus) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            editText.clearFocus();
            // Hiding goes through the activity; with a null activity, the focus is cleared but the
            // keyboard stays.
            hideActivityKeyboard(activity);
        }
    }

    // ---- messages and views ----

    /** A toast; duration 0 is short, anything else long. */
    public static void showToast(Context context, String message, int duration) {
        if (context != null) {
            // Toast.LENGTH_SHORT is 0 and LENGTH_LONG is 1, so both constants map to themselves;
            // any other number, such as 3000, also means long.
            Toast.makeText(context, message, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }

    /** One "• item" text view per item. */
    public static List<TextView> createBulletViews(Context context, List<String> items) {
        List<TextView> views = new ArrayList<>();
        if (context == null || items == null) {
            return views;
        }
        for (String item : items) {
            TextView view = new TextView(context);
            // A null item shows as "• null".
            view.setText("\u2022 " + item);
            views.add(view);
        }
        return views;
    }

    /** Readies a chart view for the service history graph. */
    public static void setupLineChart(LineChart chart, Context context) {
        if (chart == null) {
            return;
        }
        // This only makes the chart visible and sets its accessibility text; nothing about its
        // data or axes is set here.
        chart.setVisibility(View.VISIBLE);
        chart.setContentDescription("Service history chart");
    }

    /** Shows the picture (a local uri if given, else the path or URL) in a dialog. */
    public static void showImagePreview(Context context, String sourceUri, String imagePath) {
        if (context == null) {
            return;
        }
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // An empty uri counts as absent. Glide gets a Uri for the local picture and the plain path
        // or URL string otherwise.
        Object model = sourceUri != null && !sourceUri.isEmpty() ? Uri.parse(sourceUri) : imagePath;
        try {
            Glide.with(context).load(model).into(imageView);
        } catch (RuntimeException e) {
            ErrorLogger.logException(e);
        }
        new AlertDialog.Builder(context)
                .setView(imageView)
                .setPositiveButton("Close", (dialog, which) -> dialog.dismiss())
                .show();
    }

    // ---- pictures ----

    /** A new, empty picture file in the app's pictures folder; type is the file's kind, e.g. "jpg/png". */
    public static File createImageFile(String type, Context context) throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // Without external storage, getExternalFilesDir returns null, and the app's internal files
        // folder is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Only a type starting with "png" gives ".png"; the example "jpg/png" gives ".jpg", as
        // does null.
        String extension = type != null && type.startsWith("png") ? ".png" : ".jpg";
        // createTempFile adds random digits after the stamp and creates the empty file, so two
        // calls in the same second still get different files. An I/O failure goes to the caller.
        return File.createTempFile("IMG_" + stamp + "_", extension, dir);
    }

    /** The picture turned upright (from the file's EXIF orientation) and scaled to at most 1280 px. */
    public static Bitmap compressAndRotate(Bitmap bitmap, String imagePath) {
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            // EXIF is read only from an existing file; a read failure is logged and the picture is
            // not turned. Mirrored orientations leave degrees at 0.
            if (imagePath != null && new File(imagePath).exists()) {
                int orientation = new ExifInterface(imagePath).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
            }
        } catch (IOException e) {
            ErrorLogger.logException(e);
        }
        // The picture is never enlarged. A 4000 × 3000 picture gets 1280 / 4000 = 0.32, giving
        // 1280 × 960, and a 90° turn then makes it 960 × 1280. An 800-pixel-wide picture keeps a
        // scale of 1.
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        // Scaling and rotation are applied in one createBitmap call, with filtering on.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The JPEG round trip at quality 80 makes the returned bitmap carry that compression. If
        // decoding fails, the scaled, turned bitmap is returned instead.
        result.compress(Bitmap.CompressFormat.JPEG, 80, out);
        byte[] bytes = out.toByteArray();
        Bitmap compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return compressed != null ? compressed : result;
    }

    /** The picture as JPEG in Base64 (no line breaks). */
    public static String encodeBitmapBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bitmap is re-encoded at quality 80 on each call, so one from compressAndRotate is
        // compressed a second time.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
