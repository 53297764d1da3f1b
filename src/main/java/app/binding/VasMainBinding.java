/*
 * Provides the views of fragment_vas_main: a ConstraintLayout containing a tab layout, two cards,
 * two icons, a plain view under lineView, a reminder text and three nested layouts. inflate loads
 * the layout and calls bind, which resolves each child by id in a fixed order and stops with a
 * NullPointerException naming the first id it cannot find. The children under basicLayout,
 * bottomVas and maxiCareLayout are each found as a plain View and passed at once to the bind
 * method of their own binding class. That binding's result is stored instead of the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jallarex.R;

/**
 * A view binding for <code>fragment_vas_main.xml</code>.
 */
public final class VasMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding, not the view, for the child with id basicLayout.
   */
  @NonNull
  public final BasicDetailsBinding basicLayout;

  /**
   * Holds the binding for the child with id bottomVas.
   */
  @NonNull
  public final BackNextBarBinding bottomVas;

  /**
   * Looked up as clBasicBottom. Several fields are renamed from their ids: cardView from
   * cv_cardView, insideCardView from cv_inside, redIcon from idRed, orangeIcon from ivOrange,
   * tabLayout from tbl_tabLayout and reminderText from tv_reminder.
   */
  @NonNull
  public final ConstraintLayout basicBottomLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView insideCardView;

  @NonNull
  public final ImageView redIcon;

  @NonNull
  public final ImageView orangeIcon;

  @NonNull
  public final View lineView;

  /**
   * Holds the binding for the child with id maxiCareLayout.
   */
  @NonNull
  public final MaxiCareDetailsBinding maxiCareLayout;

  /**
   * TabLayout from the Material Components library, so the view under tbl_tabLayout must be of
   * that class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView reminderText;

  private VasMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BasicDetailsBinding basicLayout, @NonNull BackNextBarBinding bottomVas,
      @NonNull ConstraintLayout basicBottomLayout, @NonNull CardView cardView,
      @NonNull CardView insideCardView, @NonNull ImageView redIcon, @NonNull ImageView orangeIcon,
      @NonNull View lineView, @NonNull MaxiCareDetailsBinding maxiCareLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView reminderText) {
    this.rootView = rootView;
    this.basicLayout = basicLayout;
    this.bottomVas = bottomVas;
    this.basicBottomLayout = basicBottomLayout;
    this.cardView = cardView;
    this.insideCardView = insideCardView;
    this.redIcon = redIcon;
    this.orangeIcon = orangeIcon;
    this.lineView = lineView;
    this.maxiCareLayout = maxiCareLayout;
    this.tabLayout = tabLayout;
    this.reminderText = reminderText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. The root is added to parent
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vas_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basicLayout;
      // Found as a plain View because BasicDetailsBinding.bind, called next, takes the raw view.
      View basicLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicLayout == null) {
        break missingId;
      }
      // Nested bindings are created as soon as their view is found, in the same pass as the
      // remaining lookups, so they are ready to pass to the constructor.
      BasicDetailsBinding binding_basicLayout = BasicDetailsBinding.bind(basicLayout);

      id = R.id.bottomVas;
      View bottomVas = ViewBindings.findChildViewById(rootView, id);
      if (bottomVas == null) {
        break missingId;
      }
      BackNextBarBinding binding_bottomVas = BackNextBarBinding.bind(bottomVas);

      id = R.id.clBasicBottom;
      ConstraintLayout basicBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicBottomLayout == null) {
        break missingId;
      }

      id = R.id.cv_cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_inside;
      CardView insideCardView = ViewBindings.findChildViewById(rootView, id);
      if (insideCardView == null) {
        break missingId;
      }

      id = R.id.idRed;
      ImageView redIcon = ViewBindings.findChildViewById(rootView, id);
      if (redIcon == null) {
        break missingId;
      }

      id = R.id.ivOrange;
      ImageView orangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (orangeIcon == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Typed only as View, so any view class is accepted under lineView.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.maxiCareLayout;
      View maxiCareLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxiCareLayout == null) {
        break missingId;
      }
      MaxiCareDetailsBinding binding_maxiCareLayout = MaxiCareDetailsBinding.bind(maxiCareLayout);

      id = R.id.tbl_tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups have succeeded.
      return new VasMainBinding((ConstraintLayout) rootView, binding_basicLayout, binding_bottomVas,
          basicBottomLayout, cardView, insideCardView, redIcon, orangeIcon, lineView,
          binding_maxiCareLayout, tabLayout, reminderText);
    }
    // For instance, with basicLayout and bottomVas present but clBasicBottom absent, the break
    // after the third lookup leaves id at R.id.clBasicBottom, and the message names
    // id/clBasicBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
