package server;

import java.util.List;
import java.util.Map;

/**
 * The close-RO screens (com.jallarex.ui.ro.evledex): the QC officers of a location
 * (getQcDetailsUrl: the staff list that employeeListUrl serves, with the messageCode "25" that
 * CloseRoadTestActivity reads when there is staff) and an employee's leave on a
 * day (getEmplyHoldysUrl), both from the open-RO masters' employees and leaves; the model groups
 * the customer may exchange for or buy (getAllWapModelUrl, data.json "evledex.wapModels").
 */
final class EvleDexApi {

    static final String QC_DETAILS = "getQcDetailsUrl";
    static final String EMPLOYEE_HOLIDAYS = "getEmplyHoldysUrl";
    static final String WAP_MODELS = "getAllWapModelUrl";

    private EvleDexApi() {
    }

    static void register(StubServer server) {
        server.route(QC_DETAILS, EvleDexApi::qcDetails);
        server.route(EMPLOYEE_HOLIDAYS, OpenRoChecklistApi::driverLeave);
        server.route(WAP_MODELS, EvleDexApi::wapModels);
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
}
