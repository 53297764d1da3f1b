/*
 * Holds the lobby screen's selection state (the chosen appointment, the advisor and the
 * highlighted list position) and turns it into an AssignmentRequest. Fetching, searching and
 * walk-in lobby loading are passed on to the shared AdvisorViewModel instance; walk-in results
 * land in appointmentsData, which callers read through the appointments alias after calling
 * observe. createRequest also stores its advisor and appointment, so getAdvisor, getAppointment
 * and isAdvisorSelected report whatever the last built request used. The styling helpers switch a
 * list cell's text, card background and divider between a selected and an unselected look taken
 * from theme and color resources.
 */
package app.lobby.viewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.ApiResponse2;
import app.network.api.Resource;
import app.ro.util.AppointmentType;
import app.util.NetworkChecker;

import com.jallarex.R;
import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.WalkInLobbyResponse;
import com.jallarex.lobbyHs.network.api.response.AdvisorResponse;
import com.jallarex.lobbyHs.network.api.response.AppointmentModel;
import com.jallarex.lobbyHs.network.api.response.AppointmentResponse;
import com.jallarex.lobbyHs.network.api.response.SearchAppointmentResponse;

import app.lobby.viewmodel.AdvisorViewModel;

import lobby.AssignmentRequest;
import lobby.SearchRequest;

import session.RepairOrderSession;

public class AppointmentViewModel extends SessionViewModel {
    /**
     * Must stay declared above appointments: field initializers run in order, and appointments
     * copies this reference, so moving it below would leave appointments null. Both names refer to
     * the same object, so whatever fetchWalkInLobby sets here is what observers of appointments
     * receive.
     */
    public MutableLiveData<Resource<WalkInLobbyResponse>> appointmentsData = new MutableLiveData<>();
    private AppointmentModel selectedAppointment;
    private AdvisorResponse advisor;
    /**
     * Kept in step with advisor by setAdvisor. It is true exactly when the last advisor set was
     * non-null.
     */
    private boolean advisorSelected;
    /**
     * Has no value until setSelectedPosition is first called. Outside code reads it only as
     * LiveData through getSelectedPosition.
     */
    private MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    public LiveData<Resource<WalkInLobbyResponse>> appointments = appointmentsData;

    /**
     * Returns the LiveData produced by the shared AdvisorViewModel instance. This view model keeps
     * no copy of the result.
     */
    public LiveData<Resource<AppointmentResponse>> fetchAppointments(int dealerId, int pickDate, int assignType) {
        return AdvisorViewModel.getInstance().fetchAppointments(dealerId, pickDate, assignType);
    }

    public LiveData<Resource<SearchAppointmentResponse>> searchAppointments(String vin) {
        return AdvisorViewModel.getInstance().searchAppointments(vin);
    }

    /**
     * Despite its name, this registers no observer. It starts a walk-in lobby load whose result
     * goes into appointmentsData rather than being returned.
     */
    public void observe(SearchRequest request) {
        AdvisorViewModel.getInstance().fetchWalkInLobby(appointmentsData, request);
    }

    public AdvisorResponse getAdvisor() {
        return advisor;
    }

    public AppointmentModel getAppointment() {
        return selectedAppointment;
    }

    /**
     * Builds a new NetworkChecker on every call, and the caller keeps it.
     */
    public NetworkChecker createLoadingDialog(Context context) {
        return new NetworkChecker(context);
    }

    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    // Request types 1-5 map to their appointment type code; any other value is returned unchanged.
    public int mapRequestType(int requestType) {
        switch (requestType) {
            case 1:
                return AppointmentType.FIRST_REQUEST_TYPE;
            case 2:
                return AppointmentType.SECOND_REQUEST_TYPE;
            case 3:
                return AppointmentType.THIRD_REQUEST_TYPE;
            case 4:
                return AppointmentType.FOURTH_REQUEST_TYPE;
            case 5:
                return AppointmentType.FIFTH_REQUEST_TYPE;
            default:
                return requestType;
        }
    }

    public boolean isAdvisorSelected() {
        return advisorSelected;
    }

    public void styleSelectedCell(Context context, TextView textView, CardView cvBg, View divider) {
        // getColor falls back to -1 when the theme does not set text_color; as an ARGB int that is
        // opaque white. The array is recycled right after reading, because the color has already
        // been copied into an int.
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.text_color});
        int selectedColor = a.getColor(0, -1);
        a.recycle();

        textView.setTextColor(selectedColor);
        textView.setTypeface(null, Typeface.BOLD);
        cvBg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.selected));
        // The height of 4 is what makes applyDividerStyle choose the selected color, so the two
        // values must change together.
        applyDividerStyle(context, divider, 4);
    }

    public void styleUnselectedCell(Context context, TextView textView, CardView cvBg, View divider) {
        applyThemeTextColor(textView, context, R.attr.text_color);
        textView.setTypeface(null, Typeface.NORMAL);
        cvBg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.unselected));
        applyDividerStyle(context, divider, 1);
    }

    /**
     * resolveAttribute with resolveRefs set to true follows references. The raw data field is then
     * applied as the color, and it holds the ARGB value when the attribute resolves to a plain
     * color.
     */
    public void applyThemeTextColor(TextView textView, Context context, int res) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(res, typedValue, true);
        textView.setTextColor(typedValue.data);
    }


    // The divider is 4dp and highlighted when selected, otherwise a 1dp separator.
    private void applyDividerStyle(Context context, View divider, int heightDp) {
        ViewGroup.LayoutParams params = divider.getLayoutParams();
        // Converts dp to pixels. At density 2.0, 4 dp gives 8 px and 1 dp gives 2 px. The cast
        // truncates, so 1 dp at density 1.5 gives 1 px.
        params.height = (int) (heightDp * context.getResources().getDisplayMetrics().density);
        divider.setLayoutParams(params);
        // Only a height of exactly 4 gets the selected color; any other height gets the separator
        // color.
        int color = (heightDp == 4) ? R.color.selected : R.color.view_separator;
        divider.setBackgroundColor(context.getResources().getColor(color));
    }

    public void setAdvisor(AdvisorResponse advisor) {
        this.advisor = advisor;
        this.advisorSelected = advisor != null;
    }

    public void setAppointment(AppointmentModel appointment) {
        this.selectedAppointment = appointment;
    }

    public void setSelectedPosition(int selectedAppointment) {
        this.selectedPosition.setValue(selectedAppointment);
    }

    /**
     * The advisor and appointment are stored before the type check, so the stored selection
     * changes even when the type is -1 and null is returned. For any other type, both appointment
     * and mSelectedAdvisor must be non-null, because their getters are called. Type 1 starts a new
     * assignment keyed by vehicle tracker id, sets the session user as creator and sets modifiedBy
     * to an empty string. Every other type keys the request by vehicle assignment id, sets the
     * session user as modifier and leaves requestType unset. The type is used as given and does
     * not pass through mapRequestType.
     */
    public AssignmentRequest createRequest(int mRequestType, AppointmentModel appointment, boolean mDropAppointment, AdvisorResponse mSelectedAdvisor) {
        setAdvisor(mSelectedAdvisor);
        setAppointment(appointment);
        if (mRequestType != -1) {
            AssignmentRequest assignmentRequest = new AssignmentRequest();
            assignmentRequest.setRegNo(appointment.getRegNo());
            assignmentRequest.setUserId(mSelectedAdvisor.getUserId());

            if (mRequestType == 1) {
                assignmentRequest.setVehTrackerId(appointment.getVehTrackerId());
                assignmentRequest.setRequestType(mRequestType);
                assignmentRequest.setModifiedBy("");
                assignmentRequest.setCreatedBy(RepairOrderSession.getInstance().getUserId());
            } else {
                assignmentRequest.setVehAssignId(appointment.getVehAssignId());
                assignmentRequest.setModifiedBy(RepairOrderSession.getInstance().getUserId());
            }
            return assignmentRequest;
        }
        return null;
    }

    /** The signed-in user's unread notification count (the dashboard's badge). */
    public LiveData<Resource<ApiResponse2>> getResourceLiveData() {
        // Each call returns the repository's LiveData directly; nothing is cached here.
        return getRepository().getNotificationCount();
    }
}
