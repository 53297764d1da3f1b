/*
 * Shows ProbingSheetData verbatim descriptions as a single-select list. A tap on a row whose text
 * differs from the current selection selects that item and adds it to the VerbatimFragment with
 * the list type and the row id of the optional VerbatimModel. It then redraws the list so only the
 * selected item is highlighted. Tapping text equal to the current selection only shows a toast.
 */
package app.ro.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;

import java.util.ArrayList;

import app.booking.ProbingSheetData;
import app.booking.VerbatimModel;

public class VerbatimCodeAdapter extends RecyclerView.Adapter<VerbatimCodeAdapter.VerbatimCodeViewHolder> {

    private final int position = -1;
    private final Context context;
    private ArrayList<ProbingSheetData> items;
    private final VerbatimFragment fragment;
    /**
     * Starts as a fresh ProbingSheetData that is not in items, so no row is highlighted until the
     * first accepted tap.
     */
    private ProbingSheetData selectedCode;
    private int listType = 0;
    private VerbatimModel codeSource;


    public VerbatimCodeAdapter(Activity context, ArrayList<ProbingSheetData> items, int type, VerbatimFragment fragment, VerbatimModel codeSource) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        selectedCode = new ProbingSheetData();
        this.listType = type;
        this.codeSource = codeSource;
    }

    private void onCodeSelected(VerbatimCodeViewHolder holder, int position, View view) {
        // Compares the tapped row's displayed text with the selected item's description ignoring
        // case, so items with the same text count as one code: after picking "Noise", a tap on
        // another "noise" row is rejected.
        if (holder.codeText.getText().toString().equalsIgnoreCase(selectedCode.getVerbatimDesc())) {
            Toast.makeText(context, "You have already selected this Verbatim Code", Toast.LENGTH_SHORT).show();
        } else {
            selectedCode = items.get(position);
            // Without a VerbatimModel the item is added with row id 0.
            if (codeSource != null) {
                fragment.addVerbatimItem(items.get(position), listType, codeSource.getRowId());
            } else {
                fragment.addVerbatimItem(items.get(position), listType, 0);
            }
            // Rebinds all rows so the previous selection returns to the unselected background.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(VerbatimCodeViewHolder holder, int position) {
        holder.codeText.setText(items.get(position).getVerbatimDesc());
        // Reference comparison, so only the exact object held in selectedCode is highlighted, not
        // other items with equal text.
        holder.itemView.setBackgroundResource(selectedCode == items.get(position) ? R.drawable.menutype_selected : R.drawable.menutype_unselected);
        holder.itemView.setOnClickListener(v -> onCodeSelected(holder, position, v));
    }

    @Override
    public VerbatimCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_verbatim_code, parent, false);
        return new VerbatimCodeViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VerbatimCodeViewHolder extends RecyclerView.ViewHolder {

        TextView codeText;

        public VerbatimCodeViewHolder(View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.tvVerbatimCode);
        }
    }

}
