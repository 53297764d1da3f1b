/*
 * Lists service actions in a RecyclerView, one service_action_item card per ServiceOrder, and
 * opens a details screen for a tapped card. onBindViewHolder fills the number, type and
 * description text and picks an added or not-added badge from the order's sequence value. It also
 * wires the View Details link to start ServiceActionDetailsActivity with the order's data as
 * Intent extras.
 */
package oblenor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.menu.ServiceActionDetailsActivity;
import com.jallarex.ui.ro.openro.menu.views.AlertServiceActionFragment;

import java.util.ArrayList;

import app.booking.ServiceOrder;

public class ServiceActionAdapter extends RecyclerView.Adapter<ServiceActionAdapter.ServiceActionViewHolder> {

    private final ArrayList<ServiceOrder> items;
    private final AlertServiceActionFragment fragment;
    /**
     * Serves as the Intent's context and also calls startActivity, so it must be a context that
     * can start activities, normally an Activity.
     */
    private final Context context;

    public class ServiceActionViewHolder extends RecyclerView.ViewHolder {

        public TextView recallNo;
        public TextView recallType;
        public TextView description;
        public TextView viewDetails;
        private final LinearLayout container;
        private final CardView card;
        private final CardView card2;
        private final LinearLayout descContainer;
        public TextView addedOrNot;


        public ServiceActionViewHolder(View view) {
            super(view);

            this.recallNo = view.findViewById(R.id.tvRecallNo);
            this.recallType = view.findViewById(R.id.tvRecallType);
            this.description = view.findViewById(R.id.tvDes);
            this.viewDetails = view.findViewById(R.id.tvViewDetails);


            this.container = view.findViewById(R.id.llServiceActionItem);
            this.card = view.findViewById(R.id.cardviewCar);
            this.card2 = view.findViewById(R.id.cardviewCar2);
            this.descContainer = view.findViewById(R.id.llCompalinDesc);
            this.addedOrNot = view.findViewById(R.id.tvAddedOrNot);

        }
    }

    public ServiceActionAdapter(Context context, ArrayList<ServiceOrder> items, AlertServiceActionFragment fragment) {
        this.items = items;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public ServiceActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View contactView = inflater.inflate(R.layout.service_action_item, parent, false);

        ServiceActionViewHolder viewHolder = new ServiceActionViewHolder(contactView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ServiceActionViewHolder holder, final int position) {
        final ServiceOrder serviceAction = items.get(position);
        holder.recallNo.setText(serviceAction.getMake());

        holder.recallType.setText(serviceAction.getRegistration());

        holder.description.setText(serviceAction.getModel());

        // Only a sequence of exactly 1 selects the added badge; 0, 2 or any other value shows the
        // not-added badge. Both branches set the background, so a recycled card never keeps the
        // previous row's badge.
        if (serviceAction.getSequence() == 1) {
            holder.addedOrNot.setBackgroundResource(R.drawable.ic_service_action_added);
        } else {
            holder.addedOrNot.setBackgroundResource(R.drawable.ic_service_action_not_added);
        }


        // The listener is replaced on every bind and captures this row's serviceAction, so a tap
        // always sends the order currently shown in that card.
        holder.viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key strings are the only link to this data in ServiceActionDetailsActivity,
                // so a key renamed here must also be renamed wherever the extras are read. The
                // getSequence() value that chose the badge is sent as SERVICE_ACTION_ADDED_OR_NOT.
                Intent openRo = new Intent(context, ServiceActionDetailsActivity.class);
                openRo.putExtra("DESCRIPTION", serviceAction.getModel());
                openRo.putExtra("COMPLAIN_NO", serviceAction.getMake());
                openRo.putExtra("SERVICE_ACTION_ADDED_OR_NOT", serviceAction.getSequence());
                openRo.putExtra("LABOUR_DATA", serviceAction.getLabourList());
                openRo.putExtra("PART_DATA", serviceAction.getPartList());
                context.startActivity(openRo);
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
