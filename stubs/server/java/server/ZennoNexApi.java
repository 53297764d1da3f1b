package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The edit-RO screens (com.jallarex.ui.ro.zennonex): the damage marks of an RO of the
 * "repairOrders" the server holds (roEditDamageMarkingUrl, by DMSROId, else by ChassisNo): the
 * pictures of its marked parts ("damageParts", each a blob path sent as PartImage) and its
 * optional pictures ("damageImages", each sent as Imageoptional).
 */
final class ZennoNexApi {

    static final String DAMAGE_MARKING = "roEditDamageMarkingUrl";

    private ZennoNexApi() {
    }

    static void register(StubServer server) {
        server.route(DAMAGE_MARKING, ZennoNexApi::damageMarking);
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
