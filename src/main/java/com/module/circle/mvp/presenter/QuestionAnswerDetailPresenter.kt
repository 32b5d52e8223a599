/*
 * Drives a question-and-answer detail screen with three separate GET requests: the question
 * itself, a page of its discussion comments, and a delete. Each maps its reply with JRxCompose.obj
 * and calls its own view method with a success flag. If several requests run at once, the view may
 * get those callbacks in any order. Detail and comments pass the whole model or null, while delete
 * passes only the flag. mPraiseModel is created lazily, and none of these methods uses it.
 */
package com.module.circle.mvp.presenter

import com.module.base.ui.BasePresenterImpl
import com.module.circle.entity.newbeans.QuestionAnswerCommentResponse
import com.module.circle.entity.newbeans.QuestionAnswerDetailResponse
import com.module.circle.mvp.contract.QuestionAnswerDetailContract
import com.module.circle.mvp.model.CollectActionModule
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.bean.BaseResponse
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose
import java.util.WeakHashMap

class QuestionAnswerDetailPresenter : BasePresenterImpl<QuestionAnswerDetailContract.View>(),
        QuestionAnswerDetailContract.Presenter {

    /** 点赞模块 */
    val mPraiseModel by lazy { CollectActionModule() }

    /**
     * id is appended to the path as given. For example, id "42" requests
     * mivatra-api/api/question/info/42.
     */
    override fun requestQaDetail(id: String?) {
        // This is plain string concatenation, so a null id produces a path ending in the text null
        // rather than failing here.
        val url = "mivatra-api/api/question/info/" + id
        RxRestClient.builder()
                .url(url)
                .build()
                .get()
                .compose(JRxCompose.obj(QuestionAnswerDetailResponse::class.java))
                .subscribe(object : BaseDisposableResponseObserver<QuestionAnswerDetailResponse>(mWeakDisposable.get()){
                    override fun onSuccess(model: QuestionAnswerDetailResponse) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestQaResult(true,model)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestQaResult(false, null)
                    }
                })
    }

    /**
     * Comments are paged by questionId. currPage and pageSize go out unchanged, so the caller
     * decides where page counting starts.
     */
    override fun requestQaCommentList(questionId: String?, currPage: Int, pageSize: Int) {
        RxRestClient.builder()
                .url("mivatra-api/api/questiondiscuss/list")
                .params(WeakHashMap<String,Any?>().apply {
                    this["questionId"]=questionId
                    this["currPage"]=currPage
                    this["pageSize"]=pageSize
                })
                .build()
                .get()
                .compose(JRxCompose.obj(QuestionAnswerCommentResponse::class.java))
                .subscribe(object : BaseDisposableResponseObserver<QuestionAnswerCommentResponse>(mWeakDisposable.get()){
                    override fun onSuccess(model: QuestionAnswerCommentResponse) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestQaCommentList(true,model)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestQaCommentList(false, null)
                    }
                })
    }

    override fun requestDeleteQa(userId: String?, id: String?) {

        // Deletion is sent as a GET with userId and id as parameters, not as a POST body.
        RxRestClient.builder()
                .url("mivatra-api/api/question/delete")
                .params(WeakHashMap<String,Any?>().apply {
                    this["userId"]=userId
                    this["id"]=id
                })
                .build()
                .get()
                .compose(JRxCompose.obj(BaseResponse::class.java))
                .subscribe(object : BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()){
                    override fun onSuccess(model: BaseResponse) {
                        if (mWeakView.get() != null) mWeakView.get()!!.requestDeleteQuestion(true)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        // Any error, whatever its code, reports false.
                        if (mWeakView.get() != null) mWeakView.get()!!.requestDeleteQuestion(false)
                    }
                })


    }

}
