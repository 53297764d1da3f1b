/*
 * Lists ServiceRoleInfo entries in a RecyclerView, one ActionTakenByItemBinding row each showing
 * role and description. Rows are inflated with the constructor's context, and the holder keeps the
 * binding so binding a row only sets text.
 */
package service360;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionTakenByItemBinding;

import com.jallarex.ui.ro.openro.service360.model.ServiceRoleInfo;

import java.util.List;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder> {

  private final Context context;
  private final List<ServiceRoleInfo> summaries;

  public SummaryAdapter(Context context, List<ServiceRoleInfo> summaries) {
    this.context = context;
    this.summaries = summaries;
  }

  @Override
  public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToParent is false because the RecyclerView adds the row view itself.
    ActionTakenByItemBinding binding =
        ActionTakenByItemBinding.inflate(LayoutInflater.from(context), parent, false);
    return new SummaryViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(SummaryViewHolder holder, int position) {
    // Positions run from 0 to summaries.size() - 1, because getItemCount returns that size.
    ServiceRoleInfo currentItem = summaries.get(position);
    holder.binding.tvRole.setText(currentItem.getRole());
    holder.binding.tvDescription.setText(currentItem.getDescription());
  }

  @Override
  public int getItemCount() {
    return summaries.size();
  }

  public static class SummaryViewHolder extends RecyclerView.ViewHolder {

    private final ActionTakenByItemBinding binding;

    public SummaryViewHolder(ActionTakenByItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
