/*
 * Binds fragment_service360, a RelativeLayout root holding one NestedScrollView and four included
 * layouts, each wrapped in its own binding type. bind looks up every id beneath the root and turns
 * each included root into its nested binding by calling that binding's bind. It throws a
 * NullPointerException naming the first id it cannot find. inflate sends new trees through the
 * same bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class FragmentService360Binding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four binding-typed fields expose included layouts; their views are reached through the
   * nested object, not through this class.
   */
  @NonNull
  public final BackNextBarBinding bottomService;

  @NonNull
  public final ComplaintDetailsBinding customerComplaints;

  @NonNull
  public final CustomerEngagementBinding customerEngagement;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabsPagerBinding serviceHighlight;

  private FragmentService360Binding(@NonNull RelativeLayout rootView,
      @NonNull BackNextBarBinding bottomService, @NonNull ComplaintDetailsBinding customerComplaints,
      @NonNull CustomerEngagementBinding customerEngagement,
      @NonNull NestedScrollView scrollView, @NonNull TabsPagerBinding serviceHighlight) {
    this.rootView = rootView;
    this.bottomService = bottomService;
    this.customerComplaints = customerComplaints;
    this.customerEngagement = customerEngagement;
    this.scrollView = scrollView;
    this.serviceHighlight = serviceHighlight;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentService360Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still takes layout params from parent, and the addView
    // below attaches; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentService360Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomService;
      // Included layouts are fetched as plain View because the id names the include's root; the
      // leading underscore keeps it apart from the binding variable built from it.
      View _bottomService = ViewBindings.findChildViewById(rootView, id);
      if (_bottomService == null) {
        break missingId;
      }
      // Built right after its lookup, so anything BackNextBarBinding.bind throws propagates before
      // the later ids are checked.
      BackNextBarBinding bottomService = BackNextBarBinding.bind(_bottomService);

      id = R.id.customer_complaints;
      View _customerComplaints = ViewBindings.findChildViewById(rootView, id);
      if (_customerComplaints == null) {
        break missingId;
      }
      ComplaintDetailsBinding customerComplaints = ComplaintDetailsBinding.bind(_customerComplaints);

      id = R.id.customer_engagement;
      View _customerEngagement = ViewBindings.findChildViewById(rootView, id);
      if (_customerEngagement == null) {
        break missingId;
      }
      CustomerEngagementBinding customerEngagement = CustomerEngagementBinding.bind(_customerEngagement);

      id = R.id.scrollView;
      // The only field here that holds a view directly; it is found and cast like the others but
      // not wrapped.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_highlight;
      View _serviceHighlight = ViewBindings.findChildViewById(rootView, id);
      if (_serviceHighlight == null) {
        break missingId;
      }
      TabsPagerBinding serviceHighlight = TabsPagerBinding.bind(_serviceHighlight);

      // The cast throws ClassCastException if the root is not a RelativeLayout, after every nested
      // binding has been built.
      return new FragmentService360Binding((RelativeLayout) rootView, bottomService,
          customerComplaints, customerEngagement, scrollView, serviceHighlight);
    }
    // The failing id is turned into its package:type/entry name for the exception message, naming
    // the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
