/*
 * Presenter for like and unlike actions. It gets the request from PraiseModel, subscribes with a
 * BaseSubscriber and reports to PraiseView. Response code 0 goes to praiseResult or
 * disPraiseResult with the caller's ImageView, count TextView and position. Any other code, or an
 * ApiException, goes to showPraiseError with the server or exception message. All subscriptions
 * are added to the presenter's RxManager.
 */
package com.bratatro.wukong.mvp;

import android.widget.ImageView;
import android.widget.TextView;

import cn.evrevex.core.RxManager;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import rx.Observable;

public class PraisePresenter {

    private RxManager rxManager = new RxManager();
    private PraiseView praiseView;
    private PraiseModel praiseModel;

    public PraisePresenter(PraiseView praiseView) {
        this.praiseView = praiseView;
        praiseModel = new PraiseModel();
    }

    /**
     * imageView, praiseNum and position are passed through untouched, so the view decides how the
     * icon and count change.
     */
    public void praise(int type, String itemId, ImageView imageView, TextView praiseNum, int position) {
        Observable<CoreDataResponse<String>> observable = praiseModel.praise(type, itemId);
        rxManager.add(observable.subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
            @Override
            protected void onApiException(ApiException e) {
                // Calling the base handler first lets error code 1 log the user out before the
                // error is shown.
                super.onApiException(e);
                praiseView.showPraiseError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                // The base class's onNext runs before the code check, for both success and
                // failure.
                super.onNext(response);
                if (response.getCode() == 0) {
                    praiseView.praiseResult(response, imageView, praiseNum, position);
                } else {
                    praiseView.showPraiseError(response.getMsg());
                }
            }
        }));
    }

    public void disPraise(int type, String itemId, ImageView imageView, TextView praiseNum, int position) {
        Observable<CoreDataResponse<String>> observable = praiseModel.diaPraise(type, itemId);
        rxManager.add(observable.subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                praiseView.showPraiseError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                // Example: code 0 calls disPraiseResult with the same widgets and position; code 3
                // calls showPraiseError(response.getMsg()).
                if (response.getCode() == 0) {
                    praiseView.disPraiseResult(response, imageView, praiseNum, position);
                } else {
                    praiseView.showPraiseError(response.getMsg());
                }
            }
        }));
    }
}
