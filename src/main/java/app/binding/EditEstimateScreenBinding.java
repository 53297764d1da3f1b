/*
 * Wraps the view tree of the edit-estimate screen layout and exposes its widgets as final fields,
 * so callers never call findViewById themselves. inflate builds the tree from the layout resource,
 * attaches it to a parent if asked, then hands it to bind. bind looks up each required id in a
 * fixed order and wraps three sub-layouts in their own binding objects. It then either returns a
 * fully populated instance or throws, naming the first id it could not find. Instances never
 * change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;
import com.jallarex.common.chip.ROStatusChip;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and is reached solely from bind after every lookup has succeeded.
 */
public final class EditEstimateScreenBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNavBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnSendCustomer;

  @NonNull
  public final AppCompatButton btnSignature;

  @NonNull
  public final CardView cardViewBottom;

  @NonNull
  public final CardView cardViewNav;

  /**
   * Sub-binding for the view with id initialDelivery; revisedDelivery below uses the same binding
   * class on a different id, so the two fields hold separate widget sets.
   */
  @NonNull
  public final DeliveryDetailsBinding initialDelivery;

  @NonNull
  public final EstimatedDeliveryBinding layoutEstimate;

  @NonNull
  public final DeliveryDetailsBinding revisedDelivery;

  @NonNull
  public final ROStatusChip roStatusChip;

  @NonNull
  public final RecyclerView rvVerbatimList;

  @NonNull
  public final TextView tvSummaryLabel;

  @NonNull
  public final TextView tvVerbatimListLabel;

  /**
   * Only stores references, with no lookup or validation; passing null here would break the
   * non-null contract of the fields, which bind avoids by checking first.
   */
  private EditEstimateScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnNavBack, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnSendCustomer, @NonNull AppCompatButton btnSignature,
      @NonNull CardView cardViewBottom, @NonNull CardView cardViewNav,
      @NonNull DeliveryDetailsBinding initialDelivery,
      @NonNull EstimatedDeliveryBinding layoutEstimate,
      @NonNull DeliveryDetailsBinding revisedDelivery, @NonNull ROStatusChip roStatusChip,
      @NonNull RecyclerView rvVerbatimList, @NonNull TextView tvSummaryLabel,
      @NonNull TextView tvVerbatimListLabel) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.btnNavBack = btnNavBack;
    this.btnNext = btnNext;
    this.btnSendCustomer = btnSendCustomer;
    this.btnSignature = btnSignature;
    this.cardViewBottom = cardViewBottom;
    this.cardViewNav = cardViewNav;
    this.initialDelivery = initialDelivery;
    this.layoutEstimate = layoutEstimate;
    this.revisedDelivery = revisedDelivery;
    this.roStatusChip = roStatusChip;
    this.rvVerbatimList = rvVerbatimList;
    this.tvSummaryLabel = tvSummaryLabel;
    this.tvVerbatimListLabel = tvVerbatimListLabel;
  }

  /**
   * Returns the exact view passed to bind, the top of the bound tree.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * The layout is always inflated with attach set to false, so a non-null parent is still used to
   * build matching layout parameters, and attaching happens explicitly afterward.
   */
  @NonNull
  public static EditEstimateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_estimate_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Each failed check breaks out of the labeled block missingId with id still holding the id just
   * tried, so the code after the block reports exactly that one. Because lookups run in a fixed
   * order, only the first missing view in that order is named when several are absent.
   */
  @NonNull
  public static EditEstimateScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches the descendants of rootView, so the root's own id is never
      // matched; assigning the result to a typed local throws ClassCastException if the found view
      // has another class.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_nav_back;
      AppCompatButton btnNavBack = ViewBindings.findChildViewById(rootView, id);
      if (btnNavBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_sendCustomer;
      AppCompatButton btnSendCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCustomer == null) {
        break missingId;
      }

      id = R.id.btn_signature;
      AppCompatButton btnSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.cardViewBottom;
      CardView cardViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottom == null) {
        break missingId;
      }

      id = R.id.cardViewNav;
      CardView cardViewNav = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNav == null) {
        break missingId;
      }

      id = R.id.initialDelivery;
      // The included view is found as a plain View and then passed to DeliveryDetailsBinding.bind
      // right away, before any later id is checked, so anything that call throws surfaces ahead of
      // a later missing-id error.
      View initialDelivery = ViewBindings.findChildViewById(rootView, id);
      if (initialDelivery == null) {
        break missingId;
      }
      DeliveryDetailsBinding binding_initialDelivery = DeliveryDetailsBinding.bind(initialDelivery);

      id = R.id.layoutEstimate;
      View layoutEstimate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimate == null) {
        break missingId;
      }
      EstimatedDeliveryBinding binding_layoutEstimate = EstimatedDeliveryBinding.bind(layoutEstimate);

      id = R.id.revisedDelivery;
      View revisedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (revisedDelivery == null) {
        break missingId;
      }
      DeliveryDetailsBinding binding_revisedDelivery = DeliveryDetailsBinding.bind(revisedDelivery);

      id = R.id.roStatusChip;
      ROStatusChip roStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (roStatusChip == null) {
        break missingId;
      }

      id = R.id.rvVerbatimList;
      RecyclerView rvVerbatimList = ViewBindings.findChildViewById(rootView, id);
      if (rvVerbatimList == null) {
        break missingId;
      }

      id = R.id.tvSummaryLabel;
      TextView tvSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryLabel == null) {
        break missingId;
      }

      id = R.id.tvVerbatimListLabel;
      TextView tvVerbatimListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerbatimListLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all fifteen lookups succeed; a root of
      // another type fails here with ClassCastException rather than a missing-id error.
      return new EditEstimateScreenBinding((ConstraintLayout) rootView, bottomLayout, btnBack,
          btnNavBack, btnNext, btnSendCustomer, btnSignature, cardViewBottom, cardViewNav,
          binding_initialDelivery, binding_layoutEstimate, binding_revisedDelivery, roStatusChip,
          rvVerbatimList, tvSummaryLabel, tvVerbatimListLabel);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry; for
    // example, a missing btn_back ends here with id equal to R.id.btn_back, and the message names
    // btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
