/*
 * Sends collect, uncollect, praise and unpraise requests for a content item and reduces each
 * server reply to one boolean for the caller. Each method builds or takes a parameter map and
 * posts it through RxRestClient to a fixed relative path. JRxCompose converts the body to
 * BaseResponse, and the reply goes to an observer that is built with the caller's
 * CompositeDisposable. The observer reports true only when a BaseResponse arrives and its
 * isSuccessful() holds. A null body or any onError reports false, and the error code and message
 * are dropped. The class keeps no state of its own.
 */
package com.module.circle.mvp.model

import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.bean.BaseResponse
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose

import io.reactivex.disposables.CompositeDisposable

import java.util.WeakHashMap

class CollectActionModule {

    /**
     * Collect and praise number some content kinds differently: a topic is 3 when collecting but 4
     * when praising, and an essay is 4 when collecting but 3 when praising. Pass COLLECT_* values
     * only to the collect methods and PRAISE_* values only to the praise methods.
     */
    companion object {
        // 收藏类型(1:描摹例 2:百科 3:话题 4: 论文 5:问答)
        const val COLLECT_EXAMPLE = 1 // 描摹例
        const val COLLECT_WIKI = 2 // 百科
        const val COLLECT_TOPIC = 3 // 话题
        const val COLLECT_ESSAY = 4 // 论文
        const val COLLECT_QA = 5 // 问答

        // 点赞类型 ：(1:描摹例，2:百科，3:论文，4:话题，5:问答)
        const val PRAISE_EXAMPLE = 1 // 描摹例
        const val PRAISE_WIKI = 2 // 百科
        const val PRAISE_ESSAY = 3 // 论文
        const val PRAISE_TOPIC = 4 // 话题
        const val PRAISE_WENDA = 5 // 问答
    }

    /**
     * Posts the caller-built map unchanged and adds no keys. The map must therefore already hold
     * the fields the endpoint reads, such as the collectType, targetId and userId that the typed
     * overload fills in.
     */
    fun addCollect(
        params: WeakHashMap<String, Any?>,
        disposable: CompositeDisposable,
        resultCallback: CollectResult
    ) {
        RxRestClient.builder().url("mivatra-api/api/v2/userCollect/addCollect")
            .params(params)
            .build()
            .post()
            .compose(JRxCompose.obj(BaseResponse::class.java))
            .safeSubscribe(object :
                BaseDisposableResponseObserver<BaseResponse>(disposable) {
                override fun onSuccess(model: BaseResponse?) {
                    // The elvis fallback runs only when model is null. result() returns Unit,
                    // which is never null, so a non-null model never reaches the fallback. For
                    // example, a BaseResponse whose isSuccessful() is false gives result(false)
                    // from the first branch, and a null body gives result(false) from the second.
                    model?.run {
                        resultCallback.result(isSuccessful())
                    } ?: run {
                        resultCallback.result(false)
                    }
                }

                // Network, parsing and server failures all end up as false. errorCode and errorMsg
                // are not passed on, so the caller cannot tell these failures apart.
                override fun onError(errorCode: Int, errorMsg: String?) {
                    resultCallback.result(false)
                }

            })
    }
    /**
     * Fills the three fields the endpoint reads from typed arguments, then follows the same path
     * as the map overload. collectType takes a COLLECT_* value, for example COLLECT_WIKI = 2 for
     * an encyclopedia entry.
     */
    fun addCollect(
        collectType: Int,
        targetId: String,
        userId: String,
        disposable: CompositeDisposable,
        resultCallback: CollectResult
    ) {
        // The keys are string literals, which the JVM interns and keeps strongly reachable, so the
        // WeakHashMap does not drop these entries while the request is built.
        val map =
            WeakHashMap<String, Any?>().apply {
                this["collectType"] = collectType
                this["targetId"] = targetId
                this["userId"] = userId
            }
        RxRestClient.builder().url("mivatra-api/api/v2/userCollect/addCollect")
            .params(map)
            .build()
            .post()
            .compose(JRxCompose.obj(BaseResponse::class.java))
            .safeSubscribe(object : BaseDisposableResponseObserver<BaseResponse>(disposable) {
                override fun onSuccess(model: BaseResponse?) {
                    model?.run {
                        resultCallback.result(isSuccessful())
                    } ?: run {
                        resultCallback.result(false)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    resultCallback.result(false)
                }
            })
    }

    /**
     * Works like the map form of addCollect but posts to the unCollect path, with the caller's map
     * sent unchanged.
     */
    fun cancelCollect(
        params: WeakHashMap<String, Any?>,
        disposable: CompositeDisposable,
        resultCallback: CollectResult
    ) {
        RxRestClient.builder().url("mivatra-api/api/v2/userCollect/unCollect")
            .params(params)
            .build()
            .post()
            .compose(JRxCompose.obj(BaseResponse::class.java))
            .safeSubscribe(object : BaseDisposableResponseObserver<BaseResponse>(disposable) {
                override fun onSuccess(model: BaseResponse?) {
                    model?.run {
                        resultCallback.result(isSuccessful())
                    } ?: run {
                        resultCallback.result(false)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    resultCallback.result(false)
                }
            })
    }
    /**
     * Builds the same three fields as the typed addCollect and sends them to unCollect. The reply
     * is handled the same way, with false for a null body or an error.
     */
    fun cancelCollect(
        collectType: Int,
        targetId: String,
        userId: String,
        disposable: CompositeDisposable,
        resultCallback: CollectResult
    ) {
        val map =
            WeakHashMap<String, Any?>().apply {
                this["collectType"] = collectType
                this["targetId"] = targetId
                this["userId"] = userId
            }
        RxRestClient.builder().url("mivatra-api/api/v2/userCollect/unCollect")
            .params(map)
            .build()
            .post()
            .compose(JRxCompose.obj(BaseResponse::class.java))
            .safeSubscribe(object : BaseDisposableResponseObserver<BaseResponse>(disposable) {
                override fun onSuccess(model: BaseResponse?) {
                    model?.run {
                        resultCallback.result(isSuccessful())
                    } ?: run {
                        resultCallback.result(false)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    resultCallback.result(false)
                }
            })
    }

    /**
     * 点赞
     */
    fun insertPraise(
        praiseType: Int,
        targetId: String,
        userId: String,
        disposable: CompositeDisposable,
        resultCallback: PraiseResult
    ) {
        // praiseType takes PRAISE_* values, not COLLECT_* values; for a topic this map carries 4,
        // where the collect methods would send 3.
        val map =
            WeakHashMap<String, Any?>().apply {
                this["praiseType"] = praiseType
                this["targetId"] = targetId
                this["userId"] = userId
            }
        // Content praises go to the v2 userPraise path, and comment praises go to the
        // discussPraise path further down, though both send the same three fields.
        RxRestClient.builder().url("mivatra-api/api/v2/userPraise/addPraise")
            .params(map)
            .build()
            .post()
            .compose(JRxCompose.obj(BaseResponse::class.java))
            .safeSubscribe(object : BaseDisposableResponseObserver<BaseResponse>(disposable) {
                override fun onSuccess(model: BaseResponse?) {
                    model?.run {
                        resultCallback.result(isSuccessful())
                    } ?: run {
                        resultCallback.result(false)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    resultCallback.result(false)
                }
            })
    }

    /**
     * 取消点赞
     */
    fun cancelPraise(
        praiseType: Int,
        targetId: String,
        userId: String,
        disposable: CompositeDisposable,
        resultCallback: PraiseResult
    ) {
        // Uses the same map layout as insertPraise, so the praiseType, targetId and userId of an
        // earlier praise can be sent again to undo it.
        val map =
            WeakHashMap<String, Any?>().apply {
                this["praiseType"] = praiseType
                this["targetId"] = targetId
                this["userId"] = userId
            }
        RxRestClient.builder().url("mivatra-api/api/v2/userPraise/unPraise")
            .params(map)
            .build()
            .post()
            .compose(JRxCompose.obj(BaseResponse::class.java))
            .safeSubscribe(object : BaseDisposableResponseObserver<BaseResponse>(disposable) {
                override fun onSuccess(model: BaseResponse?) {
                    model?.run {
                        resultCallback.result(isSuccessful())
                    } ?: run {
                        resultCallback.result(false)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    resultCallback.result(false)
                }
            })
    }

    /**
     * 评论点赞
     */
    fun addCommentPraise(
        praiseType: Int,
        targetId: String,
        userId: String,
        disposable: CompositeDisposable,
        resultCallback: PraiseResult
    ) {
        // This request differs from insertPraise only in its path, which is the discussPraise one
        // used for praising comments.
        val map =
            WeakHashMap<String, Any?>().apply {
                this["praiseType"] = praiseType
                this["targetId"] = targetId
                this["userId"] = userId
            }
        RxRestClient.builder().url("mivatra-api/api/discussPraise/addPraise")
            .params(map)
            .build()
            .post()
            .compose(JRxCompose.obj(BaseResponse::class.java))
            .safeSubscribe(object : BaseDisposableResponseObserver<BaseResponse>(disposable) {
                override fun onSuccess(model: BaseResponse?) {
                    model?.run {
                        resultCallback.result(isSuccessful())
                    } ?: run {
                        resultCallback.result(false)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    resultCallback.result(false)
                }
            })
    }

    /**
     * 取消评论点赞
     */
    fun cancelCommentPraise(
        praiseType: Int,
        targetId: String,
        userId: String,
        disposable: CompositeDisposable,
        resultCallback: PraiseResult
    ) {
        // Builds the same fields as addCommentPraise and posts them to the discussPraise unPraise
        // path.
        val map =
            WeakHashMap<String, Any?>().apply {
                this["praiseType"] = praiseType
                this["targetId"] = targetId
                this["userId"] = userId
            }
        RxRestClient.builder().url("mivatra-api/api/discussPraise/unPraise")
            .params(map)
            .build()
            .post()
            .compose(JRxCompose.obj(BaseResponse::class.java))
            .safeSubscribe(object : BaseDisposableResponseObserver<BaseResponse>(disposable) {
                override fun onSuccess(model: BaseResponse?) {
                    model?.run {
                        resultCallback.result(isSuccessful())
                    } ?: run {
                        resultCallback.result(false)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    resultCallback.result(false)
                }
            })
    }

    /**
     * Each observer branch makes one call here with a boolean. The two interfaces have the same
     * shape, but collect and praise listeners stay separate types.
     */
    interface CollectResult {
        fun result(isSuccess: Boolean)
    }

    interface PraiseResult {
        fun result(isSuccess: Boolean)
    }
}
