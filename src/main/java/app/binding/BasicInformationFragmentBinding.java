/*
 * Binds basic_information_new_fragment, a ConstraintLayout root whose children include seven
 * separately bound layouts alongside a divider, a LinearLayout and a NestedScrollView. bind walks
 * the ids in a fixed order. For each included layout it finds the wrapper view and immediately
 * passes it to that layout's own bind, so the nested binding object, not the raw view, is stored.
 * inflate creates the tree and delegates to bind; the constructor stores what bind found under
 * field names that differ from its parameters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.divider.MaterialDivider;
import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class BasicInformationFragmentBinding {

  private final ConstraintLayout rootView;

  public final BackNextBarBinding saveBar;

  public final MaterialDivider vehicleDetailsDivider;

  public final VehicleFormBinding form;

  public final WizardFooterBinding actionBar;

  public final CustomerDetailsBinding vehicleHeader;

  public final LinearLayout loader;

  public final ErrorBinding errorView;

  public final VehicleDetailsBinding vehicleCard;

  public final CouponListBinding couponCard;

  /**
   * The same ConstraintLayout object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Receives the view found under id scrollViewBi.
   */
  @NonNull
  public final NestedScrollView content;

  /**
   * Parameters are stored under other names: bottomInclude becomes saveBar, additionalInfoInclude
   * form, bottomBarInclude actionBar, customerDetailsInclude vehicleHeader, lazyLoadingLayout
   * loader, retryInclude errorView, vehicleDetailsInclude vehicleCard and couponInclude
   * couponCard.
   */
  private BasicInformationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackNextBarBinding bottomInclude, @NonNull MaterialDivider vehicleDetailsDivider,
      @NonNull VehicleFormBinding additionalInfoInclude, @NonNull WizardFooterBinding bottomBarInclude,
      @NonNull CustomerDetailsBinding customerDetailsInclude,
      @NonNull LinearLayout lazyLoadingLayout, @NonNull ErrorBinding retryInclude,
      @NonNull VehicleDetailsBinding vehicleDetailsInclude, CouponListBinding couponInclude,
      @NonNull ConstraintLayout mainLayout, @NonNull NestedScrollView scrollViewBi) {
    this.rootView = rootView;
    this.saveBar = bottomInclude;
    this.vehicleDetailsDivider = vehicleDetailsDivider;
    this.form = additionalInfoInclude;
    this.actionBar = bottomBarInclude;
    this.vehicleHeader = customerDetailsInclude;
    this.loader = lazyLoadingLayout;
    this.errorView = retryInclude;
    this.vehicleCard = vehicleDetailsInclude;
    this.couponCard = couponInclude;
    this.mainLayout = mainLayout;
    this.content = scrollViewBi;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches by hand
    // when asked; bind runs after that, so a missing view throws with the root already inside
    // parent.
    View root = inflater.inflate(R.layout.basic_information_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicInformationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves this block with its id set for the error message.
    missingId: {
      id = R.id.bottomInclude;
      View bottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomInclude == null) {
        break missingId;
      }
      // The nested bind runs before any later outer id is looked up and throws its own
      // NullPointerException. For example, if bottomInclude lacks save_next, the message names
      // save_next and dividerVehicleDetailsAdditionalInfo is never checked; the outer id variable
      // plays no part in that message.
      BackNextBarBinding binding_bottomInclude = BackNextBarBinding.bind(bottomInclude);

      id = R.id.dividerVehicleDetailsAdditionalInfo;
      MaterialDivider vehicleDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDivider == null) {
        break missingId;
      }

      id = R.id.layoutAdditionalInfoBi;
      View additionalInfoInclude = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoInclude == null) {
        break missingId;
      }
      // Same pattern for each include: the outer lookup only proves the wrapper view exists, and
      // what lies inside it is left to the nested bind call.
      VehicleFormBinding binding_additionalInfoInclude = VehicleFormBinding.bind(additionalInfoInclude);

      id = R.id.layout_bottom_bar;
      View bottomBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarInclude == null) {
        break missingId;
      }
      WizardFooterBinding binding_bottomBarInclude = WizardFooterBinding.bind(bottomBarInclude);

      id = R.id.layoutCustomerDetailsBi;
      View customerDetailsInclude = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailsInclude == null) {
        break missingId;
      }
      CustomerDetailsBinding binding_customerDetailsInclude = CustomerDetailsBinding.bind(customerDetailsInclude);

      id = R.id.layoutLazyLoadingBi;
      LinearLayout lazyLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (lazyLoadingLayout == null) {
        break missingId;
      }

      id = R.id.layoutRetry;
      View retryInclude = ViewBindings.findChildViewById(rootView, id);
      if (retryInclude == null) {
        break missingId;
      }
      ErrorBinding binding_retryInclude = ErrorBinding.bind(retryInclude);

      id = R.id.layoutVehicleDetailsBi;
      View vehicleDetailsInclude = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsInclude == null) {
        break missingId;
      }
      VehicleDetailsBinding binding_vehicleDetailsInclude = VehicleDetailsBinding.bind(vehicleDetailsInclude);

      id = R.id.llCouponLayout;
      View couponInclude = ViewBindings.findChildViewById(rootView, id);
      if (couponInclude == null) {
        break missingId;
      }
      CouponListBinding binding_couponInclude = CouponListBinding.bind(couponInclude);

      // The root is not looked up: it is cast once and reused as both the root and mainLayout. A
      // root of another class throws ClassCastException here, after the include lookups above have
      // already run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.scrollViewBi;
      NestedScrollView scrollViewBi = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBi == null) {
        break missingId;
      }

      // mainLayout appears twice because the root and the mainLayout field are the same view.
      return new BasicInformationFragmentBinding(mainLayout, binding_bottomInclude, vehicleDetailsDivider, binding_additionalInfoInclude, binding_bottomBarInclude, binding_customerDetailsInclude, lazyLoadingLayout, binding_retryInclude, binding_vehicleDetailsInclude, binding_couponInclude, mainLayout, scrollViewBi);
    }
    // Only lookups made directly in this method reach here; failures inside nested bind calls
    // throw from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
