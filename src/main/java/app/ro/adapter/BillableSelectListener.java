/*
 * Reacts to a choice in the edit dialog's billable-type spinner. It records the chosen lookup
 * pair's labour code and billable type in the shared LabourAdapter state, then checks the type:
 * through the remote recall lookup when the campaign flag is "Y", otherwise with the local rules.
 * It then resets the Cust%, Dir% and OEM% fields and the discount controls to suit that type.
 * showEditLabourDialog creates one listener per dialog, and CalculateClickListener and
 * SaveClickListener later read the billable type it stored.
 */
package app.ro.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import app.booking.ValuePair;
import app.booking.VehicleJobDetails;
import session.RepairOrderSession;

class BillableSelectListener implements AdapterView.OnItemSelectedListener {
    private final LabourAdapter adapter;
    private final VehicleJobDetails labour;
    private final Spinner spnLabourBillableType;
    private final EditText etLabourCode;
    private final Spinner labourGroupSpinner;
    private final EditText etLabourUpdatedPrice;
    private final EditText etLabourUpdatedPriceWithoutDiscount;
    private final EditText etLabourCust;
    private final EditText etLabourDir;
    private final EditText etLabourOEM;
    private final Spinner spnLabourDiscType;
    private final EditText etDisRate;

    public BillableSelectListener(LabourAdapter adapter, VehicleJobDetails labour, Spinner spnLabourBillableType, EditText etLabourCode, Spinner labourGroupSpinner, EditText etLabourUpdatedPrice, EditText etLabourUpdatedPriceWithoutDiscount, EditText etLabourCust, EditText etLabourDir, EditText etLabourOEM, Spinner spnLabourDiscType, EditText etDisRate) {
        this.adapter = adapter;
        this.labour = labour;
        this.spnLabourBillableType = spnLabourBillableType;
        this.etLabourCode = etLabourCode;
        this.labourGroupSpinner = labourGroupSpinner;
        this.etLabourUpdatedPrice = etLabourUpdatedPrice;
        this.etLabourUpdatedPriceWithoutDiscount = etLabourUpdatedPriceWithoutDiscount;
        this.etLabourCust = etLabourCust;
        this.etLabourDir = etLabourDir;
        this.etLabourOEM = etLabourOEM;
        this.spnLabourDiscType = spnLabourDiscType;
        this.etDisRate = etDisRate;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the spinner's first entry and is ignored. A failed check that resets the
        // spinner to 0 therefore changes no state here.
        if (position != 0) {
            // The spinner position is also used as an index into lookupItems, so lookupItems must
            // be in the same order as the spinner's list. getFirst becomes the labour code and
            // getSecond the billable type.
            LabourAdapter.setLabourCode(adapter, ((ValuePair) LabourAdapter.getLookupItems(adapter).get(position)).getFirst());
            LabourAdapter.setBillableType(adapter, ((ValuePair) LabourAdapter.getLookupItems(adapter).get(position)).getSecond());

            // A day count of 2 pins the selection to position 5. setSelection makes the spinner
            // call this listener again with position 5, and that second call runs the checks
            // below. The field setup further down still runs on this pass, using the type read for
            // the original position.
            if (labour.getDayCount() == 2 && position != 5) {
                spnLabourBillableType.setSelection(5);
            } else if (RepairOrderSession.getInstance().getSettings().getCampaignFlag().equalsIgnoreCase("Y")) {
                LabourAdapter.checkLabourAvailability(adapter, "Labour", etLabourCode.getText().toString(), labourGroupSpinner.getSelectedItem().toString(), spnLabourBillableType, labour.getText(), labour.getSource(), LabourAdapter.getBillableType(adapter), spnLabourBillableType.getSelectedItemPosition());
            } else {
                LabourAdapter.checkBillableType(adapter, spnLabourBillableType, LabourAdapter.getBillableType(adapter), labour.getText(), labour.getSource(), labourGroupSpinner.getSelectedItem().toString());
            }

            // The dialog clears selectionMade when it opens, so the first selection event (the
            // spinner reporting its restored value) keeps the stored prices. Each later change
            // blanks both price fields, so a price computed for the old type is not saved under
            // the new one.
            if (LabourAdapter.isSelectionMade(adapter)) {
                etLabourUpdatedPrice.setText("");
                etLabourUpdatedPriceWithoutDiscount.setText("");
            } else {
                LabourAdapter.setSelectionMade(adapter, true);
            }

            // Each type sets which party starts at 100% and which percentage fields can be edited.
            // C keeps only Cust% and the discount controls editable; D only Dir%; G all three,
            // with OEM at 100; W Cust% and OEM%; F only OEM%. Every type except C resets and
            // disables the discount type and rate.
            if (LabourAdapter.getBillableType(adapter).equalsIgnoreCase("C")) {
                etLabourCust.setText("100");
                etLabourDir.setText("");
                etLabourOEM.setText("");
                etLabourCust.setEnabled(true);
                etLabourDir.setEnabled(false);
                etLabourOEM.setEnabled(false);
                spnLabourDiscType.setEnabled(true);
                etDisRate.setEnabled(true);
            } else if (LabourAdapter.getBillableType(adapter).equalsIgnoreCase("D")) {
                etLabourDir.setText("100");
                etLabourCust.setText("");
                etLabourOEM.setText("");
                etLabourCust.setEnabled(false);
                etLabourDir.setEnabled(true);
                etLabourOEM.setEnabled(false);
                spnLabourDiscType.setSelection(0);
                spnLabourDiscType.setEnabled(false);
                etDisRate.setText("");
                etDisRate.setEnabled(false);
            } else if (LabourAdapter.getBillableType(adapter).equalsIgnoreCase("G")) {
                etLabourOEM.setText("100");
                etLabourCust.setText("");
                etLabourDir.setText("");
                etLabourCust.setEnabled(true);
                etLabourDir.setEnabled(true);
                etLabourOEM.setEnabled(true);
                spnLabourDiscType.setSelection(0);
                spnLabourDiscType.setEnabled(false);
                etDisRate.setText("");
                etDisRate.setEnabled(false);
            } else if (LabourAdapter.getBillableType(adapter).equalsIgnoreCase("W")) {
                etLabourOEM.setText("100");
                etLabourCust.setText("");
                etLabourDir.setText("");
                etLabourCust.setEnabled(true);
                etLabourDir.setEnabled(false);
                etLabourOEM.setEnabled(true);
                spnLabourDiscType.setSelection(0);
                spnLabourDiscType.setEnabled(false);
                etDisRate.setText("");
                etDisRate.setEnabled(false);
            } else if (LabourAdapter.getBillableType(adapter).equalsIgnoreCase("F")) {
                etLabourOEM.setText("100");
                etLabourCust.setText("");
                etLabourDir.setText("");
                etLabourCust.setEnabled(false);
                etLabourDir.setEnabled(false);
                etLabourOEM.setEnabled(true);
                spnLabourDiscType.setSelection(0);
                spnLabourDiscType.setEnabled(false);
                etDisRate.setText("");
                etDisRate.setEnabled(false);
            } else {
                etLabourCust.setEnabled(true);
                etLabourDir.setEnabled(true);
                etLabourOEM.setEnabled(true);
                spnLabourDiscType.setSelection(0);
                spnLabourDiscType.setEnabled(false);
                etDisRate.setText("");
                etDisRate.setEnabled(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
