/*
 * Binds the activity_otp screen: a ConstraintLayout root with a toolbar, title and message texts,
 * four code-entry edit fields, a verify button, a timer and the resend controls. inflate creates
 * the tree, optionally under a parent, and passes it to bind. bind resolves all fifteen children
 * by id in a fixed order and throws on the first absent one. The returned object keeps direct
 * references to every child, so later code reads and writes views through its fields without
 * further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallarex.R;

import androidx.viewbinding.ViewBindings;

public final class OtpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final LinearLayout layoutResendOtp;

  @NonNull
  public final LinearLayout llTaptoscanVehicle;

  /**
   * otp1 through otp4 are separate AppCompatEditText fields and are bound in that numeric order.
   */
  @NonNull
  public final AppCompatEditText otp1;

  @NonNull
  public final AppCompatEditText otp2;

  @NonNull
  public final AppCompatEditText otp3;

  @NonNull
  public final AppCompatEditText otp4;

  @NonNull
  public final LinearLayout otpInputSection;

  @NonNull
  public final TextView tvDontReceiveCode;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final TextView tvResendLimitReached;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Toolbar tvToolbar;

  /**
   * Private; the only construction path is bind, which passes the constructor all fifteen non-null
   * children plus the cast root.
   */
  private OtpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnVerify,
      @NonNull LinearLayout layoutResendOtp, @NonNull LinearLayout llTaptoscanVehicle,
      @NonNull AppCompatEditText otp1, @NonNull AppCompatEditText otp2,
      @NonNull AppCompatEditText otp3, @NonNull AppCompatEditText otp4,
      @NonNull LinearLayout otpInputSection, @NonNull TextView tvDontReceiveCode,
      @NonNull AppCompatTextView tvMessage, @NonNull TextView tvResendLimitReached,
      @NonNull TextView tvResendOtp, @NonNull AppCompatTextView tvTimer,
      @NonNull AppCompatTextView tvTitle, @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.layoutResendOtp = layoutResendOtp;
    this.llTaptoscanVehicle = llTaptoscanVehicle;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otpInputSection = otpInputSection;
    this.tvDontReceiveCode = tvDontReceiveCode;
    this.tvMessage = tvMessage;
    this.tvResendLimitReached = tvResendLimitReached;
    this.tvResendOtp = tvResendOtp;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvToolbar = tvToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no parent to turn them into LayoutParams,
   * and nothing is attached; the result fits a whole-screen content view.
   */
  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself; the
    // attachToParent flag below is the only path to attachment.
    @NonNull View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // Calling with attachToParent true and a null parent throws at addView, so parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when a search returns null the break leaves id
    // pointing at that view. The order is fixed, and a later missing view is only reported once
    // every earlier one exists.
    missingId: {
      id = R.id.btnVerify;
      AppCompatButton btnVerify = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.layoutResendOtp;
      LinearLayout layoutResendOtp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResendOtp == null) {
        break missingId;
      }

      id = R.id.ll_taptoscanVehicle;
      LinearLayout llTaptoscanVehicle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTaptoscanVehicle == null) {
        break missingId;
      }

      id = R.id.otp1;
      AppCompatEditText otp1 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      AppCompatEditText otp2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      AppCompatEditText otp3 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      AppCompatEditText otp4 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.otpInputSection;
      LinearLayout otpInputSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otpInputSection == null) {
        break missingId;
      }

      id = R.id.tvDontReceiveCode;
      TextView tvDontReceiveCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDontReceiveCode == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvResendLimitReached;
      TextView tvResendLimitReached = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResendLimitReached == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AppCompatTextView tvTimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvToolbar is cast to the appcompat Toolbar; a view of another type under this id throws
      // ClassCastException rather than reaching the missing-view path.
      id = R.id.tvToolbar;
      Toolbar tvToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast to ConstraintLayout happens
      // here, so a wrongly typed root is detected after the children are checked.
      return new OtpBinding((ConstraintLayout) rootView, btnVerify, layoutResendOtp,
          llTaptoscanVehicle, otp1, otp2, otp3, otp4, otpInputSection, tvDontReceiveCode, tvMessage,
          tvResendLimitReached, tvResendOtp, tvTimer, tvTitle, tvToolbar);
    }
    // Example: if otp3 is absent, the loop of checks stops there with id equal to R.id.otp3, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
