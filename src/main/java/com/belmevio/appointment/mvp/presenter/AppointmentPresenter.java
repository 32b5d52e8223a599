/*
 * Implements the appointment presenter. It builds ten consecutive calendar days starting today,
 * posts slot-list requests for a chosen day, and posts booking or rebooking bodies as JSON. Each
 * request shows a loading popup first and hides it in both success and error callbacks. Results go
 * to the view held in mWeakView only while that view still exists. Booking failures appear as
 * short toasts, and the view is not told about them. Every subscription is registered with the
 * disposable container taken from mWeakDisposable.
 */
package com.belmevio.appointment.mvp.presenter;

import com.belmevio.appointment.entity.AppointResponse;
import com.belmevio.appointment.entity.AppointmentListResponse;
import com.belmevio.appointment.mvp.contract.AppointmentContract;
import com.module.base.storage.GpsPreference;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.JsonUtil;
import com.module.ui.common.bean.DateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 预约
 */
public class AppointmentPresenter extends BasePresenterImpl<AppointmentContract.AppointmentView> implements AppointmentContract.AppointmentPresenterView {

    @Override
    public void generateTabDates() {
        List<DateBean> nowDates;
        Calendar calendar = Calendar.getInstance();
        nowDates = new ArrayList<>(7);

        // Starts at the current moment and advances one day per pass, so the list covers today
        // plus the next nine days. Calendar rolls the month and year over by itself, so the last
        // day of a month is followed by day 1 of the next.
        for (int i = 0; i < 10; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);//如果此处为9 就表示10月
            int date = calendar.get(Calendar.DATE);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);//如果此处为1 就表示星期天
            DateBean beanTemp = new DateBean();
            beanTemp.setYear(year);
            beanTemp.setMonth(month + 1);//月份从0开始计算，此处直接+1
            beanTemp.setDate(date);
            beanTemp.setWeek(dayOfWeek - 1);//周从0开始计算，所以此处-1
            nowDates.add(beanTemp);
            //等价于calendar.set(field, calendar.get(field)+1);
            calendar.add(Calendar.DATE, 1);
        }
        // The view is held weakly and may be gone once the activity is destroyed; the dates are
        // then dropped silently.
        if (mWeakView.get() != null) {
            mWeakView.get().buildTabDatesSuccess(nowDates);
        }
    }

    @Override
    public void loadAppointmentData(boolean isNewUser, String timeStamps, String userId, String institutionId, String chooseTime) {
        // The popup opened here is closed in both onSuccess and onError, so every path ends with
        // it hidden.
        popupLoading(null);
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("userId", userId);
        // Only the new-user request carries a timeStamp. When the caller passes null, it defaults
        // to the current epoch milliseconds as a decimal string.
        if (isNewUser) {
            if (timeStamps == null) {
                timeStamps = "" + System.currentTimeMillis();
            }
            paramsMap.put("timeStamp", timeStamps);
        }
        paramsMap.put("institutionId", institutionId);
        paramsMap.put("chooseTime", chooseTime);
        // The stored current coordinates go with every list request, for both endpoints.
        paramsMap.put("lon", GpsPreference.getInstance().getLongitude());
        paramsMap.put("lat", GpsPreference.getInstance().getLatitude());

        // The boolean picks the endpoint: the new-user list when true, the regular list otherwise.
        // Both receive the same form params.
        RxRestClient.builder()
                .url(isNewUser ? "mivatra-api/newapi/appoint/appointListForNewuser" : "mivatra-api/newapi/appoint/appointList")
                .params(paramsMap)
                .build()
                .post()
                .compose(JRxCompose.obj(AppointmentListResponse.class))
                .subscribe(new BaseDisposableResponseObserver<AppointmentListResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(AppointmentListResponse bean) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadAppointmentDataResult(bean);
                        }
                    }

                    // Load errors only hide the popup and forward to the view, which shows its
                    // empty layout. No toast is shown here.
                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadAppointFail(code, msg);
                        }
                    }
                });
    }


    /**
     * Sends the caller's map as a raw JSON body rather than form params. A response that is not
     * successful only toasts its msg, so the view is not called and the screen stays open.
     */
    @Override
    public void appointment(WeakHashMap<String, Object> paramsMap) {
        popupLoading("预约中...");
        RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/appoint")
                .raw(JsonUtil.toJson(paramsMap))
                .build()
                .post()
                .compose(JRxCompose.obj(AppointResponse.class))
                .subscribe(new BaseDisposableResponseObserver<AppointResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(AppointResponse appointResponse) {
                        hideLoading();
                        if (appointResponse.isSuccessful()) {
                            if (mWeakView.get() != null) {
                                mWeakView.get().appointmentResult(appointResponse);
                            }
                        } else {
                            AlertUtil.showShort("" + appointResponse.msg);
                        }
                    }

                    // Network or parse errors toast the message before hiding the popup; the view
                    // gets no callback.
                    @Override
                    public void onError(int code, String msg) {
                        AlertUtil.showShort(msg);
                        hideLoading();
                    }
                });
    }

    /**
     * Same flow as appointment but posts to the time-change endpoint. Success reaches the view
     * through the same appointmentResult callback, so the view handles both outcomes alike.
     */
    @Override
    public void appointmentEdit(WeakHashMap<String, Object> paramsMap) {
        popupLoading("改约中...");
        RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/changeAppointTime")
                .raw(JsonUtil.toJson(paramsMap))
                .build()
                .post()
                .compose(JRxCompose.obj(AppointResponse.class))
                .subscribe(new BaseDisposableResponseObserver<AppointResponse>(mWeakDisposable.get()){
                    @Override
                    public void onSuccess(AppointResponse appointResponse) {
                        hideLoading();
                        if (appointResponse.isSuccessful()) {
                            if (mWeakView.get() != null) {
                                mWeakView.get().appointmentResult(appointResponse);
                            }
                        } else {
                            AlertUtil.showShort("" + appointResponse.msg);
                        }
                    }

                    // For edits, a request error shows the message and hides loading.
                    @Override
                    public void onError(int code, String msg) {
                        AlertUtil.showShort(msg);
                        hideLoading();
                    }
                });
    }


}
