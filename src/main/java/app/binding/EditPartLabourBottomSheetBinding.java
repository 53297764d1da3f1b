/*
 * Holds typed references to the views of the part and labour edit bottom sheet, so callers avoid
 * repeated ID lookups. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind looks up each required child by ID, wraps the nested bill calculation view in its own
 * binding, and passes everything to the private constructor. A caller can also skip inflate and
 * call bind on a view it already has. If a required child is not found, bind throws a
 * NullPointerException naming that view's resource ID instead of returning a partly filled
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.jallarex.R;

public final class EditPartLabourBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself to fill this field and does
   * not look up a child.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CardView cardViewBottom;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Wraps the included bill calculation view, so its children are reached through this nested
   * binding rather than directly.
   */
  @NonNull
  public final BillCalculationBinding layout;

  @NonNull
  public final TextView tvHeader;

  private EditPartLabourBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnSave, @NonNull CardView cardViewBottom,
      @NonNull AppCompatImageView imgClose, @NonNull BillCalculationBinding layout,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.body = body;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cardViewBottom = cardViewBottom;
    this.imgClose = imgClose;
    this.layout = layout;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPartLabourBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout parameters from parent without being
    // attached yet; attaching happens below only when asked. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.edit_part_labour_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPartLabourBottomSheetBinding bind(@NonNull View rootView) {
    ConstraintLayout body = (ConstraintLayout) rootView;

    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id holding the first ID that was not found. The code after the block turns that ID into the
    // error message.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardViewBottom;
      CardView cardViewBottom = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottom == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      BillCalculationBinding binding_layout = BillCalculationBinding.bind(layout);

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new EditPartLabourBottomSheetBinding((ConstraintLayout) rootView, body, btnCancel,
          btnSave, cardViewBottom, imgClose, binding_layout, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
