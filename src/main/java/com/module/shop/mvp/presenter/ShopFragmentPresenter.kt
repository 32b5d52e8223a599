/*
 * Fetches the shop page's tag, rush purchase and collage lists with three separate GET requests
 * and passes each list to its own view callback. Nothing here orders the three calls, so their
 * results may reach the view in any order, and one can fail while the others succeed. On error the
 * callback gets false and a null list. On success it gets true without any status in the body
 * being checked. A cleared view reference drops the result.
 */
package com.module.shop.mvp.presenter

import com.module.base.ui.BasePresenterImpl
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose
import com.module.shop.entity.newBean.CollageListResponse
import com.module.shop.entity.newBean.RushPurchasaResponse
import com.module.shop.entity.newBean.TagBeanResponse
import com.module.shop.mvp.constract.ShopFragmentContract

class ShopFragmentPresenter : BasePresenterImpl<ShopFragmentContract.View>(), ShopFragmentContract.Presenter {
    //获取抢购商品数据
    override fun asyncRequestRushPurchaseData() {
        // No parameters are sent, so each call asks for the whole list with no filter or paging
        // from this side.
        RxRestClient.builder().url("dbs/mall/api/v1/rush/list")
                .build().get()
                .compose(JRxCompose.obj(RushPurchasaResponse::class.java))
                .subscribe(object : BaseDisposableResponseObserver<RushPurchasaResponse>(mWeakDisposable.get()) {
                    override fun onSuccess(model: RushPurchasaResponse) {
                        // Only the list nested inside data is passed on; the rest of the response
                        // is discarded.
                        mWeakView.get()?.requestRushPurchaseResult(true, model.data.list)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        mWeakView.get()?.requestRushPurchaseResult(false, null)
                    }

                })
    }

    //筹团列表数据
    override fun asyncRequestCollageData() {

        RxRestClient.builder().url("dbs/mall/api/v1/collage/list")
                .build().get()
                .compose(JRxCompose.obj(CollageListResponse::class.java))
                .subscribe(object : BaseDisposableResponseObserver<CollageListResponse>(mWeakDisposable.get()) {
                    override fun onSuccess(model: CollageListResponse) {
                        mWeakView.get()?.requestCollageResult(true, model.data.list)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        mWeakView.get()?.requestCollageResult(false, null)
                    }
                })
    }

    override fun asyncRequestTagData() {
        RxRestClient.builder().url("dbs/mall/api/v1/tag/list")
                .build().get()
                .compose(JRxCompose.obj(TagBeanResponse::class.java))
                .subscribe(object : BaseDisposableResponseObserver<TagBeanResponse>(mWeakDisposable.get()) {
                    override fun onSuccess(model: TagBeanResponse) {
                        // Tags arrive as data itself rather than as a list nested inside data,
                        // unlike the other two requests.
                        mWeakView.get()?.requestTagResult(true, model.data)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        mWeakView.get()?.requestTagResult(false, null)
                    }
                })
    }


}
