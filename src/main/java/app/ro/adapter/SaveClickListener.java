/*
 * Validates and saves the edit-labour dialog. It repeats CalculateClickListener's checks:
 * percentages totalling 100 and, for type C, the discount type and rate pairing and the
 * [minDiscount, maxDiscount] range for discount type position 1. It then writes the computed
 * prices into the price fields, passes every field to LabourAdapter.persistLabour and dismisses
 * the dialog. A failed check shows a message and leaves the dialog open with nothing stored. The
 * labour code and billable type come from adapter state set by BillableSelectListener, not from
 * the spinner text.
 */
package app.ro.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.booking.VehicleJobDetails;

/**
 * One instance per dialog; it holds that dialog's widgets and the record being edited.
 */
class SaveClickListener implements View.OnClickListener {
    private final LabourAdapter adapter;
    private final EditText etLabourCust;
    private final EditText etLabourDir;
    private final EditText etLabourOEM;
    private final EditText etLabourUpdatedPrice;
    private final EditText etLabourUpdatedPriceWithoutDiscount;
    /**
     * The record as loaded. saveLabour copies its identity fields into the saved record, and its
     * count selects the row to delete.
     */
    private final VehicleJobDetails labour;
    private final EditText etAddLabourDesc;
    private final EditText etLabourCode;
    private final EditText etLabourHrs;
    private final EditText etLabourAmount;
    private final Spinner spnLabourBillableType;
    private final CheckBox checkUnderAmcDialog;
    private final Spinner spnLabourDiscType;
    private final EditText etDisRate;
    private final EditText etLabourInsurance;
    private final CheckBox checkBoxMod;
    private final CheckBox checkBoxFlagOut;
    private final CheckBox checkBoxDelete;
    private final Dialog dialog;

    public SaveClickListener(LabourAdapter adapter, EditText etLabourCust, EditText etLabourDir, EditText etLabourOEM, EditText etLabourUpdatedPrice, EditText etLabourUpdatedPriceWithoutDiscount, VehicleJobDetails labour, EditText etAddLabourDesc, EditText etLabourCode, EditText etLabourHrs, EditText etLabourAmount, Spinner spnLabourBillableType, CheckBox checkUnderAmcDialog, Spinner spnLabourDiscType, EditText etDisRate, EditText etLabourInsurance, CheckBox checkBoxMod, CheckBox checkBoxFlagOut, CheckBox checkBoxDelete, Dialog dialog) {
        this.adapter = adapter;
        this.etLabourCust = etLabourCust;
        this.etLabourDir = etLabourDir;
        this.etLabourOEM = etLabourOEM;
        this.etLabourUpdatedPrice = etLabourUpdatedPrice;
        this.etLabourUpdatedPriceWithoutDiscount = etLabourUpdatedPriceWithoutDiscount;
        this.labour = labour;
        this.etAddLabourDesc = etAddLabourDesc;
        this.etLabourCode = etLabourCode;
        this.etLabourHrs = etLabourHrs;
        this.etLabourAmount = etLabourAmount;
        this.spnLabourBillableType = spnLabourBillableType;
        this.checkUnderAmcDialog = checkUnderAmcDialog;
        this.spnLabourDiscType = spnLabourDiscType;
        this.etDisRate = etDisRate;
        this.etLabourInsurance = etLabourInsurance;
        this.checkBoxMod = checkBoxMod;
        this.checkBoxFlagOut = checkBoxFlagOut;
        this.checkBoxDelete = checkBoxDelete;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty percentages count as 0; non-numeric text throws NumberFormatException from
        // Integer.parseInt before anything is saved.
        int cust = etLabourCust.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etLabourCust.getText().toString());
        int dir = etLabourDir.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etLabourDir.getText().toString());
        int oem = etLabourOEM.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etLabourOEM.getText().toString());

        // Deleting goes through this check too, so a row is removed only when the percentages
        // total 100, for example 0 + 0 + 100.
        if (cust + dir + oem == 100) {
            // With no customer share the prices are forced to 0 and saved without calling
            // computeDiscount.
            if (cust == 0) {
                etLabourUpdatedPrice.setText("0");
                etLabourUpdatedPriceWithoutDiscount.setText("0");

                // The two price fields are parsed back from the "0" just written. The discount
                // spinner's item text and position are saved separately from the rate text, and
                // the billable spinner position is saved as text. The record's gap and inset pass
                // through unchanged, while the amount text is also stored as the gap-app amount.
                LabourAdapter.persistLabour(
                        adapter,
                        labour, etAddLabourDesc.getText().toString(),
                        etLabourCode.getText().toString(),
                        etLabourHrs.getText().toString(),
                        etLabourAmount.getText().toString(),
                        LabourAdapter.getLabourCode(adapter),
                        LabourAdapter.getBillableType(adapter),
                        spnLabourBillableType.getSelectedItemPosition() + "",
                        checkUnderAmcDialog.isChecked() + "",
                        spnLabourDiscType.getSelectedItem().toString(),
                        spnLabourDiscType.getSelectedItemPosition() + "",
                        etDisRate.getText().toString(),
                        etLabourCust.getText().toString(),
                        etLabourOEM.getText().toString(),
                        etLabourDir.getText().toString(),
                        etLabourInsurance.getText().toString(),
                        checkBoxMod.isChecked(),
                        Float.parseFloat(etLabourUpdatedPrice.getText().toString()),
                        Float.parseFloat(etLabourUpdatedPriceWithoutDiscount.getText().toString()),
                        checkBoxFlagOut.isChecked(),
                        checkBoxDelete.isChecked(),
                        labour.getGap(), etLabourAmount.getText().toString(),
                        labour.getInset()
                );
            } else if (LabourAdapter.getBillableType(adapter).equalsIgnoreCase("C")) {
                // A rate with no discount type, or a type with no rate, shows a message and
                // returns, leaving the dialog open.
                if (spnLabourDiscType.getSelectedItemPosition() == 0 && !etDisRate.getText().toString().equalsIgnoreCase("")) {
                    LabourAdapter.getVerbatimFragment(adapter).onMenuSelected("Select discount Type");
                    return;
                } else if (spnLabourDiscType.getSelectedItemPosition() != 0 && etDisRate.getText().toString().equalsIgnoreCase("")) {
                    LabourAdapter.getVerbatimFragment(adapter).onMenuSelected("Enter discount Rate");
                    return;
                } else if (spnLabourDiscType.getSelectedItemPosition() == 1) {
                    // An empty amount or unset limits reset the discount type to 0 and return with
                    // a toast.
                    if (!etLabourAmount.getText().toString().equals("") && adapter.maxDiscount != null && adapter.minDiscount != null) {
                        // The rate is non-empty here because a non-zero type with an empty rate
                        // was caught above.
                        if (Double.parseDouble(etDisRate.getText().toString()) >= adapter.minDiscount && Double.parseDouble(etDisRate.getText().toString()) <= adapter.maxDiscount) {
                            float updatedPrice = LabourAdapter.computeDiscount(adapter, LabourAdapter.getBillableType(adapter), etLabourAmount.getText().toString(), LabourAdapter.getDiscountedAmount(adapter), etLabourHrs.getText().toString(), cust, dir, oem);
                            // Here the discount is computed in double. Example: amount 400, hours
                            // 1.5 and Cust 100 give 600.0, and a 5% rate gives 30.0. The updated
                            // price is then "570.0", the undiscounted field shows "600.0", and
                            // discountedAmount, which saveLabour stores as the detail, becomes
                            // "570.0".
                            double disCalAmount = updatedPrice / 100 * Double.parseDouble(etDisRate.getText().toString());
                            double newAmount = updatedPrice - disCalAmount;

                            LabourAdapter.setDiscountedAmount(adapter, newAmount + "");
                            etLabourUpdatedPrice.setText(LabourAdapter.getDiscountedAmount(adapter));
                            etLabourUpdatedPriceWithoutDiscount.setText(updatedPrice + "");

                            // The price fields are parsed back from the text written just above,
                            // so the saved weight is the discounted amount.
                            LabourAdapter.persistLabour(
                                    adapter,
                                    labour,
                                    etAddLabourDesc.getText().toString(),
                                    etLabourCode.getText().toString(),
                                    etLabourHrs.getText().toString(),
                                    etLabourAmount.getText().toString(),
                                    LabourAdapter.getLabourCode(adapter),
                                    LabourAdapter.getBillableType(adapter),
                                    spnLabourBillableType.getSelectedItemPosition() + "",
                                    checkUnderAmcDialog.isChecked() + "",
                                    spnLabourDiscType.getSelectedItem().toString(),
                                    spnLabourDiscType.getSelectedItemPosition() + "",
                                    etDisRate.getText().toString(),
                                    etLabourCust.getText().toString(),
                                    etLabourOEM.getText().toString(),
                                    etLabourDir.getText().toString(),
                                    etLabourInsurance.getText().toString(),
                                    checkBoxMod.isChecked(),
                                    Float.parseFloat(etLabourUpdatedPrice.getText().toString()),
                                    Float.parseFloat(etLabourUpdatedPriceWithoutDiscount.getText().toString()),
                                    checkBoxFlagOut.isChecked(),
                                    checkBoxDelete.isChecked(),
                                    labour.getGap(),
                                    etLabourAmount.getText().toString(),
                                    labour.getInset());
                        } else {
                            // An out-of-range rate, such as 20 with limits [5, 10], is reported
                            // and nothing is saved.
                            LabourAdapter.getVerbatimFragment(adapter).onMenuSelected("Discount percent should within discount slab and campaign discount");
                            return;
                        }
                    } else {
                        spnLabourDiscType.setSelection(0);
                        Toast.makeText(LabourAdapter.getActivity(adapter), "Amount and Discount shouldn't blank available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // Position 0 with no rate, or a position above 1, saves the undiscounted
                    // customer price in both fields. discountedAmount is untouched here and still
                    // holds the value set when the dialog opened or by the last Calculate.
                    float updatedPrice = LabourAdapter.computeDiscount(adapter, LabourAdapter.getBillableType(adapter), etLabourAmount.getText().toString(), LabourAdapter.getDiscountedAmount(adapter), etLabourHrs.getText().toString(), cust, dir, oem);

                    etLabourUpdatedPrice.setText(updatedPrice + "");
                    etLabourUpdatedPriceWithoutDiscount.setText(updatedPrice + "");

                    LabourAdapter.persistLabour(
                            adapter,
                            labour,
                            etAddLabourDesc.getText().toString(),
                            etLabourCode.getText().toString(),
                            etLabourHrs.getText().toString(),
                            etLabourAmount.getText().toString(),
                            LabourAdapter.getLabourCode(adapter),
                            LabourAdapter.getBillableType(adapter),
                            spnLabourBillableType.getSelectedItemPosition() + "",
                            checkUnderAmcDialog.isChecked() + "",
                            spnLabourDiscType.getSelectedItem().toString(),
                            spnLabourDiscType.getSelectedItemPosition() + "",
                            etDisRate.getText().toString(),
                            etLabourCust.getText().toString(),
                            etLabourOEM.getText().toString(),
                            etLabourDir.getText().toString(),
                            etLabourInsurance.getText().toString(),
                            checkBoxMod.isChecked(),
                            Float.parseFloat(etLabourUpdatedPrice.getText().toString()),
                            Float.parseFloat(etLabourUpdatedPriceWithoutDiscount.getText().toString()),
                            checkBoxFlagOut.isChecked(),
                            checkBoxDelete.isChecked(),
                            labour.getGap(),
                            etLabourAmount.getText().toString(),
                            labour.getInset());
                }
            } else {
                // computeDiscount returns 0 for other billable types, so a line with a customer
                // share under D, G, W or F is saved at 0.0.
                float updatedPrice = LabourAdapter.computeDiscount(adapter, LabourAdapter.getBillableType(adapter), etLabourAmount.getText().toString(), LabourAdapter.getDiscountedAmount(adapter), etLabourHrs.getText().toString(), cust, dir, oem);

                etLabourUpdatedPrice.setText(updatedPrice + "");
                etLabourUpdatedPriceWithoutDiscount.setText(updatedPrice + "");

                LabourAdapter.persistLabour(
                        adapter,
                        labour,
                        etAddLabourDesc.getText().toString(),
                        etLabourCode.getText().toString(),
                        etLabourHrs.getText().toString(),
                        etLabourAmount.getText().toString(),
                        LabourAdapter.getLabourCode(adapter),
                        LabourAdapter.getBillableType(adapter),
                        spnLabourBillableType.getSelectedItemPosition() + "",
                        checkUnderAmcDialog.isChecked() + "",
                        spnLabourDiscType.getSelectedItem().toString(),
                        spnLabourDiscType.getSelectedItemPosition() + "",
                        etDisRate.getText().toString(),
                        etLabourCust.getText().toString(),
                        etLabourOEM.getText().toString(),
                        etLabourDir.getText().toString(),
                        etLabourInsurance.getText().toString(),
                        checkBoxMod.isChecked(),
                        Float.parseFloat(etLabourUpdatedPrice.getText().toString()),
                        Float.parseFloat(etLabourUpdatedPriceWithoutDiscount.getText().toString()),
                        checkBoxFlagOut.isChecked(),
                        checkBoxDelete.isChecked(),
                        labour.getGap(), etLabourAmount.getText().toString(),
                        labour.getInset());
            }

            // Reached only after one of the persist calls; every failed check above either returns
            // or skips to the toast, leaving the dialog open.
            dialog.dismiss();
        } else {
            // When the sum is not 100, nothing is stored and the dialog stays open for correction.
            Toast.makeText(LabourAdapter.getActivity(adapter), "Your sum value of Cust%, Dealer% and OEM% should be 100", Toast.LENGTH_SHORT).show();
        }
    }
}
