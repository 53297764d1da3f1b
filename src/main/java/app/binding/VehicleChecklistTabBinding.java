/*
 * Builds a holder for the custom_tab_vehicle_checklist layout, either by inflating it or by
 * binding a view that already exists. Both inflate overloads end in bind. bind looks up the
 * indicator image, progress bar and title by ID in that order and throws a NullPointerException
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class VehicleChecklistTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  private VehicleChecklistTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorImage, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.indicatorImage = indicatorImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleChecklistTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleChecklistTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it; attaching is
    // always false here and is done separately below.
    View root = inflater.inflate(R.layout.custom_tab_vehicle_checklist, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleChecklistTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, R.id.tabIndicatorImage);
      if (indicatorImage == null) {
        id = R.id.tabIndicatorImage;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.tabProgressBar);
      if (progressBar == null) {
        id = R.id.tabProgressBar;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tabTitle);
      if (titleText == null) {
        id = R.id.tabTitle;
        break missingId;
      }

      // The cast requires a LinearLayout root; getRoot returns this same object.
      return new VehicleChecklistTabBinding((LinearLayout) rootView, indicatorImage, progressBar,
          titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
