package listeners;

import com.jallarex.models.VehicleServiceActionsLabourDetailsModel;

/** Told when the labour of a service action's row is to be added to the RO. */
public interface LabourDetailsListener {

    void onLabourAdded(VehicleServiceActionsLabourDetailsModel model, int position);
}
