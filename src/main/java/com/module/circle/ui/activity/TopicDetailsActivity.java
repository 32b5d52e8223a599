/*
 * Shows one topic's details, taking the topic id from the route's "id" extra. initView injects
 * that id and builds two FragmentHot tabs, types 1 and 2, that share it. initData requests the
 * topic info with that id and the current patient id. A successful response is kept in
 * mDetailModel, which dealDetailView renders. The follow button and the join-topic button also
 * read mDetailModel, so both depend on that request having succeeded.
 */
package com.module.circle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.module.base.account.AccountManager;
import com.module.base.share.ShareCommonUtil;
import com.module.base.ui.BaseActivity;
import com.module.circle.R;
import com.module.circle.databinding.ActivityTopicdetailsBinding;
import com.module.circle.entity.newbeans.TopicDetailsBean;
import com.module.circle.entity.newbeans.TopicListBean;
import com.module.circle.helper.CircleHelper;
import com.module.circle.mvp.model.CollectActionModule;
import com.module.circle.ui.adapter.TopicDetailsTabAdapter;
import com.module.circle.ui.fragment.FragmentHot;
import com.module.library.glide.GlideApp;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 指定话题详情
 */
public class TopicDetailsActivity extends BaseActivity<ActivityTopicdetailsBinding> {

    /**
     * Filled by ARouter from the "id" extra; stays null when the route carried none.
     */
    @Autowired(name = "id")
    public String id_2;

    private CircleHelper mCircleHelper = null;
    /**
     * Null until the detail request returns a successful response; the join-topic click checks
     * this before using it.
     */
    private TopicListBean mDetailModel = null;

    private ShareCommonUtil mShareUtil = null;

     @Override
    protected int setContentLayoutId() {
        return R.layout.activity_topicdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must come before initTabView below, because the tab fragments are built with
        // id_2.
        ARouter.getInstance().inject(this);
        this.mShareUtil = new ShareCommonUtil(this);
        getToolBar().setBackgroundColor(Color.TRANSPARENT);
        setBackButtonRes(R.mipmap.arrow_left_white);

        // One shared listener, which decides the action by matching the view id.
        mBinding.tvJointopic.setOnClickListener(PUBLISH_CLICK);
        initTabView();
    }

    /**
     * 初始化頁簽
     */
    private void initTabView() {
        final List<Fragment> fragmentList = new ArrayList<>();
        // Both tabs get the same topic id and differ only in their first argument.
        fragmentList.add(FragmentHot.newInstance(1,id_2));
        fragmentList.add(FragmentHot.newInstance(2,id_2));

        TopicDetailsTabAdapter.create(getSupportFragmentManager(), fragmentList,
                mBinding.mViewPager, mBinding.mTabLayout);

        this.mCircleHelper = new CircleHelper();
    }

    @Override
    protected void initImmersionBarStatue() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.2f).init();
        // Pads the toolbar below the transparent status bar so the title bar is not drawn under
        // it.
        ImmersionBar.setTitleBar(this, getToolBar());
    }

    @Override
    protected void initData() {
        // Query parameters for the topic info request: the topic id and the logged-in patient id.
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("id", id_2);
        params.put("userId",AccountManager.getPatientId());
        RxRestClient.builder().url("mivatra-api/api/v2/theme/info").params(params).build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(TopicDetailsBean.class))
                .subscribe(new BaseDisposableResponseObserver<TopicDetailsBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(TopicDetailsBean entity) {
                        // The observer can deliver a response whose success flag is false. That
                        // case only shows the server message, so mDetailModel and the view keep
                        // their previous state.
                        if (entity.isSuccessful()) {
                            mDetailModel = entity.data;
                            dealDetailView();
                        }else{
                            AlertUtil.showShort(MessageFormat.format("提示: {0}",entity.msg));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * 根据数据处理详情
     */
    private void dealDetailView() {
        //设置背景
        GlideApp.with(this)
                .load((CheckUtil.isEmpty(mDetailModel.imageUrl) ? R.drawable.empty_url_placeholder : mDetailModel.imageUrl))
                .placeholder(R.drawable.empty_url_placeholder)
                .error(R.drawable.empty_url_placeholder)
                .into(mBinding.mTopImageBg);

        // The counts are formatted with MessageFormat, which groups large numbers, e.g. 12345
        // becomes "12,345".
        mBinding.xTitle.setText(mDetailModel.title);
        mBinding.XContent.setText(mDetailModel.content);
        mBinding.XAttentionNum.setText(MessageFormat.format("{0}人·关注", mDetailModel.collectNum));
        mBinding.XParticipantsNum.setText(MessageFormat.format("{0}人·讨论", mDetailModel.participants));
        // The selected state and the label reflect whether the user already follows the topic.
        // Only 1 counts as followed.
        if (mDetailModel.collect==1){
            this.mBinding.XFollow.setSelected(true);
            mBinding.XFollow.setText("已关注");
        }else{
            this.mBinding.XFollow.setSelected(false);
            mBinding.XFollow.setText("+关注");
        }
        mBinding.XFollow.setOnClickListener(v -> {
            CollectActionModule collectModel = new CollectActionModule();
            // The branch is chosen from the current collect value, so taps alternate between add
            // and cancel, but only after each call succeeds.
            if (mDetailModel.collect==0){
                collectModel.addCollect(CollectActionModule.COLLECT_TOPIC,mDetailModel.id, AccountManager.getPatientId(), mCompositeDisposable,success->{
                    if (success){
                        // Local state and the button change only on success. On failure the button
                        // keeps its old look and the next tap retries the same action.
                        mDetailModel.collect=1;
                        mBinding.XFollow.setText("已关注");
                        mBinding.XFollow.setSelected(true);
                    }
                });
            }else{
                collectModel.cancelCollect(CollectActionModule.COLLECT_TOPIC,mDetailModel.id, AccountManager.getPatientId(), mCompositeDisposable,success->{
                    if (success){
                        mDetailModel.collect=0;
                        mBinding.XFollow.setText("+关注");
                        mBinding.XFollow.setSelected(false);
                    }
                });
            }
        });
    }

    private final View.OnClickListener PUBLISH_CLICK = view -> {
        if (view.getId() == R.id.tv_jointopic) {
            if (checkLogin()) {
                // Before the detail has loaded, the tap does nothing, because the release screen
                // needs the topic's id and title.
                if (mDetailModel == null) return;
                ARouter.getInstance().build("/circle/AllReleaseActivity")
                        .withInt("type",2)
                        .withInt("themeType",1)
                        .withString("topic_info_id", mDetailModel.id)
                        .withString("topic_name", mDetailModel.title)
                        .navigation();
            }
        }
    };

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is prepared again each time it is shown, so clearing it first keeps a single
        // "more" item.
        menu.clear();
        menu.add(Menu.NONE, 2, Menu.NONE, R.string.more).setIcon(R.mipmap.icon_navbar_more_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item id 2 is the id given to the "more" item in onPrepareOptionsMenu.
        if (item.getItemId() == 2) {
            if (checkLogin()) {
                openShareWay();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void openShareWay() {
        checkLogin();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }
}
