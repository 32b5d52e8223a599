/*
 * Sends the goods detail screen's HTTP requests through RxRestClient and turns each reply into a
 * typed bean with JRxCompose.obj. It reports back to the view held in mWeakView. Every observer
 * receives whatever disposable mWeakDisposable holds at subscription time. Each error path calls
 * the same view method as its success path, passing false and a null bean, so both outcomes land
 * in one place. If the view reference has already been cleared, the result is dropped.
 */
package com.module.shop.mvp.presenter

import com.module.base.ui.BasePresenterImpl
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.bean.BaseResponse
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose
import com.module.library.utils.ObjectUtils
import com.module.shop.entity.newBean.GoodsDetailResponseBean
import com.module.shop.entity.newBean.JoinCartResponse
import com.module.shop.mvp.constract.GoodsDetailContract

import java.util.WeakHashMap

class GoodsDetailPresenter : BasePresenterImpl<GoodsDetailContract.View>(), GoodsDetailContract.Presenter {

    override fun requestGoodsDetailInfo(goods_id: String) {
        // The id is appended to the path, so for id 42 this sends GET
        // dbs/mall/api/v1/goods/detail/42.
        RxRestClient.builder().url("dbs/mall/api/v1/goods/detail/" + goods_id).build()
                .get().compose(JRxCompose.obj(GoodsDetailResponseBean::class.java))
                .subscribe(object : BaseDisposableResponseObserver<GoodsDetailResponseBean>(mWeakDisposable.get()) {
                    override fun onSuccess(model: GoodsDetailResponseBean) {
                        // The flag comes from the body's isSuccessful(), so a reply that parsed
                        // but reports failure still reaches the view as false, together with the
                        // bean.
                        mWeakView.get()?.requestResultForGoodsDetailView(model.isSuccessful(), model)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        mWeakView.get()?.requestResultForGoodsDetailView(false, null)
                    }

                })
    }

    override fun requestGoodsDetailForOffline(goods_id: String) {
        // This uses the project detail path but the same bean and view callback as the online
        // request, so the view cannot tell which request answered.
        RxRestClient.builder().url("dbs/mall/api/v1/project/detail/" + goods_id).build()
                .get().compose(JRxCompose.obj(GoodsDetailResponseBean::class.java))
                .subscribe(object : BaseDisposableResponseObserver<GoodsDetailResponseBean>(mWeakDisposable.get()) {
                    override fun onSuccess(model: GoodsDetailResponseBean) {
                        mWeakView.get()?.requestResultForGoodsDetailView(model.isSuccessful(), model)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        mWeakView.get()?.requestResultForGoodsDetailView(false, null)
                    }

                })
    }

    override fun collectGoods(goods_id: String, isCollect: Int) {
        // An isCollect of 0 picks the save path; any other value, such as 1, picks the del path.
        RxRestClient.builder()
                .url(if (isCollect == 0) "dbs/mall/api/v1/goodscollect/save" else "dbs/mall/api/v1/goodscollect/del")
                .params("goodsId", goods_id)
                .build()
                .get()
                .compose(JRxCompose.obj(BaseResponse::class.java))
                .subscribe(object : BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    // This reports true for any parsed reply; the BaseResponse body is not
                    // inspected.
                    override fun onSuccess(model: BaseResponse) {
                        mWeakView.get()?.collectGoodsResult(true)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        mWeakView.get()?.collectGoodsResult(false)
                    }

                })
    }

    /**
     * The default shopType of 0 is declared on the interface; Kotlin overrides inherit it and may
     * not restate it.
     */
    override fun joinCart(goods_id: String, num: Int, actionType: Int, shopType: Int) {
        RxRestClient.builder()
                .url("dbs/mall/api/v1/shop-cart")
                .raw(WeakHashMap<String, Any>().apply {
                    put("goodsCount", num)
                    put("goodsId", goods_id)
                    put("shopType", shopType)
                })
                .build()
                .post()
                .compose(JRxCompose.obj(JoinCartResponse::class.java))
                .subscribe(object : BaseDisposableResponseObserver<JoinCartResponse>(mWeakDisposable.get()) {
                    override fun onSuccess(model: JoinCartResponse) {
                        // Success means ObjectUtils finds model.data not empty; a reply with empty
                        // data still passes the model along, but with false.
                        mWeakView.get()?.joinCartResultView(ObjectUtils.isNotEmpty(model.data), model, actionType)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        mWeakView.get()?.joinCartResultView(false, null, actionType)
                    }

                })
    }


}
