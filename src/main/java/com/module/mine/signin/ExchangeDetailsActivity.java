/*
 * Shows the detail page of a goods item that can be exchanged. The item id comes from the launch
 * intent through ARouter injection, and the activity fetches the item from the EC endpoint. It
 * fills a square banner, the name and the price, then stacks description images that open a
 * full-screen preview when tapped. The toolbar starts transparent and fades to white as the page
 * scrolls through the banner's height. The scroll listener is attached only after the banner has
 * been laid out, so that height is known first. The two exchange buttons route to the store and
 * online exchange screens.
 */
package com.module.mine.signin;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.module.base.ui.BaseActivity;
import com.module.base.ui.preview.ImagePreviewActivity;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.LoaderOptions;
import com.module.library.http.rx.RequestType;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.device.ScreenUtils;
import com.module.library.widget.ObserveScrollView;
import com.module.mine.R;
import com.module.mine.databinding.ActivityExchangedetailsBindingImpl;
import com.module.mine.entity.ExchangeGoodsDetailBean;
import com.module.mine.entity.ExchangeGoodsDetailResponse;
import com.module.ui.common.banner.adapter.DetailsBannerAdapter;
import com.module.ui.image.ResizableImageView;
import com.module.ui.indicator.BannerNumIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 商品兑换详情
 */
public class ExchangeDetailsActivity extends BaseActivity<ActivityExchangedetailsBindingImpl> implements ObserveScrollView.ScrollViewListener, View.OnClickListener {

    /**
     * The banner's measured height, used as the scroll distance over which the toolbar fades in;
     * it stays 0 until the first layout pass.
     */
    private int imageHeight;
    /**
     * Filled by the ARouter injection in initView from the "goods_id" extra, so it is set before
     * initData sends the request.
     */
    @Autowired(name = "goods_id")
    public String mGoodsId;
    private DetailsBannerAdapter mTopBannerAdapter = null; // banner
    /**
     * Set only after a successful response; the image click listener reads its description list.
     */
    private ExchangeGoodsDetailBean mGoodsDetailBean = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_exchangedetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must run before initData, since loadGoodsDetailInfo sends mGoodsId.
        ARouter.getInstance().inject(this);
        setTitle("");

        mBinding.mBackButton.setOnClickListener(this);
        mBinding.mOnlineexpress.setOnClickListener(this);
        mBinding.mStoreexpress.setOnClickListener(this);
        // Makes the toolbar fully transparent so the banner shows through until the user scrolls.
        mBinding.DefaultToolbar.getBackground().setAlpha(0);
        initBannerView();
    }

    @Override
    protected void initImmersionBarStatue() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ImmersionBar.setTitleBar(this, mBinding.DefaultToolbar);
    }

    @Override
    protected void initData() {
        popLoading();
        loadGoodsDetailInfo();
    }

    private void initBannerView() {
        int real_width = ScreenUtils.getRealWidth(mContext);
        // Width and height are both the screen width, which makes the banner square.
        mBinding.mBannerView.setLayoutParams(new LinearLayout.LayoutParams(real_width, real_width));
        mBinding.mBannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.
                OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reads the height once, then removes the listener so later layout passes don't
                // rerun this.
                imageHeight = mBinding.mBannerView.getHeight();
                // Older API levels only offer the earlier name of the remove method.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mBinding.mBannerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mBinding.mBannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // The scroll listener is attached only after imageHeight is measured, so the fade
                // never divides by an unset height.
                mBinding.nestedScrollView.setScrollViewListener(ExchangeDetailsActivity.this);
            }
        });

        // Created with no data; dealWithDetailInfo fills it once the response arrives.
        mTopBannerAdapter = DetailsBannerAdapter.create(null);
        mBinding.mBannerView
                .setAdapter(mTopBannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new BannerNumIndicator(mContext))
                .setOnBannerListener((data, position) -> {
                });
    }

    @Override
    public void onScrollChanged(ObserveScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 滚动到最顶端
        if (y <= 0) {
            mBinding.DefaultToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            return;
        }

        // 到白色需要滚动imageHeight的高度
        if (y > 0 && y <= imageHeight) {
            // The alpha grows linearly with the scroll offset; with imageHeight 1080 and y 540,
            // the scale is 0.5 and the alpha is 127. Past the banner, the toolbar is opaque white.
            float scale = (float) y / imageHeight;
            int alpha = (int) (255 * scale);
            // 当顶栏处于非顶端位置时候的样式
            mBinding.DefaultToolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        } else {
            mBinding.DefaultToolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mStoreexpress) {
            ARouter.getInstance().build("/mine/ExchangeStoreActivity").navigation();
        } else if (id == R.id.mOnlineexpress) {
            ARouter.getInstance().build("/mine/ExchangeOnlineActivity").navigation();
        } else if (id == R.id.mBackButton) {
            onBackButtonClicked();
        }
    }

    /**
     * 加载商品详情
     */
    private void loadGoodsDetailInfo() {
        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // callbacks can update views directly.
        RxRestClient.builder()
                .requestType(RequestType.TYPE_EC)
                .params("action", "goods")
                .params("tag", "info")
                .params("goods_id", mGoodsId)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(ExchangeGoodsDetailResponse.class))
                .subscribe(new BaseDisposableResponseObserver<ExchangeGoodsDetailResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ExchangeGoodsDetailResponse response) {
                        hideLoading();
                        // A failed status or missing data shows the server message with "--"
                        // appended and leaves the page unfilled.
                        if (!response.isSuccessful() || response.data == null) {
                            AlertUtil.showShort(response.msg + "--");
                            return;
                        }
                        dealWithDetailInfo(response);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // On error the loading view is hidden and nothing else changes.
                        hideLoading();
                    }
                });

    }

    /**
     * 处理请求回来的数据
     *
     * @param response 回调
     */
    private void dealWithDetailInfo(ExchangeGoodsDetailResponse response) {
        mGoodsDetailBean = response.data;
        mTopBannerAdapter.updateBannerData(mGoodsDetailBean.getImg_url());
        mBinding.mGoodsName.setText(mGoodsDetailBean.getGoods_name());
        mBinding.mTextCoinNum.setText(mGoodsDetailBean.getFinallyPrice());
        // Clears the old description images first, so reloading the data does not duplicate them.
        mBinding.mGoodsDetailContainer.removeAllViews();

        if (!CheckUtil.isEmpty(mGoodsDetailBean.getImg_desc())) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);

            for (String imgItem : mGoodsDetailBean.getImg_desc()) {
                ResizableImageView child = new ResizableImageView(mContext);
                // The image URL is kept as the view tag so that the click listener can find the
                // image's position in the list.
                child.setTag(imgItem);
                child.setOnClickListener(mImageClickListener);
                ImageLoader.getInstance().loadImage(imgItem, LoaderOptions.OPTION_BIG_IMAGE).into(child);
                mBinding.mGoodsDetailContainer.addView(child, layoutParams);
            }
        }
    }

    private final View.OnClickListener mImageClickListener = (view) -> {
        if (CheckUtil.isEmpty(mGoodsDetailBean.getImg_desc())) {
            return;
        }
        String path = String.valueOf(view.getTag());
        // The position comes from indexOf on the URL, so duplicate URLs all open the preview at
        // their first occurrence.
        int position = path == null ? 0 : mGoodsDetailBean.getImg_desc().indexOf(path);

        ImagePreviewActivity.startPreview(mContext, position, mGoodsDetailBean.getImg_desc());
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }
}
