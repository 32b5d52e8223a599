/*
 * Fetches the user's coin total and hands it to the caller's observer.
 */
package com.module.mine;

import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.mine.api.Urls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 痘币请求
 */
public class CoinModule {

    /**
     * 用户痘币总数
     */
    public void getUserCoins(BaseDisposableResponseObserver<NumberDataResponse> observer) {
        // The GET is subscribed on the io scheduler and observed on the main thread, then passed
        // through JRxCompose.obj for NumberDataResponse, the type the observer receives.
        RxRestClient.builder()
                .url(Urls.my_coin_total)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(NumberDataResponse.class))
                .subscribe(observer);
    }
}
