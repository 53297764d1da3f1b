/*
 * Binds the views of the EV charging question layout: each required view is looked up once by id
 * and kept in a public final field, and the included toolbar, bottom bar and retry card are
 * wrapped in their own bindings. inflate inflates the layout and hands it to bind, which runs the
 * private constructor. Every lookup goes through find, so a layout missing any of these ids fails
 * at once, while binding, instead of later on first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.BackNextBarBinding;
import app.binding.ErrorBinding;
import app.binding.ToolbarBinding;

import com.jallarex.R;

/**
 * Views of R.layout.activity_ev_charging_question: six collapsible sections (header, arrow,
 * content), four answer grids, the charging plug field, the SPD Yes/No pair, and the included
 * toolbar, bottom bar and retry card.
 */
public final class EvChargingQuestionBinding {
  /**
   * The layout's root, returned by getRoot; it is the same view that every lookup searches from.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final LinearLayout firstContent;
  @NonNull
  public final LinearLayout secondContent;
  @NonNull
  public final LinearLayout thirdContent;
  @NonNull
  public final LinearLayout fourthContent;
  @NonNull
  public final LinearLayout fifthContent;
  @NonNull
  public final LinearLayout sixthContent;
  @NonNull
  public final ImageView firstArrow;
  @NonNull
  public final ImageView secondArrow;
  @NonNull
  public final ImageView thirdArrow;
  @NonNull
  public final ImageView fourthArrow;
  @NonNull
  public final ImageView fifthArrow;
  @NonNull
  public final ImageView sixthArrow;
  @NonNull
  public final LinearLayout firstHeader;
  @NonNull
  public final LinearLayout secondHeader;
  @NonNull
  public final LinearLayout thirdHeader;
  @NonNull
  public final LinearLayout fourthHeader;
  @NonNull
  public final LinearLayout fifthHeader;
  @NonNull
  public final LinearLayout sixthHeader;
  @NonNull
  public final RecyclerView firstRecycler;
  @NonNull
  public final RecyclerView secondRecycler;
  @NonNull
  public final RecyclerView thirdRecycler;
  @NonNull
  public final RecyclerView fourthRecycler;
  @NonNull
  public final EditText etChargingPlug;
  @NonNull
  public final CheckBox checkboxSpdYes;
  @NonNull
  public final CheckBox checkboxSpdNo;
  @NonNull
  public final NestedScrollView contentLayout;
  @NonNull
  public final BackNextBarBinding bottomEvCharging;
  @NonNull
  public final ErrorBinding errorLayout;
  @NonNull
  public final ToolbarBinding toolbar;
  /**
   * Looks up every view in turn, so the first id that is missing stops the binding with an
   * exception.
   */
  private EvChargingQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    this.firstContent = find(root, R.id.firstContent);
    this.secondContent = find(root, R.id.secondContent);
    this.thirdContent = find(root, R.id.thirdContent);
    this.fourthContent = find(root, R.id.fourthContent);
    this.fifthContent = find(root, R.id.fifthContent);
    this.sixthContent = find(root, R.id.sixthContent);
    this.firstArrow = find(root, R.id.firstArrow);
    this.secondArrow = find(root, R.id.secondArrow);
    this.thirdArrow = find(root, R.id.thirdArrow);
    this.fourthArrow = find(root, R.id.fourthArrow);
    this.fifthArrow = find(root, R.id.fifthArrow);
    this.sixthArrow = find(root, R.id.sixthArrow);
    this.firstHeader = find(root, R.id.firstHeader);
    this.secondHeader = find(root, R.id.secondHeader);
    this.thirdHeader = find(root, R.id.thirdHeader);
    this.fourthHeader = find(root, R.id.fourthHeader);
    this.fifthHeader = find(root, R.id.fifthHeader);
    this.sixthHeader = find(root, R.id.sixthHeader);
    this.firstRecycler = find(root, R.id.firstRecycler);
    this.secondRecycler = find(root, R.id.secondRecycler);
    this.thirdRecycler = find(root, R.id.thirdRecycler);
    this.fourthRecycler = find(root, R.id.fourthRecycler);
    this.etChargingPlug = find(root, R.id.etChargingPlug);
    this.checkboxSpdYes = find(root, R.id.checkboxSpdYes);
    this.checkboxSpdNo = find(root, R.id.checkboxSpdNo);
    this.contentLayout = find(root, R.id.contentLayout);
    // The includes are found by the ids of their include tags and then bound with their own
    // bindings, which check their own children.
    this.bottomEvCharging = BackNextBarBinding.bind(find(root, R.id.bottomEVCharging));
    this.errorLayout = ErrorBinding.bind(find(root, R.id.layout_retry_card));
    this.toolbar = ToolbarBinding.bind(find(root, R.id.llToolbarEVCharging));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvChargingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to its window
    // or container, for example with setContentView.
    View root = inflater.inflate(R.layout.activity_ev_charging_question, null, false);
    return bind(root);
  }

  @NonNull
  public static EvChargingQuestionBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout; any other root view fails this cast with a
    // ClassCastException.
    return new EvChargingQuestionBinding((ConstraintLayout) rootView, rootView);
  }

  /** The view with this id, or NullPointerException naming the id when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The message names the missing view by its resource name, which makes a layout that has
      // fallen out of step with this binding easy to find.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
