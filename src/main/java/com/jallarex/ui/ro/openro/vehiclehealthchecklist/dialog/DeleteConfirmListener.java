package com.jallarex.ui.ro.openro.vehiclehealthchecklist.dialog;

/**
 * The answer to the delete-image question.
 */
public interface DeleteConfirmListener {
    void onConfirm();

    void onCancel();
}
