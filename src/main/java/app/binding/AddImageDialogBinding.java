/*
 * Binds the views of the dialog_add_image layout into typed fields, so callers reach the camera,
 * gallery and close views without repeated lookups. Callers either call inflate, which builds the
 * layout and hands its root to bind, or call bind on a root they already hold. bind checks each
 * required child and constructs the instance only after all are found, so a returned binding has
 * no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class AddImageDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final ImageView ivCloseDialog;

  private AddImageDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCamera,
      @NonNull LinearLayout btnGallery, @NonNull ImageView ivCloseDialog) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.ivCloseDialog = ivCloseDialog;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. Attaching is
    // done by the explicit addView below, which gives one path for both values of attachToParent.
    View root = inflater.inflate(R.layout.dialog_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block the id still
    // names the missing view. For example, with btnCamera found but btnGallery absent, the
    // exception reports btnGallery's resource name.
    missingId: {
      id = R.id.btnCamera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      return new AddImageDialogBinding((LinearLayout) rootView, btnCamera, btnGallery,
          ivCloseDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
