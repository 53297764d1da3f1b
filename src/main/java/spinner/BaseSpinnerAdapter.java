/*
 * Base adapter for spinner rows that subclasses feed with items and paging through getCount,
 * getItem, isShowingAll and loadMore. Row styling is set with chained with* calls that store
 * padding, background and text color, and getView applies them to each row. When view-more is
 * enabled and not all items are shown, the last row becomes a view-more row whose click calls
 * loadMore.
 */
package spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallarex.R;

import java.util.List;

public abstract class BaseSpinnerAdapter<T> extends BaseAdapter {
  private final Context context;
  private int paddingLeft;
  private int paddingRight;
  private int paddingBottom;
  private int paddingTop;
  /**
   * Zero means no background resource is applied to rows.
   */
  private int backgroundRes;
  private int itemTextSize;
  private int textColor;
  private boolean viewMoreEnabled = false;
  private boolean selectable;
  public BaseSpinnerAdapter(Context context) {
    this.context = context;
  }










  public abstract T getItemAt(int position);

  public String getItemText(int position) {
    // Default implementation; can be overridden.
    return getItem(position).toString();
  }

  public abstract List<T> getVisibleItems();

  public int getItemTextSize() {
    return itemTextSize;
  }

  public boolean isSelectable() {
    return selectable;
  }

  public abstract boolean isShowingAll();

  @Override
  public abstract int getCount();

  @Override
  public abstract T getItem(int position);

  @Override
  public long getItemId(int position) {
    return position;
  }



  /**
   * Inflates a new row on every call instead of reusing convertView, then fills its text view. The
   * view-more branch is taken only for position getCount() - 1, so a subclass that wants that row
   * must count it in getCount; with five rows it is position 4.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    if (position == getCount() - 1 &&!isShowingAll() && isViewMoreEnabled()) {
      convertView = LayoutInflater.from(context).inflate(R.layout.custom_spinner_list_item, parent, false);
      TextView textView = convertView.findViewById(R.id.tv_tinted_spinner);
      // The view-more row ignores withTextColor and uses the colorErrorLight resource.
      textView.setTextColor(textView.getResources().getColor(R.color.colorErrorLight));
      textView.setText(context.getText(R.string.view_more_spinner));
      textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
      if (backgroundRes != 0) {
        textView.setBackgroundResource(backgroundRes);
      }


      // Tapping this row calls loadMore through onViewMoreClicked rather than selecting an item.
      convertView.setOnClickListener(v -> onViewMoreClicked(v));
      convertView.setTag(new ViewHolder(textView));

    } else {
      // Default view for normal items
      convertView = LayoutInflater.from(context).inflate(R.layout.custom_spinner_list_item, parent, false);
      TextView textView = convertView.findViewById(R.id.tv_tinted_spinner);
      textView.setTextColor(textColor);
      textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
      if (backgroundRes != 0) {
        textView.setBackgroundResource(backgroundRes);
      }

      // Text comes from getItemText, which by default calls toString on getItem(position).
      textView.setText(getItemText(position));
      convertView.setTag(new ViewHolder(textView));
    }

    return convertView;
  }



  private void onViewMoreClicked(View view) {
    // Load more items
    loadMore();
  }








  /**
   * Each with* setter returns this so calls can chain, for example withPadding(8, 4, 8,
   * 4).withBackground(resId).
   */
  public BaseSpinnerAdapter<T> withBackground(int resId) {
    this.backgroundRes = resId;
    return this;
  }

  public abstract void loadMore();

  /**
   * Set as each row's tag, holding that row's text view.
   */
  private static class ViewHolder {
    TextView textView;

    ViewHolder(TextView textView) {
      this.textView = textView;
    }
  }




  public BaseSpinnerAdapter<T> withPadding(int left, int top, int right, int bottom) {
    this.paddingLeft = left;
    this.paddingTop = top;
    this.paddingRight = right;
    this.paddingBottom = bottom;
    return this;
  }



  public BaseSpinnerAdapter<T> withTextColor(int color) {
    this.textColor = color;
    return this;
  }



  public void setSelectable(boolean selectable) {
    this.selectable = selectable;

  }

  public void setItemTextSize(int itemTextSize) {
    this.itemTextSize = itemTextSize;

  }

  public boolean isViewMoreEnabled() {
    return viewMoreEnabled;
  }

  public void setViewMoreEnabled(boolean viewMoreEnabled) {
    this.viewMoreEnabled = viewMoreEnabled;
  }
}
