/*
 * Checks and saves the part edit dialog when its save button is tapped. It rejects the placeholder
 * bill type, enforces the recall quantity rule and requires the Cust, Dealer and OEM percentages
 * to total 100. Depending on the adapter's current typeCode, it then checks the discount against
 * the adapter's bounds and writes the computed amounts into the two price fields. It passes every
 * field to VerbatimPartAdapter.persistPart and then dismisses the dialog. Any failed check shows a
 * message and leaves the dialog open with nothing saved, and the checks and formulas repeat
 * calculatePartAmounts, so the two must change together.
 */
package app.ro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import session.RepairOrderSession;

import app.booking.ServiceRecord;
import app.workshop.PartsJson;

/**
 * showEditPartDialog builds one instance per dialog, with that dialog's views and the record being
 * edited.
 */
class SavePartClickListener implements View.OnClickListener {
    final VerbatimPartAdapter adapter;
    final Spinner spnPartBilltype;
    final ServiceRecord part;
    final TextView tvPartQuantity;
    final EditText etCust;
    final EditText etDir;
    final EditText etOEM;
    final Spinner spnDiscountType;
    final EditText etDiscRate;
    final EditText etQuantityWiseRate;
    final EditText etRate;
    final EditText etUpdatedPrice;
    final EditText etUpdatedPriceWithoutDiscount;
    final EditText etPartDes;
    final EditText etPartCode;
    final EditText etUOM;
    final CheckBox checkPartUnderAmc;
    final EditText etIns;
    final EditText etSal;
    final CheckBox checkPartFlagOut;
    final CheckBox checkPartDelete;
    final AlertDialog alertDialog;

    SavePartClickListener(VerbatimPartAdapter adapter,
                          Spinner spnPartBilltype,
                          ServiceRecord part,
                          TextView tvPartQuantity,
                          EditText etCust,
                          EditText etDir,
                          EditText etOEM,
                          Spinner spnDiscountType,
                          EditText etDiscRate,
                          EditText etQuantityWiseRate,
                          EditText etRate,
                          EditText etUpdatedPrice,
                          EditText etUpdatedPriceWithoutDiscount,
                          EditText etPartDes,
                          EditText etPartCode,
                          EditText etUOM,
                          CheckBox checkPartUnderAmc,
                          EditText etIns,
                          EditText etSal,
                          CheckBox checkPartFlagOut,
                          CheckBox checkPartDelete,
                          AlertDialog alertDialog) {
        this.adapter = adapter;
        this.spnPartBilltype = spnPartBilltype;
        this.part = part;
        this.tvPartQuantity = tvPartQuantity;
        this.etCust = etCust;
        this.etDir = etDir;
        this.etOEM = etOEM;
        this.spnDiscountType = spnDiscountType;
        this.etDiscRate = etDiscRate;
        this.etQuantityWiseRate = etQuantityWiseRate;
        this.etRate = etRate;
        this.etUpdatedPrice = etUpdatedPrice;
        this.etUpdatedPriceWithoutDiscount = etUpdatedPriceWithoutDiscount;
        this.etPartDes = etPartDes;
        this.etPartCode = etPartCode;
        this.etUOM = etUOM;
        this.checkPartUnderAmc = checkPartUnderAmc;
        this.etIns = etIns;
        this.etSal = etSal;
        this.checkPartFlagOut = checkPartFlagOut;
        this.checkPartDelete = checkPartDelete;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View arg) {

        // The placeholder bill type blocks saving; next, for complaint type 2 with recall enabled,
        // the displayed quantity must equal the record's stored quantity truncated to an int, e.g.
        // a stored "2.0" accepts only 2.
        if (spnPartBilltype.getSelectedItemPosition() == 0)
            adapter.getFragment().onMenuSelected("Select Billable Type");

        else if (part.getComplaintType() == 2 && RepairOrderSession.getInstance().getSettings().getRecallEnabled().toString().equalsIgnoreCase("Y") && Float.valueOf(part.getQuantity()).intValue() != Integer.parseInt(tvPartQuantity.getText().toString()))
            adapter.getFragment().onMenuSelected("For the Service Action Complaint code, mentioned Parts Qty. is not sufficient as per Service Action Part");

        else {

            int cust = 0, dealer = 0, oem = 0, roundedTotalAmount = 0;

            // An empty percentage counts as 0; any other non-numeric text makes Integer.parseInt
            // throw NumberFormatException.
            if (etCust.getText().toString().equalsIgnoreCase(""))
                cust = 0;
            else
                cust = Integer.parseInt(etCust.getText().toString());

            if (etDir.getText().toString().equalsIgnoreCase(""))
                dealer = 0;
            else
                dealer = Integer.parseInt(etDir.getText().toString());

            if (etOEM.getText().toString().equalsIgnoreCase(""))
                oem = 0;
            else
                oem = Integer.parseInt(etOEM.getText().toString());

            // The split must total exactly 100, e.g. Cust 60 + Dealer 40 + an empty OEM passes,
            // while 60 + 30 shows the toast and nothing is saved.
            if (cust + dealer + oem != 100){
                Toast.makeText(adapter.getActivity(),"Your sum value of Cust%, Dealer% and OEM% should be 100",Toast.LENGTH_SHORT).show();
                return;
            }

            // Only type C carries a discount; every other type goes to the plain calculation in
            // the outer else branch.
            if (adapter.getTypeCode().toString().equalsIgnoreCase("C")) {
                // Discount type and rate must be given together: a rate without a type, or a type
                // without a rate, stops the save.
                if (spnDiscountType.getSelectedItemPosition() == 0 && !etDiscRate.getText().toString().equalsIgnoreCase("")) {
                    adapter.getFragment().onMenuSelected("Select discount Type");
                    return;
                } else if (spnDiscountType.getSelectedItemPosition() != 0 && etDiscRate.getText().toString().equalsIgnoreCase("")) {
                    adapter.getFragment().onMenuSelected("Enter discount Rate");
                    return;
                } else {
                    // Discount position 1 is a percentage bounded by the adapter's minDiscount and
                    // maxDiscount from applyCampaignDiscount, both ends inclusive; other non-zero
                    // positions save the undiscounted amount.
                    if (spnDiscountType.getSelectedItemPosition() == 1) {

                        // An empty quantity-wise amount or a missing bound resets the discount
                        // type to position 0 before refusing the save.
                        if (etQuantityWiseRate.getText().toString().equals("") || adapter.getMaxDiscount()==null || adapter.getMinDiscount()==null){
                            spnDiscountType.setSelection(0);
                            adapter.getFragment().onMenuSelected("Amount and Discount shouldn't blank");
                            return;
                        }else if (Double.parseDouble(etDiscRate.getText().toString()) >=adapter.getMinDiscount() && Double.parseDouble(etDiscRate.getText().toString()) <= adapter.getMaxDiscount()) {

                            // quantity × rate is rounded and passed as text to
                            // PartsJson.parseRoundedAmount, together with quantity × cost price
                            // and the three percentages.
                            roundedTotalAmount = PartsJson.parseRoundedAmount(adapter.getTypeCode(),""+(Math.round(Integer.parseInt(tvPartQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString()))),Integer.parseInt(tvPartQuantity.getText().toString())*part.getCostPrice(), cust, dealer, oem);
                            // The discounted price is the total minus rate percent of it, rounded,
                            // e.g. a total of 1000 at 10 gives round(1000 − 1000/100 × 10) = 900;
                            // the value is also kept on the adapter as discountAmount.
                            adapter.setDiscountAmount(""+Math.round(roundedTotalAmount - roundedTotalAmount / 100.0F * Double.parseDouble(etDiscRate.getText().toString())));
                            etUpdatedPrice.setText(""+adapter.getDiscountAmount());
                            // The undiscounted total goes into the second field, so both prices
                            // are stored.
                            etUpdatedPriceWithoutDiscount.setText(""+roundedTotalAmount);

                        } else {
                            adapter.getFragment().onMenuSelected("Discount percent should within discount slab and campaign discount");
                            return;
                        }
                    } else {
                        // Here the product is passed unrounded, e.g. quantity 3 at rate 12.5
                        // passes "37.5", and both price fields receive the same amount.
                        roundedTotalAmount = PartsJson.parseRoundedAmount(adapter.getTypeCode(),""+ (Integer.parseInt(tvPartQuantity.getText().toString())*Double.parseDouble(etRate.getText().toString())),Integer.parseInt(tvPartQuantity.getText().toString())*part.getCostPrice(),cust,dealer,oem);

                        etUpdatedPrice.setText(""+roundedTotalAmount);
                        etUpdatedPriceWithoutDiscount.setText(""+roundedTotalAmount);
                    }

                    // The two price arguments are parsed back from the fields just written, so
                    // those fields carry the computed amounts into persistPart; the record's
                    // original bill type code goes last, while the newly chosen code goes in as
                    // typeCode.
                    adapter.persistPart(
                            part,
                            etPartDes.getText().toString(),
                            etPartCode.getText().toString(),
                            etUOM.getText().toString(),
                            tvPartQuantity.getText().toString(),
                            etRate.getText().toString(),
                            part.getBasePrice(),
                            part.getCostPrice(),
                            adapter.getTypeName(),
                            adapter.getTypeCode(),
                            spnPartBilltype.getSelectedItemPosition()+"",
                            checkPartUnderAmc.isChecked()+"",
                            spnDiscountType.getSelectedItem().toString(),
                            spnDiscountType.getSelectedItemPosition()+"",
                            etDiscRate.getText().toString(),
                            etCust.getText().toString(),
                            etOEM.getText().toString(),
                            etDir.getText().toString(),
                            etIns.getText().toString(),
                            etSal.getText().toString(),
                            Integer.parseInt(etUpdatedPrice.getText().toString()),
                            Integer.parseInt(etUpdatedPriceWithoutDiscount.getText().toString()),
                            checkPartFlagOut.isChecked(),
                            checkPartDelete.isChecked(),
                            part.getBillTypeCode());
                    // The dialog closes only after persistPart has written the record and asked
                    // for the refresh.
                    alertDialog.dismiss();

                }
            } else {

                // Non-C types skip the discount checks; the discount spinner and rate still go to
                // persistPart as they are, which after BillTypeSelectListener's reset means
                // position 0 and an empty rate.
                roundedTotalAmount = PartsJson.parseRoundedAmount(adapter.getTypeCode(),""+(Integer.parseInt(tvPartQuantity.getText().toString())*Double.parseDouble(etRate.getText().toString())),Integer.parseInt(tvPartQuantity.getText().toString())*part.getCostPrice(), cust, dealer, oem);
                etUpdatedPrice.setText(""+roundedTotalAmount);
                etUpdatedPriceWithoutDiscount.setText(""+roundedTotalAmount);

                // persistPart deletes the record instead of updating it when the delete box is
                // checked.
                adapter.persistPart(
                        part,
                        etPartDes.getText().toString(),
                        etPartCode.getText().toString(),
                        etUOM.getText().toString(),
                        tvPartQuantity.getText().toString(),
                        etRate.getText().toString(),
                        part.getBasePrice(),
                        part.getCostPrice(),
                        adapter.getTypeName(),
                        adapter.getTypeCode(),
                        spnPartBilltype.getSelectedItemPosition()+"",
                        checkPartUnderAmc.isChecked()+"",
                        spnDiscountType.getSelectedItem().toString(),
                        spnDiscountType.getSelectedItemPosition()+"",
                        etDiscRate.getText().toString(),
                        etCust.getText().toString(),
                        etOEM.getText().toString(),
                        etDir.getText().toString(),
                        etIns.getText().toString(),
                        etSal.getText().toString(),
                        Integer.parseInt(etUpdatedPrice.getText().toString()),
                        Integer.parseInt(etUpdatedPriceWithoutDiscount.getText().toString()),
                        checkPartFlagOut.isChecked(),
                        checkPartDelete.isChecked(),
                        part.getBillTypeCode());
                alertDialog.dismiss();
            }
        }
    }
}
