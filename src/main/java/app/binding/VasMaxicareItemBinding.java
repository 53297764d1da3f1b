/*
 * Gives typed access to the vas_maxicare_item layout: a ConstraintLayout with a label row and four
 * TextViews for service, status, expiry date and lifetime count. inflate creates the layout and
 * passes its root to bind, and bind can also wrap a root that was inflated elsewhere. The instance
 * is created only after every child is found. getRoot returns the root so the caller can place or
 * attach it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class VasMaxicareItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the LinearLayout with id tv_labelLayout. A different widget type under that id would
   * fail the cast on assignment in bind.
   */
  @NonNull
  public final LinearLayout tvLabelLayout;

  @NonNull
  public final TextView tvMaxExpiryDate;

  @NonNull
  public final TextView tvMaxLifetimeCount;

  @NonNull
  public final TextView tvMaxService;

  @NonNull
  public final TextView tvMaxStatus;

  private VasMaxicareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tvLabelLayout, @NonNull TextView tvMaxExpiryDate,
      @NonNull TextView tvMaxLifetimeCount, @NonNull TextView tvMaxService,
      @NonNull TextView tvMaxStatus) {
    this.rootView = rootView;
    this.tvLabelLayout = tvLabelLayout;
    this.tvMaxExpiryDate = tvMaxExpiryDate;
    this.tvMaxLifetimeCount = tvMaxLifetimeCount;
    this.tvMaxService = tvMaxService;
    this.tvMaxStatus = tvMaxStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasMaxicareItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout parameters for
    // the root from parent. The root stays detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.vas_maxicare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasMaxicareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_labelLayout;
      LinearLayout tvLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLayout == null) {
        break missingId;
      }

      id = R.id.tvMaxExpiryDate;
      TextView tvMaxExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvMaxLifetimeCount;
      TextView tvMaxLifetimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLifetimeCount == null) {
        break missingId;
      }

      id = R.id.tvMaxService;
      TextView tvMaxService = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxService == null) {
        break missingId;
      }

      id = R.id.tvMaxStatus;
      TextView tvMaxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded.
      return new VasMaxicareItemBinding((ConstraintLayout) rootView, tvLabelLayout, tvMaxExpiryDate,
          tvMaxLifetimeCount, tvMaxService, tvMaxStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
