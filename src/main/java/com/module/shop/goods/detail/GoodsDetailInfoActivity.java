/*
 * Screen that shows one product and lets the user collect it, add it to the cart or buy it.
 * initView injects the route extras, closes the screen if there is no goods id, and sets up the
 * header, scroll listener and square banner. initData asks the presenter for the detail, choosing
 * the request by mGoodsType. The reply arrives in requestResultForGoodsDetailView, which stores
 * mGoodsDetailBean and only then fills the views and wires the action buttons. Every later
 * callback reads that bean, so none of them can run before a successful load. mGoodsType 0 shows
 * cart, spec and customer-service parts; any other value hides them and labels the buy button
 * "门店自提".
 */
package com.module.shop.goods.detail;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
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
import com.module.shop.databinding.ActivityGoodsDetailNowBinding;
import com.module.shop.entity.newBean.GoodsDetailBean;
import com.module.shop.entity.newBean.GoodsDetailResponseBean;
import com.module.shop.entity.newBean.JoinCartResponse;
import com.module.shop.mvp.constract.GoodsDetailContract;
import com.module.shop.mvp.presenter.GoodsDetailPresenter;
import com.module.shop.pop.BottomCartChooseNowDialog;
import com.module.ui.common.banner.adapter.DetailsBannerAdapter;
import com.module.ui.common.bean.CreateOrderModel;
import com.module.ui.image.ResizableImageView;
import com.module.ui.indicator.BannerNumIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.text.MessageFormat;
import java.util.ArrayList;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.type.KeFuCommonHelper;

/**
 * 描述 商品详情
 */
public class GoodsDetailInfoActivity extends BaseMVPActivity<GoodsDetailContract.View, GoodsDetailPresenter, ActivityGoodsDetailNowBinding> implements GoodsDetailContract.View, ObserveScrollView.ScrollViewListener {

    /**
     * Both fields are filled from the "goods_id" and "goods_type" extras by the ARouter inject
     * call in initView.
     */
    public String mGoodsId;
    public int mGoodsType;

    private Animation animation;
    private Drawable mLikeDrawable;
    private Drawable mUnLikeDrawable;
    /**
     * Captured once by the global layout listener in initBannerView; it stays 0 until then, so the
     * parallax branch in onScrollChanged does nothing before the first layout.
     */
    private int imageHeight;//轮播图图片高度
    /**
     * Null until a successful load; collectGoodsResult, joinCartResultView and the dialog
     * callbacks all dereference it.
     */
    private GoodsDetailBean mGoodsDetailBean = null; // 商品信息
    private BottomCartChooseNowDialog bottomCartChooseDialog;//加入购物车
    private DetailsBannerAdapter mTopBannerAdapter = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_goods_detail_now;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before the id check below, because it is what fills mGoodsId and mGoodsType.
        ARouter.getInstance().inject(this);
        if (ObjectUtils.isEmpty(mGoodsId)) {
            AlertUtil.showShort("商品Id不存在");
            finish();
            // Returning stops the animation, listener and banner setup for a screen that is
            // already finishing.
            return;
        }
        animation = AnimationUtils.loadAnimation(this, R.anim.send_chan);
        mUnLikeDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_stars_normal);
        mLikeDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_stars_full);
        initHeadView();
        initListener();
        initBannerView();
        // INVISIBLE rather than GONE keeps the button's space in the bottom bar for non-zero goods
        // types.
        mBinding.buttonKefu.setVisibility(mGoodsType == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void initHeadView() {
        // Starts with the solid header hidden and the floating top bar visible; onScrollChanged
        // swaps the two once the user scrolls far enough.
        mBinding.mBaseHead.setAlpha(0);
        mBinding.goodDetailTopLL.setAlpha(1);
        mBinding.mTitleText.setText(getTitle());
        ViewUtil.setVisibility(mBinding.mShopCart, mGoodsType == 0);
        ViewUtil.setVisibility(mBinding.buttonJoinCarBottom, mGoodsType == 0);
        mBinding.buttonByNow.setText(mGoodsType == 0 ? "立即购买" : "门店自提");
    }

    private void initListener() {
        mBinding.mBackButton.setOnClickListener(view -> onBackButtonClicked());
        mBinding.mGoodDetailBack.setOnClickListener(view -> onBackButtonClicked());
        mBinding.mScrollView.setScrollViewListener(this);
        mBinding.mShopCart.setOnClickListener(view -> ShopCartActivity.starCart(getContext()));
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Because the status bar is transparent, both header views are registered as title bars so
        // they are kept clear of the status bar area.
        ImmersionBar.setTitleBar(this, mBinding.mBaseHead);
        ImmersionBar.setTitleBar(this, mBinding.goodDetailTopLL);
    }

    /**
     * 初始化轮播图
     */
    private void initBannerView() {
        int width = ScreenUtils.getRealWidth(getContext());
        // Makes the banner a square, screen width by screen width.
        mBinding.mBannerView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        //获取轮播图片的高度
        mBinding.mBannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height is only known after layout, and the listener removes itself after the
                // first call, so imageHeight is read once. Before API 16 only the older method
                // name exists.
                imageHeight = mBinding.mBannerView.getHeight();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mBinding.mBannerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mBinding.mBannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        mTopBannerAdapter = DetailsBannerAdapter.create(null);
        mBinding
                .mBannerView
                .setAdapter(mTopBannerAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期自动处理解除订阅
                .setIndicator(new BannerNumIndicator(getContext()))
                .setOnBannerListener((data, position) -> {

                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Stops any playing video whenever a page other than the first is
                        // selected.
                        if (position != 0) {
                            Jzvd.releaseAllVideos();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

    /**
     * 滚动监听
     */
    @Override
    public void onScrollChanged(ObserveScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Parallax: the banner is pushed down by half the scroll distance. For example, y = 200
        // sets a top margin of 100 and a bottom margin of -100. This stops once y reaches the
        // banner height, so margins are not rewritten for scrolling far below it.
        if (y < imageHeight) { //防止一直修改
            setMargins(mBinding.mBannerView, 0, y / 2, 0, -y / 2);
        }

        //滚动的距离
        float distance = scrollView.getScrollY();
        // max is the scroll distance that fully reveals the header, computed in integer pixels.
        // With a banner 1080 high and a head 200 high, max = 360 - 200 = 160. Then a scroll of 0
        // gives v = 0, 80 gives v = 0.5, 100 gives v = 1 - 60/160 = 0.625, and 160 or more gives v
        // = 1.
        float max = mBinding.mBannerView.getHeight() / 3 - mBinding.mBaseHead.getHeight();
        //百分比
        float v = 1 - Math.max((max - distance) / max, 0);

        // Skips the update when v is NaN (for example 0/0 when max is 0) or negative.
        if ((v >= 0 && v <= 1)) {
            float topV;
            // This is a hard switch, not a fade. Up to halfway (80 px in the example above) the
            // floating bar shows; past it the solid header replaces it.
            if (v <= 0.5) {
                topV = 0;
                mBinding.mBaseHead.setAlpha(topV);
                mBinding.goodDetailTopLL.setAlpha(1f);
            } else {
                topV = 1f;
                mBinding.mBaseHead.setAlpha(topV);
                mBinding.goodDetailTopLL.setAlpha(0f);
            }
        }
    }

    /**
     * Does nothing when the view's layout params carry no margins. requestLayout is what makes the
     * new margins take effect.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    protected void initData() {
        // The loading indicator is hidden in requestResultForGoodsDetailView on both success and
        // failure.
        popLoading();
        // Goods type 0 uses the regular detail request; any other type uses the offline request,
        // with the same id.
        if (mGoodsType == 0) {
            mPresenter.requestGoodsDetailInfo(mGoodsId);
        } else {
            mPresenter.requestGoodsDetailForOffline(mGoodsId);
        }
    }

    @Override
    public void requestResultForGoodsDetailView(boolean result, GoodsDetailResponseBean response) {
        hideLoading();
        if (result) {
            // The bean is stored before the UI is built, because dealWithDetailResultUi and all
            // later button handlers read this field.
            mGoodsDetailBean = response.data;
            dealWithDetailResultUi();
        } else {
            // A failed load closes the screen, since nothing on it works without the bean.
            AlertUtil.showShort("该商品找不到");
            finish();
        }
    }

    @Override
    public void collectGoodsResult(boolean result) {
        // The local isCollect flag and icon change only after the server confirms, so a failed
        // request leaves both as they were. The pulse animation plays only when an item becomes
        // collected.
        if (result) {
            //操作成功
            if (mGoodsDetailBean.isCollect == 0) {
                mGoodsDetailBean.isCollect = 1;
                mBinding.imageCollect.startAnimation(animation);
                mBinding.imageCollect.setImageDrawable(mLikeDrawable);
            } else {
                mGoodsDetailBean.isCollect = 0;
                mBinding.imageCollect.setImageDrawable(mUnLikeDrawable);
            }
        }
    }

    @Override
    public void joinCartResultView(boolean result, JoinCartResponse response, int buyNow) {
        if (result) {
            // buyNow 1 only confirms the cart addition. Any other value goes straight to the order
            // screen, using the cart id returned in response.data and the quantity stored on the
            // bean by the dialog.
            if (buyNow == 1) {
                AlertUtil.showShort("已加入购物车");
            } else {
                ArrayList<CreateOrderModel> list = new ArrayList<>();
                list.add(new CreateOrderModel.Builder()
                        .withGoodsPrice(mGoodsDetailBean.promotionPrice)
                        .withGoodsId(mGoodsDetailBean.goodsId)
                        .withCartId(response.data)
                        .withGoodsNum(mGoodsDetailBean.getNum())
                        .build());
                IntentUtil.getInstance().toOrderDetailActivity(2, list);
            }
        }
    }

    /**
     * 处理商品信息变化
     */
    private void dealWithDetailResultUi() {
        // An empty carousel list leaves the adapter with its existing data (it was created with
        // null).
        if (ObjectUtils.isNotEmpty(mGoodsDetailBean.goodsCarouselList)) {
            mTopBannerAdapter.updateBannerData(mGoodsDetailBean.goodsCarouselList);
        }

        mBinding.tvGoodsName.setText(mGoodsDetailBean.goodsName);

        // Spec, sales and city exist only for goods type 0, so they are hidden and left unfilled
        // otherwise.
        ViewUtil.setVisibility(mBinding.llSpecView, mGoodsType == 0);
        if (mGoodsType == 0) {
            mBinding.tvSku.setText(MessageFormat.format("规格{0}", mGoodsDetailBean.specs));
            mBinding.tvSaleNumber.setText(MessageFormat.format("销量{0}", mGoodsDetailBean.saleNum));
            mBinding.tvCity.setText(mGoodsDetailBean.sellAddress);
        }
        mBinding.imageCollect.setImageDrawable(
                mGoodsDetailBean.isCollect == 0
                        ? mUnLikeDrawable
                        : mLikeDrawable);
        //详情
        mBinding.mGoodsDetailContainer.removeAllViews();
        if (!CheckUtil.isEmpty(mGoodsDetailBean.goodsDetailContent)) {
            ResizableImageView mImage1;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            // goodsDetailContent is a comma-separated list of image URLs, and each becomes one
            // full-width image in order. "a.jpg,b.jpg" gives two images, while "a.jpg," gives one,
            // because split drops trailing empty strings. Each image's tag holds its URL.
            String[] contentImage = mGoodsDetailBean.goodsDetailContent.split(",");
            for (String itemImage : contentImage) {
                mImage1 = new ResizableImageView(getContext());
                mImage1.setTag(itemImage);
                ImageLoader.getInstance().loadImage(itemImage, LoaderOptions.OPTION_BIG_IMAGE).into(mImage1);
                mBinding.mGoodsDetailContainer.addView(mImage1, params);
            }
        }


        // Only type 0 has a real stock count; other types pass a large fixed number so their
        // buttons are always enabled.
        if (mGoodsType == 0) {
            checkButtonEnable(mGoodsDetailBean.stockNum);
        } else {
            checkButtonEnable(100000);
        }

        // A missing promotion price is shown as "0.00" instead of passing null to the format.
        mBinding.tvNowPrice.setText(
                getString(R.string.goods_price,
                        mGoodsDetailBean.promotionPrice == null ? "0.00" : mGoodsDetailBean.promotionPrice)
        );
        //如果商品折扣
        if (ObjectUtils.isEmpty(mGoodsDetailBean.originalPrice)) {
            mBinding.tvOldPrice.setText("");
        } else {
            SpannableStringBuilder spannable =
                    SpannableStringUtils.getBuilder(getString(R.string.goods_price, mGoodsDetailBean.originalPrice))
                            .setStrikethrough()
                            .create();
            mBinding.tvOldPrice.setText(spannable);
        }

        mBinding.btnJoinCarBottomText.setText("加入购物车");
        // These handlers are attached only here, after the bean is loaded, so the dialog and the
        // collect toggle always have a non-null mGoodsDetailBean.
        mBinding.buttonJoinCarBottom.setOnClickListener(v -> popupJoinCartDialog(OptionCartDialogType.JOIN_CART));
        mBinding.buttonByNow.setOnClickListener(v -> popupJoinCartDialog(OptionCartDialogType.BUY_NORMAL));
        //分享
        mBinding.mGoodDetailShare.setOnClickListener(v -> {
        });
        mBinding.mShareImage.setOnClickListener(v -> {
        });
        // Sends the current collect flag so the request can toggle it; the local flag is flipped
        // later in collectGoodsResult.
        mBinding.buttonCollect.setOnClickListener(v -> mPresenter.collectGoods(mGoodsId, mGoodsDetailBean.isCollect));
        //联系客服
        mBinding.buttonKefu.setOnClickListener(v -> {
            KeFuCommonHelper.openKeFuChat(GoodsDetailInfoActivity.this);
        });
    }

    /**
     * Stock of zero or less disables buying and both cart buttons together.
     */
    private void checkButtonEnable(int stockNum) {
        mBinding.buttonByNow.setEnabled(stockNum > 0);
        mBinding.buttonJoinCart.setEnabled(stockNum > 0);
        mBinding.buttonJoinCarBottom.setEnabled(stockNum > 0);
    }

    //购物数量
    private void popupJoinCartDialog(OptionCartDialogType openType) {
        // A new dialog is built on every click, and the field always holds the latest one, which
        // is the one the callbacks below hide.
        bottomCartChooseDialog = new BottomCartChooseNowDialog.Builder().withCallback(new BottomCartChooseNowDialog.ShopCallback() {
            @Override
            public void onCloseBack(GoodsDetailBean goodDetailBean) {
                if (bottomCartChooseDialog != null) bottomCartChooseDialog.hide();
            }

            @Override
            public void onJoinCartBack(GoodsDetailBean goodDetailBean) {
                // The chosen quantity is copied onto the shared bean because joinCartResultView
                // later reads it through getNum when it builds the order.
                mGoodsDetailBean.setNum(goodDetailBean.getNum());
                mPresenter.joinCart(mGoodsDetailBean.goodsId, mGoodsDetailBean.getNum(), 1, 0);
                bottomCartChooseDialog.hide();
            }

            @Override
            public void onBuyNowBack(GoodsDetailBean goodDetailBean) {
                // Buy-now skips the cart: it sends a single-item order with no cart id to the
                // self-pickup order screen.
                mGoodsDetailBean.setNum(goodDetailBean.getNum());
                ArrayList<CreateOrderModel> list = new ArrayList<>();
                list.add(new CreateOrderModel.Builder()
                        .withGoodsPrice(mGoodsDetailBean.promotionPrice)
                        .withGoodsId(mGoodsDetailBean.goodsId)
                        .withGoodsNum(mGoodsDetailBean.getNum())
                        .build());
                IntentUtil.getInstance().toTakeSelfOrderDetailActivity(2, list);
                bottomCartChooseDialog.hide();
            }
        }).withModel(mGoodsDetailBean)
                .withOpenType(openType)
                .build(getContext());
        bottomCartChooseDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both orientations are set to portrait, so video playback never rotates the screen, even
        // in fullscreen.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Playback is stopped whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Videos are released before the base class tears down the activity.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
