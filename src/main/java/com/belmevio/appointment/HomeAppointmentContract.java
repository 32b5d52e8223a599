/*
 * Pairs the appointment home screen's view callbacks with the presenter requests that trigger
 * them: checkClientType answers through checkClientStatusResult, checkAppointmentStatus through
 * checkOrderStatus, checkHasLeaveInfo through checkLeaveRecordSuccess, and gradePost through
 * gradePopupSuccess.
 */
package com.belmevio.appointment;

import com.belmevio.appointment.entity.ClientAppointListEntity;
import com.belmevio.appointment.entity.LeaveInfoResponse;
import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;

import java.util.WeakHashMap;

import module.mivatra.common.ui.model.AppointUserBasicInfoBean;

public class HomeAppointmentContract {

    public interface HomeFragmentView extends BaseView {
        void checkClientStatusResult(AppointUserBasicInfoBean.BasicInfoDataBean data);

        /**
         * success is false, with a null response, when the leave query fails.
         */
        void checkLeaveRecordSuccess(boolean success, LeaveInfoResponse leaveInfoResponse);

        void checkOrderStatus(ClientAppointListEntity entity);

        void gradePopupSuccess(boolean success);
    }

    public interface HomeFragmentPresenterView extends BasePresenter<HomeFragmentView>{
        void checkClientType(String patientId);

        void checkAppointmentStatus(String accountPatientId);

        void gradePost(WeakHashMap<String, Object> params);

        void checkHasLeaveInfo();
    }
}
