/*
 * Sends three HTTP requests for the goods screen: detail, collect/uncollect and add-to-cart. Each
 * is built with RxRestClient, run on the IO scheduler, delivered on the main thread, parsed into a
 * response class, and reported to the view held in mWeakView. Each observer is registered with the
 * object in mWeakDisposable. Every callback checks that the view still exists and drops the result
 * if it is gone. Only the cart request shows and hides a loading indicator.
 */
package com.module.shop.goods.detail;

import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.ObjectUtils;
import com.module.shop.entity.newBean.GoodsDetailResponseBean;
import com.module.shop.entity.newBean.JoinCartResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public class GoodsDetailPresenter extends BasePresenterImpl<GoodsDetailContract.GoodsDetailView> implements GoodsDetailContract.GoodsPresenterView {

    @Override
    public void loadGoodsDetailData(String goodsId, String promotionId, String promotionType, int goodsType) {

        // goodsId is part of the path, while the promotion fields and goods type go as request
        // parameters.
        RxRestClient.builder()
                .url("dbs/mall/api/v1/goods/detail/" + goodsId)
                .params("promotionId", promotionId)
                .params("promotionType", promotionType)
                .params("goodsType", goodsType)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(GoodsDetailResponseBean.class))
                .subscribe(new BaseDisposableResponseObserver<GoodsDetailResponseBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(GoodsDetailResponseBean response) {
                        // The view is held weakly and may already be gone, in which case the
                        // result is discarded.
                        if (mWeakView.get() != null) {
                            // Only the parsed data is passed on; an error passes false with null,
                            // so the view must not read the data on failure.
                            mWeakView.get().loadGoodsDetailResult(true, response.data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadGoodsDetailResult(false, null);

                        }
                    }
                });
    }

    @Override
    public void collectionGoods(String goodsId, int flag) {
        // flag 0 calls the save endpoint and any other value calls delete, so passing the current
        // collect state toggles it. For example, flag 1 removes the item.
        RxRestClient.builder()
                .url(flag == 0 ? "dbs/mall/api/v1/goodscollect/save" : "dbs/mall/api/v1/goodscollect/del")
                .params("goodsId", goodsId)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse response) {

                        if (mWeakView.get() != null) {
                            mWeakView.get().collectGoodsResult(true);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().collectGoodsResult(false);

                        }
                    }
                });
    }


    @Override
    public void joinCart(OptionCartDialogType actionType, String goodsId, int goodsCount, int purchaseStatus, String promotionId, String promotionType, Integer shopType) {
        // The indicator is hidden in both onSuccess and onError before the view is told the
        // outcome.
        popupLoading("正在加入购物车");
        // The fields are sent as the raw POST body, unlike the other two requests, which send
        // parameters.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("goodsCount", goodsCount);//商品数量
        map.put("goodsId", goodsId);//商品id
        map.put("shopType", shopType);//商品类型
        map.put("purchaseStatus", purchaseStatus);
        map.put("promotionId", promotionId);//实际参加的促销id
        map.put("promotionType", promotionType);

        RxRestClient.builder()
                .url("dbs/mall/api/v1/shop-cart")
                .raw(map)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(JoinCartResponse.class))
                .subscribe(new BaseDisposableResponseObserver<JoinCartResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(JoinCartResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // Success means the server returned non-empty data, not just a normal
                            // reply. actionType is passed back unchanged so the view knows which
                            // action started the request.
                            mWeakView.get().joinCartResultView(ObjectUtils.isNotEmpty(response.data), response, actionType);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // On error the response is null, so the view must not read it when the
                            // flag is false.
                            mWeakView.get().joinCartResultView(false, null, actionType);

                        }

                    }
                });
    }
}
