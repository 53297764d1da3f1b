/*
 * Lists ServiceOrder entries as service-action rows, each with an icon showing whether the action
 * is added, and opens ZennoNexServiceActionDetails for a row when its view-details text is tapped.
 * The row's data travels to that screen as five intent extras built from the same fields the row
 * displays, plus its labour and part lists. Binding and clicks use only the context; the fragment
 * passed in is stored but is not needed by either.
 */
package app.zennonex.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.ServiceOrder;

import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.menu.ZennoNexServiceActionDetails;
import com.jallarex.ui.ro.zennonex.menu.views.ZennoNexAlertServiceAction;

import java.util.ArrayList;

/**
 * Row text comes from make, registration and model. Tapping View Details opens
 * ZennoNexServiceActionDetails for that row.
 */
public class ServiceActionAdapter extends RecyclerView.Adapter<ServiceActionAdapter.ServiceActionViewHolder> {
    private final ArrayList<ServiceOrder> items;
    private final Context context;
    private final ZennoNexAlertServiceAction fragment;

    public ServiceActionAdapter(Context context, ArrayList<ServiceOrder> items, ZennoNexAlertServiceAction fragment) {
        this.items = items;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ServiceActionViewHolder holder, int position) {
        final ServiceOrder item = items.get(position);
        // Views are filled by their place in the row, not by name: recallNo shows the make,
        // recallType the registration and description the model.
        holder.recallNo.setText(item.getMake());
        holder.recallType.setText(item.getRegistration());
        holder.description.setText(item.getModel());
        // Only a sequence of exactly 1 counts as added; 0, 2 or -1 all show the not-added icon.
        // Both branches set the background, so a recycled row never keeps the previous icon.
        if (item.getSequence() == 1) {
            holder.addedOrNotIcon.setBackgroundResource(R.drawable.ic_service_action_added);
        } else {
            holder.addedOrNotIcon.setBackgroundResource(R.drawable.ic_service_action_not_added);
        }

        holder.viewDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extra keys are plain strings, so whatever reads them must use these exact
                // spellings. COMPLAIN_NO carries the make, DESCRIPTION the model, and
                // SERVICE_ACTION_ADDED_OR_NOT the raw sequence number used for the icon above.
                Intent intent = new Intent(context, ZennoNexServiceActionDetails.class);
                intent.putExtra("DESCRIPTION", item.getModel());
                intent.putExtra("COMPLAIN_NO", item.getMake());
                intent.putExtra("SERVICE_ACTION_ADDED_OR_NOT", item.getSequence());
                // Which putExtra overload is used depends on the list types that getLabourList and
                // getPartList return.
                intent.putExtra("LABOUR_DATA", item.getLabourList());
                intent.putExtra("PART_DATA", item.getPartList());

                // No FLAG_ACTIVITY_NEW_TASK is set, so the context given to the adapter needs to
                // be an Activity for this start to work.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ServiceActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_ro_service_action_item, parent, false);
        return new ServiceActionViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ServiceActionViewHolder extends RecyclerView.ViewHolder {
        public TextView recallNo;
        public TextView recallType;
        public TextView description;
        public TextView viewDetailsButton;
        private final LinearLayout itemContainer;
        private final CardView cardView;
        private final CardView cardView2;
        private final LinearLayout descriptionContainer;
        public TextView addedOrNotIcon;

        /**
         * All nine views are looked up once per holder, so rebinding a recycled row does not
         * search the layout again.
         */
        public ServiceActionViewHolder(View view) {
            super(view);
            recallNo = (TextView) view.findViewById(R.id.tvRecallNo);
            recallType = (TextView) view.findViewById(R.id.tvRecallType);
            description = (TextView) view.findViewById(R.id.tvDes);
            viewDetailsButton = (TextView) view.findViewById(R.id.tvViewDetails);
            itemContainer = (LinearLayout) view.findViewById(R.id.llServiceActionItem);
            cardView = (CardView) view.findViewById(R.id.cardviewCar);
            cardView2 = (CardView) view.findViewById(R.id.cardviewCar2);
            descriptionContainer = (LinearLayout) view.findViewById(R.id.llCompalinDesc);
            addedOrNotIcon = (TextView) view.findViewById(R.id.tvAddedOrNot);
        }
    }
}
