/*
 * Wraps an existing ConstraintLayout root that holds a RecyclerView, a label row and three header
 * TextViews, and exposes each as a final field. Only bind is offered, so the root must already be
 * inflated elsewhere. bind looks up the children in a fixed order and either returns a complete
 * binding or throws, naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class BasicDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root in both positions. It is a public
   * way to reach the root alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvBasicDetails;

  @NonNull
  public final LinearLayout tvBasicLabelLayout;

  @NonNull
  public final TextView tvHeaderCount;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvHeaderStatus;

  private BasicDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull RecyclerView rvBasicDetails, @NonNull LinearLayout tvBasicLabelLayout,
      @NonNull TextView tvHeaderCount, @NonNull TextView tvHeaderName,
      @NonNull TextView tvHeaderStatus) {
    this.rootView = rootView;
    this.container = container;
    this.rvBasicDetails = rvBasicDetails;
    this.tvBasicLabelLayout = tvBasicLabelLayout;
    this.tvHeaderCount = tvHeaderCount;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderStatus = tvHeaderStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicDetailsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than with the missing-view NullPointerException.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    // Lookups run top to bottom and stop at the first null. id keeps the last attempted id for the
    // error message built after the block.
    missingId: {
      id = R.id.rvBasicDetails;
      RecyclerView rvBasicDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicDetails == null) {
        break missingId;
      }

      id = R.id.tvBasicLabelLayout;
      LinearLayout tvBasicLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicLabelLayout == null) {
        break missingId;
      }

      id = R.id.tvHeaderCount;
      TextView tvHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCount == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvHeaderStatus;
      TextView tvHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStatus == null) {
        break missingId;
      }

      return new BasicDetailsBinding((ConstraintLayout) rootView, container, rvBasicDetails,
          tvBasicLabelLayout, tvHeaderCount, tvHeaderName, tvHeaderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
