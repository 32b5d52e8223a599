/*
 * Shows a paged list of the user's coin records, fetched by POST from a coin-list endpoint into a
 * pull-to-refresh RecyclerView. initView creates the paging state, listeners and adapter, and
 * initData loads the first page behind a loading layout. A pull-down resets the page index and
 * replaces the list, and a pull-up advances the page and appends to it. Both the success and the
 * error callback read the paging state's refresh flag to pick which of these two paths to finish.
 * Each row shows the date, the remark and a coin amount whose sign and color depend on the record
 * type.
 */
package com.module.mine.signin;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.databinding.ActivityCurrencydetailsBinding;
import com.module.ui.common.bean.CurrencyDetailsData;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * description :币的详情
 */
public class CurrencyDetailsActivity extends BaseActivity<ActivityCurrencydetailsBinding> {

    /**
     * Paging state shared by the listeners and the response callbacks; its refresh flag must be
     * set before each request, because the callbacks read it to decide between replacing and
     * appending.
     */
    private PagingBean BEAN = null;
    private CoinDetailAdapter mCoinRecordAdapter = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_currencydetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before the listeners that use it are attached, so a refresh or load-more can
        // never see it null.
        BEAN = new PagingBean();
        mBinding.mRefreshView.setOnLoadMoreListener(LOAD_MORE);
        mBinding.mRefreshView.setOnRefreshListener(REFRESH_LISTENER);
        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mCoinRecordAdapter = new CoinDetailAdapter(new ArrayList<>());
        mBinding.rvRecord.setAdapter(mCoinRecordAdapter);
        // Binds the status view to the refresh layout; initData and both callbacks rely on
        // getStatusView after this.
        bindStatusView(mBinding.mRefreshView);
    }

    @Override
    protected void initData() {
        // The first load follows the same path as a pull-down, so its result replaces the empty
        // list and drives the empty or success layout.
        BEAN.setIsRefresh(true);
        BEAN.initPageIndex();
        getStatusView().showLoadingLayout();
        getCoinDetail();
    }

    private void getCoinDetail() {
        // The request body carries the current page index from the paging state and a fixed page
        // size of 30.
        WeakHashMap<String, Object> raw = new WeakHashMap<>();
        raw.put("pageNum", BEAN.getPageIndex());
        raw.put("pageSize", 30);
        RxRestClient.builder().url("mivatra-api/api/coin/getMyCoinList")
                .raw(raw)
                .build()
                .post()
                .compose(JRxCompose.obj(CurrencyDetailsData.class))
                .subscribe(new BaseDisposableResponseObserver<CurrencyDetailsData>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(CurrencyDetailsData response) {
                        // The flag was set by whichever trigger issued this request: true for the
                        // first load or a pull-down, false for a pull-up.
                        if (BEAN.isHeaderRefresh()) {
                            mBinding.mRefreshView.finishRefresh();
                            // Missing data or an empty list shows the empty layout and leaves the
                            // adapter's current contents untouched.
                            if (ObjectUtils.isEmpty(response.data) || ObjectUtils.isEmpty(response.data.list)) {
                                getStatusView().showEmptyLayout();
                                return;
                            }
                            mCoinRecordAdapter.setNewInstance(response.data.list);
                            getStatusView().showSuccessLayout();
                        } else {
                            // Appends the page, and hasNextPage decides whether the footer allows
                            // another load or shows the no-more-data state.
                            mCoinRecordAdapter.addData(response.data.list);
                            if (response.data.hasNextPage) {
                                mBinding.mRefreshView.finishLoadMore();
                            } else {
                                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // A failed refresh shows the empty layout; a failed load-more stops
                        // further paging by showing the no-more-data footer.
                        if (BEAN.isHeaderRefresh()) {
                            mBinding.mRefreshView.finishRefresh();
                            getStatusView().showEmptyLayout();
                        } else {
                            mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * 下拉刷新
     */
    private final OnRefreshListener REFRESH_LISTENER = refreshLayout -> {
        BEAN.setIsRefresh(true);
        BEAN.initPageIndex();
        getCoinDetail();
    };

    /**
     * 上拉加载
     */
    private final OnLoadMoreListener LOAD_MORE = refreshLayout -> {
        // The flag is cleared before the index advances, so the response is appended instead of
        // replacing the list.
        BEAN.setIsRefresh(false);
        BEAN.addIndex();
        getCoinDetail();
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }

    private static final class CoinDetailAdapter extends BaseQuickAdapter<CurrencyDetailsData.CurrencyInnerBean,
            BaseViewHolder> {

        public CoinDetailAdapter(List<CurrencyDetailsData.CurrencyInnerBean> data) {
            super(R.layout.item_currencydetails, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CurrencyDetailsData.CurrencyInnerBean item) {
            helper.setText(R.id.tv_date, item.signDate);
            helper.setText(R.id.tv_content, item.remark);
            TextView mTextCoinNum = helper.getView(R.id.tv_coinsnumber);

            // A non-zero type shows the amount as given, in dark gray; type 0 is prefixed with a
            // plus and shown in red, so an amount of 5 appears as +5.
            if (item.type != 0) {
                mTextCoinNum.setText(item.coin);
                mTextCoinNum.setTextColor(Color.parseColor("#303132"));
            } else {
                mTextCoinNum.setText(MessageFormat.format("+{0}", item.coin));
                mTextCoinNum.setTextColor(Color.parseColor("#FB363B"));
            }

        }
    }
}
