/*
 * Holds typed references to the views of a complaint-details card, so callers can reach each view
 * without searching for it again. The static bind method takes a root that is already inflated. It
 * finds every required child by resource id in a fixed, alphabetical order, and only when all are
 * found does it pass them to the private constructor. The first child that is absent ends the
 * search with a NullPointerException that names its id resource, and the root itself must be a
 * CardView because it is cast to one. The included action-taken section is not kept as a raw view:
 * it is wrapped in its own ActionTakenRecyclerBinding, and its children are reached through that
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.jallarex.R;

import androidx.viewbinding.ViewBindings;

public final class ComplaintDetailsBinding {
  /**
   * The card that bind received as its root; it is set once in the constructor and kept private.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView btnDropdownToggle;

  @NonNull
  public final LinearLayout complaintDetailsContainer;

  @NonNull
  public final CardView cvClosed;

  @NonNull
  public final CardView cvOpen;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * This is a child binding rather than a View. bind built it from the root of the included layout
   * found under include_action_taken_by.
   */
  @NonNull
  public final ActionTakenRecyclerBinding includeActionTakenBy;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout llCaseText;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final TextView tvAssignedLabel;

  @NonNull
  public final TextView tvAssignedValue;

  @NonNull
  public final TextView tvCaseLabel;

  @NonNull
  public final TextView tvCloseComplaint;

  @NonNull
  public final TextView tvClosedComplaints;

  @NonNull
  public final TextView tvComplaintDateLabel;

  @NonNull
  public final TextView tvComplaintDateValue;

  @NonNull
  public final TextView tvComplaintIdLabel;

  @NonNull
  public final TextView tvComplaintIdValue;

  @NonNull
  public final TextView tvComplaintStatusLabel;

  @NonNull
  public final TextView tvDealerLabel;

  @NonNull
  public final TextView tvDealerValue;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvLocationValue;

  /**
   * The id is tv_open_complaint, singular. It is a different view from tvOpenComplaints below
   * (tv_open_complaints), and the same split holds for tvCloseComplaint and tvClosedComplaints, so
   * check the trailing letter when you pick one.
   */
  @NonNull
  public final TextView tvOpenComplaint;

  @NonNull
  public final TextView tvOpenComplaints;

  @NonNull
  public final TextView tvSourceLabel;

  @NonNull
  public final TextView tvSourceValue;

  /**
   * This constructor is private, so instances come only from bind, which has already checked every
   * argument for null. It only assigns values and does no checks of its own. Most parameters are
   * TextViews, so if two were swapped here or in the call from bind, the code would still compile
   * but the two fields would point at the wrong views.
   */
  private ComplaintDetailsBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView btnDropdownToggle,
      @NonNull LinearLayout complaintDetailsContainer, @NonNull CardView cvClosed,
      @NonNull CardView cvOpen, @NonNull LinearLayout detailsContainer,
      @NonNull LinearLayout headerContainer,
      @NonNull ActionTakenRecyclerBinding includeActionTakenBy, @NonNull View lineDivider,
      @NonNull View lineSeparator, @NonNull LinearLayout llCaseText, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llOpen, @NonNull LinearLayout summaryContainer,
      @NonNull TextView tvAssignedLabel, @NonNull TextView tvAssignedValue,
      @NonNull TextView tvCaseLabel, @NonNull TextView tvCloseComplaint,
      @NonNull TextView tvClosedComplaints, @NonNull TextView tvComplaintDateLabel,
      @NonNull TextView tvComplaintDateValue, @NonNull TextView tvComplaintIdLabel,
      @NonNull TextView tvComplaintIdValue, @NonNull TextView tvComplaintStatusLabel,
      @NonNull TextView tvDealerLabel, @NonNull TextView tvDealerValue, @NonNull TextView tvHeader,
      @NonNull TextView tvLocationLabel, @NonNull TextView tvLocationValue,
      @NonNull TextView tvOpenComplaint, @NonNull TextView tvOpenComplaints,
      @NonNull TextView tvSourceLabel, @NonNull TextView tvSourceValue) {
    this.rootView = rootView;
    this.btnDropdownToggle = btnDropdownToggle;
    this.complaintDetailsContainer = complaintDetailsContainer;
    this.cvClosed = cvClosed;
    this.cvOpen = cvOpen;
    this.detailsContainer = detailsContainer;
    this.headerContainer = headerContainer;
    this.includeActionTakenBy = includeActionTakenBy;
    this.lineDivider = lineDivider;
    this.lineSeparator = lineSeparator;
    this.llCaseText = llCaseText;
    this.llClose = llClose;
    this.llOpen = llOpen;
    this.summaryContainer = summaryContainer;
    this.tvAssignedLabel = tvAssignedLabel;
    this.tvAssignedValue = tvAssignedValue;
    this.tvCaseLabel = tvCaseLabel;
    this.tvCloseComplaint = tvCloseComplaint;
    this.tvClosedComplaints = tvClosedComplaints;
    this.tvComplaintDateLabel = tvComplaintDateLabel;
    this.tvComplaintDateValue = tvComplaintDateValue;
    this.tvComplaintIdLabel = tvComplaintIdLabel;
    this.tvComplaintIdValue = tvComplaintIdValue;
    this.tvComplaintStatusLabel = tvComplaintStatusLabel;
    this.tvDealerLabel = tvDealerLabel;
    this.tvDealerValue = tvDealerValue;
    this.tvHeader = tvHeader;
    this.tvLocationLabel = tvLocationLabel;
    this.tvLocationValue = tvLocationValue;
    this.tvOpenComplaint = tvOpenComplaint;
    this.tvOpenComplaints = tvOpenComplaints;
    this.tvSourceLabel = tvSourceLabel;
    this.tvSourceValue = tvSourceValue;
  }

  /**
   * The order of the lookups decides which id the error reports. If both cv_open and tv_header are
   * absent, the search stops at cv_open and tv_header is never looked for.
   * ViewBindings.findChildViewById searches the views under rootView, so each id must belong to a
   * descendant of the card, not to the card itself.
   */
  @NonNull
  public static ComplaintDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one reported if it is missing.
    int id;
    // A break jumps past the return to the throw below it. The only other way out of this block is
    // the return, so the throw runs only after a lookup has failed.
    missingId: {
      id = R.id.btn_dropdown_toggle;
      // The cast runs only after the lookup. A view that has this id but is of another class
      // throws ClassCastException, not the missing-view error.
      AppCompatImageView btnDropdownToggle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDropdownToggle == null) {
        break missingId;
      }

      id = R.id.complaint_details_container;
      LinearLayout complaintDetailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsContainer == null) {
        break missingId;
      }

      id = R.id.cv_closed;
      CardView cvClosed = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvClosed == null) {
        break missingId;
      }

      id = R.id.cv_open;
      CardView cvOpen = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvOpen == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.include_action_taken_by;
      // This is fetched as a plain View because it is the root of an included layout, which has
      // its own binding class.
      View includeActionTakenBy = ViewBindings.findChildViewById(rootView, id);
      if (includeActionTakenBy == null) {
        break missingId;
      }
      // Its nested bind runs before the lookups that follow. Anything it throws passes straight
      // out of this method, ahead of any check for line_divider or the later ids.
      ActionTakenRecyclerBinding binding_includeActionTakenBy = ActionTakenRecyclerBinding.bind(includeActionTakenBy);

      id = R.id.line_divider;
      // Neither line view is cast, so the layout may use any View subclass for the divider and the
      // separator.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.ll_caseText;
      LinearLayout llCaseText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCaseText == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.summary_container;
      LinearLayout summaryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.tv_assigned_label;
      TextView tvAssignedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedLabel == null) {
        break missingId;
      }

      id = R.id.tv_assigned_value;
      TextView tvAssignedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedValue == null) {
        break missingId;
      }

      id = R.id.tv_case_label;
      TextView tvCaseLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaseLabel == null) {
        break missingId;
      }

      id = R.id.tv_close_complaint;
      TextView tvCloseComplaint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloseComplaint == null) {
        break missingId;
      }

      id = R.id.tv_closed_complaints;
      TextView tvClosedComplaints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClosedComplaints == null) {
        break missingId;
      }

      id = R.id.tv_complaint_date_label;
      TextView tvComplaintDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_complaint_date_value;
      TextView tvComplaintDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintDateValue == null) {
        break missingId;
      }

      id = R.id.tv_complaint_id_label;
      TextView tvComplaintIdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_complaint_id_value;
      TextView tvComplaintIdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintIdValue == null) {
        break missingId;
      }

      id = R.id.tv_complaint_status_label;
      TextView tvComplaintStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_dealer_label;
      TextView tvDealerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDealerLabel == null) {
        break missingId;
      }

      id = R.id.tv_dealer_value;
      TextView tvDealerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDealerValue == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_location_label;
      TextView tvLocationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      TextView tvLocationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_open_complaint;
      TextView tvOpenComplaint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenComplaint == null) {
        break missingId;
      }

      id = R.id.tv_open_complaints;
      TextView tvOpenComplaints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenComplaints == null) {
        break missingId;
      }

      id = R.id.tv_source_label;
      TextView tvSourceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLabel == null) {
        break missingId;
      }

      id = R.id.tv_source_value;
      TextView tvSourceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSourceValue == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all 31 children have been found, so a root
      // of another type fails last, with ClassCastException.
      return new ComplaintDetailsBinding((CardView) rootView, btnDropdownToggle,
          complaintDetailsContainer, cvClosed, cvOpen, detailsContainer, headerContainer,
          binding_includeActionTakenBy, lineDivider, lineSeparator, llCaseText, llClose, llOpen,
          summaryContainer, tvAssignedLabel, tvAssignedValue, tvCaseLabel, tvCloseComplaint,
          tvClosedComplaints, tvComplaintDateLabel, tvComplaintDateValue, tvComplaintIdLabel,
          tvComplaintIdValue, tvComplaintStatusLabel, tvDealerLabel, tvDealerValue, tvHeader,
          tvLocationLabel, tvLocationValue, tvOpenComplaint, tvOpenComplaints, tvSourceLabel,
          tvSourceValue);
    }
    // getResourceName gives the full package:id/name form of the id that failed. The local String
    // reuses the label's name, which Java allows because labels have a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
