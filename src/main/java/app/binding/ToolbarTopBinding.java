/*
 * Binds a top toolbar layout rooted in a LinearLayout and exposes the back, icon and notification
 * images, two title texts and the inner Toolbar. Only bind is offered, so it works on a view the
 * caller already has. It checks six children in order and throws, naming the first one that is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class ToolbarTopBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageTop;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView titleText;

  /**
   * Unlike in RoToolbarBinding, this Toolbar is a child found by toolbar_top and not the root.
   */
  @NonNull
  public final Toolbar toolbarTop;

  /**
   * Uses the same tv_title_ro ID as RoToolbarBinding but is typed as TextView, so any TextView
   * subclass, including AppCompatTextView, passes the cast.
   */
  @NonNull
  public final TextView roTitleText;

  private ToolbarTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImageTop,
      @NonNull ImageView iconImage, @NonNull ImageView notificationImage,
      @NonNull TextView titleText, @NonNull Toolbar toolbarTop, @NonNull TextView roTitleText) {
    this.rootView = rootView;
    this.backImageTop = backImageTop;
    this.iconImage = iconImage;
    this.notificationImage = notificationImage;
    this.titleText = titleText;
    this.toolbarTop = toolbarTop;
    this.roTitleText = roTitleText;
  }

  @NonNull
  public static ToolbarTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: back_image_top is checked first and
      // tv_title_ro last.
      id = R.id.back_image_top;
      ImageView backImageTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImageTop == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView notificationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      Toolbar toolbarTop = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tv_title_ro;
      TextView roTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roTitleText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a non-LinearLayout root then throws
      // ClassCastException.
      return new ToolbarTopBinding((LinearLayout) rootView, backImageTop, iconImage,
          notificationImage, titleText, toolbarTop, roTitleText);
    }
    // Example: with every child present except imgNotification, the first two checks pass, id is
    // R.id.imgNotification, and title_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
