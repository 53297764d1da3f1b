package server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub server's own endpoints under /stub/ (not the gateway's), for a person running the start
 * by hand: {@code curl -X POST 'http://127.0.0.1:8089/stub/maintenance?down=true'} puts the dealer
 * system into maintenance; {@code curl -X POST 'http://127.0.0.1:8089/stub/approval?roId=ROL00100003'}
 * gives the customer's approval of that RO's estimate (custAprvlStatus CA, custAprvdAmnt its
 * estimate), as the customer would outside the app; GET /stub/log gives the log lines (e.g. the
 * OTPs made, the approvals asked for); GET /stub/requests the requests received; GET /stub/state
 * the state.
 */
final class AdminApi {

    private AdminApi() {
    }

    static void register(StubServer server) {
        server.route("stub/maintenance", call -> {
            String down = call.value("down");
            if (down != null) {
                call.state.setMaintenance(Boolean.parseBoolean(down));
                call.state.server.log("maintenance " + (Boolean.parseBoolean(down) ? "on" : "off"));
            }
            return call.state.maintenance();
        });
        server.route("stub/approval", call -> {
            JsonObject ro = call.state.find("repairOrders", "roId", call.value("roId"));
            if (ro == null) {
                return new StubServer.Reply(404, StubServer.envelope(true, "26", "No RO " + call.value("roId"), null));
            }
            String estimate = AppointmentsApi.estimate(ro);
            ro.addProperty("custAprvlStatus", "CA");
            ro.addProperty("custAprvdAmnt", estimate);
            call.state.server.log("approved " + call.value("roId") + " " + estimate);
            Map<String, Object> out = new LinkedHashMap<>();
            for (String field : new String[]{"roId", "custAprvlStatus", "custAprvdAmnt"}) {
                out.put(field, StubState.text(ro, field));
            }
            return out;
        });
        server.route("stub/log", call -> StubServer.logLines());
        server.route("stub/requests", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (StubServer.Received r : StubServer.requests()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("method", r.method);
                m.put("path", r.path);
                m.put("query", r.query);
                m.put("headers", r.headers);
                m.put("body", r.body);
                m.put("status", r.status);
                out.add(m);
            }
            return out;
        });
        server.route("stub/state", call -> call.state.data);
    }
}
