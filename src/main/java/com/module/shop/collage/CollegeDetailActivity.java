/*
 * Shows one group-buying team. initView injects teamId and orderNo through ARouter, then sets up a
 * horizontal avatar row and a two-column grid of suggested goods. initData shows the loading state
 * and requests the team by teamId. Whether that request succeeds or fails, the suggested-goods
 * request follows, and the loading state is hidden only when that second request finishes.
 * updateCollegeView fills in the goods info, status text, countdown and avatars, and binds the
 * bottom button: status 1 shares an invite and status 3 opens the order detail for orderNo.
 */
package com.module.shop.collage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.account.AccountManager;
import com.module.base.share.ShareCommonUtil;
import com.module.base.ui.BaseActivity;
import com.module.library.glide.ImageLoader;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.SpannableStringUtils;
import com.module.shop.R;
import com.module.shop.adapter.CollegeDetailUserAdapter;
import com.module.shop.adapter.ShopCartLikeGoodsAdapter;
import com.module.shop.databinding.ActivityCollegeDetailBinding;
import com.module.shop.entity.CartLikeGoodsBean;
import com.module.shop.entity.newBean.CartLikeGoodsResponse;
import com.module.shop.entity.newBean.CollegeDetailResponse;
import com.module.shop.entity.newBean.DetailCollegePeopleBean;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.ui.model.ParamsOrderDetail;
import module.mivatra.common.utils.UrlSplitUtils;

public class CollegeDetailActivity extends BaseActivity<ActivityCollegeDetailBinding> {

    /**
     * Assigned directly by the generated injector, which is why it is public; it forms the path of
     * the team request.
     */
    public String teamId;

    /**
     * Read from "order_no" and used as the order id once the team has succeeded.
     */
    public String orderNo;

    private ShopCartLikeGoodsAdapter mShopLikeGoodsAdapter = null;
    private ShareCommonUtil mShareUtils = null;
    private CollegeDetailUserAdapter mCollegeAvatarAdapter;

    /**
     * Starts the screen with no extras, so injection leaves teamId and orderNo null.
     */
    public static void openDetail(Context context) {
        context.startActivity(new Intent(context, CollegeDetailActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_college_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This must assign teamId before asyncLoadCollegeInfo builds its URL from it.
        ARouter.getInstance().inject(this);

        initGroupRecyclerView();

        mShareUtils = new ShareCommonUtil(mContext);

        FullyGridLayoutManager mGridLayoutManager = new FullyGridLayoutManager(mContext, 2);
        // The spacing decoration uses two columns to match the two spans of the grid layout
        // manager.
        GridSpaceItemDecoration mItemDecoration = new GridSpaceItemDecoration(2, 20, false);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);
        mBinding.mGoodsRecycler.setHasFixedSize(true);
        mBinding.mGoodsRecycler.setNestedScrollingEnabled(false);
        mBinding.mGoodsRecycler.setLayoutManager(mGridLayoutManager);
        mBinding.mGoodsRecycler.addItemDecoration(mItemDecoration);

        mShopLikeGoodsAdapter = new ShopCartLikeGoodsAdapter();
        mBinding.mGoodsRecycler.setAdapter(mShopLikeGoodsAdapter);

        // A goodsType of 1 opens the new goods page with only the id and type. Any other type
        // opens the older page, which also takes the promotion id and promotion type.
        mShopLikeGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            CartLikeGoodsBean bean = (CartLikeGoodsBean) adapter.getData().get(position);
            if (bean.goodsType == 1) {
                IntentUtil.getInstance().toGoodsDetailNewPage(bean.goodsId,bean.goodsType);
            } else {
                IntentUtil.getInstance().toGoodsDetailPage(bean.goodsId, bean.promotionId, bean.promotionType, bean.goodsType);
            }
        });
    }

    private void initGroupRecyclerView() {
        // This layout manager refuses horizontal scrolling, so the avatar row cannot be swiped.
        mBinding.mGroupRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mCollegeAvatarAdapter = CollegeDetailUserAdapter.create();
        mBinding.mGroupRecyclerView.setAdapter(mCollegeAvatarAdapter);

    }

    @Override
    protected void initData() {
        // The loading state stays up until the suggested-goods request ends, because only that
        // request hides it.
        popLoading();
        asyncLoadCollegeInfo();
    }

    /**
     * For every status except 3, this appends a placeholder to data.personnels, so calling it
     * twice on the same bean adds two placeholders.
     */
    private void updateCollegeView(DetailCollegePeopleBean data) {
        // When goodsInfoVo is empty the goods section is skipped, and those views keep their
        // layout contents.
        if (ObjectUtils.isNotEmpty(data.goodsInfoVo)) {
            // goodsCoverImg holds comma-separated URLs and only the first is shown; for example,
            // "a.jpg,b.jpg" shows "a.jpg".
            ImageLoader.getInstance().loadImage(UrlSplitUtils.splitUrl(data.goodsInfoVo.goodsCoverImg, ",")[0]).into(mBinding.ivGoods);
            mBinding.goodName.setText(data.goodsInfoVo.goodsName);
            // Both prices use the goods_price format. The marking price is prefixed with "单买价"
            // (buy-alone price) and struck through.
            mBinding.goodsPriceText.setText(getString(R.string.goods_price, data.goodsInfoVo.promotionPrice));
            mBinding.goodsOldText.setText(SpannableStringUtils
                    .getBuilder("单买价" + getString(R.string.goods_price, data.goodsInfoVo.markingPrice))
                    .setStrikethrough()
                    .create());

            // The colour applies to the appended count, so a count of 12 reads "已有12人成团" with only
            // the 12 in red.
            mBinding.mAttributesName.setText(SpannableStringUtils.getBuilder("已有")
                    .append("" + data.goodsInfoVo.alreadyCollageNum)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_red_fb363b))
                    .append("人成团")
                    .create());
        }

        // Status 1 means in progress and 3 means success; any other value, including unknown ones,
        // takes the failed branch.
        if (data.collageStatus == 1) {
            //拼团中
            mBinding.mIvCollegeStatus.setVisibility(View.GONE);

            // For example, a surplusNum of 2 gives "还差2人成团   距结束" with the 2 in red, followed by
            // the countdown.
            mBinding.mTvCollegeStatus.setText(SpannableStringUtils.getBuilder("还差").append("" + data.surplusNum)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_red_fb363b))
                    .append("人成团").append("   距结束")
                    .create());
            // The countdown is started only in this branch, and both other branches hide it.
            // onDestroy stops it only while it is visible.
            mBinding.mCountDownView.start(data.surplusMills);

            // One extra entry, flagged unknown and not captain, is appended after the real members
            // before the list goes to the adapter.
            DetailCollegePeopleBean.PersonnelsBean other = new DetailCollegePeopleBean.PersonnelsBean();
            other.isUnknown = true;
            other.captainFlag = 0;
            data.personnels.add(other);
            mCollegeAvatarAdapter.setNewInstance(data.personnels);

            mBinding.mButtonSendFriend.setText("邀请好友");
        } else if (data.collageStatus == 3) {
            //拼团成功

            mBinding.mIvCollegeStatus.setVisibility(View.VISIBLE);
            mBinding.mIvCollegeStatus.setImageResource(R.mipmap.icon_college_success);
            mBinding.mTvCollegeStatus.setText("拼团成功");

            mBinding.mCountDownView.setVisibility(View.GONE);

            // A completed team gets no placeholder entry.
            mCollegeAvatarAdapter.setNewInstance(data.personnels);

            mBinding.mButtonSendFriend.setText("查看订单");

        } else {
            //拼团失败

            mBinding.mIvCollegeStatus.setVisibility(View.VISIBLE);
            mBinding.mIvCollegeStatus.setImageResource(R.mipmap.icon_college_fail);
            mBinding.mTvCollegeStatus.setText("拼团失败");

            mBinding.mCountDownView.setVisibility(View.GONE);
            DetailCollegePeopleBean.PersonnelsBean other = new DetailCollegePeopleBean.PersonnelsBean();
            other.isUnknown = true;
            other.captainFlag = 0;
            data.personnels.add(other);
            mCollegeAvatarAdapter.setNewInstance(data.personnels);

            // The button is hidden for failed teams, and the switch below has no case for their
            // status.
            mBinding.mButtonSendFriend.setVisibility(View.GONE);

            mBinding.mButtonSendFriend.setText("再次开团");
        }

        //拼团中分享邀请他人，拼团成功查看订单
        mBinding.mButtonSendFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The status is read from the captured data at click time; values other than 1 and
                // 3 fall through with no action.
                switch (data.collageStatus) {
                    case 1:
                        //拼团中

                        Bitmap bitmap = ImageUtil.drawableToBitmap(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_image));

                        // Shares a download link whose message has the current user's name
                        // inserted by MessageFormat; the image comes from a bundled drawable.
                        mShareUtils.shareUrl(ShareCommonUtil.ShareDataType.INVITE,"悟空祛痘",
                                MessageFormat.format("{0}邀请您下载悟空祛痘app","" + AccountManager.getUserName()),
                                bitmap, "https://auth.center.example/downloadapp",false,null);

                        break;
                    // Uses the same fromType and order id as the list fragment's logistics button,
                    // so both routes open the order detail the same way.
                    case 3:
                        //拼团成功
                        ParamsOrderDetail mParams = new ParamsOrderDetail()
                                .setFromType(4)
                                .setOrderId(orderNo);

                        IntentUtil.getInstance().toOrderDetailWithParams(mParams);
                        break;
                }

            }
        });

    }

    private void asyncLoadCollegeInfo() {

        // The GET request runs on the io scheduler, and its callbacks run on the main thread.
        RxRestClient.builder()
                .url("dbs/mall/api/v1/collage/team/" + teamId)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(CollegeDetailResponse.class))
                .subscribe(new BaseDisposableResponseObserver<CollegeDetailResponse>(null) {

                    @Override
                    public void onSuccess(CollegeDetailResponse response) {
                        // The suggested-goods request is started before the null check, so the
                        // loading state still ends when data is missing.
                        asyncLoadYouLikeData();

                        if (response.data == null) {
                            return;
                        }

                        updateCollegeView(response.data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // It also runs on error, so a failed team request still clears the loading
                        // state through the second request.
                        asyncLoadYouLikeData();
                    }
                });

    }

    /**
     * 您可能还喜欢
     */
    private void asyncLoadYouLikeData() {
        // Requests only the first page of suggestions; no further pages are loaded here.
        RxRestClient.builder()
                .url("dbs/mall/api/v1/guess/like")
                .params("pageNumber", 1)
                .build()
                .get()
                .compose(JRxCompose.obj(CartLikeGoodsResponse.class))
                .subscribe(new BaseDisposableResponseObserver<CartLikeGoodsResponse>(null) {

                    @Override
                    public void onSuccess(CartLikeGoodsResponse response) {
                        // The loading state is hidden before the null check, so an empty result
                        // still clears it.
                        hideLoading();
                        if (response.data == null || response.data.list == null) {
                            return;
                        }
                        // setNewInstance replaces any rows already shown.
                        mShopLikeGoodsAdapter.setNewInstance(response.data.list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The check matters because the countdown is hidden in the success and failed branches,
        // where it was never started.
        if (mBinding.mCountDownView.getVisibility() == View.VISIBLE) {
            mBinding.mCountDownView.stop();
        }
    }
}
