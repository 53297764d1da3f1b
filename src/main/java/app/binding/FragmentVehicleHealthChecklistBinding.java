/*
 * Binds the fragment_vehicle_health_checklist layout, which holds a TabLayout, a ViewPager2, a
 * FrameLayout container, a BackNextBarBinding section and a retry card. Callers inflate through
 * the single three-argument inflate, which passes the new tree to bind. bind looks up the five
 * children by id, wraps two of them in BackNextBarBinding and ErrorBinding, and throws at the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallarex.R;

public final class FragmentVehicleHealthChecklistBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id bottomVehiclehealth, whose casing differs from the field name.
   */
  @NonNull
  public final BackNextBarBinding bottomVehicleHealth;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ErrorBinding layoutRetryCard;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVehicleHealthChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackNextBarBinding bottomVehicleHealth, @NonNull FrameLayout fragmentContainer,
      @NonNull ErrorBinding layoutRetryCard, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomVehicleHealth = bottomVehicleHealth;
    this.fragmentContainer = fragmentContainer;
    this.layoutRetryCard = layoutRetryCard;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers always pass a parent, which may be null, and
   * say whether to attach.
   */
  @NonNull
  public static FragmentVehicleHealthChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root gets the parent's layout params without being
    // added. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_vehicle_health_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleHealthChecklistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // No rootLayout field is kept, so the root is cast only when the binding is constructed.
    missingId: {
      id = R.id.bottomVehiclehealth;
      View bottomVehiclehealth = ViewBindings.findChildViewById(rootView, id);
      if (bottomVehiclehealth == null) {
        break missingId;
      }
      BackNextBarBinding binding_bottomVehiclehealth = BackNextBarBinding.bind(bottomVehiclehealth);

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_retry_card;
      View layoutRetryCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetryCard == null) {
        break missingId;
      }
      ErrorBinding binding_layoutRetryCard = ErrorBinding.bind(layoutRetryCard);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all five lookups. A missing child is therefore
      // reported first, and a root of another type throws ClassCastException only once every child
      // was found.
      return new FragmentVehicleHealthChecklistBinding((ConstraintLayout) rootView,
          binding_bottomVehiclehealth, fragmentContainer, binding_layoutRetryCard, tabLayout,
          viewPager);
    }
    // For example, with tabLayout absent, the lookups for bottomVehiclehealth, fragmentContainer
    // and layout_retry_card succeed, id is left at R.id.tabLayout, and viewPager is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
