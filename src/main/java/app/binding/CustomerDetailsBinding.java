/*
 * Maps the customer details card layout onto final fields. These cover constraint containers,
 * dividers, a guideline, expand and verify icons, rows of LinearLayouts, and label and value
 * TextViews for customer, owner and user data. Only bind is offered, so the card must already be
 * inflated. bind resolves each child id in a fixed order, and the private constructor copies the
 * results into fields, several of which carry names different from the ids they hold. No getRoot
 * is declared; the public customerDetails field is the same CardView as the private rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.jallarex.R;

public final class CustomerDetailsBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cdl3;

  @NonNull
  public final ConstraintLayout clCustomerDetails;

  @NonNull
  public final ConstraintLayout clFixed;

  @NonNull
  public final ConstraintLayout clFixedLayout;

  /**
   * Set from the root itself rather than from a child lookup. It is therefore the same object as
   * rootView and serves as the public handle to the card.
   */
  @NonNull
  public final CardView customerDetails;

  @NonNull
  public final MaterialDivider devider2;

  @NonNull
  public final MaterialDivider dvDevider;

  @NonNull
  public final Guideline glCustGuidelineCenter;

  /**
   * Holds the view found under iv_customerDetailsExpand; the constructor parameter
   * ivCustomerDetailsExpand is stored here.
   */
  @NonNull
  public final ImageView imgExpand;

  /**
   * Holds the ImageView with id iv_verifyIcon.
   */
  @NonNull
  public final ImageView imgVerified;

  /**
   * Holds the LinearLayout with id ll_cdl.
   */
  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout llCdl2;

  @NonNull
  public final LinearLayout llCdl4;

  @NonNull
  public final LinearLayout llL1;

  @NonNull
  public final LinearLayout llL2;

  @NonNull
  public final LinearLayout llL3;

  @NonNull
  public final LinearLayout llL4;

  @NonNull
  public final TextView tvContactLabel;

  @NonNull
  public final TextView tvCustomerTypeLabel;

  /**
   * Holds the TextView with id tv_customerTypeValue, so the customer type value is read and
   * written through this field.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNumberOfVehicleLabel;

  /**
   * Holds the TextView with id tv_numberOfVehicleValue, the value view paired by id with
   * tvNumberOfVehicleLabel.
   */
  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvOwnerContactLabel;

  /**
   * Holds the TextView with id tv_ownerContactValue.
   */
  @NonNull
  public final TextView tvOwnerMobile;

  @NonNull
  public final TextView tvOwnerEmailLabel;

  /**
   * Holds the TextView with id tv_ownerEmailValue.
   */
  @NonNull
  public final TextView tvOwnerInfo;

  @NonNull
  public final TextView tvOwnerNameLabel;

  /**
   * Holds the TextView with id tv_ownerNameValue.
   */
  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvTextView;

  /**
   * Holds the TextView with id tv_userContactValue.
   */
  @NonNull
  public final TextView tvUserMobile;

  @NonNull
  public final TextView tvUserEmailLabel;

  /**
   * Holds the TextView with id tv_userEmailValue.
   */
  @NonNull
  public final TextView tvUserInfo;

  /**
   * Holds the TextView with id tv_userNameValue.
   */
  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters are named after the layout ids and assigned by position, so the argument order in
   * bind must match this list exactly. Swapping two TextView arguments would still compile but
   * would bind each field to the other's view.
   */
  private CustomerDetailsBinding(@NonNull CardView rootView, @NonNull LinearLayout cdl3,
      @NonNull ConstraintLayout clCustomerDetails, @NonNull ConstraintLayout clFixed,
      @NonNull ConstraintLayout clFixedLayout, @NonNull CardView customerDetails,
      @NonNull MaterialDivider devider2, @NonNull MaterialDivider dvDevider,
      @NonNull Guideline glCustGuidelineCenter, @NonNull ImageView ivCustomerDetailsExpand,
      @NonNull ImageView ivVerifyIcon, @NonNull LinearLayout llCdl, @NonNull LinearLayout llCdl2,
      @NonNull LinearLayout llCdl4, @NonNull LinearLayout llL1, @NonNull LinearLayout llL2,
      @NonNull LinearLayout llL3, @NonNull LinearLayout llL4, @NonNull TextView tvContactLabel,
      @NonNull TextView tvCustomerTypeLabel, @NonNull TextView tvCustomerTypeValue,
      @NonNull TextView tvNameLabel, @NonNull TextView tvNumberOfVehicleLabel,
      @NonNull TextView tvNumberOfVehicleValue, @NonNull TextView tvOwnerContactLabel,
      @NonNull TextView tvOwnerContactValue, @NonNull TextView tvOwnerEmailLabel,
      @NonNull TextView tvOwnerEmailValue, @NonNull TextView tvOwnerNameLabel,
      @NonNull TextView tvOwnerNameValue, @NonNull TextView tvTextView,
      @NonNull TextView tvUserContactValue, @NonNull TextView tvUserEmailLabel,
      @NonNull TextView tvUserEmailValue, @NonNull TextView tvUserNameValue) {
    this.rootView = rootView;
    this.cdl3 = cdl3;
    this.clCustomerDetails = clCustomerDetails;
    this.clFixed = clFixed;
    this.clFixedLayout = clFixedLayout;
    this.customerDetails = customerDetails;
    this.devider2 = devider2;
    this.dvDevider = dvDevider;
    this.glCustGuidelineCenter = glCustGuidelineCenter;
    this.imgExpand = ivCustomerDetailsExpand;
    this.imgVerified = ivVerifyIcon;
    this.layoutDetails = llCdl;
    this.llCdl2 = llCdl2;
    this.llCdl4 = llCdl4;
    this.llL1 = llL1;
    this.llL2 = llL2;
    this.llL3 = llL3;
    this.llL4 = llL4;
    this.tvContactLabel = tvContactLabel;
    this.tvCustomerTypeLabel = tvCustomerTypeLabel;
    this.tvAddress = tvCustomerTypeValue;
    this.tvNameLabel = tvNameLabel;
    this.tvNumberOfVehicleLabel = tvNumberOfVehicleLabel;
    this.tvRemarks = tvNumberOfVehicleValue;
    this.tvOwnerContactLabel = tvOwnerContactLabel;
    this.tvOwnerMobile = tvOwnerContactValue;
    this.tvOwnerEmailLabel = tvOwnerEmailLabel;
    this.tvOwnerInfo = tvOwnerEmailValue;
    this.tvOwnerNameLabel = tvOwnerNameLabel;
    this.tvOwnerName = tvOwnerNameValue;
    this.tvTextView = tvTextView;
    this.tvUserMobile = tvUserContactValue;
    this.tvUserEmailLabel = tvUserEmailLabel;
    this.tvUserInfo = tvUserEmailValue;
    this.tvUserName = tvUserNameValue;
  }

  @NonNull
  public static CustomerDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break out of the labeled block the error names
    // the missing view. For example, with cdl3 and cl_customerDetails present but cl_fixed absent,
    // the message ends with the resource name of cl_fixed.
    int id;
    missingId: {
      id = R.id.cdl3;
      LinearLayout cdl3 = ViewBindings.findChildViewById(rootView, id);
      if (cdl3 == null) {
        break missingId;
      }

      id = R.id.cl_customerDetails;
      ConstraintLayout clCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerDetails == null) {
        break missingId;
      }

      id = R.id.cl_fixed;
      ConstraintLayout clFixed = ViewBindings.findChildViewById(rootView, id);
      if (clFixed == null) {
        break missingId;
      }

      id = R.id.cl_fixedLayout;
      ConstraintLayout clFixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (clFixedLayout == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast directly. Because this comes after the first four
      // lookups, a root that is not a CardView and is missing cdl3 still yields the
      // NullPointerException rather than a ClassCastException.
      CardView customerDetails = (CardView) rootView;

      id = R.id.devider2;
      MaterialDivider devider2 = ViewBindings.findChildViewById(rootView, id);
      if (devider2 == null) {
        break missingId;
      }

      id = R.id.dv_devider;
      MaterialDivider dvDevider = ViewBindings.findChildViewById(rootView, id);
      if (dvDevider == null) {
        break missingId;
      }

      // A Guideline is a real child view of its ConstraintLayout, so it is looked up and required
      // like the visible widgets.
      id = R.id.gl_custGuidelineCenter;
      Guideline glCustGuidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCustGuidelineCenter == null) {
        break missingId;
      }

      // The icons and row layouts are found by ids that differ from the field names they end up
      // in. bind keeps local names based on the ids, and the constructor maps them onto the
      // fields.
      id = R.id.iv_customerDetailsExpand;
      ImageView ivCustomerDetailsExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerDetailsExpand == null) {
        break missingId;
      }

      id = R.id.iv_verifyIcon;
      ImageView ivVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyIcon == null) {
        break missingId;
      }

      id = R.id.ll_cdl;
      LinearLayout llCdl = ViewBindings.findChildViewById(rootView, id);
      if (llCdl == null) {
        break missingId;
      }

      id = R.id.ll_cdl2;
      LinearLayout llCdl2 = ViewBindings.findChildViewById(rootView, id);
      if (llCdl2 == null) {
        break missingId;
      }

      id = R.id.ll_cdl4;
      LinearLayout llCdl4 = ViewBindings.findChildViewById(rootView, id);
      if (llCdl4 == null) {
        break missingId;
      }

      // The four ll_l rows are looked up one after another. Each is required, so removing any one
      // of them from the layout makes bind throw.
      id = R.id.ll_l1;
      LinearLayout llL1 = ViewBindings.findChildViewById(rootView, id);
      if (llL1 == null) {
        break missingId;
      }

      id = R.id.ll_l2;
      LinearLayout llL2 = ViewBindings.findChildViewById(rootView, id);
      if (llL2 == null) {
        break missingId;
      }

      id = R.id.ll_l3;
      LinearLayout llL3 = ViewBindings.findChildViewById(rootView, id);
      if (llL3 == null) {
        break missingId;
      }

      id = R.id.ll_l4;
      LinearLayout llL4 = ViewBindings.findChildViewById(rootView, id);
      if (llL4 == null) {
        break missingId;
      }

      // The label and value TextViews are checked in the order listed here. That order decides
      // which missing view gets reported when several are absent.
      id = R.id.tv_contactLabel;
      TextView tvContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLabel == null) {
        break missingId;
      }

      id = R.id.tv_customerTypeLabel;
      TextView tvCustomerTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_customerTypeValue;
      TextView tvCustomerTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_nameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_numberOfVehicleLabel;
      TextView tvNumberOfVehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfVehicleLabel == null) {
        break missingId;
      }

      id = R.id.tv_numberOfVehicleValue;
      TextView tvNumberOfVehicleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfVehicleValue == null) {
        break missingId;
      }

      id = R.id.tv_ownerContactLabel;
      TextView tvOwnerContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerContactLabel == null) {
        break missingId;
      }

      id = R.id.tv_ownerContactValue;
      TextView tvOwnerContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerContactValue == null) {
        break missingId;
      }

      id = R.id.tv_ownerEmailLabel;
      TextView tvOwnerEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_ownerEmailValue;
      TextView tvOwnerEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerEmailValue == null) {
        break missingId;
      }

      id = R.id.tv_ownerNameLabel;
      TextView tvOwnerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_ownerNameValue;
      TextView tvOwnerNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerNameValue == null) {
        break missingId;
      }

      id = R.id.tv_textView;
      TextView tvTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextView == null) {
        break missingId;
      }

      id = R.id.tv_userContactValue;
      TextView tvUserContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContactValue == null) {
        break missingId;
      }

      id = R.id.tv_userEmailLabel;
      TextView tvUserEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_userEmailValue;
      TextView tvUserEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmailValue == null) {
        break missingId;
      }

      id = R.id.tv_userNameValue;
      TextView tvUserNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameValue == null) {
        break missingId;
      }

      // Both the cast root and customerDetails are passed, and customerDetails is itself the cast
      // root, so the two fields share one CardView. Every argument is non-null here because each
      // lookup was checked before this return.
      return new CustomerDetailsBinding((CardView) rootView, cdl3, clCustomerDetails, clFixed,
          clFixedLayout, customerDetails, devider2, dvDevider, glCustGuidelineCenter,
          ivCustomerDetailsExpand, ivVerifyIcon, llCdl, llCdl2, llCdl4, llL1, llL2, llL3, llL4,
          tvContactLabel, tvCustomerTypeLabel, tvCustomerTypeValue, tvNameLabel,
          tvNumberOfVehicleLabel, tvNumberOfVehicleValue, tvOwnerContactLabel, tvOwnerContactValue,
          tvOwnerEmailLabel, tvOwnerEmailValue, tvOwnerNameLabel, tvOwnerNameValue, tvTextView,
          tvUserContactValue, tvUserEmailLabel, tvUserEmailValue, tvUserNameValue);
    }
    // Runs only after a break. getResourceName turns the stored id into its package:type/name
    // form, and it throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
