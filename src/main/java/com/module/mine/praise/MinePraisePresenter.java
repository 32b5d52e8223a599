/*
 * Fetches one page at a time of the signed-in user's liked essays, topics, answers, cases and
 * encyclopedia entries for the praise tab fragments. Each public method puts the patient id from
 * AccountManager and the PagingBean's page index and size into a parameter map. It sends the
 * request on the io scheduler and delivers the parsed bean on the Android main thread. A success
 * goes to the one view callback for that kind, and only while the view reference still returns a
 * view; each failure is handed to loadError with its code and message.
 */
package com.module.mine.praise;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyAnswerBean;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.module.mine.entity.newbean.MyTopicBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

/**
 * =====================================
 *
 * @describe 我点赞的Presenter层
 */
public class MinePraisePresenter extends BasePresenterImpl<MinePraiseContract.MinePraiseView> implements MinePraiseContract.MinePraisePresenterView {

    /**
     * Requests one page of liked essays. For example, a bean at page 2 with size 10 sends userId,
     * currPage=2 and pageSize=10 with a GET, and the result arrives as a MyEssayCommentBean in
     * loadPraiseDataSuccess.
     */
    @Override
    public void essaysData(PagingBean bean) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("currPage", bean.getPageIndex());
        params.put("pageSize", bean.getPageSize());
        // subscribeOn puts the request on the io scheduler. Because observeOn comes before
        // compose, both the conversion by JRxCompose.obj and the observer callbacks run on the
        // main thread, where the view may be touched.
        RxRestClient.builder()
                .url("mivatra-api/api/v2/essay/myPraise")
                .params(params)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyEssayCommentBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyEssayCommentBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MyEssayCommentBean Bean) {
                        // The view can be gone by the time the response lands, so the result is
                        // dropped rather than delivered when get() yields null.
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadPraiseDataSuccess(Bean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Only the code and message are passed on, so nothing here records which
                        // of the five requests failed.
                        loadError(code, msg);
                    }
                });
    }

    /**
     * Sends the same paging parameters as essaysData to the topic endpoint; results go to
     * loadPraiseTopicAnswerSuccess, which the topic fragment consumes.
     */
    @Override
    public void topicData(PagingBean bean) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("currPage", bean.getPageIndex());
        params.put("pageSize", bean.getPageSize());
        RxRestClient.builder()
                .url("mivatra-api/api/v2/theme/myPraise")
                .params(params)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyTopicBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyTopicBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MyTopicBean Bean) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadPraiseTopicAnswerSuccess(Bean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadError(code, msg);
                    }
                });
    }

    /**
     * Liked answers use a question endpoint outside the v2 path but the same GET shape; results
     * reach loadPraiseAnswerCaseBaiKeSuccess.
     */
    @Override
    public void answerData(PagingBean bean) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("currPage", bean.getPageIndex());
        params.put("pageSize", bean.getPageSize());
        RxRestClient.builder()
                .url("mivatra-api/api/question/praiseDuestionList")
                .params(params)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyAnswerBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyAnswerBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MyAnswerBean Bean) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadPraiseAnswerCaseBaiKeSuccess(Bean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadError(code, msg);
                    }
                });
    }

    /**
     * Liked cases are delivered to loadPraiseCaseCaseBaiKeSuccess; apart from the URL and bean
     * type, this request matches the other GET requests.
     */
    @Override
    public void caseData(PagingBean bean) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("currPage", bean.getPageIndex());
        params.put("pageSize", bean.getPageSize());
        RxRestClient.builder()
                .url("mivatra-api/api/v2/caseStudy/praiselist")
                .params(params)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyCaseBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyCaseBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MyCaseBean Bean) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadPraiseCaseCaseBaiKeSuccess(Bean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadError(code, msg);
                    }
                });
    }

    /**
     * Liked encyclopedia entries are the one request with a different transport. The same three
     * values go out through raw() with a POST instead of params() with a GET, so moving this
     * endpoint to the shared GET shape would change what the server receives.
     */
    @Override
    public void wikipediaData(PagingBean bean) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("currPage", bean.getPageIndex());
        params.put("pageSize", bean.getPageSize());
        RxRestClient.builder()
                .url("mivatra-api/baikeApi/getPraiseList")
                .raw(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyWikipediaDataBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyWikipediaDataBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MyWikipediaDataBean Bean) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadPraiseWikipediaCaseBaiKeSuccess(Bean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadError(code, msg);
                    }
                });
    }


}
