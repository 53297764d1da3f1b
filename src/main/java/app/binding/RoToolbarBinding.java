/*
 * Binds a toolbar layout whose root is itself the Toolbar, exposing its close button and title
 * text. There is no inflate method, so callers use bind on an existing view, as
 * ServiceRoViewBinding does for its toolbarView include.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class RoToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * Same object as rootView: bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  private RoToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageButton closeButton,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static RoToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton closeButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast comes after the btn_close check, so a missing close button is reported before a
      // wrong root type is found.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_title_ro;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RoToolbarBinding((Toolbar) rootView, closeButton, toolbar, titleText);
    }
    // Example: with btn_close present but tv_title_ro absent, id is R.id.tv_title_ro and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
