package spinner;

import android.content.Context;

import java.util.List;

public class LimitedListAdapter<T> extends BaseSpinnerAdapter {

  private final int pageSize = 3;
  private final List<T> allItems;
  private List<T> visibleItems;
  private final String viewMoreLabel = "View More";



  public LimitedListAdapter(Context context, List<T> items) {
    super(context);
    this.allItems = items;
    // subList returns a view backed by items, so structural changes to that list afterwards
    // invalidate it.
    this.visibleItems = isViewMoreEnabled() ? items.subList(0, Math.min(pageSize, items.size())) : items;
  }



  @Override
  public T getItemAt(int position) {
    // Show "View More" option if fewer items are loaded
    if (isViewMoreEnabled() && visibleItems.size() != allItems.size() && position == getCount() - 1) {
      // The unchecked cast hands back a String whatever T is, so callers must not treat this row
      // as a T.
      return (T) viewMoreLabel;
    }
    return visibleItems.get(position);
  }



  @Override
  public List<T> getVisibleItems() {
    return visibleItems;
  }

  @Override
  public boolean isShowingAll() {
    return visibleItems.size() == allItems.size();
  }




  @Override
  public int getCount() {
    // Example: with 7 items, 3 visible and view more enabled, this gives 4 rows, and the last one
    // is the label.
    int visibleCount = visibleItems.size();
    int totalCount = allItems.size();

    // All items are visible
    if (visibleCount == totalCount) {
      return visibleCount;
    }

    // If there are more than 2 items, add the "View More" item
    if (totalCount > 2 && isViewMoreEnabled()) {
      return visibleCount + 1;
    }

    // A single visible item or a selectable list shows every visible item
    if (visibleCount == 1 || isSelectable()) {
      return visibleCount;
    }

    // Otherwise the last visible item is hidden
    return visibleCount - 1;
  }

  @Override
  public T getItem(int position) {
    // If selectable, view more disabled, showing all, or not on the last item, return normal items.
    if (isSelectable() || !isViewMoreEnabled() || visibleItems.size() == allItems.size() || position != getCount() - 1){
      return visibleItems.get(position);
    }else {
      // otherwise if not all items are shown and we are on the last item, return view_more
      return (T) viewMoreLabel;
    }
  }

  @Override
  public void loadMore() {
    // Load the next page of items
    int nextPageEndIndex = Math.min(visibleItems.size() + pageSize, allItems.size());
    visibleItems = allItems.subList(0, nextPageEndIndex);
    // Makes the attached view call getCount and getView again for the new rows.
    notifyDataSetChanged();
  }
}
