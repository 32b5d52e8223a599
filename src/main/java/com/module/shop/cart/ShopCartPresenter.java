/*
 * Sends the four cart requests through RxRestClient and maps each JSON reply to a response class
 * with JRxCompose.obj. Each outcome goes to the view held in mWeakView, and the callback is
 * skipped once that view is gone. Network errors become a false result with a null response, so
 * the view handles a failure the same way as an empty or rejected reply. Update and delete show a
 * loading popup and hide it on both the success and the error path.
 */
package com.module.shop.cart;

import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.ObjectUtils;
import com.module.shop.api.Urls;
import com.module.shop.entity.newBean.CartGoodsNowResponse;
import com.module.shop.entity.newBean.CartLikeGoodsResponse;

import java.util.WeakHashMap;

/**
 * @file ShopCartPresenter
 * @brief 购物车Presenter
 */
public class ShopCartPresenter extends BasePresenterImpl<ShopCartContract.ShopCartView> implements ShopCartContract.ShopCartPresenterView {

    /**
     * Sends a GET to the shop-cart path. On success it passes the server's isSuccessful flag along
     * with the bean, and the activity decides what to show from response.data.
     */
    @Override
    public void loadCartData() {
        RxRestClient.builder()
                .url(Urls.ACTION_SHOP_CART_LIST)
                .build()
                .get()
                .compose(JRxCompose.obj(CartGoodsNowResponse.class))
                .subscribe(new BaseDisposableResponseObserver<CartGoodsNowResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(CartGoodsNowResponse bean) {

                        if (mWeakView.get() != null) {
                            mWeakView.get().loadGoodsCartDataSuccessful(bean.isSuccessful(), bean);
                        }
                    }

                    @Override
                    public void onError(int code, String err) {

                        if (mWeakView.get() != null) {
                            mWeakView.get().loadGoodsCartDataSuccessful(false, null);
                        }
                    }
                });
    }

    @Override
    public void updateCartItem(String cartItemId, int goodsCount, int updatePosition) {
        popupLoading("修改中...");
        // The body carries cartItemId and goodsCount. It goes raw with PUT to the same shop-cart
        // path that the list request reads with GET.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cartItemId", cartItemId);
        params.put("goodsCount", goodsCount);
        RxRestClient.builder()
                .url(Urls.ACTION_SHOP_CART_UPDATE)
                .raw(params)
                .build()
                .put()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // updatePosition is passed through unchanged, so the view can tell
                            // which row the result belongs to.
                            mWeakView.get().updateCartItemResult(baseResponse.isSuccessful(), updatePosition);
                        }
                    }

                    @Override
                    public void onError(int code, String err) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().updateCartItemResult(false, updatePosition);
                        }
                    }
                });
    }

    @Override
    public void deleteCartGoods(WeakHashMap<String, Object> params) {
        popupLoading("删除中...");
        // The params built by the activity hold the "cartItemIdList" key and are sent raw as the
        // body of a DELETE.
        RxRestClient.builder()
                .url(Urls.ACTION_SHOP_CART_DELETE)
                .raw(params)
                .build()
                .delete()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().deleteGoodsSuccessful(baseResponse.isSuccessful());
                        }
                    }

                    @Override
                    public void onError(int code, String err) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().deleteGoodsSuccessful(false);
                        }
                    }
                });
    }

    @Override
    public void loadYouLikeGoodsData() {
        // Asks only for pageNumber 1. The screen shows just the first page of suggestions.
        RxRestClient.builder()
                .url(Urls.ACTION_SHOP_LIKE)
                .params("pageNumber", 1)
                .build()
                .get()
                .compose(JRxCompose.obj(CartLikeGoodsResponse.class))
                .subscribe(new BaseDisposableResponseObserver<CartLikeGoodsResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(CartLikeGoodsResponse likeGoodsResponse) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // The result flag is whether data.list has elements, not the server's
                            // success flag.
                            mWeakView.get().loadYouLikeGoodsResult(ObjectUtils.isNotEmpty(likeGoodsResponse.data.list), likeGoodsResponse);
                        }
                    }

                    @Override
                    public void onError(int code, String err) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // The view treats this null response as nothing to show and returns
                            // early.
                            mWeakView.get().loadYouLikeGoodsResult(false, null);
                        }
                    }
                });
    }
}
