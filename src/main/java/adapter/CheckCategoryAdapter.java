/*
 * Each row shows a PreCheckCategory's name and rebuilds a RadioGroup with one RadioButton per
 * sub-menu on every bind. A tap makes the tapped sub-menu the only checked one in the model. It
 * then reports the category id, the sub-menu id and the adapter's fixed type to the fragment, so
 * both the model list and the fragment hold the selection.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.prechecklist.PreCheckList;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;

import java.util.ArrayList;

import precheck.PreCheckCategory;

/**
 * One pre-check of a standard category (interior 0, exterior 1, engine 2) with its sub-menu
 * choices as radio buttons; a choice marks the sub-menu and is passed to the screen with the
 * category type.
 */
public class CheckCategoryAdapter extends RecyclerView.Adapter<CheckCategoryAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<PreCheckCategory> items;
    private final PreCheckList fragment;
    /**
     * Fixed for the adapter's lifetime and forwarded unchanged with every selection, so one
     * adapter instance serves a single category list.
     */
    private final int type;

    public CheckCategoryAdapter(Context context, ArrayList<PreCheckCategory> items, PreCheckList fragment, int type) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_precheck_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PreCheckCategory item = items.get(position);
        holder.name.setText(item.getPreCheckName());
        // Holders are recycled, so the old group loses its listener and its buttons before this
        // item's buttons are added; otherwise the previous item's buttons would remain beside the
        // new ones.
        holder.subMenus.setOnCheckedChangeListener(null);
        holder.subMenus.removeAllViews();
        // A category without sub-menus shows just its name above an empty group.
        if (item.getSubMenus() == null) {
            return;
        }
        for (PreCheckSubMenu subMenu : item.getSubMenus()) {
            RadioButton button = new RadioButton(context);
            // RadioGroup tracks its checked child by view id, so each button created at runtime
            // needs its own id for single selection to work.
            button.setId(View.generateViewId());
            button.setText(subMenu.getPreCheckSubMeneName());
            holder.subMenus.addView(button);
            // Checked state comes from the model; when more than one sub-menu is marked, the group
            // keeps only the last of them checked on screen.
            button.setChecked(subMenu.getIsCheck());
            // A click listener fires only on user taps, so restoring state with setChecked during
            // bind never reports a selection.
            button.setOnClickListener(v -> {
                for (PreCheckSubMenu other : item.getSubMenus()) {
                    // Identity comparison: only the tapped sub-menu object ends up true, even when
                    // two sub-menus share a name or id.
                    other.setIsCheck(other == subMenu);
                }
                fragment.putSubMenuSelection(item.getPreCheckId(), subMenu.getPreCheckSubMenuId(), type);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final RadioGroup subMenus;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvPreCheckCategoryName);
            subMenus = view.findViewById(R.id.rgPreCheckSubMenus);
        }
    }
}
