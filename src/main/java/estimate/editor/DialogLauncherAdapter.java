/*
 * Shows a fixed two rows of the labour/parts edit card, each with an edit button that opens
 * EditPartLabourDialog preloaded from that row's current text. The dialog's listener writes the
 * edited hours, price, discount and calculated price back into the same row's views, so the edits
 * live in the displayed TextViews. The dialog is shown through the host fragment's child fragment
 * manager, so the fragment must be attached when the button is tapped.
 */
package estimate.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.ui.ro.openro.estimate.views.EditPartLabourDialog;

import app.binding.LabourPartsEditCardBinding;

import java.util.ArrayList;

import app.labour.CloseVerbatimAddLabour;

public class DialogLauncherAdapter extends RecyclerView.Adapter<DialogLauncherAdapter.DialogLauncherHolder> {
    private ArrayList<CloseVerbatimAddLabour> items;
    private final Fragment fragment;

    public DialogLauncherAdapter(ArrayList<CloseVerbatimAddLabour> items, Fragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull DialogLauncherHolder holder, int position) {
        holder.binding.tvEdit.setOnClickListener(v -> onDialogClick(holder, v));
    }

    @NonNull
    @Override
    public DialogLauncherHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LabourPartsEditCardBinding binding = LabourPartsEditCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DialogLauncherHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 2 and does not depend on the items list.
        return 2;
    }

    private static void onDialogClick(DialogLauncherHolder holder, View v) {
        holder.showDialog();
    }

    public class DialogLauncherHolder extends RecyclerView.ViewHolder {
        LabourPartsEditCardBinding binding;

        public DialogLauncherHolder(LabourPartsEditCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The arguments mark the dialog as not a part (isPart false) and pass the row's hours,
         * price and discount as strings read from the TextViews at click time.
         */
        void showDialog(){
            EditPartLabourDialog bottomSheetDialog = new EditPartLabourDialog();
            Bundle args = new Bundle();
            args.putBoolean("isPart", false);
            args.putString("quantity", binding.tvHrs.getText().toString());
            args.putString("price", binding.tvPriceDis.getText().toString());
            args.putString("discount", binding.tvDiscount.getText().toString());
            bottomSheetDialog.setArguments(args);
            // The listener receives the dialog's edited form and copies its hours, price, discount
            // and calculated fields into this holder's binding. The calculated price is written
            // back even though it is not sent in.
            bottomSheetDialog.setListener(edited -> {
                binding.tvHrs.setText(edited.hours.getText());
                binding.tvPriceDis.setText(edited.etPrice.getText());
                binding.tvDiscount.setText(edited.etDiscount.getText());
                binding.tvCalculatedPrice.setText(edited.etCalculate.getText());
            });
            // DialogLauncherAdapter.this is reachable because the holder is an inner class; the
            // tag identifies the dialog within the child fragment manager.
            bottomSheetDialog.show(getFragment(DialogLauncherAdapter.this).getChildFragmentManager(), "ShowImageUploadDialog");
        }
    }

    private static Fragment getFragment(DialogLauncherAdapter adapter) {
        return adapter.fragment;
    }
}
