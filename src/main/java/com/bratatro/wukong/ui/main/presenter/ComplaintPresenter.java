/*
 * Loads a patient's profile and that patient's complaint list for the complaint screen. Both
 * methods subscribe to model observables and register the subscription with mRxManager. They
 * dispatch by response code: 0 goes to a view callback, while anything else, or an ApiException,
 * goes to showError. The two calls share no state.
 */
package com.bratatro.wukong.ui.main.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.usercenter.model.MyComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;

public class ComplaintPresenter extends MainContract.ComplaintPresenter {
    @Override
    public void getPatientData(){
        mRxManager.add(mModel.getPatientData()
                .subscribe(new BaseSubscriber<PatientBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(PatientBean patientBean) {
                        super.onNext(patientBean);
                        if(patientBean.getCode() == 0){
                            mView.patientData(patientBean);
                        }else{
                            mView.showError(patientBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void myComplaint(int patientId,int institutionId){
        mRxManager.add(mModel.getMyComplaint(patientId + "")
                .subscribe(new BaseSubscriber<MyComplaintBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(MyComplaintBean myComplaintBean) {
                        super.onNext(myComplaintBean);
                        if(myComplaintBean.getCode() == 0){
                            mView.getMyComplaint(myComplaintBean,patientId,institutionId);
                        }else{
                            mView.showError(myComplaintBean.getMsg());
                        }
                    }
                }));
    }
}
