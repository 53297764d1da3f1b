/*
 * Holds direct references to the views of a bill calculation layout, so callers can read and set
 * its fields without repeated id lookups. The static bind method is the only place an instance is
 * built: it resolves every required child of an already inflated root in a fixed order and passes
 * them all to the private constructor. A missing child stops the lookups at once and raises a
 * NullPointerException naming that id, so a bind that returns guarantees every public field is
 * non-null. The references are final and never change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;
import com.jallarex.common.customspinner.CustomSpinner;

/**
 * Final, and its constructor is private, so the class cannot be subclassed and instances come only
 * from bind.
 */
public final class BillCalculationBinding {
    /**
     * The layout root passed to bind, narrowed to ConstraintLayout; it is private, unlike the
     * child references.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * A nested ConstraintLayout found by id below the root, distinct from rootView itself.
     */
    @NonNull
    public final ConstraintLayout billableAdditionalLayout;
    
    /**
     * Each of the six EditText fields maps to the id of the same name: etCalculate, etCustomer,
     * etDealer, etDiscount, etMnM and etPrice.
     */
    @NonNull
    public final EditText etCalculate;
    
    @NonNull
    public final EditText etCustomer;
    
    @NonNull
    public final EditText etDealer;
    
    @NonNull
    public final EditText etDiscount;
    
    @NonNull
    public final EditText etMnM;
    
    @NonNull
    public final EditText etPrice;
    
    /**
     * Typed as Guideline, so the view registered under R.id.guideline must be of that class, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Guideline guideline;
    
    /**
     * Plain View references for the ids line1 to line6 and line8, looked up with no more specific
     * type, so any view class is accepted.
     */
    @NonNull
    public final View line1;
    
    @NonNull
    public final View line2;
    
    @NonNull
    public final View line3;
    
    @NonNull
    public final View line4;
    
    @NonNull
    public final View line5;
    
    @NonNull
    public final View line6;
    
    @NonNull
    public final View line8;
    
    /**
     * Both spinners are typed as the app's CustomSpinner, so the views under spinnerBillType and
     * spinnerDiscount must be that class or a subclass.
     */
    @NonNull
    public final CustomSpinner spinnerBillType;
    
    @NonNull
    public final CustomSpinner spinnerDiscount;
    
    /**
     * The TextView fields from here on drop the tv prefix of their ids; billTypeLabel, for
     * example, comes from R.id.tvBillTypeLabel.
     */
    @NonNull
    public final TextView billTypeLabel;
    
    @NonNull
    public final TextView calculateLabel;
    
    @NonNull
    public final TextView cost;
    
    @NonNull
    public final TextView costLabel;
    
    @NonNull
    public final TextView customerLabel;
    
    @NonNull
    public final TextView dealerLabel;
    
    @NonNull
    public final TextView discountLabel;
    
    /**
     * Bound from R.id.tvHrs, and hoursLabel below from R.id.tvHrsLabel, so searching for the field
     * name will not find the id.
     */
    @NonNull
    public final TextView hours;
    
    @NonNull
    public final TextView hoursLabel;
    
    @NonNull
    public final TextView labourCode;
    
    @NonNull
    public final TextView labourDescription;
    
    @NonNull
    public final TextView mnmLabel;
    
    /**
     * Bound from R.id.tvPriceDisLabel.
     */
    @NonNull
    public final TextView priceDiscountLabel;
    
    private BillCalculationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout billableAdditionalLayout, @NonNull EditText etCalculate,
            @NonNull EditText etCustomer, @NonNull EditText etDealer, @NonNull EditText etDiscount,
            @NonNull EditText etMnM, @NonNull EditText etPrice, @NonNull Guideline guideline,
            @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
            @NonNull View line5, @NonNull View line6, @NonNull View line8,
            @NonNull CustomSpinner spinnerBillType, @NonNull CustomSpinner spinnerDiscount,
            @NonNull TextView billTypeLabel, @NonNull TextView calculateLabel, @NonNull TextView cost,
            @NonNull TextView costLabel, @NonNull TextView customerLabel,
            @NonNull TextView dealerLabel, @NonNull TextView discountLabel, @NonNull TextView hours,
            @NonNull TextView hoursLabel, @NonNull TextView labourCode,
            @NonNull TextView labourDescription, @NonNull TextView mnmLabel,
            @NonNull TextView priceDiscountLabel) {
        this.rootView = rootView;
        this.billableAdditionalLayout = billableAdditionalLayout;
        this.etCalculate = etCalculate;
        this.etCustomer = etCustomer;
        this.etDealer = etDealer;
        this.etDiscount = etDiscount;
        this.etMnM = etMnM;
        this.etPrice = etPrice;
        this.guideline = guideline;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line8 = line8;
        this.spinnerBillType = spinnerBillType;
        this.spinnerDiscount = spinnerDiscount;
        this.billTypeLabel = billTypeLabel;
        this.calculateLabel = calculateLabel;
        this.cost = cost;
        this.costLabel = costLabel;
        this.customerLabel = customerLabel;
        this.dealerLabel = dealerLabel;
        this.discountLabel = discountLabel;
        this.hours = hours;
        this.hoursLabel = hoursLabel;
        this.labourCode = labourCode;
        this.labourDescription = labourDescription;
        this.mnmLabel = mnmLabel;
        this.priceDiscountLabel = priceDiscountLabel;
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById, which searches below rootView, and
     * assigns it to a variable of the field's type. Because of that assignment, a view of the
     * wrong class fails with ClassCastException. Each step stores its id in id before the lookup,
     * and a null result breaks out of the missingId block, so the code after the block always sees
     * the id of the first missing view.
     */
    @NonNull
    public static BillCalculationBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives the break and can be
        // reported afterwards.
        int id;
        // A labeled block rather than nested ifs: any break jumps straight to the error path, and
        // reaching the block's return means all thirty children were found.
        missingId: {
            // The order of these steps decides which id is reported when several are absent; only
            // the first missing one in this sequence is named.
            id = R.id.billableAdditionalLayout;
            ConstraintLayout billableAdditionalLayout = ViewBindings.findChildViewById(rootView, id);
            if (billableAdditionalLayout == null) {
                break missingId;
            }

            id = R.id.etCalculate;
            EditText etCalculate = ViewBindings.findChildViewById(rootView, id);
            if (etCalculate == null) {
                break missingId;
            }

            id = R.id.etCustomer;
            EditText etCustomer = ViewBindings.findChildViewById(rootView, id);
            if (etCustomer == null) {
                break missingId;
            }

            id = R.id.etDealer;
            EditText etDealer = ViewBindings.findChildViewById(rootView, id);
            if (etDealer == null) {
                break missingId;
            }

            id = R.id.etDiscount;
            EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
            if (etDiscount == null) {
                break missingId;
            }

            id = R.id.etMnM;
            EditText etMnM = ViewBindings.findChildViewById(rootView, id);
            if (etMnM == null) {
                break missingId;
            }

            id = R.id.etPrice;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.line6;
            View line6 = ViewBindings.findChildViewById(rootView, id);
            if (line6 == null) {
                break missingId;
            }

            id = R.id.line8;
            View line8 = ViewBindings.findChildViewById(rootView, id);
            if (line8 == null) {
                break missingId;
            }

            id = R.id.spinnerBillType;
            CustomSpinner spinnerBillType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBillType == null) {
                break missingId;
            }

            id = R.id.spinnerDiscount;
            CustomSpinner spinnerDiscount = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDiscount == null) {
                break missingId;
            }

            id = R.id.tvBillTypeLabel;
            TextView billTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (billTypeLabel == null) {
                break missingId;
            }

            // The id keeps the spelling tvCalucateLabel, while the field is calculateLabel.
            id = R.id.tvCalucateLabel;
            TextView calculateLabel = ViewBindings.findChildViewById(rootView, id);
            if (calculateLabel == null) {
                break missingId;
            }

            id = R.id.tvCost;
            TextView cost = ViewBindings.findChildViewById(rootView, id);
            if (cost == null) {
                break missingId;
            }

            id = R.id.tvCostLabel;
            TextView costLabel = ViewBindings.findChildViewById(rootView, id);
            if (costLabel == null) {
                break missingId;
            }

            id = R.id.tvCustomerLabel;
            TextView customerLabel = ViewBindings.findChildViewById(rootView, id);
            if (customerLabel == null) {
                break missingId;
            }

            id = R.id.tvDealerLabel;
            TextView dealerLabel = ViewBindings.findChildViewById(rootView, id);
            if (dealerLabel == null) {
                break missingId;
            }

            id = R.id.tvDiscountLabel;
            TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
            if (discountLabel == null) {
                break missingId;
            }

            id = R.id.tvHrs;
            TextView hours = ViewBindings.findChildViewById(rootView, id);
            if (hours == null) {
                break missingId;
            }

            id = R.id.tvHrsLabel;
            TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
            if (hoursLabel == null) {
                break missingId;
            }

            id = R.id.tvLabourCode;
            TextView labourCode = ViewBindings.findChildViewById(rootView, id);
            if (labourCode == null) {
                break missingId;
            }

            id = R.id.tvLabourDescription;
            TextView labourDescription = ViewBindings.findChildViewById(rootView, id);
            if (labourDescription == null) {
                break missingId;
            }

            id = R.id.tvMnMLabel;
            TextView mnmLabel = ViewBindings.findChildViewById(rootView, id);
            if (mnmLabel == null) {
                break missingId;
            }

            id = R.id.tvPriceDisLabel;
            TextView priceDiscountLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceDiscountLabel == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than producing a missing-id
            // message.
            return new BillCalculationBinding((ConstraintLayout) rootView, billableAdditionalLayout,
                    etCalculate, etCustomer, etDealer, etDiscount, etMnM, etPrice, guideline,
                    line1, line2, line3, line4, line5, line6, line8, spinnerBillType,
                    spinnerDiscount, billTypeLabel, calculateLabel, cost, costLabel, customerLabel,
                    dealerLabel, discountLabel, hours, hoursLabel, labourCode, labourDescription,
                    mnmLabel, priceDiscountLabel);
        }
        // getResourceName turns the numeric id back into its package:type/entry name. For example,
        // if only etDealer were absent, the first three lookups would pass, id would hold
        // R.id.etDealer, and the message would end with <package>:id/etDealer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind are not forced to catch the
        // missing-view failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
