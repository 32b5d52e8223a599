/*
 * Shows the outcome of a payment, a grid of suggested goods, and a button that leads to the order
 * detail. ARouter injection fills the annotated fields from the launch extras, and must run before
 * the toolbar, status text and button label read payResult. initData then picks one of two
 * endpoints by payExpressWay, and both fill the same grid adapter.
 */
package com.module.shop.order;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.ObjectUtils;
import com.module.shop.R;
import com.module.shop.adapter.ShopCartLikeGoodsAdapter;
import com.module.shop.databinding.ActivityPayResultlBinding;
import com.module.shop.entity.CartLikeGoodsBean;
import com.module.shop.entity.newBean.CartLikeGoodsResponse;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.ui.model.ParamsOrderDetail;

/**
 * @des 支付结果
 */
public class PayResultActivity extends BaseActivity<ActivityPayResultlBinding> {

    /**
     * These are instance constants; any payResult other than PAY_RESULT_FAIL is shown with the
     * success labels.
     */
    public final int PAY_RESULT_SUCCESSFUL = 1; //支付成功
    public final int PAY_RESULT_FAIL = 2; //支付失败
    @Autowired(name = "pay_result")
    public int payResult = PAY_RESULT_SUCCESSFUL;
    @Autowired(name = "pay_order_no")
    public String payOrderNo; //订单号
    @Autowired(name = "order_type")
    public int orderType = 3;
    @Autowired(name = "pay_order_express_type")
    public int payExpressWay; //快递配送方式：1快递配送，非1到店自提
    private ShopCartLikeGoodsAdapter mShopLikeGoodsAdapter = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_pay_resultl;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fills payResult, payOrderNo, orderType and payExpressWay, which every later step in this
        // method reads.
        ARouter.getInstance().inject(this);

        initToolBarView();

        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(mContext, 2);
        // Two columns to match the two-span layout manager, with a spacing of 20.
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(2, 20, false);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        mBinding.mGoodsRecycler.setLayoutManager(fullyGridLayoutManager);
        mBinding.mGoodsRecycler.addItemDecoration(gridSpaceItemDecoration);
        mShopLikeGoodsAdapter = new ShopCartLikeGoodsAdapter();
        mBinding.mGoodsRecycler.setAdapter(mShopLikeGoodsAdapter);

        mBinding.mOrderButton.setText(payResult == PAY_RESULT_FAIL ? "重新付款" : "查看详情");
        mShopLikeGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            CartLikeGoodsBean bean = (CartLikeGoodsBean) adapter.getData().get(position);
            // goodsType 1 opens the newer detail page with just id and type; other types also pass
            // the promotion id and promotion type.
            if (bean.goodsType == 1) {
                IntentUtil.getInstance().toGoodsDetailNewPage(bean.goodsId, bean.goodsType);
            } else {
                IntentUtil.getInstance().toGoodsDetailPage(bean.goodsId, bean.promotionId, bean.promotionType, bean.goodsType);

            }

        });
        mBinding.mOrderButton.setOnClickListener(v -> {
            // A non-success result with an empty order number shows a toast and closes, since the
            // detail pages need that number. A success with an empty number still goes on.
            if (payResult != PAY_RESULT_SUCCESSFUL && ObjectUtils.isEmpty(payOrderNo)) {
                AlertUtil.showShort("订单号丢失，请前往订单列表中支付");
                finish();
                return;
            }
            // Express orders (1) open the general detail page with orderType as from-type;
            // otherwise the pickup detail page opens with a fixed 3. Both paths close this screen
            // afterward.
            if (payExpressWay == 1) {
                IntentUtil.getInstance().toOrderDetailWithParams(new ParamsOrderDetail()
                        .setOrderId(payOrderNo).setFromType(orderType));
                finish();
            } else {
                IntentUtil.getInstance().toTakeSelfOrderDetailActivity(3, payOrderNo);
                finish();
            }


        });
    }

    @Override
    protected void initImmersionBarStatue() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_red_fb363b)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    private void initToolBarView() {
        getToolBar().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_red_fb363b));
        setTitleColor(ContextCompat.getColor(mContext, R.color.white));
        setBackButtonRes(R.mipmap.arrow_left_white);
        //根据支付结果设置标题图标
        setLogoTitleRes(payResult == PAY_RESULT_FAIL ? R.mipmap.label_order_payfailure : R.mipmap.label_order_payfinish);
        mBinding.mTvPayStatus.setText(payResult == PAY_RESULT_FAIL ? "支付失败" : "支付成功");

    }


    @Override
    protected void initData() {
        // Express delivery loads "guess you like" goods; any other mode searches in-store items.
        // Both replace the grid contents.
        if (payExpressWay == 1) {
            loadShopGoodsOnLineData();
        } else {
            loadShopOfflineData();
        }

    }

    private void loadShopGoodsOnLineData() {
        // A GET for page 1; on success the adapter's list is replaced, and loading is hidden on
        // both success and error.
        RxRestClient.builder()
                .url("dbs/mall/api/v1/guess/like")
                .params("pageNumber", 1)
                .build()
                .get()
                .compose(JRxCompose.obj(CartLikeGoodsResponse.class))
                .subscribe(new BaseDisposableResponseObserver<CartLikeGoodsResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(CartLikeGoodsResponse shopListResponse) {
                        hideLoading();
                        mShopLikeGoodsAdapter.setNewInstance(shopListResponse.data.list);
                    }


                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });

    }

    private void loadShopOfflineData() {
        // Page 1 with a limit of 50, sent as the raw POST body.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("page", 1);
        params.put("limit", 50);

        RxRestClient.builder()
                .url("dbs/mall/api/v1/searchProject")
                .raw(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(CartLikeGoodsResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<CartLikeGoodsResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(CartLikeGoodsResponse t) {
                        hideLoading();
                        mShopLikeGoodsAdapter.setNewInstance(t.data.list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });

    }
}
