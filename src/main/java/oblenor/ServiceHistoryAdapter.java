/*
 * Shows a vehicle's service history as expandable cards, one per RepairOrder. Each bind writes the
 * order's header fields and hides the remark when it is empty. For the demand-repair, part and
 * labour lists it builds a fresh DemandRepairAdapter, PartAdapter or LabourAdapter on the row's
 * nested RecyclerView, hiding any section whose list is null or empty. Tapping the title row
 * toggles the bottom view and swaps the arrow icon; that state is held only by the views, so each
 * bind starts the row collapsed.
 */
package oblenor;

import android.content.Context;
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

import app.booking.RepairOrder;

public class ServiceHistoryAdapter extends RecyclerView.Adapter<ServiceHistoryAdapter.RepairOrderViewHolder> {

    /**
     * Held by reference; each element supplies one card and the data for its nested lists.
     */
    private final ArrayList<RepairOrder> items;
    private final Context context;

    public ServiceHistoryAdapter(Context context, ArrayList<RepairOrder> items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(@NonNull final ServiceHistoryAdapter.RepairOrderViewHolder holder, int position) {
        final RepairOrder repairOrder = items.get(position);


        // Each nested RecyclerView gets its own LinearLayoutManager, because one manager can be
        // attached to only one RecyclerView at a time. The managers are rebuilt on every bind, so
        // a recycled holder gets new ones too.
        LinearLayoutManager RepairGuides = new LinearLayoutManager(context);
        LinearLayoutManager selfFindGuides = new LinearLayoutManager(context);
        LinearLayoutManager kits = new LinearLayoutManager(context);
        holder.getDemandRepairList().setLayoutManager(RepairGuides);
        holder.getPartList().setLayoutManager(selfFindGuides);
        holder.getLabourList().setLayoutManager(kits);

        // Reset on every bind because a recycled holder may still carry the arrow and the expanded
        // bottom view from a row that was toggled.
        holder.bottomView.setVisibility(View.GONE);
        holder.expandIcon.setImageResource(R.drawable.ic_drop_down_arrow);

        // Only an exactly empty remark hides the line; any other text, even spaces, is shown with
        // the prefix, e.g. a remark "Wheel alignment pending" shows as "Remark- Wheel alignment
        // pending".
        if (repairOrder.getCloseRemark().equalsIgnoreCase("")) {
            holder.remark.setVisibility(View.GONE);
        } else {
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText("Remark- " + repairOrder.getCloseRemark());
        }
        // The header fields are copied straight from the order: the odometer view shows getKm and
        // the service advisor view shows getMechanicName.
        holder.title.setText(repairOrder.getServiceType());
        holder.roNumber.setText(repairOrder.getRoNumber());
        holder.billDate.setText(repairOrder.getBillDate());
        holder.roDate.setText(repairOrder.getRoDate());
        holder.dealerName.setText(repairOrder.getDealerName());
        holder.dealerLocation.setText(repairOrder.getBranchName());
        holder.odometer.setText(repairOrder.getKm());
        holder.serviceAdvisor.setText(repairOrder.getMechanicName());

        // The null check runs before size(), so an order without demand repairs takes the else
        // branch and only hides the section. A nested adapter is created only when there is at
        // least one entry.
        if (repairOrder.getDrDetails() != null && repairOrder.getDrDetails().size() > 0) {
            holder.demandRepairLayout.setVisibility(View.VISIBLE);
            DemandRepairAdapter demandRepairAdapter = new DemandRepairAdapter(context, repairOrder.getDrDetails());
            holder.getDemandRepairList().setAdapter(demandRepairAdapter);
        } else {
            holder.demandRepairLayout.setVisibility(View.GONE);
        }

        // Parts follow the same rule: a null or empty list hides partDetailsLayout; otherwise a
        // new PartAdapter is built over the order's list.
        if (repairOrder.getPartDetails() != null && repairOrder.getPartDetails().size() > 0) {
            holder.partDetailsLayout.setVisibility(View.VISIBLE);
            PartAdapter partAdapter = new PartAdapter(context, repairOrder.getPartDetails());
            holder.getPartList().setAdapter(partAdapter);
        } else {
            holder.partDetailsLayout.setVisibility(View.GONE);
        }

        // Labour lines use the same null-or-empty test, showing a new LabourAdapter only when
        // entries exist.
        if (repairOrder.getLabourDetails() != null && repairOrder.getLabourDetails().size() > 0) {
            holder.labourDetailsLayout.setVisibility(View.VISIBLE);
            LabourAdapter labourAdapter = new LabourAdapter(context, repairOrder.getLabourDetails());
            holder.getLabourList().setAdapter(labourAdapter);
        } else {
            holder.labourDetailsLayout.setVisibility(View.GONE);
        }

        // The expanded state lives only in the bottom view's visibility, not in the RepairOrder. A
        // recycled holder is collapsed again on every bind.
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility decides the direction. A visible bottom view collapses
                // and shows down_arrow; any other state, GONE or INVISIBLE, expands and shows
                // up_arrow.
                if (holder.bottomView.getVisibility() == View.VISIBLE) {
                    holder.bottomView.setVisibility(View.GONE);
                    holder.expandIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    holder.bottomView.setVisibility(View.VISIBLE);
                    holder.expandIcon.setImageResource(R.drawable.up_arrow);
                }
            }
        });
    }

    @NonNull
    @Override
    public ServiceHistoryAdapter.RepairOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself; passing parent still
        // resolves the card's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_history_adapter_item, parent, false);
        return new ServiceHistoryAdapter.RepairOrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RepairOrderViewHolder extends RecyclerView.ViewHolder {
        public TextView title, roNumber, billDate, roDate, serviceAdvisor, dealerName, dealerLocation, odometer, remark,textView1;
        public LinearLayout titleLayout, bottomView, partDetailsHeader, adapterHistory, labourDetailsHeader, demandRepairHeader, demandRepairLayout, partDetailsLayout, labourDetailsLayout;
        /**
         * The three nested lists are private and reached through the getters below, which
         * onBindViewHolder uses to set their layout managers and adapters.
         */
        private final RecyclerView demandRepairList, partDetailsList, labourList;
        public ImageView expandIcon;

        /**
         * All lookups run once per inflated card, so each bind only touches these cached
         * references.
         */
        public RepairOrderViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tvTitle);
            this.roNumber = view.findViewById(R.id.tvRoNo);
            this.billDate = view.findViewById(R.id.tvBillDate);
            this.roDate = view.findViewById(R.id.tvRoDate);
            this.serviceAdvisor = view.findViewById(R.id.tvServiceAdvisor);
            this.demandRepairHeader = view.findViewById(R.id.llDemandRepairHeader);
            this.dealerName = view.findViewById(R.id.tvDealerName);
            this.dealerLocation = view.findViewById(R.id.tvDealerLocation);
            this.odometer = view.findViewById(R.id.tvOdoMeter);
            this.textView1 = view.findViewById(R.id.textview1);
            this.titleLayout = view.findViewById(R.id.llTitle);
            this.bottomView = view.findViewById(R.id.llBottomView);
            this.partDetailsHeader = view.findViewById(R.id.llPartDetailsHeader);
            this.expandIcon = view.findViewById(R.id.imgExpend);
            this.demandRepairLayout = view.findViewById(R.id.llDemandRepair);
            this.demandRepairList = view.findViewById(R.id.rvDemandReapir);
            this.partDetailsLayout = view.findViewById(R.id.llPartDetails);
            this.partDetailsList = view.findViewById(R.id.rvPartDetails);
            this.labourDetailsLayout = view.findViewById(R.id.llLabourDetails);
            this.labourList = view.findViewById(R.id.rvLabour);
            this.remark =  view.findViewById(R.id.tvRemark);
            this.labourDetailsHeader =  view.findViewById(R.id.llLabourDetailsHeader);
            this.adapterHistory =  view.findViewById(R.id.llAdapterHistory);

        }



        RecyclerView getDemandRepairList() {
            return demandRepairList;
        }
        RecyclerView getPartList() {
            return partDetailsList;
        }
        RecyclerView getLabourList() {
            return labourList;
        }
    }
}
