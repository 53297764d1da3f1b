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

import app.binding.EditPartLabourBottomSheetBinding;

/**
 * Bottom sheet for editing a part or labour line. The "isPart" argument picks the header text and
 * the quantity label.
 */
public class EditPartLabourDialog extends BottomSheetDialogFragment {
    private EditPartLabourBottomSheetBinding binding;
    private EditPartLabourDialogListener listener;
    /**
     * Defaults to false, so a sheet shown without arguments uses the labour wording.
     */
    private Boolean isPart = false;

    @Override
    public void E0(Bundle savedInstanceState) {
        super.E0(savedInstanceState);
        // The window can be null, so the animation and background are set only when it exists.
        if (o2().getWindow() != null) {
            o2().getWindow().getAttributes().windowAnimations = R.style.dialogueAnimation;
            o2().getWindow().setBackgroundDrawableResource(R.color.colorImageZoomBG);
        }
    }

    public void setListener(EditPartLabourDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void K0(@Nullable Bundle savedInstanceState) {
        super.K0(savedInstanceState);
        Bundle arguments = H();
        if (arguments != null) {
            // A missing key also yields false, the labour variant.
            this.isPart = arguments.getBoolean("isPart",false);
        }
    }

    @Nullable
    @Override
    public View O0(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EditPartLabourBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void R0() {
        super.R0();
        // The binding is dropped here so the inflated views are not held afterwards;
        // updateTitleAndLabel only works while the binding is set.
        binding = null;
    }

    @Override
    public void j1(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.j1(view, savedInstanceState);
        updateTitleAndLabel();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog r2(Bundle savedInstanceState) {
        // No title bar, and a touch outside does not cancel the sheet.
        Dialog dialog = super.r2(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorImageZoomBG);
        }
        return dialog;
    }

    private void updateTitleAndLabel() {
        if (this.isPart){
            binding.headerText.setText(R.string.edit_part_details);
            // These labels are literal strings while the headers come from string resources.
            binding.headerLayout.quantityLabel.setText("Required Quantity");
        } else{
            binding.headerText.setText(R.string.edit_labour_details);
            binding.headerLayout.quantityLabel.setText("Standard Hrs");
        }
    }

    public interface EditPartLabourDialogListener {
    }
}
