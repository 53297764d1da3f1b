/*
 * Shows or hides the previous and next arrow views for a ViewPager's current page, and does
 * nothing if any argument is null.
 */
package app.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PagerArrows
{
    public static void updateArrows(ViewPager viewPager, View nextArrowView, View prevArrowView)
    {
        if(viewPager!=null && nextArrowView!=null && prevArrowView!=null) {
            int index = viewPager.getCurrentItem();

            int totalPages = 0;


            if (viewPager.getAdapter() != null)
                totalPages = viewPager.getAdapter().getCount();

            // With no adapter or at most one page, both arrows are hidden; otherwise, with 3
            // pages, page 0 hides only the previous arrow and page 2 hides only the next arrow.
            if (totalPages == 0 || totalPages == 1)
            {
                prevArrowView.setVisibility(View.GONE);
                nextArrowView.setVisibility(View.GONE);
            }
            else
            {
                prevArrowView.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                nextArrowView.setVisibility(index == totalPages - 1 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
