/*
 * Feeds a RecyclerView with inbox message rows, or with AppConstants.pageSize loading placeholders
 * while shimmerEnabled is set. The flag picks both the count and the view type, and the view type
 * picks the holder built in onCreateViewHolder. onBindViewHolder either starts the shimmer or
 * writes the registration number, title and formatted creation date of the message at that
 * position. It then styles the row by its read state, using the Activity to resolve colours and
 * drawables.
 */
package app.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallarex.R;

import java.util.List;

import app.booking.InboxMessage;

import app.util.AppConstants;

import app.util.AppUtils2;

import androidx.appcompat.content.res.AppCompatResources;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    List<InboxMessage> notifications;
    
    private boolean shimmerEnabled;

    // Constructor
    public NotificationAdapter(Activity activity, List<InboxMessage> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }
    
    /**
     * Only stores the flag. The caller must notify the adapter so that the count and view type are
     * read again.
     */
    public void setShimmerEnabled(boolean shimmerEnabled) {
        this.shimmerEnabled = shimmerEnabled;
    }

    @Override
    public int getItemCount() {
        // Outside placeholder mode, notifications must be non-null, and its size is the row count.
        return shimmerEnabled ? AppConstants.pageSize : notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids serve as view types and are matched again in onCreateViewHolder.
        return shimmerEnabled ? R.layout.shimmer_item_layout : R.layout.item_notification_list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationAdapter.ShimmerViewHolder) {
            ShimmerFrameLayout shimmer = NotificationAdapter.ShimmerViewHolder.getShimmerLayout((NotificationAdapter.ShimmerViewHolder) holder);
            shimmer.startShimmer();
        } else {
            // Position indexes the list directly, so it has to lie within the list size that
            // getItemCount reported.
            InboxMessage notification = notifications.get(position);
            NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;

            // For example, a registration number AB12 gives the title "RC No: AB12", while a null
            // value prints as "null" through String.format.
            notificationHolder.titleText.setText(String.format("RC No: %s", notification.getRegNo()));
            notificationHolder.messageText.setText(notification.getTitle());
            notificationHolder.dateTimeText.setText(AppUtils2.toReadableDateTime(notification.getCreatedDate()));

            LinearLayout layout= notificationHolder.notificationLayout;
            TextView tvTitle=notificationHolder.titleText;
            ImageView imgNoti=notificationHolder.readStatusIcon;

            // Both branches set the title colour, the icon and the background together, so a
            // recycled row that switches between read and unread is fully restyled.
            if (notification.getIsRead()) {
                // Set text color for read notifications
                tvTitle.setTextColor(activity.getColor(R.color.white));
                // Set the ic_checkmark icon
                imgNoti.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_checkmark));
                // Apply rounded border drawable
                layout.setBackgroundResource(R.drawable.rounded_border_light_gray);
            } else {
                // Set text color for unread notifications
                tvTitle.setTextColor(activity.getColor(R.color.selected));
                // Set the unread icon
                imgNoti.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.red_dot));
                // Apply unread border drawable
                layout.setBackgroundResource(R.drawable.btn_boarder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.shimmer_item_layout) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shimmer_item_layout, parent, false);
            return new NotificationAdapter.ShimmerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_list, parent, false);
            return new NotificationViewHolder(view);
        }
    }

    /**
     * Has the same shape as the placeholder holder nested in AppointmentAdapter but is a separate
     * class, so the instanceof check in onBindViewHolder matches only this one.
     */
    public static class ShimmerViewHolder extends RecyclerView.ViewHolder {
        private final ShimmerFrameLayout shimmerLayout;

        public ShimmerViewHolder(View itemView) {
            super(itemView);
            shimmerLayout = itemView.findViewById(R.id.shimmer_layout);
        }

        static ShimmerFrameLayout getShimmerLayout(NotificationAdapter.ShimmerViewHolder holder) {
            return holder.shimmerLayout;
        }
    }

    // ViewHolder
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public fields filled once in the constructor and then written directly by
         * onBindViewHolder.
         */
        public TextView titleText, messageText, dateTimeText;
        public ImageView readStatusIcon;
        public LinearLayout notificationLayout;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            this.titleText = itemView.findViewById(R.id.tvNotificationTitle);
            this.messageText = itemView.findViewById(R.id.tvNotificationMsg);
            this.readStatusIcon = itemView.findViewById(R.id.imgReadStatus);
            this.dateTimeText = itemView.findViewById(R.id.tvDateTime);
            this.notificationLayout = itemView.findViewById(R.id.layoutNotification);
        }
    }
}
