package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stub gateway's state, in memory: the data file's JSON (users, dealer, vehicles, customers,
 * appointments, service advisors, master lists, maintenance flags) as loaded, changed by the
 * requests, plus the signed-in sessions. The server holds its lock while an endpoint runs.
 */
public final class StubState {

    /** The data file as loaded and since changed (sections by name, e.g. "users", "vehicles"). */
    public final JsonObject data;

    /** Signed-in users by user id (lower case). */
    public final Map<String, Session> sessions = new LinkedHashMap<>();

    StubServer server;

    /** One signed-in user: what the app's own sign-in (saLogin) registered. */
    public static final class Session {
        public final String userId;
        public String deviceId;
        /** The messaging token the app sent (saLogin's DeviceToken, refreshToken's Token). */
        public String messagingToken;
        /** The token issued at sign-in (the staff id, which the app stores as its token). */
        public String token;

        Session(String userId) {
            this.userId = userId;
        }
    }

    private StubState(JsonObject data) {
        this.data = data;
    }

    static StubState load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        StubState state = new StubState(JsonParser.parseString(text).getAsJsonObject());
        state.stampOpenedNow();
        return state;
    }

    /** An RO of the data file opened "now" (its dateAndTime) is given the time the file is loaded. */
    private void stampOpenedNow() {
        String now = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
        for (JsonElement e : list("repairOrders")) {
            if (e.isJsonObject() && "now".equals(text(e.getAsJsonObject(), "dateAndTime"))) {
                e.getAsJsonObject().addProperty("dateAndTime", now);
            }
        }
    }

    /** A section of the data file as an array (an empty one is added when missing). */
    public JsonArray list(String name) {
        return listIn(data, name);
    }

    /** A section of the data file as an object (an empty one is added when missing). */
    public JsonObject object(String name) {
        return objectIn(data, name);
    }

    /** A member of the object as an array (an empty one is added when missing). */
    static JsonArray listIn(JsonObject in, String name) {
        JsonElement e = in.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            in.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A member of the object as an object (an empty one is added when missing). */
    static JsonObject objectIn(JsonObject in, String name) {
        JsonElement e = in.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            in.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** The user with this id (case ignored), or null. */
    public JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    /** The first object in a list section whose field equals the value (case ignored), or null. */
    public JsonObject find(String list, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(list)) {
            if (e.isJsonObject() && value.equalsIgnoreCase(text(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The maintenance section: {"DmsAPIStatus": true when the dealer system is up, "isLogin": ...}. */
    public JsonObject maintenance() {
        return object("maintenance");
    }

    /** Puts the dealer system down (true) or up (false), as the maintenance answer reports it. */
    public void setMaintenance(boolean down) {
        maintenance().addProperty("DmsAPIStatus", !down);
    }

    public Session session(String userId) {
        return userId == null ? null : sessions.get(userId.toLowerCase());
    }

    public Session openSession(String userId) {
        return sessions.computeIfAbsent(userId.toLowerCase(), k -> new Session(userId));
    }

    public void closeSession(String userId) {
        if (userId != null) {
            sessions.remove(userId.toLowerCase());
        }
    }

    /**
     * What the app sends as the password to the dealer system's authentication: the hex SHA-256 of
     * the salt followed by the typed password (as app.util.AppUtils2.hashWithSalt computes it).
     */
    public String passwordHash(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(text(data, "passwordSalt").getBytes(StandardCharsets.UTF_8));
            byte[] digest = md.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field of an object as text ("" when missing or null). */
    public static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
