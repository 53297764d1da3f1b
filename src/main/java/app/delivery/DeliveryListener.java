package app.delivery;

import app.forms.ServiceDetailsRecord;

/**
 * Told when a delivered RO row of the delivery list (app.appointments.adapter.DeliveryAdapter) is
 * tapped.
 */
public interface DeliveryListener {

    void onItemClick(ServiceDetailsRecord record);
}
