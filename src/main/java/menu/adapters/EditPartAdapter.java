/*
 * Lists insurance policies in a dialog, one row each, with the policy id as title and the end date
 * beneath. Tapping a row closes the dialog and gives the fragment the tapped policy together with
 * the position the adapter was built with.
 */
package menu.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.evledex.verbatim.EvleDexVerbatimFragment;

import java.util.ArrayList;

import app.vehicle.model.InsurancePolicy;

public class EditPartAdapter extends RecyclerView.Adapter<EditPartAdapter.EditPartViewHolder> {
    private final EvleDexVerbatimFragment fragment;
    private final Context context;
    private final ArrayList<InsurancePolicy> items;
    /**
     * The target position in the fragment, fixed at construction; it is not the index of a row in
     * this list.
     */
    private final int position;
    private final Dialog dialog;


    public EditPartAdapter(Activity context, ArrayList<InsurancePolicy> items, int position, Dialog dialog, EvleDexVerbatimFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;

    }

    @Override
    public void onBindViewHolder(final EditPartViewHolder holder, int position) {

        final InsurancePolicy item = items.get(position);
        holder.titleView.setText(item.getPolicyId());
        holder.descView.setText(item.getEndDate());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null dialog is allowed, and isShowing keeps a dialog that is already closed
                // from being dismissed again.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // EditPartAdapter.this is needed because the bind parameter named position hides
                // the field: for an adapter built with position 3, tapping the first row still
                // passes 3.
                fragment.applyPartDetails(EditPartAdapter.this.position, item);

            }
        });

    }

    @Override
    public EditPartViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_edit_part_listing_data, viewGroup, false);

        return new EditPartViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class EditPartViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;


        public EditPartViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvPartTitle);
            this.descView = (TextView) view.findViewById(R.id.tvPartDes);


        }
    }
}
