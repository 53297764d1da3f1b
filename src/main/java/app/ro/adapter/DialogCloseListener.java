/*
 * Dismisses the part edit dialog when its cross icon is tapped, so nothing from the dialog is
 * written to the database.
 */
package app.ro.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DialogCloseListener implements View.OnClickListener {

    final VerbatimPartAdapter adapter;
    final AlertDialog alertDialog;

    DialogCloseListener(VerbatimPartAdapter adapter, AlertDialog alertDialog) {
        this.adapter = adapter;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        alertDialog.dismiss();
    }
}
