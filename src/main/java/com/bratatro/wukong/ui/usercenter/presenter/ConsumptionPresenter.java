/*
 * Backs a consumption-record screen: it loads pages of records, issues alipay and wxPay requests
 * for an order, cancels or rates an order, loads patient data and fetches complaints. Every
 * request goes through the model, and its subscription is registered with mRxManager. Each handler
 * forwards the result to the view only when the code is 0 and otherwise shows the server's msg.
 * API exceptions also end in showError. The presenter holds no state of its own, and nothing here
 * orders one call's result relative to another's.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.MyComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.MyConsumptionBean;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.model.WXPayBean;

public class ConsumptionPresenter extends UserCenter.ConsumptionPresenter {

    @Override
    public void getData(int page) {
        // The page number goes to the model as given. This class keeps no page counter, so the
        // caller tracks which page to request next.
        mRxManager.add(mModel.getData(page).subscribe(new BaseSubscriber<MyConsumptionBean>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(MyConsumptionBean myConsumptionBean) {
                super.onNext(myConsumptionBean);
                if (myConsumptionBean.getCode() == 0) {
                    mView.data(myConsumptionBean);
                } else {
                    mView.showError(myConsumptionBean.getMsg());
                }
            }
        }));
    }

    @Override
    public void alipay(String orderId) {
        mRxManager.add(mModel.alipay(orderId).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    // The whole response goes to alipayResult, so the view reads any payment data
                    // from that object.
                    mView.alipayResult(response);
                } else {
                    mView.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void wxPay(String orderId) {
        mRxManager.add(mModel.wxPay(orderId).subscribe(new BaseSubscriber<WXPayBean>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(WXPayBean response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    // wxPay uses its own WXPayBean type rather than CoreDataResponse, and the full
                    // bean reaches wxPayResult on code 0.
                    mView.wxPayResult(response);
                } else {
                    mView.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void cancelOrder(String orderId, final int position) {
        // position is never sent to the model. It is captured by the callback, which is why it is
        // final, and handed back with the response so the view can match the result to the
        // position it came from.
        mRxManager.add(mModel.cancelOrder(orderId).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                // Only code 0 reaches the view. Any other code is shown to the user as an error
                // message.
                if (response.getCode() == 0) {
                    mView.cancelOrder(response,position);
                } else {
                    mView.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void comment(String orderId, int ratingAtt, int ratingProfl, int ratingEnv, int ratingPriceper) {
        // The four rating values are forwarded to the model unchanged, and this class makes no
        // range check on them.
        mRxManager.add(mModel.comment(orderId, ratingAtt, ratingProfl, ratingEnv, ratingPriceper).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    mView.comment(response);
                } else {
                    mView.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void getPatientData() {
        // getPatientData takes no argument, so which patient data is returned is decided by the
        // model.
        mRxManager.add(mModel.getPatientData().subscribe(new BaseSubscriber<PatientBean>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(PatientBean userBeanCnt) {
                super.onNext(userBeanCnt);
                if (userBeanCnt.getCode() == 0) {
                    mView.patientData(userBeanCnt);
                } else {
                    mView.showError(userBeanCnt.getMsg());
                }
            }
        }));
    }

    @Override
    public void myComplaint(final int patient_id, final int institutionId) {
        // patient_id is converted to its decimal text for the model call, so 42 becomes "42".
        // institutionId is never sent. Both ids are captured and passed back to the view with the
        // complaints, so the view knows which patient and institution the list was requested for.
        mRxManager.add(mModel.getMyComplaint(patient_id + "").subscribe(new BaseSubscriber<MyComplaintBean>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(MyComplaintBean response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    mView.getMyComplaint(response, patient_id, institutionId);
                } else {
                    mView.showError(response.getMsg());
                }
            }
        }));
    }
}
