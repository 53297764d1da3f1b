/*
 * Keeps the EV probing screens' answer lists and picked ids, and turns them into server calls for
 * the session's repair order. init must run first, as every call goes through repairOrder, which
 * reads the stored orders for the session's chassis number from the local database.
 * fetchProbingData asks for earlier answers by that order's RO id. postChargingData and
 * postRangeData fill a form from the picked ids or the range screen's fields plus the session's
 * settings, then return the session's save call as LiveData for the screen to observe.
 */
package viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.binding.EvRangeQuestionBinding;
import app.booking.BookingForm;
import app.database.PaperLessRoDatabase;
import app.model2.RangeResponseModel;
import app.model2.ScalarHolder;
import app.model2.VehicleListResponse;
import app.model2.VehicleRecordForm;
import app.model2.VehicleUsageForm;
import app.network.api.Resource;
import session.RepairOrderSession;

/**
 * State of the EV probing screens (charging and range): the answer lists shown, the ids picked
 * from them, and the load and save calls for the repair order being opened.
 */
public class ProbingViewModel extends ViewModel {

    /**
     * Public fields the screens read and write directly: the four answer lists and, in the same
     * order, the ids picked from each; only the selected-id lists are read here, in
     * postChargingData.
     */
    public ArrayList<ScalarHolder> firstItems;
    public ArrayList<ScalarHolder> secondItems;
    public ArrayList<ScalarHolder> thirdItems;
    public ArrayList<ScalarHolder> fourthItems;
    public ArrayList<Integer> firstSelectedIds;
    public ArrayList<Integer> secondSelectedIds;
    public ArrayList<Integer> thirdSelectedIds;
    public ArrayList<Integer> fourthSelectedIds;

    /**
     * Null until init runs; any call that loads the repair order before that throws
     * NullPointerException.
     */
    private PaperLessRoDatabase database;

    public void init(Context context) {
        database = new PaperLessRoDatabase(context);
    }

    /** The repair order stored for the session's chassis number. */
    private BookingForm repairOrder() {
        // Takes the first stored order, so at least one must be stored for the chassis number, or
        // get(0) throws.
        return database.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo()).get(0);
    }

    /** Answers given before for this repair order (the probing data of its RO id). */
    public LiveData<Resource<VehicleListResponse>> fetchProbingData() {
        return RepairOrderSession.getInstance().getProbingData(String.valueOf(repairOrder().getRoId()));
    }

    /**
     * Reads the stored order once and uses it for both the RO id and the appointment id; the four
     * picked-id lists become charger, charger light, charging process light and noises, each as a
     * joined string.
     */
    public LiveData<Resource<RangeResponseModel>> postChargingData(int categoryId, String chargingPlug, boolean spd) {
        BookingForm order = repairOrder();
        VehicleRecordForm form = new VehicleRecordForm();
        form.setRoId(order.getRoId());
        form.setAPNTMNTID(order.getAppointmentId());
        form.setQCategoryId(categoryId);
        form.setChargingPlug(chargingPlug);
        form.setSPD(spd);
        form.setCharger(joined(firstSelectedIds));
        form.setChargerLight(joined(secondSelectedIds));
        form.setChargingProcessLight(joined(thirdSelectedIds));
        form.setNoises(joined(fourthSelectedIds));
        form.setChassisNo(RepairOrderSession.getInstance().getSettings().getChassisNo());
        form.setRegNo(RepairOrderSession.getInstance().getSettings().getRegNo());
        form.setDataForm(dataForm());
        form.setCreatedBy(RepairOrderSession.getInstance().getSettings().getUserId());
        return RepairOrderSession.getInstance().saveElectricVehicleChargerData(form);
    }

    public LiveData<Resource<RangeResponseModel>> postRangeData(EvRangeQuestionBinding binding, int categoryId, boolean acUsage) {
        BookingForm order = repairOrder();
        VehicleUsageForm form = new VehicleUsageForm();
        form.setRoId(order.getRoId());
        form.setAPNTMNTID(order.getAppointmentId());
        form.setQCategoryId(categoryId);
        form.setACUsage(acUsage);
        // Field texts are sent as typed, with no parsing; an empty field sends an empty string.
        form.setACUsageTemp(binding.etAcCooling.getText().toString());
        form.setRangeCustomerGot(binding.etRange.getText().toString());
        form.setAvgEfficiency(binding.etAverageEfficiency.getText().toString());
        form.setCalculationShared(binding.etCalculation.getText().toString());
        form.setMode(binding.etMode.getText().toString());
        form.setSinglePedalDriveUsage(binding.etDriveUsage.getText().toString());
        form.setVehicleDrivenIn(binding.etVehicleDriven.getText().toString());
        form.setTerrainConditions(binding.etTerrainCondition.getText().toString());
        form.setAvgSpeed(binding.etAvgSpeed.getText().toString());
        form.setNoOfOccup(binding.etOccupants.getText().toString());
        form.setLuggage(binding.etLuggage.getText().toString());
        form.setResetCarriedOut(binding.etReset.getText().toString());
        form.setChassisNo(RepairOrderSession.getInstance().getSettings().getChassisNo());
        form.setRegNo(RepairOrderSession.getInstance().getSettings().getRegNo());
        form.setDataForm(dataForm());
        form.setCreatedBy(RepairOrderSession.getInstance().getSettings().getUserId());
        return RepairOrderSession.getInstance().saveElectricVehicleRangeData(form);
    }

    /** "PC" for a pre-check, "RO" otherwise, as the other probing screens send it. */
    private String dataForm() {
        // The flag must not be null; the match ignores case, so "yes" or "YES" also give "PC".
        return RepairOrderSession.getInstance().getSettings().getPcFlag().equalsIgnoreCase("Yes") ? "PC" : "RO";
    }

    /** Ids as the probing screens send them: "3, 7, 12". */
    private static String joined(ArrayList<Integer> ids) {
        // List.toString gives "[5]" for a single id, and stripping the brackets leaves "5"; an
        // empty list gives "" just as a null one does.
        return ids == null ? "" : ids.toString().replace("[", "").replace("]", "");
    }
}
