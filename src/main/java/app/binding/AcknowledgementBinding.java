/*
 * Binds the layout_acknowledgement layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up fourteen child views by id and passes them, with the
 * root, to the private constructor. The result holds only final references set once, so callers
 * read the views through the public fields and getRoot. bind throws a NullPointerException naming
 * the first id it cannot find, so it never returns a partly bound object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class AcknowledgementBinding {

  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind casts from
   * the plain View it receives.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton doneButton;

  public final AppCompatImageView confirmImage;

  public final LinearLayoutCompat registrationLayout;

  public final AppCompatTextView registrationText;

  public final AppCompatTextView registrationNumberText;

  /**
   * Typed as plain TextView, so any TextView subclass in the layout satisfies this field and
   * intimeStatusText; the AppCompat-typed fields need that class or a subclass of it.
   */
  public final TextView intimeText;

  public final TextView intimeStatusText;

  public final AppCompatTextView visitText;

  public final AppCompatTextView visitTypeStatusText;

  public final AppCompatTextView statusText;

  /**
   * Filled from id vehicleinTime. Field names do not always follow the ids (txtVehicleIntime
   * becomes intimeText, viewfirst becomes firstView), so search by id when tracing from the XML.
   */
  public final LinearLayoutCompat vehicleInTimeLayout;

  public final View firstView;

  public final View secondView;

  public final LinearLayoutCompat visitLayout;

  private AcknowledgementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton doneButton, @NonNull AppCompatImageView confirmImage,
      @NonNull LinearLayoutCompat registrationLayout,
      @NonNull AppCompatTextView registrationText,
      @NonNull AppCompatTextView registrationNumberText, @NonNull TextView intimeText,
      @NonNull TextView intimeStatusText, @NonNull AppCompatTextView visitText,
      @NonNull AppCompatTextView visitTypeStatusText, @NonNull AppCompatTextView statusText,
      @NonNull LinearLayoutCompat vehicleInTimeLayout, @NonNull View firstView,
      @NonNull View secondView, @NonNull LinearLayoutCompat visitLayout) {
    // Every argument has already been null-checked by bind, so these fields hold non-null views
    // for the object's lifetime.
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.confirmImage = confirmImage;
    this.registrationLayout = registrationLayout;
    this.registrationText = registrationText;
    this.registrationNumberText = registrationNumberText;
    this.intimeText = intimeText;
    this.intimeStatusText = intimeStatusText;
    this.visitText = visitText;
    this.visitTypeStatusText = visitTypeStatusText;
    this.statusText = statusText;
    this.vehicleInTimeLayout = vehicleInTimeLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.visitLayout = visitLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied; the three-argument form keeps them by
    // passing a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent,
    // while a non-null parent still supplies matching LayoutParams. Attaching is done by hand
    // below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_acknowledgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static AcknowledgementBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress; it is declared outside the labelled block
    // so the code after the block can still read it.
    int id;
    // Any missing child view leaves this block with its id set for the error message.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if btn_done is
      // present but imgConfirm is absent, id is R.id.imgConfirm when the break fires and no later
      // id is checked.
      id = R.id.btn_done;
      // findChildViewById is generic, so the cast to AppCompatButton happens at this assignment; a
      // view of an incompatible class under this id throws ClassCastException here, not the
      // NullPointerException below.
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.imgConfirm;
      AppCompatImageView confirmImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.registration_layout;
      LinearLayoutCompat registrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationLayout == null) {
        break missingId;
      }

      id = R.id.txtRegistration;
      AppCompatTextView registrationText = ViewBindings.findChildViewById(rootView, id);
      if (registrationText == null) {
        break missingId;
      }

      id = R.id.txtRegistrationNumber;
      AppCompatTextView registrationNumberText = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumberText == null) {
        break missingId;
      }

      id = R.id.txtVehicleIntime;
      TextView intimeText = ViewBindings.findChildViewById(rootView, id);
      if (intimeText == null) {
        break missingId;
      }

      id = R.id.txtVehicleIntimestatus;
      TextView intimeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (intimeStatusText == null) {
        break missingId;
      }

      id = R.id.txtVisit;
      AppCompatTextView visitText = ViewBindings.findChildViewById(rootView, id);
      if (visitText == null) {
        break missingId;
      }

      id = R.id.txtVisitTypeStatus;
      AppCompatTextView visitTypeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (visitTypeStatusText == null) {
        break missingId;
      }

      id = R.id.txtstatus;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.vehicleinTime;
      LinearLayoutCompat vehicleInTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInTimeLayout == null) {
        break missingId;
      }

      id = R.id.viewfirst;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.viewsecond;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.visit_layout;
      LinearLayoutCompat visitLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitLayout == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AcknowledgementBinding((ConstraintLayout) rootView, doneButton, confirmImage,
          registrationLayout, registrationText, registrationNumberText, intimeText,
          intimeStatusText, visitText, visitTypeStatusText, statusText, vehicleInTimeLayout,
          firstView, secondView, visitLayout);
    }
    // getResourceName gives the full package:type/entry form, so a missing txtVisit yields a
    // message ending in ":id/txtVisit" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
