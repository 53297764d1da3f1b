package app.zennonex.adapters;

import android.content.Context;

import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.menu.ZennoNexServiceActionDetails;

import java.util.ArrayList;

import app.booking.PartItem;
import oblenor.ServicePartAdapter;

/**
 * The open-RO part list (ServicePartAdapter) on the edit-RO service action screen: a row's add
 * icon asks ZennoNexServiceActionDetails for the part instead.
 */
public class ServiceActionPartAdapter extends ServicePartAdapter {

    private final Context context;
    private final ArrayList<PartItem> items;

    public ServiceActionPartAdapter(Context context, ArrayList<PartItem> items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final PartItem item = items.get(position);
        holder.itemView.findViewById(R.id.imgAddPartDesc).setOnClickListener(v ->
                ((ZennoNexServiceActionDetails) context).fetchPart(item.getQuantity(), position, items));
    }
}
