/*
 * Shows the detail of one order. On each resume and each pull-to-refresh, the order id from the
 * launching intent is posted to the order detail endpoint. A non-empty response goes through
 * dealResultData, which copies order-level status fields onto every project item, stores the data
 * in dataBean, fills the header, price and status views in initViewData, and gives the item list
 * to the adapter. The row, pay-button and member-row click handlers all read that shared dataBean
 * to open the payment screen, the agreement screen or a popup, so they rely on a load having
 * succeeded first. A null or empty response shows the empty layout.
 */
package com.module.mine.consume;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.factory.JSONFactory;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.FastClickUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.TimeUtils;
import com.module.mine.R;
import com.module.mine.adapter.BuyCarWaitOrderAdapter;
import com.module.mine.databinding.ActivityAllorderDetailBinding;
import com.module.mine.entity.newbean.CouponListNewBean;
import com.module.mine.entity.newbean.DaiFuKuanBean;
import com.module.mine.entity.newbean.ShopListNewBean;
import com.module.mine.popup.AllOrderDetailActivityMemberPopupWindow;
import com.module.mine.popup.BuyCarMingXiPopupWindow;
import com.module.mine.service.UserServiceAgreementActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public class AllOrderDetailActivity extends BaseActivity<ActivityAllorderDetailBinding> {

    /**
     * Read once from the intent extra "orderId" in initView, then sent as the only request
     * parameter on every load.
     */
    private String orderId;
    /**
     * Created in initView with an empty list. After each successful load its whole data set is
     * replaced by the response's project items. Child-click positions index into that current
     * list.
     */
    private BuyCarWaitOrderAdapter mStoresConsumeAdapter = null;
    /**
     * Bounds are set in initView because setCompoundDrawables, unlike the intrinsic-bounds
     * variant, draws nothing for a drawable without bounds.
     */
    private Drawable arrow_right_icon;


    /**
     * 跳转页面
     *
     * @param mContext
     */
    public static void startActivity(Context mContext, String orderId) {
        // The extra key must stay equal to the key read back in initView, or the screen loads with
        // a null order id.
        Intent intent = new Intent(mContext, AllOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        mContext.startActivity(intent);
    }


    /**
     * Holds the popup created by the last tap on the member row; each tap replaces it with a new
     * instance built from the current dataBean.
     */
    private AllOrderDetailActivityMemberPopupWindow mBuyCarActivityChangePricePopupWindow = null;
    /**
     * Holds the popup created by the last image tap on a goods row, built from dataBean and the
     * tapped position.
     */
    private BuyCarMingXiPopupWindow mBuyCarMingXiPopupWindow = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_allorder_detail;
    }

    /**
     * Null until the first successful load. dealResultData assigns it before initViewData runs,
     * because initViewData and every click handler read this field rather than a parameter.
     */
    public ShopListNewBean.DataBean dataBean;


    @Override
    protected void initView(Bundle savedInstanceState) {
        arrow_right_icon = ContextCompat.getDrawable(mContext, R.mipmap.arrow_right);
        arrow_right_icon.setBounds(0, 0, arrow_right_icon.getMinimumWidth(), arrow_right_icon.getMinimumHeight());
        orderId = getIntent().getStringExtra("orderId");
        // The whole order arrives in one response, so only pull-to-refresh is enabled; there is
        // nothing further to page in.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshListener(REFRESH_LISTENER);
        mStoresConsumeAdapter = new BuyCarWaitOrderAdapter(new ArrayList<>());
        mBinding.rvGoodsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvGoodsRecycler.setAdapter(mStoresConsumeAdapter);
        // Links the loading, empty and success layouts to the refresh view. onResume, the error
        // callback and dealResultData switch between them through getStatusView.
        bindStatusView(mBinding.mRefreshView);
        // One listener serves every child view of a row; the clicked view's id picks the action,
        // and ids that match no branch do nothing.
        mStoresConsumeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_image) {//查看图片
                // The popup gets the whole order bean plus the row position, not the row item
                // itself.
                mBuyCarMingXiPopupWindow = BuyCarMingXiPopupWindow.create(mContext, dataBean, position);
            } else if (view.getId() == R.id.tv_danxiang_huankuan) {//单项还款
                ShopListNewBean.DataBean.GoodTypeListBean.GoodsListBean bean = (ShopListNewBean.DataBean.GoodTypeListBean.GoodsListBean) adapter.getData().get(position);
                // The item's debtAmount and debtRepaidAmount are passed as strings to the
                // two-amount form of BigDecimalUtils.showText at scale 2. The order-level button
                // below uses the same form for a whole-order repayment.
                String repayAmount = BigDecimalUtils.showText(bean.debtAmount + "", bean.debtRepaidAmount + "", 2);
                // Payment mode 3 is used only for a single goods row; the order-level button
                // passes 1 or 2. The row's own institution, order, goods and patient ids are
                // forwarded.
                PayActivity.startActivity(mContext, 3, repayAmount, bean.institutionId + "", bean.orderId, bean.goodsId, bean.patientId);
            } else if (view.getId() == R.id.tv_xie_yi_new) {
                ShopListNewBean.DataBean.GoodTypeListBean.GoodsListBean bean = (ShopListNewBean.DataBean.GoodTypeListBean.GoodsListBean) adapter.getData().get(position);
                // The row item is serialised with Gson and parsed back as the DaiFuKuanBean goods
                // type so that its id and orderNo can be read. Only fields whose JSON names match
                // carry over; any others come back at their defaults.
                DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean tempData = JSONFactory.fromJson(new Gson().toJson(adapter.getData().get(position)), new TypeToken<DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean>() {
                }.getType());
                UserServiceAgreementActivity.openServiceAgreementActivity(mContext, tempData.id, tempData.orderNo);
            }
        });

        // Order-level pay button. It chooses between repaying an outstanding debt (flowStatus 3)
        // and paying the full amount due, based on the dataBean stored by the last load.
        mBinding.tvQfkm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flowStatus is checked for emptiness before it is compared with 3, so a missing
                // value falls through to the full-payment branch.
                if (ObjectUtils.isNotEmpty(dataBean.flowStatus) && dataBean.flowStatus == 3) {//欠费
                    // Both amounts default to "0.00" when the server omits them, so showText below
                    // always gets two numeric strings.
                    String repayAmount = "0.00";
                    if (ObjectUtils.isNotEmpty(dataBean.debtAmount)) {
                        repayAmount = BigDecimalUtils.showText(dataBean.debtAmount + "", 2);
                    }
                    String refund = "0.00";
                    if (ObjectUtils.isNotEmpty(dataBean.debtRepaidAmount)) {
                        refund = BigDecimalUtils.showText(dataBean.debtRepaidAmount, 2);
                    }

                    String repayText = BigDecimalUtils.showText(repayAmount, refund, 2);
                    String institutionId = dataBean.institutionId;
                    // This local shadows the field. The payment uses the server's dataBean.id, not
                    // the id taken from the launching intent.
                    String orderId = dataBean.id;
                    String patientId = dataBean.patientId;
                    // Mode 1 with an empty goods id marks a whole-order repayment, as opposed to
                    // the per-row mode 3.
                    PayActivity.startActivity(mContext, 1, repayText, institutionId, orderId, "", patientId);
                } else {//全款
                    // Defaults to "0.00" when toPayAmount is missing, so the payment screen still
                    // gets a formatted amount.
                    String toPayAmount = "0.00";
                    if (ObjectUtils.isNotEmpty(dataBean.toPayAmount)) {
                        toPayAmount = BigDecimalUtils.showText(dataBean.toPayAmount + "", 2);
                    }
                    String institutionId = dataBean.institutionId;
                    String orderId = dataBean.id;
                    String patientId = dataBean.patientId;
                    // Mode 2 with an empty goods id; the amount passed is toPayAmount, not a debt
                    // figure.
                    PayActivity.startActivity(mContext, 2, toPayAmount, institutionId, orderId, "", patientId);
                }

            }
        });

        mBinding.llBuycarWaitorderMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within FastClickUtil's window are dropped, so a double tap does
                // not stack two member popups.
                if (FastClickUtil.isFastClick())
                    return;
                mBuyCarActivityChangePricePopupWindow = AllOrderDetailActivityMemberPopupWindow.create(mContext, dataBean);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from PayActivity or the agreement screen
        // shows the updated order state; the loading layout covers the old data until the response
        // arrives.
        getStatusView().showLoadingLayout();
        loadConsumeData();
    }

    private void loadConsumeData() {
        // The raw request body holds one entry, the order id read in initView.
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("orderId", orderId);
        // The request runs on the io scheduler and is observed on the main thread. JRxCompose maps
        // the body to ShopListNewBean. The observer is added to mCompositeDisposable, so it is
        // managed together with the screen's other subscriptions.
        RxRestClient.builder()
                .url("mivatra-api/orderNew/queryUpdateDetail")
                .raw(paramsMap)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(ShopListNewBean.class))
                .subscribe(new BaseDisposableResponseObserver<ShopListNewBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ShopListNewBean result) {
                        dealResultData(result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the status view changes. dataBean and the adapter keep
                        // whatever the previous successful load left.
                        getStatusView().showEmptyLayout();
                    }
                });
    }

    /**
     * Order matters here: a null or empty result stops before any view is touched. Otherwise the
     * success layout is shown, statuses are copied onto the items, dataBean is stored, views are
     * bound, and the adapter receives the list last.
     */
    private void dealResultData(ShopListNewBean result) {
        if (result == null) {
            // Inside this branch result is null, so the toast always shows the no-network string.
            AlertUtil.showShort(result == null ? getString(R.string.no_network_toast) : result.msg);
            getStatusView().showEmptyLayout();
            return;
        }
        if (CheckUtil.isEmpty(result.data)) {
            getStatusView().showEmptyLayout();
            return;
        }
        getStatusView().showSuccessLayout();

        if (ObjectUtils.isNotEmpty(result.data)) {
            if (ObjectUtils.isNotEmpty(result.data.projectItems)) {
                // Every project item gets the order's webStatus, status, flowStatus and
                // refundDetail, so rows shown by the adapter carry the order-level values.
                // refundDetail is shared by reference, not copied, so all rows point at one
                // object.
                for (int i = 0; i < result.data.projectItems.size(); i++) {
                    //为退款申请赋值
                    result.data.projectItems.get(i).webStatus = result.data.webStatus;
                    result.data.projectItems.get(i).refundDetail = result.data.refundDetail;
                    result.data.projectItems.get(i).status = result.data.status;
                    result.data.projectItems.get(i).flowStatus = result.data.flowStatus;

                }
            }
            // Stored before initViewData because that method reads the field. updateDataBean then
            // assigns the same object again.
            dataBean = result.data;
            initViewData();
            updateDataBean(dataBean);
        }
        // The adapter gets the same item objects that were changed in the loop above.
        mStoresConsumeAdapter.setNewInstance(result.data.projectItems);
    }


    /**
     * Binds every non-list view from dataBean. The member, coupon, price, order-info and status
     * sections run in sequence, and later sections may overwrite text or visibility set by earlier
     * ones.
     */
    private void initViewData() {
        if (ObjectUtils.isNotEmpty(dataBean)) {

            // When giveMap is present it is flattened into a new giveList, and each gift is tagged
            // with its map key as contentId. Map.forEach needs API 24, so on older devices
            // giveList stays empty here and the filter below leaves it empty.
            if (ObjectUtils.isNotEmpty(dataBean.giveMap)) {
                dataBean.giveList = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    dataBean.giveMap.forEach((contentId, list) -> {
                        list.forEach(item -> {
                            item.contentId = contentId;
                            dataBean.giveList.add(item);
                        });
                    });
                }
            }

            //赠品只保留 useSelect 为 1 或 2 的数据
            if (ObjectUtils.isNotEmpty(dataBean.giveList)) {
                // For example, gifts with useSelect 1, 0 and 2 leave a list holding the first and
                // third. A missing or empty giveList becomes an empty list, never null.
                List<ShopListNewBean.DataBean.GiveListBean> giveList = new ArrayList<>();
                for (int i = 0; i < dataBean.giveList.size(); i++) {
                    if (dataBean.giveList.get(i).useSelect == 1 || dataBean.giveList.get(i).useSelect == 2) {
                        giveList.add(dataBean.giveList.get(i));
                    }
                }
                dataBean.giveList = giveList;
            } else {
                dataBean.giveList = new ArrayList<>();
            }

            // A missing member discount is normalised to 0.0 so later reads of this field see a
            // number.
            if (ObjectUtils.isEmpty(dataBean.memberDisAmount)) {
                dataBean.memberDisAmount = 0.0d;
            }
            // Three checks in a row write the label and amount: isMember, then
            // selectedRelateCardId, then discountPrice. The last check writes both views in every
            // branch, so the result follows discountPrice alone. A discountPrice of 12.5 shows a
            // minus sign before the goods_price text; 0 shows "-￥0".
            if (dataBean.isMember == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Context.getColor exists only from API 23, so on older devices the text keeps
                    // its layout colour.
                    mBinding.tvMemberPrice.setTextColor(mContext.getColor(R.color.c_F04B4A));
                }
                mBinding.tvMemberName.setText("总优惠");
                mBinding.tvMemberPrice.setText("-" + mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.discountPrice), 2, false)));
            } else {
                mBinding.tvMemberName.setText("总优惠");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBinding.tvMemberPrice.setTextColor(mContext.getColor(R.color.c_F04B4A));
                }
                mBinding.tvMemberPrice.setText("-￥0");
            }
            //当前客户绑定会员卡

            if (ObjectUtils.isNotEmpty(dataBean.selectedRelateCardId)) {
                mBinding.tvMemberName.setText("总优惠");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBinding.tvMemberPrice.setTextColor(mContext.getColor(R.color.c_F04B4A));
                }
                mBinding.tvMemberPrice.setText("-" + mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.discountPrice), 2, false)));
            } else if (dataBean.isMember == 0) {
                mBinding.tvMemberName.setText("总优惠");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBinding.tvMemberPrice.setTextColor(mContext.getColor(R.color.c_F04B4A));
                }
                mBinding.tvMemberPrice.setText("-￥0");
            }

            if (dataBean.discountPrice > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBinding.tvMemberPrice.setTextColor(mContext.getColor(R.color.c_F04B4A));
                }
                mBinding.tvMemberName.setText("总优惠");
                mBinding.tvMemberPrice.setText("-" + mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.discountPrice), 2, false)));
            } else {
                mBinding.tvMemberName.setText("总优惠");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBinding.tvMemberPrice.setTextColor(mContext.getColor(R.color.c_F04B4A));
                }
                mBinding.tvMemberPrice.setText("-￥0");
            }


            if (ObjectUtils.isEmpty(dataBean.couponDisAmount)) {
                dataBean.couponDisAmount = 0.0d;
            }
            //显示优惠券，或者是审批，没有审批直接显示优惠列表
            mBinding.tvCouponStatus.setText("");
            // Counts coupons with useCoupon 1. For example, flags 1, 0 and 1 give 2, which shows
            // as "2张可用" when no coupon discount is applied.
            int canUserNum = 0;
            if (ObjectUtils.isNotEmpty(dataBean.couponList)) {
                for (CouponListNewBean item : dataBean.couponList) {
                    if (item.useCoupon == 1) {
                        canUserNum++;
                    }
                    // Only coupons that need approval are checked. Any one with couponApproval 0
                    // or 3 sets the status, and later coupons never clear it.
                    if (item.couponIsNeedApproval != 0) {
                        if (item.couponApproval == 0 || 3 == item.couponApproval) {
                            mBinding.tvCouponStatus.setText("审批中");
                            mBinding.tvCouponStatus.setTextColor(Color.parseColor("#FF9419"));
                        }
                    }
                }
            }

            // Priority: an applied coupon discount shows its amount with an arrow; otherwise a
            // positive usable count is shown with an arrow; otherwise "暂无可用" is shown with no
            // drawable and the view disabled.
            if (dataBean.couponDisAmount > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBinding.tvCouponPrice.setTextColor(mContext.getColor(R.color.c_F04B4A));
                }
                mBinding.tvCouponPrice.setText("-" + mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.couponDisAmount), 2, false)));
                mBinding.tvCouponPrice.setCompoundDrawables(null, null, arrow_right_icon, null);
                mBinding.tvCouponPrice.setEnabled(true);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBinding.tvCouponPrice.setTextColor(mContext.getColor(R.color.s_black_6));
                }
                if (canUserNum > 0) {
                    // Resources.getColor is used without a version check, so this red applies on
                    // every API level and overrides the grey set just above.
                    mBinding.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.c_F04B4A));
                    mBinding.tvCouponPrice.setText(MessageFormat.format("{0}张可用", canUserNum));
                    mBinding.tvCouponPrice.setCompoundDrawables(null, null, arrow_right_icon, null);
                    mBinding.tvCouponPrice.setEnabled(true);
                } else {
                    mBinding.tvCouponPrice.setText("暂无可用");
                    mBinding.tvCouponPrice.setCompoundDrawables(null, null, null, null);
                    // Padding is zeroed once the arrow is removed.
                    mBinding.tvCouponPrice.setPadding(0, 0, 0, 0);
                    mBinding.tvCouponPrice.setEnabled(false);
                }
            }


            if (ObjectUtils.isNotEmpty(dataBean.originPrice)) {
                mBinding.tvPrice.setText(mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.originPrice), 2, false)));
            }
            if (ObjectUtils.isNotEmpty(dataBean.discountPrice)) {
                // "%.2f" is followed by stripping trailing zeros and then a trailing dot. For
                // example, 12.50 becomes "12.5" and 12.00 becomes "12". The dot protects zeros
                // before it, so 10.00 ends as "10".
                mBinding.tvDiscountPrice.setText("已优惠￥" + String.format("%.2f", dataBean.discountPrice).replaceAll("0*$", "").replaceAll("\\.$", ""));
            } else {
                mBinding.tvDiscountPrice.setText("已优惠￥0");
            }
            // tvZongjiPrice shows nowNeedPayAmount and tvActivity shows payableAmount. Both fall
            // back to "0.00" only when nowNeedPayAmount is missing.
            if (ObjectUtils.isNotEmpty(dataBean.nowNeedPayAmount)) {
                mBinding.tvZongjiPrice.setText(mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.nowNeedPayAmount), 2, false)));
                mBinding.tvActivity.setText(mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.payableAmount), 2, false)));
            } else {
                mBinding.tvZongjiPrice.setText(mContext.getString(R.string.goods_price, "0.00"));
                mBinding.tvActivity.setText(mContext.getString(R.string.goods_price, "0.00"));
            }
            if (ObjectUtils.isNotEmpty(dataBean.eraseDiscountPrice)) {
                Double.valueOf(dataBean.eraseDiscountPrice);
            }


            // Amounts that are not positive show a plain "0" instead of a formatted figure.
            if (dataBean.debtAmount > 0) {
                mBinding.tvDebtPrice.setText(mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.debtAmount), 2, false)));
            } else {
                mBinding.tvDebtPrice.setText(mContext.getString(R.string.goods_price, "0"));
            }
            if (dataBean.originTotalDebt > 0) {
                // The same zero-stripping is applied to the showText output, so 150.00 shows as
                // "150".
                mBinding.tvWaitPay.setText(mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.originTotalDebt), 2, false).replaceAll("0*$", "").replaceAll("\\.$", "")));
            } else {
                mBinding.tvWaitPay.setText(mContext.getString(R.string.goods_price, "0"));
            }
            //已付款
            if (ObjectUtils.isNotEmpty(dataBean.alreadyPayAmount)) {
                // The paid row is shown whenever alreadyPayAmount is present. The status branches
                // below may hide it again.
                mBinding.llTopay.setVisibility(View.VISIBLE);
                mBinding.tvTopay.setText(mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.alreadyPayAmount), 2, false).replaceAll("0*$", "").replaceAll("\\.$", "")));
            } else {
                mBinding.llTopay.setVisibility(View.GONE);
                mBinding.tvTopay.setText(mContext.getString(R.string.goods_price, "0"));
            }

            mBinding.tvOrderId.setText(dataBean.orderNo);
            if (ObjectUtils.isNotEmpty(dataBean.createDate)) {
                // createDate is millis formatted with DEFAULT_YMDHm. The repayment and refund
                // branches below may replace this text.
                mBinding.tvCreateOrderTime.setText(TimeUtils.millis2String(dataBean.createDate, TimeUtils.DEFAULT_YMDHm));
            }
            // Joins institution and creator with one space. The first refund branch clears it and
            // may refill it with the refund time.
            mBinding.tvCreateOrderName.setText(dataBean.institutionName + " " + dataBean.creatorName);

            // Only the first matching branch applies: status 10 with flowStatus 1, status 10 with
            // flowStatus 3, status 40, status 41, webStatus 2 or 4, and finally the refund cases.
            if (dataBean.status == 10 && dataBean.flowStatus == 1) {//待付款（状态代码）
                mBinding.tvTitleLeft.setText("待付款");

            } else if (dataBean.status == 10 && dataBean.flowStatus == 3) {
                mBinding.tvTitleLeft.setText("待还");

                // The debt and its repaid part (or "0.00" when missing) go through
                // BigDecimalUtils.delnew and are then formatted. The button text depends on an
                // exact string match with "0.00".
                String value = BigDecimalUtils.delnew(dataBean.debtAmount + "", ObjectUtils.isNotEmpty(dataBean.debtRepaidAmount) ? dataBean.debtRepaidAmount : "0.00", 2);
                String value2 = BigDecimalUtils.showText(value, 2, false);

                if (value2.equals("0.00")) {
                    mBinding.tvQfkm.setText("去付款");
                } else {
                    mBinding.tvQfkm.setText("整单还款");
                }

            } else if (ObjectUtils.isNotEmpty(dataBean.status) && dataBean.status == 40) {//实付款
                mBinding.tvTitleLeft.setText("实付款");
                // This state hides the bottom pay bar, the waiting row and the paid row. The total
                // is replaced by alreadyPayAmount only when that amount is positive.
                mBinding.llyBottom.setVisibility(View.GONE);
                mBinding.llWaitPay.setVisibility(View.GONE);
                mBinding.llTopay.setVisibility(View.GONE);
                if (dataBean.alreadyPayAmount > 0) {
                    mBinding.tvZongjiPrice.setText(mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.alreadyPayAmount), 2, false)));
                }

            } else if (ObjectUtils.isNotEmpty(dataBean.status) && dataBean.status == 41) {
                // Same title as the first branch, but only the waiting and paid rows are hidden;
                // the bottom pay bar stays visible.
                mBinding.tvTitleLeft.setText("待付款");
                mBinding.llWaitPay.setVisibility(View.GONE);
                mBinding.llTopay.setVisibility(View.GONE);
            } else if (ObjectUtils.isNotEmpty(dataBean.webStatus) && (dataBean.webStatus == 2 || dataBean.webStatus == 4)) {
                mBinding.tvTitleLeft.setText("总还款");

                // This branch reads the first project item when there is one; its
                // tradeTime is parsed as "yyyy-MM-dd HH:mm:ss" and reshown in the short format.
                if (ObjectUtils.isNotEmpty(dataBean.projectItems) && ObjectUtils.isNotEmpty(dataBean.projectItems.get(0).tradeTime)) {
                    mBinding.tvCreateOrderTime.setText(TimeUtils.millis2String(TimeUtils.string2Millis(dataBean.projectItems.get(0).tradeTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)), TimeUtils.DEFAULT_YMDHm));
                }


                // The total shows totalDebtAmount only when positive; otherwise it keeps the value
                // set earlier in this method.
                if (dataBean.totalDebtAmount > 0) {
                    mBinding.tvZongjiPrice.setText(mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.totalDebtAmount), 2, false)));
                }

                mBinding.tvDiscountPrice.setVisibility(View.GONE);
                // The date row is relabelled for repayment, while the centre title, the second
                // info row and the bottom bar are hidden.
                mBinding.tvOpenorderTitle.setText("还款时间");
                mBinding.llCenterTitle.setVisibility(View.GONE);
                mBinding.llOpenorderName.setVisibility(View.GONE);
                mBinding.llyBottom.setVisibility(View.GONE);

            } else {


                // Reached only when no earlier status matched. A refundDetail status of 4 shows
                // both the application time and the refund time; any other refundDetail goes to
                // the next branch.
                if (ObjectUtils.isNotEmpty(dataBean.refundDetail) && 4 == dataBean.refundDetail.status) {//退款申请
                    mBinding.tvTitleLeft.setText("总退款");
                    mBinding.tvOpenorderTitle.setText("申请时间");
                    mBinding.tvOpenorderName.setText("退款时间");

                    // Cleared first so the row is blank, not the creator text, when refundTime is
                    // missing.
                    mBinding.tvCreateOrderName.setText("");

                    if (ObjectUtils.isNotEmpty(dataBean.refundDetail.appTime)) {
                        mBinding.tvCreateOrderTime.setText(TimeUtils.millis2String(dataBean.refundDetail.appTime, TimeUtils.DEFAULT_YMDHm));
                    }
                    if (ObjectUtils.isNotEmpty(dataBean.refundDetail.refundTime)) {
                        mBinding.tvCreateOrderName.setText(TimeUtils.millis2String(dataBean.refundDetail.refundTime, TimeUtils.DEFAULT_YMDHm));
                    }

                    if (ObjectUtils.isNotEmpty(dataBean.refundDetail.refundAmount)) {
                        // The total becomes the refund amount, or "0" when absent.
                        mBinding.tvZongjiPrice.setText(mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.refundDetail.refundAmount), 2, false)));
                    } else {
                        mBinding.tvZongjiPrice.setText(mContext.getString(R.string.goods_price, "0"));
                    }
                    mBinding.tvDiscountPrice.setVisibility(View.GONE);

                    mBinding.llCenterTitle.setVisibility(View.GONE);
                    mBinding.llyBottom.setVisibility(View.GONE);

                    mBinding.llDebtLayout.setVisibility(View.VISIBLE);
                    mBinding.tvDebtRemark.setText(dataBean.refundDetail.refundReason);
                    mBinding.llFinancerefundflagLayout.setVisibility(View.VISIBLE);
                    // financeRefundFlag 1 shows "需要"; any other value shows "不需要".
                    mBinding.tvCaiwuRemark.setText(dataBean.refundDetail.financeRefundFlag == 1 ? "需要" : "不需要");

                } else if (ObjectUtils.isNotEmpty(dataBean.refundDetail)) {//退款信息
                    // Like the branch above, but only the application time is shown and the
                    // refund-time row is hidden.
                    mBinding.tvTitleLeft.setText("总退款");
                    mBinding.tvOpenorderTitle.setText("申请时间");

                    if (ObjectUtils.isNotEmpty(dataBean.refundDetail.appTime)) {
                        mBinding.tvCreateOrderTime.setText(TimeUtils.millis2String(dataBean.refundDetail.appTime, TimeUtils.DEFAULT_YMDHm));
                    }
                    if (ObjectUtils.isNotEmpty(dataBean.refundDetail.refundAmount)) {
                        mBinding.tvZongjiPrice.setText(mContext.getString(R.string.goods_price, BigDecimalUtils.showText(String.valueOf(dataBean.refundDetail.refundAmount), 2, false)));
                    } else {
                        mBinding.tvZongjiPrice.setText(mContext.getString(R.string.goods_price, "0"));
                    }
                    mBinding.tvDiscountPrice.setVisibility(View.GONE);
                    mBinding.llOpenorderName.setVisibility(View.GONE);
                    mBinding.llCenterTitle.setVisibility(View.GONE);
                    mBinding.llyBottom.setVisibility(View.GONE);

                    mBinding.llDebtLayout.setVisibility(View.VISIBLE);
                    mBinding.tvDebtRemark.setText(dataBean.refundDetail.refundReason);
                    mBinding.llFinancerefundflagLayout.setVisibility(View.VISIBLE);
                    // The same reason and finance-flag rows as the first refund branch are filled.
                    mBinding.tvCaiwuRemark.setText(dataBean.refundDetail.financeRefundFlag == 1 ? "需要" : "不需要");


                }

            }

        }
    }

    /**
     * Sets the shared field read by the click handlers and popups; dealResultData calls it with
     * the object it has just stored.
     */
    public void updateDataBean(ShopListNewBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    private final OnRefreshListener REFRESH_LISTENER = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout layout) {
            // Starts a new request and ends the refresh animation at once, without waiting for the
            // response. The result reaches the screen through dealResultData or the error
            // callback.
            loadConsumeData();
            mBinding.mRefreshView.finishRefresh();
        }

    };
}
