/*
 * Closes the edit-labour dialog without saving; anything typed stays in the dialog's widgets and
 * is not written to the repository.
 */
package app.ro.adapter;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final LabourAdapter adapter;
    private final Dialog dialog;

    public CancelClickListener(LabourAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
