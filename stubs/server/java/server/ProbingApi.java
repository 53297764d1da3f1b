package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The probing sheet of an RO being opened: the question categories of the vehicle's
 * verbatims, each category's questions with the answers the RO was given before, and the saves of
 * the seven question screens. Masters in data.json "probing"; saved answers kept per RO id under
 * "probing.answers" (an RO being opened, RO id 0, per its vehicle's chassis).
 */
final class ProbingApi {

    static final String CATEGORIES = "getQuestionnaireCategoryUrl";
    static final String PROBING_DATA = "paperlessro-getprobingdata-prod/V1/api/ROProcess/GetProbingData";
    static final String SAVE_DIESEL = "saveQuestionnaireUrl";
    static final String SAVE_PETROL = "saveDriveabilityPetrolUrl";
    static final String SAVE_HEATING = "SAVE_AIR_CONDITIONING_URL";
    static final String SAVE_FUEL = "saveHighFuelConsumptionUrl";
    static final String SAVE_STEERING = "saveSteeringSuspensionUrl";
    static final String SAVE_CLUTCH = "saveTransmissionClutchUrl";
    static final String SAVE_CHARGING = "paperlessro-saveElectricVehicleChargerData-prod/V1/api/QuestionairProbality/saveElectricVehicleChargerData";
    static final String SAVE_RANGE = "paperlessro-saveElectricVehicleRangeData-prod/V1/api/QuestionairProbality/saveElectricVehicleRangeData";

    /**
     * Answer lists whose ids the EV charging form sends under another key (list key -> sent key).
     */
    private static final Map<String, String> SENT_AS = Map.of("ChargingPort", "ChargerLight", "NoiseType", "Noises");

    /** The date columns: saved as yyyy-MM-dd, given back as the gateway renders a date (yyyy-MM-dd'T'HH:mm:ss). */
    private static final Set<String> DATES = Set.of("ProblemDate", "Date");

    private ProbingApi() {
    }

    static void register(StubServer server) {
        server.route(CATEGORIES, ProbingApi::categories);
        server.route(PROBING_DATA, ProbingApi::probingData);
        server.route(SAVE_DIESEL, call -> save(call, "Diesel"));
        server.route(SAVE_PETROL, call -> save(call, "Petrol"));
        server.route(SAVE_HEATING, call -> save(call, "Heating"));
        server.route(SAVE_FUEL, call -> save(call, "HighFuel"));
        server.route(SAVE_STEERING, call -> save(call, "Steering"));
        server.route(SAVE_CLUTCH, call -> save(call, "Clutch"));
        server.route(SAVE_CHARGING, call -> save(call, "Charging"));
        server.route(SAVE_RANGE, call -> save(call, "Range"));
        for (String sheet : new String[]{"PS1", "PS2", "PS3", "PS5", "PS6", "PS11", "PS12", "PS13"}) {
            server.route("blobStoreBaseUrl/probing/" + sheet + ".png", call -> icon(sheet));
        }
    }

    /** A category's icon in the blob store: a plain disc, one colour a sheet. */
    static Object icon(String sheet) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((Integer.parseInt(sheet.substring(2)) * 0.13f) % 1f, 0.6f, 0.8f));
        g.fillOval(2, 2, 44, 44);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return new StubServer.Reply(200, out.toByteArray(), "image/png");
    }

    private static JsonObject probing(StubState state) {
        return state.object("probing");
    }

    /** The categories the posted ids name (the probing sheet ids of the RO's verbatims). */
    static Object categories(StubServer.Call call) {
        Set<String> wanted = new HashSet<>();
        JsonElement ids = call.json().get("categoryIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                wanted.add(id.getAsString().trim());
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : probing(call.state).getAsJsonArray("categories")) {
            JsonArray c = e.getAsJsonArray();
            if (wanted.contains(c.get(0).getAsString())) {
                JsonObject o = new JsonObject();
                o.addProperty("QCategoryId", c.get(0).getAsInt());
                o.addProperty("QCategoryName", c.get(1).getAsString());
                o.addProperty("QCateogoryIcon", "probing/" + c.get(3).getAsString() + ".png");
                out.add(o);
            }
        }
        return StubServer.envelope(false, "ACT01", out.size() + " categories", out);
    }

    /**
     * Every category's block for the RO (TabId is the RO id; 0, the RO being opened, gives its
     * vehicle's sheet): its questions, checked as saved.
     */
    static Object probingData(StubServer.Call call) {
        String roId = call.value("TabId");
        if (roId == null || roId.isEmpty()) {
            return StubServer.envelope(true, "ERR01", "TabId (the RO id) is required", null);
        }
        JsonObject saved = answers(call.state).getAsJsonObject("0".equals(roId) ? OpenRoChecklistApi.opening(call.state) : roId);
        JsonObject blocks = new JsonObject();
        for (JsonElement e : probing(call.state).getAsJsonArray("categories")) {
            JsonArray c = e.getAsJsonArray();
            String key = c.get(2).getAsString();
            JsonObject given = saved == null ? null : saved.getAsJsonObject(key);
            JsonObject block = new JsonObject();
            block.addProperty("QCategoryId", c.get(0).getAsInt());
            block.addProperty("QCategoryCode", c.get(3).getAsString());
            block.addProperty("QCategoryName", c.get(1).getAsString());
            JsonObject texts = probing(call.state).getAsJsonObject("texts").getAsJsonObject(key);
            for (Map.Entry<String, JsonElement> t : texts.entrySet()) {
                JsonElement value = given != null && given.has(t.getKey()) && !given.get(t.getKey()).isJsonNull()
                        ? given.get(t.getKey()) : t.getValue();
                if (DATES.contains(t.getKey()) && !value.getAsString().isEmpty()) {
                    value = new JsonPrimitive(value.getAsString() + "T00:00:00");
                }
                block.add(t.getKey(), value);
            }
            JsonObject lists = probing(call.state).getAsJsonObject("lists").getAsJsonObject(key);
            if (lists != null) {
                for (Map.Entry<String, JsonElement> l : lists.entrySet()) {
                    Set<String> checked = ids(given, key.equals("Charging") ? SENT_AS.getOrDefault(l.getKey(), l.getKey()) : l.getKey());
                    JsonArray answers = new JsonArray();
                    for (JsonElement a : l.getValue().getAsJsonArray()) {
                        JsonArray pair = a.getAsJsonArray();
                        JsonObject answer = new JsonObject();
                        answer.addProperty("AnswerID", pair.get(0).getAsInt());
                        answer.addProperty("AnswerValue", pair.get(1).getAsString());
                        answer.addProperty("AnswerCheck", checked.contains(pair.get(0).getAsString()));
                        answers.add(answer);
                    }
                    block.add(l.getKey(), answers);
                }
            }
            blocks.add(key, block);
        }
        JsonObject data = new JsonObject();
        data.addProperty("TabId", roId);
        data.add("Probing", blocks);
        return StubServer.envelope(false, "ACT01", "Probing data", data);
    }

    /** The ids sent under the key ("3, 7, 12"), or none. */
    private static Set<String> ids(JsonObject given, String sentKey) {
        Set<String> out = new HashSet<>();
        if (given == null || !given.has(sentKey) || given.get(sentKey).isJsonNull()) {
            return out;
        }
        for (String id : given.get(sentKey).getAsString().split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /**
     * Keeps the screen's answers for the RO (for RO id 0, an RO being opened, for the vehicle it
     * names); a later save of the same category replaces them.
     */
    static Object save(StubServer.Call call, String key) {
        JsonObject body = call.json();
        String roId = call.value("RoId");
        String categoryId = call.value("QCategoryId");
        String code = null;
        for (JsonElement e : probing(call.state).getAsJsonArray("categories")) {
            JsonArray c = e.getAsJsonArray();
            if (c.get(2).getAsString().equals(key) && c.get(0).getAsString().equals(categoryId)) {
                code = c.get(3).getAsString();
            }
        }
        if (roId == null || roId.isEmpty()) {
            return StubServer.envelope(true, "ERR01", "RoId is required", null);
        }
        if (code == null) {
            return StubServer.envelope(true, "ERR02", "Category " + categoryId + " has no " + key + " questions", null);
        }
        String sheet = "0".equals(roId) ? StubState.text(body, "ChassisNo") : roId;
        StubState.objectIn(answers(call.state), sheet).add(key, body.deepCopy());
        call.state.server.log("probing answers of RO " + roId + ": " + key);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("QCategoryId", Integer.parseInt(categoryId));
        data.put("QCategoryCode", code);
        data.put("RoId", Integer.parseInt(roId));
        return StubServer.envelope(false, "ACT01", "Probing sheet saved", data);
    }

    private static JsonObject answers(StubState state) {
        return StubState.objectIn(probing(state), "answers");
    }
}
