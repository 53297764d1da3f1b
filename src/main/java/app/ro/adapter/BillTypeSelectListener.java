/*
 * Reacts to a change of billable type in the part edit dialog that VerbatimPartAdapter builds. A
 * non-placeholder choice is copied into the adapter's shared typeName and typeCode, then checked,
 * either through the asynchronous recall lookup or directly through validateBillable. The
 * percentage split fields, discount controls and price fields are then preset and locked to suit
 * the new type code. SavePartClickListener and calculatePartAmounts later read the same typeCode
 * and split fields, so what this listener presets decides what they compute.
 */
package app.ro.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import session.RepairOrderSession;

import app.booking.ServiceRecord;

/**
 * Holds the views of one open dialog, since showEditPartDialog builds a new instance for each
 * dialog.
 */
class BillTypeSelectListener implements AdapterView.OnItemSelectedListener {

    final VerbatimPartAdapter adapter;
    final ServiceRecord part;
    final Spinner spnPartBilltype;
    final EditText etQuantityWiseRate;
    final TextView tvPartQuantity;
    final EditText etRate;
    final EditText etPartCode;
    final EditText etUpdatedPrice;
    final EditText etUpdatedPriceWithoutDiscount;
    final EditText etCust;
    final EditText etDir;
    final EditText etOEM;
    final Spinner spnDiscountType;
    final EditText etDiscRate;


    BillTypeSelectListener(VerbatimPartAdapter adapter,
                         ServiceRecord part,
                         Spinner spnPartBilltype,
                         EditText etQuantityWiseRate,
                         TextView tvPartQuantity,
                         EditText etRate,
                         EditText etPartCode,
                         EditText etUpdatedPrice,
                         EditText etUpdatedPriceWithoutDiscount,
                         EditText etCust,
                         EditText etDir,
                         EditText etOEM,
                         Spinner spnDiscountType,
                         EditText etDiscRate) {
        this.adapter = adapter;
        this.part = part;
        this.spnPartBilltype = spnPartBilltype;
        this.etQuantityWiseRate = etQuantityWiseRate;
        this.tvPartQuantity = tvPartQuantity;
        this.etRate = etRate;
        this.etPartCode = etPartCode;
        this.etUpdatedPrice = etUpdatedPrice;
        this.etUpdatedPriceWithoutDiscount = etUpdatedPriceWithoutDiscount;
        this.etCust = etCust;
        this.etDir = etDir;
        this.etOEM = etOEM;
        this.spnDiscountType = spnDiscountType;
        this.etDiscRate = etDiscRate;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // Position 0 is the placeholder entry and selecting it does nothing, which is also why
        // validateBillable and fetchPartRate can reset the spinner to 0 without setting off
        // another check.
        if (position != 0) {
            // typeOptions is read at the spinner position, so its order must line up with the
            // bill-type list; when it is shorter, the previous typeName and typeCode stay in force
            // for everything below.
            if (adapter.getTypeOptions().size()>position) {
                adapter.setTypeName(adapter.getTypeOptions().get(position).getName());
                adapter.setTypeCode(adapter.getTypeOptions().get(position).getCode());
            }

            // A complaint type of 2 forces position 5 and skips both the recall lookup and
            // validateBillable; when the spinner moves, this listener runs again for position 5
            // and reaches this same branch.
            if (part.getComplaintType() == 2){
                spnPartBilltype.setSelection(5);
            }
            else if (RepairOrderSession.getInstance().getSettings().getRecallEnabled().toString().equalsIgnoreCase("Y"))
                adapter.fetchPartRate("Part", etQuantityWiseRate, tvPartQuantity, etRate.getText().toString(), etPartCode.getText().toString(),"", spnPartBilltype, part.getWarrantyEligible().toString(), spnPartBilltype.getSelectedItem().toString(),spnPartBilltype.getSelectedItemPosition());

            else
                adapter.validateBillable(spnPartBilltype, part.getWarrantyEligible().toString());

            // showEditPartDialog sets rateEntered to false, so the first selection callback of a
            // dialog keeps the stored prices and only flips the flag, while every later selection
            // clears both price fields so they must be recalculated. The recall lookup above
            // answers asynchronously, so these resets run before its response arrives.
            if (adapter.isRateEntered()) {
                etUpdatedPrice.setText("");
                etUpdatedPriceWithoutDiscount.setText("");
            }
            else
                adapter.setRateEntered(true);

            etUpdatedPrice.setEnabled(true);
            etUpdatedPriceWithoutDiscount.setEnabled(true);

            // Each type code presets Cust, Dealer and OEM so that their sum passes the 100 check
            // on save and calculate; only type C keeps the discount controls usable, and every
            // other branch resets the discount type to position 0 and clears the rate.
            if (adapter.getTypeCode().toString().equalsIgnoreCase("C")) {

                // Customer pays everything: 100 + 0 + 0.
                etCust.setText("100");
                etDir.setText("");
                etOEM.setText("");
                etCust.setEnabled(true);
                etDir.setEnabled(false);
                etOEM.setEnabled(false);
                spnDiscountType.setEnabled(true);
                etDiscRate.setEnabled(true);

            } else if (adapter.getTypeCode().toString().equalsIgnoreCase("D")) {

                // Dealer pays everything, and only the dealer field stays editable.
                etDir.setText("100");
                etCust.setText("");
                etOEM.setText("");
                etCust.setEnabled(false);
                etDir.setEnabled(true);
                etOEM.setEnabled(false);
                spnDiscountType.setSelection(0);
                spnDiscountType.setEnabled(false);
                etDiscRate.setText("");
                etDiscRate.setEnabled(false);

            } else if (adapter.getTypeCode().toString().equalsIgnoreCase("G")) {

                // OEM pays everything by default, but all three fields stay editable so the split
                // can be moved, e.g. OEM 70 and Cust 30.
                etOEM.setText("100");
                etCust.setText("");
                etDir.setText("");
                etCust.setEnabled(true);
                etDir.setEnabled(true);
                etOEM.setEnabled(true);
                spnDiscountType.setSelection(0);
                spnDiscountType.setEnabled(false);
                etDiscRate.setText("");
                etDiscRate.setEnabled(false);

            } else if (adapter.getTypeCode().toString().equalsIgnoreCase("W")) {

                // OEM pays everything by default; the dealer share is locked, so only Cust and OEM
                // can be redistributed.
                etOEM.setText("100");
                etCust.setText("");
                etDir.setText("");
                etCust.setEnabled(true);
                etDir.setEnabled(false);
                etOEM.setEnabled(true);
                spnDiscountType.setSelection(0);
                spnDiscountType.setEnabled(false);
                etDiscRate.setText("");
                etDiscRate.setEnabled(false);

            } else if (adapter.getTypeCode().toString().equalsIgnoreCase("F")) {

                // Type F clears Cust and Dealer and locks every split and price field, leaving the
                // OEM text as it was.
                etCust.setText("");
                etDir.setText("");
                etCust.setEnabled(false);
                etDir.setEnabled(false);
                etOEM.setEnabled(false);
                etUpdatedPrice.setEnabled(false);
                etUpdatedPriceWithoutDiscount.setEnabled(false);
                spnDiscountType.setSelection(0);
                spnDiscountType.setEnabled(false);
                etDiscRate.setText("");
                etDiscRate.setEnabled(false);

            } else {

                // Other codes keep whatever percentages are already entered and leave all three
                // editable.
                etCust.setEnabled(true);
                etDir.setEnabled(true);
                etOEM.setEnabled(true);
                spnDiscountType.setSelection(0);
                spnDiscountType.setEnabled(false);
                etDiscRate.setText("");
                etDiscRate.setEnabled(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
