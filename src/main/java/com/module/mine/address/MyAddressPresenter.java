/*
 * Fetches the user's address list with a GET on the address endpoint on the IO scheduler and
 * delivers the result on the main thread. A successful response is parsed as MyAddressRequestBean,
 * and its data list is passed to the view. Failures go to loadError with the error code and
 * message.
 */
package com.module.mine.address;

import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.mine.entity.newbean.MyAddressRequestBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyAddressPresenter extends BasePresenterImpl<MyAddressContract.MyAddressView> implements MyAddressContract.MyAddressPresenterView {

    @Override
    public void loadAddressList() {
        RxRestClient.builder().url("dbs/mall/api/v1/address")
                .build().get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyAddressRequestBean.class))
                .subscribe(new BaseDisposableResponseObserver<MyAddressRequestBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(MyAddressRequestBean data) {
                        // If the view reference has been cleared, the loaded list is dropped and
                        // no screen is updated.
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadAddressListSuccess(data.data);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        loadError(errorCode, error);
                    }
                });
    }
}
