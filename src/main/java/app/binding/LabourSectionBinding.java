/*
 * Binds a ConstraintLayout root to three children: a horizontal scroll view, a RecyclerView and a
 * title text. Callers pass an already inflated root to the static bind method. bind finds the
 * children by id in the order hsLabour, rvLabour, tvLabourTitle; the first one missing ends the
 * search and raises a NullPointerException naming that id.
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

public final class LabourSectionBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final HorizontalScrollView labourScroll;
    
    @NonNull
    public final RecyclerView labourList;
    
    @NonNull
    public final AppCompatTextView labourTitle;
    
    private LabourSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalScrollView labourScroll, @NonNull RecyclerView labourList,
            @NonNull AppCompatTextView labourTitle) {
        this.rootView = rootView;
        this.labourScroll = labourScroll;
        this.labourList = labourList;
        this.labourTitle = labourTitle;
    }

    @NonNull
    public static LabourSectionBinding bind(@NonNull View rootView) {
        int id;
        // Any break lands after the block, with id still holding the id of the lookup that failed.
        missingId: {
            id = R.id.hsLabour;
            HorizontalScrollView labourScroll = ViewBindings.findChildViewById(rootView, id);
            if (labourScroll == null) {
                break missingId;
            }

            id = R.id.rvLabour;
            RecyclerView labourList = ViewBindings.findChildViewById(rootView, id);
            if (labourList == null) {
                break missingId;
            }

            id = R.id.tvLabourTitle;
            AppCompatTextView labourTitle = ViewBindings.findChildViewById(rootView, id);
            if (labourTitle == null) {
                break missingId;
            }

            // The root cast comes last, so a root of another class throws ClassCastException only
            // after all three children were found.
            return new LabourSectionBinding((ConstraintLayout) rootView, labourScroll, labourList,
                    labourTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
