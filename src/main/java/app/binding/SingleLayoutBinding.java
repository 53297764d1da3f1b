/*
 * Exposes a LinearLayout view twice, as the private root and as the public layout field, without
 * searching for any child.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binding for a layout whose root view is a single LinearLayout.
 */
public final class SingleLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private SingleLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @NonNull
  public static SingleLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a non-LinearLayout root; layout and rootView end up as the
    // same object.
    LinearLayout layout = (LinearLayout) rootView;

    return new SingleLayoutBinding((LinearLayout) rootView, layout);
  }
}
