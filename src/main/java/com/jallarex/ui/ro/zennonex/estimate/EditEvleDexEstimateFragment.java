/*
 * Shows the estimate-editing screen, with revised and initial delivery sections that fold open and
 * closed, plus a list driven by a SectionAdapter. onCreate reads the isRevised flag from the
 * arguments, and onCreateView inflates the view binding. onViewCreated then fetches the
 * activity-scoped RepairOrderViewModel and the user key before setupViews runs. That order
 * matters, because setupViews uses both the binding and the ViewModel's database. isRevised
 * chooses between showing the bottom card and the navigation card.
 */
package com.jallarex.ui.ro.zennonex.estimate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.ro.zennonex.viewmodel.RepairOrderViewModel;

import app.database.RoEditDatabaseHelper;
import app.binding.EditEstimateScreenBinding;
import estimate.editor.SectionAdapter;
import session.RepairOrderSession;

import java.util.ArrayList;

/**
 * The fragment passes itself to SectionAdapter as its click listener, so clicks the adapter
 * forwards arrive in onClick.
 */
public class EditEvleDexEstimateFragment extends BaseFragment implements View.OnClickListener {

    private RepairOrderViewModel viewModel;
    private String userKey = "";
    private SectionAdapter estimateAdapter;
    private RoEditDatabaseHelper estimateOptions;
    float revisedAmount = 0;
    float initialAmount = 0;
    private EditEstimateScreenBinding binding;
    private Double amountTotal = 0.0;


    /**
     * This is the argument key read in onCreate for the revised flag.
     */
    private static String estimateScreenKey = "EstimateScreen";
    /**
     * When true, the bottom card is shown and the navigation card is hidden; when false it is the
     * other way round.
     */
    private boolean isRevised;

    public EditEvleDexEstimateFragment() {

    }


    private void setupViews() {
        if (isRevised) {
            binding.cardViewBottom.setVisibility(View.VISIBLE);
            binding.cardViewNav.setVisibility(View.GONE);
        } else {
            binding.cardViewBottom.setVisibility(View.GONE);
            binding.cardViewNav.setVisibility(View.VISIBLE);
        }
        binding.revisedDelivery.tvTitle.setText("Revised Delivery Date & Amount");
        binding.initialDelivery.tvTitle.setText("Initial Delivery Date & Amount");

        // viewModel must already be set before setupViews runs; onViewCreated assigns it first.
        estimateOptions = viewModel.getDatabase();
        // The adapter starts with an empty list and is given the ViewModel's database and this
        // fragment as its listener.
        estimateAdapter = new SectionAdapter(new ArrayList<>(), estimateOptions, this);
        binding.rvVerbatimList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvVerbatimList.setAdapter(estimateAdapter);

        // Each tap flips the details view and picks the arrow icon from the visibility at that
        // moment, so the icon and the view stay in step from whatever state the layout starts in.
        binding.revisedDelivery.dropdown.setOnClickListener(view -> {
            if (binding.revisedDelivery.detailsView.getVisibility() == View.VISIBLE) {
                binding.revisedDelivery.detailsView.setVisibility(View.GONE);
                binding.revisedDelivery.dropdown.setImageResource(R.drawable.down_icon); // Change to down arrow
            } else {
                binding.revisedDelivery.detailsView.setVisibility(View.VISIBLE);
                binding.revisedDelivery.dropdown.setImageResource(R.drawable.up_icon); // Change to up arrow
            }
        });

        // The initial-delivery section uses the same toggle logic on its own views.
        binding.initialDelivery.dropdown.setOnClickListener(view -> {
            if (binding.initialDelivery.detailsView.getVisibility() == View.VISIBLE) {
                binding.initialDelivery.detailsView.setVisibility(View.GONE);
                binding.initialDelivery.dropdown.setImageResource(R.drawable.down_icon); // Change to down arrow
            } else {
                binding.initialDelivery.detailsView.setVisibility(View.VISIBLE);
                binding.initialDelivery.dropdown.setImageResource(R.drawable.up_icon); // Change to up arrow
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When getArguments() returns null, isRevised keeps its default false; a bundle lacking the key gives
        // true.
        if (getArguments() != null) {
            isRevised = getArguments().getBoolean(estimateScreenKey, true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached to the container here, because the fragment manager adds the
        // returned view itself.
        binding = EditEstimateScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When isAdded() is false, nothing is set up and the layout keeps its inflated defaults.
        if (!isAdded())
            return;
        // The ViewModel comes from the store of requireActivity(), so every fragment using the same owner
        // shares one instance.
        viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        // The user key is taken from the session settings each time the view is created.
        userKey = RepairOrderSession.getInstance().getSettings().getUserKey();

        setupViews();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
