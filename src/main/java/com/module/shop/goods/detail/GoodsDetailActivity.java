/*
 * Shows a product detail page. initView first injects the Intent extras and finishes the page when
 * no goods id arrived; it then sets up the header, the listeners and a square banner. initData
 * asks the presenter for the detail, and loadGoodsDetailResult stores the bean and builds the UI
 * according to its promotionType: "0" is a normal product, "1" a timed flash sale and "2" a group
 * buy. The purchase buttons open a BottomCartChooseDialog whose callbacks call presenter.joinCart,
 * and joinCartResultView then shows a toast or opens order confirmation. mGoodsDetailBean is
 * shared by most handlers, and the share and collect listeners exist only after a successful load.
 */
package com.module.shop.goods.detail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.DynamicConfig;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.module.base.share.ShareCommonUtil;
import com.module.base.ui.BaseMVPActivity;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.LoaderOptions;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.SpannableStringUtils;
import com.module.library.utils.ViewUtil;
import com.module.library.utils.device.ScreenUtils;
import com.module.library.widget.ObserveScrollView;
import com.module.shop.R;
import com.module.shop.cart.ShopCartActivity;
import com.module.shop.databinding.ActivityGoodsDetailBinding;
import com.module.shop.entity.newBean.DetailCollegePeopleBean;
import com.module.shop.entity.newBean.GoodsDetailBean;
import com.module.shop.entity.newBean.JoinCartResponse;
import com.module.shop.pop.BottomCartChooseDialog;
import com.module.shop.widget.CollegeTeamView;
import com.module.ui.common.banner.adapter.DetailsBannerAdapter;
import com.module.ui.common.bean.CreateOrderModel;
import com.module.ui.image.ResizableImageView;
import com.module.ui.indicator.BannerNumIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.text.MessageFormat;
import java.util.ArrayList;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.dialog.BottomCouponsPopupWindow;
import module.mivatra.common.dialog.BottomIntroducePopupWindow;
import module.mivatra.common.ui.model.ParamsOrderDetail;

/**
 * description:商品详情
 */
public class GoodsDetailActivity
        extends BaseMVPActivity<GoodsDetailContract.GoodsDetailView, GoodsDetailPresenter, ActivityGoodsDetailBinding>
        implements GoodsDetailContract.GoodsDetailView, ObserveScrollView.ScrollViewListener {

    /**
     * Set from the goods_id extra by ARouter injection in initView, and passed unchanged to every
     * loadGoodsDetailData call.
     */
    public String mGoodsId;
    public String promotionId;
    public String promotionType;
    /**
     * Taken from the goods_type extra; it stays 0 when the extra is absent.
     */
    public int mGoodsType;
    /**
     * Null until the first successful load. Each reload replaces it, and so does the dialog's
     * buy-now callback.
     */
    private GoodsDetailBean mGoodsDetailBean = null;
    private DetailsBannerAdapter mTopBannerAdapter = null;
    private final View.OnClickListener mImageClickListener = view -> {

    };
    private Animation mLikeAnimation;
    private Drawable mUnLikeDrawable, mLikeDrawable;
    private ShareCommonUtil shareCommonUtil;
    /**
     * Banner height in pixels, measured once after the first layout. While it is 0, the parallax
     * check t < imageHeight fails for any non-negative scroll, so no margins move.
     */
    private int imageHeight; // 顶部广告栏

    /**
     * Id of the team the user tapped in the team list. joinCartResultView reads it when it builds
     * order parameters for BUY_COLLEGE_OTHER.
     */
    private String currentCollegeTeamId; // 团购购买

    /**
     * Holds the most recently built dialog so that the result and close callbacks can hide it.
     * Each popup replaces it.
     */
    private BottomCartChooseDialog bottomCartChooseDialog; // SKU 选择弹窗.

    /**
     * Copied from the loaded bean's promotionType, and it chooses the switch branch in
     * dealWithDetailResultUi.
     */
    private String mDetailType; // 商品类型.

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before the id check, because mGoodsId is only filled by this injection.
        ARouter.getInstance().inject(this);
        // With an empty id the page shows a toast and finishes. Returning here skips all view
        // setup.
        if (CheckUtil.isEmpty(mGoodsId)) {
            AlertUtil.showShort("商品Id不存在");
            finish();
            return;
        }
        //设置收藏动画
        mLikeAnimation = AnimationUtils.loadAnimation(this, R.anim.send_chan);
        mUnLikeDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_stars_normal);
        mLikeDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_stars_full);

        shareCommonUtil = new ShareCommonUtil(this);

        Log.e("TAG", "-----goods_id is ------" + mGoodsId);
        initHeadView();
        initListener();
        initBannerView();
    }

    /**
     * Starts with the opaque header hidden and the floating top bar shown, which matches the state
     * onScrollChanged picks at zero scroll.
     */
    private void initHeadView() {
        mBinding.mBaseHead.setAlpha(0);
        mBinding.goodDetailTopLL.setAlpha(1);

        //设置页面标题
        mBinding.mTitleText.setText(getTitle());
    }

    private void initListener() {
        mBinding.mBackButton.setOnClickListener(view -> onBackButtonClicked());
        mBinding.mGoodDetailBack.setOnClickListener(view -> onBackButtonClicked());

        //商品详情
        mBinding.mScrollView.setScrollViewListener(this);
        // The cart entry is hidden only when the promotion_type extra is exactly "2"; a null extra
        // keeps it visible.
        ViewUtil.setVisibility(mBinding.mShopCart, !"2".equals(promotionType));
        mBinding.mShopCart.setOnClickListener(view -> ShopCartActivity.starCart(getContext()));
        mBinding.mRecyclerCoupons.setCouponClickListener(() -> BottomCouponsPopupWindow.newInstance(getContext(), "优惠券"));

        mBinding.buttonBuyReturn.setOnClickListener(view -> BottomIntroducePopupWindow.newInstance(getContext(), "购物返", "消费返痘币", getString(R.string.return_introduce_content)));
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        //这里进行一下沉浸式头部和状态
        ImmersionBar.setTitleBar(this, mBinding.mBaseHead);
        //这里是浮在banner之上的
        ImmersionBar.setTitleBar(this, mBinding.goodDetailTopLL);
    }

    // 初始化banner的高度参数和图片参数
    private void initBannerView() {
        // 设置banner的宽高.
        int width = ScreenUtils.getRealWidth(getContext());
        // Makes the banner square, with both sides equal to the real screen width, for example
        // 1080x1080 on a 1080-pixel-wide screen.
        mBinding.mBannerView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        // The height is read in a global layout listener because getHeight is 0 before layout. The
        // listener removes itself on its first call, so imageHeight is measured only once.
        mBinding.mBannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageHeight = mBinding.mBannerView.getHeight();
                // removeGlobalOnLayoutListener is the pre-API-16 name of the same removal call.
                if (Build.VERSION.SDK_INT < 16) {
                    mBinding.mBannerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mBinding.mBannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        //顶部广告位
        mTopBannerAdapter = DetailsBannerAdapter.create(null);
        // The adapter starts with null data; updateBannerData fills it after the detail loads.
        mBinding.mBannerView.setAdapter(mTopBannerAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new BannerNumIndicator(getContext()))
                .setOnBannerListener((data, position) -> {

                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (position != 0) { // banner的第一个为视频, 如果当前banner不是视频,则释放所有的视频.
                            Jzvd.releaseAllVideos();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }


    /**
     * 商品主视图滚动监听事件.
     */
    @Override
    public void onScrollChanged(ObserveScrollView scrollView, int l, int t, int oldl, int oldt) {

        //视差滚动
        if (t < imageHeight) {
            // Moves the banner down by half the scroll and pulls its bottom margin up by the same
            // amount, so it scrolls at half speed. For example, t=200 gives a top margin of 100
            // and a bottom margin of -100. Once t reaches imageHeight the last margins stay in
            // place.
            setMargins(mBinding.mBannerView, 0, (t / 2), 0, -t / 2);
        }

        float scrollY = scrollView.getScrollY();
        // banner height / 3 uses integer division. Example: a banner of 1080 and a head of 150
        // give f = 360 - 150 = 210.
        float f = (mBinding.mBannerView.getHeight() / 3) - mBinding.mBaseHead.getHeight(); //banner高度的1/3减去头部高度
        // With f=210, scrollY 0 gives alpha 0 and scrollY 105 gives 0.5. Any scrollY of 210 or
        // more makes (f - scrollY)/f non-positive, which is clamped to 0, so alpha is 1.
        float alpha = 1 - Math.max((f - scrollY) / f, 0);
        if (alpha < 0 || alpha > 1) {
            return;
        }

        //渐变
        if (alpha <= 0.5) {
            mBinding.mBaseHead.setAlpha(0);
            mBinding.goodDetailTopLL.setAlpha(1);
        } else {
            mBinding.mBaseHead.setAlpha(1);
            mBinding.goodDetailTopLL.setAlpha(0);
        }
    }

    /**
     * Changes margins only when the view's layout params support them; any other view is left
     * untouched.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    protected void initData() {
        // The loading indicator shown here is hidden in loadGoodsDetailResult.
        popLoading();
        mPresenter.loadGoodsDetailData(mGoodsId, promotionId, promotionType, mGoodsType);
    }

    @Override
    public void loadGoodsDetailResult(boolean isSucceed, GoodsDetailBean model) {
        hideLoading();
        // On failure the page shows a toast and closes instead of rendering a partial page.
        if (!isSucceed) {
            AlertUtil.showShort("该商品找不到");
            finish();
            return;
        }
        mGoodsDetailBean = model;
        mDetailType = mGoodsDetailBean.promotionType;
        dealWithDetailResultUi();
    }

    /**
     * Runs on every successful load, including reloads after the countdown ends or a team refresh.
     * It therefore clears the detail images and reassigns every listener, so repeated calls do not
     * stack views.
     */
    private void dealWithDetailResultUi() {
        //顶部广告位
        if (ObjectUtils.isNotEmpty(mGoodsDetailBean.goodsCarouselList)) {
            mTopBannerAdapter.updateBannerData(mGoodsDetailBean.goodsCarouselList);
        }

        mBinding.tvGoodsName.setText(mGoodsDetailBean.goodsName);

        mBinding.tvSku.setText(MessageFormat.format("规格{0}", mGoodsDetailBean.specs));
        mBinding.tvSaleNumber.setText(MessageFormat.format("销量{0}", mGoodsDetailBean.saleNum));

        mBinding.tvCity.setText(mGoodsDetailBean.sellAddress);

        // The return amount "2" and the ranking "3" are fixed text, not bean data.
        SpannableStringBuilder returnBackBuilder = SpannableStringUtils.getBuilder("最高返")
                .append("2").setForegroundColor(Color.parseColor("#FB363B"))
                .append("痘币").create();
        mBinding.buttonBuyReturn.setText(returnBackBuilder);

        SpannableStringBuilder rankingBuilder = SpannableStringUtils.getBuilder("入选「热销排行榜」第")
                .append("3").setForegroundColor(Color.parseColor("#E4AF75"))
                .append("名")
                .create();
        mBinding.tvRanking.setText(rankingBuilder);

        //收藏
        mBinding.imageCollect.setImageDrawable(mGoodsDetailBean.isCollect == 0 ? mUnLikeDrawable : mLikeDrawable);

        //商品详情图片
        mBinding.mGoodsDetailContainer.removeAllViews();
        if (!CheckUtil.isEmpty(mGoodsDetailBean.goodsDetailContent)) {
            LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ps.setMargins(0, 0, 0, 0);
            // goodsDetailContent holds comma-separated image URLs. For example, "a.jpg,b.jpg"
            // yields two full-width image views, each tagged with its URL.
            String[] goodsImageArray = mGoodsDetailBean.goodsDetailContent.split(",");
            for (String item : goodsImageArray) {
                ResizableImageView imageView = new ResizableImageView(getContext());
                imageView.setTag(item);
                ImageLoader.getInstance().loadImage(item, LoaderOptions.OPTION_BIG_IMAGE).into(imageView);
                mBinding.mGoodsDetailContainer.addView(imageView, ps);
            }
        }

        SpannableStringBuilder priceOld = null;
        switch (mDetailType) { // 商品类型.
            case "0": { // 普通商品.
                // In normal mode the purchase buttons are enabled only while stock is above 0, and
                // the top join-cart button is hidden.
                checkButtonEnable(mGoodsDetailBean.stockNum);
                ViewUtil.setVisibility(mBinding.buttonTopJoinCart, false);
                priceOld = SpannableStringUtils
                        .getBuilder(getString(R.string.goods_price, mGoodsDetailBean.markingPrice))
                        .setStrikethrough()
                        .create();
                mBinding.tvNowPrice.setText(getString(R.string.goods_price, mGoodsDetailBean.promotionPrice));

                // 底部购买相关.
                mBinding.buttonJoinCarBottom.setVisibility(View.VISIBLE);
                mBinding.btnJoinCarBottomPrice.setVisibility(View.GONE);
                mBinding.btnJoinCarBottomText.setText("加入购物车");
                mBinding.buttonJoinCarBottom.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.color_orange_DEA872));
                mBinding.buttonJoinCarBottom.getHelper().setBackgroundColorUnable(ContextCompat.getColor(getContext(), R.color.color_orange_DEA872_80));

                // Each listener here only opens the SKU dialog; the cart or order call happens
                // later from the dialog's callbacks.
                mBinding.buttonJoinCarBottom.setOnClickListener(new JoinCartListener());
                mBinding.buttonTopJoinCart.setOnClickListener(new JoinCartListener());
                mBinding.buttonByNow.setOnClickListener(new BuyNowListener(OptionCartDialogType.BUY_NORMAL));
                break;
            }
            case "1": { // 限时抢购.
                mBinding.tvOldPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.white_80));
                mBinding.tvNowPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mBinding.detailPriceContainer.getHelper().setBackgroundDrawableNormal(ContextCompat.getDrawable(getContext(), R.mipmap.bg_detail_promotion_price));
                mBinding.tvNowPrice.setText(getString(R.string.goods_price, mGoodsDetailBean.promotionPrice));
                priceOld = SpannableStringUtils
                        .getBuilder(getString(R.string.goods_price, mGoodsDetailBean.markingPrice))
                        .setStrikethrough()
                        .create();

                // The sold-out state is decided by stockNum, while the "only N left" count shows
                // surplusStockNum.
                mBinding.tvKillNumber.setText(mGoodsDetailBean.stockNum > 0 ? MessageFormat.format("仅剩{0}件", mGoodsDetailBean.surplusStockNum) : "已售罄");
                mBinding.countdownLayout.setVisibility(View.VISIBLE);
                // rushStart 0 means the sale has not started, so all three purchase buttons are
                // disabled. Otherwise the stock enables or disables them.
                if (mGoodsDetailBean.rushStart == 0) { //距开始
                    mBinding.mCountdownLabelText.setText("距开始仅剩");
                    mBinding.buttonByNow.setEnabled(false);
                    mBinding.buttonTopJoinCart.setEnabled(false);
                    mBinding.buttonJoinCarBottom.setEnabled(false);
                } else {
                    mBinding.mCountdownLabelText.setText("距结束仅剩");
                    checkButtonEnable(mGoodsDetailBean.stockNum);
                }

                // The threshold is 86,400,000 ms. For example, 90,000,000 ms left shows a day
                // field, while 3,600,000 ms shows only hours and smaller units.
                if (mGoodsDetailBean.surplusMills > 24 * 60 * 60 * 1000) { // 大于1天.
                    mBinding.mCountDownView.dynamicShow(new DynamicConfig.Builder().setShowDay(true).setSuffixDay("天").setShowHour(true).build());
                } else {
                    mBinding.mCountDownView.dynamicShow(new DynamicConfig.Builder().setShowDay(false).setShowHour(true).build());
                }
                mBinding.mCountDownView.start(mGoodsDetailBean.surplusMills);
                // When the countdown ends, the detail is requested again so the page is rebuilt
                // from the state the server returns next.
                mBinding.mCountDownView.setOnCountdownEndListener(countdownView -> { // 结束后重新请求一次接口, 刷新界面.
                    popLoading();
                    mPresenter.loadGoodsDetailData(mGoodsId, promotionId, promotionType, mGoodsType);
                });
                mBinding.buttonTopJoinCart.setVisibility(View.GONE);

                // 底部购买相关.
                mBinding.btnJoinCarBottomPrice.setVisibility(View.GONE);
                mBinding.btnJoinCarBottomText.setText("加入购物车");
                mBinding.buttonJoinCarBottom.setOnClickListener(new JoinCartListener());
                mBinding.buttonByNow.setOnClickListener(new BuyNowListener(OptionCartDialogType.BUY_NORMAL));
                break;
            }
            // In group-buy mode the left bottom button buys alone at the marking price, and the
            // right button starts a group at the promotion price for collageNum people.
            case "2": { // 学院团.
                checkButtonEnable(mGoodsDetailBean.stockNum);
                priceOld = SpannableStringUtils.getBuilder("单买价")
                        .append(getString(R.string.goods_price, mGoodsDetailBean.markingPrice))
                        .setStrikethrough()
                        .create();
                mBinding.detailPriceContainer.getHelper().setBackgroundDrawableNormal(ContextCompat.getDrawable(getContext(), R.mipmap.bg_detail_group_price));
                mBinding.tvOldPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.white_80));
                mBinding.tvNowPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mBinding.tvNowPrice.setText(getString(R.string.goods_price, mGoodsDetailBean.promotionPrice));

                mBinding.groupTopLayout.setVisibility(View.VISIBLE);
                mBinding.groupNumber.setText(MessageFormat.format("{0}人团", mGoodsDetailBean.collageNum));
                mBinding.groupedNumber.setText(MessageFormat.format("已有{0}人成团", mGoodsDetailBean.alreadyCollageNum));

                // 底部购买相关
                mBinding.buttonTopJoinCart.setVisibility(View.GONE);
                mBinding.btnJoinCarBottomPrice.setVisibility(View.GONE);
                mBinding.btnJoinCarBottomText.setTextSize(11);
                mBinding.buttonByNow.setTextSize(11);
                mBinding.btnJoinCarBottomText.setText(getString(R.string.group_sign_price, mGoodsDetailBean.markingPrice));
                mBinding.buttonByNow.setText(getString(R.string.group_limit_group, mGoodsDetailBean.promotionPrice, mGoodsDetailBean.collageNum));
                mBinding.buttonJoinCarBottom.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.color_black_303132));
                mBinding.buttonJoinCarBottom.getHelper().setBackgroundColorUnable(ContextCompat.getColor(getContext(), R.color.black_80));

                //正在拼单的列表
                initGroupRecyclerView();

                // Both buttons open the dialog with different open types; this mode has no plain
                // add-to-cart action.
                mBinding.buttonJoinCarBottom.setOnClickListener(new BuyNowListener(OptionCartDialogType.BUY_COLLEGE_SINGLE));
                mBinding.buttonByNow.setOnClickListener(new BuyNowListener(OptionCartDialogType.BUY_COLLEGE_GROUP));
                break;
            }
        }
        // priceOld stays null when no case matched, which clears the old-price text.
        mBinding.tvOldPrice.setText(priceOld);

        //分享
        mBinding.mGoodDetailShare.setOnClickListener(view -> openSelectShareWay());
        mBinding.mShareImage.setOnClickListener(view -> openSelectShareWay());

        //收藏
        mBinding.buttonCollect.setOnClickListener(view -> mPresenter.collectionGoods(mGoodsId, mGoodsDetailBean.isCollect));
    }

    private void initGroupRecyclerView() {
        // The team list and its listeners appear only when teams are forming; otherwise the
        // section is hidden.
        if (ObjectUtils.isNotEmpty(mGoodsDetailBean.teamList)) { // 正在拼团.
            ViewUtil.setVisibility(mBinding.mRecyclerGroup, true);
            // The cast requires teamList to actually be an ArrayList instance.
            mBinding.mCollegeView.setData((ArrayList<DetailCollegePeopleBean>) mGoodsDetailBean.teamList);
            mBinding.mCollegeView.start();
            mBinding.mCollegeView.addRefreshListener(new CollegeTeamView.RefreshDataListener() {
                @Override
                public void freshData() {
                    // This reload does not show the loading indicator, unlike initData and the
                    // countdown reload.
                    mPresenter.loadGoodsDetailData(mGoodsId, promotionId, promotionType, mGoodsType);
                }
            });
            mBinding.mCollegeView.addClickTeamListener(new CollegeTeamView.ItemClickListener() {
                @Override
                public void clickItem(DetailCollegePeopleBean model) {
                    // The team id is stored before the dialog opens, because joinCartResultView
                    // reads it for BUY_COLLEGE_OTHER. The dialog itself receives no team model.
                    currentCollegeTeamId = model.id;
                    popupJoinCartDialog(OptionCartDialogType.BUY_COLLEGE_OTHER, null);
                }
            });
        } else {
            ViewUtil.setVisibility(mBinding.mRecyclerGroup, false);
        }
    }

    @Override
    public void collectGoodsResult(boolean isSucceed) {
        //顶部收藏图标
        if (isSucceed) {
            // Toggles the local flag to match the server and plays the animation only when an item
            // becomes collected.
            if (mGoodsDetailBean.isCollect == 0) {
                mGoodsDetailBean.isCollect = 1;
                mBinding.imageCollect.startAnimation(mLikeAnimation);
                mBinding.imageCollect.setImageDrawable(mLikeDrawable);
            } else {
                mGoodsDetailBean.isCollect = 0;
                mBinding.imageCollect.setImageDrawable(mUnLikeDrawable);
            }
        }
    }

    @Override
    public void joinCartResultView(boolean isSucceed, JoinCartResponse response, OptionCartDialogType openType) {
        // The dialog is hidden whether or not the request succeeded.
        if (bottomCartChooseDialog != null) {
            bottomCartChooseDialog.hide();
        }
        if (isSucceed) {
            // Adding to the cart only shows a toast; every other open type continues to order
            // confirmation.
            if (openType == OptionCartDialogType.JOIN_CART) {
                AlertUtil.showShort("已加入购物车");
                return;
            }
            ArrayList<CreateOrderModel> cartList = new ArrayList<>();
            ParamsOrderDetail paramsOrderDetail = null;
            // Every case uses fromType 2 and response.data as the cart id. The confirm type is 1
            // for normal, 2 for buying alone or starting a group, and 3 for joining another team,
            // which also carries currentCollegeTeamId.
            switch (openType) {
                case BUY_NORMAL: { // 普通购买.
                    cartList.add(new CreateOrderModel.Builder().withCartId(response.data).build());
                    paramsOrderDetail = new ParamsOrderDetail()
                            .setFromType(2)
                            .setConfirmType(1).setCreateParamsList(cartList);
                    break;
                }
                case BUY_COLLEGE_SINGLE: // 单独购买.
                case BUY_COLLEGE_GROUP: { // 发起拼团.
                    cartList.add(new CreateOrderModel.Builder().withCartId(response.data).build());
                    paramsOrderDetail = new ParamsOrderDetail()
                            .setFromType(2)
                            .setConfirmType(2).setCreateParamsList(cartList);
                    break;
                }
                case BUY_COLLEGE_OTHER: { // 加入他人的团购.
                    cartList.add(new CreateOrderModel.Builder().withCartId(response.data).build());
                    paramsOrderDetail = new ParamsOrderDetail()
                            .setFromType(2)
                            .setCollegeTeamId(currentCollegeTeamId)
                            .setConfirmType(3).setCreateParamsList(cartList);
                    break;
                }
            }
            IntentUtil.getInstance().toOrderDetailWithParams(paramsOrderDetail);
        }
    }

    // 打开分享方式
    private void openSelectShareWay() {
        // Sharing uses a fixed download URL and fixed title and description text; only the cover
        // image comes from the bean.
        String shareUrl = "https://app.example/downloadapp";
        shareCommonUtil.shareUrl(ShareCommonUtil.ShareDataType.GOODS_DETAIL,
                "示例商城",
                "sdksdsodo",
                mGoodsDetailBean.goodsCoverImg,
                shareUrl,
                false,
                null);
    }

    /**
     * All three purchase buttons follow one rule: enabled when stock > 0, so stock 0 disables
     * them. Because the Integer is unboxed, a null stock throws a NullPointerException.
     */
    private void checkButtonEnable(Integer stockNum) {
        mBinding.buttonByNow.setEnabled(stockNum > 0);
        mBinding.buttonTopJoinCart.setEnabled(stockNum > 0);
        mBinding.buttonJoinCarBottom.setEnabled(stockNum > 0);
    }

    /**
     * @param openType      弹窗的类型.{@link OptionCartDialogType}
     * @param collegeModel  选择他人的拼单需要的额外参数
     */
    private void popupJoinCartDialog(OptionCartDialogType openType, DetailCollegePeopleBean collegeModel) {
        // A new dialog is built on every open, using the current bean and open type.
        bottomCartChooseDialog = new BottomCartChooseDialog.Builder()
                .withCallback(new BottomCartChooseDialog.ShopCallback() {
                    @Override
                    public void onCloseBack(GoodsDetailBean model) {
                        if (bottomCartChooseDialog != null) {
                            bottomCartChooseDialog.hide();
                        }
                    }

                    @Override
                    public void onBuyNowBack(GoodsDetailBean model) {
                        // Buy-now replaces the whole bean with the dialog's model. BUY_NORMAL
                        // sends type 0, BUY_COLLEGE_SINGLE sends 2, and every other open type
                        // sends 1; the last argument is 1.
                        mGoodsDetailBean = model;
                        mPresenter.joinCart(openType,
                                model.goodsId,
                                model.getNum(),
                                openType == OptionCartDialogType.BUY_NORMAL ? 0 : (openType == OptionCartDialogType.BUY_COLLEGE_SINGLE ? 2 : 1), // 普通购买为0, 单独购买为2, 发起拼团和参加他人拼团为1
                                model.promotionId,
                                model.promotionType,
                                1);
                    }

                    @Override
                    public void onJoinCartBack(GoodsDetailBean model) {
                        // Add-to-cart copies only the chosen quantity into the bean, sends type 0
                        // and a last argument of 0, and hides the dialog itself.
                        mGoodsDetailBean.setNum(model.getNum());
                        mPresenter.joinCart(openType,
                                model.goodsId,
                                model.getNum(),
                                0,
                                model.promotionId,
                                model.promotionType,
                                0);
                        bottomCartChooseDialog.hide();
                    }
                })
                .withModel(mGoodsDetailBean)
                .withOpenType(openType)
                .withCollegeModel(collegeModel)
                .build(getContext());
        bottomCartChooseDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause both set the two player orientation values to 1; pause also releases
        // every video.
        Jzvd.FULLSCREEN_ORIENTATION = 1;
        Jzvd.NORMAL_ORIENTATION = 1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.FULLSCREEN_ORIENTATION = 1;
        Jzvd.NORMAL_ORIENTATION = 1;
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // The countdown is visible only after the flash-sale branch showed it, so it is stopped
        // only in that case.
        if (mBinding.mCountDownView.getVisibility() == View.VISIBLE) { // 限时抢购的倒计时.
            mBinding.mCountDownView.stop();
        }
        // Stops the team view only for a loaded group-buy bean with a non-empty team list, which
        // is the case where initGroupRecyclerView started it.
        if (ObjectUtils.isNotEmpty(mGoodsDetailBean) && mGoodsDetailBean.promotionType.equals("2") && ObjectUtils.isNotEmpty(mGoodsDetailBean.teamList)) {
            mBinding.mCollegeView.stop();
        }
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }


    /**
     * Carries an open type, plus an optional team bean, into popupJoinCartDialog when a purchase
     * button is clicked.
     */
    private final class BuyNowListener implements View.OnClickListener {
        private final OptionCartDialogType openType;
        private DetailCollegePeopleBean collegeBean = null;

        public BuyNowListener(OptionCartDialogType openType) {
            this.openType = openType;
        }

        public BuyNowListener(OptionCartDialogType openType, DetailCollegePeopleBean model) {
            this.openType = openType;
            this.collegeBean = model;
        }

        @Override
        public void onClick(View v) {
            popupJoinCartDialog(openType, collegeBean);
        }
    }

    /**
     * Always opens the dialog as JOIN_CART with no team model.
     */
    private final class JoinCartListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            popupJoinCartDialog(OptionCartDialogType.JOIN_CART, null);
        }
    }
}
