/*
 * Listener through which a selected appointment and an integer trigger mode are delivered.
 */
package appointment;

import com.jallarex.lobbyHs.network.api.response.AppointmentModel;

public interface AppointmentCallback {

    void onAppointmentSelected(AppointmentModel item, int mTriggerMode);

}
