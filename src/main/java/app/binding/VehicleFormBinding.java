/*
 * Holds direct references to every control of a vehicle form laid out in a ConstraintLayout. bind
 * looks up 49 required children by resource ID in a fixed order and passes them, together with the
 * root, to a private constructor that stores them in public final fields. The first lookup that
 * returns null ends the process with a NullPointerException naming that ID, so a built instance
 * has no null child field. Several field names differ from the IDs they are filled from, so the
 * constructor's parameter-to-field assignments are the guide to which view each field holds.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.jallarex.common.customspinner.CustomSpinner;

public final class VehicleFormBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it, and the container field
   * refers to the very same object.
   */
  private final ConstraintLayout rootView;

  public final TextView additionalLabel;

  public final LinearLayout al9Layout;

  /**
   * Not a separate child: bind passes the root itself here, so container and getRoot() return one
   * view.
   */
  public final ConstraintLayout container;

  /**
   * divider5 and divider6 are filled from the IDs devider5 and devider6.
   */
  public final MaterialDivider divider5;

  public final MaterialDivider divider6;

  /**
   * These three edit texts come from et_boughtByPhoneNumber, et_BroughtByCustName and et_odoValue,
   * in that order.
   */
  public final EditText etBroughtByPhone;

  public final EditText etBroughtByName;

  public final EditText etOdometer;

  /**
   * Filled from guidelineCenter; a Guideline is a ConstraintLayout positioning helper rather than
   * a visible control, yet it is still required by bind.
   */
  public final Guideline centerGuideline;

  /**
   * Filled from ll_boughtView; layoutPhone below is filled from ll_broughtByPhoneNumber.
   */
  public final LinearLayout layoutBroughtByDetails;

  public final LinearLayout layoutPhone;

  /**
   * layoutCampaign comes from llCampaign while campaignFieldLayout comes from ll_campaign; the two
   * IDs differ only in underscore and letter case, and each must exist for bind to succeed.
   */
  public final LinearLayout layoutCampaign;

  public final LinearLayout campaignFieldLayout;

  public final LinearLayout categoryLayout;

  public final LinearLayout chassisLayout;

  public final LinearLayout custTaxTypeLayout;

  public final LinearLayout custTaxTypeCampaignLayout;

  public final LinearLayout engineLayout;

  /**
   * Filled from llGramveer.
   */
  public final LinearLayout layoutGramveer;

  public final LinearLayout jobCategoryLayout;

  /**
   * Filled from llMatra, the ID as it stands in the layout lookup.
   */
  public final LinearLayout layoutMitra;

  public final LinearLayout odoLayout;

  public final LinearLayout salesTypeLayout;

  /**
   * Filled from ll_serviceSource; the spinner filled from sp_serviceCategoryValue is
   * spinnerServiceCategory.
   */
  public final LinearLayout serviceSourceLayout;

  public final LinearLayout serviceTypeLayout;

  /**
   * spinnerCampaign comes from sp_campaignValue; the six spinners after it come, in order, from
   * sp_custTaxTypeValue, sp_jobCategoryValue, sp_salesTypeValue, sp_serviceCategoryValue,
   * sp_serviceTypeValue and sp_vehicleBroughtByValue.
   */
  public final CustomSpinner spinnerCampaign;

  public final CustomSpinner spinnerCustomerTaxType;

  public final CustomSpinner spinnerJobCategory;

  public final CustomSpinner spinnerSaleType;

  public final CustomSpinner spinnerServiceCategory;

  public final CustomSpinner spinnerServiceType;

  public final CustomSpinner spinnerBroughtBy;

  public final TextView campaignText;

  public final TextView categoryLabel;

  /**
   * Despite its et prefix this is a TextView, filled from tv_chassisValue.
   */
  public final TextView etVehicleId;

  public final TextView chassisLabel;

  public final TextView custNameLabel;

  public final TextView custTaxTypeLabel;

  /**
   * Filled from tv_custVehicleBroughtByNumberLabel.
   */
  public final TextView vehicleBroughtByNumberLabel;

  public final TextView engineLabel;

  /**
   * A TextView, filled from tv_engineValue.
   */
  public final TextView etEngineNo;

  /**
   * Filled from tvGramveerName; likewise tvMitraId below is filled from tvMatraName.
   */
  public final TextView tvGramveerId;

  public final TextView jobCategoryLabel;

  public final TextView tvMitraId;

  public final TextView odoLabel;

  public final TextView salesTypeLabel;

  public final TextView serviceLabel;

  /**
   * A TextView, filled from tv_serviceSourceValue.
   */
  public final TextView etDisplayCode;

  public final TextView serviceTypeLabel;

  /**
   * Filled from tv_vehiclebroughtByLabel, whose lower-case b differs from the field name.
   */
  public final TextView vehicleBroughtByLabel;

  /**
   * Parameters are positional and many share a type, so the argument order at the call in bind
   * must match this list exactly; swapping two TextView or LinearLayout arguments still compiles
   * but puts a view in the wrong field. The parameter names follow the lookup IDs, and the
   * assignments below rename them to the public fields.
   */
  private VehicleFormBinding(ConstraintLayout rootView, TextView additionalLabel,
      LinearLayout al9Layout, ConstraintLayout container, MaterialDivider divider5,
      MaterialDivider divider6, EditText boughtByPhoneNumberEdit, EditText broughtByCustNameEdit,
      EditText odoValueEdit, Guideline centerGuideline, LinearLayout boughtViewLayout,
      LinearLayout broughtByPhoneNumberLayout, LinearLayout campaignLayout,
      LinearLayout campaignFieldLayout, LinearLayout categoryLayout, LinearLayout chassisLayout,
      LinearLayout custTaxTypeLayout, LinearLayout custTaxTypeCampaignLayout,
      LinearLayout engineLayout, LinearLayout gramveerLayout, LinearLayout jobCategoryLayout,
      LinearLayout matraLayout, LinearLayout odoLayout, LinearLayout salesTypeLayout,
      LinearLayout serviceSourceLayout, LinearLayout serviceTypeLayout,
      CustomSpinner campaignSpinner, CustomSpinner custTaxTypeSpinner,
      CustomSpinner jobCategorySpinner, CustomSpinner salesTypeSpinner,
      CustomSpinner serviceCategorySpinner, CustomSpinner serviceTypeSpinner,
      CustomSpinner vehicleBroughtBySpinner, TextView campaignText, TextView categoryLabel,
      TextView chassisValue, TextView chassisLabel, TextView custNameLabel,
      TextView custTaxTypeLabel, TextView vehicleBroughtByNumberLabel, TextView engineLabel,
      TextView engineValue, TextView gramveerName, TextView jobCategoryLabel, TextView matraName,
      TextView odoLabel, TextView salesTypeLabel, TextView serviceLabel,
      TextView serviceSourceValue, TextView serviceTypeLabel, TextView vehicleBroughtByLabel) {
    this.rootView = rootView;
    this.additionalLabel = additionalLabel;
    this.al9Layout = al9Layout;
    this.container = container;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.etBroughtByPhone = boughtByPhoneNumberEdit;
    this.etBroughtByName = broughtByCustNameEdit;
    this.etOdometer = odoValueEdit;
    this.centerGuideline = centerGuideline;
    this.layoutBroughtByDetails = boughtViewLayout;
    this.layoutPhone = broughtByPhoneNumberLayout;
    this.layoutCampaign = campaignLayout;
    this.campaignFieldLayout = campaignFieldLayout;
    this.categoryLayout = categoryLayout;
    this.chassisLayout = chassisLayout;
    this.custTaxTypeLayout = custTaxTypeLayout;
    this.custTaxTypeCampaignLayout = custTaxTypeCampaignLayout;
    this.engineLayout = engineLayout;
    this.layoutGramveer = gramveerLayout;
    this.jobCategoryLayout = jobCategoryLayout;
    this.layoutMitra = matraLayout;
    this.odoLayout = odoLayout;
    this.salesTypeLayout = salesTypeLayout;
    this.serviceSourceLayout = serviceSourceLayout;
    this.serviceTypeLayout = serviceTypeLayout;
    this.spinnerCampaign = campaignSpinner;
    this.spinnerCustomerTaxType = custTaxTypeSpinner;
    this.spinnerJobCategory = jobCategorySpinner;
    this.spinnerSaleType = salesTypeSpinner;
    this.spinnerServiceCategory = serviceCategorySpinner;
    this.spinnerServiceType = serviceTypeSpinner;
    this.spinnerBroughtBy = vehicleBroughtBySpinner;
    this.campaignText = campaignText;
    this.categoryLabel = categoryLabel;
    this.etVehicleId = chassisValue;
    this.chassisLabel = chassisLabel;
    this.custNameLabel = custNameLabel;
    this.custTaxTypeLabel = custTaxTypeLabel;
    this.vehicleBroughtByNumberLabel = vehicleBroughtByNumberLabel;
    this.engineLabel = engineLabel;
    this.etEngineNo = engineValue;
    this.tvGramveerId = gramveerName;
    this.jobCategoryLabel = jobCategoryLabel;
    this.tvMitraId = matraName;
    this.odoLabel = odoLabel;
    this.salesTypeLabel = salesTypeLabel;
    this.serviceLabel = serviceLabel;
    this.etDisplayCode = serviceSourceValue;
    this.serviceTypeLabel = serviceTypeLabel;
    this.vehicleBroughtByLabel = vehicleBroughtByLabel;
  }

  /**
   * Returns the root passed to bind, which is also the object held in container.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the binding from an inflated form view. The root is cast to ConstraintLayout partway
   * through, and each of the 49 children is looked up in the order written; the method returns
   * only if all are found and otherwise throws NullPointerException naming the first missing ID.
   */
  public static VehicleFormBinding bind(View rootView) {
    // Every child view is required; the first one missing breaks out with its ID.
    int id;
    // The labeled block carries id out to the error path: each break leaves with id set to the ID
    // whose lookup just failed, and the block's only normal exit is the return.
    missingId: {
      id = com.jallarex.R.id.additionalLabel;
      TextView additionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalLabel == null) {
        break missingId;
      }

      id = com.jallarex.R.id.al9;
      LinearLayout al9Layout = ViewBindings.findChildViewById(rootView, id);
      if (al9Layout == null) {
        break missingId;
      }

      // The root itself serves as container, with no lookup. Because this cast comes after the
      // first two lookups, a non-ConstraintLayout root that lacks additionalLabel or al9 reports
      // that missing ID, while one that has both fails here with ClassCastException before any
      // later ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = com.jallarex.R.id.devider5;
      MaterialDivider divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = com.jallarex.R.id.devider6;
      MaterialDivider divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = com.jallarex.R.id.et_boughtByPhoneNumber;
      EditText boughtByPhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (boughtByPhoneNumberEdit == null) {
        break missingId;
      }

      id = com.jallarex.R.id.et_BroughtByCustName;
      EditText broughtByCustNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (broughtByCustNameEdit == null) {
        break missingId;
      }

      id = com.jallarex.R.id.et_odoValue;
      EditText odoValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (odoValueEdit == null) {
        break missingId;
      }

      id = com.jallarex.R.id.guidelineCenter;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_boughtView;
      LinearLayout boughtViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (boughtViewLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_broughtByPhoneNumber;
      LinearLayout broughtByPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (broughtByPhoneNumberLayout == null) {
        break missingId;
      }

      // llCampaign here and ll_campaign below are two separate required IDs; a layout with only
      // one of them fails at the other.
      id = com.jallarex.R.id.llCampaign;
      LinearLayout campaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_campaign;
      LinearLayout campaignFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignFieldLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_category;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_chassis;
      LinearLayout chassisLayout = ViewBindings.findChildViewById(rootView, id);
      if (chassisLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_custTaxType;
      LinearLayout custTaxTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (custTaxTypeLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_custTaxTypeCampaign;
      LinearLayout custTaxTypeCampaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (custTaxTypeCampaignLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_engine;
      LinearLayout engineLayout = ViewBindings.findChildViewById(rootView, id);
      if (engineLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.llGramveer;
      LinearLayout gramveerLayout = ViewBindings.findChildViewById(rootView, id);
      if (gramveerLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_jobCategory;
      LinearLayout jobCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobCategoryLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.llMatra;
      LinearLayout matraLayout = ViewBindings.findChildViewById(rootView, id);
      if (matraLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_odo;
      LinearLayout odoLayout = ViewBindings.findChildViewById(rootView, id);
      if (odoLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_salesType;
      LinearLayout salesTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesTypeLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_serviceSource;
      LinearLayout serviceSourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceSourceLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.ll_serviceType;
      LinearLayout serviceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeLayout == null) {
        break missingId;
      }

      id = com.jallarex.R.id.sp_campaignValue;
      CustomSpinner campaignSpinner = ViewBindings.findChildViewById(rootView, id);
      if (campaignSpinner == null) {
        break missingId;
      }

      id = com.jallarex.R.id.sp_custTaxTypeValue;
      CustomSpinner custTaxTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (custTaxTypeSpinner == null) {
        break missingId;
      }

      id = com.jallarex.R.id.sp_jobCategoryValue;
      CustomSpinner jobCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (jobCategorySpinner == null) {
        break missingId;
      }

      id = com.jallarex.R.id.sp_salesTypeValue;
      CustomSpinner salesTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (salesTypeSpinner == null) {
        break missingId;
      }

      id = com.jallarex.R.id.sp_serviceCategoryValue;
      CustomSpinner serviceCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategorySpinner == null) {
        break missingId;
      }

      id = com.jallarex.R.id.sp_serviceTypeValue;
      CustomSpinner serviceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeSpinner == null) {
        break missingId;
      }

      id = com.jallarex.R.id.sp_vehicleBroughtByValue;
      CustomSpinner vehicleBroughtBySpinner = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBroughtBySpinner == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tvCampaign;
      TextView campaignText = ViewBindings.findChildViewById(rootView, id);
      if (campaignText == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      // Looked up as tv_chassisValue; its view ends up in etVehicleId.
      id = com.jallarex.R.id.tv_chassisValue;
      TextView chassisValue = ViewBindings.findChildViewById(rootView, id);
      if (chassisValue == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_chassislabel;
      TextView chassisLabel = ViewBindings.findChildViewById(rootView, id);
      if (chassisLabel == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_custNameLabel;
      TextView custNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (custNameLabel == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_custTaxTypeLabel;
      TextView custTaxTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (custTaxTypeLabel == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_custVehicleBroughtByNumberLabel;
      TextView vehicleBroughtByNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBroughtByNumberLabel == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_engineLabel;
      TextView engineLabel = ViewBindings.findChildViewById(rootView, id);
      if (engineLabel == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_engineValue;
      TextView engineValue = ViewBindings.findChildViewById(rootView, id);
      if (engineValue == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tvGramveerName;
      TextView gramveerName = ViewBindings.findChildViewById(rootView, id);
      if (gramveerName == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_jobCategoryLabel;
      TextView jobCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobCategoryLabel == null) {
        break missingId;
      }

      // Looked up as tvMatraName; its view ends up in tvMitraId.
      id = com.jallarex.R.id.tvMatraName;
      TextView matraName = ViewBindings.findChildViewById(rootView, id);
      if (matraName == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_odoLabel;
      TextView odoLabel = ViewBindings.findChildViewById(rootView, id);
      if (odoLabel == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_salesTypeLabel;
      TextView salesTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (salesTypeLabel == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_serviceLabel;
      TextView serviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceLabel == null) {
        break missingId;
      }

      // Looked up as tv_serviceSourceValue; its view ends up in etDisplayCode.
      id = com.jallarex.R.id.tv_serviceSourceValue;
      TextView serviceSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceSourceValue == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_serviceTypeLabel;
      TextView serviceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeLabel == null) {
        break missingId;
      }

      id = com.jallarex.R.id.tv_vehiclebroughtByLabel;
      TextView vehicleBroughtByLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBroughtByLabel == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once for the container field, so both
      // refer to one view. The argument order here mirrors the constructor's parameter list one to
      // one.
      return new VehicleFormBinding(container, additionalLabel, al9Layout, container, divider5,
          divider6, boughtByPhoneNumberEdit, broughtByCustNameEdit, odoValueEdit, centerGuideline,
          boughtViewLayout, broughtByPhoneNumberLayout, campaignLayout, campaignFieldLayout,
          categoryLayout, chassisLayout, custTaxTypeLayout, custTaxTypeCampaignLayout, engineLayout,
          gramveerLayout, jobCategoryLayout, matraLayout, odoLayout, salesTypeLayout,
          serviceSourceLayout, serviceTypeLayout, campaignSpinner, custTaxTypeSpinner,
          jobCategorySpinner, salesTypeSpinner, serviceCategorySpinner, serviceTypeSpinner,
          vehicleBroughtBySpinner, campaignText, categoryLabel, chassisValue, chassisLabel,
          custNameLabel, custTaxTypeLabel, vehicleBroughtByNumberLabel, engineLabel, engineValue,
          gramveerName, jobCategoryLabel, matraName, odoLabel, salesTypeLabel, serviceLabel,
          serviceSourceValue, serviceTypeLabel, vehicleBroughtByLabel);
    }
    // Example: if every lookup up to ll_category succeeds and ll_chassis returns null, id still
    // holds R.id.ll_chassis and the message ends with its full resource name in
    // package:id/ll_chassis form. The lookups after it are never tried, so only the first missing
    // view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
