/*
 * Drives the shop search screen, where a panel of history and hot-word labels swaps with a
 * two-column grid of goods results. initView wires the input and the result adapter, then initData
 * loads saved history from LocalShopSearchHistoryUtil and hot words from the server. Pressing
 * enter or tapping a label runs searchShopData, which shows the grid once results arrive; clearing
 * the input brings the panel back. History labels are rebuilt from storage after each enter-key
 * search, and the clean button wipes both storage and labels.
 */
package com.module.shop.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ObjectUtils;
import com.module.shop.R;
import com.module.shop.adapter.ShopYouLikeGoodsAdapter;
import com.module.shop.databinding.ActivityShopSearchBinding;
import com.module.shop.entity.HotWordRankingBean;
import com.module.shop.entity.newBean.ShopHomeBean;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.WeakHashMap;

import module.mivatra.common.arouter.IntentUtil;

/**
 * 描述：商城搜索Activity
 */

public class ShopSearchActivity extends BaseActivity<ActivityShopSearchBinding> implements View.OnClickListener {


    /**
     * Supplies the page index sent with each search request; created in initView.
     */
    private PagingBean BEAN = null;

    //SearchRecycler实例化对象
    private ShopYouLikeGoodsAdapter mLikeGoodsAdapter = null;

    /**
     * Set in initHistory; the save, refresh and clean helpers use it and rely on that having run.
     */
    private LocalShopSearchHistoryUtil mLocalSearchHistoryUtil;
    private List<String> mHistoryKeywords;

    public static void startSearch(Context context) {
        context.startActivity(new Intent(context, ShopSearchActivity.class));
    }

    /**
     * 设置contentView资源Id
     *
     * @return 返回contentView的资源ID
     */
    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_shop_search;
    }


    /**
     * 初始化控件，一般可以放在view初始化后或者数据加载完成后执行
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {
        BEAN = new PagingBean();

        // Start with the history and hot-word panel showing and the results grid hidden.
        mBinding.llSearch.setVisibility(View.VISIBLE);
        mBinding.mSearchRecycler.setVisibility(View.GONE);

        mBinding.tvClean.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);

        mBinding.rlvSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-up of enter is handled, so one press runs one search; returning
                // false leaves the event to the view's default handling.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    //点击搜索键的事件处理
                    String edit = mBinding.rlvSearch.getText().toString().trim();
                    hideSoftKeyboard();
                    // Saving before the refresh lets the rebuilt labels include this query; an
                    // empty query is not saved but is still searched.
                    saveHistory(edit);
                    refreshHistory();
                    searchShopData(edit);
                }
                return false;
            }
        });

        mBinding.rlvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field returns to the panel; typing alone never shows the grid, only
                // a successful search does.
                if (s.toString().length() <= 0) {
                    mBinding.llSearch.setVisibility(View.VISIBLE);
                    mBinding.mSearchRecycler.setVisibility(View.GONE);
                }
            }
        });

        initLikeGoodsAdapter();
    }

    private void initLikeGoodsAdapter() {
        //布局管理器
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 2);
        //网格布局间隔
        GridSpaceItemDecoration spaceItemDecoration = new GridSpaceItemDecoration(2, 20, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mBinding.mSearchRecycler.setHasFixedSize(true);
        mBinding.mSearchRecycler.setNestedScrollingEnabled(false);
        // 设置布局管理器
        mBinding.mSearchRecycler.setLayoutManager(layoutManager);
        // 设置间隔
        mBinding.mSearchRecycler.addItemDecoration(spaceItemDecoration);

        mLikeGoodsAdapter = new ShopYouLikeGoodsAdapter();
        mBinding.mSearchRecycler.setAdapter(mLikeGoodsAdapter);
        // Tapping a result opens its goods detail page with that item's ids, promotion type and
        // goods type.
        mLikeGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtil.getInstance().toGoodsDetailPage(
                    mLikeGoodsAdapter.getItem(position).goodsId,
                    mLikeGoodsAdapter.getItem(position).promotionId,
                    mLikeGoodsAdapter.getItem(position).promotionType,
                    mLikeGoodsAdapter.getItem(position).goodsType.intValue());
        });

        // Shown when a search returns an empty list.
        mLikeGoodsAdapter.setEmptyView(R.layout.empty_wrap_view);
    }

    /**
     * 请求网络后台数据
     */
    @Override
    protected void initData() {
        // History is loaded first; each part fills its own flow layout with labels.
        initHistory();
        initHotSearch();
    }

    private void initHotSearch() {
        // The loading indicator is hidden on both success and error.
        popLoading("获取热词中...");

        RxRestClient.builder()
                .url("dbs/mall/api/word/hotWordRanking")
                .build()
                .get()
                .compose(JRxCompose.obj(HotWordRankingBean.class))
                .safeSubscribe(new BaseDisposableResponseObserver<HotWordRankingBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(HotWordRankingBean dataBean) {
                        hideLoading();
                        // A null or empty word list adds nothing, and blank words are skipped one
                        // by one.
                        if (ObjectUtils.isNotEmpty(dataBean.data)) {
                            for (String searchWords : dataBean.data) {
                                if (ObjectUtils.isEmpty(searchWords)) {
                                    continue;
                                }
                                TextView view = buildLabel(searchWords);
                                mBinding.flowHot.addView(view);
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, String err) {
                        hideLoading();
                    }
                });
    }

    /**
     * Builds a clickable label with 13dp text and 16dp by 7dp padding. Its default tap fills the
     * input, saves the word and searches it; initHistory replaces that listener on the labels it
     * builds.
     */
    private TextView buildLabel(String searchWords) {
        TextView view = new TextView(this);
        view.setText(searchWords);
        view.setTextColor(Color.parseColor("#616265"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        view.setPadding(
                DensityUtils.dip2px(mContext, 16),
                DensityUtils.dip2px(mContext, 7),
                DensityUtils.dip2px(mContext, 16),
                DensityUtils.dip2px(mContext, 7));
        view.setBackgroundResource(R.drawable.shape_earnmoney_grey_bg);
        view.setOnClickListener(v -> {
            mBinding.rlvSearch.setText(searchWords);
            saveHistory(searchWords);
            searchShopData(searchWords);
        });
        return view;
    }

    private void searchShopData(String message) {
        hideSoftKeyboard();

        // Query parameters are the page index from BEAN and the keyword as given.
        WeakHashMap<String, Object> mMap = new WeakHashMap<>();
        mMap.put("pageNumber", BEAN.getPageIndex());
        mMap.put("keyword", message);

        RxRestClient.builder()
                .url("dbs/mall/api/v1/goods/search")
                .params(mMap)
                .build()
                .get()
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .compose(JRxCompose.obj(ShopHomeBean.class))
                .subscribe(new BaseDisposableResponseObserver<ShopHomeBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ShopHomeBean shopHomeBean) {
                        // Only a successful response swaps the panel for the grid; on error
                        // nothing on screen changes.
                        mBinding.llSearch.setVisibility(View.GONE);
                        mBinding.mSearchRecycler.setVisibility(View.VISIBLE);

                        // setList replaces any earlier results rather than appending to them.
                        mLikeGoodsAdapter.setList(shopHomeBean.data.list);
                    }

                    @Override
                    public void onError(int errCode, String err) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.gc();
        System.runFinalization();
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id: cancel closes the screen, clean wipes the history.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_clean) {
            cleanHistory();
        }
    }


    private void initHistory() {
        mLocalSearchHistoryUtil = new LocalShopSearchHistoryUtil(mContext);
        mLocalSearchHistoryUtil.init();
        mHistoryKeywords = mLocalSearchHistoryUtil.getHistory();

        // The clean button shows only when stored history exists.
        if (mHistoryKeywords.size() > 0) {
            mBinding.tvClean.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvClean.setVisibility(View.GONE);
        }

        for (String searchWords : mHistoryKeywords) {
            TextView view = buildLabel(searchWords);
            mBinding.flowClean.addView(view);
            // This replaces buildLabel's listener, so tapping a history label fills the input and
            // searches without saving again.
            view.setOnClickListener(v -> {
                mBinding.rlvSearch.setText(searchWords);
                searchShopData(searchWords);
            });
        }
    }

    /**
     * 保存搜索记录
     */
    private void saveHistory(String keyword) {
        mLocalSearchHistoryUtil.saveHistory(keyword);
    }

    /**
     * 刷新历史记录
     */
    private void refreshHistory() {
        //刷新历史记录集合
        mHistoryKeywords = mLocalSearchHistoryUtil.getHistory();
        // Old labels are removed only when history exists, then one label per keyword is added in
        // stored order, newest first: after saving "shoes" over "bag," the labels read shoes, bag.
        // These labels keep buildLabel's save-and-search listener.
        if (mHistoryKeywords.size() > 0) {
            mBinding.tvClean.setVisibility(View.VISIBLE);
            mBinding.flowClean.removeAllViews();

        } else {
            mBinding.tvClean.setVisibility(View.GONE);
        }

        for (String searchWords : mHistoryKeywords) {
            TextView view = buildLabel(searchWords);
            mBinding.flowClean.addView(view);
        }
    }

    /**
     * 清空搜索记录
     */
    private void cleanHistory() {
        // Clears storage first, then removes the labels and hides the button so the screen matches
        // the emptied store.
        mLocalSearchHistoryUtil.cleanHistory();
        mBinding.flowClean.removeAllViews();
        mBinding.tvClean.setVisibility(View.GONE);
    }
}
