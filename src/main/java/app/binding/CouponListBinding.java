/*
 * Wraps a LinearLayout-rooted coupon layout in a holder for six child views plus the root. bind
 * looks up each child by resource ID in a fixed sequence. At the first one missing it throws a
 * NullPointerException carrying that resource's name, so later lookups never run. Only when every
 * lookup succeeds is the holder built. The root itself is exposed twice, as the private rootView
 * and as the public layoutCoupons.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class CouponListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutDigitalCoupon;

    @NonNull
    public final LinearLayout layoutCoupons;

    @NonNull
    public final LinearLayout llKeyAlertCouponChild;

    @NonNull
    public final LinearLayout layoutPurplCoupon;

    @NonNull
    public final RecyclerView rvPurpmCupon;

    @NonNull
    public final TextView tvDigitalCount;

    @NonNull
    public final TextView tvPurplCount;

    /**
     * The second parameter fills layoutDigitalCoupon and the third fills layoutCoupons; bind
     * passes the same root object as both the first and the third argument.
     */
    private CouponListBinding(@NonNull LinearLayout rootView,
                              @NonNull LinearLayout llDigitalCoupon,
                              @NonNull LinearLayout root,
                              @NonNull LinearLayout llKeyAlertCouponChild,
                              @NonNull LinearLayout llPurplCoupon,
                              @NonNull RecyclerView rvPurpmCupon,
                              @NonNull TextView tvDigitalCouponCount,
                              @NonNull TextView tvPurpalCouponCount) {
        this.rootView = rootView;
        this.layoutDigitalCoupon = llDigitalCoupon;
        this.layoutCoupons = root;
        this.llKeyAlertCouponChild = llKeyAlertCouponChild;
        this.layoutPurplCoupon = llPurplCoupon;
        this.rvPurpmCupon = rvPurpmCupon;
        this.tvDigitalCount = tvDigitalCouponCount;
        this.tvPurplCount = tvPurpalCouponCount;
    }

    @NonNull
    public static CouponListBinding bind(@NonNull View view) {
        // findChildViewById searches the descendants of view, not view itself, and returns null
        // when nothing has the ID, which is the only failure checked for each lookup.
        LinearLayout llDigitalCoupon = ViewBindings.findChildViewById(view, R.id.llDigitalCoupon);
        if (llDigitalCoupon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.llDigitalCoupon)));
        }

        // The cast happens after the first lookup, so a missing llDigitalCoupon is reported before
        // a non-LinearLayout root, which would throw ClassCastException at this point.
        LinearLayout root = (LinearLayout) view;

        LinearLayout llKeyAlertCouponChild = ViewBindings.findChildViewById(view, R.id.llKeyAlertCouponChild);
        if (llKeyAlertCouponChild == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.llKeyAlertCouponChild)));
        }

        LinearLayout llPurplCoupon = ViewBindings.findChildViewById(view, R.id.llPurplCoupon);
        if (llPurplCoupon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.llPurplCoupon)));
        }

        // The order of these checks decides which view is named when several are absent: the
        // earliest in this sequence is reported.
        RecyclerView rvPurpmCupon = ViewBindings.findChildViewById(view, R.id.rvPurpmCupon);
        if (rvPurpmCupon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.rvPurpmCupon)));
        }

        TextView tvDigitalCouponCount = ViewBindings.findChildViewById(view, R.id.tvDigitalCOuponCOunt);
        if (tvDigitalCouponCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tvDigitalCOuponCOunt)));
        }

        TextView tvPurpalCouponCount = ViewBindings.findChildViewById(view, R.id.tvPurpalCOuponCOunt);
        if (tvPurpalCouponCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tvPurpalCOuponCOunt)));
        }

        // root is passed twice, so layoutCoupons and the private rootView refer to the same
        // LinearLayout; changes made through one are seen through the other.
        return new CouponListBinding(root, llDigitalCoupon, root, llKeyAlertCouponChild,
                llPurplCoupon, rvPurpmCupon, tvDigitalCouponCount, tvPurpalCouponCount);
    }
}
