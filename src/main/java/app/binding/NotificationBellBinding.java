/*
 * Binds a ConstraintLayout root holding a CardView, an ImageView and a TextView found by id. The
 * root itself is stored twice, as the private rootView and as contentLayout. Only bind is offered,
 * with no inflate or getRoot, so callers pass an already inflated view and read the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class NotificationBellBinding {

  private final ConstraintLayout rootView;

  public final CardView notificationCard;

  public final ConstraintLayout contentLayout;

  public final ImageView notificationIcon;

  public final TextView bellCountText;

  private NotificationBellBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView notificationCard, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView notificationIcon, @NonNull TextView bellCountText) {
    this.rootView = rootView;
    this.notificationCard = notificationCard;
    this.contentLayout = contentLayout;
    this.notificationIcon = notificationIcon;
    this.bellCountText = bellCountText;
  }

  @NonNull
  public static NotificationBellBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves this block with its id set for the error message.
    missingId: {
      id = R.id.cvNotificationNum;
      CardView notificationCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard == null) {
        break missingId;
      }

      // The root itself, so it is never looked up and cannot trigger the missing-id path; the cast
      // throws ClassCastException for a root of another class.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.tvNotificationBellCount;
      TextView bellCountText = ViewBindings.findChildViewById(rootView, id);
      if (bellCountText == null) {
        break missingId;
      }

      return new NotificationBellBinding((ConstraintLayout) rootView, notificationCard,
          contentLayout, notificationIcon, bellCountText);
    }
    // id is the last one tried: for example, R.id.notificationIcon if cvNotificationNum was found
    // but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
