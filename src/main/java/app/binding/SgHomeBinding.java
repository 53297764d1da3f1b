/*
 * Binds the views of fragment_sghome: a date text, a bottom guideline, an image, a tap-to-scan
 * container and a text view, with contentLayout standing for the ConstraintLayout root itself.
 * inflate loads the layout and passes its root to bind. bind looks up each child by id in order
 * and throws a NullPointerException naming the first id it cannot find. The only inflate overload
 * takes three arguments, so callers always state the parent and whether to attach.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

/**
 * A view binding for <code>fragment_sghome.xml</code>.
 */
public final class SgHomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * Bound from guidelinebottom. Other field names here also differ from their ids: dateText comes
   * from dateTextView, image from imageView, tapToScanLayout from ll_taptoscanVehicle and text
   * from textView.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout tapToScanLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView text;

  private SgHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatImageView image,
      @NonNull LinearLayout tapToScanLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.bottomGuideline = bottomGuideline;
    this.image = image;
    this.tapToScanLayout = tapToScanLayout;
    this.contentLayout = contentLayout;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. When attachToParent is true, the
    // root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sghome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.guidelinebottom;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_taptoscanVehicle;
      LinearLayout tapToScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapToScanLayout == null) {
        break missingId;
      }

      // The root stands in for contentLayout. A root that is not a ConstraintLayout throws
      // ClassCastException here, before textView is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SgHomeBinding((ConstraintLayout) rootView, dateText, bottomGuideline, image,
          tapToScanLayout, contentLayout, text);
    }
    // If, say, only textView were absent, the four earlier lookups would succeed, id would hold
    // R.id.textView, and the message would end with id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
