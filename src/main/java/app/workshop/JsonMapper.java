/*
 * Maps a VerbatimModel to and from a flat JSONObject keyed by the constants below, checks a list
 * of verbatims for completeness and joins their descriptions into text. toJson writes every key on
 * each call and parseVerbatim reads the same keys back, so the two must change together;
 * verbatimToJson only delegates to toJson. Reading fills gaps with empty strings or zeros,
 * resolves a missing group description from a defaults array and may override the insert/update
 * indicator. Each JSON failure is logged through ErrorLogger and turns the result into null.
 */
package app.workshop;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.booking.VerbatimModel;
import app.util.ApiConfig;
import logging.ErrorLogger;

/**
 * Turns a verbatim (one line of the customer's complaints) into the JSON the drafts and the
 * estimate send, and back. Its labour and parts are added by LabourCalculator and PartsJson.
 */
public class JsonMapper {

    /**
     * These strings are the names stored in the JSON; since parseVerbatim reads by the same
     * constants, changing one makes JSON written under the old name read back as the default "" or
     * 0.
     */
    private static final String KEY_CHASSIS = "VERBATIM_CHESSIS_NUMBER";
    private static final String KEY_OPEN_DATE = "VERBATIM_RO_OPEN_DATE";
    private static final String KEY_DESCRIPTION = "VERBATIM_DESCRIPTION";
    private static final String KEY_SOURCE = "VERBATIM_SOURCE";
    private static final String KEY_SOURCE_POS = "VERBATIM_SOURCE_POS";
    private static final String KEY_SOURCE_TYPE = "VERBATIM_SOURCE_TYPE";
    private static final String KEY_STATUS = "VERBATIM_STATUS";
    private static final String KEY_STATUS_POS = "VERBATIM_STATUS_POS";
    private static final String KEY_STATUS_TYPE = "VERBATIM_STATUS_TYPE";
    private static final String KEY_ADD_FROM = "VERBATIM_ADD_FROM";
    private static final String KEY_GROUP = "VERBATIM_GROUP";
    private static final String KEY_GROUP_POS = "VERBATIM_GROUP_POS";
    private static final String KEY_GROUP_DESC = "VERBATIM_GROUP_DESC";
    private static final String KEY_COMPLAIN = "VERBATIM_COMPLAIN";
    private static final String KEY_COMPLAIN_POS = "VERBATIM_COMPLAIN_POS";
    private static final String KEY_COMPLAIN_CODE = "VERBATIM_COMPLAIN_CODE";
    private static final String KEY_ADD_DESC = "VERBATIM_ADD_DESC";
    private static final String KEY_REMARK = "VERBATIM_REMARK";
    private static final String KEY_MENU_CODE = "VERBATIM_MENU_CODE";
    private static final String KEY_MENU_CODE_POS = "VERBATIM_MENU_CODE_POS";
    private static final String KEY_MENU_CODE_CAT = "VERBATIM_MENU_CODE_CATEGORY";
    private static final String KEY_MENU_CODE_DESC = "VERBATIM_MENU_CODE_DESCRIPTION";
    private static final String KEY_INS_UPDATE_IND = "VERBATIM_INS_UPDATE_IND";
    private static final String KEY_PROBING_REF = "VERBATIM_PROBING_SHEET_REF";
    private static final String KEY_PROBING_ID = "VERBATIM_PROBING_SHEET_ID";
    private static final String KEY_PROBING_CATEGORY = "VERBATIM_PROBING_SHEET_CATEGORY";
    private static final String KEY_COUPON_TYPE = "VERBATIM_PURPLE_COUPON_TYPE";
    private static final String KEY_PRE_ROAD_TEST = "VERBATIM_PRE_ROAD_TEST";
    private static final String KEY_SERVICE_ACTION_NO = "VERBATIM_SERVICE_ACTION_COMPLAIN_NO";
    private static final String KEY_ORIGINAL_SOURCE = "VERBATIM_ORIGINAL_SOURCE";
    private static final String KEY_PRE_CHECK_ID = "VERBATIM_PRE_CHECK_ID";

    /** The verbatim as JSON; null when it can't be written. */
    public static JSONObject toJson(VerbatimModel model) {
        if (model == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            // Each string goes through nz so a null becomes "" and the key is still written;
            // org.json's put with a null value would remove the key instead.
            json.put(KEY_CHASSIS, nz(model.getChessisNo()));
            json.put(KEY_OPEN_DATE, nz(model.getROOpeningDate()));
            json.put(KEY_DESCRIPTION, nz(model.getRODescription()));
            json.put(KEY_SOURCE, nz(model.getROSource()));
            json.put(KEY_SOURCE_POS, model.getROSourcePos());
            json.put(KEY_SOURCE_TYPE, nz(model.getROSourceType()));
            json.put(KEY_STATUS, nz(model.getStatus()));
            json.put(KEY_STATUS_POS, model.getStatusPos());
            json.put(KEY_STATUS_TYPE, nz(model.getStatusType()));
            json.put(KEY_ADD_FROM, model.getVerbatimAddFrom());
            json.put(KEY_GROUP, nz(model.getVerbatimGroup()));
            json.put(KEY_GROUP_POS, model.getVerbatimGroupPos());
            json.put(KEY_GROUP_DESC, nz(model.getVerbatimGroupDes()));
            json.put(KEY_COMPLAIN, nz(model.getVerbatimComplain()));
            json.put(KEY_COMPLAIN_POS, model.getVerbatimComplainPos());
            json.put(KEY_COMPLAIN_CODE, nz(model.getVerbatimComplainCode()));
            json.put(KEY_ADD_DESC, nz(model.getVerbatimAddDesc()));
            json.put(KEY_REMARK, nz(model.getVerRemark()));
            json.put(KEY_MENU_CODE, nz(model.getMenuCode()));
            json.put(KEY_MENU_CODE_POS, model.getMenuCodePos());
            json.put(KEY_MENU_CODE_CAT, nz(model.getMenuCodeCat()));
            json.put(KEY_MENU_CODE_DESC, nz(model.getMenuCodeDes()));
            json.put(KEY_INS_UPDATE_IND, nz(model.getInsUpdateInd()));
            json.put(KEY_PROBING_REF, nz(model.getProbingSheetRef()));
            json.put(KEY_PROBING_ID, nz(model.getProbingSheetId()));
            json.put(KEY_PROBING_CATEGORY, nz(model.getProbingSheetCategory()));
            json.put(KEY_COUPON_TYPE, nz(model.getPurpleCouponType()));
            json.put(KEY_PRE_ROAD_TEST, nz(model.getPreRoadTest()));
            json.put(KEY_SERVICE_ACTION_NO, nz(model.getServiceActionComplainNo()));
            json.put(KEY_ORIGINAL_SOURCE, nz(model.getOriginalSource()));
            json.put(KEY_PRE_CHECK_ID, model.getPreCheckId());
            return json;
        } catch (JSONException e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    /** The verbatim as the estimate sends it (the same form as toJson). */
    public static JSONObject verbatimToJson(VerbatimModel model) {
        return toJson(model);
    }

    /**
     * Reads a verbatim written by toJson. A missing group description is taken from the default
     * verbatims (a JSON array of VerbatimCode and VerbatimGroup) when the code is there. A status
     * (a restored draft's) marks the row as new to this device. Null when the JSON can't be read.
     */
    public static VerbatimModel parseVerbatim(JSONObject json, String defaultVerbatimData, String status) {
        if (json == null) {
            return null;
        }
        try {
            VerbatimModel model = new VerbatimModel();
            model.setChessisNo(json.optString(KEY_CHASSIS, ""));
            model.setROOpeningDate(json.optString(KEY_OPEN_DATE, ""));
            // The description is the one required key: getString throws when it is missing, and
            // the catch below then returns null for the whole verbatim, whereas every other key
            // falls back to "" or 0.
            model.setRODescription(json.getString(KEY_DESCRIPTION));
            model.setROSource(json.optString(KEY_SOURCE, ""));
            model.setROSourcePos(json.optInt(KEY_SOURCE_POS, 0));
            model.setROSourceType(json.optString(KEY_SOURCE_TYPE, ""));
            model.setStatus(json.optString(KEY_STATUS, ""));
            model.setStatusPos(json.optInt(KEY_STATUS_POS, 0));
            model.setStatusType(json.optString(KEY_STATUS_TYPE, ""));
            model.setVerbatimAddFrom(json.optInt(KEY_ADD_FROM, 0));
            model.setVerbatimGroup(json.optString(KEY_GROUP, ""));
            model.setVerbatimGroupPos(json.optInt(KEY_GROUP_POS, 0));
            model.setVerbatimGroupDes(json.optString(KEY_GROUP_DESC, ""));
            model.setVerbatimComplain(json.optString(KEY_COMPLAIN, ""));
            model.setVerbatimComplainPos(json.optInt(KEY_COMPLAIN_POS, 0));
            model.setVerbatimComplainCode(json.optString(KEY_COMPLAIN_CODE, ""));
            model.setVerbatimAddDesc(json.optString(KEY_ADD_DESC, ""));
            model.setVerRemark(json.optString(KEY_REMARK, ""));
            model.setMenuCode(json.optString(KEY_MENU_CODE, ""));
            model.setMenuCodePos(json.optInt(KEY_MENU_CODE_POS, 0));
            model.setMenuCodeCat(json.optString(KEY_MENU_CODE_CAT, ""));
            model.setMenuCodeDes(json.optString(KEY_MENU_CODE_DESC, ""));
            // Any non-null status forces "I", so a restored draft's rows come back as inserts
            // whatever indicator they were saved with; without a status the stored indicator is
            // kept, defaulting to "I" when absent.
            model.setInsUpdateInd(status != null ? "I" : json.optString(KEY_INS_UPDATE_IND, "I"));
            model.setProbingSheetRef(json.optString(KEY_PROBING_REF, ""));
            model.setProbingSheetId(json.optString(KEY_PROBING_ID, ""));
            model.setProbingSheetCategory(json.optString(KEY_PROBING_CATEGORY, ""));
            model.setPurpleCouponType(json.optString(KEY_COUPON_TYPE, ""));
            model.setPreRoadTest(json.optString(KEY_PRE_ROAD_TEST, ""));
            model.setServiceActionComplainNo(json.optString(KEY_SERVICE_ACTION_NO, ""));
            model.setOriginalSource(json.optString(KEY_ORIGINAL_SOURCE, ""));
            model.setPreCheckId(json.optInt(KEY_PRE_CHECK_ID, 0));
            // The lookup runs only when no description was stored and defaults are given. Example:
            // group "G2" with defaults [{"VerbatimCode":"G1"},
            // {"VerbatimCode":"G2","VerbatimGroup":"Brakes"}] sets the description to "Brakes" and
            // stops at that first match. An entry without VerbatimCode reads as "" and so matches
            // a verbatim with an empty group. A defaults string that is not a JSON array, or an
            // entry that is not an object, throws and makes the whole parse return null.
            if (model.getVerbatimGroupDes().isEmpty() && defaultVerbatimData != null && !defaultVerbatimData.isEmpty()) {
                JSONArray defaults = new JSONArray(defaultVerbatimData);
                for (int i = 0; i < defaults.length(); i++) {
                    JSONObject item = defaults.getJSONObject(i);
                    if (item.optString("VerbatimCode").equals(model.getVerbatimGroup())) {
                        model.setVerbatimGroupDes(item.optString("VerbatimGroup"));
                        break;
                    }
                }
            }
            return model;
        } catch (JSONException e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    /**
     * Whether every verbatim is complete: a group and a complaint are chosen (but for a purple
     * coupon's or a service action's verbatim, which the coupon or the action adds with neither),
     * and when a verbatim asks for probing sheets (category ids, e.g. "4,6") the probing sheet has
     * been filled (the filled codes, e.g. "PS1, PS5", are not empty).
     */
    public static boolean isValid(List<VerbatimModel> verbatims, String filledProbingSheets) {
        // A null list, like an empty one, counts as complete.
        if (verbatims == null) {
            return true;
        }
        // Normalised once so the per-row check below can trim it without a null check.
        String filled = filledProbingSheets == null ? "" : filledProbingSheets;
        for (VerbatimModel model : verbatims) {
            // A row fails only when it has no purple coupon type, was not added from a service
            // action, and lacks a group or a complaint. Example: coupon type "", added from any
            // other source, group "G1" and complaint "" fails; the same row with any coupon type
            // passes.
            if (nz(model.getPurpleCouponType()).isEmpty() && model.getVerbatimAddFrom() != ApiConfig.VERBATIM_FROM_SERVICE_ACTION && (nz(model.getVerbatimGroup()).isEmpty() || nz(model.getVerbatimComplain()).isEmpty())) {
                return false;
            }
            String sheet = nz(model.getProbingSheetId()).trim();
            // Only whether the filled list is blank is checked: a row with probing sheet id "4,6"
            // passes as soon as any sheet code is filled, and fails when the filled text is null
            // or whitespace.
            if (!sheet.isEmpty() && filled.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** The verbatims' descriptions, one a line. */
    public static String summarize(List<VerbatimModel> verbatims) {
        StringBuilder sb = new StringBuilder();
        if (verbatims != null) {
            for (VerbatimModel model : verbatims) {
                // Blank descriptions are skipped and the newline goes before each later entry, so
                // descriptions "A", " " and "B" give "A\nB" with no trailing or doubled line
                // break.
                String text = nz(model.getRODescription()).trim();
                if (!text.isEmpty()) {
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(text);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Used for every nullable string so writing, checking and summarising treat null and empty
     * alike.
     */
    private static String nz(String value) {
        return value == null ? "" : value;
    }
}
