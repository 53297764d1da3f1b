/*
 * Binds the item_profile row, a LinearLayout holding a title, a description and a divider. bind
 * looks up the three children in order, then casts the root, and throws with the resource name of
 * the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class ProfileItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so the divider may be any widget; bind stores it without a cast.
   */
  @NonNull
  public final View divider;

  private ProfileItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView title, @NonNull View divider) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added at most once; when attachToParent is true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvDesProfile;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitleProfile;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is detected only after all
      // three children are found.
      return new ProfileItemBinding((LinearLayout) rootView, description, title, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
