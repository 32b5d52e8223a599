/*
 * Builds the shop home header: it inflates a data-bound layout into this frame, then wires a top
 * banner, a horizontal limited-time goods list, a countdown and several entry images to their
 * screens. setTopDataInstance later fills these parts from one ShopHomeModel.DataBean and keeps it
 * for the group-buy button. When the countdown ends, the view stops it and asks the registered
 * RefreshPageListener to reload the page. The host must forward its lifecycle through onStart,
 * onStop and onDestroy so the banner plays only while visible and the binding is released.
 */
package com.module.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.SpannableStringUtils;
import com.module.shop.R;
import com.module.shop.adapter.IndexTopBannerAdapter;
import com.module.shop.adapter.ShopHeadLimitedAdapter;
import com.module.shop.databinding.HeaderShopLayoutBinding;
import com.module.shop.entity.ShopHomeModel;
import com.module.shop.goods.discount.GoodsDiscountAreaActivity;
import com.module.shop.goods.must.MustBuyGoodsActivity;
import com.module.shop.goods.recommend.GoodRecommendActivity;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

import module.mivatra.common.arouter.IntentUtil;

/**
 * 首页头部
 */

public class ShopHeaderView extends FrameLayout {

    private HeaderShopLayoutBinding mHeaderBinding = null;
    /**
     * Set only by setTopDataInstance; the group-buy button ignores taps while this is still null.
     */
    private ShopHomeModel.DataBean homeModel = null;
    private List<ShopHomeModel.DataBean.BannerBean> bannerBeanList = null;
    private IndexTopBannerAdapter mIndexBannerAdapter = null;

    private ShopHomeModel.DataBean.PanicBuyingBean.PanicBuyingInfoBean panicBuyingInfoModel = null;
    private List<ShopHomeModel.DataBean.PanicBuyingBean.PanicBuyingGoodsBean> mLimitGoodsModels;
    private ShopHeadLimitedAdapter mShopHeadLimitedAdapter = null;
    private RefreshPageListener mRefreshPageListener = null;

    public ShopHeaderView(Context context) {
        this(context, null);
    }

    public ShopHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as parent with attach true adds the inflated layout directly as the frame's
        // child.
        mHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.header_shop_layout, this, true);
        //顶部Banner
        initTopBannerView();

        //限购商品列表
        initLimitedGoodsAdapter();

        initListener();
    }

    /**
     * 顶部轮播View
     */
    private void initTopBannerView() {
        // Created with null data, so the banner stays empty until setTopDataInstance supplies the
        // list.
        mIndexBannerAdapter = IndexTopBannerAdapter.create(null);

        mHeaderBinding.mTopBannerView
                .setAdapter(mIndexBannerAdapter)
                .setIndicator(new RectangleIndicator(getContext()))
                .setOnBannerListener((data, position) -> {
                    // Banner data arrives as Object and is cast to BannerBean; a banner without
                    // goods info is not clickable.
                    ShopHomeModel.DataBean.BannerBean item = (ShopHomeModel.DataBean.BannerBean) data;
                    if(item.getGoods_info() == null)return;
                    String goods_id = item.getGoods_info().getGoods_id();
                    IntentUtil.getInstance().toGoodsDetailPage(goods_id);
                });
    }

    /**
     * 限时购列表
     */
    private void initLimitedGoodsAdapter() {
        // Starts empty like the banner; on a tap the item is looked up by position in the
        // adapter's own data.
        mShopHeadLimitedAdapter = ShopHeadLimitedAdapter.create(null);
        mHeaderBinding.mLimitedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mHeaderBinding.mLimitedRecyclerView.setAdapter(mShopHeadLimitedAdapter);
        mShopHeadLimitedAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopHomeModel.DataBean.PanicBuyingBean.PanicBuyingGoodsBean item = (ShopHomeModel.DataBean.PanicBuyingBean.PanicBuyingGoodsBean) adapter.getData().get(position);
            // Opens the goods detail route with the tapped item's goods_id as a string extra,
            // whereas banner taps go through IntentUtil.
            ARouter.getInstance().build("/shop/goods/goodsDetailActivity").withString("goods_id",item.getGoods_id()).navigation();
        });
    }

    /**
     * Entry images open fixed screens; four of them share GoodRecommendActivity and differ only by
     * the activity-type constant passed. The countdown end listener is registered here too.
     */
    private void initListener() {

        //倒计时结束
        mHeaderBinding.mCountDownView.setOnCountdownEndListener(COUNT_LISTENER);

        //好物推荐
        mHeaderBinding.mImageGoodRecommend.setOnClickListener(v->{
            GoodRecommendActivity.startActivity(getContext(),GoodRecommendActivity.ACTIVITY_GOOD_RECOMMEND);
        });
        //必买清单
        mHeaderBinding.mImageMustBy.setOnClickListener(v->{
            MustBuyGoodsActivity.startActivity(getContext());
        });
        //热销专区
        mHeaderBinding.mImageHotSale.setOnClickListener(v->{
            GoodRecommendActivity.startActivity(getContext(),GoodRecommendActivity.ACTIVITY_BEST_SALE_LIST);
        });
        //新人专享
        mHeaderBinding.mImageFirstOrder.setOnClickListener(v->{
            GoodRecommendActivity.startActivity(getContext(),GoodRecommendActivity.ACTIVITY_FIRST);
        });
        mHeaderBinding.mImagePackage.setOnClickListener(v->{
            GoodRecommendActivity.startActivity(getContext(),GoodRecommendActivity.ACTIVITY_PACKAGE_AREA);
        });
        //限时特惠
        mHeaderBinding.mImageDiscount.setOnClickListener(v->{
            GoodsDiscountAreaActivity.startActivity(getContext());
        });
        //拼团
        mHeaderBinding.mButtonCollsge.setOnClickListener(v->{
            // Taps before the first setTopDataInstance call do nothing.
            if(homeModel == null )return;
            String goods_id = homeModel.group_goods.getGoods_id();
            ARouter.getInstance().build("/shop/goods/goodsDetailActivity").withString("goods_id",goods_id).navigation();
        });
    }

    /**
     * Expects model, its place_img list with at least six entries, and panic_buying to be
     * non-null; place_img slots 0 to 5 feed the six entry images in fixed order.
     */
    public void setTopDataInstance(ShopHomeModel.DataBean model ){
        this.homeModel = model;

        //banner
        bannerBeanList = model.banner;
        mIndexBannerAdapter.updateBannerData(bannerBeanList);

        //Image Place
        List<ShopHomeModel.DataBean.PlaceImgBean> place_img = model.place_img;
        ImageLoader.getInstance().loadImage(place_img.get(0).getAd_img_url()).into(mHeaderBinding.mImageGoodRecommend);
        ImageLoader.getInstance().loadImage(place_img.get(1).getAd_img_url()).into(mHeaderBinding.mImageMustBy);
        ImageLoader.getInstance().loadImage(place_img.get(2).getAd_img_url()).into(mHeaderBinding.mImageHotSale);
        ImageLoader.getInstance().loadImage(place_img.get(3).getAd_img_url()).into(mHeaderBinding.mImageFirstOrder);
        ImageLoader.getInstance().loadImage(place_img.get(4).getAd_img_url()).into(mHeaderBinding.mImagePackage);
        ImageLoader.getInstance().loadImage(place_img.get(5).getAd_img_url()).into(mHeaderBinding.mImageDiscount);

        //限时购商品
        panicBuyingInfoModel = homeModel.panic_buying.getPanic_buying_info();
        // With no panic-buying info the whole limited section is hidden and the previously stored
        // goods list is left as it was.
        if (panicBuyingInfoModel != null){
            mHeaderBinding.mLimitContainer.setVisibility(VISIBLE);
            // The start hour goes into the title; for example, a start hour of 10 gives 每日10点
            // 限量抢购.
            mHeaderBinding.mCountDownViewTitle.setText(String.format("每日%s点  限量抢购",panicBuyingInfoModel.getStart_hour()));
            // end_time is read as a count of seconds and multiplied by 1000 for the millisecond
            // duration CountdownView.start takes; for example, 7200 becomes 7,200,000 ms, two
            // hours.
            mHeaderBinding.mCountDownView.start(CheckUtil.longValue(panicBuyingInfoModel.getEnd_time()) * 1000);
            mLimitGoodsModels = homeModel.panic_buying.getPanic_buying_goods();
        } else {
            mHeaderBinding.mLimitContainer.setVisibility(GONE);
        }

        //拼团
        ShopHomeModel.DataBean.GroupGoodsBean model_group_goods = model.group_goods;
        // The group-buy block shows only when both the group goods object and its goods_id are
        // non-empty according to CheckUtil.
        if (CheckUtil.isEmpty(model_group_goods) || CheckUtil.isEmpty(model_group_goods.getGoods_id())) {
            mHeaderBinding.mCollegeLayout.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().loadImage(model_group_goods.getSmall_img_url())
                    .into(mHeaderBinding.goodsPicCollage);
            mHeaderBinding.mTextSalePrice.setText(model_group_goods.getPromotion_price());
            TextView singlePriceText = mHeaderBinding.singlePriceText;
            String singeText = "单买价￥" + model_group_goods.getSale_price();
            SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(singeText);
            // The single-purchase price is shown struck through; for example, a sale price of 99
            // gives 单买价￥99.
            singlePriceText.setText(builder.setStrikethrough().create());
            TextView collageProgress = mHeaderBinding.mTextCollagePeople;
            SpannableStringUtils.Builder builder1 = SpannableStringUtils.getBuilder("已有");
            // Builds 已有N人拼团; the red color call comes after the count is appended and before the
            // suffix. For example, 5 people gives 已有5人拼团.
            builder1.append(model_group_goods.getPeople_nums());
            collageProgress.setText(builder1.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b))
                    .append("人拼团")
                    .create());
        }
    }

    /**
     * Field initializers run right after super() and before the constructor body calls initView,
     * so this listener is already set when initListener registers it.
     */
    private final CountdownView.OnCountdownEndListener COUNT_LISTENER = countdownView -> {
        countdownView.stop();
        // With no listener set, the countdown just stops and the page is not refreshed.
        if(mRefreshPageListener != null)
            mRefreshPageListener.onRefreshPage();
    };

    public void setCountDownListener(RefreshPageListener listener) {

        this.mRefreshPageListener = listener;

    }

    public void onStart(){
        // Resumes banner auto-play; pair it with onStop so the banner does not keep cycling while
        // the page is hidden.
        if(mHeaderBinding != null)
            mHeaderBinding.mTopBannerView.start();
    }

    public void onStop(){
        if(mHeaderBinding != null)
            mHeaderBinding.mTopBannerView.stop();
    }

    public void onDestroy() {
        // Releases the data binding; call it once when the host is destroyed, and do not update
        // the view after that.
        if(mHeaderBinding != null)
            mHeaderBinding.unbind();
    }

    /**
     * Implemented by the host to reload home data when the limited-time countdown reaches zero.
     */
    public interface RefreshPageListener{

        /**
         * 刷新页面
         */
        void onRefreshPage();
    }

}
