/*
 * Holds typed references to the views of one verbatim item in an estimate: a chip label and chip
 * view, a dropdown icon, a divider, lists for labours and parts, and description and total text
 * views. inflate creates the item layout and hands its root to bind. bind looks up twelve children
 * by ID in a fixed order and builds the binding through the private constructor. bind can also be
 * called directly on a view that already holds this layout. If any child is not found, bind throws
 * a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.jallarex.R;
import com.jallarex.common.chip.CustomChipsView;

public final class EstimateVerbatimItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chipLabel;

  /**
   * CustomChipsView is an app class. bind casts the found view to it, so the layout must use that
   * type or a subclass at this ID, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomChipsView chipLayout;

  @NonNull
  public final ImageView dropdown;

  /**
   * Kept as a plain View, so no widget-specific methods are available through this field without a
   * cast.
   */
  @NonNull
  public final View line1;

  /**
   * Filled from the view with ID llEstimateBottom. The field name differs from the ID, so search
   * the layout for llEstimateBottom when changing it.
   */
  @NonNull
  public final LinearLayout estimateBottomLayout;

  /**
   * Filled from rvEstimateLabours. This binding sets no adapter or layout manager on it, so the
   * caller provides them before any rows appear.
   */
  @NonNull
  public final RecyclerView labourList;

  /**
   * Filled from rvEstimateParts; as with the labour list, no adapter or layout manager is set
   * here.
   */
  @NonNull
  public final RecyclerView partsList;

  @NonNull
  public final TextView tvLabourAndParts;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountValue;

  @NonNull
  public final TextView tvVerbatimDesc;

  @NonNull
  public final TextView tvVerbatimDescValue;

  /**
   * The constructor parameters keep the layout ID names (llEstimateBottom, rvEstimateLabours,
   * rvEstimateParts), while the matching fields use shorter names. The assignments below fix that
   * mapping.
   */
  private EstimateVerbatimItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chipLabel, @NonNull CustomChipsView chipLayout, @NonNull ImageView dropdown,
      @NonNull View line1, @NonNull LinearLayout llEstimateBottom,
      @NonNull RecyclerView rvEstimateLabours, @NonNull RecyclerView rvEstimateParts,
      @NonNull TextView tvLabourAndParts, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountValue, @NonNull TextView tvVerbatimDesc,
      @NonNull TextView tvVerbatimDescValue) {
    this.rootView = rootView;
    this.chipLabel = chipLabel;
    this.chipLayout = chipLayout;
    this.dropdown = dropdown;
    this.line1 = line1;
    this.estimateBottomLayout = llEstimateBottom;
    this.labourList = rvEstimateLabours;
    this.partsList = rvEstimateParts;
    this.tvLabourAndParts = tvLabourAndParts;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountValue = tvTotalAmountValue;
    this.tvVerbatimDesc = tvVerbatimDesc;
    this.tvVerbatimDescValue = tvVerbatimDescValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateVerbatimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to supply layout parameters, then attaches afterwards when asked.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_estimate_verbatim_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateVerbatimItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first null lookup. Because id was set just before that lookup,
    // the message after the block names exactly the view that was not found.
    missingId: {
      id = R.id.chipLabel;
      TextView chipLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipLabel == null) {
        break missingId;
      }

      id = R.id.chipLayout;
      CustomChipsView chipLayout = (CustomChipsView) ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.dropdown;
      ImageView dropdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llEstimateBottom;
      LinearLayout llEstimateBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEstimateBottom == null) {
        break missingId;
      }

      id = R.id.rvEstimateLabours;
      RecyclerView rvEstimateLabours = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEstimateLabours == null) {
        break missingId;
      }

      id = R.id.rvEstimateParts;
      RecyclerView rvEstimateParts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEstimateParts == null) {
        break missingId;
      }

      id = R.id.tvLabourAndParts;
      TextView tvLabourAndParts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabourAndParts == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountValue;
      TextView tvTotalAmountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountValue == null) {
        break missingId;
      }

      id = R.id.tvVerbatimDesc;
      TextView tvVerbatimDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerbatimDesc == null) {
        break missingId;
      }

      id = R.id.tvVerbatimDescValue;
      TextView tvVerbatimDescValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerbatimDescValue == null) {
        break missingId;
      }

      return new EstimateVerbatimItemBinding((ConstraintLayout) rootView, chipLabel, chipLayout,
          dropdown, line1, llEstimateBottom, rvEstimateLabours, rvEstimateParts, tvLabourAndParts,
          tvTotalAmount, tvTotalAmountValue, tvVerbatimDesc, tvVerbatimDescValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
