package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub server's own endpoints under /stub/ (not the gateway's), for a person running the start
 * by hand: {@code curl -X POST 'http://127.0.0.1:8089/stub/maintenance?down=true'} puts the dealer
 * system into maintenance; GET /stub/log gives the log lines (e.g. the OTPs made); GET
 * /stub/requests the requests received; GET /stub/state the state.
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
