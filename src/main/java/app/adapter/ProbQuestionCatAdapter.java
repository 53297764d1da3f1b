/*
 * Shows question categories as tiles with a title and a remotely loaded image, and opens the
 * question screen that matches a tapped category's id. Each tap builds an Intent for one of seven
 * activities, adds the category's id and title as extras, and starts it from the Activity given at
 * construction. The two EV screens also receive an RO_JOURNEY extra set to the OPEN action's name.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.DrivabilityComplain;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.EVChargingQuestionActivity;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.EVProbingRangeQuestionActivity;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.QuestionACHeatingActivity;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.QuestionFuelConsumptionActivity;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.QuestionSteeringSuspensionBrakeActivity;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.QuestionTransmissionClutchActivity;

import java.util.ArrayList;

import app.booking.QuestionCategory;

import app.util.ApiConfig;

public class ProbQuestionCatAdapter extends RecyclerView.Adapter<ProbQuestionCatAdapter.CategoryHolder> {
    private ArrayList<QuestionCategory> items;
    Context context;

    public ProbQuestionCatAdapter(Activity c, ArrayList<QuestionCategory> arrayList) {
        this.items = arrayList;
        this.context = c;
    }

    @Override
    public void onBindViewHolder(final CategoryHolder holder, final int position) {
        final QuestionCategory category = items.get(position);
        // The title comes straight from the category. The image URL that follows is the ApiConfig
        // blob store base joined to the image path by plain string concatenation, so any separator
        // between them must already be in one of the two parts. dontAnimate makes Glide show the
        // image without a transition, including on recycled rows.
        holder.categoryName.setText(category.getTitle());
        ((RequestBuilder) com.bumptech.glide.Glide.with(context)
                .load(ApiConfig.blobStoreBaseUrl + category.getImagePath())
                .dontAnimate())
                .into(holder.questionIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // category id selects the question screen; unknown ids open nothing
                Intent questionIntent = null;
                // Ids 4 and 10 share one screen. For example, tapping a category with id 10 starts
                // DrivabilityComplain with ID 10 and that category's title as extras.
                if (category.getId() == 4 || category.getId() == 10) {
                    questionIntent = new Intent(context,DrivabilityComplain.class);
                } else if (category.getId() == 5) {
                    questionIntent = new Intent(context,QuestionSteeringSuspensionBrakeActivity.class) ;
                } else if (category.getId() == 6) {
                    questionIntent = new Intent(context,QuestionFuelConsumptionActivity.class);
                }else if (category.getId() == 7) {
                    questionIntent = new Intent(context,QuestionACHeatingActivity.class);
                }else if (category.getId() == 11) {
                    questionIntent = new Intent(context,QuestionTransmissionClutchActivity.class);
                }else if(category.getId() == 12){
                    questionIntent  =   new Intent(context, EVChargingQuestionActivity.class);
                    // Calling name() on the enum constant gives the string "OPEN", and that string
                    // is the value the EV screens receive, not the constant itself.
                    questionIntent.putExtra("RO_JOURNEY",ApiConfig.RoAction.OPEN.name());
                } else if(category.getId() == 13){
                    questionIntent  =   new Intent(context, EVProbingRangeQuestionActivity.class);
                    questionIntent.putExtra("RO_JOURNEY",ApiConfig.RoAction.OPEN.name());
                }
                // The ID and TITLE extras are added after the branch, so every launched screen
                // gets them, with the RO_JOURNEY extra alongside for ids 12 and 13.
                if(questionIntent!=null) {
                    questionIntent.putExtra("ID", category.getId());
                    questionIntent.putExtra("TITLE",category.getTitle());
                    // The screen is started from the stored Activity, so the new screen joins that
                    // Activity's task without needing a new-task flag.
                    context.startActivity(questionIntent);
                }
            }
        });

    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_prob_question_cat, parent, false);
        CategoryHolder viewHolder = new CategoryHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's icon, tick image, name and container views once, so binding does not
     * search the layout again.
     */
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        private final ImageView questionIcon;
        private final ImageView greenTick;
        private final TextView categoryName;
        private final LinearLayout container;


        public CategoryHolder(View itemView) {
            super(itemView);
            questionIcon = itemView.findViewById(R.id.imgProbQues);
            greenTick = itemView.findViewById(R.id.imgGreenTik);
            categoryName = itemView.findViewById(R.id.tvCatName);
            container= itemView.findViewById(R.id.llProbQues);
        }
    }

}
