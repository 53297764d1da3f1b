/*
 * Wraps the item_approver layout so callers get typed references to its radio button and three
 * text views instead of repeated lookups. inflate builds the layout and hands the new root to
 * bind. bind resolves each child once and throws, naming the resource of the first child it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class ApproverItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts rootView to ConstraintLayout and stores that one view in
   * both this field and rootView.
   */
  @NonNull
  public final ConstraintLayout approverLayout;

  @NonNull
  public final AppCompatRadioButton approverRadio;

  @NonNull
  public final AppCompatTextView approverMaskNumber;

  @NonNull
  public final AppCompatTextView approverName;

  @NonNull
  public final AppCompatTextView approverRank;

  private ApproverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout approverLayout, @NonNull AppCompatRadioButton approverRadio,
      @NonNull AppCompatTextView approverMaskNumber, @NonNull AppCompatTextView approverName,
      @NonNull AppCompatTextView approverRank) {
    this.rootView = rootView;
    this.approverLayout = approverLayout;
    this.approverRadio = approverRadio;
    this.approverMaskNumber = approverMaskNumber;
    this.approverName = approverName;
    this.approverRank = approverRank;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApproverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; with attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_approver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApproverItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error below.
      ConstraintLayout approverLayout = (ConstraintLayout) rootView;

      id = R.id.rbApprover;
      AppCompatRadioButton approverRadio =
          (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (approverRadio == null) {
        break missingId;
      }

      id = R.id.tvApproverMaskNumber;
      AppCompatTextView approverMaskNumber =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (approverMaskNumber == null) {
        break missingId;
      }

      id = R.id.tvApproverName;
      AppCompatTextView approverName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (approverName == null) {
        break missingId;
      }

      id = R.id.tvApproverRank;
      AppCompatTextView approverRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (approverRank == null) {
        break missingId;
      }

      return new ApproverItemBinding((ConstraintLayout) rootView, approverLayout, approverRadio,
          approverMaskNumber, approverName, approverRank);
    }
    // Reached only through a break, so id still holds the failed lookup; if only tvApproverName is
    // absent, rbApprover and tvApproverMaskNumber pass and the message names tvApproverName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
