/*
 * Fetches the detail of one encyclopedia entry and reports it to the view through
 * requestWikiDetailResult. Unlike the list presenters, which use GET with params,
 * requestWiKiDetailData sends userId and id through raw on a POST. It then maps the reply to
 * WikiDetailRequestBean and passes model.data on success or null on failure.
 */
package com.module.circle.mvp.presenter

import com.module.base.ui.BasePresenterImpl
import com.module.circle.entity.newbeans.WikiDetailRequestBean
import com.module.circle.mvp.contract.EncyclopediasDetailsContract
import com.module.circle.mvp.model.CollectActionModule
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose
import java.util.WeakHashMap

/**
 * des:请求百科详情
 */

class EncyclopediasDetailsPresenter : BasePresenterImpl<EncyclopediasDetailsContract.View>(),EncyclopediasDetailsContract.Presenter {

    /** 收藏点赞 */
    val mCollectActionModel by lazy { CollectActionModule() }

    override fun requestWiKiDetailData(id: String?, userId: String?) {
        // The map is built before the builder chain rather than inline. Both values may be null
        // and are put in as given.
        val map = WeakHashMap<String, Any?>()
        map["userId"] = userId
        map["id"] = id
        RxRestClient.builder()
                .url("mivatra-api/baikeApi/getBaikeInfoDetail")
                .raw(map)
                .build()
                .post()
                .compose(JRxCompose.obj(WikiDetailRequestBean::class.java))
                .subscribe(object : BaseDisposableResponseObserver<WikiDetailRequestBean>(mWeakDisposable.get()){
                    override fun onSuccess(model: WikiDetailRequestBean) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestWikiDetailResult(true,model.data)
                    }

                    // The error code and message are not passed on, only the failure flag.
                    override fun onError(errorCode: Int, errorMsg: String) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestWikiDetailResult(false, null)
                    }
                })
    }

}
