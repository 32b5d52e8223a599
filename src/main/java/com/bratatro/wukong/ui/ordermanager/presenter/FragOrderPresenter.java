/*
 * Connects the order fragment to its model for listing, booking and changing appointments. The two
 * list loaders differ only in their request and in the flag handed to mView.appointList: false for
 * the institution and month query, true for the new-user query. Both report failures through
 * appointListError with the whole exception. The two booking methods share one handler shape:
 * ApiException code 3 goes to appointCode, other errors go to showError, and a response code of 0
 * goes to appintResult. Every subscription is registered with mRxManager.
 */
package com.bratatro.wukong.ui.ordermanager.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.AppointListBean;

public class FragOrderPresenter extends OrderContract.FragOrderPresenter {
    @Override
    public void getAppointList(String institutionId, String year, String month) {
        mRxManager.add(
                mModel.getAppointList(institutionId, year, month)
                        .subscribe(new BaseSubscriber<AppointListBean>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                super.onApiException(e);
                                // The full exception is passed rather than only its message; list
                                // loading never calls showError.
                                mView.appointListError(e);
                            }

                            @Override
                            public void onNext(AppointListBean appointListBean) {
                                super.onNext(appointListBean);
                                // The response is forwarded without checking its code; false marks
                                // it as the result of the institution-based query.
                                mView.appointList(appointListBean, false);
                            }
                        })
        );
    }

    @Override
    public void getAppointListForNewuser(String city, String hospital) {
        mRxManager.add(
                mModel.getAppointListForNewuser(city, hospital)
                        .subscribe(new BaseSubscriber<AppointListBean>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                super.onApiException(e);
                                mView.appointListError(e);
                            }

                            @Override
                            public void onNext(AppointListBean appointListBean) {
                                super.onNext(appointListBean);
                                // true marks this list as the new-user result, so one view method
                                // serves both queries.
                                mView.appointList(appointListBean, true);
                            }
                        })
        );
    }

    @Override
    public void makeAppoint(String appointment, String name, String wxid) {
        mRxManager.add(
                mModel.makeAppoint(appointment, name, wxid)
                        .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                super.onApiException(e);
                                // Error code 3 is singled out. A failed booking whose ApiException
                                // has mErrorCode 3 reaches appointCode(3, message) instead of a
                                // plain error display; any other code falls through to showError.
                                if (e.mErrorCode == 3) {
                                    mView.appointCode(e.mErrorCode,e.getMessage());
                                } else {
                                mView.showError(e.getMessage());
                                }
                            }

                            @Override
                            public void onNext(CoreDataResponse<String> resultBean) {
                                super.onNext(resultBean);
                                // A delivered response still counts as failed unless its code is
                                // 0. A code of 1, for example, shows the server's message, and
                                // appintResult is not called.
                                if (resultBean.getCode() == 0) {
                                    mView.appintResult(resultBean);
                                } else {
                                    mView.showError(resultBean.getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void newUserMakeAppoint(String appointment, String name) {
        mRxManager.add(
                mModel.newUserMakeAppoint(appointment, name)
                        .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                super.onApiException(e);
                                // Same split as makeAppoint: code 3 goes to appointCode, anything
                                // else to showError.
                                if (e.mErrorCode == 3) {
                                    mView.appointCode(e.mErrorCode,e.getMessage());
                                } else {
                                    mView.showError(e.getMessage());
                                }
                            }

                            @Override
                            public void onNext(CoreDataResponse<String> resultBean) {
                                super.onNext(resultBean);
                                if (resultBean.getCode() == 0) {
                                    mView.appintResult(resultBean);
                                } else {
                                    mView.showError(resultBean.getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void changeAppoint(String outpatientNumber, String name) {
        mRxManager.add(
                mModel.changeAppoint(outpatientNumber, name)
                        .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                super.onApiException(e);
                                // changeAppoint has no code-3 branch; every ApiException only
                                // shows its message.
                                mView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(CoreDataResponse<String> resultBean) {
                                super.onNext(resultBean);
                                // Success is reported through changeAppointResult rather than
                                // appintResult, so a changed booking and a new one reach different
                                // view methods.
                                if (resultBean.getCode() == 0) {
                                    mView.changeAppointResult(resultBean);
                                } else {
                                    mView.showError(resultBean.getMsg());
                                }
                            }
                        })
        );
    }

}
