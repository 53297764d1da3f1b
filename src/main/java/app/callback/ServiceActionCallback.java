package app.callback;

import com.jallarex.models.VehicleServiceActionsModel;

/**
 * Callback interface for service-specific actions.
 */
public interface ServiceActionCallback {

    /**
     * Fired when an action is performed on a service item.
     *
     * @param action   the selected service action model
     * @param position the position of the item
     */
    void onServiceAction(VehicleServiceActionsModel action, int position);
}
