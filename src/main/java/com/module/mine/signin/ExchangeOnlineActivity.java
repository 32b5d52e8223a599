/*
 * Online exchange confirmation screen, with a red toolbar that gains a shadow when the content
 * scrolls down and loses it at the top. An address card shows the chosen delivery address, or an
 * empty prompt while none is held. At start no address is held, so initData only renders the empty
 * state. Tapping the card opens the address list in selectable mode for a result, and the returned
 * address refills the card. The express button routes to the exchange completion screen.
 */
package com.module.mine.signin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.util.XPopupUtils;
import com.module.base.ui.BaseActivity;
import com.module.mine.R;
import com.module.mine.databinding.ActivityExchangeonlineBindingImpl;
import module.mivatra.common.ui.model.UserAddressBean;

/**
 * <pre>
 * desc   : 在线兑换-立即兑换
 * </pre>
 */
public class ExchangeOnlineActivity extends BaseActivity<ActivityExchangeonlineBindingImpl> implements View.OnClickListener {

    /**
     * Stays null until the address picker returns one; updateDefaultAddressUi treats a null bean
     * or a null addressId as no address.
     */
    private UserAddressBean mAddressModel = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_exchangeonline;
    }

    @Override
    protected void initImmersionBarStatue() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_red_fb363b)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //页面设置
        this.getToolBar().setBackgroundColor(getResources().getColor(R.color.color_red_fb363b));
        this.setBackButtonRes(R.mipmap.arrow_left_white);
        this.setTitleColor(Color.parseColor("#FFFFFF"));

        mBinding.mDelAddView.setBackgroundRadius(8);
    }

    @Override
    protected void initListener() {
        // Scrolling down sets a 5dp elevation, which is reset to 0 only at scrollY 0, so scrolling
        // up in mid-page keeps the shadow.
        mBinding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                // 向下滚动时给toolbar加阴影
                this.getToolBar().setElevation(XPopupUtils.dp2px(this, 5));
            }
            // 滚动到顶部时去掉toolbar阴影
            if (scrollY == 0) {
                this.getToolBar().setElevation(0);
            }
        });
        mBinding.btnExpress.setOnClickListener(this);
        mBinding.addressLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loadDefaultAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_express)
            ARouter.getInstance().build("/mine/ExchangeCompleteActivity").navigation();
        else if (v.getId() == R.id.addressLayout) {
            // Opens the address list in selectable mode with request code 1011; onActivityResult
            // checks only the result code and the data, not this code.
            ARouter.getInstance().build("/mine/address/MyAddressActivity")
                    .withBoolean("selectable", true)
                    .navigation(ExchangeOnlineActivity.this, 1011);
        }
    }

    // region 网络请求

    private void loadDefaultAddress() {
        // No request is made here; the card is rendered from the current mAddressModel, which is
        // null at start, so the empty prompt shows.
        updateDefaultAddressUi();
    }

    // endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Expects the picked address as a Serializable extra under "address_bean", cast to
            // UserAddressBean.
            mAddressModel = (UserAddressBean) data.getSerializableExtra("address_bean");
            updateDefaultAddressUi();

        }
    }

    private void updateDefaultAddressUi() {
        // Without a usable address, only the empty prompt is shown; otherwise the name, detail and
        // arrow replace it.
        if (mAddressModel == null || mAddressModel.addressId == null) {
            // 没有获取到默认地址
            mBinding.mDefaultAddressEmpty.setVisibility(View.VISIBLE);
            mBinding.mTextAddressName.setVisibility(View.GONE);
            mBinding.mTextAddressDetail.setVisibility(View.GONE);
            mBinding.mAddressArrowRightIcon.setVisibility(View.GONE);

        } else {
            mBinding.mDefaultAddressEmpty.setVisibility(View.GONE);
            mBinding.mTextAddressName.setVisibility(View.VISIBLE);
            mBinding.mTextAddressDetail.setVisibility(View.VISIBLE);
            mBinding.mAddressArrowRightIcon.setVisibility(View.VISIBLE);

            // The name line formats the user name and phone, and the detail line formats province,
            // city, region and street address, each through a string resource.
            mBinding.mTextAddressName.setText(getString(R.string.address_name_format, mAddressModel.userName, mAddressModel.userPhone));
            mBinding.mTextAddressDetail.setText(getString(R.string.address_city_format, mAddressModel.provinceName, mAddressModel.cityName, mAddressModel.regionName, mAddressModel.detailAddress));
        }
    }

}
