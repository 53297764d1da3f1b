package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.StubServer.envelope;
import static server.StubState.text;

/**
 * The security guard's gate (com.jallarex.securityguard): the OCR of the plate and odometer
 * pictures ({@link GateOcr}), the vehicle's gate status, its registration at the gate (a tracker
 * id a visit), its odometer reading, its status changes, the employees who approve a vehicle going
 * out, and their OTP. State: the data file's "gate" section, {"vehicles": [{RegNo, StatusId,
 * RoStatus, IsAppointmentAvailable, Odometer, ...}], "managers": [{EmployeeName, MobileNo,
 * DepartmentName}], "nextTrackerId", "otp": {mobile: code}}; each vehicle keeps its tracker id,
 * pictures, readings and a history of its status changes; one let in (Gate In) joins the lobby's
 * vehicles (LobbyApi). Status ids as app.model.GateStatus.
 */
final class SecurityGuardApi {

    static final String UPLOAD_REGISTRATION = "paperlessro-uploadregistrationimage-prod/V1/api/ScanRegistrationNo/UploadRegistrationImage";
    static final String UPLOAD_ODOMETER = "paperlessro-uploadodometerimage-prod/V1/api/ScanRegistrationNo/UploadOdometerImage";
    static final String VEHICLE_STATUS = "paperlessro-getvehiclestatus-prod/V1/api/SecurityGuard/GetVehicleStatus";
    static final String INSERT_REGISTRATION = "paperlessro-insertregistraionnumber-prod/V1/api/SecurityGuard/InsertRegistraionNumber";
    static final String UPDATE_ODOMETER = "paperlessro-updateodometer-prod/V1/api/SecurityGuard/UpdateOdometer";
    static final String UPDATE_STATUS = "paperlessro-updatevehiclestatus-prod/V1/api/SecurityGuard/UpdateVehicleStatus";
    static final String MANAGERS = "paperlessro-GetManagerData-prod/V1/api/Otp/GetManagerData";

    static final String OK = "ACT01";
    static final String REFUSED = "ACT02";
    /** The code of a sent and of a verified OTP (app.util.AppConstants.activationActionCode). */
    static final String OTP_OK = "ACT003";

    static final int NOT_FOUND = 0;
    static final int GET_IN = 1;
    static final int TEST_DRIVE_IN = 2;
    static final int TEST_DRIVE_OUT = 3;
    static final int PARKING_IN = 4;
    static final int PARKING_OUT = 5;
    static final int GET_OUT = 8;

    private static final Map<Integer, String> STATUS_NAMES = new LinkedHashMap<>();

    static {
        STATUS_NAMES.put(NOT_FOUND, "Vehicle Not Found");
        STATUS_NAMES.put(GET_IN, "Gate In");
        STATUS_NAMES.put(TEST_DRIVE_IN, "Test Drive In");
        STATUS_NAMES.put(TEST_DRIVE_OUT, "Test Drive Out");
        STATUS_NAMES.put(PARKING_IN, "Parking In");
        STATUS_NAMES.put(PARKING_OUT, "Parking Out");
        STATUS_NAMES.put(6, "RO Closed");
        STATUS_NAMES.put(7, "RO Billed");
        STATUS_NAMES.put(GET_OUT, "Gate Out");
        STATUS_NAMES.put(11, "In Service");
    }

    /** A vehicle coming back in (after its odometer is read): the status it gets. */
    private static final Map<Integer, Integer> COMING_IN = Map.of(
            NOT_FOUND, GET_IN, PARKING_OUT, PARKING_IN, TEST_DRIVE_OUT, TEST_DRIVE_IN, GET_OUT, GET_IN);

    private static final Random RANDOM = new Random();

    private SecurityGuardApi() {
    }

    /** Registered after OpenRoApi: SendOtp2 and VerifyOtp2 serve both, told apart by the request. */
    static void register(StubServer server) {
        server.route(UPLOAD_REGISTRATION, SecurityGuardApi::uploadRegistration);
        server.route(UPLOAD_ODOMETER, SecurityGuardApi::uploadOdometer);
        server.route(VEHICLE_STATUS, SecurityGuardApi::vehicleStatus);
        server.route(INSERT_REGISTRATION, SecurityGuardApi::insertRegistration);
        server.route(UPDATE_ODOMETER, SecurityGuardApi::updateOdometer);
        server.route(UPDATE_STATUS, SecurityGuardApi::updateStatus);
        server.route(MANAGERS, SecurityGuardApi::managers);
        server.route(OpenRoApi.SEND_OTP, SecurityGuardApi::sendOtp);
        server.route(OpenRoApi.VERIFY_OTP, SecurityGuardApi::verifyOtp);
    }

    // ---- pictures ----

    /** {name, data: Base64 picture}: the registration number read from the plate, in Data.RegNo. */
    static Object uploadRegistration(StubServer.Call call) {
        String read = GateOcr.read(picture(call), GateOcr.PLATE);
        call.state.server.log("plate picture " + call.value("name") + " read as " + read);
        if (read == null || read.length() < 4) {
            return envelope(true, REFUSED, "The registration number could not be read from the picture", null);
        }
        JsonObject vehicle = vehicle(call.state, read);
        if (vehicle != null) {
            vehicle.addProperty("RegNoImageName", call.value("name"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("RegNo", read);
        return envelope(false, OK, "Registration number read", data);
    }

    /** {name, data: Base64 picture}: the reading of the odometer, in Data[0].OdometerValue. */
    static Object uploadOdometer(StubServer.Call call) {
        String read = GateOcr.read(picture(call), GateOcr.DIGITS);
        call.state.server.log("odometer picture " + call.value("name") + " read as " + read);
        if (read == null) {
            return envelope(true, REFUSED, "The odometer reading could not be read from the picture", null);
        }
        Map<String, Object> reading = new LinkedHashMap<>();
        reading.put("OdometerValue", read.replaceFirst("^0+(?=.)", ""));
        return envelope(false, OK, "Odometer read", List.of(reading));
    }

    private static byte[] picture(StubServer.Call call) {
        String data = call.value("data");
        try {
            return data == null ? null : Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- the vehicle at the gate ----

    /** {RegNo, LocationCode, ParentCode}: the vehicle's gate status, or ACT02 "Not Found". */
    static Object vehicleStatus(StubServer.Call call) {
        String regNo = call.value("RegNo");
        if (regNo == null || regNo.trim().isEmpty()) {
            return envelope(true, "ACT05", "Registration number is required", null);
        }
        JsonObject v = vehicle(call.state, regNo);
        if (v == null) {
            return envelope(true, REFUSED, "Not Found", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("RegNo", text(v, "RegNo"));
        data.put("RoStatus", text(v, "RoStatus"));
        data.put("StatusId", status(v));
        data.put("StatusName", STATUS_NAMES.getOrDefault(status(v), ""));
        data.put("IsAppointmentAvailable", v.has("IsAppointmentAvailable") && v.get("IsAppointmentAvailable").getAsBoolean());
        return envelope(false, OK, "Found", List.of(data));
    }

    /**
     * {RegNo, RegNoImageName, Status, UpdatedBy, Rescan, IsManual, ...}: a visit of the vehicle at
     * the gate, under a new tracker id; a vehicle the gate doesn't know is added as not found.
     */
    static Object insertRegistration(StubServer.Call call) {
        String regNo = call.value("RegNo");
        if (regNo == null || regNo.trim().isEmpty()) {
            return envelope(true, "ACT05", "Registration number is required", null);
        }
        JsonObject v = vehicle(call.state, regNo);
        if (v == null) {
            v = new JsonObject();
            v.addProperty("RegNo", regNo.trim().toUpperCase());
            v.addProperty("StatusId", NOT_FOUND);
            v.addProperty("RoStatus", "");
            v.addProperty("IsAppointmentAvailable", false);
            gate(call.state).getAsJsonArray("vehicles").add(v);
        }
        JsonObject gate = gate(call.state);
        int tracker = gate.has("nextTrackerId") ? gate.get("nextTrackerId").getAsInt() : 1;
        gate.addProperty("nextTrackerId", tracker + 1);
        v.addProperty("VehTrackerId", tracker);
        v.addProperty("RegNoImageName", call.value("RegNoImageName"));
        v.addProperty("IsManual", Boolean.parseBoolean(call.value("IsManual")));
        v.addProperty("Rescan", Boolean.parseBoolean(call.value("Rescan")));
        v.addProperty("UpdatedBy", call.value("UpdatedBy"));
        call.state.server.log("gate: " + text(v, "RegNo") + " registered, tracker " + tracker);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("RegNo", text(v, "RegNo"));
        data.put("StatusId", status(v));
        data.put("VehicleTrackerID", tracker);
        return envelope(false, OK, "Registration number saved", List.of(data));
    }

    /**
     * {VehTrackerId, Odometer, OdometerImageName, IsRescan, UpdatedBy, Status, RegNo, IsManual}:
     * the reading of the vehicle of that visit; one below the vehicle's last reading is refused.
     */
    static Object updateOdometer(StubServer.Call call) {
        JsonObject v = tracked(call);
        if (v == null) {
            return envelope(true, REFUSED, "No vehicle is registered at the gate under this tracker", null);
        }
        int odometer = number(call.value("Odometer"));
        int last = last(call.state, v);
        if (odometer <= 0) {
            return envelope(true, REFUSED, "Odometer reading is required", null);
        }
        if (odometer < last) {
            return envelope(true, REFUSED, "Odometer reading is less than the last reading (" + last + " km)", null);
        }
        v.addProperty("Odometer", odometer);
        v.addProperty("OdometerImageName", call.value("OdometerImageName"));
        v.addProperty("OdometerManual", Boolean.parseBoolean(call.value("IsManual")));
        call.state.server.log("gate: " + text(v, "RegNo") + " odometer " + odometer);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Odometer", odometer);
        data.put("Status", STATUS_NAMES.getOrDefault(status(v), ""));
        return envelope(false, OK, "Odometer updated", data);
    }

    /**
     * {VehTrackerId, Status, UpdatedBy, RegNo}: the vehicle's new status. A status of 0 (none
     * chosen, as after an odometer reading) is the vehicle coming back in: parking out becomes
     * parking in, test drive out test drive in, gate out or not found gate in.
     */
    static Object updateStatus(StubServer.Call call) {
        JsonObject v = tracked(call);
        if (v == null) {
            return envelope(true, REFUSED, "No vehicle is registered at the gate under this tracker", null);
        }
        int current = status(v);
        int wanted = number(call.value("Status"));
        if (wanted == NOT_FOUND) {
            Integer in = COMING_IN.get(current);
            if (in == null) {
                return envelope(true, REFUSED, "The vehicle is already in (" + STATUS_NAMES.get(current) + ")", null);
            }
            wanted = in;
        }
        if (!STATUS_NAMES.containsKey(wanted)) {
            return envelope(true, REFUSED, "Unknown status " + wanted, null);
        }
        if (wanted == current) {
            return envelope(true, REFUSED, "The vehicle is already " + STATUS_NAMES.get(current), null);
        }
        String now = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        v.addProperty("StatusId", wanted);
        v.addProperty("UpdatedBy", call.value("UpdatedBy"));
        v.addProperty("UpdatedDate", now);
        JsonObject change = new JsonObject();
        change.addProperty("From", current);
        change.addProperty("To", wanted);
        change.addProperty("At", now);
        change.addProperty("By", call.value("UpdatedBy"));
        StubState.listIn(v, "History").add(change);
        call.state.server.log("gate: " + text(v, "RegNo") + " " + STATUS_NAMES.get(current) + " -> " + STATUS_NAMES.get(wanted));
        if (wanted == GET_IN) {
            // the vehicle waits in the lobby for an advisor
            LobbyApi.arrived(call.state, v.get("VehTrackerId").getAsInt(), text(v, "RegNo"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Message", STATUS_NAMES.get(wanted) + " updated");
        data.put("VehTrackerId", v.get("VehTrackerId").getAsInt());
        data.put("RegistrationNumber", text(v, "RegNo"));
        data.put("NewStatus", wanted);
        data.put("UpdatedDate", now);
        return envelope(false, OK, "Status updated", data);
    }

    // ---- approval of a vehicle going out ----

    /** ?LoctnCd&ParntCode: the employees who approve, of the dealer's location. */
    static Object managers(StubServer.Call call) {
        String location = call.value("LoctnCd");
        if (location != null && !location.isEmpty()
                && !location.equalsIgnoreCase(text(call.state.object("dealer"), "locationCode"))) {
            return envelope(true, REFUSED, "Unknown location " + location, new JsonArray());
        }
        return envelope(false, OK, "Success", gate(call.state).getAsJsonArray("managers"));
    }

    /**
     * The guard's SendOtp2 (LocationDetails: {MobileNo, RegNo, SecurityName, ...}): a four-digit OTP
     * for an approving employee's mobile, logged as "otp MOBILE CODE". Other senders go to OpenRoApi.
     */
    static Object sendOtp(StubServer.Call call) {
        if (!call.json().has("SecurityName")) {
            return OpenRoApi.sendOtp(call);
        }
        String mobile = OpenRoApi.mobile(call.value("MobileNo"));
        if (manager(call.state, mobile) == null) {
            return envelope(true, REFUSED, "No approving employee has this mobile number", null);
        }
        if (vehicle(call.state, call.value("RegNo")) == null) {
            return envelope(true, REFUSED, "The vehicle is not registered at the gate", null);
        }
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        otps(call.state).addProperty(mobile, otp);
        call.state.server.log("otp " + mobile + " " + otp);
        return envelope(false, OTP_OK, "OTP sent", null);
    }

    /** VerifyOtp2 {MobileNo, Otp}: for a mobile the guard's OTP went to, checks it; else OpenRoApi. */
    static Object verifyOtp(StubServer.Call call) {
        String mobile = OpenRoApi.mobile(call.value("MobileNo"));
        JsonObject sent = otps(call.state);
        if (!sent.has(mobile)) {
            return OpenRoApi.verifyOtp(call);
        }
        if (!sent.get(mobile).getAsString().equals(call.value("Otp"))) {
            return envelope(true, REFUSED, "Invalid OTP", null);
        }
        sent.remove(mobile);
        return envelope(false, OTP_OK, "OTP verified", null);
    }

    // ---- state ----

    static JsonObject gate(StubState state) {
        JsonObject gate = state.object("gate");
        for (String list : new String[]{"vehicles", "managers"}) {
            StubState.listIn(gate, list);
        }
        return gate;
    }

    private static JsonObject otps(StubState state) {
        return StubState.objectIn(gate(state), "otp");
    }

    static JsonObject vehicle(StubState state, String regNo) {
        if (regNo == null) {
            return null;
        }
        for (JsonElement e : gate(state).getAsJsonArray("vehicles")) {
            if (regNo.trim().equalsIgnoreCase(text(e.getAsJsonObject(), "RegNo"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject manager(StubState state, String mobile) {
        for (JsonElement e : gate(state).getAsJsonArray("managers")) {
            if (mobile.equals(OpenRoApi.mobile(text(e.getAsJsonObject(), "MobileNo")))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The vehicle of the request's tracker id (its current visit), else by its RegNo if it has one. */
    private static JsonObject tracked(StubServer.Call call) {
        int tracker = number(call.value("VehTrackerId"));
        List<JsonObject> byRegNo = new ArrayList<>();
        for (JsonElement e : gate(call.state).getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (v.has("VehTrackerId") && v.get("VehTrackerId").getAsInt() == tracker && tracker > 0) {
                return v;
            }
            if (v.has("VehTrackerId") && text(v, "RegNo").equalsIgnoreCase(call.value("RegNo"))) {
                byRegNo.add(v);
            }
        }
        return byRegNo.isEmpty() ? null : byRegNo.get(0);
    }

    private static int status(JsonObject v) {
        return v.has("StatusId") ? v.get("StatusId").getAsInt() : NOT_FOUND;
    }

    /** The vehicle's last reading: at the gate, else in the dealer's vehicles. */
    private static int last(StubState state, JsonObject v) {
        if (v.has("Odometer")) {
            return v.get("Odometer").getAsInt();
        }
        JsonObject known = state.find("vehicles", "regNo", text(v, "RegNo"));
        return known != null && known.has("odometer") ? known.get("odometer").getAsInt() : 0;
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
