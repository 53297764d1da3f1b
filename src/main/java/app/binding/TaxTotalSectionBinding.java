/*
 * Binds an included tax-and-total section: three LinearLayoutCompat rows and a tax title text
 * under a ConstraintLayout root. It is built only through bind on an existing view, as
 * ServiceRoViewBinding does for totalTaxSection. bind fails with the resource name of the first of
 * its four children that is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class TaxTotalSectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat firstLayout;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final AppCompatTextView taxTitle;

  private TaxTotalSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat firstLayout, @NonNull LinearLayoutCompat secondLayout,
      @NonNull LinearLayoutCompat titleLayout, @NonNull AppCompatTextView taxTitle) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleLayout = titleLayout;
    this.taxTitle = taxTitle;
  }

  @NonNull
  public static TaxTotalSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The children are checked in the order firstLayout, secondLayout, titleLayout, tvTaxTitle,
      // and only the first absent one is reported.
      id = R.id.firstLayout;
      LinearLayoutCompat firstLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayoutCompat secondLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayoutCompat titleLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTaxTitle;
      AppCompatTextView taxTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (taxTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type passes every lookup and then throws
      // ClassCastException here.
      return new TaxTotalSectionBinding((ConstraintLayout) rootView, firstLayout, secondLayout,
          titleLayout, taxTitle);
    }
    // ServiceRoViewBinding does not catch this exception, so a missing child here also stops the
    // outer bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
