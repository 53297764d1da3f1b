/*
 * Binds a summary panel made of label and value text view pairs, a title text and one plain View,
 * all inside a ConstraintLayout root. Only bind is offered: the caller inflates or finds the panel
 * and passes its root. bind looks up eighteen children in a fixed order, builds the object only
 * when every one is present, and otherwise throws with the first missing id. The children are
 * exposed as public final fields; the root itself is held privately.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallarex.R;

import androidx.viewbinding.ViewBindings;

public final class RoSummaryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each *Label field has a matching *Value field with the same stem; bind looks up every label
   * immediately before its value.
   */
  @NonNull
  public final AppCompatTextView tvCustomerIdLabel;

  @NonNull
  public final AppCompatTextView tvCustomerIdValue;

  @NonNull
  public final AppCompatTextView tvCustomerSinceLabel;

  @NonNull
  public final AppCompatTextView tvCustomerSinceValue;

  @NonNull
  public final AppCompatTextView tvCustomerTypeLabel;

  @NonNull
  public final AppCompatTextView tvCustomerTypeValue;

  @NonNull
  public final AppCompatTextView tvEmailLabel;

  @NonNull
  public final AppCompatTextView tvEmailValue;

  @NonNull
  public final AppCompatTextView tvNoofVehicleLabel;

  @NonNull
  public final AppCompatTextView tvNoofVehicleValue;

  @NonNull
  public final AppCompatTextView tvOwnerContactLabel;

  @NonNull
  public final AppCompatTextView tvOwnerContactValue;

  @NonNull
  public final AppCompatTextView tvOwnerNameLabel;

  @NonNull
  public final AppCompatTextView tvOwnerNameValue;

  /**
   * The title text is bound after the four owner and contact pairs and before the vehicle model
   * pair, following the alphabetical order of the ids.
   */
  @NonNull
  public final AppCompatTextView tvRoSummaryTitle;

  @NonNull
  public final AppCompatTextView tvVehicleModelLabel;

  @NonNull
  public final AppCompatTextView tvVehicleModelValue;

  /**
   * Typed as plain View, so any kind of view under v_roSummary is accepted.
   */
  @NonNull
  public final View vRoSummary;

  /**
   * Private; bind supplies all nineteen arguments, the root plus eighteen children, in the same
   * order they are looked up.
   */
  private RoSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCustomerIdLabel,
      @NonNull AppCompatTextView tvCustomerIdValue,
      @NonNull AppCompatTextView tvCustomerSinceLabel,
      @NonNull AppCompatTextView tvCustomerSinceValue,
      @NonNull AppCompatTextView tvCustomerTypeLabel,
      @NonNull AppCompatTextView tvCustomerTypeValue, @NonNull AppCompatTextView tvEmailLabel,
      @NonNull AppCompatTextView tvEmailValue, @NonNull AppCompatTextView tvNoofVehicleLabel,
      @NonNull AppCompatTextView tvNoofVehicleValue,
      @NonNull AppCompatTextView tvOwnerContactLabel,
      @NonNull AppCompatTextView tvOwnerContactValue, @NonNull AppCompatTextView tvOwnerNameLabel,
      @NonNull AppCompatTextView tvOwnerNameValue, @NonNull AppCompatTextView tvRoSummaryTitle,
      @NonNull AppCompatTextView tvVehicleModelLabel,
      @NonNull AppCompatTextView tvVehicleModelValue, @NonNull View vRoSummary) {
    this.rootView = rootView;
    this.tvCustomerIdLabel = tvCustomerIdLabel;
    this.tvCustomerIdValue = tvCustomerIdValue;
    this.tvCustomerSinceLabel = tvCustomerSinceLabel;
    this.tvCustomerSinceValue = tvCustomerSinceValue;
    this.tvCustomerTypeLabel = tvCustomerTypeLabel;
    this.tvCustomerTypeValue = tvCustomerTypeValue;
    this.tvEmailLabel = tvEmailLabel;
    this.tvEmailValue = tvEmailValue;
    this.tvNoofVehicleLabel = tvNoofVehicleLabel;
    this.tvNoofVehicleValue = tvNoofVehicleValue;
    this.tvOwnerContactLabel = tvOwnerContactLabel;
    this.tvOwnerContactValue = tvOwnerContactValue;
    this.tvOwnerNameLabel = tvOwnerNameLabel;
    this.tvOwnerNameValue = tvOwnerNameValue;
    this.tvRoSummaryTitle = tvRoSummaryTitle;
    this.tvVehicleModelLabel = tvVehicleModelLabel;
    this.tvVehicleModelValue = tvVehicleModelValue;
    this.vRoSummary = vRoSummary;
  }

  /**
   * Precondition: rootView must contain every one of the eighteen ids below and must itself be a
   * ConstraintLayout. A missing child throws NullPointerException; a wrongly typed child or root
   * throws ClassCastException.
   */
  @NonNull
  public static RoSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the view that was not found; a successful run returns from inside the block and never
    // reaches that code.
    missingId: {
      // Every AppCompatTextView lookup below casts before the null check. Null casts without
      // error, so an absent view takes the break path, while a present view of another type throws
      // at the cast.
      id = R.id.tvCustomerIdLabel;
      AppCompatTextView tvCustomerIdLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerIdLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomerIdValue;
      AppCompatTextView tvCustomerIdValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerIdValue == null) {
        break missingId;
      }

      id = R.id.tvCustomerSinceLabel;
      AppCompatTextView tvCustomerSinceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSinceLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomerSinceValue;
      AppCompatTextView tvCustomerSinceValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSinceValue == null) {
        break missingId;
      }

      id = R.id.tvCustomerTypeLabel;
      AppCompatTextView tvCustomerTypeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomerTypeValue;
      AppCompatTextView tvCustomerTypeValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypeValue == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      AppCompatTextView tvEmailLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvEmailValue;
      AppCompatTextView tvEmailValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tvNoofVehicleLabel;
      AppCompatTextView tvNoofVehicleLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoofVehicleLabel == null) {
        break missingId;
      }

      id = R.id.tvNoofVehicleValue;
      AppCompatTextView tvNoofVehicleValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoofVehicleValue == null) {
        break missingId;
      }

      id = R.id.tvOwnerContactLabel;
      AppCompatTextView tvOwnerContactLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerContactLabel == null) {
        break missingId;
      }

      id = R.id.tvOwnerContactValue;
      AppCompatTextView tvOwnerContactValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerContactValue == null) {
        break missingId;
      }

      id = R.id.tvOwnerNameLabel;
      AppCompatTextView tvOwnerNameLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerNameLabel == null) {
        break missingId;
      }

      id = R.id.tvOwnerNameValue;
      AppCompatTextView tvOwnerNameValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerNameValue == null) {
        break missingId;
      }

      id = R.id.tvRoSummaryTitle;
      AppCompatTextView tvRoSummaryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvVehicleModelLabel;
      AppCompatTextView tvVehicleModelLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelLabel == null) {
        break missingId;
      }

      id = R.id.tvVehicleModelValue;
      AppCompatTextView tvVehicleModelValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelValue == null) {
        break missingId;
      }

      // No cast is applied, so this lookup can fail only by returning null.
      id = R.id.v_roSummary;
      View vRoSummary = ViewBindings.findChildViewById(rootView, id);
      if (vRoSummary == null) {
        break missingId;
      }

      // The root cast runs only here, after all eighteen lookups, so a missing child is reported
      // in preference to a root of the wrong type.
      return new RoSummaryBinding((ConstraintLayout) rootView, tvCustomerIdLabel,
          tvCustomerIdValue, tvCustomerSinceLabel, tvCustomerSinceValue, tvCustomerTypeLabel,
          tvCustomerTypeValue, tvEmailLabel, tvEmailValue, tvNoofVehicleLabel, tvNoofVehicleValue,
          tvOwnerContactLabel, tvOwnerContactValue, tvOwnerNameLabel, tvOwnerNameValue,
          tvRoSummaryTitle, tvVehicleModelLabel, tvVehicleModelValue, vRoSummary);
    }
    // Example: if tvEmailValue is missing, the break happens right after its lookup, before
    // tvNoofVehicleLabel is searched, and id is R.id.tvEmailValue. getResourceName turns it into
    // the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
