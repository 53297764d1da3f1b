/*
 * Gives typed access to the views of the layout_labour_parts_edit_card layout. inflate builds that
 * layout and passes its root to bind. bind looks up every required child by id in a fixed order
 * and hands them to the private constructor. A missing child ends bind with a NullPointerException
 * carrying the resource name of the first id not found, so any instance that is returned has all
 * thirty-one child fields set. There are no included sub-bindings here, and inflate comes only in
 * its three-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

/**
 * bind is the only way to get an instance, since the constructor is private. Once an instance is
 * built, its fields never change.
 */
public final class LabourPartsEditCardBinding {
  /**
   * Root of the card, returned by getRoot. Unlike the child fields, it is not looked up by id;
   * bind casts it from the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chipLabel;

  /**
   * Nine plain View fields found under ids line1 to line9. Because they are typed as View, bind
   * accepts any view class under those ids, and callers get no widget-specific methods without
   * casting.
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
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  /**
   * Each TextView is looked up on its own. A layout that keeps tvBillType but drops
   * tvBillTypeLabel still fails bind, at the label's id.
   */
  @NonNull
  public final TextView tvBillType;

  @NonNull
  public final TextView tvBillTypeLabel;

  @NonNull
  public final TextView tvCalculatedPrice;

  /**
   * Field and id share this exact spelling, and bind looks it up by R.id.tvCalucateLabel, so the
   * layout id must keep the same name.
   */
  @NonNull
  public final TextView tvCalucateLabel;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostLabel;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerLabel;

  @NonNull
  public final TextView tvDealer;

  @NonNull
  public final TextView tvDealerLabel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLabel;

  /**
   * Found like the rest. bind attaches no click listener to it, so any edit action is left to the
   * code that holds this binding.
   */
  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHrs;

  @NonNull
  public final TextView tvHrsLabel;

  @NonNull
  public final TextView tvLabourCode;

  @NonNull
  public final TextView tvLabourDescription;

  @NonNull
  public final TextView tvMnMLabel;

  @NonNull
  public final TextView tvMnm;

  @NonNull
  public final TextView tvPriceDis;

  @NonNull
  public final TextView tvPriceDisLabel;

  /**
   * Assigns each argument to its field without checks. Parameters are positional, so bind must
   * pass the root first and then the thirty-one children in exactly this order.
   */
  private LabourPartsEditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chipLabel, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull View line8, @NonNull View line9, @NonNull TextView tvBillType,
      @NonNull TextView tvBillTypeLabel, @NonNull TextView tvCalculatedPrice,
      @NonNull TextView tvCalucateLabel, @NonNull TextView tvCost, @NonNull TextView tvCostLabel,
      @NonNull TextView tvCustomer, @NonNull TextView tvCustomerLabel, @NonNull TextView tvDealer,
      @NonNull TextView tvDealerLabel, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountLabel, @NonNull TextView tvEdit, @NonNull TextView tvHrs,
      @NonNull TextView tvHrsLabel, @NonNull TextView tvLabourCode,
      @NonNull TextView tvLabourDescription, @NonNull TextView tvMnMLabel, @NonNull TextView tvMnm,
      @NonNull TextView tvPriceDis, @NonNull TextView tvPriceDisLabel) {
    this.rootView = rootView;
    this.chipLabel = chipLabel;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.tvBillType = tvBillType;
    this.tvBillTypeLabel = tvBillTypeLabel;
    this.tvCalculatedPrice = tvCalculatedPrice;
    this.tvCalucateLabel = tvCalucateLabel;
    this.tvCost = tvCost;
    this.tvCostLabel = tvCostLabel;
    this.tvCustomer = tvCustomer;
    this.tvCustomerLabel = tvCustomerLabel;
    this.tvDealer = tvDealer;
    this.tvDealerLabel = tvDealerLabel;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvEdit = tvEdit;
    this.tvHrs = tvHrs;
    this.tvHrsLabel = tvHrsLabel;
    this.tvLabourCode = tvLabourCode;
    this.tvLabourDescription = tvLabourDescription;
    this.tvMnMLabel = tvMnMLabel;
    this.tvMnm = tvMnm;
    this.tvPriceDis = tvPriceDis;
    this.tvPriceDisLabel = tvPriceDisLabel;
  }

  /**
   * Returns the card's root view. Callers add it to a parent themselves when inflate was called
   * with attachToParent false.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabourPartsEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and adds the root by hand when asked. There is no
    // one-argument overload here, so a detached card is made by passing null and false.
    View root = inflater.inflate(R.layout.layout_labour_parts_edit_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabourPartsEditCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the error code. The
    // constructor call is reached only when all thirty-one searches succeed.
    missingId: {
      // Every step overwrites id just before its own search, so after a break id names exactly the
      // failed view. For example, a card without line4 reports line4 even though line5 to line9
      // were never checked.
      id = R.id.chipLabel;
      TextView chipLabel = ViewBindings.findChildViewById(rootView, id);
      if (chipLabel == null) {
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

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.tvBillType;
      TextView tvBillType = ViewBindings.findChildViewById(rootView, id);
      if (tvBillType == null) {
        break missingId;
      }

      id = R.id.tvBillTypeLabel;
      TextView tvBillTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvCalculatedPrice;
      TextView tvCalculatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculatedPrice == null) {
        break missingId;
      }

      id = R.id.tvCalucateLabel;
      TextView tvCalucateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCalucateLabel == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvCostLabel;
      TextView tvCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCostLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvCustomerLabel;
      TextView tvCustomerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerLabel == null) {
        break missingId;
      }

      id = R.id.tvDealer;
      TextView tvDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvDealer == null) {
        break missingId;
      }

      id = R.id.tvDealerLabel;
      TextView tvDealerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerLabel == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountLabel;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHrs;
      TextView tvHrs = ViewBindings.findChildViewById(rootView, id);
      if (tvHrs == null) {
        break missingId;
      }

      id = R.id.tvHrsLabel;
      TextView tvHrsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHrsLabel == null) {
        break missingId;
      }

      id = R.id.tvLabourCode;
      TextView tvLabourCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourCode == null) {
        break missingId;
      }

      id = R.id.tvLabourDescription;
      TextView tvLabourDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourDescription == null) {
        break missingId;
      }

      id = R.id.tvMnMLabel;
      TextView tvMnMLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMnMLabel == null) {
        break missingId;
      }

      id = R.id.tvMnm;
      TextView tvMnm = ViewBindings.findChildViewById(rootView, id);
      if (tvMnm == null) {
        break missingId;
      }

      id = R.id.tvPriceDis;
      TextView tvPriceDis = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDis == null) {
        break missingId;
      }

      id = R.id.tvPriceDisLabel;
      TextView tvPriceDisLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDisLabel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      // It runs only after all the child lookups have succeeded.
      return new LabourPartsEditCardBinding((ConstraintLayout) rootView, chipLabel, line1, line2,
          line3, line4, line5, line6, line7, line8, line9, tvBillType, tvBillTypeLabel,
          tvCalculatedPrice, tvCalucateLabel, tvCost, tvCostLabel, tvCustomer, tvCustomerLabel,
          tvDealer, tvDealerLabel, tvDiscount, tvDiscountLabel, tvEdit, tvHrs, tvHrsLabel,
          tvLabourCode, tvLabourDescription, tvMnMLabel, tvMnm, tvPriceDis, tvPriceDisLabel);
    }
    // Reached only through a break, when id holds the failed id. getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not declare it. A layout that loses or renames any of these ids
    // makes every bind of the card fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
