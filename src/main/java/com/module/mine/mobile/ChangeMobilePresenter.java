/*
 * Presenter for the change-mobile screen. One request sends an SMS code to the new number, and
 * another submits number and code to change the account's mobile. Both show the loading popup
 * first and hide it in each of their callbacks. The view is reached through mWeakView and checked
 * for null before use.
 */
package com.module.mine.mobile;

import com.module.base.storage.AccountPreference;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.JsonUtil;

import java.util.WeakHashMap;

public class ChangeMobilePresenter extends BasePresenterImpl<ChangeMobileContract.MobileChangeView> implements ChangeMobileContract.ChangeMobilePresenterView {

    /**
     * Sends the map as a JSON string body. A reply that is not successful toasts the server msg,
     * and a transport error only hides loading, with no message shown.
     */
    @Override
    public void sendVerCodeToServer(String phoneNumber) {
        popupLoading(null);
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mobile", phoneNumber);

        RxRestClient.builder()
                .url("mivatra-api/sms/sendSms")
                .raw(JsonUtil.toJson(map))
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        if (data.isSuccessful()){
                            if (mWeakView.get()!=null)
                                mWeakView.get().sendVerCodeSuccess();
                        }else{
                            AlertUtil.showShort(data.msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                      hideLoading();
                    }
                });
    }

    /**
     * Unlike the code request, mobile and code go as form params rather than a JSON body.
     */
    @Override
    public void changeMobileToServer(String phoneNumber, String sms) {
        popupLoading(null);
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mobile", phoneNumber);
        map.put("code", sms);

        RxRestClient.builder()
                .url("mivatra-api/newapi/user/modifyMobile")
                .params(map)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    // Any reply reaching onSuccess saves phoneNumber to AccountPreference and then
                    // passes the response to changeMobileSuccess, which closes the screen.
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        //更新本地手机号
                        AccountPreference.getInstance().saveUserMobile(phoneNumber);
                        if (mWeakView.get()!=null)
                            mWeakView.get().changeMobileSuccess(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                      // The view gets the failure so the confirm button is restored.
                      hideLoading();
                      loadError(code, msg);
                    }
                });
    }
}
