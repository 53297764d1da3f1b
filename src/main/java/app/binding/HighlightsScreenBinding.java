/*
 * Wraps the highlights layout's view tree and exposes each of its views as a final field: three
 * cards, three RecyclerViews, eight text views, two LinearLayouts and a divider. inflate creates
 * the tree from the layout resource without attaching it, attaches it when asked and hands it to
 * bind. bind checks seventeen ids in a fixed order. It either returns a complete instance or
 * throws, naming the first id not found, so callers never see a half-filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

/**
 * Unlike the edit and estimate bindings, no nested binding objects are held here; every field is a
 * direct reference to a view in the tree.
 */
public final class HighlightsScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAdditionalCard;

  @NonNull
  public final CardView cvAvgSpendCard;

  @NonNull
  public final CardView cvTotalRosCard;

  @NonNull
  public final LinearLayout llValuesLayout;

  @NonNull
  public final RecyclerView rvAdditionalRecycler;

  @NonNull
  public final RecyclerView rvAvgSpendRecycler;

  @NonNull
  public final RecyclerView rvFirstRecycler;

  @NonNull
  public final TextView tvAdditionalTv;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvAvgSpendTv;

  @NonNull
  public final TextView tvHeaderOne;

  @NonNull
  public final TextView tvHeaderThree;

  @NonNull
  public final TextView tvHeaderTwo;

  /**
   * Typed as LinearLayout despite the tv prefix; bind looks it up as a LinearLayout, so the
   * element with id tv_labelLayout must be one, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvLabelLayout;

  @NonNull
  public final TextView tvLabelText;

  @NonNull
  public final TextView tvNoOfRos;

  /**
   * Held as a plain View, so a view of any class in the layout satisfies the lookup for this id.
   */
  @NonNull
  public final View vDivider;

  /**
   * Takes the seventeen views in the same order bind finds them. Arguments of the same type, such
   * as the three header text views, can be swapped without any compile error, so keep the order
   * aligned with the field list when editing.
   */
  private HighlightsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAdditionalCard, @NonNull CardView cvAvgSpendCard,
      @NonNull CardView cvTotalRosCard, @NonNull LinearLayout llValuesLayout,
      @NonNull RecyclerView rvAdditionalRecycler, @NonNull RecyclerView rvAvgSpendRecycler,
      @NonNull RecyclerView rvFirstRecycler, @NonNull TextView tvAdditionalTv,
      @NonNull TextView tvAmountText, @NonNull TextView tvAvgSpendTv,
      @NonNull TextView tvHeaderOne, @NonNull TextView tvHeaderThree, @NonNull TextView tvHeaderTwo,
      @NonNull LinearLayout tvLabelLayout, @NonNull TextView tvLabelText,
      @NonNull TextView tvNoOfRos, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvAdditionalCard = cvAdditionalCard;
    this.cvAvgSpendCard = cvAvgSpendCard;
    this.cvTotalRosCard = cvTotalRosCard;
    this.llValuesLayout = llValuesLayout;
    this.rvAdditionalRecycler = rvAdditionalRecycler;
    this.rvAvgSpendRecycler = rvAvgSpendRecycler;
    this.rvFirstRecycler = rvFirstRecycler;
    this.tvAdditionalTv = tvAdditionalTv;
    this.tvAmountText = tvAmountText;
    this.tvAvgSpendTv = tvAvgSpendTv;
    this.tvHeaderOne = tvHeaderOne;
    this.tvHeaderThree = tvHeaderThree;
    this.tvHeaderTwo = tvHeaderTwo;
    this.tvLabelLayout = tvLabelLayout;
    this.tvLabelText = tvLabelText;
    this.tvNoOfRos = tvNoOfRos;
    this.vDivider = vDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static HighlightsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup and the labeled block exits on the first null result, so
   * this order decides which id is reported when several are missing.
   */
  @NonNull
  public static HighlightsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_additionalCard;
      CardView cvAdditionalCard = ViewBindings.findChildViewById(rootView, id);
      if (cvAdditionalCard == null) {
        break missingId;
      }

      id = R.id.cv_avgSpendCard;
      CardView cvAvgSpendCard = ViewBindings.findChildViewById(rootView, id);
      if (cvAvgSpendCard == null) {
        break missingId;
      }

      id = R.id.cv_totalRosCard;
      CardView cvTotalRosCard = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalRosCard == null) {
        break missingId;
      }

      id = R.id.ll_valuesLayout;
      LinearLayout llValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (llValuesLayout == null) {
        break missingId;
      }

      id = R.id.rv_additionalRecycler;
      RecyclerView rvAdditionalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalRecycler == null) {
        break missingId;
      }

      id = R.id.rv_avgSpendRecycler;
      RecyclerView rvAvgSpendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvAvgSpendRecycler == null) {
        break missingId;
      }

      id = R.id.rv_firstRecycler;
      RecyclerView rvFirstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvFirstRecycler == null) {
        break missingId;
      }

      id = R.id.tv_additionalTv;
      TextView tvAdditionalTv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalTv == null) {
        break missingId;
      }

      id = R.id.tv_amountText;
      TextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tv_avgSpendTv;
      TextView tvAvgSpendTv = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpendTv == null) {
        break missingId;
      }

      // Headers are looked up in the order One, Three, Two; if tv_headerThree and tv_headerTwo are
      // both missing, the error names tv_headerThree.
      id = R.id.tv_headerOne;
      TextView tvHeaderOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOne == null) {
        break missingId;
      }

      id = R.id.tv_headerThree;
      TextView tvHeaderThree = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderThree == null) {
        break missingId;
      }

      id = R.id.tv_headerTwo;
      TextView tvHeaderTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTwo == null) {
        break missingId;
      }

      id = R.id.tv_labelLayout;
      LinearLayout tvLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLayout == null) {
        break missingId;
      }

      id = R.id.tv_labelText;
      TextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      id = R.id.tv_noOfRos;
      TextView tvNoOfRos = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfRos == null) {
        break missingId;
      }

      // The layout id is spelled v_devider while the field is vDivider; renaming either side must
      // keep this constant matching the id in the layout resource.
      id = R.id.v_devider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seventeen lookups succeed, so a root
      // of another type throws ClassCastException here.
      return new HighlightsScreenBinding((ConstraintLayout) rootView, cvAdditionalCard,
          cvAvgSpendCard, cvTotalRosCard, llValuesLayout, rvAdditionalRecycler, rvAvgSpendRecycler,
          rvFirstRecycler, tvAdditionalTv, tvAmountText, tvAvgSpendTv, tvHeaderOne, tvHeaderThree,
          tvHeaderTwo, tvLabelLayout, tvLabelText, tvNoOfRos, vDivider);
    }
    // The message carries the full resource name of the last id tried; for example, a missing
    // tv_noOfRos yields a message ending in id/tv_noOfRos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
