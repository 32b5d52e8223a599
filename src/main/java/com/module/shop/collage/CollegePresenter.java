/*
 * Fetches one page of the user's group list for a status code and hands it to the attached view.
 * The request goes out on the io scheduler and returns on the main thread. On success the loading
 * state is hidden and the view, if still held, receives the response. On error, loadError passes
 * the code and message on.
 */
package com.module.shop.collage;

import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.shop.collage.CollegeContract.CollegePresenterView;
import com.module.shop.collage.CollegeContract.CollegeView;
import com.module.shop.entity.CollegeResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollegePresenter extends BasePresenterImpl<CollegeView> implements CollegePresenterView {
    @Override
    public void loadCollegeData(PagingBean bean, int type) {

        // collageStatus is the fragment's type code: 0 all, 1 in progress, 2 fail, 3 success.
        // pageNumber comes from the PagingBean, which the fragment resets or advances before each
        // call.
        RxRestClient.builder()
                .url("dbs/mall/api/v1/collage/myList")
                .params("collageStatus", type)
                .params("pageNumber", bean.getPageIndex())
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(CollegeResponse.class))
                .subscribe(new BaseDisposableResponseObserver<CollegeResponse>(mWeakDisposable.get()) {

                    @Override
                    public void onSuccess(CollegeResponse response) {
                        hideLoading();
                        // The view is held weakly, and if it is gone the response is dropped.
                        if(mWeakView.get()!=null)mWeakView.get().loadCollegeListSuccess(response);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        loadError(code,msg);
                    }
                });
    }
}
