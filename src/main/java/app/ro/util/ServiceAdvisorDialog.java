/*
 * Shows the advisor list fetched in onCreate and lets the user pick one advisor. The live data is
 * requested when the dialog is created and observed only between onStart and onStop. Each value
 * that is not LOADING either fills the list or shows a message. Select starts disabled and is
 * handed to the adapter. A click on it passes the advisor at the adapter's selected position to
 * the listener.
 */
package app.ro.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.lobbyHs.network.api.response.AdvisorResponse;
import com.jallarex.lobbyHs.network.api.response.ServiceAdvisorListResponse;

import java.util.List;

import app.lobby.adapters.ServiceAdvisorAdapter;
import app.lobby.viewmodel.AdvisorViewModel;
import app.network.api.Resource;

/**
 * The lobby's choice of a service advisor: lists the location's advisors with their status and
 * the ROs they opened today, and hands the chosen one to the listener when Select is pressed
 * (busy and offline advisors can't be chosen). The caller dismisses it once the assignment is done.
 */
public class ServiceAdvisorDialog extends Dialog {

    public interface OnAdvisorSelectedListener {
        void onAdvisorSelected(AdvisorResponse advisor);
    }

    private final AdvisorViewModel repository;
    private final LifecycleOwner owner;
    private final OnAdvisorSelectedListener listener;
    private ServiceAdvisorAdapter adapter;
    private List<AdvisorResponse> advisors;
    private TextView message;
    private RecyclerView list;
    private LiveData<Resource<ServiceAdvisorListResponse>> advisorsLiveData;
    /**
     * The observer is kept in a field so onStop removes the same instance that onStart added; a
     * new method reference would not match it.
     */
    private final Observer<Resource<ServiceAdvisorListResponse>> advisorsObserver = this::showAdvisors;

    public ServiceAdvisorDialog(Activity activity, AdvisorViewModel repository, LifecycleOwner owner,
                                OnAdvisorSelectedListener listener) {
        super(activity);
        this.repository = repository;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_service_advisor);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView select = findViewById(R.id.tvSelectAdvisor);
        message = findViewById(R.id.tvAdvisorMessage);
        list = findViewById(R.id.rvServiceAdvisor);
        adapter = new ServiceAdvisorAdapter(getContext(), select);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nothing is selected yet, so Select starts disabled.
        select.setEnabled(false);
        select.setOnClickListener(v -> {
            int position = adapter.getSelectedPosition();
            // Ignores a tap before any list has arrived (advisors is null) and any negative or
            // out-of-range position the adapter reports.
            if (position >= 0 && advisors != null && position < advisors.size()) {
                listener.onAdvisorSelected(advisors.get(position));
            }
        });
        findViewById(R.id.imgCloseAdvisor).setOnClickListener(v -> dismiss());
        // The call starts here, once per creation. Its values wait in the live data until onStart
        // observes it, because LiveData hands a new observer its latest value.
        advisorsLiveData = repository.getServiceAdvisors();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Delivery is also bound to the owner's lifecycle: values arrive only while the owner is
        // at least started.
        advisorsLiveData.observe(owner, advisorsObserver);
    }

    @Override
    protected void onStop() {
        // The observer is removed before super.onStop. On restart it is observed again and
        // receives the latest value again, so showAdvisors can run twice with the same list.
        advisorsLiveData.removeObserver(advisorsObserver);
        super.onStop();
    }

    private void showAdvisors(Resource<ServiceAdvisorListResponse> resource) {
        // LOADING is skipped, so the current content stays until the answer arrives.
        if (resource == null || resource.status == Resource.ResourceStatus.LOADING) {
            return;
        }
        ServiceAdvisorListResponse response = resource.data;
        // An empty advisor list is treated like an error: the message shows and no adapter is
        // attached.
        if (resource.status == Resource.ResourceStatus.SUCCESS && response != null && !response.isHasError()
                && response.getData() != null && !response.getData().isEmpty()) {
            advisors = response.getData();
            // The adapter reads its list from the first layout on, so it is attached once it has one.
            adapter.setAdvisors(advisors);
            list.setAdapter(adapter);
            message.setVisibility(View.GONE);
        } else {
            // The server's own message is preferred, for example on a hasError answer. A FAILURE
            // carries no data, so it falls back to the generic string.
            message.setText(response != null && response.getMessage() != null ? response.getMessage()
                    : getContext().getString(R.string.something_went_wrong_message));
            message.setVisibility(View.VISIBLE);
        }
    }
}
