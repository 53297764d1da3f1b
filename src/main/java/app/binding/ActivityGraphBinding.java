/*
 * Connects the activity_graph layout to typed view references. inflate builds the view tree, bind
 * finds nine required descendants by id, and the private constructor stores them with the root, so
 * callers reach the views through the public final fields. Binding fails at once with a
 * NullPointerException naming the first absent id. A layout that drops one of these views
 * therefore breaks at bind time rather than when the view is first used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.jallarex.R;

public final class ActivityGraphBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btFullscreenAction;

  @NonNull
  public final MaterialCardView cvHalfScreen;

  @NonNull
  public final LinearLayout legendSection;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llCardGraph;

  @NonNull
  public final TextView tvHappy;

  @NonNull
  public final TextView tvNoResponse;

  @NonNull
  public final TextView tvRevisit;

  @NonNull
  public final TextView tvUnhappy;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private ActivityGraphBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btFullscreenAction, @NonNull MaterialCardView cvHalfScreen,
      @NonNull LinearLayout legendSection, @NonNull LineChart lineChart,
      @NonNull LinearLayout llCardGraph, @NonNull TextView tvHappy, @NonNull TextView tvNoResponse,
      @NonNull TextView tvRevisit, @NonNull TextView tvUnhappy) {
    this.rootView = rootView;
    this.btFullscreenAction = btFullscreenAction;
    this.cvHalfScreen = cvHalfScreen;
    this.legendSection = legendSection;
    this.lineChart = lineChart;
    this.llCardGraph = llCardGraph;
    this.tvHappy = tvHappy;
    this.tvNoResponse = tvNoResponse;
    this.tvRevisit = tvRevisit;
    this.tvUnhappy = tvUnhappy;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets the inflater build layout
    // params from parent, while the addView below does the attaching; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a freshly inflated tree goes through the same presence
    // checks as one passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that failed; only the return at
    // the end of the block skips the error path.
    missingId: {
      id = R.id.bt_fullscreenAction;
      // findChildViewById looks beneath rootView, and a null result means no view with this id
      // exists there.
      AppCompatImageView btFullscreenAction = ViewBindings.findChildViewById(rootView, id);
      if (btFullscreenAction == null) {
        break missingId;
      }

      id = R.id.cv_halfScreen;
      MaterialCardView cvHalfScreen = ViewBindings.findChildViewById(rootView, id);
      if (cvHalfScreen == null) {
        break missingId;
      }

      id = R.id.legendSection;
      LinearLayout legendSection = ViewBindings.findChildViewById(rootView, id);
      if (legendSection == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_cardGraph;
      LinearLayout llCardGraph = ViewBindings.findChildViewById(rootView, id);
      if (llCardGraph == null) {
        break missingId;
      }

      id = R.id.tv_happy;
      TextView tvHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvHappy == null) {
        break missingId;
      }

      id = R.id.tv_no_response;
      TextView tvNoResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResponse == null) {
        break missingId;
      }

      id = R.id.tvRevisit;
      TextView tvRevisit = ViewBindings.findChildViewById(rootView, id);
      if (tvRevisit == null) {
        break missingId;
      }

      id = R.id.tv_unhappy;
      TextView tvUnhappy = ViewBindings.findChildViewById(rootView, id);
      if (tvUnhappy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, after all
      // nine lookups have passed.
      return new ActivityGraphBinding((LinearLayout) rootView, btFullscreenAction, cvHalfScreen,
          legendSection, lineChart, llCardGraph, tvHappy, tvNoResponse, tvRevisit, tvUnhappy);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent; if several are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
