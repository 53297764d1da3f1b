/*
 * Wraps a toolbar header layout: bind takes the inflated root view, looks up each required child
 * by its resource ID in a fixed order, and hands them all to a private constructor that stores
 * them in public final fields. The notification include gets its own nested binding rather than a
 * bare view. The first lookup that comes back null stops the process with an exception naming that
 * ID, so a built instance never holds a null child.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class HomeHeaderBinding {
  /**
   * The view passed to bind, cast to RelativeLayout when the binding is built.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView homeImage;

  public final AppCompatImageView logoImage;

  public final AppCompatImageView logoutImage;

  public final AppCompatImageView moreImage;

  public final AppCompatImageView profileImage;

  public final AppCompatImageView refreshImage;

  /**
   * A nested binding built from the notification include's own root view, so that include's
   * children are reached through this object rather than directly.
   */
  public final NotificationBellBinding notificationLayout;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final AppCompatTextView versionText;

  public final AppCompatImageView searchImage;

  public final AppCompatImageView filterImage;

  public final LinearLayout backLayout;

  /**
   * Private so that bind is the only way to build one; it stores each argument, in parameter
   * order, into the matching field.
   */
  private HomeHeaderBinding(RelativeLayout rootView, AppCompatImageView homeImage,
      AppCompatImageView logoImage, AppCompatImageView logoutImage, AppCompatImageView moreImage,
      AppCompatImageView profileImage, AppCompatImageView refreshImage,
      NotificationBellBinding notificationLayout, TextView titleText, Toolbar toolbar,
      AppCompatTextView versionText, AppCompatImageView searchImage, AppCompatImageView filterImage, LinearLayout backLayout) {
    this.rootView = rootView;
    this.homeImage = homeImage;
    this.logoImage = logoImage;
    this.logoutImage = logoutImage;
    this.moreImage = moreImage;
    this.profileImage = profileImage;
    this.refreshImage = refreshImage;
    this.notificationLayout = notificationLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.versionText = versionText;
    this.searchImage = searchImage;
    this.filterImage = filterImage;
    this.backLayout = backLayout;
  }

  /**
   * Builds the binding from an already inflated header view. Returns only when all thirteen child
   * lookups succeed, and otherwise throws NullPointerException naming the first missing ID.
   */
  public static HomeHeaderBinding bind(View rootView) {
    // Every child view is required; the first one missing breaks out with its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still set to the ID just tried; the block has no other way to fall through because it ends
    // in a return.
    missingId: {
      id = R.id.imgHome;
      AppCompatImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.img_logout;
      AppCompatImageView logoutImage = ViewBindings.findChildViewById(rootView, id);
      if (logoutImage == null) {
        break missingId;
      }

      id = R.id.imgMore;
      AppCompatImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.img_profile;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      AppCompatImageView refreshImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshImage == null) {
        break missingId;
      }

      // The notification include is found as a plain View and handed to NotificationBellBinding.bind
      // to resolve its own children. Anything that call throws leaves this method directly, not
      // through the break, so the message below never covers it.
      id = R.id.layoutNotification;
      View layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }
      NotificationBellBinding notificationLayout = NotificationBellBinding.bind(layoutNotification);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      AppCompatImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // RelativeLayout gets past all the null checks and then fails with ClassCastException
      // instead of the missing-view message.
      return new HomeHeaderBinding((RelativeLayout) rootView, homeImage, logoImage, logoutImage,
          moreImage, profileImage, refreshImage, notificationLayout, titleText, toolbar,
          versionText, searchImage, filterImage, backLayout);
    }
    // For example, if imgHome, imgLogo, img_logout are found but imgMore is not, id still equals
    // R.id.imgMore and the message ends with its full resource name in package:id/imgMore form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
