/*
 * Wraps an already inflated parts section: bind finds the horizontal scroll view, the parts
 * RecyclerView and the title text by id and keeps them as final fields. No inflate or getRoot
 * exists here, so the caller must supply a view tree that has a ConstraintLayout root and contains
 * these three children.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class PartsSectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView partsScroll;

  @NonNull
  public final RecyclerView partsList;

  @NonNull
  public final AppCompatTextView partsTitle;

  /**
   * Private, so an instance is reached only through bind.
   */
  private PartsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView partsScroll, @NonNull RecyclerView partsList,
      @NonNull AppCompatTextView partsTitle) {
    this.rootView = rootView;
    this.partsScroll = partsScroll;
    this.partsList = partsList;
    this.partsTitle = partsTitle;
  }

  /**
   * Checks hsParts, rvParts and tvPartsTitle in that order. For example, with rvParts absent, the
   * message names rvParts and tvPartsTitle is never searched.
   */
  @NonNull
  public static PartsSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hsParts;
      HorizontalScrollView partsScroll = ViewBindings.findChildViewById(rootView, id);
      if (partsScroll == null) {
        break missingId;
      }

      id = R.id.rvParts;
      RecyclerView partsList = ViewBindings.findChildViewById(rootView, id);
      if (partsList == null) {
        break missingId;
      }

      id = R.id.tvPartsTitle;
      AppCompatTextView partsTitle = ViewBindings.findChildViewById(rootView, id);
      if (partsTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new PartsSectionBinding((ConstraintLayout) rootView, partsScroll, partsList,
          partsTitle);
    }
    // As in the other bindings, id still holds the failing lookup's id at this point, because each
    // step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
