/*
 * Gives typed access to the layout_part_labour layout. It holds seven title text views, seven
 * value text views with matching names, and the two LinearLayout containers chiledtitleLayout and
 * valueLayout. inflate builds the tree and calls bind, which looks up all sixteen children in a
 * fixed order, stops at the first one not found, and reports it by resource name. No nested
 * bindings are involved, so each field points straight at a view inside the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class LayoutPartLabourBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every field here has the same name as its id. Renaming an id in the layout therefore means
     * renaming the field, the constructor parameter and the lookup in bind together.
     */
    @NonNull
    public final TextView LabourChargeTitle;

    /**
     * Bound as LinearLayout, so if the element with id chiledtitleLayout is another view type, the
     * assignment in bind fails with ClassCastException rather than returning null.
     */
    @NonNull
    public final LinearLayout chiledtitleLayout;

    @NonNull
    public final TextView codeTitle;

    @NonNull
    public final TextView descTitle;

    @NonNull
    public final TextView partAmtTitle;

    @NonNull
    public final TextView quantityTitle;

    @NonNull
    public final TextView rateTitle;

    @NonNull
    public final TextView taxtitle;

    /**
     * tvCodeValue through tvTaxValue hold the values and codeTitle through taxtitle the titles.
     * Only the names pair them; nothing in this class links a title to its value.
     */
    @NonNull
    public final TextView tvCodeValue;

    @NonNull
    public final TextView tvDescriptionValue;

    @NonNull
    public final TextView tvLabourChargeValue;

    @NonNull
    public final TextView tvPartAmountValue;

    @NonNull
    public final TextView tvQuantityValue;

    @NonNull
    public final TextView tvRateValue;

    @NonNull
    public final TextView tvTaxValue;

    /**
     * Looked up last in bind, so it is searched only once all fifteen other views are found.
     */
    @NonNull
    public final LinearLayout valueLayout;

    /**
     * Fourteen parameters share the TextView type, so the argument order in bind is the only thing
     * tying each view to its field. A swap would compile and fill the wrong field.
     */
    private LayoutPartLabourBinding(@NonNull LinearLayout rootView,
            @NonNull TextView LabourChargeTitle, @NonNull LinearLayout chiledtitleLayout,
            @NonNull TextView codeTitle, @NonNull TextView descTitle,
            @NonNull TextView partAmtTitle, @NonNull TextView quantityTitle,
            @NonNull TextView rateTitle, @NonNull TextView taxtitle, @NonNull TextView tvCodeValue,
            @NonNull TextView tvDescriptionValue, @NonNull TextView tvLabourChargeValue,
            @NonNull TextView tvPartAmountValue, @NonNull TextView tvQuantityValue,
            @NonNull TextView tvRateValue, @NonNull TextView tvTaxValue,
            @NonNull LinearLayout valueLayout) {
        this.rootView = rootView;
        this.LabourChargeTitle = LabourChargeTitle;
        this.chiledtitleLayout = chiledtitleLayout;
        this.codeTitle = codeTitle;
        this.descTitle = descTitle;
        this.partAmtTitle = partAmtTitle;
        this.quantityTitle = quantityTitle;
        this.rateTitle = rateTitle;
        this.taxtitle = taxtitle;
        this.tvCodeValue = tvCodeValue;
        this.tvDescriptionValue = tvDescriptionValue;
        this.tvLabourChargeValue = tvLabourChargeValue;
        this.tvPartAmountValue = tvPartAmountValue;
        this.tvQuantityValue = tvQuantityValue;
        this.tvRateValue = tvRateValue;
        this.tvTaxValue = tvTaxValue;
        this.valueLayout = valueLayout;
    }

    /**
     * Returns the root LinearLayout, the view to attach or display; all other fields are inside
     * it.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPartLabourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only provides layout params; attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.layout_part_labour, parent, false);
        if (attachToParent) {
            // Runs before bind, so the root is already in parent even if bind then throws. A null
            // parent here throws at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPartLabourBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of these checks decides which id is reported. For example, if both
            // codeTitle and tvTaxValue are missing, the error names codeTitle because it is
            // searched first.
            id = R.id.LabourChargeTitle;
            TextView LabourChargeTitle = ViewBindings.findChildViewById(rootView, id);
            if (LabourChargeTitle == null) {
                break missingId;
            }

            id = R.id.chiledtitleLayout;
            LinearLayout chiledtitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (chiledtitleLayout == null) {
                break missingId;
            }

            id = R.id.codeTitle;
            TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
            if (codeTitle == null) {
                break missingId;
            }

            id = R.id.descTitle;
            TextView descTitle = ViewBindings.findChildViewById(rootView, id);
            if (descTitle == null) {
                break missingId;
            }

            id = R.id.partAmtTitle;
            TextView partAmtTitle = ViewBindings.findChildViewById(rootView, id);
            if (partAmtTitle == null) {
                break missingId;
            }

            id = R.id.quantityTitle;
            TextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
            if (quantityTitle == null) {
                break missingId;
            }

            id = R.id.rateTitle;
            TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
            if (rateTitle == null) {
                break missingId;
            }

            id = R.id.taxtitle;
            TextView taxtitle = ViewBindings.findChildViewById(rootView, id);
            if (taxtitle == null) {
                break missingId;
            }

            id = R.id.tvCodeValue;
            TextView tvCodeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeValue == null) {
                break missingId;
            }

            id = R.id.tvDescriptionValue;
            TextView tvDescriptionValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionValue == null) {
                break missingId;
            }

            id = R.id.tvLabourChargeValue;
            TextView tvLabourChargeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLabourChargeValue == null) {
                break missingId;
            }

            id = R.id.tvPartAmountValue;
            TextView tvPartAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPartAmountValue == null) {
                break missingId;
            }

            id = R.id.tvQuantityValue;
            TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityValue == null) {
                break missingId;
            }

            id = R.id.tvRateValue;
            TextView tvRateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRateValue == null) {
                break missingId;
            }

            id = R.id.tvTaxValue;
            TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxValue == null) {
                break missingId;
            }

            id = R.id.valueLayout;
            LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
            if (valueLayout == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, after all sixteen lookups have
            // succeeded.
            return new LayoutPartLabourBinding((LinearLayout) rootView, LabourChargeTitle,
                    chiledtitleLayout, codeTitle, descTitle, partAmtTitle, quantityTitle, rateTitle,
                    taxtitle, tvCodeValue, tvDescriptionValue, tvLabourChargeValue, tvPartAmountValue,
                    tvQuantityValue, tvRateValue, tvTaxValue, valueLayout);
        }
        // getResourceName turns the failing id into its full name, such as
        // "<package>:id/tvRateValue", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
