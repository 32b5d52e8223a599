/*
 * Loads one page of the essays the current user has liked and passes the result to the view.
 * loadNetData sends userId, currPage and pageSize as GET parameters, runs the request on the IO
 * scheduler and observes on the main thread. The response is decoded into MyEssayCommentBean.
 * Success reaches the view only while its weak reference still resolves, and errors go to
 * loadError.
 */
package com.module.mine.essays.fragment.presenter;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.module.mine.essays.fragment.contract.MyLikeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public class MyLikePresenter extends BasePresenterImpl<MyLikeContract.MyLikeView> implements MyLikeContract.MyLikePresenterView {

    @Override
    public void loadNetData(PagingBean pagingBean) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        // currPage and pageSize come straight from the caller's PagingBean; this presenter keeps
        // no paging state of its own.
        params.put("currPage",pagingBean.getPageIndex());
        params.put("pageSize",pagingBean.getPageSize());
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
                    public void onSuccess(MyEssayCommentBean essayTopBean) {
                        // A view that has already been collected makes the result disappear
                        // silently, with no callback.
                        if (mWeakView.get() != null){
                            mWeakView.get().loadPraiseDataSuccess(essayTopBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors are not shown to the view directly; they go through the inherited
                        // loadError.
                        loadError(code,msg);
                    }
                });
    }
}
