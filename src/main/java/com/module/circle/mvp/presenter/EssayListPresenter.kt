/*
 * Requests one page of essays filtered by keyword and user and hands the whole EssayListResponse
 * to the view's requestEssayResult. It reports true on success, and false with null on error. The
 * values go into a map with no defined order, so the order in which they are put in does not
 * change what the request carries.
 */
package com.module.circle.mvp.presenter

import com.module.base.ui.BasePresenterImpl
import com.module.circle.entity.newbeans.EssayListResponse
import com.module.circle.mvp.contract.EssayListContract
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose
import java.util.WeakHashMap

class EssayListPresenter:BasePresenterImpl<EssayListContract.View>(),EssayListContract.Presenter {

    override fun requestEssayList(currPage: Int, pageSize: Int, keyword: String?, userId: String?) {
        RxRestClient.builder()
                .url("mivatra-api/api/v2/essay/list")
                .params(WeakHashMap<String,Any?>().apply {
                    this["userId"]=userId
                    this["currPage"]=currPage
                    this["keyword"]=keyword
                    this["pageSize"]=pageSize
                }).build()
                .get()
                .compose(JRxCompose.obj(EssayListResponse::class.java))
                .subscribe(object : BaseDisposableResponseObserver<EssayListResponse>(mWeakDisposable.get()){
                    // The view is reached only while mWeakView still holds it, so a reply that
                    // arrives after the view is gone is dropped.
                    override fun onSuccess(model: EssayListResponse) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestEssayResult(true,model)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestEssayResult(false, null)
                    }
                })
    }
}
