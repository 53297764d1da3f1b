/*
 * Renders a table of service line items with a fixed header row. Position 0 binds the header
 * object into the title layout, and each later position binds items[position - 1] into the value
 * layout. Both layouts sit in one LayoutPartLabourBinding, so each bind shows one layout and hides
 * the other. The item count is the list size plus one, so an empty list still shows the header.
 */
package service360;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.ui.ro.openro.service360.model.ServiceLineItem;

import app.binding.LayoutPartLabourBinding;

import java.util.ArrayList;

public class ServiceDetailsAdapter extends RecyclerView.Adapter<ServiceDetailsAdapter.DetailsViewHolder> {

  private ArrayList<ServiceLineItem> items;
  private Context context;
  private ServiceLineItem header;

  public ServiceDetailsAdapter(Context context, ServiceLineItem header, ArrayList<ServiceLineItem> items) {
    this.context = context;
    this.header = header;
    this.items = items;
  }

  @Override
  public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new DetailsViewHolder(LayoutPartLabourBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(DetailsViewHolder holder, int position) {
    ServiceLineItem item;
    // position 0 shows the header row, the following positions the list entries
    if (position == 0) {
      item = this.header;
      // Both visibilities are set on every bind because a holder that last showed a data row can
      // be reused for the header, and the header holder can be reused for a data row.
      holder.binding.chiledtitleLayout.setVisibility(View.VISIBLE);
      holder.binding.valueLayout.setVisibility(View.GONE);
      holder.binding.codeTitle.setText(item.getCode());
      holder.binding.descTitle.setText(item.getDescription());
      holder.binding.partAmtTitle.setText(item.getAmount());
      holder.binding.rateTitle.setText(item.getRate());
      holder.binding.taxtitle.setText(item.getTax());
      holder.binding.quantityTitle.setText(item.getQuantity());
      holder.binding.LabourChargeTitle.setText(item.getTotal());
    } else {
      // This skips the header slot, so position 3 reads items.get(2).
      item = items.get(position - 1);
      // This mirrors the header branch: without it, a recycled header holder would still show its
      // title layout.
      holder.binding.chiledtitleLayout.setVisibility(View.GONE);
      holder.binding.valueLayout.setVisibility(View.VISIBLE);
      holder.binding.tvCodeValue.setText(item.getCode());
      holder.binding.tvDescriptionValue.setText(item.getDescription());
      holder.binding.tvPartAmountValue.setText(item.getAmount());
      holder.binding.tvRateValue.setText(item.getRate());
      holder.binding.tvTaxValue.setText(item.getTax());
      holder.binding.tvQuantityValue.setText(item.getQuantity());
      holder.binding.tvLabourChargeValue.setText(item.getTotal());
    }
  }

  @Override
  public int getItemCount() {
    // With four items there are five rows, positions 0 to 4; an empty list gives the header row
    // only.
    return items.size() + 1;
  }

  public class DetailsViewHolder extends RecyclerView.ViewHolder {

    LayoutPartLabourBinding binding;

    public DetailsViewHolder(LayoutPartLabourBinding itemView) {
      super(itemView.getRoot());
      this.binding = itemView;
    }
  }
}
