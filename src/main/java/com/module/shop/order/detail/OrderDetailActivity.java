/*
 * Shows one screen in two modes chosen by mParamsBean.fromType: 1 and 2 confirm a new order built
 * from cart ids, 3 and 4 show an existing order loaded by mOrderId, and 4 reads collage fields.
 * initView injects mParamsBean and wires clicks, initData asks for the default address, and every
 * onResume reruns initExtraData to set title and layout and reload data. Presenter callbacks fill
 * goods, amounts, address and per-status buttons. After a new order pays, fromType flips to 3 or 4
 * so the page reloads as that order's detail, and a PayResultEvent opens the result page and
 * closes this one.
 */
package com.module.shop.order.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.iwgang.countdownview.DynamicConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mivatra.pay.FastPay;
import com.mivatra.pay.PayResultEvent;
import com.mivatra.pay.model.EcTokenResponse;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.app.AppManagerUtil;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.ui.BaseMVPActivity;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.SpannableStringUtils;
import com.module.library.utils.StringUtil;
import com.module.library.utils.ViewUtil;
import com.module.shop.R;
import com.module.shop.adapter.OrderDetailGoodsAdapter;
import com.module.shop.databinding.ActivityOrderDetailBinding;
import com.module.shop.entity.LogisticsResponse;
import com.module.shop.entity.newBean.CartConfirmResponse;
import com.module.shop.entity.newBean.OrderDetailResponse;
import com.module.shop.order.detail.constants.ButtonClickKey;
import com.module.shop.order.logistics.LogisticsDetailsActivity;
import com.module.ui.common.bean.CreateOrderModel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.WeakHashMap;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.dialog.BottomCoinPopupWindow;
import module.mivatra.common.dialog.BottomCouponsSelectPopupWindow;
import module.mivatra.common.ui.model.ParamsOrderDetail;
import module.mivatra.common.ui.model.UserAddressBean;
import module.mivatra.common.utils.CommonOrderUtils;

/**
 * Acts as the presenter's view, so every result method below is a presenter callback, and as the
 * single click listener for the payment toggles and address views.
 */
public class OrderDetailActivity extends BaseMVPActivity<OrderDetailContract.OrderDetailView, OrderDetailPresenter, ActivityOrderDetailBinding>
        implements OrderDetailContract.OrderDetailView, View.OnClickListener {

    /**
     * Left non-private because the injector assigns it directly; fromType and mOrderId are later
     * overwritten at runtime once a new order is created, which changes how the whole page
     * renders.
     */
    public ParamsOrderDetail mParamsBean;
    //选择地址
    private static final int REQ_ADDRESS = 0x1123;
    //确认订单模型
    private CartConfirmResponse.DataBean mConfirmModel = null;
    //默认收货地址
    private UserAddressBean mDefaultAddressModel = null;
    //订单支付成功或者失败时候之前使用的订单id
    private String mPayResultOrderNo;
    /**
     * One adapter serves both modes: it is fed cart items on confirm screens and order items on
     * detail screens.
     */
    private OrderDetailGoodsAdapter mOrderDetailAdapter = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before anything reads mParamsBean, because the injector is what copies it from
        // the intent.
        ARouter.getInstance().inject(this);
        getToolBar().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
        setTitleColor(ContextCompat.getColor(getContext(), R.color.white));
        setBackButtonRes(R.mipmap.arrow_left_white);
        // The goods list is a plain vertical list; its content is swapped wholesale later through
        // setNewInstance.
        mBinding.mGoodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderDetailAdapter = new OrderDetailGoodsAdapter();
        mBinding.mGoodsRecycler.setAdapter(mOrderDetailAdapter);
        // These four views all route to this activity's onClick, which tells them apart by id or
        // by view identity.
        mBinding.mButtonAliPay.setOnClickListener(this);
        mBinding.mButtonWeChatPay.setOnClickListener(this);
        mBinding.topAddressInclude.addressLayout.setOnClickListener(this);
        mBinding.topAddressInclude.updateAddress.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //1.判断传递进来的参数是否正常
        if (ObjectUtils.isEmpty(mParamsBean)) {
            AlertUtil.showShort("参数异常");
            finish();
            return;
        }
        //2.加载默认地址数据信息
        if (mParamsBean.fromType == 2) {
                mPresenter.loadDefaultAddressData();
                mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick());
                mBinding.mTextCouponsView.setOnClickListener(view -> AlertUtil.showShort("暂无可用优惠券"));
        }
        // Same as fromType 2 except the coupons row gets no listener here.
        if (mParamsBean.fromType == 1) {
            mPresenter.loadDefaultAddressData();
            mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar matches the red toolbar again after
        // returning from other screens.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.color_red_fb363b)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // Runs on every resume, so data is reloaded each time the page comes back; since
        // onActivityResult is delivered before onResume, a freshly picked address is already
        // stored when this runs.
        initExtraData();
    }

    /**
     * 根据来源设置页面标题、界面显示，并加载对应的数据
     */
    private void initExtraData() {
        //1.判断传递进来的参数是否正常
        if (ObjectUtils.isEmpty(mParamsBean)) {
            AlertUtil.showShort("参数异常");
            finish();
            return;
        }
        //页面标题
        if (mParamsBean.fromType == 1 || mParamsBean.fromType == 2) {
            if (mParamsBean.mConfirmType == 2 || mParamsBean.mConfirmType == 3) {
                setTitle("确认拼团");
            } else {
                setTitle("确认订单");
            }
        } else {
            setTitle(getString(R.string.label_shop_order_detail));
        }
        //确认订单时必须有创建参数
        if (mParamsBean.fromType == 2 || mParamsBean.fromType == 1) {
            if (mParamsBean.mCreateParamsList == null) {
                AlertUtil.alertNoNetwork();
                finish();
                return;
            }
        }
        //2.根据来源的不同，进行不同的界面显示操作
        onViewExtraVisible();
        //3.加载对应的数据进行显示
        if (mParamsBean.fromType == 2 || mParamsBean.fromType == 1) {
            getShopCartDetailInfo();
        }
        //3.1加载订单详情参数
        if (mParamsBean.fromType == 3 || mParamsBean.fromType == 4) {
            // The result arrives in loadOrderDetailSuccess, which renders per-status content.
            mPresenter.asyncLoadOrderDetailData(mParamsBean.mOrderId);
        }
    }

    /**
     * Adjusts layout for the current fromType: confirm modes get a 32dp top background and no
     * status area, detail modes get 107dp with the status area shown. Each branch only sets the
     * views it names, so anything not named keeps whatever state it had before.
     */
    private void onViewExtraVisible() {
        // The params object is edited in place; its new height is applied when the view is next
        // laid out.
        ViewGroup.LayoutParams layoutParams = mBinding.mViewOrderTopBg.getLayoutParams();
        if (mParamsBean.fromType == 2) {
            //顶部背景高度
            layoutParams.height = DensityUtils.dip2px(getContext(), 32);
            //隐藏订单状态区域
            setShowStatusLayout(false);
            //隐藏底部订单号
            setShowBottomOrderNoLayout(false);
            //隐藏左侧按钮，显示右侧按钮
            setShowActionButtonLeft(false);
            setShowActionButtonRight(true);
            //显示运费
            setShowYunFei(true);
        } else if (mParamsBean.fromType == 1) {
            //顶部背景高度
            layoutParams.height = DensityUtils.dip2px(getContext(), 32);
            //隐藏订单状态区域
            setShowStatusLayout(false);
            //隐藏底部订单号，显示实付款
            setShowBottomOrderNoLayout(false);
            // Only fromType 1 turns the bottom total layout on here; fromType 2 leaves it as it
            // was.
            setShowFinalPayPriceLayout(true);
            //隐藏左侧按钮，显示右侧按钮
            setShowActionButtonLeft(false);
            setShowActionButtonRight(true);
            //显示运费
            setShowYunFei(true);
        } else if (mParamsBean.fromType == 3) {
            //顶部背景高度
            layoutParams.height = DensityUtils.dip2px(getContext(), 107);
            //显示订单状态区域
            setShowStatusLayout(true);
            //隐藏实付款布局
            setShowFinalPayPriceLayout(false);
            //显示运费
            setShowYunFei(true);
        } else if (mParamsBean.fromType == 4) {
            //顶部背景高度
            layoutParams.height = DensityUtils.dip2px(getContext(), 107);
            //显示订单状态区域
            setShowStatusLayout(true);
            //隐藏实付款布局
            setShowFinalPayPriceLayout(false);
            //隐藏支付方式选择框
            setShowPayWayCheck(false);
            //显示支付方式信息
            setShowPayWayMethod(true);
            //地址不可更改
            setAddressEnableChange(false);
            //显示运费
            setShowYunFei(true);
        }
    }

    @Override
    public void loadDefaultAddressSuccess(boolean useDefault, UserAddressBean addressBean) {
        this.mDefaultAddressModel = addressBean;
        updateDefaultAddressUi();
    }

    //加载确认订单页面参数数据
    private void getShopCartDetailInfo() {
        ArrayList<String> idsList = new ArrayList<>();
        for (CreateOrderModel itemModel : mParamsBean.mCreateParamsList) {
            idsList.add(itemModel.getCart_id());
        }
        //加载订单确认信息
        mPresenter.loadCartDetailConfirm(idsList, mDefaultAddressModel == null ? "" : mDefaultAddressModel.addressId);
    }

    @Override
    public void loadCartDetailConfirmResult(boolean useDefault, CartConfirmResponse response) {
        //刷新商品以及支付金额信息
        if (response == null || response.data == null) {
            AlertUtil.showShort("订单确认页面发生错误，请稍后再试");
            finish();
            return;
        }
        this.mConfirmModel = response.data;
        updateCreateOrderGoodsUi();
    }

    //右侧按钮点击事件
    private final class RightButtonClick implements View.OnClickListener {
        /**
         * Stays null when built with the no-argument constructor, so the actions that read it need
         * the two-argument form.
         */
        private OrderDetailResponse.OrderDetailDataBean clickOrderModel = null;
        private final int click_type;

        //确认订单的时候直接调用
        public RightButtonClick() {
            this.click_type = ButtonClickKey.action_pay;
        }

        //普通商品列表进入时候的类型处理
        public RightButtonClick(int click_type, OrderDetailResponse.OrderDetailDataBean mDataBean) {
            this.click_type = click_type;
            this.clickOrderModel = mDataBean;
        }

        @Override
        public void onClick(View view) {
            switch (click_type) {
                // On confirm screens this creates the order first; on detail screens it pays the
                // existing order directly.
                case ButtonClickKey.action_pay:
                    //加载支付宝/微信支付
                    if (mParamsBean.fromType == 2 || mParamsBean.fromType == 1) {
                        //校验地址
                        if (mDefaultAddressModel == null || ObjectUtils.isEmpty(mDefaultAddressModel.addressId)) {
                            AlertUtil.showShort("请添加收货地址哦~");
                            return;
                        }
                        //创建订单参数
                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                        params.put("addressId", mDefaultAddressModel.addressId);
                        //普通商品列表
                        if (mParamsBean.mConfirmType == 1) {
                            ArrayList<String> idsList = new ArrayList<>();
                            for (CreateOrderModel itemModel : mParamsBean.mCreateParamsList) {
                                idsList.add(itemModel.getCart_id());
                            }
                            params.put("cartItemIds", idsList);
                            mPresenter.asyncCreateOrder(params);

                        } else if (mParamsBean.mConfirmType == 2) {
                            //拼团商品(新团)
                            params.put("cartItemId", mParamsBean.mCreateParamsList.get(0).getCart_id());
                            params.put("collageInfoId", mConfirmModel.cartItemList.get(0).promotionId);
                            params.put("patientId", AccountManager.getPatientId());
                            mPresenter.launchCollegeOrder(1, params);
                        } else if (mParamsBean.mConfirmType == 3) {
                            //拼团商品(老团)
                            params.put("cartItemId", mParamsBean.mCreateParamsList.get(0).getCart_id());
                            params.put("collageInfoId", mConfirmModel.cartItemList.get(0).promotionId);
                            params.put("patientId", AccountManager.getPatientId());
                            params.put("teamId", mParamsBean.mCollegeTeamId);
                            mPresenter.launchCollegeOrder(2, params);
                        }
                    } else {
                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                        params.put("orderNo", clickOrderModel.orderNo);
                        params.put("payType", mBinding.mCheckBoxAli.isChecked() ? 0 : 1);
                        //调用支付方法
                        FastPay.create(OrderDetailActivity.this)
                                .setPayParams(params)
                                .setPayType(mBinding.mCheckBoxAli.isChecked() ? 0 : 1)
                                .beginPay(mCompositeDisposable);
                    }
                    break;
                // Only a toast for now; no purchase is started.
                case ButtonClickKey.action_buy_again:
                    //2.再次购买
                    AlertUtil.showShort("再次购买");
                    break;
                // Result arrives in remindSendGoodsSuccess.
                case ButtonClickKey.action_remind_send:
                    //3.提醒发货
                    mPresenter.asyncRemindSendGoods(mParamsBean.mOrderId);
                    break;
                // Result arrives in takeGoodsSuccess, which reloads the order.
                case ButtonClickKey.action_confirm_take:
                    //4.确认收货
                    mPresenter.asyncTakeGoods(mParamsBean.mOrderId);
                    break;
                // The prompt differs when afterSaleStatus is above 0; deletion is only requested
                // once the dialog's button is pressed, and a successful delete closes the page.
                case ButtonClickKey.action_delete_order:
                    //5.删除订单
                    String msg = clickOrderModel.afterSaleStatus > 0 ? getString(R.string.alert_delete_order_after)
                            : getString(R.string.alert_delete_order_normal);
                    PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), new PromptAlertDialog.DialogCallback() {
                        @Override
                        public void onButtonClicked() {
                            mPresenter.asyncDeleteOrder(mParamsBean.mOrderId);
                        }
                    }, msg);
                    break;
                case ButtonClickKey.action_invite_friend:
                    //6.邀请好友
                    AlertUtil.showShort("邀请好友");
                    break;
                // Reopens the goods page for the order's first item, passing promotionType as a
                // string, and closes this page.
                case ButtonClickKey.action_college_again:
                    //7.再次开团
                    IntentUtil.getInstance().toGoodsDetailPage(
                            clickOrderModel.orderItemList.get( 0 ).goodsId,
                            clickOrderModel.orderItemList.get( 0 ).promotionId,
                            clickOrderModel.orderItemList.get( 0 ).promotionType+"",
                            clickOrderModel.orderItemList.get( 0 ).goodsType );
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Left-hand bottom button action, also used for the logistics row; every case except cancel
     * reads clickOrderModel.
     */
    private final class LeftButtonClick implements View.OnClickListener {
        private OrderDetailResponse.OrderDetailDataBean clickOrderModel = null;
        private final int click_type;

        public LeftButtonClick(int click_type, OrderDetailResponse.OrderDetailDataBean mDataBean) {
            this.click_type = click_type;
            this.clickOrderModel = mDataBean;
        }

        @Override
        public void onClick(View view) {
            switch (click_type) {
                // Cancel is only sent after confirming in the dialog; success reloads the order so
                // the closed state is shown.
                case ButtonClickKey.action_left_cancel_order:
                    //1.取消订单
                    PromptAlertDialog.alertWithCancel(getSupportFragmentManager()
                            , () -> mPresenter.asyncCancelOrder(mParamsBean.mOrderId), "确认取消订单?");
                    break;
                case ButtonClickKey.action_left_delete_order:
                    //2.删除订单
                    String msg = clickOrderModel.afterSaleStatus > 0 ? getString(R.string.alert_delete_order_after)
                            : getString(R.string.alert_delete_order_normal);
                    PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), new PromptAlertDialog.DialogCallback() {
                        @Override
                        public void onButtonClicked() {
                            mPresenter.asyncDeleteOrder(mParamsBean.mOrderId);
                        }
                    }, msg);
                    break;
                // timeoutRet equal to 1 only shows a toast; any other value opens the return flow
                // for mOrderId.
                case ButtonClickKey.action_left_after_service:
                    //3.售后
                    if (clickOrderModel.timeoutRet == 1) {
                        AlertUtil.showShort("该商品已过售后期");
                    } else {
                        IntentUtil.getInstance().toReturnGoodsActivity(mParamsBean.mOrderId);
                    }
                    break;
                // Navigation is skipped only when both the waybill number and the company code are
                // empty; if either is present the logistics page opens.
                case ButtonClickKey.action_left_look_ship:
                    //4.依据物流单号和公司编号跳转物流页面查询轨迹
                    if (ObjectUtils.isEmpty(clickOrderModel.waybillNo) &&
                            ObjectUtils.isEmpty(clickOrderModel.expCompanyCode)) {
                        AlertUtil.showShort("暂无物流信息");
                        return;
                    }

                    LogisticsDetailsActivity.startActivity(getContext(), clickOrderModel.waybillNo, clickOrderModel.expCompanyCode);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens one of two bottom popups: click_type 1 opens the coupon picker, any other value opens
     * the coin picker.
     */
    private final class CouponClick implements View.OnClickListener {
        private int click_type = 1;

        public CouponClick(int click_type) {
            this.click_type = click_type;
        }

        @Override
        public void onClick(View view) {
            if (click_type == 1) {
                //优惠券
                BottomCouponsSelectPopupWindow.newInstance(getContext(), "优惠券");
            } else {
                //痘币
                BottomCoinPopupWindow.newInstance(getContext(), "痘币");
            }
        }
    }

    @Override
    public void createOrderSuccess(boolean result, EcTokenResponse response) {
        if (!result) {
            return;
        }
        //直接调用支付
        mPayResultOrderNo = response.data;
        mParamsBean.mOrderId = response.data;
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderNo", response.data);
        params.put("payType", mBinding.mCheckBoxAli.isChecked() ? 0 : 1);
        //调用支付方法
        FastPay.create(this)
                .setPayParams(params)
                .setPayType(mBinding.mCheckBoxAli.isChecked() ? 0 : 1)
                .setPayCallBack(new FastPay.OrderCreateResultCallBack() {
                    @Override
                    public void createOrderResult(boolean result) {
                        // Switching fromType to 3 turns this page into the new order's detail
                        // view; initExtraData picks that up when reloadOrderData runs after it.
                        if (result) {
                            mParamsBean.fromType = 3;
                        }
                    }

                    @Override
                    public void reloadOrderData() {
                        initExtraData();
                    }
                })
                .beginPay(mCompositeDisposable);
    }

    @Override
    public void collegeLaunchResult(boolean result, EcTokenResponse response) {
        if (!result) {
            return;
        }
        mPayResultOrderNo = response.data;
        mParamsBean.mOrderId = response.data;
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderNo", response.data);
        params.put("payType", mBinding.mCheckBoxAli.isChecked() ? 0 : 1);
        //调用支付方法
        FastPay.create(this)
                .setPayParams(params)
                .setPayType(mBinding.mCheckBoxAli.isChecked() ? 0 : 1)
                .setPayCallBack(new FastPay.OrderCreateResultCallBack() {
                    @Override
                    public void createOrderResult(boolean result) {
                        if (result) {
                            mParamsBean.fromType = 4;
                        }
                    }

                    @Override
                    public void reloadOrderData() {
                        initExtraData();
                    }
                })
                .beginPay(mCompositeDisposable);
    }

    @Override
    public void loadOrderDetailSuccess(boolean result, OrderDetailResponse response) {
        updateUiOrderDetailView(response);
    }

    @Override
    public void updateOrderAddressResult(boolean result) {
        if (result) {
            //重新根据订单id刷新订单
            mPresenter.asyncLoadOrderDetailData(mParamsBean.mOrderId);
        }
    }

    @Override
    public void takeGoodsSuccess(boolean result) {
        if (result) {
            mPresenter.asyncLoadOrderDetailData(mParamsBean.mOrderId);
        }
    }

    @Override
    public void cancelOrderSuccess(boolean result) {
        if (result) {
            mPresenter.asyncLoadOrderDetailData(mParamsBean.mOrderId);
        }
    }

    @Override
    public void deleteOrderSuccess(boolean result) {
        if (result) {
            finish();
        }
    }

    @Override
    public void remindSendGoodsSuccess(boolean result) {
        if (result) {
            AlertUtil.showShort("已提醒商家尽快发货");
        }
    }

    @Override
    public void loadLogisticsInfoSuccess(boolean result, LogisticsResponse.DataDTO data) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mButtonAliPay) {
            mBinding.mCheckBoxAli.setChecked(true);
            mBinding.mCheckBoxWechat.setChecked(false);
        }
        if (view.getId() == R.id.mButtonWeChatPay) {
            mBinding.mCheckBoxAli.setChecked(false);
            mBinding.mCheckBoxWechat.setChecked(true);
        }

        // The address card and the update button both open the address list in selectable mode;
        // disabling addressLayout stops the card from reaching here, but the update button still
        // can.
        if (view == mBinding.topAddressInclude.addressLayout) {
            ARouter.getInstance()
                    .build("/mine/address/MyAddressActivity")
                    .withBoolean("selectable", true)
                    .navigation(this, REQ_ADDRESS);
        }
        if (view.getId() == R.id.update_address) {
            ARouter.getInstance()
                    .build("/mine/address/MyAddressActivity")
                    .withBoolean("selectable", true)
                    .navigation(this, REQ_ADDRESS);
        }
    }

    /**
     * 选择地址返回：订单详情直接更新订单地址，确认订单页面刷新地址并重新获取确认信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQ_ADDRESS && data != null) {
                //收货地址
                mDefaultAddressModel = (UserAddressBean) data.getSerializableExtra("address_bean");
                if (mParamsBean.fromType == 3 || mParamsBean.fromType == 4) {
                    mPresenter.asyncUpdateOrderAddress(mParamsBean.mOrderId, mDefaultAddressModel.addressId);
                } else {
                    //从确认拼团/确认订单来---刷新界面-->获取最新配置参数
                    updateDefaultAddressUi();
                    getShopCartDetailInfo();
                }
            }
        }
    }

    @Override
    protected void bindEventBus() {
        LiveEventBus.get(PayResultEvent.class).observe(this, event -> {
            //跳转支付结果页面并关闭当前页面
            IntentUtil.getInstance().toPayResultActivity(1,mParamsBean.fromType, event.payResult, mPayResultOrderNo);
            AppManagerUtil.getInstance().finishActivity(OrderDetailActivity.class);
        });
    }

    /**
     * 更新订单详情信息
     */
    private void updateUiOrderDetailView(OrderDetailResponse response) {
        if (ObjectUtils.isEmpty(response.data)) {
            AlertUtil.alertNoNetwork();
            finish();
            return;
        }
        OrderDetailResponse.OrderDetailDataBean mOrderDetailModel = response.data;
        mOrderDetailAdapter.setNewInstance(mOrderDetailModel.orderItemList);
        //3.1地址处理
        mDefaultAddressModel = mOrderDetailModel.address;
        updateDefaultAddressUi();
        //订单号显示
        mBinding.mTextOrderNumber.setText(mOrderDetailModel.orderNo);
        //日期显示
        mBinding.mTextPlaceOrderDate.setText(mOrderDetailModel.createTime);
        //普通商品部分
        if (mParamsBean.fromType == 3) {
            //商品价格合计以及其他金额分布显示
            mBinding.mTotalPriceTv.setText(getString(R.string.goods_price, mOrderDetailModel.goodsTotalAmount));
            mBinding.mTextCoinNumber.setText(MessageFormat.format("-￥{0}", mOrderDetailModel.dbsMoney));
            mBinding.mTextShipMoney.setText(getString(R.string.goods_price, StringUtil.INSTANCE.subZeroAndDot(mOrderDetailModel.yunFreight)));
            mBinding.mTextPayMoney.setText(getString(R.string.goods_price, mOrderDetailModel.totalPrice));
            mBinding.mBottomPayTotalPriceTv.setText(getString(R.string.goods_price, mOrderDetailModel.totalPrice));
            //隐藏地址右侧箭头
            setShowAddressIconRight(false);
            // orderStatus groups: 0 awaiting payment, -1, -2, -3 and 10 closed, 1 and 2 awaiting
            // shipment, 3 shipped, 4 and 5 completed; any other value leaves the status area and
            // buttons unchanged.
            switch (mOrderDetailModel.orderStatus) {
                case 0:
                    //待付款
                    mPayResultOrderNo = mOrderDetailModel.orderNo;
                    mBinding.mStatusTopInclude.mTextOrderStatus.setText("待付款");
                    mBinding.mStatusTopInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_pay);
                    //时间小于等于0时不显示倒计时
                    if (mOrderDetailModel.expireTime <= 0) {
                        setShowCountdownLayout(false);
                    } else {//大于0，显示倒计时
                        setShowCountdownLayout(true);
                        if (mOrderDetailModel.expireTime > 24 * 60 * 60 * 1000) {//大于一天，显示天
                            mBinding.mStatusTopInclude.mCountDownView.dynamicShow(
                                    new DynamicConfig.Builder().setShowDay(true).setSuffixDay("天").setShowHour(true).build());
                        } else {//小于一天，只显示小时
                            mBinding.mStatusTopInclude.mCountDownView.dynamicShow(new DynamicConfig.Builder()
                                    .setShowDay(false)
                                    .setShowHour(true)
                                    .build());
                        }
                        mBinding.mStatusTopInclude.mCountDownView.start(mOrderDetailModel.expireTime);
                    }
                    //支付方式选择框
                    setShowPayWayMethod(true);
                    // payType 1 checks mCheckBoxWechat and 0 checks mCheckBoxAli; any other value
                    // leaves both unchecked, which pay then treats as 1.
                    mBinding.mCheckBoxWechat.setChecked(mOrderDetailModel.payType == 1);
                    mBinding.mCheckBoxAli.setChecked(mOrderDetailModel.payType == 0);
                    //右上角-可见,不可更改地址
                    setShowAddressUpdateButton(true);
                    setAddressEnableChange(false);
                    //左右两边按钮
                    mBinding.mBottomRightButton.setText("去支付");
                    mBinding.mBottomLeftButton.setText("取消订单");
                    mBinding.mBottomLeftButton.setOnClickListener(new LeftButtonClick(ButtonClickKey.action_left_cancel_order, mOrderDetailModel));
                    // Built with the order model, so pay takes the existing-order branch using
                    // this orderNo.
                    mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick(ButtonClickKey.action_pay, mOrderDetailModel));
                    break;
                case -1:
                case -2:
                case -3:
                // Closed orders: the right button gets text, colours and the buy-again listener
                // but is hidden, so only the left delete button acts.
                case 10:
                    //已关闭
                    mBinding.mStatusTopInclude.mTextOrderStatus.setText("已关闭");
                    mBinding.mStatusTopInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_cancel);
                    //时间为空，布局不可见
                    setShowCountdownLayout(false);
                    //地址位置，以及地址是否可以右上角布局重新进行编辑
                    setShowPayWayMethod(true);
                    setShowPayWayCheck(false);
                    setShowAddressUpdateButton(false);
                    setAddressEnableChange(false);
                    //显示支付方式
                    mBinding.mTextPayWay.setText(mOrderDetailModel.payTypeString);
                    //删除订单
                    mBinding.mBottomLeftButton.setText("删除订单");
                    //再次购买
                    mBinding.mBottomRightButton.setText("再次购买");
                    //右侧按钮不显示
                    mBinding.mBottomRightButton.setVisibility(View.GONE);
                    //透明底红字
                    mBinding.mBottomRightButton.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                    mBinding.mBottomRightButton.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
                    mBinding.mBottomRightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));

                    mBinding.mBottomLeftButton.setOnClickListener(new LeftButtonClick(ButtonClickKey.action_left_delete_order, mOrderDetailModel));
                    mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick(ButtonClickKey.action_buy_again, mOrderDetailModel));
                    break;
                case 1:
                // Awaiting shipment: the left button opens after-sale, and the remind button shows
                // only while afterSaleStatus is 0.
                case 2:
                    //待发货，地址不可点击更改
                    mBinding.mStatusTopInclude.mTextOrderStatus.setText("待发货");
                    mBinding.mStatusTopInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_delivered);
                    setShowCountdownLayout(false);
                    //仅仅显示支付方式不可编辑
                    setShowPayWayMethod(true);
                    setShowPayWayCheck(false);
                    setAddressEnableChange(false);
                    setShowAddressUpdateButton(false);
                    //显示支付方式
                    mBinding.mTextPayWay.setText(mOrderDetailModel.payTypeString);
                    //左侧按钮售后
                    mBinding.mBottomLeftButton.setText("售后");
                    mBinding.mBottomLeftButton.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));

                    setShowActionButtonRight(mOrderDetailModel.afterSaleStatus == 0);
                    //右侧按钮---提醒发货(灰色)
                    mBinding.mBottomRightButton.setText("提醒发货");
                    mBinding.mBottomRightButton.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                    mBinding.mBottomRightButton.getHelper().setBorderWidthNormal(1);
                    mBinding.mBottomRightButton.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_black_919398));
                    mBinding.mBottomRightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));

                    mBinding.mBottomLeftButton.setOnClickListener(new LeftButtonClick(ButtonClickKey.action_left_after_service, mOrderDetailModel));
                    mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick(ButtonClickKey.action_remind_send, mOrderDetailModel));
                    break;
                // Shipped: the countdown shows time until automatic receipt from autoConfirmTime
                // with the same one-day threshold; the logistics row and the left button both open
                // logistics.
                case 3:
                    //已发货，地址不可点击更改
                    mBinding.mStatusTopInclude.mTextOrderStatus.setText("已发货");
                    mBinding.mStatusTopInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_shipped);
                    //显示自动确认收货倒计时
                    setShowCountdownLayout(true);
                    mBinding.mStatusTopInclude.mTvCountdownSuffix.setText("自动确认");
                    //超过一天显示天+小时，否则只显示小时
                    if (mOrderDetailModel.autoConfirmTime > 24 * 60 * 60 * 1000) {//大于一天，显示天
                        mBinding.mStatusTopInclude.mCountDownView.dynamicShow(new DynamicConfig.Builder()
                                .setShowDay(true)
                                .setSuffixDay("天")
                                .setShowHour(true)
                                .build());
                    } else {
                        mBinding.mStatusTopInclude.mCountDownView.dynamicShow(new DynamicConfig.Builder()
                                .setShowDay(false)
                                .setShowHour(true)
                                .build());
                    }
                    mBinding.mStatusTopInclude.mCountDownView.start(mOrderDetailModel.autoConfirmTime);
                    setShowPayWayCheck(false);
                    //仅仅显示支付方式不可编辑
                    setShowPayWayMethod(true);
                    //隐藏地址修改按钮
                    setShowAddressUpdateButton(false);
                    setAddressEnableChange(false);
                    mBinding.mTextPayWay.setText(mOrderDetailModel.payTypeString);
                    //左侧按钮变为了查看物流
                    mBinding.mBottomLeftButton.setText("查看物流");
                    mBinding.mBottomRightButton.setText("确认收货");
                    //反色实现
                    mBinding.mBottomRightButton.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                    mBinding.mBottomRightButton.getHelper().setBorderWidthNormal(1);
                    mBinding.mBottomRightButton.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
                    mBinding.mBottomRightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
                    //查看物流布局点击事件
                    mBinding.mNewLogisticsLL.setOnClickListener(new LeftButtonClick(ButtonClickKey.action_left_look_ship, mOrderDetailModel));

                    mBinding.mBottomLeftButton.setOnClickListener(new LeftButtonClick(ButtonClickKey.action_left_look_ship, mOrderDetailModel));
                    mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick(ButtonClickKey.action_confirm_take, mOrderDetailModel));
                    break;
                case 4:
                // Completed: left opens after-sale, right deletes the order, and the logistics row
                // stays tappable.
                case 5:
                    //交易完成
                    mBinding.mStatusTopInclude.mTextOrderStatus.setText("交易完成");
                    mBinding.mStatusTopInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_deal);
                    //下方文字显示
                    mBinding.mStatusTopInclude.mTvOrderStatusBottom.setVisibility(View.VISIBLE);
                    mBinding.mStatusTopInclude.mTvOrderStatusBottom.setText("感谢您对示例商城的信任");
                    //时间为空，布局不可见
                    setShowCountdownLayout(false);
                    //地址位置，以及地址是否可以右上角布局重新进行编辑
                    setShowPayWayCheck(false);
                    setShowPayWayMethod(true);
                    setShowAddressUpdateButton(false);
                    setAddressEnableChange(false);
                    //显示支付方式
                    mBinding.mTextPayWay.setText(mOrderDetailModel.payTypeString);

                    mBinding.mBottomLeftButton.setText("售后");
                    mBinding.mBottomLeftButton.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                    mBinding.mBottomRightButton.setText("删除订单");
                    mBinding.mBottomRightButton.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                    mBinding.mBottomRightButton.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_black_919398));
                    mBinding.mBottomRightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));
                    //查看物流布局点击事件
                    mBinding.mNewLogisticsLL.setOnClickListener(new LeftButtonClick(ButtonClickKey.action_left_look_ship, mOrderDetailModel));

                    mBinding.mBottomLeftButton.setOnClickListener(new LeftButtonClick(ButtonClickKey.action_left_after_service, mOrderDetailModel));
                    mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick(ButtonClickKey.action_delete_order, mOrderDetailModel));
                    break;
            }
        } else if (mParamsBean.fromType == 4) {
            //拼团商品部分
            mBinding.mTotalPriceTv.setText(getString(R.string.goods_price, mOrderDetailModel.goodsTotalAmount));
            mBinding.mTextCoinNumber.setText(MessageFormat.format("-￥{0}", mOrderDetailModel.dbsMoney));
            mBinding.mTextShipMoney.setText(getString(R.string.goods_price, StringUtil.INSTANCE.subZeroAndDot(mOrderDetailModel.yunFreight)));
            mBinding.mTextPayMoney.setText(getString(R.string.goods_price, mOrderDetailModel.totalPrice));
            mBinding.mBottomPayTotalPriceTv.setText(getString(R.string.goods_price, mOrderDetailModel.totalPrice));
            //显示支付方式
            mBinding.mTextPayWay.setText(mOrderDetailModel.payTypeString);
            //隐藏地址右侧箭头
            setShowAddressIconRight(false);
            //拼团中
            if (mOrderDetailModel.collageStatus == 1) {
                //显示倒计时
                setShowCountdownLayout(true);
                // Inside a forming group, orderStatus 0 awaits payment, 1 to 3 are paid and
                // waiting for members, the closed codes close it; others change nothing further.
                switch (mOrderDetailModel.orderStatus) {
                    // Unlike the normal pending case, there is no guard for expireTime of 0 or
                    // less, so the countdown always starts.
                    case 0:
                        //待付款
                        mPayResultOrderNo = mOrderDetailModel.orderNo;
                        mBinding.mStatusTopInclude.mTextOrderStatus.setText(MessageFormat.format("拼团-{0}", mOrderDetailModel.orderStatusString));
                        mBinding.mStatusTopInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_pay_collage);
                        //超过一天显示天+小时，否则只显示小时
                        if (mOrderDetailModel.expireTime > 24 * 60 * 60 * 1000) {//大于一天，显示天
                            mBinding.mStatusTopInclude.mCountDownView.dynamicShow(new DynamicConfig.Builder()
                                    .setShowDay(true)
                                    .setSuffixDay("天")
                                    .setShowHour(true)
                                    .build());
                        } else {
                            mBinding.mStatusTopInclude.mCountDownView.dynamicShow(new DynamicConfig.Builder()
                                    .setShowDay(false)
                                    .setShowHour(true)
                                    .build());
                        }
                        mBinding.mStatusTopInclude.mCountDownView.start(mOrderDetailModel.expireTime);
                        setShowPayWayMethod(true);
                        mBinding.mCheckBoxWechat.setChecked(mOrderDetailModel.payType == 1);
                        mBinding.mCheckBoxAli.setChecked(mOrderDetailModel.payType == 0);
                        //右上角-可见,不可更改地址
                        setShowAddressUpdateButton(true);
                        setAddressEnableChange(false);

                        mBinding.mBottomRightButton.setText("去支付");
                        mBinding.mBottomLeftButton.setText("取消订单");
                        mBinding.mBottomLeftButton.setOnClickListener(new LeftButtonClick(ButtonClickKey.action_left_cancel_order, mOrderDetailModel));
                        mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick(ButtonClickKey.action_pay, mOrderDetailModel));
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // The countdown now runs on surplusMills, the group's remaining time, with
                        // the one-day threshold; the title shows how many members are still
                        // missing.
                        mPayResultOrderNo = mOrderDetailModel.orderNo;
                        //页面显示剩余人数
                        mBinding.mStatusTopInclude.mTextOrderStatus.setText(MessageFormat.format("拼团中,还差{0}人", mOrderDetailModel.surplusNum));
                        mBinding.mStatusTopInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_pay_collage);
                        //超过一天显示天+小时，否则只显示小时
                        if (CheckUtil.longValue(mOrderDetailModel.surplusMills) > 24 * 60 * 60 * 1000) {//大于一天，显示天
                            mBinding.mStatusTopInclude.mCountDownView.dynamicShow(new DynamicConfig.Builder()
                                    .setShowDay(true)
                                    .setSuffixDay("天")
                                    .setShowHour(true)
                                    .build());
                        } else {
                            mBinding.mStatusTopInclude.mCountDownView.dynamicShow(new DynamicConfig.Builder()
                                    .setShowDay(false)
                                    .setShowHour(true)
                                    .build());
                        }
                        mBinding.mStatusTopInclude.mCountDownView.start(CheckUtil.longValue(mOrderDetailModel.surplusMills));
                        //仅仅显示支付方式不可编辑
                        setShowPayWayMethod(true);
                        setShowPayWayCheck(false);
                        mBinding.mTextPayWay.setText(mOrderDetailModel.payTypeString);
                        //地址不可编辑
                        setAddressEnableChange(false);
                        setShowAddressUpdateButton(false);

                        mBinding.mBottomRightButton.setText("邀请好友");
                        mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick(ButtonClickKey.action_invite_friend, mOrderDetailModel));
                        break;
                    // Same hidden right button pattern as a closed normal order, with the server's
                    // status text as the title.
                    case -1:
                    case -2:
                    case -3:
                    case 10:
                        //已关闭
                        mBinding.mStatusTopInclude.mTextOrderStatus.setText(mOrderDetailModel.orderStatusString);
                        mBinding.mStatusTopInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_cancel_collage);
                        //时间为空，布局不可见
                        setShowCountdownLayout(false);
                        //地址位置，以及地址是否可以右上角布局重新进行编辑
                        setShowPayWayMethod(true);
                        setShowPayWayCheck(false);
                        setShowAddressUpdateButton(false);
                        setAddressEnableChange(false);
                        //显示支付方式
                        mBinding.mTextPayWay.setText(mOrderDetailModel.payTypeString);

                        mBinding.mBottomLeftButton.setText("删除订单");
                        mBinding.mBottomRightButton.setText("再次购买");
                        //右侧按钮不显示
                        mBinding.mBottomRightButton.setVisibility(View.GONE);
                        //透明底红字
                        mBinding.mBottomRightButton.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                        mBinding.mBottomRightButton.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
                        mBinding.mBottomRightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));

                        mBinding.mBottomLeftButton.setOnClickListener(new LeftButtonClick(ButtonClickKey.action_left_delete_order, mOrderDetailModel));
                        mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick(ButtonClickKey.action_buy_again, mOrderDetailModel));
                        break;

                }
                //隐藏左侧按钮
                setShowActionButtonLeft(false);
            } else if (mOrderDetailModel.collageStatus == 3) {
                //拼团成功
                mBinding.mStatusTopInclude.mTextOrderStatus.setText("拼团成功");
                setShowStatusBottomText(true);
                setShowCountdownLayout(false);

                mBinding.mStatusTopInclude.mTvOrderStatusBottom.setText(CommonOrderUtils.getOrderStatus(mOrderDetailModel.orderStatus));
                mBinding.mStatusTopInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_delivered);
                //显示左右两侧按钮
                setShowActionButtonLeft(true);
                setShowActionButtonRight(true);
                mBinding.mBottomLeftButton.setText("售后");
                //右侧按钮---提醒发货
                mBinding.mBottomRightButton.setText("提醒发货");
                mBinding.mBottomLeftButton.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                mBinding.mBottomRightButton.getHelper().setBorderWidthNormal(1);
                mBinding.mBottomRightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));
                mBinding.mBottomRightButton.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                mBinding.mBottomRightButton.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_black_919398));
                mBinding.mBottomRightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));

                mBinding.mBottomLeftButton.setOnClickListener(new LeftButtonClick(ButtonClickKey.action_left_after_service, mOrderDetailModel));
                mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick(ButtonClickKey.action_remind_send, mOrderDetailModel));

            } else {//拼团失败
                setShowStatusBottomText(true);
                setShowCountdownLayout(false);

                mBinding.mStatusTopInclude.mTextOrderStatus.setText("拼团失败");
                mBinding.mStatusTopInclude.mTvOrderStatusBottom.setText("钱款将于1-3个工作日内原路返回");
                mBinding.mStatusTopInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_cancel_collage);
                setShowPayWayCheck(false);
                setShowPayWayMethod(true);
                mBinding.mTextPayWay.setText(mOrderDetailModel.payTypeString);
                //隐藏左侧按钮，显示右侧按钮
                setShowActionButtonLeft(false);
                setShowActionButtonRight(true);

                mBinding.mBottomRightButton.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                mBinding.mBottomRightButton.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
                mBinding.mBottomRightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
                mBinding.mBottomLeftButton.getHelper().setBorderWidthNormal(1);

                mBinding.mBottomRightButton.setText("再次开团");
                mBinding.mBottomRightButton.setOnClickListener(new RightButtonClick(ButtonClickKey.action_college_again, mOrderDetailModel));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding.mStatusTopInclude.mCountdownLayout.getVisibility() == View.VISIBLE) {
            mBinding.mStatusTopInclude.mCountDownView.stop();
        }
    }

    /**
     * Redraws goods and amounts from mConfirmModel, so it must only run after that model is set.
     * The coin line is a "-" span followed by the formatted price, and both the payable line and
     * the bottom total show totalAmount.
     */
    private void updateCreateOrderGoodsUi() {
        //1.商品列表刷新
        mOrderDetailAdapter.setNewInstance(mConfirmModel.cartItemList);
        //2.刷新底部金额
        //总金额
        mBinding.mTotalPriceTv.setText(getString(R.string.goods_price, mConfirmModel.goodsTotalAmount));
        //抵用币
        SpannableStringBuilder appendContent = SpannableStringUtils.getBuilder("-")
                .append(getString(R.string.goods_price, mConfirmModel.dbsMoney)).create();
        mBinding.mTextCoinNumber.setText(appendContent);

        mBinding.mTextShipMoney.setText(getString(R.string.goods_price, StringUtil.INSTANCE.subZeroAndDot(mConfirmModel.yunFreight)));
        //应付金额
        mBinding.mTextPayMoney.setText(getString(R.string.goods_price, mConfirmModel.totalAmount));
        //实付款
        mBinding.mBottomPayTotalPriceTv.setText(getString(R.string.goods_price, mConfirmModel.totalAmount));
    }

    //更新地址
    private void updateDefaultAddressUi() {
        // A model without an address id counts as no address: the add prompt is shown and the
        // name, detail and arrow are hidden.
        if (mDefaultAddressModel == null || mDefaultAddressModel.addressId == null) {
            ViewUtil.setVisibility(mBinding.topAddressInclude.mDefaultAddressEmpty, true);
            ViewUtil.setVisibility(mBinding.topAddressInclude.mTextAddressName, false);
            ViewUtil.setVisibility(mBinding.topAddressInclude.mTextAddressDetail, false);
            ViewUtil.setVisibility(mBinding.topAddressInclude.mAddressArrowRightIcon, false);
            mBinding.topAddressInclude.mDefaultAddressEmpty.setText("+ 请添加收货地址");
            return;
        }
        ViewUtil.setVisibility(mBinding.topAddressInclude.mDefaultAddressEmpty, false);
        ViewUtil.setVisibility(mBinding.topAddressInclude.mTextAddressName, true);
        ViewUtil.setVisibility(mBinding.topAddressInclude.mTextAddressDetail, true);
        ViewUtil.setVisibility(mBinding.topAddressInclude.mAddressArrowRightIcon, true);
        // Name and phone, then province, city, region and street, are merged through string
        // resource formats.
        mBinding.topAddressInclude.mTextAddressName.setText(getString(R.string.address_name_format, mDefaultAddressModel.userName, mDefaultAddressModel.userPhone));
        mBinding.topAddressInclude.mTextAddressDetail.setText(getString(R.string.address_city_format,
                mDefaultAddressModel.provinceName,
                mDefaultAddressModel.cityName,
                mDefaultAddressModel.regionName,
                mDefaultAddressModel.detailAddress));
    }


    //顶部状态区域
    private void setShowStatusLayout(boolean isShow) {
        // Each helper below toggles one view through ViewUtil, so callers can state layout by
        // intent.
        ViewUtil.setVisibility(mBinding.mStatusTopInclude.mStatusLayout, isShow);
    }

    private void setShowCountdownLayout(boolean isShow) {
        ViewUtil.setVisibility(mBinding.mStatusTopInclude.mCountdownLayout, isShow);
    }

    private void setShowStatusBottomText(boolean isShow){
        ViewUtil.setVisibility(mBinding.mStatusTopInclude.mTvOrderStatusBottom,isShow);
    }

    private void setShowBottomOrderNoLayout(boolean isShow) {
        ViewUtil.setVisibility(mBinding.mBottomOrderNumLayout, isShow);
    }

    private void setShowActionButtonLeft(boolean isShow) {
        ViewUtil.setVisibility(mBinding.mBottomLeftButton, isShow);
    }

    private void setShowActionButtonRight(boolean isShow) {
        ViewUtil.setVisibility(mBinding.mBottomRightButton, isShow);
    }

    //显示总金额
    private void setShowFinalPayPriceLayout(boolean isShow) {
        // Uses INVISIBLE rather than ViewUtil, so the bottom total keeps its space when hidden.
        mBinding.mBottomTotalPriceLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }


    private void setShowYunFei(boolean isShow) {
        ViewUtil.setVisibility(mBinding.mYunFeiView, isShow);
    }

    //支付方式选择
    private void setShowPayWayCheck(boolean isShow) {
        ViewUtil.setVisibility(mBinding.mPayWayLayoutCheck, isShow);
    }

    //支付方式不可更改
    private void setShowPayWayMethod(boolean isShow) {
        ViewUtil.setVisibility(mBinding.mPayWayLLShow, isShow);
    }

    private void setShowAddressIconRight(boolean isShow) {
        ViewUtil.setVisibility(mBinding.topAddressInclude.mAddressArrowRightIcon, isShow);
    }
    private void setShowAddressUpdateButton(boolean isShow) {
        ViewUtil.setVisibility(mBinding.topAddressInclude.updateAddress, isShow);
    }

    private void setAddressEnableChange(boolean isSelectFlag) {
        // A disabled view does not fire its click listener, so this blocks opening the picker from
        // the card only.
        mBinding.topAddressInclude.addressLayout.setEnabled(isSelectFlag);
    }
}
