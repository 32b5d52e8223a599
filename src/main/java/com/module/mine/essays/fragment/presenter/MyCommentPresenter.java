/*
 * Fetches one page of the current user's essay comments with an HTTP GET and passes the decoded
 * MyEssayCommentBean to the attached view. loadNetData builds query parameters from the account id
 * and the PagingBean. It subscribes on the IO scheduler and delivers callbacks on the Android main
 * thread, so the view is touched only on the UI thread. Failures go to the inherited loadError.
 */
package com.module.mine.essays.fragment.presenter;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.module.mine.essays.fragment.contract.MyCommentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public class MyCommentPresenter extends BasePresenterImpl<MyCommentContract.MyCommentView> implements MyCommentContract.MyCommentPresenterView {
    @Override
    public void loadNetData(PagingBean pagingBean) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        // The page index is forwarded as is with no offset, so the server's page numbering must
        // match the PagingBean's.
        params.put("currPage",pagingBean.getPageIndex());
        params.put("pageSize",pagingBean.getPageSize());
        RxRestClient.builder()
                .url("mivatra-api/api/v2/essay/myDiscuss")
                .params(params)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyEssayCommentBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyEssayCommentBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MyEssayCommentBean essayTopBean) {
                       // The view is held weakly. If it has been released while the request was in
                       // flight, the result is dropped instead of being delivered.
                       if (mWeakView.get() != null){
                           mWeakView.get().loadCommentDataSuccess(essayTopBean);
                       }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Every request error is funnelled into the base class's common handler
                        // with its code and message.
                        loadError(code,msg);
                    }
                });
    }
}
