package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StubServer.envelope;
import static server.StubState.text;

/**
 * The service advisor's dashboard (com.jallarex.ui.home.MainActivity and the notification
 * screens): header counts (appointments of the SA, drafts the SA saved), the master lists, the
 * RO list, the draft/appointment check before a new RO, and each user's notifications with their
 * read flags (count of unread, paged list, mark read). Seed: the data file's "dashboard" section.
 */
final class DashboardApi {

    static final String HEADER_COUNT = "getHeaderCountUrl";
    static final String ALL_MASTERS = "getAllMastersUrl";
    static final String RO_LIST = "getRoListUrl";
    static final String DRAFT_EXISTS = "getDraftExistsUrl";
    static final String NOTIFICATION_COUNT = "paperlessro-GetNotificationCount-prod/V1/api/UserNotification/GetNotificationCount";
    static final String NOTIFICATIONS = "paperlessro-getusernotification-prod/V1/api/UserNotification/GetUsernotification";
    static final String UPDATE_NOTIFICATION = "paperlessro-updatenotification-prod/V1/api/UserNotification/UpdateNotification";
    /** A page for the web views (TCWebviewActivity, WebViewActivity): the dealer's terms. */
    static final String TERMS_PAGE = "docs/terms-and-conditions";

    /** A time as the app sends it with a new RO (Estimate: dateAndTime, promisedDelDtTime). */
    static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm:ssa", Locale.ENGLISH);
    /** A time as the RO list gives it (RepairOrderManager.parseRoDetails reads dd/MM/yyyy HH:mm:ss). */
    static final DateTimeFormatter LIST_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);

    /** Rows in one page of GetUsernotification (the app's AppConstants.pageSize). */
    static final int PAGE_SIZE = 10;
    /** UpdateNotification's Type: one read, all read, all removed. */
    static final int TYPE_READ = 1, TYPE_MARK_ALL_READ = 2, TYPE_CLEAR_ALL = 3;

    private DashboardApi() {
    }

    static void register(StubServer server) {
        server.route(HEADER_COUNT, DashboardApi::headerCount);
        server.route(ALL_MASTERS, DashboardApi::allMasters);
        server.route(RO_LIST, DashboardApi::roList);
        server.route(DRAFT_EXISTS, DashboardApi::draftExists);
        server.route(NOTIFICATION_COUNT, DashboardApi::notificationCount);
        server.route(NOTIFICATIONS, DashboardApi::notifications);
        server.route(UPDATE_NOTIFICATION, DashboardApi::updateNotification);
        server.route(TERMS_PAGE, DashboardApi::termsPage);
    }

    /** The terms and conditions of the dealer the server holds, as an HTML page. */
    static Object termsPage(StubServer.Call call) {
        JsonObject dealer = call.state.object("dealer");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Terms and Conditions</title></head><body>"
                + "<h1>Terms and Conditions</h1><h2>" + text(dealer, "dealerName") + "</h2><p>" + text(dealer, "dealerAddress") + "</p>"
                + "<ol><li>The repair order lists the work the customer approved.</li>"
                + "<li>Work beyond the estimate is done only after the customer approves it.</li>"
                + "<li>Vehicles not collected within 3 days of the delivery date may be charged for parking.</li></ol>"
                + "</body></html>";
        return new StubServer.Reply(200, html, "text/html; charset=utf-8");
    }

    private static JsonObject section(StubState state) {
        return state.object("dashboard");
    }

    private static JsonArray sectionList(StubState state, String name) {
        return StubState.listIn(section(state), name);
    }

    private static Map<String, Object> act(String code, String message, Object data) {
        return envelope(false, code, message, data);
    }

    private static Map<String, Object> refused(String message) {
        return envelope(true, "ACT02", message, null);
    }

    // ---- header counts ----

    /**
     * LOCTN_CD, USER_CD: the SA's upcoming appointments of today and the drafts that user saved
     * (openRo.drafts, by UserId).
     */
    static Object headerCount(StubServer.Call call) {
        String user = call.value("USER_CD");
        if (user == null || user.isEmpty()) {
            return refused("USER_CD is required");
        }
        int appointments = 0;
        for (JsonElement e : call.state.list("appointments")) {
            JsonObject a = e.getAsJsonObject();
            if (user.equalsIgnoreCase(text(a, "saUserId")) && "UPCOMING".equalsIgnoreCase(text(a, "status"))
                    && AppointmentsApi.dateOf(a).equals(LocalDate.now())) {
                appointments++;
            }
        }
        int drafts = 0;
        for (Map.Entry<String, JsonElement> e : drafts(call.state).entrySet()) {
            if (e.getValue().isJsonObject() && user.equalsIgnoreCase(text(e.getValue().getAsJsonObject(), "UserId"))) {
                drafts++;
            }
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("apptCount", String.valueOf(appointments));
        counts.put("draftCount", String.valueOf(drafts));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("headerCount", counts);
        return act("ACT01", "Success", data);
    }

    private static JsonObject drafts(StubState state) {
        JsonObject openRo = state.object("openRo");
        return openRo.has("drafts") && openRo.get("drafts").isJsonObject() ? openRo.getAsJsonObject("drafts") : new JsonObject();
    }

    // ---- master lists ----

    /**
     * ParentGroup, LocntCode: every master list the home screen stores, each entry as
     * {ID, Id, Code, Type, Name}; the employees are the dealer's users.
     */
    static Object allMasters(StubServer.Call call) {
        String location = call.value("LocntCode");
        if (location == null || location.isEmpty()) {
            return refused("LocntCode is required");
        }
        JsonObject seed = section(call.state).has("masters") ? section(call.state).getAsJsonObject("masters") : new JsonObject();
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> list : seed.entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            int id = 1;
            for (JsonElement entry : list.getValue().getAsJsonArray()) {
                JsonArray pair = entry.getAsJsonArray();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ID", id);
                row.put("Id", id);
                row.put("Code", pair.get(0).getAsString());
                row.put("Type", pair.get(0).getAsString());
                row.put("Name", pair.get(1).getAsString());
                row.put("Flag", "Y");
                if (pair.size() > 2) {
                    row.put(list.getKey().equals("SERVCTYPE") ? "SERVC_CATGRY" : "Service_Cat_Code", pair.get(2).getAsString());
                }
                if (list.getKey().equals("SV_TECH_GROP_MST")) {
                    // a technician's group: [group code, group name, technician's employee code]
                    row.put("GROP_CD", pair.get(0).getAsString());
                    row.put("GROP_NAME", pair.get(1).getAsString());
                    row.put("EMPLY_CD", pair.size() > 2 ? pair.get(2).getAsString() : "");
                }
                rows.add(row);
                id++;
            }
            data.put(list.getKey(), rows);
        }
        data.put("VerbatimGroupCodeDesc", sectionList(call.state, "verbatimGroups"));
        data.put("defaultVerbatim", sectionList(call.state, "defaultVerbatim"));
        List<Map<String, Object>> employees = new ArrayList<>();
        for (JsonElement e : call.state.list("users")) {
            JsonObject u = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", text(u, "staffId"));
            row.put("FullName", text(u, "userName"));
            row.put("Active", "Y");
            row.put("Type", text(u, "userType"));
            row.put("DesgntnCode", text(u, "designationCode"));
            row.put("Code", text(u, "employeeCode"));
            row.put("MileId", text(u, "dmsEmpCode"));
            row.put("DeptCode", "SERV");
            row.put("DivsnCode", location);
            employees.add(row);
        }
        data.put("CM_EMPLY_MST", employees);
        return act("ACT01", "Success", data);
    }

    // ---- RO list ----

    /**
     * {userId, parntGrop, loctnCode, roStatus, roFromDate, roTodate}: the ROs the server holds at
     * that location for that user (an RO without either matches), with the given status (any when
     * blank). The app sends the same request for its ongoing and its delivered list (roStatus ""
     * in both), so both get every RO. Seed: the data file's "repairOrders", in the shape
     * OpenRoEstimateApi.createRo keeps (times dd-MM-yyyy hh:mm:ssa; a seed opened "now" is
     * stamped by StubState.load).
     */
    static Object roList(StubServer.Call call) {
        String location = call.value("loctnCode");
        String status = call.value("roStatus");
        Map<String, Object> out = new LinkedHashMap<>();
        if (location == null || location.isEmpty()) {
            out.put("IsSuccessful", "0");
            out.put("message", "loctnCode is required");
            return out;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : call.state.list("repairOrders")) {
            JsonObject ro = e.getAsJsonObject();
            String roLocation = text(ro, "locationCode");
            if (!roLocation.isEmpty() && !roLocation.equalsIgnoreCase(location)) {
                continue;
            }
            if (status != null && !status.isEmpty() && !status.equalsIgnoreCase(text(ro, "roStatus"))) {
                continue;
            }
            String user = call.value("userId");
            if (user != null && !user.isEmpty() && !text(ro, "userId").isEmpty() && !user.equalsIgnoreCase(text(ro, "userId"))) {
                continue;
            }
            rows.add(roRow(call.state, ro));
        }
        out.put("IsSuccessful", "1");
        out.put("message", rows.size() + " RO(s)");
        out.put("roDetails", rows);
        return out;
    }

    private static Map<String, Object> roRow(StubState state, JsonObject ro) {
        String chassis = text(ro, "chassisNo");
        JsonObject vehicle = state.find("vehicles", "chassisNo", chassis);
        JsonObject customer = vehicle == null ? null : OpenRoApi.customer(state, vehicle);
        JsonObject sa = state.user(text(ro, "userId"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("chasNumbr", chassis);
        row.put("custMobNo", customer == null ? "" : text(customer, "mobile"));
        row.put("custName", !text(ro, "custName").isEmpty() ? text(ro, "custName") : customer == null ? "" : text(customer, "name"));
        row.put("modelFamily", vehicle == null ? "" : text(vehicle, "modelName"));
        row.put("modelGroup", vehicle == null ? "" : text(vehicle, "modelGroupCode"));
        row.put("mtrecStatus", "");
        row.put("promsDelvryTime", listTime(ro, "promisedDelDtTime"));
        row.put("roDateTime", listTime(ro, "dateAndTime"));
        row.put("regNumbr", vehicle == null ? text(ro, "regNo") : text(vehicle, "regNo"));
        row.put("roID", text(ro, "roId"));
        row.put("roStatus", text(ro, "roStatus"));
        row.put("saName", sa == null ? "" : text(sa, "userName"));
        row.put("servcType", text(ro, "serviceType"));
        return row;
    }

    /** A time of the RO as the list gives it (one the app sent is turned from its own format). */
    static String listTime(JsonObject ro, String field) {
        String value = text(ro, field);
        try {
            return LocalDateTime.parse(value, APP_TIME).format(LIST_TIME);
        } catch (DateTimeParseException e) {
            return value;
        }
    }

    // ---- draft / appointment check ----

    /**
     * Chassis_No or Reg_No (with UserId, parntGrop, loctnCode): ACT01 when a draft is kept for the
     * vehicle, ACT08 when it has an upcoming appointment today (ACT10 for a walk-in one), else ACT02.
     */
    static Object draftExists(StubServer.Call call) {
        String chassis = call.value("Chassis_No");
        String reg = call.value("Reg_No");
        JsonObject vehicle = chassis != null && !chassis.isEmpty()
                ? call.state.find("vehicles", "chassisNo", chassis)
                : call.state.find("vehicles", "regNo", reg);
        if ((chassis == null || chassis.isEmpty()) && (reg == null || reg.isEmpty())) {
            return envelope(true, "ACT03", "Enter a chassis or registration number", null);
        }
        String vehicleChassis = vehicle != null ? text(vehicle, "chassisNo") : chassis;
        String vehicleReg = vehicle != null ? text(vehicle, "regNo") : reg;
        if (vehicleChassis != null && drafts(call.state).has(vehicleChassis)) {
            return act("ACT01", "A draft RO exists for " + vehicleChassis, null);
        }
        for (JsonElement e : call.state.list("appointments")) {
            JsonObject a = e.getAsJsonObject();
            if (vehicleReg != null && vehicleReg.equalsIgnoreCase(text(a, "regNo")) && "UPCOMING".equalsIgnoreCase(text(a, "status"))
                    && AppointmentsApi.dateOf(a).equals(LocalDate.now())) {
                boolean walkIn = "WALK_IN".equalsIgnoreCase(text(a, "source"));
                return act(walkIn ? "ACT10" : "ACT08",
                        (walkIn ? "A walk-in" : "An appointment") + " already exists for " + vehicleReg, null);
            }
        }
        return act("ACT02", "No draft or appointment for this vehicle", null);
    }

    // ---- notifications ----

    private static List<JsonObject> notificationsOf(StubState state, String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : sectionList(state, "notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (userId != null && userId.equalsIgnoreCase(text(n, "userId"))) {
                mine.add(n);
            }
        }
        mine.sort((a, b) -> text(b, "createdDate").compareTo(text(a, "createdDate")));
        return mine;
    }

    /** UserId (ParentCode, LocationCode): the number of the user's unread notifications. */
    static Object notificationCount(StubServer.Call call) {
        String user = call.value("UserId");
        if (user == null || user.isEmpty()) {
            return new StubServer.Reply(400, envelope(true, "ACT02", "UserId is required", 0));
        }
        int unread = 0;
        for (JsonObject n : notificationsOf(call.state, user)) {
            if (!n.get("isRead").getAsBoolean()) {
                unread++;
            }
        }
        return act("ACT01", "Success", unread);
    }

    /**
     * UserId, and PageNumber for one page of PAGE_SIZE (else all): the user's notifications,
     * newest first, with TC the user's total.
     */
    static Object notifications(StubServer.Call call) {
        String user = call.value("UserId");
        if (user == null || user.isEmpty()) {
            return new StubServer.Reply(400, envelope(true, "ACT02", "UserId is required", null));
        }
        List<JsonObject> mine = notificationsOf(call.state, user);
        int from = 0;
        int to = mine.size();
        String page = call.value("PageNumber");
        if (page != null && !page.isEmpty()) {
            from = Math.min(mine.size(), (Math.max(1, Integer.parseInt(page)) - 1) * PAGE_SIZE);
            to = Math.min(mine.size(), from + PAGE_SIZE);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject n : mine.subList(from, to)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", text(n, "id"));
            row.put("NotifiId", n.get("id").getAsInt());
            row.put("UserId", text(n, "userId"));
            row.put("Text", text(n, "text"));
            row.put("MsgHeader", text(n, "header"));
            row.put("MsgDesc", text(n, "text"));
            row.put("VehicleNo", text(n, "regNo"));
            row.put("RegNo", text(n, "regNo"));
            row.put("ChessisNo", text(n, "chassisNo"));
            row.put("Status", n.get("isRead").getAsBoolean() ? "READ" : "UNREAD");
            row.put("FromSource", text(n, "fromSource"));
            row.put("IsRead", n.get("isRead").getAsBoolean());
            row.put("CreatedDate", text(n, "createdDate"));
            rows.add(row);
        }
        Map<String, Object> out = act(mine.isEmpty() ? "ACT02" : "ACT01", mine.isEmpty() ? "No notifications" : "Success", rows);
        out.put("TC", mine.size());
        return out;
    }

    /**
     * {UserId, LoginId, BranchCode, ProfileCode, Type, NotifiId}: Type TYPE_READ marks that
     * notification of the user read, TYPE_MARK_ALL_READ marks all the user's notifications read,
     * TYPE_CLEAR_ALL removes them (the app's app.ro.util.AppointmentType codes).
     */
    static Object updateNotification(StubServer.Call call) {
        String user = call.value("UserId");
        String idText = call.value("NotifiId");
        int id = idText == null || idText.isEmpty() ? 0 : (int) Double.parseDouble(idText);
        String typeText = call.value("Type");
        int type = typeText == null || typeText.isEmpty() ? TYPE_READ : (int) Double.parseDouble(typeText);
        List<JsonObject> mine = notificationsOf(call.state, user);
        if (mine.isEmpty()) {
            return refused("No notifications for " + user);
        }
        if (type == TYPE_CLEAR_ALL) {
            for (Iterator<JsonElement> it = sectionList(call.state, "notifications").iterator(); it.hasNext(); ) {
                if (user.equalsIgnoreCase(text(it.next().getAsJsonObject(), "userId"))) {
                    it.remove();
                }
            }
            return act("ACT01", "Notifications cleared", null);
        }
        if (type == TYPE_MARK_ALL_READ) {
            for (JsonObject n : mine) {
                n.addProperty("isRead", true);
            }
            return act("ACT01", "All notifications marked read", null);
        }
        for (JsonObject n : mine) {
            if (n.get("id").getAsInt() == id) {
                n.addProperty("isRead", true);
                return act("ACT01", "Notification marked read", null);
            }
        }
        return refused("No notification " + id + " for " + user);
    }
}
