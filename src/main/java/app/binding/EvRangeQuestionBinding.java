/*
 * Gives typed access to the views of the activity_ev_range_question layout, so callers need not
 * look views up by id again. Both inflate overloads build the layout and pass its root to bind.
 * bind finds every required child by id and wraps the two included bars and the retry card in
 * their own binding objects. It then passes everything to the private constructor. If any required
 * view is absent, bind throws a NullPointerException naming that id, so every instance that is
 * returned has all of its fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

/**
 * Instances come only from bind, because the constructor is private. All fields are final and are
 * fixed at that moment, so the binding never searches the view tree again.
 */
public final class EvRangeQuestionBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot. The same object is also exposed
   * publicly as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included view found under id bottomEVCharging. BackNextBarBinding.bind creates
   * it from that view, so callers reach the bar's contents through it rather than through a raw
   * View.
   */
  @NonNull
  public final BackNextBarBinding bottomEvCharging;

  /**
   * The two checkboxes are stored as independent views. Nothing in this binding links them, so
   * ticking one leaves the other unchanged unless other code changes it.
   */
  @NonNull
  public final CheckBox checkboxACNo;

  @NonNull
  public final CheckBox checkboxACYes;

  /**
   * Scroll container found by id contentLayout. The other children are searched from rootView
   * directly, not through this view.
   */
  @NonNull
  public final NestedScrollView contentLayout;

  /**
   * The twelve EditText fields are looked up in bind in alphabetical id order, from etAcCooling to
   * etVehicleDriven. That order decides which missing field is reported when several are absent.
   */
  @NonNull
  public final EditText etAcCooling;

  @NonNull
  public final EditText etAverageEfficiency;

  @NonNull
  public final EditText etAvgSpeed;

  @NonNull
  public final EditText etCalculation;

  @NonNull
  public final EditText etDriveUsage;

  @NonNull
  public final EditText etLuggage;

  @NonNull
  public final EditText etMode;

  @NonNull
  public final EditText etOccupants;

  @NonNull
  public final EditText etRange;

  @NonNull
  public final EditText etReset;

  @NonNull
  public final EditText etTerrainCondition;

  @NonNull
  public final EditText etVehicleDriven;

  /**
   * Same object as rootView, not a separate child. bind casts the root itself instead of searching
   * for an id, so this field can never cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgDropDownFirst;

  @NonNull
  public final ImageView imgDropdownSecond;

  @NonNull
  public final ImageView imgDropdownThird;

  /**
   * Wrapped by ErrorBinding over the view found under id layout_retry_card. The card's inner views
   * are reached through that binding.
   */
  @NonNull
  public final ErrorBinding layoutRetryCard;

  /**
   * Six LinearLayouts found by id. bind only stores them and sets no visibility, listener or other
   * state on any of them.
   */
  @NonNull
  public final LinearLayout llFirstChild;

  @NonNull
  public final LinearLayout llFirstParent;

  @NonNull
  public final LinearLayout llSecondChild;

  @NonNull
  public final LinearLayout llSecondParent;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llThirdChild;

  /**
   * Binding for the included toolbar found under id llToolbarEVCharging, built by
   * ToolbarBinding.bind over that view.
   */
  @NonNull
  public final ToolbarBinding llToolbarEvCharging;

  @NonNull
  public final TextView tvSusTestDrive;

  @NonNull
  public final TextView tvSusTestDriveComment;

  /**
   * Stores each argument unchanged and checks none of them, relying on bind to pass only views it
   * has found. Adding a view therefore needs three changes: a field, a parameter here, and a
   * lookup in bind passed in the same position.
   */
  private EvRangeQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackNextBarBinding bottomEvCharging, @NonNull CheckBox checkboxACNo,
      @NonNull CheckBox checkboxACYes, @NonNull NestedScrollView contentLayout,
      @NonNull EditText etAcCooling, @NonNull EditText etAverageEfficiency,
      @NonNull EditText etAvgSpeed, @NonNull EditText etCalculation, @NonNull EditText etDriveUsage,
      @NonNull EditText etLuggage, @NonNull EditText etMode, @NonNull EditText etOccupants,
      @NonNull EditText etRange, @NonNull EditText etReset, @NonNull EditText etTerrainCondition,
      @NonNull EditText etVehicleDriven, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imgDropDownFirst, @NonNull ImageView imgDropdownSecond,
      @NonNull ImageView imgDropdownThird, @NonNull ErrorBinding layoutRetryCard,
      @NonNull LinearLayout llFirstChild, @NonNull LinearLayout llFirstParent,
      @NonNull LinearLayout llSecondChild, @NonNull LinearLayout llSecondParent,
      @NonNull LinearLayout llThird, @NonNull LinearLayout llThirdChild,
      @NonNull ToolbarBinding llToolbarEvCharging, @NonNull TextView tvSusTestDrive,
      @NonNull TextView tvSusTestDriveComment) {
    this.rootView = rootView;
    this.bottomEvCharging = bottomEvCharging;
    this.checkboxACNo = checkboxACNo;
    this.checkboxACYes = checkboxACYes;
    this.contentLayout = contentLayout;
    this.etAcCooling = etAcCooling;
    this.etAverageEfficiency = etAverageEfficiency;
    this.etAvgSpeed = etAvgSpeed;
    this.etCalculation = etCalculation;
    this.etDriveUsage = etDriveUsage;
    this.etLuggage = etLuggage;
    this.etMode = etMode;
    this.etOccupants = etOccupants;
    this.etRange = etRange;
    this.etReset = etReset;
    this.etTerrainCondition = etTerrainCondition;
    this.etVehicleDriven = etVehicleDriven;
    this.rootLayout = rootLayout;
    this.imgDropDownFirst = imgDropDownFirst;
    this.imgDropdownSecond = imgDropdownSecond;
    this.imgDropdownThird = imgDropdownThird;
    this.layoutRetryCard = layoutRetryCard;
    this.llFirstChild = llFirstChild;
    this.llFirstParent = llFirstParent;
    this.llSecondChild = llSecondChild;
    this.llSecondParent = llSecondParent;
    this.llThird = llThird;
    this.llThirdChild = llThirdChild;
    this.llToolbarEvCharging = llToolbarEvCharging;
    this.tvSusTestDrive = tvSusTestDrive;
    this.tvSusTestDriveComment = tvSusTestDriveComment;
  }

  /**
   * Returns the layout's outermost view. This is what must be added to a window or parent when
   * inflate was not asked to attach it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvRangeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout parameters therefore have no
    // parent to resolve against, and the tree stays detached until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvRangeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. This way parent only
    // supplies layout parameters, and inflate returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_ev_range_question, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // The attached and detached paths bind the same root, so the returned binding is identical
    // either way.
    return bind(root);
  }

  @NonNull
  public static EvRangeQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labelled block to the error code after it. Only a
    // complete set of views reaches the return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if etRange is absent, id is R.id.etRange and the message names that
      // entry.
      id = R.id.bottomEVCharging;
      View bottomEVCharging = ViewBindings.findChildViewById(rootView, id);
      if (bottomEVCharging == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding straight after it is found, before the
      // remaining lookups run.
      BackNextBarBinding bindingBottomEVCharging = BackNextBarBinding.bind(bottomEVCharging);

      id = R.id.checkboxACNo;
      CheckBox checkboxACNo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxACNo == null) {
        break missingId;
      }

      id = R.id.checkboxACYes;
      CheckBox checkboxACYes = ViewBindings.findChildViewById(rootView, id);
      if (checkboxACYes == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etAcCooling;
      EditText etAcCooling = ViewBindings.findChildViewById(rootView, id);
      if (etAcCooling == null) {
        break missingId;
      }

      id = R.id.etAverageEfficiency;
      EditText etAverageEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (etAverageEfficiency == null) {
        break missingId;
      }

      id = R.id.etAvgSpeed;
      EditText etAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etAvgSpeed == null) {
        break missingId;
      }

      id = R.id.etCalculation;
      EditText etCalculation = ViewBindings.findChildViewById(rootView, id);
      if (etCalculation == null) {
        break missingId;
      }

      id = R.id.etDriveUsage;
      EditText etDriveUsage = ViewBindings.findChildViewById(rootView, id);
      if (etDriveUsage == null) {
        break missingId;
      }

      id = R.id.etLuggage;
      EditText etLuggage = ViewBindings.findChildViewById(rootView, id);
      if (etLuggage == null) {
        break missingId;
      }

      id = R.id.etMode;
      EditText etMode = ViewBindings.findChildViewById(rootView, id);
      if (etMode == null) {
        break missingId;
      }

      id = R.id.etOccupants;
      EditText etOccupants = ViewBindings.findChildViewById(rootView, id);
      if (etOccupants == null) {
        break missingId;
      }

      id = R.id.etRange;
      EditText etRange = ViewBindings.findChildViewById(rootView, id);
      if (etRange == null) {
        break missingId;
      }

      id = R.id.etReset;
      EditText etReset = ViewBindings.findChildViewById(rootView, id);
      if (etReset == null) {
        break missingId;
      }

      id = R.id.etTerrainCondition;
      EditText etTerrainCondition = ViewBindings.findChildViewById(rootView, id);
      if (etTerrainCondition == null) {
        break missingId;
      }

      id = R.id.etVehicleDriven;
      EditText etVehicleDriven = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleDriven == null) {
        break missingId;
      }

      // Cast instead of a lookup. If the root is not a ConstraintLayout this throws
      // ClassCastException, and it does so before imgDropDownFirst and the later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.imgDropDownFirst;
      ImageView imgDropDownFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDownFirst == null) {
        break missingId;
      }

      id = R.id.imgDropdownSecond;
      ImageView imgDropdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdownSecond == null) {
        break missingId;
      }

      id = R.id.imgDropdownThird;
      ImageView imgDropdownThird = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdownThird == null) {
        break missingId;
      }

      id = R.id.layout_retry_card;
      View layoutRetryCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetryCard == null) {
        break missingId;
      }
      ErrorBinding bindingLayoutRetryCard = ErrorBinding.bind(layoutRetryCard);

      id = R.id.llFirstChild;
      LinearLayout llFirstChild = ViewBindings.findChildViewById(rootView, id);
      if (llFirstChild == null) {
        break missingId;
      }

      id = R.id.llFirstParent;
      LinearLayout llFirstParent = ViewBindings.findChildViewById(rootView, id);
      if (llFirstParent == null) {
        break missingId;
      }

      id = R.id.llSecondChild;
      LinearLayout llSecondChild = ViewBindings.findChildViewById(rootView, id);
      if (llSecondChild == null) {
        break missingId;
      }

      id = R.id.llSecondParent;
      LinearLayout llSecondParent = ViewBindings.findChildViewById(rootView, id);
      if (llSecondParent == null) {
        break missingId;
      }

      id = R.id.llThird;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.llThirdChild;
      LinearLayout llThirdChild = ViewBindings.findChildViewById(rootView, id);
      if (llThirdChild == null) {
        break missingId;
      }

      id = R.id.llToolbarEVCharging;
      View llToolbarEVCharging = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarEVCharging == null) {
        break missingId;
      }
      ToolbarBinding bindingLlToolbarEVCharging = ToolbarBinding.bind(llToolbarEVCharging);

      id = R.id.tvSusTestDrive;
      TextView tvSusTestDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvSusTestDrive == null) {
        break missingId;
      }

      id = R.id.tvSusTestDriveComment;
      TextView tvSusTestDriveComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSusTestDriveComment == null) {
        break missingId;
      }

      // Repeats the cast made for rootLayout, so rootView and rootLayout hold the same reference.
      // Arguments are positional and must follow the constructor's parameter order.
      return new EvRangeQuestionBinding((ConstraintLayout) rootView, bindingBottomEVCharging,
          checkboxACNo, checkboxACYes, contentLayout, etAcCooling, etAverageEfficiency, etAvgSpeed,
          etCalculation, etDriveUsage, etLuggage, etMode, etOccupants, etRange, etReset,
          etTerrainCondition, etVehicleDriven, rootLayout, imgDropDownFirst, imgDropdownSecond,
          imgDropdownThird, bindingLayoutRetryCard, llFirstChild, llFirstParent, llSecondChild,
          llSecondParent, llThird, llThirdChild, bindingLlToolbarEVCharging, tvSusTestDrive,
          tvSusTestDriveComment);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. The
    // String named missingId does not clash with the block label, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need not declare it. Any layout edit that
    // drops or renames a required id makes every bind of this layout fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
