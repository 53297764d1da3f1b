/*
 * Single-method callback that hands an AppointmentRecord to its implementer.
 */
package app.listeners;

import app.booking.AppointmentRecord;

public interface ActionListener {
    void onAction(AppointmentRecord item);
}
