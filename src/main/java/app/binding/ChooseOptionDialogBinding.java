/*
 * Gives typed access to the views of the dialog_chooseyouroption layout: a title, a message, a
 * header row, a separator, a close icon and two option controls. inflate builds the layout and
 * forwards its root to bind, and bind can also be called on a root obtained some other way. Either
 * way the binding is constructed only after every child is found. The first absent child aborts
 * the call with a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class ChooseOptionDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an AppCompatTextView, while btnVehicleOut is an AppCompatButton. The field type has
   * to match the widget in the layout, because the generic lookup result is cast on assignment in
   * bind.
   */
  @NonNull
  public final AppCompatTextView btnParkingOut;

  @NonNull
  public final AppCompatButton btnVehicleOut;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as a plain View, so any widget type with this id in the layout binds without a cast
   * failure.
   */
  @NonNull
  public final View viewSeprator;

  private ChooseOptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnParkingOut, @NonNull AppCompatButton btnVehicleOut,
      @NonNull AppCompatImageView closeButton, @NonNull LinearLayout layoutHeader,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewSeprator) {
    this.rootView = rootView;
    this.btnParkingOut = btnParkingOut;
    this.btnVehicleOut = btnVehicleOut;
    this.closeButton = closeButton;
    this.layoutHeader = layoutHeader;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewSeprator = viewSeprator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout parameters from it. Attaching is left to the
    // explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chooseyouroption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseOptionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnParkingOut;
      AppCompatTextView btnParkingOut = ViewBindings.findChildViewById(rootView, id);
      if (btnParkingOut == null) {
        break missingId;
      }

      id = R.id.btnVehicleOut;
      AppCompatButton btnVehicleOut = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicleOut == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSeprator;
      View viewSeprator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeprator == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed. A layout whose root is not a
      // ConstraintLayout therefore throws ClassCastException only when every child was present.
      return new ChooseOptionDialogBinding((ConstraintLayout) rootView, btnParkingOut, btnVehicleOut,
          closeButton, layoutHeader, tvMessage, tvTitle, viewSeprator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
