package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The edit-RO screens (com.jallarex.ui.ro.zennonex): the damage marks of an RO of the
 * "repairOrders" the server holds (roEditDamageMarkingUrl, by DMSROId, else by ChassisNo): the
 * pictures of its marked parts ("damageParts", each a blob path sent as PartImage) and its
 * optional pictures ("damageImages", each sent as Imageoptional); the edited RO sent to
 * createRoUrl with reqstType "U" (its fields, but for the RO's number, status and opening time,
 * replace those of the stored RO repairOrderNo names;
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
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getKey().matches("roId|roStatus|dateAndTime")) {
                ro.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        call.state.server.log("RO updated " + roId);
        out.put("isSuccessful", "1");
        out.put("message", "RO updated");
        out.put("roId", roId);
        return out;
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
