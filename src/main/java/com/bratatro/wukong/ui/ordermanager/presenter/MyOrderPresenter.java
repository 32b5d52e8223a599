/*
 * Runs the my-appointments screen's four actions: loading bookings, checking service completion,
 * cancelling and rating. Each method subscribes to the matching model stream, registers the
 * subscription with mRxManager and follows one pattern: an ApiException shows its message, a
 * response with code 0 goes to a dedicated view callback, and any other code shows the response's
 * own message. The model attaches the user id itself, so only comment takes parameters.
 */
package com.bratatro.wukong.ui.ordermanager.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.MyOrderBean;
import com.bratatro.wukong.ui.ordermanager.model.ServiceFinishBean;

public class MyOrderPresenter extends OrderContract.MyOrderPresenter {
    @Override
    public void getMyAppoint() {
        mRxManager.add(
                mModel.getMyAppoint()
                        .subscribe(new BaseSubscriber<MyOrderBean>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                // super runs first, then the view shows the exception's message.
                                super.onApiException(e);
                                mView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(MyOrderBean myOrderBean) {
                                super.onNext(myOrderBean);
                                // Code 0 delivers the bookings via getMyAppoint. Any other code,
                                // for example 1, shows myOrderBean's message, and this call never
                                // reaches getMyAppoint.
                                if (myOrderBean.getCode() == 0) {
                                    mView.getMyAppoint(myOrderBean);
                                } else {
                                    mView.showError(myOrderBean.getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void cancelAppoint() {
        // No booking id is passed; cancellation relies on the user id and version name the model
        // sends.
        mRxManager.add(
                mModel.cancelAppoint()
                        .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                super.onApiException(e);
                                mView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(CoreDataResponse<String> resultBean) {
                                super.onNext(resultBean);
                                // Only code 0 reaches cancelAppointResult; errors and other codes
                                // end at showError.
                                if (resultBean.getCode() == 0) {
                                    mView.cancelAppointResult(resultBean);
                                } else {
                                    mView.showError(resultBean.getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void serviceComplete() {
        mRxManager.add(
                mModel.serviceComplete()
                        .subscribe(new BaseSubscriber<ServiceFinishBean>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                super.onApiException(e);
                                mView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(ServiceFinishBean myServiceFinishBean) {
                                super.onNext(myServiceFinishBean);
                                // Success goes to serviceCompleteResult with the whole
                                // ServiceFinishBean, which carries its own getCode and getMsg
                                // rather than being wrapped in a CoreDataResponse.
                                if (myServiceFinishBean.getCode() == 0) {
                                    mView.serviceCompleteResult(myServiceFinishBean);
                                } else {
                                    mView.showError(myServiceFinishBean.getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void comment(int id, int doctorScore, int roomScore, int waitScore) {
        // The id and scores are forwarded unchanged to the model; no range check happens here or
        // in the model.
        mRxManager.add(
                mModel.comment(id, doctorScore, roomScore, waitScore)
                        .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                            @Override
                            protected void onApiException(ApiException e) {
                                super.onApiException(e);
                                mView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(CoreDataResponse<String> commentBean) {
                                super.onNext(commentBean);
                                // On code 0 the view gets the whole response through comment;
                                // other codes show its message.
                                if (commentBean.getCode() == 0) {
                                    mView.comment(commentBean);
                                } else {
                                    mView.showError(commentBean.getMsg());
                                }
                            }
                        })
        );
    }
}
