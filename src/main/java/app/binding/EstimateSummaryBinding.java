/*
 * Holds typed references to the estimate summary's label and value text views for part, labour and
 * total amounts, plus a guideline and an inner layout. The class offers bind alone, with no
 * inflate or getRoot, so it works on a view that already exists; EstimatedDeliveryBinding2 calls
 * it on its summaryEstimate child. bind searches the given root for eight children in a fixed
 * order. It stops at the first one not found and throws a NullPointerException that names its
 * resource ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.jallarex.R;

public final class EstimateSummaryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A guideline only positions other views and draws nothing, yet bind still treats it as
   * required, like the text views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout line2;

  @NonNull
  public final TextView tvLabourAmount;

  @NonNull
  public final TextView tvLabourAmountValue;

  @NonNull
  public final TextView tvPartAmount;

  @NonNull
  public final TextView tvPartAmountValue;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountValue;

  private EstimateSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout line2, @NonNull TextView tvLabourAmount,
      @NonNull TextView tvLabourAmountValue, @NonNull TextView tvPartAmount,
      @NonNull TextView tvPartAmountValue, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountValue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.line2 = line2;
    this.tvLabourAmount = tvLabourAmount;
    this.tvLabourAmountValue = tvLabourAmountValue;
    this.tvPartAmount = tvPartAmount;
    this.tvPartAmountValue = tvPartAmountValue;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountValue = tvTotalAmountValue;
  }

  @NonNull
  public static EstimateSummaryBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a search returns null and breaks out of the
    // block, id still names the view that failed. For example, if tvPartAmount is absent, the four
    // earlier lookups succeed and the message names the tvPartAmount ID.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line2;
      ConstraintLayout line2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvLabourAmount;
      TextView tvLabourAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabourAmount == null) {
        break missingId;
      }

      id = R.id.tvLabourAmountValue;
      TextView tvLabourAmountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabourAmountValue == null) {
        break missingId;
      }

      id = R.id.tvPartAmount;
      TextView tvPartAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPartAmount == null) {
        break missingId;
      }

      id = R.id.tvPartAmountValue;
      TextView tvPartAmountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPartAmountValue == null) {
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

      // The root is cast to ConstraintLayout only here, after every lookup has passed. A root of
      // another type therefore fails with ClassCastException rather than with the missing-view
      // message.
      return new EstimateSummaryBinding((ConstraintLayout) rootView, guideline, line2,
          tvLabourAmount, tvLabourAmountValue, tvPartAmount, tvPartAmountValue, tvTotalAmount,
          tvTotalAmountValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
