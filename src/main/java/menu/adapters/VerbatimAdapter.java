/*
 * Renders verbatim entries (VehicleServiceDetails) as read-only cards in a RecyclerView for
 * EvleDexVerbatimFragment. onBindViewHolder maps each item's fields onto a card: brand and city go
 * into the description, state into the remark, and district, variant and registration into the
 * observation fields. Mobile, date, mileage and model set four spinner selections. Every input and
 * spinner is then disabled, so changes go through the fragment: the edit icon opens its dialog,
 * and the delete icon asks it to delete by quantity. The group spinner's listener writes
 * selectedGroup and selectedCode, which are adapter fields shared by all rows.
 */
package menu.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jallarex.R;
import com.jallarex.ui.ro.evledex.verbatim.EvleDexVerbatimFragment;

import java.util.ArrayList;

import app.booking.ValuePair;
import app.customer.CustomerVehicle;
import app.database.RoCloseDatabase;
import app.util.AppUtils2;
import app.vehicle.model.VehicleServiceDetails;
import logging.ErrorLogger;

public class VerbatimAdapter extends RecyclerView.Adapter<VerbatimAdapter.VerbatimViewHolder> {
    private final EvleDexVerbatimFragment fragment;
    /**
     * codes, groups, statuses and menuCodeNames back the source, status, closing-status and group
     * spinners. menuCodes runs parallel to menuCodeNames, so one index picks both an entry's code
     * and its name.
     */
    private final ArrayList<String> codes;
    private final ArrayList<ValuePair> statusItems;
    private final ArrayList<String> groups;
    private final ArrayList<ValuePair> closingItems;
    private final RoCloseDatabase repository;
    private final CustomerVehicle session;
    private final ArrayList<String> menuCodes;
    private final ArrayList<String> menuCodeNames;
    private final ArrayList<String> statuses;
    /**
     * Used to build the spinner adapters and to look up the input method service.
     */
    Context context;
    private ArrayList<VehicleServiceDetails> items;
    private final String blankStatus = "";
    private final String blankRemark = "";
    private final String blankCode = "";
    private final String blankDesc = "";
    private final String blankObservation = "";
    private final ArrayList<ValuePair> sourceItems;
    /**
     * Written by the group spinner listener. One copy is shared by all rows, so the last row whose
     * group spinner reports a selection sets the value.
     */
    private String selectedCode;
    private String selectedGroup = "";
    private String selectedDesc = "";

    public VerbatimAdapter(Context context, ArrayList<VehicleServiceDetails> items, ArrayList<String> codes, ArrayList<ValuePair> sourceItems, ArrayList<ValuePair> statusItems, ArrayList<String> groups,
                           ArrayList<String> statuses, ArrayList<ValuePair> closingItems, ArrayList<String> menuCodes, ArrayList<String> menuCodeNames, EvleDexVerbatimFragment fragment, RoCloseDatabase repository, CustomerVehicle session) {
        this.items = items;
        this.context = context;
        this.fragment = fragment;
        this.codes = codes;

        this.sourceItems = sourceItems;
        this.statusItems = statusItems;
        this.groups = groups;
        this.repository = repository;
        this.session = session;
        this.menuCodes = menuCodes;
        this.menuCodeNames = menuCodeNames;
        this.statuses = statuses;
        this.closingItems = closingItems;
    }

    /**
     * Edit hands the item and its quantity to the fragment's dialog. The fragment owns editing,
     * because every field on the card is disabled.
     */
    private void onEditClick(VehicleServiceDetails referenceParts, View v) {
        fragment.showVerbatimDialog(referenceParts.getQuantity(),referenceParts);
    }

    /**
     * Forwards to the fragment's removeVerbatimAt with the list and position it is given.
     */
    private void onDeleteClick(ArrayList<String> codeIds, int position, View v) {
        fragment.removeVerbatimAt(codeIds, position);
    }

    /**
     * Holds every view of one card, looked up once. countersAttached records whether the
     * character-count watchers have already been added to this holder.
     */
    public static class VerbatimViewHolder extends RecyclerView.ViewHolder {

        private final EditText descriptionInput;
        private final EditText remarkInput;
        private final TextInputLayout remarkLayout;
        private final ImageView deleteButton;
        private final ImageView editButton;
        private final TextView addPartButton;
        private final TextView addLabourButton;
        private final TextView partTitle;
        private final TextView labourTitle;
        private final TextView descriptionCount;
        private final TextView submitButton;
        private final Spinner sourceSpinner;
        private final Spinner statusSpinner;
        private final TextView menuTypeView;
        private final TextView viewDetails;
        private final ImageView collapseButton;
        private final LinearLayout actionButtons;
        private final TextView menuCodeView;
        private final TextView menuCodeDesc;
        private final Spinner groupSpinner;
        private final TextView verCodeView;
        private final EditText observationInput;
        private final TextView observationCount;
        private final EditText actionTakenInput;
        private final TextView actionTakenCount;
        private final EditText fcObservationInput;
        private final TextView fcObservationCount;
        private final Spinner closingStatusSpinner;
        private boolean countersAttached;


        public VerbatimViewHolder(View itemView) {
            super(itemView);
            descriptionInput = itemView.findViewById(R.id.etVerbatimDes);
            remarkInput = itemView.findViewById(R.id.etVerbatimRemark);
            remarkLayout = itemView.findViewById(R.id.textInputLayoutRemrk);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            editButton = itemView.findViewById(R.id.imgEdit);
            addPartButton = itemView.findViewById(R.id.tvAddPart);
            addLabourButton = itemView.findViewById(R.id.tvAddLabour);
            partTitle = itemView.findViewById(R.id.tvPartDetailsTitle);
            labourTitle = itemView.findViewById(R.id.tvLabourDetailsTitle);
            descriptionCount = itemView.findViewById(R.id.tvVerbatimDesCount);
            submitButton = itemView.findViewById(R.id.btn_submit);
            sourceSpinner = itemView.findViewById(R.id.spnSource);
            statusSpinner = itemView.findViewById(R.id.spnStatus);
            menuTypeView = itemView.findViewById(R.id.tvMenuType);
            viewDetails = itemView.findViewById(R.id.tvViewDetails);
            collapseButton = itemView.findViewById(R.id.imgViewLess);
            actionButtons = itemView.findViewById(R.id.llAddLabourPartBtns);
            menuCodeView = itemView.findViewById(R.id.tvMenuCode);
            menuCodeDesc = itemView.findViewById(R.id.tvMenuCodeDes);
            groupSpinner = itemView.findViewById(R.id.spnVerGrp);
            verCodeView = itemView.findViewById(R.id.tvVerCode);
            observationInput = itemView.findViewById(R.id.etVerbatimObservation);
            observationCount = itemView.findViewById(R.id.tvObservationCount);
            actionTakenInput = itemView.findViewById(R.id.etActionTakenBy);
            actionTakenCount = itemView.findViewById(R.id.tvActionTakenByCount);
            fcObservationInput = itemView.findViewById(R.id.etObservationByFC);
            fcObservationCount = itemView.findViewById(R.id.tvObservationByFCCount);
            closingStatusSpinner = itemView.findViewById(R.id.spnClosingStatus);
        }
    }


    /**
     * Both lookups return -1 for null or empty input without searching. Otherwise they return the
     * list position from indexOf, which is also -1 when the value is absent; for example, codes
     * ["A","B"] and "B" give 1.
     */
    public int indexOfCode(String code) {
        if (code == null || code.isEmpty()) return -1;
        return codes.indexOf(code);
    }

    public int indexOfGroup(String group) {
        if (group == null || group.isEmpty()) return -1;
        return groups.indexOf(group);
    }


    @Override
    public void onBindViewHolder(VerbatimViewHolder holder, int position) {
        final VehicleServiceDetails verbatimObj = items.get(position);

        ArrayList<String> codeIds = new ArrayList<>();
        codeIds.add("Verbatim Code");

        ArrayList<String> values = new ArrayList<>();

        // setFilters replaces the whole filter array, so setting it on every bind leaves one
        // unsafeCharFilter per field rather than stacking copies.
        holder.descriptionInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        holder.remarkInput.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        // && binds tighter than ||, so the delete icon is hidden for position 0, or for position 1
        // when the session model equals "XUV400" ignoring case. The getStep check further down
        // overwrites this delete visibility.
        if (position == 0 || session.getModel().equalsIgnoreCase("XUV400") && position == 1) {
            holder.editButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.editButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // New ArrayAdapters are built on each bind over the adapter's shared lists. The status
        // spinner is fed groups, and the closing-status spinner is fed statuses.
        ArrayAdapter<String> codeAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item_pickdrop, codes);

        codeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        holder.sourceSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        holder.sourceSpinner.setAdapter(codeAdapter);

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item_pickdrop, groups);

        statusAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        holder.statusSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        holder.statusSpinner.setAdapter(statusAdapter);

        ArrayAdapter<String> statusAdapter1 = new ArrayAdapter<>(context, R.layout.simple_spinner_item_pickdrop, statuses);

        statusAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);

        holder.closingStatusSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        holder.closingStatusSpinner.setAdapter(statusAdapter1);

        ArrayAdapter<String> groupAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item_pickdrop, menuCodeNames);

        groupAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        holder.groupSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        holder.groupSpinner.setAdapter(groupAdapter);

        // Selections are restored from item fields: getMobile's index in codes, getDate's index in
        // groups, getMileage used directly as an index, and getModel's index in menuCodes. Any
        // exception is logged, but it skips the remaining steps in this block, including setting
        // the verbatim code text.
        try {
            holder.sourceSpinner.setSelection(indexOfCode(verbatimObj.getMobile()));
            holder.statusSpinner.setSelection(indexOfGroup(verbatimObj.getDate()));
            holder.closingStatusSpinner.setSelection((verbatimObj.getMileage()));
            holder.groupSpinner.setSelection(menuCodes.indexOf(verbatimObj.getModel()));
            holder.verCodeView.setText(verbatimObj.getColor());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        holder.viewDetails.setVisibility(View.GONE);
        holder.collapseButton.setVisibility(View.GONE);

        // This final check decides delete visibility: hidden when getStep is 0 and shown
        // otherwise, whatever the position check above set.
        if (verbatimObj.getStep() == 0)
            holder.deleteButton.setVisibility(View.GONE);
        else
            holder.deleteButton.setVisibility(View.VISIBLE);

        holder.editButton.setOnClickListener(v -> onEditClick(verbatimObj, v));


        // Index 0 of the group list clears the shared selection and resets the code label. Any
        // other index i takes menuCodes[i] as selectedGroup and menuCodeNames[i] as selectedCode;
        // for example, i = 2 picks the third entry of each list.
        holder.groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // hideKeyboard catches its own failures, so a null view here is only logged.
                hideKeyboard(view, context);

                if (i == 0) {
                    selectedGroup = "";
                    selectedCode = "";
                    selectedDesc = "";
                    holder.verCodeView.setText("Verbatim Code");
                } else {
                    selectedGroup = menuCodes.get(i);
                    selectedCode = menuCodeNames.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The counters are attached once per holder; they only read this holder's own views.
        if (!holder.countersAttached) {
        // Without this flag, each rebind of a recycled holder would add another watcher to the
        // same EditText, and each watcher would rewrite the count on every edit.
        holder.countersAttached = true;
        holder.descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts characters after each change; for example, 42 characters shows 42/150.
                // The 150 is display text only, and this watcher sets no limit.
                holder.descriptionCount.setText(editable.length() + "/150");
            }
        });

        holder.observationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same counter, measured against 100, for the observation field; the two
                // watchers below work the same way.
                holder.observationCount.setText(editable.length() + "/100");
            }
        });

        holder.actionTakenInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                holder.actionTakenCount.setText(editable.length() + "/100");
            }
        });

        holder.fcObservationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                holder.fcObservationCount.setText(editable.length() + "/100");
            }
        });
        }

        // Clicking the verbatim code label passes the empty values list and the position captured
        // at this bind to the fragment's removeVerbatimAt.
        holder.verCodeView.setOnClickListener(v -> {
            onDeleteClick(values, position, v);
        });

        // The description shows the brand alone, or brand and city joined by " / " when city is
        // non-null and not empty; for example, brand Noise and city Front give Noise / Front.
        if (verbatimObj.getCity() != null && !verbatimObj.getCity().equalsIgnoreCase(""))
            holder.descriptionInput.setText(verbatimObj.getBrand() + " / " + verbatimObj.getCity());
        else
            holder.descriptionInput.setText(verbatimObj.getBrand());

        // Everything on the card is made non-focusable and disabled, so it only displays stored
        // values. Changes go through the edit icon's dialog.
        holder.descriptionInput.setFocusable(false);
        holder.descriptionInput.setEnabled(false);
        holder.remarkInput.setFocusable(false);
        holder.remarkInput.setEnabled(false);
        holder.sourceSpinner.setEnabled(false);
        holder.statusSpinner.setEnabled(false);
        holder.groupSpinner.setEnabled(false);
        holder.closingStatusSpinner.setEnabled(false);
        holder.observationInput.setFocusable(false);
        holder.observationInput.setEnabled(false);
        holder.fcObservationInput.setFocusable(false);
        holder.fcObservationInput.setEnabled(false);
        holder.actionTakenInput.setFocusable(false);
        holder.actionTakenInput.setEnabled(false);
        holder.verCodeView.setEnabled(false);
        holder.verCodeView.setFocusable(false);
        // The remark block appears only when getState has text. An empty state hides the whole
        // layout instead of showing an empty field.
        if (verbatimObj.getState().equalsIgnoreCase("")) {
            holder.remarkLayout.setVisibility(View.GONE);
        } else {
            holder.remarkInput.setText(verbatimObj.getState());
            holder.remarkLayout.setVisibility(View.VISIBLE);
        }

        holder.observationInput.setText(verbatimObj.getDistrict());
        holder.actionTakenInput.setText(verbatimObj.getVariant());
        holder.fcObservationInput.setText(verbatimObj.getRegistration());
        // Items whose getKmReading is 4 are refused with a message. All others are deleted through
        // the fragment by their quantity value.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verbatimObj.getKmReading()==4) {
                    fragment.showMessage("It's default verbatim so you can't delete");
                } else {
                    fragment.deleteVerbatim(verbatimObj.getQuantity());
                }
            }
        });
    }

    @Override
    public VerbatimViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the card with attachToRoot false; the RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_evledex_verbatim_item, parent, false);
        VerbatimViewHolder cartViewHolder = new VerbatimViewHolder(v);
        return cartViewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Hides the soft keyboard for the window holding view. Any failure, such as a missing service
     * or a null view, is logged and ignored.
     */
    private void hideKeyboard(View view, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


}
