/*
 * Fetches one page of the current user's answers from the myDiscussList endpoint and hands the
 * result to the attached view. loadNetData builds the query from the account's patient id and the
 * PagingBean. It subscribes the GET on the IO scheduler and switches to the main thread. It then
 * converts the response into a MyAnswerHuiDaListBean and sends it to the view, or passes a failure
 * to the inherited loadError.
 */
package com.module.mine.question.fragment.presenter;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyAnswerHuiDaListBean;
import com.module.mine.question.fragment.contract.MyAnswerContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public class MyAnswerPresenter extends
        BasePresenterImpl<MyAnswerContract.MyAnswerView> implements
        MyAnswerContract.MyAnswerPresenterView {
    @Override
    public void loadNetData(PagingBean pagingBean) {
        // currPage and pageSize are copied unchanged from the PagingBean, so the caller must move
        // the page index forward or reset it before each call.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("currPage", pagingBean.getPageIndex());
        params.put("pageSize", pagingBean.getPageSize());
        RxRestClient.builder()
                .url("mivatra-api/api/question/myDiscussList")
                .params(params)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.<MyAnswerHuiDaListBean>obj(MyAnswerHuiDaListBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyAnswerHuiDaListBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MyAnswerHuiDaListBean databean) {
                        // The view is held weakly and may already be gone when the response
                        // arrives, so it is checked before delivery; if it is absent, the result
                        // is dropped.
                        if(mWeakView.get()!=null){
                            mWeakView.get().loadPublishDataSuccess(databean);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Failures go with their code and message to the inherited loadError
                        // instead of to the view's success callback.
                        loadError(code,msg);
                    }
                });
    }
}
