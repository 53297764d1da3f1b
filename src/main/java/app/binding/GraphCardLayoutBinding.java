/*
 * Holds typed references to the views of graph_card_layout: a LinearLayout root with a close
 * image, a divider, a text container and eight text views. inflate builds the tree and calls bind,
 * which checks the eleven children in a fixed order. bind returns a binding only when all are
 * present; otherwise it throws, naming the first id it could not find. There are no nested
 * bindings, so every field reaches its view directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class GraphCardLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id iv_close. The other fields are also looked up under ids that differ from their
   * names; bind lists each pairing.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Typed as plain View, so any kind of view with id line_divider is accepted.
   */
  @NonNull
  public final View lineDivider;

  /**
   * Filled from id ll_Text.
   */
  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView customerSentimentLabel;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView feedbackLabel;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView openComplaintText;

  @NonNull
  public final TextView roStatusText;

  @NonNull
  public final TextView roValueText;

  @NonNull
  public final TextView viewLinkText;

  /**
   * Only assigns fields. Eight parameters share the TextView type, so swapping two arguments in
   * bind would still compile and put the wrong view in a field.
   */
  private GraphCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull View lineDivider, @NonNull LinearLayout textLayout,
      @NonNull TextView customerSentimentLabel, @NonNull TextView feedbackText,
      @NonNull TextView feedbackLabel, @NonNull TextView labelText,
      @NonNull TextView openComplaintText, @NonNull TextView roStatusText,
      @NonNull TextView roValueText, @NonNull TextView viewLinkText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.lineDivider = lineDivider;
    this.textLayout = textLayout;
    this.customerSentimentLabel = customerSentimentLabel;
    this.feedbackText = feedbackText;
    this.feedbackLabel = feedbackLabel;
    this.labelText = labelText;
    this.openComplaintText = openComplaintText;
    this.roStatusText = roStatusText;
    this.roValueText = roValueText;
    this.viewLinkText = viewLinkText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent-less overload exists; pass null as parent with attachToParent false to get a
   * detached card.
   */
  @NonNull
  public static GraphCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.graph_card_layout, parent, false);
    // Attaching needs a non-null parent and happens before bind, so a failed bind still leaves the
    // card in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null stops the remaining lookups. For example, if tv_feedback is missing,
      // tv_feedback_label and every later id are never searched.
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.ll_Text;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tv_customer_sentiment_label;
      TextView customerSentimentLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerSentimentLabel == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tv_feedback_label;
      TextView feedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_open_complaint;
      TextView openComplaintText = ViewBindings.findChildViewById(rootView, id);
      if (openComplaintText == null) {
        break missingId;
      }

      id = R.id.tv_ro_status;
      TextView roStatusText = ViewBindings.findChildViewById(rootView, id);
      if (roStatusText == null) {
        break missingId;
      }

      id = R.id.tv_ro_value;
      TextView roValueText = ViewBindings.findChildViewById(rootView, id);
      if (roValueText == null) {
        break missingId;
      }

      id = R.id.tv_view_link;
      TextView viewLinkText = ViewBindings.findChildViewById(rootView, id);
      if (viewLinkText == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every child is found, so a root of another type
      // throws ClassCastException here rather than at the start.
      return new GraphCardLayoutBinding((LinearLayout) rootView, closeImage, lineDivider,
          textLayout, customerSentimentLabel, feedbackText, feedbackLabel, labelText,
          openComplaintText, roStatusText, roValueText, viewLinkText);
    }
    // id still holds the last id tried, which is the missing one, because each step assigns id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
