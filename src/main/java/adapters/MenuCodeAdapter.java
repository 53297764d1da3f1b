/*
 * Shows a list of CustomerRecord entries as two-column rows from the
 * adapter_estimate_edit_menu_code_adapter layout. The dealer code goes in the code view and the
 * phone number in the description view. MenuCodeHolder caches both TextViews when a row is
 * inflated, and onBindViewHolder reaches them through the holder's static accessors. The list is
 * kept by reference, so its current size decides getItemCount.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.vehicle.model.CustomerRecord;

public class MenuCodeAdapter extends RecyclerView.Adapter<MenuCodeAdapter.MenuCodeHolder> {
    private final Activity activity;
    private ArrayList<CustomerRecord> items;

    public MenuCodeAdapter(Activity activity, ArrayList<CustomerRecord> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuCodeHolder holder, int position) {
        CustomerRecord verbatim = items.get(position);
        MenuCodeHolder.getCodeView(holder).setText(verbatim.getDealerCode());
        MenuCodeHolder.getDescView(holder).setText(verbatim.getPhoneNumber());
    }

    @NonNull
    @Override
    public MenuCodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_estimate_edit_menu_code_adapter, parent, false);
        return new MenuCodeHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MenuCodeHolder extends RecyclerView.ViewHolder {
        private final TextView codeView, descView;

        public MenuCodeHolder(@NonNull View itemView) {
            super(itemView);
            codeView = itemView.findViewById(R.id.tvMenuCode);
            descView = itemView.findViewById(R.id.tvMenuCodeDesc);
        }

        /**
         * These static accessors let the outer adapter read the holder's private final views; each
         * returns the field of the holder passed in.
         */
        static TextView getCodeView(MenuCodeHolder holder) {
            return holder.codeView;
        }

        static TextView getDescView(MenuCodeHolder holder) {
            return holder.descView;
        }
    }
}
