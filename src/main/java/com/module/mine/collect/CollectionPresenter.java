/*
 * Loads the user's saved items for a collections screen, with one paged request for each kind:
 * case studies, shop goods and encyclopedia entries. Each method copies the page index and size
 * from the PagingBean into a parameter map and sends the request on the IO scheduler. The response
 * is converted to its bean class and delivered on the main thread to the matching success callback
 * of the view held in mWeakView. All three requests send failures to the inherited loadError, and
 * none depends on another having run first.
 */
package com.module.mine.collect;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyShopListBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public class CollectionPresenter extends BasePresenterImpl<CollectionContract.CollectionView> implements CollectionContract.CollectionPresenterView {
    @Override
    public void loadCollectionData(PagingBean paging) {
        // Parameters for the case-study list, passed with params() and sent by get(); the other
        // two methods pass their maps with raw() and send them by post().
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        //1.我的收藏接口
        weakHashMap.put("userId", AccountManager.getPatientId());
        // Paging values pass through unchanged: index 2 with size 20 gives currPage=2 and
        // pageSize=20.
        weakHashMap.put("currPage", paging.getPageIndex());
        weakHashMap.put("pageSize", paging.getPageSize());

        RxRestClient.builder()
                .url("mivatra-api/api/v2/caseStudy/collectlist")
                .params(weakHashMap)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyCaseBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyCaseBean>(mWeakDisposable.get()) {

                    @Override
                    public void onSuccess(MyCaseBean data) {
                        // The view is held only weakly and may be gone by the time the response
                        // reaches the main thread, so it is checked before each use.
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadCollectionDataSuccess(data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Error handling is inherited and shared by all three requests here.
                        loadError(code, msg);
                    }
                });
    }

    @Override
    public void loadCollectionGoodsData(PagingBean paging) {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();

        //2.我的收藏接口（商品）
        weakHashMap.put("page", paging.getPageIndex());
        // The goods endpoint takes the same paging values under the keys page and limit, and this
        // request sends no userId.
        weakHashMap.put("limit", paging.getPageSize());

        RxRestClient.builder()
                .url("dbs/mall/api/v1/goodscollect/list")
                .raw(weakHashMap)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyShopListBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyShopListBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MyShopListBean data) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadCollectionGoodsDataSuccess(data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadError(code, msg);
                    }
                });
    }

    @Override
    public void loadCollectionBaiKeData(PagingBean paging) {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();

        //2.我的收藏接口（百科）
        weakHashMap.put("userId", AccountManager.getPatientId());
        // The keys match the case-study request, but this map goes through raw() with post()
        // rather than params() with get().
        weakHashMap.put("currPage", paging.getPageIndex());
        weakHashMap.put("pageSize", paging.getPageSize());

        RxRestClient.builder()
                .url("mivatra-api/baikeApi/getCollectList")
                .raw(weakHashMap)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyWikipediaDataBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyWikipediaDataBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MyWikipediaDataBean data) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadCollectionBaiKeSuccess(data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // As in the other two requests, only the error code and message reach the
                        // shared handler.
                        loadError(code, msg);
                    }
                });
    }
}
