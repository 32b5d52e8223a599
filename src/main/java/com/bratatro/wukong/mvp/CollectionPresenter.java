/*
 * Presenter for collect and uncollect actions. It asks CollectionModel for the request, subscribes
 * with a BaseSubscriber and reports the outcome to ICollectionView. A response code of 0 counts as
 * success and goes to collectResult or disCollectResult, with the caller's position and, for
 * collect, the ImageView. Any other code, or an ApiException, goes to showCollectError. Every
 * subscription is added to the one RxManager owned by the presenter.
 */
package com.bratatro.wukong.mvp;

import android.widget.ImageView;

import cn.evrevex.core.RxManager;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import rx.Observable;

public class CollectionPresenter {

    /**
     * Holds the subscriptions from both methods so they are tracked in one place.
     */
    private RxManager rxManager = new RxManager();
    private ICollectionView iCollectionView;
    private CollectionModel collectionModel;

    public CollectionPresenter(ICollectionView iCollectionView) {
        this.iCollectionView = iCollectionView;
        collectionModel = new CollectionModel();
    }

    /**
     * collectNum and position are not used here, only handed back on success so the view can
     * update the right row.
     */
    public void collection(int type, String itemId, ImageView collectNum, int position) {
        Observable<CoreDataResponse<String>> observable = collectionModel.collection(type, itemId);
        rxManager.add(observable.subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
            @Override
            protected void onApiException(ApiException e) {
                // With the base handler first, error code 1 logs the user out before the message
                // is shown.
                super.onApiException(e);
                iCollectionView.showCollectError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {

                // Example: code 0 calls collectResult(response, collectNum, position); code 5
                // calls showCollectError(response.getMsg()).
                if (response.getCode() == 0) {
                    iCollectionView.collectResult(response, collectNum, position);
                } else {
                    iCollectionView.showCollectError(response.getMsg());
                }
            }
        }));
    }

    public void disCollection(int type, String itemId, int position) {
        Observable<CoreDataResponse<String>> observable = collectionModel.disCollection(type, itemId);
        rxManager.add(observable.subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                iCollectionView.showCollectError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {

                if (response.getCode() == 0) {
                    iCollectionView.disCollectResult(response, position);
                } else {
                    iCollectionView.showCollectError(response.getMsg());
                }
            }
        }));
    }
}
