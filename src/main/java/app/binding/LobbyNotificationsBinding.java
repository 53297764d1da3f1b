/*
 * Exposes the toolbar, two icons, title, notifications list and nested empty-state view of
 * activity_lobby_hs_notifications. inflate loads the layout and calls bind, which finds each child
 * by id in a fixed order and throws NullPointerException naming the first id not found. The child
 * under llNoDataFound is not stored directly but wrapped in an EmptyStateBinding, so it must be a
 * LinearLayout. contentLayout is the root itself rather than a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

/**
 * A view binding for <code>activity_lobby_hs_notifications.xml</code>.
 */
public final class LobbyNotificationsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView more;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  private LobbyNotificationsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView more, @NonNull EmptyStateBinding emptyState,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView notificationsList,
      @NonNull Toolbar toolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.more = more;
    this.emptyState = emptyState;
    this.contentLayout = contentLayout;
    this.notificationsList = notificationsList;
    this.toolbar = toolbar;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LobbyNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LobbyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching is done by hand,
    // and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lobby_hs_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LobbyNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      // Looked up as a plain View because it is handed to EmptyStateBinding.bind, which performs
      // the LinearLayout cast.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Built immediately, so a child of the wrong class fails here with ClassCastException before
      // rvNotifications, toolbar and tvTitle are checked.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      // The same object as rootView; the root cast happens here, ahead of the remaining lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rvNotifications;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the AndroidX appcompat Toolbar, so the view under R.id.toolbar must be that
      // class, or the assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LobbyNotificationsBinding((LinearLayout) rootView, back, more, binding_emptyState,
          contentLayout, notificationsList, toolbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
