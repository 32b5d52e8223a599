/*
 * Shows the user's own coupons as a paged list with pull-to-refresh and load-more. One PagingBean
 * is shared between the refresh listener and loadCouponListData. The listener sets the page index
 * and a refresh flag before each request, and the response callbacks read that flag to either
 * replace the list or append to it. Tapping an item's arrow flips that item's expansion flag and
 * rebinds only its row. A menu item opens the coupon-get screen.
 */
package module.mivatra.common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.ObjectUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import module.mivatra.common.R;
import module.mivatra.common.databinding.ActivityCouponListBinding;
import module.mivatra.common.ui.adapter.MineCouponAdapter;
import module.mivatra.common.ui.model.UserCouponResponse;

public class MineCouponListActivity extends BaseActivity<ActivityCouponListBinding> {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MineCouponListActivity.class);
        context.startActivity(intent);
    }

    private MineCouponAdapter mineCouponAdapter;
    /**
     * Paging state shared by the listener and the response callbacks. loadCouponListData
     * dereferences it, so it must be created before any load runs.
     */
    private PagingBean BEAN = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BEAN = new PagingBean();
        // Keeps the list from scrolling by itself when a load-more finishes.
        mBinding.mRefreshView.setEnableScrollContentWhenLoaded(false);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more clears the refresh flag and advances the page, so the response is
                // appended to the list.
                BEAN.setIsRefresh(false);
                BEAN.addIndex();
                loadCouponListData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh sets the flag and resets the page index, so the response
                // replaces the whole list.
                BEAN.setIsRefresh(true);
                BEAN.initPageIndex();
                loadCouponListData();
            }
        });
        mBinding.mCouponRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter starts with no rows; rows arrive only through setList or addData in the
        // response handler.
        mineCouponAdapter = MineCouponAdapter.create(mContext, new ArrayList<>());
        mBinding.mCouponRecycler.setAdapter(mineCouponAdapter);
        mineCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.mImageArrow) {
                    // 展开 或收回
                    UserCouponResponse.CouponListBean moBean = mineCouponAdapter.getItem(position);
                    // The expansion state is stored on the data item itself, and then only this
                    // position is rebound.
                    moBean.isExpansion = !moBean.isExpansion;
                    mineCouponAdapter.notifyItemChanged(position);
                }
            }
        });

        bindStatusView(mBinding.mCouponRecycler);
    }

    @Override
    protected void initData() {
        // Shows the loading indicator before the first request; onSuccess and onError both hide
        // it.
        popLoading();
        loadCouponListData();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs every time the menu is prepared, so clearing first keeps the item from being
        // added again.
        menu.clear();
        // Item id 2 is the value onOptionsItemSelected matches to open the coupon-get screen.
        menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_get_coupon)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int menuId = item.getItemId();
        if (menuId == 2) {
            // 领取优惠券
            Intent intent = new Intent(mContext, CouponGetActivity.class);
            // After launching, the selection still falls through to the base handler.
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Requests one page of the user's coupons for BEAN's current page index. On a refresh, the
     * response replaces the list. On a load-more, it is appended. If the data object or its list
     * is empty, a refresh ends in the empty layout and a load-more ends in the no-more-data state.
     */
    private void loadCouponListData() {
        RxRestClient.builder()
                .url("dbs/mall/api/v1/coupon/myList")
                .params("pageNumber", Integer.valueOf(BEAN.getPageIndex()))
                .build()
                .get()
                .compose(JRxCompose.<UserCouponResponse>obj(UserCouponResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<UserCouponResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(UserCouponResponse value) {
                        hideLoading();
                        // The flag set by the listener decides the branch. For example, after two
                        // load-mores a pull-to-refresh resets the index and comes through here,
                        // replacing the appended rows.
                        if (BEAN.isHeaderRefresh()) {
                            // 刷新
                            mBinding.mRefreshView.finishRefresh();                                           //隐藏下拉刷新View
                            if (ObjectUtils.isEmpty(value.data) || ObjectUtils.isEmpty(value.data.list)) {
                                getStatusView().showEmptyLayout();
                            } else {
                                mineCouponAdapter.setList(value.data.list);
                                getStatusView().showSuccessLayout();
                            }
                        } else {
                            // An empty later page switches the footer to no-more-data instead of
                            // only stopping the indicator.
                            if (ObjectUtils.isEmpty(value.data) || ObjectUtils.isEmpty(value.data.list)) {
                                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                            } else {
                                mineCouponAdapter.addData(value.data.list);
                                mBinding.mRefreshView.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // A failed refresh shows the empty layout. A failed load-more stops the
                        // indicator and steps the page back, so the next load-more asks again.
                        if (BEAN.isHeaderRefresh()) {
                            mBinding.mRefreshView.finishRefresh();
                            getStatusView().showEmptyLayout();
                        } else {
                            BEAN.setPageIndex(BEAN.getPageIndex() - 1);
                            mBinding.mRefreshView.finishLoadMore();
                        }
                    }
                });
    }


}
