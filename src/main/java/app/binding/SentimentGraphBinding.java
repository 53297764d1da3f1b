/*
 * Wraps an already inflated sentiment chart view tree whose root is a LinearLayout. It exposes a
 * line chart, legend and revisit sections, a fullscreen card with its action image, and several
 * status text views as final fields. Only bind is offered, so the caller must obtain the inflated
 * view before binding. bind finds fifteen required ids in order and throws, naming the first one
 * it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.jallarex.R;

public final class SentimentGraphBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompatImageView rather than a button class; this binding attaches no click handling to
   * it.
   */
  @NonNull
  public final AppCompatImageView btFullscreenAction;

  @NonNull
  public final MaterialCardView cvFullscreen;

  @NonNull
  public final ImageView ivRevisit;

  @NonNull
  public final LinearLayout legendSection;

  /**
   * LineChart from the MPAndroidChart library; this class only locates it and sets no data or
   * styling on it.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * Held as a plain View, so any view class with id line_divider satisfies the lookup.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout llCardGraph;

  @NonNull
  public final LinearLayout llSentiment;

  @NonNull
  public final LinearLayout revisitSection;

  @NonNull
  public final TextView tvHappy;

  @NonNull
  public final TextView tvNoResponse;

  @NonNull
  public final TextView tvOverallSentiment;

  @NonNull
  public final TextView tvRevisit;

  @NonNull
  public final TextView tvSentimentStatus;

  @NonNull
  public final TextView tvUnhappy;

  /**
   * Stores the fifteen references without checks; bind is its only caller and passes them only
   * after every lookup has succeeded.
   */
  private SentimentGraphBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btFullscreenAction, @NonNull MaterialCardView cvFullscreen,
      @NonNull ImageView ivRevisit, @NonNull LinearLayout legendSection,
      @NonNull LineChart lineChart, @NonNull View lineDivider, @NonNull LinearLayout llCardGraph,
      @NonNull LinearLayout llSentiment, @NonNull LinearLayout revisitSection,
      @NonNull TextView tvHappy, @NonNull TextView tvNoResponse,
      @NonNull TextView tvOverallSentiment, @NonNull TextView tvRevisit,
      @NonNull TextView tvSentimentStatus, @NonNull TextView tvUnhappy) {
    this.rootView = rootView;
    this.btFullscreenAction = btFullscreenAction;
    this.cvFullscreen = cvFullscreen;
    this.ivRevisit = ivRevisit;
    this.legendSection = legendSection;
    this.lineChart = lineChart;
    this.lineDivider = lineDivider;
    this.llCardGraph = llCardGraph;
    this.llSentiment = llSentiment;
    this.revisitSection = revisitSection;
    this.tvHappy = tvHappy;
    this.tvNoResponse = tvNoResponse;
    this.tvOverallSentiment = tvOverallSentiment;
    this.tvRevisit = tvRevisit;
    this.tvSentimentStatus = tvSentimentStatus;
    this.tvUnhappy = tvUnhappy;
  }

  /**
   * rootView must be a LinearLayout, but the cast happens only at the end, so a root of another
   * type passes all fifteen lookups first and then throws ClassCastException.
   */
  @NonNull
  public static SentimentGraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix naming styles, such as bt_fullscreenAction, ivRevisit and tv_no_response. Each
      // must name an id present in this layout, because an id that exists only in another layout
      // still compiles and then fails here at runtime.
      id = R.id.bt_fullscreenAction;
      AppCompatImageView btFullscreenAction = ViewBindings.findChildViewById(rootView, id);
      if (btFullscreenAction == null) {
        break missingId;
      }

      id = R.id.cv_fullscreen;
      MaterialCardView cvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (cvFullscreen == null) {
        break missingId;
      }

      // ivRevisit and tvRevisit are separate ids for separate views inside revisitSection's area
      // of the layout; each is checked on its own, and either one missing stops the binding.
      id = R.id.ivRevisit;
      ImageView ivRevisit = ViewBindings.findChildViewById(rootView, id);
      if (ivRevisit == null) {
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

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.ll_cardGraph;
      LinearLayout llCardGraph = ViewBindings.findChildViewById(rootView, id);
      if (llCardGraph == null) {
        break missingId;
      }

      id = R.id.ll_sentiment;
      LinearLayout llSentiment = ViewBindings.findChildViewById(rootView, id);
      if (llSentiment == null) {
        break missingId;
      }

      id = R.id.revisitSection;
      LinearLayout revisitSection = ViewBindings.findChildViewById(rootView, id);
      if (revisitSection == null) {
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

      id = R.id.tv_overallSentiment;
      TextView tvOverallSentiment = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallSentiment == null) {
        break missingId;
      }

      id = R.id.tvRevisit;
      TextView tvRevisit = ViewBindings.findChildViewById(rootView, id);
      if (tvRevisit == null) {
        break missingId;
      }

      id = R.id.tv_sentimentStatus;
      TextView tvSentimentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSentimentStatus == null) {
        break missingId;
      }

      id = R.id.tv_unhappy;
      TextView tvUnhappy = ViewBindings.findChildViewById(rootView, id);
      if (tvUnhappy == null) {
        break missingId;
      }

      // Only reached when none of the fifteen lookups broke out of missingId, so every argument is
      // a non-null view.
      return new SentimentGraphBinding((LinearLayout) rootView, btFullscreenAction, cvFullscreen,
          ivRevisit, legendSection, lineChart, lineDivider, llCardGraph, llSentiment,
          revisitSection, tvHappy, tvNoResponse, tvOverallSentiment, tvRevisit, tvSentimentStatus,
          tvUnhappy);
    }
    // id still holds the lookup that failed; for example, a missing tv_happy makes the message end
    // with id/tv_happy even if tv_unhappy is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
