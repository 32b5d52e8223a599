/*
 * Pairs the change-mobile screen with its presenter: the view asks for an SMS code and submits
 * number plus code, and the presenter answers through sendVerCodeSuccess and changeMobileSuccess.
 */
package com.module.mine.mobile;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.http.rx.bean.BaseResponse;

public class ChangeMobileContract {

    public interface MobileChangeView extends BaseView{
        void sendVerCodeSuccess();
        void changeMobileSuccess(BaseResponse baseResponse);
    }

    public interface ChangeMobilePresenterView extends BasePresenter<MobileChangeView> {
        void sendVerCodeToServer(String phoneNumber);
        void changeMobileToServer(String phoneNumber, String sms);
    }
}
