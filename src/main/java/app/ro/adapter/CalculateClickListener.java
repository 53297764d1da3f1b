/*
 * Recomputes the dialog's updated-price fields when Calculate is pressed, without saving anything.
 * It reads Cust%, Dir% and OEM%, requires them to total 100, and prices the line through
 * LabourAdapter.computeDiscount. Pricing uses the billable type stored by BillableSelectListener
 * and the limits set by applyCampaignLimits. SaveClickListener repeats the same checks before
 * persisting.
 */
package app.ro.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

class CalculateClickListener implements View.OnClickListener {
    private final LabourAdapter adapter;
    private final EditText etLabourCust;
    private final EditText etLabourDir;
    private final EditText etLabourOEM;
    private final EditText etLabourUpdatedPrice;
    private final EditText etLabourUpdatedPriceWithoutDiscount;
    private final Spinner spnLabourDiscType;
    private final EditText etDisRate;
    private final EditText etLabourAmount;
    private final EditText etLabourHrs;

    public CalculateClickListener(LabourAdapter adapter, EditText etLabourCust, EditText etLabourDir, EditText etLabourOEM, EditText etLabourUpdatedPrice, EditText etLabourUpdatedPriceWithoutDiscount, Spinner spnLabourDiscType, EditText etDisRate, EditText etLabourAmount, EditText etLabourHrs) {
        this.adapter = adapter;
        this.etLabourCust = etLabourCust;
        this.etLabourDir = etLabourDir;
        this.etLabourOEM = etLabourOEM;
        this.etLabourUpdatedPrice = etLabourUpdatedPrice;
        this.etLabourUpdatedPriceWithoutDiscount = etLabourUpdatedPriceWithoutDiscount;
        this.spnLabourDiscType = spnLabourDiscType;
        this.etDisRate = etDisRate;
        this.etLabourAmount = etLabourAmount;
        this.etLabourHrs = etLabourHrs;
    }

    @Override
    public void onClick(View v) {
        // An empty percentage counts as 0. Any other text goes through Integer.parseInt, which
        // throws NumberFormatException on non-numeric input.
        int cust = etLabourCust.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etLabourCust.getText().toString());
        int dir = etLabourDir.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etLabourDir.getText().toString());
        int oem = etLabourOEM.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etLabourOEM.getText().toString());

        // For example, 60 + 40 + 0 passes, while 60 + 30 + 0 falls through to the toast at the
        // end.
        if (cust + dir + oem == 100) {
            // With no customer share nothing is charged, so both prices become 0 without calling
            // computeDiscount.
            if (cust == 0) {
                etLabourUpdatedPrice.setText("0");
                etLabourUpdatedPriceWithoutDiscount.setText("0");
            } else if (LabourAdapter.getBillableType(adapter).equalsIgnoreCase("C")) {
                // Discount type position 0 means no type was chosen. A rate without a type, or a
                // type without a rate, is reported through the fragment and the prices are left
                // unchanged.
                if (spnLabourDiscType.getSelectedItemPosition() == 0 && !etDisRate.getText().toString().equalsIgnoreCase("")) {
                    LabourAdapter.getVerbatimFragment(adapter).onMenuSelected("Select discount Type");
                } else if (spnLabourDiscType.getSelectedItemPosition() != 0 && etDisRate.getText().toString().equalsIgnoreCase("")) {
                    LabourAdapter.getVerbatimFragment(adapter).onMenuSelected("Enter discount Rate");
                } else if (spnLabourDiscType.getSelectedItemPosition() != 1) {
                    float updatedPrice = LabourAdapter.computeDiscount(adapter, LabourAdapter.getBillableType(adapter), etLabourAmount.getText().toString(), LabourAdapter.getDiscountedAmount(adapter), etLabourHrs.getText().toString(), cust, dir, oem);

                    etLabourUpdatedPrice.setText(updatedPrice + "");
                    etLabourUpdatedPriceWithoutDiscount.setText(updatedPrice + "");
                } else {
                    if (!etLabourAmount.getText().toString().isEmpty() && adapter.maxDiscount != null) {
                        // The rate is non-empty here because a non-zero type with an empty rate
                        // was caught above, and it must lie within [minDiscount, maxDiscount].
                        // Example: amount 500, hours 2 and Cust 100 give 1000; a rate of 10 gives
                        // a discount of 100. The updated price is then 900.0, the undiscounted
                        // field shows 1000.0, and discountedAmount becomes "900.0".
                        if (Double.parseDouble(etDisRate.getText().toString()) >= adapter.minDiscount && Double.parseDouble(etDisRate.getText().toString()) <= adapter.maxDiscount) {
                            float updatedPrice = LabourAdapter.computeDiscount(adapter, LabourAdapter.getBillableType(adapter), etLabourAmount.getText().toString(), LabourAdapter.getDiscountedAmount(adapter), etLabourHrs.getText().toString(), cust, dir, oem);
                            float disCalAmount = (float) (updatedPrice / 100 * Double.parseDouble(etDisRate.getText().toString()));
                            float newAmount = updatedPrice - disCalAmount;

                            LabourAdapter.setDiscountedAmount(adapter, newAmount + "");
                            etLabourUpdatedPrice.setText(LabourAdapter.getDiscountedAmount(adapter));
                            etLabourUpdatedPriceWithoutDiscount.setText(updatedPrice + "");
                        } else {
                            LabourAdapter.getVerbatimFragment(adapter).onMenuSelected("Discount percent should within discount slab and campaign discount");
                        }
                    } else {
                        spnLabourDiscType.setSelection(0);
                        Toast.makeText(LabourAdapter.getActivity(adapter), "Amount and Discount shouldn't blank available", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // computeDiscount prices only type C, so any other billable type with a customer
                // share shows 0.0 in both fields.
                float updatedPrice = LabourAdapter.computeDiscount(adapter, LabourAdapter.getBillableType(adapter), etLabourAmount.getText().toString(), LabourAdapter.getDiscountedAmount(adapter), etLabourHrs.getText().toString(), cust, dir, oem);

                etLabourUpdatedPrice.setText(updatedPrice + "");
                etLabourUpdatedPriceWithoutDiscount.setText(updatedPrice + "");
            }
        } else {
            Toast.makeText(LabourAdapter.getActivity(adapter), "Your sum value of Cust%, Dealer% and OEM% should be 100", Toast.LENGTH_SHORT).show();
        }
    }
}
