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
 * Shows the estimate screen in one of two modes chosen by the isRevised argument.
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


    private static String estimateScreenKey = "EstimateScreen";
    private boolean isRevised;

    public EditEvleDexEstimateFragment() {

    }


    private void setupViews() {
        // Exactly one of the two cards is visible: revised mode shows the bottom card, otherwise
        // the navigation card.
        if (isRevised) {
            binding.cardViewBottom.setVisibility(View.VISIBLE);
            binding.cardViewNav.setVisibility(View.GONE);
        } else {
            binding.cardViewBottom.setVisibility(View.GONE);
            binding.cardViewNav.setVisibility(View.VISIBLE);
        }
        binding.revisedDelivery.titleText.setText("Revised Delivery Date & Amount");
        binding.initialDelivery.titleText.setText("Initial Delivery Date & Amount");

        // The adapter receives whatever estimateOptions holds at this point; the assignment from
        // the ViewModel comes on a later line.
        estimateAdapter = new SectionAdapter(new ArrayList<>(), estimateOptions, this);
        binding.rvVerbatimList.setLayoutManager(new LinearLayoutManager(D()));
        binding.rvVerbatimList.setAdapter(estimateAdapter);
        // viewModel must already be set before setupViews runs; j1 assigns it first.
        estimateOptions = viewModel.getRepository2();

        // The arrow icon tracks the panel state: down when collapsed, up when expanded.
        binding.revisedDelivery.arrowIcon.setOnClickListener(view -> {
            if (binding.revisedDelivery.detailsLayout.getVisibility() == View.VISIBLE) {
                binding.revisedDelivery.detailsLayout.setVisibility(View.GONE);
                binding.revisedDelivery.arrowIcon.setImageResource(R.drawable.down_icon); // Change to down arrow
            } else {
                binding.revisedDelivery.detailsLayout.setVisibility(View.VISIBLE);
                binding.revisedDelivery.arrowIcon.setImageResource(R.drawable.up_icon); // Change to up arrow
            }
        });

        binding.initialDelivery.arrowIcon.setOnClickListener(view -> {
            if (binding.initialDelivery.detailsLayout.getVisibility() == View.VISIBLE) {
                binding.initialDelivery.detailsLayout.setVisibility(View.GONE);
                binding.initialDelivery.arrowIcon.setImageResource(R.drawable.down_icon); // Change to down arrow
            } else {
                binding.initialDelivery.detailsLayout.setVisibility(View.VISIBLE);
                binding.initialDelivery.arrowIcon.setImageResource(R.drawable.up_icon); // Change to up arrow
            }
        });

    }

    @Override
    public void K0(@Nullable Bundle savedInstanceState) {
        super.K0(savedInstanceState);

        // When H() returns null, isRevised keeps its default false; a bundle lacking the key gives
        // true.
        if (H() != null) {
            isRevised = H().getBoolean(estimateScreenKey, true);
        }
    }

    @Override
    public View O0(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached to the container here; it is returned to the caller instead.
        binding = EditEstimateScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void f1() {
        super.f1();
    }

    @Override
    public void j1(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.j1(view, savedInstanceState);
        // When u0() is false, nothing is set up and the layout keeps its inflated defaults.
        if (!u0())
            return;
        // The ViewModel comes from the store of M1(), so every fragment using the same owner
        // shares one instance.
        viewModel = new ViewModelProvider(M1()).get(RepairOrderViewModel.class);
        userKey = RepairOrderSession.getInstance().getSettings().getUserKey();

        setupViews();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
