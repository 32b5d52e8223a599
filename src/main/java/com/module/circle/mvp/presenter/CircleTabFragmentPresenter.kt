/*
 * Loads topic data for the circle tab view in two forms, and both end in requestTopicResult. The
 * one-argument overload asks for all themes of a user and passes model.data on. The paged overload
 * sends page, size, keyword and user and passes model.data.list on. A failure in either overload
 * delivers false with null. mCollectActionModel is created on first use, and neither request
 * touches it.
 */
package com.module.circle.mvp.presenter

import com.module.base.ui.BasePresenterImpl
import com.module.circle.entity.newbeans.TopicListResponse
import com.module.circle.entity.newbeans.TopicResponse
import com.module.circle.mvp.contract.CircleTabFragmentContract
import com.module.circle.mvp.model.CollectActionModule
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose
import java.util.WeakHashMap

class CircleTabFragmentPresenter : BasePresenterImpl<CircleTabFragmentContract.View>(),
        CircleTabFragmentContract.Presenter {

    /** 收藏点赞 */
    val mCollectActionModel by lazy { CollectActionModule()  }

    override fun asyncRequestTopicData(userId: String?) {

        // userId is sent as a single parameter pair rather than through a map.
        RxRestClient.builder()
                .url("mivatra-api/api/v2/theme/all")
                .params("userId",userId)
                .build()
                .get()
                .compose(JRxCompose.obj(TopicResponse::class.java))
                .subscribe(object: BaseDisposableResponseObserver<TopicResponse>(mWeakDisposable.get()){
                    override fun onSuccess(model: TopicResponse) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestTopicResult(true,model.data)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestTopicResult(false, null)
                    }
                })
    }

    /**
     * This overload calls the same view method as the other one, so the view cannot tell from the
     * call which request produced the result.
     */
    override fun asyncRequestTopicData(currPage: Int, pageSize: Int, keyword: String?, userId: String?) {
        RxRestClient.builder()
                .url("mivatra-api/api/v2/theme/page")
                .params(WeakHashMap<String,Any?>().apply {
                    this["currPage"] = currPage
                    this["pageSize"] = pageSize
                    this["keyword"] = keyword
                    this["userId"] = userId
                })
                .build()
                .get()
                .compose(JRxCompose.obj(TopicListResponse::class.java))
                .subscribe(object : BaseDisposableResponseObserver<TopicListResponse>(mWeakDisposable.get()){
                    override fun onSuccess(model: TopicListResponse) {
                        // Only model.data.list is handed on, and the rest of the paged reply stays
                        // here.
                        if (mWeakView.get() != null) mWeakView.get()!!.requestTopicResult(true,model.data.list)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestTopicResult(false, null)
                    }

                })
    }


}
