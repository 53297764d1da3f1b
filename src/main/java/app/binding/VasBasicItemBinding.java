/*
 * Connects a single service-row layout to typed fields. inflate builds the row from
 * R.layout.vas_basic_item, adds it to a parent when asked, and hands the new root to bind. bind
 * checks that the four required children exist, in order, and throws a NullPointerException naming
 * the first that is missing. getRoot returns the ConstraintLayout root that callers place on
 * screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallarex.R;
import com.jallarex.R;

import androidx.viewbinding.ViewBindings;

public final class VasBasicItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * This field is a LinearLayout even though its name starts with tv. It holds the row's label
   * container, not a text view.
   */
  @NonNull
  public final LinearLayout tvLabelLayout;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStatus;

  private VasBasicItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvExpiryDate,
      @NonNull LinearLayout tvLabelLayout, @NonNull TextView tvService, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvExpiryDate = tvExpiryDate;
    this.tvLabelLayout = tvLabelLayout;
    this.tvService = tvService;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always called with false, so it returns the row's root rather than the parent,
   * and bind always receives the row itself. The add to the parent is done here instead, only when
   * attachToParent is true.
   */
  @NonNull
  public static VasBasicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vas_basic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasBasicItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one reported if it is missing.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case, as in tvExpiryDate and tv_labelLayout. Each must
      // match the layout file exactly, or the lookup returns null and bind throws.
      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_labelLayout;
      LinearLayout tvLabelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLayout == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all four children are found. A root of another
      // type throws ClassCastException here.
      return new VasBasicItemBinding((ConstraintLayout) rootView, tvExpiryDate, tvLabelLayout,
          tvService, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
