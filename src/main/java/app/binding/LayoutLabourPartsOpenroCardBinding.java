/*
 * Wraps the layout_labour_parts_openro_card layout, whose root is a ConstraintLayout, and exposes
 * only that root because the class declares no child-view fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallarex.R;

public final class LayoutLabourPartsOpenroCardBinding {
  private final ConstraintLayout rootView;

  private LayoutLabourPartsOpenroCardBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabourPartsOpenroCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_labour_parts_openro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabourPartsOpenroCardBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this test gives a null argument a
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen; a root of any other type fails this cast with ClassCastException.
    return new LayoutLabourPartsOpenroCardBinding((ConstraintLayout) rootView);
  }
}
