/*
 * Fetches one page of essays published by the current user and delivers it to the view. The query
 * carries the account id plus the page index and size from the PagingBean. Work runs on the IO
 * scheduler and results arrive on the main thread. The response is decoded as MyPublishEssayBean.
 * Success is forwarded only if the weakly held view still exists, and failures go to the shared
 * loadError handler.
 */
package com.module.mine.essays.fragment.presenter;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyPublishEssayBean;
import com.module.mine.essays.fragment.contract.MyPublishContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public class MyPublishPresenter extends BasePresenterImpl<MyPublishContract.MyPublishView> implements MyPublishContract.MyPublishPresenterView {
    @Override
    public void loadNetData(PagingBean pagingBean) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("currPage",pagingBean.getPageIndex());
        params.put("pageSize",pagingBean.getPageSize());
        // The endpoint differs from the comment and like presenters, but the parameter set is
        // identical.
        RxRestClient.builder()
                .url("mivatra-api/api/v2/essay/myEssay")
                .params(params)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyPublishEssayBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyPublishEssayBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MyPublishEssayBean essayTopBean) {
                        // Callbacks run on the main thread because of observeOn, and only when the
                        // view has not been released.
                        if (mWeakView.get() != null){
                            mWeakView.get().loadPublishDataSuccess(essayTopBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Every failure code and message is routed to the base presenter's
                        // handler.
                        loadError(code,msg);
                    }
                });
    }
}
