/*
 * Holds typed references to the views of the vehicle odometer dialog. These are a title and
 * subtitle, close and edit icons, positive and negative buttons, a material card, an editable
 * number field and a separator. inflate creates the dialog layout and passes its root to bind,
 * which looks up nine children by ID in a fixed order and builds the binding. If any child is not
 * found, bind throws a NullPointerException naming that ID. getRoot returns the ConstraintLayout
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.jallarex.R;

public final class VehicleOdometerDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Filled from the ID dialogtitle, whose lowercase t differs from this field's name.
   */
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatImageView editButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialCardView vehicleCard;

  /**
   * bind casts this lookup to AppCompatEditText, so the layout must declare that type or a
   * subclass at this ID.
   */
  @NonNull
  public final AppCompatEditText vehicleNumber;

  /**
   * A plain View with no widget type, found under the ID viewSeprator with the same spelling as
   * the field.
   */
  @NonNull
  public final View viewSeprator;

  private VehicleOdometerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView dialogTitle,
      @NonNull AppCompatImageView editButton, @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatButton positiveButton, @NonNull TextView subtitle,
      @NonNull MaterialCardView vehicleCard, @NonNull AppCompatEditText vehicleNumber,
      @NonNull View viewSeprator) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogTitle = dialogTitle;
    this.editButton = editButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.subtitle = subtitle;
    this.vehicleCard = vehicleCard;
    this.vehicleNumber = vehicleNumber;
    this.viewSeprator = viewSeprator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleOdometerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to supply layout parameters, then attaches afterwards when asked.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_vehicle_odometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleOdometerDialogBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings is written fully qualified on each lookup below because this file does not
    // import it. The lookups behave the same as in the other bindings.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogtitle;
      TextView dialogTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.editButton;
      AppCompatImageView editButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      AppCompatButton negativeButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatButton positiveButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.vehicleCard;
      // The card is cast to the Material Components MaterialCardView, not the androidx CardView
      // used by other dialogs, so the layout must use the Material type at this ID.
      MaterialCardView vehicleCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vehicleCard == null) {
        break missingId;
      }

      id = R.id.vehicleNumber;
      AppCompatEditText vehicleNumber = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumber == null) {
        break missingId;
      }

      id = R.id.viewSeprator;
      View viewSeprator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSeprator == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views. The root is cast to ConstraintLayout
      // here, so another root type fails with ClassCastException.
      return new VehicleOdometerDialogBinding((ConstraintLayout) rootView, closeButton, dialogTitle,
          editButton, negativeButton, positiveButton, subtitle, vehicleCard, vehicleNumber,
          viewSeprator);
    }
    // Resolves the integer ID left in id by the failed lookup to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
