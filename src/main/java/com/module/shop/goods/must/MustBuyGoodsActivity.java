/*
 * Shows the must-buy goods screen: a header grid of top-ranked goods sits above a paged list, and
 * both are filled from one EC request. initView sets up the transparent toolbar, builds the header
 * with its own adapter and attaches it to the main list adapter. initListener and initData then
 * wire refresh and start the first load. A refresh replaces both the top goods and the list, while
 * load-more appends only to the list, using the shared page object whose index the error path
 * rolls back.
 */
package com.module.shop.goods.must;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.module.base.ui.BaseActivity;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.http.rx.RequestType;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ScreenUtils;
import com.module.library.utils.SpannableStringUtils;
import com.module.shop.R;
import com.module.shop.adapter.MustBuyAdapter;
import com.module.shop.databinding.ActivityMustBuyBinding;
import com.module.shop.entity.MustBuyBean;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.ruffian.library.widget.RImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import module.mivatra.common.arouter.IntentUtil;

public class MustBuyGoodsActivity extends BaseActivity<ActivityMustBuyBinding> {

    /**
     * Inflated once in initAdapterHeaderView and added as the list adapter's header; it owns the
     * top-goods grid.
     */
    private View mHeaderView;
    private TopDataAdapter mTopNumAdapter;
    private MustBuyAdapter mMustBuyAdapter;

    /**
     * Paging state shared with the refresh listener and the request callbacks.
     */
    private PagingBean page;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, MustBuyGoodsActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_must_buy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        page = new PagingBean();
        page.setPageIndex(1);

        // The toolbar is made transparent, with a logo image in place of a title and a white back
        // arrow; initImmersionBarStatue adds the status-bar margin above it.
        setToolbarBackground(R.color.transparent);
        setLogoTitleRes(R.mipmap.lebel_must_by_title);
        setBackButtonRes(R.mipmap.arrow_left_white);

        // Must run before addHeaderView below, which would otherwise receive a null mHeaderView.
        initAdapterHeaderView();

        mBinding.mGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mMustBuyAdapter = new MustBuyAdapter();
        mMustBuyAdapter.addHeaderView(mHeaderView);
        mBinding.mGoodsRecyclerView.setAdapter(mMustBuyAdapter);

        bindStatusView(mBinding.mRefreshView);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);

        mMustBuyAdapter.setOnItemClickListener((adapter, view, position) -> {
            MustBuyBean.DataBean.ListsBean item = (MustBuyBean.DataBean.ListsBean) adapter.getData().get(position);
            IntentUtil.getInstance().toGoodsDetailPage(item.goods_id);
        });
    }

    @Override
    protected void initData() {
        getStatusView().showLoadingLayout();

        loadGoodsData(true);

    }

    @Override
    protected void initImmersionBarStatue() {
        // titleBarMarginTop offsets the toolbar by the status bar height, so the transparent
        // status bar does not cover it.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .titleBarMarginTop(R.id.toolbar)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                .init();
    }

    private void initAdapterHeaderView() {
        // Inflated without a parent; the list adapter attaches it as a header view.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.header_must_buy_layout,null,false);
        RecyclerView mTopNumRecyclerView = mHeaderView.findViewById(R.id.mTopRecyclerView);

        // Three columns with horizontal scrolling disabled; the decoration is built for the same
        // three spans.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext,3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//禁止横向滚动
            }
        };
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(3,16,false);
        mTopNumRecyclerView.setLayoutManager(gridLayoutManager);
        mTopNumRecyclerView.addItemDecoration(itemDecoration);

        mTopNumAdapter = new TopDataAdapter();
        mTopNumRecyclerView.setAdapter(mTopNumAdapter);

        // Header items open goods detail the same way list items do, using the top entry's
        // goods_id.
        mTopNumAdapter.setOnItemClickListener((adapter, view, position) -> {
            MustBuyBean.DataBean.TopBean item = (MustBuyBean.DataBean.TopBean) adapter.getData().get(position);
            IntentUtil.getInstance().toGoodsDetailPage(item.goods_id);
        });
    }


    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            page.setPageIndex(1);
            loadGoodsData(true);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Advanced before the request and rolled back in onError, so after a failed load of
            // page 4 the index is 3 again and the next load-more retries 4.
            page.addIndex();
            loadGoodsData(false);
        }
    };

    /**
     * Same flow as the discount-area load, but it decodes MustBuyBean and sends type 2.
     * result.data must be present, since both branches call its getters.
     */
    private void loadGoodsData(boolean isHeaderRefresh) {
        RxRestClient.builder()
                .requestType(RequestType.TYPE_EC)
                .params("action", "goods")
                .params("tag", "get")
                .params("page", page.getPageIndex())
                .params("num", page.getPageSize())
                .params("type", 2)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MustBuyBean.class))
                .subscribe(new BaseDisposableResponseObserver<MustBuyBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(MustBuyBean result) {
                        if (page.isFirstLoadData()) {
                            getStatusView().showSuccessLayout();
                            page.changeNotFirstLoad();
                        }

                        // A refresh replaces the top grid and the list together; load-more below
                        // leaves the top grid unchanged.
                        if (isHeaderRefresh){
                            mBinding.mRefreshView.finishRefresh();
                            mTopNumAdapter.setNewInstance(result.data.getTop());
                            mMustBuyAdapter.setNewInstance(result.data.getLists());
                        }else {
                            //没有更多数据了
                            if (CheckUtil.isEmpty(result.data.getLists())) {
                                // An empty lists page marks the end of data and appends nothing.
                                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                                return;
                            }
                            mBinding.mRefreshView.finishLoadMore();
                            mMustBuyAdapter.addData(result.data.getLists());
                        }
                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        // The error layout is shown for either kind of failure.
                        getStatusView().showErrorLayout();
                        if (isHeaderRefresh) {
                            mBinding.mRefreshView.finishRefresh();
                        } else {
                            page.setPageIndex(page.getPageIndex() - 1);
                            mBinding.mRefreshView.finishLoadMore();
                        }
                    }

                });
    }

    /**
     * Static, so it holds no reference to the activity; screen size is read through the
     * application context instead.
     */
    private static class TopDataAdapter extends BaseQuickAdapter<MustBuyBean.DataBean.TopBean, BaseViewHolder> {
        /**
         * Cell side in pixels is the screen width minus 56dp, split over three columns. On a
         * 1080px-wide screen where 56dp is 168px, each cell is (1080 - 168) / 3 = 304px.
         */
        private final int imageWidth = (ScreenUtils.getRealWidth(Latte.getApplicationContext()) - DensityUtils.dip2px(Latte.getApplicationContext(),56)) / 3;

        public TopDataAdapter() {
            super(R.layout.adapter_must_buy_top);
        }

        @Override
        protected void convert(BaseViewHolder helper, MustBuyBean.DataBean.TopBean item) {

            // Width and height are both set to imageWidth, which makes each cell square.
            RelativeLayout itemView = helper.getView(R.id.item_view);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = imageWidth;
            params.height = imageWidth;
            RImageView mImageView = helper.getView(R.id.top_goods_image);
            ImageView tag_num = helper.getView(R.id.tag_num);

            ImageLoader.getInstance().loadImage(item.small_img_url).into(mImageView);

            helper.setText(R.id.tv_goods_name, item.goods_name);

            // The promotion price is shown as the selling price, and sale_price, formatted through
            // goods_price, is shown struck through as the original.
            helper.setText(R.id.text_sale_price, item.promotion_price);

            //原价
            helper.setText(R.id.text_old_price, SpannableStringUtils.getBuilder(getContext().getString(R.string.goods_price, item.sale_price))
                    .setStrikethrough()
                    .create());

            // Badges follow the holder's position in this adapter, which has no header: position 0
            // gets the first icon, 1 the second, and every later position, including NO_POSITION
            // (-1), the third.
            if (helper.getAdapterPosition() == 0){
                //金牌
                tag_num.setImageResource(R.mipmap.icon_shop_no1);
            }else if (helper.getAdapterPosition() == 1){
                //银牌
                tag_num.setImageResource(R.mipmap.icon_shop_no2);
            }else {
                //铜牌
                tag_num.setImageResource(R.mipmap.icon_shop_no3);
            }
        }
    }
}
