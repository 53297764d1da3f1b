/*
 * Lists the part lines of a service action in a RecyclerView, one adapter_service_action_part row
 * per PartItem. Binding fills five text fields from the item and clears the release-date field. It
 * shows either the note or an add icon, depending on whether the note is filled. Tapping the icon
 * calls searchPart on the hosting ServiceActionDetailsActivity with the item's quantity, its
 * position and this adapter's list.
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

import app.booking.PartItem;

public class ServicePartAdapter extends RecyclerView.Adapter<ServicePartAdapter.PartViewHolder> {

    private final ArrayList<PartItem> items;
    /**
     * The add-icon listener casts this to ServiceActionDetailsActivity, so the adapter must be
     * created with that activity; any other Context throws ClassCastException on tap.
     */
    private final Context context;

    public class PartViewHolder extends RecyclerView.ViewHolder {
        public TextView partNo;
        public TextView reqQty;
        public TextView mandatoryFlag;
        public TextView releaseDate;
        public TextView lessQty;
        public TextView partDesc;
        private final AppCompatImageView addDescImage;


        public PartViewHolder(View view) {
            super(view);

            this.partNo = view.findViewById(R.id.tvPartNo);
            this.reqQty = view.findViewById(R.id.tvReqQty);
            this.mandatoryFlag = view.findViewById(R.id.tvMandFlag);
            this.releaseDate = view.findViewById(R.id.tvReleaseDate);
            this.lessQty = view.findViewById(R.id.tvLessQty);
            this.partDesc = view.findViewById(R.id.tvPartDesc);
            this.addDescImage = view.findViewById(R.id.imgAddPartDesc);
        }
    }

    public ServicePartAdapter(Context context, ArrayList<PartItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View contactView = inflater.inflate(R.layout.adapter_service_action_part, parent, false);

        PartViewHolder viewHolder = new PartViewHolder(contactView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(PartViewHolder holder, final int position) {
        final PartItem item = items.get(position);
        holder.partNo.setText(item.getQuantity());

        holder.reqQty.setText(item.getAmount());

        holder.mandatoryFlag.setText(item.getDescription());

        // Always set to empty text, so this column shows nothing, whatever a recycled row held
        // before.
        holder.releaseDate.setText("");

        holder.lessQty.setText(item.getCode());

        holder.partDesc.setText(item.getNote());

        // A non-null, non-empty note shows partDesc and hides the add icon, and null or "" does
        // the reverse, so exactly one of the two is visible.
        if (item.getNote() != null && !item.getNote().equalsIgnoreCase("")) {
            holder.addDescImage.setVisibility(View.GONE);
            holder.partDesc.setVisibility(View.VISIBLE);
        } else {
            holder.addDescImage.setVisibility(View.VISIBLE);
            holder.partDesc.setVisibility(View.GONE);
        }

        // The listener passes the adapter's own list by reference together with the bind-time
        // position, so searchPart works on the same list this adapter displays.
        holder.addDescImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ServiceActionDetailsActivity) context).searchPart(item.getQuantity(), position, items);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
