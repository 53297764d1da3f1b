/*
 * Wraps the inflated activity_main layout and holds typed references to its buttons, lists, texts
 * and nested sections, so callers use fields instead of repeated lookups. Both inflate overloads
 * build the view tree from R.layout.activity_main and pass it to bind. bind finds every required
 * child by id, wraps four of them in their own binding classes, and throws at the first one it
 * cannot find. All references are final and set once at construction, so one instance always
 * matches exactly one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class ActivityMainBinding {
  /**
   * Same object as rootLayout. It is kept private and exposed through getRoot, typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind casts the root view itself to fill this, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from id create_ro, not from an id named like the field, so a rename in the layout must
   * be matched at the lookup in bind.
   */
  @NonNull
  public final AppCompatButton createRoButton;

  @NonNull
  public final LinearLayout layoutAssignedVehicle;

  @NonNull
  public final LinearLayout layoutCreateRo;

  /**
   * Wraps the child with id layout_retry; its inner views are resolved by ErrorBinding.bind while
   * this binding is being built.
   */
  @NonNull
  public final ErrorBinding layoutRetry;

  @NonNull
  public final SingleLayoutBinding llHomeTopLazyLoadingSection;

  @NonNull
  public final HomeTopSectionBinding llHomeTopSection;

  @NonNull
  public final RecyclerView rcMyAssignVehicle;

  @NonNull
  public final HomeHeaderBinding toolbarHome;

  @NonNull
  public final AppCompatTextView tvMyAssignedVehicleCount;

  /**
   * Holds an EmptyStateBinding wrapped around the child with id tvNoDataAssignVehicles, not a text
   * view.
   */
  @NonNull
  public final EmptyStateBinding tvNoDataAssignVehicles;

  @NonNull
  public final AppCompatTextView tvUserNameHome;

  @NonNull
  public final AppCompatTextView tvVersionNo;

  /**
   * Only assigns fields and checks nothing, so bind must confirm every argument is non-null before
   * calling it.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton createRoButton,
      @NonNull LinearLayout layoutAssignedVehicle, @NonNull LinearLayout layoutCreateRo,
      @NonNull ErrorBinding layoutRetry, @NonNull SingleLayoutBinding llHomeTopLazyLoadingSection,
      @NonNull HomeTopSectionBinding llHomeTopSection, @NonNull RecyclerView rcMyAssignVehicle,
      @NonNull HomeHeaderBinding toolbarHome,
      @NonNull AppCompatTextView tvMyAssignedVehicleCount,
      @NonNull EmptyStateBinding tvNoDataAssignVehicles, @NonNull AppCompatTextView tvUserNameHome,
      @NonNull AppCompatTextView tvVersionNo) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.createRoButton = createRoButton;
    this.layoutAssignedVehicle = layoutAssignedVehicle;
    this.layoutCreateRo = layoutCreateRo;
    this.layoutRetry = layoutRetry;
    this.llHomeTopLazyLoadingSection = llHomeTopLazyLoadingSection;
    this.llHomeTopSection = llHomeTopSection;
    this.rcMyAssignVehicle = rcMyAssignVehicle;
    this.toolbarHome = toolbarHome;
    this.tvMyAssignedVehicleCount = tvMyAssignedVehicleCount;
    this.tvNoDataAssignVehicles = tvNoDataAssignVehicles;
    this.tvUserNameHome = tvUserNameHome;
    this.tvVersionNo = tvVersionNo;
  }

  /**
   * This is the view to attach or display; every other field refers to a view inside it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params on the layout's root element have no container to be
   * built for, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The root is added
    // before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so at a break id still names the view that failed.
      // For example, if create_ro is present but layoutAssignedVehicle is not, id ends as
      // R.id.layoutAssignedVehicle and the later views are never searched.
      id = R.id.create_ro;
      // ViewBindings.findChildViewById searches inside rootView's children rather than matching
      // rootView itself, and returns null instead of throwing when nothing has the id.
      AppCompatButton createRoButton = ViewBindings.findChildViewById(rootView, id);
      if (createRoButton == null) {
        break missingId;
      }

      id = R.id.layoutAssignedVehicle;
      LinearLayout layoutAssignedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssignedVehicle == null) {
        break missingId;
      }

      id = R.id.layoutCreateRO;
      LinearLayout layoutCreateRo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateRo == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, in the middle of the lookup
      // order. So whatever ErrorBinding.bind does happens before the remaining ids here are
      // checked.
      ErrorBinding binding_layoutRetry = ErrorBinding.bind(layoutRetry);

      id = R.id.llHomeTopLazyLoadingSection;
      View llHomeTopLazyLoadingSection = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTopLazyLoadingSection == null) {
        break missingId;
      }
      SingleLayoutBinding binding_llHomeTopLazyLoadingSection = SingleLayoutBinding.bind(llHomeTopLazyLoadingSection);

      id = R.id.llHomeTopSection;
      View llHomeTopSection = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTopSection == null) {
        break missingId;
      }
      HomeTopSectionBinding binding_llHomeTopSection = HomeTopSectionBinding.bind(llHomeTopSection);

      id = R.id.rcMyAssignVehicle;
      RecyclerView rcMyAssignVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rcMyAssignVehicle == null) {
        break missingId;
      }

      id = R.id.toolbarHome;
      View toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }
      HomeHeaderBinding binding_toolbarHome = HomeHeaderBinding.bind(toolbarHome);

      id = R.id.tvMyAssignedVehicleCount;
      AppCompatTextView tvMyAssignedVehicleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAssignedVehicleCount == null) {
        break missingId;
      }

      id = R.id.tvNoDataAssignVehicles;
      View tvNoDataAssignVehicles = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataAssignVehicles == null) {
        break missingId;
      }
      EmptyStateBinding binding_tvNoDataAssignVehicles = EmptyStateBinding.bind(tvNoDataAssignVehicles);

      id = R.id.tvUserNameHome;
      AppCompatTextView tvUserNameHome = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameHome == null) {
        break missingId;
      }

      id = R.id.tvVersionNo;
      AppCompatTextView tvVersionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNo == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as rootLayout, so both fields hold one
      // object.
      return new ActivityMainBinding((ConstraintLayout) rootView, rootLayout, createRoButton,
          layoutAssignedVehicle, layoutCreateRo, binding_layoutRetry,
          binding_llHomeTopLazyLoadingSection, binding_llHomeTopSection, rcMyAssignVehicle,
          binding_toolbarHome, tvMyAssignedVehicleCount, binding_tvNoDataAssignVehicles,
          tvUserNameHome, tvVersionNo);
    }
    // getResourceName gives the full name of the failing id, for example
    // "<package>:id/layoutCreateRO", and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked exception. Callers need no throws clause, and a
    // layout without these views fails here rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
