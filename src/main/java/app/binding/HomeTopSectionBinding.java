/*
 * Typed, non-null references to twelve views of layout_home_top_section, gathered by bind. bind
 * looks up each id in turn and builds the object only when every view is present. The first
 * missing view ends the lookup and is reported by resource name in a NullPointerException. The
 * private constructor leaves bind as the only way to get an instance. There are four count views
 * but loaders only for appointments, ongoing and delivered.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

/**
 * Typed references for layout_home_top_section, the home screen's summary tiles (appointments,
 * drafts, ongoing and delivered ROs) with a count and a loader each.
 */
public final class HomeTopSectionBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to LinearLayout, so a root
   * of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAppointment;

  @NonNull
  public final LinearLayout llOngoing;

  @NonNull
  public final LinearLayout llDelivered;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final AppCompatTextView tvAppointmentTitle;

  @NonNull
  public final AppCompatTextView tvAppointmentCount;

  @NonNull
  public final AppCompatTextView tvDraftCount;

  @NonNull
  public final AppCompatTextView tvOngoingCount;

  @NonNull
  public final AppCompatTextView tvDeliveredCount;

  @NonNull
  public final ProgressBar appointmentLoader;

  @NonNull
  public final ProgressBar ongoingLoader;

  @NonNull
  public final ProgressBar deliveredLoader;

  /**
   * Private: its only caller is bind, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private HomeTopSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linAppointment,
      @NonNull LinearLayout llOngoing, @NonNull LinearLayout llDelivered,
      @NonNull LinearLayout llSummary, @NonNull AppCompatTextView tvAppointmentTitle,
      @NonNull AppCompatTextView tvAppointmentCount, @NonNull AppCompatTextView tvDraftCount,
      @NonNull AppCompatTextView tvOngoingCount, @NonNull AppCompatTextView tvDeliveredCount,
      @NonNull ProgressBar appointmentLoader, @NonNull ProgressBar ongoingLoader,
      @NonNull ProgressBar deliveredLoader) {
    this.rootView = rootView;
    this.linAppointment = linAppointment;
    this.llOngoing = llOngoing;
    this.llDelivered = llDelivered;
    this.llSummary = llSummary;
    this.tvAppointmentTitle = tvAppointmentTitle;
    this.tvAppointmentCount = tvAppointmentCount;
    this.tvDraftCount = tvDraftCount;
    this.tvOngoingCount = tvOngoingCount;
    this.tvDeliveredCount = tvDeliveredCount;
    this.appointmentLoader = appointmentLoader;
    this.ongoingLoader = ongoingLoader;
    this.deliveredLoader = deliveredLoader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopSectionBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. It is declared outside the labelled block so that
    // the code after the block can still read the id that failed.
    int id;
    // Each break missingId jumps past the return to the error lines below, with id still set to
    // the lookup that failed. For example, if lin_appointment is found but llOngoing is not, id
    // equals R.id.llOngoing and only that name is reported; the remaining ten ids are never
    // checked.
    missingId: {
      id = R.id.lin_appointment;
      // findChildViewById searches the root's descendants, not the root view itself.
      LinearLayout linAppointment = ViewBindings.findChildViewById(rootView, id);
      if (linAppointment == null) {
        break missingId;
      }

      id = R.id.llOngoing;
      LinearLayout llOngoing = ViewBindings.findChildViewById(rootView, id);
      if (llOngoing == null) {
        break missingId;
      }

      id = R.id.llDelivered;
      LinearLayout llDelivered = ViewBindings.findChildViewById(rootView, id);
      if (llDelivered == null) {
        break missingId;
      }

      id = R.id.llSummary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.tvAppointmentTitle;
      AppCompatTextView tvAppointmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTitle == null) {
        break missingId;
      }

      id = R.id.tvAppointmentCount;
      AppCompatTextView tvAppointmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentCount == null) {
        break missingId;
      }

      // The draft count is looked up like the other counts, but none of the three ProgressBars
      // belongs to it.
      id = R.id.tvDraftCount;
      AppCompatTextView tvDraftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftCount == null) {
        break missingId;
      }

      id = R.id.tvOngoingCount;
      AppCompatTextView tvOngoingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOngoingCount == null) {
        break missingId;
      }

      id = R.id.tvDeliveredCount;
      AppCompatTextView tvDeliveredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredCount == null) {
        break missingId;
      }

      id = R.id.appointmentLoader;
      ProgressBar appointmentLoader = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLoader == null) {
        break missingId;
      }

      id = R.id.ongoingLoader;
      ProgressBar ongoingLoader = ViewBindings.findChildViewById(rootView, id);
      if (ongoingLoader == null) {
        break missingId;
      }

      id = R.id.deliveredLoader;
      ProgressBar deliveredLoader = ViewBindings.findChildViewById(rootView, id);
      if (deliveredLoader == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned views; the cast requires the root to be
      // a LinearLayout.
      return new HomeTopSectionBinding((LinearLayout) rootView, linAppointment, llOngoing,
          llDelivered, llSummary, tvAppointmentTitle, tvAppointmentCount, tvDraftCount,
          tvOngoingCount, tvDeliveredCount, appointmentLoader, ongoingLoader, deliveredLoader);
    }
    // getResourceName gives the full package:id/name form, which names the missing view in the
    // crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
