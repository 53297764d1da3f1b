/*
 * Shows service action sections as rows, each with a message and a nested RecyclerView listing the
 * section's parts through a new PartsLabourAdapter. Each bound row's ExpansionLayout body is
 * passed to one shared ExpansionLayoutCollection, created with setOpenOnlyOne(false).
 */
package servicealert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.ServiceActionSection;

import com.jallarex.R;
import com.jallarex.common.expansionpanel.ExpansionLayout;

import expansion.ExpansionLayoutCollection;

import java.util.List;

public class ServiceAlertAdapter extends RecyclerView.Adapter<ServiceAlertAdapter.AlertViewHolder> {

  private final List<ServiceActionSection> items;
  private final ExpansionLayoutCollection expandStates = new ExpansionLayoutCollection();

  public ServiceAlertAdapter(List<ServiceActionSection> items) {
    this.items = items;
    expandStates.setOpenOnlyOne(false);
  }

  @Override
  public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_action_alert, parent, false);
    return new AlertViewHolder(view);
  }

  @Override
  public void onBindViewHolder(AlertViewHolder holder, int position) {
    holder.bind(position, items.get(position));
    // This runs on every bind, including rebinding of recycled holders, so the same body can be
    // added more than once.
    expandStates.add(holder.getBody());
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class AlertViewHolder extends RecyclerView.ViewHolder {
    ExpansionLayout expansionLayout;
    TextView messageView;
    RecyclerView partsList;

    public AlertViewHolder(View itemView) {
      super(itemView);
      expansionLayout = itemView.findViewById(R.id.exp_service_action_alert_body);
      messageView = itemView.findViewById(R.id.tv_message);
      partsList = itemView.findViewById(R.id.rv_list_parts_labours);
    }

    void bind(int position, ServiceActionSection item) {
      messageView.setText(item.getMessage());
      // Each bind creates a new nested adapter and layout manager, replacing the ones left from
      // the holder's previous section.
      PartsLabourAdapter adapter = new PartsLabourAdapter(item.getParts());
      partsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
      partsList.setAdapter(adapter);
    }

    public ExpansionLayout getBody() {
      return expansionLayout;
    }
  }
}
