/*
 * Lists the sub-options of one checklist item as single-choice radio rows, each with a colored dot
 * from the option's color code. A click on the row or its radio hides the keyboard, sets isCheck
 * true on the clicked option and false on every other one, redraws the old and new rows, and
 * notifies the per-row listener and then the ChecklistOptionListener with the checklist row
 * position. When editMode is true, the rows become a static display of the checked option.
 */
package vehicle.checklist.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;

import logging.ErrorLogger;

import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {
    private List<PreCheckSubMenu> options;
    private Context context;
    private OptionSelectedListener listener;
    /**
     * Index of the last selection, -1 until one is made; selectOption resyncs it from the isCheck
     * flags first.
     */
    private int selectedPosition = -1;
    private ChecklistAdapter.ChecklistOptionListener changeListener;
    /**
     * Position of the owning checklist row, passed to changeListener.
     */
    private int groupPosition;
    /**
     * True hides the radios and unchecked rows and disables the rows.
     */
    private final boolean editMode;

    public OptionsAdapter(Context context,
                          List<PreCheckSubMenu> options,
                          OptionsAdapter.OptionSelectedListener listener,
                          ChecklistAdapter.ChecklistOptionListener changeListener, int groupPosition, boolean editMode) {
        this.context = context;
        this.options = options;
        this.listener = listener;
        this.changeListener = changeListener;
        this.groupPosition = groupPosition;
        this.editMode =editMode;
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        TextView optionText, colorCircle;
        View divider;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio_button);
            optionText = itemView.findViewById(R.id.option_text);
            colorCircle = itemView.findViewById(R.id.color_circle);
            divider = itemView.findViewById(R.id.view_divider);
        }
    }

    @NonNull
    @Override
    public OptionsAdapter.OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_vehicle_checklist_options, parent, false);
        return new OptionsAdapter.OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsAdapter.OptionViewHolder holder, int position) {
        PreCheckSubMenu option = options.get(position);
        holder.optionText.setText(option.getPreCheckSubMeneName());

        // The second setChecked overrides the first, so the radio shows the model's isCheck flag.
        holder.radioButton.setChecked(position == selectedPosition);
        holder.radioButton.setChecked(option.getIsCheck());

        // Set color circle
        int circleColor = R.drawable.oval_shape;
        // Codes G, Y and R match in any case and pick the green, orange and red drawables; a null
        // or other code keeps the plain oval.
        if (option.getColorCode() != null) {
            switch (option.getColorCode().toUpperCase()) {
                case "G":
                    circleColor = R.drawable.prechecklist_round_green;
                    break;
                case "Y":
                    circleColor = R.drawable.prechecklist_round_orange;
                    break;
                case "R":
                    circleColor = R.drawable.prechecklist_round_red;
                    break;
            }
        }
        holder.colorCircle.setBackgroundResource(circleColor);


        ErrorLogger.log("EditModeRadio %s", editMode);
        if (editMode) {
            holder.radioButton.setVisibility(View.GONE);
            holder.radioButton.setEnabled(false);
            holder.itemView.setEnabled(false);
            holder.divider.setVisibility(View.GONE);

            // Unchecked rows are hidden, so only the chosen option shows, with no radio or
            // divider.
            if (option.getIsCheck()) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        } else {
            holder.radioButton.setVisibility(View.VISIBLE);
            holder.radioButton.setEnabled(true);
            holder.itemView.setEnabled(true);
        }

        // Click listeners
        holder.itemView.setOnClickListener(v -> onOptionClicked(holder, position, option, v));
        holder.radioButton.setOnClickListener(v -> onRadioClicked(holder, position, option, v));
    }

    private void onOptionClicked(@NonNull OptionsAdapter.OptionViewHolder holder, int position, PreCheckSubMenu option, View v) {
        hideKeyboard(holder.itemView);
        selectOption(position, option);
    }

    private void onRadioClicked(@NonNull OptionsAdapter.OptionViewHolder holder, int position, PreCheckSubMenu option, View v) {
        hideKeyboard(holder.itemView);
        selectOption(position, option);
    }

    /**
     * Hides the soft keyboard, which the notes field of the same checklist row may have open,
     * using the clicked view's window token.
     */
    private void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Example: with Ok checked at 0 and a click on 1, selectedPosition resyncs to 0, the flags
     * become false and true, rows 0 and 1 are redrawn, and both listeners receive option 1. If
     * nothing is checked, the previous selectedPosition stays. Clicking the already checked row
     * returns before any callback.
     */
    private void selectOption(int position, PreCheckSubMenu option) {
        // Take the already checked option as the current selection
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getIsCheck()) {
                selectedPosition = i;
                break;
            }
        }

        // If already selected and same position clicked, do nothing
        if (selectedPosition == position && options.get(position).getIsCheck()) {
            return;
        }

        int previousSelectedPosition = selectedPosition;
        selectedPosition = position;

        // Update isCheck in list
        for (int i = 0; i < options.size(); i++) {
            // Exactly one option is left checked, in the list passed to the constructor.
            options.get(i).setIsCheck(i == position);
        }

        // Refresh UI
        ErrorLogger.log("handleSelectionpreviousSelectedPosition" + previousSelectedPosition+ "position"+ position);
        // Skipped when there was no earlier selection.
        if (previousSelectedPosition >= 0) {
            notifyItemChanged(previousSelectedPosition);
        }
        notifyItemChanged(position);
        ErrorLogger.log("handleSelectionpreviousSelectedPosition" + previousSelectedPosition+ "position"+ position);

        // Callbacks
        if (listener != null) {
            // The per-row listener runs before changeListener.
            listener.onOptionSelected(option, position);
        }
        if (changeListener != null) {
            changeListener.onOptionChanged(option, groupPosition);
        }
    }

    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

    public interface OptionSelectedListener {
        void onOptionSelected(PreCheckSubMenu option, int position);
    }
}
