/*
 * Declares the two sides of the appointment screen's view–presenter pair. The presenter builds
 * date tabs, loads the slots for a chosen day, and books or rebooks a time. It reports back only
 * through the view's four callbacks.
 */
package com.belmevio.appointment.mvp.contract;

import com.belmevio.appointment.entity.AppointResponse;
import com.belmevio.appointment.entity.AppointmentListResponse;
import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.ui.common.bean.DateBean;

import java.util.List;
import java.util.WeakHashMap;

public class AppointmentContract {

    public interface AppointmentView extends BaseView {

        void buildTabDatesSuccess(List<DateBean> calendarDays);

        void loadAppointmentDataResult(AppointmentListResponse response);

        /**
         * Called when a slot-list load fails, with the server or network error code and message.
         */
        void loadAppointFail(int errorCode, String msg);

        /**
         * Shared by new bookings and time changes, and reached only when the response is marked
         * successful.
         */
        void appointmentResult(AppointResponse response);
    }

    public interface AppointmentPresenterView extends BasePresenter<AppointmentView> {
        /**
         * 生成近十天
         */
        void generateTabDates();

        void loadAppointmentData(boolean isNewUser, String timeStamps, String userId, String institutionId, String chooseTime);

        void appointment(WeakHashMap<String, Object> paramsMap);

        void appointmentEdit(WeakHashMap<String, Object> paramsMap);
    }

}
