/*
 * Shows labour entries in a RecyclerView, one row per CloseVerbatimAddLabour, with description,
 * group, code, standard hours, calculated amount and billable name. onCreateViewHolder inflates
 * the row layout, and LabourViewHolder looks up the row's views once. onBindViewHolder fills those
 * views from the list and wires the row's edit and delete icons. Clicks pass through onEditClick
 * and onDeleteClick to an optional LabourListener set with setListener; until a listener is set,
 * clicks do nothing.
 */
package menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import session.RepairOrderSession;

import java.util.ArrayList;

import app.labour.CloseVerbatimAddLabour;
import app.util.AppUtils2;

public class LabourAdapter extends RecyclerView.Adapter<LabourAdapter.LabourViewHolder> {

    /**
     * Held by reference, not copied: adapter positions index straight into this list and
     * getItemCount reads its size, so changes to it show only after the owner notifies the
     * adapter.
     */
    private ArrayList<CloseVerbatimAddLabour> labours;
    private LabourListener listener;

    public LabourAdapter(ArrayList<CloseVerbatimAddLabour> labours) {
        this.labours = labours;
    }

    /**
     * Callbacks for the row icons: the edit callback is handed the labour's id from getLabourId,
     * and the delete callback gets the whole item.
     */
    public interface LabourListener {
        void onEditLabour(int quantity);

        void onDeleteLabour(CloseVerbatimAddLabour labour);
    }

    /**
     * Both click handlers check for a null listener first, so taps made before setListener is
     * called are dropped without effect.
     */
    private void onEditClick(CloseVerbatimAddLabour referenceLabours, View v) {
        if (listener != null) {
            listener.onEditLabour(referenceLabours.getLabourId());
        }
    }

    private void onDeleteClick(CloseVerbatimAddLabour referenceLabours, View v) {
        if (listener != null) {
            listener.onDeleteLabour(referenceLabours);
        }
    }

    public void setListener(LabourListener listener) {
        this.listener = listener;
    }

    public static class LabourViewHolder extends RecyclerView.ViewHolder {
        private final TextView descriptionView;
        private final TextView groupView;
        private final TextView codeView;
        private final TextView hoursView;
        public TextView amountView;
        private final TextView billableView;
        private final ImageView deleteButton;
        private final ImageView editButton;

        public LabourViewHolder(View itemView) {
            super(itemView);
            descriptionView = itemView.findViewById(R.id.tvLabourDesc);
            groupView = itemView.findViewById(R.id.tvLabourGroup);
            codeView = itemView.findViewById(R.id.tvLabourCode);
            hoursView = itemView.findViewById(R.id.tvLabourHrs);
            amountView = itemView.findViewById(R.id.tvLabourAmount);
            billableView = itemView.findViewById(R.id.tvBillableType);
            deleteButton = itemView.findViewById(R.id.imgLaboursDelete);
            editButton = itemView.findViewById(R.id.imgLaboursEdit);

        }
    }

    @Override
    public void onBindViewHolder(LabourViewHolder holder, int position) {
        final CloseVerbatimAddLabour labour = labours.get(position);
        int defaultTextColor;

        holder.descriptionView.setText(labour.getLabourDescription());
        holder.groupView.setText(labour.getLabourGroup());
        holder.codeView.setText(labour.getLabourCode());
        // Standard hours arrive as text. They are parsed with Float.parseFloat, which throws on
        // text that is not a number, and then passed through roundToTwoDecimals and
        // formatTwoDecimals.
        holder.hoursView.setText(AppUtils2.formatTwoDecimals(AppUtils2.roundToTwoDecimals(Float.parseFloat(labour.getLabourStdHours()))));
        holder.amountView.setText(AppUtils2.formatTwoDecimals(labour.getCalculatedAmount()));
        holder.billableView.setText(labour.getLabourBillableName());

        // The description colour marks whether getLabourDoneBy1 is filled. Empty gives
        // colorAccent; otherwise the text is white when the RepairOrderSession singleton reports
        // DMS enabled and black when it does not.
        if (labour.getLabourDoneBy1().isEmpty()) {
            defaultTextColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent);
        } else {
            defaultTextColor = RepairOrderSession.getInstance().isDmsEnabled()
                    ? ContextCompat.getColor(holder.itemView.getContext(), R.color.white)
                    : ContextCompat.getColor(holder.itemView.getContext(), R.color.black);
        }
        holder.descriptionView.setTextColor(defaultTextColor);
        // Listeners are set again on every bind, so a recycled row acts on the labour bound now
        // rather than on one it showed before.
        holder.deleteButton.setOnClickListener(v -> onDeleteClick(labour, v));

        holder.editButton.setOnClickListener(v -> onEditClick(labour, v));
    }

    @Override
    public LabourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while the RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_verbatim_add_labour, parent, false);
        LabourViewHolder labourViewHolder = new LabourViewHolder(v);
        return labourViewHolder;
    }

    @Override
    public int getItemCount() {
        return labours.size();
    }

}
