/*
 * Screen that opens the shared coupon-list layout, sets a vertical list and binds the base class's
 * status view to it. It sets no adapter and its initData is empty, so no coupons are loaded here.
 */
package module.mivatra.common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.ui.BaseActivity;

import module.mivatra.common.R;
import module.mivatra.common.databinding.ActivityCouponListBinding;

public class CouponGetActivity extends BaseActivity<ActivityCouponListBinding> {

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CouponGetActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.mCouponRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Binds the list to the base class's status view, which other screens use to switch
        // between empty and success layouts.
        bindStatusView(mBinding.mCouponRecycler);
    }

    @Override
    protected void initData() {

    }


}
