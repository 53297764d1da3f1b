/*
 * Binds the views of a wizard footer, which holds a back button, a next button with its container,
 * and a progress loader. bind looks up the children in order, throws a NullPointerException naming
 * the first missing id, and builds the instance. Some fields are named differently from their ids:
 * btnBack holds the backButton view and btnSave holds the nextButton view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallarex.R;

import androidx.viewbinding.ViewBindings;

public final class WizardFooterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  /**
   * This is the root layout itself rather than a child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final RelativeLayout nextButtonContainer;

  /**
   * The parameter names follow the layout ids, but backButton is stored in btnBack and nextButton
   * in btnSave.
   */
  private WizardFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backButton, @NonNull ConstraintLayout container,
      @NonNull ProgressBar loader, @NonNull AppCompatButton nextButton,
      @NonNull RelativeLayout nextButtonContainer) {
    this.rootView = rootView;
    this.btnBack = backButton;
    this.container = container;
    this.loader = loader;
    this.btnSave = nextButton;
    this.nextButtonContainer = nextButtonContainer;
  }

  @NonNull
  public static WizardFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one reported if it is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatButton backButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // container is not looked up and id is not changed. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException before loader, nextButton or nextButtonContainer are
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loader;
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonContainer;
      RelativeLayout nextButtonContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as the public container
      // field.
      return new WizardFooterBinding((ConstraintLayout) rootView, backButton, container, loader,
          nextButton, nextButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because the container step never updates id, this message can only name backButton, loader,
    // nextButton or nextButtonContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
