/*
 * Supplies a ViewPager with one fit-centre ImageView per path, each loaded through Glide from the
 * blob store base URL joined to the path; the page object handed to the pager is the ImageView
 * itself.
 */
package app.zennonex.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.util.ApiConfig;

/**
 * Pages of the damage marking screen: one picture of a marked part a page, each a path under the
 * blob store.
 */
public class DamageMarkPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> images;

    public DamageMarkPagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view as its key object, so identity is the match test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The URL is the base and the path joined with nothing between them, e.g. base "x/" and
        // path "p.jpg" give "x/p.jpg".
        Glide.with(context).load(ApiConfig.blobStoreBaseUrl + images.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
