/*
 * Binds the activity_sg_dashboard screen: the drawer, the navigation view with its header texts
 * and images, the toolbar, the content frame, the theme switch and a nested notification bell
 * section. Callers either inflate the layout, optionally without a parent, or pass an existing
 * root to bind. bind checks eighteen IDs in a fixed order and wraps the bell include in its own
 * NotificationBellBinding. The instance keeps only final references, and getRoot returns the
 * ConstraintLayout that was given to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView changeThemeImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView hamburgerImage;

  @NonNull
  public final AppCompatImageView logoutImage;

  /**
   * Holds a nested binding object built from the view found under layoutNotification, not a View
   * itself.
   */
  @NonNull
  public final NotificationBellBinding notificationLayout;

  @NonNull
  public final LinearLayoutCompat changeThemeLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView appVersionText;

  @NonNull
  public final AppCompatTextView navHeaderDescription;

  @NonNull
  public final AppCompatTextView navHeaderName;

  @NonNull
  public final AppCompatTextView navHeaderViewProfile;

  @NonNull
  public final AppCompatTextView navHomeText;

  @NonNull
  public final AppCompatTextView titleText;

  private DashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView changeThemeImage, @NonNull ImageView closeImage,
      @NonNull ImageView hamburgerImage, @NonNull AppCompatImageView logoutImage,
      @NonNull NotificationBellBinding notificationLayout,
      @NonNull LinearLayoutCompat changeThemeLayout, @NonNull NavigationView navView,
      @NonNull AppCompatImageView profileImage, @NonNull RelativeLayout headerLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView appVersionText,
      @NonNull AppCompatTextView navHeaderDescription, @NonNull AppCompatTextView navHeaderName,
      @NonNull AppCompatTextView navHeaderViewProfile, @NonNull AppCompatTextView navHomeText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.changeThemeImage = changeThemeImage;
    this.closeImage = closeImage;
    this.hamburgerImage = hamburgerImage;
    this.logoutImage = logoutImage;
    this.notificationLayout = notificationLayout;
    this.changeThemeLayout = changeThemeLayout;
    this.navView = navView;
    this.profileImage = profileImage;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.appVersionText = appVersionText;
    this.navHeaderDescription = navHeaderDescription;
    this.navHeaderName = navHeaderName;
    this.navHeaderViewProfile = navHeaderViewProfile;
    this.navHomeText = navHomeText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding the view is controlled only by attachToParent; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sg_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups search the views under rootView, not rootView itself, so every ID here must sit
      // inside the inflated tree; the first one missing ends the labeled block.
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.imgChangeTheme;
      ImageView changeThemeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (changeThemeImage == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgHamburger;
      ImageView hamburgerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hamburgerImage == null) {
        break missingId;
      }

      id = R.id.imgLogout;
      AppCompatImageView logoutImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoutImage == null) {
        break missingId;
      }

      // The notification section is fetched as a plain View. It reaches NotificationBellBinding.bind
      // only after the null check, so a missing include is reported under layoutNotification.
      id = R.id.layoutNotification;
      View layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }
      // Anything the nested bind throws leaves this method unchanged, before the remaining lookups
      // from llChangeTheme onward run.
      NotificationBellBinding binding_notificationLayout = NotificationBellBinding.bind(layoutNotification);

      id = R.id.llChangeTheme;
      LinearLayoutCompat changeThemeLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (changeThemeLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView appVersionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.tvNavHeaderDes;
      AppCompatTextView navHeaderDescription =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (navHeaderDescription == null) {
        break missingId;
      }

      id = R.id.tvNavHeaderName;
      AppCompatTextView navHeaderName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (navHeaderName == null) {
        break missingId;
      }

      id = R.id.tvNavHeaderViewProfile;
      AppCompatTextView navHeaderViewProfile =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (navHeaderViewProfile == null) {
        break missingId;
      }

      id = R.id.tvNvHome;
      AppCompatTextView navHomeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (navHomeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups succeed, so a wrong root type shows
      // up as ClassCastException only when every child was found.
      return new DashboardBinding((ConstraintLayout) rootView, contentFrame, drawerLayout,
          changeThemeImage, closeImage, hamburgerImage, logoutImage, binding_notificationLayout,
          changeThemeLayout, navView, profileImage, headerLayout, toolbar, appVersionText,
          navHeaderDescription, navHeaderName, navHeaderViewProfile, navHomeText, titleText);
    }
    // Example: if only tvNvHome is absent, the sixteen lookups before it succeed, id is left at
    // R.id.tvNvHome, and tvTitle is never checked; an ID unknown to the resources would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
