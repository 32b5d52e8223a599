/*
 * Drives the appointment list screen. It builds the next seven calendar days locally, loads the
 * patient record and shop phone from the model, and pushes each result or error to the view.
 * Subscriptions are registered with mRxManager. mModel and mView come from the contract base
 * class.
 */
package com.bratatro.wukong.ui.ordermanager.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.DateBean;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.model.ShopPhoneModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppointListPresenter extends OrderContract.AppointListPresenter {
    @Override
    public void generateDates() {
        // Starts from the current moment in the default time zone and advances one day per pass.
        // Calendar.add rolls over month and year, so starting on 30 December yields 30 and 31
        // December, then 1 January of the next year.
        Calendar calendar = Calendar.getInstance();
        List<DateBean> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH);
            final int date = calendar.get(Calendar.DATE);
            final int week = calendar.get(Calendar.DAY_OF_WEEK);
            DateBean day = new DateBean();
            day.setYear(year);
            // Calendar.MONTH is zero-based, so January (0) is stored as 1.
            day.setMonth(month + 1);
            day.setDate(date);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting one stores Sunday
            // as 0 and Saturday as 6.
            day.setWeek(week - 1);
            days.add(day);
            calendar.add(Calendar.DATE, 1);
        }
        mView.dates(days);
    }

    @Override
    public void getPatientData() {
        mRxManager.add(
                mModel.getPatientData()
                        .subscribe(new BaseSubscriber<PatientBean>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                super.onApiException(e);
                                mView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(PatientBean patientBean) {
                                super.onNext(patientBean);
                                // A response that arrives but carries a non-zero code is treated
                                // as a failure, and its message is shown.
                                if (patientBean.getCode() == 0) {
                                    mView.patientData(patientBean);
                                } else {
                                    mView.showError(patientBean.getMsg());
                                }
                            }
                        })
        );

    }

    @Override
    public void getShopMobile(String shopId) {
        mRxManager.add(
                mModel.getShopPhone(shopId)
                        .subscribe(new BaseSubscriber<ShopPhoneModel>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                super.onApiException(e);
                                mView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(ShopPhoneModel shopPhoneModel) {
                                super.onNext(shopPhoneModel);
                                // There is no code check here: every shop phone response is handed
                                // to the view as is.
                                mView.shopPhone(shopPhoneModel);
                            }
                        })
        );
    }
}
