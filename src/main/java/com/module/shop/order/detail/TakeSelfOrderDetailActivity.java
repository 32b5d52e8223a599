/*
 * Shows a store-pickup order in two modes: before an order exists it lists the cart lines from a
 * confirm request and submits a new order at the chosen store, and afterwards it renders the
 * server's order detail, status and refund data with matching bottom buttons. Every onResume runs
 * initPickDataNet, which sets the title and top layout by mFromType, looks up the user's default
 * store, then loads confirm data (types 1 and 2) or, once that lookup returns, the order detail
 * (type 3). Presenter callbacks feed results into the UI builders, and two inner listeners route
 * button taps to payment, navigation, cancellation or refund. A successful payment-order creation
 * switches mFromType to 3.
 */
package com.module.shop.order.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mivatra.pay.FastPay;
import com.mivatra.pay.PayResultEvent;
import com.mivatra.pay.model.EcTokenResponse;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.app.AppManagerUtil;
import com.module.base.dialog.BottomSheetDialog;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.ui.BaseMVPActivity;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.StringUtil;
import com.module.library.utils.ViewUtil;
import com.module.shop.R;
import com.module.shop.adapter.OrderDetailGoodsAdapter;
import com.module.shop.databinding.ActivityTakeselfOrderDetailBinding;
import com.module.shop.entity.newBean.CartConfirmResponse;
import com.module.shop.entity.newBean.OrderDetailResponse;
import com.module.shop.order.detail.constants.ButtonClickKey;
import com.module.ui.common.bean.CityStoreDataBean;
import com.module.ui.common.bean.CreateOrderModel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.WeakHashMap;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.type.ClientCommonHelper;
import module.mivatra.common.ui.model.AppointUserBasicInfoBean;
import module.mivatra.common.utils.BaiDuMapUtils;

public class TakeSelfOrderDetailActivity
        extends BaseMVPActivity<TakeSelfOrderDetailContract.View, TakeSelfOrderDetailPresenter, ActivityTakeselfOrderDetailBinding>
        implements TakeSelfOrderDetailContract.View, View.OnClickListener {
    /**
     * Request code for the store picker; the chosen store comes back in onActivityResult.
     */
    private static final int REQ_INSTITUTIONS = 4113;
    /**
     * True when the default-store lookup found no store; only then is the store row tappable and
     * its arrow shown.
     */
    private boolean isNewClient = false;
    /**
     * Store currently in use: set from the default-store lookup, the picker result or the order
     * detail, and its id is sent on submit, cancel and refund apply.
     */
    private CityStoreDataBean mSelectInstitutionBean = null;
    /**
     * Request code for the refund-apply screen started from the left button.
     */
    private final int REQ_APPLY_RETURN = 0x1102;

    /**
     * Injected in initView; later set to 3 once a new order has been created for payment.
     */
    @Autowired(name = "from_type")
    public int mFromType;//1.提交订单  2门店自提 3进入订单详情

    /**
     * Order used to load the detail, cancel and apply for a refund; overwritten by the submit
     * response.
     */
    @Autowired(name = "order_id")
    public String order_no;

    /**
     * Cart lines passed in; iterated to build both the confirm and the submit requests, so types 1
     * and 2 need it non-null.
     */
    @Autowired(name = "pay_model")
    public ArrayList<CreateOrderModel> mCreateOrderModels;

    /**
     * Order id reported along with the pay-result event; taken from the submit response or the
     * detail's orderId.
     */
    private String mResultOrderNo;

    private OrderDetailGoodsAdapter mGoodsOrderAdapter = null;
    /**
     * Confirm response data, set only in netConfirmOrderResult before the goods UI is built from
     * it.
     */
    private CartConfirmResponse.DataBean mOrderConfirmModel = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_takeself_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before anything reads mFromType, order_no or mCreateOrderModels; onResume's
        // load depends on them.
        ARouter.getInstance().inject(this);
        getToolBar().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
        setTitleColor(ContextCompat.getColor(getContext(), R.color.white));
        setBackButtonRes(R.mipmap.arrow_left_white);
        mBinding.topAddressInclude.addressLayout.setOnClickListener(this);
        mBinding.mGoodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mGoodsOrderAdapter = new OrderDetailGoodsAdapter();
        mBinding.mGoodsRecycler.setAdapter(mGoodsOrderAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(com.module.shop.R.color.color_red_fb363b)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // Reloads on every resume, so returning from the picker, payment or refund screen
        // refreshes the page; onActivityResult runs before this, and since the lookup only
        // replaces the store when a default exists, a store picked while isNewClient is true
        // survives the reload.
        initPickDataNet();
    }

    private void initPickDataNet() {
        // Type 2 gets one title, every other value the other.
        setTitle(mFromType == 2 ? "门店自提" : "自提详情");
        onViewExtraVisible();
        getClientInstitutions();
        // Types 1 and 2 both load confirm data; type 3 loads its detail from the store-lookup
        // callback instead, and any other value loads neither.
        if (mFromType == 2) {
            getGoodsConfirmData();
        } else if (mFromType == 1) {
            getGoodsConfirmData();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // Only the store row is handled; it is disabled through setEnabled elsewhere when the
        // store must not change.
        if (view == mBinding.topAddressInclude.addressLayout) {
            IntentUtil.getInstance().selectInstitutionsForResult(this, REQ_INSTITUTIONS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing result data changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQ_INSTITUTIONS) {
                // The picker returns the chosen store as a parcelable under "institutions_bean".
                mSelectInstitutionBean = data.getParcelableExtra("institutions_bean");
                updateDefaultAddressUi();
            }
            if (requestCode == REQ_APPLY_RETURN) {
                initData();
            }
        }
    }

    /**
     * With no store, or a store without a name, shows the placeholder prompt and hides name,
     * address and arrow; otherwise shows name and phone through the format string plus the
     * address, with the arrow and tapping enabled only when isNewClient is true.
     */
    private void updateDefaultAddressUi() {
        //未选择默认
        if (mSelectInstitutionBean == null || mSelectInstitutionBean.name == null) {
            ViewUtil.setVisibility(mBinding.topAddressInclude.mDefaultAddressEmpty, true);
            ViewUtil.setVisibility(mBinding.topAddressInclude.mTextAddressName, false);
            ViewUtil.setVisibility(mBinding.topAddressInclude.mTextAddressDetail, false);
            ViewUtil.setVisibility(mBinding.topAddressInclude.mAddressArrowRightIcon, false);
            mBinding.topAddressInclude.mDefaultAddressEmpty.setText("请选择兑换门店 >");
        } else {
            ViewUtil.setVisibility(mBinding.topAddressInclude.mDefaultAddressEmpty, false);
            ViewUtil.setVisibility(mBinding.topAddressInclude.mTextAddressName, true);
            ViewUtil.setVisibility(mBinding.topAddressInclude.mTextAddressDetail, true);
            ViewUtil.setVisibility(mBinding.topAddressInclude.mAddressArrowRightIcon, isNewClient);
            mBinding.topAddressInclude.addressLayout.setEnabled(isNewClient);
            mBinding.topAddressInclude.mTextAddressName.setText(getString(R.string.address_name_format
                    , mSelectInstitutionBean.name, mSelectInstitutionBean.tel));
            mBinding.topAddressInclude.mTextAddressDetail.setText(mSelectInstitutionBean.addr);
        }
    }

    /**
     * Sizes the top background and toggles the status and bottom rows by mode: 32dp with the
     * status block hidden for types 1 and 2, 107dp for type 3; other values leave the layout
     * unchanged.
     */
    private void onViewExtraVisible() {
        ViewGroup.LayoutParams params = mBinding.mViewOrderTopBg.getLayoutParams();

        if (mFromType == 2) {
            params.height = DensityUtils.dip2px(getContext(), 32f);
            ViewUtil.setVisibility(mBinding.mStatusInclude.mStatusLayout, false);
            ViewUtil.setVisibility(mBinding.mBottomOrderNumLayout, false);
            ViewUtil.setVisibility(mBinding.mBottomLeftButton, false);
            ViewUtil.setVisibility(mBinding.llBottomPayBounds, true);
        } else if (mFromType == 1) {
            params.height = DensityUtils.dip2px(getContext(), 32f);
            ViewUtil.setVisibility(mBinding.mStatusInclude.mStatusLayout, false);
            ViewUtil.setVisibility(mBinding.mBottomOrderNumLayout, false);
            ViewUtil.setVisibility(mBinding.llBottomPayBounds, true);
            ViewUtil.setVisibility(mBinding.mBottomLeftButton, false);
        } else if (mFromType == 3) {
            params.height = DensityUtils.dip2px(getContext(), 107f);
            // INVISIBLE keeps the pay bar's space in the layout, unlike GONE.
            mBinding.llBottomPayBounds.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateUiOrderDetail(OrderDetailResponse body) {
        if (ObjectUtils.isEmpty(body) || ObjectUtils.isEmpty(body.data)) {
            AlertUtil.showShort("获取订单异常");
            finish();
            return;
        }
        OrderDetailResponse.OrderDetailDataBean orderDetailDataBean = body.data;
        // Kept so the pay-result event can report this order.
        mResultOrderNo = body.data.orderId;
        mGoodsOrderAdapter.setList(orderDetailDataBean.orderItemList);
        mBinding.mTextPayMoney.setText(getString(R.string.goods_price
                , StringUtil.INSTANCE.subZeroAndDot(orderDetailDataBean.totalPrice)));

        // Because the detail is requested only after the default-store lookup returns, the order's
        // own store replaces the default one here.
        if (ObjectUtils.isNotEmpty(orderDetailDataBean.institution)) {
            OrderDetailResponse.InstitutionData institution = orderDetailDataBean.institution;
            mSelectInstitutionBean = new CityStoreDataBean();
            mSelectInstitutionBean.id = institution.institutionId;
            mSelectInstitutionBean.name = institution.institutionName;
            // Coordinates are joined as "longitude,latitude", e.g. longitude 121.47 and latitude
            // 31.23 give "121.47,31.23".
            mSelectInstitutionBean.location = (institution.longitude + "," + institution.latitude);
            mSelectInstitutionBean.tel = institution.tel;
            mSelectInstitutionBean.addr = institution.address;
            updateDefaultAddressUi();
        }

        switch (orderDetailDataBean.orderStatus) {
            case 0:
                mBinding.mStatusInclude.mTextOrderStatus.setText("待付款");
                mBinding.mStatusInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_pay);
                // The countdown is shown only for a positive expireTime; zero or negative hides
                // it.
                if (orderDetailDataBean.expireTime <= 0) {
                    mBinding.mStatusInclude.mCountdownLayout.setVisibility(View.GONE);
                } else {
                    mBinding.mStatusInclude.mCountdownLayout.setVisibility(View.VISIBLE);
                    mBinding.mStatusInclude.mCountDownView.start(orderDetailDataBean.expireTime);
                }
                ViewUtil.setVisibility(mBinding.mStatusInclude.mTvOrderStatusBottom, false);
                ViewUtil.setVisibility(mBinding.mButtonAliPay, true);
                ViewUtil.setVisibility(mBinding.llBottomPayBounds, true);
                ViewUtil.setVisibility(mBinding.mBottomOrderNumLayout, false);
                ViewUtil.setVisibility(mBinding.llReturnInfo, false);
                ViewUtil.setVisibility(mBinding.llBottomButton, true);
                // While unpaid, the store can be changed only by a user without a default store.
                ViewUtil.setVisibility(mBinding.topAddressInclude.mAddressArrowRightIcon, isNewClient);
                mBinding.topAddressInclude.addressLayout.setEnabled(isNewClient);
                mBinding.mBottomPayTotalPriceTv.setText(getString(R.string.goods_price
                        , StringUtil.INSTANCE.subZeroAndDot(orderDetailDataBean.totalPrice)));
                ViewUtil.setVisibility(mBinding.mBottomLeftButton, false);
                ViewUtil.setVisibility(mBinding.mBottomRightButton, true);
                mBinding.mBottomRightButton.setText("去支付");
                mBinding.mBottomRightButton.removeCallbacks(null);
                // This listener carries the order, so with mFromType 3 the pay path pays its
                // orderId instead of submitting a new order.
                mBinding.mBottomRightButton.setOnClickListener(new ButtonRightListener(ButtonClickKey.action_pay, orderDetailDataBean));
                break;
            case 1:
                // A refund that exists with status other than 3 shows the refund block: status 1
                // or 2 counts as in progress with a cancel-refund button, any other such status as
                // refunded with no buttons. No refund, or status 3, falls to the paid view; e.g.
                // status 3 shows the pickup code.
                if (!ObjectUtils.isEmpty(orderDetailDataBean.refund) && orderDetailDataBean.refund.status != 3) {
                    if (orderDetailDataBean.refund.status == 1 || orderDetailDataBean.refund.status == 2) {
                        mBinding.mStatusInclude.mTextOrderStatus.setText("退款中");
                        mBinding.mStatusInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_deal);
                        mBinding.mStatusInclude.mTvOrderStatusBottom.setText("审核通过后欠款将会在1-3个工作日原路返回");
                        ViewUtil.setVisibility(mBinding.llBottomButton, true);
                        ViewUtil.setVisibility(mBinding.mBottomRightButton, false);
                        ViewUtil.setVisibility(mBinding.mBottomLeftButton, true);
                        mBinding.mBottomLeftButton.setText("取消退款");
                        mBinding.mBottomLeftButton.removeCallbacks(null);
                        mBinding.mBottomLeftButton.setOnClickListener(new ButtonLeftButtonListener(ButtonClickKey.action_left_cancel_return, orderDetailDataBean));
                    } else {
                        mBinding.mStatusInclude.mTextOrderStatus.setText("退款成功");
                        mBinding.mStatusInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_deal);
                        ViewUtil.setVisibility(mBinding.mStatusInclude.mTvOrderStatusBottom, false);
                        ViewUtil.setVisibility(mBinding.llBottomButton, false);
                    }
                    ViewUtil.setVisibility(mBinding.llReturnInfo, true);
                    if (ObjectUtils.isNotEmpty(orderDetailDataBean.refund)) {
                        OrderDetailResponse.ReturnInfoData returnInfo = orderDetailDataBean.refund;
                        // refundMethod 1 shows bank name and card number rows; any other value
                        // shows the single account row, still filled from cardId.
                        mBinding.tvReturnWay.setText(returnInfo.refundMethod == 1 ? "银行卡" : "支付宝");
                        mBinding.tvReturnName.setText(returnInfo.account);
                        mBinding.tvReturnTime.setText(returnInfo.appTime);
                        if (returnInfo.refundMethod == 1) {
                            ViewUtil.setVisibility(mBinding.llAliNumber, false);
                            ViewUtil.setVisibility(mBinding.llCardName, true);
                            ViewUtil.setVisibility(mBinding.llCardNumber, true);
                            mBinding.tvReturnCardName.setText(returnInfo.bankName);
                            mBinding.tvReturnCardNumber.setText(returnInfo.cardId);
                        } else {
                            ViewUtil.setVisibility(mBinding.llAliNumber, true);
                            ViewUtil.setVisibility(mBinding.llCardName, false);
                            ViewUtil.setVisibility(mBinding.llCardNumber, false);
                            mBinding.tvReturnAccount.setText(returnInfo.cardId);
                        }
                    }
                } else {
                    mBinding.mStatusInclude.mTextOrderStatus.setText(MessageFormat.format("支付成功 （兑换码：{0})", orderDetailDataBean.pickedUpCode));
                    mBinding.mStatusInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_deal);
                    mBinding.mStatusInclude.mTvOrderStatusBottom.setText("*须本人自提");
                    mBinding.llBottomPayBounds.setVisibility(View.INVISIBLE);
                    ViewUtil.setVisibility(mBinding.llReturnInfo, false);
                    ViewUtil.setVisibility(mBinding.mStatusInclude.mTvOrderStatusBottom, true);
                    ViewUtil.setVisibility(mBinding.llBottomButton, true);
                    ViewUtil.setVisibility(mBinding.mBottomLeftButton, true);
                    ViewUtil.setVisibility(mBinding.mBottomRightButton, true);
                    mBinding.mBottomRightButton.setText("导航到店");
                    mBinding.mBottomRightButton.setOnClickListener(new ButtonRightListener(ButtonClickKey.action_map, orderDetailDataBean));
                    // buttonType 0 offers cancelling the order; any other value offers a refund
                    // application.
                    if (orderDetailDataBean.buttonType == 0) {
                        mBinding.mBottomLeftButton.setText("取消");
                        mBinding.mBottomLeftButton.setOnClickListener(new ButtonLeftButtonListener(ButtonClickKey.action_left_cancel_order, orderDetailDataBean));
                    } else {
                        mBinding.mBottomLeftButton.setText("申请退款");
                        mBinding.mBottomLeftButton.setOnClickListener(new ButtonLeftButtonListener(ButtonClickKey.action_left_apply_return, orderDetailDataBean));
                    }
                }
                // Applies to every status-1 view: order number and date shown, pickup rows, pay
                // option and countdown hidden, store row locked.
                ViewUtil.setVisibility(mBinding.mBottomOrderNumLayout, true);
                ViewUtil.setVisibility(mBinding.llTakeDate, false);
                ViewUtil.setVisibility(mBinding.llTakeShop, false);
                ViewUtil.setVisibility(mBinding.mButtonAliPay, false);
                ViewUtil.setVisibility(mBinding.mStatusInclude.mCountdownLayout, false);
                mBinding.topAddressInclude.addressLayout.setEnabled(false);
                ViewUtil.setVisibility(mBinding.topAddressInclude.mAddressArrowRightIcon, false);
                mBinding.mTextOrderNumber.setText(orderDetailDataBean.orderNo);
                mBinding.mTextPlaceOrderDate.setText(orderDetailDataBean.createTime);
                break;
            case 2:
                // Status 2 applies the same refund rules as status 1 but never shows bottom
                // buttons; without an active refund it shows pickup date and store.
                mBinding.mStatusInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_delivered);
                if (!ObjectUtils.isEmpty(orderDetailDataBean.refund) && orderDetailDataBean.refund.status != 3) {
                    if (orderDetailDataBean.refund.status == 1 || orderDetailDataBean.refund.status == 2) {
                        mBinding.mStatusInclude.mTextOrderStatus.setText("退款中");
                        mBinding.mStatusInclude.mTvOrderStatusBottom.setText("审核通过后欠款将会在1-3个工作日原路返回");
                        ViewUtil.setVisibility(mBinding.mStatusInclude.mTvOrderStatusBottom, true);
                    } else {
                        mBinding.mStatusInclude.mTextOrderStatus.setText("退款成功");
                        mBinding.mStatusInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_deal);
                        ViewUtil.setVisibility(mBinding.mStatusInclude.mTvOrderStatusBottom, false);
                    }
                    ViewUtil.setVisibility(mBinding.mBottomOrderNumLayout, false);
                    ViewUtil.setVisibility(mBinding.llReturnInfo, true);
                    OrderDetailResponse.ReturnInfoData returnInfo = orderDetailDataBean.refund;
                    mBinding.tvReturnWay.setText(returnInfo.refundMethod == 1 ? "银行卡" : "支付宝");
                    mBinding.tvReturnName.setText(returnInfo.account);
                    mBinding.tvReturnTime.setText(returnInfo.appTime);
                    if (returnInfo.refundMethod == 1) {
                        ViewUtil.setVisibility(mBinding.llAliNumber, false);
                        ViewUtil.setVisibility(mBinding.llCardName, true);
                        ViewUtil.setVisibility(mBinding.llCardNumber, true);
                        mBinding.tvReturnCardName.setText(returnInfo.bankName);
                        mBinding.tvReturnCardNumber.setText(returnInfo.cardId);
                    } else {
                        ViewUtil.setVisibility(mBinding.llAliNumber, true);
                        ViewUtil.setVisibility(mBinding.llCardName, false);
                        ViewUtil.setVisibility(mBinding.llCardNumber, false);
                        mBinding.tvReturnAccount.setText(returnInfo.cardId);
                    }
                } else {
                    mBinding.mStatusInclude.mTextOrderStatus.setText("已自提");
                    ViewUtil.setVisibility(mBinding.mStatusInclude.mTvOrderStatusBottom, false);
                    ViewUtil.setVisibility(mBinding.llReturnInfo, false);
                    ViewUtil.setVisibility(mBinding.mBottomOrderNumLayout, true);
                    ViewUtil.setVisibility(mBinding.llTakeDate, true);
                    ViewUtil.setVisibility(mBinding.llTakeShop, true);
                    mBinding.mTextOrderNumber.setText(orderDetailDataBean.orderNo);
                    mBinding.mTextPlaceOrderDate.setText(orderDetailDataBean.createTime);
                    mBinding.mTvTakeDate.setText(orderDetailDataBean.pickedUpDate);
                    // Uses the store set above from the order detail, or from the default lookup
                    // when the detail had none.
                    mBinding.mTvTakeShop.setText(mSelectInstitutionBean.name);
                }
                ViewUtil.setVisibility(mBinding.mButtonAliPay, false);
                ViewUtil.setVisibility(mBinding.mStatusInclude.mCountdownLayout, false);
                // Bottom buttons are hidden for every status-2 view.
                ViewUtil.setVisibility(mBinding.llBottomButton, false);
                mBinding.llBottomPayBounds.setVisibility(View.INVISIBLE);
                mBinding.topAddressInclude.addressLayout.setEnabled(false);
                ViewUtil.setVisibility(mBinding.topAddressInclude.mAddressArrowRightIcon, false);
                break;
            case -1:
                // Cancelled orders show only the order number and date, with every action hidden
                // and the store locked.
                mBinding.mStatusInclude.mTextOrderStatus.setText("已取消");
                mBinding.mStatusInclude.mOrderStatusImg.setImageResource(R.mipmap.order_status_cancel);
                ViewUtil.setVisibility(mBinding.mStatusInclude.mTvOrderStatusBottom, false);
                ViewUtil.setVisibility(mBinding.llTakeDate, false);
                ViewUtil.setVisibility(mBinding.llTakeShop, false);
                ViewUtil.setVisibility(mBinding.mBottomOrderNumLayout, true);
                ViewUtil.setVisibility(mBinding.mButtonAliPay, false);
                ViewUtil.setVisibility(mBinding.mStatusInclude.mCountdownLayout, false);
                ViewUtil.setVisibility(mBinding.llReturnInfo, false);
                ViewUtil.setVisibility(mBinding.llBottomButton, false);
                mBinding.llBottomPayBounds.setVisibility(View.INVISIBLE);
                mBinding.mTextOrderNumber.setText(orderDetailDataBean.orderNo);
                mBinding.mTextPlaceOrderDate.setText(orderDetailDataBean.createTime);
                mBinding.topAddressInclude.addressLayout.setEnabled(false);
                ViewUtil.setVisibility(mBinding.topAddressInclude.mAddressArrowRightIcon, false);
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateCreateOrderGoodsUi() {
        mGoodsOrderAdapter.setNewInstance(mOrderConfirmModel.goodsList);
        mBinding.mTextPayMoney.setText(getString(R.string.goods_price
                , mOrderConfirmModel.totalAmount));
        mBinding.mBottomPayTotalPriceTv.setText(getString(R.string.goods_price
                , mOrderConfirmModel.totalAmount));
        mBinding.mBottomRightButton.removeCallbacks(null);
        mBinding.mBottomRightButton.setOnClickListener(new ButtonRightListener());
    }

    @Override
    protected void bindEventBus() {
        // Bound to this activity's lifecycle; any pay result opens the result screen for
        // mResultOrderNo and then has AppManagerUtil finish this activity class.
        LiveEventBus.get(PayResultEvent.class).observe(this, payResultEvent -> {
            IntentUtil.getInstance().toPayResultActivity(2, 3, payResultEvent.payResult, mResultOrderNo);
            AppManagerUtil.getInstance().finishActivity(TakeSelfOrderDetailActivity.class);
        });
    }

    @Override
    public void netConfirmOrderResult(boolean result, CartConfirmResponse body) {
        // When result is false, body.data is not read; any failure or null data shows a toast and
        // closes the screen.
        if (result && body.data != null) {
            mOrderConfirmModel = body.data;
            updateCreateOrderGoodsUi();
        } else {
            AlertUtil.showShort("订单确认页面错误，请稍后再试");
            finish();
        }
    }

    @Override
    public void netSubmitOrderResult(boolean result, EcTokenResponse body) {
        if (result && body.data != null) {
            // Stored in both fields so the pay-result event and a later detail reload use the new
            // order.
            mResultOrderNo = body.data;
            order_no = body.data;
            WeakHashMap<String, Object> payMap = new WeakHashMap<>();
            payMap.put("orderNo", body.data);
            // A checked mCheckBoxAli sends payType 0 and an unchecked one 1; the same value goes
            // to setPayType.
            payMap.put("payType", !mBinding.mCheckBoxAli.isChecked() ? 1 : 0);
            FastPay.create(TakeSelfOrderDetailActivity.this)
                    .setPayParams(payMap)
                    .setPayType(!mBinding.mCheckBoxAli.isChecked() ? 1 : 0)
                    .setPayCallBack(new FastPay.OrderCreateResultCallBack() {
                        @Override
                        public void createOrderResult(boolean result) {
                            if (result) {
                                // Switching to 3 makes the next initPickDataNet load this order's
                                // detail instead of confirming the cart again.
                                mFromType = 3;
                            }
                        }

                        @Override
                        public void reloadOrderData() {
                            // Reruns the whole load with the current mode, which is 3 if creation
                            // succeeded.
                            initPickDataNet();
                        }
                    })
                    .beginPayWorkOrder(mCompositeDisposable);
        } else {
            AlertUtil.showShort("下单失败，请稍后再试");
        }
    }

    @Override
    public void netOrderDetailSuccess(boolean result, OrderDetailResponse body) {
        // The result flag is ignored; updateUiOrderDetail itself closes the screen on an empty
        // body.
        updateUiOrderDetail(body);
    }

    @Override
    public void netCancelOrderResult(boolean isSuccess) {
        // Only a successful cancel reloads; a failure leaves the page as it is.
        if (isSuccess) {
            initPickDataNet();
        }
    }

    @Override
    public void netCancelReturnResult(boolean isSuccess) {
        // Only a successful refund cancel reloads the page.
        if (isSuccess) {
            initPickDataNet();
        }
    }

    //-------------------内部接口-----------------
    private WeakHashMap<String, Object> buildSubmitParams() {
        // Builds the submit body: a goodsList of {goodsCount, goodsId} per cart line plus the
        // store id and patient id; the pay listener checks that a store id exists before calling
        // this.
        WeakHashMap<String, Object> rootParams = new WeakHashMap<>();
        ArrayList<WeakHashMap<String, Object>> goodsArray = new ArrayList<>();
        for (CreateOrderModel cartModel : mCreateOrderModels) {
            WeakHashMap<String, Object> goodsItem = new WeakHashMap<>();
            goodsItem.put("goodsCount", cartModel.getNun());
            goodsItem.put("goodsId", cartModel.getGoods_id());
            goodsArray.add(goodsItem);
        }
        rootParams.put("goodsList", goodsArray);
        rootParams.put("institutionId", mSelectInstitutionBean.id);
        rootParams.put("patientId", AccountManager.getPatientId());
        return rootParams;
    }

    private void getGoodsConfirmData() {
        // Sends the same goods list as the submit body, without store or patient, to the
        // presenter; the reply arrives in netConfirmOrderResult.
        ArrayList<Object> params = new ArrayList<>();
        for (CreateOrderModel cartModel : mCreateOrderModels) {
            WeakHashMap<String, Object> goodsItem = new WeakHashMap<>();
            goodsItem.put("goodsCount", cartModel.getNun());
            goodsItem.put("goodsId", cartModel.getGoods_id());
            params.add(goodsItem);
        }
        mPresenter.loadGoodsDetailConfirm(params);
    }

    /**
     * 初始化，加载用户默认的门店信息
     */
    private void getClientInstitutions() {
        //加载默认的门店
        ClientCommonHelper.loadClientInstitutions(AccountManager.getPatientId(), 0, 0
                , new BaseDisposableResponseObserver<AppointUserBasicInfoBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(AppointUserBasicInfoBean body) {
                        // A default store counts only when both the info object and its organId
                        // are non-empty; then it replaces the current store, otherwise only
                        // isNewClient changes.
                        if (ObjectUtils.isNotEmpty(body.data.sysOrganInfoDto) && ObjectUtils.isNotEmpty(body.data.sysOrganInfoDto.organId)) {
                            isNewClient = false;
                            AppointUserBasicInfoBean.OrganInfoBean sysOrganInfoDto = body.data.sysOrganInfoDto;
                            mSelectInstitutionBean = new CityStoreDataBean();
                            mSelectInstitutionBean.name = sysOrganInfoDto.organName;
                            mSelectInstitutionBean.id = sysOrganInfoDto.organId;
                            mSelectInstitutionBean.addr = sysOrganInfoDto.address;
                            mSelectInstitutionBean.tel = sysOrganInfoDto.tel;
                        } else {
                            isNewClient = true;
                        }
                        updateDefaultAddressUi();
                        // The detail is requested only after this lookup so the order's own store
                        // overwrites the default one.
                        if (mFromType == 3) {
                            mPresenter.loadOrderDetailInfo(order_no);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // A failed lookup still loads the detail, leaving isNewClient and the
                        // store as they were.
                        if (mFromType == 3) {
                            mPresenter.loadOrderDetailInfo(order_no);
                        }
                    }
                });
    }

    /**
     * 地图导航到门店
     */
    private void openMap(OrderDetailResponse.OrderDetailDataBean orderDetailDataBean) {
        // A missing store or an empty longitude or latitude shows a toast; otherwise the
        // coordinates are parsed once and offered to two map apps in a bottom sheet.
        if (ObjectUtils.isEmpty(orderDetailDataBean.institution)) {
            AlertUtil.showShort("无法获取到目的地经纬度，请您打开地图导航吧~");
            return;
        }
        if (CheckUtil.isEmpty(orderDetailDataBean.institution.longitude) || CheckUtil.isEmpty(orderDetailDataBean.institution.latitude)) {
            AlertUtil.showShort("无法获取到目的地经纬度，请您打开地图导航吧~");
            return;
        }
        double longitude = CheckUtil.doubleValue(orderDetailDataBean.institution.longitude);
        double latitude = CheckUtil.doubleValue(orderDetailDataBean.institution.latitude);
        new BottomSheetDialog.Builder()
                .addAction(1, "百度地图")
                .addAction(2, "高德地图")
                .callback((which, extra) -> {
                    // Action 1 opens the first map app; any other choice opens the second.
                    if (which == 1) {
                        BaiDuMapUtils.openBaiDuMap(TakeSelfOrderDetailActivity.this, 0, 0, longitude, latitude, orderDetailDataBean.institution.institutionName);
                    } else {
                        BaiDuMapUtils.openGaoDeMap(TakeSelfOrderDetailActivity.this, longitude, latitude, orderDetailDataBean.institution.institutionName);
                    }
                })
                .build(this)
                .create()
                .show();
    }

    //------------ 底部菜单点击监听 ----
    private final class ButtonRightListener implements View.OnClickListener {
        /**
         * Null when built by the no-argument constructor, which the new-order pay path does not
         * need.
         */
        private OrderDetailResponse.OrderDetailDataBean mButtonClickModel = null;
        private final int mButtonClickWay;

        /**
         * Used on the confirm screen: pay means submit a new order.
         */
        public ButtonRightListener() {
            mButtonClickWay = ButtonClickKey.action_pay;
        }

        public ButtonRightListener(int buttonRight, OrderDetailResponse.OrderDetailDataBean mButtonClickModel) {
            mButtonClickWay = buttonRight;
            this.mButtonClickModel = mButtonClickModel;
        }

        @Override
        public void onClick(View v) {
            // Types 1 and 2 require a store id and then submit a new order; any other mode pays
            // the carried order's orderId with payType 0 and no result callback, or shows a toast
            // if that id is missing.
            if (mButtonClickWay == ButtonClickKey.action_pay) {
                if ((mFromType == 2 || mFromType == 1)) {
                    if (mSelectInstitutionBean == null || ObjectUtils.isEmpty(mSelectInstitutionBean.id)) {
                        AlertUtil.showShort("请选择兑换门店哦~");
                        return;
                    }
                    mPresenter.submitCreateOrder(buildSubmitParams());
                } else {
                    if (mButtonClickModel == null || ObjectUtils.isEmpty(mButtonClickModel.orderId)) {
                        AlertUtil.showShort("订单号查询失败，请到订单中心付款");
                        return;
                    }
                    WeakHashMap<String, Object> payMap = new WeakHashMap<>();
                    payMap.put("orderNo", mButtonClickModel.orderId);
                    payMap.put("payType", 0);
                    FastPay.create(TakeSelfOrderDetailActivity.this)
                            .setPayParams(payMap)
                            .setPayType(0)
                            .beginPayWorkOrder(mCompositeDisposable);
                }
            } else if (mButtonClickWay == ButtonClickKey.action_map) {
                // Uses the order carried by the listener for the destination coordinates.
                openMap(mButtonClickModel);
            }
        }
    }

    /**
     * Dispatches left-button taps by the action key given at construction; unknown keys do
     * nothing.
     */
    private final class ButtonLeftButtonListener implements View.OnClickListener {
        private final int click_type;
        private OrderDetailResponse.OrderDetailDataBean clickOrderModel = null;

        public ButtonLeftButtonListener(int buttonType, OrderDetailResponse.OrderDetailDataBean clickOrderModel) {
            this.click_type = buttonType;
            this.clickOrderModel = clickOrderModel;
        }

        @Override
        public void onClick(View v) {
            switch (click_type) {
                case ButtonClickKey.action_left_cancel_order:
                    PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), () -> {
                        // Runs only after the user confirms, sending the order number and current
                        // store id.
                        mPresenter.asyncCancelOrder(order_no,mSelectInstitutionBean.id);
                    }, "确认取消订单?");
                    break;
                case ButtonClickKey.action_left_delete_order:
                    PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), () -> {
                    }, "确认删除订单");
                    break;
                case ButtonClickKey.action_left_apply_return:
                    // Passes the order number, store id and the displayed price text, trimmed; the
                    // screen is started for REQ_APPLY_RETURN.
                    startActivityForResult(TakeOrderReturnApplyActivity.getApplyIntent(getContext()
                            , order_no, mSelectInstitutionBean.id, mBinding.mTextPayMoney.getText().toString().trim()), REQ_APPLY_RETURN);
                    break;
                case ButtonClickKey.action_left_cancel_return:
                    PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), () -> {
                        // Checked after confirmation, so a missing refund record only shows a
                        // toast.
                        if (ObjectUtils.isEmpty(clickOrderModel.refund)) {
                            AlertUtil.showShort("无法查到您的退款信息");
                            return;
                        }
                        OrderDetailResponse.ReturnInfoData returnInfoData = clickOrderModel.refund;
                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                        // The cancel request is built entirely from the refund record, not from
                        // order_no or the current store.
                        params.put("goodsId", returnInfoData.goodsId);
                        params.put("institutionId", returnInfoData.institutionId);
                        params.put("orderId", returnInfoData.orderId);
                        mPresenter.asyncCancelReturn(params);
                    }, "确定取消此次退款？");
                    break;
                default:
                    break;
            }
        }
    }
}
