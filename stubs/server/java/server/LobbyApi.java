package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StubServer.envelope;
import static server.StubState.text;

/**
 * The lobby host or hostess (com.jallarex.lobbyHs): the vehicles in the lobby today by header tab
 * (Assign Vehicle: no service advisor yet; In Service: assigned, RO status 9 to 13; Vehicle Ready:
 * RO status above 13) with the header counts, the search by registration number, the walk-in
 * process (a vehicle the gate let in, looked up in the dealer system), the location's service
 * advisors, their assignment and reassignment (the advisor gets a notification), and the service
 * advisor's notice to the hosts (SendNotificationSAToLobbyhostes). The notifications themselves
 * are DashboardApi's. State: the data file's "lobby" section ({"visits": [...], "nextAssignId"},
 * with a visit for each vehicle the gate lets in)
 * and its "serviceAdvisors", "vehicles", "customers" and "appointments".
 */
final class LobbyApi {

    static final String APPOINTMENTS = "paperlessro-getappointment-prod/V1/api/lobbyhostessappointment/getappointment";
    static final String BY_REG_NO = "paperlessro-getlobbyhostessappointmentbyregno-prod/V1/api/lobbyhostessappointment/GetAppointmentByRegNo";
    static final String WALK_IN = "paperlessro-WalkInProcess-prod/V1/api/lobbyhostessappointment/walkinprocess";
    static final String ADVISORS = "paperlessro-getserviceadvisor-prod/V1/api/lobbyhostessappointment/getserviceadvisor";
    /** postServiceAdvisor and postServiceAdvisors: RequestType 1 with VehTrackerId assigns, else VehAssignId reassigns. */
    static final String ASSIGN = "paperlessro-PostServiceAdvisor-prod/V1/api/lobbyhostessappointment/PostServiceAdvisor";
    static final String SA_NOTICE = "paperlessro-SendNotificationSAToLobbyhostes-prod/V1/api/UserNotification/SendNotificationSAToLobbyhostes";

    /** Header tabs (MainTabId) and appointment types, as app.ro.util.AppointmentType. */
    static final int ASSIGN_VEHICLE = 1, IN_SERVICE = 2, VEHICLE_READY = 3;
    static final int APPOINTMENT = 1, WALK_IN_TYPE = 2, CHECK_IN = 3;
    /** The RO status a vehicle gets when assigned (RO not open), and the last one of In Service (washing). */
    static final int RO_NOT_OPEN = 9, LAST_IN_SERVICE = 13;
    /** The walk-in process's answers: found (the row in Data), not found in the dealer system. */
    static final String FOUND = "ACT03", NOT_FOUND = "ACT05";
    /** The hosts' designation (app.core.StaffRole). */
    static final String HOST_DESIGNATION = "50";

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private LobbyApi() {
    }

    static void register(StubServer server) {
        server.route(APPOINTMENTS, LobbyApi::appointments);
        server.route(BY_REG_NO, LobbyApi::byRegNo);
        server.route(WALK_IN, LobbyApi::walkIn);
        server.route(ADVISORS, LobbyApi::advisors);
        server.route(ASSIGN, LobbyApi::assign);
        server.route(SA_NOTICE, LobbyApi::saNotice);
    }

    private static JsonObject section(StubState state) {
        return state.object("lobby");
    }

    private static JsonArray visits(StubState state) {
        return StubState.listIn(section(state), "visits");
    }

    private static int num(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
    }

    private static int param(StubServer.Call call, String name) {
        String v = call.value(name);
        return v == null || v.trim().isEmpty() ? 0 : (int) Double.parseDouble(v.trim());
    }

    private static String normalReg(String regNo) {
        return regNo == null ? "" : regNo.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }

    /** The header tab a visit is under. */
    static int headerOf(JsonObject visit) {
        if (num(visit, "VehAssignId") <= 0) {
            return ASSIGN_VEHICLE;
        }
        return num(visit, "RoStatusCd") > LAST_IN_SERVICE ? VEHICLE_READY : IN_SERVICE;
    }

    /** Whether a visit is shown under the tab, appointment type tab and status filter asked for. */
    static boolean matches(JsonObject visit, int mainTab, int typeTab, int statusFilter) {
        if (headerOf(visit) != mainTab) {
            return false;
        }
        if (mainTab == ASSIGN_VEHICLE) {
            if (typeTab != 0 && num(visit, "ApntmntTypeCd") != typeTab) {
                return false;
            }
            // The arrival status is measured against a booked time, so it filters appointments only.
            return statusFilter == 0 || num(visit, "ApntmntTypeCd") != APPOINTMENT || num(visit, "VehInStatusCd") == statusFilter;
        }
        if (mainTab == IN_SERVICE) {
            return statusFilter == 0 || num(visit, "RoStatusCd") == statusFilter;
        }
        return true;
    }

    private static String arrivalLabel(int code) {
        switch (code) {
            case 1:
                return "Before Time";
            case 2:
                return "On Time";
            case 3:
                return "Delay < 15min";
            case 4:
                return "Delay > 15min";
            default:
                return "";
        }
    }

    /** A visit as the app's AppointmentModel reads it. */
    static Map<String, Object> row(StubState state, JsonObject visit) {
        boolean resolved = visit.has("resolved") && visit.get("resolved").getAsBoolean();
        JsonObject vehicle = resolved ? state.find("vehicles", "regNo", text(visit, "RegNo")) : null;
        JsonObject appointment = state.find("appointments", "appointmentId", text(visit, "appointmentId"));
        JsonObject customer = vehicle == null ? null : OpenRoApi.customer(state, vehicle);
        JsonObject advisor = state.find("serviceAdvisors", "UserId", text(visit, "saUserId"));
        int type = num(visit, "ApntmntTypeCd");
        String today = LocalDate.now().toString();
        String time = appointment != null && !text(appointment, "time").isEmpty() ? text(appointment, "time") : text(visit, "arrivedAt");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("VehTrackerId", num(visit, "VehTrackerId"));
        row.put("VehAssignId", num(visit, "VehAssignId"));
        row.put("RegNo", text(visit, "RegNo"));
        row.put("ModlGropName", vehicle == null ? "" : text(vehicle, "modelName"));
        row.put("VehModlUrl", null);
        row.put("CustmrName", customer == null ? "" : text(customer, "name"));
        row.put("ApntmntTypeCd", type);
        row.put("ApntmntType", appointment != null ? text(appointment, "type") : type == WALK_IN_TYPE ? "Walk-In" : "Check-In");
        row.put("ApntmntDate", time.isEmpty() ? "" : today + "T" + time);
        row.put("VehInStatusCd", num(visit, "VehInStatusCd"));
        row.put("VehInStatusName", arrivalLabel(num(visit, "VehInStatusCd")));
        row.put("RoStatusCd", num(visit, "RoStatusCd"));
        row.put("SvcAdvName", advisor == null ? "" : text(advisor, "EmpName"));
        // A vehicle known to the dealer system that waits for an advisor says so (the app then
        // offers the assignment, for walk-ins too).
        row.put("VehAssignPending", vehicle != null && num(visit, "VehAssignId") <= 0
                ? "SA assignment pending since " + text(visit, "arrivedAt") : "");
        row.put("msgVehicleNotFound", text(visit, "msgVehicleNotFound"));
        return row;
    }

    /** LoctnCd, ParntCode, MainTabId, ApntmntType, VehInStatus: the tab's vehicles and the three header counts. */
    static Object appointments(StubServer.Call call) {
        int mainTab = param(call, "MainTabId");
        if (mainTab < ASSIGN_VEHICLE || mainTab > VEHICLE_READY) {
            return envelope(true, "ACT02", "MainTabId must be 1, 2 or 3", null);
        }
        int typeTab = param(call, "ApntmntType");
        int status = param(call, "VehInStatus");
        int[] counts = new int[4];
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : visits(call.state)) {
            JsonObject visit = e.getAsJsonObject();
            counts[headerOf(visit)]++;
            if (matches(visit, mainTab, typeTab, status)) {
                rows.add(row(call.state, visit));
            }
        }
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("AssignVehicleCnt", counts[ASSIGN_VEHICLE]);
        header.put("InServiceCnt", counts[IN_SERVICE]);
        header.put("VehicleReadyCnt", counts[VEHICLE_READY]);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("headerCount", header);
        data.put("appointment", rows);
        return envelope(false, "ACT01", rows.size() + " vehicle(s)", data);
    }

    /** RegNo (part of one, spaces and dashes ignored), LoctnCd, ParntCode: today's vehicles whose number holds it, any tab. */
    static Object byRegNo(StubServer.Call call) {
        String needle = normalReg(call.value("RegNo"));
        if (needle.isEmpty()) {
            return envelope(true, "ACT02", "RegNo is required", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : visits(call.state)) {
            JsonObject visit = e.getAsJsonObject();
            if (normalReg(text(visit, "RegNo")).contains(needle)) {
                rows.add(row(call.state, visit));
            }
        }
        if (rows.isEmpty()) {
            return envelope(true, "ACT02", "No vehicle found for " + call.value("RegNo"), rows);
        }
        return envelope(false, "ACT01", rows.size() + " vehicle(s)", rows);
    }

    /**
     * {RegNo, DealerCode, LocationCode}: looks the vehicle in the lobby up in the dealer system. Known:
     * it becomes a walk-in (unless it came for an appointment) and its row comes back under FOUND;
     * unknown: NOT_FOUND with the message the row then shows.
     */
    static Object walkIn(StubServer.Call call) {
        String regNo = call.value("RegNo");
        JsonObject visit = null;
        for (JsonElement e : visits(call.state)) {
            if (normalReg(text(e.getAsJsonObject(), "RegNo")).equals(normalReg(regNo)) && !normalReg(regNo).isEmpty()) {
                visit = e.getAsJsonObject();
            }
        }
        if (visit == null) {
            return envelope(true, FOUND, "Vehicle " + regNo + " is not in the lobby", null);
        }
        JsonObject vehicle = call.state.find("vehicles", "regNo", text(visit, "RegNo"));
        if (vehicle == null) {
            String message = "Vehicle details not found for " + text(visit, "RegNo");
            visit.addProperty("msgVehicleNotFound", message);
            return envelope(false, NOT_FOUND, message, null);
        }
        visit.addProperty("resolved", true);
        visit.remove("msgVehicleNotFound");
        if (num(visit, "appointmentId") == 0) {
            visit.addProperty("ApntmntTypeCd", WALK_IN_TYPE);
        }
        return envelope(false, FOUND, "Walk-in created", row(call.state, visit));
    }

    /**
     * A vehicle the gate let in (SecurityGuardApi, Gate In): its visit under the gate's tracker id,
     * for the appointment booked for its number today (with its arrival status), else a walk-in,
     * arrived now; the walk-in process looks a walk-in up in the dealer system.
     */
    static void arrived(StubState state, int tracker, String regNo) {
        JsonObject appointment = null;
        for (JsonElement e : state.list("appointments")) {
            JsonObject a = e.getAsJsonObject();
            if (normalReg(text(a, "regNo")).equals(normalReg(regNo)) && AppointmentsApi.dateOf(a).equals(LocalDate.now())) {
                appointment = a;
            }
        }
        LocalTime now = LocalTime.now().withNano(0);
        JsonObject visit = new JsonObject();
        visit.addProperty("VehTrackerId", tracker);
        visit.addProperty("RegNo", regNo);
        visit.addProperty("ApntmntTypeCd", appointment == null ? WALK_IN_TYPE : APPOINTMENT);
        if (appointment != null) {
            long late = Duration.between(LocalTime.parse(text(appointment, "time")), now).toMinutes();
            visit.addProperty("appointmentId", appointment.get("appointmentId").getAsInt());
            visit.addProperty("VehInStatusCd", late < -15 ? 1 : late <= 0 ? 2 : late <= 15 ? 3 : 4);
        }
        visit.addProperty("arrivedAt", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        visit.addProperty("resolved", appointment != null);
        visits(state).add(visit);
        state.server.log("lobby: " + regNo + " arrived, tracker " + tracker);
    }

    /** LoctnCd, ParntCode: the advisors with their status and the ROs opened by them today. */
    static Object advisors(StubServer.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : call.state.list("serviceAdvisors")) {
            JsonObject a = e.getAsJsonObject();
            int opened = num(a, "RoOpen");
            for (JsonElement v : visits(call.state)) {
                JsonObject visit = v.getAsJsonObject();
                if (text(a, "UserId").equalsIgnoreCase(text(visit, "saUserId")) && num(visit, "RoStatusCd") > RO_NOT_OPEN) {
                    opened++;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserId", text(a, "UserId"));
            row.put("EmpName", text(a, "EmpName"));
            row.put("StatusCd", num(a, "StatusCd"));
            row.put("StatusName", text(a, "StatusName"));
            row.put("RoOpen", opened);
            rows.add(row);
        }
        if (rows.isEmpty()) {
            return envelope(true, "ACT02", "No service advisors at this location", rows);
        }
        return envelope(false, "ACT01", rows.size() + " advisor(s)", rows);
    }

    /**
     * {RegNo, UserId, VehTrackerId, RequestType, CreatedBy, ModifiedBy, VehAssignId}: RequestType 1
     * assigns the advisor to the vehicle of that tracker id (it must have none yet); otherwise the
     * assignment VehAssignId passes to the advisor. Only an available advisor can be given a
     * vehicle; the advisor is notified.
     */
    static Object assign(StubServer.Call call) {
        JsonObject advisor = call.state.find("serviceAdvisors", "UserId", call.value("UserId"));
        if (advisor == null) {
            return envelope(true, "ACT02", "Service advisor " + call.value("UserId") + " not found", null);
        }
        if (!"Available".equalsIgnoreCase(text(advisor, "StatusName"))) {
            return envelope(true, "ACT02", text(advisor, "EmpName") + " is " + text(advisor, "StatusName").toLowerCase(Locale.ROOT), null);
        }
        boolean assign = param(call, "RequestType") == 1;
        int key = assign ? param(call, "VehTrackerId") : param(call, "VehAssignId");
        JsonObject visit = null;
        for (JsonElement e : visits(call.state)) {
            if (key > 0 && num(e.getAsJsonObject(), assign ? "VehTrackerId" : "VehAssignId") == key) {
                visit = e.getAsJsonObject();
            }
        }
        if (visit == null) {
            return envelope(true, "ACT02", (assign ? "No vehicle with tracker id " : "No assignment ") + key, null);
        }
        if (assign && num(visit, "VehAssignId") > 0) {
            JsonObject current = call.state.find("serviceAdvisors", "UserId", text(visit, "saUserId"));
            return envelope(true, "ACT02", text(visit, "RegNo") + " is already assigned to " + text(current, "EmpName"), null);
        }
        if (!assign && text(advisor, "UserId").equalsIgnoreCase(text(visit, "saUserId"))) {
            return envelope(true, "ACT02", text(visit, "RegNo") + " is already with " + text(advisor, "EmpName"), null);
        }
        String now = LocalDateTime.now().withNano(0).format(STAMP);
        if (assign) {
            JsonObject s = section(call.state);
            int id = Math.max(1, num(s, "nextAssignId"));
            s.addProperty("nextAssignId", id + 1);
            visit.addProperty("VehAssignId", id);
            visit.addProperty("RoStatusCd", RO_NOT_OPEN);
        }
        visit.addProperty("saUserId", text(advisor, "UserId"));
        visit.addProperty("assignedAt", now);
        JsonObject host = call.state.user(assign ? call.value("CreatedBy") : call.value("ModifiedBy"));
        notify(call.state, text(advisor, "UserId"), "Vehicle assigned",
                text(visit, "RegNo") + " is assigned to you" + (host == null ? "" : " by " + text(host, "userName")),
                text(visit, "RegNo"), now);
        call.state.server.log("lobby: " + text(visit, "RegNo") + (assign ? " assigned to " : " reassigned to ") + text(advisor, "UserId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CreatedDate", now);
        data.put("Desc", text(advisor, "EmpName") + (assign ? " assigned to " : " reassigned to ") + text(visit, "RegNo"));
        data.put("VehAssignId", num(visit, "VehAssignId"));
        return envelope(false, "ACT01", assign ? "Service advisor assigned" : "Service advisor reassigned", data);
    }

    /** {UserId, SaName, ParentCode, LocationCode, RegNo}: the advisor tells every host that the advisor is ready for the vehicle. */
    static Object saNotice(StubServer.Call call) {
        String regNo = call.value("RegNo");
        if (regNo == null || regNo.trim().isEmpty()) {
            return envelope(true, "ACT02", "RegNo is required", null);
        }
        String now = LocalDateTime.now().withNano(0).format(STAMP);
        int sent = 0;
        for (JsonElement e : call.state.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (HOST_DESIGNATION.equals(text(user, "designationCode"))) {
                notify(call.state, text(user, "userId"), "SA ready", call.value("SaName") + " is ready for " + regNo, regNo, now);
                sent++;
            }
        }
        return envelope(false, "ACT01", "Notification sent to " + sent + " host(s)", null);
    }

    /** Adds an unread notification for the user to the ones DashboardApi serves. */
    private static void notify(StubState state, String userId, String header, String text, String regNo, String when) {
        JsonArray all = StubState.listIn(state.object("dashboard"), "notifications");
        int id = 1;
        for (JsonElement e : all) {
            id = Math.max(id, num(e.getAsJsonObject(), "id") + 1);
        }
        JsonObject vehicle = state.find("vehicles", "regNo", regNo);
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("userId", userId);
        n.addProperty("header", header);
        n.addProperty("text", text);
        n.addProperty("regNo", regNo);
        n.addProperty("chassisNo", text(vehicle, "chassisNo"));
        n.addProperty("createdDate", when);
        n.addProperty("isRead", false);
        n.addProperty("fromSource", "Lobby");
        all.add(n);
    }
}
