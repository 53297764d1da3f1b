/*
 * Shows a list of strings as numbered lines in a RecyclerView. Each line comes from an
 * item_list_parts_labours view whose text view is found once, when its holder is created.
 */
package servicealert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.List;

public class PartsLabourAdapter extends RecyclerView.Adapter<PartsLabourAdapter.PartViewHolder> {

  private final List<String> parts;

  public PartsLabourAdapter(List<String> parts) {
    this.parts = parts;
  }

  @Override
  public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_parts_labours, parent, false);
    return new PartViewHolder(view);
  }

  @Override
  public void onBindViewHolder(PartViewHolder holder, int position) {
    String part = parts.get(position);
    // Numbering starts at one: position 0 holding "Oil filter" shows "1: Oil filter".
    int currentPos = position + 1;
    holder.nameView.setText(currentPos + ": " + part);
  }

  @Override
  public int getItemCount() {
    // A null list gives zero rows, so onBindViewHolder is never called and parts.get is never
    // reached.
    return parts != null ? parts.size() : 0;
  }

  public static class PartViewHolder extends RecyclerView.ViewHolder {
    AppCompatTextView nameView;

    public PartViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.tv_labour_part_name);
    }
  }
}
