/*
 * Builds the static menu lists for the "mine" screen and fetches per-user figures from the server,
 * handing every result to the attached view. The three build methods turn label arrays (and, for
 * settings, a matching icon array) into ListBean rows and deliver them at once. The request
 * methods query by the current patient id, run the call on the io scheduler and deliver on the
 * Android main thread. Every delivery first checks the weakly held view, so a result that arrives
 * after the view is gone is dropped. A failure reaches the view as a false flag with a null
 * payload.
 */
package com.module.mine;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.mine.api.Urls;
import com.module.mine.entity.newbean.MySumBean;
import com.module.mine.entity.newbean.TouSuResultResponse;
import com.module.ui.recycler.list.ListBean;
import com.module.ui.recycler.list.ListItemType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的主页面
 */
public class MinePresenter extends BasePresenterImpl<MineContract.View> implements MineContract.Presenter {

    /**
     * Supplies the coin request used by requestCoinNumberData and is created once for each
     * presenter.
     */
    private final CoinModule mCoinModule = new CoinModule();

    @Override
    public void buildTopCircleMenuData() {
        // Five counter cells: articles, Q&A, topics, likes and favorites. Ids count from 1, so the
        // likes cell at index 3 gets id 4, and every value starts as "0" until real counts replace
        // it.
        String[] texts = {"文章", "问答", "话题", "点赞", "收藏"};
        List<ListBean> data = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            data.add(new ListBean.Builder().setItemType(ListItemType.ITEM_GRID_MINE_TEXT_TEXT)
                    .setId(i + 1).setText(texts[i]).setValue("0").build());
        }
        if (mWeakView.get() != null) mWeakView.get().buildTopCircleMenuResult(data);
    }

    @Override
    public void buildOrderMenuData() {
        // All four order entries share one icon, and their ids run from 1 in label order.
        String[] texts = {"门诊挂号", "门诊缴费", "体检", "商品"};
        List<ListBean> data = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            data.add(new ListBean.Builder().setItemType(ListItemType.ITEM_GRID_MINE_ORDER)
                    .setId(i + 1).setIconRes(R.mipmap.report_icon_order).setText(texts[i]).build());
        }
        if (mWeakView.get() != null) mWeakView.get().buildOrderMenuResult(data);
    }

    @Override
    public void buildSettingMenuData() {
        // Labels and icons are paired by index, so both arrays must keep the same length and
        // order. A shorter icon array makes the loop throw ArrayIndexOutOfBoundsException.
        String[] texts = {"我的拼团", "待付款", "购物车", "优惠券", "邀请好友", "人工投诉", "常见问题",
                "关于我们", "服务协议", "我的评价", "待核销"};
        int[] icons = {R.mipmap.report_icon_shopping, R.mipmap.report_icon_order, R.mipmap.report_icon_shopping,
                R.mipmap.report_icon_order, R.mipmap.report_icon_invitation, R.mipmap.report_icon_talk,
                R.mipmap.report_icon_qa, R.mipmap.report_icon_release, R.mipmap.report_icon_release,
                R.mipmap.report_icon_talk, R.mipmap.report_icon_order};
        List<ListBean> data = new ArrayList<>();
        // Unlike the other two menus, ids here start at 0, so "人工投诉" at index 5 gets id 5 together
        // with the talk icon.
        for (int i = 0; i < texts.length; i++) {
            data.add(new ListBean.Builder().setItemType(ListItemType.ITEM_NORMAL).setId(i)
                    .setIconRes(icons[i]).setArrowRes(R.mipmap.arrow_right_grey).setText(texts[i]).build());
        }
        if (mWeakView.get() != null) mWeakView.get().buildSettingMenuResult(data);
    }

    @Override
    public void requestUnReadNumberData() {
        // JRxCompose converts the response to MySumBean before the observer sees it. The observer
        // is given the disposable holder from mWeakDisposable.
        RxRestClient.builder()
                .url(Urls.my_sum)
                .params("userId", AccountManager.getPatientId())
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MySumBean.class))
                .subscribe(new BaseDisposableResponseObserver<MySumBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MySumBean response) {
                        if (mWeakView.get() != null) mWeakView.get().requestUnReadNumResult(true, response);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (mWeakView.get() != null) mWeakView.get().requestUnReadNumResult(false, null);
                    }
                });
    }

    @Override
    public void requestCoinNumberData() {
        // Uses the same success and failure contract as the unread-count request, but CoinModule
        // builds the request itself.
        mCoinModule.getUserCoins(new BaseDisposableResponseObserver<NumberDataResponse>(mWeakDisposable.get()) {
            @Override
            public void onSuccess(NumberDataResponse response) {
                if (mWeakView.get() != null) mWeakView.get().requestCoinTotalData(true, response);
            }

            @Override
            public void onError(int code, String msg) {
                if (mWeakView.get() != null) mWeakView.get().requestCoinTotalData(false, null);
            }
        });
    }

    @Override
    public void checkTouSuData() {
        // The loading indicator is shown before subscribing and closed in both callbacks, so it
        // goes away whether the request succeeds or fails.
        popupLoading(null);
        RxRestClient.builder()
                .url(Urls.TOU_SU_RESULT)
                .params("userId", AccountManager.getPatientId())
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(TouSuResultResponse.class))
                .subscribe(new BaseDisposableResponseObserver<TouSuResultResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(TouSuResultResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().checkTouSuData(true, response);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().checkTouSuData(false, null);
                    }
                });
    }
}
