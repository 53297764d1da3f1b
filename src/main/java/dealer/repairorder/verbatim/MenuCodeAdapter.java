/*
 * Shows ServiceInfo entries in rows inflated from the menu code layout, with the part number in
 * the code view and the service date in the description view. Binding only sets text, and no click
 * handling is attached to the rows. The constructor builds its own RoEditDatabaseHelper from the
 * activity it is given.
 */
package dealer.repairorder.verbatim;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.ServiceInfo;
import app.database.RoEditDatabaseHelper;
import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.verbatim.views.ZennoNexVerbatimFragment;

import java.util.ArrayList;

public class MenuCodeAdapter extends RecyclerView.Adapter<MenuCodeAdapter.MenuCodeViewHolder> {

    private final Activity activity;
    private final ZennoNexVerbatimFragment fragment;
    private final RoEditDatabaseHelper store;
    /**
     * Not final and held by reference, so rows follow the caller's list; getItemCount reads its
     * size on each call, and an empty list gives no rows.
     */
    private ArrayList<ServiceInfo> items;

    public MenuCodeAdapter(Activity activity, ArrayList<ServiceInfo> items, ZennoNexVerbatimFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;

        // One helper is created per adapter, using the activity as its Context.
        this.store = new RoEditDatabaseHelper(this.activity);
    }


    @Override
    public void onBindViewHolder(@NonNull MenuCodeViewHolder holder, int position) {

        ServiceInfo item = this.items.get(position);
        holder.code.setText(item.getPartNumber());
        holder.description.setText(item.getServiceDate());
    }

    @NonNull
    @Override
    public MenuCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_code_adapter, parent, false);
        return new MenuCodeViewHolder(contactView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter;
     * the constructor looks up the two text views and the edit and delete image views once per
     * inflated row.
     */
    public class MenuCodeViewHolder extends RecyclerView.ViewHolder {

        private final TextView code;
        private final TextView description;
        private final ImageView deleteButton;
        private final ImageView editButton;

        public MenuCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            code = (TextView) itemView.findViewById(R.id.tvMenuCode);
            description = (TextView) itemView.findViewById(R.id.tvMenuCodeDesc);
            editButton = (ImageView) itemView.findViewById(R.id.imgMenuCodeEdit);
            deleteButton = (ImageView) itemView.findViewById(R.id.imgMenuCodeDelete);
        }
    }

}
