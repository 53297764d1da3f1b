/*
 * Binds a ConstraintLayout root that shows a title, a dropdown icon, a divider line, an estimated
 * delivery label and value, and a detailsView container. It also wraps an included block in its
 * own EstimateSummaryBinding. Only bind exists and no getRoot is declared, so callers keep the
 * root they passed in. Lookups run in a fixed order, and the first missing child ends bind with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class DeliveryDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailsView;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final View line1;

  /**
   * A nested binding rather than a view: the included layout is located by id and then handed to
   * EstimateSummaryBinding.bind.
   */
  @NonNull
  public final EstimateSummaryBinding summaryEstimate;

  @NonNull
  public final TextView tvEstimatedDelivery;

  @NonNull
  public final TextView tvEstimatedDeliveryValue;

  @NonNull
  public final TextView tvTitle;

  private DeliveryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsView, @NonNull ImageView dropdown, @NonNull View line1,
      @NonNull EstimateSummaryBinding summaryEstimate, @NonNull TextView tvEstimatedDelivery,
      @NonNull TextView tvEstimatedDeliveryValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.dropdown = dropdown;
    this.line1 = line1;
    this.summaryEstimate = summaryEstimate;
    this.tvEstimatedDelivery = tvEstimatedDelivery;
    this.tvEstimatedDeliveryValue = tvEstimatedDeliveryValue;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DeliveryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailsView;
      ConstraintLayout detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.summaryEstimate;
      // Fetched as a plain View because only its presence is checked here; its typed children come
      // from the nested bind call.
      View summaryEstimate = ViewBindings.findChildViewById(rootView, id);
      if (summaryEstimate == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Its work is therefore done even when a
      // later child turns out to be missing and this binding is never returned.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded.
      return new DeliveryDetailsBinding((ConstraintLayout) rootView, detailsView, dropdown, line1,
          binding_summaryEstimate, tvEstimatedDelivery, tvEstimatedDeliveryValue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
