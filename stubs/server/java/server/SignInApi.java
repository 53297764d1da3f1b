package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static server.StubServer.envelope;
import static server.StubState.text;

/**
 * The endpoints of the start and signing in: maintenance status, the remote data, the dealer system's
 * authentication, the app's own sign-in (saLogin), refresh token, logout and the app's log.
 * Message codes are those of app.util.ApiConfig (ACT01 success / maintenance answer, ACT02
 * refused, ACT03 signed in).
 */
final class SignInApi {

    static final String OK = "ACT01";
    static final String REFUSED = "ACT02";
    static final String SIGNED_IN = "ACT03";

    /** RoApiService.getMaintenanceStatus (its full URL pointed at the base URL). */
    static final String MAINTENANCE = "api/Splash";
    /** The remote data the splash loads (SessionViewModel.fetchInitialData: GET base + "remoteData"). */
    static final String REMOTE_DATA = "remoteData";
    static final String AUTHENTICATE = "paperlessro-authentication-prod/V1/DMSContextREST/rest/paperlessRO/authentication";
    static final String SA_LOGIN = "paperlessro-salogin-prod/V1/api/Appointment/SALogin";
    static final String REFRESH_TOKEN = "paperlessro-refreshtoken-prod/api/ROProcess/RefreshToken";
    static final String LOGOUT = "paperlessro-logout-prod/V1/api/login/logout";
    static final String SEND_LOG = "paperlessro-logger-prod/v1/api/logger/logger";

    private SignInApi() {
    }

    static void register(StubServer server) {
        server.route(MAINTENANCE, SignInApi::maintenance);
        server.route(REMOTE_DATA, call -> call.state.object("remoteData"));
        server.route(AUTHENTICATE, SignInApi::authenticate);
        server.route(SA_LOGIN, SignInApi::saLogin);
        server.route(REFRESH_TOKEN, SignInApi::refreshToken);
        server.route(LOGOUT, SignInApi::logout);
        server.route(SEND_LOG, SignInApi::sendLog);
    }

    /** MaintenanceResponse: {"MessageCode": ACT01, "Data": {"isLogin", "DmsAPIStatus"}}. */
    static Object maintenance(StubServer.Call call) {
        JsonObject m = call.state.maintenance();
        boolean up = !m.has("DmsAPIStatus") || m.get("DmsAPIStatus").getAsBoolean();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isLogin", m.has("isLogin") ? m.get("isLogin").getAsInt() : 0);
        data.put("DmsAPIStatus", up);
        return envelope(false, OK, up ? "Dealer system available" : "Dealer system under maintenance", data);
    }

    /**
     * LoginRequest {userId, password (salted SHA-256 of the typed one), authCode, fcmTokenId} to
     * LoginDmsAuthResponse: isSuccessful "1" with the user's profile, or "0" with a message.
     */
    static Object authenticate(StubServer.Call call) {
        String userId = call.value("userId");
        String password = call.value("password");
        JsonObject user = call.state.user(userId);
        Map<String, Object> out = new LinkedHashMap<>();
        if (user == null || password == null || !password.equalsIgnoreCase(call.state.passwordHash(text(user, "password")))) {
            out.put("isSuccessful", "0");
            out.put("messageCode", REFUSED);
            out.put("message", "Invalid username or password");
            call.state.server.log("authenticate refused for user '" + userId + "'");
            return out;
        }
        JsonObject dealer = call.state.object("dealer");
        out.put("isSuccessful", "1");
        out.put("messageCode", OK);
        out.put("message", "Success");
        out.put("userId", text(user, "userId"));
        out.put("userName", text(user, "userName"));
        out.put("userType", text(user, "userType"));
        out.put("designationCode", text(user, "designationCode"));
        out.put("designationName", text(user, "designationName"));
        out.put("employeeCode", text(user, "employeeCode"));
        out.put("dmsEmpCode", text(user, "dmsEmpCode"));
        out.put("locationCode", text(dealer, "locationCode"));
        out.put("parentCode", text(dealer, "parentCode"));
        out.put("dealerName", text(dealer, "dealerName"));
        out.put("dealerAddress", text(dealer, "dealerAddress"));
        out.put("contactNumber", text(dealer, "contactNumber"));
        out.put("gstnID", text(dealer, "gstnID"));
        out.put("userMobileno", text(user, "userMobileno"));
        out.put("useremailid", text(user, "useremailid"));
        out.put("saDiscountEligibility", text(user, "saDiscountEligibility"));
        out.put("saDiscountSlab", text(user, "saDiscountSlab"));
        out.put("mtracInd", text(user, "mtracInd"));
        out.put("ProfileUrl", text(user, "ProfileUrl"));
        out.put("imeino", "");
        call.state.server.log("authenticate ok for user '" + text(user, "userId") + "'");
        return out;
    }

    /**
     * DealerRegistrationRequest {UserId, Password, DeviceId, DeviceToken, ...} to
     * LoginSGAuthResponse: ACT03 with the staff id and the user's feature flags, else ACT02.
     */
    static Object saLogin(StubServer.Call call) {
        String userId = call.value("UserId");
        String password = call.value("Password");
        JsonObject user = call.state.user(userId);
        String stored = user == null ? null : text(user, "password");
        if (user == null || password == null
                || !(password.equals(stored) || password.equalsIgnoreCase(call.state.passwordHash(stored)))) {
            call.state.server.log("saLogin refused for user '" + userId + "'");
            return envelope(true, REFUSED, "Invalid user details", null);
        }
        StubState.Session session = call.state.openSession(text(user, "userId"));
        session.deviceId = call.value("DeviceId");
        session.messagingToken = call.value("DeviceToken");
        session.token = text(user, "staffId");

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("StaffId", text(user, "staffId"));
        JsonObject features = user.has("features") ? user.getAsJsonObject("features") : new JsonObject();
        for (String flag : new String[]{"IsEvleDex", "IsLobbyHostess", "IsSecurityGuard", "IsDviEnbl", "IsVocEnbl"}) {
            JsonElement e = features.get(flag);
            data.put(flag, e != null && e.getAsBoolean());
        }
        call.state.server.log("saLogin ok for user '" + session.userId + "' (device " + session.deviceId
                + ", messaging token " + session.messagingToken + ")");
        return envelope(false, SIGNED_IN, "Login successful", data);
    }

    /** UserTokenRequest {UserId, Token}: keeps the new messaging token for a known user. */
    static Object refreshToken(StubServer.Call call) {
        String userId = call.value("UserId");
        String token = call.value("Token");
        JsonObject user = call.state.user(userId);
        if (user == null || token == null || token.isEmpty()) {
            return envelope(true, REFUSED, "Invalid user or token", null);
        }
        call.state.openSession(text(user, "userId")).messagingToken = token;
        call.state.server.log("refreshToken for user '" + text(user, "userId") + "': " + token);
        return envelope(false, OK, "Token updated", null);
    }

    /** logout?userId=...: ends the user's session. */
    static Object logout(StubServer.Call call) {
        String userId = call.value("userId");
        boolean known = call.state.session(userId) != null;
        call.state.closeSession(userId);
        call.state.server.log("logout for user '" + userId + "'" + (known ? "" : " (no session)"));
        return envelope(false, OK, "Logged out", null);
    }

    /** ApiLogRequest {DMSROID, RegNo, ChassisNo, LocationCode, ParentGroupCode, ApiUrl, RequestJson, ResponseJson}: kept. */
    static Object sendLog(StubServer.Call call) {
        call.state.list("apiLogs").add(call.json());
        call.state.server.log("app log: " + call.value("ApiUrl"));
        return envelope(false, OK, "Logged", null);
    }
}
