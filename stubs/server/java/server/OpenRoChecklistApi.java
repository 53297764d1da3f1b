package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.envelope;
import static server.StubState.text;

/**
 * The endpoints of opening an RO, part 2: the pre-check (vehicle health checklist and pre-check
 * list, one GET for both), its pictures (upload, delete), the save of the RO process (both screens
 * post it), and pick-up and drop (time slots, the location's staff, a driver's leave).
 *
 * <p>The masters come from the "openRoChecklist" section of the data file; what the app saves is kept in
 * the state's "openRoChecklistState" section: {"nextRoId", "ros": {roId: {"chassisNo", "roData",
 * "selected": [sub-menu ids], "inventory": [ids], "accessories": [ids],
 * "notes": {preCheckId: text}, "images": {preCheckId: [{ImageName, ImagePath, PreCheckSubMenuId}]}}}}.
 * Message codes as app.util.ApiConfig: ACT01 done, ACT02 refused, ACT03 picture saved, ACT07
 * picture deleted.
 */
final class OpenRoChecklistApi {

    static final String OK = "ACT01";
    static final String REFUSED = "ACT02";
    static final String IMAGE_SAVED = "ACT03";
    static final String IMAGE_DELETED = "ACT07";

    static final String GET_PRE_CHECK = "paperlessro-getprecheckv3-prod/V3/api/PreCheck/GetPreCheckV3";
    static final String UPLOAD_IMAGE = "paperlessro-uploadvehicleimagev3-prod/V3/api/PreCheck/UploadVehicleImageV3";
    static final String DELETE_IMAGE = "paperlessro-deletevehicleimagev3-prod/V3/api/PreCheck/DeleteVehicleImageV3";
    static final String SAVE_RO_PROCESS = "paperlessro-saveroprocessv3-prod/V3/api/ROProcess/saveROProcessV3";
    static final String TIME_SLOTS = "getTimeSlotUrl";
    static final String EMPLOYEES = "employeeListUrl";
    static final String DRIVER_LEAVE = "driverLeaveUrl";

    /** The section names of the pre-check, as the app reads them. */
    static final String[] SECTIONS = {"CarExt", "CarInt", "EngineCompartment"};

    private OpenRoChecklistApi() {
    }

    static void register(StubServer server) {
        server.route(GET_PRE_CHECK, OpenRoChecklistApi::getPreCheck);
        server.route(UPLOAD_IMAGE, OpenRoChecklistApi::uploadImage);
        server.route(DELETE_IMAGE, OpenRoChecklistApi::deleteImage);
        server.route(SAVE_RO_PROCESS, OpenRoChecklistApi::saveRoProcess);
        server.route(TIME_SLOTS, OpenRoChecklistApi::timeSlots);
        server.route(EMPLOYEES, OpenRoChecklistApi::employees);
        server.route(DRIVER_LEAVE, OpenRoChecklistApi::driverLeave);
    }

    // ---- state ----

    static JsonObject masters(StubState state) {
        return state.object("openRoChecklist");
    }

    static JsonObject ros(StubState state) {
        JsonObject s = state.object("openRoChecklistState");
        if (!s.has("ros")) {
            s.add("ros", new JsonObject());
            s.addProperty("nextRoId", 7001);
        }
        return s.getAsJsonObject("ros");
    }

    /** The saved RO with this id, or null. */
    static JsonObject ro(StubState state, String roId) {
        if (roId == null || roId.trim().isEmpty()) {
            return null;
        }
        JsonElement e = ros(state).get(roId.trim());
        return e == null ? null : e.getAsJsonObject();
    }

    /**
     * The RO with this id; an RO opened by an earlier page (a positive id this area hasn't seen) is
     * taken on with nothing saved yet. Null for no id, "0" or a non-number.
     */
    static JsonObject knownRo(StubState state, String roId) {
        JsonObject ro = ro(state, roId);
        if (ro == null && roId != null && roId.trim().matches("[1-9][0-9]*")) {
            ro = ro(state, openRo(state, null, Integer.parseInt(roId.trim())));
        }
        return ro;
    }

    /** Opens a new RO for the chassis (what the first save of the pre-check list does); returns its id. */
    static String openRo(StubState state, String chassisNo) {
        JsonObject s = state.object("openRoChecklistState");
        ros(state);
        int id = s.get("nextRoId").getAsInt();
        s.addProperty("nextRoId", id + 1);
        return openRo(state, chassisNo, id);
    }

    /** The chassis of the RO being opened (the one the pre-check list opened last), "" before any. */
    static String opening(StubState state) {
        ros(state);
        return text(ro(state, String.valueOf(state.object("openRoChecklistState").get("nextRoId").getAsInt() - 1)), "chassisNo");
    }

    static String openRo(StubState state, String chassisNo, int id) {
        JsonObject all = ros(state);
        JsonObject ro = new JsonObject();
        ro.addProperty("chassisNo", chassisNo);
        ro.add("roData", new JsonObject());
        ro.add("selected", new JsonArray());
        ro.add("inventory", new JsonArray());
        ro.add("accessories", new JsonArray());
        ro.add("notes", new JsonObject());
        ro.add("images", new JsonObject());
        all.add(String.valueOf(id), ro);
        state.server.log("RO " + id + " opened for chassis " + chassisNo);
        return String.valueOf(id);
    }

    static boolean contains(JsonArray ids, int id) {
        for (JsonElement e : ids) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /** "3, 7,9" to [3, 7, 9]; blanks and non-numbers are left out. */
    static JsonArray ids(String text) {
        JsonArray out = new JsonArray();
        if (text == null) {
            return out;
        }
        for (String part : text.replace("[", "").replace("]", "").split(",")) {
            try {
                out.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    // ---- pre-check ----

    /**
     * GET ?RoId=&isBEV= (or IsBEV): the sections with each item's sub-menus, checked as the RO
     * saved them, its notes and pictures; the inventory and accessories with their IsCheck; the
     * RO's saved values as roData. Items marked bevOnly come only for a battery-electric vehicle.
     * An RoId that is not a positive number (other than 0, a new RO) is refused.
     */
    static Object getPreCheck(StubServer.Call call) {
        String roId = call.value("RoId");
        boolean bev = Boolean.parseBoolean(call.value("isBEV"));
        JsonObject ro = knownRo(call.state, roId);
        if (roId != null && !roId.trim().isEmpty() && !"0".equals(roId.trim()) && ro == null) {
            return envelope(true, REFUSED, "No RO with id " + roId, null);
        }
        JsonObject m = masters(call.state);
        JsonObject preCheck = m.getAsJsonObject("preCheck");
        Map<String, Object> standard = new LinkedHashMap<>();
        for (String section : SECTIONS) {
            List<Object> items = new ArrayList<>();
            for (JsonElement e : preCheck.getAsJsonArray(section)) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("bevOnly") && item.get("bevOnly").getAsBoolean() && !bev) {
                    continue;
                }
                items.add(preCheckItem(item, ro));
            }
            standard.put(section, items);
        }
        List<Object> inventory = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("inventory")) {
            JsonObject i = e.getAsJsonObject();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("PreCheckId", i.get("PreCheckId").getAsInt());
            out.put("PreCheckName", text(i, "PreCheckName"));
            out.put("CategoryName", text(i, "CategoryName"));
            out.put("CategoryId", i.get("CategoryId").getAsInt());
            out.put("IsCheck", ro != null && contains(ro.getAsJsonArray("inventory"), i.get("PreCheckId").getAsInt()));
            inventory.add(out);
        }
        List<Object> accessories = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("accessories")) {
            JsonObject a = e.getAsJsonObject();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("Id", a.get("Id").getAsInt());
            out.put("Name", text(a, "Name"));
            out.put("IsCheck", ro != null && contains(ro.getAsJsonArray("accessories"), a.get("Id").getAsInt()));
            accessories.add(out);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Standard", standard);
        data.put("Inventory", inventory);
        data.put("accessories", accessories);
        data.put("roData", ro == null ? new JsonObject() : ro.getAsJsonObject("roData"));
        return envelope(false, OK, "Success", data);
    }

    static Map<String, Object> preCheckItem(JsonObject item, JsonObject ro) {
        int preCheckId = item.get("PreCheckId").getAsInt();
        JsonArray selected = ro == null ? new JsonArray() : ro.getAsJsonArray("selected");
        List<Object> subMenus = new ArrayList<>();
        boolean any = false;
        for (JsonElement s : item.getAsJsonArray("subMenus")) {
            JsonObject sub = s.getAsJsonObject();
            boolean checked = contains(selected, sub.get("id").getAsInt());
            any |= checked;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("PreCheckSubMenuId", sub.get("id").getAsInt());
            out.put("PreCheckId", preCheckId);
            out.put("PreCheckSubMeneName", text(sub, "name"));
            out.put("ColorCode", text(sub, "color"));
            out.put("IsCheck", checked);
            subMenus.add(out);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("PreCheckId", preCheckId);
        out.put("PreCheckName", text(item, "PreCheckName"));
        out.put("IsSafety", item.has("IsSafety") && item.get("IsSafety").getAsBoolean());
        out.put("IsCheck", any);
        out.put("AdditionalDescription", ro == null ? "" : text(ro.getAsJsonObject("notes"), String.valueOf(preCheckId)));
        JsonElement images = ro == null ? null : ro.getAsJsonObject("images").get(String.valueOf(preCheckId));
        out.put("VehicleImageList", images == null ? new JsonArray() : images);
        out.put("precheckSubMenus", subMenus);
        return out;
    }

    /**
     * PreCheckImageUpload {PreCheckId, PreCheckSubmenuId, ImageName, RoId, ChassisNo, ImageData
     * (base64)}: keeps the picture on the RO's item and answers ACT03 with its name and path. A
     * picture that is not base64, or an RO that isn't saved, is refused.
     */
    static Object uploadImage(StubServer.Call call) {
        JsonObject ro = knownRo(call.state, call.value("RoId"));
        if (ro == null) {
            return envelope(true, REFUSED, "No RO with id " + call.value("RoId"), null);
        }
        String imageData = call.value("ImageData");
        byte[] bytes;
        try {
            String b64 = imageData == null ? "" : imageData.contains(",") ? imageData.substring(imageData.indexOf(',') + 1) : imageData;
            bytes = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        String name = call.value("ImageName");
        if (bytes.length == 0 || name == null || name.isEmpty()) {
            return envelope(true, REFUSED, "The picture could not be read", null);
        }
        String roId = call.value("RoId").trim();
        String preCheckId = call.value("PreCheckId");
        String path = "http://127.0.0.1:" + call.state.server.port() + "/precheck-images/" + roId + "/" + name;
        JsonObject image = new JsonObject();
        image.addProperty("PreCheckId", Integer.parseInt(preCheckId));
        image.addProperty("PreCheckSubMenuId", Integer.parseInt(call.value("PreCheckSubmenuId")));
        image.addProperty("ImageName", name);
        image.addProperty("ImagePath", path);
        image.addProperty("RoId", Integer.parseInt(roId));
        image.addProperty("Size", bytes.length);
        StubState.listIn(ro.getAsJsonObject("images"), preCheckId).add(image);
        call.state.server.log("picture " + name + " (" + bytes.length + " bytes) saved on RO " + roId + " item " + preCheckId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imageName", name);
        data.put("imagePath", path);
        return envelope(false, IMAGE_SAVED, "Image uploaded", data);
    }

    /**
     * [PreCheckImageRecord {PreCheckId, PreCheckSubMenuId, ImageName, ImagePath, RoId, ChassisNo}]:
     * takes each named picture off its item; ACT07 when each was found, else refused.
     */
    static Object deleteImage(StubServer.Call call) {
        JsonArray records;
        try {
            records = StubServer.GSON.fromJson(call.request.body, JsonArray.class);
        } catch (RuntimeException e) {
            records = null;
        }
        if (records == null || records.size() == 0) {
            return envelope(true, REFUSED, "No image named", null);
        }
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            JsonObject ro = ro(call.state, text(r, "RoId"));
            JsonArray list = ro == null ? null : ro.getAsJsonObject("images").getAsJsonArray(text(r, "PreCheckId"));
            boolean removed = false;
            for (int i = 0; list != null && i < list.size(); i++) {
                if (text(list.get(i).getAsJsonObject(), "ImageName").equals(text(r, "ImageName"))) {
                    list.remove(i);
                    removed = true;
                    break;
                }
            }
            if (!removed) {
                return envelope(true, REFUSED, "Image " + text(r, "ImageName") + " not found", null);
            }
            call.state.server.log("picture " + text(r, "ImageName") + " deleted from RO " + text(r, "RoId"));
        }
        return envelope(false, IMAGE_DELETED, "Image deleted", null);
    }

    /**
     * The RO process save of both screens. ROId 0 opens a new RO for ChassisNo (the pre-check list's
     * first save); another ROId names the RO (opened by an earlier page). The pre-check list sends its values
     * (kept as roData for the next GET), inventory, accessories and the chosen sub-menus; the
     * health checklist sends the chosen sub-menus of the exterior and interior and its notes
     * (additionalNotes). Answers ACT01 with Data.RoId.
     */
    static Object saveRoProcess(StubServer.Call call) {
        JsonObject body = call.json();
        String roId = text(body, "ROId");
        JsonObject ro;
        if (roId.isEmpty() || "0".equals(roId)) {
            String chassis = text(body, "ChassisNo");
            if (chassis.isEmpty()) {
                return envelope(true, REFUSED, "Chassis number is required", null);
            }
            roId = openRo(call.state, chassis);
            ro = ro(call.state, roId);
        } else {
            ro = knownRo(call.state, roId);
            if (ro == null) {
                return envelope(true, REFUSED, "No RO with id " + roId, null);
            }
        }
        JsonObject roData = ro.getAsJsonObject("roData");
        for (String key : new String[]{"Discription", "StandardChecklistRemark", "SideMirror", "Horns", "Upholstery",
                "FuelLevel", "accessoriestext", "NonGenuineAccType", "wheel_cap", "mud_flap", "wiper_blade",
                "FloorMat", "speaker", "Doll_Idol", "CD_DVD", "Foglamp"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                roData.add(key, body.get(key));
            }
        }
        if (body.has("inventryCheck")) {
            ro.add("inventory", ids(text(body, "inventryCheck")));
        }
        if (body.has("accessories")) {
            ro.add("accessories", ids(text(body, "accessories")));
        }
        JsonArray selected = ro.getAsJsonArray("selected");
        for (String key : new String[]{"StanderdCarExteriorSubMenus", "StanderdCarinteriorSubMenus", "StanderdEngineCompartementSubMenus"}) {
            for (JsonElement id : ids(text(body, key))) {
                choose(call.state, selected, id.getAsInt());
            }
        }
        if (body.has("additionalNotes") && body.get("additionalNotes").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("additionalNotes")) {
                JsonObject note = e.getAsJsonObject();
                ro.getAsJsonObject("notes").addProperty(text(note, "PreCheckId"), text(note, "AdditionalDescription"));
            }
        }
        call.state.server.log("RO " + roId + " process saved (" + selected.size() + " checklist choices)");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("RoId", roId);
        return envelope(false, OK, "Saved successfully", data);
    }

    /** Marks a sub-menu chosen, unmarking the other sub-menus of its item (one choice an item). */
    static void choose(StubState state, JsonArray selected, int subMenuId) {
        JsonObject preCheck = masters(state).getAsJsonObject("preCheck");
        for (String section : SECTIONS) {
            for (JsonElement e : preCheck.getAsJsonArray(section)) {
                JsonArray subs = e.getAsJsonObject().getAsJsonArray("subMenus");
                boolean mine = false;
                for (JsonElement s : subs) {
                    mine |= s.getAsJsonObject().get("id").getAsInt() == subMenuId;
                }
                if (!mine) {
                    continue;
                }
                for (JsonElement s : subs) {
                    int id = s.getAsJsonObject().get("id").getAsInt();
                    for (int i = selected.size() - 1; i >= 0; i--) {
                        if (selected.get(i).getAsInt() == id) {
                            selected.remove(i);
                        }
                    }
                }
                selected.add(subMenuId);
                return;
            }
        }
    }

    // ---- pick-up and drop ----

    /** ?type=P (pick-up) or D (drop): the day's slots for both, Pickup and Drop. */
    static Object timeSlots(StubServer.Call call) {
        String type = call.value("type");
        if (type == null || !(type.equalsIgnoreCase("P") || type.equalsIgnoreCase("D"))) {
            return envelope(true, REFUSED, "Unknown slot type " + type, null);
        }
        return envelope(false, OK, "Success", masters(call.state).getAsJsonObject("timeSlots"));
    }

    /**
     * {parntGrop, locatnCode}: the staff of that location as qcDetails (isSuccessful "1"), or
     * isSuccessful "0" when the location has none.
     */
    static Object employees(StubServer.Call call) {
        String location = call.value("locatnCode");
        List<Object> staff = new ArrayList<>();
        for (JsonElement e : masters(call.state).getAsJsonArray("employees")) {
            JsonObject emp = e.getAsJsonObject();
            if (location == null || !location.equalsIgnoreCase(text(emp, "locationCode"))) {
                continue;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("desigCode", text(emp, "desigCode"));
            out.put("desigDesc", text(emp, "desigDesc"));
            out.put("empId", text(emp, "empId"));
            out.put("mileId", text(emp, "mileId"));
            out.put("name", text(emp, "name"));
            out.put("srNo", text(emp, "srNo"));
            staff.add(out);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("isSuccessful", staff.isEmpty() ? "0" : "1");
        out.put("message", staff.isEmpty() ? "No staff at location " + location : "Success");
        out.put("qcDetails", staff);
        return out;
    }

    /** ?EMPLY_CD=&date=yyyy-MM-dd: Data.Is_Leave "true" when a leave of that employee covers the date. */
    static Object driverLeave(StubServer.Call call) {
        String emp = call.value("EMPLY_CD");
        String date = call.value("date");
        JsonObject employee = null;
        for (JsonElement e : masters(call.state).getAsJsonArray("employees")) {
            if (emp != null && emp.equalsIgnoreCase(text(e.getAsJsonObject(), "empId"))) {
                employee = e.getAsJsonObject();
            }
        }
        if (employee == null || date == null || date.isEmpty()) {
            return envelope(true, REFUSED, "Unknown employee " + emp, null);
        }
        boolean onLeave = false;
        for (JsonElement e : masters(call.state).getAsJsonArray("driverLeaves")) {
            JsonObject leave = e.getAsJsonObject();
            if (emp.equalsIgnoreCase(text(leave, "empId"))
                    && date.compareTo(text(leave, "from")) >= 0 && date.compareTo(text(leave, "to")) <= 0) {
                onLeave = true;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Is_Leave", String.valueOf(onLeave));
        return envelope(false, OK, "Success", data);
    }
}
