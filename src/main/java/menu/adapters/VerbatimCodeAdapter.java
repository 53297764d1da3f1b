/*
 * Lists verbatim codes as selectable rows, showing each PostalAddress's state text and
 * highlighting the one last picked. A tap on a row goes to onItemClick, which refuses a code whose
 * text matches the current pick. Otherwise onItemClick stores the item, reports it with the
 * constructor's type to EvleDexVerbatimFragment.onVerbatimCodeSelected, and redraws every row.
 */
package menu.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.evledex.verbatim.EvleDexVerbatimFragment;

import java.util.ArrayList;

import app.database.PaperLessRoDatabase;
import app.vehicle.model.PostalAddress;

public class VerbatimCodeAdapter extends RecyclerView.Adapter<VerbatimCodeAdapter.VerbatimCodeViewHolder> {
    private final EvleDexVerbatimFragment fragment;
    private final int noSelection = -1;
    private final PaperLessRoDatabase sessionStore;
    private final Context context;
    private ArrayList<PostalAddress> verbatimCodes;
    /**
     * Starts as a fresh PostalAddress that is not any list element, so no row is highlighted until
     * the first pick.
     */
    private PostalAddress selected;
    private int type = 0;

    public VerbatimCodeAdapter(Activity context, ArrayList<PostalAddress> verbatimCodes, int type, EvleDexVerbatimFragment fragment) {
        this.context = context;
        this.verbatimCodes = verbatimCodes;
        this.fragment = fragment;
        sessionStore = new PaperLessRoDatabase(context);
        selected = new PostalAddress();
        this.type = type;
    }

    private void onItemClick(VerbatimCodeViewHolder holder, int position, View v) {
        // The duplicate check compares displayed text, ignoring case, so a different row with the
        // same text as the current pick also shows the toast.
        if (holder.codeView.getText().toString().equalsIgnoreCase(selected.getState())) {
            Toast.makeText(context, "You have already selected this Verbatim Code", Toast.LENGTH_SHORT).show();
        } else {
            selected = verbatimCodes.get(position);
            fragment.onVerbatimCodeSelected(verbatimCodes.get(position), type);
            // A full refresh is needed because both the old and the new highlighted rows must
            // rebind.
            notifyDataSetChanged();
        }
    }

    public class VerbatimCodeViewHolder extends RecyclerView.ViewHolder {

        TextView codeView;

        public VerbatimCodeViewHolder(View itemView) {
            super(itemView);

            codeView = itemView.findViewById(R.id.tvVerbatimCode);
        }
    }

    @Override
    public void onBindViewHolder(VerbatimCodeViewHolder holder, int position) {
        holder.codeView.setText(verbatimCodes.get(position).getState());

        // The highlight uses reference identity, not equals, so a list element equal in content to
        // selected but a different object stays unselected.
        if (selected == verbatimCodes.get(position))
            holder.itemView.setBackgroundResource(R.drawable.menutype_selected);
        else
            holder.itemView.setBackgroundResource(R.drawable.menutype_unselected);

        // The click listener captures the bind-time position and reads verbatimCodes at that index
        // when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(holder, position, v);

            }
        });
    }

    @Override
    public VerbatimCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_verbatim_code, parent, false);
        VerbatimCodeViewHolder quantityViewHolder = new VerbatimCodeViewHolder(v);
        return quantityViewHolder;
    }

    @Override
    public int getItemCount() {
        return verbatimCodes.size();
    }

}
