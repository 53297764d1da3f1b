package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StubServer.envelope;
import static server.StubState.text;

/**
 * Open-RO part 3: the labour and part masters that the verbatim page searches, and the RO
 * submission of the estimate page: create RO (the server numbers it, allots it a bay and a
 * technician as the workshop system would, and stores it in the "repairOrders" list of its
 * state), get open RO (the stored RO with its amounts), insert open RO (WYH), generate the RO's
 * PDF, and the PDF itself, written from the stored RO.
 */
final class OpenRoEstimateApi {

    static final String OK = "ACT01";
    static final String REFUSED = "ACT02";

    static final String LABOUR_MASTER = "labourMasterByCodeUrl";
    static final String LABOUR_MASTER_BY_CODE = "getLabourMasterByCodeUrl";
    static final String PART_MASTER = "partMasterByNumberUrl";
    static final String CREATE_RO = "CREATE_RO_URL";
    static final String CREATE_RO_2 = "createRoUrl";
    static final String GET_OPEN_RO = "GET_OPEN_RO_URL";
    static final String INSERT_OPEN_RO = "paperlessro-insertopenrodetails-prod/V1/api/WYHApi/insertOpenRODetails";
    static final String GENERATE_PDF = "GENERATE_RO_PDF_URL";
    static final String RO_PDF = "roEditPdfUrl";

    /** Tax on the RO's amounts, percent. */
    static final double GST_PERCENT = 18;

    private OpenRoEstimateApi() {
    }

    static void register(StubServer server) {
        server.route(LABOUR_MASTER, call -> labours(call, false));
        server.route(LABOUR_MASTER_BY_CODE, call -> labours(call, true));
        server.route(PART_MASTER, OpenRoEstimateApi::parts);
        server.route(CREATE_RO, OpenRoEstimateApi::createRo);
        server.route(CREATE_RO_2, OpenRoEstimateApi::createRo);
        server.route(GET_OPEN_RO, OpenRoEstimateApi::getOpenRo);
        server.route(INSERT_OPEN_RO, OpenRoEstimateApi::insertOpenRo);
        server.route(GENERATE_PDF, OpenRoEstimateApi::generatePdf);
        server.route(RO_PDF, OpenRoEstimateApi::roPdf);
    }

    private static JsonArray master(StubServer.Call call, String name) {
        JsonElement e = call.state.object("masters").get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * Labours whose code starts with L_CD (or, exact, equals it), as the gateway's LABR_* rows; a
     * labour with a fixed amount gives FIXD_AMNT, else 0 and its rate per hour.
     */
    static Object labours(StubServer.Call call, boolean exact) {
        String code = call.value("L_CD") == null ? "" : call.value("L_CD").trim().toUpperCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : master(call, "labours")) {
            JsonObject l = e.getAsJsonObject();
            String c = text(l, "code").toUpperCase(Locale.ROOT);
            if (exact ? c.equals(code) : !code.isEmpty() && c.startsWith(code)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("LABR_CD", text(l, "code"));
                row.put("LABR_DESC", text(l, "name"));
                row.put("LABR_GRP", l.has("group") ? text(l, "group") : "GEN");
                row.put("STD_HRS", text(l, "hours"));
                row.put("FIXD_AMNT", l.has("fixedAmount") ? l.get("fixedAmount").getAsInt() : 0);
                row.put("CUSTMR_RATE_PER_HOUR", text(l, "rate"));
                rows.add(row);
            }
        }
        return rows.isEmpty() ? envelope(true, REFUSED, "No labour found for code " + code, null)
                : envelope(false, OK, "Success", rows);
    }

    /** Parts whose number starts with PartNumber, as PART_NO, PART_DESC and MRP. */
    static Object parts(StubServer.Call call) {
        String number = call.value("PartNumber") == null ? "" : call.value("PartNumber").trim().toUpperCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : master(call, "parts")) {
            JsonObject p = e.getAsJsonObject();
            if (!number.isEmpty() && text(p, "partNo").toUpperCase(Locale.ROOT).startsWith(number)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("PART_NO", text(p, "partNo"));
                row.put("PART_DESC", text(p, "name"));
                row.put("MRP", p.get("price").getAsDouble());
                rows.add(row);
            }
        }
        return rows.isEmpty() ? envelope(true, REFUSED, "No part found for number " + number, null)
                : envelope(false, OK, "Success", rows);
    }

    static JsonArray repairOrders(StubServer.Call call) {
        return call.state.list("repairOrders");
    }

    static JsonObject findRo(StubServer.Call call, String roId) {
        return call.state.find("repairOrders", "roId", roId);
    }

    static double number(JsonObject o, String field) {
        try {
            return Double.parseDouble(text(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stores the RO (its whole request) under a new number, R + location + a running count, with
     * status OPEN, its lines named as the RO details name them (ZennoNexApi.store); refuses one
     * without a chassis number or while the vehicle has an open RO. The appointment it names
     * (mpactAppId) is no longer upcoming.
     */
    static Object createRo(StubServer.Call call) {
        JsonObject body = call.json();
        String chassis = text(body, "chassisNo");
        Map<String, Object> out = new LinkedHashMap<>();
        if (chassis.isEmpty()) {
            out.put("isSuccessful", "0");
            out.put("message", "Chassis number is required");
            return out;
        }
        for (JsonElement e : repairOrders(call)) {
            JsonObject ro = e.getAsJsonObject();
            if (chassis.equalsIgnoreCase(text(ro, "chassisNo")) && "OPEN".equals(text(ro, "roStatus"))) {
                out.put("isSuccessful", "0");
                out.put("message", "An RO is already open for this vehicle: " + text(ro, "roId"));
                return out;
            }
        }
        String roId = "RO" + text(body, "locationCode") + String.format(Locale.ROOT, "%05d", repairOrders(call).size() + 1);
        JsonObject ro = body.deepCopy();
        ro.addProperty("roId", roId);
        ro.addProperty("roStatus", "OPEN");
        repairOrders(call).add(ro);
        // its lines and pick-up and drop as the RO details give them, as an edited RO's
        ZennoNexApi.store(call, ro, body);
        // The dealer's workshop system allots the bay and technician outside the app (no screen of
        // it picks them): a new RO gets the first bay of the bay master no other open RO holds and
        // the first technician of the technician groups, as the pre-invoice asks for both.
        if (text(ro, "bayCode").isEmpty()) {
            allot(call, ro);
        }
        JsonObject vehicle = call.state.find("vehicles", "chassisNo", chassis);
        JsonObject customer = vehicle == null ? null : OpenRoApi.customer(call.state, vehicle);
        if (text(ro, "custName").isEmpty() && customer != null) {
            ro.addProperty("custName", text(customer, "name"));
        }
        JsonObject appointment = call.state.find("appointments", "appointmentId", text(body, "mpactAppId"));
        if (appointment != null) {
            appointment.addProperty("status", "RO_OPENED");
        }
        call.state.server.log("RO created " + roId + " for " + chassis);
        out.put("isSuccessful", "1");
        out.put("message", "RO created");
        out.put("roId", roId);
        return out;
    }

    private static void allot(StubServer.Call call, JsonObject ro) {
        // the masters the dashboard hands the app (getAllMastersUrl)
        JsonObject masters = call.state.object("dashboard").getAsJsonObject("masters");
        for (JsonElement bay : masters.getAsJsonArray("SV_BAY_MST")) {
            String code = bay.getAsJsonArray().get(0).getAsString();
            boolean held = false;
            for (JsonElement e : repairOrders(call)) {
                held |= e != ro && "OPEN".equals(text(e.getAsJsonObject(), "roStatus")) && code.equals(text(e.getAsJsonObject(), "bayCode"));
            }
            if (!held) {
                ro.addProperty("bayCode", code);
                break;
            }
        }
        JsonArray groups = masters.getAsJsonArray("SV_TECH_GROP_MST");
        String technician = groups.size() == 0 ? "" : groups.get(0).getAsJsonArray().get(2).getAsString();
        for (JsonElement e : OpenRoChecklistApi.masters(call.state).getAsJsonArray("employees")) {
            if (technician.equals(text(e.getAsJsonObject(), "empId"))) {
                ro.addProperty("techEmpCode", technician);
                ro.addProperty("techEmployName", text(e.getAsJsonObject(), "name"));
            }
        }
    }

    /** The stored RO: its amounts before tax, the tax on them, delivery, vehicle and customer. */
    static Object getOpenRo(StubServer.Call call) {
        JsonObject ro = findRo(call, call.value("roId"));
        Map<String, Object> out = new LinkedHashMap<>();
        if (ro == null) {
            out.put("IsSuccessful", "0");
            out.put("message", "No RO " + call.value("roId"));
            return out;
        }
        double base = number(ro, "initlEstmtdTotalAmtWoutTax");
        String promised = text(ro, "promisedDelDtTime");
        out.put("IsSuccessful", "1");
        out.put("roId", text(ro, "roId"));
        out.put("BaseCostExcludingGST", String.format(Locale.ROOT, "%.2f", base));
        out.put("GSTAppliedOnBaseCost", String.format(Locale.ROOT, "%.2f", base * GST_PERCENT / 100));
        int split = promised.contains("T") ? promised.indexOf('T') : promised.indexOf(' ');
        out.put("VehicleDeliveryDate", split < 0 ? promised : promised.substring(0, split));
        out.put("VehicleDeliveryTime", split < 0 ? "" : promised.substring(split + 1));
        out.put("chassisNo", text(ro, "chassisNo"));
        out.put("regNo", text(ro, "regNo"));
        out.put("odomtReading", text(ro, "kmReading").isEmpty() ? text(ro, "totalKm") : text(ro, "kmReading"));
        out.put("comExpOrPerQwik", "N");
        List<Map<String, Object>> customers = new ArrayList<>();
        JsonElement details = ro.get("customerDetails");
        if (details != null && details.isJsonArray()) {
            for (JsonElement e : details.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("customerName", text(ro, "custName"));
                m.put("userMobile", text(c, "mobile"));
                customers.add(m);
            }
        }
        if (customers.isEmpty()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("customerName", text(ro, "custName"));
            m.put("userMobile", "");
            customers.add(m);
        }
        out.put("customerDetails", customers);
        return out;
    }

    /** WYH: the RO's customer-facing summary, kept with the stored RO. */
    static Object insertOpenRo(StubServer.Call call) {
        JsonObject body = call.json();
        String roId = text(body, "RONo").isEmpty() ? text(body, "roNo") : text(body, "RONo");
        JsonObject ro = findRo(call, roId);
        Map<String, Object> out = new LinkedHashMap<>();
        if (ro == null) {
            out.put("isSuccessfull", false);
            out.put("statusMessage", "No RO " + roId);
            return out;
        }
        ro.add("wyh", body.deepCopy());
        out.put("isSuccessfull", true);
        out.put("statusMessage", "Inserted");
        return out;
    }

    /** The PDF links of the stored RO (customer, dealer and probing sheet copies); notes whether it carries the customer's signature. */
    static Object generatePdf(StubServer.Call call) {
        JsonObject body = call.json();
        JsonObject details = body.has("rO_Details") && body.get("rO_Details").isJsonObject() ? body.getAsJsonObject("rO_Details") : new JsonObject();
        JsonObject ro = findRo(call, text(details, "repair_Order_No"));
        if (ro == null) {
            ro = findRo(call, call.value("roId"));
        }
        if (ro == null) {
            return envelope(true, REFUSED, "No RO to print", null);
        }
        ro.addProperty("pdfGenerated", true);
        ro.addProperty("customerSigned", !text(body, "CustomerImage").isEmpty());
        String link = base(call) + RO_PDF + "?roId=" + text(ro, "roId");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("PDF_URL", link + "&copy=customer");
        data.put("DealerPDFURL", link + "&copy=dealer");
        data.put("ProbalityPDFURL", link + "&copy=probing");
        return envelope(false, OK, "PDF generated", data);
    }

    static String base(StubServer.Call call) {
        String host = call.request.header("host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + StubServer.DEFAULT_PORT : host) + "/";
    }

    /**
     * GET: the stored RO as a one-page PDF (number, vehicle, customer, labour and part lines,
     * amounts). POST (the edit screens): the same links as generatePdf.
     */
    static Object roPdf(StubServer.Call call) {
        if (!"GET".equalsIgnoreCase(call.request.method)) {
            return generatePdf(call);
        }
        JsonObject ro = findRo(call, call.value("roId"));
        if (ro == null) {
            return new StubServer.Reply(404, envelope(true, REFUSED, "No RO " + call.value("roId"), null));
        }
        List<String> lines = new ArrayList<>();
        lines.add("Repair Order " + text(ro, "roId") + " (" + call.params.getOrDefault("copy", "customer") + " copy)");
        lines.add("Date: " + text(ro, "dateAndTime") + "   Status: " + text(ro, "roStatus"));
        lines.add("Vehicle: " + text(ro, "regNo") + "   Chassis: " + text(ro, "chassisNo"));
        lines.add("Customer: " + text(ro, "custName") + (ro.has("customerSigned") && ro.get("customerSigned").getAsBoolean() ? "   (signed)" : ""));
        addLines(lines, ro.get("labourDetails"), "Labour");
        addLines(lines, ro.get("partDetails"), "Part");
        double base = number(ro, "initlEstmtdTotalAmtWoutTax");
        lines.add(String.format(Locale.ROOT, "Labour: %.2f   Parts: %.2f", number(ro, "initlEstmtdLabourAmtWoutTax"), number(ro, "initlEstmtdPartAmtWoutTax")));
        lines.add(String.format(Locale.ROOT, "Total before tax: %.2f   GST: %.2f   Total: %.2f", base, base * GST_PERCENT / 100, base * (100 + GST_PERCENT) / 100));
        return new StubServer.Reply(200, pdf(lines), "application/pdf");
    }

    private static void addLines(List<String> lines, JsonElement list, String kind) {
        if (list == null || !list.isJsonArray()) return;
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            StringBuilder sb = new StringBuilder(kind).append(':');
            for (String f : new String[]{"labourCode", "labrCode", "labCode", "partNo", "partNumber", "description", "labrDesc", "partDesc", "qty", "quantity", "reqQty", "rate", "amount", "labrAmt", "billableType"}) {
                if (!text(o, f).isEmpty()) sb.append(' ').append(text(o, f));
            }
            lines.add(sb.toString());
        }
    }

    /** A minimal valid PDF: one page, Helvetica, one text line each, with its cross-reference table. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        content.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
