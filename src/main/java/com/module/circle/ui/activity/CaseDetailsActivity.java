/*
 * Shows one case study fetched by id. The case appears as either an image banner or a video
 * player, with its disease label, its text, and like and follow counters. initView injects the id
 * and item extras, and initData requests the case details from the server. On success,
 * dealWithResultUi fills the views and wires the two counters. Like and follow clicks send
 * requests through CollectActionModule and change the local model and views only after a
 * successful reply; a like change also posts CircleUpdateItemEvent with item. The static Jzvd
 * orientations are set to portrait on resume and pause, and players are released on pause and
 * destroy.
 */
package com.module.circle.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.share.ShareCommonUtil;
import com.module.base.ui.BaseActivity;
import com.module.base.ui.preview.ImagePreviewActivity;
import com.module.circle.R;
import com.module.circle.databinding.ActivityCasedetailsBinding;
import com.module.circle.entity.newbeans.CaseDetailsBean;
import com.module.circle.mvp.model.CollectActionModule;
import com.module.circle.ui.adapter.banner.CircleDetailsBannerAdapter;
import com.module.library.glide.ImageLoader;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.device.ScreenUtils;
import com.youth.banner.indicator.RectangleIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import module.mivatra.common.eventbus.common.CircleUpdateItemEvent;
import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 病例详情
 */
public class CaseDetailsActivity extends BaseActivity<ActivityCasedetailsBinding> {

    /**
     * Case id from the "id" extra; it is sent as the query id and as the like target.
     */
    public String id;

    /**
     * Value passed by the opener in the "item" extra; it is only echoed back in
     * CircleUpdateItemEvent after a like change.
     */
    public int item;

    //页面model
    private CaseDetailsBean.DataBean mCaseDetailModel=null;
    //banner数据
    private CircleDetailsBannerAdapter mBannerAdapter=null;
    //分享
    private ShareCommonUtil mShareUtil=null;

    //收藏，点赞管理
    private CollectActionModule mCollectActionModule=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so it exists even if the base onCreate triggers initView
        // or initData.
        mCollectActionModule=new CollectActionModule();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_casedetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(mContext);
        initActionBarView();
        initVideoPlayer();
        mShareUtil = new ShareCommonUtil(this);
    }

    private void initActionBarView() {
        setTitleColor(Color.WHITE);
        setToolbarBackground(R.color.black);
        setBackButtonRes(R.mipmap.arrow_left_white);
    }

    @Override
    protected void initImmersionBarStatue() {
        // FLAG_HIDE_BAR hides both the status bar and the navigation bar for this screen.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    private void initVideoPlayer() {
        mBinding.mCaseVideoPlayer.isShowSeekBar(true);
        mBinding.mCaseVideoPlayer.isCanTouchChangePosition(true);
        mBinding.mCaseVideoPlayer.isShowTotalTime(true);
        mBinding.mCaseVideoPlayer.isShowCurrentTime(true);
        mBinding.mCaseVideoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    protected void initData() {
        getCaseDetailData();
    }

    /**
     * 获取案例数据
     */
    private void getCaseDetailData(){
        // userId is sent along with the case id, and the praise and collect flags in the reply are
        // read below as this user's state.
        WeakHashMap<String,Object>mParams=new WeakHashMap<>();
        mParams.put("userId", AccountManager.getPatientId());
        mParams.put("id", id);
        RxRestClient.builder()
                .url("mivatra-api/api/v2/caseStudy/check")
                .params(mParams)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(CaseDetailsBean.class))
                .subscribe(new BaseDisposableResponseObserver<CaseDetailsBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(CaseDetailsBean caseDetailsModel) {
                        dealWithResultUi(caseDetailsModel);
                    }
                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * 页面展示
     * @param mDetailModel
     */
    private void dealWithResultUi(CaseDetailsBean mDetailModel){
        mCaseDetailModel=mDetailModel.data;
        // A reply without data leaves the screen as laid out, and no counter click listeners are
        // wired.
        if(mCaseDetailModel==null){
            return;
        }

        // illustrationTyep 1 selects the image banner; any other value shows the video player.
        if (mCaseDetailModel.illustrationTyep==1){//banner
            initBannerView();
        }else{ //video
            mBinding.mCaseVideoPlayer.setVisibility(View.VISIBLE);
            mBinding.mBannerView.setVisibility(View.GONE);
            // The poster and source are set only when the video URL list is not empty; the first
            // entry is played, and both URLs are expanded to full http URIs.
            if (!CheckUtil.isEmpty(mCaseDetailModel.getVideoUrl())){
                ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(mCaseDetailModel.getImageUrl().url))
                        .into(mBinding.mCaseVideoPlayer.posterImageView);
                mBinding.mCaseVideoPlayer.setUp(ImageUtil.getFullHttpUri(mCaseDetailModel.getVideoUrl().get(0).url), "", 0);
            }
        }

        //病种说明
        if(CheckUtil.isEmpty(mCaseDetailModel.labelName)){
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift.
            mBinding.XDiseaseType.setVisibility(View.INVISIBLE);
        }else{
            mBinding.XDiseaseType.setVisibility(View.VISIBLE);
            mBinding.XDiseaseType.setText(mCaseDetailModel.labelName);
        }
        //病例详情
        mBinding.XContent.setText(mCaseDetailModel.title);
        //点赞和收藏
        mBinding.XLikeNum.setText(MessageFormat.format("{0}", mCaseDetailModel.praiseNum));
        mBinding.XAttentionNum.setText(MessageFormat.format("{0}", mCaseDetailModel.collectNum));

        mBinding.XLikeNum.setSelected(mCaseDetailModel.praise == 1);
        mBinding.XAttentionNum.setSelected(mCaseDetailModel.collect == 1);

        mBinding.XLikeNum.setOnClickListener(v -> {
            // praise 0 means not liked. The count moves by one only after the server confirms, for
            // example 12 becomes 13 on a like and returns to 12 on a cancel.
            if(mCaseDetailModel.praise==0){
                mCollectActionModule.insertPraise(CollectActionModule.PRAISE_EXAMPLE,id,AccountManager.getPatientId(),mCompositeDisposable, isSuccess -> {
                    if(isSuccess){
                        mCaseDetailModel.praise=1;
                        //点赞
                        mCaseDetailModel.praiseNum++;
                        mBinding.XLikeNum.setText(mCaseDetailModel.praiseNum+"");
                        mBinding.XLikeNum.setSelected(mCaseDetailModel.praise == 1);
                        // Sends the new count together with item so that an open list can update
                        // that entry.
                        LiveEventBus.get(CircleUpdateItemEvent.class).post(new CircleUpdateItemEvent("案例",item,mCaseDetailModel.praiseNum));
                    }
                });
            }else{//取消点赞
                mCollectActionModule.cancelPraise(CollectActionModule.PRAISE_EXAMPLE,id,AccountManager.getPatientId(),mCompositeDisposable, isSuccess -> {
                    if(isSuccess){
                        mCaseDetailModel.praise=0;
                        mCaseDetailModel.praiseNum--;
                        mBinding.XLikeNum.setText(mCaseDetailModel.praiseNum+"");
                        mBinding.XLikeNum.setSelected(mCaseDetailModel.praise == 1);
                        LiveEventBus.get(CircleUpdateItemEvent.class).post(new CircleUpdateItemEvent("案例",item,mCaseDetailModel.praiseNum));
                    }
                });
            }
        });

        mBinding.XAttentionNum.setOnClickListener(v -> {
            if(mCaseDetailModel.collect==0){//收藏
                // Follow requests use mCaseDetailModel.id from the reply, while like requests use
                // the injected id.
                mCollectActionModule.addCollect(CollectActionModule.COLLECT_EXAMPLE,mCaseDetailModel.id,AccountManager.getPatientId(),mCompositeDisposable, isSuccess -> {
                    if(isSuccess){
                        mCaseDetailModel.collect=1;
                        mBinding.XAttentionNum.setText("已关注");
                        mBinding.XAttentionNum.setSelected(true);
                        //收藏
                        mCaseDetailModel.collectNum++;
                        mBinding.XAttentionNum.setText(mCaseDetailModel.collectNum+"");
                        mBinding.XAttentionNum.setSelected(mCaseDetailModel.collect == 1);
                    }
                });
            }else{//取消收藏
                mCollectActionModule.cancelCollect(CollectActionModule.COLLECT_EXAMPLE,mCaseDetailModel.id,AccountManager.getPatientId(),mCompositeDisposable, isSuccess -> {
                    if(isSuccess){
                        mCaseDetailModel.collect=0;
                        mBinding.XAttentionNum.setText("+关注");
                        mBinding.XAttentionNum.setSelected(false);
                        mCaseDetailModel.collectNum--;
                        mBinding.XAttentionNum.setText(mCaseDetailModel.collectNum+"");
                        mBinding.XAttentionNum.setSelected(mCaseDetailModel.collect == 1);
                    }
                });
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * banner数据展示
     */
    private void initBannerView(){
        mBinding.mCaseVideoPlayer.setVisibility(View.GONE);
        mBinding.mBannerView.setVisibility(View.VISIBLE);
        // The banner takes the real screen width and two thirds of the real height; the integer
        // division runs first, so 2400 / 3 * 2 gives 1600, and 2401 also gives 1600.
        int mBannerWidth=ScreenUtils.getRealWidth(this);
        int mBannerHeight=ScreenUtils.getRealHeight(this)/3*2;
        LinearLayout.LayoutParams mParams=new LinearLayout.LayoutParams(mBannerWidth,mBannerHeight);
        mBinding.mBannerView.setLayoutParams(mParams);
        List<UploadResultBean> bannerList=mCaseDetailModel.getIllustrationInfo();
        List<String>mBannerData=new ArrayList<>();
        if(bannerList!=null&&bannerList.size()>0){
            for(int i=0;i<bannerList.size();i++){
                mBannerData.add(bannerList.get(i).url);
            }
        }
        // With no images, the banner is hidden again right after being made visible, and since the
        // video player is already gone neither is shown.
        if (CheckUtil.isEmpty(bannerList)) {
            mBinding.mBannerView.setVisibility(View.GONE);
        } else {
            mBannerAdapter=CircleDetailsBannerAdapter.create(mBannerData);
            mBinding.mBannerView.setAdapter(mBannerAdapter)
                    .setIndicator(new RectangleIndicator(this))
                    .setOnBannerListener((data, position) ->
                            ImagePreviewActivity.startPreview(CaseDetailsActivity.this, position,mBannerAdapter.getBannerData()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These Jzvd fields are static, so this sets portrait for every player in the app, not
        // only this screen's.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Stops and frees playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }

    private void openShareWay() {

    }
}
