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
 * The appointment screens (com.jallarex.ui.dashboardDetails): the SA's appointments and walk-ins
 * for a day filter or a search, with the drafts the SA saved; deleting a draft; the
 * pre-consultancy (PC) of an appointment, read and saved; the recall check of a labour or part;
 * and one RO's details (getRoDetailUrl), read from the "repairOrders" the server holds.
 */
final class AppointmentsApi {

    /** ApiConfig.getAppointmentUrl and RoApiService.getAppointmentByFilter. */
    static final String APPOINTMENTS = "paperlessro-getappointment-prod/V2/api/Appointment/GetAppointment";
    static final String DELETE_DRAFT = "deleteDraftUrl";
    static final String GET_PC = "getPcUrl";
    /** Also the open-RO pages' RSA scheme request, which sends no PC_Status (OpenRoApi answers it). */
    static final String POST_PC = "postPcUrl";
    static final String RECALL = "getRecallUrl";
    static final String RO_DETAIL = "getRoDetailUrl";

    /** The RO's opening time as the details give it (12-hour, as the app's AM/PM patterns read it). */
    static final DateTimeFormatter DETAIL_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);
    /** Its delivery and pre-invoice times as the details give them (EvleDexDataBuilder.reformatDateTime). */
    static final DateTimeFormatter DUE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mma", Locale.ENGLISH);
    /** A delivery time as the app sends it with a pre-invoice or close (EvleDexDataBuilder.reformatDateTime). */
    static final DateTimeFormatter CLOSE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);

    /** FilterOption: the day codes of AppointmentUpcomingFragment.loadAppointments. */
    static final int TODAY = 0, TOMORROW = 1, YESTERDAY = 2, PREVIOUS = 3, UPCOMING = 4;

    /** Every header field of the RO that the details read (RoDetailsViewModel.loadFromJson). */
    static final String[] RO_FIELDS = {"BaseCostExcludingGST", "GSTAppliedOnBaseCost", "VehicleDeliveryDate",
            "VehicleDeliveryTime", "approvalSource", "approvalStatus", "bayCode", "bodyPaintDesc", "breakDown",
            "broughtByName", "buyBack", "campainNo", "chassisNo", "closedDate", "comExpOrPerQwik", "costRevApprvlRsnCode",
            "costRevAprvlRsnRmrks", "criticalQualityFlag", "custAprvdAmnt", "custAprvlDelayReason", "custAprvlStatus",
            "custName", "custTaxType", "dateAndTime", "delayReasonCode", "delayReasonRemarks", "discAuthBy",
            "electricianCode", "electricianName", "estVarianceResnRemrksOth", "estiVarianceReason", "exchangeMake",
            "exchangeModel", "gramveerId", "gramveerName", "initlEstmtdLabourAmtWoutTax", "initlEstmtdPartAmtWoutTax",
            "initlEstmtdTotalAmtWoutTax", "insPartySaleType", "insuranceCode", "insuranceDeductAmt", "insuranceName",
            "insuranceType", "jobCategory", "keyAccountFlag", "labourDiscPercntg", "labourTotalAmount", "lastFollowupBy",
            "lastFollowupDate", "lastFollowupStatus", "legalStatus", "locationCode", "loyaltyCardNo", "mahndnMahnd",
            "mitraId", "mitraName", "mpactAppId", "mtrecStatus", "nnroId", "odomtKMchangeReason", "odomtReading",
            "odomtReplcKM", "odomtResetKM", "oemPrivilegeCust", "parentGroup", "partDiscPercntg", "partTotalAmount",
            "paymentMode", "pendencyResnCode", "pendencyResnRemarks", "preInvoiceAmt", "preInvoiceNumberSk",
            "preInvoicelatestDate", "previousKm", "promisedDelDtTime", "purpleClubType", "purpleCoupnNo", "qgRejection",
            "reasonValue", "refCoupnNo", "regNo", "remarks", "repairOrderNo", "revPromisedDelDt", "revisitInd",
            "roReopenDate", "roStatus", "saEmpCode", "saleType", "sameDayDelayResnOth", "sameDaydelayReasonCd",
            "scheduleInd", "servcBenftRedmAmt", "serviceCategory", "serviceType", "shortageFlag", "source",
            "spotCareAppFlag", "srvHeadAprvlFlag", "supervisorCode", "supervisorName", "svRohdSk", "techEmpCode",
            "techEmployName", "techSpeclstCd", "technicianGroup", "topGearCoupnNo", "totalAmount", "totalKm",
            "totalLabourHrs", "totlLabrTaxAmt", "totlPartTaxAmt", "udayBookletNo", "vehcleStatus", "vehicleBroughtBy",
            "vehicleReady", "vehicleToeInd", "vipOemInd", "wapInd", "xuvExtnlWarrCertReceived",
            "estmtAmntBfr1hr", "promsdDelvryDtBfr1hr", "timeRevAprvlRsnCode", "timeRevAprvlRsnRmrks"};

    private AppointmentsApi() {
    }

    static void register(StubServer server) {
        server.route(APPOINTMENTS, AppointmentsApi::appointments);
        server.route(DELETE_DRAFT, AppointmentsApi::deleteDraft);
        server.route(GET_PC, AppointmentsApi::getPc);
        server.route(POST_PC, AppointmentsApi::postPc);
        server.route(RECALL, AppointmentsApi::recall);
        server.route(RO_DETAIL, AppointmentsApi::roDetail);
    }

    private static Map<String, Object> act(String code, String message, Object data) {
        return envelope(false, code, message, data);
    }

    // ---- appointments and drafts ----

    /** An appointment's date: "today", "tomorrow", "yesterday", "+N"/"-N" days, or yyyy-MM-dd. */
    static LocalDate dateOf(JsonObject appointment) {
        String date = text(appointment, "date").trim().toLowerCase(Locale.ROOT);
        LocalDate today = LocalDate.now();
        switch (date) {
            case "":
            case "today":
                return today;
            case "tomorrow":
                return today.plusDays(1);
            case "yesterday":
                return today.minusDays(1);
            default:
                if (date.startsWith("+") || date.startsWith("-")) {
                    return today.plusDays(Long.parseLong(date));
                }
                return LocalDate.parse(date);
        }
    }

    static boolean inFilter(LocalDate date, int filter) {
        long days = date.toEpochDay() - LocalDate.now().toEpochDay();
        switch (filter) {
            case TOMORROW:
                return days == 1;
            case YESTERDAY:
                return days == -1;
            case PREVIOUS:
                return days < -1;
            case UPCOMING:
                return days > 1;
            default:
                return days == 0;
        }
    }

    /**
     * LOCTN_CD, USER_CD, and from the appointment list FilterOption and FreeText: the user's
     * appointments and walk-ins of that day filter (any day when FreeText is given: those whose
     * registration or chassis number contains it), with the drafts the user saved.
     */
    static Object appointments(StubServer.Call call) {
        String user = call.value("USER_CD");
        if (user == null || user.isEmpty()) {
            return envelope(true, "ACT02", "USER_CD is required", null);
        }
        String filterText = call.value("FilterOption");
        String freeText = call.value("FreeText");
        boolean search = freeText != null && !freeText.trim().isEmpty();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : call.state.list("appointments")) {
            JsonObject a = e.getAsJsonObject();
            String sa = text(a, "saUserId");
            if (!sa.isEmpty() && !sa.equalsIgnoreCase(user)) {
                continue;
            }
            JsonObject vehicle = call.state.find("vehicles", "regNo", text(a, "regNo"));
            LocalDate date = dateOf(a);
            if (search) {
                String needle = freeText.trim().toLowerCase(Locale.ROOT);
                if (!text(a, "regNo").toLowerCase(Locale.ROOT).contains(needle)
                        && !text(vehicle, "chassisNo").toLowerCase(Locale.ROOT).contains(needle)) {
                    continue;
                }
            } else if (filterText != null && !filterText.isEmpty() && !inFilter(date, Integer.parseInt(filterText))) {
                continue;
            }
            rows.add(appointmentRow(call.state, a, vehicle, date));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appointment", rows);
        data.put("draft", draftRows(call.state, user));
        return act("ACT01", rows.size() + " appointment(s)", data);
    }

    private static Map<String, Object> appointmentRow(StubState state, JsonObject a, JsonObject vehicle, LocalDate date) {
        JsonObject customer = state.find("customers", "customerId", text(a, "customerId"));
        JsonObject sa = state.user(text(a, "saUserId"));
        JsonObject dealer = state.object("dealer");
        String time = text(a, "time").isEmpty() ? "00:00:00" : text(a, "time");
        boolean walkIn = "WALK_IN".equalsIgnoreCase(text(a, "source"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ID", text(a, "appointmentId"));
        row.put("PARNT_GROP", text(dealer, "parentCode"));
        row.put("LOCTN_CD", text(dealer, "locationCode"));
        row.put("SV_APNTMNT_TRN_SK", text(a, "appointmentId"));
        row.put("APNTMNT_ID", text(a, "appointmentId"));
        row.put("APNTMNT_SORC", walkIn ? "Walk-in" : "Call centre");
        row.put("CALL_RECVD_DATE", date + "T00:00:00");
        row.put("APNTMNT_FOR_DATE", date + "T" + time);
        row.put("APPOINTMENT_CREATION_DATE", date + "T00:00:00");
        row.put("APPOINTMENT_CREATION_TIME", time);
        row.put("CUSTMR_CD", text(a, "customerId"));
        row.put("CUSTMR_NAME", text(customer, "name"));
        row.put("REG_NUMBR", text(a, "regNo"));
        row.put("SERVC_TYPE", text(a, "type"));
        for (String k : new String[]{"PICKUP_TYPE", "PICKUP_DATE", "PICKUP_LOCTN", "PICKUP_RATE", "DROP_DATE", "DROP_LOCTN", "DROP_RATE", "DROP_TYPE"}) {
            row.put(k, "");
        }
        row.put("PICKUP_TYPE", text(a, "pickupType"));
        row.put("MODL_GROP_CD", text(vehicle, "modelGroupCode"));
        row.put("FAMLY_CD", text(vehicle, "modelGroupCode"));
        row.put("MODL_CD", text(vehicle, "modelCode"));
        row.put("STATS", text(a, "status"));
        row.put("USER_CD", text(a, "saUserId"));
        row.put("USER_NAME", text(customer, "name"));
        row.put("USER_RES_MOBL_NUMBR", "");
        row.put("USER_MOBL_NUMBR", text(customer, "mobile"));
        row.put("CONTCT_MOBL_NUMBR", text(customer, "mobile"));
        // "Appointment" for a booked one; ApiConfig.walkinType for a walk-in.
        row.put("Mode", walkIn ? "W" : "Appointment");
        row.put("VehArrivalStatusCode", 0);
        row.put("VehArrivalStatusName", "Not arrived");
        row.put("ModelName", text(vehicle, "modelName"));
        row.put("CHASSIS_NO", text(vehicle, "chassisNo"));
        row.put("IN_DATETIME", walkIn ? date + "T" + time : "");
        row.put("CUST_VERBTM", text(a, "verbatim"));
        row.put("SERVICE_ADVISOR_NAME", text(sa, "userName"));
        row.put("PC_Status", text(a, "pcStatus"));
        row.put("PC_ID", text(a, "pcId"));
        return row;
    }

    private static JsonObject drafts(StubState state) {
        return StubState.objectIn(state.object("openRo"), "drafts");
    }

    /** The drafts (openRo.drafts, as postDraftUrl keeps them) that the user saved. */
    private static List<Map<String, Object>> draftRows(StubState state, String user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int id = 0;
        for (Map.Entry<String, JsonElement> e : drafts(state).entrySet()) {
            id++;
            JsonObject d = e.getValue().getAsJsonObject();
            if (!user.equalsIgnoreCase(text(d, "UserId"))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ChassisNo", e.getKey());
            for (String k : new String[]{"Reg_No", "JsonData", "Status", "UserId", "MTraqData", "CustomerName",
                    "CustomerMobileNo", "CreatedDate", "MODL_GROP_CD", "parntGrop", "loctnCode", "UserName"}) {
                row.put(k, text(d, k));
            }
            row.put("ROID", text(d, "ROID").isEmpty() ? id : (int) Double.parseDouble(text(d, "ROID")));
            // the list offers the delete button only for a draft that may be deleted
            row.put("IsDelete", !d.has("IsDelete") || d.get("IsDelete").getAsBoolean());
            rows.add(row);
        }
        return rows;
    }

    /**
     * Chassis_No (the other values as the list sends them): removes that draft; ACT07 with the
     * drafts its user has left.
     */
    static Object deleteDraft(StubServer.Call call) {
        String chassis = call.value("Chassis_No");
        JsonObject drafts = drafts(call.state);
        for (Iterator<Map.Entry<String, JsonElement>> it = drafts.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, JsonElement> e = it.next();
            if (e.getKey().equalsIgnoreCase(chassis)) {
                String user = text(e.getValue().getAsJsonObject(), "UserId");
                it.remove();
                call.state.server.log("draft deleted " + chassis);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("draft", draftRows(call.state, user));
                return act("ACT07", "Draft deleted", data);
            }
        }
        return envelope(true, "ACT02", "No draft for " + chassis, null);
    }

    // ---- pre-consultancy ----

    /** PC_ID: that pre-consultancy as PC_Data (ACT02 when the server holds none). */
    static Object getPc(StubServer.Call call) {
        JsonObject pc = call.state.find("preConsultancies", "PC_ID", call.value("PC_ID"));
        if (pc == null) {
            return envelope(true, "ACT02", "No pre-consultancy " + call.value("PC_ID"), null);
        }
        JsonArray list = new JsonArray();
        list.add(pc);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("PC_Data", list);
        return act("ACT01", "Success", data);
    }

    /**
     * With PC_Status: saves the appointment's pre-consultancy (ChassisNo, Reg_No, JsonData,
     * PC_Status, deny_Reason, APNTMNT_ID ...) under a new PC_ID, marks the appointment with it,
     * and answers ACT03. Without: the open-RO pages' RSA scheme request.
     */
    static Object postPc(StubServer.Call call) throws Exception {
        String status = call.value("PC_Status");
        if (status == null) {
            return OpenRoApi.rsaSchemes(call);
        }
        JsonObject appointment = call.state.find("appointments", "appointmentId", call.value("APNTMNT_ID"));
        if (appointment == null) {
            return envelope(true, "ACT02", "No appointment " + call.value("APNTMNT_ID"), null);
        }
        if ("D".equalsIgnoreCase(status) && (call.value("deny_Reason") == null || call.value("deny_Reason").trim().isEmpty())) {
            return envelope(true, "ACT02", "A denied pre-consultancy needs its reason", null);
        }
        JsonArray all = call.state.list("preConsultancies");
        String pcId = String.valueOf(9000 + all.size() + 1);
        JsonObject pc = call.json().deepCopy();
        pc.addProperty("PC_ID", pcId);
        JsonObject customer = call.state.find("customers", "customerId", text(appointment, "customerId"));
        pc.addProperty("CustomerName", text(customer, "name"));
        pc.addProperty("CustomerMobileNo", text(customer, "mobile"));
        all.add(pc);
        appointment.addProperty("pcStatus", status);
        appointment.addProperty("pcId", pcId);
        call.state.server.log("pre-consultancy " + pcId + " (" + status + ") for appointment " + text(appointment, "appointmentId"));
        return act("ACT03", "Pre-consultancy saved", pcId);
    }

    // ---- recall ----

    /**
     * Type (Labour/L or Part/P), Code, FM_CD: ACT01 when the code is under a recall for that
     * vehicle family, with the recall's number and the part quantity it allows (ALW_LES_QTY: Y,
     * a smaller quantity may be billed); else ACT02.
     */
    static Object recall(StubServer.Call call) {
        String type = call.value("Type") == null ? "" : call.value("Type");
        for (JsonElement e : call.state.list("recalls")) {
            JsonObject r = e.getAsJsonObject();
            if (!type.isEmpty() && text(r, "type").regionMatches(true, 0, type, 0, 1)
                    && text(r, "code").equalsIgnoreCase(call.value("Code"))
                    && (text(r, "familyCode").isEmpty() || text(r, "familyCode").equalsIgnoreCase(call.value("FM_CD")))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("RECALL_NO", text(r, "recallNo"));
                data.put("RECALL_DESC", text(r, "description"));
                data.put("PART_QTY", text(r, "quantity"));
                data.put("ALW_LES_QTY", "Y");
                return act("ACT01", "Under recall " + text(r, "recallNo"), data);
            }
        }
        return act("ACT02", "No recall", new LinkedHashMap<>());
    }

    // ---- RO details ----

    /**
     * {roId, chassisNo, ...}: the RO the server holds (by roId; without one, the chassis number's latest),
     * every header field ("" when the RO has none; the odometer reading as the RO was sent, else the
     * vehicle's) and its verbatims, labours, parts and menus.
     */
    static Object roDetail(StubServer.Call call) {
        JsonArray ros = call.state.list("repairOrders");
        String roId = call.value("roId");
        JsonObject ro = call.state.find("repairOrders", "roId", roId);
        for (int i = ros.size() - 1; ro == null && (roId == null || roId.isEmpty()) && i >= 0; i--) {
            String chassis = call.value("chassisNo");
            if (chassis != null && chassis.equalsIgnoreCase(text(ros.get(i).getAsJsonObject(), "chassisNo"))) {
                ro = ros.get(i).getAsJsonObject();
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (ro == null) {
            out.put("IsSuccessful", "0");
            out.put("message", "No RO " + call.value("roId"));
            return out;
        }
        JsonObject vehicle = call.state.find("vehicles", "chassisNo", text(ro, "chassisNo"));
        JsonObject customer = vehicle == null ? null : OpenRoApi.customer(call.state, vehicle);
        out.put("IsSuccessful", "1");
        out.put("message", "Success");
        for (String f : RO_FIELDS) {
            out.put(f, text(ro, f));
        }
        out.put("repairOrderNo", text(ro, "roId"));
        fill(out, "regNo", text(vehicle, "regNo"));
        fill(out, "custName", text(customer, "name"));
        fill(out, "locationCode", text(ro, "loctnCode"));
        fill(out, "dateAndTime", text(ro, "roDateTime"));
        out.put("dateAndTime", detailTime((String) out.get("dateAndTime")));
        fill(out, "promisedDelDtTime", text(ro, "promisedDeliveryTime"));
        fill(out, "odomtReading", text(ro, "kmReading"));
        fill(out, "odomtReading", text(vehicle, "odometer"));
        out.put("estmtAmntBfr1hr", estimate(ro));
        double labour = number(out.get("labourTotalAmount"), text(ro, "initlEstmtdLabourAmtWoutTax"));
        double parts = number(out.get("partTotalAmount"), text(ro, "initlEstmtdPartAmtWoutTax"));
        out.put("labourTotalAmount", String.format(Locale.ROOT, "%.2f", labour));
        out.put("partTotalAmount", String.format(Locale.ROOT, "%.2f", parts));
        double base = labour + parts;
        out.put("BaseCostExcludingGST", String.format(Locale.ROOT, "%.2f", base));
        out.put("GSTAppliedOnBaseCost", String.format(Locale.ROOT, "%.2f", base * OpenRoEstimateApi.GST_PERCENT / 100));
        out.put("totalAmount", String.format(Locale.ROOT, "%.2f", base * (100 + OpenRoEstimateApi.GST_PERCENT) / 100));
        String promised = (String) out.get("promisedDelDtTime");
        fill(out, "VehicleDeliveryDate", promised.contains("T") ? promised.substring(0, promised.indexOf('T')) : promised);
        fill(out, "VehicleDeliveryTime", promised.contains("T") ? promised.substring(promised.indexOf('T') + 1) : "");
        for (String time : new String[]{"promisedDelDtTime", "revPromisedDelDt", "preInvoicelatestDate"}) {
            out.put(time, detailTime((String) out.get(time), DUE_TIME));
        }
        for (String list : new String[]{"demandedRepairDtls", "labourDetails", "partDetails", "menuDetails", "roadTestDetails",
                "pickupDropDetails", "obdCodesDetails"}) {
            out.put(list, ro.has(list) && ro.get(list).isJsonArray() ? ro.get(list) : new JsonArray());
        }
        // the vehicle's service actions, TEK alerts and RO alerts, as the vehicle look-up gives them (the edit and the close read
        // them here; TEK alerts only when it has some: the close takes any it is given as pending until they are saved)
        out.put("serviceAction", OpenRoApi.byChassis(call.state, "serviceActions", text(ro, "chassisNo")));
        out.put("roAlert", OpenRoApi.byChassis(call.state, "roAlerts", text(ro, "chassisNo")));
        JsonArray tekAlerts = OpenRoApi.byChassis(call.state, "techAlerts", text(ro, "chassisNo"));
        if (tekAlerts.size() > 0) {
            out.put("techAlerts", tekAlerts);
        }
        // the RO's details of each (ServiceActionsResponse): what the edit or the close last sent of it (complaintNo,
        // kept by EvleDexApi.roClose), else not yet attended; its code the service action's recall number
        JsonArray details = new JsonArray();
        for (JsonElement action : (JsonArray) out.get("serviceAction")) {
            JsonObject sent = null;
            for (JsonElement line : ro.has("serviceActionDetails") ? ro.getAsJsonArray("serviceActionDetails") : new JsonArray()) {
                sent = text(line.getAsJsonObject(), "complaintNo").equals(text(action.getAsJsonObject(), "recallNo")) ? line.getAsJsonObject() : sent;
            }
            JsonObject detail = new JsonObject();
            for (String f : new String[]{"approved", "approvedBy", "atndId", "comments", "reason", "reasonDesc"}) {
                detail.addProperty(f, text(sent, f));
            }
            detail.addProperty("complntCd", text(action.getAsJsonObject(), "recallNo"));
            detail.addProperty("complntDesc", text(action.getAsJsonObject(), "compaintDescription"));
            details.add(detail);
        }
        out.put("serviceActionDetails", details);
        List<Map<String, Object>> customers = new ArrayList<>();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("customerCode", text(customer, "customerId"));
        c.put("customerName", out.get("custName"));
        c.put("userMobile", text(customer, "mobile"));
        customers.add(c);
        out.put("customerDetails", customers);
        return out;
    }

    /**
     * The RO's estimate as the details give it (estmtAmntBfr1hr, which the close compares with the
     * customer's approved amount): the one the workshop system holds, else the estimated total
     * that the open RO and the edit send.
     */
    static String estimate(JsonObject ro) {
        return text(ro, "estmtAmntBfr1hr").isEmpty() ? text(ro, "initlEstmtdTotalAmtWoutTax") : text(ro, "estmtAmntBfr1hr");
    }

    /** A time in the details' format (dd-MM-yyyy hh:mm:ss a, whose date AppUtils2.extractDatePart takes), from the app's or the list's. */
    static String detailTime(String value) {
        return detailTime(value, DETAIL_TIME);
    }

    static String detailTime(String value, DateTimeFormatter to) {
        for (DateTimeFormatter f : new DateTimeFormatter[]{DashboardApi.APP_TIME, DashboardApi.LIST_TIME, CLOSE_TIME}) {
            try {
                return LocalDateTime.parse(value, f).format(to);
            } catch (DateTimeParseException ignored) {
                // another format: the next one
            }
        }
        return value;
    }

    private static void fill(Map<String, Object> out, String field, String value) {
        if (String.valueOf(out.get(field)).isEmpty()) {
            out.put(field, value);
        }
    }

    private static double number(Object first, String second) {
        for (String s : new String[]{String.valueOf(first), second}) {
            try {
                if (s != null && !s.isEmpty()) {
                    return Double.parseDouble(s);
                }
            } catch (NumberFormatException ignored) {
                // not a number: the next one
            }
        }
        return 0;
    }
}
