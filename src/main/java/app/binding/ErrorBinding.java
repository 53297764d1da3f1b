/*
 * Binds an already inflated error layout, exposing its close and retry buttons, title row and
 * three message text views as typed fields. There is no inflate method, so the caller inflates the
 * layout and passes its root to bind. bind resolves the children in a fixed order and throws on
 * the first one missing. The root must be a LinearLayout, because it is cast to one twice: once
 * for container and once for the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.jallarex.R;

import androidx.viewbinding.ViewBindings;

public final class ErrorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnRetry;

  /**
   * This is the very same object as rootView, not a separate child, so getRoot() and container
   * return one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final AppCompatTextView tvErrorCodeMessage;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  private ErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnRetry, @NonNull LinearLayout container,
      @NonNull LinearLayout llTitleLayout, @NonNull AppCompatTextView tvErrorCodeMessage,
      @NonNull AppCompatTextView tvErrorMessage, @NonNull AppCompatTextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRetry = btnRetry;
    this.container = container;
    this.llTitleLayout = llTitleLayout;
    this.tvErrorCodeMessage = tvErrorCodeMessage;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      AppCompatButton btnRetry = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Taken from the root itself rather than found by id, so this step can never trigger the
      // missing-view break.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_error_code_message;
      AppCompatTextView tvErrorCodeMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCodeMessage == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      AppCompatTextView tvErrorMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      AppCompatTextView tvErrorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // The second cast of rootView yields the same instance already held as container.
      return new ErrorBinding((LinearLayout) rootView, btnClose, btnRetry, container, llTitleLayout,
          tvErrorCodeMessage, tvErrorMessage, tvErrorTitle);
    }
    // id holds whichever of the five looked-up ids failed first; the message names that resource
    // so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
