/*
 * Shows a title-less dialog with three buttons and reports which one was tapped to the caller
 * through OptionSelectedListener as an EventType code. onCreateDialog sets up the window,
 * onCreateView inflates the binding, and onViewCreated wires each button to a handler. Each
 * handler records its code in selectedOption, dismisses, and then notifies the listener. A cancel
 * such as the back key reports through onCancel instead.
 */
package com.jallarex.securityguard.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jallarex.R;

import app.binding.ChooseOptionDialogBinding;

import app.model.EventType;

public class ChooseYourOptionDialog extends DialogFragment {

    public interface OptionSelectedListener {
        void onOptionSelected(int isSubmitClicked);
    }

    private ChooseOptionDialogBinding binding;
    /**
     * The caller assigns this directly after newInstance. When it is null, every tap and cancel
     * closes the dialog without reporting anything.
     */
    public OptionSelectedListener listener ;
    /**
     * Starts as OPTION_CLOSE, so a cancel that comes before any button tap reports the close code.
     */
    private int selectedOption = EventType.OPTION_CLOSE.getCode();

    /**
     * The arguments bundle stays empty, so the dialog carries no input state.
     */
    public static ChooseYourOptionDialog newInstance() {
        ChooseYourOptionDialog dialog = new ChooseYourOptionDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = ChooseOptionDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; touching binding after this point
        // throws a NullPointerException.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup all click listeners in one method
        binding.btnVehicleOut.setOnClickListener(this::handleOtpClick);
        binding.btnParkingOut.setOnClickListener(this::handleParkingOutClick);
        binding.closeButton.setOnClickListener(this::handleCloseClick);

    }

    /**
     * Each click handler stores its code, calls dismiss(), then notifies the listener; with no listener
     * set the choice is dropped.
     */
    private void handleOtpClick(View view) {
        selectedOption = EventType.OPTION_OTP.getCode();
        dismiss();
        if (listener != null)
            listener.onOptionSelected(selectedOption);
    }

    private void handleParkingOutClick(View view) {
        selectedOption = EventType.OPTION_PARKINGOUT.getCode();
        dismiss();
        if (listener != null)
            listener.onOptionSelected(selectedOption);
    }

    private void handleCloseClick(View view) {
        selectedOption = EventType.OPTION_CLOSE.getCode();
        dismiss();
        if (listener != null)
            listener.onOptionSelected(selectedOption);
    }

    /**
     * dismiss() in the click handlers does not pass through onCancel, so this path runs only on a
     * real cancel and normally reports the initial OPTION_CLOSE.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (listener != null)
            listener.onOptionSelected(selectedOption);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before the dialog's content is set, which
        // DialogFragment does after this method returns.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches are ignored, so the dialog closes only through a button or the back key.
        d.setCanceledOnTouchOutside(false);
        if (d.getWindow() != null)
            d.getWindow().setBackgroundDrawableResource(R.color.colorImageZoomBG);
        return d;
    }
}
