package service360;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallarex.ui.ro.openro.service360.fragments.HighlightsFragment;
import com.jallarex.ui.ro.openro.service360.fragments.HistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class Service360PagerAdapter extends FragmentStateAdapter {

  private final List<Fragment> fragments = new ArrayList<>();

  /**
   * The page order is fixed: 0 is Highlights and 1 is History. One of each is kept here to fix the
   * order and count; createFragment returns a new instance each time.
   */
  public Service360PagerAdapter(Fragment fa) {
    super(fa);
    fragments.add(new HighlightsFragment());
    fragments.add(new HistoryFragment());
  }

  @Override
  public Fragment createFragment(int position) {
    // position must be 0 or 1; any other value throws IndexOutOfBoundsException.
    Fragment page = fragments.get(position);
    return page instanceof HighlightsFragment ? new HighlightsFragment() : new HistoryFragment();
  }

  @Override
  public int getItemCount() {
    return fragments.size();
  }
}
