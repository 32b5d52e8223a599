/*
 * Shows a user's coupons in adapter_coupon rows, each with a name, a usage date range and a detail
 * text that expands or collapses. The item's isExpansion flag decides both the arrow icon and
 * whether the detail text is visible. Clicks on the arrow go to the base adapter's child-click
 * listener. This adapter never changes isExpansion itself, so a row changes only when it is
 * rebound.
 */
package module.mivatra.common.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import module.mivatra.common.R;
import module.mivatra.common.ui.model.UserCouponResponse;

public class MineCouponAdapter extends BaseQuickAdapter<UserCouponResponse.CouponListBean, BaseViewHolder> {

    public static MineCouponAdapter create(Context context, List<UserCouponResponse.CouponListBean> data) {
        return new MineCouponAdapter(context, R.layout.adapter_coupon, data);
    }

    /**
     * Both arrow drawables are loaded once in the constructor and shared by every row.
     */
    private final Drawable drawableDown;
    private final Drawable drawableUp;

    public MineCouponAdapter(Context context, int layoutResId, List<UserCouponResponse.CouponListBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.mImageArrow);
        drawableDown = ContextCompat.getDrawable(context, R.mipmap.arrow_down_grey);
        drawableUp = ContextCompat.getDrawable(context, R.mipmap.arrow_up_grey);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserCouponResponse.CouponListBean item) {
        ImageView mImageArrow = holder.getView(R.id.mImageArrow);
        TextView mTextCouponDetail = holder.getView(R.id.mTextCouponDetail);
        // Both lines read the same flag, so the arrow and the detail view always agree. Both are
        // set on every bind, which also resets recycled holders.
        mImageArrow.setImageDrawable(item.isExpansion ? drawableUp : drawableDown);
        mTextCouponDetail.setVisibility(item.isExpansion ? View.VISIBLE : View.GONE);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        holder.setText(R.id.mTextCouponName, "" + item.couponName);
        // Start and end times are joined with a spaced dash; a null value prints as "null".
        holder.setText(R.id.mTextCouponDate, item.startUseTime + " - " + item.endUseTime);
    }
}
