/*
 * Forwards a click on the labour dialog's save button to LabourEditAdapter.saveLabourFromDialog,
 * passing every view of the dialog, the labour being edited, the dialog itself and the clicked
 * view. The constructor only stores these references, and onClick adds no logic of its own, so
 * what gets saved and whether the dialog closes are decided by the adapter's method.
 */
package dealer.repairorder.verbatim;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import app.labour.CloseVerbatimAddLabour;

/** The save button of LabourEditAdapter's edit dialog: hands the dialog's fields to the adapter. */
class SaveLabourListener implements View.OnClickListener {
    /**
     * The views themselves are kept, not their text or checked state, so anything read from them
     * is read when the button is clicked, not when the listener is built.
     */
    private final LabourEditAdapter adapter;
    private final EditText editCust;
    private final EditText editDir;
    private final EditText editOEM;
    private final EditText editPrice;
    private final EditText editPriceWithoutDiscount;
    private final CloseVerbatimAddLabour labour;
    private final EditText editDesc;
    private final EditText editCode;
    private final EditText editStdHours;
    private final Spinner spnLabourBillableType;
    private final CheckBox checkAmc;
    private final Spinner spnLabourDiscType;
    private final EditText etLabourDiscRate;
    private final EditText editIns;
    private final CheckBox checkMod;
    private final CheckBox checkFlagOut;
    private final CheckBox checkDelete;
    private final Dialog dialog;

    SaveLabourListener(LabourEditAdapter adapter, EditText editCust, EditText editDir, EditText editOEM, EditText editPrice, EditText editPriceWithoutDiscount, CloseVerbatimAddLabour labour, EditText editDesc, EditText editCode, EditText editStdHours, Spinner spnLabourBillableType, CheckBox checkAmc, Spinner spnLabourDiscType, EditText etLabourDiscRate, EditText editIns, CheckBox checkMod, CheckBox checkFlagOut, CheckBox checkDelete, Dialog dialog) {
        this.adapter = adapter;
        this.editCust = editCust;
        this.editDir = editDir;
        this.editOEM = editOEM;
        this.editPrice = editPrice;
        this.editPriceWithoutDiscount = editPriceWithoutDiscount;
        this.labour = labour;
        this.editDesc = editDesc;
        this.editCode = editCode;
        this.editStdHours = editStdHours;
        this.spnLabourBillableType = spnLabourBillableType;
        this.checkAmc = checkAmc;
        this.spnLabourDiscType = spnLabourDiscType;
        this.etLabourDiscRate = etLabourDiscRate;
        this.editIns = editIns;
        this.checkMod = checkMod;
        this.checkFlagOut = checkFlagOut;
        this.checkDelete = checkDelete;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The arguments follow the constructor's parameter order with the clicked view last; many
        // share the type EditText, so a swapped pair here or at the constructor call would still
        // compile and hand one field's input to another.
        LabourEditAdapter.saveLabourFromDialog(adapter, editCust, editDir, editOEM, editPrice, editPriceWithoutDiscount, labour, editDesc, editCode, editStdHours, spnLabourBillableType, checkAmc, spnLabourDiscType, etLabourDiscRate, editIns, checkMod, checkFlagOut, checkDelete, dialog, v);
    }
}
