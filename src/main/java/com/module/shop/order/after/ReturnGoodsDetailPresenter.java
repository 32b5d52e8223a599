/*
 * Sends the refund detail and refund cancel requests for the detail screen and passes the results
 * to its view. Both methods post a parameter map to a backend path, run the call on the io
 * scheduler, deliver results on the Android main thread and parse the body into a response class.
 * Each subscription gets the disposable held by the base presenter. Success callbacks read the
 * view through mWeakView and do nothing when that reference is gone, so a screen that has closed
 * receives no data.
 */
package com.module.shop.order.after;

import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.shop.entity.ReturnGoodsDetailResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public class ReturnGoodsDetailPresenter extends BasePresenterImpl<ReturnGoodsDetailContract.ReturnGoodsView> implements ReturnGoodsDetailContract.ReturnGoodsPresenterView{

  //加载详情数据
  @Override
  public void loadReturnDataFromServer(String orderId,String goodId) {
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("orderNo", orderId);
    params.put("goodsId", goodId);
    RxRestClient.builder()
            .url("dbs/mall/api/v1/ret/info")
            .raw(params)
            .build()
            .post()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(JRxCompose.obj(ReturnGoodsDetailResponse.class))
            .safeSubscribe(new BaseDisposableResponseObserver<ReturnGoodsDetailResponse>(mWeakDisposable.get()) {
              @Override
              public void onSuccess(ReturnGoodsDetailResponse response) {
                if(mWeakView.get() != null){
                  mWeakView.get().loadReturnDataSuccess(response);
                }
              }

              @Override
              public void onError(int code, String message) {
                // Load failures go to the base presenter's loadError, not to a callback of this
                // contract; the detail screen receives them as loadNetFailed.
                loadError(code, message);
              }
            });

  }

  @Override
  public void cancelOrderReturn(String retId) {
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    // Cancellation is keyed by the return order number, not by the order id used for loading.
    params.put("retOrderNo", retId);
    RxRestClient.builder()
            .url("dbs/mall/api/v1/ret/cancel")
            .raw(params)
            .build()
            .post()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(JRxCompose.obj(BaseResponse.class))
            .safeSubscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
              @Override
              public void onSuccess(BaseResponse response) {
                if(mWeakView.get() != null){
                  // Forwards the server's success flag, so a response that arrives but reports
                  // failure reaches the view as false.
                  mWeakView.get().cancelReturnBoundsSuccess(response.isSuccessful());
                }
              }

              @Override
              public void onError(int code, String message) {
                if(mWeakView.get() != null){
                  // A network or parsing error is reported as false, the same as an unsuccessful
                  // response, so the view cannot tell the two cases apart.
                  mWeakView.get().cancelReturnBoundsSuccess(false);
                }
              }
            });

  }
}
