package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.StubState.text;

/**
 * The close-RO screens (com.jallarex.ui.ro.evledex): the QC officers of a location
 * (getQcDetailsUrl: the staff list that employeeListUrl serves, with the messageCode "25" that
 * CloseRoadTestActivity reads when there is staff) and an employee's leave on a
 * day (getEmplyHoldysUrl), both from the open-RO masters' employees and leaves; the model groups
 * the customer may exchange for or buy (getAllWapModelUrl, data.json "evledex.wapModels"); and
 * the closing of an RO of the "repairOrders" the server holds: its pre-invoice, update or close
 * (roCloseUrl, requestType PRE, UPD or CLS; a close makes it "CLOSED"), the link to its
 * pre-invoice and that page (generatePreInvoiceLinkUrl, a PDF of its labour and part lines), the
 * payment link sent to the customer (InsertPreInvoiceOnlinePaymentDetails) and the log of each
 * close action (ROCloseLog), all kept on the RO; the pre-check list of an RO being closed
 * (roEditPreCheckUrl: the open-RO pre-check of that RO as it was saved, else the blank list).
 */
final class EvleDexApi {

    static final String QC_DETAILS = "getQcDetailsUrl";
    static final String EMPLOYEE_HOLIDAYS = "getEmplyHoldysUrl";
    static final String WAP_MODELS = "getAllWapModelUrl";
    static final String RO_CLOSE = "roCloseUrl";
    static final String PRE_INVOICE_LINK = "generatePreInvoiceLinkUrl";
    static final String PRE_INVOICE_PDF = "evledexPreInvoicePdf";
    static final String PAYMENT = "paperlessro-InsertPreInvoiceOnlinePaymentDetails-prod/V1/api/WYHApi/InsertPreInvoiceOnlinePaymentDetails";
    static final String CLOSE_LOG = "paperlessro-rocloselog-prod/V1/api/ROCloseMaster/ROCloseLog";
    static final String RO_PRE_CHECK = "paperlessro-roedit-getprecheckv3-prod/V3/api/ROEdit/GetPreCheckV3";
    /**
     * The RO lists the close request sends, kept on the RO as the RO details give them back (its
     * pick-up and drop, sent as pickupDropDtls, as pickupDropDetails, its dates as yyyy-MM-dd; its
     * service action details as sent, which the details give in their own shape).
     */
    static final String[] LISTS = {"demandedRepairDtls", "labourDetails", "partDetails", "roadTestDetails", "pickupDropDetails", "obdCodesDetails",
            "WAP", "pickupDropDtls", "serviceActionDetails"};

    private EvleDexApi() {
    }

    static void register(StubServer server) {
        server.route(QC_DETAILS, EvleDexApi::qcDetails);
        server.route(EMPLOYEE_HOLIDAYS, OpenRoChecklistApi::driverLeave);
        server.route(WAP_MODELS, EvleDexApi::wapModels);
        server.route(RO_CLOSE, EvleDexApi::roClose);
        server.route(PRE_INVOICE_LINK, EvleDexApi::preInvoiceLink);
        server.route(PRE_INVOICE_PDF, EvleDexApi::preInvoicePdf);
        server.route(PAYMENT, EvleDexApi::payment);
        server.route(CLOSE_LOG, EvleDexApi::closeLog);
        server.route(RO_PRE_CHECK, EvleDexApi::roPreCheck);
    }

    @SuppressWarnings("unchecked")
    static Object qcDetails(StubServer.Call call) {
        Map<String, Object> out = (Map<String, Object>) OpenRoChecklistApi.employees(call);
        boolean found = !((List<Object>) out.get("qcDetails")).isEmpty();
        out.put("messageCode", found ? "25" : "26");
        out.put("Message", out.get("message"));
        return out;
    }

    static Object wapModels(StubServer.Call call) {
        return StubServer.envelope(false, "ACT01", "Success", call.state.object("evledex").getAsJsonArray("wapModels"));
    }

    /** The held RO of this RO number, else the last one of this chassis that is not closed. */
    static JsonObject ro(StubServer.Call call, String roId, String chassis) {
        JsonObject ro = roId == null || roId.isEmpty() ? null : call.state.find("repairOrders", "roId", roId);
        JsonArray ros = call.state.list("repairOrders");
        for (int i = ros.size() - 1; ro == null && chassis != null && !chassis.isEmpty() && i >= 0; i--) {
            JsonObject o = ros.get(i).getAsJsonObject();
            if (chassis.equalsIgnoreCase(text(o, "chassisNo")) && !"CLOSED".equals(text(o, "roStatus"))) {
                ro = o;
            }
        }
        return ro;
    }

    /**
     * The lines the app sent, each over the held line of its key (labour by labCode, parts by
     * partNo, other lists by place; the request names some fields otherwise than the RO's details,
     * whose other fields the held line keeps). The close sends only the parts issued: with
     * keepUnsent the held lines it doesn't send (a part not yet issued) stay after them.
     */
    private static JsonArray merged(JsonElement held, JsonArray sent, String key, boolean keepUnsent) {
        JsonArray stored = held != null && held.isJsonArray() ? held.getAsJsonArray().deepCopy() : new JsonArray();
        Set<Integer> laid = new HashSet<>();
        JsonArray out = new JsonArray();
        for (int i = 0; i < sent.size(); i++) {
            int at = -1;
            for (int j = 0; j < stored.size() && at < 0; j++) {
                if (!laid.contains(j) && stored.get(j).isJsonObject() && (key == null ? j == i : sent.get(i).isJsonObject()
                        && text(stored.get(j).getAsJsonObject(), key).equals(text(sent.get(i).getAsJsonObject(), key)))) {
                    at = j;
                }
            }
            laid.add(at);
            JsonObject line = at < 0 ? new JsonObject() : stored.get(at).getAsJsonObject();
            if (sent.get(i).isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : sent.get(i).getAsJsonObject().entrySet()) {
                    line.add(field.getKey(), field.getValue());
                }
            }
            out.add(line);
        }
        for (int j = 0; keepUnsent && j < stored.size(); j++) {
            if (!laid.contains(j)) {
                out.add(stored.get(j));
            }
        }
        return out;
    }

    /**
     * The RO's pre-invoice (PRE), update (UPD) or close (CLS): keeps the delay and approval
     * reasons and the RO's lines that come with it (an update with the approval pending is the
     * request to the customer, logged); a close also sets the RO "CLOSED" with its closing time.
     * isSuccessful "1" with messageCode "25" when done.
     */
    static Object roClose(StubServer.Call call) {
        JsonObject body = call.json();
        String type = text(body, "requestType");
        JsonObject ro = ro(call, text(body, "repairOrderNo"), text(body, "vin"));
        Map<String, Object> out = new LinkedHashMap<>();
        if (ro == null || !(type.equals("PRE") || type.equals("UPD") || type.equals("CLS"))) {
            out.put("isSuccessful", "0");
            out.put("messageCode", "26");
            out.put("message", ro == null ? "No open RO " + text(body, "repairOrderNo") : "Unknown request type " + type);
            return out;
        }
        String[][] fields = {{"sameDayDelyRsn", "sameDaydelayReasonCd"}, {"sameDayDelyRemarks", "sameDayDelayResnOth"},
                {"delayReasonCode", "delayReasonCode"}, {"delayReasonRemarks", "delayReasonRemarks"},
                {"pendencyRsn", "pendencyResnCode"}, {"pendencyRsnRemarks", "pendencyResnRemarks"},
                {"estVarianceRsn", "estiVarianceReason"}, {"estVarianceRsnRemarks", "estVarianceResnRemrksOth"},
                {"costRevApprvlRsnCode", "costRevApprvlRsnCode"}, {"costRevAprvlRsnRmrks", "costRevAprvlRsnRmrks"},
                {"custApprvlStatus", "custAprvlStatus"}, {"custAprvlDelay", "custAprvlDelayReason"},
                {"revPromDelDtTime", "revPromisedDelDt"}, {"remarks", "remarks"}};
        for (String[] f : fields) {
            if (body.has(f[0])) {
                ro.addProperty(f[1], text(body, f[0]));
            }
        }
        if (type.equals("UPD") && "PEND".equals(text(body, "custApprvlStatus"))) {
            // the estimate goes to the customer for approval (given through AdminApi's stub/approval)
            JsonObject vehicle = call.state.find("vehicles", "chassisNo", text(ro, "chassisNo"));
            JsonObject customer = vehicle == null ? null : OpenRoApi.customer(call.state, vehicle);
            call.state.server.log("approval " + text(customer, "mobile") + " " + text(ro, "roId") + " " + AppointmentsApi.estimate(ro));
        }
        // what the close sends of a complaint and a labour line, kept as the RO details give it: the
        // complaint's closing status and FC observation, the labour's amount after its discount rate
        for (JsonElement line : body.has("demandedRepairDtls") && body.get("demandedRepairDtls").isJsonArray() ? body.getAsJsonArray("demandedRepairDtls") : new JsonArray()) {
            JsonObject complaint = line.getAsJsonObject();
            if (complaint.has("closingStatus")) {
                complaint.add("verbatimCloseStatus", complaint.get("closingStatus"));
                complaint.add("observation", complaint.get("observationByFC"));
            }
        }
        for (JsonElement line : body.has("labourDetails") && body.get("labourDetails").isJsonArray() ? body.getAsJsonArray("labourDetails") : new JsonArray()) {
            JsonObject labour = line.getAsJsonObject();
            if (!labour.has("basicAmount") && labour.has("labrAmt")) {
                String amount = String.format(Locale.ROOT, "%.2f", labour.get("labrAmt").getAsDouble() * (100 - labour.get("discRate").getAsDouble()) / 100);
                labour.addProperty("basicAmount", amount);
                labour.addProperty("totalAmount", amount);
            }
        }
        for (String list : LISTS) {
            String kept = list.equals("pickupDropDtls") ? "pickupDropDetails" : list;
            if (body.has(list) && body.get(list).isJsonArray()) {
                for (JsonElement line : kept.equals("pickupDropDetails") ? body.getAsJsonArray(list) : new JsonArray()) {
                    for (String date : new String[]{"pickupDate", "dropDate"}) {
                        // sent as dd-MM-yyyy (the edit's and the close's), read back as yyyy-MM-dd (ApiConfig.dateFormat)
                        String d = text(line.getAsJsonObject(), date);
                        if (d.matches("\\d\\d-\\d\\d-\\d{4}")) {
                            line.getAsJsonObject().addProperty(date, d.substring(6) + d.substring(2, 6) + d.substring(0, 2));
                        }
                    }
                }
                // the edit (ZennoNexApi.store) sends all its lines, the close (roCloseUrl) its issued parts
                ro.add(kept, merged(ro.get(kept), body.getAsJsonArray(list), list.equals("labourDetails") ? "labCode"
                        : list.equals("partDetails") ? "partNo" : null, call.request.path.contains(RO_CLOSE)));
            }
        }
        if (ro.has("obdCodesDetails") && ro.get("obdCodesDetails").isJsonArray()) {
            JsonArray obd = ro.getAsJsonArray("obdCodesDetails");
            for (int i = 0; i < obd.size(); i++) {
                // the gateway numbers the RO's OBD lines it keeps
                if (obd.get(i).isJsonObject() && !obd.get(i).getAsJsonObject().has("obdSk")) {
                    obd.get(i).getAsJsonObject().addProperty("obdSk", i + 1);
                }
            }
        }
        String message;
        if (type.equals("CLS")) {
            ro.addProperty("roStatus", "CLOSED");
            ro.addProperty("closedDate", text(body, "ClsddateAndTime"));
            message = "RO " + text(ro, "roId") + " closed successfully";
        } else if (type.equals("PRE")) {
            ro.addProperty("preInvoicelatestDate", text(body, "ClsddateAndTime"));
            message = "Pre-invoice of RO " + text(ro, "roId") + " saved";
        } else {
            message = "RO " + text(ro, "roId") + " updated";
        }
        out.put("isSuccessful", "1");
        out.put("messageCode", "25");
        out.put("message", message);
        return out;
    }

    /** {Chassisno, RONo, ...}: MessageCode "25" with Data.PDF_URL, the RO's pre-invoice page. */
    static Object preInvoiceLink(StubServer.Call call) {
        JsonObject ro = ro(call, call.value("RONo"), call.value("Chassisno"));
        if (ro == null) {
            return StubServer.envelope(true, "26", "No open RO " + call.value("RONo"), null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("PDF_URL", OpenRoEstimateApi.base(call) + PRE_INVOICE_PDF + "?roId=" + text(ro, "roId"));
        ro.addProperty("preInvoiceNumberSk", "PI-" + text(ro, "roId"));
        return StubServer.envelope(false, "25", "Pre-invoice generated", data);
    }

    /** ?roId=: the RO's bill, its labour and part lines with their amounts, as a one-page PDF. */
    static Object preInvoicePdf(StubServer.Call call) {
        JsonObject ro = ro(call, call.value("roId"), null);
        if (ro == null) {
            return new StubServer.Reply(404, StubServer.envelope(true, "26", "No RO " + call.value("roId"), null));
        }
        List<String> lines = new ArrayList<>();
        lines.add("Pre-invoice " + text(ro, "preInvoiceNumberSk") + " of repair order " + text(ro, "roId"));
        lines.add("Vehicle chassis: " + text(ro, "chassisNo"));
        double total = 0;
        for (String list : new String[]{"labourDetails", "partDetails"}) {
            JsonElement rows = ro.get(list);
            for (JsonElement e : rows != null && rows.isJsonArray() ? rows.getAsJsonArray() : new JsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String code = text(o, list.equals("labourDetails") ? "labCode" : "partNo");
                String desc = text(o, list.equals("labourDetails") ? "labDescptn" : "partDescptn");
                double amount = OpenRoEstimateApi.number(o, "totalAmount");
                total += amount;
                lines.add(String.format(Locale.ROOT, "%s %s %s %.2f", list.equals("labourDetails") ? "Labour" : "Part", code, desc, amount));
            }
        }
        lines.add(String.format(Locale.ROOT, "Total: %.2f", total));
        return new StubServer.Reply(200, OpenRoEstimateApi.pdf(lines), "application/pdf");
    }

    /** The payment link of the RO's pre-invoice sent to the customer: kept on the RO. */
    static Object payment(StubServer.Call call) {
        JsonObject ro = ro(call, call.value("RONo"), call.value("ChassisNo"));
        JsonArray ros = call.state.list("repairOrders");
        for (int i = ros.size() - 1; ro == null && i >= 0; i--) {
            // the link of an RO just closed: the last RO of the chassis
            if (ros.get(i).getAsJsonObject().get("chassisNo").getAsString().equalsIgnoreCase(String.valueOf(call.value("ChassisNo")))) {
                ro = ros.get(i).getAsJsonObject();
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("isSuccessfull", ro != null);
        if (ro == null) {
            out.put("statusMessage", "No RO for chassis " + call.value("ChassisNo"));
            return out;
        }
        JsonObject link = new JsonObject();
        link.addProperty("mobileNo", call.value("MobileNo"));
        link.addProperty("amount", call.value("TotalAmount"));
        link.addProperty("date", call.value("RODate"));
        ro.add("paymentLink", link);
        out.put("statusMessage", "Payment link sent to " + call.value("MobileNo"));
        return out;
    }

    /** Each close-RO action (ActionType) of an RO, kept on it in order. */
    static Object closeLog(StubServer.Call call) {
        JsonObject ro = ro(call, call.value("DMSROID"), call.value("ChassisNo"));
        if (ro != null) {
            StubState.listIn(ro, "closeLog").add(call.value("ActionType"));
        }
        return new StubServer.Reply(ro == null ? 404 : 200, StubServer.envelope(ro == null, ro == null ? "26" : "25", ro == null ? "No RO" : "Logged", null));
    }

    /** ?DMSROId=&ChassisNo=&IsBEV=: the pre-check list that OpenRoChecklistApi gives the RO. */
    static Object roPreCheck(StubServer.Call call) {
        Map<String, String> params = new LinkedHashMap<>(call.params);
        String roId = call.value("DMSROId");
        params.put("RoId", OpenRoChecklistApi.ro(call.state, roId) != null ? roId : "0");
        params.put("isBEV", String.valueOf(call.value("IsBEV")));
        return OpenRoChecklistApi.getPreCheck(new StubServer.Call(call.request, params, call.state));
    }
}
