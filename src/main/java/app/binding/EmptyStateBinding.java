/*
 * Wraps a LinearLayout that is itself the whole empty-state view, with no child lookups. bind
 * rejects a null root, casts it, and stores the same object as both rootView and noDataLayout;
 * getRoot then returns that object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class EmptyStateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noDataLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is also the no-data layout itself
    LinearLayout noDataLayout = (LinearLayout) rootView;

    return new EmptyStateBinding(noDataLayout, noDataLayout);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
