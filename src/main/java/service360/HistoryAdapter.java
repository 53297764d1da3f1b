/*
 * Shows a list of ItemQuantity entries in a RecyclerView, one HighlightFirstItemBinding row per
 * entry with its name, count and amount. Rows are inflated with the context given at construction.
 * The holder keeps the binding, so binding a row only sets text.
 */
package service360;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HighlightFirstItemBinding;

import com.jallarex.ui.ro.openro.service360.model.ItemQuantity;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

  private final Context context;
  private final List<ItemQuantity> historyItems;

  public HistoryAdapter(Context context, List<ItemQuantity> historyItems) {
    this.context = context;
    this.historyItems = historyItems;
  }

  @Override
  public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    HighlightFirstItemBinding binding =
        HighlightFirstItemBinding.inflate(LayoutInflater.from(context), parent, false);
    return new HistoryViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(HistoryViewHolder holder, int position) {
    // RecyclerView passes positions from 0 to getItemCount() - 1, which follows the list size.
    ItemQuantity currentItem = historyItems.get(position);
    holder.binding.tvNameText.setText(currentItem.getName());
    // Whatever type getCount returns, String.valueOf turns it into text, so an int is not mistaken
    // for a string resource id.
    holder.binding.tvNoOfRos.setText(String.valueOf(currentItem.getCount()));
    holder.binding.tvAmountText.setText(currentItem.getAmount());
  }

  @Override
  public int getItemCount() {
    return historyItems.size();
  }

  public static class HistoryViewHolder extends RecyclerView.ViewHolder {

    private final HighlightFirstItemBinding binding;

    public HistoryViewHolder(HighlightFirstItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
