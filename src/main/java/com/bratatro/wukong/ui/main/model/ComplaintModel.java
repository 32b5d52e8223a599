/*
 * Supplies complaint-screen data as Observables built from UserCenterApi: the current user's
 * patient record, and a complaint list filtered by a status value. Both results pass through the
 * same RxUtil.rxSchedulerHelper() transformer before reaching the caller.
 */
package com.bratatro.wukong.ui.main.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.usercenter.model.MyComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class ComplaintModel implements MainContract.ComplaintModel {

    @Override
    public Observable<PatientBean> getPatientData() {
        // The user id is read from Utils.getUserId() each time this is called, not cached.
        return RxService.createApi(UserCenterApi.class)
                .patientData(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<MyComplaintBean> getMyComplaint(String value) {
        // Unlike the other calls in these models, this uses the createApi overload that takes an
        // explicit base URL; value is sent paired with the fixed key "complaint_status".
        return RxService.createApi(UserCenterApi.class, "http://backend.example/api/")
                .myComplaint("complaint_status",value)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
