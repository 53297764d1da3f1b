/*
 * Lets the user pick an employee from a list and hands the pick to a listener. show() observes the
 * view model's LiveData, and each value it emits goes to onEmployees, which shows a progress
 * dialog while loading, a toast on any failure, and otherwise the pick list. The observer stays
 * bound to owner and receives values until owner's lifecycle ends.
 */
package otp;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.jallarex.R;

import java.util.ArrayList;

import app.model.Employee;
import app.model.EmployeeListResponse;
import app.network.api.Resource;
import app.util.ProgressDialogHelper;
import vehicle.VehicleViewModel;

/**
 * The guard's choice of the employee who approves a vehicle going out with an OTP: the employees
 * come from the view model's manager list (getServiceInfo), and the one picked goes to the
 * listener.
 */
public class OtpDialog {

    /**
     * Receives the Employee at the tapped row; nothing calls it when the list is cancelled.
     */
    public interface EmployeeSelectedListener {
        void onEmployeeSelected(Employee employee);
    }

    private final FragmentActivity activity;
    private final LifecycleOwner owner;
    private final VehicleViewModel viewModel;
    private final EmployeeSelectedListener listener;

    public OtpDialog(FragmentActivity activity, LifecycleOwner owner, VehicleViewModel viewModel,
                     EmployeeSelectedListener listener) {
        this.activity = activity;
        this.owner = owner;
        this.viewModel = viewModel;
        this.listener = listener;
    }

    /** Loads the employees; the list is shown once they have come. */
    public void show() {
        viewModel.getServiceInfo().observe(owner, this::onEmployees);
    }

    private void onEmployees(Resource<EmployeeListResponse> result) {
        if (result == null) {
            return;
        }
        // Any status other than LOADING and SUCCESS takes the default branch, which closes the
        // progress dialog and shows the failure toast.
        switch (result.status) {
            case LOADING:
                ProgressDialogHelper.showProgress(activity, getClass().getName());
                break;
            case SUCCESS:
                ProgressDialogHelper.dismissProgress();
                // A SUCCESS can still fail: a missing body, an error flag in it or a missing list
                // all end in the toast instead of the list.
                if (result.data == null || result.data.isError() || result.data.getData() == null) {
                    Toast.makeText(activity, R.string.something_went_wrong_message, Toast.LENGTH_SHORT).show();
                } else {
                    showEmployees(result.data.getData());
                }
                break;
            default:
                ProgressDialogHelper.dismissProgress();
                Toast.makeText(activity, R.string.something_went_wrong_message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void showEmployees(ArrayList<Employee> employees) {
        // Labels are built in list order, so the row index that setItems hands back is also the
        // index into employees; tapping the third row, which 2, picks employees.get(2).
        String[] names = new String[employees.size()];
        for (int i = 0; i < names.length; i++) {
            Employee employee = employees.get(i);
            names[i] = employee.getEmployeeName() + " (" + employee.getDepartmentName() + ")";
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.sg_select_employee)
                .setItems(names, (dialog, which) -> listener.onEmployeeSelected(employees.get(which)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
