/*
 * Binds the fragment_lobby_home layout, whose root is a CoordinatorLayout, to 27 typed fields.
 * They are card views, horizontal scrollers, image and text views, an EditText, a RecyclerView,
 * plain Views, and one included layout held as an EmptyStateBinding. inflate creates the tree and
 * hands it to bind. bind looks up each id in a fixed order, stops at the first one that is absent,
 * and throws a NullPointerException carrying that id's resource name. The private constructor runs
 * only after every lookup has succeeded, so no public field is left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class FragmentLobbyHomeBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CoordinatorLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor, so a binding keeps pointing
   * at the same views for its whole life.
   */
  @NonNull
  public final CardView cvAssignVehicleBadgeCount;

  @NonNull
  public final CardView cvInServiceBadgeCount;

  @NonNull
  public final CardView cvVehicleReadyBadgeCount;

  @NonNull
  public final HorizontalScrollView hsAppointment;

  @NonNull
  public final HorizontalScrollView hsFilters;

  @NonNull
  public final ImageView imgClearSearch;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final LinearLayout llAppointment;

  @NonNull
  public final LinearLayout llAppointmentFilters;

  @NonNull
  public final LinearLayout llFilters;

  /**
   * Holds a nested binding rather than a view; the view found under the llNoDataFound id is
   * wrapped by EmptyStateBinding.bind before being stored here.
   */
  @NonNull
  public final EmptyStateBinding llNoDataFound;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final RelativeLayout rlAssignVehicle;

  @NonNull
  public final RelativeLayout rlInService;

  @NonNull
  public final RelativeLayout rlVehicleReady;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvAssignVehicle;

  @NonNull
  public final TextView tvAssignVehicleBadgeCount;

  @NonNull
  public final TextView tvInService;

  @NonNull
  public final TextView tvInServiceBadgeCount;

  /**
   * Declared as EditText, unlike the TextView fields around it, so bind requires the view under
   * this id to be an EditText or a subclass.
   */
  @NonNull
  public final EditText tvSearch;

  @NonNull
  public final TextView tvVehicleReady;

  @NonNull
  public final TextView tvVehicleReadyBadgeCount;

  /**
   * Typed as plain View, so any view class under these ids satisfies the binding.
   */
  @NonNull
  public final View viewAssignVehicle;

  @NonNull
  public final View viewFilterSeprator;

  @NonNull
  public final View viewInService;

  @NonNull
  public final View viewVehicleReady;

  /**
   * Private; it receives only views that bind has already found and typed, and stores each one in
   * the field of the same name.
   */
  private FragmentLobbyHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvAssignVehicleBadgeCount, @NonNull CardView cvInServiceBadgeCount,
      @NonNull CardView cvVehicleReadyBadgeCount, @NonNull HorizontalScrollView hsAppointment,
      @NonNull HorizontalScrollView hsFilters, @NonNull ImageView imgClearSearch,
      @NonNull ImageView imgSearchIcon, @NonNull LinearLayout llAppointment,
      @NonNull LinearLayout llAppointmentFilters, @NonNull LinearLayout llFilters,
      @NonNull EmptyStateBinding llNoDataFound, @NonNull LinearLayout llSearchView,
      @NonNull RelativeLayout rlAssignVehicle, @NonNull RelativeLayout rlInService,
      @NonNull RelativeLayout rlVehicleReady, @NonNull RecyclerView rvMain,
      @NonNull TextView tvAssignVehicle, @NonNull TextView tvAssignVehicleBadgeCount,
      @NonNull TextView tvInService, @NonNull TextView tvInServiceBadgeCount,
      @NonNull EditText tvSearch, @NonNull TextView tvVehicleReady,
      @NonNull TextView tvVehicleReadyBadgeCount, @NonNull View viewAssignVehicle,
      @NonNull View viewFilterSeprator, @NonNull View viewInService,
      @NonNull View viewVehicleReady) {
    this.rootView = rootView;
    this.cvAssignVehicleBadgeCount = cvAssignVehicleBadgeCount;
    this.cvInServiceBadgeCount = cvInServiceBadgeCount;
    this.cvVehicleReadyBadgeCount = cvVehicleReadyBadgeCount;
    this.hsAppointment = hsAppointment;
    this.hsFilters = hsFilters;
    this.imgClearSearch = imgClearSearch;
    this.imgSearchIcon = imgSearchIcon;
    this.llAppointment = llAppointment;
    this.llAppointmentFilters = llAppointmentFilters;
    this.llFilters = llFilters;
    this.llNoDataFound = llNoDataFound;
    this.llSearchView = llSearchView;
    this.rlAssignVehicle = rlAssignVehicle;
    this.rlInService = rlInService;
    this.rlVehicleReady = rlVehicleReady;
    this.rvMain = rvMain;
    this.tvAssignVehicle = tvAssignVehicle;
    this.tvAssignVehicleBadgeCount = tvAssignVehicleBadgeCount;
    this.tvInService = tvInService;
    this.tvInServiceBadgeCount = tvInServiceBadgeCount;
    this.tvSearch = tvSearch;
    this.tvVehicleReady = tvVehicleReady;
    this.tvVehicleReadyBadgeCount = tvVehicleReadyBadgeCount;
    this.viewAssignVehicle = viewAssignVehicle;
    this.viewFilterSeprator = viewFilterSeprator;
    this.viewInService = viewInService;
    this.viewVehicleReady = viewVehicleReady;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLobbyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater take layout params from
    // parent, while the addView below does the attaching; attachToParent set to true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_lobby_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // New trees go through the same checks as views passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentLobbyHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the failing lookup; only the return at the
    // bottom skips the error path.
    missingId: {
      id = R.id.cvAssignVehicleBadgeCount;
      // findChildViewById searches anywhere below rootView, not only its direct children, so a
      // view can sit at any depth in the layout.
      CardView cvAssignVehicleBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (cvAssignVehicleBadgeCount == null) {
        break missingId;
      }

      id = R.id.cvInServiceBadgeCount;
      CardView cvInServiceBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (cvInServiceBadgeCount == null) {
        break missingId;
      }

      id = R.id.cvVehicleReadyBadgeCount;
      CardView cvVehicleReadyBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (cvVehicleReadyBadgeCount == null) {
        break missingId;
      }

      id = R.id.hsAppointment;
      // As with every lookup here, the result is cast to the variable's type; a view of another
      // class under this id throws ClassCastException instead of reaching the missing-id message.
      HorizontalScrollView hsAppointment = ViewBindings.findChildViewById(rootView, id);
      if (hsAppointment == null) {
        break missingId;
      }

      id = R.id.hsFilters;
      HorizontalScrollView hsFilters = ViewBindings.findChildViewById(rootView, id);
      if (hsFilters == null) {
        break missingId;
      }

      id = R.id.imgClearSearch;
      ImageView imgClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgClearSearch == null) {
        break missingId;
      }

      id = R.id.imgSearchIcon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.llAppointment;
      // The order of these lookups decides which id is named when more than one is missing: the
      // earliest absent id in this sequence wins.
      LinearLayout llAppointment = ViewBindings.findChildViewById(rootView, id);
      if (llAppointment == null) {
        break missingId;
      }

      id = R.id.llAppointmentFilters;
      LinearLayout llAppointmentFilters = ViewBindings.findChildViewById(rootView, id);
      if (llAppointmentFilters == null) {
        break missingId;
      }

      id = R.id.llFilters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      // This id is fetched as a plain View because it names the root of an included layout; the
      // nested binding is built from it on the next step.
      View llNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataFound == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything EmptyStateBinding.bind throws propagates
      // from here before any later id is checked.
      EmptyStateBinding binding_llNoDataFound = EmptyStateBinding.bind(llNoDataFound);

      id = R.id.llSearchView;
      LinearLayout llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }

      id = R.id.rlAssignVehicle;
      // A failure on any of these lookups leaves id set to it, so the error message names the
      // exact view rather than a generic failure.
      RelativeLayout rlAssignVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rlAssignVehicle == null) {
        break missingId;
      }

      id = R.id.rlInService;
      RelativeLayout rlInService = ViewBindings.findChildViewById(rootView, id);
      if (rlInService == null) {
        break missingId;
      }

      id = R.id.rlVehicleReady;
      RelativeLayout rlVehicleReady = ViewBindings.findChildViewById(rootView, id);
      if (rlVehicleReady == null) {
        break missingId;
      }

      id = R.id.rvMain;
      // Only the view is bound here; this class sets no adapter or layout manager on it.
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tvAssignVehicle;
      TextView tvAssignVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignVehicle == null) {
        break missingId;
      }

      id = R.id.tvAssignVehicleBadgeCount;
      TextView tvAssignVehicleBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignVehicleBadgeCount == null) {
        break missingId;
      }

      id = R.id.tvInService;
      TextView tvInService = ViewBindings.findChildViewById(rootView, id);
      if (tvInService == null) {
        break missingId;
      }

      id = R.id.tvInServiceBadgeCount;
      TextView tvInServiceBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInServiceBadgeCount == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      // The assignment casts to EditText, so a plain TextView under this id throws
      // ClassCastException here rather than taking the missing-id path.
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvVehicleReady;
      TextView tvVehicleReady = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleReady == null) {
        break missingId;
      }

      id = R.id.tvVehicleReadyBadgeCount;
      TextView tvVehicleReadyBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleReadyBadgeCount == null) {
        break missingId;
      }

      id = R.id.viewAssignVehicle;
      // These four plain View lookups accept any class, so only absence can make them fail.
      View viewAssignVehicle = ViewBindings.findChildViewById(rootView, id);
      if (viewAssignVehicle == null) {
        break missingId;
      }

      id = R.id.viewFilterSeprator;
      View viewFilterSeprator = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterSeprator == null) {
        break missingId;
      }

      id = R.id.viewInService;
      View viewInService = ViewBindings.findChildViewById(rootView, id);
      if (viewInService == null) {
        break missingId;
      }

      id = R.id.viewVehicleReady;
      View viewVehicleReady = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleReady == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a CoordinatorLayout, and it
      // is checked only after all 27 lookups have passed.
      return new FragmentLobbyHomeBinding((CoordinatorLayout) rootView, cvAssignVehicleBadgeCount,
          cvInServiceBadgeCount, cvVehicleReadyBadgeCount, hsAppointment, hsFilters, imgClearSearch,
          imgSearchIcon, llAppointment, llAppointmentFilters, llFilters, binding_llNoDataFound,
          llSearchView, rlAssignVehicle, rlInService, rlVehicleReady, rvMain, tvAssignVehicle,
          tvAssignVehicleBadgeCount, tvInService, tvInServiceBadgeCount, tvSearch, tvVehicleReady,
          tvVehicleReadyBadgeCount, viewAssignVehicle, viewFilterSeprator, viewInService,
          viewVehicleReady);
    }
    // getResourceName yields the package:type/entry form of the failing id, which is appended to
    // the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
