/*
 * Lists the labour lines of a service action in a RecyclerView, one adapter_service_action_labour
 * row per LabourItem. Binding copies six item fields into the row. Depending on whether the amount
 * is filled, the row then shows either that text or an add icon. Tapping the icon hands the line's
 * data and row position back to the hosting ServiceActionDetailsActivity through searchLabour.
 */
package oblenor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.menu.ServiceActionDetailsActivity;

import java.util.ArrayList;

import app.booking.LabourItem;

public class ServiceLabourAdapter extends RecyclerView.Adapter<ServiceLabourAdapter.LabourViewHolder> {

    private final ArrayList<LabourItem> items;
    /**
     * Must be a ServiceActionDetailsActivity, because the add-icon listener casts it to that
     * class; any other Context throws ClassCastException when the icon is tapped.
     */
    private final Context context;

    public class LabourViewHolder extends RecyclerView.ViewHolder {
        public TextView labourGroup;
        public TextView labourCode;
        public TextView mandatoryFlag;
        public TextView releaseDate;
        public TextView labourDesc;
        public AppCompatImageView addDescImage;
        public TextView stdHours;


        public LabourViewHolder(View view) {
            super(view);

            this.labourGroup = view.findViewById(R.id.tvLabrGroup);
            this.labourCode = view.findViewById(R.id.tvLabrCOde);


            this.mandatoryFlag = view.findViewById(R.id.tvMandFlag);
            this.releaseDate = view.findViewById(R.id.tvReleaseDate);
            this.labourDesc = view.findViewById(R.id.tvLabourDesc);
            this.addDescImage = view.findViewById(R.id.imgAddLabourDesc);
            this.stdHours = view.findViewById(R.id.tvLabrStdHrs);
        }
    }

    public ServiceLabourAdapter(Context context, ArrayList<LabourItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public LabourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View contactView = inflater.inflate(R.layout.adapter_service_action_labour, parent, false);

        LabourViewHolder viewHolder = new LabourViewHolder(contactView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(LabourViewHolder holder, final int position) {
        final LabourItem item = items.get(position);
        holder.labourGroup.setText(item.getDescription());

        holder.labourCode.setText(item.getCode());

        holder.mandatoryFlag.setText(item.getRate());

        holder.releaseDate.setText(item.getHours());

        holder.labourDesc.setText(item.getAmount());

        holder.stdHours.setText(item.getTotal());

        // Exactly one of the two views is visible: a non-null, non-empty amount shows labourDesc
        // and hides the add icon, while null or "" shows the icon instead. Both branches set both
        // views, so a recycled row does not keep another row's state.
        if (item.getAmount() != null && !item.getAmount().equalsIgnoreCase("")) {
            holder.addDescImage.setVisibility(View.GONE);
            holder.labourDesc.setVisibility(View.VISIBLE);
        } else {
            holder.addDescImage.setVisibility(View.VISIBLE);
            holder.labourDesc.setVisibility(View.GONE);
        }

        // The listener captures the position from this bind and passes it to searchLabour along
        // with the line's code, description, hours and rate.
        holder.addDescImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ServiceActionDetailsActivity) context).searchLabour(item.getCode(), item.getDescription(), item.getHours(), item.getRate(), position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
