package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The edit-RO screens (com.jallarex.ui.ro.zennonex): the damage marks of an RO of the
 * "repairOrders" the server holds (roEditDamageMarkingUrl, by DMSROId, else by ChassisNo): the
 * pictures of its marked parts ("damageParts", each a blob path sent as PartImage) and its
 * optional pictures ("damageImages", each sent as Imageoptional); the edited RO sent to
 * createRoUrl with reqstType "U" (its fields, but for the RO's number, status and opening time,
 * replace those of the stored RO repairOrderNo names, and its lines, named as the details name
 * them, lie over the stored ones as a close's do, the pick-up and drop as pickupDropDetails with
 * its dates as the details give them;
 * any other request type creates an RO as the open-RO screens do).
 */
final class ZennoNexApi {

    static final String DAMAGE_MARKING = "roEditDamageMarkingUrl";

    private ZennoNexApi() {
    }

    static void register(StubServer server) {
        server.route(DAMAGE_MARKING, ZennoNexApi::damageMarking);
        server.route(OpenRoEstimateApi.CREATE_RO_2, ZennoNexApi::createOrUpdateRo);
    }

    static Object createOrUpdateRo(StubServer.Call call) {
        JsonObject body = call.json();
        if (!"U".equalsIgnoreCase(StubState.text(body, "reqstType"))) {
            return OpenRoEstimateApi.createRo(call);
        }
        String roId = StubState.text(body, "repairOrderNo");
        JsonObject ro = OpenRoEstimateApi.findRo(call, roId);
        Map<String, Object> out = new LinkedHashMap<>();
        if (ro == null) {
            out.put("isSuccessful", "0");
            out.put("message", "No RO " + roId);
            return out;
        }
        store(call, ro, body);
        call.state.server.log("RO updated " + roId);
        out.put("isSuccessful", "1");
        out.put("message", "RO updated");
        out.put("roId", roId);
        return out;
    }

    /**
     * The sent RO's fields, but for its number, status and opening time, over those of the held RO
     * (of "repairOrders"), its lines in the form the RO details give them (also an RO just created).
     */
    static void store(StubServer.Call call, JsonObject ro, JsonObject body) {
        String roId = StubState.text(ro, "roId");
        // the open RO's create sends a labour's labrAmt after its discount, the edit's ("U") before it
        boolean created = !"U".equalsIgnoreCase(StubState.text(body, "reqstType"));
        JsonObject lines = new JsonObject();
        lines.addProperty("requestType", "UPD");
        lines.addProperty("repairOrderNo", roId);
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            // the changed pick-up and drop is sent as pickupDropDtls and kept where the details read it
            String key = field.getKey().equals("pickupDropDtls") ? "pickupDropDetails" : field.getKey();
            if (Arrays.asList(EvleDexApi.LISTS).contains(key)) {
                lines.add(key, field.getValue().deepCopy());
                for (JsonElement line : key.matches("labourDetails|partDetails") && field.getValue().isJsonArray()
                        ? lines.getAsJsonArray(key) : new JsonArray()) {
                    detailNames(line.getAsJsonObject(), key.equals("labourDetails"), created);
                }
            } else if (key.equals("custApprvlStatus")) {
                // the approval status, kept where the details read it (custAprvlStatus) as a close's is
                lines.add(key, field.getValue().deepCopy());
            } else if (!key.matches("roId|roStatus|dateAndTime")) {
                ro.add(key, field.getValue().deepCopy());
            }
        }
        // the RO's lines as the close keeps them: each sent one over the stored one at its place
        EvleDexApi.roClose(new StubServer.Call(new StubServer.Received(call.request.method, call.request.path, null,
                call.request.headers, lines.toString()), call.params, call.state));
        for (String menu : new String[]{"menuCode", "menuType", "menuDesc"}) {
            // a complaint added in the edit has no menu yet
            unsent(ro, "demandedRepairDtls", menu, "");
        }
        // a part added has none issued yet
        unsent(ro, "partDetails", "issueQty", "0");
        for (String list : new String[]{"labourDetails", "partDetails"}) {
            // a line the app added: no warranty indicator, tax, keys or part request yet
            for (String field : new String[]{"warntyInd", "sKey", "ssKey"}) {
                unsent(ro, list, field, "");
            }
            unsent(ro, list, "taxAmount", "0");
        }
        unsent(ro, "labourDetails", "cstmrPaidInd", "");
        unsent(ro, "labourDetails", "labourCategory", "");
        unsent(ro, "partDetails", "reqNumber", "");
        unsent(ro, "partDetails", "verbatimDesc", "");
        for (int i = 1; i <= 20; i++) {
            // an OBD line has each of its codes (the open RO's blank line leaves obdCode10 out)
            unsent(ro, "obdCodesDetails", "obdCode" + i, "");
        }
    }

    /** Each line of the RO's list gets the field as the details give it where the app sent none. */
    private static void unsent(JsonObject ro, String list, String field, String value) {
        for (JsonElement line : ro.has(list) && ro.get(list).isJsonArray() ? ro.getAsJsonArray(list) : new JsonArray()) {
            if (!line.getAsJsonObject().has(field)) {
                line.getAsJsonObject().addProperty(field, value);
            }
        }
    }

    /**
     * A labour or part line as the RO details give it (LabourDetailsResponse, PartsDetailsResponse):
     * its description and category under their names, and its amount after the discount rate
     * (basicAmount, also its total: the RO keeps no tax), from labrAmt or a part's rate (sent as its
     * amount for the quantity, kept as the details give it: a unit's, the amount over reqQty; its
     * amount less its discount worked out in float and rounded to whole rupees, as the app does a
     * part's); a created RO's labrAmt is already after it.
     */
    private static void detailNames(JsonObject line, boolean labour, boolean created) {
        line.add(labour ? "labDescptn" : "partDescptn", line.get(labour ? "labrDesc" : "partDesc"));
        if (!labour) {
            line.add("partCategory", line.get("Part_Category"));
        }
        double amount = 0;
        try {
            double rate = Double.parseDouble(StubState.text(line, labour ? "labrAmt" : "rate"));
            double discRate = labour && created ? 0 : Double.parseDouble(StubState.text(line, "discRate"));
            if (labour) {
                amount = rate * (100 - discRate) / 100;
            } else {
                // the app's discount, (amount / 100.0f) * discRate: 855 at 10 % gives 769.4999981, so 769
                amount = Math.round(rate - (float) rate / 100 * discRate);
                line.addProperty("rate", String.format(Locale.ROOT, "%.2f", rate / Double.parseDouble(StubState.text(line, "reqQty"))));
            }
        } catch (NumberFormatException ignored) {
            // no amount sent: none kept
        }
        line.addProperty("basicAmount", String.format(Locale.ROOT, "%.2f", amount));
        line.addProperty("totalAmount", String.format(Locale.ROOT, "%.2f", amount));
    }

    static Object damageMarking(StubServer.Call call) {
        JsonObject ro = EvleDexApi.ro(call, call.value("DMSROId"), call.value("ChassisNo"));
        if (ro == null) {
            return StubServer.envelope(true, "ACT02", "No RO " + call.value("DMSROId"), null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Parts", pictures(ro, "damageParts", "PartImage"));
        data.put("optionalImages", pictures(ro, "damageImages", "Imageoptional"));
        return StubServer.envelope(false, "ACT01", "Success", data);
    }

    private static JsonArray pictures(JsonObject ro, String list, String field) {
        JsonArray out = new JsonArray();
        if (ro.has(list) && ro.get(list).isJsonArray()) {
            for (int i = 0; i < ro.getAsJsonArray(list).size(); i++) {
                JsonObject picture = new JsonObject();
                picture.addProperty(field, ro.getAsJsonArray(list).get(i).getAsString());
                out.add(picture);
            }
        }
        return out;
    }
}
