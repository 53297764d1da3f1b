/*
 * Builds a Yes/No AlertDialog and forwards the choice to the DeleteConfirmListener given by
 * setListener: Yes calls onConfirm and No calls onCancel.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks whether to delete one picture of a checklist row; the answer goes to the listener.
 */
public class showDeleteImageDialog extends DialogFragment {

    private DeleteConfirmListener listener;

    public void setListener(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Either button also closes the dialog. Leaving it with back or an outside tap calls
        // neither method, and with no listener set the answer is dropped.
        return new AlertDialog.Builder(requireContext())
                .setMessage("Do you want to delete this image?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    if (listener != null) listener.onConfirm();
                })
                .setNegativeButton("No", (dialog, which) -> {
                    if (listener != null) listener.onCancel();
                })
                .create();
    }
}
