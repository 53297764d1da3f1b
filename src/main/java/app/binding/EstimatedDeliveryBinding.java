/*
 * Binds a smaller ConstraintLayout that holds a divider line, an estimated delivery label and
 * value, and an included summary block wrapped as an EstimateSummaryBinding. Only bind is offered,
 * and the root is kept private with no getter. bind finds the children in order and builds the
 * instance once all of them are present.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class EstimatedDeliveryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  /**
   * Built by passing the included view found under the summaryEstimate id to
   * EstimateSummaryBinding.bind.
   */
  @NonNull
  public final EstimateSummaryBinding summaryEstimate;

  @NonNull
  public final TextView tvEstimatedDelivery;

  @NonNull
  public final TextView tvEstimatedDeliveryValue;

  private EstimatedDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull EstimateSummaryBinding summaryEstimate, @NonNull TextView tvEstimatedDelivery,
      @NonNull TextView tvEstimatedDeliveryValue) {
    this.rootView = rootView;
    this.line1 = line1;
    this.summaryEstimate = summaryEstimate;
    this.tvEstimatedDelivery = tvEstimatedDelivery;
    this.tvEstimatedDeliveryValue = tvEstimatedDeliveryValue;
  }

  @NonNull
  public static EstimatedDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.summaryEstimate;
      View summaryEstimate = ViewBindings.findChildViewById(rootView, id);
      if (summaryEstimate == null) {
        break missingId;
      }
      // Called as soon as the include is found, between the other lookups. The nested binding
      // therefore exists before tvEstimatedDelivery is even checked.
      EstimateSummaryBinding binding_summaryEstimate = EstimateSummaryBinding.bind(summaryEstimate);

      id = R.id.tvEstimatedDelivery;
      TextView tvEstimatedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDelivery == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDeliveryValue;
      TextView tvEstimatedDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDeliveryValue == null) {
        break missingId;
      }

      return new EstimatedDeliveryBinding((ConstraintLayout) rootView, line1,
          binding_summaryEstimate, tvEstimatedDelivery, tvEstimatedDeliveryValue);
    }
    // Reached only by a break, with id still holding the last id tried. For instance, if only
    // tvEstimatedDeliveryValue is absent, the message names tvEstimatedDeliveryValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
