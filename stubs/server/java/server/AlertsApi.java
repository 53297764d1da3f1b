package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static server.StubState.text;

/**
 * Alerts and service actions: the service action screen looks up the description of a
 * labour or part line that came without one (ApiConfig.LABOUR_SEARCH_URL, PART_SEARCH_URL), in the
 * same labour and part masters the verbatim page searches. The service actions, tek alerts and
 * other alerts themselves come from the endpoints of OpenRoApi (RO validation, RSA and shield
 * schemes, campaigns). The close's TEK alert page asks for the details of one of the vehicle's TEK
 * alerts (getTekAlertsUrl), from the same data ("openRo.techAlerts" by chassis).
 */
final class AlertsApi {

    /** ApiConfig.LABOUR_SEARCH_URL ?L_CD=&FM_CD=&LABRDESC=&Labr_GRP=...: LABR_DESC of the labour. */
    static final String LABOUR_SEARCH = "LABOUR_SEARCH_URL";
    /** ApiConfig.PART_SEARCH_URL ?PartNumber=&SALSORGNZTN=&PartDesc=: PART_DESC and MRP of the part. */
    static final String PART_SEARCH = "PART_SEARCH_URL";
    /** ApiConfig.getTekAlertsUrl ?ChassisNo=&InstId=: the instruction's details (INST_DTL). */
    static final String TEK_ALERT = "getTekAlertsUrl";

    private AlertsApi() {
    }

    static void register(StubServer server) {
        server.route(LABOUR_SEARCH, call -> OpenRoEstimateApi.labours(call, true));
        server.route(PART_SEARCH, OpenRoEstimateApi::parts);
        server.route(TEK_ALERT, AlertsApi::tekAlert);
    }

    /** The vehicle's TEK alert of that instruction id: MessageCode ACT01 with its details; ACT02 when the vehicle has none such. */
    static Object tekAlert(StubServer.Call call) {
        for (JsonElement e : OpenRoApi.byChassis(call.state, "techAlerts", call.value("ChassisNo"))) {
            JsonObject alert = e.getAsJsonObject();
            if (text(alert, "instructionId").equalsIgnoreCase(call.value("InstId"))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("INST_ID", text(alert, "instructionId"));
                data.put("INST_DTL", text(alert, "instDtl"));
                return StubServer.envelope(false, "ACT01", "Success", Collections.singletonList(data));
            }
        }
        return StubServer.envelope(true, "ACT02", "No TEK alert " + call.value("InstId") + " for this vehicle", new JsonArray());
    }
}
