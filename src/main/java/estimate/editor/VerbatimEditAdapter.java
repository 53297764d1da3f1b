/*
 * Lists VehicleInfo entries as expandable rows of the estimate_item_edit_ro layout and removes
 * blank ones through the RoEditDatabaseHelper passed in. Binding a row sets the axle name as its
 * description and fills bold-labelled source and status lines. It also logs four of the item's
 * fields and attaches a header click listener that toggles the child section. The QC remark from
 * the body name is filled in only on expanding. Each bind of a row with a null or blank
 * description deletes it, with its labours and parts, and hides its view while it keeps its
 * position.
 */
package estimate.editor;

import app.customer.VehicleInfo;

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
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.database.RoEditDatabaseHelper;
import logging.ErrorLogger;

public class VerbatimEditAdapter extends RecyclerView.Adapter<VerbatimEditAdapter.VerbatimEditHolder> {


    private final ArrayList<VehicleInfo> items;

    private final RoEditDatabaseHelper helper;

    private int level = 0;
    private float weight = 0.0f;

    public VerbatimEditAdapter(ArrayList<VehicleInfo> items, RoEditDatabaseHelper helper) {

        this.items = items;
        this.helper = helper;
    }

    @Override
    public void onBindViewHolder(@NonNull final VerbatimEditHolder holder, int position) {
        final VehicleInfo verbatim = items.get(position);

        holder.description.setText(verbatim.getAxleName());

        // The listener captures this bind's holder and item, so each click reads the item bound at
        // that time.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing hides the child section with GONE and shows the drop-down arrow;
                // expanding shows it and swaps in the up arrow.
                if (holder.childLayout.getVisibility() == View.VISIBLE) {
                    holder.childLayout.setVisibility(View.GONE);
                    holder.getExpandIcon(holder).setImageResource(R.drawable.ic_drop_down_arrow);
                } else {
                    holder.childLayout.setVisibility(View.VISIBLE);
                    holder.getExpandIcon(holder).setImageResource(R.drawable.up_arrow);

                    // An empty body name hides the QC remark. Otherwise "QC Remark:- " is
                    // prepended and span 0 to 11 bolds its 11-character "QC Remark:-" label.
                    if(verbatim.getBodyName().equalsIgnoreCase("")){
                        holder.qcRemarkView.setVisibility(View.GONE);
                    }else {
                        holder.qcRemarkView.setVisibility(View.VISIBLE);
                        SpannableString text2 = new SpannableString("QC Remark:- "+verbatim.getBodyName());
                        text2.setSpan(new StyleSpan(Typeface.BOLD), 0, 11,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.qcRemarkView.setText(text2);
                    }

                }
            }
        });

        // Four of the item's fields are logged on every bind, including the trim name and serial
        // number, which the row does not display.
        ErrorLogger.log("opipoipouy source Type- "+verbatim.getTrimName());
        ErrorLogger.log("opipoipouy source Name- "+verbatim.getColorCode());
        ErrorLogger.log("opipoipouy static Type- "+verbatim.getSerialNo());
        ErrorLogger.log("opipoipouy status Name- "+verbatim.getVariantName());

        SpannableString text = new SpannableString("Source:- "+verbatim.getColorCode());
        // Span 0 to 8 bolds "Source:-" and leaves the space and the color code unstyled; the
        // status line uses the same range for "Status:-".
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, 8,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.sourceView.setText(text);

        SpannableString text1 = new SpannableString("Status:- "+verbatim.getVariantName());
        text1.setSpan(new StyleSpan(Typeface.BOLD), 0, 8,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.statusView.setText(text1);


        level = verbatim.getMaxSeats();
        weight = verbatim.getEngineCapacity();

        // The view is made visible first so a recycled holder that was hidden for a blank row
        // shows again, unless the check below hides it.
        holder.itemView.setVisibility(View.VISIBLE);

        // A verbatim without a description is removed from the database and hidden
        if (verbatim.getAxleName()==null||verbatim.getAxleName().trim().equalsIgnoreCase("")) {
            // The verbatim row is deleted, then its labours and parts, all keyed by the same
            // getVersion value.
            helper.deleteVerbatimById(verbatim.getVersion());
            helper.deleteLabourByVerbatimRowId(verbatim.getVersion());
            helper.deletePartsByVerbatimRowId(verbatim.getVersion());

            // Only the view is hidden; the item remains in the list and is still counted by
            // getItemCount.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public VerbatimEditHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.estimate_item_edit_ro, parent, false);
        return new VerbatimEditHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VerbatimEditHolder extends RecyclerView.ViewHolder {

        public TextView description, sourceView, statusView;

        public TextView qcRemarkView;
        public LinearLayout itemLayout;
        public LinearLayout parentLayout;
        public LinearLayout childLayout;
        private final ImageView expandIcon;

        public VerbatimEditHolder(@NonNull View itemView) {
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

        static ImageView getExpandIcon(VerbatimEditHolder holder) {
            return holder.expandIcon;
        }
    }
}
