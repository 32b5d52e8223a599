/*
 * Runs the appointment home screen's four network requests and reports each result to the view.
 * Every observer is registered with the presenter's disposable holder and reaches the view through
 * a weak reference, skipping the callback when the view is gone. Client-type and booking failures
 * go to the shared loadError path, while grading and leave-record failures call their own view
 * callbacks with a failure flag.
 */
package com.belmevio.appointment;

import com.belmevio.appointment.entity.ClientAppointListEntity;
import com.belmevio.appointment.entity.LeaveInfoResponse;
import com.module.base.storage.GpsPreference;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;

import java.util.WeakHashMap;

import module.mivatra.common.type.ClientCommonHelper;
import module.mivatra.common.ui.model.AppointUserBasicInfoBean;

public class HomeFragmentPresenter extends BasePresenterImpl<HomeAppointmentContract.HomeFragmentView>
        implements HomeAppointmentContract.HomeFragmentPresenterView {

    @Override
    public void checkClientType(String patientId) {
        // The stored GPS longitude and latitude are sent with the patient id; only the response's
        // data part reaches the view.
        ClientCommonHelper.loadClientInstitutions(patientId, GpsPreference.getInstance().getLongitude()
                , GpsPreference.getInstance().getLatitude(),
                new BaseDisposableResponseObserver<AppointUserBasicInfoBean>
                        (mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(AppointUserBasicInfoBean appointUserBasicInfoBean) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().checkClientStatusResult(appointUserBasicInfoBean.data);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Shared error handling from the base presenter rather than a callback of
                        // this contract.
                        loadError(errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void gradePost(WeakHashMap<String, Object> params) {
        // Posts the four ratings, comment and ids built by the fragment; any successful response
        // is reported to the view as true.
        RxRestClient.builder().url("mivatra-api/newapi/appoint/evaluateBooking")
                .params(params).build().post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().gradePopupSuccess(true);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().gradePopupSuccess(false);
                        }
                        // The failure message is also shown as a short alert after the view is
                        // told.
                        AlertUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void checkHasLeaveInfo() {
        // Sent with no parameters. On failure the view gets false and a null response, which it
        // treats like having no record and so falls back to the client check.
        RxRestClient.builder().url("mivatra-api/newapi/appoint/queryLeaveRecord")
                .build().post()
                .compose(JRxCompose.obj(LeaveInfoResponse.class))
                .subscribe(new BaseDisposableResponseObserver<LeaveInfoResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(LeaveInfoResponse leaveInfoResponse) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().checkLeaveRecordSuccess(true, leaveInfoResponse);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().checkLeaveRecordSuccess(false, null);
                        }
                    }
                });
    }

    @Override
    public void checkAppointmentStatus(String accountPatientId) {

        // Fetches the booking list; the view then checks the success flag and whether the data is
        // empty to choose a screen.
        RxRestClient.builder().url("mivatra-api/newapi/appoint/myAppoint")
                .build().get()
                .compose(JRxCompose.obj(ClientAppointListEntity.class))
                .subscribe(new BaseDisposableResponseObserver<ClientAppointListEntity>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(ClientAppointListEntity entity) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().checkOrderStatus(entity);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Unlike a failed grade or leave query, a booking error never reaches
                        // checkOrderStatus.
                        loadError(errorCode, errorMsg);
                    }
                });
    }
}
