/*
 * Loads the home screen's data. loadHomeDataFromServer starts four separate requests at once, and
 * each one turns its reply into a bean of the class given to JRxCompose.obj and passes it to a
 * matching view callback. The requests are not chained, so their results can reach the view in any
 * order. Each observer is built with mWeakDisposable.get(), and each callback checks the weak view
 * reference for null, so a view that has already been released gets no call.
 */
package com.module.home.fragment;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.home.entity.DouCircleResponse;
import com.module.home.entity.DouFriendCaseResponse;
import com.module.home.entity.HomeAdBean;
import com.module.home.entity.HomeHotBean;
import com.module.home.entity.HomeNewsBean;
import com.module.library.http.rx.RequestType;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.ObjectUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

/**
 * The mWeakView and mWeakDisposable fields that every request below relies on are inherited from
 * BasePresenterImpl, not declared here.
 */
public class HomePresenter extends BasePresenterImpl<HomeContract.HomeView> implements HomeContract.HomePresenterView {

    /**
     * Returns as soon as all four requests are subscribed; it does not wait for any reply.
     */
    @Override
    public void loadHomeDataFromServer(PagingBean page) {
        loadAdData(page);
        asyncLoadNewsData(page);
        // Takes no page, because this request is keyed only by the current AccountManager patient
        // id.
        getDouFriendCase();
        loadCircleDataFromServer(page);
    }

    /**
     * Fetches the top ad data with a plain GET. An error is ignored, so the view gets no callback
     * at all on failure.
     */
    private void loadAdData(PagingBean page) {
        RxRestClient.builder()
                .url("mivatra-api/api/getBarrageList")
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(HomeAdBean.class))
                .subscribe(new BaseDisposableResponseObserver<HomeAdBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(HomeAdBean response) {
                        if (mWeakView.get() != null)
                            mWeakView.get().loadTopAdSuccess(response);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * The body is fixed at limit 30, page 1, whatever page is passed in, so repeated calls fetch
     * the same slice.
     */
    private void asyncLoadNewsData(PagingBean page) {

        // The map goes to raw() as the request body and holds exactly these two entries.
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("limit", 30);
        weakHashMap.put("page", 1);
        RxRestClient.builder()
                .url("mivatra-api/eventsApi/getBigEventsListByPage")
                .raw(weakHashMap)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(HomeNewsBean.class))
                .subscribe(new BaseDisposableResponseObserver<HomeNewsBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(HomeNewsBean response) {
                        if (mWeakView.get() != null)
                            mWeakView.get().loadHomeNewsSuccess(response);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * Sets no url, unlike the other requests; it uses RequestType.TYPE_EC with action=goods and
     * tag=index parameters and delivers a HomeHotBean to loadHotGoodsDataSuccess.
     */
    private void asyncLoadHotData(PagingBean page) {
        RxRestClient.builder()
                .requestType(RequestType.TYPE_EC)
                .params("action", "goods")
                .params("tag", "index")
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(HomeHotBean.class))
                .subscribe(new BaseDisposableResponseObserver<HomeHotBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(HomeHotBean response) {
                        if (mWeakView.get() != null)
                            mWeakView.get().loadHotGoodsDataSuccess(response);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });

    }

    /**
     * This is one of the two requests whose failure also reaches the view.
     */
    private void getDouFriendCase() {
        RxRestClient.builder()
                .url("mivatra-api/api/v2/caseStudy/pushlist")
                .params("userId", AccountManager.getPatientId())
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(DouFriendCaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<DouFriendCaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(DouFriendCaseResponse response) {
                        // Passes a flag telling whether response.data holds anything, so the view
                        // can choose between showing the cases and an empty state without
                        // inspecting the bean.
                        if (mWeakView.get() != null)
                            mWeakView.get().loadDouFriendCase(ObjectUtils.isNotEmpty(response.data), response);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failure is reported as an empty result with a null response, so
                        // loadDouFriendCase must cope with a null second argument.
                        if (mWeakView.get() != null)
                            mWeakView.get().loadDouFriendCase(false, null);
                    }
                });
    }

    /**
     * Public, so the view can call it alone to reload just this section. The page is not sent with
     * the request; it is only handed back to loadDouCircleFail when the request fails.
     */
    @Override
    public void loadCircleDataFromServer(PagingBean page) {
        RxRestClient.builder()
                .url("mivatra-api/api/factionalism/articleList")
                .build()
                .get()
                .compose(JRxCompose.obj(DouCircleResponse.class))
                .subscribe(new BaseDisposableResponseObserver<DouCircleResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(DouCircleResponse response) {
                        if (mWeakView.get() != null)
                            mWeakView.get().loadDouCircleSuccess(response);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (mWeakView.get() != null)
                            mWeakView.get().loadDouCircleFail(page);
                    }
                });
    }
}
