/*
 * Binds the activity_notification_detail layout. The inflate overloads build the tree and pass it
 * to bind, which finds the retry card, progress bar, notification list, toolbar and empty-data
 * text by id and stops at the first one missing. The toolbar and retry card are wrapped in
 * HomeHeaderBinding and ErrorBinding; the other three are kept as plain views. Several fields are
 * named differently from their ids, so a rename in the layout must be matched at the lookup in
 * bind, not at the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class ActivityNotificationDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from id layout_retry_card, not layout_retry.
   */
  @NonNull
  public final ErrorBinding layoutRetry;

  /**
   * Filled from id pdProgress.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Filled from id rvNotifiation.
   */
  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final HomeHeaderBinding toolbarView;

  /**
   * Filled from id tvNoData.
   */
  @NonNull
  public final TextView noDataText;

  private ActivityNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ErrorBinding layoutRetry,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView notificationList,
      @NonNull HomeHeaderBinding toolbarView, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.layoutRetry = layoutRetry;
    this.progressBar = progressBar;
    this.notificationList = notificationList;
    this.toolbarView = toolbarView;
    this.noDataText = noDataText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is left to attachToParent, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // rootLayout is the root itself cast to ConstraintLayout, so a root of another type fails
      // with ClassCastException before any lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.layout_retry_card;
      View layoutRetryCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetryCard == null) {
        break missingId;
      }
      ErrorBinding binding_layoutRetryCard = ErrorBinding.bind(layoutRetryCard);

      id = R.id.pdProgress;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNotifiation;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Wrapped in the same HomeHeaderBinding type that the main screen's toolbarHome uses.
      HomeHeaderBinding binding_toolbarView = HomeHeaderBinding.bind(toolbarView);

      id = R.id.tvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // rootView and rootLayout end up as the same object.
      return new ActivityNotificationDetailBinding((ConstraintLayout) rootView, rootLayout,
          binding_layoutRetryCard, progressBar, notificationList, binding_toolbarView, noDataText);
    }
    // For example, if pdProgress is absent, id still holds R.id.pdProgress here and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
