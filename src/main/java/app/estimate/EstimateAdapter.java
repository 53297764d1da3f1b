/*
 * Shows one expandable card per verbatim, with its description, an optional menu code and the sum
 * of its part and labour totals. Each bind queries the repository for that verbatim's labour and
 * part rows, matched by chassis number, row id and the flag "false", and hands them to new
 * LabourAdapter and PartAdapter instances in the card's two nested lists. A verbatim whose
 * description is null or blank is deleted from the repository during binding, together with its
 * labour and parts, and its row is hidden. Tapping the drop icon shows or hides the bottom
 * section.
 */
package app.estimate;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.booking.ServiceRecord;
import app.booking.VehicleJobDetails;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import app.util.AppUtils2;

public class EstimateAdapter extends RecyclerView.Adapter<EstimateAdapter.EstimateViewHolder> {

    /**
     * Backs getItemCount and every bind. The adapter never adds to or removes from this list, so a
     * verbatim deleted in onBindViewHolder still occupies its position.
     */
    private final ArrayList<VerbatimModel> items;
    /**
     * partList and labourList are overwritten by every bind with the rows loaded for that
     * position. Between binds they hold only the last bound verbatim's rows, and each nested
     * adapter keeps the list it was given.
     */
    private ArrayList<ServiceRecord> partList = null;
    private ArrayList<VehicleJobDetails> labourList = null;
    private final Context context;
    /**
     * hours and price are scratch values rewritten on every bind. hours receives the part total
     * and price the labour total before the two are summed.
     */
    private int hours = 0;
    private float price = 0;
    private final PaperLessRoDatabase repository;

    public EstimateAdapter(Context context, ArrayList<VerbatimModel> items, PaperLessRoDatabase repository) {
        this.context = context;
        this.items = items;
        this.repository = repository;
    }

    @NonNull
    @Override
    public EstimateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.estimate_item, parent, false);
        return new EstimateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class EstimateViewHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public TextView menuCode;
        public TextView totalAmount;
        public ImageView dropIcon;
        public RecyclerView partsList;
        public RecyclerView labourList;
        public LinearLayout bottomSection;
        public LinearLayout labourDataSection;
        public LinearLayout partDataSection;
        public LinearLayout itemLayout;
        public LinearLayout labourHeader;
        public LinearLayout partHeader;

        public EstimateViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.tvEstimeVerDes);
            totalAmount = itemView.findViewById(R.id.tvEspimateVrbtmTotalAmount);
            dropIcon = itemView.findViewById(R.id.imgDropUp);
            partsList = itemView.findViewById(R.id.rvEstimateParts);
            labourList = itemView.findViewById(R.id.rvEstimateLabour);
            bottomSection = itemView.findViewById(R.id.llEstimateBottom);
            labourDataSection = itemView.findViewById(R.id.llEstimateLaborData);
            partDataSection = itemView.findViewById(R.id.llEstimatePartData);
            itemLayout = itemView.findViewById(R.id.llestimateItem);
            partHeader = itemView.findViewById(R.id.llPartHeader);
            labourHeader = itemView.findViewById(R.id.llLabourHeader);
            menuCode = itemView.findViewById(R.id.tvEstMenuCode);
        }
    }

    /**
     * An open section closes and shows the down arrow. Any other state, GONE or INVISIBLE, opens
     * and shows the up arrow.
     */
    private static void toggleBottomSection(EstimateViewHolder holder, View view) {
        if (holder.bottomSection.getVisibility() == View.VISIBLE) {
            holder.bottomSection.setVisibility(View.GONE);
            holder.dropIcon.setImageResource(R.drawable.down_arrow);
        } else {
            holder.bottomSection.setVisibility(View.VISIBLE);
            holder.dropIcon.setImageResource(R.drawable.up_arrow);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull EstimateViewHolder holder, int position) {
        VerbatimModel item = items.get(position);

        // Decide which description to display
        if (item.getServiceActionComplainNo() != null && !item.getServiceActionComplainNo().equalsIgnoreCase("")) {
            // For a description "Brake noise" and complaint number "C12" the text is "Brake noise
            // - C12". A null or empty number shows the description alone.
            String description = item.getRODescription() + " - " + item.getServiceActionComplainNo();
            holder.description.setText(description);
        } else {
            holder.description.setText(item.getRODescription());
        }

        // Fetch prices from the verbatim

        hours = item.getPartCalculationTotalAmount();
        // The int part total plus the float labour total yields a float, so 120 + 35.5 gives
        // 155.5, which is what the total field is formatted from.
        price = item.getLaborCalculationTotalAmount();



        // Update the total amount displayed in the view holder

        holder.totalAmount.setText(AppUtils2.formatTwoDecimals((hours + price)));

        // Set up RecyclerViews for labour and parts with a LinearLayoutManager
        LinearLayoutManager labourLayoutManager = new LinearLayoutManager(context);
        LinearLayoutManager partLayoutManager = new LinearLayoutManager(context);
        holder.partsList.setLayoutManager(partLayoutManager);
        holder.labourList.setLayoutManager(labourLayoutManager);


        // Check if the verbatim has no description; if so, delete related data
        if (item.getRODescription() == null || item.getRODescription().trim().equalsIgnoreCase("")) {
            // The verbatim is removed first, then its labour and part rows by the same row id. The
            // row is only hidden, not removed from items, and binding continues, so the hidden row
            // still loads labour and parts below.
            repository.deleteVerbatim(item.getRowId());
            repository.deleteLabourByVerbatimRowId(item.getRowId());
            repository.deletePartsByVerbatimRowId(item.getRowId());
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        // Display the menu code if available
        if (item.getMenuCode().equalsIgnoreCase("")) {
            // getMenuCode must not be null, since equalsIgnoreCase is called on it directly. An
            // empty code hides the field.
            holder.menuCode.setVisibility(View.GONE);
        } else {
            holder.menuCode.setVisibility(View.VISIBLE);
            String menuCodeText = "Menu Code:- " + item.getMenuCodeDes() + "(" + item.getMenuCode() + ")";
            SpannableString spannableString = new SpannableString(menuCodeText);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // "Menu Code:- " is 12 characters, so the span from 0 to 11 bolds "Menu Code:-" and
            // leaves the trailing space, description and code in normal weight.
            spannableString.setSpan(boldSpan, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.menuCode.setText(spannableString);
        }

        // Retrieve labour and parts details based on the VIN and verbatim ID
         labourList = repository.loadLaboursByFlag(item.getChessisNo(), item.getRowId(), "false");
         partList = repository.loadPartsByFlag(item.getChessisNo(), item.getRowId(), "false");


        // Display part details if available
        if (partList != null && !partList.isEmpty()) {
            holder.partDataSection.setVisibility(View.VISIBLE);
            PartAdapter partAdapter = new PartAdapter(context, partList);
            // A new adapter is built on each bind. When the list is empty, an adapter left on a
            // recycled holder stays set, but its section is GONE.
            holder.partsList.setAdapter(partAdapter);
        } else {
            holder.partDataSection.setVisibility(View.GONE);
        }

        // Display labour details if available
        if (labourList != null && !labourList.isEmpty()) {
            holder.labourDataSection.setVisibility(View.VISIBLE);
            LabourAdapter labourAdapter = new LabourAdapter(labourList);
            holder.labourList.setAdapter(labourAdapter);
        } else {
            holder.labourDataSection.setVisibility(View.GONE);
        }

        // Toggle visibility of the bottom section when the drop icon is clicked
        holder.dropIcon.setOnClickListener(view -> toggleBottomSection(holder, view));

    }
}
