/*
 * Fetches one page of case studies for the case-list view and reports the outcome through
 * requestCaseResult. requestCaseList builds a GET with four values and maps the reply to
 * CaseResponse through JRxCompose.obj. On success it passes the whole model with true; on error it
 * passes null with false.
 */
package com.module.circle.mvp.presenter

import com.module.base.ui.BasePresenterImpl
import com.module.circle.entity.newbeans.CaseResponse
import com.module.circle.mvp.contract.CaseFragmentContract
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose
import java.util.WeakHashMap

class CaseFragmentPresenter : BasePresenterImpl<CaseFragmentContract.View>(), CaseFragmentContract.Presenter {

    override fun requestCaseList(currPage: Int, pageSize: Int, keyword: String?, userId: String?) {

        // The observer is built from whatever mWeakDisposable holds when this is called. Each
        // callback reaches the view only while mWeakView still refers to one, so a view released
        // before the reply arrives gets no result.
        RxRestClient.builder()
                .url("mivatra-api/api/v2/caseStudy/list")
                .params(WeakHashMap<String,Any?>().apply {
                    this["currPage"]=currPage
                    this["pageSize"]=pageSize
                    this["keyword"]=keyword
                    this["userId"]=userId
                })
                .build()
                .get()
                .compose(JRxCompose.obj(CaseResponse::class.java))
                .subscribe(object : BaseDisposableResponseObserver<CaseResponse>(mWeakDisposable.get()) {
                    override fun onSuccess(model: CaseResponse) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestCaseResult(true,model)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        // errorCode and errorMsg are dropped, so the view learns only that the
                        // call failed.
                        if (mWeakView.get() != null) mWeakView.get()!!.requestCaseResult(false, null)
                    }
                })

    }

}
