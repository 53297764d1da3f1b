/*
 * Wraps one highlight_first_item row whose LinearLayout root holds three required TextViews.
 * inflate creates the tree and passes it to bind. bind casts the root, resolves the three text
 * views in order, and throws if any is absent. The root is exposed twice, as itemLayout and
 * through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallarex.R;

import androidx.viewbinding.ViewBindings;

public final class HighlightFirstItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvNoOfRos;

  private HighlightFirstItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvAmountText,
      @NonNull TextView tvNameText, @NonNull TextView tvNoOfRos) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvAmountText = tvAmountText;
    this.tvNameText = tvNameText;
    this.tvNoOfRos = tvNoOfRos;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root picks up layout params from parent; it is then added
    // by hand only when asked, which needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.highlight_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightFirstItemBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root of the wrong type throws
    // ClassCastException before any child id is checked.
    LinearLayout itemLayout = (LinearLayout) rootView;

    int id;
    // Lookups run in the order tv_amountText, tv_nameText, tv_noOfRos, and the first null stops
    // the rest.
    missingId: {
      id = R.id.tv_amountText;
      TextView tvAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tv_nameText;
      TextView tvNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_noOfRos;
      TextView tvNoOfRos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfRos == null) {
        break missingId;
      }

      return new HighlightFirstItemBinding((LinearLayout) rootView, itemLayout, tvAmountText,
          tvNameText, tvNoOfRos);
    }
    // Because id is assigned before each search, it names the first missing view; for example,
    // with only tv_noOfRos absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
