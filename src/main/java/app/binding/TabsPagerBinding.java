/*
 * Binds a MaterialCardView-rooted layout holding a TabLayout and a ViewPager2 into a holder. bind
 * finds each child by resource ID, throwing a NullPointerException with the resource name for the
 * first one absent. It then casts each child to its widget type. The card root is stored both
 * privately and as the public cardView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.jallarex.R;

public final class TabsPagerBinding {
    private final MaterialCardView rootView;

    public final MaterialCardView cardView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    private TabsPagerBinding(@NonNull MaterialCardView rootView,
                             @NonNull MaterialCardView cardView,
                             @NonNull TabLayout tabLayout,
                             @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabsPagerBinding bind(@NonNull View view) {
        // The root cast comes before any lookup, so a root that is not a MaterialCardView throws
        // ClassCastException first.
        final MaterialCardView rootView = (MaterialCardView) view;
        int id;
        View tabLayoutView = ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayoutView == null) {
            id = R.id.tabLayout;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        // The cast follows the null check, so a view with this ID but of another type throws
        // ClassCastException, not the missing-view exception.
        TabLayout tabLayout = (TabLayout) tabLayoutView;

        View viewPagerView = ViewBindings.findChildViewById(view, R.id.view_pager);
        if (viewPagerView == null) {
            id = R.id.view_pager;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        ViewPager2 viewPager = (ViewPager2) viewPagerView;

        // rootView fills both the first and second arguments, so cardView is the same object as
        // the private root.
        return new TabsPagerBinding(rootView, rootView, tabLayout, viewPager);
    }
}
