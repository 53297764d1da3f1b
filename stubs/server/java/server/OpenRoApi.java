package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.StubServer.envelope;
import static server.StubState.text;

/**
 * The endpoints of opening an RO, part 1 (the RO screen, basic information, customer, vehicle,
 * coupons): the vehicle's master validation and details, its schemes, coupons, campaigns and
 * service history, the people a service source lists, the saving of the basic information and of
 * the draft, and the OTP check of the customer's mobile. Answers come from the vehicles and
 * customers of the data file, its "openRo" section (schemes, coupons, campaigns, service partners,
 * past ROs by chassis, verified mobiles) and what earlier calls stored there.
 */
final class OpenRoApi {

    static final String OK = "ACT01";
    static final String REFUSED = "ACT02";
    static final String SAVED = "ACT03";

    /** ApiConfig.vehicleRoValidationUrl */
    static final String RO_VALIDATION = "paperlessro-vehiclerovalidation-prod/V1/DMSContextREST/rest/paperlessRO/vehicleROvalidation";
    /** ApiConfig.getVehicleDetailsUrl and vehicleDetailsUrl */
    static final String VEHICLE_DETAILS = "paperlessro-getvehicledetails-prod/V1/DMSContextREST/rest/paperlessRO/GetVehicleDetails";
    /** RoApiService.getPendingJobDetails */
    static final String PENDING_JOBS = "paperlessro-getpendingjobdetails-prod/V1/DMSContextREST/rest/paperlessRO/getPendingJobDetails";
    /** ApiConfig.getServiceSourceUrl */
    static final String SERVICE_SOURCE = "paperlessro-getServiceSource-prod/V1/api/Masters/GetServiceSource";
    /** ApiConfig.roProcessDatetimeUrl */
    static final String RO_PROCESS = "paperlessro-roprocessdatetime-prod/v1/api/ROProcess/ROProcessDatetime";
    /** ApiConfig.sendOtpUrl, verifyOtpUrl */
    static final String SEND_OTP = "paperlessro-sendotp2-prod/V1/api/Otp/SendOtp2";
    static final String VERIFY_OTP = "paperlessro-verifyotp2-prod/V1/api/Otp/VerifyOtp2";
    /** ApiConfig.getRsaSchemeDetailsUrl (and RoApiService.getRsaSchemeDetails) */
    static final String RSA_SCHEMES = "paperlessro-getrsaschemedetails-prod/V1/DMSContextREST/rest/WYH/GetRSASchemeDetails";
    /** ApiConfig.schemeValidityCheckUrl */
    static final String SCHEME_VALIDITY = "paperlessro-schemevaliditycheck-prod/V1/DMSContextREST/rest/WYH/SchemeValidityCheck";
    /** ApiConfig.roHistoryUrl */
    static final String RO_HISTORY = "paperlessro-rohistory-prod/V1/DMSContextREST/rest/WYH/ROHistory";
    /** ApiConfig.getCouponsUrl */
    static final String COUPONS = "paperlessro-getcoupans-prod/V1/api/Coupons/GetCoupons";
    /** ApiConfig.getCampaignDetailsUrl */
    static final String CAMPAIGNS = "paperlessro-getcampaigndetails-prod/V2/api/ROOpenMaster/GetCAMPGNDetailsV2";
    /** ApiConfig.postDraftUrl */
    static final String POST_DRAFT = "postDraftUrl";
    /**
     * ApiConfig.postPcUrl: the basic information page asks it for the vehicle's RSA schemes
     * (chassisNumber, mobileNumber).
     */
    static final String POST_PC = "postPcUrl";

    private static final Random RANDOM = new Random();

    private OpenRoApi() {
    }

    static void register(StubServer server) {
        server.route(RO_VALIDATION, OpenRoApi::roValidation);
        server.route(VEHICLE_DETAILS, OpenRoApi::vehicleDetails);
        server.route(PENDING_JOBS, OpenRoApi::pendingJobs);
        server.route(SERVICE_SOURCE, OpenRoApi::serviceSource);
        server.route(RO_PROCESS, OpenRoApi::roProcess);
        server.route(SEND_OTP, OpenRoApi::sendOtp);
        server.route(VERIFY_OTP, OpenRoApi::verifyOtp);
        server.route(RSA_SCHEMES, OpenRoApi::rsaSchemes);
        server.route(POST_PC, OpenRoApi::rsaSchemes);
        server.route(SCHEME_VALIDITY, OpenRoApi::shieldSchemes);
        server.route(RO_HISTORY, OpenRoApi::roHistory);
        server.route(COUPONS, OpenRoApi::coupons);
        server.route(CAMPAIGNS, OpenRoApi::campaigns);
        server.route(POST_DRAFT, OpenRoApi::postDraft);
    }

    // ---- lookups ----

    /** The "openRo" section of the data file. */
    static JsonObject section(StubState state) {
        return state.object("openRo");
    }

    /** The vehicle with this chassis or (if no chassis is given) registration number, or null. */
    static JsonObject vehicle(StubState state, String chassis, String regNo) {
        if (chassis != null && !chassis.trim().isEmpty()) {
            return state.find("vehicles", "chassisNo", chassis.trim());
        }
        if (regNo != null && !regNo.trim().isEmpty()) {
            return state.find("vehicles", "regNo", regNo.trim().replace(" ", ""));
        }
        return null;
    }

    static JsonObject customer(StubState state, JsonObject vehicle) {
        return state.find("customers", "customerId", text(vehicle, "customerId"));
    }

    /** A list kept under the chassis number in an "openRo" object (an empty one when none). */
    static JsonArray byChassis(StubState state, String name, String chassis) {
        JsonObject map = section(state).has(name) && section(state).get(name).isJsonObject()
                ? section(state).getAsJsonObject(name) : new JsonObject();
        JsonElement e = map.get(chassis);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonArray list(StubState state, String name) {
        return StubState.listIn(section(state), name);
    }

    /** The last ten digits of a mobile number as sent (with or without the country code). */
    static String mobile(String sent) {
        String digits = sent == null ? "" : sent.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    static boolean verified(StubState state, String mobile) {
        for (JsonElement e : list(state, "verifiedMobiles")) {
            if (e.getAsString().equals(mobile)) {
                return true;
            }
        }
        return false;
    }

    /** The vehicle's latest odometer reading, as the data file holds it. */
    static String odometer(JsonObject vehicle) {
        return vehicle.has("odometer") ? vehicle.get("odometer").getAsString() : "0";
    }

    /** The query values of a GET, also when the app sent a second "?" before them. */
    static String query(StubServer.Call call, String name) {
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            String key = e.getKey().startsWith("?") ? e.getKey().substring(1) : e.getKey();
            if (key.equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return call.value(name);
    }

    // ---- endpoints ----

    /**
     * vehicleROvalidation {loctnCode, chasNumbr, regNumbr, parntGrop}: isSuccessful "1" with the
     * vehicle's previous reading, warranty start, alert lists and whether it holds Purpl coupons;
     * "0" for a vehicle not in the master.
     */
    static Object roValidation(StubServer.Call call) {
        JsonObject v = vehicle(call.state, call.value("chasNumbr"), call.value("regNumbr"));
        Map<String, Object> out = new LinkedHashMap<>();
        if (v == null) {
            out.put("isSuccessful", "0");
            out.put("status", "0");
            out.put("messageCode", REFUSED);
            return out;
        }
        String chassis = text(v, "chassisNo");
        JsonArray purpl = byKind(call.state, "coupons", chassis, "Purpl");
        JsonArray digital = byKind(call.state, "coupons", chassis, "Digital");
        out.put("isSuccessful", "1");
        out.put("status", "1");
        out.put("messageCode", OK);
        out.put("vin", chassis);
        out.put("modlGrop", text(v, "modelGroupCode"));
        out.put("mfgInvoiceDate", text(v, "saleDate"));
        out.put("mfgWarStartDate", text(v, "saleDate"));
        out.put("vehicleUnderAMC", "N");
        out.put("reCallInd", text(v, "recallInd").isEmpty() ? "N" : text(v, "recallInd"));
        out.put("indentPresent", "");
        out.put("fscCustGroupCd", "");
        out.put("amcSchemeMstSk", "");
        out.put("additionalInfo", "");
        out.put("prevKmReading", odometer(v));
        out.put("totKmReading", odometer(v));
        out.put("odomtReplcKM", "0");
        out.put("odomtResetKM", "0");
        out.put("purpleCoupon", purpl.size() + digital.size() > 0 ? "Y" : "N");
        out.put("serviceAction", byChassis(call.state, "serviceActions", chassis));
        out.put("techAlerts", byChassis(call.state, "techAlerts", chassis));
        out.put("roAlert", byChassis(call.state, "roAlerts", chassis));
        out.put("deliveryDate", text(v, "saleDate"));
        out.put("transitStatus", "N");
        out.put("campaignId", "");
        String[] dealerAddress = text(call.state.object("dealer"), "dealerAddress").split(",\\s*");
        out.put("dealerState", "");
        out.put("dealerCity", dealerAddress[dealerAddress.length - 1]);
        out.put("amcStatus", "N");
        out.put("odometerOld", odometer(v));
        out.put("warrantyFlagOld", "");
        out.put("serviceRemarksOld", "");
        out.put("customerContactOld", "");
        out.put("savedServiceTypeNameOld", "");
        return out;
    }

    /**
     * GetVehicleDetails {chassisnumber, regNumber, mobilenumber}: IsSuccessful "1" with the vehicle,
     * its customer (as owner and user, with addresses and whether the mobile is verified) and its
     * RSA and shield schemes; "0" when there is no such vehicle.
     */
    static Object vehicleDetails(StubServer.Call call) {
        JsonObject v = vehicle(call.state, call.value("chassisnumber"), call.value("regNumber"));
        Map<String, Object> out = new LinkedHashMap<>();
        if (v == null) {
            out.put("IsSuccessful", "0");
            out.put("status", "0");
            out.put("Message", "Vehicle not found");
            out.put("message", "Vehicle not found");
            return out;
        }
        JsonObject c = customer(call.state, v);
        JsonObject dealer = call.state.object("dealer");
        String chassis = text(v, "chassisNo");
        String mobile = text(c, "mobile");
        out.put("IsSuccessful", "1");
        out.put("status", "1");
        out.put("regNo", text(v, "regNo"));
        out.put("vehicleNumber", text(v, "regNo"));
        out.put("chassisNumber", chassis);
        out.put("vehicleId", chassis);
        out.put("modelCode", text(v, "modelCode"));
        out.put("vin", chassis);
        out.put("model", text(v, "modelName"));
        out.put("variant", text(v, "variant"));
        out.put("modelGrup", text(v, "modelGroupCode"));
        out.put("familyCd", text(v, "modelCode"));
        out.put("colour", text(v, "colour"));
        out.put("seatingCapacity", "5");
        out.put("panOrTan", text(v, "modelCode"));
        out.put("vehicleType", text(v, "fuelType"));
        out.put("saleDate", text(v, "saleDate"));
        out.put("mfgInvoiceDate", text(v, "saleDate"));
        out.put("dlvryNoteDate", text(v, "saleDate"));
        out.put("deliveryDate", text(v, "saleDate"));
        out.put("vdnDate", text(v, "saleDate"));
        out.put("purchasedt", text(v, "saleDate"));
        out.put("orgnlWarntyStartDate", text(v, "saleDate"));
        out.put("orgnlWarntyExpryDate", plusYears(text(v, "saleDate"), 2));
        out.put("orgnlWarntyExpryKm", "40000");
        out.put("taxiNonTaxiInd", "NON-TAXI");
        out.put("soldBy", text(dealer, "dealerName"));
        out.put("esimSubsExpDate", "");
        out.put("TotlDamgdInd", "N");
        out.put("parentGp", text(dealer, "parentCode"));
        out.put("dealerCode", text(dealer, "locationCode"));
        out.put("dealerToken", text(dealer, "locationCode"));
        out.put("vehicleOwnerName", text(c, "name"));
        out.put("vehicleUsername", text(c, "name"));
        out.put("ownerMobileNo", mobile);
        out.put("userMobileNo", mobile);
        out.put("userMobVerified", verified(call.state, mobile) ? "Y" : "N");
        out.put("ownerEmailId", text(c, "email"));
        out.put("userEmailId", text(c, "email"));
        out.put("contctEmail", text(c, "email"));
        out.put("customerName", text(c, "name"));
        for (String scheme : new String[]{"mfgSchem1", "mfgSchem2", "mfgSchem3"}) {
            out.put(scheme, text(v, scheme));
            out.put(scheme + "Km", text(v, scheme + "Km"));
        }
        String name = text(c, "name");
        out.put("firstName", name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name);
        out.put("lastName", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
        out.put("address", text(c, "address"));
        out.put("userDetail", text(c, "email"));
        out.put("ownerDetail", text(c, "email"));
        out.put("customerType", "Individual");
        out.put("ownerCustomerId", text(c, "customerId"));
        out.put("custmrId", text(c, "customerId"));
        out.put("mobileNumber", mobile);
        out.put("userPhone", mobile);
        out.put("enginenumber", text(v, "engineNo"));
        out.put("warrantyExpKm", "40000");
        out.put("comnctnInd", "RES");
        out.put("category", "Residential");
        Map<String, Object> owner = new LinkedHashMap<>();
        owner.put("addressType", "Residential");
        owner.put("custAddress1", text(c, "address"));
        owner.put("custCityCode", text(c, "city"));
        owner.put("custStatusCode", text(c, "state"));
        owner.put("custPinCode", text(c, "pincode"));
        owner.put("customerId", text(c, "customerId"));
        owner.put("custPhone1", mobile);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("addrType", "Residential");
        user.put("custAdrs1", text(c, "address"));
        user.put("custCity", text(c, "city"));
        user.put("custStat", text(c, "state"));
        user.put("custPinCd", text(c, "pincode"));
        user.put("mobile", mobile);
        out.put("UserAddressDetails", List.of(owner));
        out.put("CustmrAddressDetails", List.of(user));
        out.put("RSADetails", byKind(call.state, "schemes", chassis, "rsa"));
        out.put("ShieldDetails", byKind(call.state, "schemes", chassis, "shield"));
        return out;
    }

    /** getPendingJobDetails {chassisNo, regNo, ...}: the open jobs kept for the chassis. */
    static Object pendingJobs(StubServer.Call call) {
        JsonObject v = vehicle(call.state, call.value("chassisNo"), call.value("regNo"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("isSuccessful", v == null ? "0" : "1");
        out.put("messageCode", v == null ? REFUSED : OK);
        out.put("message", v == null ? "Vehicle not found" : "");
        out.put("pendingJobs", v == null ? new JsonArray() : byChassis(call.state, "pendingJobs", text(v, "chassisNo")));
        return out;
    }

    /** GetServiceSource ?PARNTGROP&Type&DESGNTNCD: the partners of that type (ID, Name, Type, ACTV_IND). */
    static Object serviceSource(StubServer.Call call) {
        String type = query(call, "Type");
        JsonArray out = new JsonArray();
        for (JsonElement e : list(call.state, "servicePartners")) {
            if (type != null && type.equalsIgnoreCase(text(e.getAsJsonObject(), "Type"))) {
                out.add(e);
            }
        }
        return out.size() == 0
                ? envelope(true, REFUSED, type + " data not available", out)
                : envelope(false, OK, "", out);
    }

    /**
     * ROProcessDatetime {ChassisNo, Reg_No, UserId, UserName, parntGrop, loctnCode}: records the
     * basic information's saving under the chassis (ACT03); a chassis not in the master is refused.
     */
    static Object roProcess(StubServer.Call call) {
        JsonObject v = vehicle(call.state, call.value("ChassisNo"), call.value("Reg_No"));
        if (v == null) {
            return envelope(true, REFUSED, "Vehicle not found", null);
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("ChassisNo", text(v, "chassisNo"));
        saved.addProperty("RegNo", text(v, "regNo"));
        saved.addProperty("UserId", call.value("UserId"));
        saved.addProperty("Time", java.time.LocalDateTime.now().toString());
        list(call.state, "roProcess").add(saved);
        return envelope(false, SAVED, "Basic information saved", saved);
    }

    /** SendOtp2 {MobileNo, OldMobileNo, ...}: makes a four-digit OTP for the number and logs it. */
    static Object sendOtp(StubServer.Call call) {
        String mobile = mobile(call.value("MobileNo"));
        if (mobile.length() != 10) {
            return envelope(true, REFUSED, "Invalid mobile number", null);
        }
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        StubState.objectIn(section(call.state), "otp").addProperty(mobile, otp);
        call.state.server.log("otp " + mobile + " " + otp);
        return envelope(false, OK, "OTP sent", null);
    }

    /**
     * VerifyOtp2 {MobileNo, Otp, ObjUserDetails: {OwnerDetails: {ownerCustId, mobileNumber},
     * UserDetails: {userCustId, mobileNumber}}}: the OTP last sent to the number marks it verified
     * and the number becomes the mobile of each customer named with it.
     */
    static Object verifyOtp(StubServer.Call call) {
        String mobile = mobile(call.value("MobileNo"));
        JsonObject sent = section(call.state).has("otp") ? section(call.state).getAsJsonObject("otp") : new JsonObject();
        String otp = call.value("Otp");
        if (otp == null || !sent.has(mobile) || !sent.get(mobile).getAsString().equals(otp)) {
            return envelope(true, REFUSED, "Invalid OTP", null);
        }
        sent.remove(mobile);
        if (!verified(call.state, mobile)) {
            list(call.state, "verifiedMobiles").add(mobile);
        }
        JsonElement details = call.json().get("ObjUserDetails");
        for (String[] who : new String[][]{{"OwnerDetails", "ownerCustId"}, {"UserDetails", "userCustId"}}) {
            JsonElement named = details != null && details.isJsonObject() ? details.getAsJsonObject().get(who[0]) : null;
            JsonObject customer = named != null && named.isJsonObject()
                    ? call.state.find("customers", "customerId", text(named.getAsJsonObject(), who[1])) : null;
            if (customer != null && mobile.equals(mobile(text(named.getAsJsonObject(), "mobileNumber")))) {
                customer.addProperty("mobile", mobile);
                call.state.server.log("customer " + text(customer, "customerId") + " mobile " + mobile);
            }
        }
        return envelope(false, OK, "Mobile number verified", null);
    }

    /** The vehicle's RSA schemes, for GetRSASchemeDetails and the postPcUrl call that asks for them. */
    static Object rsaSchemes(StubServer.Call call) {
        return applicable(call, "rsa");
    }

    /** SchemeValidityCheck {chassisNumber, schemeType "SHLD", ...}: the vehicle's shield schemes. */
    static Object shieldSchemes(StubServer.Call call) {
        return applicable(call, "shield");
    }

    /**
     * The schemes as the alerts page reads them besides their stored fields: an RSA scheme's code,
     * name, amount with and without 18% tax and its days of validity (ValidFromDay, ValidToDay);
     * a shield scheme's code, description, category (the schemeType asked), amount, its days of
     * validity from today and the km left from the enteredKm to its km limit.
     */
    static Object applicable(StubServer.Call call, String kind) {
        JsonObject v = vehicle(call.state, call.value("chassisNumber"), call.value("regNumber"));
        Map<String, Object> out = new LinkedHashMap<>();
        String ok = v == null ? "0" : "1";
        JsonArray schemes = new JsonArray();
        for (JsonElement e : v == null ? new JsonArray() : byKind(call.state, "schemes", text(v, "chassisNo"), kind)) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            boolean rsa = kind.equals("rsa");
            String amount = text(s, rsa ? "apldRsaAmnt" : "schemAmt");
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");
            long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(),
                    java.time.LocalDate.parse(text(s, rsa ? "rsaExpryDate" : "schemeExpDate"), f));
            if (rsa) {
                s.addProperty("SchemeCode", text(s, "rsaCd"));
                s.addProperty("SchemeName", text(s, "rsaSchemDesc"));
                s.addProperty("RSAAmountWithTax", amount);
                s.addProperty("RSAAmountWithoutTax", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(amount) / 1.18));
                s.addProperty("ValidFromDay", "0");
                s.addProperty("ValidToDay", String.valueOf(days));
            } else {
                int km = call.value("enteredKm") == null ? 0 : Integer.parseInt(call.value("enteredKm"));
                s.addProperty("schemeCode", text(s, "shemeCd"));
                s.addProperty("schemeDescription", text(s, "shldSchemDesc"));
                s.addProperty("schemeCategory", call.value("schemeType") == null ? "SHLD" : call.value("schemeType"));
                s.addProperty("schemeAmount", amount);
                s.addProperty("validFromDays", "0");
                s.addProperty("validToDays", String.valueOf(days));
                s.addProperty("validFromKm", "0");
                s.addProperty("validToKm", String.valueOf(Math.max(0, Integer.parseInt(text(s, "schemeExpKm")) - km)));
            }
            schemes.add(s);
        }
        out.put("IsSuccessful", ok);
        out.put("isSuccessful", ok);
        out.put("MessageCode", v == null ? REFUSED : OK);
        out.put("ApplicableSchemes", schemes);
        out.put("applicableSchemes", schemes);
        out.put("Data", v == null ? new JsonObject() : pendingServices(call.state, text(v, "chassisNo")));
        if (v != null) {
            out.put("registrationNumber", text(v, "regNo"));
            out.put("saleDate", text(v, "saleDate"));
            out.put("parentGp", text(call.state.object("dealer"), "parentCode"));
        }
        return out;
    }

    /** The pending services kept for the chassis, by service code (an empty object when none). */
    static JsonObject pendingServices(StubState state, String chassis) {
        JsonObject out = new JsonObject();
        for (JsonElement e : byChassis(state, "pendingJobs", chassis)) {
            out.add(text(e.getAsJsonObject(), "code"), e);
        }
        return out;
    }

    /** ROHistory {chassisNumber, regNumber}: IsSuccessful "1" with the vehicle's past ROs in RoDetail. */
    static Object roHistory(StubServer.Call call) {
        JsonObject v = vehicle(call.state, call.value("chassisNumber"), call.value("regNumber"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("IsSuccessful", v == null ? "0" : "1");
        out.put("RoDetail", v == null ? new JsonArray() : byChassis(call.state, "roHistory", text(v, "chassisNo")));
        return out;
    }

    /** GetCoupons ?Vin&PARNT_GROUP: {"Data": {"Purpl": [...], "Digital": [...]}} for the chassis. */
    static Object coupons(StubServer.Call call) {
        String vin = query(call, "Vin");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Purpl", byKind(call.state, "coupons", vin, "Purpl"));
        data.put("Digital", byKind(call.state, "coupons", vin, "Digital"));
        return envelope(false, OK, "", data);
    }

    /** GetCAMPGNDetailsV2 ?FAMLYCD&MODLGROPCD&PARNTGROP&LOCTNCD: the campaigns of the model group. */
    static Object campaigns(StubServer.Call call) {
        String group = query(call, "MODLGROPCD");
        JsonArray out = new JsonArray();
        for (JsonElement e : list(call.state, "campaigns")) {
            String g = text(e.getAsJsonObject(), "MODL_GROP_CD");
            if (g.isEmpty() || g.equalsIgnoreCase(group)) {
                out.add(e);
            }
        }
        return envelope(false, OK, "", out);
    }

    /**
     * postDraftUrl {ChassisNo, Reg_No, Status, UserId, ..., JsonData}: keeps the draft under the
     * chassis (a later one replaces it); a draft without a chassis is refused.
     */
    static Object postDraft(StubServer.Call call) {
        String chassis = call.value("ChassisNo");
        if (chassis == null || chassis.trim().isEmpty()) {
            return envelope(true, REFUSED, "Chassis number missing", null);
        }
        StubState.objectIn(section(call.state), "drafts").add(chassis, call.json());
        return envelope(false, OK, "Draft saved for " + chassis, null);
    }

    // ---- helpers ----

    /** The list of a kind kept by chassis in an "openRo" object (coupons, schemes); an empty one when none. */
    static JsonArray byKind(StubState state, String name, String chassis, String kind) {
        JsonObject all = section(state).has(name) ? section(state).getAsJsonObject(name) : new JsonObject();
        JsonElement mine = all.get(chassis);
        if (mine == null || !mine.isJsonObject() || !mine.getAsJsonObject().has(kind)) {
            return new JsonArray();
        }
        return mine.getAsJsonObject().getAsJsonArray(kind);
    }

    /** A dd-MM-yyyy date some years on ("" when it isn't such a date). */
    static String plusYears(String date, int years) {
        List<String> parts = new ArrayList<>(List.of(date.split("-")));
        if (parts.size() != 3) {
            return "";
        }
        try {
            parts.set(2, String.valueOf(Integer.parseInt(parts.get(2)) + years));
        } catch (NumberFormatException e) {
            return "";
        }
        return String.join("-", parts);
    }
}
