/*
 * Builds the home page header by inflating its layout through data binding into this LinearLayout.
 * The constructor wires up each section: image banner, function buttons, hot and new-customer
 * goods lists, news ticker and case gallery. Adapters start empty and are filled later by the
 * public setters, which also show or hide sections. The host forwards lifecycle calls to onStart,
 * onStop and onDestroy to start, stop and release the banners and the time-toast view.
 * setFaceConfig works alone, changing the face SDK's global configuration.
 */
package com.module.home.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceEnvironment;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.module.base.account.AccountManager;
import com.module.home.R;
import com.module.home.adapter.HomeBannerAdapter;
import com.module.home.adapter.HomeCaseAdapter;
import com.module.home.adapter.HomeHeaderHotAdapter;
import com.module.home.adapter.HomeHeaderNewAdapter;
import com.module.home.adapter.HomeTopNewsAdapter;
import com.module.home.databinding.HeaderHomeBinding;
import com.module.home.entity.DouFriendCaseResponse;
import com.module.home.entity.HomeAdBean;
import com.module.home.entity.HomeHotBean;
import com.module.home.entity.HomeNewsBean;
import com.module.home.listener.HomeTopButtonClick;
import com.module.home.ui.news.NewsTabActivity;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ViewUtil;
import com.module.ui.recycler.list.ListAdapter;
import com.module.ui.recycler.list.ListBean;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.ui.model.TimeToastBean;

/**
 * 首页state-header
 */

public class HomeHeaderView extends LinearLayout {

    //header布局绑定
    private HeaderHomeBinding mHeaderBinding = null;
    //爆款推荐新客热卖数据
    private List<HomeHotBean.DataBean.HotGoodsBean> mHotModels = new ArrayList<>();//爆款
    /**
     * Replaced with the list from setHotData, not copied into.
     */
    private List<HomeHotBean.DataBean.NewCustomerGoodsBean> mNewModels = new ArrayList<>();//新客热卖
    /**
     * Assigned only when setDouFriendData receives a non-empty case list.
     */
    private List<DouFriendCaseResponse.DataBean> mDouFriendModels;
    //header新客热卖推荐
    private HomeHeaderNewAdapter mNewSaleAdapter = null;
    //header爆品推荐
    private HomeHeaderHotAdapter mHotAdapter = null;

    //首页头部新闻
    private HomeTopNewsAdapter homeTopNewsAdapter;
    /**
     * Holds the raw news items from the last non-empty setNewsData call.
     */
    private List<HomeNewsBean.DataBean.BigEventsListBean> mTopNewsList;

    //首页头部活动展示
    private List<TimeToastBean.DataBean> mTopTimeToastModels = null;
    //头部案例
    private HomeCaseAdapter mHomeCaseAdapter = null;

    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so every adapter exists before any setter can run.
     */
    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        //初始化布局
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.header_home, this, true);

        //Banner
        initHeaderBannerView();
        //广告banner
        initHeaderAdBannerView();
        //功能按钮
        initHeaderFucButton();
        // The hot and new adapters are created here, so setHotData relies on initView having
        // finished.
        initHeaderHotRecyclerView();
        initHeaderNewRecyclerView();
        //新闻
        initHeaderNewsBanner();
        //案例
        initHeaderCaseGalleryView();
    }

    private void initHeaderBannerView() {
        mHeaderBinding.mBannerView.setAdapter(HomeBannerAdapter.create(getBannerTestData())).setIndicator(new RectangleIndicator(getContext()));
    }

    //广告位
    private void initHeaderAdBannerView() {
    }


    //功能入口
    private void initHeaderFucButton() {
        // Grid items for the function-button area, shown two per row.
        List<ListBean> listBeans = new ArrayList<>();

        ListBean b1 = new ListBean.Builder().setId(1).setText("护肤百科").setIconRes(R.mipmap.home_image_skin).setItemType(26).build();
        new ListBean.Builder().setId(2).setText("痘友电台").setIconRes(R.mipmap.home_image_radio).setItemType(26).build();
        ListBean b3 = new ListBean.Builder().setId(3).setText("一键测肤").setIconRes(R.mipmap.home_image_skintest).setItemType(26).build();
        new ListBean.Builder().setId(4).setText("签到领币").setIconRes(R.mipmap.home_image_signin).setItemType(26).build();
        // The encyclopedia button is always present.
        listBeans.add(b1);

        // Only users who are not old users also get the skin-test button, so the grid holds one or
        // two items.
        if (!AccountManager.isOldUser()) {
            listBeans.add(b3);
        }

        ListAdapter listAdapter = new ListAdapter(listBeans);
        mHeaderBinding.mHeaderBtnRecyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 2));
        mHeaderBinding.mHeaderBtnRecyclerView.setAdapter(listAdapter);
        // HomeTopButtonClick handles clicks for every button in this grid.
        listAdapter.setOnItemClickListener(new HomeTopButtonClick(getContext()));
    }

    //头部新闻
    private void initHeaderNewsBanner() {
        // Starts with no data; setNewsData supplies pages later.
        homeTopNewsAdapter = HomeTopNewsAdapter.create(null);
        mHeaderBinding.mBannerNewsView.setAdapter(homeTopNewsAdapter, true);
        // Swiping is turned off, so the news pages move only through auto-looping.
        mHeaderBinding.mBannerNewsView.setUserInputEnabled(false);
        mHeaderBinding.mBannerNewsView.isAutoLoop(true);
        mHeaderBinding.mBannerNewsView.addPageTransformer(new AlphaPageTransformer());
        // A tap on any news page opens the news tab screen; the tapped data and position are not
        // used.
        homeTopNewsAdapter.setOnBannerListener((data, position) -> {
            getContext().startActivity(new Intent(getContext(), NewsTabActivity.class));
        });
    }

    //mHeaderNewRecyclerView 新客热卖
    private void initHeaderNewRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mHeaderBinding.mHeaderNewRecyclerView.setLayoutManager(linearLayoutManager);
        mNewSaleAdapter = HomeHeaderNewAdapter.create(null);
        mHeaderBinding.mHeaderNewRecyclerView.setAdapter(mNewSaleAdapter);
        mNewSaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because setHotData fills this adapter with the new-customer goods
                // list.
                HomeHotBean.DataBean.NewCustomerGoodsBean newCustomerGoodsBean = (HomeHotBean.DataBean.NewCustomerGoodsBean) adapter.getData().get(position);
                // Opens the goods detail page for the tapped item's goods id.
                IntentUtil.getInstance().toGoodsDetailPage(newCustomerGoodsBean.getGoods_id());
            }
        });
    }

    //mHeaderHotRecyclerView 爆款推荐
    private void initHeaderHotRecyclerView() {
        mHeaderBinding.mHeaderHotRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; setHotData supplies the list.
        mHotAdapter = HomeHeaderHotAdapter.create(null);
        mHeaderBinding.mHeaderHotRecyclerView.setAdapter(mHotAdapter);
        mHotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same pattern as the new-customer list, reading hot goods items.
                HomeHotBean.DataBean.HotGoodsBean hotGoodsBean = (HomeHotBean.DataBean.HotGoodsBean) adapter.getData().get(position);
                IntentUtil.getInstance().toGoodsDetailPage(hotGoodsBean.getGoods_id());
            }
        });
    }

    //案例
    private void initHeaderCaseGalleryView() {
        // Starts with an empty list so the banner has data before setDouFriendData runs.
        mHomeCaseAdapter = HomeCaseAdapter.create(new ArrayList<>());
        mHeaderBinding.mHeaderCaseView.setAdapter(mHomeCaseAdapter, true);
        mHeaderBinding.mHeaderCaseView.setBannerGalleryEffect(0, 40, 8, 0.9f);

        //设置两边页面透明度
        mHeaderBinding.mHeaderCaseView.addPageTransformer(new AlphaPageTransformer());

        // A tap on a case opens the case detail screen through ARouter, passing the case id as the
        // "id" extra.
        mHomeCaseAdapter.setOnBannerListener((OnBannerListener<DouFriendCaseResponse.DataBean>) (data, position) -> ARouter.getInstance()
                .build("/circle/cases/CaseDetailsActivity")
                .withString("id", data.id)
                .navigation());
    }

    //轮播图测试数据
    private List<String> getBannerTestData() {
        // A single fixed image address is all the top banner ever shows.
        List<String> testData = new ArrayList<>();
        testData.add("https://static.example/banner.png");
        return testData;
    }


    /**
     * ================================= 与adapter交互 =================================
     */

    public void setHotData(HomeHotBean bannerBean) {
        // Expects bannerBean and its data to be non-null; both lists are read from the same
        // response.
        mHotModels = bannerBean.getData().getHot_goods();
        mNewModels = bannerBean.getData().getNew_customer_goods();

        //判断是否显示爆品推荐和新客热卖
        ViewUtil.setVisibility(mHeaderBinding.mHotClientLL, !CheckUtil.isEmpty(mHotModels));
        ViewUtil.setVisibility(mHeaderBinding.mNewClientLL, !CheckUtil.isEmpty(mNewModels));

        // The adapters take these lists as their data, the same lists the click handlers read
        // back.
        mHotAdapter.setNewInstance(mHotModels);
        mNewSaleAdapter.setNewInstance(mNewModels);
    }

    public void setNewsData(HomeNewsBean bean) {
        // An empty or null list leaves the current news pages unchanged; bean.data itself must be
        // non-null.
        if (CheckUtil.isEmpty(bean.data.bigEventsList)) return;
        mTopNewsList = bean.data.bigEventsList;
        List<List<String>> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        // Groups titles into pages of two, in order. For five titles A to E this gives [A,B],
        // [C,D], [E]. A lone last title becomes its own page; after an even count the fresh empty
        // list is never added.
        for (int i = 0; i < bean.data.bigEventsList.size(); i++) {
            list1.add(bean.data.bigEventsList.get(i).bigTitle);
            // A one-title group is only kept when it holds the final item.
            if (list1.size() == 1) {//只剩最后一条数据的时候
                if (bean.data.bigEventsList.size() - 1 == i) {
                    list.add(list1);
                }
            } else if (list1.size() == 2) {
                list.add(list1);
                // A new list is needed because the full pair is now owned by the outer list.
                list1 = new ArrayList<>();
            }
        }
        // Reverses page order, so the five-title example shows [E] first, then [C,D], then [A,B].
        Collections.reverse(list);
        homeTopNewsAdapter.updateBannerData(list);
    }

    //首页头部活动展示
    public void setTopAdData(HomeAdBean bean) {
        // A missing response or data leaves the toast view as it was; an empty list still reaches
        // it and starts it.
        if (bean == null || bean.data == null) {
            return;
        }
        // Kept so onStart can tell whether there is anything to restart.
        mTopTimeToastModels = bean.data;
        mHeaderBinding.mHeaderTimeToastView.setShowMessage(mTopTimeToastModels);
        mHeaderBinding.mHeaderTimeToastView.start();
    }

    //案例
    public void setDouFriendData(DouFriendCaseResponse douFriendCaseResponse) {
        // A null response, null data or empty list hides the title and the gallery; the adapter
        // keeps its earlier data.
        if (douFriendCaseResponse == null || douFriendCaseResponse.data == null || douFriendCaseResponse.data.size() == 0) {
            //如果没有病例,则隐藏主标题以及病例banner
            mHeaderBinding.mHeaderCaseViewTitle.setVisibility(View.GONE);
            mHeaderBinding.mHeaderCaseView.setVisibility(View.GONE);
            return;
        } else {
            // Shown again here, so a later non-empty response undoes an earlier hide.
            mHeaderBinding.mHeaderCaseViewTitle.setVisibility(View.VISIBLE);
            mHeaderBinding.mHeaderCaseView.setVisibility(View.VISIBLE);
        }

        mDouFriendModels = douFriendCaseResponse.data;
        mHomeCaseAdapter.updateBannerData(douFriendCaseResponse.data);
    }

    public void onStart() {
        // The binding is set in the constructor, so the check only guards a view that failed to
        // inflate.
        if (mHeaderBinding != null) {
            mHeaderBinding.mBannerView.start();
            mHeaderBinding.mBannerNewsView.start();
            // The toast view is restarted only once setTopAdData has stored a non-empty list.
            if (!CheckUtil.isEmpty(mTopTimeToastModels)) {
                mHeaderBinding.mHeaderTimeToastView.start();
            }
        }
    }

    public void onStop() {
        if (mHeaderBinding != null) {
            // The case gallery is not stopped here; it is released only in onDestroy.
            mHeaderBinding.mBannerView.stop();
            mHeaderBinding.mBannerNewsView.stop();
            mHeaderBinding.mHeaderTimeToastView.stop();
        }
    }


    public void onDestroy() {
        if (mHeaderBinding != null) {
            // Releases the three banners, stops the toast view, then unbinds, so no header section
            // should be used after this.
            mHeaderBinding.mBannerView.destroy();
            mHeaderBinding.mBannerNewsView.destroy();
            mHeaderBinding.mHeaderCaseView.destroy();
            mHeaderBinding.mHeaderTimeToastView.stop();
            mHeaderBinding.unbind();
        }
    }

    /**
     * Changes the face SDK's shared configuration object and hands it back to the manager, so it
     * affects every later face session, not just this view.
     */
    public void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // SDK初始化已经设置完默认参数（推荐参数），也可以根据实际需求进行数值调整
        // 设置活体动作，通过设置list LivenessTypeEunm.Eye, LivenessTypeEunm.Mouth,
        // LivenessTypeEunm.HeadUp, LivenessTypeEunm.HeadDown,
        // LivenessTypeEunm.HeadLeft, LivenessTypeEunm.HeadRight
        FaceEnvironment.livenessTypeDefaultList.clear();
        // The static default list is cleared and refilled, so after this call it holds only the
        // eye action for every user of that list.
        FaceEnvironment.livenessTypeDefaultList.add(LivenessTypeEnum.Eye);
        config.setLivenessTypeList(FaceEnvironment.livenessTypeDefaultList);
        // 设置活体动作，顺序是否随机
        config.setLivenessRandom(false);
        // 设置人脸姿态角阈值
        config.setHeadPitchValue(10);
        // Pitch, roll and yaw all use the same threshold of 10.
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        //设置最小检测人脸
        config.setMinFaceSize(200);
        //设置人脸识别的阀值,阀值越低漏识别的几率越高,但是过高的识别阀值,会把人脸识别为不是人脸,推荐0.6
        config.setNotFaceValue((float) 0.6);
        //设置遮挡检测的阈值
        config.setOcclusionValue((float) 0.5);
        //设置抠图大小
        config.setCropFaceValue(400);
        //设置模糊度阈值
        config.setBlurnessValue((float) 0.5);
        //设置亮度的阈值
        config.setBrightnessValue((float) 40.0);
        //设置是否进行质量检测
        config.setCheckFaceQuality(true);
        // 设置随机动作的数量
        config.setLivenessRandomCount(1);
        // 人脸识别的多线程数
        config.setFaceDecodeNumberOfThreads(3);

        // 应用配置
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

}
