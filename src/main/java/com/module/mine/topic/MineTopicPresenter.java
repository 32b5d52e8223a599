/*
 * Builds the request for one page of topics from the account id and from the page index and size
 * of the PagingBean. It runs the request on the IO scheduler and delivers the parsed
 * MyJoinedTopicBean on the main thread. The view is reached through a weak reference, and a
 * success is dropped if the view is gone. Errors are passed to the base class's loadError.
 */
package com.module.mine.topic;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyJoinedTopicBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

/**
 * 路径：话题
 * 描述：话题
 */
public class MineTopicPresenter extends BasePresenterImpl<MineTopicContract.MineTopicView> implements MineTopicContract.MineTopicPresenterView {

    @Override
    public void loadTopicData(PagingBean pagingBean) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        // The page index and size are read when this is called, so the caller must set them first.
        params.put("currPage", pagingBean.getPageIndex());
        params.put("pageSize", pagingBean.getPageSize());
        RxRestClient.builder().url("mivatra-api/api/v2/theme/myParticipates").params(params)
                .build().get().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyJoinedTopicBean.class)).subscribe(new BaseDisposableResponseObserver<MyJoinedTopicBean>(mWeakDisposable.get()) {
            @Override
            public void onSuccess(MyJoinedTopicBean myJoinedTopicBean) {
                if (mWeakView.get() != null) mWeakView.get().loadTopicDataSuccess(myJoinedTopicBean);
            }

            @Override
            public void onError(int code, String msg) {
                loadError(code, msg);
            }
        });
    }
}
