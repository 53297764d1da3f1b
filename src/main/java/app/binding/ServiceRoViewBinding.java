/*
 * Binds the activity_service_roview screen: four cards for labours, parts, tax and the Ro summary,
 * plus five included sections that each get their own binding. bind resolves the cards first. For
 * each include it then finds the root view, checks that it is present and passes it to that
 * section's bind method, which gives nested typed access such as toolbarView.closeButton. A
 * failure here or inside any nested bind stops the whole bind with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class ServiceRoViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.cVLabours; the case of the field name differs from the ID.
   */
  @NonNull
  public final CardView cvLabours;

  @NonNull
  public final CardView cardRoSummary;

  @NonNull
  public final CardView cvParts;

  @NonNull
  public final CardView cvTax;

  /**
   * Section fields hold nested bindings built from included layouts, not the root views of those
   * includes.
   */
  @NonNull
  public final LabourSectionBinding labourSection;

  @NonNull
  public final PartsSectionBinding partSection;

  @NonNull
  public final RoSummaryBinding rosummarySection;

  @NonNull
  public final RoToolbarBinding toolbarView;

  @NonNull
  public final TaxTotalSectionBinding totalTaxSection;

  private ServiceRoViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLabours,
      @NonNull CardView cardRoSummary, @NonNull CardView cvParts, @NonNull CardView cvTax,
      @NonNull LabourSectionBinding labourSection, @NonNull PartsSectionBinding partSection,
      @NonNull RoSummaryBinding rosummarySection, @NonNull RoToolbarBinding toolbarView,
      @NonNull TaxTotalSectionBinding totalTaxSection) {
    this.rootView = rootView;
    this.cvLabours = cvLabours;
    this.cardRoSummary = cardRoSummary;
    this.cvParts = cvParts;
    this.cvTax = cvTax;
    this.labourSection = labourSection;
    this.partSection = partSection;
    this.rosummarySection = rosummarySection;
    this.toolbarView = toolbarView;
    this.totalTaxSection = totalTaxSection;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the caller places the returned root and no parent
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachToParent alone decides about adding; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_service_roview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRoViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cards are checked before any section, so if both a card and a section are missing, the
      // card's ID is the one reported.
      id = R.id.cVLabours;
      CardView cvLabours = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvLabours == null) {
        break missingId;
      }

      id = R.id.cardRoSummary;
      CardView cardRoSummary = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardRoSummary == null) {
        break missingId;
      }

      id = R.id.cvParts;
      CardView cvParts = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvParts == null) {
        break missingId;
      }

      id = R.id.cvTax;
      CardView cvTax = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvTax == null) {
        break missingId;
      }

      id = R.id.labourSection;
      View labourSection = ViewBindings.findChildViewById(rootView, id);
      if (labourSection == null) {
        break missingId;
      }
      LabourSectionBinding binding_labourSection = LabourSectionBinding.bind(labourSection);

      id = R.id.partSection;
      View partSection = ViewBindings.findChildViewById(rootView, id);
      if (partSection == null) {
        break missingId;
      }
      PartsSectionBinding binding_partSection = PartsSectionBinding.bind(partSection);

      id = R.id.rosummarySection;
      View rosummarySection = ViewBindings.findChildViewById(rootView, id);
      if (rosummarySection == null) {
        break missingId;
      }
      RoSummaryBinding binding_rosummarySection = RoSummaryBinding.bind(rosummarySection);

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // RoToolbarBinding.bind runs its own checks: if toolbarView lacks btn_close or tv_title_ro,
      // the exception names that inner ID, and a root that is not a Toolbar throws
      // ClassCastException.
      RoToolbarBinding binding_toolbarView = RoToolbarBinding.bind(toolbarView);

      id = R.id.totalTaxSection;
      View totalTaxSection = ViewBindings.findChildViewById(rootView, id);
      if (totalTaxSection == null) {
        break missingId;
      }
      // TaxTotalSectionBinding.bind requires four children and a ConstraintLayout root, so a
      // broken tax section fails inside that call, not at this method's own check.
      TaxTotalSectionBinding binding_totalTaxSection = TaxTotalSectionBinding.bind(totalTaxSection);

      return new ServiceRoViewBinding((ConstraintLayout) rootView, cvLabours, cardRoSummary, cvParts,
          cvTax, binding_labourSection, binding_partSection, binding_rosummarySection,
          binding_toolbarView, binding_totalTaxSection);
    }
    // Example: if rosummarySection is absent, the four cards and the labour and part sections are
    // already bound, id is R.id.rosummarySection, and the toolbar and tax sections are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
