/*
 * Holds typed references to the estimated delivery label and value, plus the included estimate
 * summary, which is wrapped in an EstimateSummaryBinding. bind first finds the summaryEstimate
 * child and binds it, then finds the two text views. A lookup that returns null ends in a
 * NullPointerException naming that ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.jallarex.R;

public final class EstimatedDeliveryBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EstimateSummaryBinding summaryEstimate;

  @NonNull
  public final TextView tvEstimatedDelivery;

  @NonNull
  public final TextView tvEstimatedDeliveryValue;

  private EstimatedDeliveryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull EstimateSummaryBinding summaryEstimate, @NonNull TextView tvEstimatedDelivery,
      @NonNull TextView tvEstimatedDeliveryValue) {
    this.rootView = rootView;
    this.summaryEstimate = summaryEstimate;
    this.tvEstimatedDelivery = tvEstimatedDelivery;
    this.tvEstimatedDeliveryValue = tvEstimatedDeliveryValue;
  }

  @NonNull
  public static EstimatedDeliveryBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summaryEstimate;
      View summaryEstimate = ViewBindings.findChildViewById(rootView, id);
      if (summaryEstimate == null) {
        break missingId;
      }
      // EstimateSummaryBinding.bind runs before the text views are checked and throws on its own
      // if one of its eight children is absent. In that case the error names that inner view
      // rather than summaryEstimate. It also needs summaryEstimate itself to be a
      // ConstraintLayout.
      EstimateSummaryBinding binding_summaryEstimate = EstimateSummaryBinding.bind(summaryEstimate);

      id = R.id.tvEstimatedDelivery;
      TextView tvEstimatedDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDelivery == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDeliveryValue;
      TextView tvEstimatedDeliveryValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDeliveryValue == null) {
        break missingId;
      }

      return new EstimatedDeliveryBinding2((ConstraintLayout) rootView, binding_summaryEstimate,
          tvEstimatedDelivery, tvEstimatedDeliveryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
