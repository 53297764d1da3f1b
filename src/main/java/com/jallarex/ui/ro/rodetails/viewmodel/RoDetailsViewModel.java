/*
 * Turns one repair-order JSON object from the server into local records. The header fields go onto
 * an in-memory RepairOrder. Demanded repairs, labour lines, part lines and menu entries are each
 * built into their own objects and written to RoCloseDatabase. initialize must run first, because
 * it creates both the RepairOrder and the database helper that loadFromJson writes to. Coded
 * values such as close status, source, status and billable type are looked up in JSON lists held
 * in the RepairOrderSession settings; the match's Name and its 1-based position in the list are
 * stored. A missing required key aborts the load with a RuntimeException wrapping the
 * JSONException.
 */
package com.jallarex.ui.ro.rodetails.viewmodel;

import android.content.Context;

import app.booking.ProbingSheetData;
import app.customer.RepairOrder;
import app.database.RoCloseDatabase;
import app.labour.CloseVerbatimAddLabour;
import app.util.AppConstants;
import app.util.AppUtils2;
import app.vehicle.model.CustomerRecord;
import app.vehicle.model.ServiceInvoice;
import entity.Verbatim;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.rodetails.LabourDetailsResponse;
import com.jallarex.data.remote.response.rodetails.PartsDetailsResponse;

import logging.ErrorLogger;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.RepairOrderSession;

/**
 * Holds the order being loaded and the database helper its line items are saved into. Both stay
 * null until initialize is called.
 */
public class RoDetailsViewModel extends SessionViewModel {

    /**
     * In-memory header of the loaded order. loadFromJson fills it field by field, and getDetails
     * hands out this same instance, so callers see every change made to it.
     */
    private RepairOrder details;
    /**
     * Destination for the verbatim, labour, part and menu rows written during loadFromJson.
     */
    private RoCloseDatabase store;

    /**
     * Creates a new database helper on the given context and a fresh RepairOrder, so calling it
     * again drops any header loaded before. Call it before loadFromJson, whose setter and insert
     * calls would otherwise hit null fields.
     */
    public void initialize(Context context) {
        this.store = new RoCloseDatabase(context);
        this.details = new RepairOrder();
    }

    /**
     * Returns the helper made by initialize, or null if initialize has not run.
     */
    public RoCloseDatabase getStore() {
        return store;
    }

    /**
     * Returns the live RepairOrder filled by loadFromJson, or null before initialize.
     */
    public RepairOrder getDetails() {
        return details;
    }


    /**
     * Reads the order in a fixed sequence: header fields, then demandedRepairDtls, labourDetails,
     * partDetails and menuDetails. A null object does nothing. Every key is read with getString or
     * getJSONArray, so one absent key throws and is rethrown as a RuntimeException. Header fields
     * set and rows inserted before that point are not undone by this method.
     */
    public void loadFromJson(JSONObject object) {
        if (object != null) {
            // Holds the chassis number once it is read. Labour and part rows below use it to tie
            // their records to the vehicle, while verbatim and menu rows re-read chassisNo
            // directly.
            String jobType = "";
            try {
                jobType = object.getString("chassisNo");
                // Each header key is read as text and passed unchanged to its setter. getString
                // throws on a missing key, so every key listed here must be present in the object.
                details.setRepairOrderNo(object.getString("repairOrderNo"));
                details.setBaseCostExcludingGst(object.getString("BaseCostExcludingGST"));
                details.setGstAppliedOnBaseCost(object.getString("GSTAppliedOnBaseCost"));
                details.setVehicleDeliveryDate(object.getString("VehicleDeliveryDate"));
                details.setVehicleDeliveryTime(object.getString("VehicleDeliveryTime"));
                // dateAndTime is used twice: once through AppUtils2.extractDatePart for this
                // field, and once kept whole by setDateAndTime further down.
                details.setDateAndTimeDate(AppUtils2.extractDatePart(object.getString("dateAndTime")));
                details.setApprovalSource(object.getString("approvalSource"));
                details.setApprovalStatus(object.getString("approvalStatus"));
                details.setBayCode(object.getString("bayCode"));
                details.setBodyPaintDesc(object.getString("bodyPaintDesc"));
                details.setBreakDown(object.getString("breakDown"));
                details.setBroughtByName(object.getString("broughtByName"));
                details.setBuyBack(object.getString("buyBack"));
                details.setCampainNo(object.getString("campainNo"));
                details.setChassisNo(object.getString("chassisNo"));
                details.setClosedDate(object.getString("closedDate"));
                details.setComExpOrPerQwik(object.getString("comExpOrPerQwik"));
                details.setCostRevApprvlRsnCode(object.getString("costRevApprvlRsnCode"));
                details.setCostRevAprvlRsnRmrks(object.getString("costRevAprvlRsnRmrks"));
                details.setCriticalQualityFlag(object.getString("criticalQualityFlag"));
                details.setCustAprvdAmnt(object.getString("custAprvdAmnt"));
                details.setCustAprvlDelayReason(object.getString("custAprvlDelayReason"));
                details.setCustAprvlStatus(object.getString("custAprvlStatus"));
                details.setCustName(object.getString("custName"));
                details.setCustTaxType(object.getString("custTaxType"));
                details.setCustomerDetails(object.getString("customerDetails"));
                details.setDateAndTime(object.getString("dateAndTime"));
                details.setDelayReasonCode(object.getString("delayReasonCode"));
                details.setDiscAuthBy(object.getString("discAuthBy"));
                details.setElectricianCode(object.getString("electricianCode"));
                details.setElectricianName(object.getString("electricianName"));
                details.setEstVarianceResnRemrksOth(object.getString("estVarianceResnRemrksOth"));
                details.setEstiVarianceReason(object.getString("estiVarianceReason"));
                details.setExchangeMake(object.getString("exchangeMake"));
                details.setExchangeModel(object.getString("exchangeModel"));
                details.setGramveerId(object.getString("gramveerId"));
                details.setGramveerName(object.getString("gramveerName"));
                details.setInitlEstmtdLabourAmtWoutTax(object.getString("initlEstmtdLabourAmtWoutTax"));
                details.setInitlEstmtdPartAmtWoutTax(object.getString("initlEstmtdPartAmtWoutTax"));
                details.setInitlEstmtdTotalAmtWoutTax(object.getString("initlEstmtdTotalAmtWoutTax"));
                details.setInsPartySaleType(object.getString("insPartySaleType"));
                details.setInsuranceCode(object.getString("insuranceCode"));
                details.setInsuranceDeductAmt(object.getString("insuranceDeductAmt"));
                details.setInsuranceName(object.getString("insuranceName"));
                details.setInsuranceType(object.getString("insuranceType"));
                details.setJobCategory(object.getString("jobCategory"));
                details.setKeyAccountFlag(object.getString("keyAccountFlag"));
                details.setLabourDiscPercntg(object.getString("labourDiscPercntg"));
                details.setLabourTotalAmount(object.getString("labourTotalAmount"));
                details.setLastFollowupBy(object.getString("lastFollowupBy"));
                details.setLastFollowupDate(object.getString("lastFollowupDate"));
                details.setLastFollowupStatus(object.getString("lastFollowupStatus"));
                details.setLegalStatus(object.getString("legalStatus"));
                details.setLocationCode(object.getString("locationCode"));
                details.setLoyaltyCardNo(object.getString("loyaltyCardNo"));
                details.setMahndnMahnd(object.getString("mahndnMahnd"));
                details.setMitraId(object.getString("mitraId"));
                details.setMitraName(object.getString("mitraName"));
                details.setMpactAppId(object.getString("mpactAppId"));
                details.setMtrecStatus(object.getString("mtrecStatus"));
                details.setNnroId(object.getString("nnroId"));
                details.setOdomtKMchangeReason(object.getString("odomtKMchangeReason"));
                details.setOdomtReading(object.getString("odomtReading"));
                details.setOdomtReplcKM(object.getString("odomtReplcKM"));
                details.setOdomtResetKM(object.getString("odomtResetKM"));
                details.setOemPrivilegeCust(object.getString("oemPrivilegeCust"));
                details.setParentGroup(object.getString("parentGroup"));
                details.setPartDiscPercntg(object.getString("partDiscPercntg"));
                details.setPartTotalAmount(object.getString("partTotalAmount"));
                details.setPaymentMode(object.getString("paymentMode"));
                details.setPendencyResnCode(object.getString("pendencyResnCode"));
                details.setPendencyResnRemarks(object.getString("pendencyResnRemarks"));
                details.setPreInvoiceAmt(object.getString("preInvoiceAmt"));
                details.setPreInvoiceNumberSk(object.getString("preInvoiceNumberSk"));
                details.setPreInvoicelatestDate(object.getString("preInvoicelatestDate"));
                details.setPreviousKm(object.getString("previousKm"));
                details.setPromisedDelDtTime(object.getString("promisedDelDtTime"));
                details.setPurpleClubType(object.getString("purpleClubType"));
                details.setPurpleCoupnNo(object.getString("purpleCoupnNo"));
                details.setQgRejection(object.getString("qgRejection"));
                details.setReasonValue(object.getString("reasonValue"));
                details.setRefCoupnNo(object.getString("refCoupnNo"));
                details.setRegNo(object.getString("regNo"));
                details.setRemarks(object.getString("remarks"));
                details.setRevPromisedDelDt(object.getString("revPromisedDelDt"));
                details.setRevisitInd(object.getString("revisitInd"));
                details.setRoReopenDate(object.getString("roReopenDate"));
                details.setRoStatus(object.getString("roStatus"));
                details.setSaEmpCode(object.getString("saEmpCode"));
                details.setSaleType(object.getString("saleType"));
                details.setSameDayDelayResnOth(object.getString("sameDayDelayResnOth"));
                details.setSameDaydelayReasonCd(object.getString("sameDaydelayReasonCd"));
                details.setScheduleInd(object.getString("scheduleInd"));
                details.setServcBenftRedmAmt(object.getString("servcBenftRedmAmt"));
                details.setServiceCategory(object.getString("serviceCategory"));
                details.setServiceType(object.getString("serviceType"));
                details.setShortageFlag(object.getString("shortageFlag"));
                details.setSource(object.getString("source"));
                details.setSpotCareAppFlag(object.getString("spotCareAppFlag"));
                details.setSrvHeadAprvlFlag(object.getString("srvHeadAprvlFlag"));
                details.setSupervisorCode(object.getString("supervisorCode"));
                details.setSupervisorName(object.getString("supervisorName"));
                details.setSvRohdSk(object.getString("svRohdSk"));
                details.setTechEmpCode(object.getString("techEmpCode"));
                details.setTechEmployName(object.getString("techEmployName"));
                details.setTechSpeclstCd(object.getString("techSpeclstCd"));
                details.setTechnicianGroup(object.getString("technicianGroup"));
                // The alternate delay reason is read from the same delayReasonCode key as
                // setDelayReasonCode above, so both fields hold the same value.
                details.setDelayReasonCodeAlt(object.getString("delayReasonCode"));
                details.setDelayReasonRemarks(object.getString("delayReasonRemarks"));
                details.setTopGearCoupnNo(object.getString("topGearCoupnNo"));
                details.setTotalAmount(object.getString("totalAmount"));
                details.setTotalKm(object.getString("totalKm"));
                details.setTotalLabourHrs(object.getString("totalLabourHrs"));
                // An empty labour tax amount becomes "0". Only the empty string matches here, so
                // any other text, even spaces, is kept as received.
                if (object.getString("totlLabrTaxAmt") != null && !object.getString("totlLabrTaxAmt").equalsIgnoreCase(""))
                    details.setTotlLabrTaxAmt(object.getString("totlLabrTaxAmt"));
                else details.setTotlLabrTaxAmt("0");
                // Same rule for the part tax amount: "" gives "0", and "84.50" stays "84.50".
                if (object.getString("totlPartTaxAmt") != null && !object.getString("totlPartTaxAmt").equalsIgnoreCase(""))
                    details.setTotlPartTaxAmt(object.getString("totlPartTaxAmt"));
                else details.setTotlPartTaxAmt("0");
                details.setUdayBookletNo(object.getString("udayBookletNo"));
                details.setVehcleStatus(object.getString("vehcleStatus"));
                details.setVehicleBroughtBy(object.getString("vehicleBroughtBy"));
                details.setVehicleReady(object.getString("vehicleReady"));
                details.setVehicleToeInd(object.getString("vehicleToeInd"));
                details.setVipOemInd(object.getString("vipOemInd"));
                details.setWapInd(object.getString("wapInd"));
                details.setXuvExtnlWarrCertReceived(object.getString("xuvExtnlWarrCertReceived"));
                // Each demanded-repair entry becomes one Verbatim saved under the chassis number.
                // An empty array inserts nothing.
                JSONArray jsonArray = object.getJSONArray("demandedRepairDtls");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Verbatim verbatim = new Verbatim();
                        verbatim.setChassisNo(object.getString("chassisNo"));
                        verbatim.setVerbatimDesc(jsonArray.getJSONObject(i).getString("verbatimDesc"));
                        verbatim.setActionTaken(jsonArray.getJSONObject(i).getString("actionTaken"));
                        // Pending and completion remarks always start empty, as does
                        // verbatimRemarks below. No server values are read for these three fields.
                        verbatim.setPendingRemark("");
                        verbatim.setCompletionRemark("");
                        verbatim.setObservationByQc(jsonArray.getJSONObject(i).getString("observationByQC"));
                        verbatim.setObservation(jsonArray.getJSONObject(i).getString("observation"));
                        // The group lookup has its own try so that some failures are only logged:
                        // a missing verbatimGroup or verbatimCode key, or a failure getting the
                        // filtered job lines. The verbatim is still saved, just without group
                        // name, description and complain code.
                        try {
                            verbatim.setVerbatimGroup(jsonArray.getJSONObject(i).getString("verbatimGroup"));
                            List<ProbingSheetData> allLines = RepairOrderSession.getInstance().getFilteredJobLines();
                            for (ProbingSheetData line : allLines) {
                                // A job line matches only when the group equals getVerbatimCode
                                // and the code equals getVerbatimComplainCode, both ignoring case.
                                // The first match wins and later lines are not checked.
                                if (jsonArray.getJSONObject(i).getString("verbatimGroup").equalsIgnoreCase(line.getVerbatimCode()) && jsonArray.getJSONObject(i).getString("verbatimCode").equalsIgnoreCase(line.getVerbatimComplainCode())) {
                                    verbatim.setGroupName(line.getVerbatimGroup());
                                    verbatim.setDescription(line.getVerbatimDesc());
                                    verbatim.setComplainCode(line.getVerbatimComplainCode());
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        verbatim.setCloseStatus(jsonArray.getJSONObject(i).getString("verbatimCloseStatus"));
                        // The close status list is parsed from the settings JSON again for every
                        // entry. Each item needs Type and Name, and its position plus one becomes
                        // the index, so the third item gives index 3.
                        JSONArray jsonArray2 = new JSONArray(RepairOrderSession.getInstance().getSettings().getCloseStatusJson());
                        boolean flag = false;
                        for (int j = 0; j < jsonArray2.length(); j++) {
                            JSONObject jsonObject = jsonArray2.getJSONObject(j);
                            if (jsonObject.getString("Type").equalsIgnoreCase(jsonArray.getJSONObject(i).getString("verbatimCloseStatus"))) {
                                verbatim.setCloseStatusIndex(j + 1);
                                verbatim.setCloseStatusName(jsonObject.getString("Name"));
                                flag = true;
                                break;
                            }
                        }
                        // Unknown close status falls back to "part not available"
                        if (!flag) {
                            // The fallback overwrites the close status read above with "NP" and
                            // sets index 6, whatever the settings list holds at that position.
                            verbatim.setCloseStatus("NP");
                            verbatim.setCloseStatusIndex(6);
                            verbatim.setCloseStatusName("Part Not Available");
                        }
                        verbatim.setSource(jsonArray.getJSONObject(i).getString("source"));
                        // Source has no fallback. If no Type matches, sourceIndex and sourceName
                        // keep whatever the Verbatim constructor set, while source keeps the raw
                        // value.
                        JSONArray jsonArray3 = new JSONArray(RepairOrderSession.getInstance().getSettings().getSourceJson());
                        for (int j = 0; j < jsonArray3.length(); j++) {
                            JSONObject jsonObject = jsonArray3.getJSONObject(j);
                            if (jsonObject.getString("Type").equalsIgnoreCase(jsonArray.getJSONObject(i).getString("source"))) {
                                verbatim.setSourceIndex(j + 1);
                                verbatim.setSourceName(jsonObject.getString("Name"));
                                break;
                            }
                        }
                        verbatim.setStatus(jsonArray.getJSONObject(i).getString("status"));
                        // Status is resolved the same way as source, also with no fallback when
                        // nothing matches.
                        JSONArray jsonArray4 = new JSONArray(RepairOrderSession.getInstance().getSettings().getStatusJson());
                        for (int j = 0; j < jsonArray4.length(); j++) {
                            JSONObject jsonObject = jsonArray4.getJSONObject(j);
                            if (jsonObject.getString("Type").equalsIgnoreCase(jsonArray.getJSONObject(i).getString("status"))) {
                                verbatim.setStatusIndex(j + 1);
                                verbatim.setStatusName(jsonObject.getString("Name"));
                                break;
                            }
                        }
                        verbatim.setVerbatimRemarks("");
                        // Every loaded verbatim gets flag "U", sequence 0 and record status 0
                        // before insertion.
                        verbatim.setFlag("U");
                        verbatim.setSeqNo(0);
                        verbatim.setRecordStatus(0);
                        verbatim.setMenuCode(jsonArray.getJSONObject(i).getString("menuCode"));
                        verbatim.setMenuType(jsonArray.getJSONObject(i).getString("menuType"));
                        verbatim.setMenuDesc(jsonArray.getJSONObject(i).getString("menuDesc"));
                        // Inserted one entry at a time, keyed by chassisNo read again from the
                        // order. A failure in a later entry therefore leaves the earlier ones
                        // already passed to the store.
                        store.insertVerbatim(object.getString("chassisNo"), verbatim);
                    }
                }
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson
                // builds LabourDetailsResponse objects rather than generic maps.
                Type listType = new TypeToken<List<LabourDetailsResponse>>() {
                }.getType();

                // The org.json array is turned back into text and parsed by Gson. A missing
                // labourDetails key throws before any labour row is made, after all verbatims are
                // already stored.
                List<LabourDetailsResponse> labourDetails = gson.fromJson(object.getJSONArray("labourDetails").toString(), listType);

                if (labourDetails != null && !labourDetails.isEmpty()) {

                    for (int i = 0; i < labourDetails.size(); i++) {

                        CloseVerbatimAddLabour labour = new CloseVerbatimAddLabour();
                        LabourDetailsResponse labourDetailsResponse = labourDetails.get(i);

                        // Labour rows are linked to the vehicle through jobType, which holds the
                        // chassis number read at the start.
                        labour.setVerbatimChassisNumber(jobType);

                        labour.setLabourAmcFlag(labourDetailsResponse.getAmcFlag());

                        // An empty billable type stores a blank name and position "0". A non-empty
                        // type that is not found in the settings list sets neither field here.
                        if (labourDetailsResponse.getBillableType().isEmpty()) {
                            labour.setLabourBillableName("");
                            labour.setLabourBillableTypePos("0");
                        } else {
                            JSONArray array = new JSONArray(RepairOrderSession.getInstance().getSettings().getBillableTypesJson());
                            for (int k = 0; k < array.length(); k++) {
                                JSONObject obj = array.getJSONObject(k);
                                if (labourDetailsResponse.getBillableType().equalsIgnoreCase(obj.getString("Type"))) {
                                    labour.setLabourBillableName(obj.getString("Name"));
                                    // The position is 1-based, so the first list item gives "1"
                                    // and "0" stays reserved for the empty case.
                                    labour.setLabourBillableTypePos((k+1)+"");
                                    break;
                                }
                            }
                        }

                        labour.setLabourCustPadInd(labourDetailsResponse.getCstmrPaidInd());

                        // "0" and "0.0" are both stored as "0". Other rates such as "0.00" or
                        // "12.5" pass through unchanged.
                        String labourDisc = labourDetailsResponse.getDiscRate();
                        if(labourDisc.equalsIgnoreCase("0.0") || labourDisc.equalsIgnoreCase("0")){
                            labour.setLabourDiscRate("0");
                        } else labour.setLabourDiscRate(labourDisc);

                        // An empty discount type is stored as "%".
                        if (labourDetailsResponse.getDiscType().isEmpty()) {
                            labour.setLabourDiscountType("%");
                        } else {
                            labour.setLabourDiscountType(labourDetailsResponse.getDiscType());
                        }

                        // The position checks the raw type from the response. "%" gives "1", while
                        // an empty type gives "0" even though "%" was stored above. Any other type
                        // also gives "0".
                        if (labourDetailsResponse.getDiscType().equalsIgnoreCase("%")) {
                            labour.setLabourDiscountTypePos("1");
                        } else {
                            labour.setLabourDiscountTypePos("0");
                        }
                        String custPercentage = labourDetailsResponse.getCusPerc();
                        String dealerPercentage = labourDetailsResponse.getDlrPerc();
                        String insurancePercentage = labourDetailsResponse.getInsPerc();
                        String oemPercentage = labourDetailsResponse.getOemPerc();

                        // Split percentages are kept only when hasBillableType accepts the line's
                        // billable type. Each is truncated to a whole number, so "37.5" becomes
                        // "37", and an empty one becomes "0".
                        if(hasBillableType(labourDetailsResponse.getBillableType())) {
                            labour.setLabourBillableType(labourDetailsResponse.getBillableType());

                            if (custPercentage.isEmpty()) {
                                labour.setLabourCust("0");
                            } else labour.setLabourCust(((int) Double.parseDouble(custPercentage)) + "");
                            if (dealerPercentage.isEmpty()) {
                                labour.setLabourDir("0");
                            } else labour.setLabourDir(((int) Double.parseDouble(dealerPercentage)) + "");
                            if (insurancePercentage.isEmpty()) {
                                labour.setLabourIns("0");
                            } else
                                labour.setLabourIns((int) Double.parseDouble(insurancePercentage) + "");
                            if (oemPercentage.isEmpty()) {
                                labour.setLabourOem("0");
                            } else labour.setLabourOem((int) Double.parseDouble(oemPercentage) + "");
                        }else{
                            // Otherwise the line is stored as fully customer billed: customer
                            // share 100 and the other three shares 0, whatever the response held.
                            labour.setLabourBillableType(AppConstants.CUSTOMER_BILLABLE_TYPE);
                            labour.setLabourCust("100");
                            labour.setLabourOem("0");
                            labour.setLabourIns("0");
                            labour.setLabourDir("0");
                        }

                        // The remaining labour values are copied as received, without parsing, so
                        // any text the server sends is stored as is.
                        labour.setLabourDoneBy1(labourDetailsResponse.getDoneBy1());
                        labour.setLabourDoneBy2(labourDetailsResponse.getDoneBy2());
                        labour.setLabourDoneBy3(labourDetailsResponse.getDoneBy3());
                        labour.setLabourCode(labourDetailsResponse.getLabCode());
                        labour.setLabourDescription(labourDetailsResponse.getLabDescptn());
                        labour.setLabourGroup(labourDetailsResponse.getLabGroup());
                        labour.setLabourMod(labourDetailsResponse.getMod());
                        labour.setLabourStdHours(labourDetailsResponse.getStdHrs());
                        labour.setLabourSubContAmount(labourDetailsResponse.getSubConAmt());
                        labour.setLabourSubContCode(labourDetailsResponse.getSubContCode());
                        labour.setLabourTaxAmount(labourDetailsResponse.getTaxAmount());
                        labour.setLabourTotalAmount(labourDetailsResponse.getTotalAmount());
                        labour.setLabourWarrentyInd(labourDetailsResponse.getWarntyInd());
                        labour.setLabourFlagOut("false");

                        labour.setLabourBaseAmount(labourDetailsResponse.getBasicAmount());
                        // An empty basic amount sets both calculated amounts to zero. Otherwise
                        // the basic amount is taken as the discounted value, and the pre-discount
                        // value is worked back below.
                        if (labourDetailsResponse.getBasicAmount().isEmpty()) {
                            labour.setCalculatedAmount(0.0f);
                            labour.setCalculatedAmountWithoutDiscount(0.0f);
                        } else {
                            labour.setCalculatedAmount((float) Double.parseDouble(labourDetailsResponse.getBasicAmount()));
                            // The zero and empty checks come before the parse, so an empty rate
                            // never reaches Double.parseDouble here. Only a rate of exactly 100 is
                            // tested by its numeric value.
                            if (labourDetailsResponse.getDiscRate().equalsIgnoreCase("0.0") || labourDetailsResponse.getDiscRate().equalsIgnoreCase("0")|| labourDetailsResponse.getDiscRate().equalsIgnoreCase("") || Double.parseDouble(labourDisc) == 100) {
                                labour.setCalculatedAmountWithoutDiscount((float) (Double.parseDouble(labourDetailsResponse.getBasicAmount())));
                            } else {
                                // Recovers the pre-discount amount from the discounted basic
                                // amount, using the raw discount rate. With basic 900 and a
                                // discount of 10, 900 * 100 / (100 - 10) = 1000. A rate of 100
                                // keeps the basic amount (above).
                                labour.setCalculatedAmountWithoutDiscount((float) (((Double.parseDouble(labourDetailsResponse.getBasicAmount()) * 100))/(100 - Double.parseDouble(labourDisc))));
                            }
                        }
                        // An empty or "0.0" labour amount is stored as "0". Otherwise the stored
                        // value is the labour amount divided by the standard hours, with two
                        // decimals: 1500 over 2.5 hours gives "600.00".
                        if (labourDetailsResponse.getLabrAmt().isEmpty() || labourDetailsResponse.getLabrAmt().equalsIgnoreCase("0.0")) {
                            labour.setLabourAmount("0");
                        } else {
                            double basicAmt = Double.parseDouble(labourDetailsResponse.getLabrAmt()) / Double.parseDouble(labourDetailsResponse.getStdHrs());
                            labour.setLabourAmount(String.format("%.2f",basicAmt));
                        }
                        // A null or blank rate stores "0". Otherwise lines in group MCT (case
                        // ignored) take the labour amount as their rate, and all other groups take
                        // the response's rate per hour.
                        if (labourDetailsResponse.getLabrRatePerHour() == null || labourDetailsResponse.getLabrRatePerHour().trim().isEmpty()) {
                            labour.setLabourCustomerRatePerHour("0");
                        }else{
                            if (labourDetailsResponse.getLabGroup().equalsIgnoreCase("MCT"))
                                labour.setLabourCustomerRatePerHour(labourDetailsResponse.getLabrAmt());
                            else
                                labour.setLabourCustomerRatePerHour(labourDetailsResponse.getLabrRatePerHour());
                        }
                        // Every loaded labour line gets discounted amount "0", update indicator
                        // "U" and add-from-create-or-edit 0 before insertion.
                        labour.setLabourDiscountedAmount("0");
                        labour.setLabourInsUpdateInd("U");
                        labour.setLabourAddFromCreateOrEdit(0);
                        store.insertVerbatimLabour(labour);
                    }
                }

                Gson gsonParts = new Gson();
                // Parts use the same TypeToken pattern as labour. A missing partDetails key throws
                // after all labour rows are already inserted.
                Type listTypeParts = new TypeToken<List<PartsDetailsResponse>>() {
                }.getType();

                List<PartsDetailsResponse> parts = gsonParts.fromJson(object.getJSONArray("partDetails").toString(), listTypeParts);

                if (parts != null && !parts.isEmpty()) {

                    for (PartsDetailsResponse part : parts) {

                        // Parts with no issue quantity or no issue number are skipped and never
                        // stored.
                        if (part.getIssueQty().equalsIgnoreCase("") || part.getPartsIssueNo().equalsIgnoreCase("")) {
                            continue;
                        }

                        ServiceInvoice serviceInvoice = new ServiceInvoice();
                        // Part values go into ServiceInvoice setters one to one. The chassis held
                        // in jobType goes to setCustomerName, the AMC flag to setBody and the raw
                        // billable type to setServiceAdvisor.
                        serviceInvoice.setCustomerName(jobType);
                        serviceInvoice.setBody(part.getAmcFlag());
                        serviceInvoice.setServiceAdvisor(part.getBillableType());
                        // Billable type resolution mirrors the labour lines. An empty type gives
                        // "" and "0"; a match stores the settings Name and 1-based position
                        // through setServiceCenter and setTechnicianName; no match sets neither.
                        if (part.getBillableType().equalsIgnoreCase("")) {
                            serviceInvoice.setServiceCenter("");
                            serviceInvoice.setTechnicianName("0");
                        } else {
                            JSONArray array = new JSONArray(RepairOrderSession.getInstance().getSettings().getBillableTypesJson());
                            for (int k = 0; k < array.length(); k++) {
                                JSONObject obj = array.getJSONObject(k);
                                if (part.getBillableType().equalsIgnoreCase(obj.getString("Type"))) {
                                    serviceInvoice.setServiceCenter(obj.getString("Name"));
                                    serviceInvoice.setTechnicianName((k+1)+"");
                                    break;
                                }
                            }
                        }
                        // An empty cusPerc is stored as "0".
                        serviceInvoice.setPromoText(part.getCusPerc().isEmpty() ? "0" : (int)Double.parseDouble(part.getCusPerc())+"");

                        // A discount rate of "0" or "0.0" is stored as "0"; any other text is
                        // stored as received.
                        String partDisc = part.getDiscRate();
                        if(partDisc.equalsIgnoreCase("0.0") || partDisc.equalsIgnoreCase("0")){
                            serviceInvoice.setPaidDate("0");
                        }else serviceInvoice.setPaidDate(partDisc);

                        if (part.getDiscType().isEmpty()) {
                            serviceInvoice.setInvoiceDate("%");
                        } else {
                            serviceInvoice.setInvoiceDate(part.getDiscType());
                        }

                        // Unlike the labour lines, an empty discount type counts as "%" here, so
                        // both give "1". Any other type gives "0".
                        if (part.getDiscType().equalsIgnoreCase("%") || part.getDiscType().isEmpty()) {
                            serviceInvoice.setDueDate("1");
                        } else {
                            serviceInvoice.setDueDate("0");
                        }
                        // Parts take the customer share from salPerc, while cusPerc already went
                        // to setPromoText. Each share is truncated to an int, and an empty one
                        // gives "0".
                        String custPercentage = part.getSalPerc();
                        String dealerPercentage = part.getDlrPerc();
                        String insurancePercentage = part.getInsPerc();
                        String oemPercentage = part.getOemPerc();
                        if (custPercentage.isEmpty()) {
                            serviceInvoice.setBayNumber("0");
                        } else
                            serviceInvoice.setBayNumber(((int) Double.parseDouble(custPercentage)) + "");
                        if (dealerPercentage.isEmpty()) {
                            serviceInvoice.setInsurer("0");
                        } else
                            serviceInvoice.setInsurer(((int) Double.parseDouble(dealerPercentage)) + "");
                        if (insurancePercentage.isEmpty()) {
                            serviceInvoice.setPolicyNumber("0");
                        } else
                            serviceInvoice.setPolicyNumber(((int) Double.parseDouble(insurancePercentage)) + "");
                        if (oemPercentage.isEmpty()) {
                            serviceInvoice.setWarrantyNote("0");
                        } else
                            serviceInvoice.setWarrantyNote(((int) Double.parseDouble(oemPercentage)) + "");
                        serviceInvoice.setPickupTime(part.getIssueQty());
                        serviceInvoice.setCustomerPhone(part.getPartDescptn());
                        serviceInvoice.setCustomerEmail(part.getPartNo());
                        serviceInvoice.setDropTime(part.getPartsIssueNo());
                        serviceInvoice.setVehicleModel(part.getReqQty());
                        serviceInvoice.setFeedbackText(part.getPartCategory());
                        serviceInvoice.setReminderText(part.getTaxAmount());
                        serviceInvoice.setReminderDate(part.getTotalAmount());
                        serviceInvoice.setVehicleRegNo(part.getUom());
                        serviceInvoice.setRemarks(part.getWarntyInd());
                        // Every stored part gets "U", closed items 0 and "false" before insertion.
                        serviceInvoice.setPickupLocation("U");
                        serviceInvoice.setClosedItems(0);
                        serviceInvoice.setDropLocation2("false");
                        serviceInvoice.setDropLocation(part.getBasicAmount());
                        // The basic amount is kept as text and also truncated to an int code:
                        // "450.75" gives 450, and an empty amount gives "0" and 0.
                        if (part.getBasicAmount().equalsIgnoreCase("")) {
                            serviceInvoice.setServiceType("0");
                            serviceInvoice.setJobStatusCode(0);
                        } else {
                            serviceInvoice.setServiceType(part.getBasicAmount());
                            serviceInvoice.setJobStatusCode((int) Double.parseDouble(part.getBasicAmount()));
                        }
                        // An empty rate sets the extended amount, the rate text and both numeric
                        // rate copies to zero.
                        if (part.getRate().equalsIgnoreCase("")) {
                            serviceInvoice.setAverageRating(0.0);
                            serviceInvoice.setVehicleVariant("0");
                            serviceInvoice.setNetAmount(0.0);
                            serviceInvoice.setTaxAmount(0.0);
                        } else {
                            // The rate is multiplied as received: a rate of 12.75 and a quantity
                            // of 4 give 51.0.
                            serviceInvoice.setAverageRating(Double.parseDouble(part.getRate()) * Double.parseDouble(part.getIssueQty()));
                            // The rate is stored as text and twice as a number, once through
                            // setNetAmount and once through setTaxAmount.
                            serviceInvoice.setVehicleVariant(part.getRate());
                            serviceInvoice.setNetAmount(Double.parseDouble(part.getRate()));
                            serviceInvoice.setTaxAmount(Double.parseDouble(part.getRate()));
                        }
                        // Only parts that pass the skip check above reach the store.
                        store.insertVerbatimPart(serviceInvoice);
                    }
                }

                // Each menu entry becomes a CustomerRecord keyed by chassis number. menuCode,
                // menuDesc, menuHdSk and menuType go into the dealer code, phone, email and
                // address setters, and the service count is set to 0.
                JSONArray jsonArray1 = object.getJSONArray("menuDetails");
                if (jsonArray1 != null && jsonArray1.length() > 0) {
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        CustomerRecord customerRecord = new CustomerRecord();
                        customerRecord.setCustomerName(object.getString("chassisNo"));
                        customerRecord.setDealerCode(jsonArray1.getJSONObject(i).getString("menuCode"));
                        customerRecord.setPhoneNumber(jsonArray1.getJSONObject(i).getString("menuDesc"));
                        customerRecord.setEmailAddress(jsonArray1.getJSONObject(i).getString("menuHdSk"));
                        customerRecord.setAddress(jsonArray1.getJSONObject(i).getString("menuType"));
                        customerRecord.setServiceCount(0);
                        store.insertMenuType(object.getString("chassisNo"), customerRecord);
                    }
                }

            } catch (JSONException e) {
                // JSON errors escape as an unchecked RuntimeException carrying the original as its
                // cause. Callers need no checked handling, but a malformed order stops the load
                // partway through.
                throw new RuntimeException(e);
            }
        }
    }

}
