/*
 * Gives typed access to the views of activity_lobby_hs_assigned, a RelativeLayout holding a
 * success tick image and several text views. Either inflate overload loads that layout and hands
 * the new root to bind. bind looks up each child by id, stops at the first one absent and throws a
 * NullPointerException naming it. The layout field is not looked up: it is the root itself, so
 * layout and getRoot always return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

/**
 * A view binding for <code>activity_lobby_hs_assigned.xml</code>.
 */
public final class LobbyAssignedBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView successTick;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView assignedSA;

  @NonNull
  public final TextView assignedTime;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView message;

  /**
   * Declared as AppCompatTextView, unlike the plain TextView fields, so the view under
   * tvRegistrationNo must be of that class.
   */
  @NonNull
  public final AppCompatTextView registrationNo;

  @NonNull
  public final TextView visitType;

  private LobbyAssignedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView successTick, @NonNull RelativeLayout layout, @NonNull TextView assignedSA,
      @NonNull TextView assignedTime, @NonNull TextView close, @NonNull TextView message,
      @NonNull AppCompatTextView registrationNo, @NonNull TextView visitType) {
    this.rootView = rootView;
    this.successTick = successTick;
    this.layout = layout;
    this.assignedSA = assignedSA;
    this.assignedTime = assignedTime;
    this.close = close;
    this.message = message;
    this.registrationNo = registrationNo;
    this.visitType = visitType;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LobbyAssignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LobbyAssignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout root itself rather
    // than the parent; parent is still used to build layout parameters. When attachToParent is
    // true, the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_lobby_hs_assigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LobbyAssignedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgSuccessTick;
      ImageView successTick = ViewBindings.findChildViewById(rootView, id);
      if (successTick == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even when every child exists.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tvAssignedSA;
      TextView assignedSA = ViewBindings.findChildViewById(rootView, id);
      if (assignedSA == null) {
        break missingId;
      }

      id = R.id.tvAssignedTime;
      TextView assignedTime = ViewBindings.findChildViewById(rootView, id);
      if (assignedTime == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvRegistrationNo;
      AppCompatTextView registrationNo = ViewBindings.findChildViewById(rootView, id);
      if (registrationNo == null) {
        break missingId;
      }

      id = R.id.tvVisitType;
      TextView visitType = ViewBindings.findChildViewById(rootView, id);
      if (visitType == null) {
        break missingId;
      }

      return new LobbyAssignedBinding((RelativeLayout) rootView, successTick, layout, assignedSA,
          assignedTime, close, message, registrationNo, visitType);
    }
    // Reached only through a break. id names the first child, in lookup order, that could not be
    // found; for example, tvClose if imgSuccessTick, tvAssignedSA and tvAssignedTime were found
    // but tvClose was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
