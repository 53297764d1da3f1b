/*
 * Shows ServiceInfo entries as two-column rows of the adapter_estimate_edit_menu_code_adapter
 * layout. The part number goes in the code view and the service date in the description view.
 * MenuCodeEditHolder caches both TextViews once per inflated row, and onBindViewHolder reaches
 * them through static accessors. The list is kept by reference, so getItemCount follows its
 * current size.
 */
package estimate.editor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.customer.ServiceInfo;

public class MenuCodeEditAdapter extends RecyclerView.Adapter<MenuCodeEditAdapter.MenuCodeEditHolder> {
    private final Activity activity;
    private ArrayList<ServiceInfo> items;

    public MenuCodeEditAdapter(Activity activity, ArrayList<ServiceInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuCodeEditHolder holder, int position) {
        ServiceInfo verbatim = items.get(position);
        MenuCodeEditHolder.getCodeView(holder).setText(verbatim.getPartNumber());
        MenuCodeEditHolder.getDescView(holder).setText(verbatim.getServiceDate());
    }

    @NonNull
    @Override
    public MenuCodeEditHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_estimate_edit_menu_code_adapter, parent, false);
        return new MenuCodeEditHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MenuCodeEditHolder extends RecyclerView.ViewHolder {
        private final TextView codeView, descView;

        public MenuCodeEditHolder(@NonNull View itemView) {
            super(itemView);
            codeView = itemView.findViewById(R.id.tvMenuCode);
            descView = itemView.findViewById(R.id.tvMenuCodeDesc);
        }

        /**
         * These static accessors return the given holder's private final views so the outer
         * adapter can set their text.
         */
        static TextView getCodeView(MenuCodeEditHolder holder) {
            return holder.codeView;
        }

        static TextView getDescView(MenuCodeEditHolder holder) {
            return holder.descView;
        }
    }
}
