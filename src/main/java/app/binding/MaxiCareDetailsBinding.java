/*
 * Holds typed references to the views of a horizontally scrolling section: an items container, a
 * RecyclerView, four header text views and a label layout. bind looks up the seven children by ID
 * in a fixed order. It passes them, along with the root cast to HorizontalScrollView, to the
 * private constructor. If a child is not found, bind throws a NullPointerException naming its
 * resource ID; getRoot returns the scroll view.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class MaxiCareDetailsBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout clMaxiCareItems;

  /**
   * Filled from the view with ID rvMaxiCareDetails, so the field name does not match the ID.
   */
  @NonNull
  public final RecyclerView maxiCareDetails;

  @NonNull
  public final TextView tvHeaderFour;

  @NonNull
  public final TextView tvHeaderOne;

  @NonNull
  public final TextView tvHeaderThree;

  @NonNull
  public final TextView tvHeaderTwo;

  /**
   * Despite the tv prefix, this is a LinearLayout, and bind casts to that type. Changing it to a
   * text view in the layout would break that cast.
   */
  @NonNull
  public final LinearLayout tvMaxiLabelLayout;

  private MaxiCareDetailsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout clMaxiCareItems, @NonNull RecyclerView maxiCareDetails,
      @NonNull TextView tvHeaderFour, @NonNull TextView tvHeaderOne,
      @NonNull TextView tvHeaderThree, @NonNull TextView tvHeaderTwo,
      @NonNull LinearLayout tvMaxiLabelLayout) {
    this.rootView = rootView;
    this.clMaxiCareItems = clMaxiCareItems;
    this.maxiCareDetails = maxiCareDetails;
    this.tvHeaderFour = tvHeaderFour;
    this.tvHeaderOne = tvHeaderOne;
    this.tvHeaderThree = tvHeaderThree;
    this.tvHeaderTwo = tvHeaderTwo;
    this.tvMaxiLabelLayout = tvMaxiLabelLayout;
  }

  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxiCareDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_maxiCareItems;
      ConstraintLayout clMaxiCareItems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMaxiCareItems == null) {
        break missingId;
      }

      id = R.id.rvMaxiCareDetails;
      RecyclerView maxiCareDetails = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (maxiCareDetails == null) {
        break missingId;
      }

      // Headers are looked up in the order Four, One, Three, Two. If several are absent, the
      // message names tv_headerFour, not tv_headerOne.
      id = R.id.tv_headerFour;
      TextView tvHeaderFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderFour == null) {
        break missingId;
      }

      id = R.id.tv_headerOne;
      TextView tvHeaderOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOne == null) {
        break missingId;
      }

      id = R.id.tv_headerThree;
      TextView tvHeaderThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderThree == null) {
        break missingId;
      }

      id = R.id.tv_headerTwo;
      TextView tvHeaderTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTwo == null) {
        break missingId;
      }

      id = R.id.tvMaxiLabelLayout;
      LinearLayout tvMaxiLabelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxiLabelLayout == null) {
        break missingId;
      }

      // The root is cast to HorizontalScrollView only after every lookup succeeds. A root of
      // another type therefore gives ClassCastException instead of the missing-view message.
      return new MaxiCareDetailsBinding((HorizontalScrollView) rootView, clMaxiCareItems,
          maxiCareDetails, tvHeaderFour, tvHeaderOne, tvHeaderThree, tvHeaderTwo,
          tvMaxiLabelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
