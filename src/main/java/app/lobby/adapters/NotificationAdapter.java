package app.lobby.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.lobbyHs.network.api.response.NotificationResponse;

import java.util.ArrayList;

import app.ro.util.DateUtils;
import resources.DrawableResources;

/**
 * Lists notifications, styles read and unread ones differently, and passes clicks to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private final Context context;
    private final NotificationClickListener listener;
    /**
     * Null until setNotifications runs; getItemCount reads its size.
     */
    private ArrayList<NotificationResponse.Notification> notifications;
    int textColor;

    public NotificationAdapter(Context context, NotificationClickListener listener) {
        this.context = context;
        this.listener = listener;
        // The theme's text_color is resolved once here, with white used when the theme doesn't
        // define it. The TypedArray must be recycled after reading.
        TypedArray typedArray = context.obtainStyledAttributes(
                new int[]{R.attr.text_color});
        textColor = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.tvNotificationTitle.setText(notifications.get(position).getMsgHeader());
        holder.tvNotificationMsg.setText(notifications.get(position).getMsgDesc());
        holder.tvDateTime.setText(DateUtils.formatDate(notifications.get(position).getCreatedDate()));
        // Read rows get the theme colour, a checkmark and a light grey border. Unread rows get the
        // selected colour, a red dot and a primary stroke. Both branches set every view, so no
        // state carries over.
        if (notifications.get(position).isRead()) {
            holder.tvNotificationTitle.setTextColor(textColor);
            holder.imgReadStatus.setImageDrawable(DrawableResources.getDrawable(context, R.drawable.ic_checkmark));
            holder.layoutNotification.setBackgroundResource(R.drawable.rounded_border_light_gray);
        } else {
            holder.tvNotificationTitle.setTextColor(context.getColor(R.color.selected));
            holder.imgReadStatus.setImageDrawable(DrawableResources.getDrawable(context, R.drawable.red_dot));
            holder.layoutNotification.setBackgroundResource(R.drawable.rounded_cornr_stroke_primary);
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setNotifications(ArrayList<NotificationResponse.Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();

    }

    public interface NotificationClickListener {
        void onNotificationClick(NotificationResponse.Notification notification, int position);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNotificationTitle;
        public TextView tvNotificationMsg;
        public ImageView imgReadStatus;
        public TextView tvDateTime;
        public LinearLayout layoutNotification;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            tvNotificationTitle = itemView.findViewById(R.id.tvNotificationTitle);
            tvNotificationMsg = itemView.findViewById(R.id.tvNotificationMsg);
            imgReadStatus = itemView.findViewById(R.id.imgReadStatus);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            layoutNotification = itemView.findViewById(R.id.layoutNotification);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // With no listener, clicks do nothing.
            if (listener != null) {
                listener.onNotificationClick(notifications.get(getBindingAdapterPosition()), getBindingAdapterPosition());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
