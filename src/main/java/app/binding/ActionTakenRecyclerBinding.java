/*
 * Binds an inflated view tree rooted at a LinearLayout to a holder exposing its single
 * RecyclerView. bind looks the child up by resource ID and throws a NullPointerException carrying
 * the resource name when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class ActionTakenRecyclerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerActionTakenBy;

  private ActionTakenRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerActionTakenBy) {
    this.rootView = rootView;
    this.recyclerActionTakenBy = recyclerActionTakenBy;
  }

  @NonNull
  public static ActionTakenRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the one shared throw below; reaching the
    // return means the child was found.
    missingId: {
      RecyclerView recyclerActionTakenBy = ViewBindings.findChildViewById(rootView, R.id.recycler_action_taken_by);
      if (recyclerActionTakenBy == null) {
        id = R.id.recycler_action_taken_by;
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActionTakenRecyclerBinding((LinearLayout) rootView, recyclerActionTakenBy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
