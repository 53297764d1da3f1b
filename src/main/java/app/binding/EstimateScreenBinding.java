/*
 * Wraps the estimate screen layout's view tree and exposes its buttons, the date and price inputs,
 * the list and labels, and a nested summary binding as final fields. inflate inflates the layout
 * detached, attaches it manually when asked and passes the root to bind. bind looks up each
 * required id in turn and either builds the instance or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

/**
 * All fields are set once by the private constructor, which only bind calls after every lookup has
 * returned a view.
 */
public final class EstimateScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnSignature;

  @NonNull
  public final CardView cardViewBottom;

  /**
   * These are editable inputs; this class only holds the references and never reads or checks
   * their text.
   */
  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final RecyclerView rvVerbatimList;

  /**
   * Nested binding built from the view with id summaryLayout through
   * EstimatedDeliveryBinding2.bind, so the widgets inside that sub-layout are reached through this
   * field.
   */
  @NonNull
  public final EstimatedDeliveryBinding2 summaryLayout;

  @NonNull
  public final TextView tvBallparkLabel;

  @NonNull
  public final TextView tvSummaryLabel;

  @NonNull
  public final TextView tvVerbatimListLabel;

  private EstimateScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatButton btnSignature, @NonNull CardView cardViewBottom,
      @NonNull EditText etDate, @NonNull EditText etPrice, @NonNull RecyclerView rvVerbatimList,
      @NonNull EstimatedDeliveryBinding2 summaryLayout, @NonNull TextView tvBallparkLabel,
      @NonNull TextView tvSummaryLabel, @NonNull TextView tvVerbatimListLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSignature = btnSignature;
    this.cardViewBottom = cardViewBottom;
    this.etDate = etDate;
    this.etPrice = etPrice;
    this.rvVerbatimList = rvVerbatimList;
    this.summaryLayout = summaryLayout;
    this.tvBallparkLabel = tvBallparkLabel;
    this.tvSummaryLabel = tvSummaryLabel;
    this.tvVerbatimListLabel = tvVerbatimListLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView. Inflating with attach set to false still lets a non-null parent supply layout
   * parameters.
   */
  @NonNull
  public static EstimateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_estimate_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateScreenBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of missingId while id still names that lookup, so one throw site
    // after the block serves every check.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.rvVerbatimList;
      RecyclerView rvVerbatimList = ViewBindings.findChildViewById(rootView, id);
      if (rvVerbatimList == null) {
        break missingId;
      }

      // Only the sub-layout's root is checked here; EstimatedDeliveryBinding2.bind runs at once,
      // before tvBallparkLabel and the later ids are looked up.
      id = R.id.summaryLayout;
      View summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }
      EstimatedDeliveryBinding2 binding_summaryLayout = EstimatedDeliveryBinding2.bind(summaryLayout);

      id = R.id.tvBallparkLabel;
      TextView tvBallparkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBallparkLabel == null) {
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

      // rootView must be a ConstraintLayout; the cast runs only after all eleven lookups succeed,
      // so a wrong root type shows up as ClassCastException, not a missing-id message.
      return new EstimateScreenBinding((ConstraintLayout) rootView, btnCancel, btnSave, btnSignature,
          cardViewBottom, etDate, etPrice, rvVerbatimList, binding_summaryLayout, tvBallparkLabel,
          tvSummaryLabel, tvVerbatimListLabel);
    }
    // For example, if etPrice is absent, id was last set to R.id.etPrice, so the message names
    // etPrice even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
