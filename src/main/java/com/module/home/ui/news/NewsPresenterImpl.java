/*
 * Loads one page of news events. It posts the bean's page size and index as a raw body, runs the
 * request on the io scheduler and delivers results on the main thread. The response is parsed as
 * HomeNewsBean, success goes to the view only while it is still attached, and errors go to the
 * base class's loadError.
 */
package com.module.home.ui.news;

import com.module.base.ui.BasePresenterImpl;
import com.module.home.entity.HomeNewsBean;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public class NewsPresenterImpl extends BasePresenterImpl<NewsContract.NewsView> implements NewsContract.NewsPresenterListener {

    @Override
    public void loadNewsData(PagingBean bean) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The request reads the bean as it is at call time, so callers must set the index and
        // refresh flag before calling.
        params.put("limit", bean.getPageSize());
        params.put("page", bean.getPageIndex());
        RxRestClient.builder()
                .url("mivatra-api/eventsApi/getBigEventsListByPage")
                .raw(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(HomeNewsBean.class))
                .subscribe(new BaseDisposableResponseObserver<HomeNewsBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(HomeNewsBean homeNewsBean) {
                        // The view is weakly held and may be gone by the time the response
                        // arrives, and then the result is dropped.
                        if (null != mWeakView.get()) {
                            mWeakView.get().loadHomeNewsSuccess(homeNewsBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadError(code, msg);
                    }
                });
    }
}
