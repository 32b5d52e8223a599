/*
 * Shows one tab of the group list. The type code from the arguments sets the status sent with
 * every request, and a PagingBean tracks the page. onResume starts a first-page load while isLoad
 * is false, pull-to-refresh resets to the first page, and load-more advances it. The presenter
 * answers through loadCollegeListSuccess or loadNetFailed; both finish the matching indicator and
 * choose between the list, the empty layout and the success layout. Row buttons open the order
 * detail, share an invite or open the team detail.
 */
package com.module.shop.collage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.base.account.AccountManager;
import com.module.base.share.ShareCommonUtil;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ImageUtil;
import com.module.shop.R;
import com.module.shop.adapter.ShopCollageAdapter;
import com.module.shop.collage.CollegeContract.CollegeView;
import com.module.shop.databinding.FragmentCollageBinding;
import com.module.shop.entity.CollegeResponse;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.MessageFormat;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.ui.model.ParamsOrderDetail;

public class CommonCollageFragment extends BaseMVPFragment<CollegeView, CollegePresenter, FragmentCollageBinding> implements CollegeView {

    /**
     * Holds the status code for this tab. It stays 0 until read from the saved state or arguments,
     * and becomes -1 if the chosen bundle lacks the key.
     */
    private int collage_type = 0;
    /**
     * Holds the paging state shared by onResume, both refresh callbacks and the result handlers.
     * The handlers read isHeaderRefresh to tell which kind of request answered.
     */
    private PagingBean BEAN = null;
    /**
     * Controls the load in onResume and is set false after a failure.
     */
    private boolean isLoad = false;
    /**
     * Set after a failed load-more. For example, if page 3 fails the flag becomes true, and the
     * next onLoadMore asks for page 3 again instead of page 4.
     */
    private boolean loadMoreFailed = false;

    private ShopCollageAdapter shopCollegeAdapter = null;
    private ShareCommonUtil mShareUtils = null;

    /**
     * The type is stored in the arguments, where onBindView reads it back.
     */
    public static CommonCollageFragment newInstance(int type) {
        CommonCollageFragment mFragment = new CommonCollageFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("collage_type", type);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_collage;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        // The arguments are used when there is no saved state or the saved bundle has no
        // "collage_type".
        if (savedInstanceState == null || !savedInstanceState.containsKey("collage_type")) {
            savedInstanceState = getArguments();
        }

        if (savedInstanceState != null) {
            // The result is -1 only when the arguments bundle also lacks the key.
            collage_type = savedInstanceState.getInt("collage_type", -1);
        }
        BEAN = new PagingBean();
        // onResume resets the index again before each first-page load.
        BEAN.initPageIndex();

        bindStatusView(mBinding.mRefreshView);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        shopCollegeAdapter = ShopCollageAdapter.create();
        mBinding.mRecyclerView.setAdapter(shopCollegeAdapter);
        // Child clicks on row buttons are routed to actionOrderButtonClick.
        shopCollegeAdapter.setOnItemChildClickListener(this::actionOrderButtonClick);

        mShareUtils = new ShareCommonUtil(mContext);

    }

    @Override
    public void onResume() {
        super.onResume();

        // On each resume while isLoad is false, the loading layout is shown and page one is
        // reloaded in refresh mode, which replaces the list.
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            BEAN.initPageIndex();
            BEAN.setIsRefresh(true);
            mPresenter.loadCollegeData(BEAN, collage_type);
        }
    }

    /**
     * The field is initialised when the fragment is constructed, but its callbacks rely on BEAN,
     * which only exists after onBindView.
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The index is advanced before the request unless the last load-more failed, so the
            // request asks for the next page not yet shown.
            BEAN.setIsRefresh(false);
            if (!loadMoreFailed) {
                BEAN.addIndex();
            }
            mPresenter.loadCollegeData(BEAN, collage_type);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh mode makes the success handler replace the rows rather than append to them.
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            mPresenter.loadCollegeData(BEAN, collage_type);
        }
    };


    @Override
    public void loadCollegeListSuccess(CollegeResponse bean) {
        // Any success clears the retry flag, so the next load-more advances the page again.
        loadMoreFailed = false;
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            // Both data and its list must be non-empty; otherwise the empty layout covers the
            // first page.
            if (!CheckUtil.isEmpty(bean.data) && !CheckUtil.isEmpty(bean.data.list)) {
                shopCollegeAdapter.setNewInstance(bean.data.list);
            } else {
                getStatusView().showEmptyLayout();
            }
        } else {
            getStatusView().showSuccessLayout();
            // An empty page during load-more ends paging with the no-more-data footer and keeps
            // the existing rows.
            if (CheckUtil.isEmpty(bean.data) || CheckUtil.isEmpty(bean.data.list)) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            }
            shopCollegeAdapter.addData(bean.data.list);
            mBinding.mRefreshView.finishLoadMore();
        }
    }

    @Override
    public void loadNetFailed(int errorCode, String msg) {
        // Failures of both refresh and load-more land here. The matching indicator is finished,
        // and the empty layout is shown only when there are no rows.
        loadMoreFailed = !BEAN.isHeaderRefresh();
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh(false);
        } else {
            mBinding.mRefreshView.finishLoadMore(false);
        }
        if (shopCollegeAdapter.getData().isEmpty()) {
            getStatusView().showEmptyLayout();
        } else {
            getStatusView().showSuccessLayout();
        }
        // Clearing the flag lets the next onResume retry the first page.
        isLoad = false;
    }


    private void actionOrderButtonClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's data, whose items are cast to the list bean.
        CollegeResponse.DataBean.ListBean bean = (CollegeResponse.DataBean.ListBean) adapter.getData().get(position);

        String orderNo = bean.orderNo;
        // The logistics button opens the order detail for this row's orderNo.
        if (view.getId() == R.id.mActionBtnLogistics) {
            ParamsOrderDetail mParams = new ParamsOrderDetail()
                    .setFromType(4)
                    .setOrderId(orderNo);

            IntentUtil.getInstance().toOrderDetailWithParams(mParams);

        } else if (view.getId() == R.id.mActionBtn) {

            // The action depends on the button's current text: "邀请好友" shares an invite, and any
            // other text opens the team detail with teamId and orderNo.
            RTextView mTextView = (RTextView) adapter.getViewByPosition(position, R.id.mActionBtn);
            if (mTextView.getText().toString().equals("邀请好友")) {

                Bitmap bitmap = ImageUtil.drawableToBitmap(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_image));

                mShareUtils.shareUrl(ShareCommonUtil.ShareDataType.INVITE,"悟空祛痘",
                        MessageFormat.format("{0}邀请您下载悟空祛痘app","" + AccountManager.getUserName()),
                        bitmap, "https://auth.center.example/downloadapp",false,null);

            } else {
                IntentUtil.getInstance().toCollegeDetailActivity(bean.teamId, orderNo);
            }
        }
    }

}
