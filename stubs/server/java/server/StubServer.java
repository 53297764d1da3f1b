package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the dealer's API gateway (the hosts behind app.network.api.RoApiService and the
 * ApiConfig.*Url calls), which can't be had here. It answers only the endpoints that the app calls,
 * each under the path that the app sends, and computes its answers from the request and its
 * in-memory state ({@link StubState}, seeded from stubs/server/data.json).
 *
 * <p>Start: {@code mvn -q -o test-compile exec:java -Dexec.mainClass=server.StubServer
 * [-Dstub.port=8089] [-Dstub.data=FILE]}; tests call {@link #start(int)} and {@link #stop()} and read
 * {@link #requests()} and {@link #logLines()}.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 8089;

    /** One endpoint: returns the object to send as JSON, a {@link Reply}, or null for an empty 200. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** A request as the server received it, and what it answered. */
    public static final class Received {
        public final String method;
        /** Path without the leading slash, e.g. "paperlessro-salogin-prod/V1/api/Appointment/SALogin". */
        public final String path;
        /** Raw query string, or null. */
        public final String query;
        /** Header names in lower case, each with its first value. */
        public final Map<String, String> headers;
        public final String body;
        public volatile int status;
        public volatile String response;

        Received(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        @Override
        public String toString() {
            return method + " /" + path + (query == null ? "" : "?" + query) + " -> " + status;
        }
    }

    /** One request being answered: its parts, the body parsed as JSON, and the state. */
    public static final class Call {
        public final Received request;
        public final Map<String, String> params;
        public final StubState state;
        private JsonObject json;

        Call(Received request, Map<String, String> params, StubState state) {
            this.request = request;
            this.params = params;
            this.state = state;
        }

        /** The body as a JSON object (an empty one when there is no JSON object body). */
        public JsonObject json() {
            if (json == null) {
                try {
                    json = GSON.fromJson(request.body, JsonObject.class);
                } catch (RuntimeException e) {
                    json = null;
                }
                if (json == null) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** A value from the JSON body (name as sent, case ignored), else a query parameter, else null. */
        public String value(String name) {
            for (Map.Entry<String, com.google.gson.JsonElement> e : json().entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) {
                    return e.getValue().getAsString();
                }
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return null;
        }
    }

    /** An answer with its own status code or raw body. */
    public static final class Reply {
        final int status;
        final Object body;
        final String contentType;

        public Reply(int status, Object body) {
            this(status, body, "application/json; charset=utf-8");
        }

        public Reply(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static volatile StubServer running;

    private final HttpServer http;
    private final ExecutorService pool;
    private final StubState state;
    /** Routes by path, lower case, without the leading slash. */
    private final Map<String, Route> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final List<String> logLines = new CopyOnWriteArrayList<>();

    private StubServer(int port, StubState state) throws IOException {
        this.state = state;
        state.server = this;
        SignInApi.register(this);
        AdminApi.register(this);
        OpenRoApi.register(this);
        OpenRoChecklistApi.register(this);
        DashboardApi.register(this);
        OpenRoEstimateApi.register(this);
        AppointmentsApi.register(this);
        SecurityGuardApi.register(this);
        LobbyApi.register(this);
        ProbingApi.register(this);
        EvleDexApi.register(this);
        AlertsApi.register(this);
        ZennoNexApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Adds an endpoint under the path the app calls (leading slash and case don't matter). */
    public void route(String path, Route route) {
        routes.put(normalise(path), route);
    }

    // ---- static face for tests and main ----

    /** Starts the server on the port of the app's servicegenie.server setting (the tests' one). */
    public static synchronized StubServer start() {
        return start(java.net.URI.create(System.getProperty("servicegenie.server", "http://127.0.0.1:" + DEFAULT_PORT + "/")).getPort());
    }

    /** Starts the server on 127.0.0.1:port with the default data file (a running one is stopped first). */
    public static synchronized StubServer start(int port) {
        return start(port, defaultDataFile());
    }

    public static synchronized StubServer start(int port, Path dataFile) {
        stop();
        try {
            StubServer server = new StubServer(port, StubState.load(dataFile));
            server.http.start();
            running = server;
            server.log("stub server listening on http://127.0.0.1:" + server.port() + "/ (data " + dataFile + ")");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server can't start on port " + port + ": " + e, e);
        }
    }

    public static synchronized void stop() {
        StubServer server = running;
        running = null;
        if (server != null) {
            server.http.stop(0);
            server.pool.shutdownNow();
        }
    }

    public static StubServer get() {
        StubServer server = running;
        if (server == null) {
            throw new IllegalStateException("stub server not started");
        }
        return server;
    }

    /** The state of the running server (tests may change it, e.g. the maintenance flag). */
    public static StubState state() {
        return get().state;
    }

    /** Every request received since start (or the last {@link #clearRequests()}), oldest first. */
    public static List<Received> requests() {
        return Collections.unmodifiableList(new ArrayList<>(get().received));
    }

    /** The requests whose path ends with the given text (case ignored), oldest first. */
    public static List<Received> requests(String pathEnd) {
        List<Received> out = new ArrayList<>();
        String end = pathEnd.toLowerCase(Locale.ROOT);
        for (Received r : get().received) {
            if (r.path.toLowerCase(Locale.ROOT).endsWith(end)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The latest request whose path ends with the given text, or null. */
    public static Received lastRequest(String pathEnd) {
        List<Received> list = requests(pathEnd);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static void clearRequests() {
        get().received.clear();
    }

    /** The server's log lines (also printed to stdout), e.g. the OTPs it makes. */
    public static List<String> logLines() {
        return Collections.unmodifiableList(new ArrayList<>(get().logLines));
    }

    /** The latest log line that starts with the prefix, or null. */
    public static String lastLogLine(String prefix) {
        List<String> lines = get().logLines;
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) {
                return lines.get(i);
            }
        }
        return null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Writes a log line (stdout, and the list that {@link #logLines()} gives). */
    public void log(String line) {
        logLines.add(line);
        System.out.println("[stub-server] " + line);
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        String path = normalise(ex.getRequestURI().getRawPath());
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Received req = new Received(ex.getRequestMethod(), path, query, headers, body);
        received.add(req);

        Reply reply;
        Route route = routes.get(path);
        if (route == null) {
            reply = new Reply(404, envelope(true, "NOT_FOUND", "No such endpoint in the stub server: /" + path, null));
        } else {
            try {
                Object out;
                synchronized (state) {
                    out = route.handle(new Call(req, parseQuery(query), state));
                }
                reply = out instanceof Reply ? (Reply) out : new Reply(200, out);
            } catch (Exception | Error e) {
                log("error in /" + path + ": " + e);
                e.printStackTrace(System.out);
                reply = new Reply(500, envelope(true, "ERROR", String.valueOf(e), null));
            }
        }

        byte[] bytes;
        if (reply.body == null) {
            bytes = new byte[0];
        } else if (reply.body instanceof byte[]) {
            bytes = (byte[]) reply.body;
        } else if (reply.body instanceof String && !reply.contentType.startsWith("application/json")) {
            bytes = ((String) reply.body).getBytes(StandardCharsets.UTF_8);
        } else {
            bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        }
        req.status = reply.status;
        req.response = new String(bytes, StandardCharsets.UTF_8);
        log(req.method + " /" + path + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The gateway's common answer: {"HasError", "MessageCode", "Message", "Data"}. */
    public static Map<String, Object> envelope(boolean hasError, String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("HasError", hasError);
        m.put("MessageCode", code);
        m.put("Message", message);
        m.put("Data", data);
        return m;
    }

    static String normalise(String path) {
        String p = path == null ? "" : path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String part : query.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return params;
    }

    static Path defaultDataFile() {
        String configured = System.getProperty("stub.data");
        return Paths.get(configured != null ? configured : "stubs/server/data.json").toAbsolutePath();
    }

    /**
     * {@code StubServer [port] [data file]}: serves until killed. Without arguments the port is the
     * system property stub.port (default 8089) and the data file stub.data (default
     * stubs/server/data.json); -Dstub.maintenance=true starts it with the dealer system in
     * maintenance.
     */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT);
        Path data = args.length > 1 ? Paths.get(args[1]).toAbsolutePath() : defaultDataFile();
        StubServer server = start(port, data);
        if (Boolean.getBoolean("stub.maintenance")) {
            synchronized (server.state) {
                server.state.setMaintenance(true);
            }
            server.log("maintenance on");
        }
        Thread.currentThread().join();
    }
}
