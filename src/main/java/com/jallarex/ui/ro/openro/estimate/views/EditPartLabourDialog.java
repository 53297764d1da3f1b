/*
 * Bottom sheet for editing one estimate line, a part or a labour item as chosen by the isPart
 * argument. onCreate reads the mode from the arguments and onViewCreated pre-fills quantity, price
 * and discount from them. Save checks the quantity, writes the computed amount into the calculate
 * field, hands the whole edited layout binding to the listener set through setListener, then
 * dismisses. Cancel and the close icon dismiss without calling the listener, and a touch outside
 * never cancels the sheet.
 */
package com.jallarex.ui.ro.openro.estimate.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jallarex.R;

import app.binding.BillCalculationBinding;
import app.binding.EditPartLabourBottomSheetBinding;

public class EditPartLabourDialog extends BottomSheetDialogFragment {
    private EditPartLabourBottomSheetBinding binding;
    private EditPartLabourDialogListener listener;
    /**
     * Stays in labour mode when there are no arguments or no isPart key.
     */
    private Boolean isPart = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window animation style and background colour once the window exists; without a
        // window both are skipped.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogueAnimation;
            getDialog().getWindow().setBackgroundDrawableResource(R.color.colorImageZoomBG);
        }
    }

    public void setListener(EditPartLabourDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.isPart = arguments.getBoolean("isPart",false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EditPartLabourBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is only valid between onCreateView and onDestroyView, so it is dropped here
        // rather than kept past the view.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation in onCreateView and after isPart was read in onCreate, both of
        // which it needs.
        updateTitleAndLabel();
        if (getArguments() != null) {
            // Missing keys leave the fields empty, and save() reads empty text as 0.
            binding.layout.hours.setText(getArguments().getString("quantity", ""));
            binding.layout.etPrice.setText(getArguments().getString("price", ""));
            binding.layout.etDiscount.setText(getArguments().getString("discount", ""));
        }
        binding.btnSave.setOnClickListener(v -> save());
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.imgClose.setOnClickListener(v -> dismiss());
    }

    /**
     * The line's amount is its quantity (hours for labour) times its price, less the discount in
     * per cent; the listener puts the edited line on its card.
     */
    private void save() {
        float quantity = number(binding.layout.hours), price = number(binding.layout.etPrice), discount = number(binding.layout.etDiscount);
        // Parts need a quantity of at least 1, labour only more than 0: 0.5 passes as labour hours
        // but is rejected for a part. Empty or non-numeric input parses as 0 and fails in both
        // modes, leaving the sheet open with the error shown.
        if (isPart ? quantity < 1 : quantity <= 0) {
            binding.layout.hours.setError(isPart ? "Quantity should be at least 1" : "Hours should be more than 0");
            return;
        }
        // Example: quantity 2, price 150 and discount 10 give 2 × 150 × 90 / 100 = 270.00.
        // Locale.US keeps a dot as decimal separator on any device locale, and the value is
        // written before the listener runs so it can read it from the binding.
        binding.layout.etCalculate.setText(String.format(java.util.Locale.US, "%.2f", quantity * price * (100 - discount) / 100));
        if (listener != null) {
            listener.onSave(binding.layout);
        }
        dismiss();
    }

    /**
     * Blank or unparsable text returns 0 instead of throwing, so bad input reaches the quantity
     * check rather than failing save().
     */
    private static float number(android.widget.TextView field) {
        try {
            return Float.parseFloat(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar is shown, and a tap outside the sheet does not cancel it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorImageZoomBG);
        }
        return dialog;
    }

    private void updateTitleAndLabel() {
        if (this.isPart){
            binding.tvHeader.setText(R.string.edit_part_details);
            binding.layout.hoursLabel.setText("Required Quantity");
        } else{
            binding.tvHeader.setText(R.string.edit_labour_details);
            binding.layout.hoursLabel.setText("Standard Hrs");
        }
    }

    /**
     * The listener receives the sheet's layout binding, with its calculate field already filled,
     * rather than separate values.
     */
    public interface EditPartLabourDialogListener {
        void onSave(BillCalculationBinding edited);
    }
}
