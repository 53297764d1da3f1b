/*
 * Binds the activity_sa_profile screen, a ConstraintLayout root with profile image and name and
 * email texts, a list, a switch, a two-button theme radio group, a logout row and two embedded
 * sections. inflate creates the tree and passes it to bind. bind looks up each child in a fixed
 * order, and wraps the two embedded sections in their own binding types (BackNextBarBinding and
 * ToolbarTopBinding) as soon as their roots are found. Callers reach the embedded sections'
 * children through those nested binding fields rather than through views of this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import androidx.viewbinding.ViewBindings;

public final class SaProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object rather than the raw view; it is built from the child found under
   * R.id.bottomSaProfile.
   */
  @NonNull
  public final BackNextBarBinding bottomSaProfile;

  @NonNull
  public final AppCompatImageView imgUserProfile;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llSaInfo;

  @NonNull
  public final SwitchCompat mCustomSwitch;

  @NonNull
  public final RadioButton radioDark;

  @NonNull
  public final RadioButton radioLight;

  @NonNull
  public final RadioGroup radioTheme;

  @NonNull
  public final RelativeLayout rlBottomSaProfile;

  @NonNull
  public final RecyclerView rvProfile;

  /**
   * Likewise a nested binding, built from the child under R.id.toolbarSaProfile.
   */
  @NonNull
  public final ToolbarTopBinding toolbarSaProfile;

  @NonNull
  public final TextView tvProfileEmail;

  @NonNull
  public final TextView tvProfileName;

  private SaProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackNextBarBinding bottomSaProfile, @NonNull AppCompatImageView imgUserProfile,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llSaInfo,
      @NonNull SwitchCompat mCustomSwitch, @NonNull RadioButton radioDark,
      @NonNull RadioButton radioLight, @NonNull RadioGroup radioTheme,
      @NonNull RelativeLayout rlBottomSaProfile, @NonNull RecyclerView rvProfile,
      @NonNull ToolbarTopBinding toolbarSaProfile, @NonNull TextView tvProfileEmail,
      @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.bottomSaProfile = bottomSaProfile;
    this.imgUserProfile = imgUserProfile;
    this.llLogout = llLogout;
    this.llSaInfo = llSaInfo;
    this.mCustomSwitch = mCustomSwitch;
    this.radioDark = radioDark;
    this.radioLight = radioLight;
    this.radioTheme = radioTheme;
    this.rlBottomSaProfile = rlBottomSaProfile;
    this.rvProfile = rvProfile;
    this.toolbarSaProfile = toolbarSaProfile;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileName = tvProfileName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, giving an unattached tree whose root has no parent-derived
   * layout params.
   */
  @NonNull
  public static SaProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the flag is applied below and needs a
    // non-null parent when true.
    @NonNull View root = inflater.inflate(R.layout.activity_sa_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it identifies the first child not found; later
    // children are never searched once one is missing.
    missingId: {
      id = R.id.bottomSaProfile;
      View bottomSaProfile = ViewBindings.findChildViewById(rootView, id);
      if (bottomSaProfile == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining lookups, so whatever it does with
      // this view happens before imgUserProfile and later ids are checked.
      BackNextBarBinding binding_bottomSaProfile = BackNextBarBinding.bind(bottomSaProfile);

      id = R.id.imgUserProfile;
      AppCompatImageView imgUserProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llSaInfo;
      LinearLayout llSaInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSaInfo == null) {
        break missingId;
      }

      id = R.id.mCustomSwitch;
      SwitchCompat mCustomSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (mCustomSwitch == null) {
        break missingId;
      }

      id = R.id.radio_dark;
      RadioButton radioDark = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioDark == null) {
        break missingId;
      }

      id = R.id.radio_light;
      RadioButton radioLight = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioLight == null) {
        break missingId;
      }

      // The group is bound after its two buttons; all three are required, and the buttons are
      // found anywhere under the root, not necessarily under this group.
      id = R.id.radio_theme;
      RadioGroup radioTheme = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioTheme == null) {
        break missingId;
      }

      id = R.id.rlBottomSaProfile;
      RelativeLayout rlBottomSaProfile = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottomSaProfile == null) {
        break missingId;
      }

      id = R.id.rv_profile;
      RecyclerView rvProfile = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }

      id = R.id.toolbarSaProfile;
      View toolbarSaProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSaProfile == null) {
        break missingId;
      }
      // Same pattern as the bottom bar: the nested binding is created right after its root view is
      // found, in the middle of the lookup sequence.
      ToolbarTopBinding binding_toolbarSaProfile = ToolbarTopBinding.bind(toolbarSaProfile);

      id = R.id.tvProfileEmail;
      TextView tvProfileEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen lookups and both nested binds
      // have finished.
      return new SaProfileBinding((ConstraintLayout) rootView, binding_bottomSaProfile,
          imgUserProfile, llLogout, llSaInfo, mCustomSwitch, radioDark, radioLight, radioTheme,
          rlBottomSaProfile, rvProfile, binding_toolbarSaProfile, tvProfileEmail, tvProfileName);
    }
    // Example: if rv_profile is absent, id equals R.id.rv_profile here, and toolbarSaProfile and
    // the later ids were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
