/*
 * Wraps one inflated action-taken-by item row, a LinearLayout root holding two required TextViews,
 * so callers reach them through fields instead of repeated lookups. inflate builds the view tree
 * and hands it to bind, which resolves both children by id and throws if either is absent.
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

public final class ActionTakenByItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRole;

  /**
   * Private, so within this class instances come only from bind, after both child views have been
   * found.
   */
  private ActionTakenByItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvRole = tvRole;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTakenByItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params from the
    // parent while attachment stays under this method's control; when attachToParent is true,
    // parent must be non-null or addView throws.
    @NonNull View root = inflater.inflate(R.layout.item_action_taken_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionTakenByItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first id that was not
    // found; the return inside the block is reached only when every lookup succeeds.
    missingId: {
      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      return new ActionTakenByItemBinding((LinearLayout) rootView, tvDescription, tvRole);
    }
    // Example: if tv_description is found but tv_role is not, id still equals R.id.tv_role here,
    // and the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
