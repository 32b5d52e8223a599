/*
 * Runs the circle search screen. Before a search it shows saved history and hot words; a search
 * swaps that panel for a pager of five result tabs built for the keyword. A search starts from the
 * enter key, a hot-word label or a history label, and the enter key and hot-word taps also save
 * the keyword through LocalSearchHistoryUtil. The history list is read at start, rebuilt after an
 * enter-key search and emptied by the clean button. Hot words come from a single GET request made
 * when data loads.
 */
package com.module.circle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.module.base.ui.BaseActivity;
import com.module.circle.R;
import com.module.circle.databinding.ActivitySearchBinding;
import com.module.circle.entity.newbeans.HotWordRankingBean;
import com.module.circle.ui.adapter.SearchCircleTabAdapter;
import com.module.circle.ui.fragment.FragmentCase;
import com.module.circle.ui.fragment.FragmentEssays;
import com.module.circle.ui.fragment.FragmentTopic;
import com.module.circle.ui.fragment.FragmentWenDa;
import com.module.circle.ui.fragment.FragmentWiki;
import com.module.circle.utils.LocalSearchHistoryUtil;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ObjectUtils;
import com.module.ui.flowlayout.FlowLayout;
import com.ruffian.library.widget.REditText;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements View.OnClickListener {
    private REditText search;
    private TextView tv_cancel;
    private TextView mSearchHistoryClean;
    private FlowLayout flowhotLayout;
    private FlowLayout flowcleanLayout;
    /**
     * Replaced by a new adapter on every search.
     */
    private SearchCircleTabAdapter mTabPageAdapter = null;
    private LocalSearchHistoryUtil mLocalSearchHistoryUtil;
    /**
     * Last list read from LocalSearchHistoryUtil; the history labels are built from it.
     */
    private List<String> mHistoryKeywords;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts on the history and hot-word panel; buildTabFragment later swaps to the result
        // panel.
        mBinding.llSearch.setVisibility(View.VISIBLE);
        mBinding.llSearchView.setVisibility(View.GONE);

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        mSearchHistoryClean = findViewById(R.id.tv_clean);
        mSearchHistoryClean.setOnClickListener(this);

        flowhotLayout = findViewById(R.id.flow_hot);
        flowcleanLayout = findViewById(R.id.flow_clean);

        search = findViewById(R.id.rlv_search);
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key-up, so one enter press runs a single search; returning false
                // lets the edit text handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // Surrounding spaces are trimmed before the keyword is saved and searched.
                    String keywords = search.getText().toString().trim();
                    hideSoftKeyboard();
                    saveHistory(keywords);
                    // Only this path refreshes the history labels; label taps save the keyword but
                    // leave the shown history as it is.
                    refreshHistory();
                    buildTabFragment(keywords);
                }
                return false;
            }
        });
    }

    @Override
    protected void initImmersionBarStatue() {
        // Gives a white status bar with dark icons and lays the content out below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(com.module.base.R.color.white)//白色
                .statusBarDarkFont(true, 0.2f)//状态栏黑色字体
                .init();
    }

    @Override
    protected void initData() {
        // History is read before the hot-word request goes out.
        initHistory();
        initHotSearch();
    }

    private void initHotSearch() {
        // The loading view is hidden in both onSuccess and onError.
        popLoading("获取热词中...");
        RxRestClient.builder()
                .url("mivatra-api/api/word/hotWordRanking")
                .build()
                .get()
                .compose(JRxCompose.obj(HotWordRankingBean.class))
                .safeSubscribe(new BaseDisposableResponseObserver<HotWordRankingBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(HotWordRankingBean model) {
                        hideLoading();
                        // Null or empty data adds nothing and blank entries are skipped, so each
                        // non-empty word becomes one label in the hot flow layout.
                        if (ObjectUtils.isNotEmpty(model.data)) {
                            for (String keywords : model.data) {
                                if (ObjectUtils.isEmpty(keywords)) continue;
                                TextView label = buildLabel(keywords);
                                flowhotLayout.addView(label);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        hideLoading();
                    }
                });
    }

    private TextView buildLabel(final String text) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextColor(Color.parseColor("#616265"));
        // 13 dp text with 16 dp horizontal and 7 dp vertical padding; the padding is converted to
        // pixels with DensityUtils.
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        label.setPadding(DensityUtils.dip2px(mContext, 16), DensityUtils.dip2px(mContext, 7), DensityUtils.dip2px(mContext, 16), DensityUtils.dip2px(mContext, 7));
        label.setBackgroundResource(R.drawable.shape_earnmoney_grey_bg);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a label fills the search box, saves the word and runs the search;
                // history labels from initHistory replace this listener with one that does not
                // save.
                mBinding.rlvSearch.setText(text);
                saveHistory(text);
                buildTabFragment(text);
            }
        });

        return label;
    }

    private void buildTabFragment(String keywords) {
        mBinding.llSearch.setVisibility(View.GONE);
        mBinding.llSearchView.setVisibility(View.VISIBLE);

        List<Fragment> fragments = new ArrayList<Fragment>();
        // FragmentTopic gets only the keyword; the other four get an index from 0 to 3 plus the
        // keyword, in list order.
        fragments.add(FragmentTopic.newInstance(keywords));
        fragments.add(FragmentEssays.newInstance(0, keywords));
        fragments.add(FragmentWenDa.newInstance(1, keywords));
        fragments.add(FragmentCase.newInstance(2, keywords));
        fragments.add(FragmentWiki.newInstance(3, keywords));

        // Each search builds new fragments and a new adapter bound to the same pager and tab
        // layout.
        mTabPageAdapter = SearchCircleTabAdapter.create(getSupportFragmentManager(), fragments, mBinding.mViewPager, mBinding.mTabLayout);

        // Moves focus to the tab layout, taking it away from the search box.
        mBinding.mTabLayout.setFocusable(true);
        mBinding.mTabLayout.setFocusableInTouchMode(true);
        mBinding.mTabLayout.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Requests garbage collection and finalization after the base class has finished its
        // teardown.
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_clean) {
            cleanHistory();
        }
    }

    private void initHistory() {
        //搜索历史本地缓存
        mLocalSearchHistoryUtil = new LocalSearchHistoryUtil(mContext);
        mLocalSearchHistoryUtil.init();
        mHistoryKeywords = mLocalSearchHistoryUtil.getHistory();
        // The clean button is shown only when there is saved history.
        if (mHistoryKeywords.size() > 0) {
            mSearchHistoryClean.setVisibility(View.VISIBLE);
        } else {
            mSearchHistoryClean.setVisibility(View.GONE);
        }
        for (String keywords : mHistoryKeywords) {
            TextView label = buildLabel(keywords);
            flowcleanLayout.addView(label);
            // Overrides the listener set in buildLabel, so a history tap fills the box and
            // searches without saving the keyword again.
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBinding.rlvSearch.setText(keywords);
                    buildTabFragment(keywords);
                }
            });
        }
    }

    private void saveHistory(String keywords) {
        mLocalSearchHistoryUtil.saveHistory(keywords);
    }

    /**
     * 刷新搜索历史
     */
    private void refreshHistory() {
        mHistoryKeywords = mLocalSearchHistoryUtil.getHistory();
        // Old labels are removed only when the new list is non-empty; with an empty list the
        // existing labels stay and nothing is added.
        if (mHistoryKeywords.size() > 0) {
            mSearchHistoryClean.setVisibility(View.VISIBLE);
            flowcleanLayout.removeAllViews();
        } else {
            mSearchHistoryClean.setVisibility(View.GONE);
        }
        // Rebuilt labels keep the buildLabel listener, so tapping them also saves the keyword.
        for (String keywords : mHistoryKeywords) {
            TextView label = buildLabel(keywords);
            flowcleanLayout.addView(label);
        }
    }

    /**
     * 清空搜索历史本地保存
     */
    private void cleanHistory() {
        // Clears the stored history, the shown labels and the clean button together.
        mLocalSearchHistoryUtil.cleanHistory();
        flowcleanLayout.removeAllViews();
        mSearchHistoryClean.setVisibility(View.GONE);
    }
}
