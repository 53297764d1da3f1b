/*
 * Shows VerbatimModel rows in a RecyclerView. Each row has description fields, four spinners
 * (source, status, group, complaint) and nested lists of the parts and labours stored for that
 * row. onBindViewHolder fills the spinners from the shared label lists and refills the complaint
 * spinner from the complaints whose verbatim code matches the chosen group. It then locks or opens
 * the fields according to the row's saved source and status positions. While the user edits, the
 * selections live in the view holder's fields; the submit button checks them, writes them back
 * into the model and hands it to the VerbatimCallbacks listener, and the other buttons forward to
 * that listener or to the VerbatimFragment. The adapter keeps a complete list and a displayed list
 * that start as the same list, and refreshItem sets updateEnabled so the next bind reopens the
 * editable fields.
 */
package app.ro.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;

import app.booking.ProbingSheetData;
import app.booking.ServiceRecord;
import app.booking.ValuePair;
import app.booking.VehicleJobDetails;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import app.util.AppConstants;
import app.util.AppUtils2;
import callback.ActionCallback;
import listener.LabourListener;
import listeners.VerbatimCallbacks;
import logging.ErrorLogger;
import session.RepairOrderSession;

import java.util.ArrayList;

/**
 * Each row's spinner index is also the index into the matching lookup list below. The label list
 * given to a spinner and its ValuePair or name list must therefore keep the same order and length,
 * with the prompt entry at index 0.
 */
public class VerbatimAdapter extends RecyclerView.Adapter<VerbatimAdapter.VerbatimViewHolder> {

    private Context context;
    private final VerbatimCallbacks actionListener;
    /**
     * sourceLabels feeds the source spinner. sourceItems is read at the same index to get the
     * source code through getSecond, so the two lists must line up entry for entry.
     */
    private final ArrayList<String> sourceLabels;
    private final ArrayList<ValuePair> sourceItems;
    /**
     * verbatimLabels and groupItems are not read here; they are only handed on to the nested part
     * and labour adapters.
     */
    private final ArrayList<String> verbatimLabels;
    private final ArrayList<ValuePair> groupItems;
    /**
     * statusLabels feeds the status spinner, and statusItems at the same index supplies the status
     * label (getFirst) and code (getSecond).
     */
    private final ArrayList<String> statusLabels;
    private final ArrayList<ValuePair> statusItems;
    private final ArrayList<String> labourLabels;
    /**
     * groupNames is indexed by the group spinner position to get the label that complaints are
     * matched against, and it is searched by the model's saved group to restore the selection.
     * groupLabels is what the group spinner shows, and its selected text becomes the group code.
     */
    private final ArrayList<String> groupNames;
    private final ArrayList<String> groupLabels;
    /**
     * Full complaint catalogue; the group listener copies the entries whose verbatim code equals
     * the selected group label into the row's complaint spinner.
     */
    private final ArrayList<ProbingSheetData> complaints;
    private final PaperLessRoDatabase database;
    private final VerbatimFragment fragment;

    /**
     * Binding, click handlers and refreshItem index this list by adapter position, while
     * updateOriginalItem indexes originalItems directly.
     */
    private ArrayList<VerbatimModel> displayedItems; // Filtered list to display
    private ArrayList<VerbatimModel> originalItems;  // Original complete list

    /**
     * Reassigned on every onBindViewHolder with the rows of the item just bound, so these fields
     * reflect only the most recent bind and are not kept per row.
     */
    private ArrayList<ServiceRecord> parts = null;
    private ArrayList<VehicleJobDetails> labours = null;
    /**
     * Adapter-wide flag. refreshItem sets it before notifying a row, which makes the next bind
     * reopen the additional description, group, complaint and code fields; a successful submit
     * clears it again.
     */
    public boolean updateEnabled = false;

    public VerbatimAdapter(Context context, ArrayList<VerbatimModel> originalItems, ArrayList<String> sourceLabels, ArrayList<ValuePair> sourceItems, ArrayList<String> verbatimLabels,
                           ArrayList<ValuePair> groupItems, ArrayList<ValuePair> statusItems,
                           ArrayList<String> statusLabels, ArrayList<String> labourLabels,
                           ArrayList<String> groupNames, ArrayList<String> groupLabels,
                           ArrayList<ProbingSheetData> complaints, VerbatimFragment fragment,
                           PaperLessRoDatabase database, VerbatimCallbacks actionListener) {

        this.originalItems = originalItems;
        this.context = context;
        this.fragment = fragment;
        this.sourceLabels = sourceLabels;
        this.sourceItems = sourceItems;
        this.verbatimLabels = verbatimLabels;
        this.groupItems = groupItems;
        this.statusItems = statusItems;
        this.statusLabels = statusLabels;
        this.labourLabels = labourLabels;
        this.groupNames = groupNames;
        this.groupLabels = groupLabels;
        this.complaints = complaints;
        this.database = database;
        this.actionListener = actionListener;
        // displayedItems shares the caller's list here, so a change made through one field is seen
        // through the other until setVerbatims swaps in another list.
        this.displayedItems = originalItems; // Initially show all
    }

    /**
     * A null filter result shows an empty list instead of failing in getItemCount. originalItems
     * is left as it was, so refreshItem can still search the full list. notifyDataSetChanged
     * rebinds every visible row.
     */
    public void setVerbatims(ArrayList<VerbatimModel> filteredlist) {
        this.displayedItems = (filteredlist == null) ? new ArrayList<>() : filteredlist;
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the label in sourceLabels, which is also the source spinner position,
     * or -1 when the label is null, empty or absent. Example: with labels [Select, Walk-in,
     * System], "System" gives 2.
     */
    public int getSourcePosition(String label) {
        ErrorLogger.logDebug("getRoSourcePositionFromLabel" + label);
        int position = -1;
        if (label != null && !label.isEmpty()) {
            position = sourceLabels.indexOf(label);

        }
        return position;
    }

    /**
     * Same lookup against statusLabels, again giving -1 for a null, empty or unknown label.
     */
    public int getStatusPosition(String label) {
        int position = -1;
        if (label != null && !label.isEmpty()) {
            position = statusLabels.indexOf(label);
        }
        return position;
    }


    @Override
    public int getItemCount() {
        // Counts the displayed list, not originalItems; a null list counts as zero rows.
        return displayedItems == null ? 0 : displayedItems.size();
    }

    //**************************************View Holder Class ***********************************/
    public class VerbatimViewHolder extends RecyclerView.ViewHolder {

        private final EditText verbatimDesEdit, verbatimAddDesEdit,verbatimRemarkEdit;
        private final TextInputLayout remarkLayout;
        private final ImageView deleteImage;
        private final Button deleteButton;
        private final Button editButton;
        private final TextView addPartText;
        private final TextView addLabourText, partDetailsTitle, labourDetailsTitle, verbatimDesCount, verbatimAddDesCount;
        private final TextView viewDetailsText, submitText, menuTypeText, menuCodeText, menuCodeDescText;
        private final TextView verbatimCodeText, chipStatusText;
        private final Spinner sourceSpinner, statusSpinner, groupSpinner, complainSpinner;
        private final ImageView viewLessImage;
        private final LinearLayout partDataLayout, labourDataLayout, addButtonsLayout;
        private final LinearLayout verbatimAddDesLayout, groupLayout, complainLayout;
        private final RecyclerView partsRecycler, labourRecycler;
        /**
         * Current selections of this row. The spinner listeners write them through the setters
         * below and the submit handler reads them. They start empty, and nothing in
         * onBindViewHolder clears them directly, so a recycled holder keeps the previous row's
         * values until a listener on the new row overwrites them.
         */
        private String statusLabel = "";
        private String statusCode = "";
        private String sourceLabel = "";
        private String sourceCode = "";

        private final String emptyValue = "";
        private String groupLabel = "";
        private String groupCode = "";
        private String complaintLabel = "";
        private String complaintCode = "";
        private String repairType = "";
        private String complaintType = "";
        private String verbatimCode = "";
        /**
         * The watchers are kept so the next bind of this recycled holder can remove the previous
         * one before adding a new one. Without that, each rebind would stack another counter
         * watcher on the same EditText.
         */
        private TextWatcher desWatcher;
        private TextWatcher addDesWatcher;


        /**
         * Only looks up the views. All state and listeners are attached in onBindViewHolder,
         * because the same holder is rebound to different rows.
         */
        public VerbatimViewHolder(View view) {
            super(view);
            verbatimDesEdit = view.findViewById(R.id.etVerbatimDes);
            verbatimAddDesEdit = view.findViewById(R.id.etVerbatimAddDes);
            verbatimRemarkEdit = view.findViewById(R.id.etVerbatimRemark);
            remarkLayout = view.findViewById(R.id.textInputLayoutRemrk);
            deleteImage = view.findViewById(R.id.imgDelete);
            deleteButton = view.findViewById(R.id.btndelete);
            editButton = view.findViewById(R.id.btnedit);
            addPartText = view.findViewById(R.id.tvAddPart);
            addLabourText = view.findViewById(R.id.tvAddLabour);
            partDetailsTitle = view.findViewById(R.id.tvPartDetailsTitle);
            labourDetailsTitle = view.findViewById(R.id.tvLabourDetailsTitle);
            verbatimDesCount = view.findViewById(R.id.tvVerbatimDesCount);
            submitText = view.findViewById(R.id.btn_submit);
            sourceSpinner = view.findViewById(R.id.spnSource);
            statusSpinner = view.findViewById(R.id.spnStatus);
            menuTypeText = view.findViewById(R.id.tvMenuType);
            viewDetailsText = view.findViewById(R.id.tvViewDetails);
            viewLessImage = view.findViewById(R.id.imgViewLess);
            partDataLayout = view.findViewById(R.id.llPartData);
            partsRecycler = view.findViewById(R.id.rvParts);
            labourDataLayout = view.findViewById(R.id.llLabourData);
            labourRecycler = view.findViewById(R.id.rvLabour);
            addButtonsLayout = view.findViewById(R.id.llAddLabourPartBtns);
            menuCodeText = view.findViewById(R.id.tvMenuCode);
            menuCodeDescText = view.findViewById(R.id.tvMenuCodeDes);
            verbatimAddDesCount = view.findViewById(R.id.tvVerbatimAddDesCount);
            groupSpinner = view.findViewById(R.id.spnVerGrp);
            complainSpinner = view.findViewById(R.id.spnVerComplain);
            verbatimAddDesLayout = view.findViewById(R.id.llVerbatimAddDes);
            groupLayout = view.findViewById(R.id.llVerGrp);
            complainLayout = view.findViewById(R.id.llVerComplain);
            verbatimCodeText = view.findViewById(R.id.tvVerCode);
            chipStatusText = view.findViewById(R.id.chipstatus);
        }

        /**
         * Plain setters used by the spinner listeners; they store whatever they receive, including
         * the empty strings used when a spinner returns to its prompt.
         */
        public void setComplaintCode(String data) {
            this.complaintCode = data;
        }

        public void setComplaintLabel(String data) {
            this.complaintLabel = data;
        }

        public void setGroupLabel(String data) {
            this.groupLabel = data;
        }

        public void setGroupCode(String data) {
            this.groupCode = data;
        }

        public void setComplaintType(String data) {
            this.complaintType = data;
        }

        public void setVerbatimCode(String data) {
            this.verbatimCode = data;
        }

        public void setRepairType(String data) {
            this.repairType = data;
        }

        public void setSourceLabel(String data) {
            this.sourceLabel = data;
        }

        public void setSourceCode(String data) {
            this.sourceCode = data;
        }

        public void setStatusLabel(String data) {
            this.statusLabel = data;
        }

        public void setStatusCode(String data) {
            this.statusCode = data;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull VerbatimViewHolder holder, final int position) {
        // Reads the item by the holder's adapter position rather than by the position argument.
        // The position argument is still captured later and passed to the verbatim code dialog.
        final VerbatimModel verbatim = displayedItems.get(holder.getAdapterPosition());


        //*Dynamic list for store and show menu code*//
        final ArrayList<String> menuCodes = new ArrayList<>();
        // menuCodes backs the complaint spinner and starts with the prompt entry, so spinner
        // position 0 means nothing is chosen. menuCodeItems holds the matching ProbingSheetData
        // without the prompt. Both lists are local to this bind and captured by the listeners, so
        // each bound row gets its own pair.
        menuCodes.add("Verbatim Code");
        final ArrayList<ProbingSheetData> menuCodeItems = new ArrayList<ProbingSheetData>();
        ArrayList<Integer> groupList = new ArrayList<>();

        // New layout managers are created on every bind and set on this holder's nested part and
        // labour lists.
        final LinearLayoutManager partsLayoutManager = new LinearLayoutManager(context);
        final LinearLayoutManager labourLayoutManager = new LinearLayoutManager(context);

        holder.partsRecycler.setLayoutManager(partsLayoutManager);
        holder.labourRecycler.setLayoutManager(labourLayoutManager);

        //*set character length*//
        holder.verbatimDesEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(150)});
        // The description is capped at 150 characters and the additional description at 90,
        // matching the counters the watchers show. The remark gets only the character filter and
        // has no length cap.
        holder.verbatimRemarkEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        holder.verbatimAddDesEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter, new InputFilter.LengthFilter(90)});

        // Both detail sections and their toggles start hidden. The part and labour loading further
        // down shows them again when the database has rows for this item.
        holder.labourDataLayout.setVisibility(View.GONE);
        holder.partDataLayout.setVisibility(View.GONE);
        holder.viewDetailsText.setVisibility(View.GONE);
        holder.viewLessImage.setVisibility(View.GONE);

        //******************Source Spinner set****************************

        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item_pickdrop, sourceLabels);
        // Each spinner gets a fresh ArrayAdapter over the shared label list, so a spinner position
        // maps one to one onto an index of that list.
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        holder.sourceSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        holder.sourceSpinner.setAdapter(spinnerArrayAdapter);
//******************Status Spinner set ****************************

        final ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(context, R.layout.simple_spinner_item_pickdrop, statusLabels);
        spinnerArrayAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        holder.statusSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        holder.statusSpinner.setAdapter(spinnerArrayAdapter2);

        //******************Group Spinner set ****************************

        final ArrayAdapter<String> grpArrayAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item_pickdrop, groupLabels);
        grpArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        holder.groupSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        holder.groupSpinner.setAdapter(grpArrayAdapter);

//******************Complain Spinner set ****************************

        final ArrayAdapter<String> complainArrayAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item_pickdrop, menuCodes);
        complainArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        holder.complainSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        holder.complainSpinner.setAdapter(complainArrayAdapter);

        // Rows added with ADD_FROM_NO_PARTS hide the add part and add labour actions.
        if (verbatim.getVerbatimAddFrom() == AppConstants.ADD_FROM_NO_PARTS) {
            holder.addButtonsLayout.setVisibility(View.GONE);
        } else holder.addButtonsLayout.setVisibility(View.VISIBLE);


        //*left verbatim text count*//
        holder.verbatimDesEdit.removeTextChangedListener(holder.desWatcher);
        // The counter watcher runs after every change, including the setText calls later in this
        // bind, so the counter matches the loaded text.
        holder.desWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over the cap; for example, 37 characters shows
                // "37/150".
                holder.verbatimDesCount.setText(s.length() + "/150");
            }
        };
        holder.verbatimDesEdit.addTextChangedListener(holder.desWatcher);

//*left add desctiption count*//
        holder.verbatimAddDesEdit.removeTextChangedListener(holder.addDesWatcher);
        holder.addDesWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                holder.verbatimAddDesCount.setText(s.length() + "/90");
            }
        };
        holder.verbatimAddDesEdit.addTextChangedListener(holder.addDesWatcher);


        // Spinners also report selections made through setSelection. The setSelection calls later
        // in this bind therefore run these listeners too and fill the holder's fields from the
        // restored positions.
        holder.sourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Closes the keyboard whenever a spinner choice is made, so it does not stay open
                // over the row.
                hideSoftInput(view, context);
                // Position 0 is the prompt. Any other position reads the code from sourceItems at
                // the same index; for example, position 2 takes sourceItems.get(2).getSecond().
                if (position == 0) { //Select
                    holder.setSourceLabel("");
                } else {
                    holder.setSourceLabel(holder.sourceSpinner.getSelectedItem().toString());
                    holder.setSourceCode(sourceItems.get(position).getSecond());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        holder.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                hideSoftInput(view, context);

                if (position == 0) { //Select
                    holder.setStatusLabel("");
                } else {
                    // The label here comes from statusItems.getFirst(), not from the spinner text.
                    // The submit handler stores the spinner text together with the code set here.
                    holder.setStatusLabel(statusItems.get(position).getFirst());
                    holder.setStatusCode(statusItems.get(position).getSecond());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        holder.groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                hideSoftInput(view, context);

                // Choosing the prompt clears the group and puts back the code placeholder text.
                // Any other position takes the label from groupNames and the code from the shown
                // group text.
                if (position == 0) { //Select
                    holder.setGroupLabel("");
                    holder.setGroupCode("");
                    holder.verbatimCodeText.setText("Verbatim Code");
                } else {
                    holder.setGroupLabel(groupNames.get(position));
                    holder.setGroupCode(String.valueOf(holder.groupSpinner.getSelectedItem().toString()));
                }
                // menuCodes is the list the complaint spinner's ArrayAdapter wraps, so clearing
                // and refilling it changes that spinner's entries. menuCodes starts with the prompt
                // and then holds the complaints of menuCodeItems in the same order.
                if (menuCodes.size() > 0)
                    menuCodes.clear();
                if (menuCodeItems.size() > 0)
                    menuCodeItems.clear();

                menuCodes.add("Verbatim Code");
                // The loop starts at -1 and skips that index, so it visits each complaint once. A
                // complaint is kept when its verbatim code equals the group label, ignoring case.
                // Example: with group label G1 and complaints coded G1, G2 and g1, menuCodes
                // becomes [prompt, first description, third description], and menuCodeItems gets
                // the first and third entries.
                for (int i = -1; i < complaints.size(); i++) {
                    if (i != -1) {
                        if (complaints.get(i).getVerbatimCode().equalsIgnoreCase(holder.groupLabel)) {
                            // A new ProbingSheetData is filled with the complaint's fields instead
                            // of adding the catalogue object itself.
                            ProbingSheetData complainsData = new ProbingSheetData();

                            complainsData.setVerbatimCode(complaints.get(i).getVerbatimCode());
                            complainsData.setVerbatimGroup(complaints.get(i).getVerbatimGroup());
                            complainsData.setVerbatimComplainCode(complaints.get(i).getVerbatimComplainCode());
                            complainsData.setVerbatimDesc(complaints.get(i).getVerbatimDesc());
                            complainsData.setRoadTest(complaints.get(i).getRoadTest());
                            complainsData.setProbingSheet(complaints.get(i).getProbingSheet());
                            complainsData.setProbingSheetId(complaints.get(i).getProbingSheetId());
                            complainsData.setRemark(complaints.get(i).getRemark());

                            menuCodes.add(complaints.get(i).getVerbatimDesc());
                            menuCodeItems.add(complainsData);

                        }
                    }
                }
                // When the model's saved complaint text is among the refilled entries, its
                // complaint, code, road test, category and probing sheet id are restored into the
                // holder. Otherwise the holder is reset and the repair type falls back to "N", the
                // same as when the complaint prompt is chosen.
                if (menuCodes.contains(verbatim.getVerbatimComplain())) {
                    ErrorLogger.logInfo("HOLDER " + verbatim.getVerbatimComplain());
                    holder.verbatimCodeText.setText(verbatim.getVerbatimComplain());
                    holder.setComplaintLabel(verbatim.getVerbatimComplain());
                    holder.setComplaintCode(verbatim.getVerbatimComplainCode());
                    holder.setRepairType(verbatim.getPreRoadTest());
                    holder.setComplaintType(verbatim.getProbingSheetCategory());
                    holder.setVerbatimCode(verbatim.getProbingSheetId());
                } else {

                    holder.verbatimCodeText.setText("Verbatim Code");
                    holder.verbatimCodeText.setEnabled(true);
                    holder.setComplaintLabel("");
                    holder.setComplaintCode("");
                    holder.setRepairType("N");
                    holder.setComplaintType("");
                    holder.setVerbatimCode("");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        holder.complainSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                hideSoftInput(view, context);
                // Position 0 is the prompt and resets the same five values as the group listener's
                // fallback.
                if (position == 0) { //Select

                    holder.setComplaintLabel("");
                    holder.setComplaintCode("");
                    holder.setRepairType("N");
                    holder.setComplaintType("");
                    holder.setVerbatimCode("");

                } else {
                    // The label is the shown description. With position 3, the code, road test,
                    // probing sheet and id below all come from menuCodeItems.get(2).
                    holder.setComplaintLabel(holder.complainSpinner.getSelectedItem().toString());
                    // The spinner position less the prompt indexes menuCodeItems, so both lists
                    // must keep the same order.
                    holder.setComplaintCode(menuCodeItems.get(position - 1).getVerbatimComplainCode());

                    holder.setRepairType(menuCodeItems.get(position - 1).getRoadTest());
                    holder.setComplaintType(menuCodeItems.get(position - 1).getProbingSheet());
                    holder.setVerbatimCode(menuCodeItems.get(position - 1).getProbingSheetId());

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Loading the saved description also updates the 150-character counter through desWatcher.
        holder.verbatimDesEdit.setText(verbatim.getRODescription());

        // The remark box appears only when a remark is saved; an empty remark hides the whole
        // layout.
        if (verbatim.getVerRemark().equalsIgnoreCase("")) {
            holder.remarkLayout.setVisibility(View.GONE);
        } else {
            holder.verbatimRemarkEdit.setText(verbatim.getVerRemark());
            holder.remarkLayout.setVisibility(View.VISIBLE);

        }

        //*Menu code*//
        if (verbatim.getMenuCode().equalsIgnoreCase("")) {
            // Without a menu code, both menu lines are hidden; with one, the combined line below
            // is built and shown.
            holder.menuCodeText.setVisibility(View.GONE);
            holder.menuCodeDescText.setVisibility(View.GONE);
        } else {
            SpannableString span1 = new SpannableString("Menu Code:- " + verbatim.getMenuCodeDes() + "(" + verbatim.getMenuCode() + ")");
            // The bold span covers characters 0 to 10, which is exactly "Menu Code:-" (11
            // characters). For example, description Oil Change with code M1 shows "Menu Code:- Oil
            // Change(M1)" with only the prefix in bold.
            span1.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.menuCodeText.setText(span1);
            holder.menuCodeText.setVisibility(View.VISIBLE);
        }
        //*********source and status both set: lock the fields and show part/labour actions*************
        if (verbatim.getROSourcePos() != 0 && verbatim.getStatusPos() != 0) {
            // The description and spinners are locked, and the add part, add labour and menu
            // actions appear. submitText is hidden here but is shown again below if the
            // description is empty.
            holder.verbatimDesEdit.setFocusable(false);
            holder.verbatimDesEdit.setEnabled(false);
            holder.submitText.setVisibility(View.GONE);
            holder.addPartText.setVisibility(View.VISIBLE);
            holder.addLabourText.setVisibility(View.VISIBLE);
            holder.menuTypeText.setVisibility(View.VISIBLE);
            holder.sourceSpinner.setEnabled(false);
            holder.statusSpinner.setEnabled(false);
            holder.verbatimAddDesEdit.setFocusable(false);
            holder.verbatimAddDesEdit.setEnabled(false);
            holder.groupSpinner.setEnabled(false);
            holder.complainSpinner.setEnabled(false);
            holder.verbatimCodeText.setEnabled(false);
            // Rows added with ADD_FROM_NO_PARTS reopen group, complaint and code while either the
            // saved group or the saved complaint is empty, so the missing classification can still
            // be picked.
            if (verbatim.getVerbatimAddFrom() == AppConstants.ADD_FROM_NO_PARTS) {
                if (verbatim.getVerbatimGroup().equalsIgnoreCase("") || verbatim.getVerbatimComplain().equalsIgnoreCase("")) {
                    holder.groupSpinner.setEnabled(true);
                    holder.complainSpinner.setEnabled(true);
                    holder.verbatimCodeText.setEnabled(true);
                } else {
                    holder.groupSpinner.setEnabled(false);
                    holder.complainSpinner.setEnabled(false);
                    holder.verbatimCodeText.setEnabled(false);
                }
            }

            try {
                // The source and status selections are restored by label, and the listeners then
                // fill the holder fields from these positions. Any exception while restoring is
                // logged, and the rest of the row still binds.
                holder.sourceSpinner.setSelection(getSourcePosition(verbatim.getROSource()));
                holder.statusSpinner.setSelection(getStatusPosition(verbatim.getStatus()));
                ErrorLogger.logDebug("Verbatim group list : %s", groupNames);
                ErrorLogger.logDebug("Verbatim group data : %s", verbatim.getVerbatimGroup());
                ErrorLogger.logDebug("Verbatim group list contain : %s", groupNames.contains(verbatim.getVerbatimGroup()));
                if (groupNames.contains(verbatim.getVerbatimGroup())){
                    holder.groupSpinner.setSelection(groupNames.indexOf(verbatim.getVerbatimGroup()));
                    // The group spinner is reopened when the saved group is the name at index 0,
                    // the prompt position, or when it is not in groupNames at all. A saved real
                    // group keeps the spinner locked.
                    if (!(groupNames.indexOf(verbatim.getVerbatimGroup()) != 0)) holder.groupSpinner.setEnabled(true);
                }
                else {
                    holder.groupSpinner.setSelection(0);
                    holder.groupSpinner.setEnabled(true);
                }

                // The service action complaint number is appended to the shown additional
                // description unless the text already contains it. For example, text Noise with
                // number SA1 shows "Noise - SA1", while text that is already "Noise - SA1" stays
                // as it is.
                if (verbatim.getServiceActionComplainNo() != null && !verbatim.getServiceActionComplainNo().equalsIgnoreCase("") &&
                !verbatim.getVerbatimAddDesc().contains(verbatim.getServiceActionComplainNo()))
                    holder.verbatimAddDesEdit.setText(verbatim.getVerbatimAddDesc() + " - " + verbatim.getServiceActionComplainNo());
                else holder.verbatimAddDesEdit.setText(verbatim.getVerbatimAddDesc());
                // A locked row with an empty description still offers submit, so the row can be
                // completed.
                if (holder.verbatimDesEdit.getText().toString().equalsIgnoreCase("")) {
                    holder.submitText.setVisibility(View.VISIBLE);
                } else holder.submitText.setVisibility(View.GONE);

            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        } else if (verbatim.getROSourcePos() == 0 || verbatim.getStatusPos() != 0) {
            // Reached only when the saved source position is 0: both positions nonzero went to the
            // branch above, and a nonzero source with a zero status falls to the else below.
            // Source, status, group, complaint and code are open for a first submit, while the
            // description stays locked. The source and status spinners are not set from the model
            // in this branch.
            holder.verbatimDesEdit.setFocusable(false);
            holder.verbatimDesEdit.setEnabled(false);
            holder.sourceSpinner.setEnabled(true);
            holder.statusSpinner.setEnabled(true);

            holder.submitText.setVisibility(View.VISIBLE);
            holder.addPartText.setVisibility(View.GONE);
            holder.addLabourText.setVisibility(View.GONE);
            holder.menuTypeText.setVisibility(View.GONE);
            holder.groupSpinner.setEnabled(true);
            holder.complainSpinner.setEnabled(true);
            holder.verbatimCodeText.setEnabled(true);
            if (groupNames.contains(verbatim.getVerbatimGroup())){
                // The saved group is selected by name when it is known, and the prompt otherwise.
                holder.groupSpinner.setSelection(groupNames.indexOf(verbatim.getVerbatimGroup()));
            }
            else {
                holder.groupSpinner.setSelection(0);
            }

        }
//******************************if source is value but status is zero******************/
        else {

            // The source is locked and the status is left open, so only the status is still
            // needed. Group, complaint and additional description stay locked unless the group is
            // unset or updateEnabled reopens them.
            holder.verbatimDesEdit.setFocusable(false);
            holder.verbatimDesEdit.setEnabled(false);
            holder.submitText.setVisibility(View.VISIBLE);
            holder.addPartText.setVisibility(View.GONE);
            holder.addLabourText.setVisibility(View.GONE);
            holder.menuTypeText.setVisibility(View.GONE);
            holder.sourceSpinner.setEnabled(false);
            holder.statusSpinner.setEnabled(true);
            holder.verbatimAddDesEdit.setFocusable(false);
            holder.verbatimAddDesEdit.setEnabled(false);
            holder.groupSpinner.setEnabled(false);
            holder.complainSpinner.setEnabled(false);
            holder.verbatimCodeText.setEnabled(false);
            holder.verbatimAddDesLayout.setEnabled(false);

            try {
                holder.sourceSpinner.setSelection(getSourcePosition(verbatim.getROSource()));
                holder.statusSpinner.setSelection(getStatusPosition(verbatim.getStatus()));
                ErrorLogger.logDebug("verbatim group : %s", verbatim.getVerbatimGroup());
                ErrorLogger.logDebug("group list : %s", groupNames);
                ErrorLogger.logDebug("group list contain : " + groupNames.contains(verbatim.getVerbatimGroup()));
                ErrorLogger.logDebug("grp index : " + groupNames.indexOf(verbatim.getVerbatimGroup()));
                if (groupNames.contains(verbatim.getVerbatimGroup())){
                    holder.groupSpinner.setSelection(groupNames.indexOf(verbatim.getVerbatimGroup()));
                    if (!(groupNames.indexOf(verbatim.getVerbatimGroup()) != 0)) holder.groupSpinner.setEnabled(true);
                }
                else {
                    holder.groupSpinner.setSelection(0);
                    holder.groupSpinner.setEnabled(true);
                }
                // In this branch the additional description is shown as saved, without the service
                // action number.
                holder.verbatimAddDesEdit.setText(verbatim.getVerbatimAddDesc());

            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
        // Runs after all three branches, so a refreshItem call reopens the additional description,
        // group, complaint and code whatever state the row is in. When the flag is false, nothing
        // here changes the states set above.
        if (updateEnabled) {
            holder.verbatimAddDesEdit.setFocusable(updateEnabled);
            holder.verbatimAddDesEdit.setFocusableInTouchMode(updateEnabled);
            holder.verbatimAddDesEdit.setEnabled(updateEnabled);
            ErrorLogger.logInfo("Update Enabled: " + holder.verbatimAddDesEdit.isEnabled());

            holder.groupSpinner.setEnabled(updateEnabled);
            holder.complainSpinner.setEnabled(updateEnabled);
            holder.verbatimCodeText.setEnabled(updateEnabled);
        }
        //get list of part and labour from database
        labours = database.loadLaboursByFlag(verbatim.getChessisNo(), verbatim.getRowId(), "false");
        parts = database.loadPartsByFlag(verbatim.getChessisNo(), verbatim.getRowId(), "false");


        //****************************************** Part Details **********************************************/

        if (parts != null && parts.size() > 0) {

            // The title carries the count; for example, three parts give "Part Details (3)".
            holder.partDetailsTitle.setText("Part Details (" + parts.size() + ")");

            // The nested part adapter's change and reload events are forwarded to actionListener
            // when one is set; the labour adapter below does the same.
            final VerbatimPartAdapter recyclerViewPartsAdapter = new VerbatimPartAdapter(fragment.getActivity(), verbatimLabels, groupItems, parts, fragment, new ActionCallback() {

                @Override
                public void onDetailsChanged() {
                    if (actionListener != null) {
                        actionListener.onDetailsChanged();
                    }
                }

                @Override
                public void onDetailsReloaded() {
                    if (actionListener != null) {
                        actionListener.onDetailsReloaded();
                    }
                }
            });

            holder.partsRecycler.setAdapter(recyclerViewPartsAdapter);
        } else {
            // Without parts the section stays hidden, and the same holds for labours below.
            holder.partDataLayout.setVisibility(View.GONE);
        }

        if (labours != null && labours.size() > 0) {

            holder.labourDetailsTitle.setText("Labour Details (" + labours.size() + ")");

            final LabourAdapter recyclerViewLabourAdapter = new LabourAdapter(fragment.getActivity(), verbatimLabels, groupItems,
                    labours, labourLabels, fragment, database, new LabourListener() {

                @Override
                public void onDetailsChanged() {
                    if (actionListener != null) {
                        actionListener.onDetailsChanged();
                    }
                }

                @Override
                public void onDetailsReloaded() {
                    if (actionListener != null) {
                        actionListener.onDetailsReloaded();
                    }
                }
            });
            holder.labourRecycler.setAdapter(recyclerViewLabourAdapter);

        } else {
            holder.labourDataLayout.setVisibility(View.GONE);
        }

        // && binds tighter than ||, so this is true when either list has rows. Each visibility
        // check below queries the database again rather than reusing the lists loaded above.
        if (parts != null && parts.size() > 0 || labours != null && labours.size() > 0) {

            if (database.loadLaboursByFlag(verbatim.getChessisNo(), verbatim.getRowId(), "false") != null && database.loadLaboursByFlag(verbatim.getChessisNo(), verbatim.getRowId(), "false").size() > 0) {

                holder.labourDataLayout.setVisibility(View.VISIBLE);
            }
            if (database.loadPartsByFlag(verbatim.getChessisNo(), verbatim.getRowId(), "false") != null && database.loadPartsByFlag(verbatim.getChessisNo(), verbatim.getRowId(), "false").size() > 0) {

                holder.partDataLayout.setVisibility(View.VISIBLE);
            }

            // With data, the details start expanded: the show link is hidden and the collapse icon
            // is shown.
            holder.viewDetailsText.setVisibility(View.GONE);
            holder.viewLessImage.setVisibility(View.VISIBLE);
        } else {
            // With no data, the collapse icon keeps the GONE state set at the start of the bind.
            holder.viewDetailsText.setVisibility(View.GONE);
        }

        // The dialog gets this row's menuCodeItems, as filled by the group listener, together with
        // the bind-time position.
        holder.verbatimCodeText.setOnClickListener(v -> onEditClick(menuCodeItems, position, holder, v));

        // Deletion through the image goes through the add-from check in onDeleteClick.
        holder.deleteImage.setOnClickListener(v -> onDeleteClick(verbatim, v));

        holder.submitText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure, whose message goes
                // to fragment.onMenuSelected: group (only while the group layout is visible),
                // complaint, source, then status.
                if (holder.verbatimDesEdit != null) {
                    String errorMsg = "";

                    if (holder.groupLayout.getVisibility() == View.VISIBLE && holder.groupSpinner.getSelectedItemPosition() == 0) {
                        errorMsg = "Select Verbatim Group";
                        fragment.onMenuSelected(errorMsg);
                    } else if (holder.complaintLabel.equalsIgnoreCase("")) {

                        errorMsg = "Select Verbatim code";
                        fragment.onMenuSelected(errorMsg);
                    } else if (holder.sourceSpinner.getSelectedItemPosition() == 0) {
                        errorMsg = "Select Verbatim Source";
                        fragment.onMenuSelected(errorMsg);
                    } else if (holder.statusSpinner.getSelectedItemPosition() == 0) {

                        errorMsg = "Select Verbatim Status";
                        fragment.onMenuSelected(errorMsg);
                    } else {

                        // Rows whose add-from value is neither ADD_FROM_DEFAULT nor
                        // ADD_FROM_UNCHECKED are rejected when the repair order already has a
                        // verbatim with the same composed description. The text is
                        // group-complaint, followed by -additional when that is not empty. For
                        // example, G1, Noise and Cold start give "G1-Noise-Cold start", and an
                        // empty additional text gives "G1-Noise".
                        if (verbatim.getVerbatimAddFrom() != AppConstants.ADD_FROM_DEFAULT && verbatim.getVerbatimAddFrom() != AppConstants.ADD_FROM_UNCHECKED && database.countVerbatimsByDescription(RepairOrderSession.getInstance().getSettings().getRepairOrderNo(), holder.groupLabel + "-" + holder.complaintLabel +
                                (holder.verbatimAddDesEdit.getText().toString().equals("") ? "" : ("-" + holder.verbatimAddDesEdit.getText().toString()))) > 0) {
                            errorMsg = "This Verbatim Description is already added";
                            fragment.onMenuSelected(errorMsg);
                        } else {
                            if (holder.groupSpinner != null && holder.complainSpinner != null
                                    && holder.verbatimAddDesEdit != null
                                    && holder.verbatimRemarkEdit != null
                                    && holder.sourceSpinner != null
                                    && holder.statusSpinner != null)
                            {
                                // The model is rewritten from the holder fields and the spinners.
                                // After the checks above, the saved source and status positions
                                // are nonzero, so the next bind of this row takes the locked
                                // branch.
                                verbatim.setRowId(verbatim.getRowId());
                                verbatim.setRODescription(holder.groupLabel + "-" + holder.complaintLabel +
                                 (holder.verbatimAddDesEdit.getText().toString().equals("") ? "" : ("-" + holder.verbatimAddDesEdit.getText().toString())));
                                verbatim.setServiceActionComplainNo(verbatim.getServiceActionComplainNo());
                                verbatim.setVerRemark(holder.verbatimRemarkEdit.getText().toString());
                                verbatim.setROSource(holder.sourceSpinner.getSelectedItem().toString());
                                verbatim.setROSourcePos(holder.sourceSpinner.getSelectedItemPosition());
                                verbatim.setROSourceType(holder.sourceCode);
                                verbatim.setStatus(holder.statusSpinner.getSelectedItem().toString());
                                verbatim.setStatusPos(holder.statusSpinner.getSelectedItemPosition());
                                verbatim.setStatusType(holder.statusCode);
                                verbatim.setInsUpdateInd("I");
                                verbatim.setVerbatimAddFrom(verbatim.getVerbatimAddFrom());
                                verbatim.setVerbatimGroup(holder.groupLabel);
                                verbatim.setVerbatimGroupPos(holder.groupSpinner.getSelectedItemPosition());
                                verbatim.setVerbatimGroupDes(holder.groupCode);
                                verbatim.setVerbatimComplain(holder.complaintLabel);
                                verbatim.setVerbatimComplainPos(holder.complainSpinner.getSelectedItemPosition());
                                verbatim.setVerbatimComplainCode(holder.complaintCode);
                                verbatim.setVerbatimAddDesc(holder.verbatimAddDesEdit.getText().toString());
                                verbatim.setPreRoadTest(holder.repairType);
                                verbatim.setProbingSheetCategory(holder.complaintType);
                                verbatim.setProbingSheetId(holder.verbatimCode);

                                if (actionListener != null) {
                                    // The listener gets the updated model and the holder's current
                                    // adapter position.
                                    actionListener.onSubmitClicked(verbatim, holder.getAdapterPosition());
                                }
                                // Clearing the adapter-wide flag means that later binds of any row
                                // stop reopening the fields.
                                updateEnabled = false;
                            }
                        }
                    }
                }
            }
        });

        // Add and menu clicks forward to actionListener with the adapter position at click time,
        // while the details toggles only change this holder's views.
        holder.addPartText.setOnClickListener(v -> onAddPartClick(verbatim, holder, v));

        holder.addLabourText.setOnClickListener(v -> onAddLabourClick(verbatim, holder, v));

        holder.viewDetailsText.setOnClickListener(v -> onShowDetailsClick(verbatim, holder, v));

        holder.viewLessImage.setOnClickListener(v -> onHideDetailsClick(holder, v));

        holder.menuTypeText.setOnClickListener(v -> onViewDetailsClick(verbatim, holder, v));


        holder.deleteButton.setOnClickListener(v -> onRemoveClick(verbatim, holder, v));

        // Delete, edit and the status chip are hidden in both branches. When submit is hidden, the
        // chip text is still set: the five named sources, compared ignoring case, give Recommended
        // Repair, and any other source gives Demanded Repair.
        if (holder.submitText.getVisibility() == View.GONE) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
            holder.chipStatusText.setVisibility(View.GONE);

            if (verbatim.getROSource().equalsIgnoreCase("Previous RO") ||
                    verbatim.getROSource().equalsIgnoreCase("System") ||
                    verbatim.getROSource().equalsIgnoreCase("service Advisor") ||
                    verbatim.getROSource().equalsIgnoreCase("Supervisor") ||
                    verbatim.getROSource().equalsIgnoreCase("Tech Specialist")) {
                holder.chipStatusText.setText("Recommended Repair");
            } else holder.chipStatusText.setText("Demanded Repair");
        } else {
            holder.chipStatusText.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards to the listener with the position at click time; nothing happens when no listener
     * is set.
     */
    private void onRemoveClick(VerbatimModel verbatim, VerbatimViewHolder holder, View v) {
        if (actionListener != null) {
            actionListener.onDeleteClicked(verbatim, holder.getAdapterPosition());
        }
    }

    private void onViewDetailsClick(VerbatimModel verbatim, VerbatimViewHolder holder, View v) {
        if (actionListener != null) {
            actionListener.onMenuTypeClicked(verbatim, holder.getAdapterPosition());
        }
    }

    /**
     * Collapses both sections and swaps the collapse icon for the show link. It is static because
     * it only touches the holder's views.
     */
    private static void onHideDetailsClick(VerbatimViewHolder holder, View v) {
        holder.labourDataLayout.setVisibility(View.GONE);
        holder.partDataLayout.setVisibility(View.GONE);
        holder.viewDetailsText.setVisibility(View.VISIBLE);
        holder.viewLessImage.setVisibility(View.GONE);
    }

    /**
     * Expands only the sections that have rows. Both lists are read again from the database rather
     * than taken from the parts and labours fields, which may belong to another row.
     */
    private void onShowDetailsClick(VerbatimModel verbatim, VerbatimViewHolder holder, View v) {
        if (database.loadLaboursByFlag(verbatim.getChessisNo(), verbatim.getRowId(), "false") != null && database.loadLaboursByFlag(verbatim.getChessisNo(), verbatim.getRowId(), "false").size() > 0) {

            holder.labourDataLayout.setVisibility(View.VISIBLE);
        }
        if (database.loadPartsByFlag(verbatim.getChessisNo(), verbatim.getRowId(), "false") != null && database.loadPartsByFlag(verbatim.getChessisNo(), verbatim.getRowId(), "false").size() > 0) {

            holder.partDataLayout.setVisibility(View.VISIBLE);
        }
        holder.viewDetailsText.setVisibility(View.GONE);
        holder.viewLessImage.setVisibility(View.VISIBLE);
    }

    private void onAddLabourClick(VerbatimModel verbatim, VerbatimViewHolder holder, View v) {
        if (actionListener != null) {
            actionListener.onAddLabourClicked(verbatim, holder.getAdapterPosition());
        }
    }

    private void onAddPartClick(VerbatimModel verbatim, VerbatimViewHolder holder, View v) {
        if (actionListener != null) {
            actionListener.onAddPartClicked(verbatim, holder.getAdapterPosition());
        }
    }

    /**
     * Items added as ADD_FROM_DEFAULT or ADD_FROM_PROTECTED cannot be deleted and get a message
     * instead. All others go to the fragment's confirmation with their row id.
     */
    private void onDeleteClick(VerbatimModel verbatim, View v) {
        if (verbatim.getVerbatimAddFrom() != AppConstants.ADD_FROM_DEFAULT && verbatim.getVerbatimAddFrom() != AppConstants.ADD_FROM_PROTECTED)
        {
            fragment.confirmDelete(verbatim.getRowId());
        } else {
            fragment.onMenuSelected("It's default verbatim so you can't delete");
        }
    }

    /**
     * The dialog receives the complaint choices, the bind-time position and the item at the
     * holder's current adapter position.
     */
    private void onEditClick(ArrayList<ProbingSheetData> menuCodeItems, int position, VerbatimViewHolder holder, View v) {
        fragment.showVerbatimCodeDialog(menuCodeItems, position, displayedItems.get(holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public VerbatimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView attaches the row view
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.verbetim_item, parent, false);
        return new VerbatimViewHolder(view);
    }

    /**
     * Hides the keyboard for the view's window; any exception is logged and otherwise ignored.
     */
    private void hideSoftInput(View v, Context act) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    act.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    v.getApplicationWindowToken(), 0);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }


    /**
     * Copies seven classification fields (group, group code, complaint, complaint code, road test,
     * category and probing sheet id) onto originalItems at the given index, then rebinds that
     * adapter position. The index is used directly, not looked up by row id, and an index outside
     * originalItems throws.
     */
    public void updateOriginalItem(int position, VerbatimModel updatedItem) {
        System.out.println("item position : " + position);
        System.out.println("list size : " + originalItems.size());
        originalItems.get(position).setVerbatimGroup(updatedItem.getVerbatimGroup());
        originalItems.get(position).setVerbatimGroupDes(updatedItem.getVerbatimGroupDes());
        originalItems.get(position).setVerbatimComplain(updatedItem.getVerbatimComplain());
        originalItems.get(position).setVerbatimComplainCode(updatedItem.getVerbatimComplainCode());
        originalItems.get(position).setPreRoadTest(updatedItem.getPreRoadTest());
        originalItems.get(position).setProbingSheetCategory(updatedItem.getProbingSheetCategory());
        originalItems.get(position).setProbingSheetId(updatedItem.getProbingSheetId());

        notifyItemChanged(position);
    }

    /**
     * Updates the first original item with the same row id, then the displayed item at the given
     * position, with the same seven fields. When both lists are the same object, that item simply
     * receives the values twice. Setting updateEnabled before notifyItemChanged makes the rebind
     * reopen the editable fields.
     */
    public void refreshItem(int position, VerbatimModel updatedItem) {
        ErrorLogger.logDebug("item position : " + position);
        ErrorLogger.logDebug("list size : " + originalItems.size());
        ErrorLogger.logInfo("Verbatim Data " + updatedItem.getRowId());
        for (int i = 0; i < originalItems.size(); i++) {
            if (originalItems.get(i).getRowId() == updatedItem.getRowId()){
                ErrorLogger.logInfo("Verbatim Data " + updatedItem.getRowId());

                originalItems.get(i).setVerbatimGroup(updatedItem.getVerbatimGroup());
                originalItems.get(i).setVerbatimGroupDes(updatedItem.getVerbatimGroupDes());
                originalItems.get(i).setVerbatimComplain(updatedItem.getVerbatimComplain());
                originalItems.get(i).setVerbatimComplainCode(updatedItem.getVerbatimComplainCode());
                originalItems.get(i).setPreRoadTest(updatedItem.getPreRoadTest());
                originalItems.get(i).setProbingSheetCategory(updatedItem.getProbingSheetCategory());
                originalItems.get(i).setProbingSheetId(updatedItem.getProbingSheetId());

                break;

            }
        }

        displayedItems.get(position).setVerbatimGroup(updatedItem.getVerbatimGroup());
        displayedItems.get(position).setVerbatimGroupDes(updatedItem.getVerbatimGroupDes());
        displayedItems.get(position).setVerbatimComplain(updatedItem.getVerbatimComplain());
        displayedItems.get(position).setVerbatimComplainCode(updatedItem.getVerbatimComplainCode());
        displayedItems.get(position).setPreRoadTest(updatedItem.getPreRoadTest());
        displayedItems.get(position).setProbingSheetCategory(updatedItem.getProbingSheetCategory());
        displayedItems.get(position).setProbingSheetId(updatedItem.getProbingSheetId());
        updateEnabled = true;
        notifyItemChanged(position);
    }
}
