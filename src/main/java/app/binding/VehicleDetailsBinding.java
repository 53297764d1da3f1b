/*
 * Binds an already inflated CardView root that holds twenty-five required children: two
 * Guidelines, a MaterialDivider, an ImageView, six LinearLayouts and fifteen TextViews. bind casts
 * the root first, then looks up each child in a fixed order and passes all of them to the private
 * constructor, which stores them in final fields. Several fields carry names that differ from both
 * their ids and the constructor parameters. There is no inflate or getRoot, so the caller supplies
 * the view and reaches the root through cardView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.divider.MaterialDivider;
import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class VehicleDetailsBinding {

  /**
   * Holds the same CardView object as cardView.
   */
  private final CardView rootView;

  public final CardView cardView;

  public final MaterialDivider divider;

  /**
   * Guideline is a View from the ConstraintLayout library, so it is looked up by id like any other
   * child and must be present.
   */
  public final Guideline guidelineCenter;

  public final ImageView imgVehicle;

  public final LinearLayout modelLabel;

  public final LinearLayout phoneLabel;

  public final LinearLayout purchaseData;

  /**
   * Naming trap: this LinearLayout comes from ll_registrationLabel, while the TextView from id
   * registrationLabel is registrationLabelText.
   */
  public final LinearLayout registrationLabel;

  public final LinearLayout userName;

  public final LinearLayout vehicleLayout1;

  public final TextView registrationLabelText;

  public final TextView custSentimentLabel;

  public final TextView custSentimentValue;

  public final TextView modelLabelText;

  /**
   * Holds the view with id tv_modelVarientValue, which the constructor receives as
   * modelVariantValue.
   */
  public final TextView tvModel;

  public final TextView openComplaintLabel;

  public final TextView openComplaintValue;

  public final TextView phoneLabelText;

  /**
   * Holds the view with id tv_phoneValue.
   */
  public final TextView tvMobile;

  /**
   * Filled from id tv_proirity; search for the id with that spelling.
   */
  public final TextView priorityValue;

  public final TextView purchaseDateLabel;

  /**
   * Holds tv_purchaseDateValue; its label, purchaseDateLabel, comes from tv_purchaseDataLabel.
   */
  public final TextView tvSaleDate;

  /**
   * Holds the view with id tv_registrationValue.
   */
  public final TextView tvVehicleNumber;

  public final TextView userNameLabel;

  /**
   * Holds the view with id tv_userNameVehicleValue.
   */
  public final TextView tvUserName;

  /**
   * Comes from vehicleGuidelineCenter1, while guidelineCenter comes from
   * gl_vehicleGuidelineCenter.
   */
  public final Guideline secondaryGuideline;

  /**
   * Several parameters are stored under other field names, for example vehicleImage into
   * imgVehicle and phoneValue into tvMobile; callers see only the field names.
   */
  private VehicleDetailsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull MaterialDivider divider, @NonNull Guideline guidelineCenter,
      @NonNull ImageView vehicleImage, @NonNull LinearLayout modelLabel,
      @NonNull LinearLayout phoneLabel, @NonNull LinearLayout purchaseData,
      @NonNull LinearLayout registrationLabel, @NonNull LinearLayout userName,
      @NonNull LinearLayout vehicleLayout1, @NonNull TextView registrationLabelText,
      @NonNull TextView custSentimentLabel, @NonNull TextView custSentimentValue,
      @NonNull TextView modelLabelText, @NonNull TextView modelVariantValue,
      @NonNull TextView openComplaintLabel, @NonNull TextView openComplaintValue,
      @NonNull TextView phoneLabelText, @NonNull TextView phoneValue,
      @NonNull TextView priorityValue, @NonNull TextView purchaseDateLabel,
      @NonNull TextView purchaseDateValue, @NonNull TextView registrationValue,
      @NonNull TextView userNameLabel, @NonNull TextView userNameVehicleValue,
      @NonNull Guideline secondaryGuideline) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.guidelineCenter = guidelineCenter;
    this.imgVehicle = vehicleImage;
    this.modelLabel = modelLabel;
    this.phoneLabel = phoneLabel;
    this.purchaseData = purchaseData;
    this.registrationLabel = registrationLabel;
    this.userName = userName;
    this.vehicleLayout1 = vehicleLayout1;
    this.registrationLabelText = registrationLabelText;
    this.custSentimentLabel = custSentimentLabel;
    this.custSentimentValue = custSentimentValue;
    this.modelLabelText = modelLabelText;
    this.tvModel = modelVariantValue;
    this.openComplaintLabel = openComplaintLabel;
    this.openComplaintValue = openComplaintValue;
    this.phoneLabelText = phoneLabelText;
    this.tvMobile = phoneValue;
    this.priorityValue = priorityValue;
    this.purchaseDateLabel = purchaseDateLabel;
    this.tvSaleDate = purchaseDateValue;
    this.tvVehicleNumber = registrationValue;
    this.userNameLabel = userNameLabel;
    this.tvUserName = userNameVehicleValue;
    this.secondaryGuideline = secondaryGuideline;
  }

  @NonNull
  public static VehicleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves this block with its id set for the error message.
    missingId: {
      // The cast runs before any lookup and before id is assigned, so a root that is not a
      // CardView throws ClassCastException at once, never the missing-id error. Any lookup added
      // above this point must still set id before its break, or the code after the block cannot
      // read it.
      CardView cardView = (CardView) rootView;

      // The first failure wins: if devider3 is present but gl_vehicleGuidelineCenter is absent,
      // the message names gl_vehicleGuidelineCenter and the other twenty-three ids are never
      // checked.
      id = R.id.devider3;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gl_vehicleGuidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_vehicleImage;
      // The generic lookup is cast to ImageView at this assignment; a view of an incompatible
      // class under iv_vehicleImage throws ClassCastException instead of the missing-id error.
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.ll_modelLabel;
      LinearLayout modelLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelLabel == null) {
        break missingId;
      }

      id = R.id.ll_phoneLabel;
      LinearLayout phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.ll_purchaseData;
      LinearLayout purchaseData = ViewBindings.findChildViewById(rootView, id);
      if (purchaseData == null) {
        break missingId;
      }

      id = R.id.ll_registrationLabel;
      LinearLayout registrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationLabel == null) {
        break missingId;
      }

      id = R.id.ll_userName;
      LinearLayout userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.ll_vl1;
      LinearLayout vehicleLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLayout1 == null) {
        break missingId;
      }

      id = R.id.registrationLabel;
      TextView registrationLabelText = ViewBindings.findChildViewById(rootView, id);
      if (registrationLabelText == null) {
        break missingId;
      }

      id = R.id.tv_custSentimentLabel;
      TextView custSentimentLabel = ViewBindings.findChildViewById(rootView, id);
      if (custSentimentLabel == null) {
        break missingId;
      }

      id = R.id.tv_custSentimentValue;
      TextView custSentimentValue = ViewBindings.findChildViewById(rootView, id);
      if (custSentimentValue == null) {
        break missingId;
      }

      id = R.id.tv_modelLabel;
      TextView modelLabelText = ViewBindings.findChildViewById(rootView, id);
      if (modelLabelText == null) {
        break missingId;
      }

      id = R.id.tv_modelVarientValue;
      TextView modelVariantValue = ViewBindings.findChildViewById(rootView, id);
      if (modelVariantValue == null) {
        break missingId;
      }

      id = R.id.tv_openComplaintLabel;
      TextView openComplaintLabel = ViewBindings.findChildViewById(rootView, id);
      if (openComplaintLabel == null) {
        break missingId;
      }

      id = R.id.tv_openComplaintValue;
      TextView openComplaintValue = ViewBindings.findChildViewById(rootView, id);
      if (openComplaintValue == null) {
        break missingId;
      }

      id = R.id.tv_phoneLabel;
      TextView phoneLabelText = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabelText == null) {
        break missingId;
      }

      id = R.id.tv_phoneValue;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.tv_proirity;
      TextView priorityValue = ViewBindings.findChildViewById(rootView, id);
      if (priorityValue == null) {
        break missingId;
      }

      id = R.id.tv_purchaseDataLabel;
      TextView purchaseDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_purchaseDateValue;
      TextView purchaseDateValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateValue == null) {
        break missingId;
      }

      id = R.id.tv_registrationValue;
      TextView registrationValue = ViewBindings.findChildViewById(rootView, id);
      if (registrationValue == null) {
        break missingId;
      }

      id = R.id.tv_userNameLabel;
      TextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_userNameVehicleValue;
      TextView userNameVehicleValue = ViewBindings.findChildViewById(rootView, id);
      if (userNameVehicleValue == null) {
        break missingId;
      }

      id = R.id.vehicleGuidelineCenter1;
      Guideline secondaryGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGuideline == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardView. The argument order must match the
      // constructor exactly: many neighbouring parameters share the TextView type, so a swap would
      // still compile.
      return new VehicleDetailsBinding((CardView) rootView, cardView, divider, guidelineCenter,
          vehicleImage, modelLabel, phoneLabel, purchaseData, registrationLabel, userName,
          vehicleLayout1, registrationLabelText, custSentimentLabel, custSentimentValue,
          modelLabelText, modelVariantValue, openComplaintLabel, openComplaintValue, phoneLabelText,
          phoneValue, priorityValue, purchaseDateLabel, purchaseDateValue, registrationValue,
          userNameLabel, userNameVehicleValue, secondaryGuideline);
    }
    // Reached only by a break; id then holds the last id tried, turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
