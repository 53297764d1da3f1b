/*
 * Binds the children of a customer-engagement card to typed fields in one pass. bind looks up each
 * required child under the root in order and wraps the included chart layout in a
 * SentimentGraphBinding. It then builds the instance, and it throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.jallarex.R;

import androidx.viewbinding.ViewBindings;

public final class CustomerEngagementBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the binding for the included chart layout, not the chart view itself. The chart's own
   * children are reached through this object.
   */
  @NonNull
  public final SentimentGraphBinding chart;

  @NonNull
  public final View coloredLine;

  @NonNull
  public final View grayLine;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView tvCustomerEngagement;

  private CustomerEngagementBinding(@NonNull CardView rootView, @NonNull SentimentGraphBinding chart,
      @NonNull View coloredLine, @NonNull View grayLine, @NonNull LinearLayout headerContainer,
      @NonNull TextView tvCustomerEngagement) {
    this.rootView = rootView;
    this.chart = chart;
    this.coloredLine = coloredLine;
    this.grayLine = grayLine;
    this.headerContainer = headerContainer;
    this.tvCustomerEngagement = tvCustomerEngagement;
  }

  @NonNull
  public static CustomerEngagementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one reported if it is missing.
    int id;
    missingId: {
      id = R.id.chart;
      View chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }
      // The nested bind runs before colored_line and the later ids are checked. A failure inside
      // the chart layout therefore shows up before a missing line or header here.
      SentimentGraphBinding binding_chart = SentimentGraphBinding.bind(chart);

      id = R.id.colored_line;
      View coloredLine = ViewBindings.findChildViewById(rootView, id);
      if (coloredLine == null) {
        break missingId;
      }

      id = R.id.gray_line;
      View grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tv_customer_engagement;
      TextView tvCustomerEngagement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerEngagement == null) {
        break missingId;
      }

      // The root has to be a CardView. This cast runs only after every child has been found.
      return new CustomerEngagementBinding((CardView) rootView, binding_chart, coloredLine,
          grayLine, headerContainer, tvCustomerEngagement);
    }
    // The name comes from the last id assigned before the break, which is the first one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
