/*
 * Holds the root LinearLayout of the history_screen layout; an instance is built only through
 * inflate, which inflates the layout and wraps its root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallarex.R;

/**
 * Views of R.layout.history_screen, the service history page of Service 360 (its root only).
 */
public final class HistoryScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  private HistoryScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, so the cast below holds; the root is then added to the parent by hand when
    // asked.
    View root = inflater.inflate(R.layout.history_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new HistoryScreenBinding((LinearLayout) root);
  }
}
