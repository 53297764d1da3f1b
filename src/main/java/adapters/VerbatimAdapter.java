/*
 * Lists VehicleServiceDetails entries as expandable rows of the estimate_item_edit_ro layout and
 * removes blank ones from RoCloseDatabase. Binding a row sets the description and bold-labelled
 * source and status lines. It also sets a click listener on the header that toggles the child
 * section; the QC remark is filled in only when the row is expanded. A row whose description is
 * null or blank is deleted from the database, with its labours and parts, each time it is bound.
 * Its view is then hidden but keeps its position in the list.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.database.RoCloseDatabase;
import app.vehicle.model.VehicleServiceDetails;

public class VerbatimAdapter extends RecyclerView.Adapter<VerbatimAdapter.VerbatimHolder> {
    private final Context context;
    private final ArrayList<VehicleServiceDetails> items;

    private final RoCloseDatabase helper;

    private int level = 0;
    private float weight = 0.0f;

    public VerbatimAdapter(Context context, ArrayList<VehicleServiceDetails> items) {
        this.context = context;
        this.items = items;

        // The helper is built once per adapter from the given context and is used during binding
        // to delete blank rows.
        helper = new RoCloseDatabase(context);
    }

    @Override
    public void onBindViewHolder(@NonNull final VerbatimHolder holder, int position) {
        final VehicleServiceDetails verbatim = items.get(position);

        holder.description.setText(verbatim.getBrand());

        // The listener captures this bind's holder and item, so a later click reads the item bound
        // at that time.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing uses GONE so the child section takes no space, and restores the
                // drop-down arrow; expanding shows it with the up arrow.
                if (holder.childLayout.getVisibility() == View.VISIBLE) {
                    holder.childLayout.setVisibility(View.GONE);
                    holder.getExpandIcon(holder).setImageResource(R.drawable.ic_drop_down_arrow);
                } else {
                    holder.childLayout.setVisibility(View.VISIBLE);
                    holder.getExpandIcon(holder).setImageResource(R.drawable.up_arrow);

                    // An empty state string hides the QC remark. Otherwise the remark is shown
                    // with its 11-character "QC Remark:-" prefix in bold, covering span 0 to 11
                    // with an exclusive end.
                    if(verbatim.getState().equalsIgnoreCase("")){
                        holder.qcRemarkView.setVisibility(View.GONE);
                    }else {
                        holder.qcRemarkView.setVisibility(View.VISIBLE);
                        SpannableString text2 = new SpannableString("QC Remark:- "+verbatim.getState());
                        text2.setSpan(new StyleSpan(Typeface.BOLD), 0, 11,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.qcRemarkView.setText(text2);
                    }

                }
            }
        });

        SpannableString text = new SpannableString("Source:- "+verbatim.getMobile());
        // The span from 0 to 8 bolds "Source:-" and leaves the space at index 8 and the value in
        // normal weight; the status line below uses the same 0 to 8 range for "Status:-".
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, 8,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.sourceView.setText(text);

        SpannableString text1 = new SpannableString("Status:- "+verbatim.getDate());
        text1.setSpan(new StyleSpan(Typeface.BOLD), 0, 8,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.statusView.setText(text1);


        level = verbatim.getIndex();
        weight = verbatim.getRatio();

        new LinearLayoutManager(context);

        new LinearLayoutManager(context);


        // A verbatim without a description is removed from the database and hidden
        if (verbatim.getBrand()==null||verbatim.getBrand().trim().equalsIgnoreCase("")) {
            // All three deletes use the same getQuantity value as the key, removing the verbatim
            // row and then its labours and parts.
            helper.deleteVerbatim(verbatim.getQuantity());
            helper.deleteVerbatimLabours(verbatim.getQuantity());
            helper.deleteVerbatimParts(verbatim.getQuantity());

            // Only the view is hidden; the item stays in the list, so getItemCount still counts
            // it.
            holder.itemView.setVisibility(View.GONE);
        } else {
            // Resetting to VISIBLE is needed because a recycled holder may have been hidden for an
            // earlier blank row.
            holder.itemView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public VerbatimHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.estimate_item_edit_ro, parent, false);
        return new VerbatimHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VerbatimHolder extends RecyclerView.ViewHolder {

        public TextView description, sourceView, statusView;

        public TextView qcRemarkView;
        public LinearLayout itemLayout;
        public LinearLayout parentLayout;
        public LinearLayout childLayout;
        private final ImageView expandIcon;

        public VerbatimHolder(@NonNull View itemView) {
            super(itemView);

            description = itemView.findViewById(R.id.tvEstimeVerDes);
            itemLayout = itemView.findViewById(R.id.llestimateItem);

            sourceView = itemView.findViewById(R.id.tvVerSource);
            statusView = itemView.findViewById(R.id.tvVerStatus);
            qcRemarkView = itemView.findViewById(R.id.tvQcRemark);

            parentLayout = itemView.findViewById(R.id.llVerbatimParent);

            expandIcon = itemView.findViewById(R.id.imgVerbatiExpend);
            childLayout = itemView.findViewById(R.id.llVerbatimChild);
        }

        static ImageView getExpandIcon(VerbatimHolder holder) {
            return holder.expandIcon;
        }
    }
}
